package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Handler registered with event hub indicating that a reading event
 * occurred.
 */
public interface ReadingEventHandler extends EventHandler {
    /** The key into the event specifying the type of reading event. */
    public static final String READING_EVENT_TYPE_KEY =
        "ReadingEventType";

    /** The key into the event specifying the reason for the reading event. */
    public static final String READING_EVENT_REASON_KEY =
        "ReadingEventReason";

    /** The type of reading event that occurred. */
    public static final Integer TYPE_START = new Integer(1);
    /**
     * new Integer always creates a distinct object, so compare types and reasons with equals,
     * never with ==.
     */
    public static final Integer TYPE_STOP = new Integer(2);

    /** Reasons for a reading event. */
    public static final Integer REASON_USER = new Integer(0x01);
    /**
     * Each reason is a single bit, so the values never overlap, and a mask such as 0x04 | 0x40 =
     * 0x44 stays unambiguous.
     */
    public static final Integer REASON_TIMER = new Integer(0x02);
    public static final Integer REASON_PAGE_CHANGE = new Integer(0x04);
    public static final Integer REASON_SEARCH = new Integer(0x08);
    public static final Integer REASON_SELECTION = new Integer(0x10);
    public static final Integer REASON_ZOOM = new Integer(0x20);
    public static final Integer REASON_SCROLL = new Integer(0x40);
    public static final Integer REASON_ROTATE = new Integer(0x80);
    public static final Integer REASON_BOOKMARK = new Integer(0x100);
    /**
     * A further reason would take the next free bit, 0x10000.
     */
    public static final Integer REASON_NOTE = new Integer(0x200);
    /** Device state changes that start or stop reading: screen saver, USB mode, shutdown. */
    public static final Integer REASON_SCREENSAVER_ENTER = new Integer(0x400);
    public static final Integer REASON_SCREENSAVER_EXIT = new Integer(0x800);
    public static final Integer REASON_USB_ENTER = new Integer(0x1000);
    public static final Integer REASON_USB_EXIT = new Integer(0x2000);
    public static final Integer REASON_SHUTDOWN = new Integer(0x4000);
    public static final Integer REASON_POWER_ON = new Integer(0x8000);
    /** The reader left, or came back to, the book's page view (another view was shown over it). */
    public static final Integer REASON_LEFT_CONTEXT = new Integer(0x10000);
    public static final Integer REASON_ENTERED_CONTEXT = new Integer(0x20000);
    public static final Integer duU = TYPE_STOP;
    public static final Integer duV = TYPE_START;
    public static final Integer duW = REASON_SCREENSAVER_ENTER;
    public static final Integer duX = REASON_SCREENSAVER_EXIT;
    public static final Integer duY = REASON_USB_ENTER;
    public static final Integer duZ = REASON_USB_EXIT;
    public static final Integer dve = REASON_SHUTDOWN;
    public static final Integer dvf = REASON_POWER_ON;
    /** Reading stops and starts, and the reasons the reading timer tells apart (new bits from 0x10000). */
    public static final Integer READING_INTERRUPTED = TYPE_STOP, READING_RESUMED = TYPE_START,
        READING_STOPPED = TYPE_STOP, READING_STARTED = TYPE_START;
    public static final Integer REASON_SUSPEND = REASON_SCREENSAVER_ENTER, REASON_WAKE = REASON_SCREENSAVER_EXIT;
    public static final Integer REASON_DIALOG_SHOWN = new Integer(0x10000), REASON_DIALOG_DISMISSED = new Integer(0x20000),
        REASON_BACKGROUND = new Integer(0x40000), REASON_FOREGROUND = new Integer(0x80000),
        REASON_TIMER_DISABLED = new Integer(0x100000), REASON_TIMER_ENABLED = new Integer(0x200000),
        REASON_SETTINGS_CHANGED = new Integer(0x400000);
    /** Reader events: reading starts when the reader comes forward, resumes (wake) or refreshes its page. */
    public static final Integer READER_EVENT = TYPE_START, READER_EVENT_ACTIVATED = REASON_FOREGROUND,
        READER_EVENT_RESUMED = REASON_WAKE, READER_EVENT_REFRESHED = new Integer(0x4000000);
    /** Document events (a third event type) the page-number plug-in listens for; nothing posts them yet. */
    public static final Integer EVENT_TYPE_DOCUMENT = new Integer(3);
    public static final Integer DOCUMENT_OPENED = new Integer(0x800000), DOCUMENT_CHANGED = new Integer(0x1000000),
        DOCUMENT_RELOADED = new Integer(0x2000000);
    /** The document events. */
    public static final Integer BOOK_EVENT = EVENT_TYPE_DOCUMENT, TYPE_BOOK = EVENT_TYPE_DOCUMENT,
        BOOK_OPENED = DOCUMENT_OPENED, CODE_BOOK_OPENED = DOCUMENT_OPENED,
        BOOK_SWITCHED = DOCUMENT_CHANGED, CODE_BOOK_CHANGED = DOCUMENT_CHANGED,
        BOOK_RELOADED = DOCUMENT_RELOADED, CODE_BOOK_RELOADED = DOCUMENT_RELOADED,
        BOOK_RESUMED = READER_EVENT_RESUMED, BOOK_ROTATED = REASON_ROTATE;
    /** The same names in the plug-ins' build (clock). */
    public static final Integer due = TYPE_STOP, duf = TYPE_START, dug = REASON_SCREENSAVER_ENTER,
        duh = REASON_SCREENSAVER_EXIT, dui = REASON_USB_ENTER, duj = REASON_USB_EXIT, duo = REASON_SHUTDOWN,
        dup = REASON_POWER_ON;
    /** Text-to-speech starts or stops reading aloud. */
    public static final Integer REASON_TTS_START = new Integer(0x20000000), REASON_TTS_STOP = new Integer(0x40000000);
    /** The book is closed (the last free bit). */
    public static final Integer REASON_BOOK_CLOSED = new Integer(0x80000000);
    /** Event types, actions and states of the main-content publishers (same objects, so == holds). */
    public static final Integer EVENT_START = TYPE_START, EVENT_STOP = TYPE_STOP,
        EVENT_READING_START = TYPE_START, EVENT_READING_END = TYPE_STOP;
    public static final Integer ACTION_OPEN = DOCUMENT_OPENED, ACTION_RESUME = REASON_WAKE,
        ACTION_FOREGROUND = REASON_FOREGROUND, ACTION_CLOSE = REASON_BOOK_CLOSED, ACTION_PAUSE = REASON_SUSPEND,
        ACTION_BACKGROUND = REASON_BACKGROUND;
    public static final Integer STATE_ACTIVE = REASON_FOREGROUND, STATE_READING = DOCUMENT_OPENED,
        STATE_DOCUMENT_RESTORED = REASON_WAKE, STATE_IDLE = REASON_SUSPEND, STATE_LIBRARY = REASON_BACKGROUND,
        STATE_DOCUMENT_DELETED = REASON_BOOK_CLOSED;


    /**
     * Called when a reading event occurs of either start or stop type.
     *
     * @param type The type of reading event that occurred.
     * @param reason The reason for this reading event.
     */
    default void onReadingEvent(Integer type, Integer reason) { b(type, reason); }

    /** The reading-event callback (PublicNotesProvider forwards onReadingEvent to it). */
    default void b(Integer type, Integer reason) { }
}
