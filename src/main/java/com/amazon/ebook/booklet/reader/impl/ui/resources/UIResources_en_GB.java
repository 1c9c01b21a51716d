/*
 * Holds the translated strings, note-marker colors and fonts, and first-open hint settings for the
 * reader UI. The constructor fills the default table with text, colors and fonts. Two tables named
 * for 167 and 212 hold marker geometry, hint image paths and hint sizes. Those two carry the same
 * eleven keys and differ in values and in the asset folder of each image path.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;

/**
 * The <CODE>UIResources</CODE> represents the ResourceBundle behind the
 * localized UI elements.
 */
public class UIResources_en_GB
extends KindleResourceBundle {

    /**
     * Constructor.
     */
    public UIResources_en_GB() {


        // Each disabled case pairs a user-facing reason, a log string whose key ends in .dnt, and
        // an alert title; annotations and bookmarks each get one such set. The firstOpen image
        // name has no folder, unlike the slash-led paths in the size tables. The public note
        // marker uses the same 5-point serif face as the note marker, but plain instead of bold.
        // All three fonts come from FontFactory when the constructor runs.
        CONTENTS_DEFAULT = new Object[][] {
            { "annotation.decoration.public.note.marker.text", "@" },
            { "annotation.decoration.note.marker.color", KindleColor.WHITE },
            { "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.text.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.font", FontFactory.getInstance().getFont("serif", Font.BOLD, 5) },
            { "annotation.decoration.public.note.marker.font", FontFactory.getInstance().getFont("serif", Font.PLAIN, 5) },
            { "annotation.disabled.reason.samplebook", "Adnotacje są wyłączone w próbkach." },
            { "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." },
            { "annotation.disabled.alert.title", "Adnotacje wyłączone" },
            { "annotation.disabled.bookmark.reason.samplebook", "Zakładki są wyłączone dla próbek." },
            { "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" },
            { "annotation.disabled.bookmark.alert.title", "Zakładki wyłączone" },
            { "table.panning.exit.button", "Gotowe" },
            
            { "image.icon.firstOpen.img", "tipsAndTricksEN_GB.gif" },
            
            // first open tip strings
            { "fixedlayout.hint.text.v2", "Dwukrotne kliknięcie otwiera okno panelu. Przeciągnij, aby przejść do następnej strony." },
            
            { "fixedlayout.hint.color", KindleColor.BLACK },
            
            { "fixedlayout.hint.font", FontFactory.getInstance().getFont("Futura", Font.PLAIN, 9) },
        };

        // The marker fudge and padding values match the 212 table except two: the rounding arc is
        // 4 here against 5, and the vertical fudge is 5 against 6. The panel and virtual-panel
        // images come from the yoshi folder, while the children image sits under an en_GB folder.
        // The hint height of 87 and margin of 30 grow to 116 and 40 in the 212 table.
        CONTENTS_DPI_167 = new Object[][] {
            { "annotation.decoration.note.marker.rounding.arc", new Integer(4) }, 
            { "annotation.decoration.note.marker.fudge.horizontal", new Integer(2) }, 
            { "annotation.decoration.note.marker.fudge.vertical", new Integer(5) }, 
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(2) }, 
            { "annotation.decoration.note.marker.padding.horizontal", new Integer(3) }, 
            { "annotation.decoration.note.marker.padding.vertical", new Integer(1) }, 
            
            { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/fixedLayoutPanelTips.gif" },
            { "image.icon.firstOpen.fixedlayout.virtualpanel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/fixedLayoutVirtualPanelTips.gif" },
            { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/en_GB/yoshi/fixedLayoutChildrenTips.png" },
            
            { "fixedlayout.hint.height", new Integer(87) },
            { "fixedlayout.hint.margin", new Integer(30) }
        };
        
        // The image paths swap the yoshi folder for yoshime3 and keep the same file names. Each of
        // the three files is therefore looked up in both asset folders.
        CONTENTS_DPI_212 = new Object[][] {
            { "annotation.decoration.note.marker.rounding.arc", new Integer(5) }, 
            { "annotation.decoration.note.marker.fudge.horizontal", new Integer(2) }, 
            { "annotation.decoration.note.marker.fudge.vertical", new Integer(6) }, 
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(2) }, 
            { "annotation.decoration.note.marker.padding.horizontal", new Integer(3) }, 
            { "annotation.decoration.note.marker.padding.vertical", new Integer(1) }, 
            
            { "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/fixedLayoutPanelTips.gif" },
            { "image.icon.firstOpen.fixedlayout.virtualpanel.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/fixedLayoutVirtualPanelTips.gif" },
            { "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/en_GB/yoshime3/fixedLayoutChildrenTips.png" },
            
            { "fixedlayout.hint.height", new Integer(116) },
            { "fixedlayout.hint.margin", new Integer(40) }
        };
    }
}
