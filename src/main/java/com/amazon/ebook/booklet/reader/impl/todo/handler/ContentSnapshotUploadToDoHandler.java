/*
 * Handles a content snapshot request that arrives as a to-do item. It checks the topic and the
 * payload, then queries the catalog for non-archived items that have non-empty cdeKey, cdeType and
 * guid, and publishes the result in pages of at most 35 records to the content.snapshot.response
 * topic through the OdotService. handleToDoItem drives the flow: buildSnapshotInfo writes each
 * page header, buildContentList fills in the records, and uploadSnapshot serialises and publishes
 * each page. The processing flag and lastProcessedTime are static and shared by all instances, so
 * a request that arrives while one is running, or within 10 seconds after one finished, is skipped
 * as a duplicate.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoMetricsHelper;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.identity.VersionInfo;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Reacts on a "Content snapshot" request to upload client content metadata
 *
 */
public class ContentSnapshotUploadToDoHandler implements ToDoHandler {

  private static ToDo toDo = null;
  private static CatalogService catalogService = null;
  private final ServiceAccessor serviceAccessor;
  private ToDoItem toDoItem;
  private UserStoreService userStoreService;
  VersionInfo versionInfo;
  private final ReaderSDK readerSdk;
  /**
   * Shared across instances: it is set while a request is handled and cleared in a finally block,
   * so a second call during that time returns early as a duplicate.
   */
  private static boolean processing = false;
  /**
   * Zero until the first completed request, so the elapsed time starts at the full current time
   * and the first request is never a duplicate.
   */
  private static long lastProcessedTime = 0;
  private static List supportedTopics = null;
  private String id;
  private String topic;

  private static final Log LOG = Log.getLogger("ContentSnapshotUploadToDoHandler");

  private static final LogMessage nullItemMessage = new LogMessage("NullItem", null);
  private static final LogMessage unhandledTopicMessage = new LogMessage("UnhandledTopic", new String[] {"id","topic"});
  private static final LogMessage handleToDoMessage = new LogMessage("HandleContentSnapshotToDo", new String[] {"status","id","topic"});
  private static final LogMessage handleToDoFailedMessage = new LogMessage("HandleContentSnapshotToDoFailed", new String[] {"reason","id","topic"});
  private static final LogMessage initFailedMessage = new LogMessage("HandleContentSnapshotToDoInitFailed", new String[] {"reason"});
  private static final int retryLimit = 10;
  private static final long retryDelayMillis = 500;
  private static final long secondMillis = 1000;
  /**
   * Inclusive bound: a request arriving exactly 10000 ms after the last completion is still
   * skipped.
   */
  private static final int duplicateWindowMillis = 10000;//10 seconds
  /**
   * Used both as the query limit per page and as the divisor when computing totalPages.
   */
  private static final int pageSize = 35; //Max number of records per upload
  private static final String mimeTypeKey = "mimeType";
  private static final String kfxMimeType = "application/x-kfx-ebook";
  private static final String snapshotResponseTopic = "content.snapshot.response";
  private static final String snapshotVersion = "1.0";
  private static final String fullContentType = "Full";
  private static final String sampleContentType = "Sample";
  private static final String ebookCdeType = "EBOK";
  private static final String sampleCdeType = "EBSP";
  private TransferService transferService;

  OdotService odotService = null;

  /**
   * Field names written into each published page and into each record of the contentPresent array.
   */
  public class JSONKeys {
    public static final String snapshotVersionKey = "snapshotVersion";//Version of the format
    public static final String snapshotRequestIdKey = "snapshotRequestId";
    public static final String startTimeKey = "startTime";//UTC, in millis
    public static final String endTimeKey = "endTime"; //UTC, in millis
    public static final String pageKey = "page";//page number
    public static final String totalPagesKey = "totalPages";//Total pages
    public static final String contentCountKey = "contentCount";//Total number of documents
    public static final String availableSpaceKey ="availableSpace";
    public static final String contentPresentKey ="contentPresent";//Content info
    public static final String ASIN ="asin";
    public static final String assetIdKey ="assetId";
    public static final String embeddedIdKey ="embeddedId";
    public static final String lastAccessTimeKey = "lastAccessTime";//UTC, in millis
    public static final String contentTypeKey = "contentType";
    public static final String softwareVersionKey = "softwareVersion";
    public static final String yjSupportedKey = "yjSupported";

  }

