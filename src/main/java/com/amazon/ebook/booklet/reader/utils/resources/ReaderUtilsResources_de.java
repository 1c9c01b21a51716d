/*
 * Supplies German-locale reader values as key/value rows: the ellipsis character, the selectable
 * font-size list, paged text insets, and German messages and button labels for airplane mode,
 * wireless, device registration, a screen-reader landscape notice and bold or custom font
 * fallbacks. It also supplies the fonts, sizes, color and border those dialogs use. Every row sits
 * in the default table filled by the constructor, while the three resolution-named tables are left
 * as empty arrays.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class ReaderUtilsResources_de
    extends KindleResourceBundle
{
    /**
     * Constructor
     */
    public ReaderUtilsResources_de()
    {
        // Rows are key then value. Numeric sizes pass through the inherited pixVal and are boxed
        // as Integer or wrapped in Dimension, and the three dialog fonts are fetched from
        // FontCache each time this constructor runs. The font-size entry is an int[][] with a
        // single row of fourteen ascending sizes, 7 through 43. The ellipsis is a boxed Character
        // for U+2026. The paged insets are asymmetric: top and left use 10, bottom 7.33 and right
        // 2.33 before scaling.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "reader.text.ellipses", new Character('\u2026') },
            { "font.menu.size.list", new int[][] { { 7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43 } } },
            { "pane.text.paged.insets.top", new Integer(pixVal(10)) }, //NORES
            { "pane.text.paged.insets.bottom", new Integer(pixVal(7.33f)) }, //NORES
            { "pane.text.paged.insets.left", new Integer(pixVal(10)) }, //NORES
            { "pane.text.paged.insets.right", new Integer(pixVal(2.33f)) }, //NORES

            { "network.disable.airplane.mode.message", "Der Flugmodus muss ausgeschaltet sein, um diese Funktion zu nutzen." }, //NORES
            { "network.disable.airplane.mode.button", "Flugmodus ausschalten" }, //NORES
            { "network.turn.on.wireless.message", "Die Drahtlosverbindung muss eingeschaltet sein, um diese Funktion zu nutzen." }, //NORES
            { "network.turn.on.wireless.button", "Drahtlosverbindung einschalten" }, //NORES
            { "network.message.font",FontCache.getInstance().getFont("dialog", java.awt.Font.PLAIN, 9)}, //NORES
            { "network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7f), pixVal(33.9f))}, //NORES
            { "user.registration.message", "Ihr Gerät muss angemeldet sein, um diese Funktion zu verwenden. Möchten Sie es jetzt anmelden?" }, //NORES
            { "user.registration.link.message", "Anmelden" }, //NORES
            { "user.registration.link.text.color", KindleColor.BLACK }, //NORES
            { "registration.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) }, //NORES
            { "registration.button.text.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) }, //NORES
            { "registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(10), pixVal(10)) }, //NORES
            { "register.button.size", new Dimension(pixVal(30.0f), pixVal(30.0f)) },

            // Accessibility support
            { "landscape.mode.not.supported.message.accessibility", "Dieser Anzeigemodus wird vom Screenreader nicht vollständig unterstützt. Bitte wechseln Sie ins Hochformat, um Ihre Leseerfahrung zu verbessern." }, //NORES

            // Strings for Embolden upsells
            { "dialog.ember.bold.to.ember.plus.bold.title", "Neue Fettformatierung" }, //NORES
            { "dialog.ember.bold.to.ember.plus.bold.text", "Sie können jetzt die Fettformatierung für alle Ihre Schriftarten ändern. Die aktuelle Fettformatierung entspricht Ihrer vorherigen Wahl von Amazon Ember Bold." }, //NORES

            // Strings for when a user chooses embolden but it is not available
            { "dialog.embolden.to.ember.bold.title", "Fettformatierung nicht verfügbar" }, //NORES
            { "dialog.embolden.to.ember.bold.text", "Dieses Buch unterstützt die Fettformatierung für Ihre Schriftart nicht. Sie können Amazon Ember Bold im Einstellungsmenü auf dem Bildschirm wählen, um einen fettgedruckteren Text zu verwenden." }, //NORES

            // String when user chooses a faceName but it is not available
            { "dialog.custom.font.not.avail.title", "Eigene Schriftart nicht verfügbar" }, //NORES
            { "dialog.custom.font.not.avail.text", "Dieses Buch unterstützt keine benutzerdefinierten Schriftarten. Ihre vorherige Kindle-Schriftart wurde ausgewählt." }, //NORES

        };
        // Empty, not null, so no resolution-specific rows are given; the order of these three
        // assignments does not matter since each is independent.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
