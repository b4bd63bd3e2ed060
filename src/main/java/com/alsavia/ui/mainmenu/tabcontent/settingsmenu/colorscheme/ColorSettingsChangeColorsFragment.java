/*
 * Lets the user edit a branding scheme of three colors and a logo, keeping none of that state
 * itself: every read and write of the preview colors, the preset id and the logo path goes through
 * the host activity, which must implement OnManageColorSettingsEventListener. Color buttons open a
 * picker dialog whose result tints the button and is written back to the host. The presets button
 * asks a view model to load presets, and the observed list opens a selection dialog that applies a
 * preset's colors and downloads its banner. A logo is picked from the gallery, cropped in a second
 * activity, decoded, saved under a fixed file name and reported to the host. onAttach must set the
 * host reference before onCreateView, since nearly every view and listener uses it without a null
 * check.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanelor.data.LabelKey;
import com.quanelor.data.branding.BrandingPreset;
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.databinding.SettingsColorSchemeEditFragBinding;
import com.alsavia.network.error.ServiceErrorObserver;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.holocolorpicker.ColorPicker;
import com.alsavia.ui.common.component.holocolorpicker.SaturationBar;
import com.alsavia.ui.common.component.holocolorpicker.ValueBar;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset.BrandingPresetsViewModel;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset.BrandingPresetsViewModelFactory;
import com.alsavia.ui.utils.ColorUtil;
import com.alsavia.ui.utils.FileUtil;
import com.alsavia.ui.utils.UIUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ColorSettingsChangeColorsFragment extends BaseFragment {

    /**
     * File name under which both a cropped gallery picture and a downloaded preset banner are
     * saved; the path handed to the host is built as the files directory plus a slash plus this
     * name.
     */
    public static final String NEW_MENU_LOGO_FILENAME = "brand_and_share_logo.png";

    // Activity result result codes
    private static final int RESULT_OK = -1;

    // Activity result request codes inside the Activity context
    private static final int REQUEST_CODE_GALLERY = 1;
    /**
     * The two request codes mark the two round trips of logo selection: the gallery pick returns
     * first, and its Uri then starts the cropping screen, whose result returns under the second
     * code.
     */
    private static final int REQUEST_CODE_CROP_IMAGE = 2;

    private ImageView mImageView;
    private TextView mlogoMaterialViewText;
    private FloatingActionButton mBrandingColorPrimaryButton;
    private FloatingActionButton mBrandingColorAccentButton;
    private FloatingActionButton mBrandingColorVariantButton;
    /**
     * Assigned in setupBrandingPresetsViewModel at the end of onCreateView; the presets button
     * listener dereferences it, and by the time the view can be clicked it is already set.
     */
    private BrandingPresetsViewModel brandingPresetsViewModel = null;
    /**
     * Resolved lazily through Koin; getValue is only called in onCreateView, where the saved
     * primary color tints the status bar.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Replaced each time showColorPicker inflates a dialog; the OK handler of that dialog reads
     * the chosen color back from this field.
     */
    private ColorPicker mColorPicker;

    /**
     * The pending request for the logo picture
     */
    private ImageLoader.ImageContainer mGetPicture;

    /**
     * The host activity for the fragment
     */
    private OnManageColorSettingsEventListener mCallback;

    /**
     * Public constructor
     */
    public ColorSettingsChangeColorsFragment() {
    }

    /**
     * @return a new instance of ColorSettingsChangeColorsFragment
     */
    public static ColorSettingsChangeColorsFragment newInstance() {
        return new ColorSettingsChangeColorsFragment();
    }

    /**
     * Runs before onCreateView, so the host reference is ready for the view setup and listeners
     * that use it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the host activity implements the callback interface
        try {
            // A host of the wrong type is rethrown as a ClassCastException whose message names the
            // activity and the required interface.
            mCallback = (OnManageColorSettingsEventListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + OnManageColorSettingsEventListener.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        SettingsColorSchemeEditFragBinding binding = SettingsColorSchemeEditFragBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        // Toolbar setup, title and status bar color are skipped entirely when no
        // BaseAppCompatActivity is returned for the host.
        final BaseAppCompatActivity baseActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseActivity != null) {
            // Initialisation de la tool bar
            baseActivity.initToolbar(true);

            // Définit le titre de la page
            UIUtil.setActionBarTitle(getActivity(), UIUtil.getLabelOrLocalString(getResources(), LabelKey.BUTTON_LISTING_COLOR_SCHEME, R.string.more_menu_item_brand_and_share));

            // The status bar uses a darker shade of the saved primary branding color, while the
            // toolbar keeps the fixed primary color resource.
            baseActivity.getWindow().setStatusBarColor(ColorUtil.getDarkerColor(colorProvider.getValue().getPrimaryColor()));
            baseActivity.getToolbar().setBackgroundColor(getResources().getColor(R.color.primary_color));
        }

        // Si on est sur tablet, on affiche les 2 colonnes di√©rement
        initPhoneVsTabletLayout(rootView);

        /********************************************************************************
         * Display the logo management screen
         ********************************************************************************/
        mImageView = rootView.findViewById(R.id.select_picture_img);
        mlogoMaterialViewText = rootView.findViewById(R.id.selectLogoTextView);
        final Button previewColorsButton = rootView.findViewById(R.id.previewColorsButton);

        final Button applyColorsButton = rootView.findViewById(R.id.applyColorsButton);

        mBrandingColorPrimaryButton = rootView.findViewById(R.id.brandingPrimaryColorFloatingActionButton);
        mBrandingColorAccentButton = rootView.findViewById(R.id.brandingColorAccentFloatingActionButton);
        mBrandingColorVariantButton = rootView.findViewById(R.id.brandingColorVariantFloatingActionButton);
        final FloatingActionButton brandingPresetsFloatingActionButton = rootView.findViewById(R.id.brandingPresetsFloatingActionButton);

        final Button shareButton = rootView.findViewById(R.id.shareButton);
        // Availability is checked once at view creation; the preview dialog queries the same
        // interactor again each time it opens.
        shareButton.setVisibility(KoinJavaComponent.inject(IsBrandingAvailableInteractor.class).getValue().execute() ? View.VISIBLE : View.GONE);
        final Button resetColorsButton = rootView.findViewById(R.id.resetColorsButton);
        final Button selectPictureButton = rootView.findViewById(R.id.selectPictureButton);
        final Button deletePictureButton = rootView.findViewById(R.id.deletePictureButton);

        // Tints come from the host's preview colors rather than saved ones, so a recreated view
        // shows edits that were not yet applied.
        initialiseColorButton();
        // The logo file is looked up by the last path segment of the host's stored path; an empty
        // path passes null, which shows the placeholder text.
        initialiseLogoImageView(!TextUtils.isEmpty(mCallback.getPictureLocalPath())
                ? FileUtil.loadImageFromFile(new File(mCallback.getPictureLocalPath()).getName()) : null);

        // Implements an event listener for the buttons click
        View.OnClickListener redirectButtonListener = view -> {
            // The clicked view is matched by identity; each button opens the picker seeded with
            // the host's current preview color for that same slot.
            if (view == mBrandingColorPrimaryButton) {
                showColorPicker(mBrandingColorPrimaryButton, getString(R.string.branding_color_primary),
                        mCallback.getBrandingColorPrimaryPreview());
            } else if (view == mBrandingColorAccentButton) {
                showColorPicker(mBrandingColorAccentButton, getString(R.string.branding_color_accent),
                        mCallback.getBrandingColorAccentPreview());
            } else if (view == mBrandingColorVariantButton) {
                showColorPicker(mBrandingColorVariantButton, getString(R.string.branding_color_variant),
                        mCallback.getBrandingColorVariantPreview());
            }
        };

        mBrandingColorAccentButton.setOnClickListener(redirectButtonListener);
        mBrandingColorVariantButton.setOnClickListener(redirectButtonListener);
        mBrandingColorPrimaryButton.setOnClickListener(redirectButtonListener);

        // This only starts loading; the dialog itself is opened by the presets observer registered
        // in setupBrandingPresetsViewModel.
        brandingPresetsFloatingActionButton.setOnClickListener(v -> brandingPresetsViewModel.loadBrandingPresets());

        previewColorsButton.setOnClickListener(view -> openPreviewDialog());

        // Resets the colors to the default ones
        resetColorsButton.setOnClickListener(view -> {
            // The host is reset first so that initialiseColorButton reads the restored default
            // colors; the logo is then deleted and the host notified.
            mCallback.onReset();
            initialiseColorButton();
            deletePictureAndNotifyParent();
        });

        // Show the share instructions
        shareButton.setOnClickListener(view -> mCallback.showShareInstructions(true));

        // Save colors to the server
        applyColorsButton.setOnClickListener(view -> mCallback.saveColorSettingsOnServer());

        selectPictureButton.setOnClickListener(v -> showImagePicker());

        deletePictureButton.setOnClickListener(v -> deletePictureAndNotifyParent());

        // Observers are registered after all view fields are bound, because the loading and
        // presets callbacks use those fields.
        setupBrandingPresetsViewModel();

        return rootView;
    }

    /**
     * Swaps which panel stretches: on a tablet the top and bottom panels get height 0 with weight
     * 1 and share the remaining height while the center wraps its content; on a phone the center
     * gets height 0 with weight 1 and the others wrap. The same params objects are edited in place
     * before the first layout pass, so no setLayoutParams call follows. Each cast requires the
     * panel's parent to be a LinearLayout.
     */
    private void initPhoneVsTabletLayout(View rootView) {
        // Si on est sur tablet, on affiche les 2 colonnes di√©rement
        LinearLayout topPanel = rootView.findViewById(R.id.panelTopLayout);
        ViewGroup.LayoutParams topPanelLayoutParams = topPanel.getLayoutParams();
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topPanelLayoutParams;
        topLayoutParams.height = UIUtil.isTablet(getResources()) ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
        topLayoutParams.weight = UIUtil.isTablet(getResources()) ? 1 : 0;

        LinearLayout centerPanel = rootView.findViewById(R.id.panelCenterLayout);
        ViewGroup.LayoutParams centerPanelLayoutParams = centerPanel.getLayoutParams();
        LinearLayout.LayoutParams centerLayoutParams = (LinearLayout.LayoutParams) centerPanelLayoutParams;
        centerLayoutParams.height = UIUtil.isTablet(getResources()) ? LinearLayout.LayoutParams.WRAP_CONTENT : 0;
        centerLayoutParams.weight = UIUtil.isTablet(getResources()) ? 0 : 1;

        LinearLayout bottomPanel = rootView.findViewById(R.id.panelBottomLayout);
        ViewGroup.LayoutParams bottomPanelLayoutParams = bottomPanel.getLayoutParams();
        LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) bottomPanelLayoutParams;
        bottomLayoutParams.height = !UIUtil.isTablet(getResources()) ? LinearLayout.LayoutParams.WRAP_CONTENT : 0;
        bottomLayoutParams.weight = !UIUtil.isTablet(getResources()) ? 0 : 1;
    }

    private void setupBrandingPresetsViewModel() {
        // The view model is scoped to this fragment, so a loaded presets list survives a
        // configuration change; observers are tied to the view lifecycle, so they are dropped with
        // the view and added again when it is recreated.
        brandingPresetsViewModel = new ViewModelProvider(this, new BrandingPresetsViewModelFactory(requireActivity()))
                .get(BrandingPresetsViewModel.class);

        brandingPresetsViewModel.getLoading().observe(getViewLifecycleOwner(), this::onBrandingPresetInitialisationResponse);
        // Service errors are shown through ServiceErrorObserver using the child fragment manager.
        brandingPresetsViewModel.getException().observe(getViewLifecycleOwner(), new ServiceErrorObserver(requireActivity(), getChildFragmentManager(), null));
        // Each new presets list from the view model opens the preset dialog, unless one is already shown.
        brandingPresetsViewModel.getBrandingPresets().observe(getViewLifecycleOwner(), this::openPresetDialog);
    }

    /**
     * Maps the loading flag straight onto the host's progress bar: true shows it, false hides it.
     */
    private void onBrandingPresetInitialisationResponse(boolean isLoading) {
        if (isLoading) {
            mCallback.showProgressBar(true);
        } else {
            mCallback.hideProgressBar();
        }
    }

    /**
     * The file is deleted by its name alone and the host told to clear its path only when a path
     * exists; the placeholder is shown in either case, so reset with no logo only refreshes the
     * view.
     */
    private void deletePictureAndNotifyParent() {
        String logoLocalPath = mCallback.getPictureLocalPath();
        if (!TextUtils.isEmpty(logoLocalPath)) {
            FileUtil.deleteLocalImage(new File(logoLocalPath).getName());
            mCallback.onClearPicture();
        }
        initialiseLogoImageView(null);
    }

    private void openPreviewDialog() {
        final List<String> listItems = new ArrayList<>();
        // The item list is rebuilt on every call, so the branded menu preview appears only while
        // branding is available.
        final boolean isBrandingAvailable = KoinJavaComponent.inject(IsBrandingAvailableInteractor.class).getValue().execute();
        if (isBrandingAvailable) {
            listItems.add(getString(R.string.branding_select_preview_branded_menu));
        }
        listItems.add(getString(R.string.branding_select_preview_email));
        listItems.add(getString(R.string.branding_select_preview_listing));
        final CharSequence[] itemsArray = listItems.toArray(new CharSequence[listItems.size()]);

        new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.branding_select_preview))
                .setItems(itemsArray, (dialog, which) -> {
                    // Without branding the first item is missing, so shift the index
                    if (!isBrandingAvailable) {
                        // Example: without branding the items are email and listing; tapping email
                        // gives which 0, shifted to 1, which calls showPreviewEmailListings. With
                        // branding, 0, 1 and 2 map directly.
                        which++;
                    }
                    if (which == 0) {
                        mCallback.showPreviewMainMenu();
                    } else if (which == 1) {
                        mCallback.showPreviewEmailListings();
                    } else if (which == 2) {
                        mCallback.showPreviewListings();
                    }
                })
                .show();
    }

    /**
     * Tints the color buttons with the current preview colors
     */
    private void initialiseColorButton() {
        // Called at view creation and after a reset; it reads the host's preview colors, not the
        // saved ones.
        mBrandingColorPrimaryButton.setBackgroundTintList(ColorStateList.valueOf(mCallback.getBrandingColorPrimaryPreview()));
        mBrandingColorAccentButton.setBackgroundTintList(ColorStateList.valueOf(mCallback.getBrandingColorAccentPreview()));
        mBrandingColorVariantButton.setBackgroundTintList(ColorStateList.valueOf(mCallback.getBrandingColorVariantPreview()));
    }

    /**
     * Set the image to the logo image view, or show the placeholder text when there is none
     *
     * @param imageBitmap
     */
    private void initialiseLogoImageView(Bitmap imageBitmap) {
        // INVISIBLE rather than GONE keeps the space of the hidden view in the layout while the
        // image and placeholder text swap.
        if (imageBitmap != null) {
            mImageView.setImageBitmap(imageBitmap);
            mImageView.setVisibility(View.VISIBLE);
            mlogoMaterialViewText.setVisibility(View.INVISIBLE);
        } else {
            // Show the placeholder text instead of the logo
            mImageView.setVisibility(View.INVISIBLE);
            mlogoMaterialViewText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repercute le chargement de la nouvelle bannière via l'url fournit, sur l'écran.
     *
     * @param url
     */
    private void loadBannerFromWeb(final String url) {
        // Loading the logo from a remote resource
        if (!TextUtils.isEmpty(url)) {
            // Try to remove the cache issues by adding a timestamp parameter
            String parameterizedUrl = url + (url.contains("?") ? "&" : "?") + "timetok=" + new Date().getTime();
            // The timestamp is appended with & when the URL already has a query and with ?
            // otherwise, e.g. a URL with a query ending b=1 becomes one ending b=1&timetok= plus
            // the current time in milliseconds; a still pending download is cancelled so only the
            // latest banner request delivers.
            if (mGetPicture != null) {
                mGetPicture.cancelRequest();
            }
            // The returned container is kept so the next call can cancel it.
            mGetPicture = NetworkRequestHelper.getInstance().getImageLoader().get(parameterizedUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley calls onResponse once during get() with isImmediate true; only a
                    // later, non-immediate delivery is written to the logo file and shown.
                    if (!isImmediate) {
                        Bitmap bt = response.getBitmap();
                        FileUtil.saveImageToFile(bt, NEW_MENU_LOGO_FILENAME);
                        initialiseLogoImageView(bt);
                    }
                }
            });
        }
    }

    /**
     * Opens the picker to select a logo image
     */
    public void showImagePicker() {
        // ACTION_GET_CONTENT with an image MIME type and the openable category asks for images
        // that can be read as a stream; starting it from the fragment routes the result to this
        // fragment's onActivityResult.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Shows the color picker dialog for the given color button.
     */
    public void showColorPicker(final FloatingActionButton aColorPickerButtonView, String dialogTitle, int centerColor) {

        // get the color picker dialog view and get the color picker and bars from the view so that
        // we can retrieve info when the dialog is closed
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.settings_color_scheme_select_dialog, null);
        // The saturation and value bars are attached to the picker so that they adjust the color
        // it reports.
        mColorPicker = dialogView.findViewById(R.id.picker);

        final SaturationBar saturationBar = dialogView.findViewById(R.id.saturationbar);
        final ValueBar valueBar = dialogView.findViewById(R.id.valuebar);
        // Adds the saturation bar for filtering
        mColorPicker.addSaturationBar(saturationBar);
        // Adds the value bar for filtering
        mColorPicker.addValueBar(valueBar);

        //To set the old selected color u can do it like this
        mColorPicker.setOldCenterColor(centerColor);
        mColorPicker.setColor(centerColor);
        // The title view is built in code: centered black text of size 20 in sp units with 10
        // pixels of padding on each side.
        TextView title = new TextView(requireContext());
        title.setText(dialogTitle);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);

        new MaterialAlertDialogBuilder(requireActivity())
                .setCustomTitle(title)
                .setView(dialogView)
                // If the user clicks the done menu, change the color of the picker button
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The button is tinted even when the color is unchanged, but the host is
                    // written only when it differs. Example: a dialog opened on the current
                    // primary color and closed with OK without moving the picker leaves the host
                    // untouched and keeps its preset id.
                    aColorPickerButtonView.setBackgroundTintList(ColorStateList.valueOf(mColorPicker.getColor()));

                    final int newColor = mColorPicker.getColor();
                    // Only if a new color is set
                    if (centerColor != newColor) {
                        // A new color is manually set, so erase the other value
                        mCallback.setPresetIdPreview(null);

                        // The button passed in is matched by identity to choose which preview
                        // color the host stores.
                        if (aColorPickerButtonView == mBrandingColorPrimaryButton) {
                            mCallback.setBrandingColorPrimaryPreview(newColor);
                        } else if (aColorPickerButtonView == mBrandingColorAccentButton) {
                            mCallback.setBrandingColorAccentPreview(newColor);
                        } else if (aColorPickerButtonView == mBrandingColorVariantButton) {
                            mCallback.setBrandingColorVariantPreview(newColor);
                        }
                    }
                })
                // If the user cancels, just close the dialog
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel only dismisses the dialog, so neither the button nor the host
                    // changes.
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Copy the contents of the given InputStream to the given OutputStream.
     *
     * @param aInputStream
     * @param aOutputStream
     * @throws java.io.IOException
     */
    public static void copyStream(InputStream aInputStream, OutputStream aOutputStream) throws IOException {
        // Copies in 1024-byte chunks until read returns -1 at end of stream; e.g. 2500 bytes are
        // written as 1024, 1024 and 452. Neither stream is closed or flushed here, so the caller
        // owns both.
        byte[] bytes;
        int read = -1;

        bytes = new byte[1024];

        while ((read = aInputStream.read(bytes)) > 0) {
            aOutputStream.write(bytes, 0, read);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String resultCroppedPicture;

        // No valid activity context anymore
        if (getActivity() == null) {
            // With no activity the result is only passed on, because the gallery branch builds an
            // intent from the activity and the crop branch reads its files directory.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // A cancelled or failed pick stops here, before super is called.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Image captured from gallery
            case REQUEST_CODE_GALLERY:
                if (data == null) {
                    break;
                }
                // The picked Uri is passed as a string extra to CroppingPictureActivity, whose
                // result returns to this method under the crop request code.
                if (data != null && data.getData() != null) {

                    // Send the selected image to the cropping screen
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        final Intent intent = new Intent(getActivity(), CroppingPictureActivity.class);
                        intent.putExtra(CroppingPictureActivity.IntentKey.PICTURE_URI.getKey(), imageUri.toString());
                        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
                    }
                }
                break;
            case REQUEST_CODE_CROP_IMAGE:
                // The cropped image comes back as a file path extra; a missing extra leaves the
                // value null and the method returns early.
                if (data.hasExtra(CroppingPictureActivity.ResultKey.CROPPED_PICTURE_PATH.getKey())) {
                    resultCroppedPicture = data.getStringExtra(CroppingPictureActivity.ResultKey.CROPPED_PICTURE_PATH.getKey());
                } else {
                    resultCroppedPicture = null;
                }

                // No cropped picture returned
                if (resultCroppedPicture == null) {
                    return;
                }

                // Decode the cropped picture and save it as the logo
                Bitmap bt = BitmapFactory.decodeFile(resultCroppedPicture);
                // The decoded picture is saved under the fixed logo name and shown; the host then
                // gets the full path and the preset id is cleared, as a manual color change does
                // in showColorPicker.
                FileUtil.saveImageToFile(bt, NEW_MENU_LOGO_FILENAME);
                initialiseLogoImageView(bt);

                mCallback.onPictureChanged(getActivity().getFilesDir() + "/" + NEW_MENU_LOGO_FILENAME);
                mCallback.setPresetIdPreview(null);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Open the dialog to display the branding presets to the user to select one
     */
    private void openPresetDialog(List<BrandingPreset> brandingPresets) {
        // Computed before the listener is built; -1 means that no preset is preselected.
        final int selectedPresetIndex = getSelectedPresetIndex(brandingPresets);

        final SelectPresetDialogFragment.OnItemSelectedListener onPresetSelectedListener =
                (dialog, branding, position) -> {
                    // Unlike a manual edit, applying a preset stores its id so the dialog can
                    // preselect it next time.
                    mCallback.setPresetIdPreview(branding.getPresetId());

                    // Color.parseColor takes #RRGGBB or #AARRGGBB, e.g. #FF5722 gives 0xFFFF5722,
                    // and throws IllegalArgumentException on any other format.
                    final int primaryColor = Color.parseColor(branding.getColors().getPrimary().toHexWithHashTag());
                    final int accentColor = Color.parseColor(branding.getColors().getAccent().toHexWithHashTag());
                    final int variantColor = Color.parseColor(branding.getColors().getVariant().toHexWithHashTag());

                    mBrandingColorPrimaryButton.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                    mBrandingColorAccentButton.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                    mBrandingColorVariantButton.setBackgroundTintList(ColorStateList.valueOf(variantColor));

                    // The host gets the logo path right after the download starts, while the file
                    // at that path is written only when the download's response arrives.
                    loadBannerFromWeb(branding.getBannerUrl());
                    mCallback.onPictureChanged(requireActivity().getFilesDir() + "/" + NEW_MENU_LOGO_FILENAME);

                    // The host stores the same parsed colors that tinted the buttons, so button
                    // tints and host preview stay equal.
                    mCallback.setBrandingColorPrimaryPreview(primaryColor);
                    mCallback.setBrandingColorAccentPreview(accentColor);
                    mCallback.setBrandingColorVariantPreview(variantColor);
                };

        // A dialog restored by the system has no listener; it gets this one instead of a second
        // dialog opening on top of it.
        final SelectPresetDialogFragment shownDialog = (SelectPresetDialogFragment) getChildFragmentManager().findFragmentByTag("selectPresetDialogFragment");
        if (shownDialog != null) {
            shownDialog.setOnItemSelectedListener(onPresetSelectedListener);
            return;
        }

        // The dialog receives its own ArrayList copy of the presets, the index to preselect and
        // the listener; its tag must match the lookup above.
        SelectPresetDialogFragment brandingPresetsDialog = SelectPresetDialogFragment.newInstance(
                new ArrayList<>(brandingPresets), selectedPresetIndex, onPresetSelectedListener);

        brandingPresetsDialog.show(getChildFragmentManager(), "selectPresetDialogFragment");
    }

    /**
     * Returns the position of the first preset whose id equals the host's preview id, e.g. ids a,
     * b, c with preview id b give 1; an empty or null preview id, or one absent from the list,
     * gives -1.
     */
    private int getSelectedPresetIndex(List<BrandingPreset> brandingPresets) {
        int selectedPresetIndex = -1;

        if (!TextUtils.isEmpty(mCallback.getPresetIdPreview())) {
            for (BrandingPreset preset : brandingPresets) {
                if (preset.getPresetId().equals(mCallback.getPresetIdPreview())) {
                    selectedPresetIndex = brandingPresets.indexOf(preset);
                    break;
                }
            }
        }
        return selectedPresetIndex;
    }
}
