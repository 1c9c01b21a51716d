package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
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
 * Dialog styled like the other reader dialogs, with extra constructors that pass a window id
 * through to KDialog.
 */
public class ReaderKDialog extends KDialog {
    private static final String RESOURCES = "com.amazon.agui.swing.resources.ComponentResources";

    /**
     * ctor Creates a dialog without a title.
     */

    public ReaderKDialog() {
        super();
    }

    /**
     * ctor Creates a dialog with a title
     * 
     * @param title dialog title
     */

    public ReaderKDialog(String title) {
        super(title);
    }

    /**
     * ctor Creates dialog specified modality.
     * 
     * @param title dialog title
     * @param modal whether the dialog is modal
     */

    public ReaderKDialog(String title, boolean modal) {
        super(title, modal);
    }
    
    /**
     * ctor Creates a dialog with the specified title and window id
     * 
     * @param title dialog title
     * @param windowId The window id of the caller
     */
    public ReaderKDialog(String title, String windowId) {
        super(title, windowId);
    }

    /**
     * ctor Creates dialog specified modality and window id.
     * 
     * @param title dialog title
     * @param modal whether the dialog is modal
     * @param windowId The window id of the caller
     */
    public ReaderKDialog(String title, boolean modal, String windowId) {
        super(title, modal, windowId);
    }

    /**
     * Sets the command bar style and position.
     */

    protected void setUpCommandBar() {
        // Command bar style and position both use value 2, matching the caret and menu dialogs;
        // change them together to keep the dialogs consistent.
        getCommandBar().setStyle(2);

        setCommandBarPosition(2);
    }

    /**
     * We don't use borders.
     */

    protected Border getDefaultContentPaneBorder() {
        // Null means no border around the content pane at all, rather than a default one.
        return null;
    }

    /**
     * Returns a compound border of the outer and inner title borders read from resources.
     */

    protected Border getTitlePanelBorder() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // The title borders use KDialog keys, shared with the base dialog, while the other values
        // use ReaderKDialog keys.
        Border outerBorder = (Border)bundle.getObject("KDialog.title.outer.border");
        Border innerBorder = (Border)bundle.getObject("KDialog.title.inner.border");

        return new CompoundBorder(outerBorder, innerBorder);
    }

    /**
     * Returns the size and location of the dialog on the screen.
     */

    protected Rectangle getDefaultDialogBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // Portrait bounds are used in every orientation.
        return (Rectangle)bundle.getObject("ReaderKDialog.location_size.default.portrait");
    }

    /**
     * Returns the height of the title bar.
     */

    protected int getTitleBarHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // The resource must hold an Integer or the cast throws ClassCastException.
        return ((Integer)bundle.getObject("ReaderKDialog.title.height")).intValue();
    }

    /**
     * Returns the width of the gap between the close button and the title.
     */

    protected int getTitleCloseGap() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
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
