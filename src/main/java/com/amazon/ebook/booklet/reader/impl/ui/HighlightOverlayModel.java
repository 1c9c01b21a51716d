package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Model that holds data necessary to render (and split apart) the highlight overlay.
 */
public class HighlightOverlayModel {
    
    private final static Log LOG = Log.getLog("HighlightOverlayModel");

    private static final byte FLAG_NONE = 0x00;
    private static final byte FLAG_ANNOTATION = 0x01;
    private static final byte FLAG_HIGHLIGHT = 0x02;

    // Per-Element flags
    private byte[] flags;
    // Per-element flags denoting if a highlight continued rather than started or replaced.
    private byte[] continuedFlags;

    // Annotations on each element
    private ArrayList[] annotationsPerElement;
    
    // Vertical bounds of each rectangle, keyed by rectangle number
    public HashMap rectStats;

    // Elements of the current page
    private Element[] elements;

    /**
     * Vertical bounds of a rectangle and the gap to the next differing rectangle.
     */
    private static class RectBounds {
        /**
         * Starts at the largest int so the first rectangle folded in always lowers it. A
         * RectBounds is only created when a rectangle is being processed, so every stored one
         * holds real bounds.
         */
        public int minY = Integer.MAX_VALUE;
        
        /**
         * Starts at 0, so a rectangle whose bottom is negative leaves maxBottom at 0.
         */
        public int maxBottom = 0;
        
        /**
         * Stays 0 when no later rectangle id exists, or when the next differing rectangle overlaps
         * this one vertically.
         */
        public int gapBelow = 0;
    }
    
    // Page highlight data
    private int elementCount;
    private boolean hasHighlights;
    private boolean hasOtherAnnotations;
    
    /**
     * Returns true if the page has highlights.
     * @return true if the page has highlights
     */
    public boolean hasHighlights() {
        return hasHighlights;
    }
    
    /**
     * Returns true if the page has other annotations.
     * @return true if the page has other annotations
     */
    public boolean hasOtherAnnotations() {
        return hasOtherAnnotations;
    }

    /**
     * Returns true if the position in question begins a highlight,
     * false if it does not (or is out of range).
     *    
     * @param elementNumber
     * @return true if the position in question begins a highlight
     */
    public boolean isFirstOfHighlight(int elementNumber) {
        // The arrays may be longer than elementCount after a shorter page, so this bound, not the
        // array length, keeps entries from an earlier page from being read.
        if (elementNumber < 0 || elementNumber >= elementCount) {
            return false;
        }
        // A highlight begins where the highlight bit is set here but was not carried over from the
        // previous element.
        return ((flags[elementNumber] & FLAG_HIGHLIGHT) != 0) &&
               ((continuedFlags[elementNumber] & FLAG_HIGHLIGHT) == 0);
    }
    
    /**
     * Returns true if the position in question continues a highlight,
     * false if it does not (or is out of range).    
     * 
     * @param elementNumber
     * @return true if the position in question continues a highlight
     */
    public boolean isContinuedHighlight(int elementNumber) {
        if (elementNumber < 0 || elementNumber >= elementCount) {
            return false;
        }
        return ((flags[elementNumber] & FLAG_HIGHLIGHT) != 0) &&
               ((continuedFlags[elementNumber] & FLAG_HIGHLIGHT) != 0);
    }

    /**
     * Returns the vertical gap between the bottom of this rectangle and
     * the top of the next rectangle with different bounds.
     * 
     * @param rectNumber The rectangle to search for
     * @return The size of the gap between the next rectangle 
     * and the end of this rectangle.
     */
    public int getGapBelow(int rectNumber) {
        // Before the first updateForPage there are no stats, so every gap reads 0.
        if (rectStats == null) {
            return 0;
        }
        RectBounds curRectBounds = 
            (RectBounds) rectStats.get(new Integer(rectNumber));
        if (curRectBounds == null) {
            return 0;
        } else {
            return curRectBounds.gapBelow;
        }
    }

    /**
     * Returns the maximum bottom pixel value for the rectangle.
     *  
     * @param rectNumber
     * @return The maximum bottom value in the rectangle.
     */
    public int getMaxBottom(int rectNumber) {
        if (rectStats == null) {
            return 0;
        }
        RectBounds curRectBounds = 
            (RectBounds) rectStats.get(new Integer(rectNumber));
        if (curRectBounds == null) {
            return 0;
        } else {
            return curRectBounds.maxBottom;
        }
    }


