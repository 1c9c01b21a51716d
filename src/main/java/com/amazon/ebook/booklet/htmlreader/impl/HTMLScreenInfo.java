/*
 * Holds an immutable snapshot of one screen: its viewport, its sorted elements, its image
 * elements, a per-element status string and the scroll permissions. The factory fills these
 * through the full constructor. The shorter constructors leave everything but the viewport, and
 * possibly the elements, empty or false. Getters expose the snapshot under both this package's and
 * the interface package's types.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.ArrayList;

public class HTMLScreenInfo extends ScreenInfo {

    final HTMLViewport viewport;
    final Element[] elements;
    final ArrayList extraElements;
    final String text;
    final boolean hasAnchors;
    final boolean canScrollBack;
    final boolean canScrollForward;
    
    /**
     * Each value is a distinct bit, so combining them with OR packs up to four flags into a value
     * from 0 to 15.
     */
    final static int FLAG_NONE = 0x0;
    final static int FLAG_FIRST = 0x1;
    final static int FLAG_SECOND = 0x2;
    final static int FLAG_THIRD = 0x4;
    final static int FLAG_FOURTH = 0x8;
    
    public HTMLScreenInfo(final HTMLViewport viewport) {
        this(viewport, null, null, null, false, false, false);
    }

    public HTMLScreenInfo(final HTMLViewport viewport, final ArrayList elements) {
        this(viewport, elements, null, null, false, false, false);
    }

    public HTMLScreenInfo(final HTMLViewport viewport, final ArrayList elements,
            final ArrayList extra, final String str, final boolean hasAnchors, 
            final boolean scrollBack, final boolean scrollForward) {
        this.viewport = viewport;
        // Every list entry must be an HTMLElement, since the target array is HTMLElement[]; a null
        // list keeps elements null.
        this.elements = (elements == null) ? null
                : (Element[])elements.toArray(new HTMLElement[elements.size()]);
        this.extraElements = extra;
        this.text = str;
        this.hasAnchors = hasAnchors;
        this.canScrollBack = scrollBack;
        this.canScrollForward = scrollForward;
    }

    @Override
    public Element[] getElements() {
        return elements;
    }
    
    @Override
    public Viewport getViewport() {
        return viewport;
    }

    public boolean isScrollBackAllowed() {
        return canScrollBack;
    }
    
    public boolean isScrollForwardAllowed() {
        return canScrollForward;
    }

    public Element[] getExtraElements() {
        // Only the full constructor sets extraElements, so on instances built by the shorter
        // constructors this returns an empty array.
        if (extraElements == null) {
            return new HTMLElement[0];
        }
        // Builds a new array on every call, so changes to it do not reach the stored list.
        return (Element[])extraElements.toArray(new HTMLElement[extraElements.size()]);
    }
    
    public String getText() {
        return text;
    }
    
    public IElement[] getIElements() {
        // The cast through Object works only because the runtime array is HTMLElement[], which
        // must be assignable to IElement[]; a null element array returns null.
        return (IElement[])(Object)getElements();
    }

    public IViewPort getIViewPort() {
        return getViewport();
    }

    /** The page reader's per-element string: one hex digit per element, the table pan flags. */
    public String getTableStatus() {
        return text;
    }

    public boolean isAtStart() {
        // Both positions are simply the negation of the stored scroll permissions.
        return !canScrollBack;
    }

    public boolean isAtEnd() {
        return !canScrollForward;
    }
}
