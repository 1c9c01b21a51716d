package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * A running header or footer found on a PDF page: one text block above or below the page's
 * content, kept out of the reading flow.
 */
public class PDFHeaderOrFooter implements PDFPageElement {

    private final PDFPageContentImpl.HeaderFooterData content;
    private final Rectangle bounds;
    private final int disposition;
    private final PDFPosition start;
    private final PDFPosition end;
    private final int mode;
    private final int side;

    /**
     * @param segment the text block
     * @param bounds its bounds on the page
     * @param header true for a header, false for a footer
     * @param disposition negative count of the blocks still pending when this one was taken
     * @param start position of the first element
     * @param end position of the last element
     * @param mode the block's layout mode (reported as the element kind)
     * @param side the block's side (reported as the sub-kind)
     */
    public PDFHeaderOrFooter(PDFPageContentImpl.TextBlock segment, Rectangle bounds, boolean header,
            int disposition, PDFPosition start, PDFPosition end, int mode, int side) {
        this.content = new PDFPageContentImpl.HeaderFooterData(segment, header);
        // Copied, so later changes to the caller's rectangle do not move this element.
        this.bounds = new Rectangle(bounds);
        this.disposition = disposition;
        this.start = start;
        this.end = end;
        this.mode = mode;
        this.side = side;
    }

    public boolean isHeader() {
        // The flag lives in the content, which was built with it.
        return content.header;
    }

    public boolean isFooter() {
        return !content.header;
    }

    public int getDisposition() {
        return disposition;
    }

    PDFPageContentImpl.HeaderFooterData getContentImpl() {
        return content;
    }

    @Override
    public Position getStartPosition() {
        return start;
    }

    @Override
    public Position getEndPosition() {
        return end;
    }

    @Override
    public Interval getInterval() {
        return Interval.create(start, end);
    }

    /** The text of the block's elements, separated by spaces. */
    @Override
    public String getText() {
        StringBuffer sb = new StringBuffer();
        ArrayList elements = content.block.getElements();
        // Elements without text are skipped. No block elements give an empty string.
        for (int i = 0; elements != null && i < elements.size(); i++) {
            String t = ((PDFPageElement) elements.get(i)).getText();
            if (t != null) {
                // Separators go only between texts, never at either end.
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(t);
            }
        }
        return sb.toString();
    }

    @Override
    public Rectangle getRectangle(int index) {
        // The index is ignored: every index gives a copy of the one bounds rectangle.
        return new Rectangle(bounds);
    }

    @Override
    public int getPageIndex() {
        // -1 when no start position was given.
        return start == null ? -1 : start.getPageIndex();
    }

    @Override
    public int getKind() {
        return mode;
    }

    @Override
    public int getSubKind() {
        return side;
    }
}
