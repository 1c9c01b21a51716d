/*
 * Runs the store booklet's lifecycle. create wires the shared BookletState, the download
 * controller, the two recent histories and the metrics limits from xyml prefs. It also adds a
 * web-service reset listener and a store-URL config listener, and registers the state's
 * controllers with booklet services and KosEvents. start and stop set the state's ready flag, show
 * or hide the search bar, and handle paused pages; stop also queues an upload of buffered metrics.
 * drawPage renders the action handler's current XymlInstructions and queues image downloads for
 * them. Search and browse history are cleared on a web-service reset, when a store URL changes to
 * a value outside the whitelist, or through clearHistoryOf.
 */
package com.amazon.ebook.booklet;

import com.amazon.ebook.action.ActionHandler;
import com.amazon.ebook.async.AsyncTaskManager;
import com.amazon.ebook.async.ImageGroupDownloadTask;
import com.amazon.ebook.async.UploadStoreMetricsTask;
import com.amazon.ebook.booklet.store.search.SearchBar;
import com.amazon.ebook.common.GraphicsUtil;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.Application;
import com.amazon.ebook.framework.booklet.AbstractBooklet;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StartReason;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.StopReason;
import com.amazon.ebook.framework.booklet.event.UriStartEvent;
import com.amazon.ebook.framework.device.comm.ws.WebServiceEvent;
import com.amazon.ebook.framework.device.comm.ws.WebServiceEventType;
import com.amazon.ebook.framework.device.comm.ws.WebServiceListener;
import com.amazon.ebook.framework.gui.GraphicsException;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.controls.ShareController;
import com.amazon.ebook.framework.gui.event.KeyEventListener;
import com.amazon.ebook.framework.gui.event.KeyboardRequestHandler;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.Screen;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.kos.event.KosEvents;
import com.amazon.ebook.framework.kos.util.KosResources;
import com.amazon.ebook.framework.service.ServiceManager;
import com.amazon.ebook.framework.service.event.ServiceCommandHandler;
import com.amazon.ebook.metrics.StoreEvent;
import com.amazon.ebook.metrics.StoreMetrics;
import com.amazon.ebook.util.CachedXyml;
import com.amazon.ebook.util.DynamicXyml;
import com.amazon.ebook.util.LinkItem;
import com.amazon.ebook.util.RecentHistory;
import com.amazon.ebook.util.Util;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.event.ConfigChangeListener;
import com.amazon.ebook.util.file.DynamicConfig;
import com.amazon.ebook.util.kgt.RegionCallback;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtils;
import com.amazon.ebook.xyml.instructions.XymlInstructions;
import com.amazon.ebook.xyml.render.XymlHost;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.File;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

public class StoreBooklet extends AbstractBooklet implements XymlHost, ServiceCommandHandler
{

	private static final Logger bookletLog;
	private static final Logger storeLog;

	/**
	 * Loaded again on every drawPage to read the background colour.
	 */
	private static final String resourceBundleName = "com.amazon.ebook.booklet.store.resources.StoreResources";

	public static final String xymlPrefsKey = "xyml_prefs";

	/**
	 * Constructed in the constructor but initialised only in create, so the accessors used
	 * elsewhere depend on create having run.
	 */
	private final BookletState state;
	/**
	 * lastInstructions and lastContext record what the previous drawPage rendered and where, for
	 * the next draw's queued-update decision.
	 */
	private XymlInstructions lastInstructions;
	private XymlLocation lastContext;
	/**
	 * Set by start and cleared at the end of the first full drawPage after it.
	 */
	private boolean started;
	/**
	 * When set, the next full drawPage finishes without a queued update; every full draw clears it
	 * again.
	 */
	private boolean forceRedraw;
	private SearchBar searchBar;
	private boolean keyboardShown;
	private RecentHistory searchHistory;
	private RecentHistory browseHistory;

	public static final StoreMetrics metrics;

	static
	{
		bookletLog = Logger.getInstance("StoreBooklet");
		storeLog = Logger.getInstance("Store");
		metrics = StoreMetrics.getInstance();
	}

	public String getName()
	{
		return "Store Booklet";
	}

