/*
 * Builds a merchant campaign from a VoltronWidget and answers the merchant-campaign queries from
 * the maps and lists it holds. getInstance reads campaignContext for the id and time window. From
 * its contents it reads weight, text, text colour, rotation config, transport and template, and
 * from the model's data section it reads retail filters, retail items and streaks items. It then
 * collects view elements and assets for each child widget zone, and returns null whenever a
 * required piece is absent or the window is not usable. Every item query goes through
 * getMerchantItems, which reads the single "retailData.items" list that getInstance stores. The
 * status checks read item and asset progress values, and hasFailed can change an item's progress.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.merchant.MerchantCampaign;
import com.amazon.ebook.kindlecurator.merchant.MerchantItem;
import com.amazon.ebook.kindlecurator.merchant.ReadingStreaksItem;
import com.amazon.ebook.kindlecurator.merchant.impl.CampaignAsset;
import com.amazon.ebook.kindlecurator.merchant.impl.CampaignFilter;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.RotationStrategy;
import com.amazon.ebook.kindlecuratorservice.interfaces.RotationStrategyConfig;
import com.amazon.ebook.util.lang.UUID;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.IOUtils;
import com.amazon.kindle.util.JSONUtils;
import com.amazon.kindle.util.VoltronObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class KindleCuratorCampaign implements MerchantCampaign, Serializable {
    private static final long serialVersionUID = 1;
    private String mActionLabel;
    private String mActionUri;
    private ArrayList<CampaignAsset> mCardAssets;
    /**
     * View elements by key, filled by KindleCuratorUtils.collectCampaignAssets in getInstance and
     * read by getViewElementByID.
     */
    private Map<String, String> mCardViewMap;
    /**
     * Filter lists keyed by data section name; getInstance only ever stores the "retailData" key,
     * which is the one shouldFilter reads.
     */
    private Map<String, ArrayList<CampaignFilter>> mCardFilterMap;
    /**
     * Item lists keyed by section name plus ".items"; getInstance only stores "retailData.items",
     * the key getMerchantItems reads.
     */
    private Map<String, ArrayList<MerchantItem>> mCardItemsMap;
    private RotationStrategyConfig mConfig;
    private String mDisplayPeriod;
    private boolean mDelete;
    private Date mEndTime;
    private String mHash;
    private String mLabel;
    private List mItems;
    private RotationStrategy mRotationStrategy;
    private String mCampaignId;
    private String mCampaignSource;
    private String mRefTag;
    private Date mStartTime;
    private String mTransport;
    private List<ReadingStreaksItem> mStreaksItems;
    /**
     * From getInstance this is never negative: a missing weight becomes 1, a negative one becomes
     * 1, and 0 is kept.
     */
    private int mWeight;
    private static final Log LOG = Log.getLogger("KindleCuratorCampaign");
    public static final String STREAKS = "streaks";
    public static final String IMPRESSION_LIMIT = "impressionLimit";
    public static final String IMPRESSION_DAYS = "impressionDays";
    public static final String TEXT_COLOR = "textColor";
    private static final String STORE_RECOMMENDATION_URI = "app://com.torvolor.store?action=browse&category=recommendations&title=Recommendations";
    private String mCampaignType;
    private String mTemplateIdentifier;
    private Integer mTextColor;
    private String mView;
    private String mCampaignDataType;
    private String mTitle;
    private String mSubtitle;
    private String mButtonText;
    private String mFootnote;

    /** Campaign start and end times, in the form the merchant campaigns use. */
    private static final java.text.DateFormat DATE_FORMAT = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US);

    // Campaign start and end times are parsed as UTC.
    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Only the id and delete flag are set, so getMerchantItems returns an empty list and hasBegun
     * and hasExpired both return false.
     */
    public KindleCuratorCampaign(String str, boolean delete) {
        this.mCampaignId = str;
        this.mDelete = delete;
    }

    /**
     * getInstance passes campaignName as campaignDataType, title and subtitle as label and label2,
     * and buttonText as actionLabel, so getTitle, getSubtitle and getButtonText return those
     * values. The maps and lists are stored as given, without copying, so later changes made
     * through them show up here.
     */
    public KindleCuratorCampaign(String campaignId, String campaignDataType, String label, String label2, String actionLabel, String footnote, String campaignSource, Date startTime, Date endTime, int weight, Map<String, ArrayList<CampaignFilter>> filters, Map<String, ArrayList<MerchantItem>> items, ArrayList<CampaignAsset> assets, Map<String, String> cardViewMap, String templateIdentifier, String transport, List<ReadingStreaksItem> streaksItems, RotationStrategyConfig rotationStrategyConfig, Integer textColor, String refTag) {
        this.mCampaignId = campaignId;
        this.mCampaignDataType = campaignDataType;
        this.mTitle = label;
        this.mSubtitle = label2;
        this.mButtonText = actionLabel;
        this.mFootnote = footnote;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mWeight = weight;
        this.mCampaignSource = campaignSource;
        this.mCardFilterMap = filters;
        this.mCardItemsMap = items;
        this.mCardAssets = assets;
        this.mCardViewMap = cardViewMap;
        this.mTemplateIdentifier = templateIdentifier;
        this.mTransport = transport;
        this.mStreaksItems = streaksItems;
        this.mConfig = rotationStrategyConfig;
        this.mTextColor = textColor;
        this.mRefTag = refTag;
    }

    @Override
    public boolean isDelete() {
        return this.mDelete;
    }

    @Override
    public String getLabel() {
        return this.mLabel;
    }

    @Override
    public String getActionLabel() {
        return this.mActionLabel;
    }

    /**
     * Logs an error and returns STORE_RECOMMENDATION_URI whenever no action URI is stored, so
     * callers never receive null.
     */
    @Override
    public String getActionUri() {
        if (this.mActionUri != null) {
            return this.mActionUri;
        }
        LOG.error("Action URI is null for the campaign.Opening the default store recommendations page.");
        return STORE_RECOMMENDATION_URI;
    }

    @Override
    public boolean hasAction() {
        return true;
    }

    /**
     * The comparison is strict, so a start time equal to the current millisecond still counts as
     * not begun.
     */
    @Override
    public boolean hasBegun() {
        if (this.mStartTime == null) {
            return false;
        }
        return this.mStartTime.before(new Date());
    }

    @Override
    public boolean hasExpired() {
        if (this.mEndTime == null) {
            return false;
        }
        return this.mEndTime.before(new Date());
    }

    /**
     * Counts only the retail items list; streaks items and assets are not included.
     */
    @Override
    public int getNumItems() {
        return getMerchantItems().size();
    }

    @Override
    public String getCampaignId() {
        return this.mCampaignId;
    }

    @Override
    public String getCampaignSource() {
        return this.mCampaignSource;
    }

    @Override
    public List getItems() {
        return getMerchantItems();
    }

    public List<ReadingStreaksItem> getStreaksItems() {
        return this.mStreaksItems;
    }

    @Override
    public int getWeight() {
        return this.mWeight;
    }

    /**
     * Linear scan that returns the first non-null item whose id equals the argument, or null when
     * none matches.
     */
    @Override
    public Object getItem(String index) {
        for (MerchantItem item : getMerchantItems()) {
            if (item != null && item.getId().equals(index)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change the campaign. A
     * missing map or key yields a fresh empty list, never null.
     */
    public ArrayList<MerchantItem> getMerchantItems() {
        String key = "retailData.items";
        if (this.mCardItemsMap == null || !this.mCardItemsMap.containsKey(key)) {
            return new ArrayList<>();
        }
        return this.mCardItemsMap.get(key);
    }

    /**
     * With no item map or no retail items this returns false at once, without looking at the
     * assets.
     */
    @Override
    public boolean isDownloading() {
        if (this.mCardItemsMap == null) {
            return false;
        }
        ArrayList<MerchantItem> items = getMerchantItems();
        if (items == null || items.isEmpty()) {
            return false;
        }
        // Downloading is true if any item has progress 1; only when none does are assets checked,
        // and then an asset with progress 1 also counts.
        boolean b = false;
        Iterator<MerchantItem> it = items.iterator();
        while (it.hasNext()) {
            MerchantItem next = it.next();
            if (next != null && next.getProgress() == 1) {
                b = true;
                break;
            }
        }
        if (!b) {
            for (CampaignAsset asset : this.mCardAssets) {
                if (asset.getProgress() == 1) {
                    return true;
                }
            }
        }
        return b;
    }

    /**
     * An item fails at progress 3 or 0, or at progress 2 when its image file is not valid. Assets
     * are only checked when no item has failed. Example: items at progress [2 with a valid file,
     * 1] and one asset at progress 0 give true through the asset loop.
     */
    @Override
    public boolean hasFailed() {
        if (this.mCardItemsMap == null) {
            return false;
        }
        ArrayList<MerchantItem> items = getMerchantItems();
        if (items == null || items.isEmpty()) {
            return false;
        }
        boolean b = false;
        Iterator<MerchantItem> it = items.iterator();
        while (it.hasNext()) {
            MerchantItem next = it.next();
            if (next != null) {
                if (next.getProgress() == 3 || next.getProgress() == 0) {
                    b = true;
                    break;
                } else if (next.getProgress() == 2 && !IOUtils.isValidFile(next.getImageUrl())) {
                    // The item is set to progress 3 before returning, so this check has a side
                    // effect, and later calls see the failure without testing the file again.
                    next.setProgress(3);
                    b = true;
                    break;
                }
            }
        }
        if (!b) {
            for (CampaignAsset asset : this.mCardAssets) {
                if (asset.getProgress() == 3 || asset.getProgress() == 0) {
                    return true;
                }
                // Assets are checked with fileExists on their path, while items are checked with
                // isValidFile on their image URL.
                if (asset.getProgress() == 2 && !IOUtils.fileExists(asset.getPath())) {
                    return true;
                }
            }
        }
        return b;
    }

    @Override
    public String getHash() {
        return this.mHash;
    }

    /**
     * Replaces any earlier hash with a new random UUID string on every call.
     */
    @Override
    public String resetHash() {
        this.mHash = new UUID().toString();
        return this.mHash;
    }

    /**
     * Only the first filter in the "retailData" list is examined. Example: filters [(price, x),
     * (asin, present)] give false, because the asin filter is not first.
     */
    @Override
    public boolean shouldFilter() {
        boolean b = false;
        if (this.mCardFilterMap != null && this.mCardFilterMap.containsKey("retailData")) {
            ArrayList<CampaignFilter> filters = this.mCardFilterMap.get("retailData");
            if (filters != null && filters.size() > 0) {
                Iterator<CampaignFilter> it = filters.iterator();
                if (it.hasNext()) {
                    CampaignFilter next = it.next();
                    if ("asin".equals(next.getField()) && "present".equals(next.getType())) {
                        b = true;
                    }
                }
            }
        }
        return b;
    }

    @Override
    public void setItems(List items) {
        this.mItems = items;
    }

    /**
     * Returns null when any of these holds: the model block is missing; campaignContext or
     * campaignId is missing; the id is empty; a time key is missing; a time did not parse; start
     * is not before end; end is not after now; a child widget has no zone; or the campaign has no
     * items, no view elements and no sourceType.
     */
    public static KindleCuratorCampaign getInstance(VoltronObject.VoltronWidget voltronWidget, String appId, String marketplace) {
        JSONObject json = voltronWidget.getModelBlock();
        List widgetBlock = voltronWidget.getWidgetBlock();
        if (json == null) {
            return null;
        }
        JSONObject campaignContext = (JSONObject) json.get("campaignContext");
        if (campaignContext == null || !campaignContext.containsKey("campaignId")) {
            return null;
        }
        String campaignId = (String) campaignContext.get("campaignId");
        if (campaignId.isEmpty() || !campaignContext.containsKey("startTime")) {
            return null;
        }
        // Times use DATE_FORMAT in UTC; a null result is rejected by the window check further
        // down.
        Date startTime = DateUtils.parseDate((String) campaignContext.get("startTime"), DATE_FORMAT);
        if (!campaignContext.containsKey("endTime")) {
            return null;
        }
        Date endTime = DateUtils.parseDate((String) campaignContext.get("endTime"), DATE_FORMAT);
        JSONObject contents = (JSONObject) campaignContext.get("contents");
        // The weight arrives as a string. Example: "5" gives 5, no weight gives 1, "-3" gives 1,
        // and "0" stays 0.
        String weightString = (String) contents.get("weight");
        int weight = weightString == null ? 1 : Integer.parseInt(weightString);
        if (weight < 0) {
            weight = 1;
        }
        String title = (String) contents.get("title");
        String subtitle = (String) contents.get("subtitle");
        String footnote = (String) contents.get("footnote");
        String textColorValue = (String) contents.get("textColor");
        String buttonText = (String) contents.get("buttonText");
        // The colour defaults to 0 when absent or empty; otherwise it is parsed as a decimal
        // integer.
        Integer textColor = 0;
        if (StringUtil.isNotEmpty(textColorValue)) {
            textColor = Integer.parseInt(textColorValue);
        }
        String campaignName = (String) contents.get("campaignName");
        String impressionDays = (String) contents.get("impressionDays");
        String impressionLimit = (String) contents.get("impressionLimit");
        RotationStrategyConfig rotationStrategyConfig = null;
        // A rotation config is built only when both values are present, and the impression limit
        // is passed before the day count.
        if (StringUtil.isNotEmpty(impressionDays) && StringUtil.isNotEmpty(impressionLimit)) {
            rotationStrategyConfig = RotationStrategyConfig.create(Integer.parseInt(impressionLimit), Integer.parseInt(impressionDays));
        }
        // A hash is generated when none is given, but it is not kept.
        if (StringUtil.isEmpty((String) campaignContext.get("hash"))) {
            new UUID().toString();
        }
        String transport;
        // The stored transport is the lowercase "wifi-only" only when contents says so, ignoring
        // case, and the weight is not 0. Example: "WIFI-ONLY" with weight 2 gives "wifi-only", but
        // with weight 0 it gives null.
        if (!"wifi-only".equalsIgnoreCase((String) contents.get("transport")) || weight == 0) {
            transport = null;
        } else {
            transport = "wifi-only";
        }
        String sourceType = (String) contents.get("sourceType");
        String refTag = (String) contents.get("reftag");
        String templateId = (String) contents.get("templateId");
        String campaignType = (String) contents.get("campaignType");
        Map<String, ArrayList<CampaignFilter>> filterMap = new HashMap<>();
        Map<String, ArrayList<MerchantItem>> itemsMap = new HashMap<>();
        Map<String, String> cardViewMap = new HashMap<>();
        ArrayList<CampaignAsset> assets = new ArrayList<>();
        List<ReadingStreaksItem> streaksItemList = new ArrayList<>();
        // This check runs after all the contents fields have been read. Example: a start of 10:00
        // with an end of 09:00, or an end time already past, makes the method return null.
        if (startTime == null || endTime == null || !startTime.before(endTime) || !endTime.after(new Date())) {
            return null;
        }
        // Only the "retailData" and "streaks" keys of the data section are used; any other key is
        // skipped.
        if (json.containsKey("data")) {
            JSONObject merchantItems = (JSONObject) json.get("data");
            for (String next : (Set<String>) merchantItems.keySet()) {
                if (next.equals("retailData")) {
                    JSONObject retailData = (JSONObject) merchantItems.get(next);
                    JSONArray filtersArray = (JSONArray) retailData.get("filters");
                    if (filtersArray != null && filtersArray.size() > 0) {
                        ArrayList<CampaignFilter> filterList = new ArrayList<>();
                        Iterator filterIterator = filtersArray.iterator();
                        while (filterIterator.hasNext()) {
                            JSONObject filterJson = (JSONObject) filterIterator.next();
                            // Each filter object becomes a CampaignFilter built from its "field"
                            // and "type" strings, in array order.
                            filterList.add(new CampaignFilter((String) filterJson.get("field"), (String) filterJson.get("type")));
                        }
                        filterMap.put(next, filterList);
                    }
                    JSONArray itemsArray = (JSONArray) retailData.get("items");
                    if (itemsArray != null && itemsArray.size() > 0) {
                        ArrayList<MerchantItem> itemList = new ArrayList<>();
                        Iterator itemIterator = itemsArray.iterator();
                        while (itemIterator.hasNext()) {
                            JSONObject itemJson = (JSONObject) itemIterator.next();
                            itemList.add(MerchantItem.fromJSON(campaignId, itemJson, appId, marketplace));
                        }
                        // This builds the key "retailData.items", which is the one
                        // getMerchantItems looks up.
                        itemsMap.put(next + "." + "items", itemList);
                    }
                }
                if (next.equals(STREAKS)) {
                    // Streaks items go into their own list, not into itemsMap, so they never count
                    // as merchant items.
                    JSONArray streaksArray = (JSONArray) ((JSONObject) merchantItems.get(next)).get("items");
                    if (streaksArray != null && streaksArray.size() > 0) {
                        Iterator streaksIterator = streaksArray.iterator();
                        while (streaksIterator.hasNext()) {
                            streaksItemList.add(ReadingStreaksItem.fromJSON((JSONObject) streaksIterator.next()));
                        }
                    }
                }
            }
        }
        // Each child's widgets array is wrapped under its zone name before being passed to
        // collectCampaignAssets, which fills cardViewMap and assets for that zone.
        if (widgetBlock != null) {
            Iterator widgetIterator = widgetBlock.iterator();
            while (widgetIterator.hasNext()) {
                VoltronObject.VoltronWidget childWidget = (VoltronObject.VoltronWidget) widgetIterator.next();
                String zone = (String) childWidget.getModelBlock().get("zone");
                if (zone == null) {
                    // A single child widget without a zone rejects the whole campaign, even if
                    // other zones were already collected.
                    return null;
                }
                JSONArray widgetsArray = (JSONArray) childWidget.toJSON().get("widgets");
                JSONObject zoneJson = new JSONObject();
                zoneJson.put(zone, widgetsArray);
                KindleCuratorUtils.collectCampaignAssets(zoneJson, cardViewMap, appId, campaignId, zone, marketplace, assets);
            }
        }
        // The campaign is kept if it has retail items, view elements or a sourceType.
        if (itemsMap.isEmpty() && cardViewMap.isEmpty() && sourceType == null) {
            return null;
        }
        return new KindleCuratorCampaign(campaignId, campaignName, title, subtitle, buttonText, footnote, sourceType, startTime, endTime, weight, filterMap, itemsMap, assets, cardViewMap, templateId, transport, streaksItemList, rotationStrategyConfig, textColor, refTag);
    }

    /**
     * Zero or one item is returned as stored, with no file check. Otherwise, items whose image
     * file is missing are dropped, and when shouldFilter is true owned items move to the end.
     * Example: [A owned, B, C owned, D without a file] gives [B, A, C].
     */
    @Override
    public List getDisplayItems() {
        ArrayList<MerchantItem> items = getMerchantItems();
        if (this.mCardItemsMap == null || items == null || items.isEmpty() || items.size() == 1) {
            return items;
        }
        boolean shouldFilter = shouldFilter();
        ArrayList<MerchantItem> arrayList = new ArrayList<>();
        Iterator<MerchantItem> it = items.iterator();
        int i = 0;
        while (it.hasNext()) {
            MerchantItem next = it.next();
            if (IOUtils.fileExists(next.getImageUrl())) {
                if (shouldFilter && next.isOwned()) {
                    arrayList.add(next);
                    if (Log.isDebugEnabled()) {
                        Log log = LOG;
                        StringBuilder message = new StringBuilder().append("item moved to list end, campaignId=").append(getCampaignId()).append(", campaign label=").append(getLabel()).append(", itemId=");
                        log.debug(message.append(next.getId()).toString());
                    }
                } else {
                    // Inserting at i puts each non-owned item after the earlier non-owned ones and
                    // before every owned item, so both groups keep their original order.
                    arrayList.add(i, next);
                    i++;
                }
            }
        }
        return arrayList;
    }

    /**
     * A campaign counts as default when it has no retail items and no assets.
     */
    @Override
    public boolean isDefaultCampaign() {
        return getItems().size() == 0 && this.mCardAssets.isEmpty();
    }

    @Override
    public boolean isWiFiOnly() {
        return "wifi-only".equalsIgnoreCase(this.mTransport);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public String toJSONString() {
        return JSONUtils.replaceExcessiveEscape(toJSON().toJSONString());
    }

    @Override
    public Date getStartTime() {
        return this.mStartTime;
    }

    @Override
    public Date getEndTime() {
        return this.mEndTime;
    }

    @Override
    public void loadItems() {
    }

    public String getCampaignType() {
        return this.mCampaignType;
    }

    @Override
    public String getTemplate() {
        return this.mTemplateIdentifier;
    }

    @Override
    public String getRefTag() {
        return this.mRefTag;
    }

    public Map<String, ArrayList<MerchantItem>> getCardItemsMap() {
        return this.mCardItemsMap;
    }

    public ArrayList<CampaignAsset> getCardAssets() {
        return this.mCardAssets;
    }

    public Map<String, String> getCardViewMap() {
        return this.mCardViewMap;
    }

    public Map<String, ArrayList<CampaignFilter>> getCardFilterMap() {
        return this.mCardFilterMap;
    }

    public CampaignAsset getAsset(String str) {
        Iterator<CampaignAsset> it = this.mCardAssets.iterator();
        while (it.hasNext()) {
            CampaignAsset next = it.next();
            if (next.getZone().equals(str)) {
                return next;
            }
        }
        return null;
    }

    @Override
    public String getViewElementByID(String key) {
        return this.mCardViewMap.get(key);
    }

    /**
     * The key is a full item-map key such as "retailData.items". The index must lie within that
     * list, or List.get throws IndexOutOfBoundsException.
     */
    @Override
    public Object getItemByIndex(String str, int i) {
        if (this.mCardItemsMap.containsKey(str)) {
            return this.mCardItemsMap.get(str).get(i);
        }
        return null;
    }

    public RotationStrategy getRotationStrategy() {
        return this.mRotationStrategy;
    }

    /**
     * Returns 0 when no rotation config was given, that is, when impressionDays or impressionLimit
     * was absent.
     */
    @Override
    public int getImpressionLimit() {
        if (this.mConfig == null) {
            return 0;
        }
        return this.mConfig.getImpressionLimit();
    }

    public RotationStrategyConfig getConfig() {
        return this.mConfig;
    }

    public void resetRotationStrategy() {
        this.mRotationStrategy = null;
    }

    @Override
    public boolean markImpression() {
        return true;
    }

    @Override
    public String getCampaignDataType() {
        return this.mCampaignDataType;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    public String getSubtitle() {
        return this.mSubtitle;
    }

    public String getButtonText() {
        return this.mButtonText;
    }

    @Override
    public String getFootnote() {
        return this.mFootnote;
    }

    public Integer getTextColor() {
        return this.mTextColor;
    }
}
