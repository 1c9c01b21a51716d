/*
 * Holds the elements laid out on one screen, the viewport they came from and whether a large image
 * was seen. It hands the elements out as an array that is built on first use.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.Collections;
import java.util.List;

public class MobiScreenInfo extends ScreenInfo {
    
    final List elements;
    final MobiReflowViewport viewport;
    final boolean hasLargeElement;

    private Element[] elementArray = null;

    public MobiScreenInfo(List elements, MobiReflowViewport viewport, boolean hasLargeElement) {
        // The list is wrapped, not copied, so later changes to the caller's list show through
        // until the array is built.
        this.elements = Collections.unmodifiableList(elements);
        this.viewport = viewport;
        this.hasLargeElement = hasLargeElement;
    }

    public Viewport getViewport() {
        return viewport;
    }

    @Override
    public Element[] getElements() { 
        if (elementArray == null) {
            // The array is created once, and the same instance is returned on every later call.
            // Its runtime type is MobiElement[], which the cast in getIElements relies on.
            elementArray = (Element[])elements.toArray(new MobiElement[elements.size()]);
        }
        return elementArray;
    }

    public IElement[] getIElements() {
        return (IElement[])getElements();
    }
    
    public IViewPort getIViewPort() {
        return getViewport();
    }
    
}
