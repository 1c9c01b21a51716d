package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.Border;
import com.amazon.ebook.framework.gui.foundation.InsetBorder;
import com.amazon.ebook.framework.gui.foundation.MenuBase;

import java.awt.Graphics;
import java.awt.Insets;
import java.util.ResourceBundle;

/**
 * SubMenu is a subclass of MenuBase that can create a variety of menus that do not
 * require any custom cursor rendering.
 */
public class SubMenu extends MenuBase {

    /**
     * Defined here are constants representing three different ways of displaying a SubMenu:
     * plain, inverted and checked.
     */

    public static final int MODE_PLAIN = 0;
    /**
     * A style other than these three behaves like MODE_CHECKED in the constructor and gets the
     * default border.
     */
    public static final int MODE_INVERTED = 1;
    public static final int MODE_CHECKED = 2;

    protected int textMargin;
    protected int offTextMargin;
    protected int cursorOffsetBefore;
    protected int cursorOffsetAfter;
    protected int cursorWidth;

    /**
     * The border used by default.
     */
    protected static final Border defaultRenderer = new InsetBorder();

    /**
     * The border used in inverted mode.
     */
    protected static final Border reversedRenderer = new InsetBorder(true, false);

    /**
     * Set only in the constructor; later changes of mode need a new SubMenu.
     */
    private int style; // the current mode


    /**
     * Construct a new SubMenu. The top and bottom margins and the padding are set to 0.
     *
     * @param container the UiManager that contains this object
     * @param menuStyle the visual look and feel of this SubMenu
     */
    public SubMenu(final UiManager container, final int menuStyle) {
        super(container);
        this.style = menuStyle;
        final ResourceBundle resource = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.BasicMenuResources");
        textMargin = ((Integer)resource.getObject("submenu.item.text.margin")).intValue();
        offTextMargin = ((Integer)resource.getObject("submenu.item.offtext.margin")).intValue();
        cursorOffsetBefore = ((Integer)resource.getObject("submenu.cursor.offset.before")).intValue();
        cursorOffsetAfter = ((Integer)resource.getObject("submenu.cursor.offset.after")).intValue();
        // All five keys must exist and hold Integers even for MODE_CHECKED, because they are read
        // before the style is examined.
        cursorWidth = ((Integer)resource.getObject("submenu.cursor.width")).intValue();

        // The decoration, frame, top and bottom margins and padding are cleared for every style.
        setDecorated(false);
        setFramed(false);
        setTopMargin(0);
        setBottomMargin(0);
        insets = new Insets(0, 0, 0, 0);
        // MODE_CHECKED keeps MenuBase's cursor width, cursor offset and side margins, and only the
        // other two styles apply the resource values.
        if (this.style != SubMenu.MODE_CHECKED) {
            setCursorWidth(cursorWidth);
        }

        switch (this.style) {
            case MODE_PLAIN:
                setCursorOffset(cursorOffsetBefore);
                setLeftMargin(textMargin);
                setRightMargin(offTextMargin);
                break;

            case MODE_INVERTED:
                setCursorOffset(cursorOffsetAfter);
                // Inverted mirrors the plain layout: the margins swap sides and the cursor uses
                // the "after" offset.
                setLeftMargin(offTextMargin);
                setRightMargin(textMargin);
                break;
            case MODE_CHECKED:
            default:
                break;

        }
    }

    /**
     * Does nothing in this class.
     *
     * @param g the Graphics object needed
     */
    protected void paintDecorations(final Graphics g) {
    }

    /**
     * Returns the Border to paint
     *
     * @return either the default border, or the reversed one if the style is inverted
     */
    public Border getLayout() {
        // Only MODE_INVERTED uses the reversed border; plain, checked and unknown styles all use
        // the default one.
        return (style == SubMenu.MODE_INVERTED ? reversedRenderer : defaultRenderer);
    }
}
