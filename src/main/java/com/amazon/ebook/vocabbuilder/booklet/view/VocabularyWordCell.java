/*
 * Draws one word of the vocabulary grid as a tappable button whose text and locale follow the word
 * at this cell's slot in the model. Cells are numbered row by row, but getCellIndex turns that
 * number into a column-major model offset, and getCurrentWord, getDisplayText and getCatalogEntry
 * all use that mapped offset, so a cell past the end of the list hides its panel and paints no
 * separators. updateContent runs once from initCell and again whenever the table view refreshes;
 * paint adds thin black separator lines chosen by the cell's place in the grid. A static
 * single-entry cache avoids rebuilding the Locale when consecutive words share a language.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.booklet.action.WordTapAction;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyHomeModel;
import com.amazon.ebook.vocabbuilder.booklet.uicomponents.ButtonPanel;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Vocabulary word cell showing a vocabulary word as a tappable button.
 */
public class VocabularyWordCell extends VocabularyCell {

    private static final Log LOG = Log.vd("VocabularyWordCell");

    /**
     * Built around wordTapAction; its text and locale are reset on each updateContent.
     */
    private ButtonPanel wordButton;
    private WordTapAction wordTapAction;
    /**
     * Kept for the rows and columns per page that getCellIndex and paintSeparators read.
     */
    private VocabularyHomeController controller;
    private JPanel wordPanel;

    public VocabularyWordCell(VocabularyHomeController parent, int index, String template, DictionaryCardView dictionary) {
        super(parent, index, template);
        controller = parent;
        // Created before initCell, because initCell wraps it in the word button.
        this.wordTapAction = new WordTapAction(this, dictionary);
        initCell();
    }

    @Override
    protected void initCell() {
        this.cellPanel = new JPanel();
        this.cellPanel.setLayout(new BorderLayout());
        this.setLayout(new BorderLayout());
        ResourceBundle vocabularyBundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        this.wordButton = new ButtonPanel(this.wordTapAction);
        this.wordButton.setBorder((Border) (vocabularyBundle.getObject("vocab.home.word.border")));
        this.wordButton.setHorizontalAlignment(SwingConstants.CENTER);
        this.wordButton.setFont(getPrimaryFont());

        this.cellPanel.add(this.wordButton, BorderLayout.CENTER);
        this.add(this.cellPanel);

        // Sets the first text, or hides the panel if this slot is already past the end of the
        // list.
        updateContent();
    }

    @Override
    protected void updateContent() {
        // DUMMY_ENTRY only gets past getDisplayText's null check; the index argument is not read
        // there.
        String displayText = getDisplayText(DUMMY_ENTRY, 0);
        if (displayText == null) {
            this.cellPanel.setVisible(false);
            this.cellPanel.setBorder(BorderFactory.createEmptyBorder());
            return;
        }

        this.cellPanel.setVisible(true);
        // Both panel and button are shown again, since a cell that was empty may hold a word after
        // the page changes.
        this.wordButton.setVisible(true);

        this.wordButton.setText(displayText);

        // update the wordbutton locale
        String wordLang = getCurrentWord().getLanguage();
        this.wordButton.setLocale(LocaleCache.forLanguage(wordLang));
    }

    @Override
    public VocabularyWord getCurrentWord() {
        // Same offset scheme as getDisplayText and getCatalogEntry; the base class's plain cursor
        // plus cellIndex is not used for this cell.
        return (VocabularyWord) contentModel.getElementAt(contentModel.getCursor() + getCellIndex(cellIndex));
    }

    /**
     * Returns oN() of the word at this cell's mapped slot, or null when entry is null, the slot
     * holds null, or the model throws IndexOutOfBoundsException, which is logged. The model must
     * be a VocabularyHomeModel or the cast throws.
     */
    public String getDisplayText(CatalogEntry entry, int index) {

        if (entry == null) {
            return null;
        }

        VocabularyHomeModel model = (VocabularyHomeModel) contentModel;

        VocabularyWord word=null;

        try {
            word = (VocabularyWord) model.getElementAt(model.getCursor() + getCellIndex(cellIndex));
        }catch (IndexOutOfBoundsException e) {
            LOG.error("Error while returning displayText", e);
            return null;
        }

        return (word == null ? null : word.oN());
    }

