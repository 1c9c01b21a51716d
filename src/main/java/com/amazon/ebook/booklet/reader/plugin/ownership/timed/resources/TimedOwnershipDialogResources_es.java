package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**********
 * Localization for unowned, time-limited books.
 *
 **********/    
public class TimedOwnershipDialogResources_es extends KindleResourceBundle   
{
    /**
     * Spanish texts, fonts, icons and sizes for the dialog shown on unowned, time-limited books;
     * keys mirror the other locale bundles.
     */
    public TimedOwnershipDialogResources_es()
    {
        // The "5 minutos" and "0 minutos" titles are fixed text shown in large type, and
        // time.remaining.message follows them as a separate line, so this sentence has to read
        // correctly after either one. Insets are given as top, left, bottom, right and are scaled
        // through pixVal. The label insets have no bottom and the message insets have no top, so
        // the two lines sit directly against each other.
        CONTENTS_DEFAULT = new Object[][]{
            /****dialog****/
            { "rff.dialog.title", "Leer gratis" }, // dialog title for unowned, time-limited books
            { "no.time.dialog.title", "Tiempo de lectura terminado" }, // Alt dialog title for unowned, time-limited books

            /****buttons****/
            { "button.buy.text", "Comprar" }, // Text for Buy button
            { "button.close.book.text", "Cerrar libro" }, // Text for Close Book button
            { "button.ok.text", "ACEPTAR" }, // Text for OK button

            /****text labels and messages****/
            { "rff.time.remaining.warning", "5 minutos" }, // Title of "5 minute warning of reading time left"
            { "rff.time.remaining.expired", "0 minutos" }, // Title of "You've run out of free reading time."
            { "time.remaining.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 12 ) },
            { "time.remaining.message", "de tiempo de lectura gratis restante." }, // Message to follow the minutes remaining.
            { "time.remaining.message.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "description.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) },
            { "rff.time.remaining.warning.message", "Tu tiempo de lectura gratis casi se ha acabado por hoy. Para comprar este libro, pide a tu librero una versi\u00f3n impresa o pulsa Comprar para ir a la Tienda Kindle." }, // Message displayed on the "5 minute warning of reading time left" screen.

            { "rff.time.remaining.expired.message", "Tu tiempo de lectura gratis se ha acabado. Para comprar este libro, pide a tu librero una versi\u00f3n impresa o pulsa Comprar para ir a la Tienda Kindle." }, // Message displayed on the "You've run out of free reading time." screen.

            { "unowned.time.remaining.expired.message", "Este contenido ha vencido. Para comprar el elemento, pulsa Comprar para ir a la Tienda Kindle." }, // Message that informs the user that the item has expired and they may now purchase it.

            { "network.message", "Es necesario estar en la tienda y con conexi\u00f3n a la red de la tienda para leer gratis." }, // Message informing users that they need to be in the store and on its network to read for free.

            /****icons****/
            { "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" }, // Icon for the "5 minute warning of reading time left" screen.
            { "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" }, // Icon for the "You've run out of free reading time." screen.

            /****insets and sizes****/
            { "time.remaining.label.insets", new Insets( pixVal(10.190f), pixVal( 6.790f), 0, pixVal( 6.790f) ) },
            { "time.remaining.message.insets", new Insets( 0, pixVal( 6.790f), pixVal( 6.790f), pixVal( 6.790f) ) },
            { "description.insets", new Insets( pixVal( 6.790f), pixVal( 8.490f), pixVal(10.190f), pixVal( 8.490f) ) },

            { "dialog.width", new Integer( pixVal( 196.980f) ) },
            { "max.height", new Integer( pixVal( 347.770f) ) },

        };

        // Empty: this screen size falls back to the defaults.
        CONTENTS_600x800_167 = new Object[][] {
        };


        // Empty, so the defaults apply.
        CONTENTS_758x1024_212  = new Object[][]{    
        };
        // Empty, so the defaults apply.
        CONTENTS_1072x1448_300 = new Object[][]{ 

        };
    }
}
