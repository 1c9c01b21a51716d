package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * UIResource bundle.
 */
public class UIResources_pt extends ListResourceBundle {
    /**
     * Overrides method in ListResourceBundle.
     * 
     * @return A two dimensional array of Objects containing the key/value pairs for this locale.
     */
    public Object[][] getContents() {
        // Returns the shared static array, not a copy. ListResourceBundle reads it once per bundle
        // instance into a key map. Keys and values must be non-null, and a repeated key keeps only
        // the later value.
        return contents;
    }

    /**
     * Every FontProvider.getInstance() call here runs during class initialization, so all fonts are fetched
     * when the class loads. getObject hands values back as stored, so changing an Integer,
     * Character, Insets or int[] to another type changes what every reader gets. The two page
     * patterns use MessageFormat syntax, where a lone apostrophe starts quoting, so a literal
     * apostrophe must be doubled. message.content.panel.insets and
     * titled.content.panel.default.margins are equal but separate objects, so changing one leaves
     * the other as it is. textarea.indicator.text uses three periods, while TextUtilResources_pt
     * stores ellipses as the single character U+2026.
     */
    static final Object[][] contents =
    {
            // Menu top row offset.
            {"menu.top.row", new Integer(50)},

            // LOCALIZE THIS

            // Font resources.
            {"nownow.default.font", FontProvider.getInstance().getFont(281)},
            {"udlhomeitem.primary.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
            {"homeitem.primary.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
            {"homeitem.secondary.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},
            {"homeitem.icon.font", FontProvider.getInstance().getFont(269)},
            {"homeitem.hover.font", FontProvider.getInstance().getFontWithFlags(273, true, false)},
            {"homeitem.hover.line.spacing", new Integer(30)},
            {"homeitem.hover.num.ending.chars", new Integer(8)},
            {"homeitem.overflow.num.ending.chars", new Integer(6)}, {"lineitem.default.font", FontProvider.getInstance().getFont(275)},
            {"message.content.panel.insets", new Insets(13, 20, 40, 20)},
            {"message.content.panel.text.spacing", new Integer(50)},
            {"multichoice.default.font", FontProvider.getInstance().getFont(275)},
            {"multichoice.page.pattern", "P\u00e1gina {0,number,integer} de {1,number,integer}"},
            {"multichoice.page.x", new Integer(50)}, {"multichoice.page.y", new Integer(12)},
            {"messagecontent.body.default.font", FontProvider.getInstance().getFont(21)},
            {"messagecontent.body.default.spacing", new Integer(8)},
            {"overlay.title.default.font", FontProvider.getInstance().getFont(279)},
            {"texticon.default.font", FontProvider.getInstance().getFont(273)}, {"button.default.font", FontProvider.getInstance().getFont(273)},
            {"button.disabled.color", Colors.L},

            // Images
            {"checkbox.checked.image", "Butn_Checkbox2.gif"}, {"checkbox.unchecked.image", "Butn_Checkbox1.gif"},
            {"radio.checked.image", "Butn_Radio2.gif"}, {"radio.unchecked.image", "Butn_Radio1.gif"},

            {"menuitem.spacer.default.height", new Integer(23)}, {"password.field.disguise.character", new Character('*')},
            {"symbols.default.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
            {"labelmi.default.font", FontProvider.getInstance().getFont(273)}, {"pubinfo.default.font", FontProvider.getInstance().getFont(273)},
            {"menuitem.default.font", FontProvider.getInstance().getFont(277)}, {"textservice.hint.font", FontProvider.getInstance().getFont(531)},
            {"textfield.default.font", FontProvider.getInstance().getFont(277)}, {"textfield.margin.left", new Integer(5)},
            {"textfield.margin.right", new Integer(8)}, {"textfield.margin.top", new Integer(0)},
            {"textfield.margin.bottom", new Integer(10)}, {"textfield.password.char", new Character('\u2022')},
            {"turingtextfield.margin.left", new Integer(4)}, {"turingtextfield.margin.right", new Integer(8)},
            {"turingtextfield.margin.top", new Integer(0)}, {"turingtextfield.margin.bottom", new Integer(4)},
            {"textarea.default.font", FontProvider.getInstance().getFont(21)}, {"textarea.leading", new Integer(6)},
            {"textarea.margin.top", new Integer(2)}, {"textarea.margin.bottom", new Integer(2)},
            {"textarea.margin.left", new Integer(10)}, {"textarea.margin.right", new Integer(10)},
            {"textarea.indicator.font", FontProvider.getInstance().getFontWithFlags(270, false, true)}, {"textarea.indicator.text", "..."},
            {"accessibility.delay.text", ": "}, {"screensaver.instruction.font", FontProvider.getInstance().getFontWithFlags(23, true, false)},
            {"emphasis.text.area.additional.word.joiners", "\u00b7"},
            {"text.field.cursor.image", "GEN-04.gif"},
            {"titled.content.panel.default.margins", new Insets(13, 20, 40, 20)},
            {"label.menu.item.offset", new Integer(18)}, {"texticon.foreground.color", Colors.f},
            {"texticon.cursor.gap", new Integer(6)}, {"textwidget.hint.font.color", Colors.l},
            {"textwidget.hint.yoffset", new Integer(-5)}, {"textwidget.prefill.color", Colors.L},
            {"textwidget.cursor.color", Colors.f}, {"fontmenu.displaystring", "Aa"},
            {"fontmenu.accessibility.prompt", "Tamanho da fonte {0,number,integer}"},
            {"fontmenu.default.font.size.list", new int[] {17, 18, 21, 25, 31, 36, 60, 86}},

    // End: LOCALIZE THIS
    };
}
