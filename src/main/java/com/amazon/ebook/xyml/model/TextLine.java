/*
 * Represents one laid-out line as an ordered list of inclusive word ranges, each tied to the
 * TextItem it came from, filled by TextItem.layout through addSegment. Segments from LinkItem
 * instances are also kept in a separate list. draw aligns the line inside a bounds rectangle using
 * its total measured width, then has each item draw its own range in turn, passing the pen
 * position along in one shared Point. toString rebuilds the line's text from the same ranges.
 */
package com.amazon.ebook.xyml.model;

import com.amazon.ebook.util.text.CachedFontMetrics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class TextLine  {

    /**
     * Pairs an item with an inclusive start and end word index into its text; getItem,
     * getStartIndex and getEndIndex return the same three values.
     */
    public static class TextSegmentAndIndexes  {
        private TextItem segment;
        private int start;
        private int end;

        public TextSegmentAndIndexes(TextItem item, int start, int end) {
            this.segment = item;
            this.start = start;
            this.end = end;
        }

        public TextItem getSegment() {
            return segment;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public TextItem getItem() { return getSegment(); }

        public int getStartIndex() { return getStart(); }

        public int getEndIndex() { return getEnd(); }

    }


    private List segments = new ArrayList();
    private List breaks = new ArrayList();

    public void addSegment(TextItem item, int start, int end)  {
        segments.add(new TextSegmentAndIndexes(item, start, end));
        // LinkItem segments are also recorded here, in the order they were added.
        if(item instanceof LinkItem) {
            breaks.add(item);
        }
    }

    public int getSegmentCount()  {
        return segments.size();
    }

    public List getBreaks() {
        return breaks;
    }

    /** The link items of the line. */
    public List getLinkIndexes() { return getBreaks(); }

    public int getLength() { return getSegmentCount(); }

    /** Whether the line ends inside a link that goes on on the next line. */
    public boolean isWrapped() { return canSplitLast(); }

    public int computeWidth(Graphics g) { return measureWidth(g); }

    public List getSegments() {
        return segments;
    }
    
    /**
     * True only when the last segment belongs to a LinkItem and ends before that item's last word.
     * For a five-word link, end 2 gives 2+1 < 5, so true; end 4 or a negative end gives false.
     */
    public boolean canSplitLast() {
        if (segments.size() > 0) {
            TextSegmentAndIndexes last = (TextSegmentAndIndexes)segments.get(segments.size()-1);
            TextItem item = last.getSegment();
            int end = last.getEnd();
            
            if (item instanceof LinkItem) {
                if (end < 0 || end+1 >= item.getWordCount()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        
        return false;
    }

    public void draw(Graphics g, int lalign, int yOffset, Rectangle bounds, Color color, int endIndentSize, boolean addEllipses)  {
        // The width is measured with g's current font, before any segment switches fonts.
        int myWidth = measureWidth(g);
        // 10 aligns left, 11 centers, anything else aligns right
        int x = lalign == 10 ? bounds.x : (lalign == 11 ? (bounds.x + (bounds.width - myWidth)/2) : (bounds.x + bounds.width - myWidth));
        Point p = new Point(x, yOffset);

        Iterator tsit = segments.iterator();

        int previousUnderlineEndX = -1;
        while(tsit.hasNext())  {
            TextSegmentAndIndexes ts = (TextSegmentAndIndexes)tsit.next();
            // The last segment gets ellipses appended when requested.
            if(!tsit.hasNext() && addEllipses) {
                // Each draw call moves p.x forward, so the next segment continues where this one
                // stopped.
                ts.getSegment().drawText(g, p, color, ts.getStart(), ts.getEnd(), true);
            } else {
                if (previousUnderlineEndX >= 0) {
                    // The previous segment was underlined, so its underline is carried across the
                    // gap to where this segment begins, making adjacent underlines look unbroken.
                    g.drawLine(previousUnderlineEndX, p.y+2, p.x, p.y+2);
                }
                TextItem segment = ts.getSegment();
                previousUnderlineEndX = segment.draw(g, p, color, ts.getStart(), ts.getEnd());
            }
        }
    }

    public int measureWidth(Graphics g) {
        int w = 0;

        // The space between segments uses g's current font, not each item's own font.
        int spaceWidth = CachedFontMetrics.getInstance(g.getFont(), g.getFontMetrics()).charWidth(' ');

        for(int i = 0, size = segments.size(); i < size; i++)  {
            TextSegmentAndIndexes ts = (TextSegmentAndIndexes)segments.get(i);
            // Each segment is measured without its trailing space and one space is added after it;
            // the final subtraction removes the last. Segments 30 and 40 wide with a 5-wide space
            // give 35 + 45 - 5 = 75.
            w += ts.getSegment().measureWidth(g, ts.getStart(), ts.getEnd(), false) + spaceWidth;
        }
        
        w -= spaceWidth;

        return w;
    }

    public String toString()  {
        StringBuffer sb = new StringBuffer();

        // first becomes true once any word has been appended; from then on each word is preceded
        // by a space, including across segments.
        boolean first = false;
        Iterator segit = segments.iterator();

        while(segit.hasNext())  {
            TextSegmentAndIndexes ts = (TextSegmentAndIndexes)segit.next();

            // for performance reasons, only to the getText() call once.
            String text = ts.getSegment().getText();

            int wordIndex = 0;
            int start = ts.getStart();
            int end = ts.getEnd();

            // Default delimiters match TextItem's WHITESPACE, so these word indexes agree with the
            // item's. &nbsp; is not unescaped here.
            for(StringTokenizer words = new StringTokenizer(text); words.hasMoreTokens();)  {
                String word = words.nextToken();

                // Words before start are skipped and the loop stops after end, so "a b c d" with
                // range 1 to 2 contributes "b c".
                if(wordIndex < start)  {
                    wordIndex++;
                    continue;
                }
                else if(wordIndex > end)  {
                    break;
                }

                if(first)  {
                    sb.append(' ');
                }
                else {
                    first = true;
                }

                sb.append(word);

                wordIndex++;
            }
        }

        return sb.toString();
    }
}