    /**
     * Returns the list of the annotations attached to the element in question.
     * 
     * @param elementNumber
     * @return the list of the annotations attached to the element in question.
     */
    public List getAnnotations(int elementNumber) {
        // The returned list belongs to the model. A later updateForPage that reuses the arrays
        // clears it, so callers should not keep it across pages.
        if (elementNumber == -1) {
            return Collections.EMPTY_LIST;
        }
        return (List) annotationsPerElement[elementNumber];
    } 
    
    
    /**
     * Updates this HighlightOverlayModel with the specified page element data.
     * 
     * @param newElements
     * @param highlights
     * @param anotations
     * @param currentAnnotations
     */
    @SuppressWarnings("unchecked")
    public void updateForPage(Element[] newElements, List highlights, List anotations, List currentAnnotations) {
        Profiler p = new Profiler("updateForNewPage", LOG);
        try {
            
            // A zero-length array gives elementCount 0 and skips every loop below. newElements
            // itself is dereferenced, so it must not be null.
            elementCount = newElements.length;
            hasHighlights = highlights != null && highlights.size() > 0;
            hasOtherAnnotations = (anotations != null && anotations.size() > 0) || 
                                  (currentAnnotations != null && currentAnnotations.size() > 0);
            
            // The element array only grows. When a shorter page reuses it, the tail is nulled
            // below so no element from an earlier page stays reachable.
            if (elements == null || elements.length < newElements.length) {
                elements = new Element[newElements.length];
            }
            
            for (int i = 0; i < elements.length; i++) {
                if (i < elementCount) {
                    elements[i] = newElements[i];
                } else {
                    elements[i] = null;
                }
            }

            // Gather stats on all the rectangles
            rectStats = new HashMap();
            for (int i = 0; i < elementCount; i++) {
                Element curElement = elements[i];
                int rectCount = curElement.getRectangleCount();
                for (int j = 0; j < rectCount; j++) {
                    Rectangle curRect = curElement.getRectangle(j);
                    // Bottom is y + height, e.g. y=100, height=20 gives 120.
                    int curBottom = curRect.y + curRect.height;
                    // Stats are keyed by rectangle id, not by element. Rectangles from different
                    // elements that report the same id widen one shared RectBounds.
                    Integer rectKey = new Integer(curElement.getRectangleId(j));
                    RectBounds curRectBounds = (RectBounds) rectStats.get(rectKey);
                    if (curRectBounds == null) {
                        curRectBounds = new RectBounds();
                        rectStats.put(rectKey, curRectBounds);
                    }
                    if (curRectBounds.minY > curRect.y) {
                        curRectBounds.minY = curRect.y;
                    }
                    if (curRectBounds.maxBottom < curBottom) {
                        curRectBounds.maxBottom = curBottom;
                    }
                }
            }
            // This runs as a second pass because every rectangle's final bounds must be known
            // before gaps are measured.
            for (Iterator it = rectStats.entrySet().iterator(); it.hasNext();) {
                Map.Entry curEntry = (Map.Entry) it.next();
                Integer curRectNumber = (Integer) curEntry.getKey();
                RectBounds curBounds = (RectBounds) curEntry.getValue();
                // Find the next rectangle which differs from this one.
                int nextRectNumber = curRectNumber.intValue();
                boolean foundNext = false;
                RectBounds nextBounds;
                // Walks id+1, id+2 and so on, skipping ids whose bounds equal this one. It stops
                // at the first missing id or the first differing bounds. A missing id leaves
                // gapBelow at 0.
                do {
                    nextRectNumber++;
                    nextBounds = (RectBounds) rectStats.get(new Integer(nextRectNumber)); 
                    foundNext = nextBounds == null ||
                                            !(nextBounds.maxBottom == curBounds.maxBottom &&
                                            nextBounds.minY == curBounds.minY);
                } while (!foundNext);
                
                // Set the gap
                if (nextBounds != null) {
                    // Overlap is clamped to 0, e.g. this maxBottom 120 and next minY 130 give 10,
                    // while next minY 115 gives 0.
                    curBounds.gapBelow = Math.max(0, nextBounds.minY - curBounds.maxBottom);
                }
            }

            // Set up the flag arrays and list of annotations (per element)
            if (flags == null || flags.length < elementCount) {
                // All three arrays are reallocated together when the page has more elements than
                // any before, so they always share one length.
                flags = new byte[elementCount];
                continuedFlags = new byte[elementCount];
                annotationsPerElement = new ArrayList[elementCount];
                for (int i = 0; i < annotationsPerElement.length; i++) {
                    annotationsPerElement[i] = new ArrayList();
                }
            } else {
                // Only the first elementCount flags are reset. Later entries are never read,
                // because every reader bounds by elementCount.
                for (int i = 0; i < elementCount; i++) {
                    flags[i] = continuedFlags[i] = FLAG_NONE;
                }
                // Every list is cleared, including those past elementCount, so no annotation from
                // an earlier page survives.
                for (int i = 0; i < annotationsPerElement.length; i++) {
                    annotationsPerElement[i].clear();
                }
            }      
            
            // The three lists are marked in turn and their flag bits OR together, so one element
            // can carry both bits. All three lists append to the same per-element lists.
            markAnnotations(highlights, FLAG_ANNOTATION);
            markAnnotations(anotations, FLAG_HIGHLIGHT);
            markAnnotations(currentAnnotations, FLAG_HIGHLIGHT);
            
        } finally {
            p.dump();
        }
    }

