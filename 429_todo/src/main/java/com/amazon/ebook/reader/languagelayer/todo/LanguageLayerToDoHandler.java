/*
 * Handles pushed messages announcing a language layer sidecar for a book. It decodes the message's
 * Base64 JSON payload, then uses the stored download state and the catalog entry's LPU version to
 * decide whether to submit a transfer now, wait, or register a state-change handler that submits
 * it later. The message, payload and stateKey fields are overwritten by each incoming message.
 * handleDownload, getLanguage, SidecarTransferListener and LanguageLayerDownloadHandler read them
 * only when they run, so they act on whichever message arrived last. The listener reacts to
 * transfer status callbacks: on status 8 it decompresses the gzip file, posts a resource-updated
 * event to the LanguageLayer and records metrics.
 */
package com.amazon.ebook.reader.languagelayer.todo;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentPreLoadManager;
import com.amazon.ebook.booklet.reader.impl.todo.ContentUpdateFileUtils;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadTracker;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.ContentToDoHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.util.GzipDecompressor;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.reader.languagelayer.util.WordWiseMetrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.Base64;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.reader.LanguageLayer;
import com.amazon.kindle.reader.ResourceUpdatedHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.messaging.Message;
import com.amazon.kindle.restricted.webservices.messaging.S2DMClient;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class LanguageLayerToDoHandler
  implements S2DMClient
{
  private ToDo toDo;
  private static CatalogService catalogService;
  /**
   * Replaced by each non-null message; listener callbacks read it for their log fields, so they
   * report the latest message, not the one that started their transfer.
   */
  private Message message = null;
  private ReaderSDK readerSdk;
  private Transfer transfer;
  private TransferService transferService;
  private URLBuilder urlBuilder;
  private final LanguageLayer languageLayer;
  private WordWiseMetrics wordWiseMetrics;
  /**
   * Set by the listener on status 3 and read on status 8 to compute the download time; if status 3
   * never came, only a success flag is recorded.
   */
  private Long transferStartTime;
  private static final int DEFAULT_PRIORITY = 1000;
  private static final int ZERO = 0;
  /**
   * The request builder sends the same literal as the x-kn-appID header on every transfer.
   */
  private static final String APP_ID = "KINDLEAPP:com.torvolor.content";
  private static final String KEY_CDE_KEY = "cdeKey";
  private static final String KEY_URL = "url";
  private static final String KEY_GUID = "guid";
  private static final String KEY_CDE_TYPE = "cdeType";
  private static final String KEY_TEXT = "#text";
  private static final String KEY_LANGUAGE = "language";
  private static final String DEFAULT_LANGUAGE = Locale.ENGLISH.getLanguage();
  private static final String DUPLICATE_REQUEST = "duplicateRequest";
  private static final String KEY_HEADERS = "headers";
  private JSONObject payload = null;
  /**
   * Built from cdeKey and cdeType of the current payload; the listener and
   * LanguageLayerDownloadHandler compare against this shared value, not against a copy.
   */
  private String stateKey;
  private static final int MAX_WAIT_MS = 5000;
  private static final int RETRY_STEP_MS = 1000;
  private final StateManager stateManager = StateManagerImpl.Sd();
  private static final Log LOG = Log.vd("KLL:LanguageLayerToDoHandler");
  private static final LogMessage LOG_HANDLE_TODO = new LogMessage("HandleLanguageLayerToDo", new String[] { "status", "id", "topic", "cdeKey" });
  private static final LogMessage LOG_HANDLE_TODO_FAILED = new LogMessage("HandleLanguageLayerToDoFailed", new String[] { "reason", "id", "topic", "cdeKey", "responseCode" });
  private static final LogMessage LOG_POST_RESOURCE_UPDATE = new LogMessage("LanguageLayerPostResourceUpdate", new String[] { "asin", "guid" });
  private static final LogMessage LOG_NULL_ITEM = new LogMessage("NullItem", null);
  private static final LogMessage LOG_URL_STRING = new LogMessage("urlString", new String[] { "url" });
  
  /**
   * Throws RuntimeException when any of the five required services is absent. The metrics object
   * is set only when the LanguageLayer is a LanguageLayerImpl, so it may stay null, and every
   * metrics call in the listener checks for that first.
   */
  public LanguageLayerToDoHandler(ServiceAccessor paramServiceAccessor)
  {
    this.toDo = (ToDo)paramServiceAccessor.getService(ToDo.class);
    if (this.toDo == null)
    {
      LOG.a(Log.uh, new String[] { "toDoNotLoaded" }, "ToDo not loaded");
      throw new RuntimeException("ToDo not loaded");
    }
    this.transferService = (TransferService)paramServiceAccessor.getService(TransferService.class);
    if (this.transferService == null)
    {
      LOG.a(Log.uh, new String[] { "transferServiceNotLoaded" }, "TransferService not loaded");
      throw new RuntimeException("TransferService not loaded");
    }
    this.readerSdk = (ReaderSDK)paramServiceAccessor.getService(ReaderSDK.class);
    if (this.readerSdk == null)
    {
      LOG.a(Log.uh, new String[] { "readerSDKNotLoaded" }, "ReaderSDK not loaded");
      throw new RuntimeException("ReaderSDK not loaded");
    }
    // Stored in a static field, so constructing another handler replaces the catalog service seen
    // by all instances.
    catalogService = (CatalogService)paramServiceAccessor.getService(CatalogService.class);
    if (catalogService == null)
    {
      LOG.a(Log.uh, new String[] { "catalogServiceNotLoaded" }, "CatalogService not loaded");
      throw new RuntimeException("CatalogService not loaded");
    }
    this.urlBuilder = ((SystemServices)paramServiceAccessor.getService(SystemServices.class)).getURLBuilder();
    if (this.urlBuilder == null)
    {
      LOG.a(Log.uh, new String[] { "urlBuilderNotLoaded" }, "URLBuilder not loaded");
      throw new RuntimeException("URLBuilder not loaded");
    }
    this.languageLayer = ((LanguageLayer)this.readerSdk.getService(LanguageLayer.class));
    if ((this.languageLayer != null) && ((this.languageLayer instanceof LanguageLayerImpl))) {
      this.wordWiseMetrics = ((WordWiseImpl)this.languageLayer).aTI();
    }
  }
  
  /**
   * Entry point for a pushed message. It picks one of several outcomes in order: stop on bad input
   * or LPU enum bhf; a fresh download when no state object exists; an LPU download; a direct retry
   * when the state is dFr or dFB; nothing for final states; otherwise a state-change handler
   * registration.
   */
  public void a(Message paramMessage)
  {
    try
    {
      if (paramMessage == null)
      {
        LOG.a(LOG_NULL_ITEM, null, "Null ToDo item");
        return;
      }
      this.message = paramMessage;
      // The message body is Base64 text whose bytes are read as UTF-8 JSON.
      String str1 = new String(Base64.decode(this.message.aIq()), "UTF-8");
      if (StringUtil.qR(str1))
      {
        LOG.a(LOG_HANDLE_TODO_FAILED, new String[] { "decodeFailed", this.message.PV(), this.message.aCN(), null, null }, "errorDecodingPayload");
        return;
      }
      this.payload = ((JSONObject)JSONValue.parse(str1));
      // cdeKey and cdeType are required; guid may be absent and is only passed along to the
      // catalog lookup and the resource event.
      String str2 = (String)this.payload.get("cdeKey");
      String str3 = (String)this.payload.get("cdeType");
      String str4 = (String)this.payload.get("guid");
      if ((StringUtil.qR(str2)) || (StringUtil.qR(str3)))
      {
        LOG.a(LOG_HANDLE_TODO_FAILED, new String[] { "nullCDEInfo", this.message.PV(), this.message.aCN(), null, null }, "nullCDEInfo");
        return;
      }
      this.stateKey = ToDoHandlerHelper.U(str2, str3);
      DownloadStateObject localDownloadStateObject = (DownloadStateObject)this.stateManager.hx(this.stateKey);
      // The LPU version is computed only when the catalog has an entry; with no entry it stays
      // null, matches neither bhf nor bhe, and the later checks decide alone.
      CatalogEntry localCatalogEntry = ContentToDoHandler.a(str2, new String[] { str3 }, null, false, false, catalogService);
      ContentUpdateFileUtils.LPUBookVersionEnum localLPUBookVersionEnum = null;
      if (localCatalogEntry != null) {
        localLPUBookVersionEnum = ContentUpdateFileUtils.aY(localCatalogEntry.getLocation(), str4);
      }
      if (ContentUpdateFileUtils.LPUBookVersionEnum.bhf == localLPUBookVersionEnum)
      {
        if (Log.bhD()) {
          LOG.i(LOG_HANDLE_TODO, new String[] { "unknownLpuState", paramMessage.PV(), paramMessage.aCN(), str2 }, null);
        }
        LOG.info("unknownLpuState");
        return;
      }
      // No state object yet, so this is a first request for the book and no LPU download can
      // apply.
      if (localDownloadStateObject == null)
      {
        // With no state object, an LPU enum of bhe means the book update has to arrive first; the
        // message is only logged.
        if (ContentUpdateFileUtils.LPUBookVersionEnum.bhe == localLPUBookVersionEnum)
        {
          LOG.c(LOG_HANDLE_TODO, new String[] { "waitForLpu", paramMessage.PV(), paramMessage.aCN(), str2 }, null);
          return;
        }
        // Waits up to about 10 seconds for the catalog entry to gain a location before giving up.
        String str5 = findContentPath(str2, str3, str4);
        if (str5 == null)
        {
          LOG.info("content path couldn't be found.");
          return;
        }
        String localFile = SidecarFileUtil.getSidecarDirectory(new File(str5));
        // The final true selects the path variant that the listener later opens as the compressed
        // input; the language falls back to English when the payload has none.
        String str6 = LanguageLayerUtil.d(localFile, str2, getLanguage(), true);
        DownloadTracker.QJ().a(DownloadTracker.DownloadTrackerEnum.LANGUAGELAYER_DOWNLOADS, str2, str3);
        startDownload(str5, str6);
        return;
      }
      // An existing state object with QE() true and LPU enum bhe sends the download to the LPU
      // directory and uses the state object's own priority.
      if ((localDownloadStateObject.QE()) && (ContentUpdateFileUtils.LPUBookVersionEnum.bhe == localLPUBookVersionEnum))
      {
        handleDownload(true);
        return;
      }
      // These are the same two states on which LanguageLayerDownloadHandler retries. In either
      // one, the content file recorded in the state object must exist before the sidecar is
      // requested next to it.
      if ((DownloadStateEnum.dFr.equals(localDownloadStateObject.aAg())) || 
        (DownloadStateEnum.dFB.equals(localDownloadStateObject.aAg())))
      {
        String str7 = localDownloadStateObject.Qz();
        if (StringUtil.qR(str7))
        {
          LOG.warning("Content path is empty for stateKey");
          if (Log.bhD()) {
            LOG.debug("Content path is empty for stateKey: " + this.stateKey);
          }
          return;
        }
        if (!FileUtils.fileExists(str7))
        {
          LOG.warning("Content is not present on device for stateKey");
          if (Log.bhD()) {
            LOG.debug("Content is not present on device for stateKey: " + this.stateKey);
          }
          return;
        }
        DownloadTracker.QJ().a(DownloadTracker.DownloadTrackerEnum.LANGUAGELAYER_DOWNLOADS, str2, str3);
        handleDownload(false);
        return;
      }
      // States in the dFF set end here without a tracker call or handler registration.
      if (DownloadStateMachine.dFF.contains(localDownloadStateObject.aAg()))
      {
        LOG.warning("State is FINAL, so do nothing");
        return;
      }
      // Only one state-change handler is registered per key and type while the tracker check is
      // false. A repeated message before that changes only logs at debug level.
      if (!DownloadTracker.QJ().c(DownloadTracker.DownloadTrackerEnum.LANGUAGELAYER_DOWNLOADS, str2, str3))
      {
        this.stateManager.a(new LanguageLayerDownloadHandler());
        DownloadTracker.QJ().a(DownloadTracker.DownloadTrackerEnum.LANGUAGELAYER_DOWNLOADS, str2, str3);
      }
      else if (Log.bhD())
      {
        LOG.debug("Download complete listener already spawned ignoring the current request for ASIN " + str2);
      }
    }
    catch (Exception localException)
    {
      LOG.error("Found exception", localException);
    }
  }
  
  private String getLanguage()
  {
    // Read from the current payload each time, so a later message can change the language used by
    // pending callbacks.
    String str = (String)this.payload.get("language");
    if (StringUtil.qR(str)) {
      str = DEFAULT_LANGUAGE;
    }
    return str;
  }
  
  // Polls the catalog until the entry has a location, sleeping a bit longer before each retry.
  private String findContentPath(String paramString1, String paramString2, String paramString3)
  {
    String str = null;
    int i = 0;
    // Sleeps 0, 1000, 2000, 3000 and 4000 ms before the five lookups, about 10 seconds in all, and
    // then returns null.
    for (;;)
    {
      if (i >= 5000) {
        break;
      }
      try
      {
        Thread.sleep(i);
      }
      catch (InterruptedException localInterruptedException) {}
      // Unlike the lookup in a(Message), this one passes the guid.
      CatalogEntry localCatalogEntry = CatalogEntryFactory.a(catalogService, paramString1, new String[] { paramString2 }, paramString3, false, true);
      if (localCatalogEntry != null) {
        str = localCatalogEntry.getLocation();
      }
      if (StringUtil.wG(str)) {
        return str;
      }
      if (Log.bhD()) {
        LOG.debug("No final entry in CC for ToDo " + paramString1 + ", retrying in " + (i + 1000));
      }
      i += 1000;
    }
    return null;
  }
  
  /**
   * Builds a request from the state object for stateKey plus the current payload; both callers
   * reach it only when a state object exists. The flag picks LPU mode: the LPU directory from
   * ContentUpdateFileUtils.aW and the state's own priority, instead of the content file's sidecar
   * directory and priority 1000.
   */
  private boolean handleDownload(boolean paramBoolean)
  {
    String str1 = (String)this.payload.get("url");
    String str2 = (String)this.payload.get("guid");
    DownloadStateObject localDownloadStateObject = (DownloadStateObject)this.stateManager.hx(this.stateKey);
    // The URL is appended to the state object's list only if aAh() does not already contain it, so
    // repeated messages for one book add it once.
    if ((str1 != null) && (!localDownloadStateObject.aAh().contains(str1))) {
      localDownloadStateObject.na(str1);
    }
    int i = paramBoolean ? localDownloadStateObject.Qy() : 1000;
    ItemPayloadAttributes localItemPayloadAttributes = localDownloadStateObject.Qx();
    String str3 = localDownloadStateObject.Qz();
    // Outside LPU mode the target directory comes from the content path, so the request is not
    // submitted unless wG accepts that path.
    if ((!StringUtil.wG(str3)) && (!paramBoolean)) {
      return false;
    }
    String str4 = localItemPayloadAttributes.getKey();
    String str5 = localItemPayloadAttributes.getType();
    // The directory chosen here must match the one SidecarTransferListener computes, because the
    // listener looks for the zipped file there.
    return a(str1, str4, str5, str2, str3, LanguageLayerUtil.d(paramBoolean ? ContentUpdateFileUtils.aW(str4, str5) : SidecarFileUtil.getSidecarDirectory(new File(str3)), str4, getLanguage(), true), this.stateKey, i, paramBoolean);
  }
  
  /**
   * Used when no state object exists, so it passes a null cdeType, a null value in the stateKey
   * slot, priority 1000 and non-LPU mode; the listener then receives the null cdeType.
   */
  private boolean startDownload(String paramString1, String paramString2)
  {
    String str1 = (String)this.payload.get("cdeKey");
    String str2 = (String)this.payload.get("guid");
    return a((String)this.payload.get("url"), str1, null, str2, paramString1, paramString2, null, 1000, false);
  }
  
  private void removeDownloadTracking(String paramString1, String paramString2)
  {
    DownloadTracker.QJ().b(DownloadTracker.DownloadTrackerEnum.LANGUAGELAYER_DOWNLOADS, paramString1, paramString2);
  }
  
  /**
   * Submits one transfer. The parameters are URL, cdeKey, cdeType, guid, content path, target
   * file, state key, priority and LPU flag. It returns true only when the transfer service returns
   * a transfer with error code 0. It is synchronized because the shared transfer field is written
   * here from both the message thread and the thread-pool task.
   */
  private synchronized boolean a(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, int paramInt, boolean paramBoolean)
  {
    // Keeps the URL as received, before global parameters are appended; this is what goes into the
    // request's eighth argument.
    String str1 = paramString1;
    paramString1 = this.urlBuilder.appendGlobalParamsToUrl(paramString1);
    if (Log.bhD()) {
      LOG.i(LOG_URL_STRING, new String[] { paramString1 }, "URL after appending GlobalParameters");
    }
    if (StringUtil.qR(paramString6))
    {
      LOG.error("Sidecar path is empty for asin");
      return false;
    }
    // Headers are layered: the URL builder's headers first, then the payload's "headers" entry,
    // which wins on equal keys, then the app id, which overrides both.
    Map localMap1 = this.urlBuilder.getAllAmazonHeaders();
    if (localMap1 == null)
    {
      LOG.warning("Expected non-null Amazon headers");
      localMap1 = new HashMap();
    }
    Map localMap2 = ContentToDoHandler.gW((String)this.payload.get("headers"));
    if (localMap2 != null) {
      localMap1.putAll(localMap2);
    }
    localMap1.put("x-kn-appID", "KINDLEAPP:com.torvolor.content");
    Object localObject = null;
    DownloadStateObject localDownloadStateObject = (DownloadStateObject)this.stateManager.hx(this.stateKey);
    // Only LPU requests take the extra list from the state object's payload attributes; other
    // requests pass null.
    if ((localDownloadStateObject != null) && (paramBoolean)) {
      localObject = localDownloadStateObject.Qx().QP();
    }
    if ((ContentPreLoadManager.Nh().aG(paramString2, "EBOK")) || (ContentPreLoadManager.Nh().aH(paramString2, "EBOK")))
    {
      LOG.info("Overridding download prority for preload sidecar download");
      paramInt = ContentPreLoadManager.aXt;
      str1 = paramString2 + "_" + str1;
    }
    TransferDownloadRequestDesc localTransferDownloadRequestDesc = new TransferDownloadRequestDesc(paramString1, "tokenAuth", paramString6, paramInt, paramString7, localMap1, (List)localObject, str1, null, 0, new SidecarTransferListener(this.transferService, paramString2, paramString3, paramString4, paramString5, paramBoolean));
    localTransferDownloadRequestDesc.TN(ProfileManager.avK().QD());
    this.transfer = this.transferService.b(localTransferDownloadRequestDesc);
    // A missing transfer or a nonzero error code both undo the tracker registration for this key
    // and type and return false.
    if (this.transfer == null)
    {
      if (Log.bhD()) {
        LOG.i(LOG_HANDLE_TODO_FAILED, new String[] { "unableToCreateTransfer", this.message.PV(), this.message.aCN(), paramString2, null }, "Download transfer request failed");
      }
      removeDownloadTracking(paramString2, paramString3);
      LOG.error("Download transfer request failed");
      return false;
    }
    if (this.transfer.getErrorCode() != 0)
    {
      if (Log.bhD()) {
        LOG.i(LOG_HANDLE_TODO_FAILED, new String[] { "transferCreationError", this.message.PV(), this.message.aCN(), paramString2, Integer.toString(this.transfer.getErrorCode()) }, null);
      }
      removeDownloadTracking(paramString2, paramString3);
      LOG.error("transferCreationError");
      return false;
    }
    if (Log.bhD()) {
      LOG.i(LOG_HANDLE_TODO, new String[] { "downloading", this.message.PV(), this.message.aCN(), paramString2 }, null);
    }
    LOG.info("downloading");
    return true;
  }
  
  /**
   * Captures per-request values (key, type, guid, content path, LPU flag) at request time, but
   * reads message, payload, stateKey and transferStartTime from the outer handler when each
   * callback runs.
   */
  private class SidecarTransferListener
    implements TransferListener
  {
    private final TransferService transferService;
    private final String cdeKey;
    private final String cdeType;
    private final String guid;
    private final String contentPath;
    private final boolean useLpu;
    
    private SidecarTransferListener(TransferService paramTransferService, String paramString2, String paramString3, String paramString4, String paramString5, boolean paramBoolean)
    {
      this.transferService = paramTransferService;
      this.guid = paramString4;
      this.cdeKey = paramString2;
      this.cdeType = paramString3;
      this.contentPath = paramString5;
      this.useLpu = paramBoolean;
    }
    
    /**
     * Recomputes the same target directory as the request builder, so the files it touches match
     * where the transfer wrote.
     */
    public void a(TransferStatus paramTransferStatus)
    {
      String localFile = null;
      if (this.useLpu) {
        localFile = ContentUpdateFileUtils.aW(this.cdeKey, this.cdeType);
      } else {
        localFile = SidecarFileUtil.getSidecarDirectory(new File(this.contentPath));
      }
      switch (paramTransferStatus.getStatus())
      {
      // Status 1000 logs "Transfer canceled.", drops tracking and, in LPU mode, passes the LPU
      // directory to LanguageLayerUtil.sf.
      case 1000: 
        removeDownloadTracking(this.cdeKey, this.cdeType);
        if (Log.bhD()) {
          LanguageLayerToDoHandler.LOG.i(LanguageLayerToDoHandler.LOG_HANDLE_TODO, new String[] { "onProgress", LanguageLayerToDoHandler.this.message.PV(), LanguageLayerToDoHandler.this.message.aCN(), this.cdeKey }, "Transfer canceled.");
        }
        LanguageLayerToDoHandler.LOG.info("Transfer canceled.");
        if (this.useLpu) {
          LanguageLayerUtil.sf(localFile);
        }
        break;
      case 6: 
        // Tracking is dropped only when MX() is 2 or 3; the failure metric is recorded for every
        // status 6.
        if ((paramTransferStatus.MX() == 2) || (paramTransferStatus.MX() == 3))
        {
          if (Log.bhD()) {
            LanguageLayerToDoHandler.LOG.i(LanguageLayerToDoHandler.LOG_HANDLE_TODO, new String[] { "onProgress", LanguageLayerToDoHandler.this.message.PV(), LanguageLayerToDoHandler.this.message.aCN(), this.cdeKey }, "Sending device full code to server.");
          }
          LanguageLayerToDoHandler.LOG.error("Sending device full code to server.");
          removeDownloadTracking(this.cdeKey, this.cdeType);
        }
        if (LanguageLayerToDoHandler.this.wordWiseMetrics != null) {
          LanguageLayerToDoHandler.this.wordWiseMetrics.gl(false);
        }
        break;
      case 8: 
        // The transfer looked up by this id goes to transferService.k before tracking is dropped
        // and the file is decompressed.
        this.transferService.k(this.transferService.rK(paramTransferStatus.getId()));
        removeDownloadTracking(this.cdeKey, this.cdeType);
        String str = LanguageLayerToDoHandler.this.getLanguage();
        // The language is read again from the current payload, so it must equal the one used when
        // the request was built or the zipped path will not name the downloaded file.
        final String zippedFile = LanguageLayerUtil.d(localFile, this.cdeKey, str, true);
        final String decompressedFile = LanguageLayerUtil.d(localFile, this.cdeKey, str, false);
        GzipDecompressor localGzipDecompressor = new GzipDecompressor(zippedFile, decompressedFile);
        // Both aVP and aVQ must return true. Otherwise the decompressor's aVR is called, the LPU
        // directory goes to sf, a failed download is recorded and no event is posted.
        if ((!localGzipDecompressor.aVP()) || (!localGzipDecompressor.aVQ()))
        {
          if (Log.bhD()) {
            LanguageLayerToDoHandler.LOG.i(LanguageLayerToDoHandler.LOG_HANDLE_TODO_FAILED, new String[] { paramTransferStatus.getErrorMessage(), LanguageLayerToDoHandler.this.message.PV(), LanguageLayerToDoHandler.this.message.aCN(), this.cdeKey, Integer.toString(paramTransferStatus.getResponseCode()) }, "Download transfer failed");
          }
          LanguageLayerToDoHandler.LOG.error("Download transfer failed");
          localGzipDecompressor.aVR();
          if (this.useLpu) {
            LanguageLayerUtil.sf(localFile);
          }
          if (LanguageLayerToDoHandler.this.wordWiseMetrics != null) {
            LanguageLayerToDoHandler.this.wordWiseMetrics.gl(false);
          }
          return;
        }
        // Without a LanguageLayer, the method returns before the event, the LPU success event and
        // the metrics.
        if (LanguageLayerToDoHandler.this.languageLayer == null)
        {
          LanguageLayerToDoHandler.LOG.a(Log.uh, new String[] { "LanguageLayer" }, "Failed to post resource updated event");
          return;
        }
        LanguageLayerToDoHandler.LOG.i(LanguageLayerToDoHandler.LOG_POST_RESOURCE_UPDATE, new String[] { this.cdeKey, this.guid }, "Posting resource update event");
        // Passes the book key, guid and decompressed path in a map of three entries.
        LanguageLayerToDoHandler.this.languageLayer.a(ResourceUpdatedHandler.ResourceUpdatedEvent.kwa, new HashMap(3)
        {
          {
            put("asin", LanguageLayerToDoHandler.SidecarTransferListener.this.cdeKey);
            put("guid", LanguageLayerToDoHandler.SidecarTransferListener.this.guid);
            put("path", decompressedFile);
          }
        });
        DownloadStateObject localDownloadStateObject = (DownloadStateObject)LanguageLayerToDoHandler.this.stateManager.hx(LanguageLayerToDoHandler.this.stateKey);
        // Only LPU downloads report success to the state object's Qw() handler, which receives the
        // decompressed path.
        if ((this.useLpu) && (localDownloadStateObject != null) && (localDownloadStateObject.Qw() != null)) {
          localDownloadStateObject.Qw().c(new SidecarDownloadSuccessEvent(decompressedFile));
        }
        if (LanguageLayerToDoHandler.this.wordWiseMetrics != null) {
          // The elapsed time is wall-clock milliseconds since status 3, cast to int.
          if (LanguageLayerToDoHandler.this.transferStartTime != null) {
            LanguageLayerToDoHandler.this.wordWiseMetrics.e(true, (int)(System.currentTimeMillis() - LanguageLayerToDoHandler.this.transferStartTime.longValue()));
          } else {
            LanguageLayerToDoHandler.this.wordWiseMetrics.gl(true);
            LanguageLayerToDoHandler.LOG.warning("Unable to determine sidecar download start time: transfer id " + paramTransferStatus.getId());
          }
        }
        break;
      case 0: 
      case 9: 
        // Statuses 0 and 9 pass the transfer to transferService.l, drop tracking, log the failure,
        // pass the LPU directory to sf in LPU mode and record a failed download.
        this.transferService.l(this.transferService.rK(paramTransferStatus.getId()));
        removeDownloadTracking(this.cdeKey, this.cdeType);
        if (Log.bhD()) {
          LanguageLayerToDoHandler.LOG.i(LanguageLayerToDoHandler.LOG_HANDLE_TODO_FAILED, new String[] { paramTransferStatus.getErrorMessage(), LanguageLayerToDoHandler.this.message.PV(), LanguageLayerToDoHandler.this.message.aCN(), this.cdeKey, Integer.toString(paramTransferStatus.getResponseCode()) }, "Download transfer failed");
        }
        LanguageLayerToDoHandler.LOG.error("Download transfer failed");
        if (this.useLpu) {
          LanguageLayerUtil.sf(localFile);
        }
        if (LanguageLayerToDoHandler.this.wordWiseMetrics != null) {
          LanguageLayerToDoHandler.this.wordWiseMetrics.gl(false);
        }
        break;
      case 3: 
        // Marks the start time that the status 8 branch uses to compute the download time.
        LanguageLayerToDoHandler.this.transferStartTime = new Long(System.currentTimeMillis());
        break;
      default: 
        if (Log.bhD()) {
          LanguageLayerToDoHandler.LOG.debug("Status is " + paramTransferStatus.getStatus());
        }
        break;
      }
    }
  }
  
  /**
   * Registered by a(Message) when a state object exists but is neither ready nor final. It resumes
   * the non-LPU download once the state manager reports dFr or dFB for the current key.
   */
  public class LanguageLayerDownloadHandler
    implements DownloadStateChangeHandler
  {
    public LanguageLayerDownloadHandler() {}
    
    public boolean a(DownloadStateEnum paramDownloadStateEnum1, DownloadStateEnum paramDownloadStateEnum2, String paramString)
      throws EventInvalidException
    {
      LanguageLayerToDoHandler.LOG.debug("State event for Statamanager ASIN " + paramString + " State key " + LanguageLayerToDoHandler.this.stateKey + " ::: " + paramDownloadStateEnum1 + " ::: " + paramDownloadStateEnum2);
      // Ignores events before any payload is parsed and events for any key other than the
      // handler's current stateKey.
      if ((LanguageLayerToDoHandler.this.payload != null) && (paramString.equals(LanguageLayerToDoHandler.this.stateKey)))
      {
        if ((DownloadStateEnum.dFr.equals(paramDownloadStateEnum2)) || (DownloadStateEnum.dFB.equals(paramDownloadStateEnum2)))
        {
          // The download is requested on a pool thread, so this callback returns true without
          // waiting for the transfer request.
          ThreadPool.bjC().b(new Runnable()
          {
            public void run()
            {
              LanguageLayerToDoHandler.this.handleDownload(false);
            }
          }, "HandleToadDownload");
          return true;
        }
        // Final states return true without starting anything; every other state returns false.
        if (DownloadStateMachine.dFF.contains(paramDownloadStateEnum2)) {
          return true;
        }
        return false;
      }
      return false;
    }
  }
}
