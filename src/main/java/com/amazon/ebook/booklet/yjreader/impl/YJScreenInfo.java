package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a screen's worth of content.
 * 
 */
public class YJScreenInfo extends ScreenInfo {

    /**
     * Flag constants.
     */
    static final int FLAG_NONE = 0;
    /**
     * Flag values are distinct powers of two, so several can be combined with bitwise OR and
     * tested with AND; FLAG_NONE is the empty set.
     */
    static final int FLAG_FIRST = 1;
    static final int FLAG_SECOND = 2;
    static final int FLAG_THIRD = 4;
    static final int FLAG_FOURTH = 8;

    final YJViewport viewport;
    final Element[] elements;
    final ArrayList extraElements;
    final Element[] trailingElements;
    final boolean multiColumn;
    final boolean fixedLayout;
    final int orientation;
    final boolean leftPage;
    final boolean rightPage;
    final boolean reflowable;
    final boolean scrollable;
    /** The reader's "page before" and "page after" answers: the same as leftPage and rightPage. */
    final boolean hasPrevious;
    final boolean hasNext;
    /** The page reader gives no full-screen or hidden-progress-bar flags: pages keep both. */
    final boolean fullScreen = false;
    final boolean hideProgressBar = false;
    /** Main, trailing and extra elements together, made on first use by getAllElements. */
    private Element[] allElements;

    /**
     * Construct an empty YJScreenInfo.
     * 
     * @param viewport The viewport for the screen info.
     */
    public YJScreenInfo(YJViewport viewport) {
        // Empty screen: no elements, empty extra and trailing lists, and both leftPage and
        // rightPage true.
        this(viewport, new ArrayList(), new ArrayList(), false, false, FLAG_NONE, true, true, new ArrayList(), false, false);
    }

    /**
     * Construct a YJScreenInfo with default parameters.
     * 
     * @param viewport The viewport for the screen info.
     * @param elements The list of YJElements.
     */
    public YJScreenInfo(YJViewport viewport, ArrayList elements) {
        this(viewport, elements, new ArrayList(), false, false, FLAG_NONE, true, true, new ArrayList(), false, false);
    }

    /**
     * Construct a YJScreenInfo.
     * 
     * @param viewport The viewport for the screen info.
     * @param elements The list of YJElements.
     */
    public YJScreenInfo(YJViewport viewport, ArrayList elements, ArrayList extraElements, boolean multiColumn, boolean fixedLayout,
            int orientation, boolean leftPage, boolean rightPage, List trailing, boolean reflowable, boolean scrollable) {
        this.viewport = viewport;
        // Every entry must be a YJElement or toArray throws ArrayStoreException, and a null list
        // throws NullPointerException. The array is fixed here, so later changes to the list are
        // not seen.
        this.elements = (Element[]) elements.toArray(new YJElement[elements.size()]);
        this.extraElements = extraElements;
        this.multiColumn = multiColumn;
        this.fixedLayout = fixedLayout;
        this.orientation = orientation;
        this.leftPage = leftPage;
        this.rightPage = rightPage;
        this.hasPrevious = leftPage;
        this.hasNext = rightPage;
        // Same rule as for elements: trailing must be non-null and hold only YJElements.
        trailingElements = (Element[]) trailing.toArray(new YJElement[trailing.size()]);
        this.reflowable = reflowable;
        this.scrollable = scrollable;
    }

    @Override
    public Element[] getElements() {
        return elements;
    }

    /**
     * Get the viewport of the YJScreenInfo.
     * 
     * @return The viewport of the YJScreenInfo.
     */
    @Override
    public Viewport getViewport() {
        return viewport;
    }

    public boolean getLeftPage() {
        return leftPage;
    }

    public boolean getRightPage() {
        return rightPage;
    }

    public Element[] getExtraElements() {
        // Builds a new array on every call from the stored extraElements list, so callers may
        // change the returned array freely.
        return (Element[]) extraElements.toArray(new YJElement[extraElements.size()]);
    }

    public Element[] getTrailingElements() {
        return trailingElements;
    }

    /**
     * Only table elements carry a scale; every other element reports 1.
     */
    public float getElementScale(Element element) {
        float scale = 1f;

        if (element instanceof YJTableElement) {
            YJTableElement tableElement = (YJTableElement) element;
            scale = tableElement.getScale();
        }

        return scale;
    }

    /**
     * Order is main, then trailing, then extra. The first call fixes the result, so elements added
     * later to the extraElements list do not appear in it.
     */
    public Element[] getAllElements() {
        // Combine the element arrays once and cache the result
        if (allElements == null) {
            Element[] main = getElements();
            Element[] trailing = getTrailingElements();
            Element[] extra = getExtraElements();

            List combined = new ArrayList(Arrays.asList(main));
            combined.addAll(Arrays.asList(trailing));
            combined.addAll(Arrays.asList(extra));
            allElements = (Element[]) combined.toArray(new YJElement[combined.size()]);
        }
        return allElements;
    }

    public boolean getReflowable() {
        return reflowable;
    }

    public boolean getScrollable() {
        return scrollable;
    }

    public IElement[] getAllIElements() {
        // The double cast compiles because it goes through Object. At runtime it works only
        // because the array's type is YJElement[], and it throws ClassCastException if YJElement
        // is not an IElement.
        return (IElement[]) (Object) getAllElements();
    }

    public IElement[] getIElements() {
        return (IElement[]) (Object) getElements();
    }

    public IViewPort getIViewPort() {
        return getViewport();
    }
}
