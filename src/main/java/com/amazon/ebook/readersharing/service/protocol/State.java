/*
 * Holds one reader share as a record that converts to and from JSON: the book's identifiers and
 * type, the quoted text and note, the device and user who shared it, the target social networks, a
 * timestamp, a reftag and a deletion flag. The metadata constructor builds a new record by copying
 * fields from ShareMetadata and asking framework services for device and account details. fromJson
 * rebuilds a record from a parsed JSON object using the same key constants that toJsonObject
 * writes. The share, device and user parts are handled by their own types, and equals and hashCode
 * cover every field.
 */
package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.Lab126Utils;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.simple.JSONObject;

public class State implements JSONAwareExt {
    /**
     * Used to join and split the social network names, which travel as one comma-separated string
     * rather than as a JSON array.
     */
    private static final char SOCIAL_NETWORK_SEPARATOR = ',';

    private static final Log LOG = Log.getLogger(State.class.getSimpleName());
    /**
     * Log template for a missing framework service; the constructor fills serviceName with the
     * service it failed to get.
     */
    private static final LogMessage SERVICE_NOT_LOADED_MESSAGE = new LogMessage(
            "ServiceNotLoaded", new String[] { "serviceName" });

    public static final String SHARE_BACKLINK_ID_KEY = "share_backlink_id";
    private String shareBacklinkId;

    public static final String ASIN = "asin";
    private String asin;

    public static final String ACR_KEY = "acr";
    private String acr;

    public static final String BOOK_TYPE_KEY = "book_type";
    private BookType bookType;

    public static final String SHARE_DATA_KEY = "share_data";
    private ShareData shareData;

    public static final String DEVICE_DATA_KEY = "device_data";
    private DeviceData deviceData;

    public static final String USER_DATA_KEY = "user_data";
    private UserData userData;

    public static final String SOCIAL_NETWORKS_KEY = "social_networks";
    /**
     * Holds SocialSharingAppEnum values; toJsonObject casts each element to that type when
     * writing.
     */
    private Set socialNetworks;

    public static final String TIMESTAMP_KEY = "timestamp";
    /**
     * Stays 0 when the record is built from metadata, and fromJson leaves it unchanged when the
     * JSON has no timestamp.
     */
    private long timestamp;

    public static final String REFTAG = "reftag";
    private String refTag;

    public static final String IS_DELETED_KEY = "is_deleted";
    /**
     * Kept as text, not a boolean: the metadata constructor stores "false", and fromJson copies
     * whatever string the JSON holds.
     */
    private String isDeleted;

    /**
     * Leaves every reference field null and the timestamp 0, for fromJson to fill.
     */
    public State() {
        // No op
    }

    /**
     * Builds the record for a new share. If SystemServices or AmazonRegistrationService is not
     * loaded, it logs the error and throws RuntimeException, so no partly filled record is
     * returned. The timestamp is not set here.
     */
    public State(ShareMetadata metadata) {
        this.shareBacklinkId = metadata.getId();
        this.acr = metadata.getACR();
        this.asin = metadata.getASIN();
        // The book type depends on both the content type code and whether the item is a sample.
        this.bookType = BookType.fromTypeCode(metadata.getContentType(), metadata.isSample());
        this.isDeleted = String.valueOf(false);
        this.refTag = metadata.getRefTag();

        DeviceData dd = new DeviceData();
        SystemServices systemServices = Framework.getService(SystemServices.class);
        if (systemServices == null) {
            LOG.logError(SERVICE_NOT_LOADED_MESSAGE, new String[] {"SystemServices"}, "couldNotGetSystemServices");
            throw new RuntimeException("SystemServices not loaded, unable to get SystemService");
        }

        Lab126Utils lab126Utils = systemServices.getLab126Utils();
        dd.setDeviceType(lab126Utils.getDeviceType());
        // The software version is stored as its decimal string form.
        dd.setSoftwareVersion(String.valueOf(lab126Utils.getSoftwareVersion()));
        this.deviceData = dd;

        ShareData sd = new ShareData();
        // The share type is set here; populateShareData then adds only the quote and the note.
        sd.setShareType(ShareType.fromShareTypeEnum(metadata.getShareType()));
        populateShareData(metadata, sd);
        this.shareData = sd;
        this.socialNetworks = metadata.getSocialNetworks();

        UserData ud = new UserData();
        AmazonRegistrationService amazonRegSvc = Framework.getService(AmazonRegistrationService.class);
        if (amazonRegSvc == null) {
            LOG.logError(SERVICE_NOT_LOADED_MESSAGE, new String[] {"AmazonRegistrationService"}, "couldNotGetAmazonRegistrationService");
            throw new RuntimeException("AmazonRegistrationService not loaded, unable to get AmazonRegistrationService");
        }

        ud.setCid(amazonRegSvc.getAccount().getCustomerId());
        // The marketplace comes from a named property of the Marketplace service.
        ud.setMarketplace(Framework.getService(Marketplace.class).getProperty("marketplace.obfuscated.id"));
        this.userData = ud;
    }

