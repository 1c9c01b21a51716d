/*
 * Draws a first-use explanation panel: a header, an explanation, a centered sample gloss widget,
 * optional language radio buttons, usage text and an optional enable paragraph. The sample gloss
 * widget is a gloss string above a term, joined by a caret and horizontal lines. The constructor
 * reads every string, font and metric once, from the panel text, the gloss element and a resource
 * bundle. doLayout wraps each paragraph to the current width and stores the baselines and widget
 * bounds in fields, which paintComponent then reads, so layout must run before painting. Selecting
 * a radio button swaps the gloss string and repaints, and getSelectedLanguage reports that choice.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * Layout of the FTUX dialogs
 */
public class FTUXPanel extends JComponent {

    private static final String BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.FTUXResources";
    private static final char SPACE_CHAR = ' ';

    private final Font boldFont;
    private final Font plainFont;
    private final Font glossFont;
    private final Font termFont;

    private final String headerText;
    private final String explanationText;
    private final String usageText;
    private final String enableText;
    private final String termText;
    private final boolean showEnableText;

    private final int padding;
    private final int caretWidth;
    private final int caretHeight;
    private final int glossWidgetHeight;
    private final int radioButtonHeight;

    /**
     * Filled by doLayout; they stay null until the first layout, and paintComponent iterates over
     * them directly.
     */
    private List headerLines;
    private List explanationLines;
    private List usageLines;
    private List enableLines;
    /**
     * A full-width band for the sample widget; painting reads only its y, and layout reads its y
     * and height.
     */
    private Rectangle widgetBounds;
    private int headerBaseline;
    private int explanationBaseline;
    private int usageBaseline;
    private int enableBaseline;
    /**
     * Null unless the constructor created buttons; doLayout and getSelectedLanguage both branch on
     * that.
     */
    private FTUXRadioButtons radioButtons;
    /**
     * Not final, because the radio listener replaces it with the sample gloss of the selected
     * language.
     */
    private String glossText;

    public FTUXPanel(LanguageLayerImpl languageLayer,
                     GlossElement glossElement,
                     boolean showEnableText,
                     String defaultLanguageCode,
                     KLLPanelText panelText) {
        ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
        // localized strings
        headerText = panelText.headerText;
        explanationText = panelText.explanationText;
        usageText = panelText.usageText;
        enableText = panelText.enableText;
        // gloss element strings
        glossText = glossElement.getGlossText();
        termText = glossElement.getTerm(languageLayer.getContext().getLanguage());
        // fonts
        boldFont = (Font) rb.getObject("bold.font");
        plainFont = (Font) rb.getObject("plain.font");
        glossFont = glossElement.isLowConfidence() ?
                (Font) rb.getObject("gloss.widget.font.italics") : (Font) rb.getObject("gloss.widget.font");
        termFont = (Font) rb.getObject("gloss.widget.term.font");
        // gloss widget metrics
        padding = ((Integer) rb.getObject("gloss.widget.padding")).intValue();
        caretWidth = ((Integer) rb.getObject("gloss.widget.caret.width")).intValue();
        caretHeight = ((Integer) rb.getObject("gloss.widget.caret.height")).intValue();
        glossWidgetHeight = ((Integer) rb.getObject("gloss.widget.height")).intValue();
        radioButtonHeight = ((Integer) rb.getObject("dialog.radio.button.height")).intValue();
        // add language radio buttons if more than one language is available
        this.showEnableText = showEnableText;
        // Buttons appear only when the enable paragraph is shown, a default language code is given
        // and more than one language is available; the null code passed by PinyinFTUXDialog
        // therefore never shows them.
        if (showEnableText && StringUtil.isNotEmpty(defaultLanguageCode) && languageLayer.getAvailableLanguages().size() > 1) {
            // Building the buttons clicks the default one, which runs RadioButtonListener and
            // replaces glossText with that language's sample before the panel is first painted.
            radioButtons = new FTUXRadioButtons(new RadioButtonListener(), languageLayer.getAvailableLanguages(), defaultLanguageCode);
            add(radioButtons);
        }
    }

