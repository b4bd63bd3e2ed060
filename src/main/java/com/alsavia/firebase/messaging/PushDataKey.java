package com.alsavia.firebase.messaging;

/** Contient les clé de la payload d'un PUSH (FireBase) */
public enum PushDataKey {
    NOTIFICATION("notification"),
    NOTIFICATION_TITLE("title"),
    NOTIFICATION_BODY("body"),
    ACTION("action"),
    CONTACT_ID("contact_id");
    String key;

    PushDataKey(String key) {
        this.key = key;
    }

    public String getKey(){
        return key;
    }
}
