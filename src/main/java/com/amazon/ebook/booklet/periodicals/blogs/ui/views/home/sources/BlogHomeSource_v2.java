/*
 * Decides which widget shows each table-of-contents entry on the blog home view, and how large it
 * is. getWidgetSpec sorts an entry into a kind from its position (the start, one of the first-page
 * entries, or later) and from the orientation. createWidget and poolFor both switch on that kind,
 * so they must agree. Spans and the first-widget size come from the BlogHomeResources bundle in
 * the constructor, and the pools are rebuilt whenever the view size changes.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.sources;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets.BlogHomeImageWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets.BlogHomeSpecialLandscapeWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets.BlogHomeSpecialWidget_v2;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets.BlogHomeWidgetFactory;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.WidgetPool;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.common.ui.WidgetSpec;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.sources.ArticlePaneSource;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Dimension;
import java.util.ResourceBundle;

public class BlogHomeSource_v2 extends ArticlePaneSource {

	private static final Log LOG = Log.getLog("ArticlePaneSource");

	private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources.BlogHomeResources";
	
	private final static int MAX_WIDGET_POOL_SIZE = 32;
	private final static int IMAGE_WIDGET_POOL_SIZE = 4;
	
	private final static int WIDGET_ID = 20001;
	
	private int firstLandscapeWidgetRowSpan;
	private int firstLandscapeWidgetColumnSpan;
	
	private int landscapePageRowSpan;
	private int landscapePageColumnSpan;
	
	private int firstPortraitPageWidgetRowSpan;
	private int firstPortraitPageWidgetColumnSpan;
	
	private int firstWidgetSize;
	
	private static final int SINGLE_ROW_SPAN = 1;
	private static final int SINGLE_COLUMN_SPAN = 1;

	/** Offsets handed to the widget factories. */
	private int offsetX, offsetY;

	/**
	 * All seven keys must be present with these types. A missing key makes getObject throw
	 * MissingResourceException, and a value of another type fails the Double or Integer cast.
	 */
	public BlogHomeSource_v2(ReaderSDK readerSDK, PeriodicalsUI periodicalsUI, BookNavigator bookNavigator, TableOfContents toc, int width, int height,
							  int _offsetX, int _offsetY, Prelayouter prelayouter) {
		
		super(readerSDK, periodicalsUI, bookNavigator, toc, width, height, prelayouter);
        
        this.offsetX = _offsetX;
        this.offsetY = _offsetY;
                
		ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
		double firstWidgetSizeRatio = ((Double) resourceBundle.getObject("first.widget.size.ratio")).doubleValue();
		
		// Truncates toward zero: a width of 600 with a ratio of 0.45 gives 270.
		firstWidgetSize = new Double(width * firstWidgetSizeRatio).intValue();
		
		firstLandscapeWidgetRowSpan = ((Integer) resourceBundle.getObject("span.row.landscape.first.page.first.widget")).intValue();
		firstLandscapeWidgetColumnSpan = ((Integer) resourceBundle.getObject("span.column.landscape.first.page.first.widget")).intValue();
		
		firstPortraitPageWidgetRowSpan = ((Integer) resourceBundle.getObject("span.row.portrait.first.page.widget.all")).intValue();
		firstPortraitPageWidgetColumnSpan = ((Integer) resourceBundle.getObject("span.column.portrait.first.page.widget.all")).intValue();
		
		landscapePageRowSpan = ((Integer) resourceBundle.getObject("span.row.landscape.page.all")).intValue();
		landscapePageColumnSpan = ((Integer) resourceBundle.getObject("span.column.landscape.page.all")).intValue();
	}

	/**
	 * Kinds 1 and 4 get a new widget on every call, while kinds 2, 3 and 6 come from the pools.
	 * getWidgetSpec here yields only those five kinds, so the default branch, which returns null,
	 * is reached only if a subclass changes getWidgetSpec.
	 */
	@Override
	protected BasicWidget createWidget(TableOfContentsEntry entry) {
	    new Profiler("Create Widget");

		BasicWidget widget = null;
		final WidgetSpec widgetSpec = getWidgetSpec(entry, pageSize);
		// kinds: 1 first article (portrait), 2 first-page article with image (portrait),
		// 3 regular (portrait), 4 first article (landscape), 6 regular (landscape)
		switch(widgetSpec.getKind()) {
		
		case 1: {
			widget = new BlogHomeSpecialWidget_v2(WIDGET_ID, widgetSpec.getSize(), firstWidgetSize, widgetColumns,sdk, ui, mediaTracker, prelayouter,true);
			break;
		}
		case 2: {
			// getWidgetSpec yields kind 2 only in portrait, which is the only orientation in which
			// initPool creates specialWidgetPool.
			widget = (BasicWidget) specialWidgetPool.getObject();
			break;
		}
		case 3:
		case 6: {
		    widget = (BasicWidget) widgetPool.getObject();
		    break;
		}
		case 4: {
			widget = new BlogHomeSpecialLandscapeWidget(WIDGET_ID, widgetSpec.getSize(), firstLandscapeWidgetRowSpan, firstLandscapeWidgetColumnSpan, sdk, ui, mediaTracker, prelayouter);
			
			break;
		}
		default:
			break;
		}
		
		return widget;
	}
	
	/**
	 * Mirrors createWidget's switch: kinds 2, 3 and 6 get the pool createWidget drew from, and the
	 * freshly built kinds 1 and 4 get null. Change both switches together.
	 */
	@Override
	protected WidgetPool poolFor(TableOfContentsEntry entry) {
	    final WidgetSpec widgetSpec = getWidgetSpec(entry, pageSize);

	    switch(widgetSpec.getKind()) {
	    
	    case 2: {
	      return specialWidgetPool;
	    }
	    case 3:
	    case 6:
	    {
	      return widgetPool;
	    }
	    case 1:
	    case 4:
	      return null;
	    default:
	      return null;
	    }
	  }
	
	/**
	 * Pools are rebuilt after the superclass update because each factory receives pageSize and the
	 * orientation's spans only when it is built.
	 */
	@Override
	public void setViewSize(Dimension d) {
		super.setViewSize(d);
		createWidgetPools();
	}

	@Override
	protected void createWidgetPools() {
		// orientation 1 is portrait
		if (ui.getOrientation() == 1) {
			specialWidgetPool = new WidgetPool(IMAGE_WIDGET_POOL_SIZE, new BlogHomeImageWidgetFactory(sdk, ui, pageSize, mediaTracker,prelayouter, firstPortraitPageWidgetRowSpan, firstPortraitPageWidgetColumnSpan, offsetX, offsetY));

			widgetPool = new WidgetPool(MAX_WIDGET_POOL_SIZE, new BlogHomeWidgetFactory(sdk, ui, pageSize, mediaTracker, prelayouter, SINGLE_ROW_SPAN, SINGLE_COLUMN_SPAN, offsetX, offsetY, 5));
		}
		else {
			widgetPool = new WidgetPool(MAX_WIDGET_POOL_SIZE, new BlogHomeWidgetFactory(sdk, ui, pageSize, mediaTracker, prelayouter, landscapePageRowSpan, landscapePageColumnSpan, 5));
		}
	}

	/**
	 * The start test runs first. In portrait with current entry A followed by B and C, an entry at
	 * the start is kind 1 even if it is A, B and C are kind 2, and a later D is kind 3. Landscape
	 * yields only kinds 4 and 6.
	 */
	@Override
	protected WidgetSpec getWidgetSpec(TableOfContentsEntry entry, Dimension size) {
		int kind = -1;
		Dimension widgetSize = null;
		if (isAtStart(entry, false)) {
			if (ui.getOrientation() == 1) {
				kind = 1;
				widgetSize = new Dimension(pageSize.width * this.widgetColumns, pageSize.height * firstWidgetSize);
			} else {
				kind = 4;
				widgetSize = new Dimension(pageSize.width, pageSize.height * this.widgetRows);
			}
		} else if (isFirstPageEntry(entry, pageSize) && ui.getOrientation() == 1) {
			kind = 2;
			widgetSize = new Dimension(pageSize.width * this.firstPortraitPageWidgetColumnSpan, pageSize.height * this.firstPortraitPageWidgetRowSpan);
		} else {
			if (ui.getOrientation() == 1) {
				kind = 3;
				widgetSize = pageSize;
			}
			else {
				kind = 6;
				// A 300x200 page with column span 2 and row span 1 gives 600x200.
				widgetSize = new Dimension(pageSize.width * this.landscapePageColumnSpan, pageSize.height * this.landscapePageRowSpan);
			}
		}
		return new WidgetSpec(kind, widgetSize);
	}

	// In portrait, the current entry and the two entries after it go on the first page.
	private boolean isFirstPageEntry(TableOfContentsEntry entry, Dimension pageSize) {
		// Walks two steps from currentEntry, each step asking for the next entry of the same type
		// as the one before it. A null currentEntry or a missing next entry ends the walk with
		// false, and landscape always gives false.
		if(ui.getOrientation() == 1) {
			if (currentEntry != null && currentEntry.equals(entry)) {
				return true;
			}
			TableOfContentsEntry tmpe = currentEntry == null ? null : toc.getNextEntry(currentEntry, currentEntry.getType(), false);
			if (tmpe != null && tmpe.equals(entry)) {
				return true;
			}
			TableOfContentsEntry tmpe2 = tmpe == null ? null : toc.getNextEntry(tmpe, tmpe.getType(), false);
			if (tmpe2 != null && tmpe2.equals(entry)) {
				return true;
			}
		}
		return false;
	}
}
