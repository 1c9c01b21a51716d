/*
 * Draws the reader's text selection onto the page and runs the two selection handles and the timed
 * scrolling that happens when a selection touches a page edge. drawSelection reads the navigator's
 * selection start and end elements, builds one rectangle per line from the screen elements, fills
 * them in XOR mode, records the union in dirtyRegion, then places and paints the handles.
 * checkPageEdges sets pendingPrevPage or pendingNextPage, and updateScrollState consumes them by
 * scheduling startTask or endTask on an RTimer. Those tasks re-check the edges, update the
 * atSelectionStart/atSelectionEnd flags and call updateScrollState again, so the check repeats
 * each delay while the selection stays at an edge. pageTurnTask, started by startPageTurnTimer,
 * turns the page, and findFullSentence reads the edge and scroll flags this cycle leaves behind.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.impl.RTimer;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.TableDialog;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils.DirectionEnum;
import com.amazon.ebook.booklet.reader.impl.utils.VisualElement;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchHandler;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

/**
 * Acts as a WhisperTouchHandler so page key presses can trigger a UI refresh while a handle is
 * shown.
 */
public class SelectionController implements WhisperTouchHandler {
   /**
    * Union of every rectangle filled by the last drawSelection, plus the handle bounds. It is
    * reset to null at the start of each draw, and drawImageBoundaries replaces it outright.
    */
   private Rectangle dirtyRegion = null;
   /**
    * When false, drawSelection still fills the line rectangles but skips handle placement and the
    * cross-page triangles.
    */
   private boolean selectionActive = false;
   /**
    * The timer and its three tasks are all created in the constructor, so they are non-null for
    * the life of the object.
    */
   private RTimer timer = null;
   private RTimer.Task startTask = null;
   private RTimer.Task endTask = null;
   private RTimer.Task pageTurnTask = null;
   /**
    * Set when pageTurnTask turns a page. It selects crossPageDelay in getScrollDelay and enables
    * the cross-page triangle indicators in drawSelection.
    */
   boolean crossPageSelection = false;
   boolean selectionStarted = false;
   /**
    * Only stored and returned here; resetSelection clears it.
    */
   private boolean suppressed = false;
   /**
    * When false, fills and handle painting become no-ops, but rectangles are still computed and
    * dirtyRegion still grows.
    */
   private boolean drawEnabled = true;
   final ReaderSDKImpl readerSdk;
   private SelectionHandle startHandle;
   private SelectionHandle endHandle;
   /**
    * Requests set by checkPageEdges; updateScrollState consumes and clears both on each call
    * unless a data table is open.
    */
   boolean pendingPrevPage = false;
   boolean pendingNextPage = false;
   /**
    * Static, so every constructor call overwrites the one value that all instances share.
    */
   static int handleMarginPadding;
   /**
    * Delays in milliseconds, passed to RTimer scheduleAfter; both scroll delays are declared as
    * 1000 ms and the page turn as 1500 ms.
    */
   private static long normalDelay = 1000L;
   private static long crossPageDelay = 1000L;
   private static long pageTurnDelay = 1500L;
   static final Log LOG = Log.getLogger("SelectionController");
   /**
    * Returned as a squared distance for a hidden handle. A shown handle within 1000 pixels (1000
    * squared is 1000000) therefore always wins a nearest-handle comparison.
    */
   private static final int MAX_DISTANCE = 1000000;
   /**
    * Edge flags telling whether the viewport has reached the selection's start or end;
    * findFullSentence reads them to choose which element to return.
    */
   private boolean atSelectionStart = false;
   private boolean atSelectionEnd = false;
   /**
    * activateLeftScroll sets rightScrollActive and activateRightScroll sets leftScrollActive. So a
    * pending previous-page request ends with rightScrollActive true, and a pending next-page
    * request ends with leftScrollActive true.
    */
   private boolean leftScrollActive = false;
   private boolean rightScrollActive = false;
   
   /**
    * With flag false, compares the viewport's end position with the end positions of the selection
    * end and start elements and sets the edge flags to match. If neither matches, the flags keep
    * their old values. It expects both selection elements to be non-null, since it dereferences
    * them directly.
    */
   public void updateStartEdge(boolean flag)
   {
	   // Forcing the start flag this way leaves atSelectionEnd as it was.
	   if (flag)
	   {
		   atSelectionStart = true;
		   return;
	   }
		BookNavigator bn = readerSdk.getBookNavigator();
		Position startPos = bn.getViewport().getEndPosition();

		// compare the end of the viewport with the end of the selection
		Position pageStart = bn.getSelectionEnd().getEndPosition();
		if (startPos.equals(pageStart))
		{
			atSelectionStart = true;
			atSelectionEnd = false;
		}
		else
		{
			// Reached when the viewport end is not the selection end element's end; a match with
			// the start element's end flips the flags the other way.
			Position endPos = bn.getSelectionStart().getEndPosition();
			if (startPos.equals(endPos))
			{
				atSelectionStart = false;
				atSelectionEnd = true;
			}
		}
   }
   
   /**
    * Mirror of updateStartEdge that matches the viewport's start position against the start
    * positions of the selection elements. It is called from endTask and, with false, from
    * updateScrollState when a previous page is pending.
    */
   public void updateEndEdge(boolean flag)
   {
	   if (flag)
	   {
		   // Forcing the end flag this way leaves atSelectionStart as it was.
		   atSelectionEnd = true;
		   return;
	   }
		BookNavigator bn = readerSdk.getBookNavigator();
		Position startPos = bn.getViewport().getStartPosition();

		// compare the start of the viewport with the start of the selection
		Position pageEnd = bn.getSelectionStart().getStartPosition();
		if (startPos.equals(pageEnd))
		{
			atSelectionStart = false;
			atSelectionEnd = true;
		}
		else
		{
			// Reached only when the viewport start did not match the selection start element's
			// start.
			Position endPos = bn.getSelectionEnd().getStartPosition();
			if (startPos.equals(endPos))
			{
				atSelectionStart = true;
				atSelectionEnd = false;
			}
		}
   }
   
   /**
    * True after activateRightScroll, which updateScrollState calls for a pending next page.
    */
   public boolean isLeftScrollActive()
   {
	   return leftScrollActive;
   }
   
   public boolean isRightScrollActive()
   {
	   return rightScrollActive;
   }
   
