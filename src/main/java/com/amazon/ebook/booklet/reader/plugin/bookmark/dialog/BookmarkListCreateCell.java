/*
 * Shows a row that creates a bookmark at its position. The constructor attaches an inner mouse
 * listener, which decides once whether creation is allowed: the controller must be enabled and
 * there must be an annotation manager that can add annotations. The cell's enabled state and icon
 * follow that decision. Pressing mouse button 1 highlights the row and leaving clears it. A click
 * runs a bookmark-creation action and then the supplied close action. paintIcon fills the strip
 * after the content area, draws the create icon there and records its screen bounds.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.dialog;

import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.plugin.bookmark.ui.BookmarkAction;
import com.amazon.ebook.booklet.reader.plugin.bookmark.ui.CreateBookmarkAction;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.Action;

public class BookmarkListCreateCell extends BookmarkListCell {
    private final Action closeAction;
    private final Image createIcon;

    public BookmarkListCreateCell(BookmarkController bookmarkController, Position position, Image icon,
            Image selectedIcon, Action closeAction, int trailingInset, int depth) {
        super(bookmarkController, position, icon, selectedIcon, trailingInset, depth);

        this.closeAction = closeAction;
        CreateCellMouseListener listener = new CreateCellMouseListener(this);
        addMouseListener(listener);

        // A disabled cell paints its text in the bundle's disabled color through getTextColor.
        setEnabled(listener.isEnabled());
        // When creation is not allowed, the icon set's disabled create icon replaces the given
        // icon.
        createIcon = isEnabled() ? icon : bookmarkController.getIconSet().getDisabledCreateIcon();
    }

    @Override
    protected void paintIcon(Graphics g) {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

        Insets iconInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.icon.insets");
        Insets panelInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets");

        int contentWidth = getContentWidth();
        int iconStartX = getBounds().x + panelInsets.left;
        // Vertically centered: cell height 100 with a 40 px icon gives y = 30.
        int iconStartY = (getBounds().height - createIcon.getHeight(null)) / 2;
        int iconWidth = createIcon.getWidth(null);
        int iconHeight = createIcon.getHeight(null);
        g.setColor(getFillColor());

        // Strip width example: width 600, content 530, left inset 10 and trailing inset 10 give
        // 600 - 530 - 20 = 50.
        g.fillRect(iconStartX + contentWidth, panelInsets.top, getBounds().width - contentWidth
                - (panelInsets.left + this.trailingInset),
                getBounds().height - panelInsets.top - panelInsets.bottom);
        g.drawImage(this.highlighted ? selectedIcon : createIcon,
                iconStartX + contentWidth + iconInsets.left,
                iconStartY, iconWidth, iconHeight, null);
        // Adding getLocationOnScreen turns component coordinates into screen coordinates; this
        // needs the cell to be showing on screen.
        setIconBounds(
                iconStartX + contentWidth + iconInsets.left + getLocationOnScreen().x,
                iconStartY + getLocationOnScreen().y,
                iconWidth, iconHeight);
    }

    private class CreateCellMouseListener extends MouseAdapter {
        private final BookmarkAction action;
        private final BookmarkListCell cell;
        /**
         * Only updateEnabled can clear this flag, and it runs once from the constructor, so the
         * state is fixed from then on.
         */
        private boolean enabled = true;

        public CreateCellMouseListener(BookmarkListCell cell) {
            this.cell = cell;
            this.action = new CreateBookmarkAction(bookmarkController);
            updateEnabled();
        }

        private void updateEnabled() {
            AnnotationManager annotationManager = bookmarkController.getReaderSdk().getDocumentServices()
                    .getAnnotationManager();

            if (!bookmarkController.isEnabled() || annotationManager == null
                    || !annotationManager.canAddAnnotations()) {
                enabled = false;
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            // Disabled cells and buttons other than button 1 are ignored.
            if (!this.enabled || e.getButton() != MouseEvent.BUTTON1) {
                return;
            }
            // The bookmark is created before the dialog is closed; both actions get a null event.
            this.action.actionPerformed(null);
            closeAction.actionPerformed(null);
        }

        @Override
        public void mousePressed(MouseEvent e) {
            if (!this.enabled || e.getButton() != MouseEvent.BUTTON1) {
                return;
            }
            this.cell.setHighlighted(true);
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public void mouseExited(MouseEvent e) {
            // Clears the highlight on exit even when the cell is disabled.
            this.cell.setHighlighted(false);
        }
    }
}
