/*
 * Tracks read-now downloads for one content key at a time and turns transfer status updates into
 * download notifications and action results. Status arrives two ways: the transfer service calls
 * onTransferStatus directly, and a READER_TRANSFER_STATUS Lipc event makes onLipcEvent fetch and
 * deserialize a status; both feed processStatus. processStatus acts only on the key set by
 * configure that is also in pendingKeys, and only when the status's reader-transfer flag matches
 * its source. dispatchStatus then maps the status number to start, progress, complete, deferred or
 * error handling. The notify and error paths call the listeners stored by configure, so configure
 * should run before startTracking.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.readnow.ReadNowActionCompletionErrorStatus;
import com.amazon.kindle.content.readnow.ReadNowService;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferClientData;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.net.transfer.TransferUtil;
import com.amazon.kindle.restricted.net.transfer.impl.TransferStatusErrorMessageParser;
import com.amazon.kindle.restricted.readNow.ContentKey;
import com.amazon.kindle.restricted.readNow.DownloadEventPayLoad;
import com.amazon.kindle.restricted.readNow.NotificationEvent;
import com.amazon.kindle.restricted.readNow.ReadNowRecord;
import com.amazon.kindle.restricted.readNow.ReadNowTransferUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * The Listener (Singleton) for TRANSFER_SERVICE Callback
 *
 */
public class EAReadNowDownloadListener implements TransferListener, LipcEventListener {
  private static final Log LOG = Log.getLogger(EAReadNowDownloadListener.class.getSimpleName());
  /**
   * Holds keys whose download finished, so a later startTracking for the same key reports
   * completion at once instead of waiting for an event that already passed. Both sets are
   * synchronized wrappers, so single add, remove and contains calls are atomic across threads.
   */
  private Set<ContentKey> completedKeys = Collections.synchronizedSet(new HashSet<ContentKey>());
  /**
   * Holds the keys being tracked; processStatus drops any status whose key is not here.
   */
  private Set<ContentKey> pendingKeys = Collections.synchronizedSet(new HashSet<ContentKey>());
  /**
   * Only status for this key is processed; each configure call replaces it, so an earlier key's
   * statuses are ignored even while it is still pending.
   */
  private ContentKey currentKey;
  /**
   * Created eagerly at class load, so the constructor's registrations happen then; its
   * IllegalStateException would surface as a class initialization failure.
   */
  private static EAReadNowDownloadListener instance = new EAReadNowDownloadListener();
  private ReadNowActionExecutor.DownloadReadNowListener downloadListener;
  private ReadNowActionExecutor.ActionResultHandler resultHandler;
  /**
   * Used only to register for the event; onLipcEvent looks the same target up again when reading
   * the status.
   */
  private LipcTarget kafTarget =
          LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.kaf");

  /**
   * Set the listeners for the given Cde key and Cde Type
   */
  public void configure(ReadNowActionExecutor.DownloadReadNowListener downloadListener,
                        ReadNowActionExecutor.ActionResultHandler resultHandler, ContentKey key) {
    // All three fields are overwritten together, so the previous listener pair receives no further
    // notifications.
    this.downloadListener = downloadListener;
    this.resultHandler = resultHandler;
    this.currentKey = key;
  }

  private EAReadNowDownloadListener() {
    TransferService service =
            Framework.getService(TransferService.class);
    if (service == null) {
      LOG.error("transfer service cannot be null");
      throw new IllegalStateException("transfer service cannot be null");
    }
    // Registers for direct transfer callbacks, which are processed with isAccessResult false.
    service.addTransferListener(this);
    // A failed Lipc registration is only logged; direct callbacks still work, but reader-transfer
    // statuses from the event never arrive.
    try {
      kafTarget
              .addLipcEventListener("READER_TRANSFER_STATUS", this);
    } catch (LipcException e) {
      LOG.error("there was a problem in registering to kafTarget to  listen to Reader Download Status");
    }
  }


  /**
   * Get the singleton instance
   *
   * @return the singleton
   */
  static EAReadNowDownloadListener getInstance() {
    return instance;
  }

  /**
   * Register the download with the event driven listener
   */
  void startTracking(ContentKey key) {
    // A key already completed triggers notifyComplete right away on the caller's thread, calling
    // both listeners before this method returns.
    if (completedKeys.contains(key)) {
      this.notifyComplete(key);
    } else {
      pendingKeys.add(key);
    }
  }

