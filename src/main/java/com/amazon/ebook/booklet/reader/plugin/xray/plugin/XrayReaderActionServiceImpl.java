/*
 * Exposes the X-Ray feature's reader action as a service. The action is held by the menu inserter
 * passed in at construction and is fetched from it on each request. Once dependencies are
 * satisfied, the instance registers itself under the XrayReaderActionService interface.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.XrayReaderActionService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

/**
 * Implementation of XrayReaderActionService, retrieves the {@link com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction} representing the feature from
 * the XrayMenuInserter.
 */

public class XrayReaderActionServiceImpl extends AbstractSimpleService implements XrayReaderActionService {
    private static final Log LOG = Log.vd(XrayReaderActionServiceImpl.class.getSimpleName());

    private final XrayMenuInserter menuInserter;

    public XrayReaderActionServiceImpl(XrayMenuInserter menuInserter) {
        this.menuInserter = menuInserter;
    }

    public ReaderAction getAction() {
        // The debug check skips building the message, and the extra Zs() call, when debug logging
        // is off.
        if (Log.bhD()) {
            LOG.debug("READERACTION - getReaderAction() for Xray Feature ref = " + this.menuInserter.Zs());
        }
        // Nothing is cached here, so each call returns whatever Zs() gives at that moment.
        return this.menuInserter.Zs();
    }

    protected void dependenciesSatisfied() {
        this.registerAs(XrayReaderActionService.class);

        if (Log.bhD()) {
            LOG.debug("READERACTION - Xray Plugin is loaded and XrayReaderActionService is available to invoke Feature");
        }

    }
}