    /**
     * Marks the elements hit by the annotations and attaches the annotations to elements.
     * 
     * @param annotations
     * @param flag
     */
    @SuppressWarnings("unchecked")
    private void markAnnotations(List annotations, byte flag) {
        // Null or empty lists are skipped here because both helpers read the first item
        // unconditionally.
        if (annotations != null && annotations.size() > 0) {
            markElements(annotations, flag);
            fillTextOnElements2(annotations);
        }
    }
    
    /**
     * Marks each element in a page based on where highlights are and are not.
     * 
     * @param highlights List of Highlights (Annotations) on the page
     * @param flag Value to mark as appropriate
     */
    private void markElements(List highlights, byte flag) {
        // This is a single merge pass in which the annotation index only moves forward. Both the
        // annotations and the elements must therefore be in ascending position order.
        int si = 0;
        int sl = highlights.size();
        Annotation curAnnotation = (Annotation) highlights.get(si);
        for (int i = 0; i < elementCount; i++) {
            Element curElement = elements[i];            
            // Skips annotations that end before this element starts. Once they are used up, no
            // later element can be marked, so the loop ends.
            while(curAnnotation.getEnd().compareTo(curElement.getStart()) < 0) {
                si++;
                if (si == sl) {
                    break;
                }
                curAnnotation = (Annotation) highlights.get(si);
            }
            if (si == sl) {
                break;
            }
            
            // Mark the element if the annotation overlaps it.
            if (curAnnotation.getStart().compareTo(curElement.getEnd()) <= 0 && 
                curAnnotation.getEnd().compareTo(curElement.getStart()) >= 0) {
            	flags[i] |= flag;
            	// An element is continued when the previous element carries the same flag, so
            	// element 0 never is. The value is assigned rather than ORed, so a later call
            	// replaces an earlier continued bit.
            	if (i != 0 && (flags[i - 1] & flag) != 0) {
            	    continuedFlags[i] = flag;
            	}
            }
        }
    }

    /**
     * Fill annotation information into the elements on this page.
     */
    @SuppressWarnings("unchecked")
    private void fillTextOnElements2(List annotations) {

        // With no elements there is nowhere to attach annotations, so they are dropped with an
        // error log.
        if (elementCount > 0) {
        	// Element index
            int ei = 0;
            int el = elementCount;

            // Annotation index 
            int ai = 0;
            int al = annotations.size();
            // Current annotation
            Annotation curAnnotation = (Annotation) annotations.get(ai);
            // Current element
            Element curElement = elements[ei];
            // Each annotation goes to the first element whose start is not before the annotation's
            // start. If it starts after them all, it goes to the last element. The element index
            // never moves back, so an annotation out of start order lands on the current element.
            while (ai < al) {
            	// Advance to the first element not starting before the annotation,
            	// staying on the last element if none is found.
            	while (curAnnotation.getStart().compareTo(curElement
                        .getStart()) > 0 && ei < el - 1) {
            		ei++;
            		curElement = elements[ei];
            	}
            	// add to annotation
                annotationsPerElement[ei].add(curAnnotation);
                // next!
                ai++;
                if (ai < al) {
                    curAnnotation = (Annotation) annotations.get(ai);
                }
            }
        } else {
            LOG.error("fillTextOnElements(): Attempt to add annotations "
                                        + "to a page with no elements.");
        }
    }

    public boolean hasOverlays() { return hasOtherAnnotations(); }
    /** True for every element under a highlight, the first and the continued ones. */
    public boolean isHighlighted(int elementNumber) { return isFirstOfHighlight(elementNumber) || isContinuedHighlight(elementNumber); }
    public boolean isPopularHighlighted(int elementNumber) { return isContinuedHighlight(elementNumber); }
    public int getLineY(int rectNumber) { return getMaxBottom(rectNumber); }
    public int getLineHeight(int rectNumber) { return getGapBelow(rectNumber); }
    public void populate(Element[] newElements, List highlights, List anotations, List currentAnnotations) { updateForPage(newElements, highlights, anotations, currentAnnotations); }
}
