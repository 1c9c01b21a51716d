package com.amazon.ebook.bookwizard.data;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeListener;

import java.util.List;

import javax.swing.event.ListDataListener;

/**
 * Indexed list model backed by a fixed list of items; listeners are ignored.
 */
public class IndexedBookWizardModel implements IndexedListModel {

    protected List items;
    protected int cursor = 0;
    
    /**
     * Construct an instance of the model over the given items.
     */
    public IndexedBookWizardModel(List items) {
        // The list is kept by reference, not copied, so changes made by the caller show up in
        // getSize and getElementAt.
        this.items = items;
    }

    /** {@inheritDoc} */
    public void addListDataListener(ListDataListener l) {
        
    }

    /** {@inheritDoc} */
    public Object getElementAt(int i) {
        // Both negative and past-end indexes fail here, with a message naming the index.
        if (i >= 0 && i < items.size()) {
            
            return items.get(i);
        } else {
            
            throw new IndexOutOfBoundsException("out of bounds i=" + i);
        }
    }

    /** {@inheritDoc} */
    public int getSize() {
        return items.size();
    }

    /** {@inheritDoc} */
    public void removeListDataListener(ListDataListener l) {
        
    }

    /**
     * {@inheritDoc}
     */
    public void setCursor(int cursor) {
        // The cursor is stored without a range check and no listener is told. A value outside
        // 0..getSize()-1 is kept as given.
        this.cursor = cursor;
    }

    /**
     * {@inheritDoc}
     */
    public int getCursor() {
        return cursor;
    }

    /**
     * {@inheritDoc}
     */
    public void addCursorChangeListener(ListCursorChangeListener l) {
        
    }

    /**
     * {@inheritDoc}
     */
    public void removeCursorChangeListener(ListCursorChangeListener l) {
        
    }

    /**
     * {@inheritDoc}
     */
    public void updateContents() {
        
    }
}