   /**
    * Reads the handle padding and the two handle images from the resource bundle, then builds the
    * timer and its tasks. A missing image path gives getResource null, and ImageIO.read rejects
    * that with IllegalArgumentException. That exception is logged like an IOException and
    * construction continues.
    */
   public SelectionController(ReaderSDKImpl readerSdk) {
      this.readerSdk = readerSdk;
      ResourceBundle resource = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources");
      // The bundle entry must be an Integer object; a string value would fail this cast with
      // ClassCastException.
      handleMarginPadding = ((Integer)resource.getObject("selection.handle.margin.padding")).intValue();
      
      try {
         BufferedImage caretImage = ImageIO.read(this.getClass().getResource(resource.getString("selection.image.caret")));
         BufferedImage handleImage = ImageIO.read(this.getClass().getResource(resource.getString("selection.image.handle")));
         // Both handles share the same caret and handle images and differ only in the last
         // constructor argument.
         this.startHandle = new SelectionHandle(this.readerSdk, caretImage, handleImage, 0);
         this.endHandle = new SelectionHandle(this.readerSdk, caretImage, handleImage, 1);
      } catch (IOException e) {
         LOG.error("Getting selection handle images Error:", e);
      	} catch (IllegalArgumentException iae)
      	{
      		LOG.error("Unable to load selection images", iae);
      	}
      
      // The tasks are inner instances of this timer (timer.new Task()), so they schedule and
      // cancel through it.
      this.timer = new RTimer(this.readerSdk);
      // Runs after the scroll delay while the selection start sits at a page edge. It re-checks
      // the edges at the selection start index, which may set a pending flag again. Its final
      // updateScrollState then reschedules a task or cancels them all.
      this.startTask = this.timer.new Task() {
    	  
          public void run() {
        	  checkPageEdges(readerSdk.getDocViewer().getPrimaryViewport(), readerSdk.getReaderUI().getScreenInfo().getElements(), SelectionUtils.getSelectionStartIndex(readerSdk),
				null);
        	  // false makes the method compare positions rather than force the start flag.
        	  updateStartEdge(false);
        	  
              readerSdk.getReaderUI().refresh(false);
              // Must come after checkPageEdges, because it consumes the pending flags that call
              // may just have set.
              updateScrollState();

          }
      };
      // Mirror of startTask for the selection end index, updating the edges through updateEndEdge.
      this.endTask = this.timer.new Task() {
          public void run() {
        	  checkPageEdges(readerSdk.getDocViewer().getPrimaryViewport(), readerSdk.getReaderUI().getScreenInfo().getElements(), SelectionUtils.getSelectionEndIndex(readerSdk),
        			null);
        	  updateEndEdge(false);
        	  
              readerSdk.getReaderUI().refresh(false);
              updateScrollState();
          }
      };
      // Turns one page toward the pending side. If both flags are set, the previous page wins
      // because it is tested first. The pending flags are not cleared here; updateScrollState
      // clears them.
      this.pageTurnTask = this.timer.new Task() {
          public void run() {
        	  if (pendingPrevPage)
        	  {
        		  // The edge flag is set before the turn, and crossPageSelection is set so the
        		  // next draw uses the cross-page delay and shows the triangle indicators.
        		  atSelectionStart = true;
        		  if (! DataTablesUtil.isDataTableOpen())
        		  {
        			  setCrossPageSelection(true);
        			  readerSdk.getController().getNavigationManager().getPageTurner().previousPage();
        		  }
        		  // Repaints even when an open data table blocked the page turn.
        		  readerSdk.getReaderUI().getPagePanel().paintEverything();
        	  }
        	  else if (pendingNextPage)
        	  {
        		  atSelectionEnd = true;
        		  if (! DataTablesUtil.isDataTableOpen())
        		  {
        			  setCrossPageSelection(true);
        			  readerSdk.getController().getNavigationManager().getPageTurner().nextPage();
        		  }
        		  readerSdk.getReaderUI().getPagePanel().paintEverything();
        	  }
        	  
          }
      };
   }

	/**
	 * Returns the squared Euclidean distance from (x, y) to the start handle's center, which is
	 * enough for comparing distances. For example, center (100,200) and point (103,204) give 9 +
	 * 16 = 25.
	 */
	public double startHandleDistance(int x, int y) {
		if (!isStartHandleShown())
			return MAX_DISTANCE;

		double xval = Math.pow(startHandle.getCenterX() - x, 2);
		double yval = Math.pow(startHandle.getCenterY() - y, 2);
		return xval + yval;
	}

   /**
    * getBounds2 may return null, so it is checked before contains is called on either handle.
    */
   public boolean isPointOnHandle(Point point)
   {
      return (isStartHandleShown() && startHandle.getBounds2() != null && startHandle.getBounds2().contains(point)) || 
            (isEndHandleShown() && endHandle.getBounds2() != null && endHandle.getBounds2().contains(point));
   }
   
