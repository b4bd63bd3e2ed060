/*
 * Holds one conversation summary read from a remote response map: contact id, conversation name,
 * unread and total note counts, and the last message date. The counts are kept as the raw strings
 * and are converted only in their getters.
 */
package com.alsavia.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsDateTime;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsString;

public class Conversation implements Serializable {

    private static final long serialVersionUID = 201603111L;

    private String contactId;
    private String conversationName;
    private String notesCountUnread; // String because it is possible that it will be received empty (then it is set to '0' by default).
    private String notesCountTotal;
    private Date conversationLastUpdateDate;

    public Conversation(Object response) {
        final Map<String, Object> map = (Map<String, Object>) response;
        this.contactId = getKeyValueAsString(DataKey.CONTACT_ID.getKey(), map);
        this.conversationName = getKeyValueAsString(DataKey.CONTACT_NAME.getKey(), map);
        this.notesCountUnread = getKeyValueAsString(DataKey.UNREAD_NOTES_COUNT.getKey(), map);
        this.notesCountTotal = getKeyValueAsString(DataKey.TOTAL_NOTES_COUNT.getKey(), map);
        this.conversationLastUpdateDate = getKeyValueAsDateTime(DataKey.LAST_MODIFICATION_DATE.getKey(), map);
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * String.valueOf on a null String returns the text "null", so a missing total comes back as
     * "null" rather than null.
     */
    public String getNotesCountTotal() {
        return String.valueOf(notesCountTotal);
    }

    /**
     * A null or empty value counts as 0, so "" gives 0 and "3" gives 3; any other non-numeric text
     * makes parseInt throw NumberFormatException.
     */
    public int getNotesCountUnread() {
        final String tag = TextUtils.isEmpty(this.notesCountUnread) ? "0" : this.notesCountUnread;
        return Integer.parseInt(tag);
    }

    public Date getConversationLastUpdateDate() {
        return conversationLastUpdateDate;
    }

    public enum DataKey {

        CONTACT_ID("contactId"),
        CONTACT_NAME("contactName"),
        UNREAD_NOTES_COUNT("unread"),
        TOTAL_NOTES_COUNT("total"),
        LAST_MODIFICATION_DATE("lastMsgDate");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

}
