package com.amazon.ebook.action;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.exception.NothingTodoException;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.repository.AdRepository;
import com.amazon.ebook.framework.ad.odot.AdImpressionLogger;
import com.amazon.ebook.framework.ad.odot.FamilyMemberUtil;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.overlays.OverlayFactory;
import com.amazon.ebook.framework.gui.overlays.OverlayListener;
import com.amazon.ebook.metrics.UserAction;
import com.amazon.ebook.util.CleanUrl;
import com.amazon.ebook.util.SearchSuggestionsUtil;
import com.amazon.ebook.util.Util;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.lang.ObjectComparer;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.UrlEncoder;
import com.amazon.ebook.util.text.StringUtils;
import com.amazon.ebook.xyml.instructions.InstructionState;
import com.amazon.ebook.xyml.instructions.DetailsLayer;
import com.amazon.ebook.xyml.instructions.InstructionSet;
import com.amazon.ebook.xyml.instructions.XymlInstructions;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Routes navigation requests to a fixed set of shared controllers and tracks which one is current.
 * Most delegating methods do nothing while no controller is current.
 */
public class ActionHandler
{
    private static final Logger log = Logger.getInstance("ActionController");

    /**
     * Declares one parameter, "adId", so each logError call passes a one-element array holding the
     * id.
     */
    private static final ErrorCode adDetailsError = new ErrorCode("ViewAdDetailsError", new String[] { "adId" });
    private static final ErrorCode adDetailsFailedError = new ErrorCode("FailedToShowAdDetailsErrorMessage", null);

    private static final ErrorCode localFileError = new ErrorCode("LocalFileDisplayError", null);

    private final StoreBooklet booklet;

    private final PageManager historyStack;

    private final String searchBase;

    private final BookletAction listController;
    private final NoHistoryAction aliasController;
    private final DirectNavAction storeController;
    private final CacheOnlyActionController cacheController;
    private final AdDetailsPage navigator;
    private final SearchSuggestionsController suggestionController;

    /**
     * Cache of InstructionStates used for resetting Instructions' internal div
     * state.
     */
    private final Map instructionCache;

    /**
     * Handles closing of the ad error overlay
     */
    class UpdateHandler implements OverlayListener
    {
        public void onClose()
        {
            // Goes back only when the state asks for it; otherwise closing the alert leaves the
            // page in place.
            if (booklet.getState().shouldGoBackOnClose())
            {
                booklet.getBookletContext().getNavigator().back();
            }
        }
    }
    private BookletAction currentController;

    private DetailsLayer detailsLayer;

    /**
     * The controllers come from getInstance methods that keep their first instance. A second
     * handler therefore shares controllers still bound to the first one.
     */
    public ActionHandler(StoreBooklet booklet)
    {
        this.searchBase = Util.getStoreDomain(booklet.getBookletContext());
        this.listController = BookletAction.getInstance(booklet, this);
        this.storeController = DirectNavAction.getInstance4(booklet, this);
        this.aliasController = NoHistoryAction.getInstance3(booklet, this);
        this.cacheController = CacheOnlyActionController.getInstance(booklet, this);
        this.navigator = AdDetailsPage.getInstance2(booklet, this);
        this.suggestionController = SearchSuggestionsController.getInstance5(booklet, this);
        this.booklet = booklet;
        this.instructionCache = new HashMap();
        this.historyStack = new PageManager();
    }

    /**
     *
     * Forget the current controller.
     */
    public void reset()
    {
        this.currentController = null;
    }

    /**
     * Go to the storefront web site home page
     */
    public void goHome()
    {
        openPage(this.booklet.getState().getProperties().getProperty("START_URL"));
    }

    /**
     * Go to the buy book page for the indicated ASIN
     *
     */
    public void openBuyDetails(String ASIN)
    {
        // buy ebook book details page
        openPage("" + this.booklet.getState().getProperties().getProperty("BUY_EBOOK_DETAILS") + "?ASIN=" + ASIN);
    }

