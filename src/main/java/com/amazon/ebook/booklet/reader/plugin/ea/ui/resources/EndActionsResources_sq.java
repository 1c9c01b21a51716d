/*
 * Gives the end-actions and start-actions screens their Albanian-locale resources by filling, in
 * the constructor, four two-dimensional Object arrays inherited from KindleResourceBundle, where
 * each row is a key followed by its value. The general table mixes display strings,
 * MessageFormat-style patterns, plain integers, values passed through pixVal, AWT geometry
 * objects, Swing borders, fonts fetched from the shared FontCache, and two icons loaded through
 * createImageIcon. The three size tables repeat one set of image keys, and each maps them to a
 * resource path string in the small, normal or large folder. Every table is assigned as a field of
 * the superclass, so nothing here is read until the constructor has finished.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Albanian (sq) bundle for the end-actions and start-actions screens. It fills the inherited
 * tables CONTENTS_DEFAULT, CONTENTS_600x800_167, CONTENTS_758x1024_212 and CONTENTS_1072x1448_300
 * with key/value rows. Code that reads these keys casts each value to a fixed type (String,
 * Integer, Dimension, Rectangle, Insets, Border, font, icon). Changing the type stored under a key
 * breaks that cast even when the key itself is unchanged.
 */
public class EndActionsResources_sq extends KindleResourceBundle {

