/*
 * Static helpers used across the curator. They persist objects with Java serialization, optionally
 * refusing any whose serialized form exceeds a size cap, and keep a download byte counter and
 * timestamp files under /var/local/kindlecurator/, which later decide cache expiry. The JSON paths
 * read an array from a file, wrap it in a VoltronObject and walk its widget list.
 * getAdPrioritiesFromFile takes the first CURATOR_CONFIG widget's adPriority string through
 * parseAdPriorities, while getCampaignsFromFile turns every widget into a campaign through
 * buildCampaignMap. Experiment treatments, marketplace, ad and household checks decide which
 * features and templates apply. The static lock makes counter updates in addBytesDownloaded run
 * one at a time.
 */
package com.amazon.ebook.kindlecurator.util;

import com.amazon.ebook.kindlecurator.Imagemanagement.ImageManager;
import com.amazon.ebook.kindlecurator.Imagemanagement.ImageStyleCodeBuilder;
import com.amazon.ebook.kindlecurator.commons.KindleCuratorTestMode;
import com.amazon.ebook.kindlecurator.constants.KindleCuratorErrorCodes;
import com.amazon.ebook.kindlecurator.constants.ScreenSaverTemplate;
import com.amazon.ebook.kindlecurator.impl.KindleCuratorCampaign;
import com.amazon.ebook.kindlecurator.merchant.impl.CampaignAsset;
import com.amazon.ebook.kindlecurator.metrics.KindleCuratorFastMetricsUtils;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorConfiguration;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.lang.TableMap;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.ad.manager.AdManager;
import com.amazon.kindle.apps.util.HouseholdUtils;
import com.amazon.kindle.apps.util.IOUtils;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.JSONUtils;
import com.amazon.kindle.util.KWISUtils;
import com.amazon.kindle.util.VoltronObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

@SuppressWarnings("SynchronizeOnNonFinalField")
public class KindleCuratorUtils
{
   private static final Log LOG = Log.getLog("KindleCuratorUtils");
   /**
    * Set up in the static block below and shared by every caller; it prints minute precision only,
    * with no seconds.
    */
   public static final DateFormat dateFormat;
   private static final String HTTPS_PREFIX = "https://";
   private static final char DOT = '.';
   private static final String SEPARATOR = ", ";
   /**
    * Matches a dot and underscore, any run of characters (greedy), then a dot;
    * removeImageSizeSegment appends the file extension to this pattern before replacing.
    */
   private static final String IMAGE_SIZE_SEGMENT_REGEX = "\\._.*\\.";
   private static final String CURATOR_CONFIG_SOURCE_TYPE = "CURATOR_CONFIG";
   private static final LogMessage FILE_PARSE_ERROR_MESSAGE = new LogMessage("FileParseError", new String[] {"campaign"});
   private static final LogMessage FILE_ACCESS_FAILURE_MESSAGE = new LogMessage("FileAccessFailure");
   private static final LogMessage SERIALIZE_FAILED_MESSAGE = new LogMessage("Serialize failed for object", new String[] {"size", "maxSize"});
   /**
    * Used only by addBytesDownloaded, so that its read, add and rewrite of the counter file
    * happens in one step per call.
    */
   private static Object lock = new Object();
   /**
    * 90 * 1024 = 92160 bytes, compared with the in-memory serialized length in
    * saveObjectIfSmallEnough.
    */
   private static final long MAX_SERIALIZED_SIZE = 90 * 1024; // 90kb

   static
   {
      // "HH" is the 24-hour clock, so 01:30 and 13:30 print as "01:30" and "13:30".
      dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
      // Fixing the zone to UTC makes the printed text the same whatever time zone the device uses.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
   }

   /**
    * Create a file that stores a timestamp for each write
    * @param filePath - the absolute file path to be updated
    */
   public static void writeUpdateTime(String filePath) {
      // The metadata directory must exist before anything is written; if it can't be made, the
      // method returns and any earlier file stays as it was.
      if (!DirUtils.ensureDirectory(new File("/var/local/kindlecurator/"))) {
         LOG.logError(FILE_ACCESS_FAILURE_MESSAGE, "Fail to create metadata directory");
         return;
      }
      // Any earlier file is removed first, so the file ends up holding only the new value.
      if (IOUtils.fileExists(filePath)) {
         FileSystemUtil.deleteFile(new File(filePath));
      }
      try {
         // Writes epoch milliseconds as decimal text, which is the format isCacheFileExpired later
         // parses through isExpired.
         IOUtils.writeFile(filePath, String.valueOf(System.currentTimeMillis()));
      } catch (IOException e) {
         LOG.logError(FILE_ACCESS_FAILURE_MESSAGE, "Fail to write to update_time file");
      }
   }