    /**
     * Go to the buy book page for the indicated ASIN and with the specified
     * referrer
     *
     */
    public void openBuyDetailsWithRef(String ASIN, String ref)
    {
        // buy ebook book details page with referrer tag
        openPage("" + this.booklet.getState().getProperties().getProperty("BUY_EBOOK_DETAILS")
                + "/ref=" + ref + "/?ASIN=" + ASIN);
    }

    /**
     * Add book to wish list
     *
     */
    public void addToWishlist(String ASIN, String ref)
    {
        // wish list page with referrer tag
        openPage("" + this.booklet.getState().getProperties().getProperty("ADD_TO_WISHLIST")
                + "/ref=" + ref + "/?ASIN=" + ASIN + "&forceRedirectToDetailPage=1");
    }

    /**
     * Empty; starting a search has no effect here.
     */
    public void onSearchStart(String keyword)
    {

    }

    /**
     * Go to the view book details page for the indicated ASIN and with the
     * specified referrer
     *
     */
    public void openViewDetails(String ASIN, String ref)
    {
        // view book details page
        openPage(this.booklet.getState().getProperties().getProperty("VIEW_DETAILS_URL")
                + "/ref=" + ref + "/?ASIN=" + ASIN);
    }

    /**
     * Go to the view book details page for the indicated ASIN
     *
     */
    public void openDetailsUrl(String ASIN)
    {
        // view book details page
        openPage(this.booklet.getState().getProperties().getProperty("VIEW_DETAILS_URL") + "?ASIN=" + ASIN);
    }

    /**
     * Go to the release notes page for the indicated ASIN
     *
     */
    public void openReleaseNotes(String ASIN)
    {
        // release notes page
        openPage(this.booklet.getState().getProperties().getProperty("VIEW_ACTIVE_CONTENT_RELEASE_NOTES_URL")
                + "?ASIN=" + ASIN);
    }

    /**
     * Go to the save for later page
     *
     */
    public void openSaveForLater()
    {
        // save for later
        openPage(this.booklet.getState().getProperties().getProperty("SAVE_FOR_LATER_URL"));
    }

    /**
     * shows the search suggestions for this keyword
     */
    public void search(String keyword)
    {
        String baseUrl = SearchSuggestionsUtil.buildTemplateUrl(this.booklet, this.booklet.getBookletContext());
        try
        {
            // Must come before changePage, because the suggestions controller's isSuggestionsPage
            // check reads the parent controller.
            suggestionController.setParentController(this.currentController);
            suggestionController.changePage(baseUrl, keyword);
        }
        catch (NothingTodoException e)
        {
        }
    }

    /**
     * opens the search page with this keyword.
     */
    public void searchKeyword(String keyword)
    {
        this.searchKeyword(keyword, false);
    }

    /**
     * opens the search page with this keyword.
     */
    public void searchKeyword(String keyword, boolean isPriority)
    {
        // A missing SEARCH_REF_TAG gives null, and the "/ref=" segment is then omitted.
        String ref = (String) this.booklet.getState().getProperties().get("SEARCH_REF_TAG");
        String searchUrl = buildSearchUrlWithRef(keyword, "&", ref);
        navigate(searchUrl, isPriority);
    }

