/*
 * Holds a run of text in one font, split into words on spaces, tabs and line breaks, and turns
 * word ranges into line segments, widths and drawn text. layout wraps the words into TextLine
 * objects in a caller's list, recording each piece as an inclusive word index range; drawText and
 * measureWidth take such ranges back, re-tokenizing the text each time so the indexes agree. Each
 * graphics method swaps in the item's font and restores the previous one before returning. &nbsp;
 * stays inside a word while tokenizing and becomes a space only when measuring, drawing or
 * printing.
 */
package com.amazon.ebook.xyml.model;

import com.amazon.ebook.util.text.CachedFontMetrics;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.unicode.UnicodeFontMetrics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class TextItem {

    private final static String WHITESPACE = " \t\n\r\f";
    private final static String RESOURCE_BUNDLE = "com.amazon.ebook.xyml.resources.TextElementResources";
    private String text;
    private int wordCount;
    private boolean underline;
    private Font font;
    private CachedFontMetrics fontMetrics;

    private int selectionStart = -1;
    private int selectionEnd = -1;
    
    public TextItem(String txt, Font font) {
        this(txt, font, false);
    }
    
    public TextItem(String txt, Font font, boolean underline) {
        this.font = font;
        this.text = txt;
        this.underline = underline;
        // Counted once here with StringTokenizer's default delimiters, which are the same
        // characters as WHITESPACE, so the count matches the indexes layout hands out.
        wordCount = countWords();
    }    
    
    public String getText() {
        return text;
    }
    
    public int getSelectionStart() {
        return selectionStart;
    }
    
    public int getSelectionEnd() {
        return selectionEnd;
    }
    
    public int getWordCount() {
        return wordCount;
    }
    
    public Font getFont() {
        return font;
    }
    
    public int draw(Graphics g, Point point, Color color, int start_word, int end_word) {
        return drawText(g, point, color, start_word, end_word, false);
    }
    
    /**
     * Draws words start_word to end_word, where end_word -1 means to the end, joined by single
     * spaces at point, and advances point.x past the text plus one space. Returns the x where the
     * underline stopped, or -1 when not underlined, so TextLine can bridge the gap to the next
     * segment.
     */
    public int drawText(Graphics g, Point point, Color color, int start_word, int end_word, boolean shouldAddEllipses) {

        Font previous_font = applyFont(g);

        UnicodeFontMetrics fmetrics = UnicodeFontMetrics.getInstance(g);

        StringBuffer word_text = new StringBuffer();
        
        StringTokenizer words = new StringTokenizer(text, WHITESPACE);

        // Words before start_word are consumed but not appended, and the loop stops once the index
        // passes end_word. For "a b c d" with range 1 to 2, the string drawn is "b c".
        for(int word_index = 0; words.hasMoreTokens() && (end_word == -1 || end_word >= word_index); word_index++) {
            if(word_text.length() > 0) {
                word_text.append(' ');
            }

            // Unescaped after tokenizing, so an &nbsp; keeps its neighbours as one word for
            // indexing.
            String word = unescapeNbsp(words.nextToken());

            if(word_index >= start_word) {
                word_text.append(word);
            }
        }

        String word = word_text.toString();

        Color original_color = g.getColor();
        g.setColor(color);
        fmetrics.drawString(word, point.x, point.y);
        g.setColor(original_color);
        
        int underline_start = point.x;
        point.x += fmetrics.stringWidth(word);
        
        if (shouldAddEllipses) {
            String bundle_colon = ResourceBundle.getBundle(RESOURCE_BUNDLE).getString("ellipses");
            fmetrics.drawString(bundle_colon, point.x, point.y);

            // The advance covers the ellipsis plus a space, and the underline drawn next extends
            // across both.
            point.x += fmetrics.stringWidth(bundle_colon + ' ');
        }
        
        if (underline) {
            g.drawLine(underline_start, point.y+2, point.x, point.y+2);
        }

        // This trailing space separates the next segment; the returned underline end excludes it.
        point.x += fmetrics.charWidth(' ');

        g.setFont(previous_font);
        
        return underline ? point.x - fmetrics.charWidth(' ') : -1;
    }
    
    public int layoutLines(Graphics g, int cur_width, int max_width, List lines) { return layout(g, max_width, cur_width, lines); }

    /**
     * Greedy word wrap. x starts at cur_width, the width already used on the current line. When a
     * word would pass max_width, the words so far become a segment on the last line and a new
     * TextLine is started. Returns x, the width used on the last line including a trailing space,
     * for use as the next item's cur_width.
     */
    public int layout(Graphics g, int max_width, int cur_width, List list_of_lines) {


        if(list_of_lines == null) {
            return -1;
        }

        Font previous_font = applyFont(g);

        UnicodeFontMetrics fmetrics = UnicodeFontMetrics.getInstance(g);

        int line_start = 0;
        int word_index = 0;

        int x = cur_width;

        int space_width = fmetrics.charWidth(' ');

        String word = null;

        for(StringTokenizer words = new StringTokenizer(text, WHITESPACE); words.hasMoreTokens(); ) {

            word = unescapeNbsp(words.nextToken());

            int wordWidth = fmetrics.stringWidth(word);

            if(x + wordWidth > max_width) {
                // A word at the start of an empty line is kept even if too wide, so it overflows
                // instead of wrapping forever. Example: max_width 100, cur_width 90, first word 30
                // wide: 90+30 > 100 and x is not 0, so a new line starts with no segment added,
                // and the word opens it at x 0.
                if(x != 0 || line_start != word_index)  {
                    if(word_index > 0)  {
                        // word_index - 1 is the last word that fit; segment indexes are inclusive.
                        addSegment(list_of_lines, line_start, word_index - 1);
                    }


                    startLine(list_of_lines);

                    line_start = word_index;
                    x = 0;
                }
            }

            x = x + wordWidth + space_width;
            word_index++;
        }

        // Text with no words adds no segment and returns cur_width unchanged.
        if(word_index > 0) {
            addSegment(list_of_lines, line_start, word_index - 1);
        }

        g.setFont(previous_font);

        return x;

    }
    
    /**
     * Sums each word's width in the inclusive range plus one space per word, then drops the last
     * space unless include_last_space is set. A negative start_word counts as 0, and end_word -1
     * means to the end.
     */
    public int measureWidth(Graphics g, int start_word, int end_word, boolean include_last_space) {

        Font previous_font = applyFont(g);

        UnicodeFontMetrics fmetrics = UnicodeFontMetrics.getInstance(g);

        int width = 0;

        StringTokenizer words = new StringTokenizer(text, WHITESPACE);
        int space_width = fmetrics.charWidth(' ');

        if (start_word < 0) {
            start_word = 0;
        }

        for(int word_index = 0; word_index < start_word && words.hasMoreTokens(); word_index++) {
            words.nextToken();
        }

        for(int word_index = start_word; words.hasMoreElements() && (end_word == -1 || word_index <= end_word); word_index++) {

            String word = unescapeNbsp(words.nextToken());

            width += fmetrics.stringWidth(word) + space_width;
        }

        if (!include_last_space) {
            width -= space_width;
        }

        g.setFont(previous_font);
        return width;
    }
    
    /**
     * Runs of whitespace collapse to single spaces and &nbsp; is unescaped.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer();

        int count = 0;

        for(StringTokenizer words = new StringTokenizer(text, WHITESPACE); words.hasMoreTokens();)  {
            if(count++ > 0) {
                sb.append(' ');
            }

            sb.append(unescapeNbsp(words.nextToken()));
        }

        return sb.toString();
    }
    
    // Helper methods
    
    protected Font applyFont(Graphics g) {
        // Callers pass the returned font back to g.setFont when done; drawText, layout and
        // measureWidth all do.
        Font previous_font = g.getFont();
        g.setFont(font);
        ensureFontMetrics(g);
        return previous_font;
    }

    /**
     * The first TextLine is created on demand, and the range always goes onto the line most
     * recently started.
     */
    protected void addSegment(List list_of_lines, int line_start, int line_end) {
        if(list_of_lines.size() == 0) {
            list_of_lines.add(new TextLine());
        }

        ((TextLine)list_of_lines.get(list_of_lines.size() - 1)).addSegment(this, line_start, line_end);        
    }
    
           
    private void ensureFontMetrics(Graphics g) {

        if(fontMetrics == null) {
            // Metrics come from the first Graphics seen; later calls keep that instance even if a
            // different g is passed.
            fontMetrics = CachedFontMetrics.getInstance(font, g.getFontMetrics());
        }
    }

    private int countWords() {
        int wordCount = 0;

        for(StringTokenizer words = new StringTokenizer(text); words.hasMoreTokens(); wordCount++) {
            words.nextToken();
        }

        return wordCount;
    }

    protected void startLine(List list_of_lines) {
        list_of_lines.add(new TextLine());
    }

    protected String unescapeNbsp(String text) {

        // The indexOf check returns the same string untouched when it has no &nbsp;, so the common
        // case skips the replace.
        int nbspLoc = text.indexOf("&nbsp;");

        if(nbspLoc == -1) {
            return text;
        }

        return StringUtil.replace(text, "&nbsp;", " ");
    }
}
