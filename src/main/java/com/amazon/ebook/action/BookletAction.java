/*
 * Drives navigation for the store booklet by turning a target URL and div id into shown
 * instructions. changePageOrUrl picks one of four routes: a booklet event for URLs accepted by the
 * first XymlLocation check, an ad details page, reuse of the current instructions or a cached
 * copy, and otherwise a network fetch through FetchXymlTask. Loaded instructions are staged with
 * setPendingDiv and then shown by transitionToNewDiv, which makes them currentDiv, updates
 * currentLocation, records history and refreshes selection and the UI. Clicks and next/previous
 * keys become LinkAction submissions through processSubmit and host calls. The first getInstance
 * call fixes the shared instance.
 */
package com.amazon.ebook.action;

import com.amazon.ebook.async.AsyncTaskManager;
import com.amazon.ebook.async.FetchXymlTask;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.booklet.ad.AdCommandHandler;
import com.amazon.ebook.booklet.ad.AdCommandHandlerFactory;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.exception.NothingTodoException;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.command.AdCommands;
import com.amazon.ebook.framework.ad.odot.OdotCustomer;
import com.amazon.ebook.framework.ad.odot.OdotReporter;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.parental.ParentalControls;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.metrics.MetricType;
import com.amazon.ebook.metrics.StoreEvent;
import com.amazon.ebook.util.CachedXyml;
import com.amazon.ebook.util.CleanUrl;
import com.amazon.ebook.util.RecentHistoryHandler;
import com.amazon.ebook.util.Util;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.lang.ObjectUtil;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtils;
import com.amazon.ebook.xyml.instructions.ActionElement;
import com.amazon.ebook.xyml.instructions.DetailsLayer;
import com.amazon.ebook.xyml.instructions.XymlInstructions;
import com.amazon.ebook.xyml.instructions.elements.BookletElement;
import com.amazon.ebook.xyml.instructions.elements.LinkAction;
import com.amazon.ebook.xyml.instructions.elements.OverlayElement;
import com.amazon.ebook.xyml.model.Link;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;

import org.xmlpull.v1.XmlPullParserException;

public class BookletAction {

	private static final Logger log = Logger.getInstance("NormalPageType");
	
	/* error code definitions */
	private static final ErrorCode adDetailLoadFailure = new ErrorCode("AdDetailLoadFailure", 
			new String[] { "adUrl" });
	
	/**
	 * Each ErrorCode pairs a name with parameter names; the String array at the logging call gives
	 * their values in the same order, e.g. the ad id and then "Parental" in checkPurchaseBlocked.
	 */
	private static final ErrorCode purchasesBlocked = new ErrorCode("Purchases are blocked", 
			new String[] { "ad_id", "blocked_by" });
	
	private static final ErrorCode uriSyntaxError = new ErrorCode("URISyntaxError", 
			new String[] { "url" });
	
	private static final ErrorCode slotIdInvalidError = new ErrorCode("SlotIdInvalidError", 
			new String[] { "slotId" });
	
	private static final ErrorCode resourceEmptyValueError = new ErrorCode("ResourceEmptyValueString",
            new String[] { "bundle", "key" });

	protected StoreBooklet booklet;
	
	/**
	 * Instructions now on screen; null until the first transitionToNewDiv, so resetDiv,
	 * processSubmit, navigateMultiPage and checkAutoDownload require a page to have been shown
	 * first.
	 */
	protected XymlInstructions currentDiv;
	/**
	 * URL and selected div of currentDiv; starts at the store URL from the booklet context and is
	 * replaced on each completed transition.
	 */
	private XymlLocation currentLocation;
	
	/**
	 * Instructions loaded but not yet shown; transitionToNewDiv consumes and clears it, except for
	 * alert pages, which leave it set.
	 */
	private XymlInstructions pendingDiv;
	/**
	 * Set only while processSubmit is handing a non ad-command URL to the host; its finally block
	 * resets it to null.
	 */
	private CleanUrl pendingParams;
	
	protected ActionHandler host;
	
	/**
	 * Used by loadFromCache to fill newly created instructions from cached text.
	 */
	private final RecentHistoryHandler xylLoader;
	/**
	 * Shared instance; each subclass keeps its own separate static instance field.
	 */
	private static BookletAction instance;
	
	protected BookletAction(StoreBooklet booklet, ActionHandler handler) {
		this.booklet = booklet;
		host = handler;
        currentLocation = new XymlLocation(Util.getStoreUrl(booklet.getBookletContext()));
        currentDiv = null;
        xylLoader = new RecentHistoryHandler(this.booklet);
	}