    /**
     * Opens an ad detail page for the specified adId
     *
     * @param adId The adId to pull the details for
     */
    public void openAd(String adId)
    {
        // Grab the ad from the repository. If the adId is blank, show the current ad
        AdRepository repository = booklet.getBookletContext().getAdRepository();
        // A blank id falls back to the repository's current ad.
        if(StringUtils.isBlank(adId))
        {
            adId = repository.getCurrentAd().getId();
        }

        AdItem ad;

        // If the ad doesn't exist, show an error!
        if((ad = repository.get(adId)) == null)
        {
            log.logError(adDetailsError, new String[]{adId}, "Ad unit not found");
            showAdError();
            return;
        }

        // If the ad is expired, show an error!
        if(ad.isExpired(repository.getCurrentTime()))
        {
            log.logError(adDetailsError, new String[]{adId}, "Ad is expired");
            // Rotates before the error is shown, so the next ad check moves past the expired ad.
            skipToNextAd(); // make sure we get a new ad the next time we check
            showAdError();
            return;
        }

        // If the ad refers to an ASIN, open its details page!
        String adUrl;
        // Ads with an ASIN open their details page and return here, without logging an impression.
        if(StringUtils.isNotBlank(adUrl = ad.getAsin()))
        {
            openDetailsUrl(adUrl);
            return;
        }

        // Otherwise drill in down to the files associated with the ad
        String filePath = ad.getDetailsFile().getFilePath();
        File detailsFile = new File(filePath);

        // If the required ad files aren't present, show an error!
        if(detailsFile.exists() == false)
        {
            log.logError(adDetailsError, new String[]{adId}, "Details xyml not found");
            showAdError();
            return;
        }

        // Navigate to the ad details page!
        try
        {
            String url = "ad://" + adId;
            prepareSearchBar(url);
            navigator.changePage(url, null);

            // log an impression
            int currentLoopNumber = 1;
            int actionTaken = 0;
            String familyMember = this.booklet.getBookletContext().getDeviceInfo().getFamilyMember();
            String adType = FamilyMemberUtil.getAdType(familyMember);
            AdImpressionLogger.logImpression(ad, currentLoopNumber, actionTaken, adType, booklet.getBookletContext());
        }
        catch (NothingTodoException e)
        {
            log.logException(adDetailsError, new String[]{adId}, "Nothing to do", e);
            showAdError();
        }
    }

    /**
     * Go to the specified url
     *
     */
    public void openUrl(String url)
    {
        navigate(url, false);
    }

    public void gotoUri(String url) { openUrl(url); }

    public void openAdDetails(String adId) { openAd(adId); }

    public void loadUrl(String url) { openUrl(url); }

    public void showFile(File file) { openLocalFile(file); }

    /**
     * Opens a local file to display as a web page
     * @param file local file
     */
    public void openLocalFile(File file)
    {
        // A missing file is ignored without logging.
        if(file.exists() == false)
            return;

        try
        {
            // getCanonicalPath may throw IOException. A path with characters invalid in a URI,
            // such as a space, makes new URI throw URISyntaxException.
            String url = "file://" + file.getCanonicalPath();
            URI uri = new URI(url);

            prepareSearchBar(url);
            aliasController.changePage(uri.toString(), file.getName());

        }
        catch (NothingTodoException e)
        {
            log.logException(localFileError, null, "Nothing to do", e);
        }
        catch (URISyntaxException e)
        {
            log.logException(localFileError, null, "Error creating file uri", e);
        }
        catch (IOException e)
        {
            log.logException(localFileError, null, "Error getting file path", e);
        }
    }

    /**
     * builds the search URL for the keyword
     */
    public String buildSearchUrl(String keyword, String urlDefaultParamPosition)
    {
        return buildSearchUrlWithRef(keyword, urlDefaultParamPosition , null);
    }

    /**
     * builds the search URL for the keyword, with an optional referrer tag
     */
    public String buildSearchUrlWithRef(String keyword, String urlDefaultParamPosition, String ref)
    {
        Properties stateProps = this.booklet.getState().getProperties();
        String searchParamName = UrlEncoder.encode(stateProps.getProperty("SEARCH_KEYWORD"));
        keyword = UrlEncoder.encode(keyword);
        // 85 is only an initial capacity.
        StringBuffer sbuf = new StringBuffer(85);
        sbuf.append(getBaseUrl()).append(this.searchBase).append(stateProps.getProperty("SEARCH_URL"));
        if (ref != null)
        {
            sbuf.append("/ref=");
            sbuf.append(ref);
        }
        sbuf.append("?").append(searchParamName).append("=").append(keyword);
        // The caller supplies the separator placed before "ie=UTF8", usually "&". It is inserted
        // verbatim.
        sbuf.append(urlDefaultParamPosition).append("ie=UTF8");
        return sbuf.toString();
    }

    /**
     * Show the recent history page
     */
    public void openRecentHistory()
    {
        String url = this.booklet.getState().getProperties().getProperty("RECENT_HISTORY_PAGE_NAME");
        openPage(url);
    }

