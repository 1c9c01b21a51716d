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

    protected WhisperTouchModesEnum(final String enumValue) {
        super(enumValue);
    }
}
