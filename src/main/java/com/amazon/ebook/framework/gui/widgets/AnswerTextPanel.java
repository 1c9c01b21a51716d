package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ResourceBundle;

/**
 * AnswerTextPanel extends WrappedText to lay out a question followed by its answer.
 */
public class AnswerTextPanel extends WrappedText {

    // Contains the answer text which is later assembled with the
    // question text to form the panel.
    private String answerText;

    /**
     * Constructor for AnswerTextPanel.
     *
     * @param question the question portion of the panel
     * @param answer   the answer portion of the panel
     */
    public AnswerTextPanel(final String question, final String answer) {
        super(question);

        answerText = answer;
    }

    /**
     * init provides values for all instance variables used by AnswerTextPanel.
     */
    protected void init() {
        final ResourceBundle prefs = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.NowNowResources");

        prefix = prefs.getString("answer.prefix");
        ellipsis = prefs.getString("ellipses");
        textPosition = (Point)prefs.getObject("text.position");
        horizontalMargin = (Integer)prefs.getObject("horizontal.margin");
        lineSpacing = (Integer)prefs.getObject("line.spacing");

        dimensions = (Dimension)prefs.getObject("now.now.dim");
        // Integer division truncates; height 200, text y 20 and spacing 18 give 180 / 18 + 1 = 11
        // lines. A line.spacing of 0 throws ArithmeticException.
        lineCount = (dimensions.height - textPosition.y) / lineSpacing + 1;

        font = (Font)prefs.getObject("nownow.default.font");
    }

    /**
     * layoutText wraps the question text and, if lines remain, adds an empty line
     * followed by the wrapped answer text.
     *
     * @param gc a Graphics object
     */
    protected void layoutText(final Graphics gc) {
        // create lines out of the wrapped text.
        wrapLines(FontMetricsCache.getFontMetrics(font,gc.getFontMetrics()), text);

        // appends the answer of this particular question
        // to the end of the text.
        if ((lines.size() + 1) < lineCount) {
            // The answer needs the blank line plus at least one more line, so with lineCount 11 it
            // is added only when the question took at most 9 lines. Otherwise the answer is left
            // out entirely.
            lines.add("");
            wrapLines(FontMetricsCache.getFontMetrics(font,gc.getFontMetrics()), answerText);
        }
    }
}