    /**
     * Open the specified page.
     */
    public void openPage(String pageName)
    {
        openPageInternal(pageName, false);
    }

    /**
     * Open the specified page, optionally with priority.
     */
    private void openPageInternal(String pageName, boolean isPriority)
    {
        // No separator is added, so pageName must carry any leading path the store domain needs.
        String url = getBaseUrl() + this.searchBase + pageName;
        navigate(url, isPriority);
    }

    /**
     * Open the specified page.
     */
    public void openPageFromUtil(String oldurl)
    {
        // Resolved against the current location. With no current controller, that is a location
        // built from getBaseUrl.
        String url = getCurrentLocation().resolve(oldurl, null); // returns absolute url
        navigate(url, false);
    }

    /**
     * Open the specified page, optionally with priority.
     */
    public void openPageWithFlag(String oldurl, boolean isPriority)
    {
        String url = getCurrentLocation().resolve(oldurl, null); // returns absolute url
        navigate(url, isPriority);
    }

    /**
     *
     * Tells the Store Booklet right now, the url to go to
     *
     * @param url The url to go to
     */
    private void navigate(String url, boolean isPriority)
    {
        // Recorded before navigating, so the URL is logged even when changePage throws
        // NothingTodoException.
        StoreBooklet.metrics.recordUrl(url);

        try
        {
            // Every load, priority or not, goes through listController, which records the page
            // being left in the history.
            prepareSearchBar(url);
            listController.changePage(url, null);
        }
        catch (NothingTodoException e)
        {
        }
    }

    public String getBaseUrl()
    {
        StringBuffer buff = new StringBuffer();
        // The current page's base URL is used only when XymlLocation does not report it as
        // supported. Otherwise the website URL is used.
        if(currentController != null && currentController.getCurrentLocation() != null && !XymlLocation.isSupportedUrl(currentController.getCurrentLocation().getBaseUrl()))
        {
            buff.append(currentController.getCurrentLocation().getBaseUrl());
        }
        else
        {
            buff.append(Util.getWebsiteUrl(booklet.getBookletContext()));
        }

        String baseUrl = buff.toString();
        if(!baseUrl.endsWith("/"))
        {
            baseUrl = buff.append("/").toString();
        }
        return baseUrl;
    }


    void applyInstructions(XymlInstructions instructions)
    {
        // The suggestions controller is not included, so it keeps its own pending div.
        listController.setPendingDiv(instructions);
        storeController.setPendingDiv(instructions);
        aliasController.setPendingDiv(instructions);
        cacheController.setPendingDiv(instructions);
        navigator.setPendingDiv(instructions);
    }

    public void stop()
    {
    	if (currentController != null)
    		currentController.previousPage();
    }

    public void nextPage()
    {
    	if (currentController != null)
    		currentController.nextPage();
    }

    public void setSearchText(String url)
    {
    	if (currentController != null)
    		currentController.handleLink(url);
    }

    public void reload()
    {
	    if (currentController != null)
		    currentController.reload();
    }

    public void sendEvent(Object keycode)
	{
		if (currentController != null)
			currentController.handleClick(keycode);
	}

	public void openWithRef(String url, String refTag)
    {
        try
        {
            StoreBooklet.metrics.recordUrl(url);
            listController.changePage(url, refTag);
        }
        catch (NothingTodoException e)
        {
        }
    }

    /**
     * Signals to the browser that loads are complete, and that the last
     * page of content callbacks should be made.
     *
     */
    public void pause()
    {
        if (currentController != null)
        {
            currentController.onLoadComplete();
        }
    }

    /**
     * Opens a search url using the last controller used for search.
     *
     * @param url The URL we are loading, null iff the search URL should be built
     * @param keyword the page to load, could be null
     */
    public void searchAndOpen(String url, String keyword)
    {
        try
        {
            StoreBooklet.metrics.recordAction(UserAction.DISMISS_ALERT);
            StoreBooklet.metrics.recordUrl(url);
            // A non-blank url opens as a search. While a controller is current, the search bar is
            // prepared for the current page's URL, not the new one. A null or blank url falls
            // through to a plain changePage carrying the keyword.
            if (url != null && url.trim().length() > 0)
            {
                prepareSearchBar(currentController == null ? url : currentController.getCurrentLocation().getUrl());
                aliasController.changePageForSearch(url, keyword);
            }
            else
            {
                prepareSearchBar(url);
                aliasController.changePage(url, keyword);
            }
        }
        catch (NothingTodoException e)
        {
        }
    }

