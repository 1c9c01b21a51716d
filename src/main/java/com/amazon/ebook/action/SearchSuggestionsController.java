package com.amazon.ebook.action;

import com.amazon.ebook.async.AsyncTaskManager;
import com.amazon.ebook.async.SearchSuggestionsTask;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.exception.NothingTodoException;
import com.amazon.ebook.util.CachedXyml;
import com.amazon.ebook.util.XymlLocation;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.HtmlEscaper;
import com.amazon.ebook.util.net.UrlEncoder;
import com.amazon.ebook.util.text.StringUtils;
import com.amazon.ebook.xyml.instructions.XymlInstructions;

import java.io.FileNotFoundException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Properties;

/**
 * Loads and renders search suggestions for the search bar.
 */
public class SearchSuggestionsController extends BookletAction implements SuggestionsCallback
{
    // logging object for this class
    private static final Logger suggestionLog = Logger
            .getInstance("SearchSuggestionsPageType");

    // current search phrase, possibly null
    private String phrase;

    // current search phrase encoded for server call, possibly null
    private String encodedPhrase;

    // template url used to query the server
    private String baseUrl;

    // the parent booklet action. non-null if this.isSuggestionsPage.
    protected BookletAction parentController;

    // the last query's suggestion list, possibly null
    private List suggestions;

    // div id of the blanks div. must be same as the div id in the template xyml.
    private static final String SUGGESTIONS_BEGIN_KEY = "search_suggestions_begin";

    // prefix for all data divs
    private static final String SUGGESTIONS_PREFIX = "searchSuggestions_";

    // singleton instance, lazy initialized
    private static SearchSuggestionsController instance5;

    /**
     * Protected so callers go through getInstance5, which keeps a single shared instance.
     */
    protected SearchSuggestionsController(StoreBooklet booklet, ActionHandler ah)
    {
        super(booklet, ah);
    }

    /**
     * Only the first call builds the instance; the booklet and handler passed on later calls are
     * ignored. Synchronized so two concurrent first calls cannot create two instances.
     */
    public static synchronized SearchSuggestionsController getInstance5(StoreBooklet booklet, ActionHandler ah)
    {
        if (instance5 == null)
        {
            instance5 = new SearchSuggestionsController(booklet, ah);
        }
        return instance5;
    }

    public void setParentController(BookletAction current)
    {
        parentController = current;
    }

    /**
     * phrase must not be null, since phrase.equals is called on it. Returns early only when the
     * phrase is unchanged and the suggestions page is already showing; otherwise it requeries even
     * for the same text.
     */
    public void changePage(String newUrl, String phrase) throws NothingTodoException
    {
        if (phrase.equals(this.phrase) && isSuggestionsPage())
        {
            // no need to requery
            return;
        }

        StoreBooklet.metrics.recordUrl(newUrl);
        // Stored before the skip check so that buildSuggestionInstructions always escapes the
        // latest raw text into {phrase}.
        this.phrase = phrase;

        String encodedPhrase = UrlEncoder.encode(phrase);

        if (Logger.isDebugEnabled())
        {
            suggestionLog.debug("getting suggestions for: " + encodedPhrase);
        }

        // baseUrl must be set before cacheKey is called below, because the key is built from it.
        baseUrl = newUrl;
        this.encodedPhrase = encodedPhrase;

        if (shouldSkipSearch(encodedPhrase))
        {
            // let the search bar hide the suggestions as necessary.
            return;
        }

        XymlInstructions instructions = loadInstructions(cacheKey(encodedPhrase));
        if (isSuggestionsPage())
        {
            // need to redraw the page iff we're the current controller
            this.booklet.setForceRedraw(true);
        }

        if (instructions != null)
        {
            StoreBooklet.metrics.setCacheHit(true);
            if (Logger.isDebugEnabled())
            {
                suggestionLog.debug("using cached result");
            }
            // Restored from the cached result so that openSuggestion indexes the list that is
            // actually drawn.
            suggestions = instructions.getSuggestionList();
            setPendingDiv(instructions);
            // Calls the superclass directly. This class overrides transitionToNewDiv to start an
            // async load, and calling that here would discard the cached result and query again.
            super.transitionToNewDiv(baseUrl, null);
        }
        else
        {
            // this will load from the server, not call this.transitionToNewDiv.
            super.changePageOrUrl(baseUrl, null, false);
        }
    }

