package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CaretDialog;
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
 * Dialog that draws a caret, styled like the other reader dialogs; every look-and-feel value comes
 * from the shared component resource bundle, so changing a key there changes all three dialog
 * classes together.
 */
public class ReaderCaretDialog extends CaretDialog {
    private static final String RESOURCES = "com.amazon.agui.swing.resources.ComponentResources";

    /**
     * ctor Creates non-modal dialog with the specified title.
     * 
     * @param title dialog title
     */

    public ReaderCaretDialog(String title) {
        super(title);
    }

    /**
     * ctor Creates dialog specified modality.
     * 
     * @param title dialog title
     * @param modal whether the dialog is modal
     */

    public ReaderCaretDialog(String title, boolean modal) {
        super(title, modal);
    }
    

    /**
     * Sets the command bar style and position.
     */

    protected void setUpCommandBar() {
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
     * Returns a compound border of the outer and inner title borders read from
     * resources.
     */

    protected Border getTitlePanelBorder() {
        // The bundle is looked up again on every call rather than cached; a missing key throws
        // MissingResourceException and a wrong value type throws ClassCastException.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        Border outerBorder = (Border)bundle.getObject("KDialog.title.outer.border");
        Border innerBorder = (Border)bundle.getObject("KDialog.title.inner.border");
        
        return new CompoundBorder(outerBorder, innerBorder);
    }

    /**
     * Returns the size and location of the dialog on the screen.
     */

    protected Rectangle getDefaultDialogBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // Always the portrait bounds, whatever the orientation; only the password dialog picks
        // landscape bounds.
        return (Rectangle)bundle.getObject("ReaderKDialog.location_size.default.portrait");
    }
    
    /** 
     * Returns the height of the title bar.
     */

    protected int getTitleBarHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // Unboxing fails with ClassCastException if the resource is not stored as an Integer.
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
     * Returns the Kindle close icon. The size and the margin of the icon are
     * read from resources.
     */

    @Override
    protected Icon getCloseIcon() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        Dimension size = (Dimension)bundle.getObject("ReaderKDialog.close_icon.size");
        Insets margin = (Insets)bundle.getObject("ReaderKDialog.close_icon.margin");
        
        // Size and margin are read fresh each time, so a resource change takes effect on the next
        // icon request.
        return KindleIconFactory.getCloseIcon(size, margin);
    }

}