    /**
     * Shows a set of instructions in the specified action controller and div
     * @param instructions the instructions to present
     * @param controller the view mode in which to present the instructions
     * @param origUrl url of the page loaded to provide the instructions
     * @param div target div to present the instructions
     */
    public void showInstructions(XymlInstructions instructions, BookletAction controller, String origUrl, String div)
    {
        // Always requested through listController, whichever controller is passed in.
        listController.requestDiv(instructions);
        // A null or blank div falls back to the instructions' default div.
        if (div == null || div.trim().length() < 1)
        {
            div = instructions.getDefaultDivId();
        }
    	controller.transitionToNewDiv(origUrl, div);
    }

    /**
     * Shows a page from its cached XyML text at the div. An "ad://" address in place of the text
     * opens that ad's details page.
     */
    public void showCachedPage(String xyl, String divId) throws NothingTodoException
    {
        if (xyl != null && XymlLocation.isAdUrl(xyl))
        {
            listController.changePage(xyl, divId);
            return;
        }
        XymlLocation location = getCurrentLocationOrNull();
        String url = location == null ? getBaseUrl() : location.getUrl();
        XymlInstructions instructions = new XymlInstructions(booklet.getBookletContext(), booklet,
                booklet.getState().getXymlState());
        try
        {
            instructions.load(xyl, url);
        }
        catch (Exception e)
        {
            log.error("Cannot show the cached page", e);
            throw new NothingTodoException("cached page not readable");
        }
        showInstructions(instructions, listController, url, divId);
    }

    /** Shows the recent history page from its text (a cached page) at the div. */
    public void showRecentHistory(String xyl, String divId) throws NothingTodoException
    {
        showCachedPage(xyl, divId);
    }

    /** Before an ad details page opens: the search bar is set up as for an ad address. */
    public void prepareAdDetails()
    {
        prepareSearchBar("ad://");
    }

    /** The booklet was started: the store home opens unless a page is shown. */
    public void onStart()
    {
        if (!hasPage())
        {
            goHome();
        }
    }

    /** The registration query answered: the page is reloaded for the registered account. */
    public void onRegistrationQueryResults(String status, String message)
    {
        reload();
    }

    public void onRegistrationQueryFailed(String status, String message)
    {
        log.warn("Registration query failed: " + status + " " + message);
    }

    /** The registration update finished: the page is reloaded. */
    public void onRegistrationUpdateFinished(String status, String message)
    {
        reload();
    }

    /** Opens the uri without recording it in the history. */
    public void gotoUriInMemory(String uri)
    {
        try
        {
            aliasController.changePage(uri, null);
        }
        catch (NothingTodoException e)
        {
        }
    }

    /** Clears the recent history named by the target ("all", "search" or "browse"). */
    public void deleteHistory(String target)
    {
        if ("all".equals(target) || "search".equals(target))
        {
            booklet.getSearchHistory().clear();
        }
        if ("all".equals(target) || "browse".equals(target))
        {
            booklet.getBrowseHistory().clear();
        }
        onHistoryChanged();
    }

    /** Opens the first page of the history: the store home. */
    public void gotoInitialHistoryPage()
    {
        goHome();
    }

    /** The recent history changed: the recent history page, if shown, is reloaded. */
    public void onHistoryChanged()
    {
        XymlLocation location = getCurrentLocationOrNull();
        String page = booklet.getState().getProperties().getProperty("RECENT_HISTORY_PAGE_NAME");
        if (location != null && page != null && location.getUrl() != null && location.getUrl().indexOf(page) >= 0)
        {
            reload();
        }
    }

