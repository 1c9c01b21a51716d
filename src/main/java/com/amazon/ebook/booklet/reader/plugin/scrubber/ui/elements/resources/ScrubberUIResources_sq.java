/*
 * Builds, in its constructor, the tables that map string keys to scrubber UI values for this
 * locale: FontCache fonts, borders, insets, dimensions, rectangles, image resource paths, image
 * icons, label strings and a pattern. Each table is an Object[][] of {key, value} rows assigned to
 * a field inherited from KindleResourceBundle2. There is one default table and four named after
 * screen sizes. Most measurements are float literals passed through pixVal, whose int result feeds
 * the AWT and Swing constructors, so all geometry is fixed once when the bundle is created. Two of
 * the size tables are empty, and the other two repeat a few default keys with new numbers.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * A value's Java type depends on its key rather than on one shared type. For example,
 * scrubber.dialog.bounds holds a Rectangle, scrubber.dialog.hgap an Integer,
 * scrubber.preview.border a MatteBorder and scrubber.preview.close.img a String path. A caller
 * must cast to the type stored here, and an edited value must keep that type. Look-alike keys are
 * separate entries: scrubber.dialog.chapter_button.bounds and scrubber.dialog.info_button.bounds
 * both hold 33.96 by 16.98, while scrubber.dialog.chapter.button.bounds holds 33.96 by 13.60.
 */
