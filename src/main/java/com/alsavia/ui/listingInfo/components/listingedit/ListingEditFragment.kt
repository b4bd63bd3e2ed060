/*
 * Builds the list of edit buttons shown in a listing's edit sheet from the editable fields of the
 * listing detail in the shared ListingInfoViewModel, plus one extra button when the user holds a
 * feature permission. Tapping a button opens an editor (currency, text or open house), mostly
 * through startActivityForResult. When an editor reports a dirty edit, the fragment refreshes the
 * listing detail and dismisses the enclosing ModalBottomSheet. The view model is taken from an
 * ancestor ListingInfoFragment, so this fragment must be nested inside one. The buttons are built
 * once in onViewCreated, so they match the listing detail held at that moment.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.core.DataUtil
import com.quanelor.data.listing.listingedit.EditableFieldType
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.quanelor.remotedatasource.listing.listingedit.editablefield.EditableFieldTypeRemoteEntityMapper
import com.alsavia.R
import com.alsavia.data.ButtonConfig
import com.alsavia.databinding.ListingEditFragBinding
import com.alsavia.ui.common.ButtonsConfigsListAdapter
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.component.ModalBottomSheet
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoFragmentDirections
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.EditOpenHouseActivity
import org.koin.android.ext.android.inject
import java.util.Locale

class ListingEditFragment : Fragment() {

    companion object {
        /**
         * Each editor kind has its own request code so onActivityResult can tell the results
         * apart.
         */
        private const val EDIT_OPEN_HOUSE_REQUEST_CODE = 23142
        private const val EDIT_TEXT_REQUEST_CODE = 23143
        private const val EDIT_CURRENCY_REQUEST_CODE = 23144

        /**
         * The navigation arguments travel as this fragment's arguments bundle, and args reads them
         * back lazily.
         */
        fun newInstance(navArgs: ListingInfoFragmentArgs): ListingEditFragment {
            val fragment = ListingEditFragment()
            fragment.arguments = navArgs.toBundle()
            return fragment
        }
    }

    private lateinit var binding: ListingEditFragBinding

    /**
     * These are lazy because requireContext needs an attached fragment; they are first read when
     * the buttons are built.
     */
    private val iconColor by lazy { ContextCompat.getColor(requireContext(), R.color.common_icon_color) }
    private val textColor by lazy { ContextCompat.getColor(requireContext(), android.R.color.black) }

    private val args by prospectNavArgs<ListingInfoFragmentArgs>()

    // Shares the view model of the enclosing ListingInfoFragment
    private val viewModel: ListingInfoViewModel by lazy {
        // Walks up the parent chain until it reaches a ListingInfoFragment. If there is none,
        // parent is null and the !! throws on first access to viewModel. Scoping the provider to
        // that fragment gives both screens the same instance, and the factory is used only when no
        // instance exists yet.
        var parent = parentFragment
        while (parent != null && parent !is ListingInfoFragment) {
            parent = parent.parentFragment
        }
        ViewModelProvider(
            parent!!,
            ListingInfoViewModelFactory(listingInfoConfig = args.listingInfoConfig)
        )[ListingInfoViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and is set only here, so touching it before onCreateView throws.
        binding = ListingEditFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditOptionsRecyclerView()
        bindEditOptionsListAdapter()
    }

    private fun setupEditOptionsRecyclerView() {
        binding.editableFieldsRecyclerView.setHasFixedSize(true)
        binding.editableFieldsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = RecyclerView.VERTICAL }
    }

    private fun bindEditOptionsListAdapter() {
        binding.editableFieldsRecyclerView.adapter = ButtonsConfigsListAdapter(
            requireContext(),
            R.layout.listing_edit_item,
            R.id.iconImageView,
            R.id.labelTextView,
            initButtonsConfigList(),
            0
        )
    }

    private fun initButtonsConfigList(): List<ButtonConfig> {
        // Field buttons come first, and the permission-based button, if any, is appended last.
        return mutableListOf<ButtonConfig>().apply {
            addAll(buildEditOptionFromListingEditOption())
            addAll(buildEditOptionFromUserRight())
        }
    }

    private fun buildEditOptionFromListingEditOption(): List<ButtonConfig> {
        val editableOptions = mutableListOf<ButtonConfig>()
        // If listingDetail has no value when the view is created, no field buttons are built.
        // Fields whose type is neither one of the three generic types nor OPEN_HOUSE also get no
        // button.
        viewModel.listingDetail.value?.let { listingDetail ->
            listingDetail.editableFields.forEach { editableField ->
                val label = getButtonLabel(editableField.label)
                val icon = getListingEditIconResId(editableField.type)
                if (isEditableWithGenericActivity(editableField.type)) {
                    editableOptions.add(ButtonConfig(icon, iconColor, label, textColor) {
                        // The click re-reads listingDetail so the listing id and version are
                        // current at tap time. Key, label and initial value still come from the
                        // field captured at build time. If the value is null at tap time, the tap
                        // does nothing.
                        viewModel.listingDetail.value?.let { listingDetail ->
                            openListingEditActivity(
                                listingId = listingDetail.summary.id,
                                listingVersion = listingDetail.version,
                                fieldKey = editableField.key,
                                fieldLabel = editableField.label,
                                fieldInitialValue = editableField.value
                            )
                        }
                    })
                } else if (EditableFieldType.OPEN_HOUSE == editableField.type) {
                    editableOptions.add(ButtonConfig(icon, iconColor, label, textColor) {
                        // This branch uses the listingDetail captured when the list was built, not
                        // the one current at tap time.
                        openManageOpenHouseActivity(listingDetail.summary.id)
                    })
                }
            }
        }
        return editableOptions
    }

    private fun isEditableWithGenericActivity(editableFieldType: EditableFieldType): Boolean {
        return (editableFieldType == EditableFieldType.ASKING_PRICE
                || editableFieldType == EditableFieldType.PUBLIC_DESCRIPTION
                || editableFieldType == EditableFieldType.PRIVATE_DESCRIPTION)
    }

    @DrawableRes
    private fun getListingEditIconResId(editableFieldType: EditableFieldType): Int {
        // The result is 0 for any other type, but only the four types listed here ever reach a
        // button.
        var editIconResId = 0
        when (editableFieldType) {
            EditableFieldType.ASKING_PRICE -> {
                editIconResId = R.drawable.ic_price
            }

            EditableFieldType.PUBLIC_DESCRIPTION -> {
                editIconResId = R.drawable.ic_public
            }

            EditableFieldType.PRIVATE_DESCRIPTION -> {
                editIconResId = R.drawable.ic_private
            }

            EditableFieldType.OPEN_HOUSE -> {
                editIconResId = R.drawable.ic_open_house
            }

            else -> {
                //Do nothing
            }
        }
        return editIconResId
    }

    private fun buildEditOptionFromUserRight(): List<ButtonConfig> {
        val editableOptions = mutableListOf<ButtonConfig>()
        // The Koin inject delegate resolves the interactor on first access, which is the execute
        // call below.
        val isUserFeatureAllowedInteractor by inject<IsUserFeatureAllowedInteractor>()
        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.REALIST_LISTING_EDIT)) {
            val label = resources.getString(R.string.listing_edit_edit_in_matrix)
            editableOptions.add(ButtonConfig(R.drawable.ic_public, iconColor, label, textColor) {
                requestLinkForMatrixEdit()
            })
        }
        return editableOptions
    }

    private fun requestLinkForMatrixEdit() {
        // The link request is issued on the shared view model before the sheet is dismissed.
        viewModel.requestMatrixEditLink()
        // The Matrix edit page takes the listing's place; the listing shows again without this sheet.
        (parentFragment as? ModalBottomSheet)?.dismiss()
    }

    private fun getButtonLabel(label: String?): String {
        val getCurrentLanguageInteractor by inject<GetCurrentLanguageInteractor>()
        // The language key is compared case-insensitively with the French language code, so both
        // "fr" and "FR" lowercase the label. For example, "Prix demandé" becomes "prix demandé"
        // inside the formatted label, while other languages keep the label as given.
        val isFrench = getCurrentLanguageInteractor.execute().key.equals(Locale.FRENCH.language, true)
        return getString(
            R.string.listing_edit_update_field_label,
            if (isFrench) label?.lowercase(Locale.getDefault()) else label
        )
    }

    private fun openListingEditActivity(
        listingId: String,
        listingVersion: String,
        fieldKey: String,
        fieldLabel: String,
        fieldInitialValue: Any?
    ) {
        // The hint always lowercases the label, whatever the current language.
        val description = getString(
            R.string.listing_edit_field_public_private_description_hint,
            fieldLabel.lowercase(Locale.getDefault())
        )
        navigateToListingEdit(
            ListingEditConfig(
                listingId,
                listingVersion,
                fieldKey,
                fieldLabel,
                DataUtil.getValueOrEmpty(fieldInitialValue),
                description
            )
        )
    }

    private fun navigateToListingEdit(listingEditConfig: ListingEditConfig) {
        // The target is chosen by mapping fieldKey back to a type, not by the field's own type. A
        // key that maps to no listed type opens nothing.
        val mapper = EditableFieldTypeRemoteEntityMapper()

        when (mapper.toEditableField(listingEditConfig.fieldKey)) {
            EditableFieldType.ASKING_PRICE -> showEditAskingPrice(listingEditConfig)
            EditableFieldType.PUBLIC_DESCRIPTION,
            EditableFieldType.PRIVATE_DESCRIPTION -> showEditDescription(listingEditConfig)

            EditableFieldType.OPEN_HOUSE -> showEditOpenHouse(listingEditConfig)
            else -> {
                // ignored, undefined value
            }
        }
    }

    private fun showEditAskingPrice(listingEditConfig: ListingEditConfig) {
        // Starting for result lets onActivityResult read the editor's IS_DIRTY flag under
        // EDIT_CURRENCY_REQUEST_CODE.
        startActivityForResult(
            Intent(context, EditCurrencyActivity::class.java)
                .apply {
                    putExtras(
                        EditCurrencyActivityArgs.Builder(
                            listingEditConfig
                        ).build().toBundle()
                    )
                },
            EDIT_CURRENCY_REQUEST_CODE
        )
        // The slide transition is set right after starting the activity, so it applies to this
        // launch.
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun showEditDescription(listingEditConfig: ListingEditConfig) {
        // This uses the same pattern as the asking price editor, but with the text editor and
        // EDIT_TEXT_REQUEST_CODE.
        startActivityForResult(
            Intent(context, EditTextActivity::class.java)
                .apply {
                    putExtras(
                        EditTextActivityArgs.Builder(
                            listingEditConfig
                        ).build().toBundle()
                    )
                },
            EDIT_TEXT_REQUEST_CODE
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun showEditOpenHouse(listingEditConfig: ListingEditConfig) {
        // This route goes through the navigation graph with only the listing id, not through
        // startActivityForResult, so no request code is attached.
        val action = ListingInfoFragmentDirections.actionListingInfoFragmentToEditOpenHouseActivity(
            listingEditConfig.listingId
        )
        findNavController().navigate(action, buildNavOption())
    }

    private fun openManageOpenHouseActivity(listingId: String) {
        // This is the route used by the open house button. The listing id travels under the
        // activity's own intent key, and the result comes back under EDIT_OPEN_HOUSE_REQUEST_CODE.
        startActivityForResult(
            Intent(requireContext(), EditOpenHouseActivity::class.java).apply {
                putExtra(EditOpenHouseActivity.IntentKey.LISTING_ID.key, listingId)
            },
            EDIT_OPEN_HOUSE_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three branches behave the same way. A true IS_DIRTY extra refreshes the listing
        // detail and then dismisses the sheet if the parent is a ModalBottomSheet. resultCode is
        // not checked, so a missing intent or a false or absent flag leaves everything as it is.
        when (requestCode) {
            EDIT_OPEN_HOUSE_REQUEST_CODE -> {
                // The open house editor reports its flag under its own ResultsKey, while the text
                // and currency editors use the BaseListingEditFragment key.
                if (data?.getBooleanExtra(EditOpenHouseActivity.ResultsKey.IS_DIRTY.key, false) == true) {
                    viewModel.refreshListingDetail()
                    (parentFragment as? ModalBottomSheet)?.dismiss()
                }
            }

            EDIT_TEXT_REQUEST_CODE -> {
                if (data?.getBooleanExtra(BaseListingEditFragment.ResultsKey.IS_DIRTY.key, false) == true) {
                    viewModel.refreshListingDetail()
                    (parentFragment as? ModalBottomSheet)?.dismiss()
                }
            }

            EDIT_CURRENCY_REQUEST_CODE -> {
                if (data?.getBooleanExtra(BaseListingEditFragment.ResultsKey.IS_DIRTY.key, false) == true) {
                    viewModel.refreshListingDetail()
                    (parentFragment as? ModalBottomSheet)?.dismiss()
                }
            }
        }
    }
}
