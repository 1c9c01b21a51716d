package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.exceptions.AdException;
import com.amazon.ebook.framework.ad.odot.OdotReporter;
import com.amazon.ebook.framework.ad.odot.OdotUtils;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.Submission;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.RequestType;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.ws.TransferInfo;
import com.amazon.ebook.framework.device.comm.ws.TransferStatusListener;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.booklet.BookletContextAdapter;
import com.amazon.ebook.framework.impl.catalog.AccountSecretsStore;
import com.amazon.ebook.framework.impl.device.DeviceController;
import com.amazon.ebook.framework.impl.device.WirelessImpl;
import com.amazon.ebook.framework.impl.gui.SyncTimeDisplay;
import com.amazon.ebook.framework.impl.util.CustomScreensaverUtils;
import com.amazon.ebook.framework.impl.ws.events.MessageEvents;
import com.amazon.ebook.framework.impl.ws.model.ContentItem;
import com.amazon.ebook.framework.impl.ws.model.ItemList;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.util.SystemPaths;
import com.amazon.ebook.framework.purchase.PurchaseException;
import com.amazon.ebook.framework.purchase.PurchaseIds;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.framework.service.comm.RequiredHardwareUnavailableException;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfileFactory;
import com.amazon.ebook.framework.service.event.PowerStateEvent;
import com.amazon.ebook.framework.service.event.PowerStateListener;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.WanRingSource;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.text.StringHelper;
import com.amazon.ebook.util.thread.ThreadPool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends TimerTask so that scheduleTodoList can hand one instance to a Timer. Each instance runs
 * once, and its pendingRemovals map and inProgressSidecars list live only with that instance and
 * the transfer listeners it creates.
 */
