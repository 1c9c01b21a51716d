/*
 * Provides the texts, dialog sizes, fonts and gloss widget drawing values for a first-use dialog
 * with a turn-on button and a gloss widget, as a resource bundle filled in its constructor.
 * Besides the default table, it fills a 1264x1680 table with one entry and leaves the other
 * screen-size tables empty. Every object is created when the bundle is constructed, and that
 * includes the fonts, the BasicStroke and the one GlossWidgetElement.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * The dialog width, 223.94, matches the width of the download dialogs. enable.text.pattern
 * branches on argument 0: the value true picks the first text, and any other value falls to the
 * other branch.
 */
public class PinyinFTUXResources_sq extends KindleResourceBundle
{

    /**
     * The reader variant of the dialog is 2 units taller than the plain one (170.4 against 168.4).
     * Its border leaves 223.94 - 2 * 9.72 = 204.5 units of content width, the same as the download
     * dialogs' text area. Sizes are boxed with new Integer because the table holds objects. The
     * line stroke is 1 wide with butt caps and miter joins, and its dash array {1} draws
     * alternating 1-unit dashes and gaps from phase 0. Its width is a raw float and is not passed
     * through pixVal like the other sizes.
     */
    public PinyinFTUXResources_sq()
    {
        // Fonts come from FontCache with a style int and a size. Style 1 is used for bold and 2
        // for italics; 0 is used for the plain and body fonts.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.title", "56816\u300cP\u00ecny\u00edn\u300d"
            }, {
                "dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(170.4F))
            }, {
                "dialog.bounds", new Dimension(pixVal(223.94F), pixVal(168.4F))
            }, {
                "dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(9.72F), pixVal(4.8F),
                pixVal(9.72F))
            }, {
                "dialog.close.text", "04218\u300cCl\u00f8s\u00e8\u300d"
            }, {
                "dialog.radio.button.height", new Integer(pixVal(13.09F))
            }, {
                "bold.font", FontCache.getInstance().getFont("33307\u300cd\u00ee\u00e1l\u00f2g\u300d", 1, 9)
            }, {
                "plain.font", FontCache.getInstance().getFont("57552\u300cd\u00ef\u00e2l\u00f3g\u300d", 0, 8)
            }, {
                "header.pattern", "64499\u300cW\u00e3nt h\u00e9lp w\u00ecth ch\u00e4ll\u00eang\u00edng Ch\u00een\u00ebs\u00e8 ch\u00e5r\u00e0ct\u00e9rs?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "explanation.text", "52427\u300cP\u00efny\u00ecn h\u00ealps y\u00f4\u00fang r\u00eb\u00e1d\u00e8rs \u00e2nd r\u00e9\u00e3d\u00ears l\u00eb\u00e4rn\u00edng Ch\u00een\u00e8s\u00e9 by d\u00efspl\u00e5y\u00ecng pr\u00f5n\u00fbnc\u00ed\u00e0t\u00ee\u00f6n g\u00fb\u00efd\u00eas f\u00f8r th\u00eb m\u00f2st ch\u00e1ll\u00e8ng\u00ecng ch\u00e2r\u00e3ct\u00e9rs \u00edn th\u00ea b\u00f3\u00f4k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "widget.element.dnt", new GlossWidgetElement("d\u00fa", "\u8b9f", false)
            }, {
                "how_to_use.text", ""
            }, {
                "enable.text.pattern", "05608\u300c{0,select,true{Tap on Menu and choose Pinyin to turn this feature off.} other{Would you like to turn Pinyin on for all compatible books?}}\u300d"
            }, {
                "button.label", "35296\u300cT\u00f9rn P\u00eeny\u00efn \u00d5n\u300d"
            }, {
                "gloss.widget.height", new Integer(pixVal(37.2F))
            }, {
                "gloss.widget.padding", new Integer(pixVal(0.51F))
            }, {
                "gloss.widget.font", FontCache.getInstance().getFont("44022\u300cd\u00ec\u00e4l\u00f5g\u300d", 0, 9)
            }, {
                "gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("49216\u300cd\u00ed\u00e5l\u00f6g\u300d", 2, 9)
            }, {
                "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92F))
            }, {
                "gloss.widget.term.font", FontCache.getInstance().getFont("06472\u300cd\u00ee\u00e0l\u00f8g\u300d", 0, 12)
            }, {
                "gloss.widget.caret.width", new Integer(pixVal(3.6F))
            }, {
                "gloss.widget.caret.height", new Integer(pixVal(1.8F))
            }, {
                "gloss.widget.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] {
                1.0F
            }, 0.0F)
            }
        });
        // As in the other two bundles, the three smaller screen tables carry no keys.
        CONTENTS_1072x1448_300 = (new Object[0][0]);
        CONTENTS_758x1024_212 = (new Object[0][0]);
        // Of the screen-size tables, the 1264x1680 one set below is the only one with an entry.
        CONTENTS_600x800_167 = (new Object[0][0]);
        // This table overrides only dialog.bounds.reader, and with the same value as the default.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(170.4F))
            }
        });
    }
}
