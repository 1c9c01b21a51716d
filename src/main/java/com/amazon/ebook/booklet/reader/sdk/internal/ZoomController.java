package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;

/**
 * Navigator that also controls zoom. Subclasses supply all behavior.
 */
public abstract class ZoomController extends BookNavigator
{
    public static final int ZOOM_NONE     = 0;

    public static final int ZOOM_IN       = 1;

    public static final int ZOOM_OUT      = 2;

    public static final int ZOOM_FIT_PAGE = 3;

    public abstract void setViewport(ZoomViewport viewport);

    public abstract void setZoomMode(ZoomEnum mode);

    /**
     * @return Whether the zoom in ability is enabled
     */
    public abstract boolean canZoomIn();

    /**
     * @return Whether the zoom out ability is enabled
     */
    public abstract boolean canZoomOut();

    /**
     * @return Whether the page can be zoom to fit the page width.
     */
    public abstract boolean canFitWidth();

    /**
     * @return Whether the page can be zoom to fit the page height.
     */
    public abstract boolean canFitHeight();

    /**
     * @return Whether the page zoom to fit to the page.
     */
    public abstract boolean canFitPage();

    public abstract boolean isZoomEnabled();

    public abstract boolean isZoomLevelSupported(int zoomLevel);

    public abstract void setZoomLevel(int level);

    /**
     * @return if auto zoom feature is on or not.
     */
    public abstract boolean isAutoZoom();

    /**
     * @return Current zoom level
     */
    public abstract int getZoomLevel();

    public abstract void applyZoom(int level);

    /**
     * Has a private constructor and one shared instance, so no other instances can be made. It
     * carries no values.
     */
    public static class ZoomEnum
    {
        public static ZoomEnum instance = new ZoomEnum();

        private ZoomEnum()
        {
        }
    }

}
