package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.ListCell;

import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.List;

/**
 * Defines an operation for creating search list cells, given a model object.
 *
 * @param <E> The type of model object.
 */
public interface RendererFactory<E> {

    /**
     * Creates a list cell for a model object.
     *
     * @param model The model object.
     * @param index The index of the list cell.
     * @param selectionListener The selection action listener.
     * @param cellSpecificListeners The list of mouse listeners registered to the cell component.
     *
     * @return A list cell.
     */
    default ListCell createCell(final E model, final int index, final ActionListener selectionListener,
            final List<MouseListener> cellSpecificListeners) {
        return createListCell(model, index, selectionListener, cellSpecificListeners);
    }

    /** The renderer's name for createCell, which hands its calls on to it; factories implement this. */
    ListCell createListCell(final E model, final int index, final ActionListener selectionListener,
            final List<MouseListener> cellSpecificListeners);
}
