/*
 * Supplies the translation feature's localizable values as key-value rows in tables that the
 * KindleResourceBundle base class declares. These values are user-facing strings, supported
 * language tag lists, fonts, borders, sizes and icons. The constructor fills the default table in
 * one pass and sets the size-named tables to empty arrays, so every entry given here lives in the
 * default table. Pixel amounts pass through pixVal, and fonts and icons are built when the bundle
 * is constructed, not when a key is first read.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Resource bundle for the translator's dialog, menus and messages. Its values have mixed types,
 * such as String, String[], Font, Border, Dimension, Integer and ImageIcon, so whoever reads a key
 * has to expect the type stored for it here.
 */
public class TranslatorResources extends KindleResourceBundle
{
    /**
     * Boxing warnings are suppressed because some rows put the int from pixVal straight into an
     * Object slot, which Java autoboxes to Integer. Examples are the 8.0f text area padding and
     * the 5.0f right padding of the language label. Fonts come from the shared FontCache at point
     * sizes 5 to 10. The two check mark icons are loaded by createImageIcon, so each of these
     * objects is made once per bundle instance rather than once per lookup.
     */
    @SuppressWarnings("boxing")
    public TranslatorResources()
    {
        // The four language tag arrays differ in two ways. The withrtl lists put "ar" before the
        // sixteen base tags, and the et lists append af, ca, is, sw, sv and cy, which gives 16,
        // 17, 22 and 23 tags. Every one of these tags has a matching language.<tag> display name.
        // The dropdown pattern fills {0} with a language name and then adds two non-breaking
        // spaces and a small down triangle, so the arrow cannot wrap away from the name. In the
        // display container border the black line sits inside an empty margin of 10, 10, 5 and 10.
        CONTENTS_DEFAULT = new Object[][] {
            { "selection.action.name", "Translation" },

            { "dialog.title", "Translation" },
            { "options.from", "From:" },
            { "options.to", "To:" },
            { "supported.language.tags.dnt.withrtl", new String[] {"ar","zh-cn","zh-tw","da","nl","en","fi","fr","de","hi","it","ja","ko","no","pt","ru","es"} },
            { "supported.language.tags.dnt", new String[] {"zh-cn","zh-tw","da","nl","en","fi","fr","de","hi","it","ja","ko","no","pt","ru","es"} },
            { "supported.language.tags.dnt.withrtl.et", new String[] {"ar","zh-cn","zh-tw","da","nl","en","fi","fr","de","hi","it","ja","ko","no","pt","ru","es", "af", "ca", "is", "sw", "sv", "cy"} },
            { "supported.language.tags.dnt.et", new String[] {"zh-cn","zh-tw","da","nl","en","fi","fr","de","hi","it","ja","ko","no","pt","ru","es", "af", "ca", "is", "sw", "sv", "cy"} },
            { "default.device.language", "en" },
            { "language.en", "English" },
            { "language.ar", "Arabic" },
            { "language.zh-cn", "Simplified Chinese" },
            { "language.zh-tw", "Traditional Chinese" },
            { "language.nl", "Dutch" },
            { "language.fr", "French" },
            { "language.de", "German" },
            { "language.it", "Italian" },
            { "language.ja", "Japanese" },
            { "language.ko", "Korean" },
            { "language.pt", "Portuguese" },
            { "language.ru", "Russian" },
            { "language.es", "Spanish" },
            { "language.fi", "Finnish" },
            { "language.no", "Norwegian" },
            { "language.hi", "Hindi" },
            { "language.da", "Danish" },
            { "language.af", "Afrikaans" },
            { "language.ca", "Catalan" },
            { "language.is", "Icelandic" },
            { "language.sw", "Swahili" },
            { "language.sv", "Swedish" },
            { "language.cy", "Welsh" },
            { "unknown.source.langugage", "Unknown" },
            { "language.dropdown.arrow", "{0}\u00A0\u00A0\u25BE" },
            { "detecting.message", "Detecting..." },
            { "translating.message", "Translating your selection..." },
            { "translation.no.text.selected", "No text was selected for translation." },
            { "network.disable.airplane.mode.message", "Airplane Mode must be turned off to use this feature."},
            { "network.disable.airplane.mode.button", "Turn off Airplane Mode"},
            { "network.turn.on.wireless.message", "Wireless must be turned on to use this feature."},
            { "network.turn.on.wireless.button", "Turn on Wireless"},
            { "network.waiting.for.connection", "Waiting for connection..."},
            { "network.not.detected", "No network detected.  Please check your connection and try again."},
            { "about.message.forwardlink", "About Translation"},
            { "about.message.backlink", "Back to Translation"},
            { "user.registration.message", "Your device must be registered to use this feature. Do you want to register now?"},
            { "user.registration.link.message", "Register"},
            { "user.registration.link.text.color", KindleColor.BLACK },
            { "response.cannot.contact.server", "Unable to contact the server.  Please try again later."},
            { "response.generic.error", "An error occurred.  Please try again."},
            { "response.unsupported.language", "Unsupported Language.  Updating your Kindle may resolve this."},
            { "translator.button.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6) },
            { "translator.language.button.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8) },
            { "translator.text.panel.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9) },
            { "translator.registration.text.panel.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9) },
            { "translator.registration.button.text.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10) },
            { "translator.provider.text.panel.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9) },
            { "translator.provider.button.text.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10) },
            { "translator.language.menu.size", Integer.valueOf( 4) },
            { "registration.dialog.border", BorderFactory.createEmptyBorder( pixVal( 10.0f ), pixVal( 10.0f ), pixVal( 10.0f ), pixVal( 10.0f ) ) },
            { "about.translation.border.padding", BorderFactory.createEmptyBorder( pixVal( 5.0f ), 0, pixVal( 5.0f ), 0) },
            { "translation.text.warning.border.padding", BorderFactory.createEmptyBorder( pixVal( 5.0f ), 0, pixVal( 5.0f ), 0 ) },
            { "translation.text.warning.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 5) },
            { "about.translation.underline.border", BorderFactory.createMatteBorder( 0, 0, 1, 0, KindleColor.BLACK ) },
            { "dialog.textarea.dimension.portrait", new Dimension( pixVal( 216.0f ), pixVal( 200.0f )) },
            { "dialog.textarea.dimension.landscape", new Dimension( pixVal( 310.0f ), pixVal( 100.0f )) },
            { "dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder( 0, pixVal( 5.0f ), 0, pixVal( 5.0f )) },
            { "dialog.textarea.viewBorder.padding", pixVal( 8.0f )  },
            { "dialog.textarea.panel.border", BorderFactory.createEmptyBorder( pixVal( 5.0f ), 0, pixVal( 5.0f ), 0) },
            { "dialog.textarea.displayContainer.border", BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( pixVal( 10.0f ), pixVal( 10.0f ), pixVal( 5.0f ), pixVal( 10.0f ) ), BorderFactory.createLineBorder( KindleColor.BLACK ) ) },
            { "dialog.language.label.paddingright", pixVal( 5.0f )  },
            { "translator.language.panel.label.border", BorderFactory.createEmptyBorder( 0, 0, 0, pixVal( 1.0f ))  },
            { "translator.language.panel.border", BorderFactory.createEmptyBorder( pixVal( 10.0f ), pixVal( 10.0f ), 0, 0)  },
            { "translator.language.panel.horizontalGap", pixVal( 3.396f )  },
            { "translator.language.panel.verticalGap", pixVal( 0.0f )  },
            { "translator.register.button.size", new Dimension( pixVal( 30 ), pixVal( 30 )) },
            { "translation.kindle.menu.cell.height", pixVal( 27.85f ) },
            { "translation.kindle.menu.seperator.thickness", pixVal( 0.640f )},
            { "translation.kindle.menu.bottom.margin", pixVal( 6.79f )},
            { "translator.register.button.size", new Dimension( pixVal( 30 ), pixVal( 30 )) },
            { "provider.dialog.textarea.border", BorderFactory.createEmptyBorder( pixVal( 10.0f ), pixVal( 10.0f ), pixVal( 10.0f ), pixVal( 10.0f ) ) },
            { "provider.back.text.border", BorderFactory.createEmptyBorder( pixVal( 7.0f ), pixVal( 10.0f ), pixVal( 5.0f ), pixVal( 10.0f ) ) },
            { "back.to.translation.padding", pixVal( 20.0f ) },
            { "translator.menuItem.selected.image", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark.png") },
            { "translator.menuItem.selected.image.xored", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark_xor.png") },

        };

        // The three size-named tables are set to zero-row arrays rather than left null, so they
        // list no entries and this class adds nothing beyond the default table for any screen
        // size.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