    /**
     * Returns true iff a search query should not be performed for the given phrase.
     * This is true if
     * $ the user has nothing typed into the search bar, and
     * $ the user is not currently looking at suggestions, and
     * $ the network is not connected.
     * @param phrase the current text in the search bar, possibly null
     * @return true iff a search query should be skipped
     */
    private boolean shouldSkipSearch(String phrase)
    {
        return isBlank(phrase) && !isSuggestionsPage() && !this.booklet.getBookletContext().getConnectivity().isConnected();
    }

    private boolean isSuggestionsPage()
    {
        Properties props = this.booklet.getState().getProperties();

        // The SS_TEMPLATE property must be set, because indexOf(null) throws. This is true only
        // when the parent's current URL contains that template name.
        return parentController != null
                && parentController.getCurrentLocation().getUrl().indexOf(props.getProperty("SS_TEMPLATE")) >= 0;
    }

    /*
     * do not clear status for suggestions.
     * @see com.amazon.ebook.action.BookletAction#clearStatus()
     */
    protected void clearStatus()
    {};

    /**
     * Load the suggestions asynchronously, and render them when the load event is done.
     * @see com.amazon.ebook.action.BookletAction#transitionToNewDiv(java.lang.String, java.lang.String)
     */
    public void transitionToNewDiv(String ignore0, String ignore1)
    {
        // cancel all and load suggestions, the cancel all is required since
        // a request may already be in-flight
        AsyncTaskManager taskMgr = this.booklet.getState().getTaskManager();
        // The arguments are ignored. The phrase is read from encodedPhrase, so changePage must
        // have set it before this runs.
        taskMgr.cancelAll();
        taskMgr.addTask(new SearchSuggestionsTask(taskMgr, this.booklet, encodedPhrase, this));
    }

    public void onSuggestions(List result) { renderSuggestions(result); }

    /**
     * Called from the server handler when it is ready to render
     * the given result list to the users.
     * @param result list of suggestions
     */
    public void renderSuggestions(List result)
    {
        String template = null;

        try
        {
            template = CachedXyml.getInstance().readCachedFile(baseUrl, false);
        }
        catch (FileNotFoundException e)
        {
            // swallow
        }

        // With no template, nothing is rendered and the previous suggestions list stays in place.
        if (template == null)
        {
            suggestionLog.error("Unable to find search suggestions template");
            return;
        }

        XymlInstructions instructions = buildSuggestionInstructions(template, encodedPhrase, result);
        if (instructions == null)
        {
            return;
        }
        setPendingDiv(instructions);
        // Superclass call, for the same reason as in changePage: this class's override would start
        // another async load.
        super.transitionToNewDiv(baseUrl, instructions.getDefaultDivId());
    }

    public void onChildAttached(BookletAction pendingMode)
    {
        // Called on the outgoing controller with the incoming one. Moving from suggestions to
        // suggestions keeps the typed text.
        if (! (pendingMode instanceof SearchSuggestionsController))
        {
            // clear the browser's URL so that a probably wrong URL (actually, a
            // full URL) is not used as the next search phrase.
            this.booklet.getSearchBar().setText("");
        }
    }

    /**
     * Do not record suggestion divs in history.
     * @see com.amazon.ebook.action.BookletAction#recordHistory(com.amazon.ebook.util.XymlLocation)
     */
    protected void recordHistory(XymlLocation location)
    {
        // Null div ids are never recorded. Three forms are skipped: "searchSuggestions_…", the
        // empty-result form "0_searchSuggestions_…", and the begin key.
        String divId = location.getDivId();
        String prefixed = prefixedPhrase("");
        if (divId != null
                && !divId.startsWith(prefixed)
                && !divId.startsWith("0_" + prefixed)
                && !divId.startsWith(SUGGESTIONS_BEGIN_KEY))
        {
            super.recordHistory(location);
        }
    }

    /**
     * Return true if the given url refers to a search suggestions div.
     * @param url still encoded url
     * @return true iff the url includes a search suggestions div reference.
     */
    public static boolean isSuggestionUrl(String url)
    {
        // Accepts null. Matches either marker anywhere in the string, not only as a prefix.
        return ((url != null) && (url.indexOf(SUGGESTIONS_PREFIX) >= 0 || url.indexOf(SUGGESTIONS_BEGIN_KEY) >= 0));
    }