  /**
   * Looks up each required service in turn, logs which one is missing and throws a
   * RuntimeException at the first gap; VersionInfo comes from Framework rather than the accessor,
   * and supportedTopics is rebuilt on every construction with one lower-case topic.
   */
  public ContentSnapshotUploadToDoHandler(ServiceAccessor sa) {
    serviceAccessor = sa;
    toDo = (ToDo) sa.getService(ToDo.class);
    if (toDo == null) {
       LOG.logError(initFailedMessage, new String[]{"toDoNotLoaded"},"ToDo not loaded");
       throw new RuntimeException("ToDo not loaded");
    }
    userStoreService = (UserStoreService) sa.getService(UserStoreService.class);
    if (userStoreService == null) {
        LOG.logError(initFailedMessage, new String[]{"userStoreServiceNotLoaded"},"UserStoreService not loaded");
        throw new RuntimeException("UserStoreService not loaded");
    }
    odotService = (OdotService) serviceAccessor.getService(OdotService.class);
     if (odotService == null) {
         LOG.logError(initFailedMessage, new String[]{"odotServiceNotLoaded"}, "OdotService not loaded");
         throw new RuntimeException("OdotService not loaded");
     }
    versionInfo = Framework.getService(VersionInfo.class);
    if(versionInfo == null){
    	LOG.logError(initFailedMessage, new String[]{"versionInfoNotLoaded"}, "VersionInfo Service not loaded");
    	throw new RuntimeException("VersionInfo Service not loaded");
    }
    catalogService = (CatalogService)sa.getService(CatalogService.class);
    if (catalogService == null) {
        LOG.logError(initFailedMessage, new String[]{"catalogServiceNotLoaded"}, "CatalogService not loaded");
        throw new RuntimeException("CatalogService not loaded");
    }
    readerSdk = (ReaderSDK)sa.getService(ReaderSDK.class);
    if (readerSdk == null) {
        LOG.logError(initFailedMessage, new String[]{"sdkServiceNotLoaded"}, "ReaderSDK not loaded");
        throw new RuntimeException("ReaderSDK not loaded");
    }
    supportedTopics = new LinkedList();
    supportedTopics.add("legacy.snd.snax");
  }

