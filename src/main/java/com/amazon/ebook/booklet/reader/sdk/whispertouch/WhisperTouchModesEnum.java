package com.amazon.ebook.booklet.reader.sdk.whispertouch;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Four fixed modes, each named by the string given to AbstractEnum. The protected constructor lets
 * subclasses add instances.
 */
public class WhisperTouchModesEnum extends AbstractEnum {

    public static final WhisperTouchModesEnum MODE_NEXT_AND_PREV = new WhisperTouchModesEnum("NextAndPrev");
    public static final WhisperTouchModesEnum MODE_NEXT = new WhisperTouchModesEnum("Next");
    public static final WhisperTouchModesEnum MODE_PREV = new WhisperTouchModesEnum("Prev");
    public static final WhisperTouchModesEnum MODE_NONE = new WhisperTouchModesEnum("None");

    /** Modes of a dialog and of a splash screen over the book: no page turns. */
    public static final WhisperTouchModesEnum DIALOG = MODE_NONE;
    public static final WhisperTouchModesEnum SPLASH_SCREEN = MODE_NONE;
    /** A book cover shows: only the next page follows. */
    public static final WhisperTouchModesEnum COVER = MODE_NEXT;
    public static final WhisperTouchModesEnum COVER_VIEW = MODE_NEXT;
    /** An image fills the screen: no page turns. */
    public static final WhisperTouchModesEnum IMAGE_VIEW = MODE_NONE;
    /** Mode of the reading view: both page turns. */
    public static final WhisperTouchModesEnum PAGE_TURN = MODE_NEXT_AND_PREV;
    public static final WhisperTouchModesEnum PAGING = MODE_NEXT_AND_PREV;
    public static final WhisperTouchModesEnum NEXT_ONLY = MODE_NEXT;
    public static final WhisperTouchModesEnum PREVIOUS_ONLY = MODE_PREV;
    public static final WhisperTouchModesEnum DISABLED = MODE_NONE;
    /** Modes of a carousel of cards by where the shown card is: alone, first, last, in between. */
    public static final WhisperTouchModesEnum SINGLE = MODE_NONE;
    public static final WhisperTouchModesEnum FIRST = MODE_NEXT;
    public static final WhisperTouchModesEnum LAST = MODE_PREV;
    public static final WhisperTouchModesEnum MIDDLE = MODE_NEXT_AND_PREV;
    /** The mode a frame returns to when a dialog that changed it closes: the reading view's. */
    public static final WhisperTouchModesEnum DEFAULT = PAGE_TURN;
    /** The view takes the device's page keys itself, both ways. */
    public static final WhisperTouchModesEnum DEVICE_MODE = MODE_NEXT_AND_PREV;

    protected WhisperTouchModesEnum(final String enumValue) {
        super(enumValue);
    }
}
