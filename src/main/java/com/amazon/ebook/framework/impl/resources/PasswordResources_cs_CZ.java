/*
 * Supplies Czech texts, layout offsets and formats for the password entry screen and the remotely
 * locked screen. Values mix Strings, Integers, a String array and ChoiceFormat objects. Callers
 * must use getObject or getStringArray for anything that is not plain text.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class PasswordResources_cs_CZ extends ListResourceBundle
{
    /**
     * Package-private, so other classes in this package can read the array directly. Each
     * ChoiceFormat picks by range. With limits {0, 1}, any number below 1, including negatives and
     * 0.5, maps to the first string, and any number of 1 or more maps to the second. So format(0)
     * gives the plain prompt and format(3) gives the retry message.
     */
    static final Object[][] contents =
    {
        { "hint.xoffset", new Integer( 0 ) },
        { "hint.yoffset", new Integer( -6 ) },

        { "close.keyboard.for.hint.string", "Zavřete klávesnici pro nápovědu k vašemu heslu." },
        { "move.five.way.string", "Stiskněte šipku dolů na \uf811 pro nápovědu k vašemu heslu." },
        { "move.five.way.string.bricked", "Stiskem šipky dolů na \uf811 zobrazíte více informací." },
        
        { "password.dialog.body.pattern", "Pokud jste zapomněli své heslo, kontaktujte prosím zákaznickou službu Kindle na www.reader-help.example/support a nechte si poradit, jak resetovat své zařízení." },
        { "password.dialog.default.phone.array.dnt", new String[] {"1-555-010-0001", "1-555-010-0002"} },
        { "password.reset.to.factory.defaults", "resetmykindle" },
        { "password.hint.header.pattern", "N\u00e1pov\u011bda: {0}" },

        { "enter.password.choices", new ChoiceFormat( new double[] { 0, 1 },
                new String[] {
                "Zadejte heslo",
                      "Chybné heslo. Zkuste to znovu."
            } ) },

            { "enter.password.warnings", new ChoiceFormat( new double[] { 0, 1 },
                    new String[] {
                    "Po dalším nezdařeném pokusu se provede reset do továrního nastavení.",
                    "Po dvou dalších nezdařených pokusech se provede reset do továrního nastavení."
            } ) },

            { "device.bricked.message", "Toto zařízení bylo vzdáleně zablokováno." },
            { "password.bricked.body.pattern", "Kontaktujte prosím zákaznickou službu Kindle na www.reader-help.example/support a nechte si poradit, jak resetovat své zařízení." }
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
