/*
 * Fills the sources module of a listing screen from the listing and its SourcesConfig: the MLS
 * number and its label, a relative "last updated" time, the list of agencies, a disclaimer and a
 * source line. Each optional section is shown or hidden depending on whether its data is empty.
 * The disclaimer and source lines are built as "label value" text with only the label in bold. The
 * view is inflated once, and only when the listing has details; until then fillModuleContent keeps
 * retrying.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelKey;
import com.quanelor.data.listing.ListingDetail;
import com.quanelor.data.listing.SourceInfo;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.quanelor.localdatasource.refvalues.applabel.LabelKeyMapper;
import com.alsavia.R;
import com.alsavia.databinding.ListingInfoModuleSourcesFragBinding;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ModuleSourceFragment extends ModuleContainerFragment {
    //region Variables
    private ListingInfoModuleSourcesFragBinding binding;

    public static ModuleSourceFragment newInstance(@NonNull ListingModuleConfig.SourcesConfig sourcesConfig) {
        ModuleSourceFragment fragment = new ModuleSourceFragment();
        Companion.newInstance(fragment, sourcesConfig);
        return fragment;
    }
    //endregion

    //region lifecycle
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, even if the listing had no details and nothing was inflated.
        notifyModuleLoaded();
    }

    @Override
    public void fillModuleContent() {
        // binding stays null when initModuleUI returns early, so a later call tries again once the
        // listing has details.
        if (binding == null) {
            initModuleUI();
        }
    }
    //endregion

    //region setUpModule
    private void initModuleUI() {
        ListingDetail curListingDetail = getListing();
        // With no listing or empty details, nothing is inflated and no content is set.
        if (curListingDetail == null || curListingDetail.isEmptyDetails()) return;

        binding = ListingInfoModuleSourcesFragBinding.inflate(getLayoutInflater());

        //region MLS Number
        binding.mlsNumberTextView.setText(curListingDetail.getSummary().getMlsNumber());
        //endregion

        //region Sources Info
        ListingModuleConfig.SourcesConfig moduleConfig = getModuleConfig();
        // The listingModuleConfig cast in getModuleConfig depends on newInstance having been given
        // a SourcesConfig.
        SourceInfo sourceInfo = moduleConfig.getSourceInfo();

        bindLastUpdatedDate(sourceInfo.getLastModifiedDate());
        bindAgenciesList(sourceInfo.getAgencies());
        bindDisclaimer(sourceInfo);
        bindSource(sourceInfo.getSourceText());
        bindMlsNumberLabel();
        // The helpers run before setContent, so the visibility of each section is already settled
        // when the root layout is handed to the container.
        setContent(binding.rootLayout);
        //endregion
    }

    private void bindLastUpdatedDate(Date lastModifiedDate) {
        GetCurrentApplicationConfigInteractor getCurrentAppConfigInteractor =
                KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class).getValue();
        // The last-updated row appears only when the current application config is not the free
        // one.
        boolean showLastUpdated = !getCurrentAppConfigInteractor.execute().isFree();
        binding.lastUpdatedLayout.setVisibility(showLastUpdated ? View.VISIBLE : View.GONE);

        if (showLastUpdated) {
            String lastUpdateValue = DateUtil.
                    getDateTimeDiffInString(getResources(), lastModifiedDate, new Date());
            binding.lastUpdatedTextView.setText(lastUpdateValue);
        }
    }

    private void bindAgenciesList(List<String> agencies) {
        // A null or empty list hides the whole agencies section.
        if (!DataUtil.isEmpty(agencies)) {
            // Despite its name, the separator is a newline, so ["A", "B"] becomes "A\nB", one
            // agency per line.
            String bullet = "\n";
            String agenciesString = TextUtils.join(bullet, agencies);
            binding.agenciesListTextView.setText(agenciesString);
            binding.agenciesListLayout.setVisibility(View.VISIBLE);
        } else {
            binding.agenciesListLayout.setVisibility(View.GONE);
        }
    }

    private void bindDisclaimer(@NonNull SourceInfo sourceInfo) {
        // An empty result hides the disclaimer section.
        String disclaimerText = getDisclaimerText(sourceInfo);

        if (!TextUtils.isEmpty(disclaimerText)) {
            bindDisclaimerText(disclaimerText);
        } else {
            binding.disclaimerLayout.setVisibility(View.GONE);
        }
    }

    private void bindDisclaimerText(String disclaimerText) {
        String labelDisclaimerText = getString(R.string.listing_module_sources_disclaimer_label);
        SpannableStringBuilder strStyledDisclaimerText = buildLabelValueString(labelDisclaimerText, disclaimerText);

        binding.disclaimerTextView.setText(strStyledDisclaimerText);
        binding.disclaimerLayout.setVisibility(View.VISIBLE);
    }

    @NonNull
    private SpannableStringBuilder buildLabelValueString(String label, String value) {
        // One space separates label and value; for a label of length 7, characters 0 to 6 are bold
        // and the space and value stay plain.
        String labelValue = label + " " + value;
        SpannableStringBuilder strStyledAgencyListText = new SpannableStringBuilder(labelValue);
        strStyledAgencyListText.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                label.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return strStyledAgencyListText;
    }

    private String getDisclaimerText(@NonNull SourceInfo sourceInfo) {
        String disclaimerText = "";

        // Precedence: literal disclaimer text first, then text looked up through the label key; if
        // neither gives text, the result stays empty.
        if (!TextUtils.isEmpty(sourceInfo.getDisclaimerText())) {
            disclaimerText = sourceInfo.getDisclaimerText();
        } else if (!TextUtils.isEmpty(sourceInfo.getDisclaimerLabelKey())) {
            Lazy<GetAppLabelInteractor> getAppLabelInteractor = KoinJavaComponent.inject(GetAppLabelInteractor.class);
            LabelKey disclaimerLabelKey = LabelKeyMapper.INSTANCE.getLabelKey(sourceInfo.getDisclaimerLabelKey());

            // A key that maps to UNDEFINED is ignored, leaving the disclaimer empty and hidden.
            if (disclaimerLabelKey != LabelKey.UNDEFINED) {
                disclaimerText =  getAppLabelInteractor.getValue().execute(disclaimerLabelKey).getLabel();
            }
        }

        return disclaimerText;
    }

    private void bindSource(String sourceText) {
        // An empty source text hides the source section.
        if (!TextUtils.isEmpty(sourceText)) {
            String labelSourceText = getString(R.string.listing_module_sources_source_label);
            SpannableStringBuilder sourceTextStyled = buildLabelValueString(labelSourceText, sourceText);
            binding.sourceTextView.setText(sourceTextStyled);
            binding.sourceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.sourceLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    private ListingModuleConfig.SourcesConfig getModuleConfig() {
        return (ListingModuleConfig.SourcesConfig) listingModuleConfig;
    }

    private void bindMlsNumberLabel() {
        // Uses the app label for MLS_NUMBER when one is available, or falls back to the local
        // string resource.
        String mlsNumberLabel = UIUtil.getLabelOrLocalString(
                getResources(), LabelKey.MLS_NUMBER, R.string.listing_module_sources_mls_number_label);
        binding.mlsNumberLabel.setText(mlsNumberLabel);
    }

    //endregion
}
