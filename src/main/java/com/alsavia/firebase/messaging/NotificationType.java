package com.alsavia.firebase.messaging;

public enum NotificationType {

    /**
     * The second value is the id handed to sendNotification, so pushes of the same type reuse one
     * id.
     */
    NEW_MESSAGE("NEW_MESSAGE", 1),
    //Envoyé aux CLIENT
    NEW_SUGGESTED("NEW_SUGGESTED", 2),
    //Envoyé aux AGENT
    NEW_LEADS("NEW_LEADS", 4),
    LEAD_TO_CONTACT("LEAD_TO_CONTACT", 5),

    NEW_BROKER_FAVORITES("NEW_BROKER_FAVORITES", 6),
    NEW_BROKER_POSSIBILITIES("NEW_BROKER_POSSIBILITIES", 7),
    NEW_BROKER_DISCARDED("NEW_BROKER_DISCARDED", 8),

    NEW_CLIENT_FAVORITES("NEW_CLIENT_FAVORITES", 9),
    NEW_CLIENT_POSSIBILITIES("NEW_CLIENT_POSSIBILITIES", 10),
    NEW_CLIENT_DISCARDED("NEW_CLIENT_DISCARDED", 11),

    /**
     * Empty key and id 0; fromKey returns this for any unknown key, including null.
     */
    UNDEFINED("", 0);

    String key;
    int notificationId;

    NotificationType(String key, int notificationId) {
        this.key = key;
        this.notificationId = notificationId;
    }

    public String getKey() {
        return key;
    }

    int getNotificationId() {
        return notificationId;
    }

    /**
     * Retourne le NotificationType associé à la clé envoyé en paramètre, ou UNDEFINED si aucun ne correspond.
     *
     * @param key String
     * @return NotificationType
     */
    public static NotificationType fromKey(String key) {
        for (NotificationType notificationType : values()) {
            // Compares with the constant's key as receiver, so a null key just matches nothing and
            // falls through to UNDEFINED.
            if (notificationType.getKey().equals(key)) {
                return notificationType;
            }
        }
        return UNDEFINED;
    }
}