	/**
	 * Lazily creates the shared action; arguments passed after the first call are ignored, so the
	 * first caller's booklet and handler stay in use.
	 */
	public static synchronized BookletAction getInstance(StoreBooklet booklet, ActionHandler handler) {
        if (instance == null) {
        	instance = new BookletAction(booklet, handler);
        }
        return instance;
    }

	public XymlInstructions getCurrentDiv() {
		return currentDiv;
	}
	
	/**
	 * Only hands the instructions to the host; none of this object's fields change here.
	 */
	public void requestDiv(XymlInstructions div) {
		host.loadDiv(div);
	}
	
	/**
	 * Package-private so other actions can stage instructions before calling transitionToNewDiv.
	 */
	void setPendingDiv(XymlInstructions div) {
		pendingDiv = div;
	}

	void resetDiv() {
		currentDiv.reset();
	}
	
	public XymlLocation getCurrentLocation() {
		return currentLocation;
	}
	
	CleanUrl getPendingParams()
	{
		return pendingParams;
	}

	/**
	 * Returns false before any page has been shown.
	 */
	public boolean hasDivId(String id) {
		if (currentDiv == null) {
			return false;
		}
		return currentDiv.hasDiv(id);
	}

	/**
	 * Pushes the current location's ad URL; a location without one adds no entry, and a
	 * HistoryException is logged rather than thrown.
	 */
	public void pushHistory() {
		String url = null;
		try {
			if (null != (url = currentLocation.getAdUrl())) {
				booklet.getBookletContext().getHistory().push(
						booklet, url);
			}
		} catch (HistoryException he) {
			log.logError(LogLevel.HISTORY_ERROR,
					new String[] { url }, "History Exception", he);
		}
	}

	/**
	 * Passing forceNetwork false only matters if nothing reusable or cached is found and loadUrl
	 * runs.
	 */
	public void changePage(String url, String divId)
			throws NothingTodoException {
		changePageOrUrl(url, divId, false);
	}

	/**
	 * Change the page to go to url and div divId
	 */
	public void changePageOrUrl(String url, String divId, boolean forceNetwork)
			throws NothingTodoException {
		// Reset the host before navigating.
		host.getMetaHandler().reset();

		// URLs accepted by this check are not loaded here; they are posted as a booklet event of
		// type 104, and errors are only logged.
		if (XymlLocation.isKindleUrl(url)) {
			BookletServices bookletServices = booklet.getBookletContext().getBookletServices();
			BookletEvent event = null;
			try {
				event = bookletServices.createEvent(104,
						new URI(url), false);

				if (Logger.isDebugEnabled()) {
					log.debug("Posting BookletEvent:" + event);
				}
				bookletServices.postEvent(event);
			} catch (URISyntaxException use) {
				log.logError(LogLevel.NAVIGATION_ERROR,
						new String[] { url },
						"Exception when creating URI for booklet event.", use);
			} catch (BookletException e) {
				log.logError(LogLevel.NAVIGATION_ERROR,
						new String[] { event.toString() }, "Exception when posting event.", e);
			}
			// Returns whether or not the event was posted; there is no fallback to loading the
			// URL.
			return;
		} else if (XymlLocation.isAdUrl(url)) {
			XymlInstructions xyl = null;
			// Ad URLs are loaded through AdDetailsPage; if that yields nothing, a localized
			// generic purchase error is shown instead of navigating.
			if (null != (xyl = AdDetailsPage.loadDetails(booklet, url))) {
				setPendingDiv(xyl);
				transitionToNewDiv(url, divId);
			} else {
				log.logWarning(adDetailLoadFailure, new String[] {url}, "Failed to load ad url");
				showPurchaseError("com.amazon.ebook.framework.resources.PurchaseResources", 
				        "purchase.general.device.error.msg");
			}
			return;
		}
		else {		
			XymlInstructions xyl = null;
			// The current instructions are reused when they contain divId, or when none of their
			// divs has loaded yet but they hold elements; e.g. a currentDiv with 0 loaded divs and
			// 3 elements is reused even for an unknown divId.
			if ((currentDiv != null) && ((currentDiv.hasDiv(divId))
					|| (currentDiv.getLoadedDivCount() < 1 && currentDiv
							.getElements().size() > 0))) {
				// We're on this page, so reuse it
				url = currentDiv.getUrl();
				// url was switched to currentDiv's own URL just above, so the transition records
				// the page already held.
				xyl = currentDiv;
				StoreBooklet.metrics.setOffline(currentDiv.isOffline());
			} else {
				// Does it exist in the cache?
				XymlLocation loc;
				String adUrl;
				// With both url and divId given, the cache is first tried under the ad URL that
				// XymlLocation derives from them; only if that yields nothing is the plain url
				// tried.
				if ((divId != null) && (url != null) && 
						((adUrl = (loc = new XymlLocation(url, divId)).getAdUrl())) != null) {
					xyl = loadInstructions(adUrl);
				}
				if (xyl == null) 
					xyl = loadInstructions(url);
			}
			if (xyl != null) {
				// The cache-hit flag is set for both the reuse path and the cache path.
				StoreBooklet.metrics.setCacheHit(true);
				setPendingDiv(xyl);
				transitionToNewDiv(url, divId);
				return;
			}
		}

		// Reached only when nothing was reused or cached; a null url cannot be fetched, so the
		// caller gets NothingTodoException.
		if (url != null) {
			loadUrl(url, divId, forceNetwork);
		} else {
			log
					.logErrorMessage(LogLevel.NAVIGATION_ERROR,
							"Attempting to change page to a null URL. DivId was "
									+ divId);
			throw new NothingTodoException();
		}
	}
	
