/*
 * Represents one lead record and converts it from the remote map form and to JSON, with id and
 * names held through Profile's accessors. The map constructor reads every field, including dates,
 * message, source and source type. toJSON writes back only the identity, contact and status fields
 * and leaves out empty or absent parts. The copy constructor makes an object with its own
 * rejected-dates list but shares the phone list, the address and the other field objects with the
 * source.
 */
package com.alsavia.data;

import com.quanelor.core.DataUtil;
import com.quanelor.data.address.Address;
import com.quanelor.data.lead.LeadStatus;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.common.mapper.AddressRemoteEntityMapper;
import com.quanelor.remotedatasource.common.mapper.PhoneNumberRemoteEntityMapper;
import com.quanelor.remotedatasource.lead.LeadStatusRemoteEntityMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lead value. Represent a information of lead / contact created from different source such as email, mobile app, ...
 */
public class Lead extends Profile implements Serializable {
    private static final long serialVersionUID = 201412063L;

    private String mEmail;
    private String mLanguage;
    private List<PhoneNumber> mPhones;
    private Address mAddress;
    private LeadStatus mStatus;
    private Date mCreatedDate;
    private Date mAcceptedDate;
    private String mContactId;
    /**
     * Stays null when the remote map has no dates section; otherwise it is a list, possibly empty.
     */
    private List<Date> mRejectedDates;
    private String mMessage;
    private String mSource;
    private SourceType mSourceType;

    /**
     * Leaves every field null, including phones, address and rejected dates, unlike the map
     * constructor.
     */
    public Lead() {
        // empty constructor
    }

    /**
     * Expects a Map; the cast fails for any other non-null object.
     */
    public Lead(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;

        setId(RemoteServiceUtil.getKeyValueAsString(DataKey.ID.getKey(), map));
        setFirstName(RemoteServiceUtil.getKeyValueAsString(DataKey.FIRST_NAME.getKey(), map));
        setLastName(RemoteServiceUtil.getKeyValueAsString(DataKey.LAST_NAME.getKey(), map));

        mEmail = RemoteServiceUtil.getKeyValueAsString(DataKey.EMAIL.getKey(), map);
        mLanguage = RemoteServiceUtil.getKeyValueAsString(DataKey.LANGUAGE.getKey(), map);

        // Only the first element of the address list is used; when DataUtil.isEmpty reports the
        // list empty, or that element is not a map, a blank Address is used, so this constructor
        // never leaves mAddress null.
        List<?> list = RemoteServiceUtil.getKeyValueAsList(DataKey.ADDRESS.getKey(), map);
        if (DataUtil.isEmpty(list) || !(list.get(0) instanceof Map)) {
            mAddress = new Address();
        } else {
            Object addressJSON = list.get(0);
            mAddress = new AddressRemoteEntityMapper().toAddress((Map<String, Object>) addressJSON);
        }

        list = RemoteServiceUtil.getKeyValueAsList(DataKey.PHONES.getKey(), map);
        mPhones = new ArrayList<>();
        // Each element is cast to a map, so a list holding anything else fails with
        // ClassCastException; a null list leaves the phone list empty rather than null.
        if (list != null) {
            PhoneNumberRemoteEntityMapper phoneNumberRemoteEntityMapper = new PhoneNumberRemoteEntityMapper();
            for (Object phoneJSON : list) {
                mPhones.add(phoneNumberRemoteEntityMapper.toEntity((Map<String, Object>) phoneJSON));
            }
        }

        Map<String, Object> datesMap = RemoteServiceUtil.getKeyValueAsMap(DataKey.DATES.getKey(), map);
        // Without a dates section, both dates and the rejected list stay null.
        if (datesMap != null) {
            mCreatedDate = RemoteServiceUtil.getKeyValueAsDateTime(DataKey.DATES_CREATED.getKey(), datesMap);
            mAcceptedDate = RemoteServiceUtil.getKeyValueAsDateTime(DataKey.DATES_ACCEPTED.getKey(), datesMap);

            mRejectedDates = new ArrayList<>();
            list = RemoteServiceUtil.getKeyValueAsList(DataKey.DATES_REJECTED.getKey(), datesMap);
            if (!DataUtil.isEmpty(list)) {
                for (Object obj : list) {
                    // Each element is turned into text with toString before parsing, so a null
                    // element fails here.
                    mRejectedDates.add(RemoteServiceUtil.parseDateTime(obj.toString()));
                }
            }
        }

        // Status arrives as a string key and is turned into a LeadStatus by the mapper; toJSON
        // writes it back through getKey.
        mStatus = new LeadStatusRemoteEntityMapper().toEntity(
                RemoteServiceUtil.getKeyValueAsString(DataKey.STATUS.getKey(), map, ""));
        mContactId = RemoteServiceUtil.getKeyValueAsString(DataKey.CONTACT_ID.getKey(), map);

        mMessage = RemoteServiceUtil.getKeyValueAsString(DataKey.MESSAGE.getKey(), map);
        mSource = RemoteServiceUtil.getKeyValueAsString(DataKey.SOURCE.getKey(), map);
        // Source type arrives as an integer id; an id with no constant, such as 9, maps to
        // UNDEFINED.
        mSourceType = SourceType.fromId(RemoteServiceUtil.getKeyValueAsInt(DataKey.SOURCE_TYPE.getKey(), map));
    }

