/*
 * A text item with empty text that draws nothing and has zero height; its only effect in layout is
 * to start a new line. Its font is read from a resource bundle.
 */
package com.amazon.ebook.xyml.model;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A {@link TextItem} that always forces a line break between items on either
 * side.
 */
public class LineBreakSegment extends TextItem {

    public LineBreakSegment() {
        super("", (Font) ResourceBundle.getBundle("com.amazon.ebook.xyml.resources.LineBreakSegmentResources").getObject("default.font"));
    }

    public void paint(Graphics g, Point point, int sel_start, int sel_end) {
        // Do nothing
    }
    
    public int layout(Graphics g, int max_width, int cur_width, List lines) {
        if (lines == null) {
            return -1;
        }
        // Unlike TextItem.layout, no segment is added, so the new empty TextLine is itself the
        // break. Returning 0 tells the next item its line starts with no width used.
        this.startLine(lines);
        return 0;
    }
    
    public int getHeight(Graphics g, int start_word, int end_word) {
        return 0;
    }
    
    public String toString() {
        return "\n";
    }
}
