/*
 * Adapts an XrayBaseGroupedAdapter to IndexedListModel: the size is the adapter's item count, and
 * the model keeps a clamped cursor and the page size the list last computed. Cursor changes and
 * updateContents send the same event to two listener lists. The ListDataListener hooks and
 * getElementAt do nothing, so observers learn of changes only through cursor listeners.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListDataListener;

/**
 * List model backed by an XrayBaseGroupedAdapter; keeps the cursor position
 * and notifies cursor change listeners.
 */
public class XrayListModel implements IndexedListModel {
	private static final Log LOG = Log.getLogger("XrayListModel");

	/**
	 * XrayList reads item heights, grouping and views directly from this adapter.
	 */
	public final XrayBaseGroupedAdapter adapter;
	private List cursorListeners;
	private List secondaryCursorListeners;

	private int cursor = 0;
	private int pageCount;
	
	public XrayListModel(XrayBaseGroupedAdapter adapter) {
		super();
		this.adapter = adapter;
		cursorListeners = new ArrayList();
		secondaryCursorListeners = new ArrayList();
	}

	/**
	 * Sends each primary listener, then each secondary one, a new event whose old and new index
	 * are both the current cursor.
	 */
	public synchronized void notifyCursorChanged() {
		for (Iterator i = cursorListeners.iterator(); i.hasNext(); ) {
			ListCursorChangeListener listener = (ListCursorChangeListener) i.next();
			listener.cursorChanged(new ListCursorChangeEvent(this, getCursor(), getCursor()));
		}
		for (Iterator i = secondaryCursorListeners.iterator(); i.hasNext(); ) {
			ListCursorChangeListener listener = (ListCursorChangeListener) i.next();
			listener.cursorChanged(new ListCursorChangeEvent(this, getCursor(), getCursor()));
		}
	}

	@Override
	public void addListDataListener(ListDataListener listener) {

	}

	@Override
	public int getSize() {
		return adapter.getCount();
	}

	@Override
	public void removeListDataListener(ListDataListener listener) {

	}
	
	public void setCursor(int index) {
		// Clamps into 0..size-1 and notifies even when the value is unchanged; e.g. size 10 turns
		// index 15 into 9 and -3 into 0. With an empty adapter the upper bound is -1, so the
		// cursor becomes 0.
		cursor = Math.max(0, Math.min(getSize() - 1, index));
		notifyCursorChanged();
	}
	
	public int getCursor() {
		return cursor;
	}
	
	public void addCursorChangeListener(ListCursorChangeListener listener) {
		cursorListeners.add(listener);
	}
	
	public void removeCursorChangeListener(ListCursorChangeListener listener) {
		cursorListeners.remove(listener);
	}

	public void addSecondaryCursorChangeListener(ListCursorChangeListener listener) {
		secondaryCursorListeners.add(listener);
	}

	public void removeSecondaryCursorChangeListener(ListCursorChangeListener listener) {
		secondaryCursorListeners.remove(listener);
	}

	/**
	 * Reuses the cursor notification to signal that the contents changed.
	 */
	public void updateContents() {
		notifyCursorChanged();
	}

	@Override
	public Object getElementAt(int position) {
		return null;
	}

	/**
	 * Stores the number of items that fit on one page of the list.
	 * @param pageCount number of items per page
	 */
	public void setPageCount(int pageCount) {
		// Written by XrayList on each rebuild with the number of items that fully fit from the
		// cursor.
		this.pageCount = pageCount;
	}

	/**
	 * The value as set by {@link #setPageCount(int pageCount)}.
	 * @return the number of items per page for this list
	 */
	public int getPageCount() {
		return pageCount;
	}
	
	public XrayBaseGroupedAdapter getAdapter() {
		return adapter;
	}
}
