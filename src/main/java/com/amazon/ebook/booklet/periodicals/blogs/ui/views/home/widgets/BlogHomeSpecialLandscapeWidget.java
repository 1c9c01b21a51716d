package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.MediaTracker;
import java.util.ResourceBundle;

public class BlogHomeSpecialLandscapeWidget extends BlogHomeSpecialWidget_v2 {

	/**
	 * Loggger for this class. 
	 */
	private static final Log LOG = Log
			.getLogger("BlogHomeSpecialLandscapeWidget");

	/**
	 * Path for the resources for the BlogHome specialWidget.
	 */
	private static final String resourcesPath =
		"com.amazon.ebook.booklet.periodicals.blogs.ui.views.home." +
		"resources.BlogHomeSpecialWidgetResources";

	/**
	 * Resource bundle associated with this class.
	 */
	private static ResourceBundle resources;
	
	/**
	 * Constructs a BlogHomeSpecialLandscapeWidget whose image and content
	 * are not displayed side by side.
	 * 
	 * @param maxEntryIndex max TOCEntry that this unit can display
	 * @param baseSize the Dimension used as a base unit to lay the widget
	 * @param columnSpan the span of the columns for font calculations
	 * @param rowSpan the span of the rows for font calculations
	 * @param sdk ReaderSDK for accessing Book data.
	 * @param ui Periodicals UI facade.
	 * @param tracker MediaTracker for displaying images.
	 * @param prelayouter Prelayouter for dealing with page pre layouts and calculations.
	 * 
	 * @see BlogHomeSpecialWidget_v2#BlogHomeSpecialWidget_v2(int, Dimension, int,
	 * int, ReaderSDK, PeriodicalsUI, MediaTracker, Prelayouter, boolean)
	 */
	public BlogHomeSpecialLandscapeWidget(int maxEntryIndex,
			Dimension baseSize, int columnSpan, int rowSpan, ReaderSDK sdk,
			PeriodicalsUI ui, MediaTracker tracker,
			Prelayouter prelayouter) {
		super(maxEntryIndex, baseSize, columnSpan, rowSpan, sdk, ui,
				tracker, prelayouter,false);
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see BlogHomeSpecialWidget_v2#applySize()
	 */
	protected void applySize() {
		super.applySize();
		// The bundle is loaded here because this override runs before the field is otherwise set;
		// initialize() further down reads this same static field.
		resources = ResourceBundle.getBundle(resourcesPath);	
		// A ratio of 0.5 on a base width of 300 gives 150; Math.round returns a long, which is
		// narrowed back to int for the Dimension.
		long w = Math
				.round(((Double) resources.getObject("landscape.image.to.widget.width.ratio"))
						.doubleValue()
						* widgetSize.width);
		long h = Math
		.round(((Double) resources.getObject("landscape.image.to.widget.height.ratio"))
				.doubleValue() * widgetSize.height);
		cachedSize = new Dimension(new Long(w).intValue(),
				new Long(h).intValue());
	}
	
    /**
     * {@inheritDoc}
     * 
     * @see BlogHomeSpecialWidget_v2#initialize()
     */	
    public void initialize() {
    		// super.initialize() sets the portrait margins first; the landscape values read from
    		// the bundle then replace them.
    		super.initialize();
    		// This relies on resources already being loaded by updateImageSize() or by the
    		// superclass, or it fails with a NullPointerException.
    		final Integer imgMarBot = (Integer) resources.getObject("landscape.article.image.margin.bottom");
    		imageMarginBottom = imgMarBot.intValue();
    		final Integer summMarTop = (Integer) resources.getObject("landscape.article.summary.margin.top");
    		summaryMarginTop = summMarTop.intValue();
    }
}
