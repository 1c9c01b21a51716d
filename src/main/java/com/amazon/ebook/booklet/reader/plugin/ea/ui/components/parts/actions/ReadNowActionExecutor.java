/*
 * Drives a read-now button through one item's states. executeStateHandler reads the handler's
 * content state, picks the matching ActionHandler (download, open or borrow), attaches the shared
 * progress listener and result handler, and updates the button through the controller host.
 * DownloadReadNowListener turns notification events into button text and metrics, and it keeps
 * borrow notifications in borrowNotification for later use. ActionResultHandler receives
 * completions: a success caches the next state handler and runs it on a pool thread, which
 * re-enters executeStateHandler. An error pauses, re-runs, handles a failed borrow or shows a
 * dialog. currentActionHandler, activeListener, contentState and borrowNotification are mutable
 * state shared by these callbacks and by pool threads.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions;

import com.amazon.ebook.booklet.reader.plugin.ea.metrics.ReadNowMetricsEmitter;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.ReadNowMetricsEmitter.ReadNowFMSchemaConfig;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.controller.StaleBookStateRefresher;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.StoreUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Recommendation;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookStateFetcher;
import com.amazon.ebook.booklet.reader.plugin.ea.util.ErrorDialogDisplayer.DialogType;
import com.amazon.ebook.kindlemembershipservice.enums.OperationResultCode;
import com.amazon.ebook.kindlemembershipservice.responses.Notification;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.readnow.ActionHandler;
import com.amazon.kindle.content.readnow.ActionHandler.ActionType;
import com.amazon.kindle.content.readnow.ContentState;
import com.amazon.kindle.content.readnow.ReadNowActionCompletionErrorStatus;
import com.amazon.kindle.content.readnow.ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode;
import com.amazon.kindle.content.readnow.ReadNowActionCompletionSuccessStatus;
import com.amazon.kindle.content.readnow.ReadNowActionCompletionSuccessStatus.ReadNowActionSuccessCode;
import com.amazon.kindle.content.readnow.ReadNowListener;
import com.amazon.kindle.content.readnow.ReadNowStateHandler;
import com.amazon.kindle.content.readnow.ResultHandler;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.restricted.readNow.BorrowEventPayload;
import com.amazon.kindle.restricted.readNow.ContentKey;
import com.amazon.kindle.restricted.readNow.DownloadEventPayLoad;
import com.amazon.kindle.restricted.readNow.EventPayload;
import com.amazon.kindle.restricted.readNow.NotificationEvent;
import com.amazon.kindle.restricted.readNow.NotificationEvent.NotificationEventType;
import com.amazon.kindle.util.CatalogUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;

public class ReadNowActionExecutor {

  /**
   * Name under which every ThreadPool task in this class is submitted.
   */
  private static final String threadName = "readnow_handler_executing_thread";
  /**
   * Target, property and JSON value that handleSuccess sets over LIPC after a server-side borrow;
   * the JSON describes an archive.sync to-do item.
   */
  private static final String archiveTarget = "com.torvolor.archive";
  private static final String archiveSyncProperty = "handleToDoItem";
  private static final String archiveSyncPayload =
      "{\"todoItem\":{\"id\":\"archive\", \"topic\":\"archive.sync\", \"payload\":{\"reason\":\"Customer\"}}}";

  private static final Log LOG = Log.getLogger("ReadNowActionExecutor");
  /**
   * Host UI that shows button text, the supplement line and dialogs, and reports whether the
   * dialog shows a given cdeKey/cdeType.
   */
  private ContentIngressActionController.ActionHost controller;
  /**
   * Handler and listener from the last registration. removeListener detaches activeListener from
   * currentActionHandler. In the DOWNLOADED state activeListener is null, so removeListener does
   * nothing.
   */
  private ActionHandler currentActionHandler;
  /**
   * downloadListener is built once and reused for every state, so its per-instance flags last for
   * the life of this executor.
   */
  private DownloadReadNowListener activeListener, downloadListener;
  private ActionResultHandler resultHandler;
  /**
   * Maps error codes to dialogs for handleError's default branch; any code not in the map falls
   * back to GENERIC_ERROR.
   */
  private static Map<ReadNowActionErrorCode, DialogType> errorDialogTypes;
  private final ReadNowMetricsEmitter metricsEmitter;
  /**
   * Caches next state handlers by cdeKey/cdeType; it is also asked to refresh the recommendation
   * after ARCHIVED and BORROW registrations.
   */
  private StaleBookStateRefresher staleBookStateRefresher;
  /**
   * Written by the listener when a borrow event arrives and read then cleared by
   * handleBorrowFailure. If a BORROWFAIL error arrives while it is null, nothing is done.
   */
  private Notification borrowNotification;
  private Recommendation recommendation;
  /**
   * State of the last handler executed; emitMetric reads it to choose the button type.
   */
  private ContentState contentState;

  static {
    errorDialogTypes = new HashMap<ReadNowActionCompletionErrorStatus.ReadNowActionErrorCode, DialogType>();
    errorDialogTypes.put(
        ReadNowActionErrorCode.LICENSE_LIMIT_REACHED,
        DialogType.LICENSE_LIMIT_EXCEED);
    errorDialogTypes.put(
        ReadNowActionErrorCode.INSUFFICIENT_SPACE,
        DialogType.INSUFFICIENT_SPACE);
    errorDialogTypes.put(
        ReadNowActionErrorCode.DOWNLOAD_FAILED,
        DialogType.DOWNLOAD_FAILED);
    errorDialogTypes.put(
        ReadNowActionErrorCode.BOOK_UNAVAILABLE,
        DialogType.BOOK_UNAVAILABLE);
  }

  /**
   * The refresher comes from the BookStateFetcher singleton, so every executor shares one cache.
   */
  public ReadNowActionExecutor(
      ContentIngressActionController.ActionHost controller,
      ReadNowMetricsEmitter metricsEmitter,
      Recommendation recommendation) {
    this.controller = controller;
    this.metricsEmitter = metricsEmitter;
    this.downloadListener = new DownloadReadNowListener();
    this.resultHandler = new ActionResultHandler();
    staleBookStateRefresher = BookStateFetcher.getInstance();
    this.recommendation = recommendation;
  }

  /**
   * Field initializers run before the constructor body, so the bundle is loaded before the
   * constructor body runs and is available to any later call to executeStateHandler.
   */
  private final ResourceBundle bundle =
            ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.EndActionsResources");

  /**
   * Executes the state handler on whichever thread calls it, which may be a pool thread
   * re-entering from a result callback. contentState is updated before the switch, so even
   * unhandled states change the metric button type.
   */
  public void executeStateHandler(final ReadNowStateHandler stateHandler) {
    if (stateHandler == null) {
      throw new IllegalArgumentException("null handlers cannot be executed");
    }
    contentState = stateHandler.getContentState();
    EAReadNowDownloadListener downloadProgressListener = EAReadNowDownloadListener
        .getInstance();
    new ContentKey(recommendation.getCdeKey(), recommendation.getCdeType());
    switch (contentState) {
      // Archived items reuse the download action. The refresh runs after registration so the
      // refresher re-fetches this recommendation's state once the listeners are attached.
      case ARCHIVED:
        currentActionHandler =
            findActionHandler(stateHandler.getActionHandlers(), ActionType.DOWNLOAD);
        activeListener = downloadListener;
        registerHandler(currentActionHandler, activeListener, this.resultHandler);
        staleBookStateRefresher.refresh(recommendation);
        break;

      case DOWNLOADING:
        currentActionHandler =
            findActionHandler(stateHandler.getActionHandlers(), ActionType.DOWNLOAD);
        activeListener = downloadListener;
        registerHandler(currentActionHandler, activeListener, this.resultHandler);
        break;

      // The button shows the opening label and the external app launch is requested before
      // registration. activeListener is null here, so only the result handler is attached.
      case DOWNLOADED:
        currentActionHandler = findActionHandler(stateHandler.getActionHandlers(), ActionType.OPEN);
        controller.setButtonText(bundle.getString("detaildialog.opening.label"), true);
        activeListener = null;
        controller.launchExternalApp("ReadNow", "BookOpenContext");
        registerHandler(currentActionHandler, activeListener, this.resultHandler);
        break;

      // Registers the borrow action and then emits a BookBorrowing/None metric. Because
      // contentState is already BORROW, the metric's button type is ReadForFree when the source
      // name is non-null.
      case BORROW:
        currentActionHandler =
            findActionHandler(stateHandler.getActionHandlers(), ActionType.BORROW);
        activeListener = downloadListener;
        registerHandler(currentActionHandler, activeListener, this.resultHandler);
        controller.setButtonText(bundle.getString("detailDialog.downloading.queued"), true);
        staleBookStateRefresher.refresh(recommendation);
        emitMetric("BookBorrowing", "None");
        break;

      // Configures the shared download-progress listener with this executor's listener, handler
      // and key. If handleTransferError reports true, the case stops without tracking or
      // registering, and currentActionHandler keeps its previous value.
      case BORROWING:
        controller.setButtonText(bundle.getString("detailDialog.downloading.queued"), true);
        activeListener = downloadListener;
        ContentKey key = new ContentKey(recommendation.getCdeKey(), recommendation.getCdeType());
        downloadProgressListener.configure(activeListener, resultHandler, key);
        if (downloadProgressListener.handleTransferError(key)) {
          break;
        }
        downloadProgressListener.startTracking(key);
        currentActionHandler =
            findActionHandler(stateHandler.getActionHandlers(), ActionType.BORROW);
        registerHandler(currentActionHandler, activeListener, this.resultHandler);
        break;

      // Any other state registers nothing; only contentState has changed.
      default:
            break;
    }
  }

  /**
   * Returns the first handler whose type matches. It returns null for a null list or when nothing
   * matches; registerHandler then shows a generic error and throws.
   */
  public ActionHandler findActionHandler(List<ActionHandler> actionHandlers,
      ActionType actionType) {
    if (actionHandlers == null) {
      LOG.error("list of handlers is null");
      return null;
    }
    for (ActionHandler actionHandler : actionHandlers) {
      if (actionHandler.getActionType() == actionType) {
        return actionHandler;
      }
    }
    return null;
  }

  /** The button's and the ingress controller's names: run (or, for a downloading/borrowing item, re-attach to) the state's action. */
  public void execute(final ReadNowStateHandler stateHandler) {
    executeStateHandler(stateHandler);
  }

  /**
   * Same path as execute: each call looks up and registers on the state's handler again.
   */
  public void refreshState(final ReadNowStateHandler stateHandler) {
    executeStateHandler(stateHandler);
  }

  /**
   * Detaches only the progress listener; the result handler stays registered.
   */
  public void removeListeners() {
    removeListener();
  }

  private boolean isDialogInContext(String cdeKey, String cdeType) {
    return controller.matchesItem(cdeKey, cdeType);
  }

  /**
   * A null handler shows GENERIC_ERROR and then throws IllegalArgumentException, which propagates
   * out of executeStateHandler, including from pool-thread tasks.
   */
  private void registerHandler(ActionHandler actionHandler, ReadNowListener readNowListener,
      ResultHandler resultHandler) {
    if (actionHandler == null) {
      LOG.error("Action handler cannot be null");
      controller.showErrorDialog(DialogType.GENERIC_ERROR, null, null);
      throw new IllegalArgumentException("actionHandler cannot be null");
    }
    if (readNowListener != null) {
      actionHandler.addListener(readNowListener);
    }
    actionHandler.addResultHandler(resultHandler);
  }

  /**
   * Detaches only the current listener and leaves the result handler attached.
   */
  private void removeListener() {
    if (activeListener != null) {
      currentActionHandler.removeListener(activeListener);
    }
  }

  protected class DownloadReadNowListener implements ReadNowListener {

    /**
     * Makes the BookDownloadStart metric fire once per listener instance, and so once per
     * executor, however many DOWNLOAD_START events arrive.
     */
    private boolean downloadStartLogged;

    public DownloadReadNowListener() {
      downloadStartLogged = false;
    }

    @Override
    public void onNotification(NotificationEvent event) {
      NotificationEventType eventId = event.getEventType();
      EventPayload eventPayloadObject = event.getEventPayload();
      if (eventPayloadObject == null) {
        LOG.warning("Event payload is null");
        return;
      }

      // Borrow events only store the notification and return, so they never change the button
      // text. handleBorrowFailure consumes the notification later.
      if (eventId == NotificationEventType.BORROWEDFAIL
          || eventId == NotificationEventType.BORROWED_ON_DEVICE
          || eventId == NotificationEventType.BORROWED_ON_SERVER) {
        LOG.info("Recieved borrow notification " + eventId.toString());
        BorrowEventPayload borrowPayload =
            (BorrowEventPayload) eventPayloadObject.getPayloadAs(BorrowEventPayload.class);
        if (borrowPayload != null) {
          borrowNotification = borrowPayload.getNotification();
          return;
        }
        LOG.info("borrow payload is null");
        return;
      }

      DownloadEventPayLoad downloadPayload =
          (DownloadEventPayLoad) eventPayloadObject.getPayloadAs(DownloadEventPayLoad.class);
      // A payload that is neither a borrow nor a download payload closes the dialog and shows a
      // generic error, which also detaches the listener.
      if (downloadPayload == null) {
        showErrorDialog(true, DialogType.GENERIC_ERROR, null, null);
        return;
      }
      // Clears any supplement, such as the wifi message from pauseDownload, on each download
      // event.
      controller.setSupplement("");
      switch (eventId) {
        case DOWNLOAD_START:
          controller.setButtonText(bundle.getString("detailDialog.downloading.queued"),
              true);
          if (!downloadStartLogged) {
            emitMetric("BookDownloadStart", "None");
            downloadStartLogged = true;
          }
          break;

        case DOWNLOADING:
          // The progress value fills the format's argument; for example, progress 42 is
          // substituted as {0} in the percent pattern.
          controller.setButtonText(
              MessageFormat.format(bundle.getString("detailDialog.downloading.percent.messageformat"),
                  new Object[] { downloadPayload.getProgress() }),
              true);
          break;

        case DOWNLOAD_COMPLETE:
          controller.setButtonText(bundle.getString("detailDialog.downloading.complete"),
              true);
          break;

        // Detaches the listener so no further events update the button. Event types not listed in
        // this switch change nothing except the cleared supplement.
        case READY_TO_OPEN:
          if (activeListener != null) {
            currentActionHandler.removeListener(activeListener);
          }
          controller.setButtonText(bundle.getString("detailDialog.downloading.complete"), true);
          break;
      }
    }
  }

  protected class ActionResultHandler implements ResultHandler {

    /**
     * lastErrorCode suppresses repeated metrics. A run of WIFI_DISCONNECTED, WIFI_DISCONNECTED,
     * AIRPLANE_MODE emits two metrics, and the value is updated from pool threads.
     * lastContentState feeds the duplicate-DOWNLOADED guard in handleSuccess.
     */
    private ReadNowActionErrorCode lastErrorCode = null;
    private String lastActionName = null;
    private ContentState lastContentState = null;
    @Override
    public void handleError(final ReadNowActionCompletionErrorStatus errorStatus) {
      // A null status or null code skips caching and goes straight to a generic error dialog.
      if (errorStatus != null && errorStatus.getErrorCode() != null) {
        // Caches the next state handler before acting on the error, so the refresher holds the
        // latest handler for this item.
        staleBookStateRefresher.putHandler(errorStatus.getCdeKey(), errorStatus.getCdeType(),
            errorStatus.getNextStateHandler());
        // Computed once on the callback thread and captured by the runnables below.
        final boolean inContext = isDialogInContext(errorStatus.getCdeKey(), errorStatus.getCdeType());
        switch (errorStatus.getErrorCode()) {
        case BORROWFAIL:
          LOG.error("Borrow has failed");
          handleBorrowFailure(errorStatus);
          break;
          
        // Network errors are acted on only while the dialog shows this item; on a pool thread they
        // emit the metric and pause the download.
        case AIRPLANE_MODE:
        case WIFI_DISCONNECTED:
          LOG.debug("wireless is not connected");
          if (inContext) {
            ThreadPool.getInstance().execute(new Runnable() {
              @Override
              public void run() {
                if (lastErrorCode != errorStatus.getErrorCode()) {
                  emitMetric(
                      "BookCurrentlyDownloading", errorStatus.getErrorCode().name());
                  lastErrorCode = errorStatus.getErrorCode();
                }
                pauseDownload(errorStatus.getNextStateHandler());
              }
            }, threadName);
          }
          break;
          
        // The listener is removed immediately even when out of context. In context, the next state
        // handler is run again on a pool thread.
        case ALREADY_DOWNLOADED:
          LOG.debug("Book is already downloaded");
          removeListener();
          if (inContext) {
            ThreadPool.getInstance().execute(new Runnable() {
              @Override
              public void run() {
                if (lastErrorCode != errorStatus.getErrorCode()) {
                  emitMetric(
                      "BookCurrentlyDownloading", "BookAlreadyDownloaded");
                  lastErrorCode = errorStatus.getErrorCode();
                }
                executeStateHandler(errorStatus.getNextStateHandler());
              }
            }, threadName);
          }
          break;
          
        // This branch runs regardless of context. Out of context, showErrorDialog only detaches
        // the listener. For example, INSUFFICIENT_SPACE maps to the INSUFFICIENT_SPACE dialog,
        // while an unmapped code shows GENERIC_ERROR.
        default:
          LOG.error("Error dialog will be popped for ErrorCode:" + errorStatus.getErrorCode());
          ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
              DialogType dialogType = errorDialogTypes
                  .get(errorStatus.getErrorCode());
              if (dialogType == null) {
                dialogType = DialogType.GENERIC_ERROR;
              }
              if (lastErrorCode != errorStatus.getErrorCode()) {
                if (errorStatus.getErrorCode() != null) {
                  emitMetric(
                      "BookCurrentlyDownloading", errorStatus.getErrorCode().name());
                }
                lastErrorCode = errorStatus.getErrorCode();
              }
              showErrorDialog(inContext, dialogType, errorStatus.getTitle(),
                  errorStatus.getMessage());
            }
          }, threadName);
          break;
        }
      } else {
        LOG.error("errorCode cannot be null");
        controller.showErrorDialog(DialogType.GENERIC_ERROR, null, null);
      }
    }

    /**
     * Completion path: detach the listener, cache and maybe run the next state handler, and record
     * what ran.
     */
    @Override
    public void handleSuccess(final ReadNowActionCompletionSuccessStatus successStatus) {
      EAReadNowDownloadListener downloadProgressListener = EAReadNowDownloadListener.getInstance();
      // Detaches before anything else, so the finished action's listener sends no further events.
      removeListener();
      final ReadNowStateHandler nextStateHandler = successStatus.getNextStateHandler();

      if (nextStateHandler == null) {
        LOG.warning("next state handler is null");
        return;
      }
      // If the previous success already led to DOWNLOADED and this one does too, it returns so the
      // open path is not entered twice.
      if ((null != lastContentState) && nextStateHandler.getContentState().equals(lastContentState) && lastContentState.equals(ContentState.DOWNLOADED)) {
        LOG.info("Read now is already working on current state :");
        return;
      }
      staleBookStateRefresher.putHandler(successStatus.getCdeKey(), successStatus.getCdeType(),
          nextStateHandler);
      ReadNowActionSuccessCode code = successStatus.getSuccessCode();
      // After a server-side borrow it asks the archive target to sync; an LipcException is only
      // logged and the flow continues.
      if (code == ReadNowActionSuccessCode.BORROWED_ON_SERVER) {
        LOG.info("Borrowed on server");
        new ContentKey(successStatus.getCdeKey(), successStatus.getCdeType());
        try {
          LipcService.getInstance().getDefaultSource().getTarget(archiveTarget)
              .setProperty(archiveSyncProperty, archiveSyncPayload);
        } catch (LipcException e) {
          LOG.error("Exception while triggering archive sync: " + e.getMessage());
        }
      }

      // A device-side borrow drops the item's key from the shared download-progress listener.
      if (code == ReadNowActionSuccessCode.BORROWED_ON_DEVICE) {
        downloadProgressListener.forget(new ContentKey(
            successStatus.getCdeKey(), successStatus.getCdeType()));
      }
      // The DOWNLOADED state runs only when the dialog still shows this item and the current
      // action is not already OPEN.
      if (nextStateHandler.getContentState() == ContentState.DOWNLOADED) {
        if (!isDialogInContext(successStatus.getCdeKey(), successStatus.getCdeType()) || currentActionHandler.getActionType() == ActionType.OPEN) {
          LOG.warning("Not executing the next state handler as dailog is not in context");
          return;
        }
      }

      // The next state runs on a pool thread. The last-action fields are assigned after the task
      // is submitted.
      ThreadPool.getInstance().execute(new Runnable() {
        @Override
        public void run() {
          executeStateHandler(nextStateHandler);
        }
      } , threadName);
      lastActionName = successStatus.getSuccessCode().name();
      lastContentState = nextStateHandler.getContentState();
    }

    @Override
    public void openWhenDownloaded(final ContentKey key) {
      if (!isDialogInContext(key.getCdeKey(), key.getCdeType())) {
        return;
      }
      // Poll with a doubling delay until the item is downloaded or the dialog leaves context.
      CompletableFuture.runAsync(new Runnable() {
        public void run() {
          // The first check runs immediately, then the waits are 2 s, 4 s, 8 s and so on, so
          // checks happen at 0, 2, 6 and 14 seconds. An interrupt is logged and the delay still
          // doubles.
          int millisecondsToSleepForNextExec = 2000;
          while (isDialogInContext(key.getCdeKey(), key.getCdeType())) {
            CatalogItem containingCI = CatalogUtils.getDownloadedEntry(
                key.getCdeKey(), key.getCdeType());
            if (containingCI != null) {
              // Found the downloaded entry: sets the opening label, requests the launch and opens
              // the catalog item, then stops polling.
              controller.setButtonText(
                  bundle.getString("detaildialog.opening.label"), true);
              controller.launchExternalApp("OpenBook", "EndActions");
              ActionUtils.openCatalogItem(containingCI);
              break;
            }
            try {
              Thread.sleep(millisecondsToSleepForNextExec);
            } catch (InterruptedException e) {
              LOG.error("An exception occurred while waiting for next execution of thread.");
            }
            millisecondsToSleepForNextExec *= 2;
          }
        }
      });
    }
  }

  /**
   * Detaches the listener, shows the paused label with the wifi message, then re-runs the next
   * state so a listener is registered again. The message stays until the next download event
   * clears it.
   */
  private void pauseDownload(ReadNowStateHandler stateHandler) {
    removeListener();
    controller.setButtonText(
        bundle.getString("detailDialog.download.paused.label"), true);
    controller.setSupplement(bundle.getString("detailDialog.wifi.disconnected.message"));
    if (stateHandler != null) {
      executeStateHandler(stateHandler);
    }
  }

  /**
   * Uses the result code of the notification stored by the listener. BORROW_LIMIT_REACHED opens
   * the store page only in context. Already-borrowed or already-owned items re-run the next state,
   * and timeouts or connection errors show a warning supplement. Any other code only clears the
   * notification.
   */
  private void handleBorrowFailure(ReadNowActionCompletionErrorStatus errorStatus) {
    if (borrowNotification == null) {
      LOG.warning("No borrow payload to process");
      return;
    }
    OperationResultCode operationResultCode = borrowNotification.getResultCode();
    switch (operationResultCode) {
    case BORROW_LIMIT_REACHED:
      emitMetric("BookBorrowing", "BorrowLimitReached");
      if (isDialogInContext(errorStatus.getCdeKey(), errorStatus.getCdeType())) {
        borrowNotification = null;
        StoreUtil.openStoreDetail(controller.getContext(), errorStatus.getCdeKey(),
            controller.getRefTag(), "AnyActionsBookGridWidget");
      }
      break;
    case ALREADY_BORROWED:
    case ITEM_ALREADY_OWNED:
      emitMetric("BookBorrowing", "AlreadyBorrowedError");
      executeStateHandler(errorStatus.getNextStateHandler());
      break;

    case OPERATION_TIMED_OUT:
    case CONNECTION_ERROR:
      emitMetric("BookBorrowing", "GenericErrorContextOpened");
      LOG.warning("Error has occured in borrow operation " + operationResultCode);
      controller.setSupplement(bundle.getString("detailDialog.borrow.warning"));
      break;
    }
    // Cleared on every path through the switch, so a later failure does not reuse this
    // notification.
    borrowNotification = null;
  }

  /**
   * The source name sets the plan type. The button type is ReadForFree only when the source name
   * is non-null and the state is BORROW or BORROWING; for example, a non-null source with state
   * ARCHIVED gives ReadNow.
   */
  private void emitMetric(String context, String error) {
    ReadNowFMSchemaConfig config = metricsEmitter.createConfig();
    config.setPlanType(controller.getSourceName());
    config.setButtonType(
        (controller.getSourceName() != null)
            && ((contentState == ContentState.BORROW) || (contentState == ContentState.BORROWING)) ? "ReadForFree"
            : "ReadNow");
    config.setContext(context);
    config.setError(error);
    metricsEmitter.publish(config);
  }

  /**
   * Detaches the listener even when out of context. In context, it closes the current dialog
   * before showing the error dialog.
   */
  private void showErrorDialog(boolean isDialogInContext, DialogType dialogType, String title, String message) {
    removeListener();
    if (isDialogInContext) {
      LOG.debug("showing errorDialog of DialogType:" + dialogType.name());
    controller.closeDialog();
    controller.showErrorDialog(dialogType, message, title);
    }
  }
}
