/*
 * Lays out a line of three fake words and asks LayeredClickMap.getNearest, built over an
 * ElementClickMap of that line, for the words on either side of a point. The answer is a pair of
 * indices into the line, the word before and the word after, where -1 means there is no such word.
 */
package com.amazon.ebook.booklet.reader.utils;

import static org.junit.Assert.assertArrayEquals;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The content panel's nearest-element lookup for a selection drag (LayeredClickMap.getNearest,
 * unfiltered as the book navigator asks for it): the words before and after a point on a line.
 */
public class LayeredClickMapNearestTest {

    /** A one-rectangle word on the page. */
    private static class Word implements Element {
        /**
         * The word's single rectangle; getRectangle answers with copies of it.
         */
        private final Rectangle bounds;

        Word(int x, int y, int width, int height) {
            bounds = new Rectangle(x, y, width, height);
        }

        public int getRectangleCount() { return 1; }
        /**
         * A new Rectangle is returned on each call, so a caller that changes it cannot move the
         * word.
         */
        public Rectangle getRectangle(int index) { return new Rectangle(bounds); }
        /**
         * Every method below only gives the map a fixed value, since nothing but the word's
         * geometry matters to these tests.
         */
        public int getOffset(int index) { return 0; }
        public Position getEndPosition() { return null; }
        public Position getStartPosition() { return null; }
        public String getTextAt(int index) { return "word"; }
        public String getVisibleText() { return "word"; }
        public ElementActionHandler getActionHandler(int index) { return null; }
        public ElementType getType() { return ElementType.WORD; }
        public Interval getInterval() { return null; }
        public int compareTo(Object o) { return 0; }
        public List getWidgetNames() { return Collections.EMPTY_LIST; }
        public UIWidgetData getWidgetInfo(String name) { return null; }
        public boolean shouldEnumerateChildren() { return false; }
    }

    /**
     * The words span x 0 to 40, 60 to 100 and 120 to 160, all on the row y 0 to 20.
     */
    private final Element[] line = {
        new Word(0, 0, 40, 20), new Word(60, 0, 40, 20), new Word(120, 0, 40, 20)
    };

    private int[] nearest(int x, int y) {
        // A new map is built for each query, so no query can affect another.
        LayeredClickMap map = new LayeredClickMap(new ElementClickMap(line));
        return map.getNearest(x, y, false);
    }

    @Test
    public void pointBetweenTwoWordsGivesBothNeighbours() {
        // x = 50 lies in the gap between word 0 (ending at 40) and word 1 (starting at 60).
        assertArrayEquals(new int[] {0, 1}, nearest(50, 10));
    }

    @Test
    public void pointAfterTheLastWordHasNoWordAfterIt() {
        // x = 200 is past the end of word 2 at 160, so word 2 is before the point and nothing
        // comes after it.
        assertArrayEquals(new int[] {2, -1}, nearest(200, 10));
    }

    @Test
    public void pointOnTheFirstWordHasNoWordBeforeIt() {
        // x = 5 lies inside word 0, so the word under the point counts as the word after it, and
        // there is none before it.
        assertArrayEquals(new int[] {-1, 0}, nearest(5, 10));
    }
}
