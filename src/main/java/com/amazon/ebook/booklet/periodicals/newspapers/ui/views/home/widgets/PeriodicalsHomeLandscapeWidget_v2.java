package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.MediaTracker;
import java.util.ResourceBundle;

/**
 * The Periodical Home widget used in landscape orientation.
 */
public class PeriodicalsHomeLandscapeWidget_v2 extends PeriodicalsHomeWidget_v2 {

    private static final Log LOG = Log.getLogger(PeriodicalsHomeLandscapeWidget_v2.class.getSimpleName());

    // name of the resource bundle used by this class
    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.resources.PeriodicalsHomeWidgetResources";

    // the resource bundle used by this class
    private static ResourceBundle bundle;
    
    public PeriodicalsHomeLandscapeWidget_v2(int zOrder, Dimension widgetSize, int marginLeft, int marginRight, int screenGap, int widgetGap, ReaderSDK readerSDK, PeriodicalsUI pui,
            MediaTracker mediaTracker, Prelayouter prelayouter) {
        
        super(zOrder, widgetSize, marginLeft, marginRight, screenGap, widgetGap, readerSDK, pui, mediaTracker, prelayouter);
    }

    /**
     * recompute the sizes of the various components on the widget.
     */
    @Override
    protected void applySize() {
        
        // The base sizes are computed first and then the image size is overwritten.
        super.applySize();
        
        // get the resources used to compute the sizes
        bundle = ResourceBundle.getBundle(bundleName);

        // use the landscape ratios for the image area
        long imageWidth = Math.round((Double) bundle.getObject("landscape.image.to.widget.width.ratio") * widgetSize.width);
        // Unlike the portrait widget, no horizontal inset is subtracted, and the height uses the
        // landscape ratio; with the defaults both ratios are 0.9285.
        long imageHeight = Math.round(((Double) bundle.getObject("landscape.image.to.widget.height.ratio") * widgetSize.height));
        // Rounding can give a dimension one pixel larger than ratio times size would truncate to.
        cachedSize = new Dimension(new Long(imageWidth).intValue(), new Long(imageHeight).intValue());
    }
}
