package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.widgets.PeriodicalsHomeLandscapeWidget_v2;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.widgets.PeriodicalsHomeWidget_v2;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Dimension;
import java.awt.MediaTracker;

/**
 * Factory creating PeriodicalsHomeWidget_v2s, or their landscape variant,
 * depending on the orientation of the UI.
 * 
 * 
 */
public class MagazineHomeWidgetFactory extends BasicWidgetFactory {

    /**
     * One column and one row are passed both to the base factory and to every widget it creates.
     */
    private static final int columns = 1;

    private static final int rows = 1;

    /**
     * @param readerSDK
     * @param periodicalsUI
     * @param widgetSize
     * @param returnAfter
     * @param factor
     * @param tracker
     * @param prelayout
     */
    public MagazineHomeWidgetFactory(ReaderSDK readerSDK,
            PeriodicalsUI periodicalsUI, Dimension widgetSize, int returnAfter,
            int factor, MediaTracker tracker, Prelayouter prelayout) {
        super(readerSDK,
                periodicalsUI,
                widgetSize,
                tracker,
                prelayout,
                columns,
                rows,
                returnAfter,
                factor);
    }

    /**
     * @see com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObjectFactory#createObject()
     */
    @Override
    public PoolableObject createWidget() {
        // The id is incremented before use, so each widget from this factory gets a new id.
        id++;
        PoolableObject object;
        // account for orientation (1 is portrait)
        if (periodicalsUI.getOrientation() == 1) {
            // The widget constructors take offsetY before offsetX, the reverse of the order in
            // the base factory constructor call above.
            object = (new PeriodicalsHomeWidget_v2(id,
                    widgetSize,
                    columns,
                    rows,
                    offsetY,
                    offsetX,
                    readerSDK,
                    periodicalsUI,
                    mediaTracker, prelayouter));
        } else {
            // special home widget for landscape
            object = (new PeriodicalsHomeLandscapeWidget_v2(id,
                    widgetSize,
                    columns,
                    rows,
                    offsetY,
                    offsetX,
                    readerSDK,
                    periodicalsUI,
                    mediaTracker, prelayouter));
        }
        return object;

    }

}
