package com.amazon.ebook.booklet.reader.sdk.history;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

import java.util.Map;

/**
 *
 * Defines the contract to support reader page history navigation that is goto next/prior page
 */
public abstract class ReaderPageHistoryHandler extends ReaderHistoryHandler
{
    /**
    * Protected constructor only subclasses can use.
    * @param readerSDK
    */
    protected ReaderPageHistoryHandler(ReaderSDK readerSDK)
    {
       // The ReaderSDK is passed unchanged to ReaderHistoryHandler, and this class keeps no state
       // of its own. Subclasses only add the two createMapData variants, whose maps must be
       // interchangeable when restoring a reader position.
       super(readerSDK);
    }

    /**
     * Returns map of session state based upon specific reader type
     *
     * @param uiContext the current UI context
     * @param position delivered by position notification handler
     *
     * @return Map data map containing data required to restore reader position that is compatible with
     * createMapData() map also defined.
     */
    public abstract Map createMapData(ReaderUIContext uiContext, Position position);

    /**
     * Returns map of session state based upon specific reader type
     *
     * @return Map data map containing data required to restore reader position that is compatible with
     * createMapData(uiContext, position) map also defined.
     */
    public abstract Map createMapData();
}