    /**
     * Get String from message bundle and populate view error message
     *
     * @param resourceBundle ResourceBundle name
     * @param resourceKey Key into ResourceBundle
     */
    private void showPurchaseError(String resourceBundle, String resourceKey) {
        // getBundle and getString throw MissingResourceException for an absent bundle or key; only
        // an empty string is handled below.
        ResourceBundle bundle = ResourceBundle.getBundle(resourceBundle);
        String errorString = bundle.getString(resourceKey);
        // An empty looked-up string is logged and no message is shown.
        if (StringUtils.isEmpty(errorString)) {
            log.logWarning(resourceEmptyValueError,
                    new String[] { resourceBundle, resourceKey },
                    "The string for the given resource bundle and key combination was empty.");
        } else {
            booklet.getState().getAlertManager().showMessage(errorString);
        }
    }

	/**
	 * Empties the search bar and hides the keyboard; does nothing when there is no search bar.
	 */
	protected void clearStatus() {
		if (booklet.getSearchBar() != null) {
			booklet.getSearchBar().setText("");
			booklet.setKeyboardShown(false);
		}
	}

	// Load the page as if from a link.
	public void changeToUrl(String url, String divId) {
		// Always goes to the network, without the reuse and cache checks of changePageOrUrl.
		loadUrl(url, divId, false);
	}

	/**
	 * Load a URL from the network.
	 *  
	 * @param url
	 * @param div
	 * @param isReload
	 */
	public void loadUrl(String url, String div, boolean isReload) {
		AsyncTaskManager tm = booklet.getState()
				.getTaskManager();
		CleanUrl params;
		// Parameters staged by the host take precedence over a fresh CleanUrl built from url.
		if (null == (params = host.getPendingParams())) {
			params = new CleanUrl(url);
		}
		FetchXymlTask fetchTask = new FetchXymlTask(tm, booklet, this,
				div, isReload, params, getRequestMode());
		FetchXymlTask oldTask;
		// Only the task at the head of the manager is compared: with the same URL and preferred
		// name the new request is dropped, otherwise every queued task is cancelled before this
		// one is added.
		if (null != (oldTask = (FetchXymlTask) tm.peekTask())) {
			if (ObjectUtil.safeEquals(oldTask.getUrl(), fetchTask
					.getUrl())
					&& ObjectUtil
							.safeEquals(oldTask
									.getPreferredName(), fetchTask
									.getPreferredName())) {
				return; // requested page is same as xyml being fetched, so do nothing
			}
			tm.cancelAll();
		}
		tm.addTask(fetchTask);
	}
	
	/**
	 * Subclasses may override this to fetch in another mode; the base class always fetches in the
	 * foreground.
	 */
	protected FetchXymlTask.RequestMode getRequestMode() {
		return FetchXymlTask.RequestMode.FOREGROUND;
	}

	/** Go to the previous page, otherwise go back */
	public void previousPage() {
		navigatePage(true);
	}

	/**
	 * Follows the forward submit link; when there is none, only a metric is recorded.
	 */
	public void nextPage() {
		navigatePage(false);
	}

