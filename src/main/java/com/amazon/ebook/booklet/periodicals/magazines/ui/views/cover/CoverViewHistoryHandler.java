/*
 * Keeps one shared history handler for the cover view. getInstance creates it lazily and wires it
 * to the reader SDK and the periodicals UI, and clearing its entry returns to the cover view.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover;

import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsHistoryHandler;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.util.Map;

public class CoverViewHistoryHandler extends PeriodicalsHistoryHandler {

    private static CoverViewHistoryHandler instance = null;

    public static CoverViewHistoryHandler getInstance(ReaderSDK app, PeriodicalsUI ui){
        if(instance == null){
            instance = new CoverViewHistoryHandler();
        }

        // Registration with the history registry repeats only when a different SDK arrives, while
        // the UI registration and the periodicalsUI update happen on every call, so ui must not be
        // null.
        if(app != null && !app.equals(instance.readerSdk)){
            instance.readerSdk = app;

            app.getHistoryRegistry().register(instance);
        }

        instance.periodicalsUI = ui;

        ui.registerHistoryHandler(instance);
        return instance;
    }

    private CoverViewHistoryHandler(){
        super(null, null);
    }

    @Override
    protected boolean applyHistory(Map data, Book book) {
        return true;
    }

    @Override
    protected boolean clearEntry() {
        periodicalsUI.showCoverView();
        return true;
    }
}