	public String[] getCacheKeys()
	{
		return state.getDownloadController().getKeys();
	}

	public RecentHistory getSearchHistory()
	{
		return searchHistory;
	}

	public RecentHistory getBrowseHistory()
	{
		return browseHistory;
	}

	public StoreBooklet()
	{
		lastInstructions = null;
		lastContext = null;
		started = false;
		forceRedraw = false;
		// Marks the keyboard as shown, which activates the search bar, only when the UI manager's
		// keyboard is inactive and it is not already marked; both hooks return false.
		keyboardRequestListener = new KeyboardRequestHandler()
		{

			public boolean keyboardRequested()
			{
				if (!getBookletContext().getUIManager().isKeyboardActive() && !isKeyboardShown())
					setKeyboardShown(true);
				return false;
			}

			public boolean keyboardStopping()
			{
				return false;
			}

		};
		state = new BookletState();
	}

	public void create(BookletContext context)
	{
		// super.create must run first because the steps below use getBookletContext, and
		// state.init must precede the getPrefs read.
		super.create(context);
		state.init(this);
		state.getDownloadController().initialize();
		Properties xymlPrefs = getState().getPrefs();
		String cacheDir = xymlPrefs.getProperty("RECENT_HISTORY_CACHE_DIRECTORY");
		// The size prefs must hold integers, or parseInt throws NumberFormatException and create
		// stops here.
		searchHistory = new RecentHistory(LinkItem.LinkItemType.SEARCH_HISTORY, cacheDir, Integer.parseInt(xymlPrefs.getProperty("RECENT_HISTORY_SEARCH_MAX_SIZE")));
		browseHistory = new RecentHistory(LinkItem.LinkItemType.BROWSE_HISTORY, cacheDir, Integer.parseInt(xymlPrefs.getProperty("RECENT_HISTORY_BROWSE_MAX_SIZE")));
		searchHistory.load();
		browseHistory.load();
		metrics.setBufferLimit(Integer.parseInt(xymlPrefs.getProperty("STORE_METRICS_BUFFER_SIZE_LIMIT")));
		// The TTL pref is multiplied by 60 * 1000; e.g. 15 becomes 900000.
		metrics.setFlushInterval(Integer.parseInt(xymlPrefs.getProperty("STORE_METRICS_DEFAULT_UPLOAD_TTL")) * 60 * 1000);
		metrics.setRequestContext(xymlPrefs.getProperty("STORE_METRICS_UPLOAD_PATH"));
		ServiceManager DMS = getBookletContext().getServiceManager();
		DMS.getWebServices().addListener(new WebServiceListener()
		{

			public void onEvent(WebServiceEvent event)
			{
				// On a RESET, both histories are cleared, the cached xyml is flushed, and the
				// action handler is invalidated when one exists.
				if (event.getType() == WebServiceEventType.RESET)
				{
					StoreBooklet.clearHistoryOf(StoreBooklet.this);
					CachedXyml.getInstance().flush();
					if (StoreBooklet.getStoreState(StoreBooklet.this).getActionHandler() != null)
						StoreBooklet.getStoreState(StoreBooklet.this).getActionHandler().invalidate();
				}
			}

		});

		// Kept for its side effect only: its constructor registers it with the dynamic config for
		// both store URL keys.
		new DynConfigStoreURLListener(DMS.getAmazonServices(), xymlPrefs);
		// The xyml cache directory is emptied here in create and again in destroy.
		cleanCacheDirectory();
		getBookletContext().getBookletServices().registerNavigator(state.getNavigator());
		getBookletContext().getBookletServices().registerLibraryController(state.getLibraryController());
		KosEvents.getInstance().registerPurchaseController(this, state.getPurchaseController());
		getBookletContext().getBookletServices().registerBooklet(this);
		KosEvents.getInstance().registerSearchController(state.getSearchController());
		KosEvents.getInstance().registerShareController(this, state.getShareController());
		KosEvents.getInstance().registerSettingsController(state.getSettingsController());
	}

	public void showSearchBar()
	{
		// Lazy creation: while a bar exists, further calls do nothing, so the keyboard handler is
		// added once per bar.
		if (searchBar == null)
		{
			searchBar = new SearchBar(this);
			searchBar.addTo(OverlayManager.getInstance());
			searchBar.setActive(false, false);
			KeyboardManager.getInstance().addRequestHandler(keyboardRequestListener);
		}
	}

