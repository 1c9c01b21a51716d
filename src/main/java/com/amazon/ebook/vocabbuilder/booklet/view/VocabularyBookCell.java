/*
 * Shows one book from a VocabularyBooksModel, by its title and authors, as a tappable item on the
 * vocabulary home screen. The book is always the model element at the cursor plus this cell's
 * cellIndex, read the same way by the tap action and by a(), so the text and the tap refer to the
 * same book as the cursor moves. initCell builds the item with single-space placeholders and then
 * calls updateContent, which fills the item or hides it when no book is at that slot. A tap hands
 * the book's ASIN, title and authors to the shared ShowWordsAction, runs it, and records a metric.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyBooksModel;
import com.amazon.ebook.vocabbuilder.booklet.uicomponents.VocabularyBookItem;
import com.amazon.ebook.vocabbuilder.service.types.BookInfo;
import com.amazon.kindle.apps.util.GestureDispatchUtils;
import com.amazon.kindle.apps.util.nodeitem.DefaultNodeItemModel;
import com.amazon.kindle.apps.util.nodeitem.NodeItemModel;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Renders a cell displaying a book
 *
 */
public class VocabularyBookCell extends VocabularyCell {

    private static final Log LOG = Log.vd("VocabularyBookCell");
    private VocabularyHomeController.ShowWordsAction showWordsAction;
    private Border panelBorder;
    private NodeItemModel itemModel;
    private VocabularyBookItem bookItem;
    /**
     * With 8 items the last position is 7; that cell does not receive the separating panel border.
     */
    private static final int DEFAULT_ITEMS = 8;

    /**
     * Constructor
     */
    public VocabularyBookCell(VocabularyHomeController controller, int rows, String language,
        DictionaryCardView dictionaryCardView, VocabularyHomeController.ShowWordsAction showWordsAction) {
        super(controller, rows, language);
        this.showWordsAction = showWordsAction;
        initCell();
    }
    
    
    public class BookFilterAction extends AbstractAction {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Taps are ignored while GestureDispatchUtils is not ready.
            if (!GestureDispatchUtils.isReady()) {
                return;
            }
            VocabularyBooksModel model = (VocabularyBooksModel) contentModel;
            BookInfo info;
            try {
                // The book is found at the model cursor plus this cell's offset cellIndex. An index out
                // of range or an empty slot makes the tap do nothing.
                info = (BookInfo) model.getElementAt(model.getCursor() + cellIndex);
            }
            catch (IndexOutOfBoundsException ioobex) {
                LOG.error("Error while returning displayText", ioobex);
                return;
            }
            if (info == null) {
                return;
            }

            String title = info.getTitle();
            String asin = info.getASIN();
            String authors = info.getAuthors();
            // The book details are handed over through aQ before the action runs with the same
            // event.
            showWordsAction.aQ(asin, title, authors);
            showWordsAction.actionPerformed(e);
            ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
            if (readerSDK != null) {
                // The metric is sent only when a ReaderSDK service is available.
                DeviceMetricsCapture.a(readerSDK, "RdrVocab", "RdrVocabBookFilter", 1, false);
            }
        }
    }

    @Override
    protected void initCell() {
        // Each border key read from this bundle must hold a Border object or the cast fails.
        final ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");

        setBorder((Border) res.getObject("vocab.home.cell.border"));
        setLayout(new BorderLayout());

        // The single-space name and description are placeholders until updateContent fills in the book.
        itemModel = new DefaultNodeItemModel(" ", " ", new BookFilterAction());
        bookItem = new VocabularyBookItem(itemModel);
        bookItem.setBorder((Border) res.getObject("vocab.home.view.border"));
        bookItem.setEnabled(true);

        // panel to hold all box items
        cellPanel = new JPanel();
        cellPanel.setLayout(new BoxLayout(cellPanel, BoxLayout.X_AXIS));
        cellPanel.add(bookItem);

        panelBorder = (Border) res.getObject("vocab.home.panel.border");

        add(cellPanel, BorderLayout.CENTER);

        // Filling the item here makes a new cell show its book at once.
        updateContent();
    }

    protected int getLastPosition() {
        return DEFAULT_ITEMS - 1;
    }

    @Override
    protected void updateContent() {

        // show book title and author, hide the item when there is no book
        String name = a(getCatalogEntry(), 0);
        // a() returns null when there is no catalog entry, the index is out of range or the slot
        // is empty; the cell then drops its border and hides the item.
        if (name == null) {
            cellPanel.setBorder(BorderFactory.createEmptyBorder());
            bookItem.setVisible(false);
            return;
        } else if (cellIndex != getLastPosition()) {
            cellPanel.setBorder(panelBorder);
        }

        // display title
        itemModel.setName(name);
        // display subtitle
        String desc = a(getCatalogEntry(), 1);
        // The description is replaced only when wG accepts it; otherwise the single-space
        // placeholder is shown.
        if (StringUtil.wG(desc)) {
            itemModel.setDescription(desc);
        } else {
            itemModel.setDescription(" ");
        }

        bookItem.setVisible(true);
    }

    /**
     * Returns the book's title for index 0, its authors for 1, and null for 2 or any other index;
     * the entry is only checked for null, and the book itself comes from contentModel.
     */
    public String a(CatalogEntry entry, int index) {
        if (entry != null) {
            VocabularyBooksModel model = (VocabularyBooksModel) contentModel;
            BookInfo info;
            try {
                // Same lookup as the tap action: with cursor 16 and cellIndex 3, element 19 is
                // read.
                info = (BookInfo) model.getElementAt(model.getCursor() + cellIndex);
            }
            catch (IndexOutOfBoundsException ioobex) {
                LOG.error("Error while returning displayText", ioobex);
                return null;
            }
            if (info == null) {
                return null;
            }
            switch (index) {
                case 0: // TITLE
                    return info.getTitle();
                case 1: // AUTHOR
                    return info.getAuthors();
                case 2:
                    return null;
            }
        }
        return null;
    }

    public static Font getPrimaryFont() {
        // The font is looked up in the bundle on every call.
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        return (Font) res.getObject("vocab.word.home.font");
    }

    public static Font getSecondaryFont() {
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        return (Font) res.getObject("vocab.usage.home.font");
    }

}
