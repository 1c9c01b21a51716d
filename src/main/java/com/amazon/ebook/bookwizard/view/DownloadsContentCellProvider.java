package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentCellProvider;

/**
 * Manages creation of {@link ContentCell} instances as they are stamped onto the grid.
 *
 *
 */
public class DownloadsContentCellProvider implements ContentCellProvider {

    /**
     * Reference to the previously constructed model.
     */
    private IndexedListModel itemModel;

    private int key;


    /**
     * Constructs a cell provider.
     *
     * @param listModel The {@link IndexedListModel} to supply the {@link ContentCell}
     * @param key The kind of cell to create, one of {@link DownloadsCell.DownloadsCellViewKeys}
     */
    public DownloadsContentCellProvider(IndexedListModel listModel, int key) {
        itemModel = listModel;
        this.key = key;
    }

    /**
     * {@inheritDoc ContentCellProvider}
     */
    public ContentCell createCell(final String bounds, final int index) {
        // The bounds string is passed through as the cell's controller ID.
        return new DownloadsCell(itemModel, index, bounds, key);
    }

    /**
     * {@inheritDoc ContentCellProvider}
     */
    public int getViewType() {
        // Every cell this provider makes reports the same view type, regardless of key.
        return 0;
    }

} // DownloadsContentCellProvider
