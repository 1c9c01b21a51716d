package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.util.ResourceBundle;

/**
 * This menu displays the available font size options using each font size.
 */
public class FontSizeMenu extends OptionList {
    // spacing between the font size items.
    private static final int DEFAULT_ITEM_SPACING = 10;

    // the height of each row containing a font.
    private static final int ROW_HEIGHT = 25;

    // where is the text baseline for each row.
    private static final int ROW_BASELINE = 24;

    /**
     * Class Constructor - Creates a new FontSizeMenu using the fonts specified
     * in the resource bundle.
     *
     * @param fontSize The index of the selected font size
     */
    public FontSizeMenu(final int fontSize) {
        this(fontSize,null);
    }

    /**
     * Class Constructor - Creates a new FontSizeMenu using the fonts specified
     * in the resource bundle.
     *
     * @param fontSize The index of the selected font size
     * @param viewer   the container that views this menu
     */
    public FontSizeMenu(final int fontSize, final Owner viewer) {
        // The bundle value must be an int[]; its length decides how many items the menu has.
        this(fontSize,viewer,(int[])ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources").getObject("fontmenu.default.font.size.list"));
    }

    /**
     * Class Constructor - Creates a new FontSizeMenu using the given font sizes.
     *
     * @param size  The index of the selected font size
     * @param owner The container that views this menu
     * @param text  The font sizes to offer
     */
    public FontSizeMenu(final int size, final Owner owner, final int[] text) {
        super("", null, size, owner);
        itemSpacing = DEFAULT_ITEM_SPACING;
        // Items are built after itemSpacing is set, so the spacing is already in place when they
        // are created.
        buildItems(size, text);
    }

    /**
     * The helper method buildItems constructs a menu of the FontSizeItems that are
     * generated internally from the <code>text</code> array passed in.
     *
     * @param size The index of the selected font size
     * @param text The font sizes of the menu items
     */
    protected void buildItems(final int size, final int[] text) {
        // Replaces any existing items. An empty array gives an empty menu, and a null array throws
        // NullPointerException.
        items = new OptionItem[text.length];

        for (int i = 0; i < text.length; i++) {
            final FontSizeItem item = new FontSizeItem(text[i]);
            // The item receives its 1-based position, not the value from the array; the third
            // entry is built from text[2] and given 3.
            item.setFontSize(i + 1);
            // Each item has its own Owner. On an action it first refreshes selectedIndex from the
            // selection manager, then reports the menu itself, not the item, upward along with the
            // item's index.
            item.setOwner(new Owner() {
                public void onSelect(final Widget2 display, final int itemIndex) {
                    selectedIndex = getSelectionManager().getSelectedIndex();
                    final Owner host = getOwner();
                    // With no owner, as with the single-argument constructor, the selection is
                    // still recorded and nothing is forwarded.
                    if (host != null)
                        host.onSelect(FontSizeMenu.this, itemIndex);
                }
            });

            items[i] = item;
        }

    }

    /**
     * getItemHeight returns the height of each row containing a font.
     *
     * @return an int containing the height for the row where each font is rendered
     */
    public int getItemHeight() {
        // Pairs with ROW_BASELINE, which puts the text baseline 1 pixel above the bottom of each
        // 25-pixel row.
        return ROW_HEIGHT;
    }

    /**
     * getItemBaseline returns the position of the baseline for the text contained in
     * each row.
     *
     * @return an int containing the the baseline of the characters below the top of the row
     */
    public int getItemBaseline() {
        return ROW_BASELINE;
    }
}
