/*
 * Models a contact record that is built from a remote response map and written back out as JSON.
 * The map constructor reads the id and name fields through the inherited setters, then the
 * contact's own text fields, the keyword and read-only-field lists, phones, addresses, important
 * dates and a nested public-app block. toJSON emits a narrower set that leaves out keywords,
 * follow-up type, read-only fields, public-app data and the unread count. Lookups by phone type,
 * filtering of non-empty addresses and read-only checks all work over the lists as stored, and a
 * null list is treated as having no entries.
 */
package com.alsavia.data;

import com.quanelor.core.DataUtil;
import com.quanelor.data.address.Address;
import com.quanelor.data.importantdate.ImportantDate;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.remotedatasource.common.mapper.AddressRemoteEntityMapper;
import com.quanelor.remotedatasource.common.mapper.PhoneNumberRemoteEntityMapper;
import com.quanelor.remotedatasource.contact.ImportantDateMapper;
import com.alsavia.ui.utils.ServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsDateTime;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsInt;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsMap;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsPhonesList;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsString;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsStringsList;
import static com.quanelor.remotedatasource.common.RemoteServiceUtil.toArray;

public class Contact extends Profile implements Serializable {
    private static final long serialVersionUID = 201810311L;

    private String mAgentId;
    private String mLanguage;
    private String mProfessionalTitle;
    private String mCompany;
    private String mGender;
    private String mFollowUpType;
    private List<String> mKeywords;
    private String mFirstEmail;
    private List<PhoneNumber> mPhones;
    private List<ImportantDate> mImportantDates;
    private List<Address> mAddresses;
    private List<String> mReadOnlyFields;
    private Date mPublicAppDateLastUse;
    private String mPublicAppUrl;
    /**
     * Zero by default; the response constructor overwrites it with the map's unread value.
     */
    private int mUnreadCount = 0;
    private PublicAppStatus mPublicAppStatus;

    public Contact() {
    }

