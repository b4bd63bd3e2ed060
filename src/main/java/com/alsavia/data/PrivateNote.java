/*
 * Holds a private note attached to a contact or a listing, identified by the owner's id plus a
 * Types code. It is filled either from a remote map whose short keys are listed in DataKey or
 * directly from values. Setters let callers edit the text, ids and ownership flag after
 * construction.
 */
package com.alsavia.data;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.io.Serializable;
import java.util.Map;

public class PrivateNote implements Serializable {

    private static final long serialVersionUID = 201805121L;

    public enum Types {
        CONTACT("c"), LISTING("l");

        public final String key;

        Types(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Matches the code exactly and case-sensitively; an unknown or null code returns null, so
         * callers must handle a missing type.
         */
        public static Types fromKey(String key) {
            for (Types v : Types.values()) {
                if (v.getKey().equals(key)) {
                    return v;
                }
            }
            return null;
        }
    }

    public enum DataKey {

        TYPE("t"), NOTES("n"), ID("id"), CREATOR_NAME("cn"), CREATOR_INITIALS("ci"), CREATION_DATE("cd"), MODIFIER_NAME("mn"), MODIFICATION_DATE("md"), TEXT("t"), IS_EDITABLE("ie"), IS_MY_NOTE("im");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private String mId; // contact id or listing id
    private Types mType;
    private String mNoteId; // note id
    private String mNote;
    private String mCreatorInitials;
    /**
     * Kept as the raw string read from the map; no date parsing happens here.
     */
    private String mModificationDateTimeString;
    private boolean mIsMyNote = true; // indicates that note is from current user

    /**
     * Sets owner id and type through the two-argument constructor, then reads the note's own id,
     * text, creator initials and modification date from the map. An argument that is not a Map
     * fails at the cast.
     */
    @SuppressWarnings("unchecked")
    public PrivateNote(Object data, String id, Types type) {
        this(id, type);
        Map<String, Object> privateNoteMap = (Map<String, Object>) data;
        mId = id;
        mType = type;
        mNoteId = RemoteServiceUtil.getKeyValueAsString(DataKey.ID.getKey(), privateNoteMap);
        mNote = RemoteServiceUtil.getKeyValueAsString(DataKey.TEXT.getKey(), privateNoteMap);
        mCreatorInitials = RemoteServiceUtil.getKeyValueAsString(DataKey.CREATOR_INITIALS.getKey(), privateNoteMap);
        mModificationDateTimeString = RemoteServiceUtil.getKeyValueAsString(DataKey.MODIFICATION_DATE.getKey(), privateNoteMap);
        // When the remote map gives no ownership flag, true is the fallback, so the note is
        // treated as the user's own, matching the field default.
        mIsMyNote = RemoteServiceUtil.getKeyValueAsBoolean(DataKey.IS_MY_NOTE.getKey(), privateNoteMap, true);
    }

    public PrivateNote(String id, Types type) {
        mId = id;
        mType = type;
    }

    /**
     * Builds a listing note directly; the type is always LISTING and the creator, date and
     * ownership fields keep their defaults.
     */
    public PrivateNote(String noteId, String note, String id) {
        mNoteId = noteId;
        mNote = note;
        mId = id;
        mType = Types.LISTING;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public Types getType() {
        return mType;
    }

    public void setType(Types type) {
        this.mType = type;
    }

    public String getNoteId() {
        return mNoteId;
    }

    public void setNoteId(String noteId) {
        mNoteId = noteId;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    public String getCreatorInitials() {
        return mCreatorInitials;
    }

    public String getModificationDateTimeString() {
        return mModificationDateTimeString;
    }

    public void setModificationDateTimeString(String modificationDateTimeString) {
        this.mModificationDateTimeString = modificationDateTimeString;
    }

    public void setCreationDateTimeString(String creationDateTimeString) {
    }

    public boolean getIsMyNote() {
        return mIsMyNote;
    }

    public void setIsMyNote(boolean isMyNote) {
        mIsMyNote = isMyNote;
    }

}
