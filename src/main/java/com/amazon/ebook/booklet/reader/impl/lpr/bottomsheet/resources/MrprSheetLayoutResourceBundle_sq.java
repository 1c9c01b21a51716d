/*
 * Supplies _sq layout metrics, borders, fonts and device icons for two bottom-sheet variants: one
 * under bottomsheet keys and one under imagebottomsheet keys. The constructor fills only
 * CONTENTS_DEFAULT. Each length passes through pixVal, fonts come from the shared FontCache
 * instance, and icons come from createImageIcon, all while the bundle is being built. The matching
 * message text lives in MrprSheetResources_sq under the same key prefixes.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * The five icon entries hold images that createImageIcon loads from classpath-style asset paths at
 * construction time, one for each device kind named in the key suffix, ending with a fallback for
 * other devices.
 */
public class MrprSheetLayoutResourceBundle_sq extends KindleResourceBundle2 {
    /**
     * EmptyBorder and MatteBorder take top, left, bottom, right, so both outerborder entries draw
     * a black line of 1.2 on the top edge only, while gotolabel.outer.border draws 0.96 on all
     * four sides. Font style 1 is used for the gotolink, image header and button header fonts, and
     * 0 for every other font entry.
     */
    public MrprSheetLayoutResourceBundle_sq() {
        // The progress-bar numbers fit together in unscaled units. The black breadcrumb diameter
        // of 11.51 equals the bar height, and it exceeds the white diameter of 9.59 by 1.92, which
        // is twice the 0.96 border width. The highlighted timeline is twice as wide as the normal
        // one, 2.88 against 1.44, and its y offset is 0.72 smaller, so offset plus half the width
        // comes to 5.76 for both. Changing one of these values without the others breaks these
        // equalities.
        CONTENTS_DEFAULT = new Object[][] {
            { "bottomsheet.height" ,new Integer(pixVal(91.13F)) },

            { "bottomsheet.innerBorder" ,new EmptyBorder(pixVal(4.8F), pixVal(16.79F), pixVal(14.87F), pixVal(15.59F)) },
            { "bottomsheet.outerborder" ,new MatteBorder(pixVal(1.2F), 0, 0, 0, KindleColor.BLACK) },

            { "bottomsheet.progressbar.height" ,new Integer(pixVal(11.51F)) },
            { "bottomsheet.progressbar.width" ,new Integer(pixVal(223.5F)) },
            { "bottomsheet.progressbar.innerBorder" ,new EmptyBorder(pixVal(7.19F), 0, pixVal(5.52F), 0) },

            { "bottomsheet.progressbar.timeline.normal.width", new Integer( pixVal( 1.44F ) ) },
            { "bottomsheet.progressbar.timeline.highlight.width", new Integer( pixVal( 2.88F ) ) },

            { "bottomsheet.progressbar.timeline.normal.yoffset", new Integer( pixVal( 5.04F ) ) },
            { "bottomsheet.progressbar.timeline.highlight.yoffset", new Integer( pixVal( 4.32F ) ) },

            { "bottomsheet.progressbar.timeline.horizontal.inset", new Integer( pixVal( 33.57F ) ) },

            { "bottomsheet.progressbar.breadcrumb.diameter.black", new Integer( pixVal( 11.51F) ) },
            { "bottomsheet.progressbar.breadcrumb.diameter.white", new Integer( pixVal( 9.59F ) ) },
            { "bottomsheet.progressbar.breadcrumb.border.width", new Integer( pixVal( 0.96F ) ) },

            { "bottomsheet.progressbar.arrow.width", new Integer( pixVal( 1.44F ) ) },
            { "bottomsheet.progressbar.arrow.height", new Integer( pixVal( 1.92F ) ) },

            // how far from the edge the arrow is placed
            { "bottomsheet.progressbar.arrow.edge.offset", new Integer( pixVal(1.68F) ) },
            // how far from the center of the breadcrumb the arrow is placed
            { "bottomsheet.progressbar.arrow.centre.offset", new Integer( pixVal( 0.24F ) ) },

            { "bottomsheet.footer.font", FontCache.getInstance().getFont( "55697\u300c\u00c0m\u00e0z\u00f2n \u00c8mb\u00ebr\u300d", 0, 7 )},
            { "bottomsheet.subheader.font", FontCache.getInstance().getFont( "37555\u300c\u00c1m\u00e1z\u00f3n \u00c9mb\u00e8r\u300d", 0, 8 )},
            { "bottomsheet.gotolink.font", FontCache.getInstance().getFont( "40750\u300c\u00c2m\u00e2z\u00f4n \u00camb\u00e9r B\u00f5ld\u300d", 1, 10 )},
            { "bottomsheet.subheader.border", new EmptyBorder(pixVal(3.6F), 0, 0, 0) },
            { "bottomsheet.gotolabel.outer.border", new MatteBorder(pixVal(0.96F), pixVal(0.96F), pixVal(0.96F), pixVal(0.96F), KindleColor.BLACK) },
            { "bottomsheet.gotolabel.inner.border", new EmptyBorder(pixVal(5.52F), pixVal(4.8F), pixVal(5.52F), pixVal(4.8F)) },

            { "imagebottomsheet.height", new Integer(pixVal(91.2F)) },
            { "imagebottomsheet.innerBorder", new EmptyBorder(pixVal(5.6F), pixVal(16.8F), pixVal(12.0F), pixVal(16.8F)) },
            { "imagebottomsheet.outerborder", new MatteBorder(pixVal(1.2F), 0, 0, 0, KindleColor.BLACK) },

            { "imagebottomsheet.header.font", FontCache.getInstance().getFont( "01762\u300c\u00c3m\u00e3z\u00f6n \u00cbmb\u00ear\u300d", 1, 10 )},
            { "imagebottomsheet.subheader.font", FontCache.getInstance().getFont( "30044\u300c\u00c4m\u00e4z\u00f8n \u00c8mb\u00ebr\u300d", 0, 7 )},
            { "imagebottomsheet.button.height", new Integer(pixVal(38.4F)) },
            { "imagebottomsheet.button.width", new Integer(pixVal(108.24F)) },
            { "imagebottomsheet.button.gap", new Integer(pixVal(7.2F)) },
            { "imagebottomsheet.button.innerBorder", new EmptyBorder(pixVal(7.2F), pixVal(6.0F), pixVal(7.2F), pixVal(2.0F)) },
            { "imagebottomsheet.button.border.arc", new Integer(pixVal(4.0F)) },
            { "imagebottomsheet.button.header.font", FontCache.getInstance().getFont( "31216\u300c\u00c5m\u00e5z\u00f2n \u00c9mb\u00e8r\u300d", 1, 8 )},
            { "imagebottomsheet.button.subheader.font", FontCache.getInstance().getFont( "10446\u300c\u00c0m\u00e0z\u00f3n \u00camb\u00e9r\u300d", 0, 7 )},
            { "imagebottomsheet.button.subheader.border", new EmptyBorder(0, 0, pixVal(5.0F), 0) },
            { "imagebottomsheet.button.icon.width", new Integer(pixVal(16.8F)) },
            { "imagebottomsheet.button.icon.height", new Integer(pixVal(24.0F)) },
            { "imagebottomsheet.button.icon.border", new EmptyBorder(0, 0, 0, pixVal(3.6F)) },

            { "imagebottomsheet.button.icon.path.ereader", createImageIcon( "/com/amazon/ebook/reader/assets/mrpr_E-reader.png" ) },
            { "imagebottomsheet.button.icon.path.android", createImageIcon( "/com/amazon/ebook/reader/assets/mrpr_Android_Phone.png" ) },
            { "imagebottomsheet.button.icon.path.iphone", createImageIcon( "/com/amazon/ebook/reader/assets/mrpr_iPhone.png" ) },
            { "imagebottomsheet.button.icon.path.ipad", createImageIcon( "/com/amazon/ebook/reader/assets/mrpr_iPad.png" ) },
            { "imagebottomsheet.button.icon.path.other", createImageIcon( "/com/amazon/ebook/reader/assets/mrpr_OtherDevice.png" ) },

        };
    }
}
