/*
 * Supplies the Spanish text and layout values that the translation dialog reads by key, through a
 * constructor that fills a default table and three per-resolution tables. Values are a mix of
 * plain strings, arrays of language tags, fonts taken from the shared FontCache, Swing borders,
 * Dimension and Integer sizes passed through pixVal, a KindleColor, and check-mark icons loaded
 * with createImageIcon. Each language tag in the four tag lists has a matching "language.<tag>"
 * display name in the same table. The three per-resolution tables are assigned empty, so the
 * default table is the one that carries content.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Spanish-locale resource bundle for the translator UI, holding strings, language tag lists,
 * fonts, borders and sizes keyed by name. Lookups go by key string, so every key here must match
 * the key the UI code asks for, including the misspelled "unknown.source.langugage" and
 * "translation.kindle.menu.seperator.thickness"; correcting the spelling here alone would make
 * those lookups miss.
 */
public class TranslatorResources_es extends KindleResourceBundle {

    /**
     * All contents are built once in the constructor, so font and image lookups and every pixVal
     * conversion run when the bundle is created, not when a key is read.
     */
    public TranslatorResources_es() {
        // Each row is a key followed by its value. The two "withrtl" tag lists equal their plain
        // counterparts with "ar" added in front (17 against 16 tags), and the ".et" lists append
        // af, ca, is, sw, sv and cy (23 against 22). BorderFactory.createEmptyBorder takes top,
        // left, bottom, right, so the 5, 0, 5, 0 paddings add space only above and below. The
        // compound border puts the 10, 10, 5, 10 empty padding outside the black line. The matte
        // underline is a 1-pixel bottom edge not scaled by pixVal.
        // "translator.register.button.size" appears twice with the same 30 by 30 value.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "selection.action.name", "Traducción"
            }, {
                "dialog.title", "Traducción"
            }, {
                "options.from", "De:"
            }, {
                "options.to", "A:"
            }, {
                "supported.language.tags.dnt.withrtl", new String[] {
                    "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no",
                    "pt", "ru", "es",
                }
            }, {
                "supported.language.tags.dnt", new String[] {
                    "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt",
                    "ru", "es",
                }
            }, {
                "supported.language.tags.dnt.withrtl.et", new String[] {
                    "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no",
                    "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy",
                }
            }, {
                "supported.language.tags.dnt.et", new String[] {
                    "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt",
                    "ru", "es", "af", "ca", "is", "sw", "sv", "cy",
                }
            }, {
                "default.device.language", "es"
            }, {
                "language.en", "Inglés"
            }, {
                "language.ar", "Árabe"
            }, {
                "language.zh-cn", "Chino simplificado"
            }, {
                "language.zh-tw", "Chino tradicional"
            }, {
                "language.nl", "Holandés"
            }, {
                "language.fr", "Francés"
            }, {
                "language.de", "Alemán"
            }, {
                "language.it", "Italiano"
            }, {
                "language.ja", "Japonés"
            }, {
                "language.ko", "Coreano"
            }, {
                "language.pt", "Portugués"
            }, {
                "language.ru", "Ruso"
            }, {
                "language.es", "Español"
            }, {
                "language.fi", "Finés"
            }, {
                "language.no", "Noruego"
            }, {
                "language.hi", "Hindi"
            }, {
                "language.da", "Danés"
            }, {
                // ET languages
                "language.af",
                "Afrikáans"
            }, {
                "language.ca",
                "Catalán"
            }, {
                "language.is",
                "Islandés"
            }, {
                "language.sw",
                "Suajili"
            }, {
                "language.sv",
                "Sueco"
            }, {
                "language.cy",
                "Galés"
            },
            {
                "unknown.source.langugage", "Desconocido"
            }, {
                "language.dropdown.arrow", "{0}\u00a0\u00a0\u25be"
            }, {
                "detecting.message", "Detectando..."
            }, {
                "translating.message", "Traduciendo tu selección\u2026"
            }, {
                "translation.no.text.selected", "No has seleccionado ningún texto a traducir."
            }, {
                "network.disable.airplane.mode.message", "Es necesario desactivar el Modo vuelo para utilizar esta función."
            }, {
                "network.disable.airplane.mode.button", "Desactivar Modo vuelo"
            }, {
                "network.turn.on.wireless.message", "La conexión inalámbrica debe estar activada para utilizar esta función."
            }, {
                "network.turn.on.wireless.button", "Activar conexión inalámbrica"
            }, {
                "network.waiting.for.connection", "Esperando conexión..."
            }, {
                "network.not.detected", "Ninguna red detectada. Comprueba la conexión y vuelve a intentarlo."
            }, {
                "about.message.forwardlink", "Acerca de la traducción"
            }, {
                "about.message.backlink", "Regresar a la traducción"
            }, {
                "user.registration.message", "El Kindle tiene que estar registrado para utilizar esta funcionalidad. ¿Quieres registrarlo ahora?"
            }, {
                "user.registration.link.message", "Registrar"
            }, {
                "user.registration.link.text.color", KindleColor.BLACK
            }, {
                "response.cannot.contact.server", "No ha sido posible contactar con el servidor. Inténtalo de nuevo más tarde."
            }, {
                "response.generic.error", "Ha surgido un error. Vuelve a intentarlo."
            }, {
                "response.unsupported.language", "Este idioma no es compatible. Si actualizas el Kindle, es posible que se resuelva el problema."
            }, {
                "translator.button.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 )
            }, {
                "translator.language.button.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 )
            }, {
                "translator.text.panel.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 )
            }, {
                "translator.registration.text.panel.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 )
            }, {
                "translator.registration.button.text.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 )
            }, {
                "translator.provider.text.panel.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 )

            }, {
                "translator.provider.button.text.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 )

            }, {
                "translator.language.menu.size", new Integer( 4 )
            }, {
                "registration.dialog.border", BorderFactory.createEmptyBorder( pixVal( 10 ), pixVal( 10 ), pixVal( 10 ), pixVal( 10 ) )
            }, {
                "about.translation.border.padding", BorderFactory.createEmptyBorder( pixVal( 5 ), 0, pixVal( 5 ), 0 )
            }, {
                "translation.text.warning.border.padding", BorderFactory.createEmptyBorder( pixVal( 5 ), 0, pixVal( 5 ), 0 )
            }, {
                "translation.text.warning.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 5 )
            }, {
                "about.translation.underline.border", BorderFactory.createMatteBorder( 0, 0, 1, 0, KindleColor.BLACK )
            }, {
                "dialog.textarea.dimension.portrait", new Dimension( pixVal( 216 ), pixVal( 200 ) )
            }, {
                "dialog.textarea.dimension.landscape", new Dimension( pixVal( 310 ), pixVal( 100 ) )
            }, {
                "dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder( 0, pixVal( 5 ), 0, pixVal( 5 ) )
            }, {
                "dialog.textarea.viewBorder.padding", new Integer( pixVal( 8 ) )
            }, {
                "dialog.textarea.panel.border", BorderFactory.createEmptyBorder( pixVal( 5 ), 0, pixVal( 5 ), 0 )
            }, {
                "dialog.textarea.displayContainer.border", BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder( pixVal( 10 ), pixVal( 10 ), pixVal( 5 ), pixVal( 10 ) ),
                    BorderFactory.createLineBorder( KindleColor.BLACK ) )
            }, {
                "dialog.language.label.paddingright", new Integer( pixVal( 5 ) )
            }, {
                "translator.language.panel.label.border", BorderFactory.createEmptyBorder( 0, 0, 0, pixVal( 1 ) )
            }, {
                "translator.language.panel.border", BorderFactory.createEmptyBorder( pixVal( 10 ), pixVal( 10 ), 0, 0 )
            }, {
                "translator.language.panel.horizontalGap", new Integer( pixVal( 3.396f ) )
            }, {
                "translator.language.panel.verticalGap", new Integer( pixVal( 0f ) )
            }, {
                "translator.register.button.size", new Dimension( pixVal( 30 ), pixVal( 30 ) )
            }, {
                "translation.kindle.menu.cell.height", new Integer( pixVal( 27.85f ) )
            }, {
                "translation.kindle.menu.seperator.thickness", new Integer( pixVal( 0.64f ) )
            }, {
                "translation.kindle.menu.bottom.margin", new Integer( pixVal( 6.79f ) )
            }, {
                "translator.register.button.size", new Dimension( pixVal( 30 ), pixVal( 30 ) )
            }, {
                "provider.dialog.textarea.border", BorderFactory.createEmptyBorder( pixVal( 10 ), pixVal( 10 ), pixVal( 10 ), pixVal( 10 ) )
            }, {
                "provider.back.text.border", BorderFactory.createEmptyBorder( pixVal( 7 ), pixVal( 10 ), pixVal( 5 ), pixVal( 10 ) )
            }, {
                "back.to.translation.padding", new Integer( pixVal( 20 ) )
            }, {
                "translator.menuItem.selected.image", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark.png" )
            }, {
                "translator.menuItem.selected.image.xored", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark_xor.png" )
            }
        };

        // No resolution-specific overrides.
        CONTENTS_600x800_167 = new Object[][] {};

        // An empty table here means that resolution falls back to the default values for every
        // key.
        CONTENTS_758x1024_212 = new Object[][] {};

        // Any key added to one of these per-resolution tables should be a key already in the
        // default table, so the override has something to replace.
        CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