	/** The user has clicked a link. Work out which page or just go back */
	public void handleLink(String url) {
		// All background tasks are cancelled first, whether or not the link is cached.
		booklet.getState().getBackgroundTaskManager().cancelAll();
		CachedXyml cache = CachedXyml.getInstance();
		// Cached content is shown directly, in the recent-history view when the url contains the
		// RECENT_HISTORY_DIV_PREFIX property value; a NothingTodoException from either view steps
		// history back.
		if (cache.isCached(url, false)) {
			final String xyl = cache.getContentIfValid(url, false);
			final String divId = XymlLocation.extractDivId(url);
					StoreBooklet.metrics.recordUrl(xyl);
			try {
				Properties p = booklet.getState().getProperties();
				if (url.indexOf(p.getProperty("RECENT_HISTORY_DIV_PREFIX")) >= 0) {
					host.showRecentHistory(xyl, divId);
				} else {
					host.showCachedPage(xyl, divId);
				}

			} catch (NothingTodoException e) {
				booklet.getBookletContext().getHistory().back();
			}
			// The search bar gets the url's query even when showing the page failed.
			final String query;
			if ((query = SearchUrls.extractQuery(url)) != null) {
				// Update the search bar with the query of the url
				booklet.getSearchBar().setQuery(query, false);
			}
		} else {
			if (XymlLocation.containsAdPath(url)) {
				String adId = XymlLocation.getPathBeforeAd(url);
				String divId = XymlLocation.getPathAfterAd(url);
				try {
					this.host.showCachedPage("ad://" + adId, divId);
				} catch (NothingTodoException e) {
					booklet.getBookletContext().getHistory().back();
				}
			} else {
				booklet.getBookletContext().getHistory().back();
			}
		}
	}	

	public void onResume() {
	}

	/** Loads the current page again from the network. */
	public void reload() {
		loadUrl(currentLocation.getUrl(), currentLocation.getDivId(), true);
	}

	public void handleClick(Object item) {
		if (item == null) {
			return;
		}
		// On an ad page every non-null click is reported as ad event 50 first, whatever kind of
		// item it is.
		if (isAdPage()) {
			recordAdEvent(item, 50);
		    StoreBooklet.metrics.recordAction("ad details page");
		}
		// Action elements run themselves; booklet elements are given the booklet before perform
		// runs.
		if (item instanceof ActionElement) {
			if (item instanceof BookletElement) {
				BookletElement md = (BookletElement) item;
				md.setBooklet(booklet);
			}
			ActionElement lnk = (ActionElement) item;
			lnk.perform();
			return;
		}
		
		// Link actions are refused under parental purchase restrictions, else submitted with
		// history marking; a String item reloads the current URL with no div.
		if (item instanceof LinkAction) {
			if (checkPurchaseBlocked()) {
				return;
			}
			submitMarkHistory((LinkAction) item);
		} else if (item instanceof OverlayElement) {
            StoreBooklet.metrics.recordAction("overlay clicked");
            booklet.getState().getSelectionManager().showOverlay((OverlayElement) item);
        } else if (item instanceof String) {
			host.navigate(currentLocation.getUrl(), null);
		}
		else if (item instanceof Link) {
			// It's a link, so navigate to the linked URL/div.
			Link l = (Link) item;
			String url = l.getUrl();
			// The link URL is resolved against the current location first; the purchase check
			// applies only when the resolved URL is not an ad URL.
			if (!XymlLocation.isAdUrl(url=currentLocation.resolveUrl(url, null))) {
				if (checkPurchaseBlocked()) {
					return;
				}
			}
			String divId = l.getDivId();
			host.navigate(url, divId);
		}
	}

	/**
	 * Returns true if this is a direct jump.
	 */
	public boolean isDirectJump() {
		return false;
	}

	/**
	 * Empty hooks that subclasses may override.
	 */
	public void onLoadComplete() {
	}

	public void onChildAttached(BookletAction newAction) {
	}

	/**
	 * On ad pages backwards reports event 66 and forwards 65. A link whose id contains
	 * "markHistory" is submitted with history marking, any other as a plain page show; with no
	 * matching link, only backwards does anything, stepping history back.
	 */
	private void navigatePage(boolean backwards) {
		LinkAction la = findSubmitDiv(backwards);
		if (la != null) {
			if (isAdPage()) {
				recordAdEvent(la, backwards? 66 : 65);
			}
			if (la.getId().indexOf("markHistory") >= 0) {
				submitMarkHistory(la);
			} else {
				showDiv(la);
			}
		} else if (backwards) {
			booklet.getBookletContext().getHistory().back();
		} else {
			StoreBooklet.metrics.recordAction("next page with no more divs");
		}
	}

