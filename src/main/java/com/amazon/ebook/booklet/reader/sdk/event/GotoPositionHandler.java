package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.kindle.reader.commons.events.EventHandler;

public interface GotoPositionHandler extends EventHandler {
    /**
     * These values match GotoPositionCompleteHandler's constants, so changing one set alone makes
     * the two disagree.
     */
    public static final int OTHER = 0;
    public static final int PAGE = 1;
    public static final int END = 2;
    
    /**
     * Called when a go to has been issued.
     *
     * @param position The position to go to
     * @param positionType one of OTHER, PAGE or END
     */
    default void onGotoPosition(Position position, int positionType) { f(position, positionType); }

    /** Goes to the position, as handleGotoPosition. */
    default void f(Position position, int positionType) { handleGotoPosition(position, positionType); }

    default void handleGotoPosition(Position position, int positionType) { }

    /** The longest the handler samples go-tos for (0: none); 179 StartActionsBookEventHandler's member. */
    default long getMaxSamplingPeriod() { return 0; }
}
