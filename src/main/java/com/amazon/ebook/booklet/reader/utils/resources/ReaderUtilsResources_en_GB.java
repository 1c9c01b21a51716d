/*
 * Supplies British English text, fonts, insets and sizes for reader utilities. These cover the
 * ellipsis, the font size menu, paged text margins, and the network, registration, accessibility
 * and bold or custom-font dialogs. Only the constructor does work: it writes every entry into the
 * inherited default table and leaves the three resolution-named tables empty.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class ReaderUtilsResources_en_GB extends KindleResourceBundle {
    /**
     * Fonts, borders and dimensions are created once in this constructor and stored as objects in
     * the table.
     */
    public ReaderUtilsResources_en_GB() {
        // Keys keep the US spelling airplane even where the British text says Aeroplane or
        // customised, so only the values are localised. The font size list is one row of fourteen
        // ascending sizes, from 7 to 43, wrapped in an outer array. The paged text insets are
        // uneven: top and left use 10.0 before pixVal, bottom uses 7.33 and right uses 2.33. The
        // registration border uses 10.0 on all four sides.
        CONTENTS_DEFAULT = new Object[][]{
                {"reader.text.ellipses", new Character('…')},
                {"font.menu.size.list", new int[][]{{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
                {"pane.text.paged.insets.top", new Integer(pixVal(10.0F))},
                {"pane.text.paged.insets.bottom", new Integer(pixVal(7.33F))},
                {"pane.text.paged.insets.left", new Integer(pixVal(10.0F))},
                {"pane.text.paged.insets.right", new Integer(pixVal(2.33F))},
                {"network.disable.airplane.mode.message", "Aeroplane Mode must be turned off to use this feature."},
                {"network.disable.airplane.mode.button", "Turn Off Aeroplane Mode"},
                {"network.turn.on.wireless.message", "Wireless must be turned on to use this feature."},
                {"network.turn.on.wireless.button", "Turn On Wireless"},
                {"network.message.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7F), pixVal(33.9F))},
                {"user.registration.message", "Your device must be registered to use this feature. Do you want to register now?"},
                {"user.registration.link.message", "Register"},
                {"user.registration.link.text.color", KindleColor.BLACK},
                {"registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)},
                {"registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), pixVal(10.0F), pixVal(10.0F))},
                {"register.button.size", new Dimension(pixVal(30.0F), pixVal(30.0F))},
                {"landscape.mode.not.supported.message.accessibility", "This view mode is not fully supported by Screen Reader. Please switch to portrait mode for a better experience"},
                {"dialog.ember.bold.to.ember.plus.bold.title", "New Bold Setting"},
                {"dialog.ember.bold.to.ember.plus.bold.text", "You can now change how bold the text is for all your fonts. The current bold setting matches your previous choice of Amazon Ember Bold."},
                {"dialog.embolden.to.ember.bold.title", "Bold Setting Not Available"},
                {"dialog.embolden.to.ember.bold.text", "This book doesnʼt support a bold setting for your font. You can choose Amazon Ember Bold in the display settings menu to read with bolder text."},
                {"dialog.custom.font.not.avail.title", "Custom Font Not Available"},
                {"dialog.custom.font.not.avail.text", "This book does not support customised fonts. Your previous choice of Kindle font has been selected."}
        };
        // Each resolution table is set to a zero-length array, so none of them holds a row of its
        // own.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
