package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.BasicCoverRenderer;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;

/**
 * Cover renderer for KFTCoverCell.
 */
public class KFTCoverRenderer extends BasicCoverRenderer {

    /**
     * The instance of this renderer.
     */
    private static KFTCoverRenderer coverRenderer;

    /**
     * Returns an instance of this renderer for use. Only one instance is created.
     * 
     * @return a CoverRenderer to be used for rendering
     */
    public static synchronized CoverRenderer getInstance() {
        // Synchronized so concurrent first calls create only one renderer.
        if (coverRenderer == null) {
            coverRenderer = new KFTCoverRenderer();
        }

        return coverRenderer;
    }

    /**
     * Get Image Path from KFTCoverCell.
     * 
     * @param cell The ContentCell for which you want to obtain the imagepath
     * @return The image path, or null for other cells
     */
    protected String h(final ContentCell cell) {
        String imagePath = null;
        // Any other cell type gets null, meaning no image path.
        if (cell instanceof KFTCoverCell) {
            final KFTCoverCell kftCell = (KFTCoverCell) cell;
            imagePath = kftCell.getImagePath();
        }
        return imagePath;
    }

    /**
     * Calls b on the cell before answering.
     * 
     * @param cell The ContentCell to be checked
     * @return always false
     */
    protected boolean n(final ContentCell cell) {

        // b is called for its effect on the cell; the answer is false for every cell.
        b(cell);
        return false;
    }
}