    /**
     * All tables are built here rather than in static initialisers. Everything, including fonts,
     * borders and the checkmark icons, is created once per bundle instance when the bundle is
     * constructed.
     */
    public EndActionsResources_sq() {
        // The array literal runs top to bottom, so FontCache.getInstance() and createImageIcon run
        // once per row, in row order. Most sizes go through pixVal, but a few stay raw: divider
        // height 1, shoveler border thickness 1, radius 0, the factors 20, 10, 10 and 40, line
        // counts 2, the delays 750, and the Insets, matte border and empty border widths. Tutorial
        // rows such as text.separation store pixVal's result autoboxed rather than through new
        // Integer. Font rows pass 0 for the .plain keys and 1 for the .bold keys. In
        // rating.speech, {0,number,0.#} keeps at most one decimal, so 4.0 prints as 4 and 3.5 as
        // 3.5.
        CONTENTS_DEFAULT = new Object[][] {

            // Start actions resources.
            { "startactions.menuitem.name", "40751\u300c\u00c4b\u00f3\u00fbt Th\u00eds B\u00f4\u00f5k\u300d" },
            { "startactions.dialog.title", "30526\u300c\u00c5b\u00f6\u00f9t Th\u00ees B\u00f8\u00f2k\u300d" },
            { "startactions.header.title.font", FontCache.getInstance().getFont("06200\u300cd\u00ef\u00e3l\u00f3g\u300d", 1,  10 ) },
            { "startactions.header.subtitle.font", FontCache.getInstance().getFont("26300\u300cd\u00ec\u00e4l\u00f4g\u300d", 0,  7 ) },
            { "startactions.header.border.thickness", new Integer(pixVal(1.02f)) },
            { "startactions.header.inset.top",  new Integer(pixVal(6.5f)) },

            {"dialogitem.star.size", new Integer(pixVal(5f)) },
            {"dialogitem.star.gap.size", new Integer(pixVal(0.25f)) },
            {"dialogitem.star.line.thickness", new Integer(pixVal(0.25f)) },

            {"startactions.dialog.seeall.images.size", new Dimension( pixVal(24.38f),  pixVal(37.06f)) },

            {"startactions.dialog.bounds.portrait", new Rectangle( pixVal(60f),  
                                                                   pixVal(0f), 
                                                                   pixVal(183f),  
                                                                   pixVal(303f)) },  
            {"startactions.dialog.bounds.landscape", new Rectangle( pixVal(150f), 
                                                                    pixVal(0f),  
                                                                    pixVal(183f),  
                                                                    pixVal(235f)) },  
            {"startactions.dialog.content.padding.vert",  new Integer(pixVal(2f)) },

            // Dialog Resources
            { "dialog.title", "35605\u300cB\u00eaf\u00f5r\u00eb y\u00f6\u00fa g\u00f8...\u300d" },
            { "dialog.title.sample","04076\u300c\u00c9nj\u00f2y\u00e8d th\u00eds S\u00e5mpl\u00e9?\u300d" },
            { "dialog.updatingrating.title", "25048\u300c\u00dapd\u00e0t\u00eeng...\u300d" },
            { "dialog.updatingshelf.title", "58867\u300c\u00dbpd\u00e1t\u00efng Y\u00f3\u00fbr Pr\u00f4f\u00ecl\u00ea...\u2014\u2014\u300d" },
            { "dialog.updatingshelf.spinner.delay", new Integer( 750 ) },
            { "dialog.updatingshelf.spinner.ring.height", new Integer( pixVal( 1.3f ) ) },
            { "dialog.updatingshelf.spinner.size", new Dimension( pixVal( 9.5f ), pixVal( 9.5f ) ) },
            { "dialog.updatingshelf.spinner.padding.right", new Integer( pixVal( 3.1f ) ) },
            { "dialog.updatingshelf.font", FontCache.getInstance().getFont("31124\u300cd\u00ed\u00e2l\u00f5g\u300d", 0, 9 ) },
            { "dialog.selectshelf.button.update", "17493\u300c\u00dbPD\u00c0T\u00ca\u300d" },
            { "dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png") },
            { "dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png") },
            { "dialog.selectshelf.options.font", FontCache.getInstance().getFont("17870\u300cd\u00ee\u00e3l\u00f6g\u300d", 0, 9 ) },
            { "dialog.selectshelf.options.height", new Integer( pixVal( 27 ) ) },
            { "dialog.selectshelf.options.padding.horizontal", new Integer( pixVal( 4.8f ) ) },
            { "dialog.error.goodreads.updateshelf.title", "46229\u300c\u00cbrr\u00f8r \u00d9pd\u00e4t\u00efng Pr\u00f2f\u00ecl\u00eb\u2014\u300d" },
            { "dialog.error.goodreads.updateshelf.message", "17714\u300c\u00c1n \u00e8rr\u00f3r \u00f4cc\u00fbrr\u00e9d wh\u00edl\u00ea \u00f9pd\u00e5t\u00eeng y\u00f5\u00far G\u00f6\u00f8dr\u00eb\u00e0ds pr\u00f2f\u00efl\u00e8. Pl\u00e9\u00e1s\u00ea try \u00e2g\u00e3\u00ecn \u00f3r v\u00eds\u00eet th\u00eb G\u00f4\u00f5dr\u00e8\u00e4ds w\u00e9bs\u00eft\u00ea \u00f6r \u00e5pp t\u00f8 m\u00e0k\u00eb th\u00ecs ch\u00e1ng\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "dialog.error.goodreads.rating.title", "17543\u300cR\u00e2t\u00edng \u00c8rr\u00f2r\u300d" },
            { "dialog.error.goodreads.rating.message", "60409\u300c\u00c2n \u00e9rr\u00f3r \u00f4cc\u00fbrr\u00ead wh\u00eel\u00eb p\u00f5st\u00efng y\u00f6\u00fbr r\u00e3t\u00ecng. Pl\u00e8\u00e4s\u00e9 try \u00e5g\u00e0\u00edn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "dialog.error.goodreads.unlinked.title", "47890\u300c\u00c9rr\u00f8r \u00dapd\u00e1t\u00eeng Pr\u00f2f\u00efl\u00ea\u2014\u300d" },
            { "dialog.error.goodreads.unlinked.message", "36953\u300c\u00c3n \u00ebrr\u00f3r \u00f4cc\u00f9rr\u00e8d wh\u00ecl\u00e9 \u00fapd\u00e2t\u00edng y\u00f5\u00fbr G\u00f6\u00f8dr\u00ea\u00e3ds pr\u00f2f\u00eel\u00eb. Pl\u00e8\u00e4s\u00e9 l\u00efnk t\u00f3 y\u00f4\u00fbr G\u00f5\u00f6dr\u00ea\u00e5ds \u00e0cc\u00f8\u00f9nt \u00ecn K\u00edndl\u00eb S\u00e8tt\u00eengs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "dialog.error.goodreads.warning.title", "43282\u300c\u00c4r\u00e9 y\u00f2\u00fa s\u00fbr\u00ea?\u300d" },
            { "dialog.error.goodreads.warning.custom.message", "32834\u300cM\u00f3v\u00efng th\u00ecs b\u00f4\u00f5k w\u00edll r\u00ebm\u00f6v\u00e8 \u00eet fr\u00f8m \u00efts c\u00fbrr\u00e9nt c\u00f9st\u00f2m sh\u00ealf. \u00c5r\u00eb y\u00f3\u00fa s\u00fbr\u00e8 y\u00f4\u00fb w\u00e1nt t\u00f5 r\u00e9m\u00f6v\u00ea th\u00ecs?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "dialog.error.goodreads.warning.custom.positive", "00142\u300cY\u00caS\u300d" },
            { "dialog.error.goodreads.warning.custom.negative", "42367\u300cC\u00c0NC\u00cbL\u300d" },
            { "dialog.error.goodreads.warning.remove.message", "54185\u300cR\u00ebm\u00f8v\u00edng \u00e2 b\u00f2\u00f3k d\u00e8l\u00e9t\u00eas \u00e3ll \u00e4ct\u00eev\u00efty f\u00f4r th\u00e5t b\u00f5\u00f6k (l\u00eck\u00ebs, c\u00f8mm\u00e8nts, r\u00e0t\u00edngs, r\u00e9v\u00ee\u00eaws, q\u00f9\u00f2t\u00ebs, \u00e8tc.) fr\u00f3m y\u00f4\u00far G\u00f5\u00f6dr\u00e9\u00e1ds pr\u00f8f\u00efl\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "dialog.error.goodreads.warning.remove.positive", "07120\u300cR\u00c8M\u00d3V\u00c9\u300d" },
            { "dialog.error.goodreads.warning.remove.negative", "55530\u300cC\u00c1NC\u00caL\u300d" },

            // Generic choices
            { "general.checkmark", "\u2713"},
            { "general.arrow", "\u25b6"},
            { "general.space.nonbreaking", "\u00A0"},
            { "general.star.filled", "\u2605"},
            { "general.star.empty", "\u2606"},
            { "general.num.reviews.format", "({0})" },
            { "general.arrow.withspace", "\u00A0\u25b6"},
            { "general.divider.height", new Integer( 1 ) },
            { "general.seeinstorelink.text", "25474\u300cS\u00eb\u00e8 \u00ecn st\u00f2r\u00e9\u300d" },
            { "general.arrow.padding.left", new Integer( pixVal(1) ) },
            { "general.detail.item.skinny.threshold", new Integer( pixVal(200) ) },

            // Generic fonts
            { "font.dialog.plain.five", FontCache.getInstance().getFont("44662\u300cd\u00ed\u00e2l\u00f3g\u300d", 0, 5 ) },
            { "font.dialog.plain.six", FontCache.getInstance().getFont("44444\u300cd\u00ee\u00e3l\u00f4g\u300d", 0, 6 ) },
            { "font.dialog.plain.seven", FontCache.getInstance().getFont("57993\u300cd\u00ef\u00e4l\u00f5g\u300d", 0, 7 ) },
            { "font.dialog.plain.eight", FontCache.getInstance().getFont("33551\u300cd\u00ec\u00e5l\u00f6g\u300d", 0, 8 ) },

            { "font.dialog.bold.seven", FontCache.getInstance().getFont("02912\u300cd\u00ed\u00e0l\u00f8g\u300d", 1, 7 ) },
            { "font.dialog.bold.eight", FontCache.getInstance().getFont("08774\u300cd\u00ee\u00e1l\u00f2g\u300d", 1, 8 ) },
            { "font.dialog.bold.nine", FontCache.getInstance().getFont("12735\u300cd\u00ef\u00e2l\u00f3g\u300d", 1, 9 ) },
            { "font.dialog.bold.ten", FontCache.getInstance().getFont("62896\u300cd\u00ec\u00e3l\u00f4g\u300d", 1, 10 ) },

            // Row item link
            { "rowitem.link.font", FontCache.getInstance().getFont("16457\u300cd\u00ed\u00e4l\u00f5g\u300d", 0, 7 ) },
            { "rowitem.link.padding.top", new Integer(pixVal(2)) },
            { "rowitem.link.padding.bottom", new Integer(pixVal(2)) },

            // General widget resources
            { "widgets.inset", new Integer(pixVal(6.8f)) },  
            { "widgets.inset.less", new Integer(pixVal(4.4f)) },  
            { "widgets.inset.less.difference", new Integer(pixVal(2.4f)) },  
            { "widgets.inset.more", new Integer(pixVal(12f)) },  
            { "widgets.xor.inset", new Insets( 1,  1,  1,  1) },  

            // Grouping layout
            { "grouplayout.widget.inset",  new Integer(pixVal(3.4f)) },
            { "grouplayout.title.font", FontCache.getInstance().getFont("61857\u300cd\u00ee\u00e5l\u00f6g\u300d", 1, 8) },

            // Author bio
            { "authorbio.author.image.size", new Dimension( pixVal(33.76f),  pixVal(33.76f)) },     
            { "authorbio.author.image.border.thickness", new Integer(pixVal(1f)) },
            { "authorbio.author.image.border.radius", new Integer(pixVal(1.5f)) },
            { "authorbio.bio.text.name.font", FontCache.getInstance().getFont("36387\u300cd\u00ef\u00e0l\u00f8g\u300d", 1, 8) },
            { "authorbio.bio.text.bio.font", FontCache.getInstance().getFont("25620\u300cd\u00ec\u00e1l\u00f2g\u300d", 0, 8) },
            { "authorbio.subscription.padding.vert",  new Integer( pixVal(4.4f) ) },
            { "authorbio.subscription.text.subscribed", "48902\u300c\u2713 Y\u00f3\u00fb \u00e2r\u00ea s\u00fbbscr\u00edb\u00ebd t\u00f4 \u00e8m\u00e3\u00eels.\u2014\u2014\u2014\u2014\u300d" },
            { "authorbio.subscription.text.unsubscribed", "51332\u300cY\u00f5\u00f9 \u00e4r\u00e9 n\u00f6 l\u00f8ng\u00ear s\u00fabscr\u00efb\u00ebd t\u00f2 \u00e8m\u00e5\u00ecls.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "authorbio.subscription.text.subscribing", "11106\u300cS\u00fbbscr\u00edb\u00eeng...\u300d" },
            { "authorbio.subscription.text.unsubscribing", "24821\u300cPr\u00f3c\u00e9ss\u00efng...\u300d" },
            { "authorbio.subscription.text.error", "32865\u300c\u00c2n \u00earr\u00f4r \u00f5cc\u00fbrr\u00ebd, pl\u00e8\u00e0s\u00e9 try \u00e1g\u00e2\u00ecn.\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "authorbio.subscription.link.subscribe", "14419\u300cG\u00eat \u00ebm\u00e3\u00edls \u00e4b\u00f6\u00f9t n\u00e8w r\u00e9l\u00ea\u00e5s\u00ebs by th\u00ees \u00e0\u00fath\u00f8r\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "authorbio.subscription.link.unsubscribe",  "57967\u300c\u00dbns\u00fbbscr\u00efb\u00e8\u300d" },
            { "authorbio.subscription.link.resubscribe",  "40016\u300cR\u00e9-s\u00fbbscr\u00ecb\u00ea\u300d" },
            { "authorbio.seeauthor.gap.right",  new Integer( pixVal( 15 ) ) },
            { "authorbio.speech", "33070\u300c\u00c3\u00f9th\u00f2r b\u00ed\u00f3gr\u00e1phy\u300d" },

            // Configuration author image
            { "configuration.author.image.size", new Dimension( pixVal(60.9f),  pixVal(60.9f) ) },     
            { "configuration.author.header.inset.top", new Integer( pixVal( 3.4f ) ) },

            // Grid shoveler
            { "bookgrid.images.size", new Dimension( pixVal( 55 ),  pixVal( 85 ) ) },     
            { "bookgrid.images.default.text.inset.left", new Integer( pixVal( 3.4f ) ) },  
            { "bookgrid.images.default.text.inset.top", new Integer( pixVal( 10.72f ) ) },
            { "bookgrid.images.default.text.inset.bottom", new Integer( pixVal( 60.64f ) ) },

            // Booklist
            { "booklist.icon.ltr", "\u25b6"},
            { "booklist.icon.rtl", "\u25c0"},
            { "booklist.icon.font", FontCache.getInstance().getFont("15638\u300cd\u00ee\u00e2l\u00f4g\u300d", 0, 7) },
            { "booklist.title.font", FontCache.getInstance().getFont("21031\u300cd\u00ef\u00e3l\u00f5g\u300d", 1, 7) },
            { "booklist.header.height", new Integer( pixVal( 16 ) ) },  
            { "booklist.listitem.height", new Integer( pixVal( 36 ) ) },  
            { "booklist.listitem.title.font", FontCache.getInstance().getFont("06672\u300cd\u00ec\u00e4l\u00f6g\u300d", 0, 8) },
            { "booklist.listitem.subtitle.font", FontCache.getInstance().getFont("29348\u300cd\u00ed\u00e5l\u00f8g\u300d", 0, 6) },
            { "booklist.images.size", new Dimension( pixVal( 21.48f ),  pixVal( 33.92f ) ) },     

            // Contentingress
            { "contentingress.button.height", new Integer( pixVal( 20 ) ) },  
            { "contentingress.button.width", new Integer( pixVal( 93 ) ) },  
            { "contentingress.infopanel.height", new Integer( pixVal( 10 ) ) },  
            { "contentingress.panel.strut", new Integer( pixVal( 12 ) ) },  
            { "contentingress.panel.additional.height", new Integer( pixVal( 3.3f ) ) },
            { "contentingress.warningpanel.height", new Integer( pixVal( 12 ) ) },

            // Buybook
            { "buybook.button.text.buynow", "15243\u300cB\u00fay n\u00f2w\u300d" },
            { "buybook.button.text.buynow.price", "30523\u300cB\u00fby f\u00f3r {0}\u300d" },
            { "buybook.button.text.seeinstore", "02397\u300cS\u00eb\u00e8 \u00een St\u00f4r\u00e9\u300d" },

            // Description
            { "description.configuration.title", "09640\u300cB\u00f5\u00f6k D\u00eascr\u00efpt\u00ec\u00f8n\u300d" },

            // Detail
            { "detail.button.text.description", "57276\u300cB\u00f2\u00f3k D\u00ebscr\u00edpt\u00ee\u00f4n\u300d" },
            { "detail.header.speech", "14227\u300c{0} by {1}\u300d" },

            // Share
            { "share.button.text", "48806\u300cSh\u00e0r\u00e8\u300d" },  
            { "share.button.padding.left", new Integer( pixVal( 3 ) ) },  
            { "share.button.icon.gap", new Integer( pixVal( 3 ) ) },

            // Follow Author
            { "followauthor.header.height", new Integer( pixVal( 16 ) ) },  
            { "followauthor.content.height", new Integer( pixVal( 32 ) ) },  
            { "followauthor.button.inset", new Integer( pixVal( 9 ) ) },  
            { "followauthor.button.inset.vertical", new Integer( pixVal( 4 ) ) },  
            { "followauthor.button.height", new Integer( pixVal( 20 ) ) },  
            { "followauthor.button.width", new Integer( pixVal( 66 ) ) },  
            { "followauthor.button.icon.gap", new Integer( pixVal( 9 ) ) },  

            // Author Prompt
            { "followauthor.row.height", new Integer( pixVal( 16 ) ) },  
            { "followauthor.row.padding.vertical", new Integer( pixVal( 6 ) ) },  
            { "followauthor.row.padding.left", new Integer( pixVal( 7 ) ) },  
            { "followauthor.row.padding.internal", new Integer( pixVal( 4 ) ) },  
            { "followauthor.hint.padding", new Integer( pixVal( 47.36f ) ) },  
            { "followauthor.title.font", FontCache.getInstance().getFont("17724\u300cd\u00ef\u00e1l\u00f5g\u300d", 1, 7) },  
            { "followauthor.intro.font", FontCache.getInstance().getFont("09320\u300cd\u00ec\u00e2l\u00f6g\u300d", 0, 6) },
            { "followauthor.intro.text.subscribe", "45130\u300cG\u00e9t \u00eam\u00e3\u00edls \u00e4b\u00f8\u00fbt n\u00ebw r\u00e8l\u00e9\u00e5s\u00eas fr\u00f2m {0}\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "followauthor.intro.text.unsubscribe", "39793\u300cY\u00f3\u00f9 \u00e0r\u00eb s\u00fabscr\u00eeb\u00e8d t\u00f4 n\u00e9w r\u00eal\u00eb\u00e1s\u00e8 \u00e9m\u00e2\u00efls fr\u00f5m {0}\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "followauthor.button.text.processing", "45434\u300cPr\u00f6c\u00eass\u00ecng\u300d" },  
            { "followauthor.intro.text.numlines", new Integer( 2 ) },
            { "followauthor.button.text.follow", "18842\u300cF\u00f8ll\u00f2w\u300d" },
            { "followauthor.button.text.following", "64648\u300cF\u00f3ll\u00f4w\u00edng\u300d" },  
            { "followauthor.button.text.subscribe", "64730\u300cS\u00fbbscr\u00eeb\u00eb\u300d" },
            { "followauthor.button.text.unsubscribe", "51240\u300c\u00dbns\u00fbbscr\u00efb\u00e8\u300d" },  
            { "followauthor.hint.default", "43330\u300cG\u00e9t n\u00eaw r\u00ebl\u00e8\u00e3s\u00e9 \u00f9pd\u00e4t\u00eas, \u00ecmpr\u00f5v\u00ebd r\u00e8c\u00f6mm\u00e9nd\u00e5t\u00ed\u00f8ns, \u00e0nd m\u00f2r\u00ea c\u00f3m\u00eeng s\u00f4\u00f5n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            // Good reads teaser
            { "goodreadsteaser.text.main", "57450\u300cS\u00eb\u00e8 wh\u00e1t y\u00f6\u00far fr\u00ef\u00e9nds \u00e2r\u00ea r\u00eb\u00e3d\u00ecng \u00e4nd f\u00ednd n\u00e8w b\u00f8\u00f2ks\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            // Mark as reading button
            { "markasreading.button.width", new Integer( pixVal( 133 ) ) },  
            { "markasreading.button.text.mark", "26887\u300cM\u00e5rk \u00e0s C\u00fbrr\u00e9ntly R\u00ea\u00e1d\u00eeng\u2014\u2014\u300d" },
            { "markasreading.button.text.marked", "30618\u300c\u2713 M\u00e2rk\u00ebd \u00e3s C\u00fbrr\u00e8ntly R\u00e9\u00e4d\u00efng\u2014\u2014\u2014\u300d" },

            // Auto shelving 
            { "autoshelving.header.top.padding", new Integer( pixVal( 7.6f ) ) },
            { "autoshelving.widget.font", FontCache.getInstance().getFont("27849\u300cd\u00ec\u00e5l\u00f3g\u300d", 0, 8 ) },
            { "autoshelving.label.text.width", new Integer( pixVal( 98 ) ) },
            { "autoshelving.title", "28578\u300cG\u00f4\u00f5dr\u00ea\u00e0ds\u300d" },
            { "autoshelving.SA.autoshelf.bottom.padding", new Integer( pixVal( 5.3f ) ) },
            { "autoshelving.SA.manualshelf.bottom.padding", new Integer( pixVal( 5.3f ) ) },
            { "autoshelving.EA.autoshelf.top.padding", new Integer( pixVal( 3.5f ) ) },
            { "autoshelving.EA.autoshelf.right.padding", new Integer( pixVal( 2.5f ) ) },
            { "autoshelving.EA.autoshelf.bottom.padding", new Integer( pixVal( 11f ) ) },
            { "autoshelving.startactions.label.text", "63543\u300cM\u00e1rk \u00e2s C\u00f9rr\u00ebntly R\u00e8\u00e3d\u00edng\u2014\u2014\u300d" },
            { "autoshelving.endactions.label.text", "57105\u300cM\u00e4rk \u00e5s R\u00e9\u00e0d \u00f6n G\u00f8\u00f2dr\u00ea\u00e1ds\u2014\u2014\u300d" },
            { "autoshelving.startactions.manual.label.text", "54606\u300c\u00d4n my pr\u00f3f\u00eel\u00eb \u00e2s:\u300d" },
            { "autoshelving.endactions.manual.label.text", "54279\u300c\u00d5n my G\u00f4\u00f5dr\u00e8\u00e3ds pr\u00f6f\u00efl\u00e9 \u00e4s:\u2014\u2014\u2014\u300d" },
            { "autoshelving.auto.toggle.button.width", new Integer( pixVal( 72.5f ) ) },

            // Manual shelving item with spinner
            { "autoshelving.manual.spinner.delay", new Integer( 750 ) },
            { "autoshelving.manual.spinner.ring.height", new Integer( pixVal( 1.3f ) ) },
            { "autoshelving.manual.spinner.size", new Dimension( pixVal( 9.5f ), pixVal( 9.5f ) ) },
            { "autoshelving.manual.spinner.padding.right", new Integer( pixVal( 3.1f ) ) },
            { "autoshelving.manual.button.vertical.padding", new Integer( pixVal( 2.9f ) ) },
            { "autoshelving.manual.row.bottom.padding", new Integer( pixVal( 4.7f ) ) },
            { "autoshelving.auto.toggle.on.hint", "29385\u300cT\u00f8ggl\u00ea b\u00fatt\u00f2n \u00f3n. D\u00f4\u00fbbl\u00eb t\u00e5p t\u00f5 t\u00f6ggl\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "autoshelving.auto.toggle.off.hint", "57817\u300cT\u00f8ggl\u00e9 b\u00fbtt\u00f2n \u00f3ff. D\u00f4\u00f9bl\u00ea t\u00e0p t\u00f5 t\u00f6ggl\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            // Start actions tutorial shelving
            { "autoshelving.tutorial.startactions.title", "10853\u300c\u00c4\u00fat\u00f8-\u00fbpd\u00e1t\u00e8 \u00f2n G\u00f3\u00f4dr\u00e9\u00e2ds\u2014\u2014\u300d" },
            { "autoshelving.tutorial.startactions.text", "35924\u300cN\u00eaw! \u00c5\u00fbt\u00f5m\u00e3t\u00ecc\u00e4lly l\u00ebt y\u00f6\u00f9r fr\u00ed\u00e8nds s\u00e9\u00ea th\u00eb b\u00f8\u00f2ks y\u00f3\u00fa st\u00e5rt r\u00e8\u00e0d\u00eeng. F\u00f4r b\u00f5\u00f6ks y\u00f8\u00fb w\u00e1nt t\u00f2 k\u00e9\u00eap pr\u00efv\u00e2t\u00eb, j\u00fbst t\u00f9rn \u00ect \u00f3ff.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "autoshelving.tutorial.startactions.text.separation", pixVal( 9f ) },
            { "autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal( 4f ) },
            { "autoshelving.tutorial.startactions.vertical.offset.top", pixVal( 8f ) },
            { "autoshelving.tutorial.startactions.panel.padding.bottom", pixVal( 0f ) },
            { "autoshelving.tutorial.startactions.commandbar.padding.top", pixVal( 5f ) },
            { "autoshelving.tutorial.startactions.width", pixVal( 282f ) },
            { "autoshelving.tutorial.action.positive", "10919\u300c\u00d6K\u300d" },
            { "autoshelving.tutorial.action.negative", "17054\u300cN\u00d8T N\u00d2W\u300d" },

            // End actions tutorial shelving
            { "autoshelving.tutorial.endactions.text", "40574\u300cN\u00e8w! \u00c0\u00fat\u00f4m\u00e3t\u00edc\u00e4lly l\u00e9t y\u00f5\u00fbr fr\u00ee\u00eands \u00e5nd f\u00f6ll\u00f8w\u00ebrs kn\u00f2w y\u00f3\u00fb'v\u00e8 f\u00efn\u00ecsh\u00e9d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "autoshelving.tutorial.endactions.inset", pixVal( 4f ) },

            // JIT subtle prompt
            { "jit.subtle.header.font", FontCache.getInstance().getFont("53891\u300cd\u00ed\u00e0l\u00f4g\u300d", 1, 7) },  
            { "jit.subtle.content.font", FontCache.getInstance().getFont("53351\u300cd\u00ee\u00e1l\u00f5g\u300d", 0, 7) },
            { "jit.subtle.margin.inset.vertical", new Integer( pixVal( 2.5f ) ) },  
            { "jit.subtle.SA.left.padding", new Integer( pixVal( 6.8f ) ) },  
            { "jit.subtle.SA.right.padding", new Integer( pixVal( 8 ) ) },
            { "jit.subtle.EA.vertical.strut", new Integer( pixVal( 3.5f ) ) }, 
            { "jit.subtle.EA.left.padding", new Integer( pixVal( 6.8f ) ) },  
            { "jit.subtle.EA.right.padding", new Integer( pixVal( 6 ) ) },
            { "jit.subtle.padding.inset", pixVal(3.02f) },
            { "jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray) },

            // JIT subtle content
            { "jit.subtle.header.tip", "59296\u300cT\u00efp: \u300d" },
            { "jit.subtle.header.default", "" },
            { "jit.subtle.content.default", "58495\u300cR\u00ea\u00e2d\u00ecng \u00eds m\u00f6r\u00eb f\u00f9n w\u00eeth fr\u00ef\u00e8nds. K\u00e9\u00eap th\u00ecs \u00f8n t\u00f2 l\u00ebt y\u00f3\u00far fr\u00ed\u00e8nds \u00e3nd f\u00f4ll\u00f5w\u00e9rs s\u00ea\u00eb th\u00e8 b\u00f6\u00f8ks y\u00f2\u00fb st\u00e4rt r\u00e9\u00e5d\u00eeng.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "jit.subtle.content.toggle.disabled", "18650\u300cR\u00ea\u00e0d\u00efng \u00ecs m\u00f3r\u00eb f\u00fbn w\u00edth fr\u00ee\u00e8nds. T\u00f9rn th\u00efs \u00f4n t\u00f5 l\u00e9t y\u00f6\u00far fr\u00ec\u00eands \u00e1nd f\u00f8ll\u00f2w\u00ebrs s\u00e8\u00e9 th\u00ea b\u00f3\u00f4ks y\u00f5\u00fb st\u00e2rt r\u00eb\u00e3d\u00edng.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "jit.subtle.content.error", "28463\u300c\u00c1n \u00e8rr\u00f6r \u00f8cc\u00fbrr\u00e9d \u00ea\u00e4rl\u00ee\u00ebr wh\u00efl\u00e8 \u00f9pd\u00e5t\u00ecng y\u00f2\u00far G\u00f3\u00f4dr\u00e9\u00e0ds pr\u00f5f\u00edl\u00ea f\u00f6r th\u00ees b\u00f8\u00f2k. Pl\u00eb\u00e1s\u00e8 try \u00fbpd\u00e2t\u00efng \u00ect \u00e3g\u00e4\u00edn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "jit.subtle.content.offline", "21442\u300c\u00cct l\u00f3\u00f4ks l\u00eek\u00e9 y\u00f5\u00fb\u2019r\u00ea \u00f6ffl\u00efn\u00eb. R\u00e5t\u00ecngs, r\u00e8v\u00ed\u00e9ws, \u00e0nd r\u00ea\u00e1d\u00eeng \u00e2ct\u00efv\u00ecty w\u00edll \u00f9pd\u00e3t\u00eb wh\u00e8n y\u00f8\u00fa \u00e4r\u00e9 b\u00e5ck \u00f2nl\u00een\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            //GoodreadShelves
            { "goodreads.shelf.to-read", "49694\u300cW\u00e0nt t\u00f3 R\u00eb\u00e1d\u300d" },
            { "goodreads.shelf.currently-reading", "20546\u300cC\u00fbrr\u00e8ntly R\u00e9\u00e2d\u00efng\u300d" },
            { "goodreads.shelf.read", "51101\u300cR\u00ea\u00e3d\u300d" },
            { "goodreads.shelf.none", "23324\u300cN\u00f4t \u00f5n Pr\u00f6f\u00ecl\u00eb\u300d" },
            { "goodreads.shelf.remove", "28538\u300cR\u00e8m\u00f8v\u00e9 fr\u00f2m Pr\u00f3f\u00edl\u00ea\u300d" },

            // Rating
            { "rating.row.height", new Integer(pixVal(16.0f)) },
            { "rating.row.padding.vertical", new Integer(pixVal(6f)) },  
            { "rating.row.padding.internal", new Integer(pixVal(4f)) },  
            { "rating.star.size", new Integer(pixVal(15f)) }, 
            { "rating.star.gap.size", new Integer(pixVal(3.5f)) }, 
            { "rating.stars.inset", new Integer(pixVal(11f)) }, 
            { "rating.clear.size", new Integer(pixVal(10f)) }, 
            { "rating.title.none",  "30647\u300cR\u00e4t\u00eb th\u00ees b\u00f4\u00f5k\u300d" },
            { "rating.title.amazon",  "06471\u300cY\u00f6\u00fbr r\u00e5t\u00efng \u00f8n \u00c2m\u00e0z\u00f2n\u2014\u300d" },
            { "rating.title.generic",  "36793\u300cY\u00f3\u00f9r r\u00e1t\u00ecng\u300d" },
            { "rating.name.default", "02749\u300cK\u00edndl\u00e8 C\u00fast\u00f4m\u00e9r\u300d" },
            { "rating.subtext.numlines", new Integer(2) },
            { "rating.subtext.update.both.present",  "55090\u300c\u00d9pd\u00e2t\u00ea \u00f5n \u00c3m\u00e3z\u00f6n (\u00e4s {0}) \u00e5nd G\u00f8\u00f2dr\u00eb\u00e0ds\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "rating.subtext.update.both.past",  "56561\u300c\u00dapd\u00e1t\u00e8d \u00f3n \u00c4m\u00e2z\u00f4n (\u00e3s {0}) \u00e4nd G\u00f5\u00f6dr\u00e9\u00e5ds\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "rating.subtext.update.amazon.present",  "62686\u300c\u00dbpd\u00e0t\u00ea \u00f8n \u00c5m\u00e1z\u00f2n (\u00e2s {0})\u2014\u300d" },
            { "rating.subtext.update.amazon.past",  "62797\u300c\u00dbpd\u00e3t\u00ebd \u00f3n \u00c0m\u00e4z\u00f4n (\u00e5s {0})\u2014\u300d" },
            { "rating.subtext.post.both.present",  "57008\u300cP\u00f5st \u00f6n \u00c1m\u00e0z\u00f8n (\u00e1s {0}) \u00e2nd G\u00f2\u00f3dr\u00e8\u00e3ds\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "rating.subtext.post.both.past",  "44218\u300cP\u00f4st\u00e9d \u00f5n \u00c2m\u00e4z\u00f6n (\u00e5s {0}) \u00e0nd G\u00f8\u00f2dr\u00ea\u00e1ds\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "rating.subtext.post.amazon.present",  "49260\u300cP\u00f3st \u00f4n \u00c3m\u00e2z\u00f5n (\u00e3s {0})\u300d" },
            { "rating.subtext.post.amazon.past",  "60512\u300cP\u00f6st\u00ebd \u00f8n \u00c4m\u00e4z\u00f2n (\u00e5s {0})\u2014\u300d" },
            { "rating.title.font", FontCache.getInstance().getFont("60925\u300cd\u00ee\u00e0l\u00f3g\u300d", 1, 7) },
            { "rating.subtext.font", FontCache.getInstance().getFont("26858\u300cd\u00ef\u00e1l\u00f4g\u300d", 0, 6) },
            { "rating.speech", "01332\u300cR\u00e2t\u00e8d {0,number,0.#} \u00f5\u00fbt \u00f6f {1,number,integer} st\u00e3rs\u300d" },
            { "rating.accessibility.clear", "26511\u300cCl\u00e9\u00e4r r\u00e5t\u00ecng\u300d" },
            // Reader Settings dialog
            { "readersettings.title", "30512\u300cS\u00eatt\u00edngs\u300d" },

            // Remove items from AA menu
            { "aa.menu.moved.info", "51466\u300cD\u00f8n\u2019t w\u00e0nt t\u00f2 s\u00eb\u00e8 \u201c\u00c5b\u00f3\u00fbt th\u00ees B\u00f4\u00f5k\u201d? G\u00f6 t\u00f8 th\u00e9 \u00c0\u00e1 m\u00ean\u00f9 \u00efns\u00ecd\u00eb y\u00f2\u00far b\u00f3\u00f4k t\u00f5 t\u00fbrn \u00edt \u00f6ff.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            //Shoveler resources
            { "shoveler.images.size", new Dimension( pixVal( 30.48f ), pixVal( 46.32f ) ) },
            { "shoveler.images.border.thickness", new Integer( 1 ) },
            { "shoveler.images.border.thickness.selected", new Integer( pixVal( 2 ) ) },
            { "shoveler.images.default.inset.horizontal", new Integer( pixVal( 3.6f ) ) },
            { "shoveler.images.default.inset.vertical", new Integer( pixVal( 14.3f ) ) },
            { "shoveler.images.default.inset.vertical.more", new Integer( pixVal( 17.7f ) ) },
            { "shoveler.images.gap.size", new Integer( pixVal( 1.5f ) ) },
            { "shoveler.images.border.radius", new Integer( 0 ) },
            { "shoveler.seeall.text", "18574\u300cS\u00e8\u00e9 m\u00f8r\u00ea\u300d" },
            { "shoveler.seeall.font", FontCache.getInstance().getFont("38778\u300cd\u00ee\u00e2l\u00f2g\u300d", 1, 7) },
            { "shoveler.seeall.height", new Integer( pixVal( 22.1f ) ) },

            // Send feedback
            { "sendfeedback.title", "31131\u300cS\u00ebnd \u00fbs f\u00e8\u00e9db\u00e3ck\u300d" },
            { "sendfeedback.dialog.padding", new Integer( pixVal( 10.2f ) ) },
            { "sendfeedback.dialog.item.padding.portrait", new Integer( pixVal( 10.2f ) ) },
            { "sendfeedback.dialog.item.padding.landscape", new Integer( pixVal( 5.1f ) ) },
            { "sendfeedback.dialog.title", "15839\u300cS\u00eand \u00d9s F\u00eb\u00e8db\u00e4ck\u300d" },
            { "sendfeedback.dialog.prompt.text", "09023\u300cD\u00f3 y\u00f4\u00f9 f\u00efnd th\u00ecs f\u00e9\u00e5t\u00far\u00ea \u00fbs\u00ebf\u00fbl?\u2014\u2014\u2014\u2014\u300d" },
            { "sendfeedback.dialog.check.text.yes", "30421\u300cY\u00e8s\u300d" },
            { "sendfeedback.dialog.check.text.no", "16981\u300cN\u00f5\u300d" },
            { "sendfeedback.dialog.button.cancel.text", "08083\u300cC\u00e0nc\u00e9l\u300d" },
            { "sendfeedback.dialog.button.submit.text", "29815\u300cS\u00f9bm\u00edt\u300d" },
            { "sendfeedback.dialog.check.gap", new Integer( pixVal( 13.6f ) ) },
            { "sendfeedback.dialog.text.height.portrait", new Integer( pixVal( 43.5f ) ) },
            { "sendfeedback.dialog.text.height.landscape", new Integer( pixVal( 29 ) ) },
            { "sendfeedback.dialog.text.inset", new Insets( pixVal( 4 ), pixVal( 2 ), pixVal( 4 ), pixVal( 2 ) ) },
            { "sendfeedback.dialog.text.default", "18761\u300cPl\u00ea\u00e1s\u00eb n\u00f6t\u00e8 th\u00e2t w\u00e9 \u00e3r\u00ea \u00fan\u00e4bl\u00eb t\u00f8 r\u00e8sp\u00f2nd d\u00eer\u00e9ctly t\u00f3 f\u00ea\u00ebdb\u00e5ck s\u00fbbm\u00eftt\u00e8d v\u00ec\u00e0 th\u00eds f\u00f4rm\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "sendfeedback.dialog.width.portrait", new Integer( pixVal( 232.6f ) ) },
            { "sendfeedback.dialog.width.landscape", new Integer( pixVal( 328.6f ) ) },

            // Time to read
            { "timetoread.pages", "48090\u300c{0,plural,=0 {No pages} one {{0,number,integer} page} other {{0,number,integer} pages}}\u300d" },
            { "timetoread.speech", "24379\u300c{0} t\u00f5 r\u00e9\u00e1d {1}\u300d" },

            // X-Ray teaser
            { "xrayteaser.images.padding", new Integer( pixVal( 8.1f ) ) },
            { "xrayteaser.images.border", BorderFactory.createEmptyBorder(1, 1, 1, 1) },

            //Accessibility
            { "accessibility.button.selected", "11599\u300cS\u00eal\u00ebct\u00e8d\u300d" },
            { "accessibility.button.not_selected", "51080\u300cN\u00f6t s\u00e9l\u00eact\u00ebd\u300d" },

            // Detail dialog resources
            { "detaildialog.description.padding.right",  new Integer( pixVal( 8.87f ) ) },
            { "detailitem.stuct.reduction.factor", new Integer( 20 ) },
            { "addtolibrary.button.border.factor", new Integer( 10 ) },
            { "seeinstore.link.border.factor", new Integer( 10 ) },
            { "onetap.dialog.height.factor", new Integer( 40 ) },
            { "detaildialog.opening.label", "61116\u300c\u00d3p\u00e8n\u00eeng...\u300d" },
            { "detaildialog.button.readNow.label", "60528\u300cR\u00e9\u00e2d n\u00f8w\u300d" },
            { "detaildialog.button.readNowForFree.label", "19276\u300cR\u00ea\u00e3d f\u00f2r Fr\u00eb\u00e8\u300d" },
            { "detaildialog.button.readNowForFree.ku.label", "01065\u300cw\u00efth K\u00ecndl\u00e9 \u00danl\u00edm\u00eet\u00ead\u2014\u300d" },
            { "detaildialog.button.readNowForFree.prime.label", "61569\u300cw\u00efth Pr\u00ecm\u00eb R\u00e8\u00e4d\u00edng\u300d" },

            { "detailDialog.downloading.queued", "63852\u300cQ\u00fb\u00e9\u00f9\u00ead\u300d" },
            { "detailDialog.downloading.percent.messageformat", "64512\u300c{0} - D\u00f3wnl\u00f4\u00e5d\u00eeng\u300d" },
            { "detailDialog.download.paused.label", "52584\u300cP\u00e0\u00fas\u00ebd\u300d" },
            { "detailDialog.downloading.complete", "27280\u300cD\u00f5wnl\u00f6\u00e1d C\u00f8mpl\u00e8t\u00e9\u300d" },
            { "detailDialog.readNow.supplementry.message", "29249\u300cY\u00f2\u00fb \u00f3wn th\u00efs b\u00f4\u00f5k.\u300d" },
            { "detailDialog.wifi.disconnected.message", "24793\u300c\u00cdnt\u00earn\u00ebt c\u00f6nn\u00e8ct\u00ec\u00f8n r\u00e9q\u00fb\u00edr\u00ead\u2014\u2014\u2014\u300d" },
            { "detailDialog.borrow.warning", "61532\u300c\u00c1n \u00ebrr\u00f2r \u00f3cc\u00f9rr\u00e8d. Pl\u00e9\u00e2s\u00ea try \u00e3g\u00e4\u00een.\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "detailDialog.additionalInfo.font", FontCache.getInstance().getFont("22914\u300c\u00c2m\u00e5z\u00f4n\u00cbmb\u00ebr-R\u00e8g\u00fal\u00e0r\u300d", 0, 8) },
            { "detailDialog.warning.font", FontCache.getInstance().getFont("10055\u300c\u00c3m\u00e1z\u00f5n\u00c8mb\u00e9r-R\u00eag\u00fbl\u00e2r\u300d", 0, 7) },
            { "detailDialog.borrow.processing", "52879\u300cPr\u00f6c\u00ebss\u00efng...\u300d" },
            { "detailDialog.borrow.addtolibrary", "14581\u300c\u00c4dd T\u00f8 L\u00ecbr\u00e3ry\u300d" },
            { "detailDialog.borrow.inyourlibrary", "21717\u300c\u00cen Y\u00f2\u00fbr L\u00edbr\u00e4ry\u300d" },
            { "detailDialog.borrow.alreadyownedbook", "08204\u300cY\u00f3\u00f9'v\u00e8 b\u00f4rr\u00f5w\u00e9d th\u00ees t\u00eftl\u00ea.\u2014\u2014\u2014\u300d" },
        };

        // Image paths for the 600x800_167 table, all under the small/ folder. These are stored as
        // resource path strings, not icons, unlike the checkmark entries in the default table,
        // which are already built with createImageIcon. The key set must match the other two size
        // tables. A key present here but missing there resolves differently depending on the
        // screen.
        CONTENTS_600x800_167 = new Object[][] { 
            // Clear rating icons
            { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif" },
            { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif" },

            // Shared widgets
            { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png" },
            { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png" },
            { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png" },

            // Author images
            { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png" },
            { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png" },

            // Default covers
            { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png" },
            { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png" },

            // Goodreads
            { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png" },  

            //Shoveler resources
            { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png" },
            { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png" },

            // Followauthor resources
            { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png" },
            { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png" },

            //Autoshelving resources
            { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png" },
            { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png" },

            // Warning image
            { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png" },
        };

        // Same keys as the 600x800_167 table, pointing into the normal/ folder. Keep the three
        // tables' key sets identical whenever an image is added or renamed.
        CONTENTS_758x1024_212 = new Object[][] {
            // Clear rating icons
            { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif" },
            { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif" },

            // Shared widgets
            { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png" },
            { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png" },
            { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png" },

            // Author images
            { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png" },
            { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png" },

            // Default covers
            { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png" },
            { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png" },

            // Goodreads
            { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png" },   

            //Shoveler resources
            { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png" },
            { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png" },

            // Followauthor resources
            { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png" },
            { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png" },

            //Autoshelving resources
            { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png" },
            { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png" },

            // Warning image
            { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png" },
        };

        // Same keys again, pointing into the large/ folder. Every file named here and in the two
        // tables above has to exist at that path in the packaged resources, because the values are
        // looked up by string path.
        CONTENTS_1072x1448_300 = new Object[][] {
            // Clear rating icons
            { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif" },
            { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif" },

            // Shared widgets
            { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png" },
            { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png" },
            { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png" },

            // Author images
            { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png" },
            { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png" },

            // Default covers
            { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png" },
            { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png" },

            // Goodreads
            { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png" },  

            //Shoveler resources
            { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png" },
            { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png" },

            // Followauthor resources
            { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png" },
            { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png" },

            //Autoshelving resources
            { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png" },
            { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png" },

            // Warning image
            { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png" },
        };
    }
}
