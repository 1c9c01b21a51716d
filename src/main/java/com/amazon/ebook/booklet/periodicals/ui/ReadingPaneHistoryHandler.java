/*
 * Keeps one shared handler that stores a reading position in a history map under a single key and,
 * when that history is applied, parses it back and moves the reader there. Clearing an entry tells
 * the UI to show no entry. Call getInstance first: it creates the instance, registers it with the
 * SDK's history manager only when the SDK changes, and rebinds the UI on every call.
 */
package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.HashMap;
import java.util.Map;

public class ReadingPaneHistoryHandler extends PeriodicalsHistoryHandler
{

    public static final String ARTICLE_ENTRY_POSITION_KEY = "articleEntryPosition";

    private static ReadingPaneHistoryHandler instance = null;

    public static ReadingPaneHistoryHandler getInstance(ReaderSDK sdk, PeriodicalsUI ui)
    {
        if (instance == null)
        {
            instance = new ReadingPaneHistoryHandler();
        }

        // Registering only for a new, non-null SDK avoids adding this handler to the same history
        // manager twice.
        if (sdk != null && !sdk.equals(instance.readerSdk))
        {
            instance.readerSdk = sdk;

            // When we cache the ReaderSDK instance, we'll register for
            // history events.
            sdk.getHistoryManager().addHistoryHandler(instance);
        }

        instance.periodicalsUI = ui;
        // The ui argument must not be null, because it is dereferenced here.
        ui.setHistoryHandler(instance);

        return instance;
    }

    private ReadingPaneHistoryHandler()
    {

        super(null, null);
    }

    public Map toHistoryMap(Position position)
    {
        HashMap map = new HashMap();
        // This stored string is the value that applyHistory later reads back through
        // parsePosition.
        map.put(ARTICLE_ENTRY_POSITION_KEY, position.convertToSerializablePosition().store());
        return map;
    }

    @Override
    protected boolean applyHistory(Map map, Book book)
    {
        String posString = (String)map.get(ARTICLE_ENTRY_POSITION_KEY);
        Position articleEntryPosition = parsePosition(posString, book);

        // A missing or unparsable value returns false and leaves the reader where it is.
        if (articleEntryPosition == null)
        {
            return false;
        }

        // Jump to the section or article.
        readerSdk.getNavigator().goToPosition(articleEntryPosition);
        return true;
    }

    @Override
    protected boolean clearEntry()
    {
        periodicalsUI.showEntry(null, false);
        return true;
    }
}
