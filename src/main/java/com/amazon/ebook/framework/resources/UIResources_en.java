/*
 * Supplies a fixed table of user-interface settings as a ListResourceBundle, mapping string keys
 * to fonts, colors, insets, sizes, image file names, characters and text patterns. The table is
 * built once in a static array when the class is initialized. getContents hands that array to
 * ListResourceBundle, which loads the pairs into its own lookup on first use. Callers read values
 * by key and must cast each one to the type its entry holds.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.UIColors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key lookup, caching and parent fallback come from
 * ListResourceBundle, so a key absent here goes to any parent bundle or ends in
 * MissingResourceException.
 */
public class UIResources_en extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, when it first needs its lookup table, and copies each
     * pair out. A null key or value there throws NullPointerException, and for a duplicate key the
     * later pair replaces the earlier.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a fresh copy.
        return CONTENTS;
    }

    /**
     * Each row is a two-element array of key then value. Because the field is static final, every
     * FontFactory.getInstance().getFont call runs during class initialization, so the factory must
     * already work then, and a failure surfaces as ExceptionInInitializerError. Insets take top,
     * left, bottom, right, so new Insets(13, 20, 40, 20) gives 13 above, 40 below and 20 on each
     * side. The page pattern is MessageFormat syntax, where arguments 3 and 12 yield "Page 3 of
     * 12". The font size list is a raw int array, so readers cast it to int[].
     */
    static final Object[][] CONTENTS = new Object[][]
    {
        { "menu.top.row" , new Integer( 50 ) },
        { "nownow.default.font" , FontFactory.getInstance().getFont( 281 ) },
        { "udlhomeitem.primary.font" , FontFactory.getInstance().getFont( 23, true, false ) },
        { "homeitem.primary.font" , FontFactory.getInstance().getFont( 23, true, false ) },
        { "homeitem.secondary.font" , FontFactory.getInstance().getFont( 19, true, false ) },
        { "homeitem.icon.font" , FontFactory.getInstance().getFont( 269 ) },
        { "homeitem.hover.font" , FontFactory.getInstance().getFont( 273, true, false ) },
        { "homeitem.hover.line.spacing" , new Integer( 30 ) },
        { "homeitem.hover.num.ending.chars", new Integer( 8 ) },
        { "homeitem.overflow.num.ending.chars", new Integer( 6 ) },
        { "lineitem.default.font" , FontFactory.getInstance().getFont( 275 ) },
        { "message.content.panel.insets" , new Insets( 13, 20, 40, 20 ) },
        { "message.content.panel.text.spacing" , new Integer( 50 ) },
        { "multichoice.default.font" , FontFactory.getInstance().getFont( 275 ) },
        { "multichoice.page.pattern" , "Page {0,number,integer} of {1,number,integer}" },
        { "multichoice.page.x" , new Integer( 50 ) },
        { "multichoice.page.y" , new Integer( 12 ) },
        { "messagecontent.body.default.font" , FontFactory.getInstance().getFont( 21 ) },
        { "messagecontent.body.default.spacing" , new Integer( 8 ) },
        { "overlay.title.default.font" , FontFactory.getInstance().getFont( 279 ) },
        { "texticon.default.font" , FontFactory.getInstance().getFont( 273 ) },
        { "button.default.font" , FontFactory.getInstance().getFont( 273 ) },
        { "button.disabled.color", UIColors.DISABLED },
        { "checkbox.checked.image" , "Butn_Checkbox2.gif" },
        { "checkbox.unchecked.image" , "Butn_Checkbox1.gif" },
        { "radio.checked.image" , "Butn_Radio2.gif" },
        { "radio.unchecked.image" , "Butn_Radio1.gif" },
        { "menuitem.spacer.default.height" , new Integer( 23 ) },
        { "password.field.disguise.character" , new Character( '*' ) },
        { "textfield.symbol.hint.msg" , "(press 'SYM' key for symbols)" },
        { "symbols.default.font", FontFactory.getInstance().getFont( 279, false ) },
        { "labelmi.default.font" , FontFactory.getInstance().getFont( 273 ) },
        { "pubinfo.default.font" , FontFactory.getInstance().getFont( 273 ) },
        { "menuitem.default.font" , FontFactory.getInstance().getFont( 279 ) },
        { "textservice.hint.font" , FontFactory.getInstance().getFont( 531 ) },
        { "textfield.default.font" , FontFactory.getInstance().getFont( 277 ) },
        { "textfield.margin.left" , new Integer( 5 ) },
        { "textfield.margin.right" , new Integer( 8 ) },
        { "textfield.margin.top" , new Integer( 0 ) },
        { "textfield.margin.bottom" , new Integer( 10 ) },
        { "textfield.password.char" , new Character( '\u2022' ) },
        { "turingtextfield.margin.left" , new Integer( 4 ) },
        { "turingtextfield.margin.right" , new Integer( 8 ) },
        { "turingtextfield.margin.top" , new Integer( 0 ) },
        { "turingtextfield.margin.bottom" , new Integer( 4 ) },
        { "textarea.default.font" , FontFactory.getInstance().getFont( 21 ) },
        { "textarea.leading" , new Integer( 6 ) },
        { "textarea.margin.top" , new Integer( 2 ) },
        { "textarea.margin.bottom" , new Integer( 2 ) },
        { "textarea.margin.left" , new Integer( 10 ) },
        { "textarea.margin.right" , new Integer( 10 ) },
        { "textarea.indicator.font" , FontFactory.getInstance().getFont( 270, false, true ) },
        { "textarea.indicator.text" , "..." },
        { "accessibility.delay.text" , ": " },
        { "screensaver.instruction.font" , FontFactory.getInstance().getFont( 23, true, false ) },
        { "emphasis.text.area.additional.word.joiners", "\u00b7" },
        { "text.field.cursor.image" , "GEN-04.gif" },
        { "titled.content.panel.default.margins" , new Insets( 13,20,40,20 ) },
        { "label.menu.item.offset" , new Integer( 18 ) },
        { "texticon.foreground.color" , UIColors.FOREGROUND },
        { "texticon.cursor.gap" , new Integer( 6 ) },
        { "textwidget.hint.font.color" , UIColors.HINT },
        { "textwidget.prefill.color" , UIColors.DISABLED },
        { "textwidget.cursor.color" , UIColors.FOREGROUND },
        { "fontmenu.displaystring" , "Aa" },
        { "fontmenu.accessibility.prompt" , "Font size {0,number,integer}" },
        { "fontmenu.default.font.size.list" , new int[]{ 21, 23, 24, 25, 26, 27, 29, 31 } },
    };
}
