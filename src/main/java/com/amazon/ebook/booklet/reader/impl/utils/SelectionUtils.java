package com.amazon.ebook.booklet.reader.impl.utils;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Highlight;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A Utility class to help in selection related task
 *
 */
public final class SelectionUtils
{
    public static final LogMessage elementNotFoundMessage = new LogMessage("ElementNotFoundForPositionRange", new String[]{"StartPosition", "EndPosition"});

    /**
     * Enum enumerating directions on the UI
     */
    public static enum DirectionEnum {
        DIR_NONE, DIR_LTR, DIR_RTL, DIR_TTB, DIR_BTT
    };

    /**
     * Both the selection start element and the viewport must exist and the viewport must contain
     * the element's start position; inside the table viewer the first line must also fall within
     * the table viewer area.
     */
    public static boolean isStartSelectionVisible(ReaderSDK sdk) {
      BookNavigator navigator = sdk.getBookNavigator();
      Viewport viewport = navigator == null ? null : navigator.getViewport();
      Element element = navigator == null ? null : navigator.getSelectionStartElement();
      return element != null && viewport != null && viewport.contains(element.getStartPosition()) && SelectionUtils.isInTableViewArea(sdk, true);
    }

    /** The index of the selection start element among the screen's elements, -1 when it is not shown. */
    public static int getSelectionStartIndex(ReaderSDK sdk) {
        BookNavigator navigator = sdk.getBookNavigator();
        Element element = navigator == null ? null : navigator.getSelectionStartElement();
        ScreenInfo screenInfo = sdk.getCurrentScreenInfo();
        return element == null || screenInfo == null ? -1 : screenInfo.findFirstIndex(element.getStartPosition(), element.getEndPosition());
    }

    /** The index of the selection end element among the screen's elements, -1 when it is not shown. */
    public static int getSelectionEndIndex(ReaderSDK sdk) {
        BookNavigator navigator = sdk.getBookNavigator();
        Element element = navigator == null ? null : navigator.getSelectionEndElement();
        ScreenInfo screenInfo = sdk.getCurrentScreenInfo();
        return element == null || screenInfo == null ? -1 : screenInfo.findLastIndex(element.getStartPosition(), element.getEndPosition());
    }

    /**
     * This mirrors the start check, but tests the end element's end position and the last line of
     * the selection.
     */
    public static boolean isEndSelectionVisible(ReaderSDK sdk) {
      BookNavigator navigator = sdk.getBookNavigator();
      Viewport viewport = navigator == null ? null : navigator.getViewport();
      Element element = navigator == null ? null : navigator.getSelectionEndElement();
      return element != null && viewport != null && viewport.contains(element.getEndPosition()) && SelectionUtils.isInTableViewArea(sdk, false);
    }

    // Outside the table viewer (or without screen info) the selection always counts as inside.
    private static boolean isInTableViewArea(final ReaderSDK sdk, boolean isStart)
    {   
        ScreenInfo screenInfo = sdk.getCurrentScreenInfo();
        return DataTablesUtil.isTableViewerOpen() && screenInfo != null ?
            isStart ? getScreenInfoWithinTableViewerMode(sdk, screenInfo, true) :
                getScreenInfoWithinTableViewerMode(sdk, screenInfo, false) :
                    true;
    }


    /**
     * A coordinate counts as inside only when it lies strictly between the resource value
     * "table.viewer.screen.start.coordinate" and the screen size. The check uses the first rect of
     * the first or last selected line. Both selection elements must be non-null here, so callers
     * only reach this after the visibility checks have passed.
     */
    private static boolean getScreenInfoWithinTableViewerMode(final ReaderSDK sdk, ScreenInfo screenInfo, boolean isStart)
    {                
        BookNavigator navigator = sdk.getBookNavigator();
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");       
        int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        int startCoordinate = (int)bundle.getObject("table.viewer.screen.start.coordinate");
        Rectangle rectangle = null;
        Element firstElement = navigator.getSelectionStartElement();
        Element lastElement = navigator.getSelectionEndElement();
        boolean xInside;
        if (isStart) {
            rectangle = screenInfo.getFirstLine(firstElement.getStartPosition(), lastElement.getStartPosition()).getRect(0);
            // The start edge is tested with the left x of the first line.
            xInside = rectangle.x > startCoordinate && rectangle.x < screenWidth;
        }
        else {
            rectangle = screenInfo.getLastLine(firstElement.getStartPosition(), lastElement.getEndPosition()).getRect(0);
            // The end edge is tested with the right x, which is x + width. For example, x 100 and
            // width 50 test 150.
            xInside = (rectangle.x + rectangle.width) > startCoordinate && (rectangle.x + rectangle.width) < screenWidth;
        }
       
        boolean yInside = rectangle.y > startCoordinate && rectangle.y < screenHeight;
        return xInside && yInside;
    }

