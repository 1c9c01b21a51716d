/*
 * Provides the strings, fonts, icon paths, insets and sizes for the timed ownership dialogs as a
 * resource bundle. The constructor fills one default table and assigns three empty ones. Several
 * entries come in pairs with a warning form and an expired form: a short time label, a longer
 * message and an icon path. Alongside these are a separate expired message for unowned content, a
 * network message, two dialog titles and three button labels.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

/**
 * Localizable resources for {@link TimedOwnershipDialog} and related classes.
 */

public class TimedOwnershipDialogResources_sq extends KindleResourceBundle
{
    /**
     * Everything is built during construction, so the three FontCache lookups and every pixVal
     * call run once per instance, before any key is looked up.
     */
    public TimedOwnershipDialogResources_sq()
    {
        // Insets take top, left, bottom and right in that order. The time label insets therefore
        // have no bottom gap and the time message insets have no top gap, and both use
        // pixVal(6.79f) on the left and right. The description insets use pixVal(8.49f) on the
        // sides, pixVal(6.79f) at the top and pixVal(10.19f) at the bottom. dialog.width and
        // max.height each hold one pixVal result as an Integer. The time.remaining.message value
        // here is plain text with no placeholders, unlike the MessageFormat stored under the same
        // key in the footer bundle.
        CONTENTS_DEFAULT = new Object[][] 
            {
                { "rff.dialog.title", "24550\u300cR\u00e9\u00e3d f\u00f4r Fr\u00ea\u00eb\u300d"
                },
                { "no.time.dialog.title", "60476\u300cR\u00e8\u00e4d\u00ecng P\u00e9r\u00ed\u00f5d \u00d2v\u00ear\u300d"
                },
                { "button.buy.text", "04498\u300cB\u00fay\u300d"
                },
                { "button.close.book.text", "45140\u300cCl\u00f6s\u00eb B\u00f8\u00f2k\u300d"
                },
                { "button.ok.text", "08698\u300c\u00d3K\u300d"
                },
                { "rff.time.remaining.warning", "22542\u300c5 M\u00een\u00fbt\u00e8s\u300d"
                },
                { "rff.time.remaining.expired", "23682\u300c0 M\u00efn\u00fbt\u00e9s\u300d"
                },
                { "time.remaining.font", FontCache.getInstance().getFont( "46629\u300cd\u00ec\u00e5l\u00f3g\u300d", 1, 12 )
                },
                { "time.remaining.message", "56933\u300c\u00f4f fr\u00ea\u00eb r\u00e8\u00e0d\u00edng t\u00eem\u00e9 r\u00eam\u00e1\u00efn.\u2014\u2014\u2014\u300d"
                },
                { "time.remaining.message.font", FontCache.getInstance().getFont( "56098\u300cd\u00ec\u00e2l\u00f5g\u300d", 0, 8 )
                },
                { "description.font", FontCache.getInstance().getFont( "63468\u300cd\u00ed\u00e3l\u00f6g\u300d", 0, 10 )
                },
                { "rff.time.remaining.warning.message", "28641\u300cY\u00f8\u00f9r R\u00eb\u00e4d f\u00f2r Fr\u00e8\u00e9 t\u00eem\u00ea \u00efs \u00e5lm\u00f3st \u00f4v\u00ebr f\u00f5r t\u00f6d\u00e0y. T\u00f8 p\u00farch\u00e1s\u00e8 th\u00ecs b\u00f2\u00f3k, \u00e2sk \u00e3 b\u00f4\u00f5ks\u00e9ll\u00ear f\u00f6r \u00e4 pr\u00ednt \u00ebd\u00eet\u00ef\u00f8n \u00f2r t\u00e5p B\u00fby t\u00f3 g\u00f4 t\u00f5 th\u00e8 K\u00ecndl\u00e9 St\u00f6r\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                { "rff.time.remaining.expired.message", "26732\u300cY\u00f8\u00fbr R\u00eb\u00e0d f\u00f2r Fr\u00e8\u00e9 t\u00edm\u00ea \u00ees \u00f3v\u00ebr f\u00f4r t\u00f5d\u00e1y. T\u00f6 p\u00f9rch\u00e2s\u00e8 th\u00efs b\u00f8\u00f2k, \u00e3sk \u00e4 b\u00f3\u00f4ks\u00e9ll\u00ear f\u00f5r \u00e5 pr\u00ecnt \u00ebd\u00edt\u00ee\u00f6n \u00f8r t\u00e0p B\u00fay t\u00f2 g\u00f3 t\u00f4 th\u00e8 K\u00efndl\u00e9 St\u00f5r\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                { "unowned.time.remaining.expired.message", "24385\u300cTh\u00ecs c\u00f6nt\u00ebnt h\u00e1s \u00e8xp\u00edr\u00e9d. T\u00f8 p\u00fbrch\u00e2s\u00ea th\u00ees c\u00f2nt\u00ebnt, t\u00e3p B\u00fby t\u00f3 g\u00f4 t\u00f5 th\u00e8 K\u00efndl\u00e9 St\u00f6r\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                { "network.message", "02689\u300cY\u00f8\u00f9 m\u00fast b\u00eb \u00ecn th\u00e8 st\u00f2r\u00e9 \u00e4nd c\u00f3nn\u00eact\u00ebd t\u00f4 th\u00e8 st\u00f5r\u00e9 n\u00eatw\u00f6rk t\u00f8 R\u00eb\u00e5d f\u00f2r Fr\u00e8\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
                },
                { "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" 
                },
                { "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" 
                },
                
                { "time.remaining.label.insets", new Insets( pixVal( 10.19f ), pixVal( 6.79f ), 0, pixVal( 6.79f ))
                },
                { "time.remaining.message.insets", new Insets( 0, pixVal( 6.79f ), pixVal( 6.79f ), pixVal( 6.79f ))
                },
                { "description.insets", new Insets( pixVal( 6.79f ), pixVal( 8.49f ), pixVal( 10.19f ), pixVal( 8.49f ))
                },

                { "dialog.width", new Integer( pixVal( 196.98f ))
                },

                { "max.height", new Integer( pixVal( 347.77f ))
                },

            };

        // This table is left empty, so it adds no entries for this screen configuration.
        CONTENTS_600x800_167 = new Object[][] 
            {
            };

        // This table is empty as well.
        CONTENTS_758x1024_212 = new Object[][] 
            {
            };

        // This table is also empty, so the default table is the only source of values here.
        CONTENTS_1072x1448_300 = new Object[][] 
            {
            };
    }
}
