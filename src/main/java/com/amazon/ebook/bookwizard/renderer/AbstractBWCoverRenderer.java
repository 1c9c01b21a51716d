package com.amazon.ebook.bookwizard.renderer;

import com.amazon.ebook.bookwizard.view.BWDownloadCellIcon;
import com.amazon.ebook.bookwizard.view.KUDownloadScaledCell;
import com.amazon.ebook.bookwizard.view.ScaledBookCell;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.awt.Gap;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The cover renderer to use (optionally) in the BookWizard
 */
public abstract class AbstractBWCoverRenderer extends CoverRenderer
{

    private static final Log LOG = Log.getLogger("BookWizard:AbstractBWCoverRenderer");

    /**
     * The _ALT flags carry the same values as SHOW_CHECKBOX and HIDE_CHECKBOX.
     */
    public static final boolean SHOW_CHECKBOX = true;
    public static final boolean HIDE_CHECKBOX = false;
    public static final boolean SHOW_CHECKBOX_ALT = true;
    public static final boolean HIDE_CHECKBOX_ALT = false;
    protected final boolean hasButton;
    private final int key;
    private BWDownloadCellIcon buttonIcon;

    public AbstractBWCoverRenderer(final boolean isDownloadCell)
    {
        this(isDownloadCell, 0);
    }

    /**
     * The key picks the button style: 0 for a checkbox, 1 for an info icon, and any other value
     * also gives a checkbox.
     */
    public AbstractBWCoverRenderer(final boolean isDownloadCell, final int key)
    {
        // hasButton must be assigned before createDownloadIcon runs because that method reads it.
        // Without a button, buttonIcon stays null.
        this.hasButton = isDownloadCell;
        this.key = key;
        this.buttonIcon = createDownloadIcon(key);
    }

