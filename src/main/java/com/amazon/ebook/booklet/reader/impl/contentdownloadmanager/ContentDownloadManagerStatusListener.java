/*
 * Listens for LIPC events from the content download manager and turns each status event into
 * transfer-status updates for reader clients. A contentstatusevent is parsed into a details map
 * and its transfer id is recorded per download key. processTransferStatus then either creates a
 * ContentDownloadManagerTransferStatus or updates the cached one, and publishes it through
 * TransferEvent and a re-exported LIPC property. Raw codes 50, 51, 52, 54 and 55 are rewritten to
 * 5, 8, 6 and 9 and drive the READY_TO_OPEN state. Other codes go through handleBookStatus, which
 * sets the StateManagerImpl download state and clears caches on codes 8, 9 and 1000. On
 * download_manager_started, each tracked key with a cached status is reported as 9, all its
 * recorded ids are obliterated on the transfer target, and tracking is cleared.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.PostDownloadCCUpdater;
import com.amazon.ebook.booklet.reader.impl.todo.ReaderTransferStatusPropertyProvider;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.SampleToFullBookSwitch;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.control.behavior.event.ProgressiveDownloadEvent;
import com.amazon.kindle.control.behavior.event.TransferEvent;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Registered as a listener on the download manager target in the constructor; the two catalog
 * callbacks from PostDownloadCCUpdater only log.
 */