    /**
     * Get text for accessibility
     */
    public String getText() {
        // Joins all six strings with single spaces in reading order. The enable text is included
        // even when showEnableText is false, and the current glossText is used.
        StringBuffer sb = new StringBuffer();
        sb.append(headerText).append(SPACE_CHAR)
                .append(explanationText).append(SPACE_CHAR)
                .append(glossText).append(SPACE_CHAR).append(termText).append(SPACE_CHAR)
                .append(usageText).append(SPACE_CHAR)
                .append(enableText);
        return sb.toString();
    }

    public void doLayout() {
        FontMetrics boldMetrics = getFontMetrics(boldFont);
        FontMetrics plainMetrics = getFontMetrics(plainFont);

        // Line break
        headerLines = StringUtil.wrapText(boldMetrics, headerText, getWidth(), 32767);
        explanationLines = StringUtil.wrapText(plainMetrics, explanationText, getWidth(), 32767);
        usageLines = StringUtil.wrapText(plainMetrics, usageText, getWidth(), 32767);
        enableLines = StringUtil.wrapText(plainMetrics, enableText, getWidth(), 32767);

        // The leftover vertical space is split into paragraphCount equal gaps: three for the fixed
        // blocks, plus one for the enable paragraph and one for the buttons when they are shown.
        int paragraphCount = 3;
        // add heights
        int totalHeight = headerLines.size() * boldMetrics.getHeight()
                + (explanationLines.size() + usageLines.size()) * plainMetrics.getHeight()
                + (showEnableText ? enableLines.size() * plainMetrics.getHeight() : 0)
                + (radioButtons == null ? 0 : radioButtonHeight)
                + glossWidgetHeight;
        if (showEnableText) {
            paragraphCount++;
        }
        // increment count if the radio buttons are shown
        if (radioButtons != null) {
            paragraphCount++;
        }
        // Integer division: with height 400, content 283 and five paragraphs, gap = 117 / 5 = 23,
        // and the 2 spare pixels fall at the bottom. When the content is taller than the panel,
        // the gap is clamped to 0.
        int gap = Math.max(0, (getHeight() - totalHeight) / paragraphCount);
        // then calculate baseline values
        headerBaseline = boldMetrics.getAscent();
        explanationBaseline = headerBaseline + headerLines.size() * boldMetrics.getHeight() + gap;
        // The widget top is the explanation's first baseline plus all its line heights, less the
        // plain ascent to step from a baseline back up to a line top, plus one gap.
        widgetBounds = new Rectangle(0,
                explanationBaseline + explanationLines.size() * plainMetrics.getHeight() - plainMetrics.getAscent() + gap,
                getWidth(), glossWidgetHeight);
        // The buttons are centered at their preferred width, one gap below the widget, and the
        // usage text then starts one gap below the buttons.
        if (radioButtons != null) {
            radioButtons.setBounds((getWidth() - radioButtons.getPreferredSize().width) / 2,
                    widgetBounds.y + widgetBounds.height + gap,
                    radioButtons.getPreferredSize().width,
                    radioButtonHeight);
            usageBaseline = radioButtons.getY() + radioButtonHeight + plainMetrics.getAscent() + gap;
        } else {
            usageBaseline = widgetBounds.y + widgetBounds.height + plainMetrics.getAscent() + gap - 2;
        }
        // Computed even when the enable paragraph is hidden; paintComponent skips drawing it in
        // that case.
        enableBaseline = usageBaseline + usageLines.size() * plainMetrics.getHeight() + gap;
    }

