/*
 * Paints a fixed base icon in place of a book's downloaded cover, optionally drawn focused and at
 * half opacity. The first createCellImage call scales the base icon to that cell's size and caches
 * the result for every later call. paintCellImage applies the fade around the superclass painting.
 */
package com.amazon.ebook.bookwizard.renderer;

import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.util.IconUtils;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BWCoverRenderer extends AbstractBWCoverRenderer
{

    private final boolean highlighted;
    private final boolean grayscale;
    /**
     * Built once from the first cell passed in and never rebuilt, so cells of another size get the
     * image sized for that first cell.
     */
    private CellImage cachedCellImage;
    /**
     * Cast to ImageIcon when the cell image is built, so any other Icon type fails there with a
     * ClassCastException.
     */
    private final Icon baseIcon;

    public BWCoverRenderer(final Icon baseIcon)
    {
        this(baseIcon, false, false);
    }

    public BWCoverRenderer(final Icon baseIcon, final boolean grayscale)
    {
        // The boolean here reaches the grayscale field through the four-argument constructor,
        // while highlight and download cell stay off.
        this(baseIcon, false, false, grayscale);
    }

    /**
     * optionally highlight image.
     */
    public BWCoverRenderer(final Icon image, final boolean highlighted, final boolean isDownloadCell)
    {
        this(image, highlighted, isDownloadCell, false);
    }

    public BWCoverRenderer(final Icon image, final boolean highlighted, final boolean isDownloadCell, final boolean highlightIcon)
    {
        super(isDownloadCell);
        this.baseIcon = image;
        this.highlighted = highlighted;
        this.grayscale = highlightIcon;
    }

    /**
     * The int picks the button icon mode in AbstractBWCoverRenderer: 1 gives the info icon, and
     * any other value gives the checkbox. This form never fades.
     */
    public BWCoverRenderer(final Icon image, final boolean highlighted, final boolean isDownloadCell, final int isDownloadCellType)
    {
        super(isDownloadCell, isDownloadCellType);
        this.baseIcon = image;
        this.highlighted = highlighted;
        this.grayscale = false;
    }

    @Override
    protected CellImage createCellImage(final ContentCell cell)
    {
        // Runs on every call, cached or not, so the focus state is set again each time a cell
        // image is requested.
        setFocused(this.highlighted);
        if (this.cachedCellImage == null)
        {
            ImageIcon ii = (ImageIcon) this.baseIcon;
            this.cachedCellImage = new CellImage(this, IconUtils.scaleIcon(ii, cell.getSize(), true), cell);
        }
        return this.cachedCellImage;
    }

    protected boolean isGrayscale(final ContentCell cell)
    {
        return this.grayscale;
    }

    @Override
    protected void paintCellImage(final Graphics graphics, final ContentCell cell, final boolean isSelected, final CellImage cellImage)
    {
        if (isGrayscale(cell))
        {
            Graphics2D g2d = (Graphics2D) graphics;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // The previous composite is saved and put back after painting, so the half-alpha fade
            // does not carry over to whatever the Graphics draws next.
            Composite oldComposite = g2d.getComposite();
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .5f));
            super.paintCellImage(g2d, cell, isSelected, cellImage);
            g2d.setComposite(oldComposite);
        }
        else
        {
            super.paintCellImage(graphics, cell, isSelected, cellImage);
        }
    }

}
