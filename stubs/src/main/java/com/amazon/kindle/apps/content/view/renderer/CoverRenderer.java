// Stand-in for the device's application utility library: paints a cell as a book cover (the cover image, else a placeholder).
package com.amazon.kindle.apps.content.view.renderer;

import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The cover is read from the cell's image path (the entry's thumbnail by default), scaled to the
 * cell and centred; without one the placeholder icon is drawn.
 */
public class CoverRenderer implements CellRenderer {
    /** Whether the last cell image made was the placeholder. */
    protected boolean usingPlaceholder;

    /** A cover image placed in a cell: its bounds there and its icon. */
    public static class CellImage {
        public int x;
        public int y;
        private final int width;
        private final int height;
        private final ImageIcon icon;

        public CellImage(CoverRenderer renderer, ImageIcon icon, ContentCell cell) {
            this.icon = icon;
            width = icon == null ? 0 : icon.getIconWidth();
            height = icon == null ? 0 : icon.getIconHeight();
            x = (cell.getWidth() - width) / 2;
            y = (cell.getHeight() - height) / 2;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public ImageIcon getIcon() { return icon; }
    }

    /** Whether the cell painted next has the focus (drawn with a frame). */
    private boolean focused;

    public void setFocused(boolean focused) { this.focused = focused; }

    public boolean isFocused() { return focused; }

    public void paintCell(Graphics g, ContentCell cell, boolean selected) {
        paintCover(g, cell, selected);
        paintDecorations(g, cell, selected);
    }

    protected void paintCover(Graphics g, ContentCell cell, boolean selected) {
        CellImage image = createCellImage(cell);
        if (image != null) {
            paintCellImage(g, cell, selected, image);
        }
    }

    /** Draws what goes over the cover (badges, progress); nothing by default. */
    protected void paintDecorations(Graphics g, ContentCell cell, boolean selected) {
    }

    protected void paintCellImage(Graphics g, ContentCell cell, boolean selected, CellImage image) {
        if (image.getIcon() != null) {
            image.getIcon().paintIcon(cell, g, image.x, image.y);
        }
        if (focused) {
            g.drawRect(image.x, image.y, image.getWidth() - 1, image.getHeight() - 1);
        }
    }

    protected CellImage createCellImage(ContentCell cell) {
        usingPlaceholder = false;
        Icon icon = getCoverIcon(getCoverImagePath(cell), getCellDimension(cell), cell);
        if (icon == null || isPlaceholderNeeded(cell, icon)) {
            icon = createPlaceholderIcon(cell);
            if (icon == null) {
                return null;
            }
            usingPlaceholder = true;
        }
        return icon instanceof ImageIcon ? new CellImage(this, (ImageIcon) icon, cell) : null;
    }

    public Dimension getCellDimension(ContentCell cell) {
        return cell.getSize();
    }

    /** Path of the cover image of the cell; renderers write this or h. */
    protected String getCoverImagePath(ContentCell cell) {
        return h(cell);
    }

    protected String h(ContentCell cell) {
        CatalogEntry entry = cell.getCatalogEntry();
        return entry == null ? null : entry.getThumbnailLocation();
    }

    protected Icon getCoverIcon(String path, Dimension dimension, ContentCell cell) {
        return path == null ? null : loadImageIcon(path, dimension, cell);
    }

    /** The image at the path scaled to fit the dimension, or null when there is none. */
    protected ImageIcon loadImageIcon(String path, Dimension dimension, ContentCell cell) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        ImageIcon icon = new ImageIcon(path);
        if (icon.getIconWidth() <= 0 || dimension == null || dimension.width <= 0 || dimension.height <= 0) {
            return icon;
        }
        double scale = Math.min(dimension.getWidth() / icon.getIconWidth(), dimension.getHeight() / icon.getIconHeight());
        return new ImageIcon(icon.getImage().getScaledInstance((int) (icon.getIconWidth() * scale),
                (int) (icon.getIconHeight() * scale), Image.SCALE_SMOOTH));
    }

    /** Whether the placeholder is drawn instead of the icon; renderers write this or n(cell). */
    protected boolean isPlaceholderNeeded(ContentCell cell, Icon icon) {
        return n(cell);
    }

    protected boolean n(ContentCell cell) {
        return false;
    }

    /** Makes the cell show its cover again. */
    protected void b(ContentCell cell) {
        cell.repaint();
    }

    protected Icon createPlaceholderIcon(ContentCell cell) {
        Object icon = cell.getPlaceholderIcon();
        return icon instanceof Icon ? (Icon) icon : null;
    }
}