    public String getShareBacklinkId() {
        return shareBacklinkId;
    }

    public void setShareBacklinkId(String shareBacklinkId) {
        this.shareBacklinkId = shareBacklinkId;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public String getAcr() {
        return acr;
    }

    public void setAcr(String acr) {
        this.acr = acr;
    }

    public BookType getBookType() {
        return bookType;
    }

    public void setBookType(BookType bookType) {
        this.bookType = bookType;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public DeviceData getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(DeviceData deviceData) {
        this.deviceData = deviceData;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Set getSocialNetworks() {
        return socialNetworks;
    }

    public void setSocialNetworks(Set socialNetworks) {
        this.socialNetworks = socialNetworks;
    }

    public String getRefTag() {
        return refTag;
    }

    public void setRefTag(String refTag) {
        this.refTag = refTag;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Fills the quote data only when the metadata has shared text, and the note only when it has a
     * shared note; a part that is missing leaves that field of data unset. Both texts are tagged
     * with the metadata's language, and the quote also keeps the locations of its start and end
     * positions.
     */
    private static void populateShareData(ShareMetadata metadata, ShareData data) {
        SharedText sharedText = metadata.getSharedText();
        if (sharedText != null) {
            QuoteData qd = new QuoteData();
            qd.setQuote(new GlobalizedString(sharedText.getText(), metadata.getLanguage()));
            qd.setStartLocation(sharedText.getStartPosition().getLocation());
            qd.setEndLocation(sharedText.getEndPosition().getLocation());
            data.setQuoteData(qd);
        }

        SharedNote sharedNote = metadata.getSharedNote();
        if (sharedNote != null) {
            data.setNote(new GlobalizedString(sharedNote.getText(), metadata.getLanguage()));
        }
    }

    /**
     * Overwrites every field except timestamp, which changes only when the JSON carries one. The
     * string and object keys are read with getString and getJSONObject, while timestamp and reftag
     * are read as optional values. Share, device and user data are rebuilt into new instances
     * rather than filled in place.
     */
    @Override
    public void fromJson(JSONObject json) throws SharingProtocolException {
        shareBacklinkId = JSONUtils.getString(json, SHARE_BACKLINK_ID_KEY);
        asin = JSONUtils.getString(json, ASIN);
        acr = JSONUtils.getString(json, ACR_KEY);
        bookType = BookType.valueOfName(JSONUtils.getString(json, BOOK_TYPE_KEY));

        shareData = new ShareData();
        shareData.fromJson(JSONUtils.getJSONObject(json, SHARE_DATA_KEY));

        deviceData = new DeviceData();
        deviceData.fromJson(JSONUtils.getJSONObject(json, DEVICE_DATA_KEY));

        userData = new UserData();
        userData.fromJson(JSONUtils.getJSONObject(json, USER_DATA_KEY));

        String socialSharingAppsText = JSONUtils.getString(json, SOCIAL_NETWORKS_KEY);
        // Splits the social network string on commas, and each piece must name a known app. For
        // "X,Y", both X and Y are looked up, and a single unknown name stops parsing with
        // ParseErrorException.
        Iterator itr = java.util.Arrays.asList(StringUtil.split(socialSharingAppsText, SOCIAL_NETWORK_SEPARATOR)).iterator();
        // A new set, so a name repeated in the text ends up as one entry.
        socialNetworks = new HashSet();
        while (itr.hasNext()) {
            String social = (String)itr.next();
            SocialSharingAppEnum sharingApp = SocialSharingAppEnum.fromName(social);
            if (sharingApp == null) {
                throw new ParseErrorException("Invalid social network");
            }
            socialNetworks.add(sharingApp);
        }

        // Asks for a Long, the type json-simple uses for whole numbers.
        Long timestampLong = (Long) JSONUtils.getOptionalTypedValue(json, TIMESTAMP_KEY, new Long(0).getClass());
        if (timestampLong != null) {
            timestamp = timestampLong.longValue();
        }
        refTag = (String) JSONUtils.getOptionalTypedValue(json, REFTAG,  String.class);
        isDeleted = JSONUtils.getString(json, IS_DELETED_KEY);
    }

    public String toJSONString() {
        return toJsonObject().toJSONString();
    }

    /**
     * Writes the same keys that fromJson reads. Share, device and user data are put in as objects,
     * so their JSON text is produced when the outer object is written. bookType is written in its
     * toString form and read back with valueOfName.
     */
    @SuppressWarnings( "unchecked" )
    protected JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        json.put(SHARE_BACKLINK_ID_KEY, shareBacklinkId);
        json.put(ASIN, asin);
        json.put(ACR_KEY, acr);
        json.put(BOOK_TYPE_KEY, bookType.toString());
        json.put(SHARE_DATA_KEY, shareData);
        json.put(DEVICE_DATA_KEY, deviceData);
        json.put(USER_DATA_KEY, userData);

        // Joins app names with a comma between each pair and none at the end. A set holding apps X
        // and Y gives "X,Y", in the set's iteration order; an empty set gives an empty string.
        StringBuffer socialNetworksBuffer = new StringBuffer();
        Iterator itr = socialNetworks.iterator();
        while (itr.hasNext()) {
            socialNetworksBuffer.append(((SocialSharingAppEnum)itr.next()).name());
            if (itr.hasNext()) {
                socialNetworksBuffer.append(SOCIAL_NETWORK_SEPARATOR);
            }
        }

        json.put(SOCIAL_NETWORKS_KEY, socialNetworksBuffer.toString());
        // Boxed as a Long so that it is written as a JSON number.
        json.put(TIMESTAMP_KEY, new Long(timestamp));
        json.put(REFTAG, refTag);
        json.put(IS_DELETED_KEY, isDeleted);

        return json;
    }

    /**
     * Compares timestamp first, then every other field with null-safe equality, so two nulls count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        State state = (State) o;

        if (timestamp != state.timestamp) return false;
        if (shareBacklinkId != null ? !shareBacklinkId.equals(state.shareBacklinkId) : state.shareBacklinkId != null) return false;
        if (asin != null ? !asin.equals(state.asin) : state.asin != null) return false;
        if (acr != null ? !acr.equals(state.acr) : state.acr != null) return false;
        if (bookType != null ? !bookType.equals(state.bookType) : state.bookType != null) return false;
        if (shareData != null ? !shareData.equals(state.shareData) : state.shareData != null) return false;
        if (deviceData != null ? !deviceData.equals(state.deviceData) : state.deviceData != null) return false;
        if (userData != null ? !userData.equals(state.userData) : state.userData != null) return false;
        if (socialNetworks != null ? !socialNetworks.equals(state.socialNetworks) : state.socialNetworks != null) return false;
        if (refTag != null ? !refTag.equals(state.refTag) : state.refTag != null) return false;
        return !(isDeleted != null ? !isDeleted.equals(state.isDeleted) : state.isDeleted != null);
    }

    @Override
    public int hashCode() {
        int result = shareBacklinkId != null ? shareBacklinkId.hashCode() : 0;
        result = 31 * result + (asin != null ? asin.hashCode() : 0);
        result = 31 * result + (acr != null ? acr.hashCode() : 0);
        result = 31 * result + (bookType != null ? bookType.hashCode() : 0);
        result = 31 * result + (shareData != null ? shareData.hashCode() : 0);
        result = 31 * result + (deviceData != null ? deviceData.hashCode() : 0);
        result = 31 * result + (userData != null ? userData.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its two halves. A timestamp of 2^32 +
        // 1 has high half 1 and low half 1, so it adds 0; a timestamp of 2^32 adds 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (socialNetworks != null ? socialNetworks.hashCode() : 0);
        result = 31 * result + (refTag != null ? refTag.hashCode() : 0);
        result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
        return result;
    }

    /**
     * Returns the JSON text, so logs show the whole record.
     */
    @Override
    public String toString() {
        return toJSONString();
    }
}
