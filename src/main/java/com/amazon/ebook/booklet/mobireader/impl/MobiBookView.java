/*
 * Draws a book's pages into a caller's Graphics2D for the reader SDK, and passes font, column and
 * line spacing settings to the controller's view manager. The painting, cover, screen-info and
 * settings methods hold controller.lock while they work, so they run one at a time against each
 * other and against other holders of that lock. Bounds are applied in two stages: setBounds only
 * records pendingBounds, and paint(Graphics2D) copies them into bounds and resizes the page view
 * before drawing. A settings change with reset true calls refreshView, which lays the page out
 * again, invalidates the navigator's viewport and sets needsRepaint. Each paint submits a
 * MobiScreenUpdate to a DelayedScreenInfoManager, which supplies the screen info.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTFontFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPImage;
import com.amazon.ebook.booklet.reader.common.screeninfo.DelayedScreenInfoManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
 * Utilities are resumed while painting and paused again afterwards.  See MobiBookController.
 */

public class MobiBookView extends BookView {
	private static Log LOG = Log.getLog("MobiBookView");
	private static final LogMessage INVALID_FONT_INDEX_MESSAGE = new LogMessage("InvalidFontIndex",new String[] {"Bad Index"});
	private static final long REFRESH_DELAY = 450;

	private MobiBookController controller;
	private DelayedScreenInfoManager screenInfoManager;
	private PBPGraphics graphics;
	private AWTFontFactory fontFactory;
	/**
	 * bounds is the size the page view is laid out at and is returned live by getBounds.
	 * pendingBounds collects setBounds calls until the next paint, and both rectangles are changed
	 * in place rather than replaced.
	 */
	private Rectangle bounds = new Rectangle();
	private Rectangle pendingBounds = new Rectangle();
	private AWTImageFactory imageFactory;
	private ScreenInfo screenInfo;

	public MobiBookView(MobiBookController controller, PBPGraphics graphics, AWTFontFactory fontFactory, AWTImageFactory imageFactory) {
		this.controller = controller;
		this.graphics = graphics;
		this.fontFactory = fontFactory;
		this.imageFactory = imageFactory;

		// The view starts out dirty, so the first paint draws.
		this.needsRepaint = true;
		this.screenInfoManager = new DelayedScreenInfoManager(new MobiScreenInfoFactory(),controller);
	}

	@Override
	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * The new bounds are applied on the next paint.
	 */
	public void setBounds(Rectangle bounds) {
		// A null rectangle is ignored and the earlier pending bounds stay in place.
		if(bounds == null) {
  			return;
		}
      
		// The values are copied, so later changes to the caller's rectangle have no effect here.
		pendingBounds.setBounds(bounds);
   }

	public int getWidth() {
		return bounds.width;
	}

	public int getHeight() {
		return bounds.height;
	}

	private void invalidate() {
		this.needsRepaint = true;
	}


	private void invalidateLayout() {
		this.needsRepaint = true;
	}

	public long getRefreshDelay() {
		return REFRESH_DELAY;
	}

	/**
	 * Paints the page at the given position scaled to the height of the frame.
	 */
	public boolean paint(Graphics2D g2d, JFrame frame, Insets insets, Position position) {
		controller.lock.lock();
		try {
			// Component.getBounds returns a new rectangle, so shrinking it below leaves the frame
			// itself unchanged.
			Rectangle screenBounds = frame.getBounds();
			screenBounds.height -= (insets.top + insets.bottom);
			// The width loses both side insets plus the page's x offset on each side.
			screenBounds.width -= (insets.left + insets.right + 2 * bounds.x);

			BookViewManager_Amazon viewMgr = controller.getViewManager();

			// in case this has changed we always resize the layout area
			viewMgr.pageView.setSize(bounds.width, bounds.height);

			viewMgr.goToPosition(position.getValue(), true, true);

			Rectangle oldClip = g2d.getClipBounds();
			AffineTransform transform = g2d.getTransform();

			// The page is scaled so its height fills the frame's inner height. For example, a
			// frame 800 high with top and bottom insets of 20 leaves 760, and with a page height
			// of 380 this gives a scale of 2.0.
			double scale = screenBounds.getHeight()/bounds.getHeight();

			// The translation is applied before the scale, so it is in screen units: the left
			// inset plus the page's x offset already multiplied by the scale.
			g2d.translate(scale * bounds.x + insets.left, insets.top);

			g2d.scale(scale, scale);

			Color oldColor = g2d.getColor();
			// The finally block below restores the caller's color, transform and clip, even if
			// drawing throws.
			try {
				g2d.setClip(null);

				graphics.setGraphics(g2d);
				viewMgr.pageView.drawPreview(graphics);
				g2d.setColor(KindleColor.black);

				MobiBookNavigator nav = (MobiBookNavigator)controller.getNavigator();
				nav.invalidateViewport();

				screenInfoManager.preFlip();

			} finally {
				g2d.setColor(oldColor);
				g2d.setTransform(transform);
				g2d.setClip(oldClip);
			}
		} finally {
			controller.lock.unlock();
		}
		// The result is true whenever the method returns normally; failures surface as exceptions
		// instead.
		return true;
	}

