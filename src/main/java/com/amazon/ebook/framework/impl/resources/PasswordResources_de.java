/*
 * Supplies German password-screen strings, two hint offsets, a String[] of customer-service phone
 * numbers, and two ChoiceFormat objects that pick a prompt and a factory-reset warning from a
 * number. The values are of mixed types, so the Integer offsets and the ChoiceFormat entries must
 * be read with getObject, and the phone entry with getStringArray or getObject, not with
 * getString.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class PasswordResources_de extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * ChoiceFormat uses the string whose limit is the largest one not above the number, and any
     * number below 0 uses the first string. So enter.password.choices formats 0 as "Passwort
     * eingeben" and 1 or 3 as the retry text. enter.password.warnings formats 0 as the
     * next-attempt warning and 1 or more as the two-more-attempts warning.
     * password.hint.header.pattern is a plain String holding {0}.
     */
    static final Object[][] contents = {
            {"hint.xoffset", new Integer(0)},
            {"hint.yoffset", new Integer(-6)},
            {"close.keyboard.for.hint.string", "Schließen Sie die Tastatur, um Ihren Passwort-Hinweis angezeigt zu bekommen."},
            {"move.five.way.string", "Drücken Sie auf den Pfeil nach unten \uf811, um Ihren Passwort-Hinweis angezeigt zu bekommen."},
            {"move.five.way.string.bricked", "Wenn Sie weitere Informationen wünschen, drücken Sie den Pfeil nach unten auf \uf811."},
            {
                "password.dialog.body.pattern",
                "Wenn Sie Ihr Passwort vergessen haben, wenden Sie sich bitte an den Kindle-Kundenservice unter www.helpdesk.example/support, um Hilfe beim erneuten Einrichten Ihres Geräts zu erhalten."},
            {
                "password.dialog.default.phone.array.dnt",
                new String[]{"1-555-010-0001", "1-555-010-0002"}},
            {"password.reset.to.factory.defaults", "resetmykindle"},
            {"password.hint.header.pattern", "Hinweis: {0}"},
            {
                "enter.password.choices",
                new ChoiceFormat(
                        new double[]{0,1},
                        new String[] {
                            "Passwort eingeben",
                            "Falsches Passwort. Bitte versuchen Sie es erneut."})},
            {
                "enter.password.warnings",
                        new ChoiceFormat(
                                new double[] {0,1},
                                new String[] {
                                    "Rücksetzen auf Werkseinstellungen nach nächstem fehlgeschlagenen Versuch.",
                                    "Rücksetzen auf Werkseinstellungen nach 2 weiteren fehlgeschlagenen Versuchen."})},
            {"device.bricked.message", "Dieses Gerät wurde ferndeaktiviert."},
            {
                "password.bricked.body.pattern",
                "Wenn Sie Hilfe bei der Neueinrichtung Ihres Geräts benötigen, wenden Sie sich bitte an den Kindle-Kundenservice unter www.helpdesk.example/support."},
    };
}
