/*
 * Holds the Portuguese endnote dialog text, fonts, size ratios and padding fractions, plus the
 * block counts for the TOC notes detection. Only the default table gets entries; the three
 * resolution-specific tables are set empty.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class EndnoteResources_pt extends KindleResourceBundle {
	public EndnoteResources_pt() {
        // Padding and height entries are stored as fractions, for example 5/256 is about 0.0195,
        // 1.625/128 about 0.0127, 3.75/128 about 0.0293 and 6.25/128 about 0.0488. In the Insets,
        // only top and left go through pixVal; bottom and right are zero.
        CONTENTS_DEFAULT = new Object[][]{
			{"dialog.maxSizeRatio", new Float(0.80f)},
			{"dialog.html.maxSizeRatio", new Float(0.9375f)},
			{"dialog.maxHeightRatio", new Float(0.216f)},
			{"dialog.title", "Nota de rodap\u00e9"},
			{"dialog.textPane.border.insets", new Insets(pixVal(1.2f), pixVal(14.40f), 0, 0)},
			{"dialog.linespacing.ratio", new Float(8)},
			{"dialog.goto.text", "Ir para notas de rodap\u00e9 \u25B6"},  // Right-pointing triangle
			{"dialog.goto.font", FontCache.getInstance().getFont("dialog", 1, 10)},
			{"dialog.partial.text", "(Visualiza\u00e7\u00e3o parcial)"},
			{"dialog.partial.font", FontCache.getInstance().getFont("dialog", 0, 10)},
			{"dialog.goto.button.padding.left", new Float(5.0f / 256.0f)},
			{"dialog.goto.button.padding.right", new Float(5.0f / 256.0f)},
			{"dialog.goto.button.padding.whitespace.bottom", new Float(1.625f / 128.0f)},
			{"dialog.partial.padding.whitespace.bottom", new Float(3.75f / 128.0f)},
			{"dialog.goto.button.height", new Float(6.25f / 128.0f)},
			{"dialog.text.linespacing.cjk.value", new Float(0.75f)},
			// Number of TOC blocks scanned for the "notes" heuristics,
			// so only the very start of the TOC is checked.
			{"toc.detection.count", new Integer(5)},
			// When the display is vertical, only the first 3 blocks are scanned.
			{"toc.detection.count.vertical", new Integer(3)},
			};

		// These three tables are empty, so this bundle adds no per-resolution values.
		CONTENTS_600x800_167 = new Object[][]{};
		CONTENTS_758x1024_212 = new Object[][]{};
		CONTENTS_1072x1448_300 = new Object[][]{};
	}
	}
