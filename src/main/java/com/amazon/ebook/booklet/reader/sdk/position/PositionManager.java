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
    /*
     * Managers of several generations write different names (the reading timer's UI writes getStatusText,
     * getAccessibleStatusText, getTypedDisplayablePosition, getPositionTextForType, isProgressHidden); each
     * asked name below leads to the written one. getPositionText and getPositionType are required.
     */
    default String getViewportLabel(Viewport viewport) { return getStatusText(viewport); }
    /**
     * The reader is now at the given position: a manager that shows progress refreshes it (the reading
     * timer's UI does); nothing to refresh by default.
     */
    default void updatePosition(Position position) { }
    /** The shown span runs from the first element to the last: the progress follows its start. */
    default void updatePosition(com.amazon.ebook.booklet.reader.sdk.ui.element.Element first,
            com.amazon.ebook.booklet.reader.sdk.ui.element.Element last) {
        updatePosition(first.getStartPosition());
    }

    default String getViewportTitle(Viewport viewport) { return getAccessibleStatusText(viewport); }

    /** The viewport's start as a location, and as a page. */
    default String getViewportLocation(Viewport viewport) {
        return viewport == null ? null : formatPosition(viewport.getStartPosition(), PositionType.LOCATION);
    }

    default String getPageNumberText(Viewport viewport) { return getViewportPage(viewport); }
    default String getViewportPage(Viewport viewport) {
        return viewport == null ? null : formatPosition(viewport.getStartPosition(), PositionType.PAGE);
    }

    default boolean isLocationBased() { return PositionType.LOCATION.equals(getPositionType()); }

    String getPositionText(Position position, int page_number);

    default TypedDisplayablePosition toDisplayablePosition(Position position) { return getTypedDisplayablePosition(position); }

    /** The location label of a position. */
    default String formatLocation(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition position) { return formatPosition(position, PositionType.LOCATION); }

    default String formatPosition(Position position, PositionType positionType) {
        return getPositionTextForType(position, positionType);
    }

    default boolean isDisplayEnabled() { return !isProgressHidden(); }

    PositionType getPositionType();

    default String getStatusText(Viewport viewport) { return getViewportPositionText(viewport); }

    default String getAccessibleStatusText(Viewport viewport) { return getViewportLabel(viewport); }

    /** The position text of a viewport; none by default. */
    default String getViewportPositionText(Viewport viewport) { return null; }

    /** Whether the shown position may be updated now; no by default. */
    default boolean canUpdate() { return false; }

    default TypedDisplayablePosition getTypedDisplayablePosition(Position position) {
        return new TypedDisplayablePosition(getPositionType(), position, this);
    }

    default String getPositionTextForType(Position position, PositionType positionType) { return getPositionText(position, 0); }

    default boolean isProgressHidden() { return false; }

    /**
     * Ignores inProgressType and casts viewport to Viewport, so any other IViewPort implementation
     * throws ClassCastException here.
     */
    default String getProgressLabel(ProgressType inProgressType,
                             IViewPort viewport) {
        return getViewportLabel((Viewport) viewport);
    }

    // The implementations (DefaultPositionManager, PDFProgressStatusProvider) and the progress bar /
    // bookmark list use these; each falls through to the members above.
    default String getPageLabel(Viewport viewport) { return getViewportPage(viewport); }
    default String getPositionLabel(Viewport viewport) { return getViewportLabel(viewport); }
    default String getPageProgressText(Viewport viewport) { return getPageLabel(viewport); }
    default String getLocationText(Viewport viewport) { return getViewportLocation(viewport); }
    default String getStatus(Viewport viewport) { return getStatusText(viewport); }
    /** Whether the book has a last page number to show beside the current one. */
    default boolean hasMaxPage() { return true; }
    default boolean isPercentageEnabled() { return !isProgressHidden(); }
    default boolean canDisplayPercentage() { return isPercentageEnabled(); }
    default String formatLabel(Position position, int format) { return getPositionText(position, format); }
    default String getPositionLabel(Position position, int format) { return formatLabel(position, format); }
    default String formatPosition(Position position, int format) { return formatLabel(position, format); }
    default TypedDisplayablePosition createTypedPosition(Position position) { return getTypedDisplayablePosition(position); }
    default TypedDisplayablePosition getDisplayablePosition(Position position) { return createTypedPosition(position); }
}
