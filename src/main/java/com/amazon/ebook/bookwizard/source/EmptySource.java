/*
 * A content source with no items and no actions: the caller chooses its key, createAction always
 * returns null and createModel hands back a list model that is always empty.
 */
package com.amazon.ebook.bookwizard.source;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;

import javax.swing.AbstractAction;
import javax.swing.event.ListDataListener;

public class EmptySource extends AbstractBookWizardContentSource {

    private final String key;
    
    public EmptySource(DCBooklet booklet, String key)
    {
        super(booklet);
        this.key = key;
    }

    @Override
    public String getKey()
    {
        return key;
    }

    public AbstractAction createAction(Booklet booklet, ContentCell arg1, String action)
    {
        return null;
    }

    /**
     * A new model is built on each call; it holds no state, so separate instances behave the same.
     */
    public IndexedListModel createModel()
    {
        return new EmptyListModel();
    }
    
    /**
     * Every method is a no-op: the size is 0, the cursor reads 0 whatever is set, getElementAt
     * returns null for any index and listeners are dropped, so none is ever notified.
     */
    static class EmptyListModel implements IndexedListModel 
    {
        public void setCursor(int i) { }
        public int getCursor() { return 0; }
        public void addCursorChangeListener(ListCursorChangeListener arg0) { }
        public void removeCursorChangeListener(ListCursorChangeListener arg0) { }
        public void updateContents() { }
        public int getSize() { return 0; }
        public Object getElementAt(int arg0) { return null; }
        public void addListDataListener(ListDataListener listener) { }
        public void removeListDataListener(ListDataListener listener) { }
    }
}
