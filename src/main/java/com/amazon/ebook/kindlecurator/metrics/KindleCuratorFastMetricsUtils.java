package com.amazon.ebook.kindlecurator.metrics;

import com.amazon.ebook.kindlecurator.constants.KindleCuratorErrorCodes;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.status.WirelessStatus;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** This class consists the FM utilities. */
public class KindleCuratorFastMetricsUtils {

  /** Logger used for logging in KindleCuratorFastMetricsUtils. */
  private static final Log LOG = Log.getLogger("KindleCuratorFastMetricsUtils");

  /** Constant used to denote curator ad type. */
  private static final String CURATOR_AD_TYPE = "KINDLE_CURATOR";

  /** String constant denotining an empty string. */
  private static final String EMPTY = "";

  /** Constant denoting version of KindleCurator schema. */
  private static final int VERSION = 0;

  /**
   * Method to publish Rotation Strategy metric.
   *
   * @param kcItem The KC Item object.
   * @param impressionCount The impression count.
   * @param context The current context.
   */
  public static void publishRotationStrategyMetric(
      final KindleCuratorItem kcItem,
      final int impressionCount,
      final FMRotationStrategySchema.ROTATION_STRATEGY_CONTEXT context) {
    // Both limit and end period come from the rotation config, so nothing is published without
    // one.
    if (kcItem == null || kcItem.getRotationStrategyConfig() == null) {
      return;
    }
    final Map<String, Object> metricMap = new HashMap<>();
    metricMap.put(FMRotationStrategySchema.KC_AD_UNIQUE_ID, kcItem.getUniqueId());
    metricMap.put(FMRotationStrategySchema.KC_CAMPAIGN_DATA_TYPE, kcItem.getCampaignDataType());
    metricMap.put(FMRotationStrategySchema.CONSUMED_IMPRESSION_COUNT, impressionCount);
    metricMap.put(
        FMRotationStrategySchema.SET_IMPRESSION_COUNT,
        kcItem.getRotationStrategyConfig().getImpressionLimit());
    metricMap.put(
        FMRotationStrategySchema.SET_END_PERIOD, kcItem.getRotationStrategyConfig().getEndPeriod());
    // String.valueOf turns a null context into the text "null" instead of failing.
    metricMap.put(FMRotationStrategySchema.CONTEXT, String.valueOf(context));
    MetricsPublisherUtils.publishMetric(
        FMRotationStrategySchema.METRIC_NAME, FMRotationStrategySchema.VERSION, metricMap);
  }

  /**
   * Method to publish the metric when any error occurs.
   *
   * @param kcErrorCode Error code indicating which error case has occured.
   * @param errorReason kcErrorReason Informative reason for the error.
   * @param errorMetadata Metadata surrounding the error if required.
   */
  public static void publishErrorMetric(
      KindleCuratorErrorCodes kcErrorCode, String errorReason, Map<String, String> errorMetadata) {
    // Without an error code the metric is dropped; a null reason is still sent.
    if (kcErrorCode == null) {
      return;
    }
    Map<String, Object> metricDataMap = new HashMap<>();
    metricDataMap.put(FMErrorMetricSchema.ERROR_CODE, kcErrorCode.toString());
    metricDataMap.put(FMErrorMetricSchema.REASON, errorReason);
    if (errorMetadata != null) {
      // Metadata is flattened with Map.toString, e.g. {a=1}, instead of being nested.
      metricDataMap.put(FMErrorMetricSchema.ERROR_METADATA, errorMetadata.toString());
    }
    MetricsPublisherUtils.publishMetric(
        FMErrorMetricSchema.METRIC_NAME, FMErrorMetricSchema.VERSION, metricDataMap);
  }

  /**
   * Method to publish campaign processing metric.
   *
   * @param downloadcampaignCount count of downloaded campaigns.
   * @param processedcampaignCount count of processed campaigns.
   */
  public static void publishCampaignProcessingMetric(int downloadcampaignCount, int processedcampaignCount) {

    final Map<String, Object> data = new HashMap<>();
    data.put(FMCampaignProcessedSchema.DOWNLOADED_CAMPAIGN_COUNT, downloadcampaignCount);
    data.put(FMCampaignProcessedSchema.PROCESSED_CAMPAIGN_COUNT, processedcampaignCount);
    // Uses this class's VERSION rather than the schema's; both are currently 0.
    MetricsPublisherUtils.publishMetric(FMCampaignProcessedSchema.METRIC_NAME, VERSION, data);
  }