final class TodoListTask
extends TimerTask {


    /**
     * Source of every service used here: device services, storage, catalog, UI, plugin registry,
     * and the ad and purchase managers.
     */
    private BookletEnvironment booklet;
    
    private CdeTodoClient todoService;
    
    /**
     * processItems notifies it after each page, and only when it is non-null.
     */
    private DeviceController deviceManager;
    
    /**
     * Passed to every fetch and compared with "Customer" to decide whether no-new-items and
     * not-enough-space events are fired.
     */
    private String accountType;
    
    /**
     * Only logged; the constructor substitutes the name of WanRingSource.UNSPECIFIED for null.
     */
    private String requestorType;
    
    /**
     * Copied into state.forceRequested when run() starts, where it becomes the force flag for
     * server calls and enables user-visible failure alerts.
     */
    private boolean forceSync;
    
    /**
     * Shared by all instances and created on first use; its flags coordinate tasks scheduled from
     * separate calls.
     */
    private static State state = null;
    
    private static final String TMP_DIR = "/tmp";
    
    /**
     * URL parameter whose value is replaced with the parent content's GUID before a sidecar
     * download.
     */
    private static final String GUID_KEY = "guid";
    
    /**
     * Read once at construction and passed through OdotUtils.familyCode whenever an ad removal is
     * reported.
     */
    private String familyMember;

    /**
     * Set by applyDynamicConfig when a proxy or url.fints key changes; run() reconfigures the WAN
     * proxy once after the pass and clears it. A rolled-back config resets it to false.
     */
    private boolean proxyConfigChanged;


    /**
     * Status reports the server did not accept, keyed by the uniqueId built from item type and
     * key. It is a Hashtable, so single puts and gets are synchronized for listener callbacks on
     * other threads; a later report with the same id replaces the earlier one.
     */
    private Map pendingRemovals = new Hashtable();
    
    private List inProgressSidecars = new ArrayList();
    
    /**
     * Parses ADPK expire attributes: weekday and month names, a 24-hour time and a zone. It is
     * built with the default locale, so names are matched in that locale, and one instance is
     * shared by all callers.
     */
    private static final SimpleDateFormat expirationFormat = 
        new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z");
    
    /**
     * How long a suspend is postponed each time the power listener sees the deferrable event while
     * a pass runs.
     */
    private static final int DEFER_SECONDS = 30;

    /**
     * Items asked for per fetch, and the threshold in processTodoItems: a reported list position
     * above it triggers another fetch.
     */
    private static final int PAGE_SIZE = 100;
    
    /**
     * Pause between showing the reboot alert and requesting the restart.
     */
    private static final long REBOOT_DELAY_MS = 3000L;
    
    /**
     * Pause between showing the factory reset alert and requesting the reset.
     */
    private static final long FACTORY_RESET_DELAY_MS = 6000L;

    private static final Logger taskLog = Logger.getInstance("TaskProcess");
    
    private static final LogEvent ORPHANED_PRCH_LOG = new LogEvent("OrphanedPRCH",new String[] {"adID"});
    
    private static final LogEvent PROCESSING_TASK_LIST_LOG =
        new LogEvent("ProcessingTaskList",
            new String[] { "loc" });
    
    private static final LogEvent WAN_SWITCH_OFF_LOG =
        new LogEvent("WanSwitchOff", null);
    
    private static final LogEvent NO_CONNECTION_LOG =
        new LogEvent("NoConnection",
            new String[] { "reason" });
    
    private static final LogEvent SERVER_EXCEPTION_LOG =
        new LogEvent("ServerException",
            new String[] { "httpCode" });
    
    private static final LogEvent DBUS_SERVICE_LOG =
        new LogEvent("DBusService", null);

    private static final LogEvent UNKNOWN_ACTION_LOG =
        new LogEvent("UnknownAction",
            new String[] { "action" });
    
    /**
     * Logged once per run, on the first page of the first pass; its numItems field carries the
     * list's position value.
     */
    private static final LogEvent PROCESSING_TODO_LOG =
        new LogEvent("ProcessingToDo",
            new String[] { "numItems", "todoReason", "wanRingSource" });
    
    private static final LogEvent PROCESSING_STARTING_LOG =
        new LogEvent("ProcessingStarting",
            new String[] { "action", "type", "key" });

    /**
     * Finish records carry the final status, RETRY_LATER when an item stays on the list, or
     * START_ASYNC / IN_PROGRESS_ASYNC when a transfer carries the item.
     */
    private static final LogEvent PROCESSING_FINISHED_LOG =
        new LogEvent("ProcessingFinished",
            new String[] { "action", "type", "key", "status" });
    
    private static final LogEvent ASYNC_TRANSFER_FINISHED_LOG = 
    	new LogEvent("ProcessAsyncTransferStatusFinished", 
    		new String[] {"resultingStatus"});

    private static final LogEvent ASYNC_TRANSFER_STARTING_LOG = 
    	new LogEvent("ProcessAsyncTransferStatusStarting", 
    		new String[] {
				"action",
				"type",
				"key",
				"id", 
				"status"});

    private static final LogEvent ASYNC_TRANSFER_ERROR_LOG = 
        new LogEvent("ProcessAsyncTransferStatusError", 
            new String[] {
                "action",
                "title",
                "type",
                "key",
                "failCode",
                "id", 
                "download",
                "status",
                "error",
                "message"
                });

    private static final LogEvent RECEIVED_REQUEST_LOG =
        new LogEvent("ReceivedRequest",
            new String[] { "todoReason", "wanRingSource" });
    
    private static final LogEvent STARTING_PROCESSING_LOG =
        new LogEvent("StartingProcessing", null);
        
    private static final LogEvent WRONG_XML_FORMAT_LOG =
        new LogEvent("WrongXmlFormat", null);
        
    private static final LogEvent DEFER_STATUS_LOG =
        new LogEvent("DeferStatus",
            new String[] { "defer" });
        
    private static final LogEvent DEFERRING_LOG =
        new LogEvent("Deferring", null);
    
	private static final LogEvent ITEM_REMOVAL_FAILURE_LOG =
		new LogEvent("ItemRemovalFailure",
			new String[] { "cdeKey" });

    private static final LogEvent DYNAMIC_CONFIG_LOG =
        new LogEvent("DynamicConfig",
            new String[] { "status" });

	private static final LogEvent DYNAMIC_CONFIG_FAILURE_LOG =
		new LogEvent("DynamicConfigFailure",
			new String[] { "property", "reason" });

	/**
	 * Logged by downloadItemTo whenever a transfer already exists for the item's uniqueId.
	 */
	private static final LogEvent DEFERRED_IN_PROGRESS_LOG =
		new LogEvent("DeferredByInProgressTransfer",
			new String[] {
				"id",
				"uniqueId",
				"status",
				"error" });

	private static final LogEvent RETRY_COMPLETION_LOG =
        new LogEvent("RetryCompletionStatus",
            new String[] {
                "cdeType",
                "cdeKey" });

	private static final LogEvent RETRY_EDITION_LOG =
        new LogEvent("RetryEditionConsolidation",
            new String[] {
                "cdeType",
                "cdeKey",
                "oldSequence",
                "newSequence" });

	private static final LogEvent RETRY_NOT_FROM_TODO_LOG =
        new LogEvent("RetryNotInitiatedFromTodo",
            new String[] {
                "cdeType",
                "cdeKey" });

	/**
	 * Internal result of downloadItemTo. The GET branch, the generic DOWNLOAD branches and the
	 * sidecar handler turn it into ASYNC_STATUS_PENDING so the item stays on the list. It is
	 * compared by reference, which holds because downloadItemTo returns this very constant.
	 */
	private static final String RETRY_STATUS = "retry";

	private static final String STATUS_COMPLETED = "COMPLETED";

	private static final String STATUS_FAILED = "FAILED";

	private static final String STATUS_ABORTED = "ABORTED";

	private static final String STATUS_EXPIRED = "EXPIRED";

	private static final String STATUS_DEVICE_FULL = "DEVICE_FULL";

	/**
	 * Marks an item whose outcome a transfer listener reports later; processItems neither reports
	 * it nor logs it as finished.
	 */
	private static final String ASYNC_STATUS_PENDING = "ASYNC";

	/**
	 * Returned by downloadItemTo when a full, non-sample copy already sits in the catalog;
	 * reported to the server like any other final status.
	 */
	private static final String DEDUPE_STATUS = "DEDUPED";

	private static final LogEvent AD_REMOVAL_FAILURE_LOG =
		new LogEvent("AdRemovalFailure",
			new String[] {"adId"});

	private static final LogEvent ADRS_EXCEPTION_LOG =
		new LogEvent("ADRSException");
	
	private static final LogEvent PURCHASE_CONFIRMATION_LOG =
        new LogEvent("PurchaseConfirmation",
            new String[] {
                "orderId",
                "asin",
                "process",
                "result",
                "requestId",
                "recoverable"
            });

    private static final LogEvent UPDATE_AVAILABLE_LOG =
        new LogEvent("UpdateAvailable",
            new String[] {
                "type",
                "key",
                "version" });
    
	private static final LogEvent WIFI_CONFIG_LOG =
		new LogEvent("WifiConfig",
			new String[] { "status" });
    
	private static final LogEvent WIFI_CONFIG_UPDATE_LOG =
		new LogEvent("WifiConfigUpdate",
			new String[] { "status", "ssid" });

	private static final LogEvent WIFI_CONFIG_FAILURE_LOG =
		new LogEvent("WifiConfigFailure",
			new String[] { "property", "reason" });

	private static final LogEvent COLLECTIONS_CONFIG_LOG =
		new LogEvent("CollectionsConfig",
			new String[] { "status" });

	private static final LogEvent COLLECTIONS_CONFIG_FAILURE_LOG =
		new LogEvent("CollectionsConfigFailure",
			new String[] { "property", "reason" });

    private static final LogEvent REBOOT_DEVICE_LOG =
        new LogEvent("RebootDevice",
            new String[] { "status" });
    
    private static final LogEvent FACTORY_RESET_LOG =
        new LogEvent("FactoryResetDevice",
            new String[] { "status" });
    
    /**
     * Action words matched case-insensitively against the item source in applyWifiConfig and
     * applyCollectionConfig; ADD WIFI items pass UPDATE_ACTION so the profile is saved.
     */
    private static final String REMOVE_ACTION = "remove";
    
    private static final String UPDATE_ACTION = "update";
    
    /**
     * Attribute read as the guid argument of syncReadingPosition and passed as the fourth argument
     * of CatalogUtil.findItem when looking up a sidecar's parent.
     */
    private static final String GUID_PARAM = "guid";
	
    /**
     * Attribute giving the parent content's CDE type for sidecar items.
     */
    private static final String CDE_TYPE_PARAM = "cdetype";

    /**
     * Attribute whose numeric value 4 limits catalog deletion to sample copies.
     */
    private static final String OWNERSHIP_PARAM = "ownership";
    
    /**
     * Type code for custom screensaver items: DOWNLOAD puts them in a fixed directory, DEL or
     * REMOVE deletes all of them.
     */
    private static final String SS_TYPE = "SS";
    
    private static final int RETRY_LIMIT = 4;

    
    /**
     * Upper bound of the growing sleep in handleSidecarDownload's parent lookup: sleeps of 1, 2,
     * 3, 4, 5 and 6 seconds, 21 seconds in total.
     */
    private static final int MAX_WAIT_MS = 6000;
    
    private static final int POLL_INTERVAL_MS = 1000;
    
    /**
     * Cap on one-second waits while a transfer for the same key runs; the loop allows waitTime 0
     * through 300, so at most 301 waits.
     */
    private static final int MAX_DEFER_POLLS = 300;

    
    private static final LogEvent SIDECAR_DOWNLOAD_STATUS_LOG =
        new LogEvent("SidecarToDoDownloadStatus",
            new String[] { "cdeKey", "cdeType", "status" });


    
    /**
     * Coordination record for all tasks. It registers itself as a power state listener when built,
     * and run() and scheduleTodoList read and change processing and queuedRequest while holding
     * its monitor.
     */
    private static class State implements PowerStateListener {
        /**
         * True from the moment run() claims the pass until its finally block; while true, new
         * requests are queued instead of started.
         */
        boolean processing = false;
        
        /**
         * Asks run() for another pass; set by callers arriving mid-pass and by processItems for
         * annotation or reading-position items with no result yet.
         */
        boolean queuedRequest = false;
        
		/**
		 * Sticky for the whole run: set by any forced request, cleared only in run()'s finally
		 * block. It is passed as the force flag to server calls and enables failure alerts.
		 */
		boolean forceRequested = false;

		/**
		 * Number of finished processTodoItems calls in this run; it limits self-requested
		 * re-passes and restricts the PROCESSING_TODO_LOG entry to the first pass.
		 */
		int passCount = 0;
		
		// Coarse position marker, reported in log events
		volatile int progressStep;

        private ScreenSource host;

        /**
         * Registers this State with the host's power manager so suspend requests reach
         * onPowerStateChange.
         */
        public State( ScreenSource host )
        {
            this.host = host;
            host.getPowerManager().addPowerStateListener(this);
        }
        
		/**
		 * Synchronized so the flag change is ordered with onPowerStateChange; each change is
		 * logged as the defer status.
		 */
		public synchronized void setProcessing(boolean processing) {
			this.processing = processing;
            taskLog.infoEvent(DEFER_STATUS_LOG, new String[] { Boolean.toString(processing) }, "Setting defer status");
		}
        
        /**
         * Reads processing under the State lock; when a pass is running and the event code is 4,
         * asks for the suspend to be postponed by DEFER_SECONDS.
         */
        public void onPowerStateChange( PowerStateEvent event ) {
            synchronized (this) {
                if( processing && event.getEvent() == 4 )
                {
					event.deferSuspend( DEFER_SECONDS );
                    taskLog.infoEvent(DEFERRING_LOG, null, "Defering suspend from TODO");
                }
            }
        }
    }
    
    /**
     * Creates the shared State if none exists yet, without the class lock that scheduleTodoList
     * takes.
     */
    TodoListTask( BookletEnvironment booklet, CdeTodoClient todoService,
                  DeviceController deviceController, String accountType,
                  String requestorType, boolean forceSync ) 
    {
        this.booklet = booklet;
        this.todoService = todoService;
        this.deviceManager = deviceController;
        this.accountType = accountType;
        this.requestorType = ( requestorType != null ) ? requestorType : WanRingSource.UNSPECIFIED.name();
		this.forceSync = forceSync;

        if ( state == null ) {
            state = new State( booklet );
		}
		familyMember = this.booklet.getDeviceServices().getFamilyMember();

    }
    
    static void scheduleTodoList(BookletEnvironment booklet,
                                 CdeTodoClient todoService, long delay,
                                 String accountType,
                                 String requestorType,
                                 boolean forceSync) 
    {
        if (requestorType == null) {
            requestorType = WanRingSource.UNSPECIFIED.name();
        }

        taskLog.infoEvent(RECEIVED_REQUEST_LOG, new String[] { accountType, requestorType },
            "Received request to process todo list");
        // Offline requests are only logged; nothing is kept to run when the connection returns.
        if (!booklet.getWireless().isOnline()) {
            taskLog.infoEvent(RECEIVED_REQUEST_LOG, new String[] { accountType, requestorType },
                "Request aborted. WAN is turned off.");


            return;
        }
        
		// Class lock so two first callers cannot both build a State and register two power
		// listeners.
		synchronized ( TodoListTask.class )
		{
            if ( state == null ) {
                state = new State( booklet );
            }
		}
        // Zero or negative delays become 1 ms; a delay of 5000 stays 5000.
        long waitTime = Math.max(delay, 1L);
        // Under the State lock a running pass takes over this request by looping again in run(),
        // and a forced request upgrades that pass to forced.
        synchronized (state) {
        	if (state.processing) {
        		taskLog.infoEvent(PROCESSING_TASK_LIST_LOG, 
                	new String[] { Integer.toString(state.progressStep) }, 
        			"scheduleTodoListTask: Already processing todo list, queue new request");
        		state.queuedRequest = true;
			 	if ( forceSync ) {
					state.forceRequested = true;
			 	}
        		return;
        	}
        }
        // The catalog is refreshed on the caller's thread before the task is created.
        CatalogUtil.refreshCatalog(booklet);
        if (Logger.isDebugEnabled()) {
            taskLog.trace("Scheduling todo list thread", null );
        }
        TodoListTask task = 
            new TodoListTask(booklet, todoService, DeviceController
                .getInstance(), accountType,
                requestorType, forceSync);
        // A new Timer per request; the task runs once on that Timer's thread.
        Timer timer = new Timer();
        timer.schedule(task, waitTime);
        booklet.getPurchaseManager().onTodoScheduled();
        if (Logger.isDebugEnabled()) {
            taskLog.logAtLevel(8, "TaskProcess.returning from scheduleTodoListTask");
        }
    }
    
    
    public void run()
    {
        boolean status = true;
        synchronized (state) {
        	// The force flag is recorded even when this task only queues itself behind a running
        	// pass, so that pass and its alerts become forced.
        	if ( forceSync ) {
				state.forceRequested = true;
        	}
            // Rechecked here because scheduleTodoList's check and this run are separate lock
            // holdings; a task starting while another runs only queues a request.
            if (state.processing) {
            	taskLog.infoEvent(PROCESSING_TASK_LIST_LOG, 
                	new String[] { Integer.toString(state.progressStep) }, 
					"run: Already processing todo list, queue new request");
            	state.queuedRequest = true;
            	return;
            }
			state.setProcessing(true);
			state.progressStep = 0;
        }

		try
		{
			// Self-requested re-passes stop once passCount reaches 2: pass 0 and pass 1 may ask
			// for another, pass 2 may not, so such items get at most three passes.
			state.passCount = 0;
			for ( ;; ) {
				status = processTodoItems();
				state.passCount++;
                synchronized (state) {
					// Testing and clearing queuedRequest under the lock means any number of
					// requests set during one pass cause exactly one extra pass.
					if ( state.queuedRequest ) {
						taskLog.infoEvent(PROCESSING_TASK_LIST_LOG, 
						    new String[] { Integer.toString(state.progressStep) }, 
							"Process previously queued todo requests");
						state.queuedRequest = false;
						continue;
					}
				}
				// -1 marks a loop that ended without an exception.
				state.progressStep = -1;
				break;
			}
		}
		catch ( NoConnectionException nce )
		{
			// Each failure branch only logs and sets status to false; the finally block reports
			// the outcome.
			taskLog.warnEvent(
                        NO_CONNECTION_LOG, new String[] { Integer.toString(nce.getReason()) },
                        "No connection, aborting");
            status = false;
		}
		catch ( WirelessSwitchOffException wsoe )
		{
			taskLog.warnEvent(WAN_SWITCH_OFF_LOG, null, "Wan switched off during ToDo, aborting");
			status = false;
		}
		catch ( RequiredHardwareUnavailableException rhue )
		{
			taskLog.warnEvent(WAN_SWITCH_OFF_LOG, null, rhue.getMessage());
			status = false;
		}
		catch ( com.amazon.ebook.pl.service.ServiceException se )
		{
			taskLog.warnEvent(DBUS_SERVICE_LOG, null, "One of the DBus publishers is not present" );
			if ( Logger.isDebugEnabled() )
			{
				taskLog.logEventAtLevel(6, Logger.DEFAULT_EVENT, null, "DBus Service Exception cought", se );
			}
			status = false;
		}
		catch ( ServerException se )
		{
			taskLog.errorEventWithCause(SERVER_EXCEPTION_LOG, new String[] { Integer
                    .toString(se.getHttpCode()) },
                        "Exception during To Do operation, server returned a HTTP error code", se);
			status = false;
		}
		catch ( CommunicationException ce )
		{
			// Only a forced run shows the cannot-connect alert; other runs fail with a log entry
			// alone.
			if (state.forceRequested) {
				ResourceBundle systemMessages = 
					ResourceBundle.getBundle( "com.amazon.ebook.framework.resources.SystemMessages" );
				com.amazon.ebook.framework.gui.foundation.MessageAlert alert = 
					new com.amazon.ebook.framework.gui.foundation.MessageAlert ( 
						systemMessages.getString( "wn.cant.connect.restart.msg" ), 2 );
				booklet.getUIManager().showAlert( alert );
			}
			taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Exception during To Do operation", ce );
			
			status = false;
		}
		catch ( Exception ex )
		{
			taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Exception during To Do operation", ex );
			status = false;
		}
		catch ( Error er )
		{
			taskLog.fatalEventWithCause( Logger.DEFAULT_EVENT, null, "Error during To Do operation", er );
			status = false;
		}
		finally
		{
			// Runs whether the loop ended normally or by any caught throwable, and resets the
			// State under its lock.
			synchronized ( state )
			{
				if( Logger.isDebugEnabled() ) {
					taskLog.debug("TaskProcess.process cleanup holdoff thread");
				}

				// A failure to post the LIPC event is logged and swallowed so the flags below are
				// still reset.
				try
				{
					if (status) {
						booklet.getPluginRegistry().getLipcService().postEvent("todoCompleted", null);	
					} else {
						booklet.getPluginRegistry().getLipcService().postEvent("todoFailed", null);
					}		
				}
				catch (Throwable t)
				{
					taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error during LIPC post event" );
				}
				// Forced runs that fail also mark the UI connection indicator as failed.
				if ( !status && state.forceRequested ) {
					booklet.getUIManager().getConnectionIndicator().setFailed(true);
				}
				state.forceRequested = false;
				state.setProcessing(false);
				// Clears queuedRequest too, so a request set after the loop's last check gets no
				// extra pass from this run.
				state.queuedRequest = false;
				state.progressStep = -2;
			} 
			
   
			// Done after leaving the State lock; the proxy is reconfigured once per run however
			// many configs changed proxy keys.
			if ( proxyConfigChanged )
			{
				((WirelessImpl)booklet.getWireless()).configureWanProxy();
				proxyConfigChanged = false;
			}
		}
		// Set only when run() leaves the try normally; the early return for an already running
		// pass leaves progressStep unchanged.
		state.progressStep = -3;
    }

	private boolean processTodoItems() throws CommunicationException
	{
		int position = 0;
		boolean success = true;
		taskLog.infoEvent(STARTING_PROCESSING_LOG, null, "Start processing todo list");

		state.progressStep = 1;
		if (Logger.isDebugEnabled()) {
			taskLog.debug("Uploading sidecar annot journal");
		}
		((WebServicesImpl) booklet.getDeviceServices().getWebServices()).uploadAnnotsIfNeeded( state.forceRequested );

		state.progressStep = 2;

        if ( Logger.isDebugEnabled() ) 
        {
			taskLog.debug("fire up udl meta data sync operation");
        }
        booklet.getStorage().syncMetadata( state.forceRequested, accountType );

		state.progressStep = 3;
		
		String nextTime = null;

		int index = 0;
		do {

			// The fetch call is the same every time, so moving to later items depends on earlier
			// ones having been removed from the server list.
			ItemList itemList = 
				CdeTodoClient.parseTodoItems(todoService.fetchTodoItems(PAGE_SIZE, accountType, state.forceRequested));
			// index 0 together with passCount 0 means the first page of the run's first pass.
			if ( index == 0 && state.passCount == 0 ) {
				taskLog.infoEvent(PROCESSING_TODO_LOG, new String[] { 
					Integer.toString(itemList.getPosition()),
					accountType,
					requestorType }, "Processing ToDo items");
			}

			// Page markers: page 0 gives 5 to 9, page 1 gives 15 to 19.
			state.progressStep = index * 10 + 5;
			nextTime = itemList.getLabel();
			position = itemList.getPosition();
			List allItems = itemList.getItems();
			state.progressStep = index * 10 + 6;
			if ( allItems.size() != 0 ) {
				boolean successTmp = processItems( allItems );
				if ( !successTmp ) {
					state.progressStep = index * 10 + 8;
					success = false;
					break;
				}
			}
			else {
				// An empty first page for a Customer account fires no-new-items events, but only
				// in a forced run.
				if ( index == 0 && "Customer".equals( accountType ) ) {
					if ( state.forceRequested ) {
						MessageEvents.fireNoNewItemsEvents(booklet, state.forceRequested);
					}
				}
				state.progressStep = index * 10 + 7;
				break;
			}

			// The loop continues while the list reports a position above PAGE_SIZE: a position of
			// 250 leads to another fetch, a position of 80 ends the loop.
			index++;

        } while ( position > PAGE_SIZE );
        
		state.progressStep = index * 10 + 9;

		if (Logger.isDebugEnabled()) {
			taskLog.debug("Uploading reading experience journal");
		}
		// A failed reading journal upload is logged and does not change the pass result.
		try {
			((WebServicesImpl) booklet.getDeviceServices().getWebServices()).uploadReadingJournal( state.forceRequested );
		} 
		catch ( Exception ex ) {
			taskLog.warnEventWithCause( Logger.DEFAULT_EVENT, null, "Error in reading experience journal upload, skipped", ex );
		}
		state.progressStep = 10;
		// System logs are uploaded only when storage enables it.
		if (booklet.getStorage().isSyslogUploadEnabled()) {
			if (Logger.isDebugEnabled()) {
				taskLog.debug("upload system logs");
			}
			((WebServicesImpl) booklet.getDeviceServices().getWebServices()).uploadSyslog( state.forceRequested );
		}
		state.progressStep = 10;

		if (Logger.isDebugEnabled()) {
			taskLog.debug(new StringBuffer().append("next pull time: ").append(nextTime).toString());
		}
		taskLog.infoEvent(PROCESSING_TASK_LIST_LOG, new String[] { 
			Integer.toString(state.progressStep) }, "done processing todo list");
		return success;
	}

    /**
     * Handles one page. Each item gets a status: a final string is reported through
     * queueItemRemoval, ASYNC_STATUS_PENDING leaves reporting to a transfer listener, and null
     * leaves the item on the server list. After the page it fires no-new-items events when no
     * content download is pending for a Customer account, fires delete events and notifies the
     * device controller. Returns true early after a reboot or factory reset request, false when
     * the user store disappears.
     */
    boolean processItems(List items) {
		boolean success = true;
        // Counts accepted reports; the count is not returned.
        int removedCount = 0;
        // CDE keys whose catalog items were all deleted, passed to fireDeleteEvents after the
        // page.
        List removedCdes = new ArrayList();

        // Content downloads left pending on a transfer; zero triggers the no-new-items events.
        int asyncItemsCount = 0;

        int listIndex = 0;
        boolean failTheListIfPollFailed = false;
		String errorMsg = null;
		
		if ( items != null )
		{
			if ( Logger.isDebugEnabled() )
			{
				taskLog.debug(new StringBuffer().append("TaskProcess.got items from the todo list. Num items=").append(
                        items.size()).toString());
			}
			// The last sync time is set as soon as a non-null page arrives, before any item is
			// handled.
			SyncTimeDisplay.setLastSyncTime( System.currentTimeMillis() );
			for ( Iterator iter = items.iterator(); iter.hasNext(); )
			{
				ContentItem currentItem = (ContentItem) iter.next();
				String status = null;
                // Each item starts at its own marker, for example 200 for the third item; the
                // additions in each branch show how far it got.
                state.progressStep = 100 + listIndex++ * 50;
                taskLog.infoEvent(PROCESSING_STARTING_LOG, new String[] { currentItem.getSource(),
                                                  currentItem.getType(), currentItem.getKey() },
                    "Start processing item.");

				// GET items: NAMS refreshes registration with the extra value, firmware types
				// download into the firmware directory, anything else into the default download
				// directory.
				if ( currentItem.matchesSource("GET") ) {
					try {
						if (currentItem.matchesType("NAMS")) {
                            state.progressStep++;
                            RegistrationInfoImpl.refreshRegistration(booklet,
                                currentItem.getExtra());
                            status = STATUS_COMPLETED;
                            state.progressStep += 2;
						} else if (currentItem.matchesType("FWUO") || currentItem.matchesType("FWUP")) {
							status = downloadItemTo(currentItem, booklet.getUserStore().getFirmwareDirectory());
							// A RETRY result keeps the item on the list as pending and marks the
							// page as failed, which stops paging in processTodoItems.
							if ( status == RETRY_STATUS ) {
								status = ASYNC_STATUS_PENDING;
								success = false;
							}
						} else {
							state.progressStep += 3;
							status = downloadItem(currentItem);
							if ( status == RETRY_STATUS ) {
								status = ASYNC_STATUS_PENDING;
								success = false;
							}
						}
						state.progressStep += 27;
					} 
					catch ( Exception ex_p ) {
						taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Exception caught executing GET command:", ex_p );
						status = STATUS_FAILED;
					}
				}
				else if (currentItem.matchesSource("DOWNLOAD"))
				{
					try
					{
						// DOWNLOAD items are dispatched by type; an exception in any branch marks
						// the item FAILED.
						if (currentItem.matchesType("CRED"))
						{
							try
							{
								// Credentials are fetched with the item's extra value; a
								// CommunicationException fails only this item.
								DeviceCredentialsManager creds = 
                                    new DeviceCredentialsManager( booklet, null );
									
								creds.downloadCredentialsViaToDo(currentItem.getExtra());
								status = STATUS_COMPLETED;
							}
							catch( CommunicationException ex_p )
							{
								taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Unable to refresh device credentials:", ex_p );
								status = STATUS_FAILED;
							}
						}
						else if (currentItem.matchesType("SCFG"))
						{
							// SCFG configs are applied with device policy keys refused; a missing
							// download and a rejected config both give FAILED.
							String config = 
                                todoService.downloadConfig(currentItem.getExtra(), state.forceRequested);
							status = ( config != null ) ? STATUS_COMPLETED : STATUS_FAILED;
							if(config == null) {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, 
                                             "Error downloading configuration file" );
							} else {
								if (!applyDynamicConfig(config, false)) {
									status = STATUS_FAILED;
								}
							}
						}
						else if (currentItem.matchesType("PCFG"))
						{
							// PCFG configs are applied with device.policy keys allowed.
							String config = 
                                todoService.downloadConfig(currentItem.getExtra(), state.forceRequested);
							status = ( config != null ) ? STATUS_COMPLETED : STATUS_FAILED;
					
							if( config != null ) {

								if ( !applyDynamicConfig(config, true) ) {
									status = STATUS_FAILED;
								}
							}
							else {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, 
                                             "Error downloading device policy configuration file" );
							}
						}
						else if (currentItem.matchesType("SPHS")) {
							state.progressStep += 29;
							try {
								boolean isAsync = true;
								boolean doUpload = false;

								// Downloads the schedule and passes the returned path to the
								// schedule store; COMPLETED is set only after the write succeeds.
								String tmpFilePath 
									= 
									(String) booklet.getTransferManager().downloadFile( 
										currentItem.getExtra(), 
										RequestType.SCHEDULE, 
										isAsync, 
										state.forceRequested, 
										doUpload );

								ScheduleFileStore fileStore = 
									ScheduleFileStore.getInstance(
										booklet.getPluginRegistry().getStorageContext(), 
										booklet.getPluginRegistry().getCryptoProvider(), 
										booklet.getPluginRegistry().getScheduleService());
								fileStore.writeSchedule( tmpFilePath );
								status = STATUS_COMPLETED;
							} 
							catch ( com.amazon.ebook.pl.service.ServiceException e_p ) {
								taskLog.errorEvent(Logger.DEFAULT_EVENT, null, "Error persisting SPH schedule:" + e_p.getMessage());
								status = STATUS_FAILED;
							}
							catch ( IOException ioe ) {
								taskLog.errorEvent(Logger.DEFAULT_EVENT, null, "Error persisting SPH schedule:" + ioe.getMessage());
								status = STATUS_FAILED;
							}
						}
						else if(currentItem.matchesType("WHDB")) {
							state.progressStep += 31;
							// WHDB files go to /tmp; a RETRY result is handled as in the GET
							// branch.
							status = downloadItemTo(currentItem, TMP_DIR);
							if ( status == RETRY_STATUS ) {
								status = ASYNC_STATUS_PENDING;
								success = false;
							}
						}
						else if (currentItem.matchesType("ADPK")) {

							// An ADPK whose expire attribute is already past is reported EXPIRED
							// without downloading; a missing or unparseable date counts as not
							// expired.
							String sExpire = currentItem.getAttribute("expire");
							if ((null != sExpire) && isExpired(sExpire)) {
								status = STATUS_EXPIRED;
							} else {
								// The ad manager is prepared before the download starts into the
								// JVM temporary directory, resolved to its canonical path.
								booklet.getAdManager().prepareDownload();
								File downloadDir = new File(System.getProperty("java.io.tmpdir"));
								status = downloadItemTo(currentItem, downloadDir.getCanonicalPath());
							}
						}
						else if (currentItem.matchesType("ATRC")) 
						{
							File downloadDir = new File(System.getProperty("java.io.tmpdir"));
							status = downloadItemTo(currentItem, downloadDir.getCanonicalPath());
						}
						else if (currentItem.matchesType("PHL") || currentItem.matchesType("EA") || currentItem.matchesType("SA") ||
								 currentItem.matchesType("APNX")) {
							// Sidecar types leave status null here, so this loop neither reports
							// nor removes them; handleSidecarDownload reports the outcome itself,
							// now or from the thread pool.
							startSidecarDownload(currentItem);
						}
						else if (currentItem.matchesType(SS_TYPE)) {
							File screenSaverFile = new File("/var/local/java/");
							// Screensavers download into a fixed directory, resolved to its
							// canonical path.
							status = downloadItemTo(currentItem, screenSaverFile.getCanonicalPath());
						}
						else {
							// Other types download into the default download directory, with RETRY
							// handled as in the GET branch.
							state.progressStep += 3;
							status = downloadItem(currentItem);
							if ( status == RETRY_STATUS ) {
								status = ASYNC_STATUS_PENDING;
								success = false;
							}
						}
						
						state.progressStep += 27;
					}
					catch( Exception ex_p )
					{
						taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Exception caught executing DOWNLOAD command:", ex_p );
						status = STATUS_FAILED;
					}
				}
				else if ( currentItem.matchesSource("CANCEL") ) {
					if (Logger.isDebugEnabled()) {
						taskLog.debug(new StringBuffer().append("Cancelling item with key \"").append(
                                currentItem.getKey()).append("\" with priority \"").append(
                                currentItem.getStatus()).append("\" and value \"").append(
                                currentItem.getValue()).append('"').toString());
					}                    
                    status = STATUS_ABORTED;
                    String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(currentItem.getType(), currentItem.getKey());
					TransferInfo pr = booklet.getDeviceServices().getWebServices().getTransferRequest2( uniqueId );
					if ( pr != null ) {
						if ( pr.getListener() instanceof TaskProcessAsyncTransferStatusListener ) {
							try {
								booklet.getDeviceServices().getWebServices().cancelTransferById( pr.getId() );
								status = STATUS_COMPLETED;
							} catch( CommunicationException ce_p ) {
								taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Caught CommunicationException", ce_p );
							}                    		
						}
					}
					if (Logger.isDebugEnabled()) {
						taskLog.debug("Cancel finished");
					}
				}
                else if (currentItem.matchesSource("UPDATE")) {
                    // UPDATE WIFI passes the source "UPDATE", which applyWifiConfig matches
                    // against "update" ignoring case; UPDATE items of other types keep a null
                    // status and stay on the list.
                    if (currentItem.matchesType("WIFI")) {
                        status = STATUS_FAILED;
                        try {
                            boolean configStatus = 
                                applyWifiConfig(currentItem.getValue(), 
                                                currentItem.getSource());
                            if (configStatus) {
                                status = STATUS_COMPLETED;
                            }
                        }
                        catch (Exception ex_p) {
                            taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error parsing config", ex_p );
                        }                        
                    }
                }
				else if (currentItem.matchesSource("DEL") || currentItem.matchesSource("REMOVE"))
				{
					// WIFI is handled here only for REMOVE; a DEL of type WIFI takes the general
					// removal branch below.
					if ( currentItem.matchesType("WIFI") && currentItem.matchesSource("REMOVE") ) {
						status = STATUS_FAILED;
						try {
							boolean configStatus = 
								applyWifiConfig( currentItem.getValue(), currentItem.getSource() );
							if ( configStatus ) {
								status = STATUS_COMPLETED;
							}
						}
						catch ( Exception ex ) {
							taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error parsing config", ex );
						}                        
					}
                    else if (currentItem.matchesType("CLCT"))
                    {
                    	// The source is passed on, so DEL deletes the whole collection and REMOVE
                    	// takes one item out of it.
                    	status = STATUS_FAILED;
                    	try
                    	{
                    		boolean configStatus = 
                    			applyCollectionConfig( currentItem.getValue(), currentItem.getSource() );
                    		if ( configStatus )
                    		{
                    			status = STATUS_COMPLETED;
                    		}
                    	}
                    	catch ( Exception ex )
                    	{
                    		taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error parsing config", ex );
                    	}
                    }
                    else if ( currentItem.matchesType(SS_TYPE)) {
                    	// Deletes every custom screensaver; a failure also sends a failure event
                    	// carrying the message.
                    	status = STATUS_FAILED;
                    	boolean configStatus = 
                    			CustomScreensaverUtils.deleteAllScreensavers();
                    	if ( configStatus ) {
                    		status = STATUS_COMPLETED;
                    		taskLog.info( "Successfully Removed Custom Screensavers" );
                    	} else { 
                    		String errorMessage = "Failed to Delete Custom Screensavers";
                    		taskLog.error( errorMessage );
                    		CustomScreensaverUtils.sendEvent(CustomScreensaverUtils.CustomScreenSaverMessageType.FAILURE, errorMessage);
                    	}
                    }
					else
					{
						if (Logger.isDebugEnabled()) {
							taskLog.debug(new StringBuffer().append("Removing file with key \"").append(
                                    currentItem.getKey()).append("\" with priority \"").append(
                                    currentItem.getStatus()).append("\" and value \"").append(
                                    currentItem.getValue()).append('"').toString());
						}
						// General removal: any transfer for the item is cancelled first, moving
						// the status from ABORTED to COMPLETED.
						status = STATUS_ABORTED;
                        String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(currentItem.getType(), currentItem.getKey());
						TransferInfo pr = booklet.getDeviceServices().getWebServices().getTransferRequest2(uniqueId);

						if ( pr != null ) {
							try {                 
							  booklet.getDeviceServices().getWebServices().cancelTransferById(
							                                                   pr.getId());
							  status = STATUS_COMPLETED;
							} 
							catch( CommunicationException ce ) {
							  taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, 
									               "Caught CommunicationException", ce );
							}                    		
						}
						// ADPK removals report COMPLETED whether or not every ad file was deleted;
						// only the OdotReporter call differs. The version is 0 when no descriptor
						// exists, and an IOException reports ABORTED.
						if ( currentItem.matchesType("ADPK") ) {
							try {
								AdDescriptor adDesc = booklet.getAdManager().get(currentItem.getKey());
								if (booklet.getAdManager().removeAd(currentItem.getKey()) ) {
									OdotReporter.reportAdRemoved(currentItem.getKey(),
									adDesc == null ? 0L : adDesc.getVersion(),
					        					            OdotUtils.familyCode(familyMember), booklet);
								}
								else {
									OdotReporter.reportAdRemovalFailed(currentItem.getKey(), 
									adDesc == null ? 0L : adDesc.getVersion(),
	                                                            		"One or more ad files cannot be deleted",
	                                                            		OdotUtils.familyCode(familyMember), booklet);
								}
								status = STATUS_COMPLETED;
							}
							catch(IOException e) {
								OdotReporter.reportAdRemoveError(currentItem.getKey(), 0L, "Ad remove failure", OdotUtils.familyCode(familyMember), booklet);
								taskLog.warnEvent(AD_REMOVAL_FAILURE_LOG, new String[] { currentItem.getKey() }, e.getMessage());
								status = STATUS_ABORTED;
							}

						} else {
							state.progressStep += 5;
							// Other types delete the catalog items matching the key and type.
							List matchingContentItems = CatalogUtil.findItemsByKey( 
								new BookletContextAdapter(booklet).getContent(),
								currentItem.getKey(),
								currentItem.getType());
							
							state.progressStep += 6;
							String ownerShip = currentItem.getAttribute(OWNERSHIP_PARAM);
							if (ownerShip != null) {
								// An unparseable ownership value leaves owner at -1, so no
								// filtering happens.
								int owner = -1;
								try {
									owner = Integer.parseInt(ownerShip);
								} catch (NumberFormatException nfe) {
									taskLog.errorEvent(Logger.DEFAULT_EVENT, null, "Exception while parsing the OwnerShip Type.");
								}
								if (owner == 4) {
									// Only samples are removed for this ownership type
									Iterator ownedIter = matchingContentItems.iterator();
									while (ownedIter.hasNext()) {
										com.amazon.ebook.framework.kos.content.ContentItem catalogItem = (com.amazon.ebook.framework.kos.content.ContentItem) ownedIter.next();
										if (!catalogItem.isSample()) {
											ownedIter.remove();
										}
									}
								}
							}

							// No matching items keeps the earlier status, ABORTED or COMPLETED
							// after a cancel. A partial delete sets null so the item stays for a
							// later pass; a full delete reports COMPLETED and records the key for
							// delete events.
							if ((matchingContentItems != null)
									&& (!matchingContentItems.isEmpty())) {
								if (CatalogUtil.deleteItems(new BookletContextAdapter(booklet), matchingContentItems, null) != matchingContentItems
											.size()) {
									status = null;
								} else {
									removedCdes.add(currentItem.getKey());
									status = STATUS_COMPLETED;
								}
							}
						}
						if (Logger.isDebugEnabled()) {
							taskLog.debug("Delete finished");
						}
					}
				}
				else if (currentItem.matchesSource("DIS"))
				{
					state.progressStep += 7;
					// NNOW answers go to a new file under the path from SystemPaths.KEYS[6]: the
					// current time in milliseconds plus the first unused suffix, for example .0,
					// or .1 when .0 exists. The file holds the key, a newline and the value.
					if (currentItem.matchesType("NNOW"))
					{
						try
						{
							if (Logger.isDebugEnabled()) {
								taskLog.debug(new StringBuffer().append("Saving NowNow answer with key: ").append(
                                        currentItem.getKey()).toString());
							}
							state.progressStep += 8;
							String userStore = (String) SystemPaths.resolve( 
									SystemPaths.KEYS[6] );
							if ( ( userStore != null ) && booklet.getUserStore().isAvailable() )
							{
								userStore += File.separator + Long.toString(System.currentTimeMillis());
								int i = 0;
								File file = new File(userStore + '.' +
                                        Integer.toString(i));
								while (file.exists())
								{
									i++;
									file = new File(userStore + '.' + Integer.toString(i));
								}
								userStore += '.' + Integer.toString(i);
								Writer out = FileStreams.createWriter(userStore);
								try
								{
									out.write(currentItem.getKey());
									out.write('\n');
									out.write(currentItem.getValue());
								}
								catch (Exception ex_p)
								{
									// On a write failure the writer is closed and the partial file
									// deleted before the exception is rethrown to the handlers
									// below.
									try
									{
										out.close();
										new File(userStore).delete();
									}
									catch (Exception ex_p2)
									{
										if ( Logger.isDebugEnabled() )
										{
											taskLog.debug("An error occurred while trying to clean up");
										}
									}
									throw ex_p;
								}
								out.close();
								status = STATUS_COMPLETED;
							}
							else
							{
								// With no path or no user store the item is reported ABORTED
								// without marking the page as failed.
								status = STATUS_ABORTED;
							}
						}
						catch (IOException ioex_p)
						{
							// IO errors give ABORTED and other errors FAILED; both mark the page
							// unsuccessful.
							taskLog.errorEventWithCause( Logger.IO_ERROR_EVENT, null, "Error saving NowNow answer:", ioex_p );
							status = STATUS_ABORTED;
							success = false;
						}
						catch (Exception ex_p)
						{
							taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error saving NowNow answer:", ex_p );
							status = STATUS_FAILED;
							success = false;
						}
						
						state.progressStep += 9;
					}
					else
					{
						if (Logger.isDebugEnabled())
						{
							taskLog.debug(new StringBuffer().append("Posting alert with key \"").append(
                                    currentItem.getKey()).append("\" with priority \"").append(
                                    currentItem.getStatus()).append("\" and value \"").append(
                                    currentItem.getValue()).append('"').toString());
						}
					
						// DIS items of any other type are reported FAILED.
						status = STATUS_FAILED;
					}
				}
				else if ( currentItem.matchesSource("SND") ) {
					try {
						String cdeKey = currentItem.getKey();
						state.progressStep += 10;
						// Sends the item's key and extra value to the server; the boolean result
						// becomes COMPLETED or FAILED.
						boolean success_p = todoService.sendItem(cdeKey, currentItem.getExtra(), state.forceRequested);
						status = success_p ? STATUS_COMPLETED : STATUS_FAILED;
						
						state.progressStep += 11;
					}
					catch (Exception ex_p) {
						taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Exception caught executing SND command:", ex_p );
						status = STATUS_FAILED;
					}
				}
				else if ( currentItem.matchesSource("UPD_ANOT") || currentItem.matchesSource("UPD_LPRD")) {
					state.progressStep += 12;
					try {
						// Results other than 1 and -1 leave status null, so the item stays on the
						// list.
						int res = -2;
						if (currentItem.matchesSource("UPD_ANOT")) {
							// UPD_ANOT downloads sidecars for the key and type; UPD_LPRD syncs the
							// reading position using the guid attribute and the item's position.
							res = booklet.getDeviceServices().getWebServices().downloadSidecars(
                                currentItem.getKey(), 
								currentItem.getType(), 
								state.forceRequested);
						}
						else {
							res = booklet.getDeviceServices().getWebServices().syncReadingPosition(
								currentItem.getKey(), 
								currentItem.getType(), 
								currentItem.getAttribute(GUID_PARAM),
								currentItem.getReadingPosition(), 
								state.forceRequested);
						}
						state.progressStep += 13;
						switch (res) {
						case 1:
							status = STATUS_COMPLETED;
							break;
						case -1:
							status = STATUS_ABORTED;
							break;
						default:
							break;
						}
						// No result yet: ask for another pass over the list
						if ( ( status == null ) && ( state.passCount < 2 ) ) {
							// Only passes 0 and 1 ask for another; the flag is set without the
							// State lock and run() reads it under the lock after this pass.
							state.queuedRequest = true;
						}
					}
					catch (Exception ex_p) {
						taskLog.errorWithCause(new StringBuffer().append("Exception caught executing ").append(
                                currentItem.getSource()).append(" command:").toString(), ex_p );
						status = STATUS_FAILED;
					}
				}
				else if (currentItem.matchesSource("UPLOAD")) {
					try {
						if (currentItem.matchesType("LOGS")) {
							state.progressStep += 23;
							// LOGS uploads start only when no transfer exists for the item, which
							// then waits on LogsUploadTransferStatusListener. If a transfer
							// already exists, status stays null and the item remains on the list.
							String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(currentItem.getType(), currentItem.getKey());
							TransferInfo pr = booklet.getDeviceServices().getWebServices().getTransferRequest2( uniqueId );
							if ( pr == null )
							{
								status = ASYNC_STATUS_PENDING;
								
								booklet.getDeviceServices().getWebServices().uploadLogs(
									currentItem.getExtra(),
									currentItem.getKey(),
									currentItem.getType(),
									currentItem.isComplete(),
									currentItem.isEnabled(),
									currentItem.getStatus(),
									currentItem.getItems(),
									new LogsUploadTransferStatusListener(currentItem, accountType, state.forceRequested));
							}
							taskLog.infoEvent(PROCESSING_FINISHED_LOG, new String[] {
								currentItem.getSource(),
								currentItem.getType(),
								currentItem.getKey(),
								( pr == null ) ? "START_ASYNC" : "IN_PROGRESS_ASYNC" }, null );
						}
						else if (currentItem.matchesType("MESG")) {
							// MESG queues a sidecar upload and reports COMPLETED at once.
							booklet.getDeviceServices().getWebServices().queueSidecar(
								currentItem.getExtra(),
								currentItem.getStatus(),
								currentItem.getItems());
							status = STATUS_COMPLETED;
							taskLog.infoEvent(PROCESSING_FINISHED_LOG, new String[] {
								currentItem.getSource(),
								currentItem.getType(),
								currentItem.getKey(),
								STATUS_COMPLETED }, null );
						}
						else if (currentItem.matchesType("SNAP")) {
							state.progressStep += 24;
							boolean uploaded = todoService.uploadWatermarks(currentItem.getExtra());
							status = uploaded ? STATUS_COMPLETED : STATUS_FAILED;
							if ( !uploaded ) {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error uploading watermark snapshot" );
							}
						}
						else if (currentItem.matchesType("SPHS")) {
							state.progressStep += 25;
							boolean uploaded = todoService.uploadSphSchedule(currentItem.getExtra());
							status = uploaded ? STATUS_COMPLETED : STATUS_FAILED;
							if ( !uploaded ) {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error uploading SPH schedule" );
							}
						}
						else if (currentItem.matchesType("SCFG")) {
							boolean uploaded = 
                                todoService.uploadConfig(currentItem.getExtra(), state.forceRequested);
							status = uploaded ? STATUS_COMPLETED : STATUS_FAILED;
							if ( !uploaded ) {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error uploading configuration file" );
							}
						}
						else if (currentItem.matchesType("PCFG")) {
							boolean uploaded = booklet.getSystemSettings().uploadPolicyConfig();
							status = uploaded ? STATUS_COMPLETED : STATUS_FAILED;
							if (!uploaded) {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error uploading policy configuration file" );
							}
						}
						else if (currentItem.matchesType("RECJ")) {
							// RECJ rebuilds and uploads the whole annotation journal.
							boolean uploaded = booklet.getDeviceServices().getWebServices().uploadAllAnnots( state.forceRequested );
							status = uploaded ? STATUS_COMPLETED : STATUS_FAILED;
							if (!uploaded) {
								taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error reconstructing and uploading journal" );
							}
						}
						state.progressStep += 26;
					}
					catch (Exception ex_p) {
						taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Exception caught executing UPLOAD command:", ex_p );
						status = STATUS_FAILED;
					}
				}
				else if (currentItem.matchesSource("SET")) {
					state.progressStep += 27;
					// Account secrets from the item value are saved through a store built on the
					// plugin storage and crypto providers.
					if (currentItem.matchesType("ACSR")) {
						state.progressStep += 28;
						try {
							AccountSecretsStore store = 
								AccountSecretsStore.createInstance(
									booklet.getPluginRegistry().getStorageContext(),
									booklet.getPluginRegistry().getCryptoProvider());
							
							store.saveAccountSecrets(currentItem.getValue());
							status = STATUS_COMPLETED;
						} catch (IOException e ) {
							taskLog.errorEventWithCause( Logger.IO_ERROR_EVENT, null, "Error saving account secrets:", e );
							status = STATUS_FAILED;
						}
					}
					else if ( currentItem.matchesType("SPHS")) {
						state.progressStep += 29;
						try {
							ScheduleFileStore fileStore = 
								ScheduleFileStore.getInstance(
									booklet.getPluginRegistry().getStorageContext(), 
									booklet.getPluginRegistry().getCryptoProvider(), 
									booklet.getPluginRegistry().getScheduleService());
							// Here the item value is passed to writeSchedule instead of a
							// downloaded file path.
							fileStore.writeSchedule(currentItem.getValue());
							status = STATUS_COMPLETED;
						} 
						catch ( com.amazon.ebook.pl.service.ServiceException e ) { 
							taskLog.errorEvent(Logger.DEFAULT_EVENT, null, "Error persisting SPH schedule:" + e.getMessage());
							status = STATUS_FAILED;
						}
						catch ( IOException ioe ) {
							taskLog.errorEvent(Logger.DEFAULT_EVENT, null, "Error persisting SPH schedule:" + ioe.getMessage());
							status = STATUS_FAILED;
						}
					}
					else if ( currentItem.matchesType("SCFG") ) {
						state.progressStep += 30;
						status = STATUS_FAILED;
						try {
							boolean configStatus = 
                                applyDynamicConfig(currentItem.getValue(), false);
							if (configStatus) {
								status = STATUS_COMPLETED;
							}
						}
						catch (Exception ex_p) {
							taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error parsing config", ex_p);
						}
					} 
					else if ( currentItem.matchesType("PRCH") ) {
						// PRCH confirms a purchase. result, asin, process and requestid are
						// required, orderid only when result is exactly "ok"; a missing field
						// reports FAILED.
						String orderId = currentItem.getAttribute("orderid");
						String asin = currentItem.getAttribute("asin");
						String process = currentItem.getAttribute("process");
						String result = currentItem.getAttribute("result");
						String requestId = currentItem.getAttribute("requestid");
						String recoverable = currentItem.getAttribute("recoverable");

						if (Logger.isDebugEnabled())
						{
							taskLog.debugEvent(PURCHASE_CONFIRMATION_LOG, new String[] { orderId, asin,
									process, result, requestId, recoverable }, "Purchase process confirmation received");
						}

						if (StringHelper.isEmpty(result) || StringHelper.isEmpty(asin) || StringHelper.isEmpty(process)
								|| StringHelper.isEmpty(requestId) || ("ok".equals(result) && StringHelper.isEmpty(orderId))) {
							status = STATUS_FAILED;
							taskLog.errorEvent(PURCHASE_CONFIRMATION_LOG, new String[] { orderId, asin,
									process, result, requestId, recoverable }, "Missing required attributes");
						} else {
							// The ad is found from the request id; a confirmation for an unknown
							// ad is reported COMPLETED without creating a record.
							AdDescriptor d_p = booklet.getAdManager().get(PurchaseIds.getAdId(requestId));

							if (null == d_p) {
								if (Logger.isDebugEnabled())
								{
									taskLog.debugEvent(ORPHANED_PRCH_LOG, new String[] {PurchaseIds.getAdId(requestId)}, "Purchase confirmation received for an ad which doesn't exist, a record will not be created");
								}
								status = STATUS_COMPLETED;
							} else {
								// process and result are lowercased with Locale.US before the
								// purchase manager sees them.
								if (booklet.getPurchaseManager().processConfirmation(orderId, asin, process.toLowerCase(Locale.US), result
										.toLowerCase(Locale.US), requestId, recoverable)) {
									status = STATUS_COMPLETED;
								} else {
									status = STATUS_FAILED;
									taskLog.errorEvent(PURCHASE_CONFIRMATION_LOG, new String[] { orderId, asin,
											process, result, requestId, recoverable }, "Failed to process confirmation");
								}
							}
						}
					}
					else if ( currentItem.matchesType("ADRS") ) {
						// With ads disabled ADRS resets only attribution; with ads enabled it
						// resets purchase and ad state and shows an alert whose button sends
						// booklet event 162. Any reset failure reports FAILED.
						if (!booklet.getAdManager().isAdsEnabled()) {
							try {
								booklet.getAdManager().resetAttribution();
								status = STATUS_COMPLETED;
							} 
                            catch (AdException e) {
								status = STATUS_FAILED;
								taskLog.errorEventWithCause(ADRS_EXCEPTION_LOG, null, "Error resetting ATRC state", e);
							}
						} else {
							try {
								booklet.getPurchaseManager().reset();
								booklet.getAdManager().reset();
								status = STATUS_COMPLETED;

                        		ResourceBundle systemMessages =
                        			ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages");
                        		String msg = systemMessages.getString("ad.reset.alert.msg");
                        		String buttonText = systemMessages.getString("ad.reset.alert.button.label");
                        		com.amazon.ebook.framework.gui.event.AlertCallback callback =
                        			new com.amazon.ebook.framework.gui.event.AlertCallback() {
                        				// Runs when the alert button is selected; an event that is
                        				// not honored is only logged.
                        				public void onSelect(Object value) {
                        					BookletServices bookletServices = 
                        						booklet.getBookletServices();
                        					com.amazon.ebook.framework.kos.event.BookletEvent event =  
                        						bookletServices.createEvent(162,  
                        								null, false); 
                        					try {
                        						bookletServices.sendEvent(event);
                        					} catch (BookletException BENotHonored) {
                        						taskLog.errorEventMessage(ADRS_EXCEPTION_LOG,
                        								"Failed to send ADRS BookletEvent, if user is on an ad page it will not switch to home.");
                        					}
                        				}
                        			};
                        		com.amazon.ebook.framework.gui.foundation.MessageAlert alert =
									new com.amazon.ebook.framework.gui.foundation.MessageAlert
										(msg,
		                        		null,
		                        		2,
		                        		callback,
		                        		buttonText);
                        		booklet.getUIManager().showAlert(alert);
							}
							catch ( AdException e ) 
							{
								status = STATUS_FAILED;
								taskLog.errorEventWithCause(ADRS_EXCEPTION_LOG, null, "Error resetting ad state", e);
							}
							catch ( PurchaseException e ) 
							{
								status = STATUS_FAILED;
								taskLog.errorEventWithCause(ADRS_EXCEPTION_LOG, null, "Error resetting purchase state", e);
							}
						}

					}
					else if (currentItem.matchesType("PCFG"))
					{
						// SET PCFG applies the value with device policy keys allowed.
						state.progressStep += 33;
						status = STATUS_FAILED;
						try {
							boolean configStatus = applyDynamicConfig(currentItem.getValue(), true);
							if (configStatus) {
								status = STATUS_COMPLETED;
							}
						}
						catch (Exception ex_p) {
							taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error parsing policy config", ex_p);
						}

					}
					
				}
				else if (currentItem.matchesSource("NEW_VER")) {
					// NEW_VER posts an update-available event with key, type, value and sub-items;
					// the logged version is the item value.
					taskLog.debugEvent(UPDATE_AVAILABLE_LOG, new String[] { currentItem.getType(), currentItem
							.getKey(), currentItem.getValue() }, "Update is available");

					try {
						booklet.getContent().postUpdateAvailable(
							new com.amazon.ebook.framework.kos.event.UpdateAvailableEvent(currentItem.getKey(), currentItem.getType(), currentItem
									.getValue(), currentItem.getItems()));
							status = STATUS_COMPLETED;
					} catch (Exception e) {
						taskLog.errorEvent( Logger.DEFAULT_EVENT, null, "Error processing update event: " + e.getMessage());
						status = STATUS_FAILED;
					}
				}
                else if (currentItem.matchesSource("REBOOT")
                    && currentItem.matchesType("RSET")) 
                {
                    if (Logger.isDebugEnabled()) {
                        taskLog.debugEvent(REBOOT_DEVICE_LOG, new String[] {"start"}, "Reboot Device message.");
                    }

                    // The item is reported before the reboot, without the pending queue, so a
                    // refused report cancels the reboot. On success the alert is shown, the thread
                    // sleeps REBOOT_DELAY_MS, the restart is requested and the method returns
                    // true, skipping remaining items and end-of-page events.
                    status = STATUS_COMPLETED;
                    if (removeTodoItem(currentItem, status, errorMsg, state.forceRequested)) {
                        taskLog.infoEvent(REBOOT_DEVICE_LOG, new String[] {"processed"}, "Processed Reboot message. ToDo item removed.");

                        String rebootMessage = Framework.current().getSystemSettings().getRebootMessage();
                        com.amazon.ebook.framework.gui.foundation.MessageAlert rebootAlert = 
                            new com.amazon.ebook.framework.gui.foundation.MessageAlert(rebootMessage, 2);

                        booklet.getUIManager().showAlert(rebootAlert);

                        try {
                            Thread.sleep(REBOOT_DELAY_MS);
                        } catch (InterruptedException ie) { }

                        Framework.current().getDeviceServices().restartKindle();

                        taskLog.infoEvent(REBOOT_DEVICE_LOG, new String[] {"success"}, "Successfully requested reboot.");
                        return true;
                    } else {
                        // A refused report falls through to the normal reporting below, now with
                        // FAILED.
                        status = STATUS_FAILED;
                        taskLog.infoEvent(REBOOT_DEVICE_LOG, new String[] {"failure"}, "Unable to remove ToDo Reboot request, so not doing a Reboot.");
                    }
                }

                else if (currentItem.matchesSource("FACTORY")
                    && currentItem.matchesType("RSET")) 
                {
                    if (Logger.isDebugEnabled()) {
                        taskLog.debugEvent(FACTORY_RESET_LOG, new String[] {"start"}, "Factory Reset message.");
                    }

                    // Same sequence as REBOOT, with the factory reset message,
                    // FACTORY_RESET_DELAY_MS and resetToFactoryDefaults(false).
                    status = STATUS_COMPLETED;
                    if (removeTodoItem(currentItem, status, errorMsg, state.forceRequested)) {
                        taskLog.infoEvent(FACTORY_RESET_LOG, new String[] {"processed"}, "Processed Factory Reset message. ToDo item removed.");

                        String rebootMessage = Framework.current().getSystemSettings().getFactoryResetMessage();
                        com.amazon.ebook.framework.gui.foundation.MessageAlert rebootAlert = 
                            new com.amazon.ebook.framework.gui.foundation.MessageAlert(rebootMessage, 2);

                        booklet.getUIManager().showAlert(rebootAlert);

                        try {
                            Thread.sleep(FACTORY_RESET_DELAY_MS);
                        } catch (InterruptedException ie) { }

                        Framework.current().getDeviceServices().resetToFactoryDefaults(false);

                        taskLog.infoEvent(FACTORY_RESET_LOG, new String[] {"success"}, "Successfully requested Factory Reset!");
                        return true;
                    } else {
                        status = STATUS_FAILED;
                        taskLog.infoEvent(FACTORY_RESET_LOG, new String[] {"failure"}, "Unable to remove ToDo Factory Reset request, so not doing a Factory Reset.");
                    }
                }

				else if (currentItem.matchesSource("ADD")) {
                    // ADD WIFI saves the profile by passing UPDATE_ACTION instead of the source.
                    if (currentItem.matchesType("WIFI"))
                    {
                        status = STATUS_FAILED;
                        try {
                            boolean configStatus = 
                                applyWifiConfig(currentItem.getValue(), UPDATE_ACTION);
                            if (configStatus) {
                                status = STATUS_COMPLETED;
                            }
                        }
                        catch (Exception ex_p) {
                            taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Error parsing config", ex_p);
                        }
                    }
                    else if (currentItem.matchesType("CLCT"))
                    {
                    	// ADD CLCT adds one catalog item to the named collection.
                    	status = STATUS_FAILED;
                    	try
                    	{
                    		boolean configStatus =
                    			applyCollectionConfig(currentItem.getValue(), currentItem.getSource());
                    		if (configStatus)
                    		{
                    			status = STATUS_COMPLETED;
                    		}
                    	}
                    	catch (Exception ex_p)
                    	{
                    		taskLog.errorEventWithCause(Logger.DEFAULT_EVENT, null, "Error parsing config", ex_p);
                    	}
                    }
                }
                else {
					// Unknown sources are reported FAILED and so leave the list; REBOOT or FACTORY
					// with a type other than RSET also end here.
					taskLog.errorEvent(UNKNOWN_ACTION_LOG, new String[] { currentItem.getSource() }, null);
					status = STATUS_FAILED;
				}
			
				// Pending items are only counted, and only for GET or DOWNLOAD of the listed
				// content types; the transfer listener reports them later.
				if ( ASYNC_STATUS_PENDING.equals(status) ) 
                { 
                    if (("GET".equals(currentItem.getSource()) ||
                        "DOWNLOAD".equals(currentItem.getSource())) &&
                        booklet.getDeviceServices().getWebServices()
                        .csvContains("EBOK,EBSP,NWPR,MAGZ,AZW2,AZW3,FEED,MESG,PSNL,PDOC,AUDI,AUSP", currentItem.getType())) {
                            asyncItemsCount++;
                    }
                }
				else 
				{
					taskLog.infoEvent(PROCESSING_FINISHED_LOG, new String[] {
						currentItem.getSource(),
						currentItem.getType(),
						currentItem.getKey(),
						( status != null ) ? status : "RETRY_LATER" }, null );
					// A non-null status is reported now; queueItemRemoval also resends earlier
					// refused reports when this one is accepted.
					if ( status != null ) {
						state.progressStep += 15;
						if ( queueItemRemoval( currentItem, status, errorMsg, state.forceRequested ) ) {
							removedCount++;
						}
						state.progressStep += 16;
					}
					else if ( failTheListIfPollFailed ) {
						throw new RuntimeException( "Abort Todo Process, cannot continue" );
					}
				}
				
				// Checked after every item; a missing user store ends the page with false and
				// skips the end-of-page events.
				if ( !booklet.getUserStore().isAvailable() ) {
					taskLog.infoEvent(PROCESSING_TASK_LIST_LOG, new String[] { 
						Integer.toString(state.progressStep) }, 
						"User store not available, abort todo processing.");
					return false;
				}

			}
		}		
		state.progressStep += 17;
        // No-new-items events fire whenever no content download is pending, including pages that
        // held only other item types.
        if(asyncItemsCount == 0 && "Customer".equals(accountType)) {
            MessageEvents.fireNoNewItemsEvents(booklet, state.forceRequested);
        }
        MessageEvents.fireDeleteEvents(booklet, removedCdes, state.forceRequested);
		state.progressStep += 18;
		if (deviceManager != null) {
			deviceManager.notifyTodoProcessed();
		} 
		state.progressStep += 19;
        return success;
    }

	/**
	 * Starts at most one sidecar download per uniqueId. When the parent content is already in the
	 * catalog the download runs on the calling thread; otherwise a thread pool task waits for the
	 * parent first, and processItems moves on.
	 */
	private void startSidecarDownload(final ContentItem item) 
	{
		final String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(item.getType(), item.getKey());
		synchronized (inProgressSidecars)
		{
			if(inProgressSidecars.contains(uniqueId)) 
			{
				if(Logger.isDebugEnabled()) 
				{
					taskLog.debugEvent(SIDECAR_DOWNLOAD_STATUS_LOG, new String[] { item.getKey(), 
						item.getType(), "InProgress"}, 
						"Sidecar download for this Key and Type is already in progress");
				}
				return;
			}
			// Added under the same lock as the check, so two items with the same id cannot both
			// start; handleSidecarDownload removes it in its finally block.
			inProgressSidecars.add(uniqueId);
		}
        
		com.amazon.ebook.framework.kos.content.ContentItem parentCI = findParentContent(item);
		if (parentCI != null) {
			handleSidecarDownload(item, uniqueId, parentCI);
		} else {
			// The pool task takes the waiting path; the uniqueId stays in inProgressSidecars until
			// it finishes.
			ThreadPool.getInstance().execute(new Runnable() {
	
				public void run() {
					handleSidecarDownload(item, uniqueId, null);
				}
				
			}, "SidecarDownload");
		}
	}

	/**
	 * Resolves the parent content, points the item URL at the parent's GUID and downloads. With no
	 * parent given it first waits for any transfer on the same key, then polls the catalog with
	 * growing sleeps, then tries a lookup with a null fourth argument. The outcome is reported
	 * unless pending; the uniqueId is released in every case.
	 */
	private void handleSidecarDownload(ContentItem item, String uniqueId, com.amazon.ebook.framework.kos.content.ContentItem parentCI)
	{
		String status = null;
		try 
		{
			if (parentCI == null) {
				int waitTime = 0;
			
				// Wait while a transfer for the same key (the parent book) is still running
				while (waitTime <= MAX_DEFER_POLLS && isDownloadInProgress(item)) {
					try {
						if(Logger.isDebugEnabled()) 
						{
							taskLog.debugEvent(SIDECAR_DOWNLOAD_STATUS_LOG, new String[] { item.getKey(), 
							    item.getType(), "DeferSidecarDownload"}, 
							    "Defer handling sidecar download until the parent item downloads");
						}
						// One-second sleeps; an interrupt only shortens the wait.
						Thread.sleep(1000);
					} catch (InterruptedException e) {}
					
					waitTime++;
				}
				
				taskLog.infoEvent(SIDECAR_DOWNLOAD_STATUS_LOG, new String[] { item.getKey(), 
				    item.getType(), "FindingParentContent"}, "Looking for corresponding parent content");
				
				int sleepTime = 1000;
				// Lookups at sleepTime 1000 through 6000: six lookups, each followed by a sleep of
				// that length, ending when sleepTime reaches 7000.
				while (sleepTime <= MAX_WAIT_MS && (parentCI = findParentContent(item)) == null) {
					try 
					{
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {}
					
					sleepTime += 1000;
				}
				
				if(parentCI == null) {
					// Last attempt passes null instead of the guid attribute.
					parentCI = CatalogUtil.findItem(new BookletContextAdapter(booklet), item.getKey(), item.getAttribute(CDE_TYPE_PARAM), null);
				
					if (null == parentCI) {
						status = STATUS_FAILED;
						taskLog.warnEvent(SIDECAR_DOWNLOAD_STATUS_LOG, new String[] { item.getKey(), 
				    		item.getType(), "Failed"}, 
							"Unable to find a corresponding parent content. So failing this sidecar download request");
					}
				}
			}
			
			if (parentCI != null) {
				String guid = (String) parentCI.getMetadata(ContentKeys.GUID);
				
				// The guid parameter in the extra URL is replaced with the parent's GUID metadata.
				item.setExtra(CommandUrls.replaceParameter(item.getExtra(), GUID_KEY, guid));
				
				status = downloadItem(item);
				if ( status == RETRY_STATUS ) {
					status = ASYNC_STATUS_PENDING;				
				}
			}
			
			taskLog.infoEvent(PROCESSING_FINISHED_LOG, new String[] { item.getSource(), item.getType(),
					item.getKey(), ( status != null ) ? status : "RETRY_LATER" }, "Sidecar ToDo status");
			
			// Reference comparison with the constant; any other result, including FAILED when no
			// parent was found and DEDUPED, is reported with force false.
			if ( status != ASYNC_STATUS_PENDING ) {
				queueItemRemoval( item, status, null, false );
			}
		} finally {
			synchronized (inProgressSidecars) {
				inProgressSidecars.remove(uniqueId);
			}
		}
	}

	/**
	 * Looks the parent up by the item's key, its cdetype attribute and its guid attribute; null
	 * when CatalogUtil finds nothing.
	 */
	private com.amazon.ebook.framework.kos.content.ContentItem findParentContent(ContentItem item) {
		
		String cdeKey = item.getKey();
		String cdeType = item.getAttribute(CDE_TYPE_PARAM);
		String childCDEType = item.getAttribute(GUID_PARAM);
		
		com.amazon.ebook.framework.kos.content.ContentItem ci =  
			CatalogUtil.findItem(
				new BookletContextAdapter(booklet), 
				cdeKey, 
				cdeType, 
				childCDEType);
			
		return ci;
	}
	
	/**
	 * True only when sExpire parses and lies before now; null or unparseable input gives false, so
	 * the ad is downloaded.
	 */
	private boolean isExpired(String sExpire) {
		boolean bResult = false;

		try {
			if (null != sExpire) {
				Date expireTime = expirationFormat.parse(sExpire);
				if (expireTime.before(Calendar.getInstance().getTime())) {
					bResult = true;
				}
			}
		} catch (ParseException e) {
			taskLog.warnEvent(Logger.DEFAULT_EVENT, null, 
            "Error parsing expiration date:" + e.getMessage());
		}

		return bResult;
	}
	
	/**
	 * A null target makes downloadItemTo use the default download directory.
	 */
	private String downloadItem( ContentItem item )
	{
		return downloadItemTo( item, null );
	}
	
	/**
	 * Starts an asynchronous download or tells why not. Returns FAILED for a null key or a start
	 * failure, DEDUPED when a full copy is already in the catalog, RETRY_STATUS when an earlier
	 * result is unreported or another transfer runs, and ASYNC_STATUS_PENDING when a transfer was
	 * started or the same edition is already transferring.
	 */
	private String downloadItemTo( ContentItem item, String targetDir )
	{
		String status = ASYNC_STATUS_PENDING;
        if (Logger.isDebugEnabled()) {
            taskLog.debug(new StringBuffer().append("Downloading file with key: ").append(
                    item.getKey()).append(" with priority: ").append(
                    item.getStatus()).append(" and value: ").append(
                    item.getValue()).toString());
        }
        // A null key fails before any transfer lookup.
        if ( item.getKey() == null ) {
            return STATUS_FAILED;
        }
        String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(item.getType(), item.getKey());
        TransferInfo pr = booklet.getDeviceServices().getWebServices().getTransferRequest2( uniqueId );
        boolean retryRequest = false;
        ItemPendingRemoval itemSaved;
        // getPendingRemoval resends an earlier refused report; if that now succeeds it returns
        // null and the item is handled as new.
        if (( itemSaved = getPendingRemoval( item )) != null )
        {
            // A stored COMPLETED or ABORTED result means the download already finished and only
            // the report is outstanding, so no new transfer starts.
            if ( ( itemSaved.status == STATUS_COMPLETED ) || ( itemSaved.status == STATUS_ABORTED ) )
            {
                retryRequest = true;
            }
        }
        if ( ( pr == null ) && !retryRequest ) {
            String keyItem = item.getType();
            com.amazon.ebook.framework.kos.content.ContentItem ebookCI = null;
            
            // FEED and PSNL items and complete items skip the catalog check; others are deduped
            // when a non-sample copy exists.
            if (!"FEED".equals(keyItem) && !"PSNL".equals(keyItem) && 
			    !item.isComplete()) {
                ebookCI = CatalogUtil.lookupItem(item.getKey(), item.getType());
                if (ebookCI != null && !ebookCI.isSample()) {
                    return DEDUPE_STATUS;
                }
            }
            
            String extraURL = item.getExtra();
            try 
            {
                // With an extra URL the file downloads from it into targetDir, or the user store
                // download directory when targetDir is null; without one downloadFileAsync is used
                // and targetDir is ignored.
                if ( ( extraURL != null ) && ( extraURL.length() != 0 ) ) 
                {
                    if ( targetDir != null )
                    {
                        booklet.getDeviceServices().getWebServices().downloadFileUrlAsync(
                                                                           uniqueId, 
                        		                                           item.getExtra(),
                                                                           null,
                                                                           item.getValue(),
                                                                           item.getKey(),
                                                                           item.getType(),
                        		                                           targetDir,
                                                                           item.getStatus(),
                                                                           item.getItems(),
                                                                           state.forceRequested,
                                                                           new TaskProcessAsyncTransferStatusListener(item, 
                                                                        		   accountType, 
                                                                        		   state.forceRequested));
                    }
                    else
                    {
                        booklet.getDeviceServices().getWebServices().downloadFileUrlAsync(
                                                                           uniqueId, 
                        		                                           item.getExtra(),
                                                                           null,
                                                                           item.getValue(),
                                                                           item.getKey(),
                                                                           item.getType(),
                        		                                           booklet.getUserStore().getDownloadDirectory(),
                                                                           item.getStatus(),
                                                                           item.getItems(),
                                                                           state.forceRequested,
                                                                           new TaskProcessAsyncTransferStatusListener(item, 
                                                                        		   accountType, 
                                                                        		   state.forceRequested));
                    }
               }
               else 
               {
                    booklet.getDeviceServices().getWebServices().downloadFileAsync(
                        item.getValue(),
                        item.getKey(),
                        item.getType(), 
                        item.isFlagged(),
                        item.getTimestamp(),
                        item.getStatus(),
                        item.getItems(),
                        false,
                        false,
                        item.getContentCategory(),
                        state.forceRequested,
                        new TaskProcessAsyncTransferStatusListener(item,
                                                                   accountType,
                                                                   state.forceRequested));   
                }
			} catch (Exception ex) 
			    {
				// Any exception while starting the transfer reports FAILED; nothing is logged
				// here.
				status = STATUS_FAILED;
			}
		}
		else {
			TransferStatusListener tl = ( pr != null ) ? pr.getListener() : null;
            if ( retryRequest ) {
            	status = RETRY_STATUS;
            	taskLog.infoEvent(RETRY_COMPLETION_LOG, new String[] { item.getType(), 
						item.getKey() }, null);
            } else { 
				if ( tl instanceof TaskProcessAsyncTransferStatusListener ) { 
					TaskProcessAsyncTransferStatusListener transferL = (TaskProcessAsyncTransferStatusListener)tl;
					// Timestamps compare editions: running 100 and new 120 cancels the running
					// transfer and returns RETRY; new 80 returns RETRY without cancelling; equal
					// timestamps keep ASYNC because that edition is already transferring.
					long transferCard = transferL.getItem().getTimestamp();
					long currentCard = item.getTimestamp();
					// A newer edition replaces the transfer already running
					if ( currentCard > transferCard ) {
						try {
							booklet.getDeviceServices().getWebServices().cancelTransferById( pr.getId() );
						} catch ( CommunicationException ce ) {
							taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Caught CommunicationException from cancelTransferFileAsync", ce );
						}
					}
					if ( currentCard != transferCard ) {
						status = RETRY_STATUS;
	            		taskLog.infoEvent(RETRY_EDITION_LOG, new String[] { item.getType(), 
						item.getKey(), Long.toString(transferL.getItem().getTimestamp()),  Long.toString(item.getTimestamp()) }, null);
					}
				} else {
					status = RETRY_STATUS;
	            	taskLog.infoEvent(RETRY_NOT_FROM_TODO_LOG, new String[] { item.getType(), 
						item.getKey() }, null);
				}
            }
        }
        if ( status == ASYNC_STATUS_PENDING )
        {
            taskLog.infoEvent(PROCESSING_FINISHED_LOG, new String[] {
                item.getSource(), item.getType(), item.getKey(), 
                ( pr == null ) ? "START_ASYNC" : "IN_PROGRESS_ASYNC" }, null );
        }
        else if ( status == RETRY_STATUS )
        {
            taskLog.infoEvent(PROCESSING_FINISHED_LOG, new String[] {
                item.getSource(), item.getType(), item.getKey(), 
                ( pr == null ) ? "RETRY_LATER" : "IN_PROGRESS_ASYNC_RETRY_LATER" }, null );
        }

        // Any existing transfer is logged with its id, uniqueId, status and error code; queues are
        // dumped at debug level.
        if ( pr != null ) {
            taskLog.infoEvent(DEFERRED_IN_PROGRESS_LOG, new String[] { Integer.toString( pr.getId() ), booklet.getDeviceServices().getWebServices().buildUniqueId(pr.getCdeType(), pr.getCdeKey()), Integer.toString(pr.getStatus()), Integer.toString(pr.getErrorCode()) }, null);
            if (Logger.isDebugEnabled()) {                    
                booklet.getDeviceServices().getWebServices().dumpTransferQueues();
            }
        }
        return status;
    }
    
    /**
     * Parses the config as UTF-8 properties into a WifiProfile, then saves it for "update" or
     * removes it by SSID for "remove", ignoring case. Returns false on parse failure, a missing
     * SSID, a failed save or removal, or any other action. A null config throws inside the try and
     * counts as a parse failure.
     */
    private boolean applyWifiConfig( String wifiConfig, String source )
    {
        taskLog.infoEvent(WIFI_CONFIG_LOG, new String[] { "start" },
                "Parsing new wifi settings.");

    	Properties configProps = new Properties();
        try {
            ByteArrayInputStream bis = 
                new ByteArrayInputStream( wifiConfig.getBytes( "UTF-8" ) );
            configProps.load(bis);
        } catch( Exception ex ) {
            taskLog.errorEventWithCause( WIFI_CONFIG_FAILURE_LOG, new String[] {"load", "ParsingException"}, "Error parsing WiFi configuration.", ex );
            // The raw config text is written only at log level 0.
            if (Logger.isLevelEnabled( 0 )) 
            {
                taskLog.logAtLevel( 0,  
                    new StringBuffer().append( "new config: " ).append(wifiConfig).toString() );    
            }
            return false;
        }
        WifiProfile wifiProfile =
        	 WifiProfileFactory.fromProperties( configProps );
        String ssid = wifiProfile.getSsid();
        if( null == ssid ) {
        	return false;
        }

        boolean result = false;

        if( UPDATE_ACTION.equalsIgnoreCase( source ) ) {
            result = Framework.current().getWireless().getWifiManager().saveProfile( wifiProfile );
            if(  result ) {
            taskLog.infoEvent(WIFI_CONFIG_UPDATE_LOG, new String[] {"success", ssid }, "Successfully updated WiFi Config.");
            return true;
            }
            else {
            	taskLog.errorEvent(WIFI_CONFIG_FAILURE_LOG, new String[] {source, "SaveFailed" }, "Error loading WiFi configuration: Unable to save WiFi Profile.");
            	return false;
            }
        }
        else if ( REMOVE_ACTION.equalsIgnoreCase( source ) ) {
        	result = Framework.current().getWireless().getWifiManager().removeProfile( ssid );
            if(  result ) {
                taskLog.infoEvent(WIFI_CONFIG_UPDATE_LOG, new String[] {"success", ssid }, "Successfully removed WiFi Config.");
                return true;
                }
                else {
                	taskLog.errorEvent(WIFI_CONFIG_FAILURE_LOG, new String[] {source, "DeleteFailed" }, "Error loading WiFi configuration: Unable to remove WiFi Profile.");
                	return false;
                }
        }
        else {
        	taskLog.errorEvent(WIFI_CONFIG_FAILURE_LOG, new String[] {source, "UnsupportedAction" }, "Error loading WiFi configuration: unsupported action.");
        	if (Logger.isLevelEnabled( 0 ))
        	{
        		taskLog.logAtLevel( 0,
        				new StringBuffer().append( "new config: " ).append(wifiConfig).toString() );
        	}
        	return false;
        }
    }
    
    /**
     * Parses UTF-8 properties naming a collection and a content identifier. "del" deletes the
     * named collection and needs no identifier; "add" and "remove" find the first catalog item
     * matching the identifier and add or remove it. Returns the collection call's result, true for
     * a delete, and false for parse errors, an empty name, a missing identifier, no match or
     * another action.
     */
    private boolean applyCollectionConfig(String collectionsConfig, String source)
    {
      taskLog.infoEvent(COLLECTIONS_CONFIG_LOG, new String[] { "start" },
          "Parsing new collection settings.");

      Properties configProps = new Properties();
      try {
          ByteArrayInputStream bis =
              new ByteArrayInputStream( collectionsConfig.getBytes( "UTF-8" ) );
          configProps.load(bis);
      } catch( Exception ex ) {
          taskLog.errorEvent( COLLECTIONS_CONFIG_FAILURE_LOG, new String[] {"load", "ParsingException"}, "Error parsing collection configuration." );
          if (Logger.isLevelEnabled( 0 ))
          {
              taskLog.logAtLevel( 0,
                  new StringBuffer().append( "new config: " ).append(collectionsConfig).toString() );
          }
          return false;
      }
      
      final String ADD_ACTION = "add";
      final String DEL_ACTION = "del";
      final String COLLECTION_NAME_TAG = "profile.collections.name";
      final String COLLECTION_CID_TAG = "profile.collections.item.identifier";

      
	  com.amazon.ebook.util.text.NormalizedText name = new com.amazon.ebook.util.text.NormalizedText(
		  configProps.getProperty(COLLECTION_NAME_TAG));
      String cid = configProps.getProperty( COLLECTION_CID_TAG );
      // An empty name is rejected before the action is looked at.
      if ( name.length() == 0 )
      {
          taskLog.errorEvent( COLLECTIONS_CONFIG_FAILURE_LOG, new String[] {"load", "ParsingException"}, "Error parsing collection name key." );
          return false;
      }
      if ( cid == null && !DEL_ACTION.equalsIgnoreCase( source ) )
      {
          taskLog.errorEvent( COLLECTIONS_CONFIG_FAILURE_LOG, new String[] {"load", "ParsingException"}, "Error parsing collection catalog identifier." );
          return false;
      }

      ContentCatalog catalog = booklet.getContent();      
      
      if ( DEL_ACTION.equalsIgnoreCase( source ) )
      {
    	  catalog.getCollections().delete( name );
    	  return true;
      }

      if(ADD_ACTION.equalsIgnoreCase(source) || REMOVE_ACTION.equalsIgnoreCase(source))
      {
          com.amazon.ebook.framework.kos.content.ContentItem ci = null;
          // Linear scan of the whole catalog; the first match wins.
          for ( Iterator citr = catalog.getItems() ; citr.hasNext() ; )
          {
        	  com.amazon.ebook.framework.kos.content.ContentItem current = 
        		  (com.amazon.ebook.framework.kos.content.ContentItem)citr.next();
        	  if ( matchesItem( cid, current ) ) {
                  ci = current;
                  break;
        	  }
          }
          
          if ( ci != null ) 
          {
          	if ( REMOVE_ACTION.equalsIgnoreCase( source ) )
          	{
          		return catalog.getCollections().removeFromCollection( ci, name );
          	}
          	else if ( ADD_ACTION.equalsIgnoreCase( source ) )
          	{
          		return catalog.getCollections().addToCollection( ci, name );
          	}
        	taskLog.errorEvent( COLLECTIONS_CONFIG_FAILURE_LOG, new String[] {source, "UnsupportedAction" }, "Error loading collection configuration: unsupported action." );
        	return false;
          } else {
        	  taskLog.errorEvent( COLLECTIONS_CONFIG_FAILURE_LOG, 
        			  new String[] {cid, "NoItemFound" }, 
        			  "Error processing collection configuration: matching item could not be found." );
        	  return false;
          }
      }
      taskLog.errorEvent( COLLECTIONS_CONFIG_FAILURE_LOG, new String[] {source, "UnsupportedAction" }, "Error loading collection configuration: unsupported action." );
      if (Logger.isLevelEnabled( 0 ))
      {
          taskLog.logAtLevel( 0,
              new StringBuffer().append( "new config: " ).append(collectionsConfig).toString() );
      }
      return false;
    }

	/**
	 * Case-insensitive match of id against the item's ASIN, CDE key, ISBN or UUID metadata; a
	 * missing metadata value compares unequal because equalsIgnoreCase returns false for null.
	 */
	private boolean matchesItem( String id, com.amazon.ebook.framework.kos.content.ContentItem ci )
	{
		return id.equalsIgnoreCase( (String)ci.getMetadata( ContentKeys.ASIN ) ) ||
			id.equalsIgnoreCase( (String)ci.getMetadata( ContentKeys.CDE_KEY ) ) ||
			id.equalsIgnoreCase( (String)ci.getMetadata( ContentKeys.ISBN ) ) ||
			id.equalsIgnoreCase( (String)ci.getMetadata( ContentKeys.UUID ) );
	}

	private boolean applyDynamicConfig(String config, boolean applyDPConfigs) {
        taskLog.infoEvent(DYNAMIC_CONFIG_LOG, new String[] { "start" },
                "Parsing new dynamic configuration");

        // A substring search over the raw text, so device.policy. anywhere, even inside a value,
        // rejects a non-policy config.
        if ( !applyDPConfigs && (config != null) && 
             (config.indexOf("device.policy.") != -1) ) {
            taskLog.errorEvent( DYNAMIC_CONFIG_FAILURE_LOG, new String[] {"load", "ParsingException"}, "Error: Dynamic configuration contains device policy." );
            return false;
        }
 
        Properties configProps = new Properties();
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream( config.getBytes( "UTF-8" ) );
            configProps.load(bis);
        } catch( Exception ex ) {
            taskLog.errorEvent( DYNAMIC_CONFIG_FAILURE_LOG, new String[] {"load", "ParsingException"}, "Error parsing dynamic configuration." );
            if (Logger.isLevelEnabled(0)) {
                taskLog.logAtLevel( 0,
                    new StringBuffer().append( "new config: " ).append(config).toString());    
            }
            return false;
        }
        
        HashMap originalProps = new HashMap( configProps.size() );
        boolean match = false;
        com.amazon.ebook.util.file.ConfigStore props = booklet.getDeviceServices().getAmazonServices();
        for ( Iterator itr = configProps.entrySet().iterator(); itr.hasNext(); ) 
        {
            Map.Entry entry = (Map.Entry) itr.next();
            String key = (String) entry.getKey();
            if ( key == null )
            {
                continue;
            }
            
            // Records the previous value, or null when the key was absent, before overwriting it.
            originalProps.put( key, props.getProperty(key, null) );
            props.setProperty(key, (String)entry.getValue());
            if (Logger.isDebugEnabled()) {
                taskLog.debug( new StringBuffer().append( "Replacing config key:" ).append( key ).append( " with: " ).append( entry.getValue() ).toString() );
            }

            // Prefixes are compared after lowercasing with Locale.US, so WAN.PROXY.HOST.x also
            // counts.
            String lowerKey = key.toLowerCase(Locale.US);            
        	if ( !proxyConfigChanged && 
				( lowerKey.startsWith( "wan.proxy.host." )
				|| lowerKey.startsWith( "wan.proxy.port." )
				|| lowerKey.startsWith( "wan.proxy.non_proxy_hosts." )) )
			{
				proxyConfigChanged = true;
			}
            if ( lowerKey.startsWith( "url.fints" ) ) {
            	proxyConfigChanged = true;
            }

            if ( !match
                 && (lowerKey.startsWith("cmd.get.todo") || lowerKey.startsWith("url.todo")) )
            {
				match = true;
            }
        }
        
        // A changed ToDo endpoint must still answer before the new settings are kept
        if ( match )
        {
        	boolean restoreOriginal = false;
        	try
        	{
        		// Probe fetch of one item with account type "Poll", not forced; the answer must
        		// contain both total_count and next_pull_time.
        		String todo = todoService.fetchTodoItems(1, "Poll", false);
        		
				if ( todo.indexOf("total_count") < 0 || todo.indexOf( "next_pull_time" ) < 0 ) {
					taskLog.errorEvent( DYNAMIC_CONFIG_FAILURE_LOG, new String[] {"ToDo", "Invalid response" }, "Invalid dynamic configuration, invalid response. Restoring original configuration." );
					restoreOriginal = true;
					return false;
				}
			}
			catch ( CommunicationException e ) 
			{
				taskLog.errorEvent( DYNAMIC_CONFIG_FAILURE_LOG, new String[] {"ToDo", e.getMessage() }, "Invalid dynamic configuration, CommunicationException. Restoring original configuration." );
				restoreOriginal = true;
				return false;
			} 
			finally {
				if ( restoreOriginal ) {
					for( Iterator itr = originalProps.entrySet().iterator(); itr.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) itr.next();
                        if (entry != null) {
							props.setProperty((String)entry.getKey(), (String)entry.getValue());
                        }
					}
					proxyConfigChanged = false;
					return false;
				}
			}
		}
        taskLog.infoEvent(DYNAMIC_CONFIG_LOG, new String[] { "success" },
                    "Successfully installed new dynamic configuration.");
         return true;
     }
    
    /**
     * Reports the item's status to the server. When accepted, stored refused reports are resent in
     * map order until one fails again, and each accepted one leaves the map. When refused, this
     * report is stored, replacing any with the same uniqueId. Returns whether this item's report
     * was accepted.
     */
    private boolean queueItemRemoval( ContentItem item, String status, String errorMsg, boolean boolean_p )
    {
    	ItemPendingRemoval pending = new ItemPendingRemoval( item, status, errorMsg, boolean_p );
    	boolean removed;
    	removed = pending.remove();
    	if ( removed ) {
    		// Server reachable again: retry the removals left over from earlier failures
			for ( Iterator itr = pendingRemovals.entrySet().iterator(); itr.hasNext(); ) {
				Map.Entry entry = (Map.Entry) itr.next();
				pending = (ItemPendingRemoval)entry.getValue();
		    	if ( pending.remove() ) {
		    		itr.remove();
		    	} 
		    	else {
		    		break;
		    	}
	    	}
    	} else {
			pending.putPending();
    	}
    	return removed;
    }
    
    /**
     * One report attempt with no retry queue; a refused report is not stored.
     */
    private boolean removeTodoItem( ContentItem item, String status, String errorMsg, boolean boolean_p )
     {
        ItemPendingRemoval pending = new ItemPendingRemoval( item, status, errorMsg, boolean_p );
        return pending.remove();
     }
    
    /**
     * Returns the stored refused report for the item after resending it; a resend that succeeds
     * drops the entry and returns null. Whenever an entry exists, this lookup sends a request to
     * the server.
     */
    private ItemPendingRemoval getPendingRemoval( ContentItem item ) {
        String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(item.getType(), item.getKey());
		ItemPendingRemoval itemSaved = (ItemPendingRemoval)pendingRemovals.get( uniqueId );
    	boolean removed;
    	if ( itemSaved != null ) {
    		removed = itemSaved.remove();
        	if ( removed ) {
    			itemSaved.removePending();
        		itemSaved = null;
        	}
    	}
    	return itemSaved;
    }
    
    /**
     * True when any transfer of the listed content types has the same CDE key as the item,
     * whatever the item's type.
     */
    private boolean isDownloadInProgress(ContentItem item) {
		Map table = booklet.getDeviceServices().getWebServices().getTransfersFor("EBOK,EBSP,NWPR,MAGZ,AZW2,AZW3,FEED,MESG,PSNL,PDOC,AUDI,AUSP");
		Iterator iter = table.values().iterator();
        while (iter.hasNext()) {
			TransferInfo transferRequest = (TransferInfo) iter.next();
			if(transferRequest != null && transferRequest.getCdeKey().equals(item.getKey())) 
			{
				return true;
			}
        }
        return false; 
    }
    

    private class TaskProcessAsyncTransferStatusListener
    	implements TransferStatusListener
    {

       private ContentItem item;
       
       /**
        * Replaced by the constructor argument unless that is null.
        */
       private String accountType = "unknown";
       
       private boolean forceFlag;

       public TaskProcessAsyncTransferStatusListener( ContentItem item_p, String accountType_p, boolean forceFlag_p )
       {
           item = item_p;
           forceFlag = forceFlag_p;

		   if ( accountType_p != null )
		   {
				accountType = accountType_p;
		   }
       }
       
       /**
        * Read by downloadItemTo to compare the running item's timestamp with a new one.
        */
       public ContentItem getItem()
       {
    	   return item;
       }
       
	public void onTransferStatusChanged(TransferInfo request) 
	{

				if ( Logger.isDebugEnabled() )
				{
					taskLog.debugEvent(ASYNC_TRANSFER_STARTING_LOG, 
						new String[] {
							item.getSource(),
							item.getType(),
							item.getKey(),
							Integer.toString(request.getId()), 
							Integer.toString(request.getStatus())}, ""); 
				}

				
				// postStatus stays null for states that need no report, leaving the item on the
				// list.
				String postStatus = null;
				String error_message = null;
				switch (request.getStatus())
				{
				default:
					break;

				// Status 8: error codes 2000000001 and 2000000003 report FAILED, 2000000002
				// reports nothing, any other code reports COMPLETED.
				case 8:
					switch ( request.getErrorCode() )
					{
					case 2000000001:
					case 2000000003:
						postStatus = STATUS_FAILED;
						break;

					case 2000000002:
						break;

					default:
						postStatus = STATUS_COMPLETED;
						taskLog.infoEvent(PROCESSING_FINISHED_LOG, 
							new String[] { item.getSource(), item.getType(),
								item.getKey(), STATUS_COMPLETED}, null );
						break;
					}
					break;

				// Status 9 reports FAILED when the error is not recoverable and then, with no
				// break, continues into the status 6 handling of the error code.
				case 9:
					if ( !WebServicesImpl.isRecoverableError( request.getErrorCode()) ) {
						postStatus = STATUS_FAILED;
					}
				case 6:
					switch ( request.getErrorCode() )
					{
					default:
						break;

					// Code 5 only extracts the fail code from the response XML as the error
					// message; postStatus is left unchanged.
					case 5:
				          String xmlFile = request.getResponseBody();
				          if ( Logger.isDebugEnabled() ) {
				            taskLog.debug( new StringBuffer().append( "Returned failure XML file content: " ).append(xmlFile).toString() );   
				          }
				          try {
				        	Submission exceptionXml = null;
				        	if ( xmlFile != null && (exceptionXml = Submission.getInstance(xmlFile)) != null ) {
				        		error_message = exceptionXml.getFailCode();
				        	}
				          } catch(Exception ce) {
				            taskLog.errorEvent( WRONG_XML_FORMAT_LOG, null, "The returned file does not contain an XML error code" ); 
				          }
						break;

					case 10:
						// Code 10 reports ABORTED, replacing a FAILED set by the status 9 check.
						postStatus = STATUS_ABORTED;
						break;

					case 2100000003:
						// For a Customer account and a listed content type the not-enough-space
						// event fires; DEVICE_FULL is reported either way.
						if ( "Customer".equals( accountType ) && booklet.getDeviceServices().getWebServices().csvContains("EBOK,EBSP,NWPR,MAGZ,AZW2,AZW3,FEED,MESG,PSNL,PDOC,AUDI,AUSP", item.getType()))
						{
							MessageEvents.fireNotEnoughSpace(booklet, forceFlag);
						}

						postStatus = STATUS_DEVICE_FULL;

						break;
					}
					// The error record is written at debug level only and skipped for ABORTED.
					if ( Logger.isDebugEnabled() && ( postStatus != STATUS_ABORTED ) ) 
					{
						taskLog.errorEvent(ASYNC_TRANSFER_ERROR_LOG, 
							new String[] {
								item.getSource(),
								item.getValue(),
								item.getType(),
								item.getKey(),
								error_message,
								Integer.toString( request.getId() ), 
								Boolean.toString( request.isDownload() ), 
								Integer.toString( request.getStatus() ), 
								Integer.toString( request.getErrorCode() ),
								request.getMessage() }, null);
					}
					break;
				}
				if ( Logger.isDebugEnabled() ) 
				{
					taskLog.debugEvent(ASYNC_TRANSFER_FINISHED_LOG, new String[] {
							( postStatus != null ? postStatus : "STILL_PENDING") }, null);
				}

				boolean removed = false;
				if ( postStatus != null ) {
					removed = queueItemRemoval( item, postStatus, error_message,
										   forceFlag );
				}
				
				if (!removed 
					&& (request.getStatus() == 9 
					|| request.getStatus() == 8)
					&& request.getErrorCode() != 2000000002)
				{
					booklet.getPluginRegistry().getLipcService().postEvent("todoFailed", null);
				}
	}
   }
    	
    /**
     * One status report for one item, kept so that a report the server refused can be resent
     * later; its uniqueId is rebuilt from the item's type and key each time.
     */
    private class ItemPendingRemoval
    {
    	public ContentItem item;
    	public String status;
    	public String failCode;
    	/**
    	 * Passed to the server as the force flag of the removal.
    	 */
    	public boolean forced;

    	ItemPendingRemoval( ContentItem item, String status, String errorMsg, boolean forced ) {
    		this.item = item;
    		this.status = status;
    		this.failCode = errorMsg;
    		this.forced = forced;
    	}

    	/**
    	 * Returns false both when the server refuses and when it cannot be reached; a warning is
    	 * logged in either case.
    	 */
    	private boolean remove()
    	{
    		if (Logger.isDebugEnabled()) {
    			taskLog.debug("Removing item from todo list. Key=" + item.getKey() + " failCode=" + failCode);
    		}

    		boolean removed = false;
    		try {
    			removed = 
    				todoService.removeTodoItem(
    					item,
    					status,
    					failCode,
    					forced);
    		} catch (CommunicationException ce_p) {
    			taskLog.errorEvent(Logger.DEFAULT_EVENT, null, "Could not contact server to remove item");
    		}

    		if ( !removed ) {
    			taskLog.warnEvent( ITEM_REMOVAL_FAILURE_LOG, new String[] { item.getKey() }, "failed to remove an item.");
    		} 
    		return removed;
    	}
    	
    	/**
    	 * Stores this report under the item's uniqueId in the owning task's pendingRemovals.
    	 */
    	private void putPending()
    	{
            String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(item.getType(), item.getKey());
    		pendingRemovals.put( uniqueId, this );
    	}

    	private void removePending()
    	{
            String uniqueId = booklet.getDeviceServices().getWebServices().buildUniqueId(item.getType(), item.getKey());
    		pendingRemovals.remove( uniqueId );
    	}
    }
    
	/**
	 * Reports like its parent and, after status 8, rotates the last sent log; a rotation failure
	 * is only logged.
	 */
	public class LogsUploadTransferStatusListener
    	extends TaskProcessAsyncTransferStatusListener
    {
    	public LogsUploadTransferStatusListener( ContentItem item_p, String accountType_p, boolean forceFlag_p )
    	{
    		super( item_p, accountType_p, forceFlag_p );
    	}
    	
    	public void onTransferStatusChanged( TransferInfo request_p ) {
    		super.onTransferStatusChanged( request_p );
    		if ( request_p.getStatus() == 8 ) 
    		{
    			try {
    				booklet.getDeviceServices().getWebServices().rotateLastSentLog();
    			} catch ( Exception e ) {
    					taskLog.errorEventWithCause( Logger.DEFAULT_EVENT, null, "Unable to copy next sent log file to last sent log file", e );
    			}
    		}
    	}
   }
}
