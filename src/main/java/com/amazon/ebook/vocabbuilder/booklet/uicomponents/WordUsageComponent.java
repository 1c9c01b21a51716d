package com.amazon.ebook.vocabbuilder.booklet.uicomponents;

import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyCell;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.utils.UsageUtils;
import com.amazon.i18n.text.BidiUtil;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.text.AttributedString;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * The label component used to display the word usage.
 */
public class WordUsageComponent extends JComponent {
    private static final Log LOG = Log.vd("WordUsageComponent");
    
    private static final String BUNDLE_NAME =
            "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources"; //$NON-NLS-1$

    private String text;
    private String word;
    private String displayText;
    private String currentWord;
    private int maxLines;
    private Font regularFont;
    private Font boldFont;
    private Insets margins;
    private String language;
    private VocabularyCell cell;
    private VocabularyWord vocabWord;
    
    private int unusedValue;
    
    /**
     * Create a new word usage component instance
     * @param word The word in the usage
     * @param text The usage label text
     * @param maxLines The maximum number of lines to be used to display text
     * @param language The language of the usage
     */
    public WordUsageComponent(final String word, final String text,
            final int maxLines, final String language) {
        this.word = word;
        this.text = text;
        this.maxLines = maxLines;
        this.language = language;
    }
    
    /**
     * Create a new word usage component instance
     * @param cell The vocabulary cell instance.
     * @param maxLines The maximum number of lines to be used to display text
     */
    public WordUsageComponent(final VocabularyCell cell, final int maxLines) {
        this.cell = cell;
        this.maxLines = maxLines;
    }
    
    /**
     * Create a new word usage component instance
     * @param vocabWord A {@link VocabularyWord} instance.
     * @param maxLines The maximum lines that can be used by the text
     */
    public WordUsageComponent(final VocabularyWord vocabWord, final int maxLines) {
        // vocabWord must be non-null, because its language is read immediately.
        this.vocabWord = vocabWord;
        this.maxLines = maxLines;
        this.language = this.vocabWord.getLanguage();
    }
    
    public void setMargins(final Insets margins) {
        this.margins = margins;
    }
    
    public void setRegularFont(final Font font) {
        this.regularFont = font;
    }
    
    public void setBoldFont(final Font font) {
        this.boldFont = font;
    }
    
    /**
     * Paint the component.
     * Paint the sentence with the regular font and the word sections with
     * the bold font. Automatic line wrap is supported if the given text is
     * exceeded. At most the configured maximum number of lines is drawn.
     */
    protected void paintComponent(Graphics graphics) {
        // The text is refreshed on every paint, so changes in the cell or word show on the next
        // repaint without rebuilding this component.
        updateText();
        // With a null text or word, nothing is painted and only an error is logged.
        if (displayText == null) {
            LOG.error("Null text passed to usage component");
            return;
        }
        if (currentWord == null) {
            LOG.error("Current word is null");
            return;
        }
        
        Rectangle r = getBounds();
        FontMetrics metrics;
        metrics = graphics.getFontMetrics(getRegularFont());
        final Insets margins = getMargins();
        // This is the width available for wrapping. For example, bounds 500 wide with margins of
        // 20 and 20 leave 460.
        int width = r.width - (margins.left + margins.right);
        // Lines are broken using regular-font metrics and the margin-reduced width.
        final List<String> lines = UsageUtils.a(
                displayText, currentWord, maxLines,
                language, metrics, width);
        
        int y = margins.top;
        graphics.setFont(getRegularFont());
        
        boolean lineIsRTL = false;
        if (ReaderUtils.isBidiDisplaySupported()) {
            BidiUtil.Direction paragraphDirection = 
                    ReaderBidiUtils.getLanguageDirection(language);
            
            // RTL support not needed for non-RTL paragraphs
            if (paragraphDirection == BidiUtil.Direction.RTL) {
                // Check if the line has any RTL characters
                // Flip the lines if even a single line is RTL
                for (String line : lines) {
                    // If any line is RTL, calculate start/end for ALL lines
                    if (ReaderBidiUtils.getFirstStrongDirection(line) == BidiUtil.Direction.RTL) {
                        lineIsRTL = true;
                        break;
                    }
                }
                
                if (lineIsRTL) {
                    // Flip the order of lines and words if line is RTL
                    ReaderBidiUtils.g(lines, language);
                }
            }
        }
        
        // Drawing also stops at maxLines, even if more lines were returned.
        int ii = 0;
        for (Iterator<String> iter = lines.iterator(); iter.hasNext()
                && ii < maxLines; ++ii) {
            final String line = iter.next();
            final AttributedString attrString = UsageUtils.a(line, getRegularFont(), getBoldFont());

            int lineLeftEndpoint = margins.left;
            if (lineIsRTL) {
                // get the measured length of the line
                final float measuredLineLength = ReaderBidiUtils.a(graphics, attrString);
                // RTL lines are right-aligned by shifting them by the unused width. For example, a
                // left margin of 20, width 460 and a measured line of 300 give x = 180.
                lineLeftEndpoint += (width - ((int)measuredLineLength));
            }
            graphics.drawString(attrString.getIterator(), lineLeftEndpoint, y); // Draw the text
            // Every line advances by the regular-font height, including lines with bold sections.
            y += metrics.getHeight();
        }
        
    }
    
    /**
     * Take the usage text and word from the VocabularyCell if one is given,
     * otherwise from the first lookup of the {@link VocabularyWord}, and
     * otherwise use the explicitly given word & text.
     */
    @SuppressWarnings("unchecked")
    private void updateText() {
        // Both values are reset first, so a source that yields null leaves nothing stale from a
        // previous paint.
        displayText = null;
        currentWord = null;
        if (cell != null) {
            // column 1 holds the usage, column 0 the word
            displayText = cell.hY(1);
            currentWord = cell.hY(0);
            // language is overwritten from the source, so the constructor's language applies only
            // to the plain-text case.
            language = cell.getCurrentWord().getLanguage();
        } else if (vocabWord != null){
            // The word must have at least one lookup; an empty list makes get(0) throw during
            // paint.
            displayText = ((VocabularyLookup)vocabWord.getLookups().get(0)).getContext();
            currentWord = vocabWord.oN();
            language = vocabWord.getLanguage();
        }else{
            displayText = text;
            currentWord = word;
        }
    }
    
    /**
     * Get margins of the label.
     * @return The inset value. If not given explicitly, get it from resources.
     */
    private Insets getMargins() {
        // The value is loaded once and cached; calling setMargins afterwards replaces it.
        if (margins == null) {
            margins = (Insets) ResourceBundle.getBundle(BUNDLE_NAME)
                    .getObject("vocab.usage.home.margins");
        }
        return margins;
    }
    
    /**
     * Get regular font to be used.
     * @return The font. If not given explicitly, get it from resources.
     */
    private Font getRegularFont() {
        if (regularFont == null) {
            regularFont = (Font) ResourceBundle.getBundle(BUNDLE_NAME)
                    .getObject("vocab.usage.home.font");
        }
        return regularFont;
    }
    
    /**
     * Get bold font to be used.
     * @return The font. If not given explicitly, get it from resources.
     */
    private Font getBoldFont() {
        if (boldFont == null) {
            boldFont = (Font) ResourceBundle.getBundle(BUNDLE_NAME)
                    .getObject("vocab.usage.home.font.bold");
        }
        return boldFont;
    }
}
