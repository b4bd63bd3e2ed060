package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork;

import com.alsavia.data.FacebookConfig;

/**
 * What the social network screens ask of their host activity: the Facebook configuration being
 * edited, saving it, and showing the publication settings.
 */
public interface SocialNetworkCommonCallback {

    FacebookConfig getFacebookConfig();

    /**
     * Saves the configuration to the server; showPublicationSettings opens the publication
     * settings once it is saved.
     */
    void saveFacebookConfig(boolean showPublicationSettings);

    void showPublicationSettings();
}
