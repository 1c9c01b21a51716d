package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObjectFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

/**
 * The base widget factory that provides the basic functionality for the creation
 * of a widget.
 *
 */
public abstract class BasicWidgetFactory
    implements PoolableObjectFactory {

    /**
     * The id of the widget.
     */
    protected int id;

    /**
     * The row where the widget is found.
     */
    protected int row;

    /**
     * The column where the widget is found.
     */
    protected int column;

    /**
     * The reader SDK object.
     */
    protected ReaderSDK readerSDK;
    /**
     * The periodicals UI object.
     */
    protected PeriodicalsUI periodicalsUI;
    /**
     * Size of this widget.
     */
    protected Dimension widgetSize;
    /**
     * The media tracker.
     */
    protected MediaTracker mediaTracker;

    /**
     * The prelayouter object.
     */
    protected Prelayouter prelayouter;

    /**
     * The offset of the widget in the X axis.
     */
    protected int offsetX;

    /**
     * The offset of the widget in the Y axis.
     */
    protected int offsetY;

    /**
     * Creates an object with the reader sdk, periodicals UI, widget size,
     * media tracker, row and column locations.
     * @param sdk The reader SDK object.
     * @param periodicals the Periodicals UI object.
     * @param wSize The size for the widget.
     * @param tracker The media tracker object.
     * @param thePrelayouter The prelayouter object.
     * @param col The column where the widget is present.
     * @param someRow The row where the widget is present.
     */
    public BasicWidgetFactory(final ReaderSDK sdk,
            final PeriodicalsUI periodicals, final Dimension wSize,
            final MediaTracker tracker, final Prelayouter thePrelayouter,
            final int col, final int someRow) {
        // Arguments come column first, then row. The id starts at 0. The offsets stay 0 unless the
        // longer constructor is used.
        this.readerSDK = sdk;
        this.periodicalsUI = periodicals;
        this.widgetSize = wSize;
        this.mediaTracker = tracker;
        this.prelayouter = thePrelayouter;
        this.column = col;
        this.row = someRow;
        this.id = 0;
    }

    /**
     * Creates an object with the reader sdk, periodicals UI, widget size,
     * media tracker, row and column locations, and some specific coordinates.
     * @param sdk The reader SDK object.
     * @param periodicals the Periodicals UI object.
     * @param wSize The size for the widget.
     * @param tracker The media tracker object.
     * @param thePrelayouter The prelayouter object.
     * @param col The column where the widget is present.
     * @param someRow The row where the widget is present.
     * @param offsetX The offset in the X axis.
     * @param offsetY The offset in the Y axis.
     */
    public BasicWidgetFactory(final ReaderSDK sdk,
            final PeriodicalsUI periodicals, final Dimension wSize,
            final MediaTracker tracker, final Prelayouter thePrelayouter,
            final int col, final int someRow,
            final int offsetX, final int offsetY) {
        this(sdk, periodicals, wSize, tracker, thePrelayouter, col, someRow);

        // The offsets are set after the chained constructor, replacing the default of 0.
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** Builds the next widget of the pool. */
    public abstract PoolableObject createWidget();

    public PoolableObject createObject() {
        return createWidget();
    }
}
