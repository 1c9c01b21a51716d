package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Czech layout, text and font resources for the special offers list; numeric values are pixel
 * positions read by key.
 */
public class AdListResources_cs_CZ extends ListResourceBundle {

    
    /**
     * Fonts are built by the font factory while this class initializes, so loading the bundle
     * needs that factory to be ready.
     */
    static final Object[][] CONTENTS = {
        
        /* The text for the header */
        {"adList.header.text", "Speci\u00e1ln\u00ed nab\u00eddky a sponzo\u0159i"},
        {"adList.header.pending.transactions.text", "Otev\u0159en\u00e9 objedn\u00e1vky"},
        {"adList.wireless.notice.text", "(v\u00fdb\u011br polo\u017eky zapne bezdr\u00e1tov\u00e9 p\u0159ipojen\u00ed)"},
        
        /* Distance from bottom of page to where the text is drawn */
        {"adList.bottom.margin", new Integer(11)},
        {"adList.wireless.notice.font", FontProvider.getInstance().getFontWithFlags(17, true, true)},            
        
        /* Filter Format */
        {"adList.filter.format", new ChoiceFormat(""
            + "0#Ukazuji {0,number,integer} polo\u017eek"
            + "|1#Ukazuji {0,number,integer} polo\u017eku"
            + "|2#Ukazuji v\u0161ech {0,number,integer} polo\u017eek")},
         
        {"adList.pause.sound", ", "}, // Gap between spoken words
        {"adList.view.sound", "Special offers and sponsors, choosing an item turns wireless on"},
        {"adList.additem.sound", "Show Detail Page"},
        {"adList.item.position.sound.template", "polo\u017eka {0,number,integer} z {1,number,integer}"},              

        /* Height of each row. */
        {"adList.row.height", new Integer(130)},

        /* Distance from left of the page to where the icon is drawn. */
        {"adList.icon.left.margin", new Integer(40)},
    
        /* Distance from the top of each row to where the icon is drawn. */
        {"adList.icon.top.margin", new Integer(15)},

        /* Distnace from the left of the page to where the headline is drawn */
        {"adList.headline.left.margin", new Integer(160)},

        /* Distance from top of each row to where the headline is drawn */
        {"adList.headline.top.margin", new Integer(32)},

        /* Distance from the right of the page */
        {"adList.headline.right.margin", new Integer(40)},

        /* Height of each headline row */
        {"adList.headline.row.height", new Integer(29)},

        /* Distance from the left of the page to where the sub-headline is drawn */
        {"adList.subheadline.left.margin", new Integer(160)},

        /* Distance from the top of each row to where the sub-headline is drawn */
        {"adList.subheadline.top.margin", new Integer(90)},

        /* Height of each subheadline row */
        {"adList.subheadline.row.height", new Integer(21)},

        /* The maximum dimensions for a thumbnail displayed in the result list. */
        {"adList.thumbnail.dimension.max", new Dimension(100, 100)},

        /* The X spacing between successive dots on the underline rectangle */
        {"adList.headline.underline.dotspacing.x", new Integer(2)},

        /* Fonts */
        {"adList.headline.font", FontProvider.getInstance().getFontWithFlags(277, true, false)},
        {"adList.subheadline.font", FontProvider.getInstance().getFontWithFlags(17, true, false)},
        
        /* Widget headline and subheadline strings. */
        {"adList.widget.pending.transactions.headline", "Otev\u0159en\u00e9 objedn\u00e1vky: Pro dokon\u010den\u00ed n\u00e1kupu se mus\u00edte p\u0159ipojit k Amazonu."},
        {"adList.widget.pending.transactions.subheadline", "Kliknut\u00edm zobraz\u00edte v\u0161echny va\u0161e otev\u0159en\u00e9 objedn\u00e1vky."},
        {"adList.widget.click.to.connect.headline", "Kliknut\u00edm se p\u0159ipoj\u00edte k Amazonu a dokon\u010d\u00edte n\u00ed\u017ee uveden\u00e9 objedn\u00e1vky."},
        {"adList.widget.click.to.connect.subheadline", "(Zapne bezdr\u00e1tov\u00e9 p\u0159ipojen\u00ed)"},
        {"adList.widget.no.pending.transactions.headline", "V\u0161echny objedn\u00e1vky odesl\u00e1ny"},
        {"adList.widget.no.pending.transactions.subheadline", "Kliknut\u00edm zobraz\u00edte v\u0161echny speci\u00e1ln\u00ed nab\u00eddky"},

        
        /* Strings for unable to connect overlay */
        {"adList.overlay.unable.to.connect.title", "Nen\u00ed mo\u017en\u00e9 se p\u0159ipojit"},
        {"adList.overlay.unable.to.connect.body", "Nelze dokon\u010dit va\u0161e objedn\u00e1vky. Zkusto to pros\u00edm pozd\u011bji."},

        /* The x offset for the text item cursor */
        {"adList.item.screen.cursor.x", new Integer(60)},

        /* The height in pixels of the text item cursor */
        {"adList.item.screen.cursor.height", new Integer(4)},

        /* The spacing pixels between the text and the cursor */
        {"adList.item.cursor.spacing", new Integer(6)},

        /* Marker lines on the side of an item */
        {"adList.item.line.width.margin", new Integer(005)},
        {"adList.item.line.top.margin", new Integer(129)},

        /* Colors */
        {"text.color", Colors.I},
        {"divider.color", Colors.h},
        {"highlight.color", Colors.I},
        {"clear.color", Colors.C}
    };


    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

}
