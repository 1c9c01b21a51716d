package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.TapZoneInterpreter;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Fixed layout page element that handles panel taps and press and hold fast page turns. While a
 * fast turn runs, it is registered for rendering complete events, and each completed render
 * schedules the next turn.
 */
public class HTMLFixedLayoutElement extends HTMLElement implements RenderingCompleteHandler {

  private static final Log LOG = Log.getLog("HTMLFixedLayoutElement");

  // Set while a press and hold fast page turn is running
  private static volatile boolean fastTurnActive = false;

  // delay in msec before each subsequent fast page turn
  private long subsequentPageDelay = 20 & 0xFFL;
  /**
   * Reset when each press and hold starts; used only in the profiler output.
   */
  private int pageCount;
  
  /**
   * The flag is static, so all elements share it. It is volatile because the mouse listener, the
   * pool thread and the reader thread all read or write it.
   */
  protected static boolean isFastTurnActive() {
      return fastTurnActive;
  }

  /**
   * Splits the bounds into two equal halves. With an odd width the last pixel column is left out:
   * width 601 gives two halves 300 wide, at x and x + 300.
   */
  private static Rectangle halfRect(boolean leftHalf, Rectangle bounds) {
    return leftHalf ? new Rectangle(bounds.x, bounds.y, bounds.width / 2, bounds.height)
        : new Rectangle(bounds.x + bounds.width / 2, bounds.y, bounds.width / 2, bounds.height);
  }

  public HTMLFixedLayoutElement(HTMLBookController bookController, HTMLBook book, int columnIndex,
      int rowIndex, boolean leftHalf, Rectangle bounds) {
    this(bookController, book, columnIndex, rowIndex, halfRect(leftHalf, bounds));
  }

  public HTMLFixedLayoutElement(HTMLBookController bookController, HTMLBook book, int columnIndex,
      int rowIndex, Rectangle boundingBox) {
    super(bookController, book, columnIndex, rowIndex, boundingBox, true, false, null, null, false,
        false);
  }

  @Override
  public boolean isActionable(int actionType) {

    // Bits 4 and 1 are checked first, so an action that also carries bit 2 or 8 is still not
    // actionable.
    if ((actionType & 4) != 0) {
      return false;
    }
    if ((actionType & 1) != 0) {
      return false;
    }
    
    // panel actions
    if ((actionType & 2) != 0) {
      return true;
    }
    // press and hold AKA fast page turning
    if ((actionType & 8) != 0) {

      // This cast requires the SDK's navigator to be an HTMLFixedLayoutBookNavigator.
      HTMLFixedLayoutBookNavigator navigator = (HTMLFixedLayoutBookNavigator) controller.getReaderSdk()
          .getBookNavigator();
      final boolean isPreSeventh = book.getMetadata().isPreSeventhGeneration();
      final boolean isFixedLayout = ((HTMLBook)navigator.getBook()).isFixedLayout();
      final boolean isViewMangaPreSeventh = !isPreSeventh && isFixedLayout;

      // Only the low 8 bits are kept, so the delay is 0..255 ms; 0 turns press and hold off.
      subsequentPageDelay = HTMLRendererFixedLayout.getFastFlipConfig() & 0xFF;

      // Turn on press and hold if the delay is greater than zero
      // and neither panel mode nor pan/zoom mode is active
      boolean isFastPageTurnReady = false;
      // This if has no braces and covers the whole if/else below. Both branches enable fast turns;
      // they differ only in the log message.
      if (subsequentPageDelay > 0)
        if (isViewMangaPreSeventh) {
          LOG.info("allowing fast page turns on press and hold for Manga with delayMsecSubseqPage = " + subsequentPageDelay);
          isFastPageTurnReady = true;    
        } else {
          LOG.info("allowing fast page turns on press and hold for all fixed format with delayMsecSubseqPage = " + subsequentPageDelay);
          isFastPageTurnReady = true;    
        }

      // Panel mode or pan/zoom mode overrides the delay check above.
      if (navigator.isInAnyPanelMode() || navigator.getScreenInfo().isPanZoomMode()) {
        LOG.info("Don't allow fast page turns in panel mode or pan/zoom mode");
        isFastPageTurnReady = false;
      }
      return isFastPageTurnReady;
    }
    return false;
  }

