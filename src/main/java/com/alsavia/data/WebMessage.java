package com.alsavia.data;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * The Class WebMessage.
 */
public class WebMessage implements Serializable {

    /**
     * The unique id.
     */
    private Long mId;

    /**
     * The content that will be displayed.
     */
    private String mContent;

    /**
     * The date when it was synchronized.
     * Set to the current date time when created from a map.
     */
    private Date mLastSyncDate;

    /**
     * The date when it was viewed.
     * Will be null if never viewed.
     */
    private Date mLastViewedDate;

    /**
     * Flag to not show the WebMessage again.
     */
    private boolean mDoNotShowAgain;

    /**
     * Instantiates a new WebMessage from a map.
     */
    public WebMessage(final Object data) {
        // The data must be a Map; any other type fails here with a ClassCastException. Only the id
        // and the content are read from it.
        final Map<String, Object> wsValues = (Map<String, Object>) data;

        this.mId = RemoteServiceUtil.getKeyValueAsLong(DataKey.ID.getKey(), wsValues);
        this.mContent = RemoteServiceUtil.getKeyValueAsString(DataKey.CONTENT.getKey(), wsValues);
        // The sync date is the moment of construction, not a value from the service. The message
        // starts unviewed with the do-not-show flag off.
        this.mLastSyncDate = new Date();
        this.mLastViewedDate = null;
        this.mDoNotShowAgain = false;
    }

    /**
     * Instantiates a new WebMessage.
     *
     * @param id             the id
     * @param content        the content
     * @param lastSyncDate   the last sync date
     * @param lastViewedDate the last viewed date
     * @param doNotShowAgain the doNotShowAgain flag
     */
    public WebMessage(final Long id, final String content, final Date lastSyncDate, final Date lastViewedDate,
                      final boolean doNotShowAgain) {
        this.mId = id;
        this.mContent = content;
        this.mLastSyncDate = lastSyncDate;
        this.mLastViewedDate = lastViewedDate;
        this.mDoNotShowAgain = doNotShowAgain;
    }

    /**
     * Copies the content and the last sync date of the given WebMessage into this one.
     *
     * @param localWebMessage the WebMessage to copy from
     */
    public void updateLocalWebMessage(final WebMessage localWebMessage) {
        this.mContent = localWebMessage.getContent();
        this.mLastSyncDate = localWebMessage.getLastSyncDate();
    }

    /**
     * Get the WebMessage id.
     *
     * @return WebMessage id
     */
    public Long getId() {
        return this.mId;
    }

    /**
     * Set WebMessage id.
     *
     * @param id the id to set
     */
    public void setId(final Long id) {
        this.mId = id;
    }

    /**
     * Get the WebMessage content.
     *
     * @return the content
     */
    public String getContent() {
        return this.mContent;
    }

    /**
     * sets the WebMessage content.
     *
     * @param content the content
     */
    public void setContent(final String content) {
        this.mContent = content;
    }

    /**
     * Gets the lastSyncDate.
     *
     * @return the lastSyncDate as Date.
     */
    public Date getLastSyncDate() {
        return this.mLastSyncDate;
    }

    /**
     * Gets the lastViewedDate.
     *
     * @return the lastViewedDate as Date.
     */
    public Date getLastViewedDate() {
        return this.mLastViewedDate;
    }

    /**
     * Sets the lastViewedDate.
     *
     * @param lastViewedDate the lastViewedDate as Date.
     */
    public void setLastViewedDate(final Date lastViewedDate) {
        this.mLastViewedDate = lastViewedDate;
    }

    /**
     * Gets the doNotShowAgain.
     *
     * @return the doNotShowAgain as a boolean.
     */
    public boolean getDoNotShowAgain() {
        return this.mDoNotShowAgain;
    }

    /**
     * Sets the doNotShowAgain.
     *
     * @param doNotShowAgain as a boolean
     */
    public void setDoNotShowAgain(final boolean doNotShowAgain) {
        this.mDoNotShowAgain = doNotShowAgain;
    }

    /**
     * The Enum DataKey.
     */
    public enum DataKey {
        /**
         * The web message unique id.
         */
        ID("id"),

        /**
         * The web message content that will be displayed.
         */
        CONTENT("content"),

        /**
         * The date when it was synchronized.
         */
        LAST_SYNC_DATE("last_sync_date"),

        /**
         * The date when it was viewed.
         */
        LAST_VIEWED_DATE("last_viewed_date"),

        /**
         * Flag to not show the WebMessage again.
         */
        DO_NOT_SHOW_AGAIN("dns_again");

        /**
         * The key.
         */
        private final String key;

        /**
         * Instantiates a new DataKey enum.
         *
         * @param key the key
         */
        DataKey(final String key) {
            this.key = key;
        }

        /**
         * Gets the key of the data.
         *
         * @return the key
         */
        public String getKey() {
            return this.key;
        }
    }
}
