/*
 * Renders scaled covers faded to half opacity by setting an alpha composite before all of
 * ScaledCoverRenderer's painting. It passes fitToCell false, so cell images come from
 * ScaledCoverRenderer's stretch-to-cell path.
 */
package com.amazon.ebook.bookwizard.renderer;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCell;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class GrayScaledCoverRenderer extends ScaledCoverRenderer
{

    private static final Log LOG = Log.getLogger("BookWizard:GrayScaledCoverRenderer");
    /**
     * Shared instance for cells without a download button.
     */
    public static final GrayScaledCoverRenderer GRAYSCALE = new GrayScaledCoverRenderer(false);

    public GrayScaledCoverRenderer(final boolean isDownloadCell)
    {
        super(isDownloadCell, false);
    }

    protected boolean isGrayscale(final ContentCell cell)
    {
        return true;
    }

    /**
     * gray-scales the cell image
     */
    @Override
    public void paintCell(final Graphics graphics, final ContentCell cell, final boolean isSelected)
    {
        Graphics2D g2d = (Graphics2D) graphics;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The composite covers the cover, the decorations and any button icon, and it is still set
        // on the Graphics when this method returns.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .5f));
        super.paintCell(g2d, cell, isSelected);
    }

}
