/*
 * Builds a search results pane for the open book, creates one result model for each search
 * provider, runs a query on every provider and fills each model when that provider finishes, and
 * draws a highlight overlay over the reading page. The constructor registers the controller with
 * the event manager for iterator events. startSearch must run before executeSearch, because it
 * sets the context and the identifier-to-model map that executeSearch uses to find providers and
 * attach collectors. executeSearch records whether memory was full, and the next startSearch reads
 * that flag to show a memory-full message. showHighlight sets the highlight flag and view on the
 * Swing event thread; clearView or resetViewLater clear them, so a later showHighlight adds a new
 * overlay.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.SearchV2.ReaderSDKHelper;
import com.amazon.ebook.booklet.reader.SearchV2.SearchPaneView;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchListener;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResults;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchTask;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchViewConfig;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.iterator.weblab.SearchResultIteratorTreatmentProvider;
import com.amazon.ebook.booklet.reader.plugin.search.SearchPlugin;
import com.amazon.ebook.booklet.reader.plugin.search.SearchResultSelectionListener;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.IteratorEventHandler;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Acts as the controller between view events and the search plugin.
 * 
 */
public class SearchViewController implements IteratorEventHandler {
	
	private static final Log LOG = Log.getLogger("SearchViewController");
	private static final String RESULTS_BUNDLE = 
			"com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources";
	private static final String COMMON_BUNDLE = 
			"com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources";
	
	private final SearchPlugin searchPlugin;
	private final SearchResultIteratorTreatmentProvider treatmentProvider;
	
	private SearchViewContext context;
	private SearchView view;
	/**
	 * Maps each provider identifier to the model that receives its results. startSearch fills it
	 * and executeSearch reads it; a later startSearch replaces any entry that shares an
	 * identifier.
	 */
	private Map<SearchIdentifier, SearchIterativeModel<? extends SearchResult>> modelsByIdentifier = new HashMap<SearchIdentifier, SearchIterativeModel<? extends SearchResult>>(8);
	
	//set when memory is full; searching is then not allowed
	private boolean memoryFull = false;

	private String searchTerm;
	private boolean highlightShown;
	private IteratorView highlightView;
	
	/**
     * Collects search results and hands them to the model once the search completes.
     */
	private class ResultCollector<E extends SearchResult> implements SearchListener<E> {
		
		/**
		 * Results from every onResults batch pile up here, and the model sees none of them until
		 * onSearchComplete, so it gets the whole set in one setData call. 500 is only the starting
		 * capacity.
		 */
		List<E> results = new ArrayList<E>(500);
		private final SearchIterativeModel<E> model;
		
		private ResultCollector(SearchIterativeModel<E> model) {
			this.model = model; 
		}

		@Override
        public void onResults(SearchResults<E> searchResults) {
        	// A provider may deliver several batches; each one is appended in the order it
        	// arrives.
        	results.addAll(searchResults.getResults());
        }

		@Override
        public void onSearchComplete(SearchCompleteData searchCompleteData) {
	        //search is now complete, all the results have been collected
       		model.setData(results);
       		//notify only after the data is set on the model
       		this.model.dataReceived(searchCompleteData);
        }
    }
	
	public SearchViewController(EventManager eventManager, SearchPlugin searchPlugin, SearchResultIteratorTreatmentProvider treatmentProvider) {
		// Registers for iterator events so the event manager can call back into this controller.
		eventManager.addIteratorEventHandler(this);
		this.searchPlugin = searchPlugin;
		this.treatmentProvider = treatmentProvider;
	}
	
    private ReaderSDK getReaderSdk() {
		return Framework.getServiceOrThrowException(ReaderSDK.class);
	}
	
