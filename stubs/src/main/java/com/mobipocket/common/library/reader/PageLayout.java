// Stand-in for the native e-book engine of the device (absent on this host): lays the words of an opened book out in
// pages of lines, plainly: one font, lines wrapped at the ends of words, a half line between paragraphs, a new page
// where the book breaks one.
package com.mobipocket.common.library.reader;

import com.mobipocket.common.library.reader.bookreader.EBook;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class PageLayout {
    /** One laid-out page: its words (first to last, last < first when it has none) in lines. */
    public static class Page {
        public int first;
        public int last;
        public int lineCount;
        public int[] lineFirst = new int[16];
        public int[] lineLast = new int[16];
        public int[] lineTop = new int[16];
        /** x of each word of the page, by its index minus first. */
        public int[] x = new int[64];
    }

    private final EBook book;
    private final int width;
    private final int height;
    public final Font font;
    public final FontMetrics metrics;
    public final int lineHeight;
    private final int paragraphGap;
    private final int space;
    private final List pageStarts = new ArrayList();
    private boolean complete;

    public PageLayout(EBook book, int width, int height, String family, int size, int lineSpacing) {
        this.book = book;
        this.width = width;
        this.height = height;
        font = new Font(family, Font.PLAIN, Math.max(1, size));
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        metrics = g.getFontMetrics(font);
        g.dispose();
        lineHeight = metrics.getHeight() * (4 + Math.max(0, lineSpacing - 1)) / 4;
        paragraphGap = lineHeight / 2;
        space = metrics.charWidth(' ');
        pageStarts.add(Integer.valueOf(0));
        complete = book.getWordCount() == 0;
    }

    /** Lays out the page that starts with the word. */
    public Page layout(int first) {
        Page page = new Page();
        page.first = first;
        int count = book.getWordCount();
        int top = 0;
        int x = 0;
        int lineStart = first;
        boolean lineEmpty = true;
        int w = first;
        for (; w < count; w++) {
            int brk = w == first ? EBook.BREAK_NONE : book.getBreak(w);
            if (brk == EBook.BREAK_PAGE) {
                break;
            }
            int wordWidth = metrics.stringWidth(book.getWord(w));
            if (!lineEmpty && (brk >= EBook.BREAK_LINE || x + space + wordWidth > width)) {
                addLine(page, lineStart, w - 1, top);
                int nextTop = top + lineHeight + (brk == EBook.BREAK_PARAGRAPH ? paragraphGap : 0);
                if (nextTop + lineHeight > height) {
                    break;
                }
                top = nextTop;
                x = 0;
                lineStart = w;
                lineEmpty = true;
            }
            int at = lineEmpty ? 0 : x + space;
            if (w - first == page.x.length) {
                page.x = grow(page.x);
            }
            page.x[w - first] = at;
            x = at + wordWidth;
            lineEmpty = false;
        }
        if (!lineEmpty) {
            addLine(page, lineStart, w - 1, top);
        }
        page.last = w - 1;
        return page;
    }

    private static void addLine(Page page, int first, int last, int top) {
        if (page.lineCount == page.lineFirst.length) {
            page.lineFirst = grow(page.lineFirst);
            page.lineLast = grow(page.lineLast);
            page.lineTop = grow(page.lineTop);
        }
        page.lineFirst[page.lineCount] = first;
        page.lineLast[page.lineCount] = last;
        page.lineTop[page.lineCount] = top;
        page.lineCount++;
    }

    private static int[] grow(int[] a) {
        int[] b = new int[a.length * 2];
        System.arraycopy(a, 0, b, 0, a.length);
        return b;
    }

    /** The word that starts the page. */
    public int pageStart(int page) {
        while (!complete && page >= pageStarts.size()) {
            extend();
        }
        return ((Integer) pageStarts.get(Math.min(page, pageStarts.size() - 1))).intValue();
    }

    /** Whether the book has that page. */
    public boolean hasPage(int page) {
        while (!complete && page >= pageStarts.size()) {
            extend();
        }
        return page >= 0 && page < pageStarts.size();
    }

    public int pageCount() {
        while (!complete) {
            extend();
        }
        return pageStarts.size();
    }

    /** The page that holds the word. */
    public int pageOf(int word) {
        while (!complete && ((Integer) pageStarts.get(pageStarts.size() - 1)).intValue() <= word) {
            extend();
        }
        int low = 0;
        int high = pageStarts.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (((Integer) pageStarts.get(mid)).intValue() <= word) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    private void extend() {
        int start = ((Integer) pageStarts.get(pageStarts.size() - 1)).intValue();
        int next = layout(start).last + 1;
        if (next >= book.getWordCount() || next <= start) {
            complete = true;
        } else {
            pageStarts.add(Integer.valueOf(next));
        }
    }
}
