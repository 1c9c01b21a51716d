package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UIManager;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.util.log.Logger;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class PictureWindow extends KWindow
{

  private static final long serialVersionUID = 1L;

  private PictureDelegate mDelegate = null;

  private final static Logger LOG = Logger.getInstance("PictureWindow");

  private boolean mImageCached = false;

  private boolean mFlash;

  /**
   * Only one instance at a time: showPicture reuses an existing window and ignores the new
   * delegate and flash setting.
   */
  private static PictureWindow sThisWindow = null;

  /**
   * Show the picture window, creating it if needed
   * @return The shown PictureWindow
   */
  public static PictureWindow showPicture(PictureDelegate delegate, boolean flash) {
	// Only one of these allowed at a time
	if (null == sThisWindow) {
	  sThisWindow = new PictureWindow(delegate, flash);
	}

	if (null != sThisWindow) {
	  // Remove the system bar
	  KWSystemBar.getInstance().setShown(false);

	  // The picture covers the same area as the timer service.
	  sThisWindow.setBounds(UIManager.getInstance().getTimerService()
		                            .getBounds());

	  WindowManager.getInstance().addWindow(sThisWindow);
	  sThisWindow.setVisible(true);
	} else {
	  LOG.log(Logger.ERROR, null,
	            "Window could not be created.");
	}

	return sThisWindow;
  }

  /**
   * Convenience method for showPicture(PictureDelegate delegate, boolean flash)
   * @param image Image to display
   * @param flash Whether or not to refresh the display
   * @return The shown PictureWindow
   */
  public static PictureWindow showImage(Image image, boolean flash) {
	  return showPicture(new ImageDelegate(image), flash);
  }
  
  /**
   * Hide the picture window
   */
  public static void hidePicture() {
	if (null != sThisWindow) {
	  WindowManager.getInstance().removeWindow(sThisWindow);
	  KWSystemBar.getInstance().setVisible(true);
	}

	// Cleared in every case, so the next showPicture creates a fresh window.
	sThisWindow = null;
  }

  /**
   * Creates a new picture window drawn by the given delegate
   */
  public PictureWindow(PictureDelegate delegate, boolean flash) {
	mDelegate = delegate;
	setDepth(256);
	mImageCached = false;
	mFlash = flash;
  }

  public void drawWindow2(Graphics g) {
	if (Logger.isDebugEnabled()) {
                LOG.debug("drawWindow() called");
	}

	// The white fill and the delegate drawing happen once per depth change. Later calls only
	// refresh the screen.
	if (!mImageCached) {
	  // do the image draw
	  	Rectangle bounds = getBounds();	  
	  
	  	if (Logger.isDebugEnabled()) {
                        LOG.debug(
				"PowerManagerWindow.drawPage  Drawing newly loaded Image");
	  	}

	  	g.setColor(Color.white);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

		mImageCached = true;
		
		if (null != mDelegate) {
		  mDelegate.drawPicture(g);
		}
	}

	refreshScreen(mFlash);
  }

  public void onDepthChanged(int depth) {
	super.onDepthChanged(depth);
	// A new depth invalidates the cached picture so the next draw paints it again.
	mImageCached = false;
  }

}