    /**
     * Sets up the search pane and its result models for the given search term.
     */
	public synchronized void startSearch(String searchTerm, SearchMemento memento, SearchResultSelectionListener searchResultSelectionListener) {
		// An empty term returns before the context, view or models change, so a pane already shown
		// stays as it was.
		if (StringUtil.isEmpty(searchTerm)) {
			LOG.warning("Search term is empty.");
			return;
		}
		final ReaderSDK readerSDK = getReaderSdk();
		
		// A fresh context is made on each call, and executeSearch later asks SearchManager for the
		// providers of this same context.
		context = new SearchPaneContext();
		boolean enabled = true;
		SearchDisplayConfig.FontRamp fontRamp = getFontRamp(readerSDK);
		SearchViewConfig config = new SearchViewConfig();
		config.setFontRamp(fontRamp);
		config.setSearchTerm(searchTerm);
		
		String cdeType = null;
		final Book book = readerSDK.getCurrentBook();
		// Without a book or metadata, enabled stays true. When cdeType is "EBSP", only the
		// combined notes-and-highlights entry is disabled; other providers stay enabled.
		if (book !=null && book.getMetadata() != null) {
			cdeType =  book.getMetadata().getCdeType(); 
			enabled = !"EBSP".equals(cdeType);
		}
		
		final ResourceBundle bundle = ResourceBundle.getBundle(COMMON_BUNDLE);
		final MessageFormat notesLabel;
		final MessageFormat emptyLabel;
		// Periodicals and books use different no-result label templates, and each template gets
		// the trimmed search term as its only argument.
		if (ReaderSDKHelper.isPeriodical()) {
        	notesLabel = (MessageFormat) bundle.getObject("empty.label.search.notes.noResult.periodicals");
        	emptyLabel = (MessageFormat) bundle.getObject("empty.label.search.periodicals.noResult");
        } else {
        	notesLabel = (MessageFormat) bundle.getObject("empty.label.search.notes.noResult.books");
        	emptyLabel = (MessageFormat) bundle.getObject("empty.label.search.books.noResult");
        }
		SearchPaneView paneView = new SearchPaneView(readerSDK, searchResultSelectionListener, readerSDK.getCurrentBook(), memento, config, searchPlugin, treatmentProvider);
		view = paneView;
		
        // The view is initialized before any model is added to it.
        view.initialize();
        
        List<SearchProvider> providers = SearchManager.getInstance().getProviders(context);
        NotesHighlightModel notesHighlightModel = new NotesHighlightModel();
        notesHighlightModel.setFontRamp(fontRamp);
        
        DefaultSearchIterativeModel notesModel = null;
        DefaultSearchIterativeModel hlModel = null;

        List labels = new ArrayList();
        List isProvider = new ArrayList();
        

        // Notes and highlights share one combined entry, which is added to the view once both
        // models exist, whichever provider comes first. Every other provider gets its own model
        // and entry. Example: providers NOTES, HIGHLIGHTS and one other give two entries: the
        // notes label after HIGHLIGHTS, then the default label after the third. A second NOTES or
        // HIGHLIGHTS provider falls to the general branch.
        for (SearchProvider provider : providers) {
	        if(SearchIdentifier.NOTES == provider.getIdentifier() && notesModel == null) {
	        	notesModel = new DefaultSearchIterativeModel();
	        	notesModel.setTitle(provider.getIdentifier().getTitle());
	        	modelsByIdentifier.put(provider.getIdentifier(), notesModel);
	    		notesHighlightModel.setNotesModel(notesModel);
	
	        	// The pair is added only when the second of the two arrives, so the combined
	        	// entry, its label and its enabled flag appear once.
	        	if(notesModel != null && hlModel != null) {
	        		view.addNotesHighlightModel(notesHighlightModel);
	        		isProvider.add(Boolean.valueOf(enabled)); 
	        		 labels.add(notesLabel.format(new Object[]{searchTerm.trim()}));
	        	}
	        } else if (SearchIdentifier.HIGHLIGHTS == provider.getIdentifier() && hlModel == null) {
	        	hlModel = new DefaultSearchIterativeModel();
	        	hlModel.setTitle(provider.getIdentifier().getTitle());
	        	modelsByIdentifier.put(provider.getIdentifier(), hlModel);
	        	notesHighlightModel.setHighlightsModel(hlModel);
	        	
	        	// Same check as in the notes branch, for when highlights come after notes.
	        	if(notesModel != null && hlModel != null) {
	        		view.addNotesHighlightModel(notesHighlightModel);
	        		isProvider.add(Boolean.valueOf(enabled)); 
	        		 labels.add(notesLabel.format(new Object[]{searchTerm.trim()}));
	        	}
	        } else {
	        	AbstractSearchIterativeModel model = new DefaultSearchIterativeModel();
	        	model.setTitle(provider.getIdentifier().getTitle());
	        	modelsByIdentifier.put(provider.getIdentifier(), model);        	
	        	view.addModel(model);
	        	//other providers are always enabled and use the default label
	        	isProvider.add(Boolean.valueOf(true)); 
        		 labels.add(emptyLabel.format(new Object[]{searchTerm.trim()}));
	        }

	        // labels and isProvider stay index-aligned, with one item for each entry added to the
	        // view, so both are set together.
	        config.setEmptyLabels(labels);
	        config.setEnabledStates(isProvider);
        }
		// A new search records the page in the history before the results replace it, so back returns
		// to it; a search restored from the history (with a memento) is already recorded after that page.
		if (memento == null) {
			readerSDK.getReaderUI().getCurrentContext().saveHistory();
		}
		ReaderSDKHelper.displayView(paneView);
		
		// The flag comes from the last executeSearch, so the message appears on the new pane.
		if(memoryFull) {
			view.showMemoryFullMessage();
		}
	}

