package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

/**
 * Unlike GotoPositionHandler, this is not an EventHandler. Its type constants use the same values,
 * 0, 1 and 2.
 */
public interface GotoPositionCompleteHandler {
    public static final int OTHER = 0;
    public static final int PAGE = 1;
    public static final int END = 2;
    
    /**
     * Called when the go to has been completed
     *
     * @param info information about the view that the position has been displayed on
     * @param position The position displayed
     * @param positionType one of OTHER, PAGE or END
     */
    // Posted by the event manager; handlers write this name or onGoToPosition.
    default void onGotoPositionComplete(ScreenInfo info, Position position, int positionType) {
        onGoToPosition(info, position, positionType);
    }

    default void onGoToPosition(ScreenInfo info, Position position, int positionType) { }
}
