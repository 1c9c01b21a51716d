/*
 * Adds an optional leading icon to a TextRowItem by placing a horizontal box at child index 0,
 * ahead of the text. The box stays hidden until a non-null icon is set, and getContentWidth
 * subtracts the box width while an icon is present, so the text is laid out in the remaining
 * space. getCustomData reports whether an icon is set.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;

import java.util.HashMap;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class IconRowItem extends TextRowItem
{
    /**
     * A null value means no icon; both getContentWidth and getCustomData test this field.
     */
    private ImageIcon rowIcon;

    private Box iconBox;
    private JLabel iconLabel;

    public IconRowItem(ResourceLoader resourceLoader, String title, String subtitle) {
        // Short.MAX_VALUE stands in as the parent width when the caller gives none.
        this(resourceLoader, title, subtitle, Short.MAX_VALUE);
    }

    public IconRowItem(ResourceLoader resourceLoader, String title,
                       String subtitle, int parentWidth) {
        super(resourceLoader, title, subtitle, parentWidth);

        iconBox = Box.createHorizontalBox();
        iconLabel = new JLabel();
        iconBox.setVisible(false);
        // Inserted at index 0 so the icon comes before the row's existing children.
        add(iconBox, 0);
    }

    /**
     * These aliases all forward to getRowIcon or setRowIcon.
     */
    public ImageIcon getIcon() { return getRowIcon(); }
    public void setIcon(ImageIcon icon) { setRowIcon(icon); }
    public void setImage(ImageIcon icon) { setRowIcon(icon); }
    public void setItemIcon(ImageIcon icon) { setRowIcon(icon); }

    public ImageIcon getRowIcon() {
        return rowIcon;
    }

    public void setRowIcon(ImageIcon icon) {
        rowIcon = icon;
        // Emptying the box first keeps exactly one label and one strut however often an icon is
        // set.
        iconBox.removeAll();

        if (icon != null) {
            iconLabel.setIcon(rowIcon);
            // The label is fixed to the preferred size of the new icon, so the box width follows
            // the image.
            UiUtil.setFixedSize(iconLabel, iconLabel.getPreferredSize());
            iconBox.add(iconLabel);
            iconBox.add(Box.createHorizontalStrut(resourceLoader.getInt("widgets.inset")));
            iconBox.setVisible(true);
            iconBox.revalidate();
            iconBox.repaint();
            // Called after the box changes, because getContentWidth now subtracts the box's new
            // width.
            updateLabels();
        }
        else {
            // A null icon only hides the emptied box; the label still holds the previous icon.
            iconBox.setVisible(false);
        }
    }

    @Override
    public void setShowIcon(boolean show) {
        // Stays hidden while no icon is set, even when show is true.
        iconBox.setVisible(show && rowIcon != null);
    }

    public void setIconBorder(Border border) {
        iconLabel.setBorder(border);
        updateLabels();
    }

    @Override
    public int getContentWidth() {
        // For example, a base width of 600 and an icon box 80 wide leave 520 for the text.
        return super.getContentWidth() - ( (rowIcon == null) ? 0 : iconBox.getPreferredSize().width);
    }

    @Override
    protected HashMap getCustomData() {
        HashMap retVal = super.getCustomData();
        retVal.put("HasIcon", (rowIcon == null) ? Boolean.FALSE : Boolean.TRUE);
        return retVal;
    }
}