	public void hideSearchBar()
	{
		if (searchBar == null)
			return;
		// The handler is removed first, and the finally block resets the keyboard flag and drops
		// the bar even when removal fails, so the next show builds a fresh one.
		KeyboardManager.getInstance().removeRequestHandler(keyboardRequestListener);
		try
		{
			searchBar.removeFrom(OverlayManager.getInstance());
		} catch (GraphicsException e)
		{
			bookletLog.logException(LogLevel.ERROR, null, "Error disposing search bar.", e);
		} finally
		{
			setKeyboardShown(false);
			searchBar = null;
		}
	}

	public void initSearchBar()
	{
		showSearchBar();
	}

	public void disposeSearchBar()
	{
		hideSearchBar();
	}

	/** Shows or hides the search suggestions; hiding cancels the lookups still pending. */
	public void setSuggestionsVisible(boolean visible)
	{
		// Making suggestions visible needs no work here; only hiding them has an effect.
		if (!visible && searchBar != null)
			searchBar.cancelSuggestions();
	}

	/** The view the suggestions are chosen in: the page's focus navigator. */
	public com.amazon.ebook.controller.PageNavigator getSuggestionsView()
	{
		return state.getPageNavigator();
	}

	public SearchBar getSearchBar()
	{
		return searchBar;
	}

	private void clearHistory()
	{
		bookletLog.info("Clearing store recent history");
		if (searchHistory != null)
			searchHistory.clearAll();
		if (browseHistory != null)
			browseHistory.clearAll();
	}

	public void start(StartEvent event)
	{
		// On RESUME none of the setup runs, super.start included.
		if (event.getEvent() == StartReason.RESUME)
			return;
		metrics.ensureGroupStarted();
		state.setWindowBounds(GuiFramework.getInstance().getMainWindow().getBounds());
		state.setReady(true);
		ActionHandler handler = state.getActionHandler();
		if (handler.isSearchEnabled())
			showSearchBar();
		OverlayManager.getInstance().refresh();
		// A page that was paused is repainted when still displayed and reloaded otherwise; then
		// the paused flag is cleared.
		if (state.isPaused())
		{
			if (handler.isPageDisplayed())
				GuiFramework.getInstance().getMainWindow().repaint();
			else
				handler.reloadPage();

			state.setPaused(false);
		} else
		{
			GuiFramework.getInstance().getMainWindow().repaint();
		}
		started = true;
		// Only a URI start whose content scheme is "search" opens search, after the page setup
		// above.
		if ((event instanceof UriStartEvent) && "search".equals(((UriStartEvent) event).getContent().getScheme()))
			state.getActionHandler().openSearch();
		super.start(event);
	}

	public void stop(StopEvent event)
	{
		// On SUSPEND nothing is torn down, super.stop included.
		if (event.getEvent() == StopReason.SUSPEND)
			return;
		super.stop(event);
		metrics.endSession();
		state.getFetchQueue().cancelAll();
		state.getSaveQueue().cancelAll();
		ActionHandler handler = state.getActionHandler();
		if (handler != null)
		{
			// suspendPage runs only for a non-EXIT stop of a displayed page that is not already
			// paused.
			if (event.getEvent() != StopReason.EXIT && !state.isPaused() && handler.isPageDisplayed())
				handler.suspendPage();
			handler.stopLoading();
			String baseUrl = handler.getBaseUrl();
			if (StringUtils.isNotEmpty(baseUrl))
			{
				// The upload URL is the handler's base URL with the metrics request context
				// appended.
				baseUrl = (new StringBuilder()).append(baseUrl).append(metrics.getRequestContext()).toString();
				StoreMetrics.URLMetricsData bufferedMetrics = metrics.appendBufferedMetrics(baseUrl);
				int bufferedMetricsCount = bufferedMetrics.getAppendedCount();
				// A metrics upload task is queued only when at least one buffered metric was
				// appended.
				if (bufferedMetricsCount > 0)
				{
					AsyncTaskManager syncQueue = state.getSyncQueue();
					bookletLog.info((new StringBuilder()).append("Uploading ").append(bufferedMetricsCount).append(" StoreMetric(s) on store shutdown").toString());
					syncQueue.addTask(new UploadStoreMetricsTask(syncQueue, this, metrics, bufferedMetrics));
				}
			}
		}
		// With ready false, drawPage stops drawing and WifiCallback.shouldPrompt returns false.
		state.setReady(false);
		hideSearchBar();
		if (GuiFramework.getInstance().isOverlayShown())
			GuiFramework.getInstance().dismissOverlay();
		DynamicXyml.deleteTemporaryFiles();
	}

