/*
 * Draws a book's downloaded cover inside a ScaledBookCell, reading the file from the path stored
 * on the book's CoverImage. With fitToCell true, the default, it defers to
 * AbstractBWCoverRenderer's loading, which upscales only when the cell is more than 10% larger.
 * With fitToCell false, it stretches the cover or placeholder to the exact cell size and reuses
 * any image already cached on the cell. Shared instances cover the with-button, without-button and
 * info-icon cases.
 */
package com.amazon.ebook.bookwizard.renderer;

import com.amazon.ebook.bookwizard.view.ScaledBookCell;
import com.amazon.kindle.apps.content.view.ContentCell;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The cover renderer to use (optionally) in the BookWizard
 */
public class ScaledCoverRenderer extends AbstractBWCoverRenderer
{

    public static final ScaledCoverRenderer SCALED_WITH_BUTTON = new ScaledCoverRenderer(true);
    public static final ScaledCoverRenderer SCALED_WITHOUT_BUTTON = new ScaledCoverRenderer(false);
    /**
     * Type 1 makes the base class use the info icon mode in place of the checkbox.
     */
    public static final ScaledCoverRenderer SCALED_WITH_BUTTON_ALT = new ScaledCoverRenderer(true, 1);
    /** The renderer the download views show a downloaded cover with. */
    public static final ScaledCoverRenderer DEFAULT_MODE = SCALED_WITH_BUTTON;
    /**
     * The same object as SCALED_WITH_BUTTON, not a copy, as is DEFAULT_MODE.
     */
    public static final ScaledCoverRenderer DEFAULT_SCALE = DEFAULT_MODE;
    /**
     * Only the constructor taking two booleans can clear this.
     */
    private boolean fitToCell = true;

    public ScaledCoverRenderer(final boolean isDownloadCell)
    {
        super(isDownloadCell);
    }

    public ScaledCoverRenderer(final boolean isDownloadCell, final int isDownloadCellType)
    {
        super(isDownloadCell, isDownloadCellType);
    }

    public ScaledCoverRenderer(final boolean isDownloadCell, final boolean fitToCell)
    {
        super(isDownloadCell);
        this.fitToCell = fitToCell;
    }

    /**
     * Returns null for any other cell type, for a cell with no book, and for a book with no cover.
     * A cover whose path was never set also yields null.
     */
    @Override
    protected String getCoverImagePath(final ContentCell cell)
    {
        if (!(cell instanceof ScaledBookCell))
        {
            return null;
        }
        ScaledBookCell bookCell = (ScaledBookCell) cell;
        if (bookCell == null ||
                bookCell.getBook() == null ||
                bookCell.getBook()
                        .getCoverImage() == null)
        {
            return null;
        } else
        {
            return ((ScaledBookCell) cell).getBook()
                    .getCoverImage()
                    .getImagePath();
        }
    }

    @Override
    protected CellImage createCellImage(final ContentCell cell)
    {
        if (!this.fitToCell)
        {
            return createScaledCellImage(cell);
        } else
        {
            return super.createCellImage(cell);
        }
    }

    private CellImage createScaledCellImage(final ContentCell cell)
    {
        String coverImageAbsolutePath = getCoverImagePath(cell);
        CellImage cellImage = null;
        // A null path means there is no usable cover, so the cell's placeholder icon is stretched
        // to the full cell width and height and the renderer is marked focused.
        if (coverImageAbsolutePath == null)
        {
            // Use the placeholder image
            setFocused(true);
            // The placeholder must be an ImageIcon for this cast to succeed.
            ImageIcon placeHolderIcon = (ImageIcon) cell.getPlaceholderIcon();
            Image originalImage = placeHolderIcon.getImage();
            Image scaledImage = originalImage.getScaledInstance(cell.getWidth(), cell.getHeight(), Image.SCALE_DEFAULT);
            cellImage = new CellImage(this, new ImageIcon(scaledImage), cell);
        } else
        {
            setFocused(false);
            ScaledBookCell bookCell = null;
            CellImage cachedCellImage = null;
            if (cell instanceof ScaledBookCell)
            {
                bookCell = (ScaledBookCell) cell;
                // A cell image already held by the ScaledBookCell is reused as is, which skips the
                // file read and rescale. A newly built image is not stored back on the cell here.
                cachedCellImage = bookCell.getCellImage();
            }
            if (cachedCellImage == null)
            {
                Dimension dim = getCellDimension(cell);
                ImageIcon icon = (ImageIcon) getCoverIcon(coverImageAbsolutePath, dim, cell);
                Image originalImage = icon.getImage();
                // Both target sizes come from the cell, so a cover whose aspect ratio differs from
                // the cell's is stretched, not letterboxed: a 100x150 cover in a 120x160 cell
                // becomes 120x160.
                Image scaledImage = originalImage.getScaledInstance(cell.getWidth(), cell.getHeight(), Image.SCALE_DEFAULT);
                cellImage = new CellImage(this, new ImageIcon(scaledImage), cell);
            } else
            {
                if (bookCell != null)
                {
                    bookCell.setCellImage(cachedCellImage);
                }
                cellImage = cachedCellImage;
            }
        }
        return cellImage;
    }
}
