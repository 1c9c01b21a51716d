/*
 * Registers a dictionary plugin with the reader SDK and gives out dictionaries that all share one
 * controller. setUp must run first: it stores the SDK, builds the controller and the goto-dialog
 * factory, and then registers the plugin as both plugin and menu inserter. tearDown removes those
 * two registrations in reverse order. The plugin adds no menu actions of its own.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.GotoDialogImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryPlugin;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

public class YJDictionaryPlugin extends DictionaryPlugin implements MenuInserter {
    private static final Log LOG = Log.getLogger("YJDictionaryPlugin");
    private static final String NAME = "YJ_DICTIONARY_PLUGIN";
    private ReaderSDK sdk;
    private YJDictionaryController engine;
    @SuppressWarnings({"PMD.UnusedPrivateField"})
    private GotoDialogImpl.GotoDialogActionFactory gotoDialogFactory;

    /**
     * Returns null for a null name. Otherwise each call builds a new YJDictionary that shares the
     * controller created in setUp, so a call made before setUp passes a null controller.
     */
    public Dictionary getDictionary(String dicName) throws BookException {
        if (dicName == null) {
            return null;
        }
        return new YJDictionary(engine, dicName);
    }

    @Override
    protected void onContentSdk(ReaderContentSDK contentSdk) throws BookException {
    }

    @Override
    protected void onStop() {
    }

    protected void setUp(ReaderSDK readerSDK) throws BookException {
        this.sdk = readerSDK;
        engine = new YJDictionaryController(readerSDK);
        gotoDialogFactory = new GotoDialogImpl.GotoDialogActionFactory(sdk);

        // Registration comes last, so the controller already exists when the extension manager
        // first sees this plugin.
        sdk.getExtensionManager().addPlugin(this);
        sdk.getExtensionManager().addMenuInserter(this);
    }

    public String getName() {
        return NAME;
    }

    protected void tearDown() {
        sdk.getExtensionManager().removeMenuInserter(this);
        sdk.getExtensionManager().removePlugin(this);
    }

    /**
     * Returning null means this inserter adds no menu entries.
     */
    public ReaderAction[] getMenuActions(IReaderSessionContext context) {
        return null;
    }

    public AbstractReaderAction[] getAbstractMenuActions(IReaderSessionContext context) {
        // The cast through Object lets the same null result serve as the abstract action array.
        return (AbstractReaderAction[]) (Object) getMenuActions(context);
    }
}