  /**
   * Unregister the download from the event driven listener
   */
  void forget(ContentKey key) {
    // Clears both sets, so a later startTracking for this key waits for fresh events instead of
    // completing at once.
    pendingKeys.remove(key);
    completedKeys.remove(key);
  }

  /**
   * Looks up the existing transfer for the key and maps its error code; returns true only when the
   * transfer exists, the service is available and the code maps to a non-null value, after
   * reporting the error and forgetting the key. Every other case returns false without reporting.
   */
  boolean handleTransferError(ContentKey key) {
    final Transfer transfer =
            TransferUtil.findTransfer(key.getCdeKey(),
                    key.getCdeType());
    if (transfer != null) {
      final ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode code =
              ReadNowTransferUtils.toErrorCode(transfer.getErrorCode());
      final ReadNowService readNowService =
              Framework.getService(ReadNowService.class);
      if (readNowService == null) {
        LOG.error("service is null, hence cannot notify next state");
        return false;
      }
      LOG.info("ReadNow error code:" + code);
      if (code != null) {

        resultHandler
                .onActionError(new ReadNowActionCompletionErrorStatus(key, code,
                        readNowService.resolveRecord(
                                new ReadNowRecord.ReadNowRecordBuilder(key.getCdeKey(), key.getCdeType()).build())));
        this.forget(key);
        return true;
      }
    }

    return false;
  }


  @Override
  public void onTransferStatus(TransferStatus status) {
    // Direct callbacks pass false, so only statuses whose client data is not marked as a reader
    // transfer get processed from here.
    this.processStatus(status, false);
  }


  /**
   * Synchronized on the singleton, so notifications from both callback paths reach the listener
   * one at a time.
   */
  synchronized void notifyProgress(ContentKey key, String progress) {
    DownloadEventPayLoad eventData = new DownloadEventPayLoad(progress);
    NotificationEvent event =
            new NotificationEvent(eventData, NotificationEvent.NotificationEventType.DOWNLOADING);
    this.downloadListener.onNotification(event);
  }

  synchronized void notifyStart(ContentKey key) {
    // Start is always reported with the fixed text "0%".
    DownloadEventPayLoad eventData = new DownloadEventPayLoad("0%");
    NotificationEvent event =
            new NotificationEvent(eventData,
                    NotificationEvent.NotificationEventType.DOWNLOAD_START);
    this.downloadListener.onNotification(event);
  }

  synchronized void notifyComplete(ContentKey key) {
    // Moving the key out of pendingKeys first means later statuses for it fail the pending check
    // in processStatus, and a repeat startTracking completes immediately.
    this.pendingKeys.remove(key);
    this.completedKeys.add(key);
    DownloadEventPayLoad eventData = new DownloadEventPayLoad("100%");
    NotificationEvent event =
            new NotificationEvent(eventData,
                    NotificationEvent.NotificationEventType.DOWNLOAD_COMPLETE);

    this.downloadListener.onNotification(event);
    resultHandler.onActionComplete(key);
  }

  @Override
  public void onLipcEvent(LipcEvent event) {
    // Events with any other name are ignored.
    if ("READER_TRANSFER_STATUS".equals(event.getEventName())) {
      LipcSource defaultSource = LipcService.getInstance().getDefaultSource();
      TransferStatus status = null;
      List<Map<String, Object>> params = new ArrayList<Map<String, Object>>();
      try {
        LipcTarget lipcTarget = defaultSource.getTarget("com.torvolor.kaf");
        // A null list, an empty list, a missing map, a wrong cast or a failed deserialization all
        // land in the broad catch below and are only logged, so that update is lost.
        params = lipcTarget.accessProperty("READER_DOWNLOAD_STATUS", null);
        if (params == null) {
          throw new Exception("argument list cannot be retrieved");
        }

        Map<String, Object> statusMap = params.get(0);
        if (statusMap == null) {
          throw new Exception("status map cannot be retrieved");
        }
        byte[] statusBytes = (byte[]) statusMap.get("statusObject");
        status = (TransferStatus) ReadNowTransferUtils.deserialize(statusBytes);
        // true means only statuses marked as reader transfers pass the shouldProcess check.
        this.processStatus(status, true);

      } catch (Exception e) {
        LOG.error("an error occurred while processing the status:" + e);
      }
    }

  }

