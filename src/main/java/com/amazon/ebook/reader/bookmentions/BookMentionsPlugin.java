/*
 * Wires the Book Mentions feature into the reader when it loads and tears it down when it unloads.
 * A single data provider is created and shared by the decorator and the handler, so the handler's
 * loads are what let the decorator draw. The handler is registered with the service as a setting
 * listener and with the SDK, and the decorator is registered for page drawing. Unload reverses
 * these steps, releases the cover art manager and drops the references.
 */
package com.amazon.ebook.reader.bookmentions;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.reader.bookmentions.data.BookMentionsDataProvider;
import com.amazon.ebook.reader.bookmentions.util.BMCoverArtManager;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * This Plug-in adds the Book Mentions feature to the Plug-in framework.
 */
public class BookMentionsPlugin extends ReaderPlugin {

    private BookMentionsHandler handler;
    private BookMentionsDecorator decorator;
    private BookMentionsDataProvider dataProvider;
    private BookMentionsServiceImpl service;
    private final static String NAME = "BookMentionsPlugin";
    private static final Log LOG = Log.getLogger("BookMentionsPlugin");
    
    public BookMentionsPlugin() {
    }

    // initialize all the structures required for BookMention Plug-in.
    protected void initialize(ReaderSDK sdk)
    {
        // All four objects are created afresh on each reader load.
        dataProvider = new BookMentionsDataProvider();
        decorator = new BookMentionsDecorator(dataProvider);
        service = new BookMentionsServiceImpl();
        handler = new BookMentionsHandler(service, dataProvider);
    }

    @Override
    public void onReaderLoad(ReaderSDK sdk) throws BookException {
        initialize(sdk);
        service.addListener(handler);
        // A failed service registration is only logged, so the handler and decorator are still
        // registered.
        try {
            BookMentionsUtils.registerService(service, sdk);
        } catch (Exception e) {
            LOG.error("Failed to register BookMentionsService to the registry", e);
        }
        BookMentionsUtils.registerHandler(handler, sdk);
        BookMentionsUtils.registerDecorator(decorator, sdk);
    }

    @Override
    public void onContentLoad(ReaderContentSDK sdk) throws BookException {
        
    }

    @Override
    public void onReaderUnload() {
        // Depends on onReaderLoad having run, because the fields are set only there. The SDK is
        // looked up from the framework since none is passed in.
        service.removeListener(handler);
        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        // Each failed deregistration is only logged, so the remaining steps still run.
        if (!BookMentionsUtils.deregisterDecorator(decorator, sdk)) {
            LOG.error("Failed to deregister BookMentionsDecorator");
        }
        if (!BookMentionsUtils.deregisterHandler(handler, sdk)) {
            LOG.error("Failed to deregister BookMentionsHandler");
        }
        try {
            BookMentionsUtils.deregisterService(service, sdk);
        } catch (Exception e) {
            LOG.error("Failed to deregister BookMentionsService to the registry", e);
        }
        BMCoverArtManager.getInstance().release();
        handler = null;
        service = null;
        dataProvider = null;
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public void onContentUnload() {
    }

}