    /**
     * A response that is not a Map throws ClassCastException on this cast; the key and value types
     * inside the map are not checked.
     */
    public Contact(Object response) {
        final Map<String, Object> map = (Map<String, Object>) response;
        setAgentId(getKeyValueAsString(Contact.DataKey.AGENT_ID.getKey(), map));
        setId(getKeyValueAsString(Contact.DataKey.ID.getKey(), map));
        setFirstName(getKeyValueAsString(Contact.DataKey.FIRST_NAME.getKey(), map));
        setLastName(getKeyValueAsString(Contact.DataKey.LAST_NAME.getKey(), map));
        setLanguage(getKeyValueAsString(Contact.DataKey.LANGUAGE.getKey(), map));
        setProfessionalTitle(getKeyValueAsString(Contact.DataKey.PROFESSIONAL_TITLE.getKey(), map));
        setCompany(getKeyValueAsString(Contact.DataKey.COMPANY.getKey(), map));
        setGender(getKeyValueAsString(Contact.DataKey.GENDER.getKey(), map));
        // Follow-up type and keywords are assigned directly because they have no setters.
        mFollowUpType = getKeyValueAsString(Contact.DataKey.FOLLOW_UP_TYPE.getKey(), map);

        mKeywords = getKeyValueAsStringsList(DataKey.KEYWORDS.getKey(), map);

        setFirstEmail(getKeyValueAsString(Contact.DataKey.FIRST_EMAIL.getKey(), map));

        setPhones(getKeyValueAsPhonesList(Contact.DataKey.PHONES.getKey(), map));

        setAddresses(ServiceUtil.getKeyValueAsAddressesList(Contact.DataKey.ADDRESSES.getKey(), map));

        // Each raw element of the dates array goes through its own ImportantDateMapper, and the
        // result list keeps the response order.
        final List<Object> dates = toArray(map.get(DataKey.IMPORTANT_DATES.getKey()));
        final List<ImportantDate> importantDates = new ArrayList<>();
        for (final Object date : dates) {
            importantDates.add(new ImportantDateMapper().fromJSON(date));
        }
        setImportantDates(importantDates);

        mReadOnlyFields = getKeyValueAsStringsList(Contact.DataKey.READ_ONLY_FIELDS.getKey(), map);

        // Status, last-access date and URL are read from this nested map rather than the top
        // level, and they stay null when the block is absent.
        final Map<String, Object> publicAppMap = getKeyValueAsMap(Contact.DataKey.PUBLIC_APP.getKey(), map);
        if (publicAppMap != null) {
            mPublicAppDateLastUse = getKeyValueAsDateTime(Contact.DataKey.PUBLIC_APP_DATE_LAST_ACCESS.getKey(), publicAppMap);
            mPublicAppUrl = getKeyValueAsString(Contact.DataKey.PUBLIC_APP_URL.getKey(), publicAppMap);
            // fromId yields null for an id outside -1 to 5, so the status can be null even when
            // the block exists.
            mPublicAppStatus = PublicAppStatus.fromId(getKeyValueAsInt(Contact.DataKey.PUBLIC_APP_STATUT.getKey(), publicAppMap));
        }

        mUnreadCount = getKeyValueAsInt(Contact.DataKey.UNREAD_COUNT.getKey(), map);
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getProfessionalTitle() {
        return mProfessionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        mProfessionalTitle = professionalTitle;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getAgentId() {
        return mAgentId;
    }

    public void setAgentId(String agentId) {
        mAgentId = agentId;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getFollowUpType() {
        return mFollowUpType;
    }

    public List<ImportantDate> getImportantDates() {
        return mImportantDates;
    }

    public void setImportantDates(List<ImportantDate> importantDates) {
        mImportantDates = importantDates;
    }

    public List<String> getKeywords() {
        return mKeywords;
    }

    public String getFirstEmail() {
        return mFirstEmail;
    }

    public void setFirstEmail(String firstEmail) {
        mFirstEmail = firstEmail;
    }

    /**
     * Builds a new list on each call and skips entries whose isEmpty is true; a null address list
     * gives an empty result, and changing the result does not change the contact.
     */
    public List<Address> getNonEmptyAddresses() {
        final List<Address> addresses = new ArrayList<>();
        if (mAddresses != null) {
            for (final Address address : mAddresses) {
                if (!address.isEmpty()) {
                    addresses.add(address);
                }
            }
        }

        return addresses;
    }

    public List<Address> getAddresses() {
        return mAddresses;
    }

    public void setAddresses(List<Address> addresses) {
        mAddresses = addresses;
    }

    /**
     * Returns the first match in stored phone order, or null when no phone matches or the phone
     * list is null.
     */
    public PhoneNumber getFirstPhoneByType(PhoneType phoneType) {
        final List<PhoneNumber> phones = getPhonesByType(phoneType);
        if (phones.size() > 0) {
            return phones.get(0);
        } else {
            return null;
        }
    }

    /**
     * Calls equals on each phone's own type, so every stored phone needs a non-null type.
     */
    private List<PhoneNumber> getPhonesByType(PhoneType phoneType) {
        final List<PhoneNumber> phones = new ArrayList<PhoneNumber>();
        if (mPhones != null) {
            for (PhoneNumber phone : mPhones) {
                if (phone.getPhoneType().equals(phoneType)) {
                    phones.add(phone);
                }
            }
        }
        return phones;
    }

    public List<PhoneNumber> getPhones() {
        return mPhones;
    }

    public void setPhones(List<PhoneNumber> phones) {
        mPhones = phones;
    }

    /**
     * Returns false when the read-only list is null or empty per DataUtil.isEmpty; otherwise it
     * checks for the exact field name.
     */
    public boolean isReadOnlyField(String fieldName) {
        boolean retVal = false;
        if (!DataUtil.isEmpty(mReadOnlyFields)) {
            retVal = mReadOnlyFields.contains(fieldName);
        }

        return retVal;
    }

    public Date getPublicAppDateLastUse() {
        return mPublicAppDateLastUse;
    }

    public String getPublicAppUrl() {
        return mPublicAppUrl;
    }

    public PublicAppStatus getPublicAppStatus() {
        return mPublicAppStatus;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    /**
     * The agent id and text fields pass through getValueOrEmpty. The id is always written under
     * remoteId, and when includingId is true it is also written under id, so it appears twice.
     */
    public JSONObject toJSON(boolean includingId) throws JSONException {
        final JSONObject innerContent = new JSONObject();

        innerContent.put(DataKey.AGENT_ID.getKey(), DataUtil.getValueOrEmpty(mAgentId));
        innerContent.put(DataKey.REMOTE_ID.getKey(), getId());
        if (includingId) {
            innerContent.put(DataKey.ID.getKey(), getId());
        }
        innerContent.put(DataKey.LAST_NAME.getKey(), DataUtil.getValueOrEmpty(getLastName()));
        innerContent.put(DataKey.FIRST_NAME.getKey(), DataUtil.getValueOrEmpty(getFirstName()));
        innerContent.put(DataKey.LANGUAGE.getKey(), DataUtil.getValueOrEmpty(mLanguage));
        innerContent.put(DataKey.GENDER.getKey(), DataUtil.getValueOrEmpty(mGender));
        innerContent.put(DataKey.COMPANY.getKey(), DataUtil.getValueOrEmpty(mCompany));
        innerContent.put(DataKey.PROFESSIONAL_TITLE.getKey(), DataUtil.getValueOrEmpty(mProfessionalTitle));

        innerContent.put(DataKey.FIRST_EMAIL.getKey(), DataUtil.getValueOrEmpty(mFirstEmail));

        // An empty or null phone list is written as an empty string, not an empty array; addresses
        // follow the same rule below.
        if (!DataUtil.isEmpty(mPhones)) {
            final JSONArray jsonPhones = new JSONArray();
            PhoneNumberRemoteEntityMapper phoneNumberMapper = new PhoneNumberRemoteEntityMapper();

            for (PhoneNumber phone : mPhones) {
                // includingId is passed on so that each phone's JSON follows the same id choice as
                // the contact.
                jsonPhones.put(phoneNumberMapper.toJson(phone, includingId));
            }
            innerContent.put(DataKey.PHONES.getKey(), jsonPhones);
        } else {
            innerContent.put(DataKey.PHONES.getKey(), "");
        }

        if (!DataUtil.isEmpty(mAddresses)) {
            final JSONArray jsonAddresses = new JSONArray();
            for (final Address address : mAddresses) {
                jsonAddresses.put(new AddressRemoteEntityMapper().toJson(address));
            }
            innerContent.put(DataKey.ADDRESSES.getKey(), jsonAddresses);
        } else {
            innerContent.put(DataKey.ADDRESSES.getKey(), "");
        }

        // Unlike phones and addresses, no key is written at all when there are no dates.
        if (!DataUtil.isEmpty(mImportantDates)) {
            final JSONArray jsonDates = new JSONArray();
            for (final ImportantDate importantDate : mImportantDates) {
                jsonDates.put(new ImportantDateMapper().toJSON(importantDate));
            }
            innerContent.put(DataKey.IMPORTANT_DATES.getKey(), jsonDates);
        }

        return innerContent;
    }

    /**
     * Keys shared by the response constructor and toJSON; the status, dateLastAccess and url
     * entries are looked up inside the publicApp block, not at the top level.
     */
    public enum DataKey {

        AGENT_ID("aId"),
        REMOTE_ID("remoteId"),
        ID("id"),
        LAST_NAME("ln"),
        FIRST_NAME("fn"),
        LANGUAGE("loc"),
        PROFESSIONAL_TITLE("jt"),
        COMPANY("co"),
        GENDER("g"),
        FOLLOW_UP_TYPE("fut"),
        IMPORTANT_DATES("dates"),
        KEYWORDS("kw"),
        FIRST_EMAIL("em"),
        PHONES("phones"),
        ADDRESSES("addresses"),
        READ_ONLY_FIELDS("rOnlyFields"),
        PUBLIC_APP("publicApp"),
        PUBLIC_APP_STATUT("status"),
        PUBLIC_APP_DATE_LAST_ACCESS("dateLastAccess"),
        PUBLIC_APP_CODE("code"),
        PUBLIC_APP_URL("url"),
        UNREAD_COUNT("unread");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Link states of the public app, each matched to the numeric id the service sends.
     */
    public enum PublicAppStatus {
        NOT_LINKED(-1),
        CODE_SENT(0),
        ACTIVATED_CODE(1),
        CODE_DEACTIVATED_BY_CLIENT(2),
        CODE_DEACTIVATED_BY_AGENT(3),
        CODE_CREATED(4),
        CODE_ACTIVATED_BY_AGENT(5);

        private final int id;

        PublicAppStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }


        /**
         * Scans values() in order: fromId(2) gives CODE_DEACTIVATED_BY_CLIENT and fromId(9) gives
         * null.
         */
        public static PublicAppStatus fromId(int id) {
            for (PublicAppStatus type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }
    }
}
