/*
 * Decides whether to warn before messaging a contact by comparing the contact's last use of the
 * client app with now, using a 30-day window; a null contact gets no warning.
 */
package com.alsavia.ui.utils;

import com.alsavia.data.Contact;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Contact helpers.
 */
public class ContactsUtil {

    /** After this many days without use of the client app, a message may not be read. */
    private static final long PUBLIC_APP_INACTIVE_DAYS = 30;

    /**
     * True when a message sent to the contact may not be read: the contact has never used the
     * client app, or not for a while.
     */
    public static boolean isSendMessageToContactWarning(Contact contact) {
        if (contact == null) {
            return false;
        }
        Date lastUse = contact.getPublicAppDateLastUse();
        if (lastUse == null) {
            // A contact who never used the client app always gets the warning.
            return true;
        }
        // Strictly more than 30 days: 31 days ago warns, exactly 30 days does not.
        return new Date().getTime() - lastUse.getTime() > TimeUnit.DAYS.toMillis(PUBLIC_APP_INACTIVE_DAYS);
    }
}
