package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * A text user interface dialog that can help the user input text.
 *
 */
public class ReaderInputDialog extends InputDialog
{

    /**
     * Default namespace for all UI widget resources for which UI widget specific resources have not overridden.
     */
    private static final String RESOURCES = "com.amazon.agui.swing.resources.ComponentResources";

    /**
     * Construct a new empty input dialog
     */
    public ReaderInputDialog() {
        super();
    }

    /**
     * Construct a new input dialog
     * @param message the default message for this dialog
     */
    public ReaderInputDialog( String message ) {
        super( message );
    }

    /**
     * Construct a new input dialog
     * @param message the default message for this dialog
     * @param maxTextLine the ideal max line length of each text line of the user input
     */
    public ReaderInputDialog( String message, int maxTextLine ) {
        super( message, maxTextLine );
    }

    /**
     * Construct a new input dialog
     * @param message the default message for this dialog
     * @param maxTextLine the ideal max line length of each text line of the user input
     * @param initialText the initial text for the dialog
     */
    public ReaderInputDialog( String message, int maxTextLine, String initialText ) {
        super(message, maxTextLine, initialText);
    }


    /**
     * Set the dialog bounds of this dialog shell container
     * @param bounds the dialog bounds
     */
    @Override
    public void setDialogBounds( Rectangle bounds ) {
        // The label's maxColumns is set from the width left inside the content border; for example
        // a 600-pixel dialog with 20-pixel left and right insets gives 560.
        Insets insets = ((AbstractBorder)ResourceBundle.getBundle(RESOURCES).getObject("ReaderInputDialog.content.border")).getBorderInsets( this );
        int textLength = bounds.width - insets.right - insets.left;
        // The property has to be in place before super lays out the dialog, so the text wraps at
        // the new width.
        descriptionLabel.putClientProperty("maxColumns", new Integer( textLength ));
        // Bounds are passed through unchanged; only the label width is derived from them.
        super.setDialogBounds(bounds);
    }

    /**
     * Set the dialog bounds of this dialog shell container
     * @param size the dialog size
     */
    @Override
    public void setDialogBounds( Dimension size ) {
        // Same as the Rectangle overload; both must use the same border key or wrap width and
        // layout will disagree.
        Insets insets = ((AbstractBorder)ResourceBundle.getBundle(RESOURCES).getObject("ReaderInputDialog.content.border")).getBorderInsets( this );
        int textLength = size.width - insets.right - insets.left;
        descriptionLabel.putClientProperty("maxColumns", new Integer( textLength ));
        super.setDialogBounds(size);
    }

    /**
     * Get the additional amount of space taken by insets.
     * @return the additional amount of space taken by insets.
     */
    protected int getContentInsetHeight() {
        AbstractBorder border = (AbstractBorder) ResourceBundle.getBundle(RESOURCES).getObject("ReaderInputDialog.content.border");
        // The insets are taken against this component, so a border whose insets depend on the
        // component gives the matching height.
        return border.getBorderInsets( this ).top + border.getBorderInsets( this ).bottom;
    }

    /**
     * The content border used for the panels changes with how many input panels there are.
     */
    protected Border getPanelBorder( int numInputPanels ) {
        ResourceBundle bundle = ResourceBundle.getBundle( RESOURCES );
        // With more than one input panel the border without a divider is used; one panel or fewer
        // gets the standard content border.
        if ( numInputPanels > 1 ) {
            return (AbstractBorder) bundle.getObject("ReaderInputDialog.content.border.nodiv");
        } else {
            return (AbstractBorder) bundle.getObject("ReaderInputDialog.content.border");
        }
    }

    /**
     * Get the minimum dimension rectangle.
     * @return the minimum dimension recrangle.
     */
    protected Rectangle getMinDialogBounds() {
        // The minimum and maximum bounds come from resources, so size limits change without
        // touching code.
        return (Rectangle) ResourceBundle.getBundle(RESOURCES).getObject("ReaderInputDialog.bounds.min");
    }

    /**
     * Get the maximum dimension rectangle.
     * @return the maximum dimension recrangle.
     */
    protected Rectangle getMaxDialogBounds() {
        return (Rectangle) ResourceBundle.getBundle(RESOURCES).getObject("ReaderInputDialog.bounds.max");
    }

    protected Insets getInputDialogInsets() {
        return (Insets) ResourceBundle.getBundle(RESOURCES).getObject("ReaderInputDialog.input.insets");
    }


    /**
     * Set the style and alignment of the dialog command bar.
     * <p>
     * This method may be overriden by subclasses.
     */
    protected void setUpCommandBar()
    {
        // Same style and position 2 as ReaderConfirmationDialog, so both reader dialogs lay out
        // their command bar alike.
        getCommandBar().setStyle(2);
        setCommandBarPosition(2);
    }

    /**
     * @return the default border used for the inset panel containing the main content area of the
     * dialog. Null by default.
     */
    protected Border getDefaultContentPaneBorder() {
        return null;
    }

    /**
     * @return the border for the title panel surrounding the label
     */
    protected Border getTitlePanelBorder() {
        // Unlike the confirmation dialog, every resource here, title included, comes from the one
        // component bundle.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        Border outer = (Border) bundle.getObject("KDialog.title.outer.border");
        Border inner = (Border) bundle.getObject("KDialog.title.inner.border");
        return new CompoundBorder(outer, inner);
    }

    /**
     * @return the rectangular bounds for this dialog shown in the default
     * orientation and size.
     */
    protected Rectangle getDefaultDialogBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return (Rectangle) bundle.getObject("ReaderKDialog.location_size.default.portrait");
    }

    /**
     * @return the height in pixels of the title bar
     */
    protected int getTitleBarHeight() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return ((Integer) bundle.getObject("ReaderKDialog.title.height")).intValue();
    }

    /**
     * @return the size in pixels of the padded gap between the title and the close icon
     */
    protected int getTitleCloseGap() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return ((Integer) bundle.getObject("ReaderKDialog.title.close.gap")).intValue();
    }

    /**
     * @return the font for the title of the dialog.
     */
    protected Font getTitleFont() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return (Font) bundle.getObject("ReaderKDialog.title.font");
    }

    /**
     * @return the close icon
     */
    protected Icon getCloseIcon() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return KindleIconFactory.getCloseIcon((Dimension) bundle.getObject("ReaderKDialog.close_icon.size"),
                                              (Insets) bundle.getObject("ReaderKDialog.close_icon.margin"));
    }
}