    /**
     * This returns true only when a single Highlight fully covers the range from start to end,
     * with bounds included. Other annotation types, and highlights that only overlap the range,
     * are ignored.
     */
    public static boolean containsHighlight(ReaderSDKImpl sdk, Position start, Position end) {
        boolean result = false;
        List<Annotation> annotations = (List<Annotation>) sdk.getAnnotationManager().getAnnotations(sdk.getBook(), start, end);
        for(Object item: annotations) {
            if(item instanceof Highlight) {
                if(((Annotation)item).getStartPosition().compareTo(start) <= 0 && ((Annotation)item).getEndPosition().compareTo(end) >= 0) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean overlapsExistingHighlight(ReaderSDKImpl sdk, Position start, Position end) {
        return containsHighlight(sdk, start, end);
    }
    
    /**
     * This adds to result every rect that shares the visual row (same top) of the given element
     * and offset, sorted left to right. It returns the first rect after that row, or null when the
     * row runs to the end of the array or the index is invalid. Items already in result are sorted
     * together with the new ones.
     */
    public static VisualElement collectVisualElements(List<VisualElement> result, Element[] elements, int elementIndex, int elementOffset)
    {
        if((elements == null) || (elements.length == 0) || (elementIndex < 0) || (elementIndex >= elements.length)) {
            return null;
        }

        // Find left and right edge for given start position
        int indexStart = elementIndex;
        int offsetStart = elementOffset;
        int top = elements[elementIndex].getTop(elementOffset);
        boolean prev = false;
        boolean next = false;

        // Collect elements on left side of start position before top
        if(elementOffset == 0) {
            elementIndex--;
            prev = true;
        }
        else {
            elementOffset--;
            prev = false;
        }
        while(elementIndex >= 0) {
            Element element = elements[elementIndex];
            int vpos = element.getTop(0);
            // The scan stops at an element that starts below the row or ends above it, because it
            // cannot contain rects on this row.
            if((vpos > top) || (top > element.getTop(element.getRectCount() - 1))) {
                break;
            }
            if(prev) {
                elementOffset = element.getRectCount() - 1;
            }
            while(elementOffset >= 0) {
                int vp = element.getTop(elementOffset);
                if(vp != top) {
                    break;
                }
                result.add(new VisualElement(element, element.getRect(elementOffset), elementIndex, elementOffset));
                elementOffset--;
            }
            prev = true;
            elementIndex--;
        }

        // Collect elements of top row
        elementIndex = indexStart;
        elementOffset = offsetStart;
        while(elementIndex < elements.length) {
            if(elements[elementIndex].getTop(elementOffset) != top) {
                break;
            }
            Element element = elements[elementIndex];
            while(elementOffset < element.getRectCount()) {
                int vp = element.getTop(elementOffset);
                if(vp != top) {
                    next = true;
                    break;
                }
                result.add(new VisualElement(element, element.getRect(elementOffset), elementIndex, elementOffset));
                elementOffset++;
            }
            // The row ended inside this element, so elementIndex and elementOffset already point
            // at the first rect of the next row.
            if(next) {
                break;
            }
            elementOffset = 0;
            elementIndex++;
        }

        Collections.sort(result, new VisualElementXComparator());

        // When the row reaches past the last element, there is no following rect to return.
        if(elementIndex >= elements.length) {
            return null;
        }
        Element element = elements[elementIndex];
        return new VisualElement(element, element.getRect(elementOffset), elementIndex, elementOffset);
    }

    public static VisualElement collectLineElements(List<VisualElement> result, Element[] elements, int elementIndex, int elementOffset) {
        return collectVisualElements(result, elements, elementIndex, elementOffset);
    }
    
    /**
     * Utility function to return the bounds of the first element
     *@param visualElementsList - Collection of first or last lines of highlighted selections
     *@return the bounds of the first element, or null if the list is null or empty
     */
    public static Rectangle getFirstBounds(List<VisualElement> visualElementsList)
    {
        Rectangle result = null;
        if (visualElementsList != null && visualElementsList.size() != 0)
        {
            result = visualElementsList.get(0).getBounds();
        }
        return result;
    }
    
    /**
     * Utility function to return the bounds of the last element
     *@param visualElementsList - Collection of first or last lines of highlighted selections
     *@return the bounds of the last element, or null if the list is null or empty
     */
    public static Rectangle getLastBounds(List<VisualElement> visualElementsList)
    {
        Rectangle result = null;
        if (visualElementsList != null && visualElementsList.size() != 0)
        {
            result = visualElementsList.get(visualElementsList.size() - 1).getBounds();
        }
        return result;
    }

    /**
     * Detect line break before the element identified by the arg elementIndex.
     * @return true if line break detected.
     */
    public static boolean isLineBreakBeforeElement(Element[] elements, int elementIndex)
    {
        // Index 0 has no previous element, so the result is false.
        boolean result = false;
        if((elementIndex > 0) && (elementIndex < elements.length)) {
            Element element1 = elements[elementIndex];
            Element element2 = elements[elementIndex - 1];
            result = isLineBreakBetween(element1, element2);
        }
        return result;
    }

    /**
     * Detect line break after the element identified by the arg elementIndex.
     * @return true if line break detected.
     */
    public static boolean isLineBreakAfterElement(IElement[] elements, int elementIndex)
    {
        boolean result = false;
        // The last index has no following element, so the result is false.
        if((elementIndex >= 0) && (elementIndex < (elements.length - 1))) {
            IElement element1 = elements[elementIndex];
            IElement element2 = elements[elementIndex + 1];
            result = isLineBreakBetween(element1, element2);
        }
        return result;
    }

    /**
     * Detect line break between the arg elements passed.
     * @return true if line break detected.
     */
    public static boolean isLineBreakBetween(IElement element1, IElement element2)
    {
        boolean result = false;
        if((element1 != null) && (element2 != null)) {
            // A break is reported only between two single-rect elements at the same position whose
            // heights differ.
            if(element1.getPosition().compareTo(element2.getPosition()) == 0) {
                if((element1.getRectCount() == 1) && (element2.getRectCount() == 1)) {
                    Rectangle bounds1 = element1.getRect(0);
                    Rectangle bounds2 = element2.getRect(0);
                    result = (bounds1.height != bounds2.height ? true : false);
                }
            }
        }
        return result;
    }

    /** Whether a line break lies between the two elements (bookmentions decorator); see {@link #isLineBreakBetween}. */
    public static boolean isBreakBetween(IElement element1, IElement element2)
    {
        return isLineBreakBetween(element1, element2);
    }

    /**
     * True when the point lies on elements (hits); otherwise the selection goes to the nearest
     * elements. The language does not change the test.
     */
    public static boolean isDirectHit(Point point, String language, Element[] elements, int[] hits, int[] nearest)
    {
        return hits != null && hits.length > 0;
    }

    /**
     * Check if the arg point is outside the collection of elements identified by arg elementIdxs.
     * @return true if the point is outside the elements, else false.
     */
    public static boolean isPointOutsideElements(Point point, boolean isHorizontal, Element[] elements, int[] uniqueElementIdxs, int[] elementIdxs)
    {
        // Any unique element index counts as outside, whatever the point is.
        if(uniqueElementIdxs.length > 0) {
            return true;    // Point is outside selected element
        }
        else {
            if(elementIdxs.length == 2) {
                // An unresolved index (-1) counts as inside.
                if((elementIdxs[0] == -1) || (elementIdxs[1] == -1)) {
                    return false;           
                }

                Element element;
                Rectangle bounds;             

                Element firstElement = elements[elementIdxs[0]];
                Element lastElement = elements[elementIdxs[1]];
                // A selection that starts and ends on the same row counts as outside.
                if(firstElement.getTop(0) == lastElement.getTop(lastElement.getRectCount() - 1)) {
                    return true;
                }

                // The point is compared along the cross axis: y for horizontal text and x
                // otherwise. Only the two endpoint elements are checked, with both edges included.
                int pos = (isHorizontal ? point.y : point.x);
                for(int elementIdx: elementIdxs) {
                    element = elements[elementIdx];
                    for(int k = 0; k < element.getRectCount(); k++) {
                        bounds = element.getBoundingRect(k);
                        int bststart = (isHorizontal ? bounds.y : bounds.x);
                        int min  = bststart;
                        if((pos >= min) && ((pos - min) <= (isHorizontal ? bounds.height : bounds.width))) {
                            return false;   // Point is within selected element's extents.
                        }
                    }
                }
                return true;    // Point is outside selected element
            }
        }
        // When elementIdxs does not hold exactly two entries, the point counts as inside.
        return false;
    }

}
