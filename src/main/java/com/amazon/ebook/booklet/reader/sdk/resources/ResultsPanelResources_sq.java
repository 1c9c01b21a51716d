/*
 * Supplies the Albanian-locale resources for a selection results panel: a separator between left
 * and right controls, a progress label pattern, button size, width and font, top and bottom panel
 * borders, grid-bag placements, and west and east arrow icons in plain, XOR and disabled forms.
 * Pixel sizes go through pixVal, while the grid-bag insets and the font size 8 are fixed values.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Values have mixed types: "selection.button.see_all" holds a Font and "selection.button.width"
 * holds an Integer, so a caller must cast each lookup to the type stored for that key.
 */
public class ResultsPanelResources_sq extends KindleResourceBundle {

	/**
	 * The bottom border puts empty padding outside and a black FragmentBorder set to TOP, sized by
	 * pixVal(.51f), inside it. The progress pattern fills two integer arguments, so 3 and 12 come
	 * out as 3/12 inside the surrounding text.
	 */
	public ResultsPanelResources_sq() {
		// Grid columns: left spans 0-4, separator sits at 6, right spans 7-11; equal 0.5 weights
		// split spare width evenly, so the separator stays centred.
		CONTENTS_DEFAULT = new Object[][] {
			{"selection.panel.separator", "·"},
			{"selection.panel.separator.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(5.0943f), pixVal(0.0f), pixVal(5.0943f))},
			{"selection.progress.pattern", "18454「{0,number,integer}/{1,number,integer}」"},
			{"selection.panel.button.dimension", new Dimension(pixVal(88.3019f), pixVal(16.9811f))},
			{"selection.button.width", new Integer(pixVal(84.9057f))},
			{"selection.button.see_all", FontCache.getInstance().getFont("60196「dîålõg」", Font.PLAIN, 8)},
			{"selection.panel.border.top", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(0.0f), pixVal(3.4f))},
			{"selection.panel.border.bottom", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(
				pixVal(3.39625f), pixVal(6.7925f), pixVal(3.39625f), pixVal(6.7925f)),
				new FragmentBorder(KindleColor.black, FragmentBorder.TOP, pixVal(.51f)))},
			{"selection.panel.separator.constraints", KindleSwingUtilities.createGridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0)},
			{"selection.panel.left.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 5, 1, 0.5, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)},
			{"selection.panel.right.constraints", KindleSwingUtilities.createGridBagConstraints(7, 0, 5, 1, 0.5, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0)},
			{"selection.arrow.west", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png")},
			{"selection.arrow.east", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png")},
			{"selection.arrow.west.xor", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png")},
			{"selection.arrow.east.xor", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png")},
			{"selection.arrow.west.disabled", createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_disabled.png")},
			{"selection.arrow.east.disabled", createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_disabled.png")}
		};

		// No per-screen overrides; pixVal scales the defaults.
		CONTENTS_600x800_167 = new Object[][] { };
		CONTENTS_758x1024_212 = new Object[][] { };
		// All three screen tables are empty arrays rather than null.
		CONTENTS_1072x1448_300 = new Object[][] { };
	}

}