   public static void saveObject(Object obj, String fileName) throws IOException {
      // A null object or file name does nothing and throws nothing, so callers can't tell a
      // skipped save from a successful one.
      if (obj == null || fileName == null) {
         return;
      }
      // FileOutputStream replaces any existing file. Both streams close even when writeObject
      // throws, for example a NotSerializableException, which is an IOException.
      try (FileOutputStream fos = new FileOutputStream(fileName);
           ObjectOutputStream oos = new ObjectOutputStream(fos)) {
         oos.writeObject(obj);
      }
   }

   /**
    * Persist object to file and return failure if object is more than threshold size
    * @param obj
    * @param fileName
    * @return boolean true when serialization and persistence succeeds, false otherwise
    * @throws IOException
    */
   public static boolean saveObjectIfSmallEnough(Object obj, String fileName) throws IOException {
      if (obj == null || fileName == null) {
         return false;
      }
      // The object is serialized once in memory just to measure it, and again by saveObject if it
      // fits. For example, 92161 bytes is over 92160, so the method returns false and the file is
      // not touched.
      int objSize = getSerializedSize(obj);
      if (objSize > MAX_SERIALIZED_SIZE) {
         LOG.logErrorWithValues(SERIALIZE_FAILED_MESSAGE, new String[]{String.valueOf(objSize), String.valueOf(MAX_SERIALIZED_SIZE)}
               , "Object size is more than max threshold");
         // The metric attributes carry the measured size and the limit, so the failure can be told
         // apart from other serialization errors.
         KindleCuratorFastMetricsUtils.publishErrorMetric(KindleCuratorErrorCodes.OBJECT_SERIALIZATION_ERROR, "FileSizeExceedsLimit ", new HashMap<String, String>() {
            {
               put("ObjectSize", String.valueOf(objSize));
               put("MaxSize", String.valueOf(MAX_SERIALIZED_SIZE));
            }
         });
         return false;
      }
      // IOExceptions from the real write reach the caller instead of turning into false.
      saveObject(obj, fileName);
      return true;
   }

   /** Same as {@link #saveObject(Object, String)}. */
   public static void serialize(Object obj, String fileName) throws IOException {
      saveObject(obj, fileName);
   }

   /** Same as {@link #readObjectFromFile(String)}. */
   public static Object deserialize(String fileName) throws IOException, ClassNotFoundException {
      return readObjectFromFile(fileName);
   }