	private void showDiv(LinkAction action) {
		processSubmit(action, false);
	}

	/**
	 * Blocks only on an ad page whose ad is a purchase ad while parental controls restrict
	 * purchases; it then shows the localized message and returns true. Off ad pages getAdId
	 * returns null.
	 */
	protected boolean checkPurchaseBlocked() {
		AdItem adInfo = booklet.getBookletContext().getAds().get(getAdId());
		if (adInfo != null && adInfo.isPurchaseAd() && ParentalControls.isPurchaseRestricted(booklet.getBookletContext())) {
            log.logInfo(
                    purchasesBlocked, new String[] {getAdId(), "Parental"},
                "purchase blocked");

            String msg = booklet.getBookletContext().getLocalizer().getText("device.policy.action.purchases.disabled");
            booklet.getBookletContext().getUIManager().displayMessage(new ViewMessage(msg, 0));
			return true;
		}
		return false;
	}
	
	/**
	 * Submit a 'Mark progress' action.
	 * 
	 * @param action
	 */
	private void submitMarkHistory(LinkAction action) {
		processSubmit(action, true);
	}
	
	/**
	 * Submit the action, either as a page change or with history marking.
	 * 
	 * @param action
	 */
	private void processSubmit(LinkAction action, boolean markHistory) {
		
		String url = action.getHref();
		String divId = action.getDivId();
		// An href starting with "div::" replaces the action's div id with the rest of the href,
		// e.g. "div::results" gives "results"; the literal href "back" just steps history back.
		if (url.indexOf("div::") == 0) {
			divId = url.substring(5);// 5="div::".length()
		}
		if (url.equals("back")) {
			booklet.getBookletContext().getHistory()
					.back();
		} else {
			// Is this a link just to another container?
			if (currentDiv.isMultiPageLink(url)) {
				navigateMultiPage(url);
			} else {
				String resolvedUrl;
				// The href is resolved with a query built from the current form values. A non
				// ad-command URL is kept as pendingParams, readable through getPendingParams
				// during the host call, and replaced by its cleaned form; ad commands pass through
				// unchanged.
				if (!AdCommands.isAdCommand(resolvedUrl=currentLocation.resolveUrl(url, action.buildQuery(currentDiv.getFormValues())))) {
					// setting params used to submit this action
					pendingParams = new CleanUrl(resolvedUrl);
					resolvedUrl = pendingParams.getCleanUrl();
					StoreBooklet.metrics.recordUrl(resolvedUrl);
				}
				try {
					// A form submit takes priority over markHistory; the action's cacheable flag
					// is inverted into the host's last argument.
					if (action.isFormSubmit()) {
						host.submitForm(resolvedUrl,
								divId, action.getSubmitData(), !action.isCacheable());
					} else if (!markHistory) {
						host.showPage(resolvedUrl,
								divId, !action.isCacheable());
					} else {
						host.submitMarkHistory(resolvedUrl, divId,
								action.getSubmitData(), !action.isCacheable());
					}
				} catch (NothingTodoException nte) {
					return;
				}finally {
					pendingParams = null;
				}
			}
		}
	}

	/**
	 * Returns the first LinkAction in element order whose id contains the PAGE_BACK_SUBMIT
	 * (backwards) or PAGE_FORWARD_SUBMIT (forwards) property value; elements without ids are
	 * skipped, and null is returned before any page is shown or when nothing matches.
	 */
	private LinkAction findSubmitDiv(boolean backwards) {
		if (currentDiv == null) {
			return null;
		}
		for (Iterator iterator = currentDiv.getElements().iterator(); iterator
				.hasNext();) {
			Object element = iterator.next();
			if (!(element instanceof LinkAction)) {
				continue;
			}
			LinkAction la = (LinkAction) element;
			String id = la.getId();
			if (id == null) {
				continue;
			}
			Properties p = booklet.getState().getProperties();
			if (backwards && id.indexOf(p.getProperty("PAGE_BACK_SUBMIT")) >= 0) {
				return la;
			}
			if ((!backwards)
					&& id.indexOf(p.getProperty("PAGE_FORWARD_SUBMIT")) >= 0) {
				return la;
			}
		}
		return null;
	}

