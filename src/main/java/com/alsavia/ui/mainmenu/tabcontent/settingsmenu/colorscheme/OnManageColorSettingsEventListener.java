package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

/**
 * Host callbacks for editing, previewing, saving and sharing color and picture settings.
 */
public interface OnManageColorSettingsEventListener extends OnColorSettingsBaseEventListener {
    void saveColorSettingsOnServer();

    void showProgressBar(boolean visible);

    void hideProgressBar();

    void onReset();

    void onClearPicture();

    /**
     * Called when a picture has been picked.
     *
     * @param absoluteFilePath correspond to the absolute path of the saved picture in a file.
     */
    void onPictureChanged(String absoluteFilePath);

    void showPreviewMainMenu();

    void showPreviewListings();

    void showPreviewEmailListings();

    void showShareInstructions(boolean show);

    /**
     * This overload passes the content to share. The single-argument form only toggles visibility.
     */
    void showShareInstructions(boolean show, String savedPicturePath, String subject, String body, String link, String linkText);

    void setPresetIdPreview(String presetIdPreview);

    void setBrandingColorAccentPreview(int color);

    void setBrandingColorPrimaryPreview(int color);

    void setBrandingColorVariantPreview(int color);
}
