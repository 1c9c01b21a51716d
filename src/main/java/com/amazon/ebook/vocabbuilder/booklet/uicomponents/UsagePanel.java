package com.amazon.ebook.vocabbuilder.booklet.uicomponents;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A panel that displays the word usage and the book title in the vocabulary
 * builder dialog.
 */
public class UsagePanel extends JPanel {
    private String sentence;
    private String bookTitle;
    private String word;
    private int maxLines;
    private int titleAlignment;
    private String language;
    private boolean gesturesEnabled;
    
    private static final String BUNDLE_NAME =
            "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources"; //$NON-NLS-1$
    
    private static final Log LOG = Log.vd("UsagePanel");

    /**
     * Create a new usage panel instance
     * @param lookup Vocabulary lookup instance to be displayed
     * @param maxLines Maximum lines to be drawn
     * @param titleAlignment Book title alignment
     * @param gesturesEnabled Whether to make this word selectable
     */
    public UsagePanel(final VocabularyLookup lookup, final int maxLines,
            final int titleAlignment, final boolean gesturesEnabled) {
        super();
        
        // Values are copied from the lookup once, so later changes to the lookup are not shown.
        this.sentence = lookup.getContext();
        // Without book info, bookTitle stays null and the title label shows no text.
        if (lookup.getBookInfo() != null) {
            this.bookTitle = lookup.getBookInfo().getTitle();
        } else {
            LOG.warning("No book info found");
        }
        // Without a word, word and language stay null, and WordUsageComponent then paints nothing
        // because its current word is null.
        if (lookup.getWord() != null) {
            this.word = lookup.getWord().oN();
            this.language = lookup.getWord().getLanguage();
        } else {
            LOG.warning("Word not found for the lookup");
        }
        this.maxLines = maxLines;
        this.titleAlignment = titleAlignment;
        this.gesturesEnabled = gesturesEnabled;
        initUI();
    }
    
    /**
     * Initialize the UI at creation.
     * Add the sentence usage and the book title.
     */
    public void initUI() {
        this.setLayout(new BorderLayout());
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        // Add the sentence
        this.setBorder((Border)bundle.getObject("vocab.usage.dialog.border"));
        
        WordUsageComponent wordUsageComp = 
                new WordUsageComponent(this.word, this.sentence,
                        this.maxLines, language);
        // Explicit margins replace the home-view default the component would otherwise load from
        // resources.
        wordUsageComp.setMargins(
                (Insets)bundle.getObject("vocab.usage.dialog.margins"));
        this.add(wordUsageComp, BorderLayout.CENTER);
        
        // Add the book title below the sentence
        JLabel bookTitleLabel = new JLabel(bookTitle);
        if (ReaderUtils.isBidiDisplaySupported()) {
            KindleSwingBidiUtilities.enableAutoBaseDirection(bookTitleLabel, true);
        }
        bookTitleLabel.setHorizontalAlignment(titleAlignment);
        this.add(bookTitleLabel, 
                BorderLayout.SOUTH);
        bookTitleLabel.setBorder(
                (Border)bundle.getObject(
                        "vocab.book.title.label.dialog.border"));
        bookTitleLabel.setFont(
                (Font)bundle.getObject(
                        "vocab.book.title.label.dialog.font"));
        
        // One dispatcher serves both the title and the usage; without gestures, taps on either
        // have no effect.
        if (gesturesEnabled) {
            final GestureDispatcher dispatcher = new GestureDispatcher();
            bookTitleLabel.addMouseListener(dispatcher);
            wordUsageComp.addMouseListener(dispatcher);
        }
    }

    /**
     * Get the usage sentence.
     * @return The usage sentence.
     */
    public String getSentence() {
        return sentence;
    }

    /**
     * Get the title of the origin book.
     * @return The title.
     */
    public String getTitle() {
        return bookTitle;
    }

}
