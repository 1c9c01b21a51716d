package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Static helpers for building search elements from screen elements.
 */
public class BookControllerHelper
{

    /**
     * Collects elements for a range (start/end) of positions. This will exclude any element that is not 
     * highlighted.
     * 
     * @param handlers Click handlers by position; the handler for the start position is taken out.
     * @param elements Source array of elements.
     * @param start The start position.
     * @param end The end position.
     * @param pred The position predicate.
     * @return The unique search elements, whether a hidden element was seen and the remaining handlers.
     */
    public static ExtractElementsResult extractElements(Map<Position, Consumer<Element>> handlers, Element[] elements, Position start, Position end,
        BookController.QuadPredicate<Position, Position, Position, Position> pred)
    {
        // Start must not come after end; both range tests rely on this order.
        Validate.isFalse(start.compareTo(end) > 0, "Start must not be after end.");

        Set<BookController.SearchElement> searchElements = new LinkedHashSet<>();
        boolean hasHiddenElements = false;
        // Works on a copy, so the caller's map is left unchanged.
        Map<Position, Consumer<Element>> remainingHandlers = new HashMap<>(handlers);

        for(int i = 0; i < elements.length; i++)
        {
            Element element = elements[i];
            Position elementStartPos = element.getStartPosition();
            Position elementEndPos = element.getEndPosition();

            // Elements that are not highlighted are skipped before the end check, so they never
            // stop the scan.
            if(!element.isHighlighted())
            {
                continue;
            }

            // Assumes elements are sorted by start position.
            if(elementStartPos.compareTo(end) > 0)
            {
                break;  // The search result range has passed so there is no need to continue searching.
            }

            // Set by any highlighted clickable element reached, even one the predicate rejects.
            hasHiddenElements |= element.isClickable();

            if(pred.test(elementStartPos, elementEndPos, start, end))
            {
                // remove returns the handler only for the first matching element. Later matches
                // get null.
                searchElements.add(new BookController.SearchElement(
                    element,
                    i,
                    remainingHandlers.remove(start)));  // Pull the handler for the start position.
            }
        }

        return new ExtractElementsResult(hasHiddenElements, searchElements, remainingHandlers);
    }

    /**
     * Returns the results of building a set of BookController.SearchElement.
     */
    public static class ExtractElementsResult
    {

        public final boolean hasHiddenElements;

        public final Set<BookController.SearchElement> elements;

        public final Map<Position, Consumer<Element>> remainingHandlers;

        public ExtractElementsResult(final boolean hasHiddenElements, final Set<BookController.SearchElement> elements, final Map<Position, Consumer<Element>> remaining)
        {
            this.hasHiddenElements = hasHiddenElements;
            this.elements = elements;
            this.remainingHandlers = remaining;
        }
    }
}
