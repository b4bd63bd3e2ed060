/*
 * Getters for the previewed accent, variant and primary colors, the preset id, and the picture's
 * local path and saved URL.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

public interface OnColorSettingsBaseEventListener {
    int getBrandingColorAccentPreview();

    int getBrandingColorVariantPreview();

    int getBrandingColorPrimaryPreview();

    String getPresetIdPreview();

    String getPictureLocalPath();

    String getSavedPictureUrl();
}