	private void navigateMultiPage(String url) {
		// The div id is the url minus its first five characters; a url beginning with "next" asks
		// for the next page index, any other for the previous one.
		String divId = url.substring(5);
		int result = -1;
		if (url.indexOf("next") == 0) {
			result = currentDiv.nextPageIndex(divId);
		} else {
			result = currentDiv.previousPageIndex(divId);
		}
		
		// A non-negative index shows that page, rebuilds selectables and repaints; a negative one
		// resets the div's paging and steps history back.
		if (result >= 0) {
			host.showDivPage(divId, result);
				
			StoreBooklet.metrics.recordAction("next/prev on a multi-page <text> block");
			refreshSelectables();
			booklet.getBookletContext().getUIManager().getRootWindow().repaint();
		} else {
			currentDiv.resetPaging(divId);
			booklet.getBookletContext().getHistory()
					.back();
		}
	}

	/**
	 * Accepts expired cache entries, so cached navigation can show stale content.
	 */
	protected XymlInstructions loadInstructions(String url) {
		return loadFromCache(url, true);
	}

	protected XymlInstructions loadFromCache(String url, boolean allowExpired) {
		String xyml = null;
		try {
            CachedXyml.CachedObject cachedXyml = CachedXyml.getInstance()
                    .getCachedObject(url, allowExpired);

			// A missing entry, missing content, a missing file and a parse error all return null
			// so callers try other sources; only an IOException is logged as an error, a parse
			// error only under debug.
			if (cachedXyml == null) {
				return null;
			}
			// A persistent cache entry counts as offline; the flag goes to both the metrics and
			// the new instructions.
			boolean offline = cachedXyml.isPersistent();
			StoreBooklet.metrics.setOffline(offline);

			if ((xyml = cachedXyml.readContent()) == null) {
				return null;
			}

			XymlInstructions newDivs;

			newDivs = createInstructions();
			newDivs.setOffline(offline);

			// applyHistory fills the new instructions from the cached text together with the
			// host's current URL.
			xylLoader.applyHistory(newDivs, url, xyml, host.getCurrentLocation().getUrl());

			// A stored active div replaces the default selection.
			if (cachedXyml.getActiveDiv() != null) {
				newDivs.clearSelection();
				newDivs.selectDiv(cachedXyml.getActiveDiv());
			}
			return newDivs;

		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			log.logError(LogLevel.IO_ERROR,
					new String[] { "cache:"
									+ url }, "IOException reading instructions", e);
			return null;
		} catch (XmlPullParserException xppe) {
			if (Logger.isDebugEnabled()) {
				log.logDebug(LogLevel.PARSE_ERROR,
						new String[] { host.getCurrentLocation().getUrl(), xyml },
						"Error parsing XyML");
			}

			return null;
		}
	}

	/** Change the page - transition to instructions . */
	public void transitionToNewDiv(String url, String divId) {
		// clearStatus sets the keyboard flag to false, so it is set back when the keyboard is
		// still visible.
		clearStatus();
		if (KeyboardManager.getInstance().isVisible()) {
			booklet.setKeyboardShown(true);
		}

		// Without staged instructions only a warning is logged and nothing changes.
		if (pendingDiv == null) {
			log.logWarning(LogLevel.NAVIGATION_ERROR,
					new String[] { url, divId }, "loadingSet is null");
			return;
		}

		// The onLoad hook and beforeTransition run even for alert pages, which then stop here
		// without replacing currentDiv or clearing pendingDiv.
		if (pendingDiv.getOnLoad() != null) {
			pendingDiv.getOnLoad().run();
		}

        host.getMetaHandler().beforeTransition(pendingDiv.getMetaData(), booklet.getBookletContext().getBookletServices());

		// Did we just load an alert page?
		if (pendingDiv.isAlert()) {
			showDivMessage(pendingDiv);
			return;
		}

		currentDiv = pendingDiv;
		pendingDiv = null;
		
		// Record the host's previous location before switching actions
		XymlLocation previousLocation = host.getCurrentLocation();
		
		host.setCurrentAction(this);
		
		// Determine selected div
		if (null == divId || !currentDiv.hasDiv(divId)) {
			divId = currentDiv.getDefaultDivId();
		}
		currentLocation = new XymlLocation(url, divId);
		currentDiv.clearSelection();
		currentDiv.selectDiv(currentLocation.getDivId());
		DetailsLayer adDetails;
		// Only the ad details page keeps the host's details layer; every other action clears it.
		if (this instanceof AdDetailsPage) {
	        adDetails = host.getDetailsLayer();
	        if (null != adDetails) {
	        	currentDiv.addDetailsLayer(adDetails);
	        }
		}
		else {
			host.clearDetailsLayer();
		}
		// History is recorded only when the host had a location and the new page lacks the
		// no-history flag; subclasses can suppress it entirely by overriding recordHistory.
		if (null != previousLocation) {
			if (!currentDiv.isNoHistory()) {
				recordHistory(previousLocation);
			}
		}
		if (Logger.isDebugEnabled()) {
			log
					.debug("Action.transitionToNewDiv: " + currentLocation.getDivId());
		}

		// Clear the recent selectable.
		booklet.getState().setRecentSelectable(null);

		// Selectables are rebuilt before the UI refresh and repaint, afterTransition sees the new
		// currentDiv's metadata, and the page-painting metric is recorded last.
		refreshSelectables();
        
		UiManager.getInstance().refresh();
		booklet.getBookletContext().getUIManager().getRootWindow().repaint();
        host.getMetaHandler().afterTransition(currentDiv.getMetaData(), booklet.getBookletContext().getBookletServices());

		StoreBooklet.metrics.recordMetric(MetricType.PAGE_PAINTING);
	}


