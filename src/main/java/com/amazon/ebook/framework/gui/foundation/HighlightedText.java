/*
 * Paints wrapped text and inverts the background of character ranges given as offsets into the
 * whole text, one line at a time. Each painted line runs paintHighlights, which shifts the ranges
 * by rangeOffset, the summed lengths of the lines already painted. It then clips them to the
 * current line and fills each part in XOR mode. paintContent resets rangeOffset after painting, so
 * the next repaint starts again from the first line.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Graphics;

public class HighlightedText extends TextWidget
{
    //ranges are to be in order {m1,n1, m2,n2, ...} with mi<ni<mi+1 to work properly
    private int [] highlightRanges;
    private int rangeOffset = 0;

    public HighlightedText (int [] highlightRanges)
    {
        super ();
        this.highlightRanges = highlightRanges;
        this.rangeOffset = 0;
    }


    public void paintContent (Graphics g)
    {
        super.paintContent (g);
        this.rangeOffset=0;
    }

    protected void paintLine (Graphics g, int index, int leading, String line, int indx2)
    {
        super.paintLine (g,index,leading,line,indx2);
        paintHighlights (g, leading, line, indx2);
    }

    protected void paintHighlights (Graphics g, int leading, String line, int indx2)
    {
        if (highlightRanges==null)
            return;
        int i=0;
        int rectLen = line.length();

        TextMeasurer measurer = getTextMeasurer (g);
        while ((i<highlightRanges.length)) {
            int oldStart = highlightRanges [i++];
            int oldEnd = highlightRanges [i++];
            // Example: range {3, 8} on a first line of length 5 highlights characters 3 to 5; on
            // the next line the offset is 5, so start -2 is clamped to 0 and end becomes 3.
            int start = oldStart-rangeOffset;
            int end = oldEnd-rangeOffset;
            // Ranges are ordered, so once one starts beyond this line every later one does too.
            if (start>rectLen)
                break;

            if (start<0) start=0;
            if (end>rectLen) end=rectLen;

            if (end <= start)
                continue;

            String preHighlightStr = line.substring (0,start);
            String postHighlightStr = line.substring (0,end);

            int start_x = measurer.stringWidth (preHighlightStr);
            int end_x = measurer.stringWidth (postHighlightStr);

            highlightRange (g,leading, indx2,start_x,end_x);
        }
        this.rangeOffset+=rectLen;
    }

    private void highlightRange (Graphics g, int leading, int indx2, int start_x, int end_x)
    {
        int tmpX1 = indx2 + start_x;
        int rectW = end_x-start_x;
        int rectY = leading-metrics.getAscent();
        int rectH = metrics.getAscent () + metrics.getDescent ();
        Color orig= g.getColor ();
        g.setColor (getBackgroundColor ());
        g.setXORMode (getForegroundColor ());
        g.fillRect (tmpX1, rectY, rectW, rectH);
        g.setPaintMode ();
        g.setColor (orig);
    }
}
