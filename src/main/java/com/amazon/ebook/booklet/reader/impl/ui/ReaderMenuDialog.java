package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.MenuDialog;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Menu dialog with the reader's look and feel.
 */
public class ReaderMenuDialog extends MenuDialog {
    /**
     * Menu dialog with the same resource-driven styling as ReaderKDialog, reading the same
     * ReaderKDialog keys.
     */
    private static final String RESOURCES = "com.amazon.agui.swing.resources.ComponentResources";

    /**
     * ctor Creates non-modal dialog with the specified title.
     * 
     * @param title dialog title
     */

    public ReaderMenuDialog(String title) {
        super(title);
    }

    /**
     * ctor Creates dialog specified modality.
     * 
     * @param title dialog title
     * @param modal whether the dialog is modal
     */

    public ReaderMenuDialog(String title, boolean modal) {
        super(title, modal);
    }

    /**
     * Sets the command bar style and position.
     */

    protected void setUpCommandBar() {
        // Same style and position values as the other reader dialogs.
        getCommandBar().setStyle(2);

        setCommandBarPosition(2);
    }

    /**
     * We don't use borders.
     */

    protected Border getDefaultContentPaneBorder() {
        return null;
    }

    /**
     * Returns a compound border of the outer and inner title borders read from resources.
     */

    protected Border getTitlePanelBorder() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // Outer border wraps the inner one; swapping the arguments would reverse the nesting.
        Border outerBorder = (Border)bundle.getObject("KDialog.title.outer.border");
        Border innerBorder = (Border)bundle.getObject("KDialog.title.inner.border");

        return new CompoundBorder(outerBorder, innerBorder);
    }

    /**
     * Returns the size and location of the dialog on the screen.
     */

    protected Rectangle getDefaultDialogBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // Portrait bounds in every orientation.
        return (Rectangle)bundle.getObject("ReaderKDialog.location_size.default.portrait");
    }

    /**
     * Returns the height of the title bar.
     */

    protected int getTitleBarHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return ((Integer)bundle.getObject("ReaderKDialog.title.height")).intValue();
    }

    /**
     * Returns the width of the gap between the close button and the title.
     */

    protected int getTitleCloseGap() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // The resource must hold an Integer or the cast throws ClassCastException.
        return ((Integer)bundle.getObject("ReaderKDialog.title.close.gap")).intValue();
    }

    /**
     * Returns the title font read from resources.
     */

    protected Font getTitleFont() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return (Font)bundle.getObject("ReaderKDialog.title.font");
    }

    /**
     * Returns the Kindle close icon. The size and the margin of the icon are read from resources.
     */

    @Override
    protected Icon getCloseIcon() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        Dimension size = (Dimension)bundle.getObject("ReaderKDialog.close_icon.size");
        Insets margin = (Insets)bundle.getObject("ReaderKDialog.close_icon.margin");

        return KindleIconFactory.getCloseIcon(size, margin);
    }

}
