/*
 * Starts cover image downloads in batches for the download cells of a scrolling table and tunes
 * the scroll bar's block increment. The constructor snapshots the cells that hold a real,
 * non-loading book. loadNextCovers walks that list from a saved index, starting one batch per
 * call. adjustmentValueChanged calls it whenever the scroll value rises above the last value that
 * triggered loading. The same method switches the block increment to a half-row step at the bottom
 * of the scroll range and back to a two-row step once the view leaves the bottom.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.view.DownloadsCell;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentTable;

import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JScrollPane;

/**
 * Download cover images controller.
 * 
 */
public class CoverImageDownloadController implements AdjustmentListener {
    private static final Log LOG = Log.getLog("CoverImageDownloadController");

    /**
     * Scroll factor for two rows (fast) : 2
     */
    private static final float FAST_SCROLL_FACTOR = 2.0f;

    /**
     * Scroll factor for half a row (slow) : 0.5f
     */
    private static final float SLOW_SCROLL_FACTOR = 0.5f;
    /**
     * A batch holds pageSize times this many cells.
     */
    private static final int CELLS_PER_PAGE = 3;

    private ContentTable table;
    private final JScrollPane scrollPane;

    /**
     * A snapshot taken when cells are collected; cells added to the table later are not seen until
     * collection runs again.
     */
    private List downloadableCells;
    /**
     * The highest scroll value that has triggered a load. Scrolling back up never reaches a new
     * load.
     */
    private int lastScrollValue = 0;
    private int nextCellIndex = 0;
    private int pageSize;
    /**
     * Tracks whether the slow factor is active, so the fast factor is restored only once, on
     * leaving the bottom.
     */
    private boolean atBottom = false;

    /**
     * Creates a controller
     * 
     * @param scrollPane
     * @param table
     * @param pageSize
     */
    public CoverImageDownloadController(JScrollPane scrollPane, ContentTable table, int pageSize) {
        this.table = table;
        this.pageSize = pageSize;
        this.scrollPane = scrollPane;
        collectDownloadableCells(table);
    }

    /**
     * Collect cells in content table with BWBook.
     * 
     * @param table
     */
    public void collectDownloadableCells(ContentTable table) {

        // The list is rebuilt from scratch. Null cells, cells of other types, cells without a book
        // and LoadingBWBook placeholders are all left out.
        this.downloadableCells = new ArrayList();

        for (int i = 0; i < table.getCellCount(); i++) {
            ContentCell cell = table.getCell(i);
            if ((cell != null) && (cell instanceof DownloadsCell)) {
                DownloadsCell dCell = (DownloadsCell) cell;
                if ((dCell.getBook()) != null && !(dCell.getBook() instanceof LoadingBWBook)) {
                    downloadableCells.add(cell);
                }
            }
        }

        // The fast block step is applied only when at least one cell can download.
        if (!downloadableCells.isEmpty()) {
            setScrollBlockFactor(CoverImageDownloadController.FAST_SCROLL_FACTOR);
        }
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent e) {
        int val = e.getValue();
        // The view is at the bottom when value plus visible extent reaches the maximum. For
        // example, with maximum 1000 and extent 300, a value of 700 or more counts.
        if (val + scrollPane.getVerticalScrollBar().getModel().getExtent() >= scrollPane.getVerticalScrollBar().getMaximum()) {
            setScrollBlockFactor(CoverImageDownloadController.SLOW_SCROLL_FACTOR);
            atBottom = true;
        } else if (atBottom == true) {
            setScrollBlockFactor(CoverImageDownloadController.FAST_SCROLL_FACTOR);
            atBottom = false;
        }

        // Only a forward scroll past the previous high value loads more covers.
        if (val > lastScrollValue) {
            loadNextCovers();
            lastScrollValue = val;
        }
    }

    /**
     * Set the block factor.
     * 
     * @param factor
     */
    private void setScrollBlockFactor(float factor) {
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");
        int gridGap = table.getGridComponent().getGridLayout().getVgap();
        Dimension dim = (Dimension) rb.getObject("coverImage.dim");
        // The step is the factor times one row, where a row is cover height plus vertical gap.
        // With height 200 and gap 10, the fast step is 420 and the slow step is 105.
        scrollPane.getVerticalScrollBar().setBlockIncrement((int) (factor * (dim.height + gridGap)));
    }

    /**
     * Get the page item count for the controller screens.
     * 
     * @return page item count
     */
    public int getPageItemCount() {
        // For example, a pageSize of 4 gives 12 items per page.
        int pageItemCount = pageSize * CoverImageDownloadController.CELLS_PER_PAGE;
        LOG.info("Page item count for page " + pageItemCount);
        return pageItemCount;
    }

    /**
     * Load the next set of covers
     */
    public void loadNextCovers() {

        if (downloadableCells.isEmpty()) {
            return; // nothing to do
        }

        int toIndex = 0;
        // The first call loads two pages and each later call loads one. With 12 items per page,
        // the first call covers cells 0 to 23 and the next covers cells 24 to 35.
        if (nextCellIndex == 0) {
            // download two pages worth of images
            toIndex = nextCellIndex + 2 * getPageItemCount();
        } else {
            toIndex = nextCellIndex + getPageItemCount();
        }
        // Clamped to the list size. Once nextCellIndex reaches the end, further calls start
        // nothing.
        toIndex = toIndex > downloadableCells.size() ? downloadableCells.size() : toIndex;

        DownloadsCell dCell;
        while (nextCellIndex < toIndex) {
            dCell = (DownloadsCell) downloadableCells.get(nextCellIndex++);
            dCell.loadCoverImage();
            // The book and its name are checked for null before the debug message reads the name
            // text.
            if (Log.isDebugEnabled() && dCell.getBook() != null && dCell.getBook().getName() != null) {
                LOG.debug("Initiated download covers for book " + dCell.getBook().getName().getText());
            }
        }

        LOG.info("Downloaded cover images till cell index " + toIndex);

    }
}