	public void turnPageForward() {
		((MobiBook)controller.getBook()).enterScrubber();
	}

	public void turnPageBackward() {
		((MobiBook)controller.getBook()).exitScrubber();
	}

	public boolean canGoForward() {
		return controller.getViewManager().history.canGoForward();
	}

	public boolean canGoBack() {
		return controller.getViewManager().history.canGoBack();
	}

	public Position[] getCurrentPositions() {
		// The array always holds one element, the navigator's current position.
		return new Position[] { ((MobiBookNavigator)controller.getNavigator()).getCurrentPosition() };
	}

	/** The reader's content panel draws the page through BookView.draw. */
	public void draw(Graphics2D g2d) { paint(g2d); }

	/**
	 * Paints the current page, applying any pending bounds first.
	 */
	public void paint(Graphics2D g2d) {
		controller.lock.lock();
		try {
			// The update is given the bounds object itself, which the lines below may change in
			// place.
			MobiScreenUpdate update = new MobiScreenUpdate(this.controller, this.bounds);
			screenInfoManager.submitUpdate(update);

			// This is paired with pauseUtilities, which is called inside the try below once the
			// page is drawn.
			controller.resumeUtilities();

			BookViewManager_Amazon viewMgr = controller.getViewManager();

			// Rectangle.equals compares x, y, width and height, so the page view is resized only
			// when the pending bounds actually differ.
			if (!pendingBounds.equals(this.bounds)) {
				this.bounds.setBounds(pendingBounds);
				viewMgr.pageView.setSize(bounds.width, bounds.height);
				invalidateLayout();
				invalidate();
				this.needsRepaint = true;
			}

			Rectangle oldClip = g2d.getClipBounds();
			// Drawing happens in the page's own coordinates. The finally block undoes exactly this
			// translation and restores the clip, but leaves the black color set on g2d.
			g2d.translate(bounds.x, bounds.y);
			try {
				g2d.setClip(null);

				graphics.setGraphics(g2d);
				viewMgr.pageView.draw(graphics);
				g2d.setColor(KindleColor.black);

				MobiBookNavigator nav = (MobiBookNavigator) controller.getNavigator();
				nav.invalidateViewport();

				controller.pauseUtilities();
			} finally {
				g2d.translate(-bounds.x, -bounds.y);
				g2d.setClip(oldClip);
			}
		} finally {
			controller.lock.unlock();
		}
	}

	public boolean isScreenInfoReady() {
		// The manager's screen info is cast to MobiScreenInfo, and readiness means its
		// hasLargeElement flag is set.
		MobiScreenInfo info = (MobiScreenInfo) this.getScreenInfo();
		if (info == null) {
			return false;
		}
		else {
			return info.hasLargeElement;
		}
	}

	/**
	 * Returns the cached screen info when available; otherwise computes it
	 * while holding the controller lock.
	 */
	@Override
	public ScreenInfo getScreenInfo() {

		// A cached result is returned without taking the lock or resuming utilities.
		if( this.screenInfoManager.isCached() ) {
			return this.screenInfoManager.getScreenInfo();
		}

		controller.lock.lock();
		try {
			// The nested finally makes sure utilities are paused before the lock is released.
			controller.resumeUtilities();
			try {
				return this.screenInfoManager.getScreenInfo();
			} finally {
				controller.pauseUtilities();
			}
		} finally {
			controller.lock.unlock();
		}
	}

	/**
	 *  Paint the cover art scaled to fit the given dimensions, centred horizontally
	 */
	public void paintCover(Graphics2D g2d, java.awt.Dimension dimensions) {
		controller.lock.lock();
		try {
			BookItem currentBook = ((MobiBook)controller.getBook()).getBookItem();
			// When there is no book or no big cover art, the method logs and returns without
			// drawing anything.
			if(currentBook == null) {
				LOG.error("no current book");
				return;
			}

			if (!currentBook.hasBigCoverArt()) {
				LOG.info("no cover image");
				return;
			}
			PBPImage coverImage = (PBPImage)currentBook.getCoverArt(controller.getCoverArtImageFactory(), new com.amazon.system.drawing.Dimension(dimensions.width, dimensions.height));

			if (coverImage == null) {
            	return;
			}
			
         	int drawWidth = coverImage.getWidth();
         	// This centres the image horizontally with its top at 0; for example, a width of 600
         	// and an image 400 wide give an offset of 100.
         	int offset = (dimensions.width - drawWidth) / 2;

			synchronized(this) {
				graphics.setGraphics(g2d);
				graphics.drawImage(coverImage, offset, 0);
				if(coverImage != null) {
					// The image is reset right after it is drawn and is not kept by the view.
					coverImage.reset();
					coverImage = null;
				}
			}
		} finally {
			controller.lock.unlock();
		}
	}

