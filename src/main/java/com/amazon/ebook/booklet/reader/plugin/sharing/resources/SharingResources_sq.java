/*
 * Supplies the sharing plugin's input-dialog, menu, spinner and error-dialog values under fixed
 * keys: texts, a subtitle font, a character-counter MessageFormat, a button-width flag, borders
 * and panel geometry. The constructor is the only member. It fills CONTENTS_DEFAULT first, then
 * sets each of the three per-resolution tables to an empty array. Every panel dimension and border
 * width passes through pixVal before being stored, except the zero bottom inset of the input
 * dialog border. The keys and value types are the same as in the ja, nl, pt and ru bundles of this
 * package.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Resource bundle of sharing-dialog strings, fonts, borders and geometry for the "sq" locale, read
 * by key through KindleResourceBundle. Values are mixed types (String, MessageFormat, Integer,
 * Boolean, Rectangle, Point, borders), so each caller must cast a key's value to the type stored
 * here; changing a value's type breaks the cast at the caller.
 */
public class SharingResources_sq extends KindleResourceBundle
{
    /**
     * All tables are filled in the constructor, not in static fields, because the values call
     * pixVal and FontCache at construction time. Each table row is a two-element {key, value}
     * pair, and a key should appear once per table.
     */
    public SharingResources_sq()
    {
        // Value types by key: Integer for input.dialog.message.max.rows (5), spinner.timeout
        // (60000), the panel gap, width and max height, and Boolean.TRUE for
        // error.dialog.command.button.same_width. The message border is a LineBorder pixVal(0.68f)
        // thick, with square corners from its false argument. Each input panel orientation gets a
        // Rectangle, and the error panel gets a Point and an EmptyBorder. Both input panels start
        // at pixVal(4.42f), pixVal(25.47f), the same as the error panel position. The portrait
        // width matches the error panel width. The publisher-limit message takes one argument for
        // {0}, and the no.publisher.name variant takes none.
        CONTENTS_DEFAULT = new Object[][] {
            {
            "annotation.share.request.title",
            "08224\u300c\u00c8nt\u00e8r Y\u00f2\u00f9r M\u00e9ss\u00e0g\u00ea\u300d"
         },
         {
            "annotation.share.request.description",
            "12630\u300c\u00c0 l\u00ecnk t\u00f3 th\u00eb p\u00e1ss\u00e2g\u00e8 w\u00edll b\u00e9 \u00eencl\u00fad\u00ead w\u00efth y\u00f4\u00fbr m\u00ebss\u00e3g\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
            "book.event.share.request.title",
            "55770\u300c\u00c9nt\u00e9r Y\u00f5\u00fbr M\u00eass\u00e4g\u00eb\u300d"
         },
         {
            "book.event.share.request.description",
            "42393\u300c\u00c1 l\u00ecnk t\u00f6 th\u00e8 b\u00f8\u00f2k w\u00edll b\u00e9 \u00eencl\u00f9d\u00ead w\u00efth y\u00f3\u00far m\u00ebss\u00e5g\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
            "input.dialog.subtitle.font",
            FontCache.getInstance().getFont("65218\u300cd\u00ec\u00e0l\u00f4g\u300d", 0, 8)
         },
         {
            "input.dialog.share.text",
            "48904\u300cSh\u00e1r\u00e9\u300d"
         },
         {
            "input.dialog.cancel.text",
            "33900\u300cC\u00e2nc\u00eal\u300d"
         },
         {
         "input.dialog.counter.format",
         new MessageFormat("01332\u300c{0,select, left {{1,plural, =0 {No characters left} one {{1} character left} other {{1} characters left}}} over {{1,plural, one {{1} character over} other {{1} characters over}}} other {}}\u300d")
         },
         {
             "input.dialog.message.max.rows",
             new Integer(5)
         },
         {
             "input.dialog.message.border",
             new LineBorder(KindleColor.BLACK,pixVal(0.68f),false)
         },
         {
             "share.menu.title",
             "47406\u300cSh\u00e3r\u00eb\u300d"
         },
         {
             "spinner.timeout",
             new Integer(60000)
         },
         {
             "error.dialog.command.button.same_width",
             Boolean.TRUE
         },
         {
             "error.dialog.manage.accounts.button",
             "44989\u300cM\u00e4n\u00e5g\u00e8\u300d"
         },
         {
             "error.dialog.register.button",
             "34647\u300cR\u00e9g\u00edst\u00ear\u300d"
         },
         {
             "error.dialog.close.button",
             "44153\u300cCl\u00f5s\u00eb\u300d"
         },
         {
             "error.dialog.cancel.button",
             "61941\u300cC\u00e0nc\u00e8l\u300d"
         },
         {
             "error.dialog.success.title",
             "38458\u300cM\u00e9ss\u00e1g\u00ea Sh\u00e2r\u00ebd\u300d"
         },
         {
             "error.dialog.success.message",
             "" //Nothing will be displayed here.
         },
         {
             "error.dialog.no.external.accounts.title",
             "42232\u300cS\u00f6c\u00ee\u00e3l N\u00e8tw\u00f8rks N\u00f2t R\u00e9g\u00efst\u00ear\u00ebd\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.no.external.accounts.message",
             "09497\u300cY\u00f3\u00fbr K\u00ecndl\u00e8 \u00eds n\u00f4t r\u00e9g\u00eest\u00ear\u00ebd w\u00efth \u00e4ny s\u00f5c\u00ec\u00e5l n\u00e8tw\u00f6rks. S\u00e9l\u00eact\u00edng R\u00ebg\u00eest\u00e8r b\u00e9l\u00f8w w\u00efll \u00f2p\u00ean th\u00eb M\u00e0n\u00e1g\u00e8 Y\u00f3\u00fbr S\u00f4c\u00ec\u00e2l N\u00e9tw\u00f5rks w\u00eab p\u00e3g\u00eb s\u00f6 y\u00f8\u00f9 c\u00e4n \u00e8nt\u00e9r y\u00f2\u00far \u00e5cc\u00f3\u00fbnt \u00ednf\u00f4rm\u00e0t\u00ee\u00f5n. Wh\u00ean y\u00f6\u00fbr r\u00ebg\u00efstr\u00e1t\u00ec\u00f8n \u00eds c\u00f2mpl\u00e8t\u00e9, s\u00eal\u00ebct \"C\u00f3nt\u00een\u00f9\u00e8 r\u00e9\u00e2d\u00efng\" t\u00f4 r\u00eat\u00farn t\u00f5 th\u00ecs \u00edt\u00ebm.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.authentication.error.title",
             "40986\u300c\u00ccnv\u00e3l\u00eed S\u00f6c\u00ef\u00e4l N\u00e8tw\u00f8rks\u2014\u300d"
         },
         {
             "error.dialog.authentication.error.message",
             "50049\u300c\u00d2n\u00e9 \u00f2r m\u00f3r\u00ea \u00f4f th\u00eb s\u00f5c\u00ec\u00e5l n\u00e8tw\u00f6rks r\u00e9g\u00edst\u00ear\u00ebd t\u00f8 y\u00f2\u00fbr K\u00eendl\u00e8 \u00e0r\u00e9 n\u00f3t c\u00f4nf\u00efg\u00fbr\u00ead pr\u00f5p\u00ebrly. S\u00e8l\u00e9ct\u00ecng M\u00e1n\u00e2g\u00ea b\u00ebl\u00f6w w\u00edll \u00f8p\u00e8n th\u00e9 M\u00e3n\u00e4g\u00ea Y\u00f2\u00f9r S\u00f3c\u00ee\u00e5l N\u00ebtw\u00f4rks w\u00e8b p\u00e0g\u00e9 s\u00f5 y\u00f6\u00fa c\u00e1n \u00eant\u00ebr y\u00f8\u00fbr \u00e2cc\u00f2\u00fbnt \u00efnf\u00f3rm\u00e3t\u00ec\u00f4n. Wh\u00e8n y\u00f5\u00f9r ch\u00e4ng\u00e9s \u00e5r\u00ea c\u00f6mpl\u00ebt\u00e8, s\u00e9l\u00eact \"C\u00f8nt\u00edn\u00fa\u00eb r\u00e8\u00e0d\u00eeng\" t\u00f2 r\u00e9t\u00fbrn t\u00f3 th\u00efs \u00ect\u00eam.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.server.unavailable.title",
             "21098\u300cSh\u00e1r\u00edng \u00d9n\u00e2v\u00e3\u00eel\u00e4bl\u00eb\u300d"
         },
         {
             "error.dialog.server.unavailable.message",
             "63194\u300cTh\u00e8 sh\u00e5r\u00efng s\u00e9rv\u00ecc\u00ea \u00eds c\u00fbrr\u00ebntly \u00f9n\u00e0v\u00e1\u00eel\u00e2bl\u00e8. Pl\u00e9\u00e3s\u00ea try \u00e4g\u00e5\u00efn l\u00e0t\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.sharing.not.supported.title",
             "56543\u300cSh\u00e1r\u00ecng N\u00f4t S\u00fapp\u00f5rt\u00e8d\u2014\u300d"
         },
         {
             "error.dialog.sharing.not.supported.message",
             "63357\u300cTh\u00eds c\u00f6nt\u00e9nt d\u00f8\u00eas n\u00f2t s\u00fbpp\u00f3rt sh\u00e2r\u00eeng.\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.unknown.error.title",
             "57401\u300cC\u00f4mm\u00fbn\u00efc\u00e3t\u00ec\u00f5n \u00carr\u00f6r\u300d"
         },
         {
             "error.dialog.unknown.error.message",
             "26028\u300cTh\u00eb sh\u00e4r\u00edng s\u00e8rv\u00eec\u00e9 \u00eanc\u00f8\u00f9nt\u00ebr\u00e8d \u00e5 c\u00f2mm\u00fan\u00efc\u00e0t\u00ec\u00f3n \u00e9rr\u00f4r. Pl\u00ea\u00e1s\u00eb try \u00e2g\u00e3\u00edn l\u00e4t\u00e8r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.failure.title",
             "32924\u300cSh\u00e5r\u00eeng F\u00e0\u00efl\u00e9d\u300d"
         },
         {
             "error.dialog.failure.message",
             "18099\u300cTh\u00ea sh\u00e1r\u00ecng s\u00ebrv\u00edc\u00e8 \u00e9nc\u00f5\u00fbnt\u00ear\u00ebd \u00e2n \u00fbnr\u00e8c\u00f6v\u00e9r\u00e3bl\u00ea \u00ebrr\u00f8r. Sh\u00e4r\u00eeng c\u00e5nc\u00e8ll\u00e9d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.sharing.limit.reached.title",
             "50644\u300cCl\u00efpp\u00ecng \u00cbrr\u00f2r\u300d"
         },
         {
             "error.dialog.sharing.limit.reached.message",
             "07479\u300c\u00dan\u00e0bl\u00ea t\u00f3 sh\u00e1r\u00eb. Y\u00f4\u00f9 h\u00e2v\u00e8 r\u00e9\u00e3ch\u00ead th\u00eb cl\u00edpp\u00eeng l\u00efm\u00ect f\u00f5r th\u00eds \u00eet\u00e8m.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message",
             "36744\u300c\u00dbn\u00e4bl\u00e9 t\u00f6 sh\u00e5r\u00ea. Y\u00f8\u00fa h\u00e0v\u00eb r\u00e8\u00e1ch\u00e9d th\u00ea cl\u00efpp\u00ecng l\u00edm\u00eet f\u00f2r th\u00efs \u00ect\u00ebm s\u00e8t by th\u00e9 p\u00fbbl\u00edsh\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "error.dialog.sharing.limit.by.publisher.reached.message",
             "38696\u300c\u00dbn\u00e2bl\u00eb t\u00f3 sh\u00e3r\u00e8. Y\u00f4\u00fb h\u00e4v\u00e9 r\u00ea\u00e5ch\u00ebd th\u00e8 cl\u00eepp\u00efng l\u00ecm\u00edt f\u00f5r th\u00ees \u00eft\u00e9m s\u00eat by th\u00eb p\u00f9bl\u00ecsh\u00e8r, {0}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
         },
         {
             "input.dialog.panel.gap",
             new Integer(pixVal(4.42f))
         },
            {
            "input.dialog.panel.portrait.size",
            new Rectangle(pixVal(4.42f),pixVal(25.47f),pixVal(237.74f),pixVal(152.83f))
         },
            {
            "input.dialog.panel.landscape.size",
            new Rectangle(pixVal(4.42f),pixVal(25.47f),pixVal(312.45f),pixVal(129.06f))
         },
            {
            "input.dialog.border",
            new EmptyBorder(pixVal(8.49f),pixVal(8.49f),0,pixVal(8.49f))
         },
             {
             "error.dialog.panel.position",
             new Point(pixVal(4.42f),pixVal(25.47f))
         },
             {
             "error.dialog.panel.width",
             new Integer(pixVal(237.74f))
         },
             {
             "error.dialog.panel.maxheight",
             new Integer(pixVal(135.85f))
         },
             {
             "error.dialog.border",
             new EmptyBorder(pixVal(8.49f),pixVal(8.49f),pixVal(4.42f),pixVal(8.49f))
         }
    };


         // Per-resolution override table for 600x800 at 167. It is empty, so every key falls back
         // to the default table above.
         CONTENTS_600x800_167 = new Object[][] {
     };


         // Override table for 758x1024 at 212, also empty; all values come from the default table.
         CONTENTS_758x1024_212 = new Object[][] {
     };


         // Override table for 1072x1448 at 300, also empty; all values come from the default
         // table.
         CONTENTS_1072x1448_300 = new Object[][] {
     };
  }
}
