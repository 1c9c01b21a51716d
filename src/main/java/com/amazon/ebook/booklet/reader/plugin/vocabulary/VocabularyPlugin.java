/*
 * Adds a vocabulary menu entry to the reader while the vocabulary builder is enabled, and trims
 * and syncs the vocabulary word list whenever a book closes. initialize registers this object as
 * both menu inserter and event handler and registers a reader-action service built on it; shutdown
 * unregisters the menu inserter and event handler. The menu comes from getActions, reached
 * directly or through getMenuActions. Each non-null result is also kept as the latest action for
 * getReaderAction. On close, onBookClosed casts the book and delegates to bookClosed, which acts
 * only when a VocabularyBuilderService is available.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.utils.VocabularyBuilderUtils;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * A plugin for Kindle Vocabulary Productivity.
 */
public class VocabularyPlugin extends ReaderPlugin implements
        CloseBookHandler<Book>, MenuInserter<ReaderAction> {

    private static final Log LOG = Log.getLogger("VocabularyPlugin");

    /** Menu Priority */
    public static final int MENU_PRIORITY = 6500;// Menu priority

    /**
     * The name of the plugin.
     */
    private static final String PLUGIN_NAME = "VocabularyPlugin";

    public static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.vocabulary.resources.VocabBuilderPluginResources";

    public static final String VOCAB_APP_PACKAGE = "com.torvolor.booklet.vocabbuilder";

    /** The reader SDK. */
    private ReaderSDK readerSdk;

    /** The last menu action made by getActions. */
    private ReaderAction readerAction;

    @Override
    public ReaderAction[] getActions(IReaderSessionContext context) {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // Returns null rather than an empty array when the builder is disabled, so callers of
        // getActions and getMenuActions must handle null. The bundle is loaded in either case.
        if (VocabularyBuilderUtils.isVocabularyBuilderEnabled()) {
            // add menu item bring up Vocabulary app.
            ReaderAction vocabMenuAction = new VocabularyMenuAction(bundle.getString("vocabulary.menu.item.title"));
            vocabMenuAction.putValue("key.app.switch.action", Boolean.TRUE);
            // Each enabled call creates a new action and overwrites readerAction. getReaderAction
            // therefore returns the action from the most recent enabled call, or null if there has
            // been none.
            readerAction = vocabMenuAction;
            return new ReaderAction[] {vocabMenuAction};
        } else {
            return null;
        }
    }

    protected void initialize(ReaderSDK readerSdk) throws BookException {
        this.readerSdk = readerSdk;
        Registry reg = readerSdk.getRegistry();
        reg.registerMenuInserter((MenuInserter<ReaderAction>) this);
        reg.registerEventHandler((EventHandler) this);
        // A failure to register the service is caught and only logged. initialize still completes
        // with the menu inserter and event handler registered.
        try {
            readerSdk.registerService(new VocabularyReaderActionServiceImpl(this));
        } catch (Exception e) {
            LOG.error("Failed to register the reader action service", e);
        }
    }

    protected void contentOpened(ReaderContentSDK readerContentSDK) throws BookException {
        // Nothing to do.
    }

    protected void contentClosed() {
        // Nothing to do.
    }

    protected void shutdown() {
        Registry reg = readerSdk.getRegistry();
        reg.unregisterMenuInserter((MenuInserter<ReaderAction>) this);
        reg.unregisterEventHandler((EventHandler) this);
    }

    public ReaderAction getReaderAction() {
        return readerAction;
    }

    public String getName() {
        return PLUGIN_NAME;
    }

    public AbstractReaderAction[] getMenuActions(IReaderSessionContext context) { 
        return getActions(context);
    }


    @Override
    public void onBookClosed(IBook book, boolean arg1) {
        bookClosed((Book)book,arg1);
        
    }

    @Override
    public void bookClosed(Book book, boolean arg1) {
        VocabularyBuilderService service = (VocabularyBuilderService) readerSdk.getService(VocabularyBuilderService.class);
        // check word count, clean up excess words.
        if (service != null) {
            Map<Category, Integer> counts = service.getWordCounts();
            // Adds the LEARNING and MASTERED counts. For example, 1500 learning plus 700 mastered
            // gives 2200, which is above 2100, so excess words are removed for the current
            // profile. At exactly 2100 no cleanup runs.
            int uuidCnt = counts.get(Category.LEARNING)+counts.get(Category.MASTERED);
            ProfileManager pMgr = ProfileManager.getInstance();
            if (uuidCnt > 2100) {
                LOG.info("Cleaning up excess Vocabulary Words");
                service.removeExcessWords(pMgr.getCurrentProfile());
            }
            // The sync runs on every close once a service exists, and it comes after the cleanup
            // so it follows any removal.
            service.syncWords(false, pMgr.getCurrentProfile());
        }
    }

}
