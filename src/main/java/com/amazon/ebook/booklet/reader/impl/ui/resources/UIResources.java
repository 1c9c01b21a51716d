/*
 * Defines how annotation note markers look and are sized, the alert texts shown when annotating or
 * bookmarking is disabled for sample content, the table-panning exit label, and the hints, fonts
 * and tutorial image paths for fixed-layout and first-open views. Sizes pass through the inherited
 * pixVal in the constructor. Each of the three resolution arrays repeats only the line-gap entry.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * The resource file for all user interface elements, and all constants
 * associated with UI images and coordinates.
 * <P>
 * The constants defined in this resources file are "density independent pixel"
 * values; pixVal translates them to the device's native pixel values.
 */
public class UIResources extends KindleResourceBundle {

	/**
	 * Fonts are fetched from the FontCache singleton once, as the constructor runs.
	 */
	public UIResources() {
		// Note markers use a white fill, black border and black text. The note marker font is
		// bold, and the public-note marker font, used for the @ text, is plain; both are size 5.
		// The horizontal fudge and its stringWidth variant share 0.68, while the vertical fudge is
		// 2.04. Touch-bounds padding, 4.3962 horizontally and 3.3962 vertically, is separate from
		// the drawing padding of 1.02 and 0.34. Disabled-reason keys come in pairs: a display
		// sentence and a .log.dnt token. Most image keys hold absolute classpath paths under the
		// reader assets folder, but image.icon.firstOpen.img is a bare file name.
		CONTENTS_DEFAULT = new Object[][] {

				/* Annotation Decorations */
				{ "annotation.decoration.public.note.marker.text", "@" },

				{ "annotation.decoration.note.marker.color", KindleColor.WHITE },
				{ "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
				{ "annotation.decoration.note.marker.text.color", KindleColor.BLACK },
				{ "annotation.decoration.note.marker.font", FontCache.getInstance().getFont ("dialog", Font.BOLD, 5) },
				{ "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 5) },

				/* Annotation Disabled Messages */
				{ "annotation.disabled.reason.samplebook", "Annotating is disabled for sample content." },
				{ "annotation.disabled.reason.samplebook.log.dnt", "AnnotatingDisabledSampleContent." }, // Not translatable.
				{ "annotation.disabled.alert.title", "Annotating Disabled" },
				{ "annotation.disabled.bookmark.reason.samplebook", "Bookmarks are disabled for sample content." },
				{ "annotation.disabled.bookmark.reason.samplebook.log.dnt", "BookmarksDisabledSampleContent" }, // Not translatable.
				{ "annotation.disabled.bookmark.alert.title", "Bookmarking Disabled" },

				/* Annotation Decoration Note Marker Width Specs */
				{ "annotation.decoration.note.marker.padding.horizontal", new Integer (pixVal (1.02f)) },
				{ "annotation.decoration.note.marker.padding.vertical", new Integer (pixVal (0.34f)) },
				{ "annotation.decoration.note.marker.fudge.horizontal", new Integer (pixVal (0.68f)) },
				{ "annotation.decoration.note.marker.fudge.vertical", new Integer (pixVal (2.04f)) },
				{ "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer (pixVal (0.68f)) },

				/* Annotation Decoration Note Marker TouchBounds Width Specs */
				{ "annotation.decoration.note.touchbounds.padding.horizontal", new Integer (pixVal (4.3962f)) },
				{ "annotation.decoration.note.touchbounds.padding.vertical", new Integer (pixVal (3.3962f)) },
				{ "annotation.decoration.note.touchbounds.offset.horizontal", new Integer (pixVal (0.5f)) },

				/* Annotation Decoration Note Marker Rounding Specs */
				{ "annotation.decoration.note.marker.rounding.arc", new Integer (pixVal (1.7f)) },

				{ "table.panning.exit.button", "Done" },

				{ "image.icon.firstOpen.img", "tipsAndTricksEN.gif" },

				{ "fixedlayout.hint.text.v2", "Double tap opens Kindle Panel View. Swipe to turn to the next page." },
				{ "fixedlayout.hint.text.yjff.comic", "Tap and hold for fast continuous page turns. Drag left and right to change speed and direction." },
				{ "fixedlayout.hint.text.M8.negative.FPF", "This book doesn\u2019t support tap-and-hold for fast continuous page turns yet, but you can still pinch to zoom in and out." },
				{ "fixedlayout.hint.color", KindleColor.BLACK },
				{ "fixedlayout.hint.font", FontCache.getInstance().getFont ("dialog", Font.PLAIN, 9) },
				{ "tipsAndTricks.view.label.accessibility", "Skip tutorial" },
				// For Fixed Layout tips
				{ "image.icon.firstOpen.fixedlayout.panel.img", "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif" },
				{ "image.icon.firstOpen.fixedlayout.yj.comic", "/com/amazon/ebook/reader/assets/yjffComicTips.png" },
				{ "image.tutorial.M8.negative.FPF", "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png" },
				{ "image.icon.firstOpen.fixedlayout.children.img", "/com/amazon/ebook/reader/assets/locales/en_US/fixedLayoutChildrenTips.png" },
				{ "fixedlayout.hint.height", new Integer (pixVal (39.4f)) },
				{ "fixedlayout.hint.margin", new Integer (pixVal (13.58f)) },
				{ "fixedlayout.hint.lineGap", new Integer (pixVal (0.0f)) },

				};

		// Repeats the default line gap with the same pixVal(0.0f) computation, so this resolution
		// keeps the same key and input.
		CONTENTS_600x800_167 = new Object[][] {
				{ "fixedlayout.hint.lineGap", new Integer (pixVal (0.0f)) },

		};
		// Same single line-gap entry as the default.
		CONTENTS_758x1024_212 = new Object[][] {
				{ "fixedlayout.hint.lineGap", new Integer (pixVal (0.0f)) },

		};
		// Same single line-gap entry as the default.
		CONTENTS_1072x1448_300 = new Object[][] {
				{ "fixedlayout.hint.lineGap", new Integer (pixVal (0.0f)) },

		};
	}
}