    /**
     * @see com.amazon.kindle.apps.content.view.renderer.ContentCellRenderer#paintCell(java.awt.Graphics,
     *      com.amazon.kindle.apps.content.view.ContentCell, boolean)
     */
    public void paintCell(final Graphics g, final ContentCell cell, final boolean isSelected)
    {
        // if the book cell is marked for download we render the corresponding cover image in a dull colour
        if (cell instanceof KUDownloadScaledCell)
        {
            KUDownloadScaledCell kuDownloadCell = (KUDownloadScaledCell) cell;
            Graphics2D g2 = (Graphics2D) g;

            if (kuDownloadCell.getBook()
                    .isMarkedForDownload())
            {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                // This composite is never reset. The cover, the decorations and the checkbox
                // painted below with the same Graphics all come out at 50% alpha.
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .5f));
            }
        }
        paintCover(g, cell, isSelected);
        paintDecorations(g, cell, isSelected);
        // If asked to show the checkbox, then show it. Visual rules would dictate the visibility of checkbox :)
        if (hasButton && cell instanceof ScaledBookCell)
        {
            ScaledBookCell bookCell = (ScaledBookCell) cell;
            // buttonIcon is non-null here because hasButton is true.
            Icon icon = buttonIcon.getSelectionIcon(cell);
            CellImage image = bookCell.getCellImage();
            if (icon != null)
            {
                ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
                // The bundle entry must be an Integer, otherwise this cast throws
                // ClassCastException.
                int padding = ((Integer) resources.getObject("CoverImage.checkbox.icon.padding")).intValue();
                if (image != null)
                {
                    // paint it on top of the image!
                    icon.paintIcon(cell, g, image.x + padding, image.y + image.getHeight() - icon.getIconHeight());
                } else
                {
                    // paint it on top of the cell!
                    icon.paintIcon(cell, g, cell.getX() + padding, cell.getY() + cell.getHeight() - icon.getIconHeight());
                }
            }
        }
    }

    /**
     * @see com.amazon.kindle.apps.content.view.renderer.BaseCellRenderer#getCellDimension(com.amazon.kindle.apps.content.view.ContentCell)
     */
    public Dimension getCellDimension(final ContentCell cell)
    {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        // if we have access to the skin, then use it!
        if (cell != null && cell.getSkin() != null && cell.getSkin()
                .getCoverSize() != null)
        {
            Dimension coverSize = new Dimension(cell.getSkin()
                    .getCoverSize());
            // The bundle entry must be a Gap.
            Gap extPad = (Gap) resources.getObject("CoverImage.internal.padding");

            // The padding is removed from both sides. For example, a 120x180 cover with a 5/5 gap
            // gives 110x170.
            coverSize.width -= 2 * extPad.getHorizontalGap();
            coverSize.height -= 2 * extPad.getVerticalGap();
            return coverSize;
        } else
        {
            // fall back on the dimension from the resource bundle.
            return (Dimension) resources.getObject("CoverImage.dim");
        }
    }

    protected int getIconPadding(final ContentCell cell)
    {
        return ((buttonIcon == null)) ? 0 : buttonIcon.getPadding();
    }

    /**
     * Loads the image and scales it up when the cell is noticeably larger than the image.
     */
    @Override
    protected ImageIcon loadImageIcon(final String coverImageAbsolutePath, final Dimension defaultDimension, final ContentCell cell)
    {
        // Load the default image icon
        BufferedImage image = null;
        try
        {
            image = ImageIO.read(new File(coverImageAbsolutePath));
        } catch (IOException e)
        {
            // Returning null makes createCellImage fall back to the placeholder.
            LOG.warning("Exception while trying to read image from path");
            return null;
        }
        // if there is a problem with the image, or we could not load it, skip scaling and return null.
        if (image == null)
        {
            return null;
        }
        ImageIcon imageIcon = new ImageIcon(image);

        // Check against the cell size, not the dimension size provided
        Dimension cellSize = cell.getSize();
        float xFactor = (float) cellSize.width / imageIcon.getIconWidth();
        float yFactor = (float) cellSize.height / imageIcon.getIconHeight();

        // Only scale the image if the cell is more than 10% larger than the image (by both dimensions)
        if (xFactor > 1.1 && yFactor > 1.1)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Server provided cover image needs scaling");
            }
            // The smaller factor keeps the aspect ratio and fits the cell. For example, a 200x300
            // cell and a 100x200 image give factors 2.0 and 1.5, so the image is scaled by 1.5 to
            // 150x300.
            float factor = (xFactor < yFactor) ? xFactor : yFactor;
            // The image is loaded a second time here through the parent. Its dimensions, not those
            // of the ImageIO copy, are the ones scaled.
            ImageIcon icon = super.loadImageIcon(coverImageAbsolutePath, defaultDimension, cell);
            Image originalImage = icon.getImage();
            // perform the scaling of the image itself
            Image scaledImage = originalImage.getScaledInstance((int) (icon.getIconWidth() * factor), (int) (icon.getIconHeight() * factor),
                    Image.SCALE_DEFAULT);
            return new ImageIcon(scaledImage);
        } else
        {
            return imageIcon;
        }
    }

    protected CellImage createCellImage(final ContentCell cell)
    {
        String coverImageAbsolutePath = getCoverImagePath(cell);
        Dimension dim = getCellDimension(cell);
        Icon icon = getCoverIcon(coverImageAbsolutePath, dim, cell);
        // A placeholder is used both when no cover loads and when the parent says one is needed.
        // If even the placeholder is null, no cell image is drawn.
        if (icon == null || isPlaceholderNeeded(cell, icon))
        {
            // Use the placeholder image
            icon = createPlaceholderIcon(cell);
            if (icon == null)
            {
                return null;
            }
            usingPlaceholder = true;
        }
        // The cast assumes both the cover and the placeholder are ImageIcons.
        return new CellImage(this, (ImageIcon) icon, cell);
    }

    protected Icon getButtonIcon(final ContentCell cell)
    {
        if (!this.hasButton)
        {
            LOG.warning("cover renderer doesn't have button, returning null while getting Button Icon");
            return null;
        }
        if (!(cell instanceof ScaledBookCell))
        {
            LOG.warning("content cell is not ScaledBookCell, returning null while getting Button Icon");
            return null;
        }
        ScaledBookCell bookCell = (ScaledBookCell) cell;
        Icon icon = this.buttonIcon.getIcon(cell);
        // Side effect: the cell keeps this icon as its default.
        bookCell.setDefaultIcon(icon);
        return icon;
    }

    protected int getPadding(final ContentCell cell)
    {
        // A fixed value that ignores the cell.
        return 4;
    }

    /**
     * The argument is the renderer key passed to the constructor, not a boolean flag.
     */
    private BWDownloadCellIcon createDownloadIcon(final int isDownloadCell)
    {
        if (!this.hasButton)
        {
            return null;
        } else
        {
            switch (isDownloadCell)
            {
                case 0:
                    return BWDownloadCellIcon.CHECKBOX_MODE;
                case 1:
                    return BWDownloadCellIcon.INFO_ICON_MODE;
                default:
                    return BWDownloadCellIcon.CHECKBOX_MODE;
            }
        }
    }

}
