package com.amazon.ebook.booklet.reader.sdk.position;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.reader.commons.position.IPositionManager;
import com.amazon.kindle.reader.commons.position.ProgressType;

/**
 * Extends IPositionManager with Kindle-specific viewport and position text; callers pick a display
 * through getPositionType and isDisplayEnabled.
 */
public interface PositionManager
        extends IPositionManager {
    String getViewportLabel(Viewport viewport);

    String getViewportTitle(Viewport viewport);

    String getViewportLocation(Viewport viewport);

    String getViewportPage(Viewport viewport);

    boolean isLocationBased();

    String getPositionText(Position position, int page_number);

    TypedDisplayablePosition toDisplayablePosition(Position position);

    String formatPosition(Position position, PositionType positionType);

    boolean isDisplayEnabled();

    PositionType getPositionType();

    /**
     * Ignores inProgressType and casts viewport to Viewport, so any other IViewPort implementation
     * throws ClassCastException here.
     */
    default String getProgressLabel(ProgressType inProgressType,
                             IViewPort viewport) {
        return getViewportLabel((Viewport) viewport);
    }
}