	public void destroy()
	{
		super.destroy();
		state.setReady(false);
		cleanCacheDirectory();
	}

	public void drawPage(Screen lPage, Graphics g)
	{
		// Nothing is drawn while the GUI is suspended or the booklet is not ready.
		if (GuiFramework.getInstance().isSuspended())
			return;
		if (!state.isReady())
			return;
		boolean linksRequested = false;
		try
		{
			getBookletContext().getUIManager().getTitleBar().beginUpdate();
			// Cancels image saves still queued for the previous page before a new draw begins.
			state.getSaveQueue().cancelAll();
			Rectangle bounds = lPage.getBounds();
			ResourceBundle res = ResourceBundle.getBundle(resourceBundleName);
			Color background = (Color) res.getObject("store.background.color");
			g.setColor(background);
			g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
			getBookletContext().getUIManager().getTitleBar().setTitle((String) KosResources.lookup(KosResources.KEYS[9]), true);
			ActionHandler handler = state.getActionHandler();
			XymlInstructions instructions = handler.getInstructions();
			// With no instructions, the page is finished as a queued update; the finally block
			// still completes PAGE_COMPLETE and ends the title update.
			if (instructions == null)
			{
				lPage.finishDrawing(true);
				return;
			}
			state.getDownloadController().beginPage();
			Graphics lg = lPage.getGraphics();
			Shape clip = lg.getClip();
			// The page graphics is cleared only inside g's clip, and its own clip is then
			// restored.
			lg.setClip(g.getClip());
			GraphicsUtil.clearRegion(lg, new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height));
			lg.setClip(clip);
			instructions.draw(g, 11);
			// Queued unless forceRedraw is set, and then only after a fresh start or when the
			// instructions or location changed; e.g. a repeat draw of the same instructions at the
			// same location gives false.
			boolean useQueuedUpdate = (!forceRedraw) && (started || lastInstructions != instructions || lastContext == null || !lastContext.equals(handler.getLocation()));
			lPage.resetRegions();
			lPage.finishDrawing(useQueuedUpdate);
			started = false;
			forceRedraw = false;
			lastInstructions = instructions;
			lastContext = handler.getLocation();
			state.getShareController().paint(g);
			// An ImageGroupDownloadTask is queued only when the instructions hold images.
			linksRequested = linksRequested || instructions.hasImages();
			if (linksRequested)
			{
				AsyncTaskManager saveQueue = state.getSaveQueue();
				saveQueue.addTask(new ImageGroupDownloadTask(saveQueue, instructions, this));
			}
		} finally
		{
			// With images pending, PAGE_COMPLETE is recorded rather than completed; this runs even
			// after the early return or an exception.
			if (linksRequested)
				metrics.recordEvent(StoreEvent.PAGE_COMPLETE);
			else
				metrics.completeEvent(StoreEvent.PAGE_COMPLETE);
			// Pairs with the beginUpdate at the start of the try block.
			getBookletContext().getUIManager().getTitleBar().endUpdate();
		}
	}

	@SuppressWarnings("unused")
	public String getTitleFor(String link)
	{
		return "";
	}

	public BookletState getState()
	{
		return state;
	}

	public void addRefererHeader()
	{
		Map headers = state.getHeaders();
		String referer = null;
		// getLocation must not be null; a null URL leaves the shared header map unchanged.
		referer = state.getActionHandler().getLocation().getUrl();
		if (referer != null)
			headers.put("Referer", referer);
	}

	private void cleanCacheDirectory()
	{
		Application app = Application.getInstance();
		// Path is the environment root directory, a separator, and the XYML_CACHE_DIRECTORY pref.
		String subDir = new StringBuffer().append(app.getEnvironment().getRootDirectory()).append(File.separator).append(state.getPrefs().getProperty("XYML_CACHE_DIRECTORY")).toString();
		Util.deleteRecursively(subDir);
	}

	@SuppressWarnings("unused")
	public void onPaintRegion(int instructionType, RegionCallback iCallback, Rectangle r)
	{
	}

	public boolean handleKeyCode(int code)
	{
		return false;
	}

	public KeyEventListener getKeyListener()
	{
		return state.getOrderController();
	}

	public void setKeyboardShown(boolean newShowState)
	{
		keyboardShown = newShowState;
		if (getSearchBar() != null)
		{
			// Showing the keyboard closes any open share popup first; in both directions the
			// search bar's active state follows the flag.
			if (newShowState && getSearchUi().getPopup() != null)
				getSearchUi().closePopup();
			getSearchBar().setActive(newShowState, true);
		}
	}

	public boolean isKeyboardShown()
	{
		return keyboardShown;
	}

	public ShareController getSearchUi()
	{
		return state.getShareController();
	}

	public static Logger getLog()
	{
		return storeLog;
	}

	public boolean isForceRedraw()
	{
		return forceRedraw;
	}

	public void setForceRedraw(boolean b)
	{
		forceRedraw = b;
	}

	/**
	 * Assigned in the constructor and added or removed with the search bar.
	 */
	private final KeyboardRequestHandler keyboardRequestListener;

	public static int parseCommand(String s)
	{
		// Only "CLEAR-STORE-HISTORY", in any letter case, maps to 142; null, empty and every other
		// string give Integer.MIN_VALUE.
		if (s != null && s.length() > 0)
			if ("CLEAR-STORE-HISTORY".equalsIgnoreCase(s))
				return 142;
		return Integer.MIN_VALUE;
	}

	/**
	 * Static access to private members for the anonymous web-service listener and the inner config
	 * listener.
	 */
	static void clearHistoryOf(StoreBooklet sb)
	{
		sb.clearHistory();
	}

	static BookletState getStoreState(StoreBooklet sb)
	{
		return sb.state;
	}

	private class DynConfigStoreURLListener
			implements ConfigChangeListener
	{

		private final DynamicConfig storeFile;
		private final String whitelist[];
		private final String websiteKey;
		private final String storeKey;
		private final StoreBooklet owner;

		/**
		 * The argument is the changed config key, used to look up its new value; an empty value
		 * does nothing. A value containing any whitelist entry keeps history, e.g. whitelist "a|b"
		 * with a value containing "b"; any other value clears it.
		 */
		public void onUrlChanged(Object url)
		{
			String oldUrl = (String) url;
			String newUrl = storeFile.getValue(oldUrl, null);
			if (StringUtils.isEmpty(newUrl))
				return;
			boolean foundInWhitelist = false;
			String allowed[] = whitelist;
			int count = allowed.length;
			for (int i = 0; i < count; i++)
			{
				String allowedURL = allowed[i];
				if (newUrl.indexOf(allowedURL) >= 0)
				{
					foundInWhitelist = true;
					break;
				}
			}

			if (!foundInWhitelist)
			{
				if (Logger.isDebugEnabled())
					StoreBooklet.bookletLog.debug((new StringBuffer()).append(newUrl).append(" is not in whitelist").toString());
				StoreBooklet.clearHistoryOf(owner);
			}
		}

		public DynConfigStoreURLListener(DynamicConfig storeFile, Properties storeConfig)
		{
			owner = StoreBooklet.this;
			websiteKey = "url.website";
			storeKey = "url.store";
			this.storeFile = storeFile;
			// Whitelist entries come from a pref that separates them with '|' and are matched as
			// substrings.
			whitelist = StringUtils.split(storeConfig.getProperty("RECENT_HISTORY_DONT_CLEAR_WHITELIST"), '|');
			// Registered on both keys, so a change to either runs the whitelist check.
			storeFile.addListener(storeKey, this);
			storeFile.addListener(websiteKey, this);
		}
	}

}
