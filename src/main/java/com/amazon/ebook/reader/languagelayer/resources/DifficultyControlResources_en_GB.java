/*
 * Supplies the British English layout and text for the Word Wise hint-level control: a dialog with
 * a slider labelled Fewer Hints and More Hints, a HIDE/SHOW button, and a first-use tip with its
 * own button. Each size and position goes through the inherited pixVal. Portrait and landscape get
 * separate bounds, and grid-bag constraints place the parts inside their panels.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DifficultyControlResources_en_GB extends KindleResourceBundle {
    public DifficultyControlResources_en_GB() {
        // Before pixVal, each tip's right edge lines up with the dialog's: 90.23 + 153.65 = 243.88
        // = 13.4 + 230.48 in portrait, and 180.47 + 153.65 = 334.12 = 13.4 + 320.72 in landscape.
        // Each tip also shares the dialog's top. createEmptyBorder takes top, left, bottom, right,
        // so the content border pads 3.4 above and 6.8 below. Slider and widget constraints differ
        // only in the second argument (0 against 1), and the tip text repeats the widget's
        // arguments. The tip button uses zero weights and 12, 0 in place of 10, 1. The bold button
        // font differs from the plain one only by 1 in place of 0.
        this.CONTENTS_DEFAULT = new Object[][]{
                {"dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0.0f), pixVal(6.8f), pixVal(0.0f))},
                {"dialog.portrait.bounds", new Rectangle(pixVal(13.4f), pixVal(250.4f), pixVal(230.48f), pixVal(80.2f))},
                {"dialog.landscape.bounds", new Rectangle(pixVal(13.4f), pixVal(159.4f), pixVal(320.72f), pixVal(80.2f))},
                {"slider.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"slider.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f))},
                {"slider.fewer.label", "Fewer Hints"},
                {"slider.more.label", "More Hints"},
                {"slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"widget.hide.label", "HIDE"},
                {"widget.show.label", "SHOW"},
                {"widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f))},
                {"widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)},
                {"widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"ftux.font", FontCache.getInstance().getFont("dialog", 0, 9)},
                {"ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f))},
                {"ftux.portrait.bounds", new Rectangle(pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), pixVal(85.2f))},
                {"ftux.landscape.bounds", new Rectangle(pixVal(180.47f), pixVal(159.4f), pixVal(153.65f), pixVal(85.2f))},
                {"ftux.text", "Tap on Word Wise and use the slider to adjust how many hints you see."},
                {"ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, 10, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)},
                {"ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f))},
                {"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d, 12, 0, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}
        };
        // The resolution-named tables stay empty, so CONTENTS_DEFAULT is the only table this
        // constructor fills.
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
