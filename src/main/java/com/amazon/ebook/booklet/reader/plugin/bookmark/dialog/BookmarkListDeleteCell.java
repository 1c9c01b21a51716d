/*
 * Shows a row for an existing bookmark that reveals a delete icon at its trailing edge only while
 * highlighted. Widths come from the cell's own bounds, with the parent width as a fallback before
 * layout, and reserve the trailing inset. While the row is not highlighted, the secondary text may
 * use the space where the icon would be. When pressed, paintCell skips the base painting, so only
 * the icon strip is redrawn, in pressed colors with the selected icon.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.dialog;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

public class BookmarkListDeleteCell extends BookmarkListCell {
    public BookmarkListDeleteCell(BookmarkController bookmarkController, Bookmark bookmark, Image icon,
            Image selectedIcon, int trailingInset, int depth) {
        super(bookmarkController, bookmark.getPosition(), icon, selectedIcon, trailingInset, depth);
    }

    @Override
    public int getContentWidth() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        Insets paneInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets");
        Insets iconInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.icon.insets");
        // Example: width 600, left inset 10, trailing inset 10, icon 40 and icon insets 5/5 give
        // 600 - 20 - 40 - 10 = 530.
        int panelWidth = getBounds() != null && getBounds().width > 0 ? getBounds().width : getParent().getWidth();
        int iconWidth = this.icon.getWidth(null) > 0 ? this.icon.getWidth(null) : 0;
        return panelWidth - (paneInsets.left + this.trailingInset) - iconWidth - iconInsets.left - iconInsets.right;
    }

    @Override
    public int getSecondaryTextWidth() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        Insets paneInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets");
        // Without the icon showing, the second line gets the full width less the insets, for
        // example 600 - 20 = 580.
        return this.highlighted ? getContentWidth() : getBounds().width - (paneInsets.left + this.trailingInset);
    }

    @Override
    protected void paintIcon(Graphics g) {

        // Nothing is drawn here unless the row is highlighted and has a height, so iconBounds
        // stays null as paintCell left it.
        if (!this.highlighted || getBounds().height == 0) {
            return;
        }
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

        Insets iconInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.icon.insets");
        Insets panelInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets");

        int contentWidth = getContentWidth();
        int iconStartX = getBounds().x + panelInsets.left;
        int iconStartY = (getBounds().height - this.icon.getHeight(null)) / 2;
        // A pressed strip takes the foreground color, inverting it against the highlighted
        // content.
        g.setColor(this.pressed ? getForeground() : getBackground());
        g.fillRect(iconStartX + contentWidth, panelInsets.top,
                getBounds().width - contentWidth - (panelInsets.left + this.trailingInset),
                getBounds().height - panelInsets.top - panelInsets.bottom);
        g.drawImage(this.pressed ? this.selectedIcon : this.icon,
                iconStartX + contentWidth + iconInsets.left,
                iconStartY, this.icon.getWidth(null), this.icon.getHeight(null), null);
        setIconBounds(iconStartX + contentWidth + iconInsets.left + getLocationOnScreen().x,
                iconStartY + getLocationOnScreen().y,
                this.icon.getWidth(null), this.icon.getHeight(null));
    }

    @Override
    protected void paintCell(Graphics g) {

        // While pressed, the previously painted row is kept and iconBounds is not cleared before
        // paintIcon refreshes it.
        if (this.pressed) {
            return;
        }

        super.paintCell(g);
    }
}
