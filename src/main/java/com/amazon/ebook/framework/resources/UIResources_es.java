/*
 * Supplies Spanish-locale look-and-feel values for general UI widgets as a ListResourceBundle.
 * These are fonts, pixel sizes, insets, colours, image file names, characters and two
 * MessageFormat patterns, each under a dotted string key. The single static table is built once at
 * class initialization, and getContents hands it to the ListResourceBundle machinery, which
 * indexes it by key on first lookup. Because the table fetches its font values through
 * FontManager.getInstance() during that initialization, the font manager must be usable before
 * this bundle is first loaded.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * The _es suffix lets ResourceBundle.getBundle pick this class for Spanish locales. Keys not
 * listed here are resolved through whatever parent bundle getBundle chains behind it. Values keep
 * their stored types, so non-strings must be fetched with getObject and cast. Calling getString on
 * an Integer, Insets, Character or font entry throws ClassCastException.
 */
public class UIResources_es extends ListResourceBundle
{
    /**
     * Returns the static table itself rather than a fresh array. ListResourceBundle reads it once
     * while building its lookup map, so replacing rows of the array afterwards does not change
     * lookups on an already loaded bundle.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each row is a {key, value} pair, and ListResourceBundle puts rows into its map in order, so
     * a repeated key would take its later value. Insets take (top, left, bottom, right):
     * Insets(13, 20, 40, 20) means 13 above, 20 on each side and 40 below. The page pattern uses
     * MessageFormat syntax, so arguments 3 and 10 yield Página 3 de 10, and any apostrophe added
     * to such a pattern must be doubled. Offsets may be negative, as textwidget.hint.yoffset is
     * -5. The font size list is an int[] of eight ascending sizes.
     */
    static final Object[][] CONTENTS = {
         { "menu.top.row", new Integer(50) }
        ,{ "nownow.default.font", FontManager.getInstance().getFont(281) }
        ,{ "udlhomeitem.primary.font", FontManager.getInstance().getFont(23, true,false) }
        ,{ "homeitem.primary.font", FontManager.getInstance().getFont(23, true,false) }
        ,{ "homeitem.secondary.font", FontManager.getInstance().getFont(19, true,false) }
        ,{ "homeitem.icon.font", FontManager.getInstance().getFont(269) }
        ,{ "homeitem.hover.font", FontManager.getInstance().getFont(273,true,false) }
        ,{ "homeitem.hover.line.spacing", new Integer(30) }
        ,{ "homeitem.hover.num.ending.chars", new Integer(8) }
        ,{ "homeitem.overflow.num.ending.chars", new Integer(6) }
        ,{ "lineitem.default.font", FontManager.getInstance().getFont(275) }
        ,{ "message.content.panel.insets", new java.awt.Insets(13, 20, 40, 20) }
        ,{ "message.content.panel.text.spacing", new Integer(50) }
        ,{ "multichoice.default.font", FontManager.getInstance().getFont(275) }

        ,{ "multichoice.page.pattern", "P\u00e1gina {0,number,integer} de {1,number,integer}" }

        ,{ "multichoice.page.x", new Integer(50) }
        ,{ "multichoice.page.y", new Integer(12) }

        ,{ "messagecontent.body.default.font", FontManager.getInstance().getFont(21) }
        ,{ "messagecontent.body.default.spacing", new Integer(8) }

        ,{ "overlay.title.default.font", FontManager.getInstance().getFont(279) }

        ,{ "texticon.default.font", FontManager.getInstance().getFont(273) }

        ,{ "button.default.font", FontManager.getInstance().getFont(273) }
        ,{ "button.disabled.color", Colors.DISABLED_COLOR }

        ,{ "checkbox.checked.image", "Butn_Checkbox2.gif" }
        ,{ "checkbox.unchecked.image", "Butn_Checkbox1.gif" }

        ,{ "radio.checked.image", "Butn_Radio2.gif" }
        ,{ "radio.unchecked.image", "Butn_Radio1.gif" }

        ,{ "menuitem.spacer.default.height", new Integer(23) }

        ,{ "password.field.disguise.character", new Character('*') }

        ,{ "symbols.default.font", FontManager.getInstance().getFont(279,false) }
        ,{ "labelmi.default.font", FontManager.getInstance().getFont(273) }
        ,{ "pubinfo.default.font", FontManager.getInstance().getFont(273) }

        // Textfield Info
        ,{ "menuitem.default.font", FontManager.getInstance().getFont(277) }

        ,{"textservice.hint.font", FontManager.getInstance().getFont(531)}
        ,{ "textfield.default.font", FontManager.getInstance().getFont(277) }
        ,{ "textfield.margin.left", new Integer(5) }
        ,{ "textfield.margin.right", new Integer(8) }
        ,{ "textfield.margin.top", new Integer(0) }
        ,{ "textfield.margin.bottom", new Integer(10) }
        ,{ "textfield.password.char", new Character('\u2022') }

        // Turing TextField Info
 		,{ "turingtextfield.margin.left", new Integer(4) }
        ,{ "turingtextfield.margin.right", new Integer(8) }
        ,{ "turingtextfield.margin.top", new Integer(0) }
        ,{ "turingtextfield.margin.bottom", new Integer(4) }

        // TextArea Info
        ,{ "textarea.default.font", FontManager.getInstance().getFont(21) }
        ,{ "textarea.leading", new Integer(6) }
        ,{ "textarea.margin.top", new Integer(2) }
        ,{ "textarea.margin.bottom", new Integer(2) }
        ,{ "textarea.margin.left", new Integer(10) }
        ,{ "textarea.margin.right", new Integer(10) }
        ,{ "textarea.indicator.font", FontManager.getInstance().getFont(270,false,true) }
        ,{ "textarea.indicator.text", "..." }


        ,{"accessibility.delay.text", ": "}

        ,{"screensaver.instruction.font", FontManager.getInstance().getFont(23, true, false)}
        ,{ "emphasis.text.area.additional.word.joiners", "\u00b7" }

        ,{ "text.field.cursor.image", "GEN-04.gif" }
        ,{ "titled.content.panel.default.margins", new  java.awt.Insets(13, 20, 40, 20) }

        ,{ "label.menu.item.offset", new Integer(18) }
        ,{ "texticon.foreground.color", Colors.FOREGROUND_COLOR }
        ,{ "texticon.cursor.gap", new Integer(6) }


        ,{ "textwidget.hint.font.color", Colors.SECONDARY_COLOR }
        ,{ "textwidget.hint.yoffset", new Integer(-5) }
        ,{ "textwidget.prefill.color", Colors.DISABLED_COLOR }
        ,{ "textwidget.cursor.color", Colors.FOREGROUND_COLOR }
        // Font Menu Info
        ,{ "fontmenu.displaystring", "Aa" }
        ,{ "fontmenu.accessibility.prompt", "Tama\u00f1o de fuente {0,number,integer}" }
        ,{ "fontmenu.default.font.size.list",new int[]{17, 18, 21, 25, 31, 36, 60, 86} }

    };
}
