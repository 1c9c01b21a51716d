/*
 * Supplies the default layout values for two bottom sheet designs: the progress bar sheet under
 * bottomsheet.* keys and the image sheet under imagebottomsheet.* keys. They are built as one
 * table of key and value pairs in the constructor. Sizes are written as fractional numbers and
 * passed through the inherited pixVal, whose result goes into the int arguments of the Swing
 * border constructors. Fonts come from the shared FontCache, and icons are loaded from classpath
 * paths through createImageIcon, so all of this work runs each time the bundle is constructed.
 * Sheet code reads each entry by its exact key string, so a renamed key here must be renamed there
 * too.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Font;

import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * layout resource bundle for MRPR Bottom Sheet
 */
public class MrprSheetLayoutResourceBundle extends KindleResourceBundle2 {

    /**
     * MrprSheetLayoutResourceBundle Constructor
     */
    public MrprSheetLayoutResourceBundle() {
        // EmptyBorder and MatteBorder take insets in top, left, bottom, right order, so each
        // outerborder draws only a 1.20 black line along the top edge. Several sizes are tied
        // together. The white breadcrumb is 11.51 - 9.59 = 1.92 smaller than the black one, which
        // leaves 0.96 on each side, matching breadcrumb.border.width. The progress bar height of
        // 11.51 equals the black diameter. The highlighted timeline is twice the normal width,
        // 2.88 against 1.44, and its yoffset is smaller by 0.72, half the extra width. Both lines
        // therefore centre at 5.76 (5.04 + 0.72 = 4.32 + 1.44). Changing one of these values means
        // adjusting its partners.
        CONTENTS_DEFAULT = new Object [][] {
                /* Main bottom sheet layout changes */
                { "bottomsheet.height", pixVal(91.130f) },
                { "bottomsheet.innerBorder", new EmptyBorder(pixVal(4.80f), pixVal(16.79f), pixVal(14.87f),
                        pixVal(15.59f)) },
                { "bottomsheet.outerborder", new MatteBorder(pixVal(1.20f), 0, 0, 0, KindleColor.BLACK) },
                /* Progress bar component layout changes */
                { "bottomsheet.progressbar.height", pixVal(11.510f) },
                { "bottomsheet.progressbar.width", pixVal(223.50f) },
                { "bottomsheet.progressbar.innerBorder", new EmptyBorder(pixVal(7.19f), 0, pixVal(5.52f), 0) },
                { "bottomsheet.progressbar.timeline.normal.width", pixVal(1.44f) },
                { "bottomsheet.progressbar.timeline.highlight.width", pixVal(2.88f) },
                { "bottomsheet.progressbar.timeline.normal.yoffset", pixVal(5.04f) },
                { "bottomsheet.progressbar.timeline.highlight.yoffset", pixVal(4.32f) },
                { "bottomsheet.progressbar.timeline.horizontal.inset", pixVal(33.57f) },
                { "bottomsheet.progressbar.breadcrumb.diameter.black", pixVal(11.51f) },
                  { "bottomsheet.progressbar.breadcrumb.diameter.white", pixVal(9.59f) },
                { "bottomsheet.progressbar.breadcrumb.border.width", pixVal(0.96f) },
                { "bottomsheet.progressbar.arrow.width", pixVal(1.44f) },
                { "bottomsheet.progressbar.arrow.height", pixVal(1.92f) },
                { "bottomsheet.progressbar.arrow.edge.offset", pixVal(1.68f) },
                { "bottomsheet.progressbar.arrow.centre.offset", pixVal(0.24f) },
              /* Footer and Subheader Font layout changes */
                { "bottomsheet.footer.font", FontCache.getInstance().getFont("Amazon Ember", Font.PLAIN, 7) },
                { "bottomsheet.subheader.font", FontCache.getInstance().getFont("Amazon Ember", Font.PLAIN, 8) },
                { "bottomsheet.gotolink.font", FontCache.getInstance().getFont("Amazon Ember Bold", Font.BOLD, 10) },
                { "bottomsheet.subheader.border", new EmptyBorder(pixVal(3.60f), 0, 0, 0) },
                 { "bottomsheet.gotolabel.outer.border", new MatteBorder(pixVal(0.96f), pixVal(0.96f), pixVal(0.96f),
                        pixVal(0.96f), KindleColor.BLACK)},
                { "bottomsheet.gotolabel.inner.border", new EmptyBorder(pixVal(5.52f), pixVal(4.80f), pixVal(5.52f),
                        pixVal(4.80f)) },

                /* Image bottom sheet layout changes */
                { "imagebottomsheet.height", pixVal(91.20f) },
                { "imagebottomsheet.innerBorder", new EmptyBorder(pixVal(5.6f), pixVal(16.8f), pixVal(12f),
                        pixVal(16.8f)) },
                { "imagebottomsheet.outerborder", new MatteBorder(pixVal(1.20f), 0, 0, 0, KindleColor.BLACK) },
                { "imagebottomsheet.header.font", FontCache.getInstance().getFont("Amazon Ember", Font.BOLD, 10) },
                { "imagebottomsheet.subheader.font", FontCache.getInstance().getFont("Amazon Ember", Font.PLAIN, 7) },

                /* CTA button layout changes */
                { "imagebottomsheet.button.height", pixVal(38.4f) },
                { "imagebottomsheet.button.width", pixVal(108.24f) },
                { "imagebottomsheet.button.gap", pixVal(7.2f) },
                { "imagebottomsheet.button.innerBorder", new EmptyBorder(pixVal(7.2f), pixVal(6f), pixVal(7.2f),
                        pixVal(2f)) },
                { "imagebottomsheet.button.border.arc", pixVal(4f) },
                { "imagebottomsheet.button.header.font", FontCache.getInstance().getFont("Amazon Ember", Font.BOLD, 8) },
                { "imagebottomsheet.button.subheader.font", FontCache.getInstance().getFont("Amazon Ember", Font.PLAIN, 7) },
                { "imagebottomsheet.button.subheader.border", new EmptyBorder(0, 0, pixVal(5f), 0) },
                { "imagebottomsheet.button.icon.width", pixVal(16.8f) },
                { "imagebottomsheet.button.icon.height", pixVal(24f) },
                { "imagebottomsheet.button.icon.border", new EmptyBorder(0, 0, 0, pixVal(3.6f)) },
                { "imagebottomsheet.button.icon.path.ereader",
                        createImageIcon("/com/amazon/ebook/reader/assets/mrpr_E-reader.png") },
                { "imagebottomsheet.button.icon.path.android",
                        createImageIcon("/com/amazon/ebook/reader/assets/mrpr_Android_Phone.png") },
                { "imagebottomsheet.button.icon.path.iphone",
                        createImageIcon("/com/amazon/ebook/reader/assets/mrpr_iPhone.png") },
                { "imagebottomsheet.button.icon.path.ipad",
                        createImageIcon("/com/amazon/ebook/reader/assets/mrpr_iPad.png") },
                { "imagebottomsheet.button.icon.path.other",
                        createImageIcon("/com/amazon/ebook/reader/assets/mrpr_OtherDevice.png") } };
    }
}