  /**
   * Return true if successful or notified of a duplicate request.
   */
  public boolean handleToDoItem(ToDoItem i) {
    // Taken before any work, so the first page's startTime also covers the catalog count and
    // query.
    long startTime = System.currentTimeMillis();
    toDoItem = i;

    if(i == null) {
      LOG.logError(nullItemMessage,null,"Null ToDo item");
      return false;
    }
    // Both duplicate checks run before topic validation and return true without updating the
    // item's status, so the repeated request counts as handled.
    if(isRecentlyProcessed()) {
      LOG.logInfo( handleToDoMessage,
             new String[] {"duplicateRequest", i.getId(), i.getTopic()},
             "ToDo recently processed");
      return true;
    }
    if(processing) {
      LOG.logInfo( handleToDoMessage,
             new String[] {"duplicateRequest", i.getId(), i.getTopic()},
             "ToDo is being processed");
      return true;
    }
    try {
      // Set inside the try, so the finally clears it on every exit, including the early returns
      // for an unknown topic or a missing payload.
      processing = true;
      id = i.getId();
      topic = i.getTopic();
      // Compared in lower case with the US locale, so a mixed-case topic still matches; an
      // unsupported topic gets status 103 and returns false.
      if(!supportedTopics.contains(topic.toLowerCase(Locale.US))) {
        LOG.logError(unhandledTopicMessage,
              new String [] {id, topic},
              null);
        ToDoHandlerHelper.updateStatus(toDo, i, 103, "UnhandledTopic", null);
        return false;
      }
      if (Log.isDebugEnabled())
          LOG.logDebug(handleToDoMessage, new String[]{"starting", id, topic}, null);

      JSONObject payload = null;
      if(i.getPayload() != null) {
        payload = (JSONObject) JSONValue.parse(i.getPayload());
      }
      // A missing payload, or one that parses to null, is reported with status 101 and returns
      // false.
      if(payload == null) {
        String errorCode = "NullPayload";
        LOG.logError(handleToDoFailedMessage,
              new String[] {errorCode, id, topic},
              "Null playload");
        ToDoHandlerHelper.updateStatus(toDo, i, 101, errorCode, null);
        return false;
      }
      // The filter keeps item entries that are not archived and have non-empty cdeKey, cdeType and
      // guid, which are the properties buildContentList reads.
      Predicate entry = PredicateFactory.propertyMatches("type", "Entry:Item");
      Predicate nonArchived = PredicateFactory.not(PredicateFactory.propertyTrue("isArchived"));
      Predicate cdeInfo = PredicateFactory.and(new Predicate[] {
              PredicateFactory.propertyExists("cdeKey"),
              PredicateFactory.not(PredicateFactory.propertyEquals("cdeKey","")),
              PredicateFactory.propertyExists("cdeType"),
              PredicateFactory.not(PredicateFactory.propertyEquals("cdeType","")),});
      Predicate guid = PredicateFactory.and(new Predicate[] {
              PredicateFactory.propertyExists("guid"),
              PredicateFactory.not(PredicateFactory.propertyEquals("guid",""))
      });
      Predicate filter = PredicateFactory.and(new Predicate[] {entry, nonArchived, cdeInfo, guid});
      // The count chooses between a single empty page and the paged loop, and it goes into every
      // page's contentCount.
      int count = catalogService.countEntries(filter, CollationCriteria.DEFAULT, null, pageSize, 0, CatalogService.QueryResultDepth.DEFAULT);
      //Always send a page. it may have no content in it.
      String snapshotRequestId = (String) payload.get("snapshotRequestId");
      if(count == 0) {
        // No matching items: one page numbered 1 of 1 with contentCount 0 and no contentPresent
        // key.
        JSONObject json = buildSnapshotInfo(snapshotRequestId, 0, 1, 1, startTime);
        json.put(JSONKeys.endTimeKey, new Long((System.currentTimeMillis())));
        if (Log.isDebugEnabled())
            LOG.debug(new StringBuffer("SNAX Snapshot: ").append(json.toString()).toString());
        uploadSnapshot(json);
      } else {
        int offset = 0;
        // Ceiling division: 70 items give 70/35 = 2 pages, and 71 give 2 + 1 = 3.
        int totalPages = count/pageSize + (((count%pageSize)>0)?1:0);
        int currentPage = 0;
        CatalogEntry [] entries = null;
        JSONObject json = null;
        do {
            try {
                // Cleared first, so a query that throws ends the loop instead of reusing the last page.
                entries = null;
                entries = catalogService.queryEntries(filter, CollationCriteria.DEFAULT, pageSize, offset);
                // A null or empty result ends the loop, so the loop also stops if the catalog
                // returns fewer items than the count predicted.
                if (entries == null || entries.length == 0)
                    break;
                // Offset advances by the number of entries actually returned, so a short page does
                // not skip any.
                offset+=entries.length;
                json = new JSONObject();
                currentPage++;
                json = buildSnapshotInfo(snapshotRequestId, count, totalPages, currentPage, startTime);
                json.put(JSONKeys.contentPresentKey, buildContentList(entries));
                json.put(JSONKeys.endTimeKey, new Long((System.currentTimeMillis())));
                if (Log.isDebugEnabled())
                    LOG.debug(new StringBuffer("SNAX Snapshot: ").append(currentPage).append("of").append(totalPages).append("  :").append(json.toString()).toString());
                uploadSnapshot(json);
            } catch (Exception e) {
                // A failure after a successful query leaves entries set, so the loop moves on to
                // the next offset and that page is not sent; currentPage has already advanced past
                // it.
                LOG.error("Exception uploading SNAX response" , e);
            } finally {
                // Each following page's startTime is the moment the previous page finished.
                startTime = System.currentTimeMillis();
            }
        } while (entries != null && entries.length > 0);
      }
      // Set only after every page was attempted; status 1 with "success" is sent even when single
      // pages failed, because those exceptions were caught inside the loop.
      lastProcessedTime = System.currentTimeMillis();
      // Re-update and re-create of SNAX happens after every "duplicate window" time..
      // Note last valid processed time.
      ToDoHandlerHelper.updateStatus(toDo, i,
                          1,
                          "success", null);
    } finally {
      processing = false;
    }
    return true;
  }

