package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview;

import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsHistoryHandler;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles the saving and restoring of view state for the contents
 * view of a newspaper.
 */
public class ContentsViewHistoryHandler extends PeriodicalsHistoryHandler {


    private static final Log LOG = Log.getLogger("ContentsViewHistoryHandler");

    public static final String ARTICLE_ENTRY_KEY = "articleEntryPosition";
    public static final String SECTION_ENTRY_KEY = "sectionEntryPosition";
    
    private TableOfContentsEntry currentSection;
    private TableOfContentsEntry currentArticle;
    
    /**
     * One handler is shared by every contents view. getInstance rebinds it to the latest SDK and
     * UI.
     */
    private static ContentsViewHistoryHandler instance;

    /**
     * Obtain an instance of the history handler, with the given parameters.
     * 
     * @param newSdk
     *            The hosting SDK.
     * @param newPeriodicalsUI
     *            The UI associated with the newspaper view.
     * 
     * @return The instance of this history handler.
     */
    public static ContentsViewHistoryHandler getInstance(ReaderSDK newSdk, PeriodicalsUI newPeriodicalsUI) {

        if (instance == null) {
            instance = new ContentsViewHistoryHandler();
        }

        // Registers only when the SDK changes, so repeat calls with the same SDK do not register
        // the handler twice.
        if (newSdk != null && !newSdk.equals(instance.readerSdk)) {
            instance.readerSdk = newSdk;
            newSdk.getHistoryHandlerRegistry().registerHandler(instance);
        }

        // The UI is always rebound, and it must not be null because setHistoryHandler is called on
        // it.
        instance.periodicalsUI = newPeriodicalsUI;
        newPeriodicalsUI.setHistoryHandler(instance);
        return instance;
    }

    private ContentsViewHistoryHandler() {
        super(null, null);
    }

    /**
     * Build a map of the given values of the view that need to be stored,
     * indexed using the defined keys.
     * 
     * @param sectionEntry
     *            The entry for the section being displayed.
     * @param articleEntry
     *            The entry for the article being displayed.
     * @return The map of values to save.
     */
    public Map buildState(TableOfContentsEntry sectionEntry, TableOfContentsEntry articleEntry) {

        HashMap states = new HashMap();
       
        // Both entries must be non-null. Their positions are stored as serialized strings under
        // fixed keys.
        states.put(SECTION_ENTRY_KEY,sectionEntry.getPosition().serialize());
        states.put(ARTICLE_ENTRY_KEY,articleEntry.getPosition().serialize());
    
        return states;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean applyHistory(Map state, Book book) {

        String sectionPositionString = (String) state.get(SECTION_ENTRY_KEY); 
        String articlePositionString = (String) state.get(ARTICLE_ENTRY_KEY); 
        
        Position sectionPosition = parsePosition(sectionPositionString, book);
        Position articlePosition = parsePosition(articlePositionString, book);
        
        // If either position is missing or cannot be parsed, nothing is restored.
        if(sectionPosition == null || articlePosition == null) {
            return false;
        }
        
        TableOfContents toc = book.getTableOfContents();
        currentSection = toc.getEntryForPosition(sectionPosition);
        currentArticle = toc.getEntryForPosition(articlePosition);

        // this is when the passed position is of article entry type
        if(currentSection != null && "article".equals(currentSection.getType())) {
            try {
                currentSection = toc.getParent(currentSection);
            } catch (TOCException e) {
                LOG.error("Invalid data while trying to load table of content entry from position", e);
            }
        }

        // Restoring succeeds only when both a section and an article were resolved.
        return (currentSection != null && "section".equals(currentSection.getType())
                && currentArticle != null && "article".equals(currentArticle.getType()));
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean clearEntry() {
        // Show the restored section and article in the contents UI.
        periodicalsUI.getContentUI().showContents(currentSection, currentArticle);

        // The pair saved by applyHistory is shown and then dropped, so each restore is used once.
        currentSection = null;
        currentArticle = null;
        
        return true;
    }
}