    /**
     * Create a new instance by copying the given instance.
     */
    public Lead(Lead copy) {
        super();
        setId(copy.getId());
        setFirstName(copy.getFirstName());
        setLastName(copy.getLastName());

        mEmail = copy.getEmail();
        mLanguage = copy.getLanguage();
        // The phone list and the address are assigned by reference, so changes made to them
        // through either lead show in both.
        mPhones = copy.getPhones();
        mAddress = copy.getAddress();
        mStatus = copy.getStatus();
        mCreatedDate = copy.getCreatedDate();
        mAcceptedDate = copy.getAcceptedDate();
        mContactId = copy.getContactId();
        // Unlike phones, rejected dates get a new list, so adding or removing dates on the copy
        // leaves the source alone; the Date objects themselves are shared.
        mRejectedDates = new ArrayList<>();
        if (copy.getRejectedDates() != null) {
            mRejectedDates.addAll(copy.getRejectedDates());
        }
        mMessage = copy.getMessage();
        mSource = copy.getSource();
        mSourceType = copy.getSourceType();
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public List<PhoneNumber> getPhones() {
        return mPhones;
    }

    public void setPhones(List<PhoneNumber> phones) {
        mPhones = phones;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address addresses) {
        mAddress = addresses;
    }

    public String getContactId() {
        return mContactId;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public LeadStatus getStatus() {
        return mStatus;
    }

    public void setStatus(LeadStatus status) {
        mStatus = status;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }

    public Date getAcceptedDate() {
        return mAcceptedDate;
    }

    public List<Date> getRejectedDates() {
        return mRejectedDates;
    }

    /**
     * Get the message sent with lead.
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * Set the message sent with lead.
     */
    public void setMessage(String message) {
        mMessage = message;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    /**
     * Get source type. Source type identify the application which was used to create the lead.
     */
    public SourceType getSourceType() {
        return mSourceType;
    }

    /**
     * includeId decides whether the lead's id is written, and it is also passed to the phone
     * mapper for each phone.
     */
    public JSONObject toJSON(boolean includeId) throws JSONException {
        JSONObject json = new JSONObject();

        if (includeId) {
            json.put(DataKey.ID.getKey(), getId());
        }
        json.put(DataKey.FIRST_NAME.getKey(), getFirstName());
        json.put(DataKey.LAST_NAME.getKey(), getLastName());

        // With org.json, putting a null value removes the key, so a null email, language or
        // contact id is simply left out.
        json.put(DataKey.EMAIL.getKey(), mEmail);
        json.put(DataKey.LANGUAGE.getKey(), mLanguage);

        // The phones key is left out entirely when there are no phones, rather than sent as an
        // empty array.
        if (!DataUtil.isEmpty(mPhones)) {
            JSONArray phones = new JSONArray();
            for (PhoneNumber phoneNumber : mPhones) {
                phones.put(new PhoneNumberRemoteEntityMapper().toJson(phoneNumber, includeId));
            }
            json.put(DataKey.PHONES.getKey(), phones);
        }

        if (mAddress != null) {
            JSONObject addressJson = new AddressRemoteEntityMapper().toJson(mAddress);
            // An address whose mapped JSON has no fields is left out.
            if (addressJson.length() > 0) {
                json.put(DataKey.ADDRESS.getKey(), addressJson);
            }
        }

        if (mStatus != null) {
            json.put(DataKey.STATUS.getKey(), mStatus.getKey());
        }
        json.put(DataKey.CONTACT_ID.getKey(), mContactId);

        return json;
    }

    @Override
    public String toString() {
        return getFullName();
    }

    /**
     * ID for data provider (server side).
     */
    public enum DataKey {

        ID("id"),
        CONTACT_ID("contactId"),
        FIRST_NAME("fn"),
        LAST_NAME("ln"),
        EMAIL("em"),
        LANGUAGE("loc"),
        PHONES("phones"),
        ADDRESS("address"),
        /**
         * DATES names the nested map; the three keys below it are read inside that map, not on the
         * lead itself.
         */
        DATES("dates"),
        DATES_CREATED("created"),
        DATES_ACCEPTED("accepted"),
        DATES_REJECTED("rejected"),
        STATUS("status"),
        MESSAGE("msg"),
        SOURCE("src"),
        SOURCE_TYPE("srcType");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * The source of a lead.
     */
    public enum SourceType {
        /**
         * Ids 0 to 7 are the known sources; UNDEFINED, with -1, is what fromId returns for any
         * other id.
         */
        CONFIG_DEFAULT(0),
        CUSTOM(1),
        CENTRIS_WEBSITE(2),
        MATCH_EMAIL(3),
        INFO_REQUEST_FROM_EMAIL(4),
        MARKET_REPORT(5),
        FACEBOOK(6),
        MOBILE_APPLICATION(7),
        UNDEFINED(-1);

        private final int sourceTypeId;

        SourceType(int sourceTypeId) {
            this.sourceTypeId = sourceTypeId;
        }

        /**
         * Get key of source type.
         */
        public int getKey() {
            return sourceTypeId;
        }

        /**
         * @param sourceTypeId id of source type.
         */
        public static SourceType fromId(int sourceTypeId) {
            for (SourceType refValue : values()) {
                if (refValue.sourceTypeId == sourceTypeId) {
                    return refValue;
                }
            }

            return UNDEFINED;
        }
    }
}
