package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post;

import android.content.Context;

import com.quanelor.data.LabelKey;
import com.quanelor.data.facebook.AutoPostType;
import com.alsavia.R;
import com.alsavia.ui.utils.UIUtil;

/**
 * The words of an auto-post type: its name, and what it does when it is on or off. The server's
 * labels win over the app's own strings.
 */
public class AutoPostTypeNamer {

    private final Context mContext;

    public AutoPostTypeNamer(Context context) {
        mContext = context;
    }

    public String getAutoPostTypeLabel(AutoPostType type) {
        switch (type) {
            case NEW:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_NEW, R.string.social_network_autopost_type_new);
            case PRICE_REDUCTION:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_REDUCTION, R.string.social_network_autopost_type_reduction);
            case SOLD:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_SOLD, R.string.social_network_autopost_type_sold);
            default:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_OPEN_HOUSE, R.string.social_network_autopost_type_open_house);
        }
    }

    public String getActivatedLabel(AutoPostType type) {
        switch (type) {
            case NEW:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_NEW_DESC_ON, R.string.social_network_autopost_type_new_desc_on);
            case PRICE_REDUCTION:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_REDUCTION_DESC_ON, R.string.social_network_autopost_type_reduction_desc_on);
            case SOLD:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_SOLD_DESC_ON, R.string.social_network_autopost_type_sold_desc_on);
            default:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_OPEN_HOUSE_DESC_ON, R.string.social_network_autopost_type_open_house_desc_on);
        }
    }

    public String getDeactivatedLabel(AutoPostType type) {
        switch (type) {
            case NEW:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_NEW_DESC_OFF, R.string.social_network_autopost_type_new_desc_off);
            case PRICE_REDUCTION:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_REDUCTION_DESC_OFF, R.string.social_network_autopost_type_reduction_desc_off);
            case SOLD:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_SOLD_DESC_OFF, R.string.social_network_autopost_type_sold_desc_off);
            default:
                return label(LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_OPEN_HOUSE_DESC_OFF, R.string.social_network_autopost_type_open_house_desc_off);
        }
    }

    private String label(LabelKey labelKey, int localResId) {
        return UIUtil.getLabelOrLocalString(mContext.getResources(), labelKey, localResId);
    }
}
