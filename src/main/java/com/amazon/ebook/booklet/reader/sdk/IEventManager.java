package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * The reader's event hub as plug-ins see it. A handler given to setEventHandler is registered for
 * every handler type it implements; removeEventHandler takes it out of all of them.
 */
public interface IEventManager {

    /**
     * Registers the handler under every handler type it implements. Most of the aliases below lead
     * here.
     */
    public void setEventHandler(EventHandler handler);

    /**
     * Takes the handler out of every list it was registered in.
     */
    public boolean removeEventHandler(EventHandler handler);

    public void addCloseBookHandler(CloseBookHandler handler);

    /**
     * Another name for addCloseBookHandler.
     */
    default void registerCloseBookHandler(CloseBookHandler handler) { addCloseBookHandler(handler); }

    public boolean removeCloseBookHandler(CloseBookHandler handler);

    public void addRenderingCompleteHandler(RenderingCompleteHandler handler);

    public boolean removeRenderingCompleteHandler(RenderingCompleteHandler handler);

    public void addReadingEventHandler(ReadingEventHandler handler);

    public boolean removeReadingEventHandler(ReadingEventHandler handler);

    public void addAnnotationEventHandler(AnnotationEventHandler handler);

    public boolean removeAnnotationEventHandler(AnnotationEventHandler handler);

    /**
     * These aliases add no behaviour of their own. An implementation that overrides
     * setEventHandler or removeEventHandler changes all of them at once.
     */
    default void addEventHandler(EventHandler handler) { setEventHandler(handler); }
    default void addHandler(EventHandler handler) { setEventHandler(handler); }
    /** A rendering-complete handler (not an event handler) goes to its own list. */
    default void addHandler(RenderingCompleteHandler handler) { addRenderingCompleteHandler(handler); }
    default void register(EventHandler handler) { setEventHandler(handler); }
    default void registerHandler(EventHandler handler) { setEventHandler(handler); }
    default void registerBookHandler(EventHandler handler) { setEventHandler(handler); }
    default boolean removeHandler(EventHandler handler) { return removeEventHandler(handler); }
    default boolean unregister(EventHandler handler) { return removeEventHandler(handler); }
    default boolean unregisterHandler(EventHandler handler) { return removeEventHandler(handler); }
    default void addListener(EventHandler handler) { setEventHandler(handler); }
    default boolean removeListener(EventHandler handler) { return removeEventHandler(handler); }
    /**
     * Panels go only to the annotation-event list, not through setEventHandler.
     */
    default void registerPanel(AnnotationEventHandler panel) { addAnnotationEventHandler(panel); }
    default boolean unregisterPanel(AnnotationEventHandler panel) { return removeAnnotationEventHandler(panel); }

    /** Called by a handler from inside an event callback: the handler is removed once the current post ends. */
    void setConditionForRemoveHandler(boolean value);

    /** Hands the metrics of a finished legacy download to the download-metrics handlers (EventManager has it). */
    void postLegacyDownloadsMetricsEvent(java.util.Map trackingData, com.amazon.kindle.restricted.net.transfer.Transfer transfer);

    /**
     * Another name for postLegacyDownloadsMetricsEvent with the same arguments.
     */
    default void a(java.util.Map trackingData, com.amazon.kindle.restricted.net.transfer.Transfer transfer) {
        postLegacyDownloadsMetricsEvent(trackingData, transfer);
    }

    /** A close-book handler that has done its one-time work asks to be removed (see setConditionForRemoveHandler). */
    default void setCloseHandled(boolean handled) { setConditionForRemoveHandler(handled); }

    /** Tells the handlers that the default dictionary of a language changed (EventManager has it). */
    void postDefaultDictionaryChangeEvent(String dictionaryType,
            com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary oldDictionary,
            com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary newDictionary);

    /**
     * Another name for postDefaultDictionaryChangeEvent with the same arguments.
     */
    default void fireDefaultDictionaryChanged(String dictionaryType,
            com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary oldDictionary,
            com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary newDictionary) {
        postDefaultDictionaryChangeEvent(dictionaryType, oldDictionary, newDictionary);
    }

    /** Tells the handlers that the dictionaries were (re)loaded (EventManager has it). */
    void postDictionariesUpdatedEvent();

    /**
     * Another name for postDictionariesUpdatedEvent.
     */
    default void fireDictionariesLoaded() { postDictionariesUpdatedEvent(); }

    /** Tells the book-complete handlers that the end of the book was reached. */
    void postBookCompleteEvent(com.amazon.kindle.reader.commons.events.ReaderNavigationEvent<com.amazon.ebook.booklet.reader.sdk.content.Book> event,
            com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler.BookCompleteEventSource source);

    /** Tells the handlers that the book is shown. */
    void postShownBookEvent(com.amazon.ebook.booklet.reader.sdk.content.Book book);

    /** Tells the handlers of a jump from a position (destination: 0 a page, 2 the end of the book). */
    void postGotoPositionEvent(com.amazon.ebook.booklet.reader.sdk.content.Position from, int destination);

    void postFixedFormatPageUpdateEvent(com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType updateType);

    /**
     * Another name for postFixedFormatPageUpdateEvent.
     */
    default void postFixedFormatPageUpdate(com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType updateType) {
        postFixedFormatPageUpdateEvent(updateType);
    }

    void postNavigationEvent(com.amazon.kindle.reader.commons.events.ReaderNavigationEvent<com.amazon.ebook.booklet.reader.sdk.content.Book> event);

    /** Tells the handlers where the navigator moved (its navigation state). */
    default void postNavigationState(com.amazon.kindle.reader.commons.events.ReaderNavigationEvent<com.amazon.ebook.booklet.reader.sdk.content.Book> state) {
        postNavigationEvent(state);
    }

    /** Tells the handlers to create a bookmark at the current page. */
    void postCreateBookmarkEvent();

    /**
     * Another name for postCreateBookmarkEvent.
     */
    default void invokeBookmark() { postCreateBookmarkEvent(); }
    /** Turns the dispatch of events on or off (a manager that cannot pause dispatch ignores it). */
    default void setEventHandlingEnabled(boolean enabled) { }
    /**
     * Another name for setEventHandlingEnabled, so it does nothing unless that method is
     * overridden.
     */
    default void setDispatchEnabled(boolean enabled) { setEventHandlingEnabled(enabled); }
}