	/**
	 * True when the selection start element's start position lies strictly before the viewport's
	 * start. A missing selection start counts as not before.
	 */
	private boolean isSelectionBeforeViewport() {
		BookNavigator bn = readerSdk.getBookNavigator();
		Viewport currentViewport = bn.getViewport();
		Element startElement = bn.getSelectionStart();
		if (startElement == null)
			return false;

		Position startPosOfCurrentViewport = currentViewport.getStartPosition();
		Position endPosOfSelection = startElement.getStartPosition();

		if (endPosOfSelection.compareTo(startPosOfCurrentViewport) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * True when the viewport's end lies strictly before the selection end element's end position,
	 * meaning the selection continues on a later page. A missing selection end returns false.
	 */
	private boolean isSelectionAfterViewport() 
	{
		BookNavigator bn = readerSdk.getBookNavigator();
		Viewport currentViewport = bn.getViewport();
		Element endElement = bn.getSelectionEnd();
		if (endElement == null)
			return false;

		Position endPosOfCurrentViewport = currentViewport.getEndPosition();
		Position startPosOfSelection = endElement.getEndPosition();

		if (endPosOfCurrentViewport.compareTo(startPosOfSelection) < 0) {
			return true;
		}
		return false;
	}
   
   /**
    * Whether the selection start handle is visible.
    */      
   public boolean isStartHandleShown() {
      // Visibility is decided by SelectionUtils from the reader state, not by anything stored in
      // the handle objects.
      return SelectionUtils.isStartSelectionVisible(readerSdk);
   }

   /**
    * Whether the selection end handle is visible.
    */   
	public boolean isEndHandleShown() {
		return SelectionUtils.isEndSelectionVisible(readerSdk);
	}

   /**
    * Whether the selection starts before the viewport while it also ends
    * after the viewport or the end handle is shown.
    */      
	public boolean isStartOutsideWithEnd() {
		return isSelectionBeforeViewport() && (isSelectionAfterViewport() || isEndHandleShown());
	}

   /**
    * Whether the selection ends after the viewport while the start handle
    * is shown or the selection also starts before the viewport.
    */      
	public boolean isEndOutsideWithStart() {
		return isSelectionAfterViewport() && (isStartHandleShown() || isSelectionBeforeViewport());
	}

	/**
	 * Same squared-distance rule as startHandleDistance, measured to the end handle's center.
	 */
	public double endHandleDistance(int x, int y) {
		if (!isEndHandleShown())
			return MAX_DISTANCE;

		double xval = Math.pow(endHandle.getCenterX() - x, 2);
		double yval = Math.pow(endHandle.getCenterY() - y, 2);
		return xval + yval;
	}

   public void setSuppressed(boolean flag) {
      this.suppressed = flag;
   }

   public boolean isSuppressed() {
      return this.suppressed;
   }

   public boolean isSelectionActive() {
      return this.selectionActive;
   }

   /**
    * Also checked by paintHandles, so turning it off hides both the fills and the handles.
    */
   public void setDrawEnabled(boolean drawEnabled) {
      this.drawEnabled = drawEnabled;
   }
   
   public void setSelectionActive(boolean val)
   {
	   selectionActive = val;
   }
   
   public boolean isSelectionStarted()
   {
	   return selectionStarted;
   }
	public boolean isCrossPageSelection() {
		return crossPageSelection;
	}
   
   /**
    * Clears the selection state and both handles. The edge flags, scroll flags, pending flags and
    * scheduled tasks are left as they are; clearEdgeFlags and cancelScrollTasks handle those.
    */
   public void resetSelection()
   {
	   selectionActive = false;
	   suppressed = false;
	   crossPageSelection = false;
	   selectionStarted = false;
	   startHandle.reset();
	   endHandle.reset();
   }
   
   /**
    * Only ever sets the edge flags to true; clearEdgeFlags is the only way to reset them.
    */
   public void updateEdgeFlags()
   {
	   if (isSelectionBeforeViewport())
	   {
		   atSelectionStart = true;   
	   }
	   if (isSelectionAfterViewport())
	   {
		   atSelectionEnd = true;  
	   }
   }
   
	/**
	 * Without override, clears the edge and cross-page flags only when both handles are shown,
	 * that is, when the whole selection fits on screen.
	 */
	public void clearEdgeFlags(boolean override) {
		if (override || (isStartHandleShown() && isEndHandleShown())) {
			atSelectionStart = false;
			atSelectionEnd = false;
			crossPageSelection = false;
		}
	}
   
   

	/**
	 * Null when the last draw filled nothing or returned early.
	 */
	public Rectangle getDirtyRegion() {
		return dirtyRegion;
	}

	public SelectionHandle getStartHandle() {
		return this.startHandle;
	}

	public SelectionHandle getEndHandle() {
		return this.endHandle;
	}

   /**
    * Works out the selection's position range and finds its first and last screen elements. It
    * then walks the characters line by line, joining each line's character bounds into one
    * rectangle and filling it in XOR mode. Visual layouts are drawn through drawVisualElements
    * instead. It finishes by giving the handles their highlight areas and direction, painting the
    * handles, and adding their bounds to dirtyRegion.
    */
   public void drawSelection(Graphics2D graphics2D, ScreenInfo screenInfo, Viewport viewport) {
      Position startPosition = null;
      Position endPosition = null;
      
      PerformanceLog.start("ContentPanel_DrawSelection");
      // Cleared first so that either early return below leaves dirtyRegion null.
      this.dirtyRegion = null;
      BookNavigator bookNavigator = readerSdk.getBookNavigator();
      if (bookNavigator.getSelectionStart() != null) {
         startPosition = bookNavigator.getSelectionStart().getStartPosition();
      }

      if (bookNavigator.getSelectionEnd() != null) {
         endPosition = bookNavigator.getSelectionEnd().getEndPosition();
      }

      if (startPosition != null && endPosition != null) {
         // When the selection was made backwards, so that the anchor follows the focus, the range
         // is rebuilt from the opposite edges so that startPosition precedes endPosition.
         if (startPosition.compareTo(endPosition) > 0) {
            startPosition = bookNavigator.getSelectionEnd().getStartPosition();
            endPosition =  bookNavigator.getSelectionStart().getEndPosition();
         }

         Element[] elements = screenInfo.getElements();
         // A negative index means no element falls in the range, so nothing is drawn.
         int currentElementIndex = screenInfo.findFirstElementIndex(startPosition, endPosition);
         int startOffset = 0;

         if (currentElementIndex < 0) {
            LOG.event(SelectionUtils.elementNotFoundMessage,
                  new String[]{startPosition.toString(),endPosition.toString()},
                  "Ignoring the selection since we couldn't find first matching element in the position range.");
            return;
         } else {

            // clip to the display area
            Rectangle orgClip = graphics2D.getClipBounds();
            Rectangle rectClip;
            if (viewport instanceof ZoomViewport) {
               rectClip = this.readerSdk.getZoomController().getZoomPanel().getBounds();
            } else {
               // The page area between the margins: the content panel.
               Rectangle topMargin = this.readerSdk.getReaderUI().getContentPanel().getBounds();
               rectClip = topMargin;
               if (screenInfo.hasBottomMargin()) {
                  Rectangle bottomMargin = this.readerSdk.getReaderUI().getContentPanel().getBounds();
                  rectClip.add(bottomMargin);
               }
            }
				graphics2D.setClip(rectClip);
            // In XOR mode a black fill inverts the pixels under it. Filling the same area twice
            // restores it, so overlapping fills cancel each other out.
            graphics2D.setXORMode(KindleColor.white);
            graphics2D.setColor(KindleColor.black);
            
            Rectangle startGlyphRect = null;
            Rectangle currentRect = null;
            int currentRectKey = -1;
            int x = 0;
            int y = 0;
            // Zoom offsets are subtracted from each character's bounds in the per-character loop
            // below.
            if (screenInfo.getViewport() instanceof ZoomViewport) {
               x = ((ZoomViewport)screenInfo.getViewport()).getOffsetX();
               y = ((ZoomViewport)screenInfo.getViewport()).getOffsetY();
            }

            DirectionEnum startDirection = DirectionEnum.DIR_NONE; /*!<  first direction of selection */
			DirectionEnum endDirection = DirectionEnum.DIR_NONE;

			DirectionEnum globalDirection;
			// Visual layouts take LTR or RTL from the viewer. Other layouts are LTR when
			// horizontal and top-to-bottom when vertical.
			boolean isVisible = ReaderUtils.isVisualLayout(readerSdk.getDocViewer());
			if (isVisible) {
            	if (readerSdk.getDocViewer().isLeftToRight())
            		globalDirection = DirectionEnum.DIR_LTR;
            	else
            		globalDirection = DirectionEnum.DIR_RTL;
			} else {
				if (readerSdk.getDocViewer().isHorizontal())
					globalDirection = DirectionEnum.DIR_LTR;
				else
					globalDirection = DirectionEnum.DIR_TTB;
			}

            Rectangle selRect = null; /*!<  first element rectangle */
			Rectangle lastRect = null; /*!<  last element rectangle */
			
			Rectangle visualFirstRect = null;
			Rectangle visualLastRect = null;
			
			boolean areElementsOnOneLine = false;
			// The first character's bounds on the first selected line and the last character's
			// bounds on the last selected line. Visual drawing can later replace their y and
			// height, and they become the handle highlight areas in visual layout.
			Rectangle firstElementBoundingRectTopEnd;
			Rectangle lastElementBoundingRectTopEnd;
			Element lastElement;
			
			// first element on the line of the first selected element
			Element firstElement = (elements[currentElementIndex]).getLineStart();
			// A null last element means the range has no matching element on screen, so the draw
			// is abandoned.
			lastElement = screenInfo.findLastElement(startPosition, endPosition);

			if (lastElement == null)
			{
			    LOG.event(SelectionUtils.elementNotFoundMessage, new String[]{startPosition.toString(),endPosition.toString()},
			        "Ignoring the selection since we couldn't find last matching element in the position range.");
			    return;
			}
			// last element on the line of the last selected element
			lastElement = lastElement.getLineEnd();

			firstElementBoundingRectTopEnd = firstElement.getCharBounds(0);
			lastElementBoundingRectTopEnd = lastElement.getCharBounds(lastElement.getCharCount()-1);

			// Compares the line id of the first character of the first line with that of the last
			// character of the last line.
			areElementsOnOneLine = (firstElement.getLineId(0) == 
					lastElement.getLineId(lastElement.getCharCount()-1));
			

			if (isVisible) {
				// find the first element
				ArrayList<VisualElement> visualElements = new ArrayList<VisualElement>();
				// Computed before collecting, because collectVisualElements can move the index and
				// offset forward.
				boolean isLineBreak = SelectionUtils.isLineBreakAfterElement(elements, currentElementIndex);
				VisualElement visualFirst = SelectionUtils.collectVisualElements(visualElements, elements, currentElementIndex, startOffset);
				// The index and offset move to where visual collection stopped, so the loop below
				// continues from there.
				if (visualFirst != null)
				{
					currentElementIndex = visualFirst.getElementIndex();
					startOffset = visualFirst.getOffset();
				}
				Rectangle visualRect = drawVisualElements(graphics2D, visualElements, bookNavigator, elements);
				if (visualRect != null)
				{
					// After a line break, the first element's bounds keep their own y and height
					// instead of taking those of the visual run.
					if (! isLineBreak)
					{
						firstElementBoundingRectTopEnd.y = visualRect.y;
						firstElementBoundingRectTopEnd.height = visualRect.height;
					}
					lastElementBoundingRectTopEnd.y = visualRect.y;
					lastElementBoundingRectTopEnd.height = visualRect.height;
				}

				// In RTL the visually first run comes last in the list, so the opposite end is
				// taken.
				if (globalDirection == DirectionEnum.DIR_LTR)
					visualFirstRect = SelectionUtils.getFirstBounds(visualElements);
				else
					visualFirstRect = SelectionUtils.getLastBounds(visualElements);
				
				/*
				 * If start and end text runs of selection are on one line
				 * then there is no need to draw end glyph separately.
				 * if End is offscreen don't show visual last
				 */
				
				if (areElementsOnOneLine && ! isEndHandleShown())
				{
					if (globalDirection == DirectionEnum.DIR_LTR)
						visualLastRect = SelectionUtils.getLastBounds(visualElements);
					else
						visualLastRect = SelectionUtils.getFirstBounds(visualElements);
				}
			}

			// Handles non-visual layouts and the leading lines of multi-line visual selections.
			// Each character's bounds extend currentRect while its line id matches currentRectKey.
			// A new line id draws the finished rectangle and starts a new one.
			for (; currentElementIndex < elements.length; ++currentElementIndex) {
				if (areElementsOnOneLine && isVisible)
				{
					// if the two elements are on one line (and it is visual)
					// don't do this section all text is handled with drawVisualElements
					break;
				}
				boolean foundLastElementOnLine = false;
				
            

				if (elements[currentElementIndex].hasText()) {
					// Stops at the first text element that ends past the selection's end position.
					if (elements[currentElementIndex].getEndPosition().compareTo(endPosition) > 0) {
						break;
					}

					int elementCharCount = elements[currentElementIndex].getCharCount();

					for (int offset = startOffset; offset < elementCharCount; ++offset) {

						// In visual layout, stops at the first character on the last selected line
						// and keeps its offset, so the later drawVisualElements call starts there.
						if (isVisible && elements[currentElementIndex].getLineId(offset) == 
								lastElement.getLineId(lastElement.getCharCount()-1)
								) {
							
							foundLastElementOnLine = true;
							// so that we don't get to an element 
							// which is on next line.
							
							startOffset = offset;
							break;
						}

						// Image boundaries are drawn once for each character offset of an image
						// element.
						if (isImageElement(elements[currentElementIndex])) {
							this.drawImageBoundaries(graphics2D, elements[currentElementIndex]);
						}
						
						Rectangle currentClipRect = elements[currentElementIndex].getCharBounds(offset);
						// Set only for the first character drawn. It seeds selRect and lastRect,
						// which getDirection uses for the first line.
						if (selRect == null) {
							
							if (currentElementIndex > 0 && elements[currentElementIndex-1].getLineId(elements[currentElementIndex-1].getCharCount()-1) == elements[currentElementIndex].getLineId(offset))
							{
								// this is start of a new line
								selRect = elements[currentElementIndex-1].getCharBounds(elements[currentElementIndex-1].getCharCount() - 1);
							}
							else
							{
								selRect = currentClipRect;
							}
							
							lastRect = currentClipRect;
							
							
							
						}


						// Subtracts the zoom offset so the bounds are in panel coordinates.
						currentClipRect.x -= x;
						currentClipRect.y -= y;
						if (currentRect == null) {
							currentRect = currentClipRect;
						} else if (currentRectKey != elements[currentElementIndex].getLineId(offset)) {

							
							// Only the horizontal offset is tested before clipping to the zoom
							// panel.
							if (x != 0) {
								currentRect = currentRect.intersection(readerSdk.getZoomController().getZoomPanel().getBounds());
							}

							drawRectangle(graphics2D, currentRect);
							// Fixed once, from the first completed line.
							if (startDirection == DirectionEnum.DIR_NONE) {
								startDirection = this.getDirection(selRect, lastRect, globalDirection);
							}
							if (startGlyphRect == null) {
								startGlyphRect = new Rectangle(currentRect);
							}
							currentRect = currentClipRect;
							
							selRect = currentClipRect;
							// Find the last rectangle of the same element
							if (currentElementIndex < elements.length-1 && elements[currentElementIndex+1].getLineId(0) == elements[currentElementIndex].getLineId(0))
								lastRect = elements[currentElementIndex+1].getCharBounds(0);
							else
								lastRect = selRect;

						} else {
							// Fills from the line's left edge up to this character and starts a
							// fresh rectangle. For example, currentRect.x 40 and a character at x
							// 300 fill a width of 260. This fill bypasses drawRectangle, so it
							// does not grow dirtyRegion.
							if (this.readerSdk.getDocViewer().isHorizontal() && SelectionUtils.isLineBreakBeforeElement(
								elements, currentElementIndex))
							{
								// when we are the end of the line 
								// and hit a line break here in the middle 
								// of an element fill in the halfshown part of 
								// the last line
								this.fillIfEnabled(graphics2D, currentRect.x, currentRect.y,
										currentClipRect.x - currentRect.x, currentRect.height);
								if (startGlyphRect == null)
								{
									startGlyphRect = new Rectangle(currentRect);
								}
								currentRect = currentClipRect;
							}
							else
								currentRect.add(currentClipRect);
							lastRect = currentClipRect;

						}

						// Records the line of the character just handled, so the next character
						// can detect a line change.
						currentRectKey = elements[currentElementIndex].getLineId(offset);
						
					}
					
					if (isVisible && foundLastElementOnLine)
					{
						// the rest of the selection is drawn as visual elements
						break;
					}

					// Only the first element processed starts at a non-zero offset; every later
					// element starts at its first character.
					startOffset = 0;
				}
			}

			// Direction of the last line drawn, or the layout's global direction if no character
			// was reached.
			if (selRect != null & lastRect != null)
				endDirection = this.getDirection(selRect, lastRect, globalDirection);
			else
				endDirection = globalDirection;

			// A single-line selection never sets startDirection in the loop, so it takes the end
			// direction.
			if (startDirection == DirectionEnum.DIR_NONE ) {
				startDirection = endDirection;
			}

			// For multi-line visual selections, the leading lines still held in currentRect are
			// flushed, and the rest is drawn as visual elements from the index and offset where
			// the loop stopped.
			if (isVisible) {
				if (!areElementsOnOneLine) {
					// draw the first line if needed
					if (currentRect != null) {
						drawRectangle(graphics2D, currentRect);
						currentRect = null;
					}
					// draw the remaining lines if any
					if (currentElementIndex < elements.length) {
						ArrayList<VisualElement> visualElements = new ArrayList<VisualElement>();

						SelectionUtils.collectVisualElements(visualElements, elements, currentElementIndex, startOffset);

						Rectangle visualRect = drawVisualElements(graphics2D, visualElements, bookNavigator, elements);
						if (visualRect != null) {
							lastElementBoundingRectTopEnd.y = visualRect.y;
							lastElementBoundingRectTopEnd.height = visualRect.height;
						}
						if (globalDirection == DirectionEnum.DIR_LTR)
							visualLastRect = SelectionUtils.getLastBounds(visualElements);
						else
							visualLastRect = SelectionUtils.getFirstBounds(visualElements);
					}
				}
				 
			}
			// draw last line
			if (currentRect != null) {
				if (x != 0) {
					currentRect = currentRect.intersection(readerSdk.getZoomController().getZoomPanel().getBounds());
				}

				int tailWidth = this.startHandle.getTailWidth();
				if (this.readerSdk.getDocViewer().isHorizontal()) {
					int pageWidth = this.readerSdk.getReaderUI().getContentPanel().getWidth();
					boolean ltr = this.readerSdk.getDocViewer().isLeftToRight();
					// don't clip while a data table is open
					if (!ltr && currentRect.x < tailWidth) {
						currentRect.x = tailWidth + handleMarginPadding;
					} else if (ltr && pageWidth - currentRect.x - currentRect.width < tailWidth && ! DataTablesUtil.isDataTableOpen()) {
						currentRect.width = pageWidth - currentRect.x - tailWidth - handleMarginPadding;
					}
				} else {
					int pageHeight = this.readerSdk.getReaderUI().getContentPanel().getHeight();
					//clip off the ending portion
					if (pageHeight - currentRect.y - currentRect.height < tailWidth) {
						currentRect.height = pageHeight - currentRect.y - tailWidth - handleMarginPadding;
					}
				}

				// In visual layout, visual drawing has already covered the last line.
				if (!isVisible) {
					// if not visual draw whole rect
					drawRectangle(graphics2D, currentRect);
				}

			}
			// Handles get their highlight areas and direction only while the selection is active.
			if (selectionActive) {
				if (isVisible ) {
					if (isStartHandleShown()) {
						this.startHandle.setHighlightArea(firstElementBoundingRectTopEnd);
						DirectionEnum handleDirection;
						// The handle direction follows the writing direction at the element's
						// start, or at its end for the end handle, not the global direction.
						if (firstElement.isStartLeftToRight()) //if element is LTR
							handleDirection = DirectionEnum.DIR_LTR;
						else
							handleDirection = DirectionEnum.DIR_RTL;
						this.startHandle.setDirection(handleDirection);
					}
					if (isEndHandleShown()) {
						this.endHandle.setHighlightArea(lastElementBoundingRectTopEnd);
						DirectionEnum handleDirection;
						if (lastElement.isEndLeftToRight()) //if element is LTR
							handleDirection = DirectionEnum.DIR_LTR;
						else
							handleDirection = DirectionEnum.DIR_RTL;
						this.endHandle.setDirection(handleDirection);
					}

					// Triangles are drawn at the visual ends of the selection: the last run when
					// the selection continues after the page, the first run when it began before
					// it.
					if (crossPageSelection) {
						CrossPageSelectionIndicator indicator = new CrossPageSelectionIndicator();
						if (isSelectionAfterViewport()) {
							indicator.paintTriangle(graphics2D, globalDirection, visualLastRect, true);
						}

						if (isSelectionBeforeViewport()) {
							indicator.paintTriangle(graphics2D, globalDirection, visualFirstRect, false);
						}
					}
					
					
				} else if (currentRect != null) {
					// The start handle uses the first completed line, falling back to the last
					// line when the selection fits on one line. The end handle always uses the
					// last line.
					if (isStartHandleShown()) {
						this.startHandle.setHighlightArea(startGlyphRect == null ? currentRect : startGlyphRect);
						this.startHandle.setDirection(DirectionEnum.DIR_NONE);
					}
					if (isEndHandleShown()) {
						this.endHandle.setHighlightArea(currentRect);
						this.endHandle.setDirection(DirectionEnum.DIR_NONE);
					}

					if (crossPageSelection) {
						CrossPageSelectionIndicator indicator = new CrossPageSelectionIndicator();
						if (isSelectionAfterViewport()) {
							indicator.paintTriangle(graphics2D, startDirection, currentRect, true);
						}

						if (isSelectionBeforeViewport()) {
							indicator.paintTriangle(graphics2D, startDirection,  startGlyphRect == null ? currentRect : startGlyphRect, false);
						}
					}
				}	
			} else {
				selectionActive = false;
			}
            // Paint mode and the original clip are restored before the handles are painted, so the
            // handles are neither inverted nor clipped to the content area.
            graphics2D.setPaintMode();
            graphics2D.setClip(orgClip);

			Rectangle pageContainerBounds = this.readerSdk.getReaderUI().getPageContainer().getBounds();
			// The top-margin terms cancel out, so the child graphics is translated to the page
			// container's origin, and the handles paint in page-container coordinates.
			Graphics g = graphics2D.create(pageContainerBounds.x, pageContainerBounds.y + this.readerSdk.getReaderUI().getTopMargin() - this.readerSdk.getReaderUI().getTopMargin(),
						pageContainerBounds.width, pageContainerBounds.height);

			this.paintHandles(g);
			// The child graphics came from create, so it is disposed here.
			g.dispose();
			
			// Handle bounds are added only when some rectangle was filled, so repainting
			// dirtyRegion also covers the handles.
			if (selectionActive && dirtyRegion != null)
	               {
	            	   Rectangle rectStartHandle = null;
	            	   if (isStartHandleShown())
	            	   {
	            		   rectStartHandle = this.startHandle.getBounds2();
	            	   }
	            	   if (rectStartHandle != null)
	            	   {
	            		   dirtyRegion.add(rectStartHandle);
	            	   }
	            	   
	            	   Rectangle rectEndHandle = null;
	            	   if (isEndHandleShown())
	            	   {
	            		   rectEndHandle = this.endHandle.getBounds2();
	            	   }
	            	   if (rectEndHandle != null)
	            	   {
	            		   dirtyRegion.add(rectEndHandle);
	            	   }
	               }
			PerformanceLog.end("ContentPanel_DrawSelection");
		}
	}
	}

	/**
	 * Groups runs of consecutive visual elements that lie inside the navigator's selection into
	 * boxes. A box ends at a line break or at an element outside the range. Queued boxes are then
	 * given the y and height of the union of all boxes, so lines do not overlap under XOR. Returns
	 * that union, or null for an empty list. The list must be non-null because its size is read.
	 */
	private Rectangle drawVisualElements(Graphics2D graphics2D,
			List<VisualElement> visualElements,
			BookNavigator bookNavigator, Element[] elements) {
		if (visualElements != null && visualElements.size() <= 0)
		{
			return null;
		}
		
		Rectangle currentTextBox = null;
		Rectangle boundingRectTopEnd = null;
		
		List<Rectangle> visualRectanglesToBeDrawn = new ArrayList<Rectangle>();
		
		for (int i = 0; i < visualElements.size(); i++)
		{
			VisualElement visualElement = visualElements.get(i);
			Element element = visualElement.getElement();
			Element previousElement = null;
			if (i > 0)
			{
				previousElement = visualElements.get(i-1).getElement();
			}
			// only draw if between selection start and end position
			if (element.getStartPosition().compareTo(bookNavigator.getSelectionStart().getStartPosition()) >= 0 &&
				element.getEndPosition().compareTo(bookNavigator.getSelectionEnd().getEndPosition()) <= 0)
			{
				// At a line break, an LTR box is drawn right away at its own height and the
				// running union restarts. An RTL box is queued, and this element's last character
				// is drawn separately.
				if (SelectionUtils.isLineBreakBetween(element, previousElement) 
						&& currentTextBox != null)
				{
					if (element.isStartLeftToRight()) // this is LTR text
					{
						// draw the full rect not just up to the bounds
						drawRectangle(graphics2D, currentTextBox);
						currentTextBox = null;
						boundingRectTopEnd = null;
					}
					else
					{
						visualRectanglesToBeDrawn.add(currentTextBox);
						drawRectangle(graphics2D, element.getCharBounds(element.getCharCount()-1));
						currentTextBox = null;
					}
				}
				// Image elements in range get their boundary bars drawn as well as their fill.
				if (isImageElement(element))
				{
					drawImageBoundaries(graphics2D, element);
				}
				if (boundingRectTopEnd == null)
				{
					boundingRectTopEnd = visualElement.getBounds();
				}
				else
				{
					boundingRectTopEnd.add(visualElement.getBounds());
				}
				if (currentTextBox == null)
				{
					currentTextBox = visualElement.getBounds();
				}
				else
				{
					currentTextBox.add(visualElement.getBounds());
				}
			}
			else
			{
				// An element outside the selection ends the current box; a copy of it is queued
				// for drawing.
				if (currentTextBox != null)
				{
					visualRectanglesToBeDrawn.add(new Rectangle(currentTextBox));  
					currentTextBox = null;
				}
			}
		}
		// The last open box is queued and folded into the returned union.
		if (currentTextBox != null)
		{
			visualRectanglesToBeDrawn.add(currentTextBox);
			if (boundingRectTopEnd == null)
			{
				boundingRectTopEnd = currentTextBox;
			}
			else
			{
				boundingRectTopEnd.add(currentTextBox);
			}
		}
		
		for (Rectangle rect : visualRectanglesToBeDrawn)
		{
			if (boundingRectTopEnd != null)
			{
				// no overlap on lines
				rect.height = boundingRectTopEnd.height;
				rect.y = boundingRectTopEnd.y;
			}
			drawRectangle(graphics2D, rect);
		}
		return boundingRectTopEnd;
	}

	/**
	 * A null rectangle is ignored. dirtyRegion grows even when filling is disabled, so repaint
	 * regions stay correct.
	 */
	private void drawRectangle(Graphics2D graphics2D, Rectangle rectangle) 
	{
		if (rectangle != null)
		{
			fillIfEnabled(graphics2D, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
			if (dirtyRegion == null)
			{
				dirtyRegion = new Rectangle(rectangle);
			}
			else
			{
				dirtyRegion.add(rectangle);
			}
		}
		
	}

	/**
	 * Fills only when drawing is enabled here and the reader UI has highlighting turned on.
	 */
	private void fillIfEnabled(Graphics2D graphics2D, int x, int y, int width,
			int height) {
		if (this.drawEnabled && readerSdk.getReaderUI().isHighlightingEnabled()) {
			graphics2D.fillRect(x, y, width, height);
		}
	}
	/**
	 * Pixel sizes of the bars drawn around a selected image.
	 */
	final int boundaryThickness = 3;
	final int boundaryInset = 4;

	/**
	 * Draws four solid bars around an image in paint mode, ignoring the clip, and sets dirtyRegion
	 * to the image bounds. For an image at (100,50) sized 200x100, the left bar is at x 93 and y
	 * 46 with size 3x112. The right bar is at x 304, the top bar is at y 45 and 211 wide, and the
	 * bottom bar is at y 155. It then restores the clip and leaves XOR mode set for the selection
	 * fills that follow.
	 */
	private void drawImageBoundaries(Graphics2D graphics2D, Element element) {
		PerformanceLog.start("ContentPanel_DrawSelectionImageBoundaries");
		Rectangle imageBounds = element.getCharBounds(0);
		dirtyRegion = imageBounds;
		graphics2D.setPaintMode();
		Rectangle orgClip = graphics2D.getClipBounds();
		graphics2D.setClip(null);
		graphics2D.fillRect(imageBounds.x - boundaryThickness - boundaryInset, //left
				imageBounds.y - boundaryInset, boundaryThickness, imageBounds.height + (boundaryInset*3));
		graphics2D.fillRect(imageBounds.x + imageBounds.width + boundaryInset, //right
				imageBounds.y - boundaryInset, boundaryThickness, imageBounds.height + (boundaryInset*3));

		graphics2D.fillRect(imageBounds.x - boundaryThickness - boundaryInset, //top
				imageBounds.y - boundaryThickness - boundaryInset / 2,
				imageBounds.width + (boundaryInset*3) - 1, boundaryThickness);
		graphics2D.fillRect(imageBounds.x - boundaryThickness - boundaryInset, //bottom
				imageBounds.y + imageBounds.height + boundaryInset*3/2 - 1,
				imageBounds.width + (boundaryInset*3) - 1, boundaryThickness);
		graphics2D.setClip(orgClip);
		graphics2D.setXORMode(Color.white);
		graphics2D.setColor(Color.black);
		PerformanceLog.end("ContentPanel_DrawSelectionImageBoundaries");
	}

	/**
	 * Rebuilds the selection so the handle nearest (x, y) becomes the focus that moves and the
	 * other end becomes the fixed anchor. On equal distances, the start stays the anchor. It does
	 * nothing unless both selection elements exist.
	 */
	public void collapseToNearestHandle(int x, int y) 
	{
		BookNavigator bn = readerSdk.getBookNavigator();
		Element startElement = bn.getSelectionStart();
		Element endElement = bn.getSelectionEnd();
		if (startElement != null && endElement != null) {
			int distanceToStart = (int)this.startHandleDistance(x, y);
			int distanceToEnd = (int)this.endHandleDistance(x, y);

			bn.clearSelection();
			if (distanceToStart < distanceToEnd) {
				bn.setSelectionAnchor(endElement, endElement);
				bn.setSelectionFocus(startElement, startElement);
			} else {
				bn.setSelectionAnchor(startElement, startElement);
				bn.setSelectionFocus(endElement, endElement);
			}
		}
	}
	
	
	/**
	 * Counts as an image when the element has character mode 4 and at least one character.
	 */
	private boolean isImageElement(Element element)
	{
		return (element.hasCharMode(4) && element.getCharCount() > 0);
	}

	/**
	 * Scans backwards and returns the highest index whose element ends at or before the position.
	 * It returns -1 for a null or empty array, or when no element qualifies.
	 */
	private static int findElementIndex(Element[] elements, Position position) {
		if (elements != null && elements.length != 0) {
			for (int i = elements.length - 1; i >= 0; --i) {
				if (elements[i].getEndPosition().compareTo(position) <= 0) {
					return i;
				}
			}

			return -1;
		} else {
			return -1;
		}
	}
	
	/**
	 * Compares the centers of the two rectangles. Horizontal wins when |dx| > 2|dy|, vertical when
	 * |dy| > 2|dx|, and otherwise the default is used. For example, (10,10) to (110,30) gives dx
	 * 100 and dy 20, so LTR. (10,10) to (40,100) gives dx 30 and dy 90, so TTB. The same rectangle
	 * object passed twice returns the default.
	 */
	private DirectionEnum getDirection(Rectangle firstSelectionRectangle, Rectangle lastSelectionRectangle, DirectionEnum defaultDirection)
	{
		DirectionEnum direction = DirectionEnum.DIR_NONE;
		
		if (lastSelectionRectangle == null || firstSelectionRectangle == null || firstSelectionRectangle == lastSelectionRectangle)
		{
			//no valid selection rectangle or there is only one letter
			return defaultDirection;
		}
		
		//Get horizontal and vertical distance between two center of the the rectangles
		double diffX = lastSelectionRectangle.getCenterX() - firstSelectionRectangle.getCenterX() ;
		double diffY = lastSelectionRectangle.getCenterY() - firstSelectionRectangle.getCenterY() ;
		
		if (Math.abs(diffX) > Math.abs(diffY + diffY))
		{
			//if horizontal distance is greater => RTL or LTR
			if(diffX < 0) direction = DirectionEnum.DIR_RTL;
			else direction = DirectionEnum.DIR_LTR;
	    }
		else if(Math.abs(diffY) > Math.abs(diffX+diffX))
		{
			//if vertical distance is greater => BTT or TTB
			if(diffY < 0) direction = DirectionEnum.DIR_BTT;
			else direction = DirectionEnum.DIR_TTB;
		}
		else
		{
			//if No clear direction, then use the given default direction,
			direction = defaultDirection;
		}
		
		return direction;
	}

	/**
	 * Chooses an element according to whichever scroll flag is active. An offscreen end gives the
	 * first or last screen element, a two-page layout searches the viewport part of the selection,
	 * and otherwise FullSentenceFinder is used. It returns null when neither flag is set.
	 */
	public Element findFullSentence(ScreenInfo screenInfo) {
		
		FullSentenceFinder finder = new FullSentenceFinder();
		
		readerSdk.getBookNavigator().getSelectionElements();
		BookNavigator naviagtor = readerSdk.getBookNavigator();
		
		// Two-page handling depends on the navigator's page layout being multi-page, not on the
		// crossPageSelection field.
		boolean isCrossPageSelection = naviagtor.getPageLayout() != null && naviagtor.getPageLayout().isMultiPage();
		
		if (isLeftScrollActive())
		{
			if (atSelectionEnd && isEndHandleShown()) // end is offscreen in this direction
			{
				// offscreen
				return screenInfo.getElements()[0];
			}
			// if it is 2 page selection
			else if (isCrossPageSelection && 
					 naviagtor.getViewport().getStartPosition().compareTo(naviagtor.getSelectionEnd().getEndPosition()) < 0)
			{
				//need to handle possible cutoffs at the top from last page
				return screenInfo.findFirstElement(naviagtor.getSelectionEnd().getStartPosition(), naviagtor.getViewport().getEndPosition());
			}
			// just entirely one page of selection
			else
			{
				return finder.findFirstSentenceElement(readerSdk, screenInfo);
			}
		}
		else if (isRightScrollActive())
		{
			
			// are we at the end of selection
			if (atSelectionStart && isStartHandleShown()) // end is offscreen in this direction
			{
				// offscreen
				return screenInfo.getElements()[screenInfo.getElements().length-1];
			}
			// if it is 2 page selection
			else if (isCrossPageSelection && 
					naviagtor.getViewport().getEndPosition().compareTo(naviagtor.getSelectionStart().getStartPosition()) > 0)
			{
				//need to handle possible cutoffs at the bottom from next page
				return screenInfo.findLastElement(naviagtor.getViewport().getStartPosition(), naviagtor.getSelectionStart().getEndPosition());
			}
			else
			{
				return finder.findLastSentenceElement(readerSdk, screenInfo);
			}
		}
		// no scroll direction active
		return null;
	}

	/**
	 * Returns a shifted copy of the point and leaves the input unchanged. In horizontal writing
	 * the point moves up by the tail height. In vertical writing it moves left when nearer the
	 * start handle and right otherwise, including ties. Both directions use the start handle's
	 * tail height.
	 */
	public Point offsetHandlePoint(Point point) {
		Point newPoint = new Point(point.x, point.y);
		if (readerSdk.getDocViewer().isHorizontal()) // horizontal writing
		{
			newPoint.y = newPoint.y - this.startHandle.getTailHeight();
		}
		else // vertical writing
		{
			double startDistance = this.startHandleDistance(point.x, point.y);
			double endDistance = this.endHandleDistance(point.x, point.y);
			if (startDistance < endDistance)
			{
				newPoint.x = newPoint.x - this.startHandle.getTailHeight();
			}
			else
			{
				newPoint.x = newPoint.x + this.startHandle.getTailHeight();
			}
		}
		
		return newPoint;
	}

	public void setCrossPageSelection(boolean crossPageSel) 
	{
		this.crossPageSelection = crossPageSel;
	}

	/**
	 * The cross-page delay applies once a page has been turned during this selection.
	 */
	private long getScrollDelay()
	{
		return (crossPageSelection ? crossPageDelay:normalDelay);
	}
	
	private void activateLeftScroll()
	{
		rightScrollActive = true;
		leftScrollActive = false;
	}
	
	private void activateRightScroll()
	{
		rightScrollActive = false;
		leftScrollActive = true;
	}
	
	private void deactivateScroll()
	{
		rightScrollActive = false;
		leftScrollActive = false;
	}
	
	/**
	 * Turns pending requests into a scheduled scroll task. If both or neither request is set, all
	 * tasks are cancelled and scrolling stops. Both requests are cleared at the end. With a data
	 * table open it returns early, so the requests stay pending.
	 */
	public void updateScrollState()
	{
		if (DataTablesUtil.isDataTableOpen())
		{
			// don't scroll when data tables is open
			return;
		}
		
		// Equal flags mean either nothing is pending or the two requests conflict; both cases stop
		// scrolling.
		if (pendingPrevPage == pendingNextPage)
		{
			startTask.cancel();
			endTask.cancel();
			deactivateScroll();
			pageTurnTask.cancel();
		}
		else if (pendingPrevPage)
		{
			// The edge is updated before the delayed task is scheduled, so findFullSentence sees
			// current flags while waiting.
			updateEndEdge(false);
			activateLeftScroll();
			startTask.scheduleAfter(getScrollDelay());
		}
		else if (pendingNextPage)
		{
			updateStartEdge(false);
			activateRightScroll();
			endTask.scheduleAfter(getScrollDelay());
		}
		pendingNextPage = false;
		pendingPrevPage = false;
	}
	
	/**
	 * pageTurnTask acts only if a pending flag, set by checkPageEdges, has not yet been cleared by
	 * updateScrollState when the task fires 1500 ms later.
	 */
	public void startPageTurnTimer()
	{
		pageTurnTask.scheduleAfter(pageTurnDelay);
	}
	
	/**
	 * Stops all three tasks but leaves the scroll and edge flags set.
	 */
	public void cancelScrollTasks()
	{
		startTask.cancel();
		endTask.cancel();
		pageTurnTask.cancel();
	}
	
	/**
	 * Looks at the elements on either side of the selection boundary at elementIndex. It requests
	 * the previous page when no earlier text element exists and a previous page is available. It
	 * requests the next page when no later text element exists and the viewer's current position
	 * lies past the element's start.
	 */
	public void checkPageEdges(Viewport viewport, Element[] elements, int elementIndex, TableDialog tableSel)
	{
		// Flags a pending page turn when no text element lies between the selection
		// and the first or last element on screen.
    	int selGestureStart = 0, selGestureEnd = 0;
    	
    	if (viewport == null)
    	{
    		LOG.warning("null viewport on selection check");
    		return;
    	}
    	
		// Zoomed views and table dialogs never set a pending flag.
		if (viewport instanceof ZoomViewport || tableSel != null)
		{
			// no page edge checks for zoom views or table dialogs
		}
		else
		{
        	if( (elementIndex == 0 || 
        	        (elementIndex > 0 && 				
        		(	!elements[elementIndex - 1].hasText() ||
		        				isImageElement(elements[elementIndex - 1]) )
						)) )
		    {
				// Scans indexes 0 to elementIndex-2; elementIndex-1 is already known to be
				// non-text or an image. For example, with elementIndex 3 and neither element 0 nor
				// 1 holding text, the scan ends at 2, equal to elementIndex-1, so the previous
				// page is requested. For index 0 the loop never runs, and 0 >= -1 also requests
				// it.
				for(selGestureStart = 0; selGestureStart < elementIndex - 1; selGestureStart++)
    			{
					if (elements[selGestureStart].hasText()) {
						break;
    				}
    			}
    			
    			if(selGestureStart >= elementIndex - 1) {
        			BookNavigator bn = readerSdk.getBookNavigator();
					if (bn != null && bn.hasPreviousPage()) {
						pendingPrevPage = true;
					}
    			}
    		}

            if((elementIndex == (elements.length - 1) || 
               (elementIndex < elements.length-1 && 
                (	!elements[elementIndex + 1].hasText() ||
                		isImageElement(elements[elementIndex + 1])))))
            {
               // Starts two past the boundary, since the element right after it is already known
               // to be non-text or an image.
               for(selGestureEnd = elementIndex + 2; selGestureEnd < elements.length; selGestureEnd++)
               {
                  if(elements[selGestureEnd].hasText())
                  {
                     break;
                  }
               }
               if(selGestureEnd >= elements.length)
               {
	        	   int bytesDiff = 0;
	               Position currentPosition = readerSdk.getDocViewer().getCurrentPosition(); 
	               Position startPosition = elements[elementIndex].getStartPosition();
	               // Only byte-offset positions are compared; any other position type leaves
	               // bytesDiff at 0, so no next page is requested.
	               if(currentPosition != null && (currentPosition instanceof ByteOffsetBasedPosition) && startPosition != null && (startPosition instanceof ByteOffsetBasedPosition))
	               {
	                  ByteOffsetBasedPosition currentPos = (ByteOffsetBasedPosition) currentPosition;
	                  ByteOffsetBasedPosition startPos = (ByteOffsetBasedPosition) startPosition;

	                  bytesDiff = currentPos.getByteOffset() - startPos.getByteOffset();
	               }
	               if(bytesDiff > 0)
	               {
	            	   pendingNextPage = true;
	               }
        	   }
           }
		}
	}
	
	/**
	 * Paints with whatever graphics it is given, so coordinates must match the handles' own
	 * coordinate space.
	 */
	public void paintHandles(Graphics g)
	{
		if (! drawEnabled)
		{
			return;
		}
		
		if (isStartHandleShown())
		{
			startHandle.paint(g);
		}
		if (isEndHandleShown())
		{
			endHandle.paint(g);
		}
	}

	/**
	 * Refreshes on a page-down press while the end handle is shown, or a page-up press while the
	 * start handle is shown. Key releases and other keys are ignored.
	 */
	@Override
	public void handleWhisperTouch(WhisperTouchEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_PAGE_DOWN && e.getID() == KeyEvent.KEY_PRESSED) {
			if(isEndHandleShown()) {
				readerSdk.getReaderUI().refresh(false);
			}
		} else if(e.getKeyCode() == KeyEvent.VK_PAGE_UP && e.getID() == KeyEvent.KEY_PRESSED) {
			if(isStartHandleShown()) {
				readerSdk.getReaderUI().refresh(false);
			}
		}
	}

   // Selection state the content panel sets; nothing reads these flags back yet.
   private boolean actionsEnabled;
   /**
    * editable starts true; the other flags start false.
    */
   private boolean editable = true;
   private boolean cleared;
   private boolean pageSelection;

   /** Whether the selection offers its actions (highlight, note, share). */
   public void setActionsEnabled(boolean enabled) {
      actionsEnabled = enabled;
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
   }

   /** Marks that the navigator's selection was cleared. */
   public void setCleared(boolean cleared) {
      this.cleared = cleared;
   }

   /** Marks a selection that ends on a page element (it runs past the viewport). */
   public void setPageSelection(boolean pageSelection) {
      this.pageSelection = pageSelection;
   }

   /** The selection changed: the edge flags follow it. */
   public void onSelectionUpdated() {
      updateEdgeFlags();
   }

   /** Whether the point is on one of the selection handles. */
   public boolean hitTestHandles(Point point) {
      return isPointOnHandle(point);
   }

   /** A handle drag starts at the point: the handle nearest to it moves, the other end stays. */
   public void startHandleDrag(int x, int y) {
      collapseToNearestHandle(x, y);
   }

   public boolean isStartHandleVisible() {
      return isStartHandleShown();
   }

   public boolean isEndHandleVisible() {
      return isEndHandleShown();
   }
}
