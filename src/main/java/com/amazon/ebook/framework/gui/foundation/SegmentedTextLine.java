/*
 * Groups runs of WrappedText, each limited by a start and end index, so they can be laid out and
 * drawn as a single line. drawSegments measures the whole line, picks a starting x from the
 * alignment code and then draws each segment through the same Point. It bridges each gap between
 * segments with an underline stroke. toString rebuilds the line's words from the same segments.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

class SegmentedTextLine
{
    /**
     * Holds TextSegmentAndIndexes in insertion order, which is also the drawing order.
     */
    private List segments = new ArrayList ();

    public void addSegment (WrappedText textRun, int start, int end)
    {
        segments.add (new TextSegmentAndIndexes (textRun, start, end));
    }

    public int getSegmentCount ()
    {
        return segments.size ();
    }

    public void drawSegments (Graphics g, int alignment, Rectangle bounds, Color color, boolean drawEnd)
    {
        int width = measureWidth (g);

        int startx = 0;
        if (alignment == 10)
            startx = bounds.x;
        else if (alignment == 11)
            startx = bounds.x  + (bounds.width - width) / 2;
        else
            // right aligned
            startx = bounds.x + bounds.width - width;

        Point start = new Point (startx, bounds.y);
        int underlineStart = -1;

        for (Iterator segmentItr = segments.iterator (); segmentItr.hasNext ();) {
            SegmentedTextLine.TextSegmentAndIndexes textSegment =  (SegmentedTextLine.TextSegmentAndIndexes) segmentItr.next ();
            // When drawEnd is set, the last segment is drawn with drawText instead, and no
            // underline is bridged before it.
            if (!segmentItr.hasNext () && drawEnd)
                textSegment.getTextRun ().drawText (g, start, color, textSegment.getStartIndex (), textSegment.getEndIndex (), true);
            else  {
                // Draws the underline from the x the previous segment's draw returned to the
                // current x, two pixels below y.
                if (underlineStart >= 0)
                    g.drawLine (underlineStart, start.y + 2, start.x, start.y + 2);

                underlineStart = textSegment.getTextRun ().draw (g, start, color, textSegment.getStartIndex (), textSegment.getEndIndex ());
            }
        }
    }

    private int measureWidth (Graphics g)
    {
        int width = 0;
        int spaceWidth = g.getFontMetrics ().stringWidth (" ");

        for (int i = 0; i < segments.size (); i++) {
            SegmentedTextLine.TextSegmentAndIndexes segment =  (SegmentedTextLine.TextSegmentAndIndexes) segments.get (i);
            // One space width is added per segment and one removed at the end, which counts the
            // gaps between segments: widths 30, 40 and 50 with a 4-pixel space give 128.
            width += segment.getTextRun ().measureLineWidth (g, segment.getStartIndex (), segment.getEndIndex ()) + spaceWidth;
        }

        width -= spaceWidth;
        return width;
    }

    public String toString ()
    {
        StringBuffer sb = new StringBuffer ();
        boolean needsspace = false;
        for (Iterator segmentItr = segments.iterator (); segmentItr.hasNext ();) {
            SegmentedTextLine.TextSegmentAndIndexes textSegment =  (SegmentedTextLine.TextSegmentAndIndexes) segmentItr.next ();
            String text = textSegment.getTextRun ().getText ();
            int currentToken = 0;
            int start = textSegment.getStartIndex ();
            int end = textSegment.getEndIndex ();
            StringTokenizer st = new StringTokenizer (text);
            while (st.hasMoreTokens ()) {
                String nextToken = st.nextToken ();
                // Start and end count whitespace-separated tokens of the run's full text, and both
                // are inclusive: for the text a b c d with start 1 and end 2 this appends b c.
                if (currentToken < start) {
                    currentToken++;
                    continue;
                }
                else if (currentToken > end)
                    break;
                //currentToken in [start ... end]
                if (needsspace)
                    sb.append (' ');
                else
                    needsspace = true;
                sb.append (nextToken);
                currentToken++;
            }
        }
        return sb.toString ();
    }

    private static class TextSegmentAndIndexes
    {
        private WrappedText textRun;
        private int startIndex;
        private int endIndex;

        public TextSegmentAndIndexes (WrappedText textRun, int startIndex, int endIndex)
        {
            this.textRun = textRun;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        public WrappedText getTextRun ()
        {
            return textRun;
        }

        public int getStartIndex ()
        {
            return startIndex;
        }

        public int getEndIndex ()
        {
            return endIndex;
        }

    }
}