  @Override
  public boolean handleAction(int actionType, Element panelElement, ReaderSDK sdk) {

    boolean handled = false;
    HTMLFixedLayoutBookNavigator navigator = (HTMLFixedLayoutBookNavigator) sdk.getBookNavigator();
    switch (actionType) {

      // panel activity
      case 2:
        // Pre-seventh generation books toggle panel view. Other books use virtual panels when the
        // metadata has them. If neither applies, handled stays false.
        boolean isPreSeventh = book.getMetadata().isPreSeventhGeneration();
        FixedLayoutDataObjectV3 flMetadata = ReaderUtils.getFixedLayoutData(sdk.getCurrentBook());
        if (isPreSeventh)
        {
          if (navigator.isPanelViewActive())
          {
        	navigator.exitPanel();
          }
          else
          {
        	// Goes to the touched position in pan/zoom mode, otherwise moves to the next panel
        	if (((HTMLFixedLayoutScreenInfo)sdk.getReader().getScreenInfo()).isPanZoomMode()) {
        		Point retVals = navigator.getTouchPoint();
        		navigator.gotoPanelPosition(retVals.x, retVals.y);
        	} else {
        		navigator.gotoNextPanel();
        	}
          }
          handled = true;
        }
        else if (flMetadata != null && flMetadata.hasVirtualPanels()) 
        {
	        HTMLFixedLayoutBookNavigator fixedLayoutNavigator =
	          (HTMLFixedLayoutBookNavigator) sdk.getBookNavigator();
	        if (fixedLayoutNavigator.isVirtualPanelActive())
	        {
	          fixedLayoutNavigator.exitPanel();
	        }
	        else
	        {
	          fixedLayoutNavigator.handleTap();
	        }
          handled = true;
        }
        break;
        
      // press and hold: start a fast page turn
      case 8:

        // Set before the listener is installed, so a release arriving at any later point can clear
        // it.
        fastTurnActive = true;
        pageCount = 0;

        // check which tap zone has press and hold
        // if first or last page in the book, return handled and clear fast turn flag
        Point retVals = sdk.getBookNavigator().getTouchPoint();
        TapZoneInterpreter.TapAction tap = TapZoneInterpreter.getTapAction(sdk, retVals.x, retVals.y);
        // At the book boundary the gesture is consumed, but no handler or listener is installed
        // and draw mode is unchanged.
        if ((tap == TapZoneInterpreter.TapAction.NEXT_PAGE && !navigator.hasNextPage()) ||
            (tap == TapZoneInterpreter.TapAction.PREVIOUS_PAGE && !navigator.hasPreviousPage())) {
          
          fastTurnActive = false;
          if (Log.isDebugEnabled()) {
            LOG.debug("IGNORING fast page turn request as on first or last reading page - time = " + 
                      System.currentTimeMillis());
          }
          return true;
        }

        Profiler profiler = new Profiler("HTMLFixedLayoutElement_startingFirstFastPageTurn", Profiler.DEFAULT);
        ContentPanel m_contentPanel = (ContentPanel) sdk.getReader().getContentPanel();

        // register for rendering complete events to turn the following pages
        ((ReaderSDKImpl) sdk).getEventManager().addRenderingCompleteHandler(this);

        // mouse listener must be on the content panel component to fire
        MouseListener[] listenerFastTurn = new MouseListener[1];
        // The current listeners are saved before being replaced. PressAndHoldListener restores
        // them on button release.
        listenerFastTurn[0] = new PressAndHoldListener(sdk);
        m_contentPanel.saveMouseListeners();
        m_contentPanel.setMouseListeners(listenerFastTurn);

        // Fast draw mode stays on until endFastTurn restores normal drawing.
        setFastDrawMode(sdk);
        // This first turn starts the loop: the resulting render fires onViewPort, which schedules
        // the next turn.
        fastTurnPage(sdk, tap);

        profiler.dump();
        handled = true;	  
        break;
    }
    return handled;
  }

  /**
   * If a fast page turn is active, waits the subsequent page delay on a background thread
   * and then turns the next page on the reader thread.
   * 
   * @param viewport the current viewport
   */
  public void initiateFastPageTurn(final Viewport viewport) {
    // The tap zone is worked out again from the current touch point on every turn.
    final ReaderSDK readerSdk = controller.getReaderSdk();
    Point retVals = readerSdk.getBookNavigator().getTouchPoint();
    final TapZoneInterpreter.TapAction tap = TapZoneInterpreter.getTapAction(readerSdk, retVals.x, retVals.y);
    if (fastTurnActive) {
      // The delay is spent on a pool thread so the reader thread stays free. The page turn itself
      // goes back to the reader thread through invokeLater.
      ThreadPool.getInstance().execute(new Runnable() {
        public void run() {
          // wait (subsequentPageDelay) msec on each subsequent invocation
          try {
            // An interrupt only shortens the wait; the turn still goes ahead.
            Thread.sleep(subsequentPageDelay);    
          } catch (InterruptedException ie) {
            LOG.warning("Interrupted wait - timing how soon to invoke next fast page on Press and Hold");
          }
          readerSdk.invokeLater(new Runnable() {
            public void run() {
              boolean isFastPageStopped = false;
              
              // check if the user has lifted their finger before flipping to the next page
              if (Log.isDebugEnabled()) {
                LOG.debug("FINAL check for button release - time = " + System.currentTimeMillis());
              }
              // Checked again after the delay, because the button may have been released during
              // the sleep.
              if (fastTurnActive) {
                Profiler profiler = new Profiler("HTMLFixedLayoutElement_initiateFastPageFrom_renderingCompleteEvent", Profiler.DEFAULT);
                isFastPageStopped = fastTurnPage(readerSdk, tap);
                profiler.dump();
              }
              
              // Reached when the gesture has ended or no page is left in the tap direction.
              if (!isFastPageStopped) {
                endFastTurn(readerSdk);
              }
            }
          });
       }
      }, "Invoke Fast Page on Press and Hold");
    } else {
      readerSdk.invokeLater(new Runnable() {
        public void run() {
          endFastTurn(readerSdk);
        }
      });
    }
  }

