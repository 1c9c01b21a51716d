/*
 * Paints a selection icon at the right edge of each address cell, centred vertically, with icon
 * size and gap read from the SharingResources bundle. Enabled cells get the icon chosen by
 * getSelectionIcon; disabled cells get a fixed disabled image scaled to the same size. The single
 * shared instance comes from getInstance.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.ListRenderer;
import com.amazon.kindle.apps.util.IconUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class EmailAddressCellListRenderer extends ListRenderer {
    private static final Log LOG = Log.getLogger("EmailAddressCell");
    private static EmailAddressCellListRenderer instance;
    private Dimension iconSize;
    
    /**
     * The holder class creates the renderer on the first getInstance call, and Java class
     * initialisation makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final EmailAddressCellListRenderer instance =
                           new EmailAddressCellListRenderer();
    }
    
    static final String resourceBundleName =
        "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    public static ListRenderer getInstance() {
        return InstanceHolder.instance;
    }

    public Dimension getIconSize() {
        // Read from the bundle on first use and then cached for later calls.
        if (iconSize == null) {
            iconSize = (Dimension)ResourceBundle.getBundle(resourceBundleName).getObject("email.addressbook.option.icon.size");
        }
        return iconSize;
    }
    
    public int getIconGap() {
        return ((Integer)ResourceBundle.getBundle(resourceBundleName).getObject("email.addressbook.option.icon.gap"))
        .intValue();
    }
    
    protected boolean isSelectable(ContentCell contentCell) {
        // Cells never take list selection through this renderer.
        return false;
    }
    
    private Icon getIcon(ContentCell cell, boolean selected) {
        if (cell.isEnabled()) {
            return getSelectionIcon(selected);
        } else {
            ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
            return IconUtils.getScaledIcon(
                                               new ImageIcon(
                                                                 getClass().getResource(resources.getString("email.addressbook.option.icon.disabled"))),
                                                                 getIconSize());
        }
    }
    
    @Override
    public void paintCell(Graphics g, ContentCell cell, boolean selected) {
        Dimension d = getIconSize();
        Icon icon = getIcon(cell, selected);
        if (icon != null) {
            // For example, a cell at x 0 and 400 wide, with a 24 by 24 icon and a gap of 10, puts
            // the icon at x 366; a cell 60 high puts it at y 18, measured from the cell height
            // alone.
            icon.paintIcon(cell, g, (cell.getX() + cell.getWidth()) - d.width -
                           getIconGap(), cell.getHeight() / 2 - d.height / 2);
        }
    }
}
