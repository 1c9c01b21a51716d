/*
 * Holds the store booklet's shared runtime state: preferences read from the xyml_prefs file in the
 * framework's prefs directory, default HTTP request headers, four task queues and one instance of
 * each controller, all built by init from the given StoreBooklet. init has to run before the
 * getters are used, because the prefs, headers, queues and controllers stay null until then. Many
 * getters are aliases that return the same object under another name, so a change made through
 * one, such as a prefs edit, shows through all of them, and save writes that one Properties object
 * back to the file.
 */
package com.amazon.ebook.booklet;

import com.amazon.ebook.action.ActionHandler;
import com.amazon.ebook.async.AsyncTaskManager;
import com.amazon.ebook.controller.AdOfferPurchaseController;
import com.amazon.ebook.controller.AlertController;
import com.amazon.ebook.controller.BenchmarkKeyHandler;
import com.amazon.ebook.controller.BookletEventController;
import com.amazon.ebook.controller.DeviceEventController;
import com.amazon.ebook.controller.DeviceWakeController;
import com.amazon.ebook.controller.DownloadController;
import com.amazon.ebook.controller.KeyEventController;
import com.amazon.ebook.controller.LibraryController;
import com.amazon.ebook.controller.LinksController;
import com.amazon.ebook.controller.PageNavigator;
import com.amazon.ebook.controller.QueryController;
import com.amazon.ebook.controller.WifiConnectionController;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.Framework;
import com.amazon.ebook.framework.gui.controls.ShareController;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.Util;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BookletState
{
  private static final Logger LOG = Logger.getInstance("StoreState");
  /**
   * Null after init until setStoreId is called; init clears it, so a second init forgets the
   * previous store.
   */
  private String storeId;
  /**
   * Together with paused this drives isRunning; both are set to false on each init.
   */
  private boolean ready;
  private boolean paused;
  /**
   * Never null once init has run: loadPrefs creates the Properties before opening the file, so a
   * missing or unreadable file leaves it empty rather than null.
   */
  private Properties prefs;
  private Rectangle windowBounds;
  /**
   * Header name to value, filled in init with User-Agent and Accept-Encoding; getHeaders and
   * getRequestHeaders hand out this same map, so entries a caller adds are seen by every later
   * caller.
   */
  private Map headers;
  /**
   * Four separate AsyncTaskManager instances; getTaskManager returns the fetch queue and
   * getBackgroundTaskManager the load queue.
   */
  private AsyncTaskManager fetchQueue;
  private AsyncTaskManager saveQueue;
  private AsyncTaskManager loadQueue;
  private AsyncTaskManager syncQueue;
  private ActionHandler actionHandler;
  /**
   * The one AlertController, also returned by getAlertManager and getStatusDisplay.
   */
  private AlertController transferController;
  private BookletEventController navigator;
  private LibraryController library;
  private QueryController purchaseController;
  private KeyEventController orderController;
  private DownloadController downloadController;
  private DeviceEventController searchController;
  private ShareController shareController;
  private DeviceWakeController settingsController;
  private WifiConnectionController accountController;
  private AdOfferPurchaseController registrationController;
  private LinksController linksController;

  /**
   * Builds or rebuilds the state for the given booklet; each call replaces every queue and
   * controller and the headers map with new objects and rereads the prefs file, so references
   * taken after an earlier call go stale.
   */
  public void init(StoreBooklet paramStoreBooklet)
  {
    // Prefs must be loaded first, because the User-Agent header below is built from them.
    loadPrefs();

    this.ready = false;
    this.paused = false;
    this.storeId = null;
    this.windowBounds = null;

    // A fresh map, so headers added after an earlier init are dropped.
    this.headers = new HashMap();
    this.headers.put("User-Agent", 
      Util.buildUserAgent(paramStoreBooklet, this.prefs));
    // Tells servers that gzip-compressed response bodies are accepted.
    this.headers.put("Accept-Encoding", 
      "gzip");
    this.fetchQueue = new AsyncTaskManager();
    this.saveQueue = new AsyncTaskManager();
    this.loadQueue = new AsyncTaskManager();
    this.syncQueue = new AsyncTaskManager();
    this.actionHandler = new ActionHandler(paramStoreBooklet);
    this.transferController = new AlertController(paramStoreBooklet);
    this.navigator = new BookletEventController(paramStoreBooklet);
    this.library = new LibraryController(paramStoreBooklet);
    this.purchaseController = new QueryController(paramStoreBooklet);
    this.orderController = new KeyEventController(paramStoreBooklet);
    this.downloadController = new DownloadController(paramStoreBooklet);
    this.searchController = new DeviceEventController(paramStoreBooklet);

    // One PageNavigator serves as the field returned by getPageNavigator and as the first two
    // ShareController arguments, so all of them act on the same object.
    PageNavigator localPageNavigator = new PageNavigator(paramStoreBooklet);
    this.pageNavigator = localPageNavigator;

    this.shareController = new ShareController(localPageNavigator, localPageNavigator, new BenchmarkKeyHandler(paramStoreBooklet));
    this.settingsController = new DeviceWakeController(paramStoreBooklet);
    this.accountController = new WifiConnectionController(paramStoreBooklet);

    this.registrationController = new AdOfferPurchaseController(paramStoreBooklet);
    this.linksController = new LinksController(paramStoreBooklet);
  }

  public void setStoreId(String paramString)
  {
    this.storeId = paramString;
  }

  public String getStoreId()
  {
    return this.storeId;
  }

  public void setReady(boolean paramBoolean)
  {
    this.ready = paramBoolean;
  }

  public boolean isReady()
  {
    return this.ready;
  }

  public void setPaused(boolean paramBoolean)
  {
    this.paused = paramBoolean;
  }

  public boolean isPaused()
  {
    return this.paused;
  }

  public void setWindowBounds(Rectangle paramRectangle)
  {
    this.windowBounds = paramRectangle;
  }

  public Rectangle getWindowBounds()
  {
    return this.windowBounds;
  }

  /** The store's xyml prefs (START_URL, page-button ids, fonts...), also read as its properties and xyml state. */
  public Properties getProperties() { return getPrefs(); }

  public Properties getXymlPrefs() { return getPrefs(); }

  public Properties getXymlState() { return getPrefs(); }

  public Properties getLayoutContext() { return getPrefs(); }

  public Properties getConfiguration() { return getPrefs(); }

  /** Page fetches run on the fetch queue. */
  public AsyncTaskManager getTaskManager() { return getFetchQueue(); }

  /** Background (prefetch) work runs on the load queue. */
  public AsyncTaskManager getBackgroundTaskManager() { return getLoadQueue(); }

  public AlertController getAlertManager() { return getTransferController(); }

  /** The store server's base address comes from the action handler (getBaseUrl). */
  public ActionHandler getServerInfo() { return getActionHandler(); }

  /** Task status (error) messages are shown by the alert controller. */
  public AlertController getStatusDisplay() { return getTransferController(); }

  public AdOfferPurchaseController getAdOfferPurchaseController() { return getRegistrationController(); }

  /** The links controller keeps the page's selectable widgets. */
  public LinksController getLinksController() { return this.linksController; }

  public LinksController getSelectionManager() { return this.linksController; }

  /**
   * Both flags count: after setReady(true) and setPaused(true) this is false, and it turns true
   * again only after setPaused(false).
   */
  public boolean isRunning() { return this.ready && !this.paused; }

  /** Closing an alert goes back when no page is shown under it (nothing to return to). */
  public boolean shouldGoBackOnClose() { return !getActionHandler().isPageDisplayed(); }

  /** Moves the focus over the items of the page (the search suggestions among them). */
  private PageNavigator pageNavigator;

  public PageNavigator getPageNavigator() { return this.pageNavigator; }

  /** The booklet's state store: itself (save writes the preferences back). */
  public BookletState getStateStore() { return this; }

  /** The display of alerts and local pages: the action handler. */
  public ActionHandler getDisplay() { return getActionHandler(); }

  /** The page view, which holds the page's widgets (setWidgets). */
  public BookletState getPageView() { return this; }

  /** The overlays over the page. */
  public com.amazon.ebook.framework.gui.foundation.OverlayManager getOverlays() {
    // The framework's shared OverlayManager instance, looked up on each call and not held in this
    // state.
    return com.amazon.ebook.framework.gui.foundation.OverlayManager.getInstance();
  }

  /** The widgets of the page shown (given by the links controller after a page change). */
  private com.amazon.ebook.framework.gui.foundation.Widget[] pageWidgets;

  /** The link last selected on the page; null after a page change. */
  private Object recentSelectable;

  /**
   * Keeps the caller's array itself, not a copy, so later changes to its elements are seen here;
   * null is stored as given.
   */
  public void setWidgets(com.amazon.ebook.framework.gui.foundation.Widget[] widgets) { this.pageWidgets = widgets; }

  public void setRecentSelectable(Object selectable) { this.recentSelectable = selectable; }

  /** Writes the preferences back to the file they were read from. */
  public void save()
  {
    // Must match the path built in loadPrefs so the prefs are written where they are read.
    String prefsPath = Framework.getInstance().getEnvironment().getPrefsDirectory() + File.separator + "xyml_prefs";
    java.io.FileOutputStream out = null;
    try
    {
      out = new java.io.FileOutputStream(new File(prefsPath));
      // Writes every entry of the shared Properties, including changes made through its aliases;
      // with a null comment only the date line heads the file, and the key order is not kept.
      this.prefs.store(out, null);
    }
    catch (IOException e)
    {
      // Failures are only logged; the caller cannot tell that the prefs were not written.
      LOG.logException("Cannot save the store prefs.", e);
    }
    finally
    {
      // Closing in finally releases the stream whether or not store failed; out is still null when
      // the stream could not be opened.
      try
      {
        if (out != null)
          out.close();
      } catch (IOException e) {
        LOG.logException("Exception when closing Store prefs file.", e);
      }
    }
  }

  public Properties getPrefs()
  {
    return this.prefs;
  }

  public Map getRequestHeaders() { return getHeaders(); }

  public Map getHeaders()
  {
    return this.headers;
  }

  public AsyncTaskManager getFetchQueue()
  {
    return this.fetchQueue;
  }

  public AsyncTaskManager getSaveQueue()
  {
    return this.saveQueue;
  }

  public AsyncTaskManager getLoadQueue()
  {
    return this.loadQueue;
  }

  public AsyncTaskManager getSyncQueue()
  {
    return this.syncQueue;
  }

  public ActionHandler getActionHandler()
  {
    return this.actionHandler;
  }

  public AlertController getTransferController()
  {
    return this.transferController;
  }

  public BookletEventController getNavigator()
  {
    return this.navigator;
  }

  public LibraryController getLibraryController()
  {
    return this.library;
  }

  public QueryController getPurchaseController()
  {
    return this.purchaseController;
  }

  public KeyEventController getOrderController()
  {
    return this.orderController;
  }

  public DownloadController getDownloadController()
  {
    return this.downloadController;
  }

  public DeviceEventController getSearchController()
  {
    return this.searchController;
  }

  public ShareController getShareController()
  {
    return this.shareController;
  }

  public DeviceWakeController getSettingsController()
  {
    return this.settingsController;
  }

  public WifiConnectionController getAccountController()
  {
    return this.accountController;
  }

  private void loadPrefs()
  {
    String prefsPath = Framework.getInstance().getEnvironment().getPrefsDirectory() + File.separator + "xyml_prefs";

    FileInputStream localFileInputStream = null;
    try
    {
      // Created before the file is opened so that a failure below still leaves an empty, usable
      // Properties.
      this.prefs = new Properties();
      localFileInputStream = new FileInputStream(new File(prefsPath));
      this.prefs.load(localFileInputStream);
    }
    catch (IOException localIOException)
    {
      // A missing file ends here too, since FileNotFoundException is an IOException; only a
      // warning is logged and init goes on with whatever entries were read before the failure,
      // possibly none.
      LOG.warnEvent(LogLevel.PREFS_LOAD_FAILED, null, "IOException on load prefs");
    }
    finally
    {
      try
      {
        // Null when the FileInputStream constructor threw, so there is nothing to close.
        if (localFileInputStream != null)
          localFileInputStream.close(); 
      } catch (IOException localCloseException) {
        LOG.logException("Exception when closing Store prefs file.", localCloseException);
      }
    }
  }

  public AdOfferPurchaseController getRegistrationController()
  {
    return this.registrationController;
  }
}