  private void uploadSnapshot(JSONObject json) {
      try {
          // Encoded with the platform's default charset.
          byte[] payload = json.toJSONString().getBytes();
          if (Log.isDebugEnabled())
              LOG.debug("SNAX size: " + payload.length);
          ToDoMetricsHelper.publishPayload(odotService, snapshotResponseTopic, payload);
      } catch (InvalidOdotMessageException e) {
          // A rejected message is logged and dropped, so handleToDoItem goes on to the next page
          // as if it had been sent.
          LOG.error("Exception processing SNAX TODO", e);
      }
  }

  /**
   * Builds the header shared by every page; free space and software version are read fresh for
   * each page, and yjSupported is always true.
   */
  private JSONObject buildSnapshotInfo(String snapshotRequestId, int count, int totalPages, int currentPage, long startTime) {
      JSONObject json = new JSONObject();
      json.put(JSONKeys.snapshotVersionKey, snapshotVersion);//Version of the format
      json.put(JSONKeys.startTimeKey, new Long(startTime));//Start time
      json.put(JSONKeys.softwareVersionKey,new Long(versionInfo.getSoftwareVersion()));
      json.put(JSONKeys.snapshotRequestIdKey, snapshotRequestId);//ID
      json.put(JSONKeys.pageKey, new Integer(currentPage));//page no
      json.put(JSONKeys.totalPagesKey, new Integer(totalPages));//number of pages
      json.put(JSONKeys.contentCountKey, new Integer(count));//number of docs
      json.put(JSONKeys.availableSpaceKey, new Long(userStoreService.getFreeSpace()));//available space
      json.put(JSONKeys.yjSupportedKey, new Boolean(true));
      return json;
  }

  private boolean isRecentlyProcessed()
  {
    long ellapsedMillis= System.currentTimeMillis() - lastProcessedTime;
    return (ellapsedMillis <= duplicateWindowMillis);
  }

  /**
   * Maps each entry to one record: cdeKey becomes asin; a cdeType of EBSP in any case marks
   * Sample, and anything else marks Full; guid goes to assetId for the KFX mime type and to
   * embeddedId otherwise, with the other id set to null.
   */
  private JSONArray buildContentList(CatalogEntry[] entries) {
      if (entries == null)
          throw new IllegalArgumentException();
      JSONArray list = new JSONArray();
      JSONObject content = null;
      for (int i =0; i < entries.length; i++) {
          content = new JSONObject();
          content.put(JSONKeys.ASIN, (String) entries[i].getProperty("cdeKey"));
          if (sampleCdeType.equalsIgnoreCase((String) entries[i].getProperty("cdeType"))) {
            content.put(JSONKeys.contentTypeKey, sampleContentType);
          } else {
            content.put(JSONKeys.contentTypeKey, fullContentType);
          }
          if (kfxMimeType.equalsIgnoreCase((String) entries[i].getProperty(mimeTypeKey))) {
                  content.put(JSONKeys.assetIdKey, (String) entries[i].getProperty("guid"));
                  content.put(JSONKeys.embeddedIdKey, null);
          } else {
                  content.put(JSONKeys.assetIdKey, null);
                  content.put(JSONKeys.embeddedIdKey, (String) entries[i].getProperty("guid"));
          }
          long lastAccessTime = 0;
          if (entries[i].getProperty("lastAccess") != null) {
              // lastAccess is taken as seconds and converted to milliseconds, so 1500 becomes
              // 1500000; an entry without it is sent as 0.
              lastAccessTime = ((Long)entries[i].getProperty("lastAccess")).longValue()*1000;
          }
          content.put(JSONKeys.lastAccessTimeKey, new Long(lastAccessTime));
          list.add(content);

      }
      return list;
  }
}
