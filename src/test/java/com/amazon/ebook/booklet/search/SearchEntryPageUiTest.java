/*
 * Checks that the header resource of SearchEntryPageUi draws the same pixels on its second
 * painting as a new header resource draws on its first. Each painting starts on a fresh black
 * 600x800 page.
 */
package com.amazon.ebook.booklet.search;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import org.junit.Test;

public class SearchEntryPageUiTest {

    /** The pixels of the last of the given number of fresh 600x800 pages, the resource painted once on each. */
    private static int[] lastOf(SearchEntryPageUi.Resource resource, int times) {
        int[] pixels = null;
        for (int i = 0; i < times; i++) {
            BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
            Graphics g = page.getGraphics();
            resource.paint(g);
            g.dispose();
            // Each int of the backing array is one RGB pixel, 600*800 = 480000 entries; only the
            // last page's array is kept.
            pixels = ((DataBufferInt) page.getRaster().getDataBuffer()).getData();
        }
        return pixels;
    }

    @Test
    public void headerPaintedAgainStaysInPlace() {
        SearchEntryPageUi page = new SearchEntryPageUi();
        // The second resource is painted twice, so anything one paint changes inside the resource
        // shows up in its last page's pixels.
        assertArrayEquals(lastOf(page.createHeaderResource(), 1), lastOf(page.createHeaderResource(), 2));
    }
}