public class ScrubberUIResources_sq extends KindleResourceBundle2
{
    /**
     * Every pixVal, FontCache and createImageIcon call runs here, once per bundle instance, in the
     * order the rows are written. The six preview arrow icons and the five toggle icons are
     * created eagerly, while the close button, chapter button and caret images are kept only as
     * path strings. The portrait and landscape dialog rectangles share the height 66.23 but differ
     * in y and width: 283.25 and 256.75 against 191.55 and 346.42, so their bottom edges fall at
     * 349.48 and 257.78 in unconverted numbers.
     */
    public ScrubberUIResources_sq()
    {
        // Counts such as scrubber.bar.min.chunks 100, max.chunks 500 and num.positions.estimate
        // 700 are plain integers that bypass pixVal, as do the literal zeros inside several
        // borders and dimensions. The preview label pattern is stored as a plain String, not a
        // MessageFormat. Its argument 2 chooses a branch (page, loc, or other), and other shows
        // only {0} of {1}. The LTR and RTL bookmark preview rectangles differ only in x: 7.13
        // against 69.06 in portrait and 10.53 against 100.95 in landscape, with equal width and
        // height.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"scrubber.bar.min_val", new Integer(0)},
            {"chrome.scrubber.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(11.04f), pixVal(0.0f), pixVal(11.04f))},
            {"chrome.scrubber.bottom.panel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(1.93f), 0)},

            {"scrubber.bar.min.chunks", new Integer(100)},
            {"scrubber.bar.max.chunks", new Integer(500)},
            {"scrubber.bar.num.positions.estimate", new Integer(700)},

            {"scrubber.chrome.progress.font", FontCache.getInstance().getFont("35827「dìàlòg」", Font.PLAIN, 7)},

            {"scrubber.preview.close.img", "/com/amazon/ebook/reader/assets/previewCloseButton.png"},
            {"scrubber.preview.close.xor.img", "/com/amazon/ebook/reader/assets/previewCloseButtonXOR.png"},

            {
                "scrubber.preview.label.pattern",
                //Page 12 of 20 or Loc 12 of 20
                "08417「{2,select,page {Page {0} of {1}} loc {Loc {0} of {1}} other {{0} of {1}}}」"
            },
            {"scrubber.preview.font", FontCache.getInstance().getFont("28634「díálóg」", Font.BOLD, 6)},
            {"scrubber.preview.navigation.arrow.font.size", FontCache.getInstance().getFont("22316「dîâlôg」", Font.BOLD, 10)},
            {"scrubber.preview.navigation.arrow.right", "\uf83d"},

            {"scrubber.preview.navigation.arrow.left", "\uf83b"},
            {"scrubber.dialog.info_label.text", "44367「Òthèr Ìnfõ」"},
            {"chapter.font", FontCache.getInstance().getFont("03049「dïãlög」", Font.PLAIN, 9)},
            {"chapter.mrpr.label", "41095「Møst Récênt」"},
            {"scrubber.chrome.panel.caret.icon", "/com/amazon/ebook/reader/assets/chromefootercarat.png"},
            {"scrubber.chrome.progress.border", new EmptyBorder(pixVal(7.47f), pixVal(8.49f), pixVal(7.47f), pixVal(8.49f))},
            {"scrubber.chrome.nochapter.filler.height", new Integer(0)},
            {"scrubber.chrome.launch.icon.border",new EmptyBorder(pixVal(5.43f) , 0 , pixVal(3.40f), 0)},
            {"scrubber.chrome.vgap", new Integer(pixVal(4.75f))},
            
            {"scrubber.dialog.nochapter.filler.height", new Integer(pixVal(8.0f))},
            {"scrubber.dialog.bounds", new Rectangle(0, pixVal(283.25f), pixVal(256.75f), pixVal(66.23f))},
            {"scrubber.dialog.landscape.bounds", new Rectangle(0, pixVal(191.55f), pixVal(346.42f), pixVal(66.23f))},

            {"scrubber.dialog.hgap", new Integer(pixVal(16.98f))},
            {"scrubber.dialog.vgap", new Integer(pixVal(1.70f))},
            {"scrubber.dialog.divider.thickness", new Integer(pixVal(0.68f))},

            {"scrubber.dialog.chapter_label.border", new EmptyBorder(0, pixVal(8.49f), 0, pixVal(8.49f))},
            {"scrubber.dialog.button_panel.hgap", new Integer(pixVal(3.40f))},

            {"scrubber.dialog.chapter_button.bounds", new Dimension(pixVal(33.96f), pixVal(16.98f))},
            {"scrubber.dialog.info_button.bounds", new Dimension(pixVal(33.96f), pixVal(16.98f))},
            {"scrubber.dialog.chapter_button.left.border", new EmptyBorder(pixVal(4.79f), pixVal(12.28f), pixVal(2.29f), pixVal(12.28f))},
            {"scrubber.dialog.chapter_button.right.border", new EmptyBorder(pixVal(4.79f), pixVal(12.28f), pixVal(2.29f), pixVal(12.28f))},


            {"scrubber.dialog.slider.border", new EmptyBorder(0, pixVal(18.40f), 0, pixVal(18.40f))},
            {"scrubber.dialog.button.border", new Dimension(pixVal(54.0f) , pixVal(7.20f))},
            {"scrubber.dialog.chapterpanel.size", new Dimension(pixVal(257.28f), pixVal(11.70f))},

            {"scrubber.dialog.chapterpanel.size.INDIC", new Dimension(pixVal(257.28f), pixVal(12.6f))},

            {
                "scrubber.dialog.left_button.icon",
                "/com/amazon/ebook/reader/assets/leftChapter.png"
            },
            {
                "scrubber.dialog.right_button.icon",
                "/com/amazon/ebook/reader/assets/rightChapter.png"
            },
            {
                "scrubber.dialog.left_button.disabled.icon",
                "/com/amazon/ebook/reader/assets/leftChapterDisabled.png"
            },
            {
                "scrubber.dialog.right_button.disabled.icon",
                "/com/amazon/ebook/reader/assets/rightChapterDisabled.png"
            },
            {
                "scrubber.slider.dimension",
                new Dimension(0, pixVal(25.47f))
            },
            {
                "scrubber.preview.border",
                new MatteBorder
                (
                    new Insets(pixVal(1.36f), pixVal(1.36f), pixVal(1.36f), pixVal(1.36f)),
                    KindleColor.black
                )

            },
            {
                "scrubber.preview.bounds",
                new Rectangle(pixVal(30.57f), pixVal(14.94f), pixVal(199.70f), pixVal(251.66f))
            },

            {
                "bookmark.preview.bounds.portrait.LTR",
                new Rectangle(pixVal(7.13f), pixVal(61.81f), pixVal(180.34f), pixVal(243.51f))
            },

            {
                "bookmark.preview.bounds.portrait.RTL",
                new Rectangle(pixVal(69.06f), pixVal(61.81f), pixVal(180.34f), pixVal(243.51f))
            },

            {
                "scrubber.preview.insets",
                new Insets(pixVal(11.21f), pixVal(9.85f), pixVal(16.98f), pixVal(9.85f))
            },

            {
                "scrubber.preview.vertical.insets",
                new Insets(pixVal(1.02f), pixVal(21.74f), pixVal(11.55f), pixVal(21.74f))
            },

            {
                "scrubber.preview.bookmark.insets",
                new Insets(pixVal(10.19f), 0, pixVal(14.26f), 0)
            },

            {
                "scrubber.preview.bookmark.vertical.insets",
                new Insets(0, pixVal(11.89f), pixVal(10.19f), pixVal(11.89f))
            },

            {
                "scrubber.preview.landscape.bounds",
                new Rectangle(pixVal(47.21f), pixVal(6.11f), pixVal(251.32f), pixVal(180.34f))
            },

            {
                "bookmark.preview.bounds.landscape.LTR",
                new Rectangle(pixVal(10.53f), pixVal(61.13f), pixVal(236.38f), pixVal(180.34f))
            },

            {
                "bookmark.preview.bounds.landscape.RTL",
                new Rectangle(pixVal(100.95f), pixVal(61.13f), pixVal(236.38f), pixVal(180.34f))
            },

            {
                "scrubber.preview.close.img.margin.y",
                new Integer(pixVal(5.09f))
            },
            {
                "scrubber.preview.close.img.dimension",
                new Dimension(pixVal(21.12f), pixVal(15.96f))
            },
            {
                "scrubber.preview.close.offset",
                new Integer(pixVal(33.96f))
            },
            {
                "scrubber.preview.page_button.size",
                new Dimension(pixVal(19.70f), pixVal(60.45f))
            },

            {
                "scrubber.preview.left.button",
                createImageIcon("/com/amazon/ebook/reader/assets/activity_leftArrow.png")
            },

            {
                "scrubber.preview.right.button",
                createImageIcon("/com/amazon/ebook/reader/assets/activity_rightArrow.png")
            },

            {
                "scrubber.preview.pressed.left.button",
                createImageIcon("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")
            },

            {
                "scrubber.preview.pressed.right.button",
                createImageIcon("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")
            },

            {
                "scrubber.preview.disabled.left.button",
                createImageIcon("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")
            },

            {
                "scrubber.preview.disabled.right.button",
                createImageIcon("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")
            },
            {
                "scrubber.preview.label.padding.bottom",
                new Integer(pixVal(4.42f))
            },
            
            {
                "scrubber.chrome.progress.separator",
                new String(" | ")
            },

            {
                "scrubber.chrome.size",
                new Dimension(0, pixVal(65.8f))
            },

            {
                "scrubber.nochapter.chrome.size",
                new Dimension(0, pixVal(57.12f))
            },

            {
                "scrubber.chrome.button.panel.dimension",
                new Dimension(pixVal(65.28f), pixVal(26.88f))
            },

            {
                "scrubber.chrome.bottom.left.panel.dimension",
                new Dimension(pixVal(84.48f), pixVal(26.88f))
            },

            {
                "scrubber.chrome.bottom.right.panel.dimension",
                new Dimension(pixVal(84.48f), pixVal(26.88f))
            },

            {
                "scrubber.chrome.button.right.panel.component.dimension",
                new Dimension(pixVal(26.88f), pixVal(26.88f))
            },
            {
                "scrubber.chrome.bottom.subpanel.dimension",
                new Dimension(0, pixVal(24.00f))
            },
            
            {
                "scrubber.chrome.bottom.panel.progresslabel.landscape.dimension",
                new Dimension(pixVal(148.00f), pixVal(12.00f))
            },

             {
                "scrubber.chrome.bottom.panel.progresslabel.portrait.dimension",
                new Dimension(pixVal(100.00f), pixVal(12.00f))
            },
             {
                "scrubber.chrome.bottom.panel.buttonpanel.vgap",
                new Dimension(0, pixVal(6.80f))
            },
            {
                "scrubber.bev_button.icon",
                createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_grid.png")
            },
            {
                "scrubber.bev_button.icon.pressed",
                createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_grid_pressed.png")
            },
            {
                "scrubber.bev_button.icon.disabled",
                createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_grid_disabled.png")
            },
            {
                "scrubber.scrub_button.icon",
                createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_page.png")
            }, 
            {
                "scrubber.scrub_button.icon.pressed",
                createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_page_pressed.png")
            },
            {
                "scrubber.progress.label.separator.thickness",
                new Integer(pixVal(0.68f))
            },

            {
                "scrubber.progress.label.seperator.panel.dimension",
                 new Dimension(pixVal(0.68f), pixVal(6.00f))
            },

            {
                "scrubber.chrome.bottom.panel.buttonpanel.top.vgap",
                 new Dimension(0, pixVal(4.75f))
            },

            {
                "scrubber.dialog.chapter.button.bounds",
                new Dimension(pixVal(33.96f), pixVal(13.60f))
            },

            {
                 "scrubber.chrome.top.chapterpanel.vgap",
                new Dimension(0, pixVal(9.50f))
            },

            {
                 "scrubber.chrome.bottom.chapterpanel.vgap",
                new Dimension(0, pixVal(3.75f))
            },
            {
                "scrubber.dialog.progress.label.bounds",
                new Dimension(0, pixVal(10.0f))
            },

            {
                "scrubber.dialog.progress.label.hgap",
                new Dimension(pixVal(1.6f), 0)
            },
            
            {
                "scrubber.chrome.bottom.panel.button.dimension",
                new Dimension(pixVal(54.0f), pixVal(27.0f))
            },

       };

        // Holds only scrubber.preview.bounds, reusing a CONTENTS_DEFAULT key with a different
        // rectangle. The x value moves from 30.57 to 29.07 and the width grows from 199.70 to
        // 203.45, while y 14.94 and height 251.66 stay the same. In unconverted numbers, the right
        // edge therefore goes from 230.27 to 232.52.
        CONTENTS_600x800_167 = new Object[][]
        {
            {
                "scrubber.preview.bounds",
                new Rectangle(pixVal(29.07f), pixVal(14.94f), pixVal(203.45f), pixVal(251.66f))
            },
        };

        // Holds no rows, so unlike the 600x800 and 1264x1680 tables it gives no key a value
        // different from CONTENTS_DEFAULT. A size-specific value is written by adding a row with
        // an existing key, as those two tables do.
        CONTENTS_758x1024_212 = new Object[][]
        {

        };


        // Also empty, so like the 758x1024 table it repeats no default key.
        CONTENTS_1072x1448_300 = new Object[][]
        {

        };

        // Repeats three default keys. The preview rectangle moves x from 30.57 to 31.10 and widens
        // from 199.70 to 203.14, putting the right edge at 234.24 instead of 230.27 in unconverted
        // numbers. The preview insets widen on the left and right from 9.85 to 10.02, while top
        // 11.21 and bottom 16.98 stay the same. The INDIC chapter panel grows from 12.6 to 12.80
        // high at the same 257.28 width.
        CONTENTS_1264x1680_300 = new Object[][]
        {
            {
                "scrubber.preview.bounds",
                new Rectangle(pixVal(31.10f), pixVal(14.94f), pixVal(203.14f), pixVal(251.66f))
            },

            {
                "scrubber.preview.insets",
                new Insets(pixVal(11.21f), pixVal(10.02f), pixVal(16.98f), pixVal(10.02f))
            },

            {
                "scrubber.dialog.chapterpanel.size.INDIC", new Dimension(pixVal(257.28f), pixVal(12.80f))
            },
        };

    }




}