	/**
	 * Given a font index, determine the actual index - this handles the case
	 * where the current font set is a sub-set of the choices we provide.
	 */
	public void setFontIndex(int fontIndex, boolean reset) {
		controller.lock.lock();
		try {
			int fontSizes[] = fontFactory.getFontSizes();
			// The user's index is mapped onto the factory's available sizes; -1 means no size
			// fits, which is logged, and nothing is changed.
			int mapToIndex  = UIUtils.mapFontIndex(fontIndex, fontSizes);
			if( Log.isDebugEnabled() ) {
				LOG.debug("FONTMENU - user index=" + fontIndex + "" +
											  " map to superset index=" + mapToIndex +
											  " - To pts = " + (mapToIndex == -1 ? "none" : String.valueOf(fontSizes[mapToIndex])) +
											  " from " + Arrays.toString(fontSizes));
			}

			if( mapToIndex == -1 ) {
				LOG.logWithDetail(INVALID_FONT_INDEX_MESSAGE, new String[] {Integer.toString(fontIndex)},"UI Index out of Bounds");
				return;
			}

			((MobiBook)controller.getBook()).setAnnotationStyle(fontSizes[mapToIndex]);
			// The image factory is given the point size itself, not the index.
			imageFactory.setFontSize(fontSizes[mapToIndex]);
			if (reset) {
			    refreshView();
			}
		} finally {
			controller.lock.unlock();
		}
	}

	/**
	 *  Column mode 1 selects the single column layout, any other mode the multi column one.
	 */
	public void setColumnMode(int columnMode, boolean reset) {
		controller.lock.lock();
		try {
			if( columnMode == 1) {
				controller.getViewManager().pageView.getSettings().setSingleColumn(true);
			}
			else {
				controller.getViewManager().pageView.getSettings().setSingleColumn(false);
			}
			if (reset) {
				refreshView();
			}
		} finally {
			controller.lock.unlock();
		}
	}

	public void setFontFamily(String fontFamily, boolean reset) {
		controller.lock.lock();
		try {
			if( fontFamily == null) {
				return;
			}
		
	  
			String previousFontFamily = this.fontFactory.getFontFamily();
			// The comparison ignores case, and a family equal to the current one returns early
			// without a refresh, even when reset is true.
			if( previousFontFamily != null && previousFontFamily.equalsIgnoreCase(fontFamily)) {
				return;
			}
		
			this.fontFactory.setFontFamily(fontFamily);
			((MobiBook)controller.getBook()).addAnnotation(fontFamily);
			if (reset) {
				refreshView();
			}
		} finally {
			controller.lock.unlock();
		}
	}

    private ResourceBundle resources = null;
    private final int[] lineSpacingValues;

    {
    	// This instance initializer runs before the constructor body, and the bundle entry must
    	// hold an int[] of line heights.
    	resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.mobireader.impl.resources.MobiReaderImplResources" );
		lineSpacingValues = (int[]) resources.getObject("font.mobi.linespacing.values");
    }

    public int[] getLineSpacingValues() {
		return lineSpacingValues;
	}

    public void setLineSpacing(int lineIndex, boolean reset) {
    	controller.lock.lock();
    	try {
			// lineIndex selects an entry in lineSpacingValues, and negative values are ignored.
			if(lineIndex < 0) {
				return;
			}
			//Do nothing if we are already using this line height
			if(controller.getViewManager().pageView.getSettings().getLineSpacing() == lineSpacingValues[lineIndex]) {
				return;
			}
			((MobiBook)controller.getBook()).setAnnotationColor(lineSpacingValues[lineIndex]);
			if (reset) {
				refreshView();
			}
    	} finally {
    		controller.lock.unlock();
    	}
	}

	private void refreshView() {
		// The page is laid out again and the navigator's viewport marked stale; the actual drawing
		// waits for the next paint.
		controller.getViewManager().pageView.relayout();
		((MobiBookNavigator)controller.getNavigator()).invalidateViewport();
		this.needsRepaint = true;
	}
	
	public ScreenInfo getCurrentScreenInfo() {
		return this.screenInfoManager.getCurrentScreenInfo();
	}

	/** Whether the page on screen holds a large element (isScreenInfoReady reads the same flag). */
	public boolean hasLargeElement() {
		return isScreenInfoReady();
	}

	/** Drops the cached screen info, and with it the large-element flag of the page. */
	public void clearLargeElement() {
		// After this, getScreenInfo computes the info again under the lock.
		this.screenInfoManager.clearCache();
	}


	/** The reader's font size setting is the user font index. */
	public void setFontSize(int fontSize, boolean reset) {
		setFontIndex(fontSize, reset);
	}

	/** Orientation 1 lays the book out in a single column (see setColumnMode). */
	public void setOrientation(int orientation, boolean reset) {
		setColumnMode(orientation, reset);
	}

	/** Offsets of the page on screen, from the navigator's viewport (null when not known). */
	public int[] getPageOffsets() {
		return controller.getNavigator().getViewport().getOffsets();
	}

	/** The column layout of the page (its column mode). */
	public void setLayout(int layout, boolean reset) {
		setColumnMode(layout, reset);
	}
}
