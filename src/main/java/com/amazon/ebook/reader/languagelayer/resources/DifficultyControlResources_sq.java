/*
 * Fills the key-to-value table read by a small control panel. The panel has a slider with two end
 * labels, a widget button with two labels and a bold font variant, and an ftux box with its own
 * text and button. Sizes pass through pixVal and fonts come from FontCache. Placement comes both
 * as grid-bag constraints and as fixed Rectangle bounds for each orientation. All objects are
 * built once, when the constructor runs, and only CONTENTS_DEFAULT holds rows.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/** Albanian (SQ) translation for DifficultyControlResources. */
public class DifficultyControlResources_sq extends KindleResourceBundle {

    /** Default constructor. */
    public DifficultyControlResources_sq() {
        // Each bounds Rectangle takes x, y, width and height. The ftux box shares its right edge
        // with the dialog in both orientations. In portrait, 13.4 + 230.48 = 243.88 and 90.23 +
        // 153.65 = 243.88. In landscape, 13.4 + 320.72 = 334.12 and 180.47 + 153.65 = 334.12.
        // Change these values together.
        CONTENTS_DEFAULT = new Object[][]{
		{"dialog.content.border", BorderFactory.createEmptyBorder(
										pixVal(3.4f), //top
										pixVal(0f),     // left
										pixVal(6.8f),   // bottom
										pixVal(0f))},   // right

		{"dialog.portrait.bounds",
            new Rectangle(pixVal(13.4f), pixVal(250.4f), pixVal(230.48f), pixVal(80.2f) ) },

		{"dialog.landscape.bounds",
            new Rectangle(pixVal(13.4f), pixVal(159.4f), pixVal(320.72f), pixVal(80.2f) ) },

        {"slider.font",        FontCache.getInstance().getFont("60919\u300cd\u00ed\u00e5l\u00f4g\u300d", Font.PLAIN, 9)},
		{"slider.border",       BorderFactory.createEmptyBorder(
											pixVal(0f),     // top
											pixVal(7.2f),   // left
											pixVal(0f),     // bottom
											pixVal(7.2f))},  // right
        {"slider.fewer.label",  "34540\u300cF\u00e8w\u00e9r H\u00eents\u300d"},
        {"slider.more.label",   "62122\u300cM\u00f5r\u00ea H\u00efnts\u300d"},
        {"slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                            0, // gridx
                                                            0, // gridy
                                                            1, // gridwidth
                                                            1, // gridheight
                                                            1.0, // weightx
                                                            1.0, // weighty
                                                            GridBagConstraints.CENTER, // anchor
                                                            GridBagConstraints.BOTH, // fill
                                                            new Insets( // insets
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f)),
                                                            0, // ipadx
                                                            0)},  //ipady
        {"widget.hide.label", "39219\u300cH\u00cdD\u00ca\u300d"},
        {"widget.show.label", "11891\u300cSH\u00d6W\u300d"},
        {"widget.button.border",    BorderFactory.createEmptyBorder(
											pixVal(2.4f),   // top
											pixVal(4.8f),     // left
											pixVal(2.4f),   // bottom
											pixVal(4.8f))},  // right
        {"widget.button.font",  FontCache.getInstance().getFont("08458\u300cd\u00ec\u00e0l\u00f6g\u300d", Font.PLAIN, 8)},
        {"widget.button.font.bold", FontCache.getInstance().getFont("16633\u300cd\u00ed\u00e1l\u00f8g\u300d", Font.BOLD, 8)},
        {"widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                            0, // gridx
                                                            1, // gridy
                                                            1, // gridwidth
                                                            1, // gridheight
                                                            1.0, // weightx
                                                            1.0, // weighty
                                                            GridBagConstraints.CENTER, // anchor
                                                            GridBagConstraints.BOTH, // fill
                                                            new Insets( // insets
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f)),
                                                            0, // ipadx
                                                            0)},  //ipady
        {"ftux.font",           FontCache.getInstance().getFont("55143\u300cd\u00ee\u00e2l\u00f2g\u300d", Font.PLAIN, 9)},
        {"ftux.border",         BorderFactory.createEmptyBorder(
											pixVal(0f),     // top
											pixVal(7.2f),   // left
											pixVal(0f),     // bottom
											pixVal(7.2f))},  // right
		{"ftux.portrait.bounds",
            new Rectangle(pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), pixVal(85.2f)) },

		{"ftux.landscape.bounds",
            new Rectangle(pixVal(180.47f), pixVal(159.4f), pixVal(153.65f), pixVal(85.2f)) },
        {"ftux.text",   "16248\u300cT\u00e3p \u00f3n W\u00f4rd W\u00efs\u00eb \u00e4nd \u00fas\u00e8 th\u00e9 sl\u00ecd\u00ear t\u00f5 \u00e5dj\u00fbst h\u00f6w m\u00e0ny h\u00ednts y\u00f8\u00fb s\u00eb\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                            0, // gridx
                                                            1, // gridy
                                                            1, // gridwidth
                                                            1, // gridheight
                                                            1.0, // weightx
                                                            1.0, // weighty
                                                            GridBagConstraints.CENTER, // anchor
                                                            GridBagConstraints.BOTH, // fill
                                                            new Insets( // insets
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f)),
                                                            0, // ipadx
                                                            0)},  //ipady
        {"ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f))},
        {"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                            0, // gridx
                                                            0, // gridy
                                                            1, // gridwidth
                                                            1, // gridheight
                                                            0.0, // weightx
                                                            0.0, // weighty
                                                            GridBagConstraints.NORTHEAST, // anchor
                                                            GridBagConstraints.NONE, // fill
                                                            new Insets( // insets
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f),
                                                                pixVal(0f)),
                                                            0, // ipadx
                                                            0)}  //ipady
        };
        // These three arrays are empty, so this class adds no entries for these variants.
        CONTENTS_1072x1448_300 = new Object[][]{};
        // No size array here overrides the bounds rows. The dialog and ftux rectangles share their
        // y, which is 250.4 in portrait and 159.4 in landscape. The ftux box is 85.2 tall against
        // 80.2, so its bottom sits 5 lower: in portrait, 250.4 + 85.2 = 335.6 against 250.4 + 80.2
        // = 330.6. Landscape moves both rectangles up by 91. It widens the dialog by 90.24, the
        // same amount the ftux x grows (180.47 - 90.23).
        CONTENTS_758x1024_212 = new Object[][]{};
        // Unlike the dialog bundle, this constructor assigns no 1264x1680 array, so it sets only
        // these three size fields. In CONTENTS_DEFAULT, slider.layout.constraints and
        // ftux.button.constraints both use gridx 0, gridy 0, while widget.layout.constraints and
        // ftux.text.constraints both use gridy 1. The ftux button has zero weights, NONE fill and
        // a NORTHEAST anchor. GridBagLayout therefore does not stretch it and pins it to the top
        // right corner of its cell.
        CONTENTS_600x800_167 = new Object[][]{};

    }

}