    /** The frame finished its layout: the page's selectable links are updated. */
    public void onFrameLayoutFinished(String frameId)
    {
        booklet.getState().getSelectionManager().updateSelectables();
    }

    /** Opens the store search results of the query (the query part of a store address). */
    public void handleQuery(String query)
    {
        if (query != null)
        {
            openSearchResults(query, false);
        }
    }

    /** Opens the search results page of the query string. */
    public void openSearchResults(String query, boolean isPriority)
    {
        openPageInternal("?" + query, isPriority);
    }

    /** What the booklet's display does: the pages of alerts and local files. */
    public void showDetail(String text, String title)
    {
        String message = title == null ? text : title + "\n" + text;
        booklet.getBookletContext().getUIManager().showMessage(
                new com.amazon.ebook.framework.gui.foundation.ViewMessage(message, 0));
    }

    /** The page is drawn afresh at the next paint. */
    public void clear()
    {
        booklet.setForceRedraw(true);
    }

    /** Opens the page file of the given name in the booklet's data folder. */
    public void load(String pageName)
    {
        openLocalFile(new File(booklet.getBookletContext().getDataDir(), pageName));
    }

    public boolean canGoBack()
    {
        if (currentController != null)
            return currentController.isDirectJump();
        return false;
    }

    public boolean isSearchVisible()
    {
        return currentController == null ? false : currentController.hasNoValidUrl();
    }

    public boolean hasPage()
    {
        return currentController != null;
    }

    public void saveState()
    {
        // The state store is saved before the current div is reset.
        this.booklet.getState().getStateStore().save();
        if (currentController != null)
        {
            currentController.resetDiv();
        }

    }

    public XymlInstructions getInstructions() { return getCurrentInstructions(); }

    public boolean isSearchEnabled() { return isSearchVisible(); }

    /** The store is leaving: the current view's loads are told they are complete. */
    public void stopLoading() { pause(); }

    /** Opens search: the search bar with the keyboard up. */
    public void openSearch()
    {
        this.booklet.showSearchBar();
        this.booklet.setKeyboardShown(true);
    }

    /** Leaving the store: the page's state is saved. */
    public void suspendPage() { saveState(); }

    /** Drops the handler's state (web-service reset): cached page states and the current view. */
    public void invalidate() { clearCache(); reset(); }

    /** Opens url at divId (as a link does). */
    void navigate(String url, String divId)
    {
        try
        {
            openUrlAndLoad(url, divId);
        }
        catch (NothingTodoException e)
        {
        }
    }

    public XymlLocation getLocation() { return getCurrentLocationOrNull(); }

    public boolean isPageDisplayed() { return hasPage(); }

    void loadDiv(XymlInstructions instructions) { applyInstructions(instructions); }

    void setCurrentAction(BookletAction action) { setCurrentView(action); }

    CleanUrl getPendingParams() { return getPageView(); }

    /** Shows a page without recording history (paging submits). */
    void showPage(String url, String divId, boolean forceNetwork) throws NothingTodoException
    {
        updateSearchBar(url, false);
        aliasController.changePageOrUrl(url, divId, forceNetwork);
    }

    /** Opens a submitted page and records history; the form's values travel in the url's query. */
    void submitMarkHistory(String url, String divId, String data, boolean forceNetwork) throws NothingTodoException
    {
        openWithFlags(url, divId, forceNetwork, false);
    }

    void submitForm(String url, String divId, String data, boolean forceNetwork) throws NothingTodoException
    {
        submitMarkHistory(url, divId, data, forceNetwork);
    }

    /** Turns a paged text block of the current page to the given page. */
    void showDivPage(String divId, int page)
    {
        XymlInstructions instructions = getCurrentInstructions();
        if (instructions != null)
        {
            instructions.setPagePosition(new InstructionSet.SectionPageNumPair(divId, page));
        }
    }

    /** The details layer an ad details page shows over the page, or null. */
    DetailsLayer getDetailsLayer() { return this.detailsLayer; }

    void clearDetailsLayer() { this.detailsLayer = null; }

