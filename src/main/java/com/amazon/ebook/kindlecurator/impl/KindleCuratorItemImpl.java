/*
 * Holds one curator campaign item as a read-only value, filled in once by either constructor or
 * the nested builder and then exposed through getters that return the stored references unchanged.
 * The constructor also keeps a JSON string of the display fields, built part-way through
 * assignment. Requests to open the item's detail page go to the shared store action on the
 * caller's thread. The builder maps recommendation-style inputs onto the main constructor's
 * parameters.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.curator.action.StoreAction;
import com.amazon.ebook.kindlecurator.Imagemanagement.TransportMethod;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.kindlecuratorservice.interfaces.RotationStrategyConfig;
import com.amazon.ebook.util.log.Log;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * Instances are written to disk as a list and read back, so changing the field set or types
 * affects reading files saved earlier under serialVersionUID 1.
 */
public class KindleCuratorItemImpl implements KindleCuratorItem, Serializable {

    private static final long serialVersionUID = 1L;
    private String              id;
    private String              mCampaignId;
    private String              campaignDataType;
    private String              mTitle;
    private String              subtitle;
    private String              buttonText;
    private String              footnote;
    private String              filepath;
    private String              mDescription;
    private String              sourceType;
    private Date                mStartTime;
    private Date                mEndTime;
    private boolean             active;
    /**
     * Holds the toJson() output from construction time; the fields it covers are private and have
     * no setters, so it matches what a later toJson() call returns.
     */
    private String              json;  
    /**
     * Any int is accepted, including 0 or negatives; the items list gives a data type the weight
     * of its first item, so weights 0 and 4 give shares 0.0 and 1.0.
     */
    private int                 mWeight;
    /**
     * Public and non-final, so callers can replace it after construction;
     * getRotationStrategyConfig() returns whatever is set at the time of the call.
     */
    public RotationStrategyConfig rotationStrategyConfig;
    private String adId;
    /**
     * Boxed so it can be null, which toJson() writes as JSON null; the short constructor leaves it
     * null, and so does the builder unless setTextColor is called.
     */
    private Integer unlockTextColor;
    private String mRefTag;
    private String screensaverRect;
    private String activeFilepath;
    private String imageUrl;
    private String clientData;
    /**
     * The caller's list reference is stored as is, so later changes to that list show through
     * getTransportMethods().
     */
    private List<TransportMethod> transportMethods;
    private String asin;
    
    private static final Log LOG = Log.getLogger( "KindleCuratorItemImpl" );

    /**
     * desiredItemsKey is accepted but never stored or used.
     */
    public KindleCuratorItemImpl( String campaignId, String campaignDataType, String title, String subtitle,
                                  String buttonText, String footnote, String filepath, String description,
                                  String sourceType, Date startTime, Date endTime, int weight, String desiredItemsKey,
                                  Integer unlockTextColor, String screensaverRect, String activeFilepath,
                                  String imageUrl, String clientData, List<TransportMethod> transportMethods,
                                  String adId, String asin, RotationStrategyConfig config,
                                  String refTag ) {
        mCampaignId = campaignId;
        this.campaignDataType = campaignDataType;
        mTitle = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.footnote = footnote;
        this.filepath = filepath;
        mDescription = description;
        this.sourceType = sourceType;
        mStartTime = startTime;
        mEndTime = endTime;
        // The weight is stored without any range check, so a negative value is kept as given.
        mWeight = weight;
        this.adId = adId;
        mRefTag = refTag;
        this.unlockTextColor = unlockTextColor;
        this.screensaverRect = screensaverRect;
        this.activeFilepath = activeFilepath;
        // toJson() runs here, after the fields it reads are set, so the cached JSON covers
        // campaign, text, weight, file paths, unlock colour, rect and ad id; imageUrl, clientData,
        // transport methods, asin and refTag are never part of it.
        json = toJson();
        this.imageUrl = imageUrl;
        this.clientData = clientData;
        this.transportMethods = transportMethods;
        // The id is always the ad id, so getId() and getAdId() return the same value.
        this.id = adId;
        // Set after the JSON is built, and never written into it.
        rotationStrategyConfig = config;
        this.asin = asin;
    }

