/*
 * Supplies Czech (cs_CZ) values for general UI widget resources, each keyed by a dotted string:
 * fonts, integer spacings and offsets, insets, colors, image file names, MessageFormat patterns
 * and a list of font sizes. ResourceBundle.getBundle finds the class by its locale suffix and
 * reads the key/value pairs through getContents. Lookups for keys not listed here go on to any
 * parent bundle in the chain. Every value is built once, when the class is initialized, so the
 * FontManager singleton and the Colors fields are read at that moment and must already be usable.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * ResourceBundle creates this class through its public no-argument constructor. Callers cast each
 * value to the type they expect, so fetching an Integer entry with getString fails with
 * ClassCastException; non-string values must be read with getObject.
 */
public class UIResources_cs_CZ extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, on every call; ListResourceBundle reads
     * it when it first builds its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its value. AWT Insets take top, left, bottom, right, so
     * Insets(13, 20, 40, 20) leaves 13 above, 40 below and 20 on each side. The page pattern is
     * MessageFormat text: with arguments 3 and 12 it becomes Strana 3 z 12. Two mask characters
     * sit under different keys, an asterisk and U+2022. The last entry is an int array of eight
     * rising values, so it has to be read with getObject and cast to int[].
     * textwidget.hint.yoffset is the only negative number here, -5.
     */
    static final Object[][] contents = {
        {"menu.top.row", new Integer(50)},
        
        {"nownow.default.font", FontManager.getInstance().getFont(281)},
        {"udlhomeitem.primary.font", FontManager.getInstance().getFont(23, true, false)},
        
        {"homeitem.primary.font", FontManager.getInstance().getFont(23, true, false)},
        {"homeitem.secondary.font", FontManager.getInstance().getFont(19, true, false)},
        {"homeitem.icon.font", FontManager.getInstance().getFont(269)},
            
        {"homeitem.hover.font", FontManager.getInstance().getFont(273, true, false)},
        {"homeitem.hover.line.spacing", new Integer(30)},
        {"homeitem.hover.num.ending.chars", new Integer(8)},
        {"homeitem.overflow.num.ending.chars", new Integer(6)},

        {"lineitem.default.font", FontManager.getInstance().getFont(275)},

        {"message.content.panel.insets", new Insets(13, 20, 40, 20)},
        {"message.content.panel.text.spacing", new Integer(50)},

        {"multichoice.default.font", FontManager.getInstance().getFont(275)},
        {"multichoice.page.pattern", "Strana {0,number,integer} z {1,number,integer}"},         //Page
        {"multichoice.page.x", new Integer( 50)},
        {"multichoice.page.y", new Integer( 12)},

        {"messagecontent.body.default.font", FontManager.getInstance().getFont( 21)},
        {"messagecontent.body.default.spacing", new Integer(   8)},

        {"overlay.title.default.font", FontManager.getInstance().getFont( 279)},

        {"texticon.default.font", FontManager.getInstance().getFont(273)},

        {"button.default.font", FontManager.getInstance().getFont(273)},
        {"button.disabled.color", Colors.disabledColor},

        {"checkbox.checked.image", "Butn_Checkbox2.gif"},
        {"checkbox.unchecked.image", "Butn_Checkbox1.gif"},

        {"radio.checked.image", "Butn_Radio2.gif"},
        {"radio.unchecked.image", "Butn_Radio1.gif"},

        {"menuitem.spacer.default.height", new Integer(23)},

        {"password.field.disguise.character", new Character('*')},

        {"symbols.default.font", FontManager.getInstance().getFont(279, false)},
        {"labelmi.default.font", FontManager.getInstance().getFont(273)},

        {"pubinfo.default.font", FontManager.getInstance().getFont(273)},

        {"menuitem.default.font", FontManager.getInstance().getFont(279)},
        
        {"textservice.hint.font", FontManager.getInstance().getFont(531)},

        //text fields
        {"textfield.default.font", FontManager.getInstance().getFont(277)},
        {"textfield.margin.left", new Integer(5)},
        {"textfield.margin.right", new Integer(8)},
        {"textfield.margin.top", new Integer(0)},
        {"textfield.margin.bottom", new Integer(10)},
        {"textfield.password.char", new Character('\u2022')},

        //widget margin adjustment
        {"turingtextfield.margin.left", new Integer(4)},
        {"turingtextfield.margin.right", new Integer(8)},
        {"turingtextfield.margin.top", new Integer(0)},
        {"turingtextfield.margin.bottom", new Integer(4)},

        {"textarea.default.font", FontManager.getInstance().getFont(21)},
        {"textarea.leading", new Integer(6)},
        {"textarea.margin.top", new Integer(2)},
        {"textarea.margin.bottom", new Integer(2)},
        {"textarea.margin.left", new Integer(10)},
        {"textarea.margin.right", new Integer(10)},
        {"textarea.indicator.font", FontManager.getInstance().getFont(270, false, true)},
        {"textarea.indicator.text", "..."},

        {"accessibility.delay.text", ": "},
        {"screensaver.instruction.font", FontManager.getInstance().getFont(23, true, false)},

        {"emphasis.text.area.additional.word.joiners", "\u00b7"},

        {"text.field.cursor.image", "GEN-04.gif"},
        {"titled.content.panel.default.margins", new Insets(13, 20, 40, 20)},

        {"label.menu.item.offset", new Integer(18)},

        //Grahics items
        {"texticon.foreground.color", Colors.foregroundColor},
        {"texticon.cursor.gap", new Integer(6)},

        {"textwidget.hint.font.color", Colors.hintColor},
        {"textwidget.hint.yoffset", new Integer( -5)},
        {"textwidget.prefill.color", Colors.disabledColor},
        {"textwidget.cursor.color", Colors.foregroundColor},
        
        {"fontmenu.displaystring", "Aa"},
        {"fontmenu.accessibility.prompt", "Velikost p\u00edsma {0,number,integer}"},
        
        {"fontmenu.default.font.size.list", new int[] {17, 18, 21, 25, 31, 36, 60, 86} }
    };
}