    public XymlInstructions getCurrentInstructions()
    {
        return currentController != null ? currentController.getCurrentDiv() : null;
    }

    public void reloadPage()
    {
        if (currentController != null)
        {
            currentController.pushHistory();
        }
    }
    public XymlLocation getCurrentLocation()
    {
        if (currentController != null)
        {
            return currentController.getCurrentLocation();
        }
        else
        {
            // Never returns null; with no controller it builds a location from getBaseUrl.
            return new XymlLocation(getBaseUrl());
        }

    }

    public XymlLocation getCurrentLocationOrNull()
    {
        return currentController == null ? null : currentController.getCurrentLocation();
    }

    public boolean isCurrentLocation(XymlLocation location)
    {
        return  currentController == null ? false : ObjectComparer
                .areEqual(currentController.getCurrentLocation(), location);
    }

    /**
     * Return true iff the current controller is the suggestion controller, or
     * the current location is a search suggestion div.
     * @return true iff the above holds
     */
    public boolean isSearchResultsPage()
    {
        if (currentController != null)
        {
            // Identity check against the shared suggestions controller.
            return currentController == suggestionController
            || SearchSuggestionsController.isSuggestionUrl(currentController.getCurrentLocation().getDivId());
        }
        return false;
    }

    /**
     * Opens the suggestion located at uiPos
     * @param uiPos position of the suggestion in the user interface; 0 selects the last of ten. #search must have been called.
     * @return the index of the suggestion opened, or -1 if none
     */
    public int openSuggestion(int uiPos)
    {
        List searchSuggestions = this.suggestionController.getSuggestions();
        if (searchSuggestions != null)
        {
            // UI positions 1 to 9 map to indexes 0 to 8, and 0 maps to 9, so uiPos 3 selects index
            // 2. Anything outside the list returns -1 with no side effects.
            int suggestionsPos = uiPos == 0 ? 9 : uiPos - 1;
            if (0 <= suggestionsPos && suggestionsPos < searchSuggestions.size())
            {
                // pre-hide to reduce lag between suggestion click and search loading.
                this.booklet.setSuggestionsVisible(false);
                OverlayManager.getInstance().hideAllAndPush();
                // Set before navigating, so the view marks the chosen row while the search loads.
                this.booklet.getSuggestionsView().setSelectedIndex(suggestionsPos);
                String suggestedPhrase = (String) searchSuggestions.get(suggestionsPos);
                // The suggestion text is run as a search keyword.
                this.searchKeyword(suggestedPhrase, true); // direct jumps the search.
                return suggestionsPos;
            }
        }
        return -1;
    }

    /**
     * Returns the hash (IOW, the href) for the currently-viewed div
     * @return the hash (IOW, the href) for the currently-viewed div
     */
    private String getCurrentKey()
    {
        XymlLocation loc;
        // With no current controller or location the key is null, and every state-cache method
        // then does nothing.
        if (currentController != null && (loc = currentController.getCurrentLocation()) != null)
        {
            return loc.getHash();
        }
        return null;
    }

    /**
     * Gets the cached Instruction state for the current hash
     * @return the cached state for the current hash, null if there is none
     */
    public InstructionState getCachedState()
    {
        String key;
        if ((key = getCurrentKey()) != null)
        {
            return (InstructionState) this.instructionCache.get(key);
        }
        return null;
    }

    /**
     * Sets the cached Instruction state for the current hash
     * @param divId the div associated with the state
     * @param codewords the value associated with the state
     */
    public void cacheState(String divId, int codewords)
    {
        String key;
        if ((key = getCurrentKey()) != null)
        {
            // Replaces any earlier state for the same hash.
            this.instructionCache.put(key, new InstructionState(divId, codewords));
        }
    }

    /**
     * Clears the currently-cached states
     */
    public void clearCache()
    {
        this.instructionCache.clear();
    }

    /** Resets the state associated with the current page without clearing the cache */
    public void resetCacheEntry()
    {
        String key;
        if ((key = getCurrentKey()) != null)
        {
            InstructionState state = (InstructionState) this.instructionCache.get(key);
            if (state != null)
            {
                // Keeps the cached div but resets its codewords to 0.
                state.setCodewords(0);
            }
        }
    }