  /**
   * Turns one page in the direction of the tap; ends the fast page turn and returns false
   * when there is no page left in that direction.
   */
  private boolean fastTurnPage(ReaderSDK sdk, TapZoneInterpreter.TapAction tap) {
    ContentPanel m_contentPanel = (ContentPanel) sdk.getReader().getContentPanel();
    BookNavigator navigator = sdk.getBookNavigator();
    // Returns true when a page was turned, and false when the boundary was reached and endFastTurn
    // has already run.
    boolean isFastPageStopped = true;
 
    Profiler profiler = new Profiler("HTMLFixedLayoutElement_renderandPaintFastPage", Profiler.DEFAULT);
    HTMLRendererFixedLayout.doFastDrawOnce();
    if (tap == TapZoneInterpreter.TapAction.NEXT_PAGE) {
      if (!navigator.hasNextPage()) {
        LOG.info("Fast page turn won't continue - on last page of the book");
        endFastTurn(sdk);
        isFastPageStopped = false;
      } else { 
          pageCount++;
          navigator.nextPage(sdk);
          // Painting synchronously puts each page on screen before the next delay starts.
          m_contentPanel.paintImmediately(m_contentPanel.getBounds());
      }
    } else {
      if(!navigator.hasPreviousPage()) {
        LOG.info("Fast page turn won't continue - on first page of the book (cover page is considered outside the book)");
        endFastTurn(sdk);
        isFastPageStopped = false;
      } else {
          pageCount++;
          navigator.previousPage(sdk);
          m_contentPanel.paintImmediately(m_contentPanel.getBounds());
      }
    }
    profiler.dump("page count is " + pageCount);
    return isFastPageStopped;
  }

  /**
   * Unregistering stops later rendering completes from scheduling more turns. The final paint
   * happens before normal draw mode is restored.
   */
  private void endFastTurn(ReaderSDK sdk) {
      
    // remove the listener
    ContentPanel m_contentPanel = (ContentPanel) sdk.getReader().getContentPanel();
    ((ReaderSDKImpl) sdk).getEventManager().removeRenderingCompleteHandler(this);

    //  show the line for the current page
    m_contentPanel.paintImmediately(m_contentPanel.getBounds());
    restoreNormalDraw(sdk);
  }

  /**
   * Tells the booklet layer we're fast flipping. 
   */
  private void setFastDrawMode(ReaderSDK sdk) {
      ((BookletContext) sdk.getContext()).setDrawMode(BookletContext.DrawMode.FAST);
      sdk.getReader().startFastDrawing();
  }
  
  private void restoreNormalDraw(ReaderSDK sdk) {
      ((BookletContext) sdk.getContext()).setDrawMode(BookletContext.DrawMode.NORMAL);
      sdk.getReader().stopFastDrawing();
  }

  /**
   * Called on rendering complete while this element is registered; each call schedules one more
   * fast turn.
   */
  public void onViewPort(IViewPort iViewport) {
    initiateFastPageTurn((Viewport)iViewport);
  }

  /**
   * Mouse listener set on the content panel while a press and hold gesture is active;
   * clears fastTurnActive and restores the panel's listeners when the button is released.
   */
  class PressAndHoldListener implements MouseListener {
    private ReaderSDK sdk;

    public PressAndHoldListener(ReaderSDK sdk) {
      this.sdk = sdk;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      // do nothing
    }

    @Override
    public void mousePressed(MouseEvent e) {
      // do nothing
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // deactivate fast page turning if the primary button is released
        if (e.getButton() == MouseEvent.BUTTON1) {
          // Only the primary button ends the gesture. Clearing the flag stops the loop at its next
          // check, and the listeners are restored on the reader thread.
          if (Log.isDebugEnabled()) {
            LOG.debug("SETTING mouseReleased time = " + System.currentTimeMillis());
          }
          fastTurnActive = false;
          sdk.invokeLater(new Runnable() {
            public void run() {
              ((ContentPanel)sdk.getReader().getContentPanel()).restoreMouseListeners();
            }
          });
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
      // do nothing
    }

    @Override
    public void mouseExited(MouseEvent e) {
      // do nothing
    }
  }
}
