package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * Chinese resources for the endnote preview dialog and the table-of-contents detection counts.
 */
public class EndnoteResources_zh extends KindleResourceBundle {

	public EndnoteResources_zh() {
		// Paddings and the button height are stored as fractions rather than pixels. For example,
		// 10/512 ≈ 0.0195, 13/1024 ≈ 0.0127, 15/512 ≈ 0.0293 and 25/512 ≈ 0.0488. The html size
		// ratio 0.9375 equals 15/16. Vertical flow uses a detection count of 3, against 5
		// otherwise.
		CONTENTS_DEFAULT = (new Object[][] {
				{"dialog.maxSizeRatio", new Float(0.8)},
				{"dialog.html.maxSizeRatio", new Float(0.9375)},
				{"dialog.maxHeightRatio", new Float(0.216)},
				{"dialog.title", "注："},
				{"dialog.textPane.border.insets", new Insets(pixVal(1.2f), pixVal(14.4f), 0, 0)},
				{"dialog.linespacing.ratio", new Float(8)},
				{"dialog.goto.text", "前往 ▶"},
				{"dialog.goto.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
				{"dialog.partial.text", "（局部预览）"},
				{"dialog.partial.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
				{"dialog.goto.button.padding.left", new Float(10f/512)}, // "inset" of the goto preview button text
				{"dialog.goto.button.padding.right", new Float(10f/512)}, // "inset" of the goto preview button text
				{"dialog.goto.button.padding.whitespace.bottom", new Float(13f/1024)}, // how far above the bottom of the dialog is the whitespace area (thus the preview button/start of the whitespace)
				{"dialog.partial.padding.whitespace.bottom", new Float(15f/512)}, // Same but for the partial preview
				{"dialog.goto.button.height", new Float(25f/512)}, // Height of the button
				{"dialog.text.linespacing.cjk.value", new Float((0.75))}, // Linespacing override for CJK
				{"toc.detection.count", new Integer(5)}, // Count used for heuristic toc detection
				{"toc.detection.count.vertical", new Integer(3)}	// Count used for heuristic toc detection in vertical flow
			});
		// The resolution-named tables are empty, so only the default entries apply.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
