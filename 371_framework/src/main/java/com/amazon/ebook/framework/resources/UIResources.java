/*
 * Collects default fonts, colours, margins, images, patterns and sizes for common UI widgets into
 * one ListResourceBundle table keyed by widget-prefixed strings. The table is a static field built
 * at class initialization, calling FontCatalog.getInstance() for every font entry, so the font
 * catalog must be ready before this bundle is first loaded. Widgets read entries through
 * ResourceBundle.getObject and cast them to Integer, Insets, Character, int[] or the font and
 * colour types they expect.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontCatalog;
import com.amazon.ebook.framework.gui.ColorPalette;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * Miscellaneous resource strings for UI widgets.
 */
public class UIResources extends ListResourceBundle {
    /**
     * Declared public, wider than the base class's protected method, so any code holding the
     * bundle can reach the shared table.
     */
    public Object[][] getContents() {
        // Returns the static array directly; the base class copies its rows into a lookup map on
        // first access, and later lookups read that map.
        return uiDefaults;
    }

    /**
     * Insets take top, left, bottom and right in that order, so message.content.panel.insets gives
     * 13 above, 20 at each side and 40 below. Insets has public fields and the bundle returns the
     * same instance on each lookup, so a caller should copy it before changing it. Formatting
     * multichoice.page.pattern with 2 and 5 yields "Page 2 of 5", and the font menu prompt with 21
     * yields "Font size 21". The font size list holds eight ascending sizes, 17 through 86, as an
     * int[]. The two password characters, '*' and a bullet, sit under separate keys and are
     * independent.
     */
    static final Object[][] uiDefaults = { { "menu.top.row", Integer.valueOf(50) }, { "nownow.default.font", FontCatalog.getInstance().getFont(281) },
            { "udlhomeitem.primary.font", FontCatalog.getInstance().getFont(23, true, false) },
            { "homeitem.primary.font", FontCatalog.getInstance().getFont(23, true, false) },
            { "homeitem.secondary.font", FontCatalog.getInstance().getFont(19, true, false) },
            { "homeitem.icon.font", FontCatalog.getInstance().getFont(269) },
            { "homeitem.hover.font", FontCatalog.getInstance().getFont(273, true, false) }, { "homeitem.hover.line.spacing", Integer.valueOf(30) },
            { "homeitem.hover.num.ending.chars", Integer.valueOf(8) }, { "homeitem.overflow.num.ending.chars", Integer.valueOf(6) },
            { "lineitem.default.font", FontCatalog.getInstance().getFont(275) }, { "message.content.panel.insets", new Insets(13, 20, 40, 20) },
            { "message.content.panel.text.spacing", Integer.valueOf(50) }, { "multichoice.default.font", FontCatalog.getInstance().getFont(275) },
            { "multichoice.page.pattern", "Page {0,number,integer} of {1,number,integer}" }, { "multichoice.page.x", Integer.valueOf(50) },
            { "multichoice.page.y", Integer.valueOf(12) }, { "messagecontent.body.default.font", FontCatalog.getInstance().getFont(21) },
            { "messagecontent.body.default.spacing", Integer.valueOf(8) },
            { "overlay.title.default.font", FontCatalog.getInstance().getFont(279) }, { "texticon.default.font", FontCatalog.getInstance().getFont(273) },
            { "button.default.font", FontCatalog.getInstance().getFont(273) }, { "button.disabled.color", ColorPalette.muted }, { "checkbox.checked.image", "Butn_Checkbox2.gif" },
            { "checkbox.unchecked.image", "Butn_Checkbox1.gif" }, { "radio.checked.image", "Butn_Radio2.gif" }, { "radio.unchecked.image", "Butn_Radio1.gif" },
            { "menuitem.spacer.default.height", Integer.valueOf(23) }, { "password.field.disguise.character", new Character('*') },
            { "symbols.default.font", FontCatalog.getInstance().getFont(279, false) }, { "labelmi.default.font", FontCatalog.getInstance().getFont(273) },
            { "pubinfo.default.font", FontCatalog.getInstance().getFont(273) }, { "menuitem.default.font", FontCatalog.getInstance().getFont(279) },
            { "textservice.hint.font", FontCatalog.getInstance().getFont(531) },
            { "textfield.default.font", FontCatalog.getInstance().getFont(277) }, { "textfield.margin.left", Integer.valueOf(5) },
            
            { "textfield.margin.right", Integer.valueOf(8) }, { "textfield.margin.top", Integer.valueOf(0) }, { "textfield.margin.bottom", Integer.valueOf(10) }, { "textfield.password.char", new Character('\u2022') }, // BULLET
            { "turingtextfield.margin.left", Integer.valueOf(4) }, { "turingtextfield.margin.right", Integer.valueOf(8) }, { "turingtextfield.margin.top", Integer.valueOf(0) },

            { "turingtextfield.margin.bottom", Integer.valueOf(4) }, { "textarea.default.font", FontCatalog.getInstance().getFont(21) }, { "textarea.leading", Integer.valueOf(6) },
            { "textarea.margin.top", Integer.valueOf(2) }, { "textarea.margin.bottom", Integer.valueOf(2) }, { "textarea.margin.left", Integer.valueOf(10) },
            { "textarea.margin.right", Integer.valueOf(10) }, { "textarea.indicator.font", FontCatalog.getInstance().getFont(270, false, true) },
            { "textarea.indicator.text", "..." }, { "accessibility.delay.text", ": " }, { "screensaver.instruction.font", FontCatalog.getInstance().getFont(23, true, false) },
            { "emphasis.text.area.additional.word.joiners", "\u00B7" }, { "text.field.cursor.image", "GEN-04.gif" }, { "titled.content.panel.default.margins", new Insets(13, 20, 40, 20) },
            { "label.menu.item.offset", Integer.valueOf(18) }, { "texticon.foreground.color", ColorPalette.foreground }, { "texticon.cursor.gap", Integer.valueOf(6) },
            { "textwidget.hint.font.color", ColorPalette.hint }, { "textwidget.hint.yoffset", Integer.valueOf(-5) }, { "textwidget.prefill.color", ColorPalette.muted },
            { "textwidget.cursor.color", ColorPalette.foreground }, { "fontmenu.displaystring", "Aa" }, 
            { "fontmenu.accessibility.prompt", "Font size {0,number,integer}" },
            { "fontmenu.default.font.size.list", (new int[] { 17, 18, 21, 25, 31, 36, 60, 86 }) } };
}
