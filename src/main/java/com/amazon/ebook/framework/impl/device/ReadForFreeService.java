/*
 * Singleton that tracks whether the device is on the read-for-free (RFF) network, tells registered
 * listeners about each state change, and calls deleteRffItems on deregistration, shutdown,
 * restart, critical battery, one power-state code and final disconnection. start must run first:
 * it stores the static environment that the service methods use, registers the singleton with the
 * device services and exposes an LIPC property that clears items on request. A connection with a
 * non-null RFF network id records the customer id and terms-of-use URL and may open that page.
 * Leaving the network starts a delayed task that, unless a reconnection cancels it, deletes items
 * and marks the service disconnected.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.device.DeviceRestartListener;
import com.amazon.ebook.framework.device.NetworkInfo;
import com.amazon.ebook.framework.device.ReadForFreeListener;
import com.amazon.ebook.framework.device.ReadForFreeManager;
import com.amazon.ebook.framework.device.ReadForFreeUpdate;
import com.amazon.ebook.framework.device.comm.ws.WebServiceEvent;
import com.amazon.ebook.framework.device.comm.ws.WebServiceEventType;
import com.amazon.ebook.framework.device.comm.ws.WebServiceListener;
import com.amazon.ebook.framework.device.event.BatteryEvent;
import com.amazon.ebook.framework.device.power.BatteryListener;
import com.amazon.ebook.framework.device.power.ShutdownListener;
import com.amazon.ebook.framework.impl.BookletManager;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.booklet.screensaver.ScreenSaverBooklet;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.ContentListener;
import com.amazon.ebook.framework.kos.event.VetoRemoveException;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.framework.service.event.ConnectionListener;
import com.amazon.ebook.framework.service.event.PowerStateEvent;
import com.amazon.ebook.framework.service.event.PowerStateListener;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.LipcPropertyProvider;
import com.amazon.ebook.util.timer.ScheduledTask;
import com.amazon.ebook.util.timer.TaskScheduler;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReadForFreeService implements ReadForFreeManager, ConnectionListener,
		PowerStateListener, ShutdownListener, WebServiceListener,
		DeviceRestartListener, BatteryListener, ContentListener {

	private static final Logger LOG = Logger
			.getInstance("ReadForFreeServiceImpl");

	/**
	 * 120000 ms is a two-minute grace period after leaving the network, and a reconnection inside
	 * it cancels the pending check.
	 */
	private static final long CHECK_DELAY_MS = 120000;

	/**
	 * Eagerly created sole instance, since the constructor is private; getInstance and start both
	 * hand out this object.
	 */
	private static final ReadForFreeService INSTANCE = new ReadForFreeService();

	/**
	 * A non-null value means an out-of-network check is pending, and a null value means none is.
	 * The connected branches reset it and the task reads it while holding the service's monitor.
	 */
	private ScheduledTask connectivityTask = null;

	/**
	 * onConnected sets this to true, and only the connectivity task or setConnected sets it back
	 * to false, so it stays true during the grace period.
	 */
	private volatile boolean connected;

	/**
	 * Set when a deletion removed fewer items than it found or a downloaded RFF item could not be
	 * deleted, so deleteRffItems still runs after connected turns false.
	 */
	private volatile boolean pendingDelete = false;

	private String customerId;

	private String touUrl;

	/**
	 * Static map from customer id to the Date of the last terms-of-use launch; HashMap accepts the
	 * null id used when no account exists.
	 */
	private static Map lastPromptTimes = new HashMap();

	/**
	 * 12 * 60 * 60 * 1000 = 43,200,000 ms, which is twelve hours between prompts for the same
	 * customer id.
	 */
	private static final long PROMPT_INTERVAL_MS = 12 * 60 * 60 * 1000;

	/**
	 * Assigned by start; every method that reaches a device service dereferences it, so they fail
	 * with NullPointerException if start has not run.
	 */
	private static BookletEnvironment context;

	/**
	 * Synchronized list, but notifyListeners still locks it explicitly while it copies, because
	 * copying iterates the list.
	 */
	private List listeners = Collections.synchronizedList(new ArrayList());

	private final static LogEvent catalogIterationError = new LogEvent(
			"ExceptioIteratingCatalogItems", null);

	private static final LogEvent listenerUpdateError = new LogEvent(
			"RFF_LISTENER_UPDATE_FAILIURE", null);

	/**
	 * Only this value of the clearRffItems property triggers a clear; any other int is accepted
	 * and ignored.
	 */
	private static final int CLEAR_ITEMS_VALUE = 1;

	private ReadForFreeService() {
		super();
	}

	public static void start(final Platform platform,
			BookletEnvironment context) {
		ReadForFreeService.context = context;
		// When the RFF network is already present at startup, the connected state is set before
		// any listener is registered, so no connection event is needed to reach it.
		if (context.getDeviceCommService().getNetworkInfo().getRffNetworkId() != null) {
			INSTANCE.onConnected();
		}
		context.getDeviceCommService().addConnectionListener(INSTANCE);
		context.getDeviceCommService().addTransportListener(INSTANCE);
		context.getPowerService().addPowerStateListener(INSTANCE);
		context.getBatteryService().addBatteryListener(INSTANCE);
		context.getDeviceManager().getWebServices().addWebServiceListener(INSTANCE);
		context.getDeviceManager().addDeviceRestartListener(INSTANCE);
		context.getBatteryService().addShutdownListener(INSTANCE);
		context.getContent().addContentListener(INSTANCE);
		// Accepts only an int set of the clearRffItems name; every other read or write throws a
		// RuntimeException.
		LipcPropertyProvider propertyProvider = new LipcPropertyProvider() {
			private static final String ILLEGAL_OP_MESSAGE = "Illegal Operation on Property";

			private static final String CLEAR_ITEMS_PROPERTY = "clearRffItems";

			public int getIntProperty(String name) {
				throw new RuntimeException(ILLEGAL_OP_MESSAGE);
			}

			public List accessHashArrayProperty(String name, List values) {
				throw new RuntimeException(ILLEGAL_OP_MESSAGE);
			}

			public String getStringProperty(String name) {
				throw new RuntimeException(ILLEGAL_OP_MESSAGE);
			}

			public void setProperty(String name, String value) {
				throw new RuntimeException(ILLEGAL_OP_MESSAGE);
			}

			public void setProperty(String name, int value) {
				if (!CLEAR_ITEMS_PROPERTY.equals(name)) {
					throw new RuntimeException(ILLEGAL_OP_MESSAGE);
				}
				if (value == CLEAR_ITEMS_VALUE) {
					INSTANCE.deleteRffItems();
					// ITEMS_CLEARED is sent whatever deleteRffItems returned, including false when
					// nothing was attempted.
					notifyStateChange(INSTANCE, ReadForFreeUpdate.ITEMS_CLEARED);
				}

			}
		};
		// Registered under the same name that setProperty checks against, so a set of 1 through
		// LIPC reaches deleteRffItems.
		platform.getLipc().registerProperty("clearRffItems", propertyProvider, 2);
		LOG.info("Read For Free Service Started Successfully.");
	}

	public boolean isConnected() {
		// Both conditions must hold, so during the grace period connected can be true while this
		// returns false because web services are offline.
		return (this.connected && context.getDeviceManager().getWebServices().isOnline());
	}

	public boolean deleteRffItems() {
		// Returns false without touching content when no delete is pending and the device is not
		// connected; otherwise it returns true even if nothing, or only part, was deleted.
		if (!pendingDelete && !this.connected)
			return false;

		List content;
		if ((content = context.getContent().getRffItems()).size() > 0) {
			int itemsDeleted = CatalogUtil.deleteItems(new com.amazon.ebook.framework.impl.booklet.BookletContextAdapter(context), content, null);
			// Partial deletes leave a retry pending: if 3 items are found and 2 deleted,
			// pendingDelete becomes true, so the next call runs even when disconnected; a full
			// delete clears it.
			pendingDelete = (itemsDeleted != content.size()) ? true : false;

			if (itemsDeleted > 0) {
				LOG.info(new StringBuffer(
						"Successfully deleted ").append(itemsDeleted).append(
						" RFF Items").toString());
			}
		} else {
			LOG.info("There is no RFF Items to delete !");
		}
		return true;
	}

	private void onConnected() {
		String OUTDATED_CUSTOMER_ID;
		com.amazon.ebook.framework.service.comm.account.Account accountUser;
		// With no current account the customer id is null, and null still works as a rate-limit
		// key in lastPromptTimes.
		if ((accountUser = context.getDeviceCommService().getAccountManager()
				.getCurrentAccount()) != null) {
			OUTDATED_CUSTOMER_ID = accountUser.getCustomerId();
		} else {
			OUTDATED_CUSTOMER_ID = null;
		}
		final NetworkInfo connectivityManager = context
				.getDeviceCommService().getNetworkInfo();
		this.connected = true;
		this.customerId = OUTDATED_CUSTOMER_ID;
		this.touUrl = connectivityManager.getTouUrl();
		LOG.info(new StringBuffer(
				"RFF network TOU URL: ").append(this.touUrl).toString());
		LOG.info("Connected to RFF Network Successfully");
		notifyListeners(ReadForFreeUpdate.CONNECTED);
		final Object currentBooklet = BookletManager.getActiveBookletFramework();
		// The terms-of-use page is not launched over an active screensaver; it can be shown later
		// through showTouPage.
		if (!(currentBooklet instanceof ScreenSaverBooklet)) {
			launchTouPage(this.customerId, this.touUrl);
		}

	}

	public void onPowerStateChange(PowerStateEvent event) {
		// Other power-state codes are ignored; for code 8, items are deleted before
		// POWER_STATE_CHANGED goes out, so listeners see the content after deletion.
		if (8 == event.getEvent()) {
			deleteRffItems();
			notifyListeners(ReadForFreeUpdate.POWER_STATE_CHANGED);
		}
	}

	public void onDeviceRestart() {
		deleteRffItems();
		notifyListeners(ReadForFreeUpdate.RESTART);
	}

	public void addReadForFreeListener(ReadForFreeListener listener) {
		if (listener != null) {
			this.listeners.add(listener);
		}
	}

	public void removeReadForFreeListener(ReadForFreeListener listener) {
		if (listener != null) {
			this.listeners.remove(listener);
		}
	}

	/**
	 * Works on a snapshot, so a listener may add or remove listeners during onUpdate; an exception
	 * from one listener is logged and the remaining listeners are still called.
	 */
	private void notifyListeners(ReadForFreeUpdate updateType) {
		List listenersCopy;
		synchronized (listeners) {
			listenersCopy = new ArrayList(this.listeners);
		}
		for (Iterator iter = listenersCopy.iterator(); iter.hasNext();) {
			try {
				((ReadForFreeListener) iter.next()).onUpdate(updateType);
			} catch (Exception ex) {
				LOG.reportError(listenerUpdateError,
						" Error while updating the RFF listeners");
			}
		}
	}

	public static ReadForFreeManager getInstance() {
		return INSTANCE;
	}

	public void onEvent(WebServiceEvent update) {
		onWebServiceEvent(update);
	}

	public void onWebServiceEvent(WebServiceEvent update) {
		if (update != null
				&& WebServiceEventType.DEREGISTERED.equals(update.getType())) {
			deleteRffItems();
			notifyListeners(ReadForFreeUpdate.DEREGISTERED);
		}

	}

	/**
	 * Never vetoes a restart; items are deleted afterwards in onDeviceRestart.
	 */
	public boolean canRestart(boolean suppressUI) {
		return true;
	}

	/**
	 * A CONNECTED transport with an RFF network id cancels any pending check and reconnects, which
	 * notifies CONNECTED again and may reopen the page. Any other case, while connected with
	 * nothing pending, starts the out-of-network countdown.
	 */
	public void onConnectionChanged(ConnectionType transport) {
		final NetworkInfo connectivityManager = context
				.getDeviceCommService().getNetworkInfo();
		if (transport == ConnectionType.CONNECTED
				&& connectivityManager.getRffNetworkId() != null) {
			synchronized (this) {
				if (this.connectivityTask != null) {
					this.connectivityTask.cancel();
					this.connectivityTask = null;
				}
				onConnected();
			}
		} else if (this.connected && this.connectivityTask == null) {
			this.connectivityTask = new CheckReadForFreeNetworkConnectivityTask();
			TaskScheduler.getInstance().schedule(this.connectivityTask,
					CHECK_DELAY_MS);
			notifyListeners(ReadForFreeUpdate.OUT_OF_NETWORK);
			// Clearing the id and URL makes showTouPage return false until the next onConnected.
			this.customerId = null;
			this.touUrl = null;
			LOG.info("RFF Out of network timer task scheduled.");
		}

	}

	/**
	 * Reacts only when the reported transport is CONNECTED, then decides using the service's
	 * current connection type as well as the RFF network id; a mismatch starts the same countdown
	 * as onConnectionChanged.
	 */
	public void onTransportChanged(ConnectionType transport) {
		final NetworkInfo connectivityManager = context
				.getDeviceCommService().getNetworkInfo();
		final ConnectionType currentTransport = context.getDeviceCommService().getConnectionType();
		if (transport == ConnectionType.CONNECTED) {
			if (currentTransport == ConnectionType.CONNECTED
					&& connectivityManager.getRffNetworkId() != null) {
				synchronized (this) {
					if (this.connectivityTask != null) {
						this.connectivityTask.cancel();
						this.connectivityTask = null;
					}
					onConnected();
				}
			} else if (this.connected && this.connectivityTask == null) {
				this.connectivityTask = new CheckReadForFreeNetworkConnectivityTask();
				TaskScheduler.getInstance().schedule(this.connectivityTask,
						CHECK_DELAY_MS);
				notifyListeners(ReadForFreeUpdate.OUT_OF_NETWORK);
				this.customerId = null;
				this.touUrl = null;
				LOG.info("RFF Out of network timer task scheduled.");
			}

		}
	}

	// Opens the terms-of-use page in the browser at most once per interval for each key.
	private boolean launchTouPage(String name, String touUrl) {
		boolean success = false;
		if (touUrl != null) {
			// For a last prompt at time T, a call at T plus 11 hours launches nothing and returns
			// false, while one after T plus 12 hours launches.
			final Date lastDate = (Date) lastPromptTimes.get(name);
			final Date date = new Date();
			if (lastDate == null
					|| (lastDate.getTime() + PROMPT_INTERVAL_MS < date
							.getTime())) {
				// The timestamp is stored before the launch is attempted, so a launch that throws
				// BookletException still suppresses retries for twelve hours.
				lastPromptTimes.put(name, date);
				try {
					context.getUIManager().closeDialogs();
					context.getUIManager().closeMenus();
					context.getUIManager().closePopups();
					BookletEvent event = context.getBookletServices().createBookletEvent(33,
							touUrl, true);
					context.getBookletServices().launch(event);
					success = true;
					LOG.info("Launching RFF TOU URL Page in browser.");
				} catch (BookletException e) {
					LOG.error(new StringBuffer("Booklet exception: ")
							.append(e.toString()).toString());
				}
			}
		}
		return success;
	}

	/**
	 * Nothing happens on a pending shutdown; items are deleted only when onShutdown arrives.
	 */
	public void onShutdownPending(boolean shutdown) {
	}

	public void onShutdown() {
		deleteRffItems();
		notifyListeners(ReadForFreeUpdate.SHUTDOWN);
	}

	public void onBatteryEvent(BatteryEvent evt) {
	}

	public void onBatteryCritical() {
		LOG.info("Battery strength is critically low, deleting RFF items");
		deleteRffItems();
		notifyListeners(ReadForFreeUpdate.BATTERY_CRITICAL);
	}

	public void onBatteryLow() {
	}

	/**
	 * Uses the stored id and URL, so after the device leaves the network, when both are null, it
	 * opens nothing and returns false.
	 */
	public boolean showTouPage() {
		return launchTouPage(this.customerId, this.touUrl);
	}

	/**
	 * Never vetoes a removal.
	 */
	public void beforeRemove(ContentItem item)
			throws VetoRemoveException {
	}

	/**
	 * An RFF item that arrives while isConnected is false, whether because the flag is false or
	 * web services are offline, is deleted at once. If that deletion fails, pendingDelete is set
	 * so a later deleteRffItems retries it.
	 */
	public void onContentAdded(URI bookId) {
		ContentItem contentItem;
		if ((contentItem = context.getContent().getItem(bookId)) != null
				&& contentItem.isRffItem() && !isConnected()) {
			final boolean success = CatalogUtil.deleteItem(new com.amazon.ebook.framework.impl.booklet.BookletContextAdapter(context), contentItem);
			if (success) {
				LOG.info("Successfully deleted downloaded RFF Item.");
			} else {
				pendingDelete = true;
				LOG.info("Not able to delete the downloaded RFF item");
			}
		}
	}

	public void onContentRemoved(URI bookId) {
	}

	// Marks the device as out of the RFF network if it has not reconnected before the delay ran out.
	private class CheckReadForFreeNetworkConnectivityTask extends ScheduledTask {

		/**
		 * The enclosing service, whose monitor this task shares with the connection handlers so
		 * the cancel check and the disconnection cannot interleave.
		 */
		private final ReadForFreeService owner;

		private CheckReadForFreeNetworkConnectivityTask() {
			super();
			this.owner = ReadForFreeService.this;
		}

		public void execute() {
			synchronized (this.owner) {
				// A reconnection that ran first has cleared the field, so the disconnection is
				// skipped. The field is otherwise left set, but since connected becomes false no
				// handler schedules another task until onConnected.
				if (this.owner.connectivityTask == null) {
					return;
				}

				// Called while connected is still true, so deleteRffItems passes its guard and
				// deletes.
				deleteRffItems();
				owner.connected = false;
				notifyStateChange(this.owner, ReadForFreeUpdate.DISCONNECTED);
				LOG.info("Disconnected from RFF Network Successfully");
			}
		}

	}

	/**
	 * Package-level static accessors expose private state and notification to other code in this
	 * package.
	 */
	static void notifyStateChange(ReadForFreeService service, ReadForFreeUpdate reason) {
		service.notifyListeners(reason);
	}

	static ScheduledTask getConnectivityTask(ReadForFreeService service) {
		return service.connectivityTask;
	}

	static boolean setConnected(ReadForFreeService service, boolean value) {
		// Returns the value just assigned.
		return service.connected = value;
	}

	static Logger getLog() {
		return LOG;
	}

}
