/*
 * Handles an action on an annotation element by turning that annotation's range into the book
 * navigator's selection. It then switches the selection controller into edit-highlight state and
 * records a metric. Only action types that share a bit with the mask 0x21 are handled; the method
 * returns true for those and false for all others. The boundaries are clipped to what the current
 * screen shows: where the highlight starts before the first visible element or ends after the last
 * one, a NextOrPreviousPageElement that spans the off-screen part becomes the boundary.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.AnnotationElement;
import com.amazon.ebook.booklet.reader.impl.ui.NextOrPreviousPageElement;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

public class UserHighlightElementActionHandler implements ElementActionHandler
{
    private static final String HIGHLIGHT_TAP_ACTION_NAME = "HighlightTapAction";

    @Override
    public boolean handleAction(final int elementActionType, final Element element, final ReaderSDK readerSdk)
    {
        boolean ret = false;
        if ((elementActionType & 0x21) != 0)
        {
            ScreenInfo sInfo = readerSdk.getReaderUI().getScreenInfo();
            // Every handled element is expected to be an AnnotationElement; any other element type
            // raises ClassCastException here.
            AnnotationElement aElement = (AnnotationElement) element;
            Annotation annotation = aElement.getAnnotation();
            Position start = annotation.getStartPosition();
            Position end = annotation.getEndPosition();
            
            // Index of the first on-screen element for the annotation's range; it is used directly
            // as an array index below.
            int a = sInfo.findFirstElementIndex(start, end);
            
            Element elems[] = sInfo.getElements();
            Element start_elem = elems[a];
            
            Position sElem = start_elem.getStartPosition();
            // If the first visible element starts after the highlight, the start boundary becomes
            // a zero-length element at the highlight start; for example, a highlight from 100 with
            // the first element at 140 gives a boundary at 100.
            if (sElem.compareTo(start) > 0)
            {
                //If highlight starts prior to content on same screen start from start of highlight on current page
                start_elem = new NextOrPreviousPageElement(start, start);
            }
            
            Element end_elem = start_elem;
            
            // Walks forward while elements start at or before the highlight end, and keeps the
            // last element that is not a boundary join as the end.
            while (a < elems.length && elems[a].getStartPosition().compareTo(end) <= 0)
            {
                // Boundary Join causes overlap between previous element end and current element start. 
                // Ignors this elements for selection.
                if(!isBoundaryJoin(end,elems, a))
                {
                    // Linear Search works, since we know the boundary of Annotation.
                    end_elem = elems[a];
                }
                a++;
            }
            Position eElem = end_elem.getEndPosition();
            
            // When the chosen end element stops before the highlight end, a new boundary covers
            // the gap from that element's end to the highlight end.
            if(eElem.compareTo(end) < 0)
            {
                //if Highlight end is in middle of elements end_elem is actually the last element available on current page beyond highlight end
                //Fix end_elem to end of Highlight with another NextOrPreviousPageElement                  
                end_elem = new NextOrPreviousPageElement(end_elem.getEndPosition(), end);
            }
            
            BookNavigator bookNavigator = readerSdk.getBookNavigator();
            // The same element is passed for both arguments of each boundary.
            bookNavigator.setSelectionStart(start_elem, start_elem);
            bookNavigator.setSelectionEnd(end_elem, end_elem);
            
            SelectionModeController.getInstance().updateState((ReaderSDKImpl) readerSdk, annotation);
            DeviceMetricsCapture.capture(HIGHLIGHT_TAP_ACTION_NAME,
                    SelectionModeController.SelectionModeEnum.EDIT_HIGHLIGHT.toString(), 1, false);
            ret = true;
        }
        return ret;
    }
    
    
    /**
     * True when the previous element ends exactly at the highlight end and element a starts
     * exactly there. For example, if the previous element ends at 200, the highlight ends at 200
     * and element a starts at 200, element a only touches the highlight. Gives false for a == 0,
     * because there is no previous element.
     */
    private boolean isBoundaryJoin(Position end, Element[] elems, int a)
    {
        boolean isBoundaryJoin = false;
        if(a - 1 >= 0)
        {
            isBoundaryJoin = elems[a-1].getEndPosition().compareTo(end) == 0;
            isBoundaryJoin = isBoundaryJoin && (elems[a-1].getEndPosition().compareTo(elems[a].getStartPosition()) == 0);
        }
        return isBoundaryJoin;
    }
}