    /**
     * Convenience form that passes null for unlock colour, screensaver rect, active file path,
     * asin and ref tag.
     */
    public KindleCuratorItemImpl( String campaignId, String campaignDataType, String title, String subtitle, String buttonText,
                                  String footnote,
                                  String filepath, String description, String sourceType, Date startTime, Date endTime, int weight,
                                  String desiredItems, String imageUrl, String clientData,
                                  List<TransportMethod> transportMethod, String adId,
                                  RotationStrategyConfig rotationStrategyConfig) {
        // The parameter order differs from the main constructor: image URL, client data and
        // transport methods follow desiredItems here, and the ad id and rotation config come last.
        // Positional calls can't be moved between the two forms.
        this(campaignId, campaignDataType, title, subtitle, buttonText, footnote,
                filepath, description, sourceType, startTime,
                endTime, weight, desiredItems, null, null, null, imageUrl, clientData,
                transportMethod, adId, null, rotationStrategyConfig, null);
    }

    @Override
    public String getId() {
        // Same value as the adId passed in; for builder items, this is the value given to
        // setItemId.
        return id;
    }

    @Override
    public String getCampaignId() {
        return mCampaignId;
    }

    @Override
    public String getCampaignDataType(){
        return campaignDataType;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String getFootnote() {
        return footnote;
    }

    @Override
    public String getFilepath() {
        return filepath;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public Date getStartTime() {
        return mStartTime;
    }

    @Override
    public Date getEndTime() {
        return mEndTime;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * Null fields are written as JSON null, not left out, so every key is always present.
     */
    @Override
    public String toJson() {
        // This local JSONObject shadows the cached json field, which is neither read nor changed
        // here.
        JSONObject json = new JSONObject();
        json.put( "campaignId", getCampaignId() );
        json.put( "campaignDataType", getCampaignDataType() );
        json.put( "sourceType", getSourceType() );
        json.put( "title", getTitle() );
        json.put( "subtitle", getSubtitle() );
        json.put( "buttonText", getButtonText() );
        json.put( "footnote", getFootnote() );
        // The int weight is boxed to an Integer, so it appears as a JSON number, not a quoted
        // string.
        json.put( "weight", getWeight() );
        json.put( "filepath", getFilepath() );
        json.put( "active_filepath", getActiveFilepath() );
        json.put( "description", getDescription() );
        // Written as a JSON number when set and as null otherwise, e.g. 0 stays 0 rather than
        // becoming null.
        json.put( "unlock_text_color", getUnlockTextColor() );
        json.put( "screensvr_rect", getScreensaverRect() );
        json.put( "adID", getAdId() );
        // json-simple's JSONObject is a HashMap, so the key order in this string is not fixed and
        // callers should not depend on it.
        return json.toJSONString();
    }

    /**
     * Items never report expiry; start and end times are stored but not checked here.
     */
    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public int getWeight() {
        return mWeight;
    }

    /**
     * Always ready, so selection never waits on this item.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public RotationStrategyConfig getRotationStrategyConfig() {
        return rotationStrategyConfig;
    }

    /**
     * No bookkeeping is done when an item is shown.
     */
    @Override
    public void onShown() {

    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public Integer getUnlockTextColor() {
        return unlockTextColor;
    }

    @Override
    public String getRefTag() {
        return mRefTag;
    }

    @Override
    public String getScreensaverRect() {
        return screensaverRect;
    }

    @Override
    public String getActiveFilepath() {
        return activeFilepath;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getClientData() {
        return clientData;
    }

    @Override
    public List<TransportMethod> getTransportMethods() {
        return transportMethods;
    }

    /**
     * Opens the store detail page for this item through the shared StoreAction instance.
     */
    @Override
    public void openDetail() {
        // Passes the item itself to the store action. The LIPC adapter calls this from a pool
        // thread after a button click, so it runs off the LIPC call thread.
        StoreAction.getInstance().openDetail(this);
    }

    @Override
    public String getAsin() {
        // Null for items made with the short constructor; the main constructor and the builder's
        // setAsin are the ways to set it.
        return asin;
    }

    /**
     * Builds an item step by step. The template, review, author and book title values of
     * recommendation items have no field in this item and are not kept; the outer text, or else
     * the prefix, becomes the subtitle.
     */
    public static class KindleCuratorItemBuilder {
        /**
         * All strings start as null, so any value not set is passed to the constructor as null;
         * calling build() with no setters gives an item whose id, ad id and data type are null.
         */
        private String campaignId, campaignType, title, text, outerText, prefix, localImagePath, campaignSource;
        private String imageUrl, clientData, itemId, asin, refTag;
        private Date startTime, endTime;
        /**
         * Defaults to 0 when setWeight is not called, which gives the item's data type no share if
         * it is the first of its type.
         */
        private int weight;
        private Integer textColor;
        private List<TransportMethod> transportMethods;
        private RotationStrategyConfig config;

        public KindleCuratorItemBuilder setCampaignId(String v) { campaignId = v; return this; }
        public KindleCuratorItemBuilder setCampaignType(String v) { campaignType = v; return this; }
        public KindleCuratorItemBuilder setTitle(String v) { title = v; return this; }
        public KindleCuratorItemBuilder setText(String v) { text = v; return this; }
        public KindleCuratorItemBuilder setOuterText(String v) { outerText = v; return this; }
        public KindleCuratorItemBuilder setPrefix(String v) { prefix = v; return this; }
        public KindleCuratorItemBuilder setLocalImagePath(String v) { localImagePath = v; return this; }
        public KindleCuratorItemBuilder setCampaignSource(String v) { campaignSource = v; return this; }
        public KindleCuratorItemBuilder setStartTime(Date v) { startTime = v; return this; }
        public KindleCuratorItemBuilder setEndTime(Date v) { endTime = v; return this; }
        public KindleCuratorItemBuilder setWeight(int v) { weight = v; return this; }
        public KindleCuratorItemBuilder setTemplate(String v) { return this; }
        public KindleCuratorItemBuilder setTextColor(Integer v) { textColor = v; return this; }
        public KindleCuratorItemBuilder setImageUrl(String v) { imageUrl = v; return this; }
        public KindleCuratorItemBuilder setClientData(String v) { clientData = v; return this; }
        public KindleCuratorItemBuilder setTransportMethods(List<TransportMethod> v) { transportMethods = v; return this; }
        public KindleCuratorItemBuilder setItemId(String v) { itemId = v; return this; }
        public KindleCuratorItemBuilder setAsin(String v) { asin = v; return this; }
        public KindleCuratorItemBuilder setConfig(RotationStrategyConfig v) { config = v; return this; }
        public KindleCuratorItemBuilder setRefTag(String v) { refTag = v; return this; }
        public KindleCuratorItemBuilder setReviewStars(double v) { return this; }
        public KindleCuratorItemBuilder setReviewCount(long v) { return this; }
        public KindleCuratorItemBuilder setAuthors(String v) { return this; }
        public KindleCuratorItemBuilder setBookTitle(String v) { return this; }

        public KindleCuratorItemImpl build() {
            // Outer text wins whenever it is non-null, even if empty: outerText "" with prefix
            // "New" gives subtitle "". Button text, footnote, screensaver rect and active file
            // path are always null. The other inputs are renamed on the way in: the local image
            // path becomes filepath, text becomes description, and campaign source becomes source
            // type. The item id becomes both the ad id and the id.
            return new KindleCuratorItemImpl(campaignId, campaignType, title, outerText != null ? outerText : prefix,
                    null, null, localImagePath, text, campaignSource, startTime, endTime, weight, null,
                    textColor, null, null, imageUrl, clientData, transportMethods, itemId, asin, config, refTag);
        }
    }
}
