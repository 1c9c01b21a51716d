/*
 * Supplies the German annotation messages, fixed-layout hint text, tutorial image paths and
 * note-marker colors, fonts and pixel offsets as key/value rows in the inherited CONTENTS_DEFAULT
 * table. Each of the three resolution-named tables repeats only the lineGap row, with the same
 * pixVal(0F) value as the default.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class UIResources_de extends KindleResourceBundle 
{
    /**
     * Builds every value on each construction, including the three FontCache lookups and every
     * pixVal conversion.
     */
    public UIResources_de() 
    {
        // Keys ending in log.dnt hold CamelCase identifiers instead of German text, alongside the
        // user-facing reason strings. Image values come in two forms: image.icon.firstOpen.img is
        // a bare file name, while the other image rows are absolute classpath paths beginning with
        // /com/amazon. Only the children tips path sits under locales/de. The note marker font
        // uses getFont's second argument 1 and the public marker font uses 0, both at size 5.
        CONTENTS_DEFAULT = new Object  []  []   {
            { "annotation.decoration.public.note.marker.text",  "@"  },
            { "annotation.decoration.note.marker.color",        KindleColor.WHITE   },
            { "annotation.decoration.note.marker.border.color", KindleColor.BLACK   },
            { "annotation.decoration.note.marker.text.color",   KindleColor.BLACK   },
            { "annotation.decoration.note.marker.font",         FontCache.getInstance().getFont("dialog", 1, 5)  },
            
            { "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", 0, 5)  },
            { "annotation.disabled.reason.samplebook",  "In Leseproben sind Anmerkungen deaktiviert." },
            { "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." },
            { "annotation.disabled.alert.title", "Anmerkungen sind deaktiviert"  },
            { "annotation.disabled.bookmark.reason.samplebook",  "In Leseproben sind Lesezeichen deaktiviert." },
            { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
            { "annotation.disabled.bookmark.alert.title", "Lesezeichen sind deaktiviert" },
            
            
            { "annotation.decoration.note.touchbounds.padding.horizontal", Integer.valueOf( pixVal(4.3962F) ) },
            { "annotation.decoration.note.touchbounds.offset.horizontal", Integer.valueOf( pixVal(0.5F) ) },
            { "annotation.decoration.note.touchbounds.padding.vertical", Integer.valueOf( pixVal(3.3962F) ) },

            { "table.panning.exit.button",      "Fertig" },
            
            { "image.icon.firstOpen.img", "tipsAndTricksDE.gif" },

            { "fixedlayout.hint.text.v2", "Doppeltippen öffnet die Kindle Panel View. Fahre mit dem Finger über den Bildschirm, um umzublättern." },
            { "fixedlayout.hint.text.yjff.comic", "Gedrückt halten, um schnell umzublättern. Nach links und rechts ziehen, um Geschwindigkeit und Richtung zu ändern." },
            { "fixedlayout.hint.text.M8.negative.FPF", "In diesem Buch kannst du durch „Gedrückt halten“ noch nicht schnell umblättern, aber du kannst es zusammendrücken, um zu zoomen." },

            { "fixedlayout.hint.color", KindleColor.BLACK  },
            { "fixedlayout.hint.font", FontCache.getInstance().getFont("dialog", 0, 9)  },
            { "tipsAndTricks.view.label.accessibility", "Tutorial überspringen" },

            { "annotation.decoration.note.marker.rounding.arc",             Integer.valueOf(pixVal(1.70F))},
            { "annotation.decoration.note.marker.fudge.horizontal",         Integer.valueOf(pixVal(0.68F))},
            { "annotation.decoration.note.marker.fudge.vertical",           Integer.valueOf(pixVal(2.04F))},
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth",   Integer.valueOf(pixVal(0.68F))},
            { "annotation.decoration.note.marker.padding.horizontal",       Integer.valueOf(pixVal(1.02F))},
            { "annotation.decoration.note.marker.padding.vertical",         Integer.valueOf(pixVal(0.34F))},
            { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"},
            { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/de/fixedLayoutChildrenTips.png"},
            { "image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png"},
            { "image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"},
            { "fixedlayout.hint.height" , Integer.valueOf( pixVal(39.4F) ) },
            { "fixedlayout.hint.margin" , Integer.valueOf( pixVal(13.58F) ) },
            { "fixedlayout.hint.lineGap" , Integer.valueOf( pixVal(0F) ) }
            
        };
    
        // Repeats the default lineGap row with pixVal(0F), so the value here matches the default
        // table.
        CONTENTS_600x800_167 = new Object[][]{
            
            { "fixedlayout.hint.lineGap" , Integer.valueOf( pixVal(0F) ) }

        };

        // Holds the same single lineGap row as the 600x800 table.
        CONTENTS_758x1024_212 = new Object[][]{
            { "fixedlayout.hint.lineGap" , Integer.valueOf( pixVal(0F) ) }
        };

        // Holds the same single lineGap row again, so changing the gap means editing the default
        // table and all three resolution tables.
        CONTENTS_1072x1448_300 = new Object[][]{
            { "fixedlayout.hint.lineGap" , Integer.valueOf( pixVal(0F) ) }
        };
        
    }
}
