/*
 * Carries one screen's viewport and elements, and serves them both through the reader SDK getters
 * and through the commons-interface getters, which delegate to the SDK ones.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public class YJCoarseScreenInfo extends ScreenInfo {
    /**
     * The viewport.
     */
    public final YJViewport viewport;

    /**
     * The elements.
     */
    public final YJElement[] elements;

    public YJCoarseScreenInfo(YJViewport vp, YJElement[] el) {
        viewport = vp;
        elements = el;
    }

    /**
     * Empty screen info: both the viewport and the element array are null, so callers of either
     * getter pair must handle null.
     */
    public YJCoarseScreenInfo() {
        this(null, null);
    }

    @Override
    public Viewport getViewport() {
        return viewport;
    }

    @Override
    public Element[] getElements() {
        return elements;
    }

    /**
     * A null elements array passes through this cast as null.
     */
    public IElement[] getIElements() {
        return (IElement[]) getElements();
    }

    public IViewPort getIViewport() {
        return getViewport();
    }
}
