package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Portuguese Scrubber Resources
 */

public class ScrubberUIResources_pt extends KindleResourceBundle {
    /**
     * Builds all scrubber sizes at construction time through pixVal, so the numbers below are
     * fractional design sizes, not final pixel counts.
     */
    public ScrubberUIResources_pt() {
        // Keys that appear again in a resolution table further down replace these defaults on that
        // screen; a key missing from both is absent for that screen.
        CONTENTS_DEFAULT = new Object[][] {
        // Bar scrubber min_val
        { "scrubber.bar.min_val", new Integer(0) },

        // Chrome Scrubber border
        {"chrome.scrubber.border", 
            BorderFactory.createEmptyBorder(pixVal(0f),pixVal(11.04f),pixVal(0f),pixVal(11.04f))},

        // bottom panel border
        {"chrome.scrubber.bottom.panel.border", 
            BorderFactory.createEmptyBorder(0,0,pixVal(1.93f),0)},


        // Bar min chunks
        { "scrubber.bar.min.chunks", new Integer (100) },

        // Bar max chunks
        { "scrubber.bar.max.chunks", new Integer(500) },

        // Bar num position estimate
        { "scrubber.bar.num.positions.estimate", new Integer(700) },

        // Scrubber chrome progress font
        {"scrubber.chrome.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
        
        // Preview close buttom image
        {"scrubber.preview.close.img", "/com/amazon/ebook/reader/assets/previewCloseButton.png"},

        // Preview close buttom XOR image
        {"scrubber.preview.close.xor.img", "/com/amazon/ebook/reader/assets/previewCloseButtonXOR.png"},

        // Preview label pattern
        {"scrubber.preview.label.pattern", 
           "{2,select,"+
                             "page {P\u00e1gina {0} de {1}} "+
                             "loc {Posi\u00e7\u00e3o {0} de {1}} "+
                             "other {{0} de {1}}"+
                             "}"},

        //Preview's font
        {"scrubber.preview.font", 
             FontCache.getInstance().getFont("dialog", Font.BOLD, 6)
        },

        // Small dialog navigation arrow font size
        {"scrubber.preview.navigation.arrow.font.size", 
             FontCache.getInstance().getFont("dialog", Font.BOLD, 10)
        },

        // Small dialog navigation arrow character
        {"scrubber.preview.navigation.arrow.right", "\uF83D"},
        {"scrubber.preview.navigation.arrow.left", "\uF83B"},

        // Scrubber dialog info_label text
        {"scrubber.dialog.info_label.text", "Outras informa" + "\u00e7\u00f5" + "es"},

        // Chapter font
        {"chapter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

        // Chapter most recent page read label
        {"chapter.mrpr.label", "Mais" + " recentes"},

        // Chrome panel caret icon
        {"scrubber.chrome.panel.caret.icon","/com/amazon/ebook/reader/assets/chromefootercarat.png"},

        // Get the progress border
        { "scrubber.chrome.progress.border", new EmptyBorder(pixVal(7.47f),pixVal(8.49f),pixVal(7.47f),pixVal(8.49f))},

        // Make no chapter filler height 0
        { "scrubber.chrome.nochapter.filler.height", new Integer(0)},

        // Chrome panel launch button icon border
        { "scrubber.chrome.launch.icon.border", new EmptyBorder(pixVal(5.43f),0,pixVal(3.40f),0)},

        // Vertical gap
        { "scrubber.chrome.vgap", new Integer(pixVal(4.75f))},

        // Keep default settings for chapter filler
        { "scrubber.dialog.nochapter.filler.height", new Integer(pixVal(8.0f))},

        // Dialog bounds
        { "scrubber.dialog.bounds", new Rectangle (0,pixVal(283.25f),pixVal(256.75f),pixVal(66.23f))},

        // Dialog bounds (landscape).
        { "scrubber.dialog.landscape.bounds", new Rectangle (0,pixVal(191.55f),pixVal(346.42f),pixVal(66.23f))},
        
        // Dialog hgap
        { "scrubber.dialog.hgap", new Integer(pixVal(16.98f))},

        // Dialog vgap
        { "scrubber.dialog.vgap", new Integer(pixVal(1.70f))},

        // Divider thickness
        { "scrubber.dialog.divider.thickness", new Integer(pixVal(0.68f))},
         
        // Dialog chapter label border
        { "scrubber.dialog.chapter_label.border", new EmptyBorder(0,pixVal(8.49f),0,pixVal(8.49f))},

        // Dialog button panel hgap
        { "scrubber.dialog.button_panel.hgap", new Integer(pixVal(3.40f))},

        // Dialog chapter button bounds
        { "scrubber.dialog.chapter_button.bounds", new Dimension(pixVal(33.96f),pixVal(16.98f))},

        // Dialog info button bounds
        { "scrubber.dialog.info_button.bounds", new Dimension(pixVal(33.96f),pixVal(16.98f))},

        // Dialog chapter button left border
        { "scrubber.dialog.chapter_button.left.border", new EmptyBorder(pixVal(4.79f),pixVal(12.28f),pixVal(2.29f),pixVal(12.28f))},

        // Dialog chapter button right border
        { "scrubber.dialog.chapter_button.right.border", new EmptyBorder(pixVal(4.79f),pixVal(12.28f),pixVal(2.29f),pixVal(12.28f))},

        // Slider border
        { "scrubber.dialog.slider.border", new EmptyBorder(0,pixVal(18.40f),0,pixVal(18.40f))},

        //Slider button border
        { "scrubber.dialog.button.border", new Dimension (pixVal(54f),pixVal(7.2f))},


        // Large chapter panel size
        { "scrubber.dialog.chapterpanel.size", new Dimension (pixVal(257.28f),pixVal(11.70f))},
        { "scrubber.dialog.chapterpanel.size.INDIC", new Dimension   (pixVal(257.28f),pixVal(12.6f))},

        // Left chapter icon
        { "scrubber.dialog.left_button.icon", 
            "/com/amazon/ebook/reader/assets/leftChapter.png"
        },

        // Right chapter icon
        { "scrubber.dialog.right_button.icon", 
            "/com/amazon/ebook/reader/assets/rightChapter.png"
        },

        // Disabled left chapter icon
        { "scrubber.dialog.left_button.disabled.icon", 
            "/com/amazon/ebook/reader/assets/leftChapterDisabled.png"
        },

        // Disabled right chapter icon
        { "scrubber.dialog.right_button.disabled.icon", 
            "/com/amazon/ebook/reader/assets/rightChapterDisabled.png"
        },

        { "scrubber.slider.dimension", new Dimension(0, pixVal(25.47f))},

        // Scrubber large preview border
        { "scrubber.preview.border", 
            new MatteBorder(new Insets(pixVal(1.36f),pixVal(1.36f),pixVal(1.36f),pixVal(1.36f)), KindleColor.black)
        },

        // Scrubber large preview dimensions
        { "scrubber.preview.bounds", 
            new Rectangle(pixVal(30.57f),pixVal(14.94f),pixVal(199.70f),pixVal(251.66f))
        },

        // Bookmark large preview dimensions for Page progression in LTR documents
        // (i.e. Western languages like English)
        { "bookmark.preview.bounds.portrait.LTR", 
            new Rectangle(pixVal(7.13f),pixVal(61.81f),pixVal(180.34f),pixVal(243.51f))
        },

        // Bookmark large preview dimensions for Page Progression in RTL documents
        // (i.e. Asian languages like Japanese)
        { "bookmark.preview.bounds.portrait.RTL", 
            new Rectangle(pixVal(69.06f),pixVal(61.81f),pixVal(180.34f),pixVal(243.51f))
        },

        // Scrubber large preview insets portrait mode
        { "scrubber.preview.insets", 
            new Insets(pixVal(11.21f),pixVal(9.85f),pixVal(16.98f),pixVal(9.85f))
        },

        //Scrubber large preview insets in landscape mode
        { "scrubber.preview.vertical.insets",
            new Insets(pixVal(1.02f),pixVal(21.74f),pixVal(11.55f),pixVal(21.74f))
        },

        // Bookmark Scrubber large preview insets portrait mode
        { "scrubber.preview.bookmark.insets", 
            new Insets(pixVal(10.19f),0,pixVal(14.26f),0)
        },

        //Bookmark Scrubber large preview insets in landscape mode
        { "scrubber.preview.bookmark.vertical.insets",
            new Insets(0,pixVal(11.89f),pixVal(10.19f),pixVal(11.89f))
        },

        // Preview bounds in landscape mode
        { "scrubber.preview.landscape.bounds",
            new Rectangle(pixVal(47.21f),pixVal(6.11f),pixVal(251.32f),pixVal(180.34f))
        },

        // Bookmark large preview dimensions for Page progression in LTR documents
        // (i.e. Western languages like English)
        { "bookmark.preview.bounds.landscape.LTR", 
            new Rectangle(pixVal(10.53f),pixVal(61.13f),pixVal(236.38f),pixVal(180.34f))
        },

        // Bookmark large preview dimensions for Page Progression in RTL documents
        // (i.e. Asian languages like Japanese)
        { "bookmark.preview.bounds.landscape.RTL", 
            new Rectangle(pixVal(100.95f),pixVal(61.13f),pixVal(236.38f),pixVal(180.34f))
        },

        // Scrubber large preview close buttom image margin y
        { "scrubber.preview.close.img.margin.y", new Integer(pixVal(5.09f))},

        // Scrubber large preview close button image dimensions
        { "scrubber.preview.close.img.dimension", 
            new Dimension(pixVal(21.12f),pixVal(15.96f))
        },

        // Scrubber large preview close button position offset
        { "scrubber.preview.close.offset", new Integer(pixVal(33.96f))},

        // Scrubber large preview page buttons' size
        { "scrubber.preview.page_button.size", 
            new Dimension(pixVal(19.70f),pixVal(60.45f))
        },

        // Left button
        { "scrubber.preview.left.button", 
            createImageIcon("/com/amazon/ebook/reader/assets/activity_leftArrow.png")},

        // Right button
        { "scrubber.preview.right.button", 
            createImageIcon("/com/amazon/ebook/reader/assets/activity_rightArrow.png")},

        // Pressed left button icon
        { "scrubber.preview.pressed.left.button", 
            createImageIcon("/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png")},

        // Pressed right button
        { "scrubber.preview.pressed.right.button", 
            createImageIcon("/com/amazon/ebook/reader/assets/activity_rightArrow_XOR.png")},

        // Disabled left button
        { "scrubber.preview.disabled.left.button", 
            createImageIcon("/com/amazon/ebook/reader/assets/activity_leftArrow_disabled.png")},

        // Disabled right button 
        { "scrubber.preview.disabled.right.button", 
            createImageIcon("/com/amazon/ebook/reader/assets/activity_rightArrow_disabled.png")},

        // Preview label padding separation
        { "scrubber.preview.label.padding.bottom", new Integer(pixVal(4.42f))},

        // Scrubber chrome progress separator
        {"scrubber.chrome.progress.separator",new String(" | ")},

        // Chrome panel dimensions
        {"scrubber.chrome.size", new Dimension(0,pixVal(65.80f))},

        // Nochapter chrome panel dimensions
        {"scrubber.nochapter.chrome.size", new Dimension(0,pixVal(57.12f))},

        // Chrome button panel dimensions
        {"scrubber.chrome.button.panel.dimension", new Dimension(pixVal(65.28f),pixVal(26.88f))},

        // Chrome bottom left panel dimensions
        {"scrubber.chrome.bottom.left.panel.dimension", new Dimension(pixVal(84.48f),pixVal(26.88f))},

        // Chrome bottom right panel dimensions
        {"scrubber.chrome.bottom.right.panel.dimension", new Dimension(pixVal(84.48f),pixVal(26.88f))},

        // Chrome button panel right dimensions
        {"scrubber.chrome.button.right.panel.component.dimension", new Dimension(pixVal(26.88f),pixVal(26.88f))},

        // Chrome bottom subpanel dimensions
        {"scrubber.chrome.bottom.subpanel.dimension", new Dimension(0,pixVal(24.00f))},

        // Chrome bottom panel progress label landscape
        {"scrubber.chrome.bottom.panel.progresslabel.landscape.dimension", new Dimension(pixVal(148.0f),pixVal(12))},

        // Chrome bottom panel progress label portrait
        {"scrubber.chrome.bottom.panel.progresslabel.portrait.dimension", new Dimension(pixVal(100.0f),pixVal(12))},

        // Chrome bottom panel buttonpanel vgap width
         {"scrubber.chrome.bottom.panel.buttonpanel.vgap",new Dimension(0,pixVal(6.80f))},

         // BirdsEye button icon
         {"scrubber.bev_button.icon", 
             createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_grid.png")
         },

         // BirdsEye button pressed icon
         {"scrubber.bev_button.icon.pressed", 
             createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_grid_pressed.png")
         },

         // BirdsEye button disabled icon
         {"scrubber.bev_button.icon.disabled", 
             createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_grid_disabled.png")
         },

         // Scrub page button icon
         {"scrubber.scrub_button.icon", 
             createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_page.png")
         },

         // Scrub page button pressed icon
         {"scrubber.scrub_button.icon.pressed", 
             createImageIcon("/com/amazon/ebook/reader/assets/birdseye_toggle_page_pressed.png")
         },

         // Progress label separator thickness
         {"scrubber.progress.label.separator.thickness", new Integer(pixVal(0.68f))},

         // Chrome bottom panel progress separator
         {"scrubber.progress.label.seperator.panel.dimension", new Dimension(pixVal(0.68f),pixVal(6))},

         // Chrome bottom panel buttonpanel top vgap width
         {"scrubber.chrome.bottom.panel.buttonpanel.top.vgap",new Dimension(0,pixVal(4.75f))},

         // Dialog chapter button bounds
         {"scrubber.dialog.chapter.button.bounds", new Dimension (pixVal(33.96f),pixVal(13.60f))},

         // Chapter top panel chapter panel vertical gap
         {"scrubber.chrome.top.chapterpanel.vgap", new Dimension(0,pixVal(9.50f))},

         // Chapter bottom panel chapter panel vertical gap
         {"scrubber.chrome.bottom.chapterpanel.vgap", new Dimension(0,pixVal(3.75f))},

         // Dialog progress label bounds
         { "scrubber.dialog.progress.label.bounds", new Dimension(0, pixVal(10.00f))},

         // Dialog progress label horizontal gap
         {"scrubber.dialog.progress.label.hgap", new Dimension(pixVal(1.6f),0)},

         // Chrome bottom panel button
         {"scrubber.chrome.bottom.panel.button.dimension", new Dimension(pixVal(54),pixVal(27))},
        };

        // Only the large preview bounds change on this screen: x moves from 30.57 to 29.07 and
        // width grows from 199.70 to 203.45, while y and height stay the same.
        CONTENTS_600x800_167 = new Object[][] {
                // Scrubber large preview dimensions

                { "scrubber.preview.bounds", 
                    new Rectangle(pixVal(29.07f),pixVal(14.94f),pixVal(203.45f),pixVal(251.66f))
                },
        };

        // Empty tables mean these resolutions use the defaults unchanged.
        CONTENTS_758x1024_212 = new Object[][] {};

        CONTENTS_1072x1448_300 = new Object[][] {};

        // This resolution overrides three defaults together: preview bounds (x 31.10, width
        // 203.14), preview side insets (10.02 instead of 9.85) and the INDIC chapter panel height
        // (12.80 instead of 12.6). Keep them in step when editing the defaults they replace.
        CONTENTS_1264x1680_300 = new Object[][] {
                /**
                 * Large Preview Overrides
                 * 
                 * Here we override the large preview size, insets and chapter panel size
                 */

                // Scrubber large preview dimensions
                { "scrubber.preview.bounds", 
                    new Rectangle(pixVal(31.10f),pixVal(14.94f),pixVal(203.14f),pixVal(251.66f))
                },

                // Scrubber large preview insets portrait mode
                { "scrubber.preview.insets", 
                    new Insets(pixVal(11.21f),pixVal(10.02f),pixVal(16.98f),pixVal(10.02f))
                },
                
                // Large chapter panel size
                { "scrubber.dialog.chapterpanel.size.INDIC", new Dimension (pixVal(257.28f),pixVal(12.80f))},
        }; 
    }
}