public class ContentDownloadManagerStatusListener
    implements PostDownloadCCUpdater.CatalogProgressUpdateStatusListener, LipcEventListener {
  private static final Log LOG = Log.getLogger("ContentDownloadManagerResponse");

  private final String CDEKEY = "cdeKey";
  private final String cdeTypeKey = "cdeType";
  private final String transferIdKey = "id";

  private final String readerDownloadStatusProperty = "READER_DOWNLOAD_STATUS";
  private final String readerTransferStatusEvent = "READER_TRANSFER_STATUS";

  private final int chromeMessageTimeout = 5000;
  private final String contentDownloadedMessageKey = "content.downloaded.message";
  private final String resourceBundleName =
      "com.amazon.ebook.booklet.reader.impl.todo.handler.resources.ContentToDoHandlerResources";
  private final String chromeTitle = "Manifest ToDoHandler";

  private final String readyToPlayKey = "readyToPlay";

  private final static String statusCode50 = "50";
  private final String contentStatusKey = "contentStatus";
  private final String contentStatusEventName = "contentstatusevent";
  private final String downloadManagerStartedEvent = "download_manager_started";
  private final String responseHeadersKey = "responseHeaders";
  private final String clientDetailsKey = "clientDetails";

  private final static String statusCode51 = "51";
  private final static String ebspType = "EBSP";
  private final static String statusCode52 = "52";
  private final static String statusCode8 = "8";
  private final static String statusCode8Copy = "8";
  private final static String statusCode1000 = "1000";

  private final static String ERROR = "9";
  private final static String statusCode54 = "54";
  private final static String statusCode55 = "55";
  private final static String fixedFormat = "FIXED";

  /**
   * Raw codes that close a download for reporting: the first event carrying one stops the key's
   * profiler and puts the key in finalNotifiedIds. Codes 50 and 52 are not in the list, so they
   * never block later events.
   */
  private static ArrayList<String> knownStatusCodes = new ArrayList<String>() {
        {
            add(statusCode8);
            add(statusCode1000);
            add(statusCode51);
            add(ERROR);
            add(statusCode54);
            add(statusCode55);
        }
  };

  public static final String processClientOnProgressEventKey = "processClientOnProgressEvent";
  public static final String IGNORE_TRANSFER_STATUS = "ignoreTransferStatus";
  public static final String ignoreDisplayStatusKey = "ignoreDisplayStatus";
  public static final String isClientTransferStatusKey = "isClientTransferStatus";

  /**
   * Download keys whose final status has already been processed; processTransferStatus returns at
   * once for these. A key leaves the list when an event carries the final flag, or when the
   * download manager restarts.
   */
  ArrayList<String> finalNotifiedIds = new ArrayList<>();

  /**
   * Download key to the distinct transfer ids seen for it; the restart path obliterates each of
   * these ids.
   */
  private Map<String, ArrayList<Integer>> transferIdMap;
  private ReaderSDKImpl readerSdk;
  private LipcTarget cdmTarget;
  private LipcTarget transferTarget;
  /**
   * One status object per download key. The first event creates it, later events change its
   * details in place, and codes 8, 9 and 1000 drop it.
   */
  private Map<String, ContentDownloadManagerTransferStatus> transferStatusMap;
  /**
   * Together with repeatedDownloadKeys, this is the per-key memory used by isRepeatedStatus.
   */
  private HashSet<String> seenDownloadKeys;
  private HashSet<String> repeatedDownloadKeys;

  /**
   * If any LIPC call throws, the catch only logs, and every field assigned after the failing call
   * (the maps and readerSdk included) stays unset.
   */
  public ContentDownloadManagerStatusListener(ReaderSDKImpl readerSdk) {
    try {
      LOG.info("Intialising ContentDownloadManagerResponse constructor");
      LipcSource source = LipcService.getInstance().getDefaultSource();
      cdmTarget = source.getTarget("com.amazon.kindlecontentdownloadmanager");
      cdmTarget.addLipcEventListener(this);

      // The same default source is looked up again to reach the transfer service target.
      LipcSource transferSource = LipcService.getInstance().getDefaultSource();
      transferTarget = transferSource.getTarget("com.torvolor.transfer");

      transferStatusMap = new HashMap<>();
      this.readerSdk = readerSdk;
      transferIdMap = new HashMap<String, ArrayList<Integer>>();
      seenDownloadKeys = new HashSet<>();
      repeatedDownloadKeys = new HashSet<>();
    } catch (LipcException e) {
      LOG.error("Error in registering to CDM notifier " + e.toString());
    }
  }

  @Override
  public void onLipcEvent(LipcEvent event) {
    if (downloadManagerStartedEvent.equals(event.getEventName())) {
      LOG.info("Recieved download_manager_started from ContentDownloadManager");
      // Walks every download key that has recorded transfer ids, reporting a failure first when a
      // status is cached for that key.
      for (Map.Entry entry : transferIdMap.entrySet()) {
        ContentDownloadManagerTransferStatus previousStatus = transferStatusMap.get(entry.getKey());
        if (previousStatus != null) {
          LOG.debug("sending the download failed event");
          Map details = previousStatus.getDetails();
          // Forces the cached status to 9 so clients see a failure, then handleBookStatus case 9
          // marks the download FAILED and drops the key's caches.
          details.replace(contentStatusKey, String.valueOf(9));
          emitTransferStatus((String) entry.getKey(), previousStatus, details);
          handleBookStatus(
              (String) entry.getKey(),
              (String) details.get(CDEKEY),
              (String) details.get(cdeTypeKey),
              9);
        }
        // Each recorded id is sent to the "obliterate" property as a one-element list holding
        // {"id": id}. A failure is only logged, so the remaining ids are still sent.
        Iterator iterator = ((ArrayList) entry.getValue()).iterator();
        while(iterator.hasNext()) {
          int id = (int) iterator.next();
          List<Map> data = new LinkedList<>();
          final Map<String, Object> map = new HashMap<>();
          map.put(transferIdKey, id);
          data.add(map);

          try {
            transferTarget.accessProperty("obliterate", data);
          } catch (LipcException e) {
            LOG.error("Failed to obliterate: " + id);
          }
        }
      }
      // Runs after the loop, so later events after the restart start with no final-notified keys
      // and no recorded ids.
      clearTransfers();
    } else if (contentStatusEventName.equals(event.getEventName())) {
      LOG.info("Recieved event from ContentDownloadManager");
      try {
        // Argument positions used: 2 status map, 3 response headers, 4 client details JSON, 5 file
        // path, 6 book status, 7 final flag, 8 ready-to-open, 9 format.
        String mapData = (String) event.getArg(2);
        String headerData = (String) event.getArg(3);
        String clientDetails = (String) event.getArg(4); // ClientData, will contain processClientOnProgressEvent boolean value
        String filePath = (String) event.getArg(5);
        String readyToOpen = (String) event.getArg(8);
        String format = (String) event.getArg(9);
        String bookStatus = (String) event.getArg(6);

        Map<String, String> details = ToDoHandlerHelper.parseStatusMessage(mapData);
        if (headerData != null) details.put(responseHeadersKey, headerData);

        // The four client flags come back as Booleans, and the JSON is stored again as a string
        // under clientDetails so that markReadyToPlay and the status object can read it.
        JSONObject map = parseClientDetails(clientDetails);
        details.put(clientDetailsKey, map.toString());

        // Built from cdeKey and cdeType, this is the key used for every map here and for the state
        // manager.
        String transferKey = ToDoHandlerHelper.buildDownloadKey(details.get(CDEKEY), details.get(cdeTypeKey));

        try {
          // A non-numeric id ends handling before any status is processed or published.
          int transferId = Integer.parseInt(details.get(transferIdKey));
          addTransferId(transferKey, transferId);
        } catch (NumberFormatException e) {
          LOG.error("TransferId was sent not integer.");
          return;
        }

        // Errors while building or publishing the status are logged here, so the final-flag check
        // below still runs.
        try {
          processTransferStatus(details, filePath, readyToOpen, format, bookStatus);
        } catch (Exception e) {
          LOG.error("Failed to contruct the Transfer Status " + e.toString());
        }

        // Any "1" in the text counts, for example "1" or "10". The key's ids are then forgotten
        // and the key leaves finalNotifiedIds, so a later download of the same content can report
        // again.
        String finalNotified = (String) event.getArg(7);
        if (finalNotified != null && finalNotified.contains("1")) {
          LOG.error("Removed transferIdMap on final notification.");
          removeTransferId(transferKey);
          finalNotifiedIds.remove(transferKey);
        }
      } catch (Exception e) {
        LOG.error("Excpetion in recieving the event " + e.toString());
      }
    }
  }

  /**
   * Synchronized with the remove and clear methods. It keeps each list free of duplicate ids: ids
   * 7, 7, 9 give [7, 9].
   */
  private synchronized void addTransferId(String transferKey, int transferId) {
    if (!transferIdMap.containsKey(transferKey)) {
      ArrayList<Integer> idList = new ArrayList<Integer>();
      idList.add(transferId);
      transferIdMap.put(transferKey , idList);
    } else {
      ArrayList<Integer> idList = transferIdMap.get(transferKey);
      if (!idList.contains(transferId)) {
        idList.add(transferId);
      }
    }
  }

  private synchronized void removeTransferId(String transferKey) {
    transferIdMap.remove(transferKey);
  }

  private synchronized void clearTransfers() {
    finalNotifiedIds.clear();
    transferIdMap.clear();
  }


  /**
   * Records the file path and ready flag in the key's DownloadStateObject, then publishes the
   * status. It takes one of three paths: no cached status yet, a ready-to-open code, or any other
   * code.
   */
  private void processTransferStatus(Map<String, String> details, String filePath, String readyToOpen, String format, String bookStatus) {
    LOG.info("Construction of Transfer status to be emited to clients");
    String cdeKey = details.get(CDEKEY);
    String cdeType = details.get(cdeTypeKey);
    String transferKey = ToDoHandlerHelper.buildDownloadKey(cdeKey, cdeType);

    String status = details.get(contentStatusKey);
    // Both the value in the map and the local status are trimmed before the comparisons below.
    details.replace(contentStatusKey, status, status.trim());
    status = status.trim();

    // Send only one final status
    if (finalNotifiedIds.contains(transferKey)) {
      LOG.info("Final notification already sent, no need to send more status.");
      return;
    }

    // Profile the final book status
    if (knownStatusCodes.contains(status)) {
      ContentDownloadProfiler.getInstance().stopProfiling(transferKey + "_book_download");
      finalNotifiedIds.add(transferKey);
    }

    ContentDownloadManagerTransferStatus previousStatus = transferStatusMap.get(transferKey);

    StateManagerImpl stateManager = StateManagerImpl.getInstance();
    DownloadStateObject dso =
             (DownloadStateObject) stateManager.getOrCreateState(transferKey);

    // The path is stored only once per state object. Every ".sdr" in it becomes ".kfx" (so
    // "x/b.sdr" is stored as "x/b.kfx"), and caching is started on a pool thread.
    if (filePath != null && filePath.length() != 0 && dso.getFilePath() == null) {
      filePath = filePath.replace(".sdr", ".kfx");
      dso.setFilePath(filePath);
      cacheBookOnReady(filePath);
    }

    // An empty value leaves the flag untouched. Boolean.valueOf ignores case, so only "true" in
    // any case sets true; any other text sets false.
    if (readyToOpen != null && readyToOpen.length() != 0) {
      boolean readyToOpenFlag = false;
      if (Boolean.valueOf(readyToOpen) == true) {
          readyToOpenFlag = true;
      }
      dso.setFlag(readyToOpenFlag);
    }

    // On the first event for a key, or when cdeKey or cdeType is missing, a new status is built
    // from the details as they are. putIfAbsent keeps any object already cached. The raw code
    // reaches handleBookStatus unchanged, so 50 to 55 only hit its logging default here.
    if (cdeKey == null || cdeType == null || previousStatus == null) {
      ContentDownloadManagerTransferStatus webReaderStatus =
              new ContentDownloadManagerTransferStatus(details);

      transferStatusMap.putIfAbsent(transferKey, webReaderStatus);
      TransferEvent.getInstance().dispatch(webReaderStatus);
      emitLipcTransferStatus(webReaderStatus);
      handleBookStatus(transferKey, cdeKey, cdeType, Integer.parseInt(status));
      return;
    }

    // Payload for ProgressiveDownloadEvent, naming the content the event is about.
    HashMap<String, String> event = new HashMap<>();
    event.put(CDEKEY, cdeKey);
    event.put(cdeTypeKey, cdeType);

    if (format.equalsIgnoreCase(fixedFormat)) {
      // Dispatch fixed format indicator event.
      event.put("isFixedFormat", "true");
      ProgressiveDownloadEvent.getInstance().dispatch(event);
    }

    // These codes are the ready-to-open group (the last test uses contentEquals, which gives the
    // same result as equals here).
    if (status.equals(statusCode50) || status.equals(statusCode51) || status.equals(statusCode54) || status.equals(statusCode55)
      || status.contentEquals(statusCode52)) {

      // Called only for this group. readyToPlay is marked for every non-fixed format, and for
      // fixed format only once isRepeatedStatus reports true.
      boolean reducingStatus = isRepeatedStatus(cdeKey, cdeType, bookStatus, readyToOpen);

      if (!format.equalsIgnoreCase(fixedFormat) || reducingStatus) {
        markReadyToPlay(details);
      }
      // The three-argument replace matches because the stored value was trimmed above. Mapping:
      // 50→5, 51 and 55→8, 52→6, 54→9.
      switch (status) {
        case statusCode50: {
          details.replace(contentStatusKey, status, Integer.toString(5));
          break;
        }
        case statusCode51:
        case statusCode55: {
          details.replace(contentStatusKey, status, Integer.toString(8));
          break;
        }
        case statusCode52: {
          details.replace(contentStatusKey, status, Integer.toString(6));
          break;
        }
        case statusCode54: {
          details.replace(contentStatusKey, status, Integer.toString(9));
          break;
        }
      }

      // handleBookStatus is not called on this path, so READY_TO_OPEN is the only
      // DownloadStateEnum set for these codes, even the ones mapped to 8 or 9.
      emitTransferStatus(transferKey, previousStatus, details);
      updateDownloadState(cdeKey, cdeType, DownloadStateEnum.READY_TO_OPEN);

      // The readyToOpen event follows the same condition as markReadyToPlay above, so clients
      // receive it with a status already flagged ready to play.
      if (!format.equalsIgnoreCase(fixedFormat) || reducingStatus) {
        event.put("downloadStatus", "readyToOpen");
        ProgressiveDownloadEvent.getInstance().dispatch(event);
      }
      return;
    }

    // For other codes the cached object takes the new details before its state changes. A
    // non-numeric status throws from parseInt into the caller's catch, after the status has
    // already been published.
    emitTransferStatus(transferKey, previousStatus, details);
    handleBookStatus(transferKey, cdeKey, cdeType, Integer.parseInt(status));
  }

  /**
   * Returns true at once when readyToOpen is present and not "true". Otherwise it works per key: a
   * first event returns false and marks the key seen. A later event with bookStatus "8" returns
   * true and marks the key repeated. From then on every event returns true, until handleBookStatus
   * clears both sets.
   */
  private boolean isRepeatedStatus(String cdeKey, String cdeType, String bookStatus, String readyToOpen) {
    if (readyToOpen != null && Boolean.valueOf(readyToOpen) == false) {
      return true;
    }
    String downloadKey = ToDoHandlerHelper.buildDownloadKey(cdeKey, cdeType);
    boolean retVal;
    if (repeatedDownloadKeys.contains(downloadKey)) {
      retVal = true;
    } else if (bookStatus.equalsIgnoreCase(statusCode8Copy) && seenDownloadKeys.contains(downloadKey)) {
      retVal = true;
      repeatedDownloadKeys.add(downloadKey);
    } else {
      retVal = false;
      seenDownloadKeys.add(downloadKey);
    }

    return retVal;
  }

  /**
   * The cached object is changed in place. replace has no effect if handleBookStatus already
   * removed the key, but the event is still dispatched.
   */
  private void emitTransferStatus(String uniqueKey, ContentDownloadManagerTransferStatus previousStatus, Map<String, String> details) {
    // store the new details in the existing transfer status and publish it
    previousStatus.setDetails(details);
    transferStatusMap.replace(uniqueKey, previousStatus);
    TransferEvent.getInstance().dispatch(previousStatus);
    emitLipcTransferStatus(previousStatus);
  }

  /**
   * Each of the four flags becomes Boolean true only when its string form is exactly "true". If a
   * flag is missing, parseInt-style failures such as the toString call on null throw, the catch
   * logs, and null is returned.
   */
  private JSONObject parseClientDetails(String details) {
    try {
      JSONObject clientDetails = (JSONObject) JSONValue.parse(details);

      Object processClientOnProgressEvent = clientDetails.get(processClientOnProgressEventKey);
      Object ignoreTransferStatus = clientDetails.get(IGNORE_TRANSFER_STATUS);
      Object ignoreDisplayStatus = clientDetails.get(ignoreDisplayStatusKey);
      Object isClientTransferStatus = clientDetails.get(isClientTransferStatusKey);

      clientDetails.replace(processClientOnProgressEventKey, processClientOnProgressEvent.toString().equals("true") ? new Boolean(true) : new Boolean(false));
      clientDetails.replace(IGNORE_TRANSFER_STATUS, ignoreTransferStatus.toString().equals("true") ? new Boolean(true) : new Boolean(false));
      clientDetails.replace(ignoreDisplayStatusKey, ignoreDisplayStatus.toString().equals("true") ? new Boolean(true) : new Boolean(false));
      clientDetails.replace(isClientTransferStatusKey, isClientTransferStatus.toString().equals("true") ? new Boolean(true) : new Boolean(false));

      LOG.info("ClientData converstion succeded");
      return clientDetails;
    } catch (Exception e) {
      LOG.error("CDM ClientData payload conversion failed");
    }
    return null;
  }

  /**
   * Parses the stored client JSON string again, adds readyToPlay=true and writes it back as a
   * string; does nothing when no client details are stored.
   */
  private void markReadyToPlay(Map<String, String> details) {
    if (details.get(clientDetailsKey) != null) {
      JSONObject map = (JSONObject) JSONValue.parse(details.get(clientDetailsKey));
      map.put(readyToPlayKey, new Boolean(true));
      details.replace(clientDetailsKey, details.get(clientDetailsKey), map.toString());
    }
  }

  /**
   * Maps codes to states: 1 QUEUED, 2 and 6 PAUSED, 5 DOWNLOADING, 8 COMPLETED, 9 FAILED, 1000
   * CANCELLED. Codes 8, 9 and 1000 also forget the download and drop the key from every cache
   * here. Code 8 also shows the completion message.
   */
  private void handleBookStatus(String transferKey, String cdeKey, String cdeType, int bookStatus) {
    LOG.info("Identifying the DownloadState to perform various actions");

    switch (bookStatus) {
      case 1:
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.QUEUED);
        break;
      case 2:
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.PAUSED);
        break;
      case 9: {// failed
        if (FileNameGenerator.isDeleteEnabled()) {
            FrameworkUtil.handleDownloadFailure(cdeKey, cdeType);
        }
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.FAILED);
        ContentDownloadManager.getInstance().forgetDownload(cdeKey, cdeType);
        ContentTransferStatus.getInstance().removeStatus(cdeKey);
        transferStatusMap.remove(transferKey);
        // Clearing both sets lets a later download of the same content start isRepeatedStatus
        // fresh.
        seenDownloadKeys.remove(transferKey);
        repeatedDownloadKeys.remove(transferKey);
        break;
      }
      case 5:
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.DOWNLOADING);
        break;
      case 8: { // completed
        if (FileNameGenerator.isDeleteEnabled()) {
            FrameworkUtil.handleDownloadComplete(cdeKey, cdeType);
        }
        updateChromeOnComplete();
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.COMPLETED);
        ContentDownloadManager.getInstance().forgetDownload(cdeKey, cdeType);
        ContentTransferStatus.getInstance().removeStatus(cdeKey);
        transferStatusMap.remove(transferKey);
        seenDownloadKeys.remove(transferKey);
        repeatedDownloadKeys.remove(transferKey);
        break;
      }
      case 6:
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.PAUSED);
        break;
      case 1000: {
        if (FileNameGenerator.isDeleteEnabled()) {
            FrameworkUtil.handleDownloadFailure(cdeKey, cdeType);
        }
        updateDownloadState(cdeKey, cdeType, DownloadStateEnum.CANCELLED);
        ContentDownloadManager.getInstance().forgetDownload(cdeKey, cdeType);
        ContentTransferStatus.getInstance().removeStatus(cdeKey);
        transferStatusMap.remove(transferKey);
        seenDownloadKeys.remove(transferKey);
        repeatedDownloadKeys.remove(transferKey);
        break;
      }
      default:
        LOG.debug(
          "Skipping book status for the ASIN " + cdeType + " and with Status " + bookStatus);
        break;
    }
  }

  /**
   * For COMPLETED and READY_TO_OPEN, registers a PostDownloadCCUpdater at most once per state
   * object and tries the sample-to-full switch. The new state is stored last in every case.
   */
  private void updateDownloadState(String cdeKey, String cdeType, DownloadStateEnum downloadState) {
    StateManagerImpl stateManager = StateManagerImpl.getInstance();

    String downloadKey = ToDoHandlerHelper.buildDownloadKey(cdeKey, cdeType);

    DownloadStateObject object =
             (DownloadStateObject) stateManager.getOrCreateState(downloadKey);

    // dont update CC again in case current state is already available.
    if ((downloadState == DownloadStateEnum.COMPLETED || downloadState == DownloadStateEnum.READY_TO_OPEN)
        && (!object.isCcUpdated())) {
      String bookId = object.getBookId();
      String filePath = object.getFilePath();
      String savedPostion = object.getSavedPosition();
      // update CC.
      PostDownloadCCUpdater ccUpdater =
          new PostDownloadCCUpdater(readerSdk, filePath, savedPostion, cdeKey, cdeType, bookId,
              this);
      ccUpdater.register();
      object.setCcUpdated(true);
    }
    if (downloadState == DownloadStateEnum.READY_TO_OPEN || downloadState == DownloadStateEnum.COMPLETED) {
      try {
        Book openBook = readerSdk.getOpenBook();
        String filePath = object.getFilePath();
        // When the open book is a sample with the same cdeKey and the type is not EBSP, it
        // switches straight away. Otherwise, for non-EBSP content, it switches only when
        // switchIfFullBookOpen returns true.
        if (openBook != null && openBook.getBookInfo() != null && openBook.getBookInfo().isSample()
            && cdeKey.equals(openBook.getBookInfo().getCdeKey())
            && !cdeType.equalsIgnoreCase(ebspType)) {
          LOG.info("sample to book download completed: switchSampletoFull");
          SampleToFullBookSwitch.switchToFullBook(readerSdk, filePath, cdeKey);
        } else {
          LOG.info("Since sample is not open saving the LPR and deleting the sample");
          if (!(cdeType.equalsIgnoreCase(ebspType)) && SampleToFullBookSwitch.switchIfFullBookOpen(readerSdk, filePath, cdeKey)) {
            SampleToFullBookSwitch.switchToFullBook(readerSdk, filePath, cdeKey);
          }
        }
      } catch (Exception e) {
        // A failed switch is only logged, so the download state below is still stored.
        LOG.error("Excpetion in switchSampletoFull" + e.toString());
      }
    }
    stateManager.setDownloadState(downloadKey, downloadState);
  }

  @Override
  public void onCatalogUpdated() {
    LOG.info("PostDownloadCCUpdater updated successfully");
  }

  @Override
  public void onCatalogUpdateSkipped() {
    LOG.info("PostDownloadCCUpdater updated failed");
  }

  /**
   * The property name is fixed, so any existing export is removed before the new one. The posted
   * READER_TRANSFER_STATUS event has a null argument, and the status itself travels in the
   * exported property.
   */
  private void emitLipcTransferStatus(ContentDownloadManagerTransferStatus status) {
    try {
      LOG.info("Emiting Transfer status via Lipc");
      LipcSource source = LipcService.getInstance().getDefaultSource();
      ReaderTransferStatusPropertyProvider transferDetails = new ReaderTransferStatusPropertyProvider(status);
      boolean propertyExists = source.isPropertyExported(readerDownloadStatusProperty);
      if (propertyExists) {
        source.removeExportedProperty(readerDownloadStatusProperty);
      }
      source.exportHasharrayProperty(readerDownloadStatusProperty, transferDetails);
      source.postEvent(new LipcEvent(source, readerTransferStatusEvent, null));
    } catch (LipcException e) {
      LOG.error("There was an error in expoting or removal of property or posting a lipc event: " + e);
    }
  }

  /**
   * Shows the localized completion text for 5000 ms. If the header bar service is missing, only a
   * warning is logged.
   */
  private void updateChromeOnComplete() {
    LOG.info("Updating the chrome for on download complete");
    ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
    final ChromeHeaderBar chromeBar =
            (ChromeHeaderBar) readerSdk.getService(ChromeHeaderBar.class);
    if (chromeBar == null) {
        LOG.log(Log.WARN, new String[] { "ChromeTitleBar" }, "ChromeBar is null");
    } else {
        try {
            chromeBar.showMessage(chromeTitle,
                chromeMessageTimeout,
                0,
                resourceBundle
                    .getString(contentDownloadedMessageKey));
        } catch (ChromeException e) {
            LOG.log(Log.ERROR, null, e.getMessage());
        }
    }
  }

  /**
   * Runs on the thread pool so that caching does not hold up LIPC event handling; the path is the
   * ".kfx" form stored in processTransferStatus.
   */
  private void cacheBookOnReady(String filePath) {
    ThreadPool.getInstance().execute(new Runnable() {
      @Override
      public void run() {
      LOG.info("Cacheing the book on Ready To Open stage");
      readerSdk.cacheBookOnDownload(filePath);
      }
    }, "Ready to open cache.");
 }
}