   /**
    * Compute size of serialized object
    * @param obj source object
    * @return int size computed
    * @throws IOException
    */
   public static int getSerializedSize(Object obj) throws IOException {
      // A null object counts as zero bytes, so saveObjectIfSmallEnough never rejects it on size;
      // it returns false earlier anyway.
      if (obj == null) {
         return 0;
      }
      try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos)) {
         // The count includes the stream header that ObjectOutputStream writes before the object.
         oos.writeObject(obj);
         byte[] bytes = bos.toByteArray();
         return bytes.length;
      }
   }

   public static Object readObjectFromFile(String fileName) throws IOException, ClassNotFoundException {
      Object obj = null;
      // A missing file is logged and gives null, the same result as a file that holds a serialized
      // null.
      if (FileSystemUtil.exists(fileName)) {
         try (FileInputStream fis = new FileInputStream(fileName);
              ObjectInputStream ois = new ObjectInputStream(fis)) {
            // Corrupt data or an unknown class throws to the caller. The caller must cast the
            // result to the expected type.
            obj = ois.readObject();
         }
      }
      else {
         LOG.error("File does not exist - " + fileName);
      }
      return obj;
   }

   /**
    * Record bytes downloaded by curator to file.
    * @param resourceType 2 adds to the recommendations counter, 1 to the book covers counter
    * @param numBytes number of bytes to add
    */
   public static void addBytesDownloaded(int resourceType, long numBytes){
      long numBytesRecommendationsDownloaded = 0;
      long numBytesBookCoversDownloaded = 0;

      BufferedReader br = null;
      // The read, update and rewrite all stay inside the lock so that two callers in this process
      // don't overwrite each other's additions.
      synchronized (lock) {
         try {
            File bytesDownLoadedFile = new File("/var/local/kindlecurator/" + "num_bytes_downloaded");
            // The file holds two lines, the recommendations total then the book covers total. A
            // missing file starts both at 0.
            if (bytesDownLoadedFile.isFile()) {
               br = new BufferedReader(new FileReader(bytesDownLoadedFile));
               String bytesRecommendationsDownloaded = br.readLine();
               String bytesBookCoversDownloaded = br.readLine();

               // A missing line makes readLine return null and parseLong throw
               // NumberFormatException. That is caught, so any counter not yet parsed stays 0 and
               // is written back as 0 below.
               numBytesRecommendationsDownloaded = Long.parseLong(bytesRecommendationsDownloaded) ;
               numBytesBookCoversDownloaded = Long.parseLong(bytesBookCoversDownloaded);
            }

         } catch (IOException ioe) {
            LOG.error("IOException trying to read from bytes download file");
         } catch (NumberFormatException nfe) {
            LOG.error("NumberFormatException trying to read from bytes download file");
         } finally {
            IOUtils.closeReader(br);
         }
         // Example: the file holds 100 and 20, and a call with resourceType 1 and 5 rewrites it as
         // 100 and 25. Any other type adds nothing but still rewrites the file.
         if(resourceType == 2){
            numBytesRecommendationsDownloaded += numBytes;
         }
         else if(resourceType == 1){
            numBytesBookCoversDownloaded += numBytes;
         }

         BufferedWriter bw = null;
         try {
            // FileWriter truncates the file, so both totals are written again every time.
            bw = new BufferedWriter(new FileWriter("/var/local/kindlecurator/" + "num_bytes_downloaded"));
            bw.write(String.valueOf(numBytesRecommendationsDownloaded));
            bw.newLine();
            bw.write(String.valueOf(numBytesBookCoversDownloaded));
            bw.newLine();
         } catch (IOException ioe) {
            LOG.error("IOException trying to write to bytes download file");
         } finally {
            IOUtils.closeWriter(bw);
         }
      }
   }

   public static boolean isTargetMarketplace() {
      String TARGET_MARKETPLACE_ID = "AAHKV2X7AFYLW";
      // The comparison is against a fixed marketplace id; a null id from MarketplaceUtils gives
      // false.
      return TARGET_MARKETPLACE_ID.equals(MarketplaceUtils.getMarketplaceId());
   }

   public static boolean isHomeBannerRecommendationEnabled() {
      // Test mode skips the experiment lookup entirely.
      if (KindleCuratorTestMode.isEnabled()) {
         return true;
      }
      // Only the treatment "T1" enables the banner; the default "C", or any other value, leaves it
      // off.
      return StringUtil.equalsNullSafe(
            KWISUtils.getKWISTreatment("CuratorBookRecommendations", "CURATOR_HOME_BANNER_RECOMMENDATIONS_280405", "C", 5L),
            "T1");
   }

   public static ScreenSaverTemplate getScreenSaverTemplate() {
      // The target marketplace gets the DEFAULT template and every other marketplace gets
      // TEXT_TEMPLATE.
      return isTargetMarketplace() ? ScreenSaverTemplate.DEFAULT : ScreenSaverTemplate.TEXT_TEMPLATE;
   }

   public static String getHouseadTreatmentDefault() {
      // Passed on as onlyTrigger, so reading the default treatment never records a trigger.
      final boolean refresh = false;
      return getHouseadTreatment(refresh);
   }

   public static String getHouseadTreatment(final boolean refresh) {
      final String HOUSEAD_WEBLAB = "EREADER_CURATOR_BOOK_RECOMMENDATIONS_HOUSEAD_345833";
      if (KindleCuratorTestMode.isEnabled()) {
         // Test mode returns "T2" without consulting the weblab service.
         return "T2";
      }
      // With refresh true, MobileWeblabUtils also records a trigger for this weblab; if the
      // service is absent, "C" comes back.
      return MobileWeblabUtils.getWeblabTreatment(HOUSEAD_WEBLAB, "C", refresh);
   }

   public static boolean isHouseadTreatmentEnabled() {
      // True only for the control treatment "C", so in test mode, where the treatment is "T2",
      // this gives false.
      return StringUtil.equalsNullSafe(getHouseadTreatmentDefault(), "C");
   }

   /**
    * Returns null for a missing file, a read failure or empty content, and each case is logged
    * separately.
    */
   private static JSONArray readJsonArrayFromFile(String fileName) {
      File jsonFile = new File(fileName);
      if (!jsonFile.exists()) {
         LOG.error("kc json does not exist");
         return null;
      }
      JSONArray jsonArray = null;
      String jsonData;
      try {
         jsonData = IOUtils.readFile(fileName);
      } catch (IOException e) {
         LOG.error("IOException occurred. Cannot read from kc server response file");
         return null;
      }
      if (StringUtil.isEmpty(jsonData)) {
         LOG.error("JSON data is empty");
         return null;
      }
      // json-simple's JSONValue.parse gives null for malformed text. A top level that is not an
      // array fails this cast with ClassCastException.
      jsonArray = (JSONArray) JSONValue.parse(jsonData);
      return jsonArray;
   }

   /**
    * Null means no usable priorities: the file is unreadable or unparseable, or no widget
    * qualifies.
    */
   public static List<Integer> getAdPrioritiesFromFile(String jsonFileName) {
      JSONArray jsonArray = readJsonArrayFromFile(jsonFileName);
      if (jsonArray == null) {
         LOG.warning("Curator campaign map is empty");
         return null;
      }

      VoltronObject voltronObject;
      try {
         voltronObject = VoltronObject.getInstance(jsonArray);
      } catch (ParseException e) {
         LOG.error("data is not in proper JSON format", e);
         return null;
      } catch (IllegalArgumentException e) {
         LOG.error("mandatory fields missing in JSON data", e);
         return null;
      }
      List<VoltronObject.VoltronWidget> widgetList = null;
      // Missing layout or widget blocks give an empty list, so the loop is skipped and the method
      // returns null.
      VoltronObject.VoltronWidget widget = (Objects.nonNull(voltronObject))? voltronObject.getLayoutBlock() : null;
      widgetList = (Objects.nonNull(widget))? widget.getWidgetBlock() : Collections.emptyList();

      // Widgets are checked in order. A widget missing its model block, campaignContext or a
      // non-empty campaignId ends the whole scan with null, even if a later widget would qualify.
      for (VoltronObject.VoltronWidget w : widgetList) {
         JSONObject modelBlock = w.getModelBlock();
         if(modelBlock ==null){
            return null;
         }
         JSONObject campaignContexts = (JSONObject)modelBlock.get("campaignContext");

         if(campaignContexts ==null){
            return null;
         }
         if(!campaignContexts.containsKey("campaignId")){
            return null;
         }

         String campaignId  = (String) campaignContexts.get("campaignId");
         if(campaignId.isEmpty()){
            return null;
         }

         JSONObject campaignContent = (JSONObject) campaignContexts.get("contents");

         String sourceType = (String)campaignContent.get("sourceType");
         LOG.debug("campaignContent sourceType : " + sourceType);

         // Widgets from other sources are skipped; the source type is compared ignoring case.
         if(sourceType==null|| !sourceType.equalsIgnoreCase(CURATOR_CONFIG_SOURCE_TYPE)){
            continue;
         }

         String adPriorities = (String)campaignContent.get("adPriority");

         // The first CURATOR_CONFIG widget decides the result. A missing adPriority gives an empty
         // list, not null.
         return parseAdPriorities(adPriorities);
      }

      return null;
   }

   public static List<Integer> parseAdPriorities(final String adPriorities){

       // Null input gives the immutable empty list. Any non-null input goes through the stream and
       // gives an ArrayList.
       List<Integer> parsedAdPriorities = Collections.emptyList();
      // Splits on commas, trims each token and silently drops tokens that don't parse. Example: "
      // 10, x,20,," gives [10, 20], because split discards the trailing empty tokens and "x" fails
      // to parse.
      if (Objects.nonNull(adPriorities))
         parsedAdPriorities = Arrays.asList(adPriorities.split(",")).stream()
               .map(s -> {
                  try {
                     return Optional.of(Integer.parseInt(s.trim()));
                  } catch (NumberFormatException e) {
                     return Optional.<Integer>empty();
                  }
               })
               .flatMapToInt(op -> op.isPresent() ? IntStream.of(op.get()) : IntStream.empty())
               .collect(ArrayList::new, List::add, List::addAll);

      return parsedAdPriorities;
   }

   /**
    * Reads the same file format as getAdPrioritiesFromFile, but passes every widget to
    * buildCampaignMap. Null means the file could not be read or parsed, or no campaign was built.
    */
   public static Map<String, KindleCuratorCampaign> getCampaignsFromFile(String jsonFileName
                                                                        , String curatorRootDir
                                                                        , String cacheUpgradedFlag) {
      JSONArray jsonArray = readJsonArrayFromFile(jsonFileName);
      if (jsonArray == null) {
         LOG.warning("Curator campaign map is empty");
         return null;
      }
      VoltronObject voltronObject;
      try {
         voltronObject = VoltronObject.getInstance(jsonArray);
      } catch (ParseException e) {
         LOG.error("data is not in proper JSON format", e);
         return null;
      } catch (IllegalArgumentException e) {
         LOG.error("mandatory fields missing in JSON data", e);
         return null;
      }
      List<VoltronObject.VoltronWidget> widgetList = voltronObject.getLayoutBlock().getWidgetBlock();
      return buildCampaignMap(widgetList, curatorRootDir, cacheUpgradedFlag);
   }

   public static Map<String, KindleCuratorCampaign> buildCampaignMap(List<VoltronObject.VoltronWidget> widgetList
         , String curatorRootDir, String cacheUpgradedFLag) {
      if (widgetList == null) {
         return null;
      }
      // Keyed by campaign id; a later widget with the same id replaces the earlier one.
      Map<String, KindleCuratorCampaign> campaigns = new HashMap<String, KindleCuratorCampaign>();
      KindleCuratorCampaign campaign;
      for (VoltronObject.VoltronWidget w : widgetList) {
         campaign = null;
         try {
            // A widget that fails with ClassCastException is skipped on its own, and the remaining
            // widgets are still processed.
            campaign = KindleCuratorCampaign.getInstance(w, curatorRootDir, cacheUpgradedFLag);
         } catch (ClassCastException cce) {
            // With debug logging on, the widget's full JSON is logged; otherwise only the
            // exception is.
            if (Log.isDebugEnabled()) {
               LOG.logDebugWithValues(FILE_PARSE_ERROR_MESSAGE, new String[]{JSONUtils.replaceExcessiveEscape(w.toJSON().toJSONString())}
                     , "unsupported json file format");
            } else {
               LOG.error("unsupported json file format " + cce);
            }
         }
         // getInstance may return null, and such widgets are left out of the map.
         if (campaign != null) {
            campaigns.put(campaign.getCampaignId(), campaign);
         }
      }
      // An empty map becomes null, so callers see "no campaigns" the same way as "no file".
      return (campaigns.isEmpty()) ? null : campaigns;
   }
   /**
    * Flattens the given JSON object into dot-separated key/value pairs and collects a CampaignAsset
    * for every https image URL found in it.
    */
   public static void collectCampaignAssets( JSONObject jsonObject
                                        , Map<String, String> flagAssetNameValuePair, String flagName
                                        , String campaignId, String groupType, String assetType
                                        , ArrayList<CampaignAsset> ret) {
      // The walk starts with an empty key prefix. Every pair found goes into
      // flagAssetNameValuePair, and every asset is appended to ret.
      flattenJsonInto(jsonObject, "", flagAssetNameValuePair, flagName,
            campaignId, groupType, assetType, ret);
   }
   /**
    * Recursively walks nested objects and arrays, building keys from the path; array entries are keyed by index.
    */
   private static void flattenJsonInto(JSONObject jsonObject, String key
                                       , Map<String, String> flagAssetNameValuePair, String flagName
                                       , String campaignId, String groupType, String assetType
                                       , ArrayList<CampaignAsset> ret) {
      for (String nodeKey :  (Set<String>)jsonObject.keySet()) {
         Object valNode = jsonObject.get(nodeKey);
         if (valNode instanceof JSONObject) {
            // A nested object extends the path with a dot; at the top level the object's key
            // stands alone.
            String tempKey = key.equals("") ? nodeKey : key + "." + nodeKey;
            flattenJsonInto((JSONObject)valNode, tempKey, flagAssetNameValuePair, flagName, campaignId, groupType, assetType, ret);
         } else if (valNode instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray)valNode;
            for (int i = 0; i < jsonArray.size(); i++) {
               // Array elements are keyed as path, array key and index, for example "items.0" and
               // "items.1". Each element is cast to JSONObject and walked as an object.
               String tempKey = key.equals("") ? key : key + ".";
               tempKey += nodeKey + "." + i;
               flattenJsonInto((JSONObject)jsonArray.get(i), tempKey, flagAssetNameValuePair, flagName, campaignId, groupType, assetType, ret);
            }
         } else {
            // A leaf key is the path plus the leaf name, so a top-level leaf "title" is stored as
            // ".title", and {"hero":{"imageUrl":...}} is stored as "hero.imageUrl".
            if (nodeKey.equals("imageUrl") && valNode.toString().contains(HTTPS_PREFIX)) {
               String[] imageTokens = StringUtil.split(valNode.toString(), '/');
               // ".jpg" is the fallback name, used only when splitting the URL on '/' gives a
               // single token.
               String imageName = ".jpg";
               if (imageTokens.length > 1) {
                  imageName = imageTokens[imageTokens.length - 1];
               }
               ret.add(new CampaignAsset(campaignId, groupType, (String)valNode,
                                  DirUtils.buildFileName(flagName, campaignId, groupType,
                                        imageName, assetType)));
               flagAssetNameValuePair.put(key + "." + nodeKey, valNode.toString());
            } else {
               // String.valueOf turns a JSON null leaf into the text "null".
               flagAssetNameValuePair.put(key + "." + nodeKey, String.valueOf(valNode));
            }
         }
      }
   }
   /**
    * Return true if the time stamp is missing or zero, lies in the future, or is at least rangeMillis old.
    * Otherwise return false
    */
   public static boolean isExpired(String timestampMillis, long rangeMillis, Clock clock) throws NumberFormatException {
      // A null or empty timestamp counts as expired.
      if (StringUtil.isEmpty(timestampMillis)) {
         return true;
      }
      // Non-numeric text throws NumberFormatException to the caller.
      long timestampInMillis = Long.parseLong(timestampMillis);
      long timeElapsed = clock.millis() - timestampInMillis;
      // Example with a range of 3600000: a stamp exactly 3600000 ms old is expired, one 1 ms in
      // the future is expired, and a stamp of 0 is expired.
      return timestampInMillis == 0l || timeElapsed < 0 || timeElapsed >= rangeMillis;
   }

   /**
    * Return true if file does not exist, cannot be read or last update time is outside of range provided.
    * Otherwise return false
    * @throws NumberFormatException
    */
   public static boolean isCacheFileExpired(String fileName, long rangeMillis) throws NumberFormatException {
      // A missing file counts as expired.
      if (!IOUtils.fileExists(fileName)) {
         return true;
      }
      String timeStampMillis;
      try {
         timeStampMillis = IOUtils.readFile(fileName);
      } catch (IOException e) {
         LOG.logError(FILE_ACCESS_FAILURE_MESSAGE, "Fail to read from" + fileName + " file");
         // An unreadable file is deleted, so the next writeUpdateTime starts fresh. The cache also
         // counts as expired.
         FileSystemUtil.deleteFile(new File(fileName));
         return true;
      }
      // The file text comes from writeUpdateTime. Non-numeric content still throws
      // NumberFormatException from isExpired.
      return isExpired(timeStampMillis, rangeMillis, Clock.systemDefaultZone());
   }
   /********************************************
    * Utility methods for ads
    ********************************************/
   public static boolean isAdsEnabled() {
      // If the AdManager service isn't registered, the failure is logged and ads count as
      // disabled.
      AdManager adManager = Framework.getService(AdManager.class);
      if(adManager == null){
         LOG.logErrorWithValues(Log.SERVICE_NOT_AVAILABLE, new String[] {"AdManager"}, null);
         return false;
      }
      else {
         return adManager.isAdsEnabled();
      }
   }
   /**
    * Removes the image size segment (such as ._SL200_) in front of the file extension.
    */
   public static String removeImageSizeSegment(String imageUrl) {
      // Null and empty URLs come back unchanged.
      if (StringUtils.isEmpty(imageUrl)) {
         return imageUrl;
      }
      // The suffix is the text after the last dot. With no dot, lastIndexOf gives -1 and the whole
      // URL becomes the suffix.
      String suffix = imageUrl.substring(imageUrl.lastIndexOf(KindleCuratorUtils.DOT) + 1);
      String imageFileName = imageUrl.replaceAll(KindleCuratorUtils.IMAGE_SIZE_SEGMENT_REGEX + suffix, KindleCuratorUtils.DOT + suffix);

      return imageFileName;
   }

   public static String buildImageStyleCode(ImageManager.ScaleConfig scaleConfig) {
      // Only width and height come from scaleConfig; scaling, quality, sharpening and format are
      // fixed, and they are added in this order.
      ImageStyleCodeBuilder styleCodeBuilder = new ImageStyleCodeBuilder();
      styleCodeBuilder.setWidth(scaleConfig.getWidth());
      styleCodeBuilder.setHeight(scaleConfig.getHeight());
      styleCodeBuilder.addScaling();
      styleCodeBuilder.setQuality(100);
      styleCodeBuilder.setSharpening(99);
      styleCodeBuilder.addFormat();
      return styleCodeBuilder.build();
   }

   public static String joinCreditNames(List<Credit> credits) {
      // A null list gives null, while an empty list gives an empty string.
      if(Objects.isNull(credits)){
         return null;
      }
      // Keeps only AUTHOR credits and drops repeated names, in first-seen order. Authors A, B and
      // A plus an editor C give "A, B".
      return credits.stream().filter(c -> c.getKind().equals(Credit.Kind.AUTHOR))
         .map(credit -> credit.getName().getValue())
         .distinct().collect(Collectors.joining(SEPARATOR));
   }

   public static Map buildItemMap(String action, KindleCuratorItem item) {
      // A null item, ASIN or action gives null instead of a partial map.
      if (item == null || item.getAsin() == null || action == null) {
         return null;
      }
      // The ASIN is trimmed, and the ref tag is added under "ref_" only when present.
      String asin = item.getAsin().trim();
      Map itemMap = new TableMap();
      itemMap.put("action", action);
      itemMap.put("asin", asin);
      if (item.getRefTag() != null) {
         itemMap.put("ref_", item.getRefTag());
      }
      return itemMap;
   }
   public static boolean isPromoPriority(int priority){
      // 50 is both a promo and a basic priority.
      return priority == 50
            || priority == 100
            || priority == 110
            || priority == 170;
   }

   public static boolean isBasicPriority(int priority){
      return priority == 0
            || priority == 50;
   }

   public static boolean hasTemplateAndDataType(KindleCuratorCampaign campaign){
      // Both template and data type must be non-empty; the campaign itself must not be null.
      boolean templateExists = !StringUtils.isEmpty(campaign.getTemplate());
      boolean DataTypeExists = !StringUtils.isEmpty(campaign.getCampaignDataType());
      return templateExists && DataTypeExists;
   }

   public static boolean canShowAds(){
      // A child profile short-circuits the check, so AdManager is not consulted.
      return !HouseholdUtils.isChildProfile() && isAdsEnabled();
   }

   public static boolean hasRequiredItemFields(KindleCuratorItem item) {
      boolean hasRequiredFields = true;
      // Both the title and the file path must be non-empty; a null item throws.
      if (StringUtils.isEmpty(item.getAsinTitle())) {
         hasRequiredFields = false;
      }
      if (StringUtils.isEmpty(item.getFilePath())) {
         hasRequiredFields = false;
      }
      return hasRequiredFields;
   }

    public static boolean isGzipEncoded(Map<?, ?> headers){
      // The header match is exact and case-sensitive: only the key "Content-Encoding" with the
      // value "gzip" counts. Transfers give each header as a list of values; any one "gzip" counts.
      if(Objects.nonNull(headers)&& headers.containsKey("Content-Encoding")) {
         Object value = headers.get("Content-Encoding");
         if ("gzip".equals(value)
               || (value instanceof java.util.Collection && ((java.util.Collection<?>) value).contains("gzip"))) {
            return true;
         }
      }
      return false;
    }

   public static boolean isSuccessStatus(final int httpResponse) {
      // Any 2xx code counts, so 204 gives true and 300 gives false.
      if(httpResponse>= 200 && httpResponse<= 299){
         return true;
      }
      return false;
   }

    public static boolean containsAddPriority(final KindleCuratorConfiguration config, int adPriority) {

      // A null priority set gives false for every priority.
      Set<Integer> addPriorities = config.getAddPriorities();
       if(Objects.nonNull(addPriorities)) {
          // The message is built only when debug logging is on.
          if(Log.isDebugEnabled())
            LOG.debug(String.format("The current ad priority is %d and the config adPriorities are %s"
                    , adPriority, addPriorities.toString()));

          return addPriorities.contains(adPriority);
       }
      return false;
    }
}