  private void processStatus(TransferStatus status, boolean isAccessResult) {
    if (status == null) {
      LOG.warning("transfer status from the service is null");
      return;
    }
    final TransferClientData clientData =
            TransferClientData.parse(status.getClientData());

    // Status without parsable client data or a key and type cannot be matched to a tracked key, so
    // it is dropped.
    if (clientData == null || clientData.getCdeKey() == null || clientData.getCdeType() == null) {
      LOG.warning("client data is null hence not processing");
      return;
    }
    // Example: a reader-transfer status arriving through the Lipc event is processed, while the
    // same status arriving through onTransferStatus is skipped, so each kind is handled from one
    // source only.
    boolean shouldProcess =
            isAccessResult ? clientData.isReaderTransfer() : !clientData
                    .isReaderTransfer();
    LOG.debug("downloading Entries ReadNow:" + pendingKeys);
    LOG.debug("should process ReadNow:" + shouldProcess);

    final ContentKey key =
            new ContentKey(clientData.getCdeKey(), clientData.getCdeType());

    // Three gates apply in order: the key equals currentKey, it is still pending, and the source
    // matches the reader-transfer flag.
    if (key.equals(currentKey)) {
      if (this.pendingKeys.contains(key)) {

        if (shouldProcess) {
          try {
            this.dispatchStatus(status, clientData);
          } catch (ParseException e) {
            LOG.error("download progress cannot be null");
            final ReadNowService readNowService =
                    Framework.getService(ReadNowService.class);
            if (readNowService == null) {
              LOG.error("service is null, hence cannot notify next state");
              return;
            }
            ReadNowRecord.ReadNowRecordBuilder builder =
                    new ReadNowRecord.ReadNowRecordBuilder(key.getCdeKey(), key.getCdeType());
            resultHandler
                    .onActionError(new ReadNowActionCompletionErrorStatus(key,
                            ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode.OTHER_ERROR,
                            readNowService.resolveRecord(builder.build())));
          }
        }

      }
    }


  }

  /**
   * Notify the status to the parent item
   *
   * @param status     the status notifying about
   * @param clientData the client data attached
   * @throws ParseException
   */
  private void dispatchStatus(final TransferStatus status, TransferClientData clientData)
          throws ParseException {
    // Rebuilt from the same client data, so it equals the key processStatus already checked.
    final ContentKey key =
            new ContentKey(clientData.getCdeKey(), clientData.getCdeType());
    // Any status number not listed falls through the switch with no action and no change to the
    // key sets.
    switch (status.getStatus()) {
      // statuses before any data arrives
      case 1:
      case 2:
      case 3:
      case 4: {
        LOG.debug("Download of Asin " + key.getCdeKey() + " started.");
        this.notifyStart(key);
        break;
      }
      // transferring
      case 5: {
        LOG.debug("Download of Asin " + key.getCdeKey() + " is in progress.");
        // With notifications suppressed, progress is not reported and the key remains pending.
        if (clientData.isNotificationSuppressed()) {
          return;
        }

        // The progress text comes from the transferred and total sizes; a null result is treated
        // as an error and reported as OTHER_ERROR, while the key stays pending.
        final String downloadProgress =
                ReadNowTransferUtils.formatProgress(status
                        .getTransferredSize(), status.getTotalSize());
        LOG.debug("Download of Asin " + key.getCdeKey() +
                " is in progress and downloadProgress is " + downloadProgress);

        if (downloadProgress == null) {
          LOG.error("download progress cannot be null");
          final ReadNowService readNowService =
                  Framework.getService(ReadNowService.class);
          if (readNowService == null) {
            LOG.error("service is null, hence cannot notify next state");
            return;
          }
          ReadNowRecord.ReadNowRecordBuilder builder =
                  new ReadNowRecord.ReadNowRecordBuilder(clientData.getCdeKey(), clientData.getCdeType());
          resultHandler
                  .onActionError(new ReadNowActionCompletionErrorStatus(key,
                          ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode.OTHER_ERROR,
                          readNowService.resolveRecord(builder.build())));
          return;

        }
        this.notifyProgress(key, downloadProgress);
        break;
      }
      // deferred
      case 6: {
        // handleDeferred reports only when this error code maps to a known code.
        this.handleDeferred(status.getErrorCode(), key);
        break;
      }

      // ended with an error
      case 9: {
        this.handleErrorStatus(status, key);
        break;
      }
      // completed
      case 8: {

        LOG.debug("Download of Asin " + key.getCdeKey() + " is completed.");
        // A suppressed completion returns before notifyComplete, so the key stays in pendingKeys
        // and is never added to completedKeys.
        if (clientData.isNotificationSuppressed()) {
          return;
        }
        this.notifyComplete(key);
        break;
      }
      case 1000: {
        // Drops the key from tracking without any notification, so later statuses for it are
        // ignored.
        this.pendingKeys.remove(key);
        break;
      }

    }
  }


