/*
 * Names the sync categories. getKey returns the enum name, and fromKey matches it exactly,
 * returning UNDEFINED for any unknown key.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.syncConfig

enum class SyncConfigKey {
    CONTACTS,
    FAVORITES,
    SAVED_SEARCHES,
    CARTS,
    UNDEFINED;

    internal fun getKey(): String {
        return this.name
    }

    companion object {
        internal fun fromKey(pKey: String): SyncConfigKey {
            for (configKey in values()) {
                if (configKey.getKey() == pKey)
                    return configKey
            }
            return UNDEFINED
        }
    }
}
