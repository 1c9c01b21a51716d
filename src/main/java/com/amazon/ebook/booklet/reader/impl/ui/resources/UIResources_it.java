/*
 * Supplies the Italian values for the reader's resource tables. These cover the texts and titles
 * for notes and bookmarks blocked in sample books, the label for leaving table panning, three
 * fixed-layout hint texts, the skip-tutorial accessibility label, tutorial image paths, and the
 * colors, fonts and pixel metrics for note markers. The constructor fills the inherited
 * CONTENTS_DEFAULT table and then three screen-size tables, each of which repeats only
 * fixedlayout.hint.lineGap at pixVal(0f). The non-text values match the French, Spanish and German
 * bundles row for row, except for the Italian locale folder in the children tips path and the
 * tipsAndTricksIT.gif file name.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Italian reader UI resources. Keys must match the base bundle exactly, since a misspelled key is
 * simply never looked up.
 */
public class UIResources_it extends KindleResourceBundle
{
    /**
     * Rows are two-element key and value pairs, and the key decides the value's type: String texts
     * and image paths, KindleColor, Font, or an Integer from pixVal. Font.BOLD and Font.PLAIN are
     * the java.awt.Font style constants 1 and 0, the same numbers the French bundle passes as
     * literals. The note marker metrics step in units of 0.34: padding vertical 0.34, both
     * horizontal fudges 0.68, padding horizontal 1.02, rounding arc 1.70 and fudge vertical 2.04.
     * The touch-bound paddings, 4.3962 and 3.3962, differ by exactly 1. Only
     * image.icon.firstOpen.img is a bare file name; the other image values are absolute paths.
     */
    public UIResources_it()
    {
        // Fonts are fetched through FontCache when the bundle is constructed, so each marker font
        // is created once per bundle rather than per paint.
        CONTENTS_DEFAULT = new Object[][] {
            {   
                "annotation.decoration.public.note.marker.text",
                "@"
                },
    		{   
    		    "annotation.decoration.note.marker.color",
    		    KindleColor.WHITE
    		    },
    		{   
                    "annotation.decoration.note.marker.border.color",
                    KindleColor.BLACK
                    },
    		{   
    		    "annotation.decoration.note.marker.text.color",
    		    KindleColor.BLACK
    		    },
    		{   
                "annotation.decoration.note.marker.font",
                FontCache.getInstance().getFont("dialog",Font.BOLD,5)
                },
            {   
                "annotation.decoration.public.note.marker.font",
                FontCache.getInstance().getFont("dialog",Font.PLAIN,5)
                },
            {   
                "annotation.disabled.reason.samplebook",
                "Annotazioni disabilitate per estratti di libri."
                },
            {
                    "annotation.disabled.reason.samplebook.log.dnt",
                    "AnnotatingDisabledSampleContent."
                    },
    		{   
                "annotation.disabled.alert.title",
                "Annotazioni disabilitate"
                },
    		{   
                "annotation.disabled.bookmark.reason.samplebook",
                "Segnalibri disabilitati per estratti di libri."
                },
            {
                    "annotation.disabled.bookmark.reason.samplebook.log.dnt",
                    "BookmarksDisabledSampleContent"
                    },
            {   
                "annotation.disabled.bookmark.alert.title",
                "Segnalibri disabilitati"
                },
            {
                    "annotation.decoration.note.touchbounds.padding.horizontal",
                    new Integer(pixVal(4.3962f))
            },
            {
                "annotation.decoration.note.touchbounds.offset.horizontal",
                new Integer(pixVal(0.5f))
            },
            {
                "annotation.decoration.note.touchbounds.padding.vertical",
                new Integer(pixVal(3.3962f))
            },
    		{ "table.panning.exit.button", "Fine" },
        {   
            "image.icon.firstOpen.img",
            "tipsAndTricksIT.gif"
            },
        {   "fixedlayout.hint.text.v2",
            "Tocca due volte per aprire la Visualizzazione Vignette Kindle. Fai scorrere il dito per andare alla pagina successiva."
            },
        {   "fixedlayout.hint.text.yjff.comic",
            "Tocca e tieni premuto per scorrere le pagine in modalità continua. Scorri verso destra e verso sinistra per modificare velocità e direzione."
            },
        {   "fixedlayout.hint.text.M8.negative.FPF",
            "Questo libro non supporta la funzione tocca e tieni premuto per lo scorrimento continuo ma puoi pizzicare lo schermo per zoomare."
            },
        {   
            "fixedlayout.hint.color",
            KindleColor.BLACK
        },
        {   
            "fixedlayout.hint.font",
            FontCache.getInstance().getFont("dialog",Font.PLAIN,9)
            },
        {   
            "tipsAndTricks.view.label.accessibility",
            "Salta tutorial"
            },
            
        {
                "annotation.decoration.note.marker.rounding.arc",
                new Integer(pixVal(1.70f))
        },
        {
                "annotation.decoration.note.marker.fudge.horizontal",
                new Integer(pixVal(0.68f))
        },
        {
                "annotation.decoration.note.marker.fudge.vertical",
                new Integer(pixVal(2.04f))
        },
        {
                "annotation.decoration.note.marker.fudge.horizontal.stringWidth",
                new Integer(pixVal(0.68f))
        },
        {
                "annotation.decoration.note.marker.padding.horizontal",
                new Integer(pixVal(1.02f))
        },
        {
                "annotation.decoration.note.marker.padding.vertical",
                new Integer(pixVal(0.34f))
        },
        {
                "image.icon.firstOpen.fixedlayout.panel.img",
                "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"
                },
        {
                "image.icon.firstOpen.fixedlayout.children.img",
                "/com/amazon/ebook/reader/assets/locales/it/fixedLayoutChildrenTips.png"
            },
        {
                "image.icon.firstOpen.fixedlayout.yj.comic",
                "/com/amazon/ebook/reader/assets/yjffComicTips.png"
        },
        
        {
            "image.tutorial.M8.negative.FPF",
          "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"
        },
        {
                "fixedlayout.hint.height",
                new Integer(pixVal(39.4f))
        },
        {
            "fixedlayout.hint.margin",
            new Integer(pixVal(13.58f))
        },

        {
                "fixedlayout.hint.lineGap",
                new Integer(pixVal(0f))
            }

        };
        
        
        // Repeats the default lineGap of zero for this screen size; a resolution-specific value
        // would be set here instead.
        CONTENTS_600x800_167 = new Object[][] {
            {
                    "fixedlayout.hint.lineGap",
                    new Integer(pixVal(0f))
                }

        };

        // Same zero lineGap override as the default, kept per resolution so it can be tuned
        // separately.
        CONTENTS_758x1024_212 = new Object[][] {
                {
                        "fixedlayout.hint.lineGap",
                        new Integer(pixVal(0f))
                    }


        };
        
        
        // Zero lineGap for the largest screen; change this entry, not the default, to affect only
        // this size.
        CONTENTS_1072x1448_300 = new Object[][] {
                {
                        "fixedlayout.hint.lineGap",
                        new Integer(pixVal(0f))
                    }

        

        };
    }
}