  /**
   * When the code does not map (null), nothing happens and the key stays pending, so later
   * statuses are still processed.
   */
  private void handleDeferred(int currentErrorCode, ContentKey key) {

    final ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode code =
            ReadNowTransferUtils.toErrorCode(currentErrorCode);

    if (code != null) {
      LOG.debug("download of the content " + key.getCdeKey() +
              " is deferred with error code:" + code.name());

      final ReadNowService readNowService =
              Framework.getService(ReadNowService.class);
      if (readNowService == null) {
        LOG.error("service is null, hence cannot notify next state");
        return;
      }
      ReadNowRecord.ReadNowRecordBuilder builder =
              new ReadNowRecord.ReadNowRecordBuilder(key.getCdeKey(), key.getCdeType());

      // Removed before the error callback, so statuses arriving during or after it are ignored.
      this.pendingKeys.remove(key);
      resultHandler
              .onActionError(new ReadNowActionCompletionErrorStatus(key, code,
                      readNowService
                              .resolveRecord(builder.build())));
    }
  }

  /**
   * The client data must parse as JSON; a parse failure throws before the removal at the end,
   * leaving the key pending while processStatus reports OTHER_ERROR. Parsed data that is not a
   * JSON object skips reporting but still removes the key.
   */
  private void handleErrorStatus(TransferStatus status, ContentKey key) throws ParseException {
    Object obj = JSONValue.parseWithException(status.getClientData());

    if(obj instanceof JSONObject){
      final ReadNowService readNowService =
              Framework.getService(ReadNowService.class);
      // Returning here also skips the removal at the end, so the key stays pending.
      if (readNowService == null) {
        LOG.error("service is null, hence cannot notify next state");
        return;
      }
      ReadNowRecord.ReadNowRecordBuilder builder =
              new ReadNowRecord.ReadNowRecordBuilder(key.getCdeKey(), key.getCdeType());
      if ((JSONObject) obj != null) {
        final TransferStatusErrorMessageParser errorMessageParser =
                TransferStatusErrorMessageParser.fromStatus(status);


        // A 403 with a parser and both error code and type non-empty reports LICENSE_LIMIT_REACHED
        // with the parsed title and message; a 403 missing either reports DOWNLOAD_FAILED with
        // them. Example: response code 500 takes the last branch, DOWNLOAD_FAILED without title or
        // message.
        if (errorMessageParser != null && status.getResponseCode() == 403) {
          if (StringUtil.isNotEmpty(errorMessageParser
                  .getErrorCode()) && StringUtil.isNotEmpty(errorMessageParser.getErrorType())) {
            LOG.debug("Download of Asin " + key.getCdeKey() + " has legal error.");
            resultHandler
                    .onActionError(new ReadNowActionCompletionErrorStatus(key,
                            ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode
                                    .LICENSE_LIMIT_REACHED,
                            errorMessageParser.getTitle(),
                            errorMessageParser.getMessage(),
                            readNowService
                                    .resolveRecord(builder.build())));

          } else {
            LOG.debug("Download of Asin " + key.getCdeKey() + " has error.");
            resultHandler
                    .onActionError(new ReadNowActionCompletionErrorStatus(key,
                            ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode
                                    .DOWNLOAD_FAILED,
                            errorMessageParser.getTitle(),
                            errorMessageParser.getMessage(),
                            readNowService
                                    .resolveRecord(builder.build())));
          }
        } else {
          LOG.debug("Download of Asin " + key.getCdeKey() + " has error.");
          resultHandler
                  .onActionError(new ReadNowActionCompletionErrorStatus(key,
                          ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode
                                  .DOWNLOAD_FAILED,
                          readNowService
                                  .resolveRecord(builder.build())));
        }
      }
    }
    // Reached whenever parsing succeeded and no early return happened, so later statuses for this
    // key are ignored.
    this.pendingKeys.remove(key);
  }
}