  /** Method to publish kindle curator ads click through metric. */
  public static void publishClickThroughMetric(final KindleCuratorItem kcItem, int page, int slotid) {
    if (kcItem == null) {
      LOG.error("Invalid parameters passed. kcItem passed is null");
      return;
    }
    // The wireless service may be absent, and then the state stays "none".
    final Wireless wirelessService = Framework.getService(Wireless.class);
    String wirelessState = "none"; // preset wireless state to none
    if (wirelessService != null) {
      wirelessState = WirelessStatus.toStateName((wirelessService.getWirelessState()));
    }

    final Map<String, String> itemMap = KindleCuratorUtils.buildItemMap("detail", kcItem);
    final Map<String, Object> metricDataMap = new HashMap<>();
    // Sub-type and ASIN default to empty strings, but ref tag and button text are sent as
    // returned, possibly null.
    final String campaignDataType =
        kcItem.getCampaignDataType() != null ? kcItem.getCampaignDataType() : "";
    final String adButtonLink =
        (itemMap != null && itemMap.size() > 0) ? URIUtility.toQueryString(itemMap) : null;
    metricDataMap.put(ClickThroughFMSchema.ID, kcItem.getAdId());
    metricDataMap.put(ClickThroughFMSchema.AD_TYPE, CURATOR_AD_TYPE);
    metricDataMap.put(ClickThroughFMSchema.AD_SUB_TYPE, campaignDataType);
    metricDataMap.put(
        ClickThroughFMSchema.ASIN, Objects.nonNull(kcItem.getAsin()) ? kcItem.getAsin() : EMPTY);
    metricDataMap.put(ClickThroughFMSchema.SLOT_ID, slotid);
    metricDataMap.put(ClickThroughFMSchema.REFTAG, kcItem.getRefTag());
    metricDataMap.put(ClickThroughFMSchema.AD_BUTTON_LINK, adButtonLink);
    metricDataMap.put(ClickThroughFMSchema.WIRELESS_STATE, wirelessState);
    metricDataMap.put(ClickThroughFMSchema.AD_BUTTON_TEXT, kcItem.getButtonText());
    // Creative id is always sent empty.
    metricDataMap.put(ClickThroughFMSchema.CREATIVE_ID, EMPTY);
    metricDataMap.put(ClickThroughFMSchema.PAGE, page);
    MetricsPublisherUtils.publishMetric(
        ClickThroughFMSchema.METRIC_NAME, ClickThroughFMSchema.VERSION, metricDataMap);
  }

  /**
   * @deprecated Use {@link #publishAdsInfoMetricWithPriority} with an explicit priority.
   *     <p>Publish ads information metric with a priority of 0.
   * @param kcItem Kindle curator item
   * @param adsDisplayReason Reason why the ad is mounted
   * @param page Page number when an ad is mounted.
   * @param slotid Slot ID where the ad card is mounted.
   */
  @Deprecated
  public static void publishAdsInfoMetric(final KindleCuratorItem kcItem, final String adsDisplayReason, int page, int slotid) {
    // Fixed priority 0 keeps old callers working.
    publishAdsInfoMetricWithPriority(kcItem, adsDisplayReason, page, slotid, 0);
  }

  /**
   * Publish ads information metric.
   *
   * @param kcItem kindle curator item
   * @param adsDisplayReason reason why the ad is mounted
   * @param page page number when an ad is mounted.
   * @param slotid slot id where the ad card is mounted.
   * @param adPriority priority of the provisioned ad
   */
  public static void publishAdsInfoMetricWithPriority(
      final KindleCuratorItem kcItem,
      final String adsDisplayReason,
      final int page,
      int slotid,
      final int adPriority) {
    if (kcItem == null) {
      LOG.error("Invalid parameter passed. kcitem is null");
      return;
    }
    final Map<String, Object> metricDataMap = new HashMap<>();
    metricDataMap.put(AdsInfoFMSchema.ID, kcItem.getUniqueId());
    metricDataMap.put(AdsInfoFMSchema.AD_TYPE, CURATOR_AD_TYPE);
    metricDataMap.put(AdsInfoFMSchema.AD_SUBTYPE, kcItem.getCampaignDataType());
    metricDataMap.put(
        AdsInfoFMSchema.ASIN, Objects.nonNull(kcItem.getAsin()) ? kcItem.getAsin() : EMPTY);
    // Priority and weight are sent as strings, unlike page and slot, which are sent as integers.
    metricDataMap.put(AdsInfoFMSchema.AD_PRIORITY, String.valueOf(adPriority));
    metricDataMap.put(AdsInfoFMSchema.AD_WEIGHT, String.valueOf(kcItem.getWeight()));
    metricDataMap.put(AdsInfoFMSchema.AD_DISPLAY_REASON, adsDisplayReason != null ? adsDisplayReason : EMPTY);
    metricDataMap.put(AdsInfoFMSchema.PAGE, page);
    metricDataMap.put(AdsInfoFMSchema.SLOT_ID, slotid);
    MetricsPublisherUtils.publishMetric(AdsInfoFMSchema.METRIC_NAME, AdsInfoFMSchema.VERSION, metricDataMap);
  }

  /**
   * Publish ads impression metric.
   *
   * @param kcItem kindle curator item
   * @param adsDisplayReason Reason why the ad is mounted
   * @param page Page number when an ad is mounted.
   * @param slot Slot where the ad card is mounted.
   * @param templateId The template in which ad was displayed
   */
  public static void publishImpressionMetric(final KindleCuratorItem kcItem, final String adsDisplayReason,
      final int page, final int slot, final String templateId) {
    if (kcItem == null) {
      LOG.error("Invalid parameter passed. kcitem is null");
      return;
    }
    final Map<String, Object> metricDataMap = new HashMap<>();
    metricDataMap.put(ImpressionFMSchema.ID, kcItem.getUniqueId());
    metricDataMap.put(ImpressionFMSchema.ASIN,
        Objects.nonNull(kcItem.getAsin()) ? kcItem.getAsin() : EMPTY);
    // Null template id and display reason are sent as empty strings so every key is always
    // present.
    metricDataMap.put(ImpressionFMSchema.TEMPLATE_ID, Objects.nonNull(templateId) ? templateId : EMPTY);
    metricDataMap.put(ImpressionFMSchema.DISPLAY_REASON, Objects.nonNull(adsDisplayReason) ? adsDisplayReason : EMPTY);
    metricDataMap.put(ImpressionFMSchema.PAGE, page);
    metricDataMap.put(ImpressionFMSchema.SLOT, slot);
    MetricsPublisherUtils.publishMetric(ImpressionFMSchema.METRIC_NAME, ImpressionFMSchema.VERSION, metricDataMap);
  }
}
