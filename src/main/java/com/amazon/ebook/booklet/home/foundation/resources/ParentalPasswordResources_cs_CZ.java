/*
 * Supplies the Czech text, pixel sizes, colours, fonts and choice formats for the parental
 * password view as a ListResourceBundle. ListResourceBundle calls the protected getContents and
 * builds its key lookup from the static table that method returns. The fonts are created through
 * FontProvider while the class is being initialised. The values mix String, String[], Integer,
 * ChoiceFormat, Colors constants and font objects, so each caller must cast a value to the type
 * stored under its key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Display properties for the PasswordView
 *
 */
public class ParentalPasswordResources_cs_CZ extends ListResourceBundle
{
    /**
     * This method is protected, and lookups go through the ListResourceBundle getters.
     */
    protected Object[][] getContents ( )
    {
        // The shared static array is returned, not a copy of it.
        return contents;
    }

    /**
     * Each ChoiceFormat has the limits 0 and 1. Any number below 1, negatives included, selects
     * the first string, and 1 or more selects the second. For example, 0 gives the prompt to enter
     * the parental password, and 2 gives the wrong-password retry message. The two ChoiceFormat
     * objects are single shared instances. The hint y offset is -6, so the hint is drawn six
     * pixels above its base position. The phone entry holds a String array, not a single String.
     */
    static final Object[][] contents = { 
        { "hint.xoffset", new Integer( 0 ) },
        { "hint.yoffset", new Integer( -6 ) },
        { "close.keyboard.for.hint.string", "Zavřete klávesnici pro nápovědu k heslu." },
        { "move.five.way.string", "Stiskem šipky dolů na \uf811 zobrazíte nápovědu k heslu." },
        { "move.five.way.string.bricked", "Stiskem šipky dolů na \uf811 zobrazíte více informací." },
        { "password.dialog.body.pattern",
            "Pokud jste zapomněli své heslo, kontaktujte prosím zákaznickou službu Kindle na www.help-center.example/support a nechte si poradit, jak resetovat své zařízení." }, 
        { "password.dialog.default.phone.array.dnt", new String [ ]{ "1-555-010-0100","1-555-010-0200" } },
        { "password.reset.to.factory.defaults", "resetmykindle" },
        { "password.hint.header.pattern", "Nápověda: {0}" },
        
        { "enter.password.choices",
            new ChoiceFormat( new double[]{ 0, 1 }, new String[]{
                "Zadejte heslo pro rodičovská nastavení",
                "Nesprávné heslo. Zkuste to prosím znovu." } ) },
        
        { "enter.password.warnings",
            new ChoiceFormat( new double[]{ 0, 1 }, new String[]{ 
                "Po dalším nezdařeném pokusu se provede reset do továrního nastavení.",
                "Po dvou dalších nezdařených pokusech se provede reset do továrního nastavení." } ) },
        
        { "device.bricked.message", "Toto zařízení bylo vzdáleně zablokováno." },
        { "password.bricked.body.pattern",
            "Pokud potřebujete poradit, jak resetovat své zařízení, kontaktujte prosím zákaznickou službu Kindle na www.help-center.example/support." },
        { "ok.button.text", "OK" },
        { "max.password.characters", new Integer( 14 ) },   
        { "window.height", new Integer( 246 ) },
        { "customer.service.text.border", new Integer( 27 ) },
        { "text.entry.height", new Integer( 40 ) },
        { "text.entry.width", new Integer( 480 ) },
        { "ok.button.width", new Integer( 100 ) },
        { "top.text.margin", new Integer( 50 ) },
        { "bottom.text.margin2", new Integer( 45 ) },
        { "customer.service.width", new Integer( 550 ) },
        { "window.background.color", Colors.f },
        { "window.password.area.color", Colors.K },
        { "round.rect.inset", new Integer( 16 ) },
        { "round.rect.corners", new Integer( 16 ) },
        { "hint.textcolor", Colors.f },
        { "password.text.font", FontProvider.getInstance().getFontWithAntialias( 279, false ) },
        { "password.window.font", FontProvider.getInstance().getFontWithAntialias( 279, false ) },
        { "password.window.font2", FontProvider.getInstance().getFontWithAntialias( 275, false ) },
        { "symbols.hint.font", FontProvider.getInstance().getFontWithAntialias( 531, false ) },
    };
}
