package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * This class describes the user interface elements which are locale-specific. These elements include the text font to
 * use for widgets, the right/left-ness, or differing colors.
 */

public class UIResources_fr extends ListResourceBundle {

    /**
     * Returns the shared static array itself; writes into it, including into the int array under
     * the font size list key, affect every later lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Fonts are resolved through FontProvider.getInstance() when the class initializes, so every font entry
     * is built as soon as the bundle loads. The multichoice page pattern and font menu prompt are
     * MessageFormat patterns: argument 0 is the current page or size, and argument 1 is the page
     * total, both formatted as integers. Two different password characters exist, '*' under
     * password.field.disguise.character and a bullet under textfield.password.char; each widget
     * reads only its own key. The menu insets and the titled panel margins are built as separate
     * Insets objects with equal values (13, 20, 40, 20), so changing one leaves the other
     * unchanged. Negative numbers such as hint yoffset -5 shift upward from the default position.
     * The font size list is ordered from smallest to largest, with eight steps from 17 to 86.
     */
    static final Object[][] contents = {
            {"menu.top.row", new Integer(50)},

            { "nownow.default.font", FontProvider.getInstance().getFont(281)},

            //Items for the UDL home page
            { "udlhomeitem.primary.font", FontProvider.getInstance().getFontWithFlags(23, true, false) },

            // Home Items
            { "homeitem.primary.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
            { "homeitem.secondary.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},
            { "homeitem.icon.font", FontProvider.getInstance().getFont(269)},
            { "homeitem.hover.font", FontProvider.getInstance().getFontWithFlags(273, true, false)},
            { "homeitem.hover.line.spacing", new Integer(30)},
            { "homeitem.hover.num.ending.chars", new Integer(8)},
            { "homeitem.overflow.num.ending.chars", new Integer(6)},

            { "lineitem.default.font", FontProvider.getInstance().getFont(275)},

            { "message.content.panel.insets", new Insets(13,20,40,20) },

            // space between multi--choice text messages
            { "message.content.panel.text.spacing", new Integer(50)},
            { "multichoice.default.font", FontProvider.getInstance().getFont(275)},
            { "multichoice.page.pattern", "Page {0,number,integer} sur {1,number,integer}"},
            { "multichoice.page.x",  new Integer(50)},
            { "multichoice.page.y",  new Integer(12)},
            { "messagecontent.body.default.font", FontProvider.getInstance().getFont(21)},
            { "messagecontent.body.default.spacing", new Integer(8)},

            // overlay
            { "overlay.title.default.font", FontProvider.getInstance().getFont(279)},

            { "texticon.default.font", FontProvider.getInstance().getFont(273)},

            { "button.default.font", FontProvider.getInstance().getFont(273)},
            { "button.disabled.color", Colors.L},

            { "checkbox.checked.image", "Butn_Checkbox2.gif"},
            { "checkbox.unchecked.image", "Butn_Checkbox1.gif"},

            { "radio.checked.image", "Butn_Radio2.gif"},
            { "radio.unchecked.image", "Butn_Radio1.gif"},

            { "menuitem.spacer.default.height", new Integer(23)},

            { "password.field.disguise.character", new Character('*') },

            { "symbols.default.font", FontProvider.getInstance().getFontWithAntialias(279, false) },

            {"labelmi.default.font", FontProvider.getInstance().getFont(273)},

            //publicationinfo panel
            {"pubinfo.default.font", FontProvider.getInstance().getFont(273)},

            // Widgets
            {"menuitem.default.font", FontProvider.getInstance().getFont(279)},
            {"textservice.hint.font", FontProvider.getInstance().getFont(531)},
            { "textfield.default.font", FontProvider.getInstance().getFont(277)},

            {"textfield.margin.left", new Integer(5)},
            {"textfield.margin.right", new Integer(8)},
            {"textfield.margin.top", new Integer(0)},
            {"textfield.margin.bottom", new Integer(10)},
            {"textfield.password.char", new Character('\u2022')},  // bullet

            {"turingtextfield.margin.left", new Integer(4)},
            {"turingtextfield.margin.right", new Integer(8)},
            {"turingtextfield.margin.top", new Integer(0)},
            {"turingtextfield.margin.bottom", new Integer(4)},

            {"textarea.default.font", FontProvider.getInstance().getFont(21)},
            {"textarea.leading", new Integer(6)},
            {"textarea.margin.top", new Integer(2)},
            {"textarea.margin.bottom", new Integer(2)},
            {"textarea.margin.left", new Integer(10)},
            {"textarea.margin.right", new Integer(10)},
            {"textarea.indicator.font", FontProvider.getInstance().getFontWithFlags(270, false, true)},
            {"textarea.indicator.text", "..."},

            {"accessibility.delay.text", " : "},
            {"screensaver.instruction.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},

            { "emphasis.text.area.additional.word.joiners", "\u00b7" },

            { "text.field.cursor.image", "GEN-04.gif" },

            // titled content panel
            { "titled.content.panel.default.margins", new Insets(13,20,40,20) },

            { "label.menu.item.offset", new Integer(18) },

            // TextIcon
            { "texticon.foreground.color", Colors.f},
            { "texticon.cursor.gap", new Integer(6) },

            // Textwidget
            { "textwidget.hint.font.color", Colors.l},
            { "textwidget.hint.yoffset", new Integer(-5) },
            { "textwidget.prefill.color", Colors.L }, // disabled
            { "textwidget.cursor.color", Colors.f },

            // font menu
            { "fontmenu.displaystring", "Aa" },
            { "fontmenu.accessibility.prompt", "Taille de la police {0,number,integer}" },
            { "fontmenu.default.font.size.list", new int[] { 17, 18, 21, 25, 31, 36, 60, 86 } }
    };
}
