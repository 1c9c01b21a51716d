package com.amazon.ebook.booklet.reader.plugin.indexview;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.event.SearchItemSelectedEventHandler;
import com.amazon.ebook.booklet.reader.sdk.exception.DictionaryNotFoundException;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchProviderInserter;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.device.KeyboardLayout;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.UXFlavorUtils;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class IndexViewProvider extends ReaderPlugin
    implements SearchItemSelectedEventHandler, SearchProviderInserter,
        MenuInserter<ReaderAction>
{
    private static final Log LOG = Log.tm("IndexViewProvider");

    public static final int SEARCH_PRIORITY = 115;

    /**
     * Key for the query search term
     */
    private static final String TERM_KEY = "term";

    private static final String LANG_KEY = "lang";

    private static final String TAG = "IndexViewProvider";
    private static final int SPINNER_TIMEOUT_MS = 60000;

    /**
     * Flag for spinner mode for dictionary lookups.
     */
    private static final int SPINNER_MODE = 0;

    // ReaderSDK used by this plugin
    private ReaderSDK sdk;

    private ReaderUI readerUi;

    private IndexView indexView;

    // The menu action c() built last (the reader action service hands it out).
    private ReaderAction lastMenuAction;

    public ReaderAction getLastMenuAction() {
        return lastMenuAction;
    }

    public SearchProvider[] getProviders(Book book) {
        return aB(book);
    }

    public String getName() {
        return ("Index");
    }

	/**
	 * Allows initialization of a plugin when the ReaderSDK instance used becomes available
	 * 
	 * @param sdk  ReaderSDK instance used
	 */
	@Override
    protected void e(final ReaderSDK sdk) 
            throws BookException
    {
        // save reference to ReaderSDK
        this.sdk = sdk;
        
        // create IndexView ui object
        readerUi = sdk.getReaderUI();
        indexView = new IndexView(sdk, readerUi);

        // register observers
        final Registry registry = sdk.getRegistry();
        registry.a((EventHandler) this);
        registry.a((MenuInserter) this);
        registry.a((SearchProviderInserter) this);
        try {
            sdk.registerService(new IndexViewReaderActionServiceImpl(this));
        } catch (Exception e) {
            LOG.error("Failed to register the reader action service", e);
        }
    }

	/**
	 * Allows release of the ReaderSDK instance used by this plugin
	 */
	@Override
    protected void tG() 
    {        
        // clean up
        final Registry registry = sdk.getRegistry();
        registry.unregister((EventHandler) this);
        registry.unregister((MenuInserter) this);
        registry.unregister((SearchProviderInserter) this);
    }

	/**
	 * Allows initialization of a plugin when a book becomes available
	 * 
	 * @param contentSdk  Instance of ReaderContentSDK that allows plugin to access book resources
	 */
	@Override
    protected void a(final ReaderContentSDK contentSdk) 
            throws BookException
    {
    }

	/**
	 * Allows release of a book instance plugin is currently using
	 */
	@Override
    protected void tF() 
    {
    }

    /**
     * Looks up the requested term in a dictionary and opens the dictionary at the result,
     * or shows the index view when no result was found
     */
    public int h(final URI uri, final Map params) 
            throws BookException
    {
        // The value 8 is returned on every path that completes normally, including the one that
        // falls back to the index view.
        final int eventConsumed = 8;
        final String term = (String) params.get(TERM_KEY);

        // Retrieve dictionary to use for search. Start with language param
        // specified in the URI query.
        final String lang = (String) params.get(LANG_KEY);
        Dictionary dictionary = null;
        String fileName = uri.getPath();
        // A URI with no usable path means the caller named no dictionary file, so one is chosen by
        // language, then keyboard layout, then the framework default; if all three give null the
        // lookup fails with DictionaryNotFoundException.
        if ((fileName == null) || (fileName.trim().length() == 0)) {
            if (lang != null) {
                dictionary = findDictionary(lang);
            } else {
                dictionary = findKeyboardLayoutDictionary();
            }
            if (dictionary == null) {
                dictionary = FrameworkUtil.getCurrentDictionary(sdk);
                if (dictionary == null) {
                    throw (new DictionaryNotFoundException());
                }
            }
            fileName = dictionary.getFileName();
        }

        // Make sure the dictionary referenced by the file name is present.
        if (dictionary == null) {
            final DictionaryManager dictionaryManager = sdk.getDictionaryManager();
            final List allDictionaries = dictionaryManager.getDictionaries();
            for (int i = 0; i < allDictionaries.size(); i++) {
                final Dictionary currentDictionary = (Dictionary) allDictionaries.get(i);
                if (fileName.equals(currentDictionary.getFileName())) {
                    dictionary = currentDictionary;
                    break;
                }
            }
        }

        // Search dictionary for specified term
        DictionaryResult dictionaryResult = null;
        ChromeHeaderBar header = null;
        if (dictionary != null) {
            // The header is fetched only when there is a dictionary to search, so a non-null
            // header later means the spinner was requested and must be cleared.
            header = ((BookletContext) sdk.getRegistry())
                    .getService(ChromeHeaderBar.class);
            try
            {
                // A ChromeException here is logged and the lookup still runs; the spinner is only
                // cosmetic.
                FrameworkUtil.a(sdk, true, false);
                header.t(TAG, SPINNER_TIMEOUT_MS, SPINNER_MODE);
            }
            catch (final ChromeException e)
            {
                LOG
                        .logWarning(new LogMessage("StartSpinnerFailed", null),
                                null, null, e);
            }
            // take the first result of the lookup
            final List results = dictionary.lookup(term, dictionary.getLanguageCode());
            if ((results != null) && !results.isEmpty()) {
                dictionaryResult = (DictionaryResult) results.get(0);
            }
            UserActionLog.a(LOG, "DICTIONARY_SEARCHED_FROM_BOOK", dictionary);
        }

        // Remove the dictionary lookup spinner as soon as the dictionary lookup
        // has finished.
        final boolean resultsExist = dictionaryResult != null;
        // The spinner is cleared before the dictionary book is opened, whether or not the lookup
        // found anything.
        if (header != null) {
            try
            {
                header.yq(TAG);
            }
            catch (final ChromeException e)
            {
                LOG
                        .logWarning(new LogMessage("HeaderMessageFailed", null),
                                null, null, e);
            }
        }

        // load dictionary and show result
        if (LOG.baL()) {
            LOG.debug("Opening dictionary for searchTerm:");
        }
        boolean bookryePassedToBook = false;
        Book dictionaryBook = null;
        try {
            if ((sdk.getReaderUI() != null) && (sdk.getReaderUI().getCurrentContext() != null)) {
                sdk.getReaderUI().getCurrentContext().Aj();
            }
            // Fall back to the default dictionary if no result was found
            if (!resultsExist) {
                dictionary = findKeyboardLayoutDictionary();
                if (dictionary == null) {
                    dictionary = FrameworkUtil.getCurrentDictionary(sdk);
                    if (dictionary == null) {
                        throw (new DictionaryNotFoundException());
                    }
                }
                fileName = dictionary.getFileName();
            }
            // Ownership of the opened book passes to the reader only once sdk.b returns; until
            // then the finally block must close it, or an exception thrown in between would leak
            // it.
            dictionaryBook = sdk.getContentSDK().getBook(fileName, true);
            // With no result the reader gets a null position, so the dictionary opens at its
            // default location.
            sdk.b(dictionaryBook, "", resultsExist ? dictionary.a(dictionaryBook,
                    dictionaryResult.getStartPosition()) : null);
            bookryePassedToBook = true;
        } finally {
            // close book unless we successfully passed it to the reader
            // to be freed later
            if ((dictionaryBook != null) && !bookryePassedToBook) {
                try
                {
                    dictionaryBook.close();
                }
                catch (final Exception e)
                {
                    // Log exception but continue processing
                    LOG.warning("Failed to close book", e);
                }
            }
        }

        // No result: show the index view for the search term
		if (!resultsExist) {
            sdk.invokeLater(new Runnable()
            {
                public void run()
                {
                    final ReaderUI ui = sdk.getReaderUI();
                    if (null != ui) {
                        indexView.eU(term);
                        indexView.aeI();
                        ui.displayContext(indexView);
                        setHeaderSearchText(term);
                    }
                }
            });
        } 

        return eventConsumed;
    }
    
	/**
	 * Silently does nothing when there is no booklet or no header bar service. Chrome failures are
	 * only logged.
	 */
	public void setHeaderSearchText(String headerSearchText) 
    {
        AbstractBooklet booklet = (AbstractBooklet) sdk.getActiveBooklet();
        if (booklet != null) {
            BookletContext context = booklet.aPc();
            ChromeHeaderBar chromeHeaderBar =
                    context.getService(ChromeHeaderBar.class);
            if (chromeHeaderBar != null) {
                ChromeHeaderRequest headerRequest = booklet.getChromeHeaderRequest();
                try {
                    chromeHeaderBar.a(context, headerRequest.brh(),
                            headerSearchText, true);
                }
                catch (ChromeException ce) {
                    LOG.error("Cannot set chrome header search text.", ce);
                }
            }
        }
    }

    /**
     * Returns null when the dictionary manager is unavailable, so callers must treat null as "not
     * found".
     */
    private Dictionary findDictionary(final String dictionaryName) 
    {
        final DictionaryManager dictionaryManager =
                sdk.getDictionaryManager();
        if (null != dictionaryManager) {
            return dictionaryManager.getDefaultDictionary(dictionaryName);
        }
        return null;
    }

    /**
     * Returns null if the keyboard layout service is not loaded or gives no default dictionary
     * name; both cases let callers fall through to the framework default.
     */
    private Dictionary findKeyboardLayoutDictionary()
    {
        final KeyboardLayout keyboardLayoutService = 
            Framework.getService(KeyboardLayout.class);
        if ( null == keyboardLayoutService )
        {
            LOG.a( Log.tS, 
                   new String[]{"KeyboardLayout"}, "Keyboard service is not loaded" );
            return null;
        }
        
        final String defaultDictionary = keyboardLayoutService.bHl();
        if ( null != defaultDictionary )
        {
            // Find default dictionary
            return findDictionary(defaultDictionary);
        }
        return null;
    }

	/**
	 * Provides the menu items added to the reader UI
	 * 
	 * @param readerCtx  Current reader context
	 * 
	 * @return An array of reader actions to be added
	 */
	public ReaderAction[] c(IReaderSessionContext readerCtx) 
	{
		final ReaderAction[] action;
        final BookNavigator bookNavigator = sdk.getBookNavigator();
        // The menu item is offered only when the navigator reports true from tg() and the index
        // view is not already showing. This avoids an entry that would reopen the current view.
        if ((bookNavigator != null) && bookNavigator.hasIndex()
                && !(readerUi.getCurrentContext() instanceof IndexView)) {
            final ResourceBundle resources = ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.reader.plugin.indexview.resources.IndexViewResources");
            action = new ReaderAction[1];
            action[0] = indexView.jG(resources.getString("index.view.menu.text"));
            lastMenuAction = action[0];
        }
        else {
            action = new ReaderAction[0];
        }
        return action;
	}

	/**
	 * Provides search providers available for the specified book
	 * 
	 * @param book  Book to be used with the search
	 * 
	 * @return An array of search providers added
	 */
	public SearchProvider[] aB(Book book) 
	{
        SearchProvider[] providers = null;
        
		// For this UX flavor the method returns null rather than an empty array, as it also does
		// when the navigator check fails.
		if (UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.hWb)) {
			return null;
		}

		
        final BookNavigator bookNavigator = sdk.getBookNavigator();
        if ((bookNavigator != null) && bookNavigator.hasIndex()) {
            final ResourceBundle indexViewResource = ResourceBundle.getBundle
                    ("com.amazon.ebook.booklet.reader.plugin.indexview.resources.IndexViewResources");
            final SearchProvider provider = new SearchProvider(getName(),
                    indexViewResource.getString("index.view.search.label"),
                                               Boolean.TRUE,
                    indexViewResource.getString("index.view.search.domainLabel"),
                                               Boolean.FALSE,
                                               Boolean.TRUE); 

            providers = new SearchProvider[]{provider};
        }
        return providers;
    }

	/**
	 * Handles a search in the index search domain by showing the index view
	 * and searching it for the given text
	 */
    public void e(final String searchText, 
            final String searchDomainName, final boolean isSearch) 
    {
        // Only searches aimed at this provider's domain, whose name is getName(), are handled.
        // searchText must be non-null here, or length() throws.
        if ((searchDomainName != null) && searchDomainName.equals(getName())
                && (searchText.length() > 0)) {
        	// The view is reset and shown only when it is not already current, so a repeated
        	// search keeps the view in place.
        	if (!indexView.equals(readerUi.getCurrentContext()))
        	{
        		indexView.aeI();
        		readerUi.a(indexView, false);
        	}
            if (LOG.baL()) {
                LOG.debug("Searching term");
            }
            // The search runs on a later queued task, after the view switch above has been
            // requested. When isSearch is false, ael() is called instead of searching.
            sdk.invokeLater(new Runnable()
            {
                public void run()
                {
                	if (isSearch) indexView.jF(searchText);
                    else indexView.ael();
                }
            });
        }
    }

    public AbstractReaderAction[] b(final IReaderSessionContext readerCtx) {
        // The cast through Object lets the compiler accept the ReaderAction array. It only
        // succeeds at runtime if that array type is assignable to AbstractReaderAction[].
        return (AbstractReaderAction[]) (Object) c(readerCtx);
    }

}
