package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

/**
 * Records where the shown page lies in the book: for each decorated page the reader UI gets a
 * bottom indicator bound spanning the page's start and end (as fractions of the book), which the
 * chrome draws as the reading-progress indicator. Draws no elements itself.
 */
public class PagePositionIndicators implements PageDecorator {

    private final ReaderSDK sdk;

    public PagePositionIndicators(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    public List createElements(ScreenInfo screenInfo, Graphics2D canvas, Rectangle inputRect, ElementList elements) {
        ReaderUI ui = sdk.getReaderUI();
        Viewport viewport = screenInfo == null ? null : screenInfo.getViewport();
        // Without a UI, viewport or input rectangle the previous bottom indicator bound is left
        // unchanged.
        if (ui == null || viewport == null || inputRect == null) {
            return Collections.EMPTY_LIST;
        }
        float start = fraction(viewport.getStartPosition());
        // The end is held at or above the start so the inner width is never negative; start 0.4
        // with end 0.3 gives a zero-width inner rectangle.
        float end = Math.max(start, fraction(viewport.getEndPosition()));
        Rectangle outer = new Rectangle(inputRect);
        // With a width of 600, start 0.25 and end 0.5, inner starts 150 pixels in and is 150 wide.
        Rectangle inner = new Rectangle(outer.x + Math.round(outer.width * start), outer.y,
                Math.round(outer.width * (end - start)), outer.height);
        ui.setBottomIndicatorBound(new ReaderUI.IndicatorBound(outer, inner, start, end));
        // The indicator bound is handed to the UI; no page elements are added.
        return Collections.EMPTY_LIST;
    }

    /** The position as a fraction of the book, 0 when unknown. */
    private static float fraction(Position position) {
        if (position == null) {
            return 0f;
        }
        // The percentage is a fraction of the book (formatted with a percent format).
        return (float) Math.max(0d, Math.min(1d, position.getPercentage()));
    }

    public int getPriority() {
        return ORDER_BASE;
    }
}