	/**
	 * Record a history of the page visit if appropriate.
	 * 
	 * @param previousLocation
	 */
	protected void recordHistory(XymlLocation previousLocation) {
		// Pushes the previous location's ad URL; a null location or one without an ad URL adds no
		// entry, and history failures are logged, not thrown.
		String adUrl = null;
		if (null != previousLocation) {
			adUrl = previousLocation.getAdUrl();
		}
		try {
	       if (null != adUrl) {
	           booklet.getBookletContext().getHistory().push(
	                booklet, adUrl);
	       }
		} catch (HistoryException he) {
			log.logError(LogLevel.HISTORY_ERROR, new String[] {adUrl}, "History Exception", he);
		}
	}

	private void refreshSelectables() {
		// The selection manager must receive currentDiv before updateSelectables runs.
		booklet.getState().getSelectionManager().setInstructions(currentDiv);
		if (Logger.isDebugEnabled())
			log.debug("Action.transitionToNewDiv about to change selectables");
		booklet.getState().getSelectionManager().updateSelectables();
	}

	private XymlInstructions createInstructions() {
		return new XymlInstructions(booklet.getBookletContext(), null,
				booklet.getState().getProperties());
	}

	/** Pop up the alert. */
	private void showDivMessage(XymlInstructions alert) {
		if (!alert.isAlert()) {
			return;
		}
		// Show an alert to the user if provided.
		String title = alert.getAlertTitle();
		String text = alert.getAlertText();
		// The alert link is resolved against the current location, while an LPI link is used
		// unresolved.
		String linkUrl = currentLocation.resolveUrl(alert.getAlertLink(), null);
		// LPI title and link override the alert title and link.
		String lpiTitle = alert.getLpiTitle();
		String lpiLinkUrl = alert.getLpiLink();
		// Both LPI values must be non-empty; e.g. an LPI title with an empty LPI link keeps the
		// alert's own title and link.
		if (lpiTitle != null && lpiTitle.length() > 0  && lpiLinkUrl != null && lpiLinkUrl.length() > 0 ) {
			title = lpiTitle;
			linkUrl = lpiLinkUrl;
		}
		
		// ALERT_DISPLAYED is recorded only if no store event has been recorded yet.
		if (!StoreBooklet.metrics.hasStoreEvent()) {
			StoreBooklet.metrics.recordStoreEvent(StoreEvent.ALERT_DISPLAYED);
		}

		// With text or a link a full alert is shown, its last argument true only when title is the
		// same object as lpiTitle; otherwise the title alone is shown as a message.
		if ((text != null && text.length()>0) || ((linkUrl != null) && (linkUrl.length() > 0))) {
			booklet.getState().getAlertManager()
					.showAlert(title, text, linkUrl, (title == null) ? false : title == lpiTitle );
		} else {
			booklet.getState().getAlertManager().showMessage(title);
		}
	}