    /**
     * getCellIndex maps the incremental cell index to the model offset, so that words are laid out
     * column by column instead of row by row.<br>
     * eg:<br>
     * 0 (0 1 2)<br>
     * 1 (3 4 5)<br>
     * 2 (6 7 8)<br>
     *
     * @param cellIndex incremental index of the current (cell) location
     * @return model offset of the cell
     */

    private int getCellIndex(int cellIndex) {
        // With 3 columns and 3 rows, cellIndex 1 gives 0 + 1*3 = 3 and cellIndex 5 gives 1 + 2*3 =
        // 7, so each row of cells reads down the model's columns. A column count of zero throws
        // ArithmeticException.
        return (cellIndex / controller.getColumnsPerPage())
                + ((cellIndex % controller.getColumnsPerPage()) * controller.getRowsPerPage());
    }

    @Override
    public CatalogEntry getCatalogEntry() {
        if (contentModel != null) {
            // Same bound as the base class but on the mapped offset: with cursor 0, a 3x3 grid and
            // 5 words, cellIndex 1 maps to 3 and shows a word, while cellIndex 2 maps to 6 and is
            // empty.
            int rowPos = contentModel.getCursor() + getCellIndex(cellIndex);
            return (rowPos < contentModel.getSize()) ? DUMMY_ENTRY : null;
        }
        return null;
    }

    /**
     * One cached language and locale pair shared by every word cell; a language that differs from
     * the last one, ignoring case, replaces it.
     */
    private static class LocaleCache {
        private static String cachedLanguage = null;
        private static Locale cachedLocale   = Locale.getDefault();

        public static Locale forLanguage(String language) {

            // A language that StringUtil.qR accepts maps to the default locale and leaves the
            // cache untouched.
            if (StringUtil.qR(language)) {
                return Locale.getDefault();
            }

            if (cachedLanguage == null || !cachedLanguage.equalsIgnoreCase(language)) {
                cachedLanguage = language;
                cachedLocale = LanguageTag.wn(language);
            }
            return cachedLocale;
        }
    }

    private Font getPrimaryFont() {
        ResourceBundle vocabularyBundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        return (Font) vocabularyBundle.getObject("vocab.home.grid.font");
    }

    private void paintSeparators(Graphics2D g, Dimension dim) {
        ResourceBundle vocabularyBundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        int rows = controller.getRowsPerPage();
        int cols = controller.getColumnsPerPage();
        // The resource value must be an Integer; it is unboxed and shortens the vertical line by
        // vgap pixels at top and bottom.
        int vgap = (Integer) vocabularyBundle.getObject("vocab.home.grid.separator.vgap");

        // Uses the raw cellIndex, the cell's place on screen, not the mapped offset. With 3 rows
        // and 3 columns, cells 2, 5 and 8 are in the last column and 6, 7 and 8 in the last row,
        // so cell 8 draws nothing, cell 2 only the bottom line and cell 6 only the right line.
        boolean isLastColumn = (cellIndex%cols) == (cols-1);
        boolean isLastRow = cellIndex >= (rows-1)*cols;

        if(!isLastColumn && !isLastRow) {
            // fill the continuous bottom strip
            g.fillRect(0, dim.height-1, dim.width, 1);
            // fill the continuous right strip
            g.fillRect(dim.width-1, vgap, 1, dim.height-2*vgap);
        } else if(isLastColumn && isLastRow) {
            return;
        } else if(isLastColumn) {
            // fill the continuous bottom strip
            g.fillRect(0, dim.height-1, dim.width, 1);
        } else if(isLastRow) {
            // fill the continuous right strip
            g.fillRect(dim.width-1, vgap, 1, dim.height-2*vgap);
        }
    }
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        
        /*
         * paint the separators between the cells
         */
        Graphics2D g2d = ((Graphics2D) g.create());
        g2d.setColor(KindleColor.BLACK);
        Dimension dim = this.getSize();
        
        // Empty trailing cells draw no separators.
        if(getDisplayText(DUMMY_ENTRY, 0) != null) {
            this.paintSeparators(g2d, dim);
        }
        
        g2d.dispose();
    }

}
