/*
 * Base for the cells of the vocabulary home grid, each bound by its cellIndex to one word of the
 * controller's model at an offset from the model's cursor. getCatalogEntry decides whether a cell
 * holds a word, returning a shared placeholder entry when it does and null when the offset runs
 * past the list, and hY checks it before reading the word through getCurrentWord. Subclasses build
 * their widgets in initCell and refresh them in updateContent, and may override getCurrentWord and
 * getCatalogEntry to change how cellIndex maps to a model offset, which hY then follows too.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.util.lang.UUID;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyLookup;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.Credit;

import java.util.Date;
import java.util.Map;

import javax.swing.JPanel;

public abstract class VocabularyCell extends ContentCell {
    private static final Log LOG = Log.vd("VocabularyCell");
    /**
     * Dummy entry for the purpose of enabling actions for the cell if it is enabled
     */
    protected static final CatalogEntry DUMMY_ENTRY = new DummyCatalogEntry();
    protected static final String BUNDLE_NAME       = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";

    /**
     * Panel that subclasses fill in initCell; this class never creates it, so it stays null until
     * a subclass does.
     */
    protected JPanel                cellPanel;

    /**
     * The controller's model becomes the inherited contentModel, which every lookup in this class
     * reads through.
     */
    public VocabularyCell(VocabularyHomeController parent, int cellIndex, String template) {
        super(parent.getModel(), cellIndex, template);
    }

    /**
     * Initializes vocabulary cell panel.
     */
    protected abstract void initCell();

    /**
     * Updates word cell with the new text and updates the enabled status of the cell.
     */
    protected abstract void updateContent();

    /**
     * Returns null, so this cell supplies no renderer of its own.
     */
    public CellRenderer WI() {
        return null;
    }

    /**
     * Returns DUMMY_ENTRY while cursor plus cellIndex is still inside the list, otherwise null. For
     * example, cursor 10 plus cellIndex 2 gives 12, and with 12 words that is past the end, so the
     * result is null. A null result is what marks a trailing empty cell.
     */
    public CatalogEntry getCatalogEntry() {
        if (contentModel != null) {
            int rowPos = contentModel.getCursor() + cellIndex;
            return (rowPos < contentModel.getSize()) ? DUMMY_ENTRY : null;
        }
        return null;
    }

    /**
     * Exposes the same model taken from the controller at construction.
     */
    public IndexedListModel getListModel() {
        return contentModel;
    }

    /**
     * The text of a column of this cell: 0 the word, 1 the usage of its first lookup; null for an
     * empty cell or any other column.
     */
    public String hY(int column) {
        if (getCatalogEntry() == null) {
            return null;
        }
        // Dispatches to getCurrentWord, so a subclass that remaps the index, as VocabularyWordCell
        // does, changes which word each column reads.
        VocabularyWord word = getCurrentWord();
        if (word == null) {
            return null;
        }
        if (column == 0) {
            return word.getWord();
        }
        // Any column other than 0 reaches here; a word with no lookup gives null even for column
        // 1.
        VocabularyLookup lookup = word.getFirstLookup();
        return (column == 1 && lookup != null) ? lookup.getContext() : null;
    }

    /**
     * The index is cursor plus cellIndex with no bounds check; hY calls getCatalogEntry first so
     * that the index lies inside the list.
     */
    public VocabularyWord getCurrentWord() {
        return (VocabularyWord) contentModel.getElementAt(contentModel.getCursor() + cellIndex);
    }

    /**
     * A non-null marker only: every method returns null, 0 or false, so no real catalog data can
     * be read from it.
     */
    public static class DummyCatalogEntry implements CatalogEntry {

        public UUID getUUID() {
            return null;
        }

        public Credit[] getCredits() {
            return null;
        }

        public String getCreditPronunciation() {
            return null;
        }

        public UUID[] getCollections() {
            return null;
        }

        public int getCollectionCount() {
            return 0;
        }

        public int getVirtualCollectionCount() {
            return 0;
        }

        public long getContentSize() {
            return 0;
        }

        public String getCoverLocation() {
            return null;
        }

        public Map[] getDisplayObjects() {
            return null;
        }

        public String[] getDisplayTags() {
            return null;
        }

        public boolean isVisibleInHome() {
            return false;
        }

        public boolean isLatestItem() {
            return false;
        }

        public Date getLastAccessDate() {
            return null;
        }

        public String getLocation() {
            return null;
        }

        public float getPercentFinished() {
            return 0;
        }

        public String getThumbnailLocation() {
            return null;
        }

        public LString[] getTitles() {
            return null;
        }

        public String getTitlePronunciation() {
            return null;
        }

        public String getEntryType() {
            return null;
        }

        public Map getMatchInfo() {
            return null;
        }

        public Object getProperty(String property) {
            return null;
        }

        public String getMimeType() {
            return null;
        }

        public int getOwnershipType() {
            return 0;
        }

        public String getCdeKey() {
            return null;
        }

        public String getLanguage() {
            return null;
        }

        public Integer getShareType() {
            return null;
        }

        public int getContentState() {
            return 0;
        }

        public int getOriginType() {
            return 0;
        }

        public String getCompanionCdeKey() {
            return null;
        }

        public long getTotalContentSize() {
            return 0;
        }

        public String getCreditCollation() {
            return null;
        }

        public String getTitleCollation() {
            return null;
        }

        public String getCDEType() {
            return null;
        }
    }

}