	/**
	 * Picks SMALL, MEDIUM or LARGE by comparing the reader's font size index with two thresholds
	 * from the results bundle, each an inclusive upper bound. Example: with thresholds 2 and 4,
	 * index 2 gives SMALL, 3 or 4 give MEDIUM, and 5 gives LARGE.
	 */
	private SearchDisplayConfig.FontRamp getFontRamp(ReaderSDK readerSDK) {
		final SearchDisplayConfig.FontRamp fontRamp;
		int fontIndex = readerSDK.getReaderUI().getFontSizeIndex();
		
		final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESULTS_BUNDLE);
		int smallFontThreshold = ((Integer)resourceBundle.getObject("search.font.index.small")).intValue(); 
		if (fontIndex <= smallFontThreshold) {
			fontRamp = SearchDisplayConfig.FontRamp.SMALL;
		} else if (fontIndex <= ((Integer)resourceBundle.getObject("search.font.index.medium")).intValue()) {
			fontRamp = SearchDisplayConfig.FontRamp.MEDIUM;
		} else {
			fontRamp = SearchDisplayConfig.FontRamp.LARGE;
		}
		return fontRamp;
	}

    public synchronized void onSearchReset() {
		
	}
    
    /**
     * Runs the search query on every provider.
     */
    public synchronized void executeSearch(SearchQuery query) {
		// The term is stored before the empty check, so an empty query still overwrites the
		// previous searchTerm.
		searchTerm = query.getSearchTerm();
		if (StringUtil.isEmpty(searchTerm)) {
			LOG.warning("Search term is empty.");
			return;
		}
		// Refreshed on every query. When memory is full no provider runs, and the flag stays set
		// so the next startSearch shows the memory-full message.
		memoryFull = ReaderSDKHelper.isMemoryFull();
		if (memoryFull) {
			LOG.warning("Memory is full, cannot execute search.");
			return;
		}
		// Providers come from the context set by startSearch. Each one gets a new collector bound
		// to the model stored under its identifier, so results of earlier queries do not mix with
		// this one.
		List<SearchProvider> providers = SearchManager.getInstance().getProviders(context);
		for (SearchProvider provider : providers) {
			SearchTask taskProvider = provider.createTask(query, new ResultCollector<>(modelsByIdentifier.get(provider.getIdentifier())));
			if(Log.isDebugEnabled())LOG.debug("Triggering search for " + provider.getIdentifier().getTitle());
			// Results come back through the collector's callbacks, possibly after this method
			// returns.
			taskProvider.execute();
		}
	}
		
	public void refresh() {
		refreshIterator();
	}
	
	private void refreshIterator() {
		//redraw the current page
		getReaderSdk().getReaderUI().repaintPage();
	}
	
	/**
	 * Clears the highlight state and redraws the current page later on the event thread.
	 */
	public void resetViewLater() {
		// The flag is cleared at once so a following showHighlight is not skipped; only the
		// repaint waits for the event thread.
		highlightShown = false;
		highlightView = null;
		SwingUtilities.invokeLater(new Runnable() {
			
            @Override
            public void run() {
            	getReaderSdk().getReaderUI().repaintPage();
            }
		});
	}
	
	/**
	 * Resets the highlight state like resetViewLater, but without a repaint.
	 */
	public void clearView() {
		highlightShown = false;
		highlightView = null;
	}

	
	/**
	 * Shows the search highlight on top of the iterator view.
	 * 
	 */
	public synchronized void showHighlight(final int start, final int end, Position firstPosition) {
		// highlightShown is set only inside the queued runnable, after the overlay is added, and
		// is cleared by clearView or resetViewLater.
		if (highlightShown) {
			//already applied
			return;
		}
		//skip when accessibility is on
		if (!ReaderAccessibilityUtils.isAccessibilityEnabled()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The plugin builds the view from start and end. The controller keeps it until
					// clearView or resetViewLater drops it.
					highlightView = searchPlugin.createHighlightView(SearchViewController.this, start, end);
					JComponent highlightComponent = highlightView.getComponent();
					// Only the top edge gets a black line, its thickness scaled by pixVal.
					highlightComponent.setBorder(BorderFactory.createMatteBorder(KindleResourceBundle.pixVal(0.25f), 0, 0, 0, KindleColor.BLACK));
					getReaderSdk().getReaderUI().addOverlay(highlightComponent);
					highlightShown = true;
				}
			});
		}
	}
}
