/*
 * Supplies default reader resources: an ellipsis character, the font-size menu list, paged-text
 * insets, and the text, fonts, borders and sizes for network, registration, accessibility and
 * font-setting dialogs.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class ReaderUtilsResources extends KindleResourceBundle {
    public ReaderUtilsResources() {
        // Built each time the bundle is constructed; pixel sizes pass through pixVal, while the
        // font menu sizes are plain integers.
        CONTENTS_DEFAULT = new Object[][]{{"reader.text.ellipses", new Character('\u2026')},
                {"font.menu.size.list", new int[][]{{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
                {"pane.text.paged.insets.top", new Integer(pixVal(10.0f))},
                {"pane.text.paged.insets.bottom", new Integer(pixVal(7.33f))},
                {"pane.text.paged.insets.left", new Integer(pixVal(10.0f))},
                {"pane.text.paged.insets.right", new Integer(pixVal(2.33f))},
                {"network.disable.airplane.mode.message", "Airplane Mode must be turned off to use this feature."},
                {"network.disable.airplane.mode.button", "Turn off Airplane Mode"},
                {"network.turn.on.wireless.message", "Wireless must be turned on to use this feature."},
                {"network.turn.on.wireless.button", "Turn on Wireless"},
                {"network.message.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.70f), pixVal(33.9f))},
                {"user.registration.message", "Your device must be registered to use this feature. Do you want to register now?"},
                {"user.registration.link.message", "Register"},
                {"user.registration.link.text.color", KindleColor.BLACK},
                {"registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)},
                {"registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), pixVal(10.0f), pixVal(10.0f))},
                {"register.button.size", new Dimension(pixVal(30.0f), pixVal(30.0f))},
                {"landscape.mode.not.supported.message.accessibility", "This view mode is not fully supported by Screen Reader. Please switch to portrait mode for better experience"},
                {"dialog.ember.bold.to.ember.plus.bold.title", "New Bold Setting"},
                {"dialog.ember.bold.to.ember.plus.bold.text", "You can now change how bold the text is for all your fonts.  The current bold setting matches your previous choice of Amazon Ember Bold."},
                {"dialog.embolden.to.ember.bold.title", "Bold Setting Not Available"},
                {"dialog.embolden.to.ember.bold.text", "This book doesn't support bold setting for your font.  You can choose Amazon Ember Bold in the display settings menu to read with bolder text."},
                {"dialog.custom.font.not.avail.title", "Custom Font Not Available"},
                {"dialog.custom.font.not.avail.text", "This book does not support custom fonts. Your previous choice of Kindle font has been selected."}              
        };
        
        // The three resolution tables are set empty, so they add no entries of their own.
        CONTENTS_600x800_167 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }

}
