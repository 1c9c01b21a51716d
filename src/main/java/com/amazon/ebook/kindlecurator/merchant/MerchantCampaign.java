/*
 * Defines the shared vocabulary of a merchant campaign: string keys for reading and writing
 * campaign JSON, item-count limits, a date-time format, and the accessor methods every campaign
 * implementation must provide. The interface holds no state and no logic; implementers read these
 * keys from their JSON and answer the declared queries about timing, download state, items and
 * display.
 */
package com.amazon.ebook.kindlecurator.merchant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONObject;

/**
 * Common keys and accessors of a campaign.
 *
 */
public interface MerchantCampaign {

    /**
     * Interface fields are implicitly public, static and final, so each key below is a
     * compile-time constant shared by all implementers and callers.
     */
    static final String CAMPAIGN_ID_KEY = "campaignId";
    static final String SOURCE_TYPE_TAG = "sourceType";
    static final String LABEL_TAG = "label";
    static final String TITLE_TAG = "title";
    /**
     * Carries the same key string as SOURCE_TYPE_TAG, so lookups through either constant hit the
     * same JSON field.
     */
    static final String SOURCE_TYPE_FIELD_TAG = "sourceType";
    static final String AD_PRIORITY_TAG = "adPriority";
    static final String ACTION_LABEL_TAG = "actionLabel";
    static final String STORE_URL_TAG = "storeUrl";
    static final String URL_TAG = "url";
    /**
     * A URI value rather than a JSON key.
     */
    static final String STORE_APP_URI = "app://com.torvolor.store";
    static final String WEIGHT_TAG = "weight";
    static final String DELETE_TAG = "delete";
    static final String START_TAG = "start";
    static final String END_TAG = "end";
    static final String START_TIME_TAG = "startTime";
    static final String END_TIME_TAG = "endTime";
    static final String ITEMS_TAG = "items";
    static final String SORT_TAG = "sort";
    static final String HASH_TAG = "hash";
    static final String DISPLAY_STYLE_TAG = "displayStyle";
    static final String TRANSPORT_TAG = "transport";
    static final String CAMPAIGN_CONTEXT_TAG = "campaignContext";
    static final String CONTENTS_TAG = "contents";
    static final String SEE_MORE_LINK_TAG = "seeMoreLink";
    static final String OWNED_CAMPAIGN_TAG = "owned";
    static final String BANNER_TAG = "banner";
    static final String COVERS_TAG = "covers";
    static final String WIFI_ONLY_TAG = "wifi-only";
    static final String STORE_TYPE_TAG = "storeType";
    static final String AUDIBLE_TAG = "audible";
    static final String PINNED_SLOT_TAG = "pinnedSlot";
    static final String REF_TAG = "reftag";
    static final String CAMPAIGN_TYPE_TAG = "campaignType";
    static final String TEMPLATE_ID_TAG = "templateId";
    static final String VIEW_TAG = "view";
    /**
     * Default item count; it stays below MAX_ITEM_LIMIT.
     */
    static final int DEFAULT_ITEM_LIMIT = 20;
    static final int MAX_ITEM_LIMIT = 25;
    /**
     * Minute-precision pattern with a fixed US locale, so formatting and parsing do not vary with
     * the device's default locale.
     */
    static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    static final String SIDEKICK_TYPE = "SIDEKICK";
    static final String DATA_TAG = "data";
    static final String RETAIL_DATA_TAG = "retailData";
    static final String FILTERS_TAG = "filters";
    static final String ZONE_TAG = "zone";

    /*
    header metadata contents
     */
    static final String SUBTITLE_TAG = "subtitle";
    static final String BUTTON_TEXT_TAG = "buttonText";
    static final String FOOTNOTE_TAG = "footnote";

    /*
     campaign types
     */
    public static final String DAY_ONE_CAMPAIGN_TYPE = "DayOneCamapign";

    public static final String STORE_CARD_TYPE = "StoreCard";

    static final int DEFAULT_IMPRESSION_LIMIT = 0;

    static final String CAMPAIGN_NAME_TAG = "campaignName";

    /**
     * Declared methods carry no default bodies, so every implementing class must supply all of
     * them.
     */
    String getCampaignId();
    String getCampaignSource();
    boolean isDelete();
    String getLabel();
    String getActionLabel();
    String getActionUri();
    boolean hasAction();
    int getWeight();
    boolean hasBegun();
    boolean hasExpired();
    /**
     * Both item lists use raw List, so element types are not checked by the compiler and callers
     * must cast.
     */
    List getDisplayItems();
    List getItems();
    int getNumItems();
    String getHash();
    boolean isReady();
    boolean isDownloading();
    boolean hasFailed();
    void setItems(List displayItems);
    JSONObject toJSON();
    String toJSONString();
    Object getItem(String key);
    boolean shouldFilter();
    boolean isDefaultCampaign();
    boolean isWiFiOnly();
    Date getStartTime();
    Date getEndTime();
    void loadItems();
    int getImpressionLimit();
    boolean markImpression();
    String getViewElementByID(String tag);
    Object getItemByIndex(String key, int index);
    String getTemplate();
    String getRefTag();
    String resetHash();
    String getCampaignDataType();
    String getTitle();

    /* campaign header meta info */
    String getSubtitle();
    String getFootnote();
}