    /**
     * Uses the baselines set by doLayout; each further line of a paragraph is drawn one line
     * height of the current font lower.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // paint the text content
        g.setFont(boldFont);
        for (int i = 0; i < headerLines.size(); i++) {
            g.drawString((String) headerLines.get(i), 0, headerBaseline + i * g.getFontMetrics().getHeight());
        }
        g.setFont(plainFont);
        for (int i = 0; i < explanationLines.size(); i++) {
            g.drawString((String) explanationLines.get(i), 0, explanationBaseline + i * g.getFontMetrics().getHeight());
        }
        // paintGlossWidget leaves the term font set, so the plain font is set again before the
        // usage lines.
        paintGlossWidget(g);
        g.setFont(plainFont);
        for (int i = 0; i < usageLines.size(); i++) {
            g.drawString((String) usageLines.get(i), 0, usageBaseline + i * g.getFontMetrics().getHeight());
        }
        // The showEnableText test sits in the loop condition, so a hidden enable paragraph draws
        // no lines at all.
        for (int i = 0; i < enableLines.size() && showEnableText; i++) {
            g.drawString((String) enableLines.get(i), 0, enableBaseline + i * g.getFontMetrics().getHeight());
        }
    }

    /**
     * Paints the gloss widget
     */
    private void paintGlossWidget(Graphics g) {
        // Both strings are measured first, because the widget baseline and the term bounds depend
        // on their sizes.
        g.setFont(glossFont);
        int glossWidth = g.getFontMetrics().stringWidth(glossText);
        int glossHeight = g.getFontMetrics().getHeight();
        g.setFont(termFont);
        int termWidth = g.getFontMetrics().stringWidth(termText);
        int termHeight = g.getFontMetrics().getHeight();
        // The caret baseline lies half the stacked height (gloss, term, caret and two paddings)
        // below the widget top; for example, heights 20 and 16 with caret 8 and padding 4 give
        // widgetBounds.y + 26.
        int baseline = widgetBounds.y + (glossHeight + termHeight + caretHeight + padding * 2) / 2;
        // Centered on the panel; only its x and width are used later, as the outer ends of the
        // horizontal lines.
        Rectangle termBounds = new Rectangle(getWidth() / 2 - termWidth / 2, baseline, termWidth, termHeight);

        // draw the text
        g.setFont(glossFont);
        // The gloss is centered above the caret tip: caret height, the font's maximum descent and
        // one padding above the baseline.
        g.drawString(glossText, (getWidth() - glossWidth) / 2, baseline - caretHeight - g.getFontMetrics().getMaxDescent() - padding);
        g.setFont(termFont);
        // The term is centered below the line, with its top one padding under the baseline.
        g.drawString(termText, (getWidth() - termWidth) / 2, baseline + g.getFontMetrics().getMaxAscent() + padding);
        paintCaretLines(g, termBounds, glossWidth, baseline);
    }

    /**
     * Paints the caret widget
     */
    private void paintCaretLines(Graphics g, Rectangle termBounds, int glossWidth, int baseline) {
        // Render the caret and lines
        Graphics2D g2 = (Graphics2D) g;
        int centerXLoc = getWidth() / 2;

        // caret
        g2.drawLine(centerXLoc - caretWidth / 2 + 1, baseline - 1, centerXLoc, baseline - caretHeight);
        // The two edges meet at the center, caretHeight above the baseline, forming an upward
        // point. Their feet are inset by one pixel and sit one pixel above the line.
        g2.drawLine(centerXLoc + caretWidth / 2 - 1, baseline - 1, centerXLoc, baseline - caretHeight);

        // get the stroke from resources
        ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
        // The current stroke is saved, so the resource stroke applies only to the two horizontal
        // lines and later painting with this Graphics is unaffected.
        Stroke strokeBk = g2.getStroke();
        g2.setStroke((Stroke) rb.getObject("gloss.widget.line.stroke"));

        // line to the left of the caret
        g2.drawLine(centerXLoc - caretWidth / 2, baseline, termBounds.x, baseline);
        // line to the right of the caret
        g2.drawLine(centerXLoc + caretWidth / 2, baseline, termBounds.x + termBounds.width, baseline);
        g2.setStroke(strokeBk);
    }

    /**
     * Gets the language code as the action command; only glossText changes, while the term and the
     * layout stay as they are.
     */
    protected class RadioButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent ae) {
            ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
            String languageCode = ae.getActionCommand();
            // If the English radio button is selected, the key has no language code suffix
            String suffix = Locale.ENGLISH.getLanguage().equals(languageCode) ? "" : "." + languageCode;
            // For example, code "fr" loads key "widget.element.dnt.fr" and "en" loads
            // "widget.element.dnt". A repaint is needed because painting reads glossText.
            FTUXPanel.this.glossText = ((GlossWidgetElement) rb.getObject("widget.element.dnt" + suffix)).getGlossText();
            FTUXPanel.this.repaint();
        }
    }

    /**
     * Returns the code of the selected button, or null when no buttons were created.
     */
    public String getSelectedLanguage() {
        if (radioButtons == null) {
            return null;
        }
        return radioButtons.getActionCommand();
    }
}
