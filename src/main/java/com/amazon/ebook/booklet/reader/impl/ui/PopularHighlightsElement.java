/*
 * Wraps a list of annotations as a single element: the first entry in the list becomes the
 * annotation of the AnnotationElement base, the whole list is kept for callers, and every action
 * query reports that there is no handler.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Rectangle;
import java.util.List;

public class PopularHighlightsElement extends AnnotationElement
{

	private final List highlights;
	
	public PopularHighlightsElement(Element owningElement, List highlights, Rectangle rect)
	{
		// This reads index 0 before the field is set, so the list must hold at least one
		// annotation.
		super(owningElement, (Annotation)highlights.get(0), rect);
		
		this.highlights = highlights;
	}

	public List getHighlights()
	{
		return highlights;
	}

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public ElementActionHandler getActionHandler(int eventType) {
        return null;
    }

    public boolean hasActionHandler(int eventType) {
        /* Popular highlights are not interactive. */
        return false;
    }
}