    /**
     * Shows an alert that ad details are not available
     */
    void showAdError()
    {
        // Loaded on every call. The title key depends on whether the device is connected.
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.store.resources.StoreResources");
        final String titleKey;
        if(booklet.getBookletContext().getConnectivity().isConnected())
       		titleKey = "ad.details.error.msg.connected";
        else
        	titleKey = "am.ad.details.error.msg";

        try
        {
            this.booklet.getBookletContext().getUIManager().showOverlay(booklet,
                    OverlayFactory.createAlert(null, resources.getString(titleKey), new UpdateHandler()));
        }
        catch (BookletException e)
        {
            log.logException(adDetailsFailedError, null, "", e);
        }
    }

    /**
     * Rotates the repository to the next valid ad.
     */
    private void skipToNextAd()
    {
        // Force the repository to find another ad
        if(Logger.isDebugEnabled())
            log.debug("rotating to the next valid ad");
        booklet.getBookletContext().getAdRepository().rotate(1).setShown(false);
    }

    /**
     * initialize or dispose of the search bar for the url
     * @param url new url to navigate
     */
    public void prepareSearchBar(String url)
    {
        updateSearchBar(url, false);
    }

    /**
     * initialize or dispose of the search bar for the url
     * @param url new url to navigate
     * @param isPriority navigation is high priority
     */
    public void updateSearchBar(String url, boolean isPriority)
    {
        // Supported URLs, and any priority navigation, dispose of the search bar and hide
        // suggestions. All other URLs ensure the search bar exists.
        if (XymlLocation.isSupportedUrl(url) || isPriority)
        {
            if (Logger.isDebugEnabled())
            {
                log.debug("disposing of the search bar for URL " + url);
            }
            this.booklet.disposeSearchBar();
            this.booklet.setSuggestionsVisible(false);
        }
        else
        {
            if (Logger.isDebugEnabled())
            {
                log.debug("ensuring that the search bar is initialized for URL " + url);
            }
            this.booklet.initSearchBar();
        }
    }

    public PageManager getPageManager() { return getHistory(); }

    /** The page manager posts the page's booklet events as it loads and is painted. */
    public PageManager getMetaHandler() { return getHistory(); }

    /**
     * Returns the page history
     */
    public PageManager getHistory()
    {
        return historyStack;
    }

    CleanUrl getPageView()
    {
        return currentController != null ? currentController.getPendingParams() : null;
    }

    void openUrlAndLoad(String url, String divId) throws NothingTodoException
    {
        prepareSearchBar(url);
        listController.changePage(url, divId);
    }

    void openWithFlags(String url, String oldUrl, boolean removeTail, boolean isPriority)
    throws NothingTodoException
    {
        // isPriority only affects the search bar here; the load always goes through
        // listController.
        updateSearchBar(url, isPriority);
        listController.changePageOrUrl(url, oldUrl, removeTail);
    }

    void openWithRefTag(String url, String refTag) throws NothingTodoException
    {
        prepareSearchBar(url);
        storeController.changePage(url, refTag);
    }

    void loadAsync(String url, String oldUrl, boolean removeTail, boolean isPriority)
    throws NothingTodoException
    {
        updateSearchBar(url, isPriority);
        storeController.changePageOrUrl(url, oldUrl, removeTail);
    }

    void openDetails(String url, String oldUrl, boolean isPriority)
    throws NothingTodoException
    {
        updateSearchBar(url, isPriority);
        aliasController.changePage(url, oldUrl);
    }

    void openSearchResult(String url, String tag) throws NothingTodoException
    {
        prepareSearchBar(url);
        cacheController.changePage(url, tag);
    }

    void setCurrentView(BookletAction action)
    {
        // The outgoing controller is notified before it is replaced. This is how leaving the
        // suggestions view clears the search bar text.
        if (currentController != null) currentController.onChildAttached(action);
        currentController = action;
    }

    static StoreBooklet getBooklet(ActionHandler handler)
    {
        return handler.booklet;
    }
}
