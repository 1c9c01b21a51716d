/*
 * Supplies the Japanese-locale reader UI resources as key/value tables that the base bundle's
 * constructor-filled fields hold. Three tables are built: a default one with marker glyphs,
 * colors, fonts and localized alert and hint text, plus two tables named for 167 and 212 DPI that
 * hold pixel sizes and image paths. The two DPI tables list the same eleven keys with different
 * values, and the default table shares none of those keys. Entries whose keys end in .log.dnt hold
 * plain ASCII text instead of localized strings.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.k;

import java.awt.Font;

/**
 * Values are of mixed types: strings, color constants, Integer sizes and the values returned by
 * k.QV().PkB. Because of this, a caller must cast each looked-up value to the type its key holds.
 * Image entries in the DPI tables are absolute slash-prefixed resource paths, while the default
 * image.icon.firstOpen.img is a bare file name. The hint height has to stay in step with the
 * height of the panel image it goes with, so each DPI table sets its own height beside its own
 * image paths.
 */
public class UIResources_ja
extends KindleResourceBundle
{
    /**
     * Fills the tables inherited from the base bundle, so the entries exist only once an instance
     * is built, and the arrays are rebuilt on each construction. The font entries pass k.QV().PkB
     * a family name, a java.awt.Font style constant and a size: serif BOLD 5 for the note marker,
     * serif PLAIN 5 for the public note marker and Futura PLAIN 9 for the hint. Against the 167
     * table, the 212 table raises the arc from 4 to 5, the vertical fudge from 5 to 6, the hint
     * height from 87 to 116 and the margin from 30 to 40. The horizontal fudge, string-width fudge
     * and padding keep the same values in both tables.
     */
    public UIResources_ja()
    {
        // Default resources
        CONTENTS_DEFAULT =  new Object[][]
        {
            { "annotation.decoration.public.note.marker.text",          "@" },
            { "annotation.decoration.note.marker.color",                KindleColor.WHITE },
            { "annotation.decoration.note.marker.border.color",         KindleColor.BLACK },
            { "annotation.decoration.note.marker.text.color",           KindleColor.BLACK },
            { "annotation.decoration.note.marker.font",                 k.QV().PkB("serif", Font.BOLD, 5) },
            { "annotation.decoration.public.note.marker.font",          k.QV().PkB("serif", Font.PLAIN, 5) },
            { "annotation.disabled.reason.samplebook",  "\u30b5\u30f3\u30d7\u30eb\u30b3\u30f3\u30c6\u30f3\u30c4\u3067\u306f\u6ce8\u91c8\u6a5f\u80fd\u3092\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" },
            { "annotation.disabled.reason.samplebook.log.dnt",  "AnnotatingDisabledSampleContent." },
            { "annotation.disabled.alert.title", "\u6ce8\u91c8\u6a5f\u80fd\u304c\u7121\u52b9\u3067\u3059\u3002" },
            { "annotation.disabled.bookmark.reason.samplebook", "\u30b5\u30f3\u30d7\u30eb\u30b3\u30f3\u30c6\u30f3\u30c4\u3067\u306f\u30d6\u30c3\u30af\u30de\u30fc\u30af\u3092\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" },
            { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
            { "annotation.disabled.bookmark.alert.title", "\u30d6\u30c3\u30af\u30de\u30fc\u30af\u304c\u7121\u52b9\u3067\u3059\u3002" },
            { "table.panning.exit.button", "\u5b8c\u4e86" },
            { "image.icon.firstOpen.img", "tipsAndTricksEN.gif" },            

            { "fixedlayout.hint.text.v2", "\u30c0\u30d6\u30eb\u30bf\u30c3\u30d7\u3067\u62e1\u5927\u3001\u30b9\u30ef\u30a4\u30d7\u3067\u30da\u30fc\u30b8\u3092\u3081\u304f\u308a\u307e\u3059\u3002" },
            { "fixedlayout.hint.color",    KindleColor.BLACK },
            { "fixedlayout.hint.font",     k.QV().PkB("Futura", Font.PLAIN, 9) },
        };

        // DPI 167 Resources

        CONTENTS_DPI_167 = new Object[][]
        {
            { "annotation.decoration.note.marker.rounding.arc",                  new Integer(4) },
            { "annotation.decoration.note.marker.fudge.horizontal",              new Integer(2) },
            { "annotation.decoration.note.marker.fudge.vertical",                new Integer(5) },
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth",  new Integer(2) },
            { "annotation.decoration.note.marker.padding.horizontal",            new Integer(3) },
            { "annotation.decoration.note.marker.padding.vertical",              new Integer(1) },
            // The fixedlayout.hint.height property should agree with the height of the panel image you are using.
            { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/fixedLayoutPanelTips.gif"},
            { "image.icon.firstOpen.fixedlayout.virtualpanel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/fixedLayoutVirtualPanelTips.gif"},
            { "image.icon.firstOpen.fixedlayout.children.img",     "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/ja_JP/yoshi/fixedLayoutChildrenTips.png"},
            { "fixedlayout.hint.height", new Integer(87) },
            { "fixedlayout.hint.margin", new Integer(30) }
        };

        // DPI 212 Resources

        CONTENTS_DPI_212 = new Object[][]
        {
            { "annotation.decoration.note.marker.rounding.arc",                  new Integer(5) },
            { "annotation.decoration.note.marker.fudge.horizontal",              new Integer(2) },
            { "annotation.decoration.note.marker.fudge.vertical",                new Integer(6) },
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth",  new Integer(2) },
            { "annotation.decoration.note.marker.padding.horizontal",            new Integer(3) },
            { "annotation.decoration.note.marker.padding.vertical",              new Integer(1) },
            // The fixedlayout.hint.height property should agree with the height of the panel image you are using.
            { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/fixedLayoutPanelTips.gif"},
            { "image.icon.firstOpen.fixedlayout.virtualpanel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/fixedLayoutVirtualPanelTips.gif"},
            { "image.icon.firstOpen.fixedlayout.children.img",     "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/ja_JP/yoshime3/fixedLayoutChildrenTips.png"},
            { "fixedlayout.hint.height", new Integer(116) },
            { "fixedlayout.hint.margin", new Integer(40) }
        };
    }
}
