package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

/**
 * Listener interface to get notified on any MRPR Model change.
 */
public interface MrprSheetModelListener {
    public void onModelChanged(ModelChangeType changeType);
}
