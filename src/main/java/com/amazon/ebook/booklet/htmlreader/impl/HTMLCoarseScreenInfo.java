/*
 * Holds a viewport and an element array as one fixed screen snapshot, returned through the
 * ScreenInfo getters and as the commons IViewPort and IElement types. The coarse factory builds
 * one from merged word elements.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public class HTMLCoarseScreenInfo extends ScreenInfo 
{  
    public final HTMLViewport viewport;
    public final HTMLElement[] elements;
    
    public HTMLCoarseScreenInfo (HTMLViewport vp, HTMLElement[] els)
    {
        this.viewport = vp;
        this.elements = els;
    }
    
    /**
     * Leaves both viewport and elements null; the coarse factory returns this form when a word
     * entry has no end.
     */
    public HTMLCoarseScreenInfo ()
    {
        this(null, null);
    }
    
    @Override
    public Viewport getViewport()
    {
        return viewport;
    }
    
    @Override
    public Element[] getElements()
    {
        return elements;
    }

    public IElement[] toIElements() {
        return (IElement[]) getElements();
    }

    public IViewPort toIViewPort() {
        return getViewport();
    }
}
