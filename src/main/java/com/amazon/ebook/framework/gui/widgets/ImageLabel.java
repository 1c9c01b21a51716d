package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A menu widget which renders an image. The image itself can be one of several
 * images depending on the state of the menu item.
 */
public class ImageLabel extends MenuItem {
    /**
     * Image names are resolved through UIImageFactory; any of the three may be null, and
     * getImage() then falls back to a less specific one.
     */
    private String focusImage;
    private String defaultImage;
    private String disabledImage;

    /**
     * Construct an image label to use the default image.
     *
     * @param defaultImage The image to use for the label.
     */
    public ImageLabel(String defaultImage) {
        this(defaultImage, null, null, null);
    }

    /**
     * Construct an image label.
     *
     * @param defaultImage The default image.
     * @param disabledImage The disabled image.
     */
    public ImageLabel(String defaultImage, String disabledImage) {
        this(defaultImage, disabledImage, null, null);
    }

    /**
     * Construct an image label.
     *
     * @param defaultImage The default image.
     * @param disabledImage The disabled image.
     * @param focusImage The focus image.
     */
    public ImageLabel(String defaultImage, String disabledImage, String focusImage) {
        this(defaultImage, disabledImage, focusImage, null);
    }

    /**
     * Construct an image label.
     *
     * @param defaultImage The default image.
     * @param disabledImage The disabled image.
     * @param focusImage The focus image.
     * @param owner The owner.
     */
    public ImageLabel(String defaultImage, String disabledImage, String focusImage, Owner owner) {
        // The label text is null; this item draws an image instead of text.
        super(null, owner);

        this.focusImage = focusImage;
        this.defaultImage = defaultImage;
        this.disabledImage = disabledImage;

        // Whenever a focus image is supplied, use decoration style 0 so that
        // the decoration paints the image
        if (this.focusImage != null) {
            setDecorationStyle(0);
        }
    }

    /**
     * Get the image to display.
     *
     * @return The image to display.
     */
    protected String getImage() {
        // Priority is disabled, then focus, then default. A missing image for a state falls
        // through to the next one, so a disabled, focused item with no disabled image shows the
        // focus image.
        if (!this.isEnabled() && (this.disabledImage != null)) {
            return this.disabledImage;

        }

        if (hasFocus() && (this.focusImage != null)) {
            return this.focusImage;
        }

        return this.defaultImage;
    }

    /**
     * Draw the image.
     *
     * @param g The graphics context to draw into.
     */
    protected void paintLabel(Graphics g) {
        // Decide which image to use
        String iconName = getImage();

        // Get the bounds for our image label area and compute the image bounds
        Rectangle imageBounds = computeImageBounds(iconName);

        // Paint the image
        UIImageFactory.getInstance().drawImage(iconName, g, imageBounds.x, imageBounds.y);
    }

    /**
     * Compute the bounds for the image, which depends on the alignment and the
     * current image selected, since different images may have different dimensions.
     *
     * @param iconName The image to render.
     * @return The bounds for the image.
     */
    protected Rectangle computeImageBounds(String iconName) {
        // Alignment 0, 1 and 2 mean start, center and end. Any other value leaves that coordinate
        // at 0, which is absolute rather than relative to menuBounds.
        Rectangle menuBounds = this.getBounds();

        // Get the size of the icon that we are filling
        Dimension iconSize = UIImageFactory.getInstance().getImageSize(iconName);

        // Compute the top left of the icon based on alignment
        int x = 0;
        int y = 0;

        switch (this.getHorizontalAlign()) {
            case 0:
                x = menuBounds.x + this.getLeftActionWidth();
                break;

            case 1:
                // Centered within the space between the action areas. Example: x 0, width 300,
                // left 20, right 10, icon 50 gives 20 + (300 - 10 - 20 - 50) / 2 = 130. Integer
                // division drops the odd pixel, and an icon wider than the space gives a negative
                // offset.
                x = menuBounds.x + this.getLeftActionWidth() +
                        ((menuBounds.width - this.getRightActionWidth() - this.getLeftActionWidth() - iconSize.width) / 2);
                break;

            case 2:
                x = menuBounds.x + menuBounds.width - this.getRightActionWidth() - iconSize.width;
                break;
        }

        switch (this.getVerticalAlign()) {
            case 0:
                // Top aligns at the label top offset; bottom alignment keeps the icon clear of the
                // action height.
                y = menuBounds.y + this.getLabelTopOffset();
                break;

            case 1:
                y = menuBounds.y + this.getLabelTopOffset() +
                        ((menuBounds.height - this.getActionHeight() - this.getLabelTopOffset() - iconSize.height) / 2);
                break;

            case 2:
                y = menuBounds.y + menuBounds.height - this.getActionHeight() - iconSize.height;
                break;
        }

        // Construct bounds for the area that we will be filling with the icon
        return new Rectangle(x, y, iconSize.width, iconSize.height);
    }

    /**
     * Draw the image, either as a regular decoration without highlight
     * or as a selection decoration with highlight.
     *
     * @param g The graphics context to draw into.
     * @param color The color of the decoration.
     */
    public void paintDecoration(Graphics g, Color color) {
        // Only draw if the decoration style says to do so
        if (getDecorationStyle() == 0) {
            paintLabel(g);
        }
    }

    /**
     * Method to set the image to use when the menu item is selected.
     *
     * @param imagePath The path to the image to use.
     */
    public void setFocusImage(String imagePath) {
        focusImage = imagePath;

        // Clearing the focus image with null does not undo decoration style 0.
        if (focusImage != null) {
            setDecorationStyle(0);
        }
    }

    /**
     * Method to set the default image.
     *
     * @param imagePath The path to the image to use.
     */
    public void setDefaultImage(String imagePath) {
        defaultImage = imagePath;
    }

    /**
     * Method to set the disabled image to use when the item is disabled.
     *
     * @param imagePath The path to the image to use.
     */
    public void setDisabledImage(String imagePath) {
        disabledImage = imagePath;
    }
}
