/*
 * Supplies the symbol keyboard's layout as typed objects: bounds, grid size, margins, cursor and
 * tab sizes, fonts, colours and key tables. All values are built once when the class initialises.
 * The FontProvider calls run at that point, and any exception they throw fails class
 * initialisation. Callers read entries with getObject and cast to the stored type.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ListResourceBundle;

/**
 * This class contains the non-localizable Symbol Keyboard data.
 */
public class KeyboardBaseResources_cs_CZ extends ListResourceBundle
{
    static final String EMPTY_1 = "";

    /**
     * Value of the alt.symbols entry, so changing it changes that entry.
     */
    static final String EMPTY_2 = "";

    /**
     * Value of the default.symbols entry.
     */
    static final String EMPTY_3 = "";

    /**
     * Geometry follows java.awt argument order: Rectangle takes x, y, width, height; Insets takes
     * top, left, bottom, right; Dimension takes width, height. 14 columns of 38 span 532, and the
     * left margin of 8 brings that to 540, inside the bounds width of 547. 4 rows of 44 span 176,
     * and the top margin of 45 brings that to 221, inside the height of 261. A 33 by 41 cursor
     * offset by 2 and 3 ends at 35 and 44, within one 38 by 44 cell.
     */
    static final Object[][] CONTENTS = {
        { "default.symbols", EMPTY_3 },
        { "symbols.default.char", new Character('a') },
        { "symbols.default.page", new Integer( 1 ) },
        { "alt.symbols", EMPTY_2 },

        { "symbols.bounds", new Rectangle( 0, 0, 547, 261 ) },
        { "symbols.max.cols", new Integer( 14 ) },
        { "symbols.max.rows", new Integer( 4 ) },
        
        { "symbols.default.background.color", Colors.C },
        { "symbols.default.foreground.color", Colors.I },
        
        { "symbols.tab.font", FontProvider.getInstance().getFontWithAntialias( 281, false ) },
        { "symbols.default.font", FontProvider.getInstance().getFontWithAntialias( 31, false ) },
        { "symbols.hint.font", FontProvider.getInstance().getFontWithAntialias( 531, false ) },
        { "symbols.abbrev.font", FontProvider.getInstance().getFontWithAntialias( 25, false ) },

        { "symbols.close.hint1.yoffset", new Integer( 16 ) },

        { "symbols.margins", new Insets( 45, 8, 0, 0 ) },
        { "symbols.grid.width", new Integer( 38 ) },
        { "symbols.grid.height", new Integer( 44 ) },
        { "symbols.cursor.dim", new Dimension( 33, 41 ) },
        { "symbols.cursor.margins", new Insets( 3, 2, 0, 0 ) },
        { "symbols.cursor.arc", new Integer( 6 ) },
        { "symbols.tab.border.width", new Integer( 4 ) },
        { "symbols.tab.dim", new Dimension( 83, 43 ) },

        { "symbols.tab.header.list", new String[] { "!&#", "", "", "", "" } },
        { "symbols.tab.header.yoffset", new Integer( 30 ) },

        { "symbols.bg.rect.arc", new Integer( 12 ) },
        { "symbols.corner.rect.dim", new Dimension( 9, 9 ) },
        { "symbols.bg.outer.rect", new Rectangle( 2, 2, 4, 4 ) },
        { "symbols.bg.outer.clearrect", new Rectangle( 4, 4, 8, 8 ) },
        { "symbols.bg.mainrect", new Rectangle( 4, 43, 8, 47 ) },
        { "symbols.bg.main.clearrect", new Rectangle( 8, 47, 16, 55 ) },

        { "symbols.pagelabel.xloc", new Integer( 388 ) },
        { "symbols.pagelabel.yloc", new Integer( 4 ) },

        { "symbols.special.key.table", new char[] {  } },
        { "symbols.done.key.value", new Character('\032') }
    };

    /**
    * Overrides ListResourceBundle
    */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
