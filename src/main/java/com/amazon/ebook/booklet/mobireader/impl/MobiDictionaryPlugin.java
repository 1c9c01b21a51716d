/*
 * Connects the dictionary controller to the reader SDK's plugin lifecycle. registerListeners
 * stores the SDK, builds the controller that createDictionary hands to each MobiDictionary, and
 * adds the plugin to the menu registry as both a reader action inserter and a menu inserter;
 * unregisterListeners removes both. getReaderActions supplies one goto action for a matching book,
 * and getMenuActions returns the same array under the menu inserter's type.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryPlugin;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.mobipocket.common.library.reader.BookItem;

import java.util.ResourceBundle;

/**
 * The Dictionary plugin class, Fairly thin.
 */
public class MobiDictionaryPlugin extends DictionaryPlugin implements
    MenuInserter<ReaderAction>
{
    /**
     * Null until registerListeners runs. Each dictionary created after that gets this same
     * controller, and with it a single book view that holds one open dictionary book at a time.
     */
    private MobiDictionaryController controller;
    private static final Log LOG = Log.getLogger("MobiDictionaryPlugin");
    private static final String NAME = "DICTIONARY_PLUGIN";
    /**
     * Kept from registerListeners so that unregisterListeners and getReaderActions use the same
     * registry and current book.
     */
    private ReaderSDK sdk;
    /**
     * Built from the same SDK in registerListeners; getReaderActions asks it for a fresh action on
     * each matching call.
     */
    private GotoDialogImpl.GotoDialogActionFactory gotoActionFactory;

    /**
     * Throws BookInvalidException when the path is not a readable book.
     */
    public Dictionary createDictionary(String path) throws BookException
    {
        BookItem bookItem = controller.createBookItem(path);
        // Building the BookItem does not open the book; the controller opens it later, when a view
        // or a short definition is requested.
        return new MobiDictionary(controller, bookItem);
    }

    protected void onContentReady(ReaderContentSDK contentSdk) throws BookException
    {
    }

    protected void releaseResources()
    {
    }

    public String getName()
    {
        return NAME;
    }

    /**
     * The controller is created here, so createDictionary works only after registration.
     */
    protected void registerListeners(ReaderSDK sdk) throws BookException
    {
        this.sdk = sdk;
        controller = new MobiDictionaryController(sdk);
        gotoActionFactory = new GotoDialogImpl.GotoDialogActionFactory(sdk);
        // The plugin is registered under both inserter kinds, so unregisterListeners has to remove
        // both registrations.
        this.sdk.getMenuRegistry().addReaderActionInserter(this);
        this.sdk.getMenuRegistry().addMenuInserter(this);
    }

    protected void unregisterListeners()
    {
        // Needs registerListeners to have set sdk first.
        sdk.getMenuRegistry().removeReaderActionInserter(this);
        sdk.getMenuRegistry().removeMenuInserter(this);
    }

    /**
     * Offers the goto action only when the current book has content type 4 and the display mode is
     * 0; otherwise returns null.
     */
    public ReaderAction[] getReaderActions(IReaderSessionContext context)
    {
        Book book = sdk.getCurrentBook();
        if (book != null && book.getBookInfo().getContentType()
            == 4 && sdk.getDisplayMode()
            == 0)
        {
            ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.mobireader.impl.resources.MobiDictionaryResources");
            // Both strings come from the same resource bundle that the controller reads for its
            // font settings.
            String menuText = bundle.getString("goto.menu.text");
            String dialogTitle = bundle.getString("goto.dialog.title");
            return new ReaderAction[]
                { gotoActionFactory.createLegacyGotoAction(menuText, dialogTitle,
                    1) };
        }
        // This is null rather than an empty array, so getMenuActions also returns null; the cast
        // lets a null through.
        return null;
    }
    /**
     * AbstractMenuInserter compat
     */
    public AbstractReaderAction[] getMenuActions(IReaderSessionContext context) {
        // Casting through Object compiles, but a non-null ReaderAction[] that is not an
        // AbstractReaderAction[] throws ClassCastException at run time.
        return (AbstractReaderAction[]) (Object) getReaderActions(context);
    }
}