    /**
     * @param template raw template for the suggestions, null-less
     * @param phrase current phrase
     * @param result list of suggestions, null-less
     * @return the server-side xyml instructions for the given query
     */
    private XymlInstructions buildSuggestionInstructions(String template, String phrase, List result)
    {
        // For encoded phrase "abc" this gives "searchSuggestions_abc", which replaces {divId} in
        // the template.
        String name = prefixedPhrase(phrase);
        template = StringUtils.replace(template, "{divId}", name);
        // escape before we insert the user input to prevent XSS attack.
        template = StringUtils.replace(template, "{phrase}", HtmlEscaper.escape(this.phrase));
        // Each template line containing "{SS_" consumes the next suggestion. With 10 such lines
        // and 3 results, 3 lines are emitted and 7 are dropped. Every other line is kept and ends
        // with '\n'.
        String[] templateLines = StringUtils.split(template, '\n');
        int i = 0, j = 0;
        // Capacity is only a size hint, so underestimating it is harmless.
        StringBuffer buf = new StringBuffer(template.length() + result.size() * 10);
        for (i = 0; i < templateLines.length; i++)
        {
            String templateLine = templateLines[i];
            if (templateLine.indexOf("{SS_") < 0)
            {
                buf.append(templateLine).append('\n');
                continue;
            }
            else
            {
                if (j < result.size())
                {
                    String suggestion = (String) result.get(j++);
                    // {SS_EPHRASE} gets the URL-encoded suggestion and {SS_PHRASE} the
                    // HTML-escaped one. Both placeholders on one line receive the same suggestion.
                    String subbed = StringUtils.replace(templateLine, "{SS_EPHRASE}", UrlEncoder.encode(suggestion));
                    subbed = StringUtils.replace(subbed, "{SS_PHRASE}", HtmlEscaper.escape(suggestion));
                    buf.append(subbed).append('\n');
                }
            }
        }
        template = buf.toString();

        if (Logger.isDebugEnabled())
        {
            String logged = new String(template);
            // Line breaks are stripped so the whole template logs as one line.
            logged = StringUtils.replace(logged, "\r", "");
            logged = StringUtils.replace(logged, "\n", "");
            suggestionLog.debug("suggestion xyml: " + logged);
        }

        // The div id chosen here must exist in the template. A blank phrase selects the begin div;
        // a non-blank phrase with no results selects "0_" plus the name, e.g.
        // "0_searchSuggestions_abc".
        if (isBlank(phrase))
        {
            name = SUGGESTIONS_BEGIN_KEY;
        }
        else
        {
            if (result.size() == 0)
            {
                name = "0_" + name;
            }
        }
        XymlInstructions suggestions = new XymlInstructions(this.booklet.getBookletContext(), this.booklet,
                this.booklet.getState().getProperties());
        try
        {
            suggestions.parse(template, baseUrl);
            // Taken after parse and before process, so the list is updated even if process then
            // throws.
            this.suggestions = suggestions.getSuggestionList();
            suggestions.process();
            suggestions.setCurrentDiv(name);
        }
        catch (Exception e)
        {
            suggestionLog.error("Unable to create InstructionSet");
            return null;
        }
        CachedXyml.getInstance().store(cacheKey(phrase), suggestions.getSourceUrl(), template,
                suggestions.getLoadTime(), name, suggestions.getCacheData());
        return suggestions;
    }

    private String cacheKey(String phrase)
    {
        return baseUrl + "/" + phrase;
    }

    private static String prefixedPhrase(String phrase)
    {
        return SUGGESTIONS_PREFIX + phrase;
    }

    private boolean isBlank(String phrase)
    {
        // Whitespace-only text counts as blank.
        return phrase == null || phrase.trim().length() == 0;
    }

    /**
     * Return the currently loaded suggestion list, possibly empty or null.
     * If non-null, this will be parallel to the items in the user interface.
     * @return the currently loaded suggestion list, possibly empty or null.
     * @see #decodeSuggestionPhrase(String)
     */
    public List getSuggestions()
    {
        return suggestions;
    }

    /**
     * Returns the suggestion phrase contained in the div id of the given url, or null if none.
     * @param url url referring to a div
     * @return decoded SS phrase, possible null
     */
    public static String decodeSuggestionPhrase(String url)
    {
        String divId = XymlLocation.extractDivId(url);
        String prefixed = prefixedPhrase("");
        if (divId.startsWith(prefixed))
        {
            try
            {
                // "searchSuggestions_a%20b" decodes to "a b". A malformed escape returns null
                // instead of throwing.
                return URLDecoder.decode(divId.substring(prefixed.length()), "UTF-8");
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }
}