	/**
	 * Request a poll download if the current div asks for it and automatic
	 * downloads are not disabled.
	 */
	public void checkAutoDownload() {

		Properties p = booklet.getState().getProperties();

		if (currentDiv.getActions().indexOf(p.getProperty("TODO_NOW_ACTION")) >= 0) {

			// Skip if automatic downloads are disabled
			String autoDownload = p.getProperty("AUTOMATIC_DOWNLOADS");
			if ((autoDownload != null)
					&& autoDownload.equalsIgnoreCase("disabled")) {
				return;
			}

			// With wireless off the user gets a localized download-failed message and no request
			// is made; otherwise a "Poll" download is requested through the session's web
			// services.
			if (!booklet.getBookletContext().getWirelessManager().isWirelessEnabled()) {
				ResourceBundle bundle = ResourceBundle.getBundle(
								"com.amazon.ebook.framework.resources.SystemMessages");
				booklet.getState().getAlertManager()
						.showMessage(bundle.getString("wn.download.failed.msg"));
				return;
			}
			booklet.getBookletContext().getSession().getWebServices().requestDownload(
					0L, "Poll", 
					null, true);
		}
	}

	public boolean hasNoValidUrl()
	{
		// True when there is no location or its URL is not one XymlLocation supports.
		return currentLocation == null || !XymlLocation.isSupportedUrl(currentLocation.getUrl());
	}				

	/**
	 * Returns the ad id, if this is an ad page.
	 * 
	 * @return ad id, or null if not an ad page
	 */
	protected String getAdId()
	{
		// The ad id is the authority part of the current ad URL.
		return isAdPage()?XymlLocation.getAuthority(currentLocation.getUrl()):null;
	}

	/**
	 * Returns whether this is an ad page.
	 */
	private boolean isAdPage()
	{
		return currentLocation != null && XymlLocation.isAdUrl(currentLocation.getUrl());
	}

	/**
	 * Record the ad event corresponding to user interaction.  
	 * 
	 * @param item
	 * @param eventType
	 */
    private void recordAdEvent(Object item, int eventType)
    {
        if (item == null) {
            return;
        }
        
        AdItem ad = booklet.getBookletContext().getAds().get(getAdId());
        if (ad == null) {
            return;
        }
        
        // Slot is 0 by default, the event type for LinkAction items, and a slot id parsed from the
        // item's href overrides both; e.g. a LinkAction sent with event 65 whose href carries slot
        // 3 reports slot 3, and a Link without a parsable slot reports 0.
        int slot = 0;
        if (item instanceof LinkAction) {
            slot = eventType;
        }
        String href = getAdUrlOrId(item);
        int tempId;
        if ((tempId = parseSlotId(href)) != -1) {
            slot = tempId;
        }
        // The event is attributed to the session's family member.
        String customerId = booklet.getBookletContext().getSession().getFamilyMember();
        OdotReporter.reportEvent(ad, 1,
                slot, 0L, OdotCustomer.fromFamilyMember(customerId), booklet.getBookletContext());
    }
	
	/**
	 * Links give their URL and link actions their href; any other item, or null, gives null.
	 */
	private String getAdUrlOrId(Object item)
	{ 
		String href = null;
		if (item != null) {
			if (item instanceof Link) {
				Link link = (Link) item;
				href = link.getUrl();	
			} else if (item instanceof LinkAction) {
				LinkAction linkAction = (LinkAction) item;
				href = linkAction.getHref();
			}
		}
		return href;
	}
	
	/**
	 * Parse out ad slot id from the provided xyml href url.  
	 * 
	 * @param href
	 * 
	 * @return -1 in case of error.
	 */	
	private int parseSlotId(String href)
	{
		int slotId = -1;
		String slotIdStr = null;
		if (href != null) {
			URI url = null;
			try {
				url = new URI(href);
			} catch (URISyntaxException use) {
				log.logWarning(uriSyntaxError, new String[] { href }, "Error parsing ad URI");
				return slotId;
			}
			
			// The href must first parse as a URI. Ad command hrefs take the slot id from their
			// command handler and plain ad URLs from XymlLocation; other hrefs and non-numeric
			// slot ids give -1, the latter also logged.
			if (AdCommands.isAdCommand(href)) {
				AdCommandHandler cmd = AdCommandHandlerFactory.create(url);
				if (cmd != null && !StringUtils.isNullOrEmpty(cmd.getSlotId())) {
					slotIdStr = cmd.getSlotId();
				}
			} else if (XymlLocation.isAdUrl(href)) {
				slotIdStr = XymlLocation.getSlotId(href);
			}
		}
		
		if (slotIdStr != null) {
			try {
				slotId = Integer.parseInt(slotIdStr);
			} catch (NumberFormatException nfe) {
				log.logWarning(slotIdInvalidError, new String[] { slotIdStr }, "Error parsing slotId");
			}
		}
		return slotId;
	}

}
