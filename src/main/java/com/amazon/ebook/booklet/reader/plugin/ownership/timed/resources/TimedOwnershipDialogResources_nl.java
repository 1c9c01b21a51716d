/*
 * Supplies Dutch text, fonts, image paths, insets and sizes for the timed-ownership dialog as
 * key-value rows in a KindleResourceBundle. All entries sit in the default table built by the
 * constructor, and the three resolution-named tables stay empty. Keys pair up by state: the
 * warning and expired cases each have a time label, a message and an icon path, while the unowned
 * and network cases carry only their own message.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_nl extends KindleResourceBundle
{
    /**
     * Every row is built here, so the FontCache lookups and pixVal calls run when the bundle is
     * constructed, not when a key is read.
     */
    public TimedOwnershipDialogResources_nl() 
    {
        // Each row is a key and a value, and the values mix String, Font, Insets and Integer, so a
        // caller must cast to the type that key holds. Sizes pass through pixVal with fractional
        // inputs, such as the 6.79 side margin shared by the time-remaining label and message
        // insets.
        CONTENTS_DEFAULT = new Object[][] 
        {
            { "rff.dialog.title", "Gratis lezen" },
            { "no.time.dialog.title", "Leesperiode voorbij" },
            
            { "button.buy.text", "Kopen" },
            { "button.close.book.text", "Boek sluiten" },
            { "button.ok.text", "OK" },
            
            // warning is "5 minutes"
            { "rff.time.remaining.warning", "5 minuten" },
            // expired is "0 minutes"
            { "rff.time.remaining.expired", "0 minuten" },
            { "time.remaining.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 12 ) },
            { "time.remaining.message", "gratis leestijd resterend." },
            { "time.remaining.message.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "description.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) },
            
            // free reading time messages
            { "rff.time.remaining.warning.message", "Je gratis leestijd is bijna voorbij voor vandaag. Om dit boek te kopen, kun je een boekverkoper om een gedrukte uitgave vragen, of op Kopen tikken om naar de Kindle Store te gaan." },
            { "rff.time.remaining.expired.message", "Je gratis leestijd is voorbij voor vandaag. Om dit boek te kopen, kun je een boekverkoper om een gedrukte uitgave vragen, of op Kopen tikken om naar de Kindle Store te gaan." },
            
            // locked for non-owners
            { "unowned.time.remaining.expired.message", "Deze content is verlopen. Tik op Kopen om naar de Kindle Store te gaan om deze content te kopen." },

            // network messages
            { "network.message", "Je moet in de winkel zijn en verbonden met het winkelnetwerk om gratis te lezen." },

            { "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" },
            { "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" },
            { "time.remaining.label.insets", new Insets( pixVal( 10.19f ), pixVal( 6.79f ), 0, pixVal( 6.79f ) ) },
            //left and right margin is the same as the time remaining label's left margin
            { "time.remaining.message.insets", new Insets( 0, pixVal( 6.79f ), pixVal( 6.79f ), pixVal( 6.79f ) ) },
            { "description.insets", new Insets( pixVal( 6.79f ), pixVal( 8.49f ), pixVal( 10.19f ), pixVal( 8.49f ) ) },
            
            { "dialog.width", new Integer( pixVal( 196.98f ) ) },
            { "max.height", new Integer( pixVal( 347.77f ) ) },

        };

        // Left empty, as are the next two tables, so this bundle defines no screen-specific
        // overrides.
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
        };

	    CONTENTS_1072x1448_300 = new Object[][]{
	    };
    }
}
