package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.GuiColors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * German version of associated resources.
 */
public class UIResources_de extends ListResourceBundle {

    /* Let our helper superclass get our contents.                       */
    public Object[][] getContents() {
        // Returns the static array itself. ListResourceBundle reads it once, on the first lookup,
        // and copies the pairs into its own map, so later changes to the array are not seen by
        // lookups.
        return contents;
    }

    static final Object[][] contents = {

        /* this is the y position of the top button on an EbookMenu. The   */
        /* value of 50 isn't necessarily tied to anything.                 */
        {"menu.top.row", new Integer(50)},

        /* Default font to be used in a NowNow.                            */
        {"nownow.default.font", FontProvider.getInstance().getFont(281)},

        /* Primary font used by a HomeItem in the UDL (domain) landing     */
        /* zone. The reason for this special font is because we have to do */
        /* special handling about how the text in this area wraps.         */
        {"udlhomeitem.primary.font", FontProvider.getInstance().getStyledFont(23, true, false)},

        /* Primary font used by a HomeItem. */
        {"homeitem.primary.font", FontProvider.getInstance().getStyledFont(23, true, false)},

        /* Secondary font used by a HomeItem. */
        {"homeitem.secondary.font", FontProvider.getInstance().getStyledFont(19, true, false)},

        /* Symbol font used by a HomeItem.                                 */
        {"homeitem.icon.font", FontProvider.getInstance().getFont(269)},

        /* Default text font for a HomeItem                                */
        {"homeitem.hover.font", FontProvider.getInstance().getStyledFont(273, true, false)},

        /* Number of pixels between lines on an expanded homeitem.         */
        {"homeitem.hover.line.spacing", new Integer(30)},

        /* Number of characters to look for at the end of a line to detect */
        /* overflow.                                                       */
        {"homeitem.hover.num.ending.chars", new Integer(8)},

        /* when we detect a continued line while wrapping items on the home*/
        /* screen, the bit we append ('...') can be one or two characters  */
        /* longer than the number we look for, so those have to be scanned */
        /* for also.                                                       */
        {"homeitem.overflow.num.ending.chars", new Integer(6)},

        /* Default text font for a LineItem                                */
        {"lineitem.default.font", FontProvider.getInstance().getFont(275)},

        /* standard insets for a MessageContentPanel.                      */
        {"message.content.panel.insets", new Insets(13, 20, 40, 20)},

        /* default gap between text items in a MessageContentPanel         */
        {"message.content.panel.text.spacing", new Integer(50)},

        /* default text font for a MultiChoice menu item.                  */
        {"multichoice.default.font", FontProvider.getInstance().getFont(275)},

        /* default format string for page number text for MultiChoice menu */
        /* items                                                           */
        {"multichoice.page.pattern", "Seite {0,number,integer} von {1,number,integer}"},

        /* X and Y position for the page number text for multichoice menu  */
        /* items.                                                          */
        {"multichoice.page.x", new Integer(50)},
        {"multichoice.page.y", new Integer(12)},

        /* default font for the body text of message content.              */
        {"messagecontent.body.default.font", FontProvider.getInstance().getFont(21)},

        /* default spacing between each line in the body text in 'Narrative'
         * pages                                                           */
        {"messagecontent.body.default.spacing", new Integer(8)},


        /* the font in which overlay window titles are drawn               */
        {"overlay.title.default.font", FontProvider.getInstance().getFont(279)},

        /* default text font for a TextIcon                                */
        {"texticon.default.font", FontProvider.getInstance().getFont(273)},

        // The default font used by the button widgets
        {"button.default.font", FontProvider.getInstance().getFont(273)},
        {"button.disabled.color", GuiColors.DISABLED_COLOR },

        // Checkbox MI images.
        {"checkbox.checked.image", "Butn_Checkbox2.gif"},
        {"checkbox.unchecked.image", "Butn_Checkbox1.gif"},

        // Radio button MI images
        {"radio.checked.image", "Butn_Radio2.gif"},
        {"radio.unchecked.image", "Butn_Radio1.gif"},

        {"menuitem.spacer.default.height", new Integer(23)},

        // The character to substitute for the real typed character in a
        // PasswordTextField.
        {"password.field.disguise.character", new Character('*')},

        // The default font for symbols.
        {"symbols.default.font", FontProvider.getInstance().getFont(279, false)},

        // The default font for the label menu item.
        {"labelmi.default.font", FontProvider.getInstance().getFont(273)},

        // The default font for the pubinfo menu item.
        {"pubinfo.default.font", FontProvider.getInstance().getFont(273)},

        // Default font for a menu mi item.  This is used for example by the
        // SupplementaryContentMenu to draw the text ("All/New Content") for the
        // content type filter.
        {"menuitem.default.font", FontProvider.getInstance().getFont(279)},

        // Simple font for use when indicating that a feature of the item is
        // disabled.
        {"textservice.hint.font", FontProvider.getInstance().getFont(531)},

        // Default font for use in the TextField widget.
        {"textfield.default.font", FontProvider.getInstance().getFont(277)},

        // Default left margin for the TextField widget.  This is the offset
        // from the curLeft bound to where the insertion point cursor will go.
        {"textfield.margin.left", new Integer(5)},

        // Default right margin for the TextField widget.
        {"textfield.margin.right", new Integer(8)},

        // Distance the font baseline is from the top of the widget bounds.
        {"textfield.margin.top", new Integer(0)},

        // Distance the font baseline is from the bottom of the widget
        // bounds.  Since the TextField's widgets bounds extends to the
        // top of the "under" line, this value pushs the baseline far enough
        // above it.
        {"textfield.margin.bottom", new Integer(10)},

        // Character to use for input in the passwordfield.
        {"textfield.password.char", new Character('\u2022')},

        // Default left margin for the TextField widget.  This is the offset
        // from the curLeft bound to where the insertion point cursor will go.
        {"turingtextfield.margin.left", new Integer(4)},

        // Default right margin for the TextField widget.
        {"turingtextfield.margin.right", new Integer(8)},

        // Distance the font baseline is from the top of the widget bounds.
        {"turingtextfield.margin.top", new Integer(0)},

        // Distance the font baseline is from the bottom of the widget
        // bounds.  Since the TextField's widgets bounds extends to the
        // top of the "under" line, this value pushs the baseline far enough
        // above it.
        {"turingtextfield.margin.bottom", new Integer(4)},

       // This defines the font used by the TextArea widget for drawing text
       // to the screen.
       {"textarea.default.font", FontProvider.getInstance().getFont(21)},

       // For vertically adjacent text, leading is used to determine the spacing  
       // between each text line. Unfortunately, Java's methods for determining this 
       // do not align perfectly with the leading set in print-o-mat. This value adjusts
       // any extra space required between rows of text.
       {"textarea.leading", new Integer(6)},

       // Distance the font baseline is from the top of the widget bounds.
       {"textarea.margin.top", new Integer(2)},

       // Distance the font baseline is from the bottom of the widget
       // bounds.
       {"textarea.margin.bottom", new Integer(2)},

       // Indent the text from the left of the widget bounds.
       {"textarea.margin.left", new Integer(10)},

       // Leave some margin at the end of each text line so that we don't
       // overdraw of the scrollbar, etc.
       {"textarea.margin.right", new Integer(10)},

       // Font used to indicate to the user that the text has more content
       // after the current visible text.
       {"textarea.indicator.font", FontProvider.getInstance().getStyledFont(270, false, true)},

       // String used to indicate to the user that the text follows after the
       // current visible text.
       {"textarea.indicator.text", "..."},

       // text to indicate pending keystroke delay
       {"accessibility.delay.text", ": "},
       // font for the text to be displayed on the screen saver
       {"screensaver.instruction.font", FontProvider.getInstance().getStyledFont(23, true, false)},
       // array of additional word joining character strings for this locale - used in addition to 
       // the standard list defined in the  HyphenSearchManager these should be separated by ";" 
       {"emphasis.text.area.additional.word.joiners", "\u00b7"},

       // image used to paint at the beginning when TextField is selected
       {"text.field.cursor.image", "GEN-04.gif"},

       // Generic margins for a TitledContentPanel
       {"titled.content.panel.default.margins", new Insets(13, 20, 40, 20)},

       // Generic offset for a MenuItem (relative to the item's CurLeft)
       {"label.menu.item.offset", new Integer(18)},

       // Generic foreground color used form drawing text resources
       {"texticon.foreground.color", GuiColors.FOREGROUND_COLOR},

       // Generic cursor gap (size of space between submenu icons)
       {"texticon.cursor.gap", new Integer(6)},

       // Default color for hint text (like from the LookUp menu when
       // the user is still entering their search string)
       {"textwidget.hint.font.color", GuiColors.HINT_COLOR },

       // Y offset from the top of the text widget the hint text is drawn.
       { "textwidget.hint.yoffset", new Integer(-5)},

       // The color of the text used to prefill fields (ie - the username field)
       {"textwidget.prefill.color", GuiColors.DISABLED_COLOR },

       // The color used to paint the text cursor in the text widget.
       {"textwidget.cursor.color", GuiColors.FOREGROUND_COLOR },

       // Sample string drawn in the font menu.
       {"fontmenu.displaystring", "Aa"},

       // Accessibility prompt announcing a font size.
       {"fontmenu.accessibility.prompt", "Schriftgr\u00f6\u00dfe {0,number,integer}"},

       // Font sizes to show in non-accessibility devices
       {"fontmenu.default.font.size.list", new int[]{17, 18, 21, 25, 31, 36, 60, 86} },      
    };
}
