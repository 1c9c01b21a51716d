/*
 * Supplies a page decorator that registers itself with the SDK's decorator manager when
 * constructed. It adds at most one footnote element per page layer, taken from a hook that
 * subclasses override. It accepts every viewport, always reports itself active and adds no
 * annotation elements.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FootNoteDecorator implements PageDecorator {

    protected final ReaderSDK readerSdk;

    public FootNoteDecorator(final ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        // Registration happens here, so no separate call is needed, and each new instance is added
        // once more.
        this.readerSdk.getDecoratorManager().addPageDecorator(this);
    }

    public boolean acceptsViewport(Viewport viewport) {
        return true;
    }

    @Override
    public List createElements(ScreenInfo screenInfo, Graphics2D g2d, Rectangle dirtyRect, ElementList elements) {
        List layerElements = new ArrayList();
        // A null from the hook yields an empty list rather than a list holding null.
        Element element = createFootnoteElement(screenInfo, g2d);
        if (element != null) {
            layerElements.add(element);
        }
        return layerElements;
    }

    // Subclasses return the element to draw; none by default
    protected Element createFootnoteElement(ScreenInfo screenInfo, Graphics2D g2d) {
        return null;
    }

    @Override
    public List createAnnotationElements(ScreenInfo screenInfo, Graphics2D g2d, Rectangle dirtyRect, Annotation annotation, ElementList elements) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    public int getPriority() {
        return 600;
    }

    @Override
    public boolean appliesTo( IViewPort viewport ) {
        // Casts the interface viewport to Viewport before delegating, so any viewport passed here
        // must be a Viewport.
        return acceptsViewport((Viewport) viewport);
    }
}
