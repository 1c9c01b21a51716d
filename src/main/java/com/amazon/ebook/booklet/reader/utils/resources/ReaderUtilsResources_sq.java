/*
 * Supplies a table of key–value pairs for reader utilities: an ellipsis character, the font-menu
 * size list, page-text insets, message and button strings for network, registration and
 * display-setting dialogs, fonts, borders, sizes, and icon file names for context-menu and toolbar
 * buttons. The constructor is the only code, and it fills the default table inherited from
 * KindleResourceBundle. The three screen-specific tables are set to zero-length arrays, so all
 * entries sit in the default table. Because the tables are typed Object[][], primitive values
 * appear boxed, and each key's value type is fixed only by what is stored here.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Canonical repository for Resource Bundle-based strings, images,
 * and constants for reader utils.
 */
public class ReaderUtilsResources_sq extends KindleResourceBundle
{

	/**
	 * Runs once per instance and builds every font, border, dimension and boxed number eagerly, so
	 * creating the bundle also performs the FontCache lookups for the network and registration
	 * fonts and all pixVal conversions.
	 */
	public ReaderUtilsResources_sq()
	{
		// Each row pairs a string key with its value. The font sizes are one row of fourteen
		// ascending integers, 7 through 43, wrapped in an outer array of length one, so the list
		// itself is element 0. The ellipsis is the single character U+2026 boxed as Character.
		// Page insets are pixVal results for 10.00 at top and left, 7.33 at bottom and 2.33 at
		// right, the smallest argument. The two registration fonts differ only in style and size:
		// plain 9 for panel text, bold 10 for the button. The registration border passes 10.00 for
		// all four sides, and the register button uses pixVal(30.0) for both width and height.
		CONTENTS_DEFAULT = new Object[][] {

			{ "reader.text.ellipses",					new Character('\u2026') },
			{ "font.menu.size.list",					new int[][] {{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
			{ "pane.text.paged.insets.top",				new Integer(pixVal( 10.00f))},
			{ "pane.text.paged.insets.bottom",			new Integer(pixVal( 7.33f)) },
			{ "pane.text.paged.insets.left",			new Integer(pixVal( 10.00f)) },
			{ "pane.text.paged.insets.right",			new Integer(pixVal( 2.33f)) },

			{ "network.disable.airplane.mode.message",	"50041\u300c\u00c0\u00eerpl\u00e2n\u00e8 M\u00f5d\u00e9 m\u00f9st b\u00ea t\u00farn\u00ebd \u00f6ff t\u00f8 \u00fbs\u00e8 th\u00efs f\u00e9\u00e3t\u00fbr\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{ "network.disable.airplane.mode.button",	"48237\u300cT\u00f9rn \u00f2ff \u00c1\u00ecrpl\u00e4n\u00eb M\u00f3d\u00e8\u2014\u300d" },
			{ "network.turn.on.wireless.message", 		"44323\u300cW\u00edr\u00e9l\u00eass m\u00fast b\u00eb t\u00fbrn\u00e8d \u00f4n t\u00f5 \u00fbs\u00e9 th\u00ees f\u00ea\u00e5t\u00f9r\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{ "network.turn.on.wireless.button",		"07535\u300cT\u00farn \u00f6n W\u00efr\u00e8l\u00e9ss\u300d" },
			{ "network.message.font",					FontCache.getInstance().getFont("35337\u300cd\u00ec\u00e0l\u00f8g\u300d", Font.PLAIN, 9) },
			{ "network.disable.airplane.mode.message.dimension", new Dimension(pixVal( 203.70f), pixVal( 33.90f)) },

			{ "user.registration.message",					"33350\u300cY\u00f2\u00fbr d\u00eav\u00edc\u00eb m\u00fbst b\u00e8 r\u00e9g\u00eest\u00ear\u00ebd t\u00f3 \u00f9s\u00e8 th\u00efs f\u00e9\u00e1t\u00far\u00ea. D\u00f4 y\u00f5\u00fb w\u00e2nt t\u00f6 r\u00ebg\u00ecst\u00e8r n\u00f8w?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{ "user.registration.link.message",				"63473\u300cR\u00e9g\u00edst\u00ear\u300d" },
			{ "user.registration.link.text.color",			KindleColor.BLACK },
			{ "registration.text.panel.font",				FontCache.getInstance().getFont("64474\u300cd\u00ee\u00e3l\u00f2g\u300d", Font.PLAIN, 9) },
			{ "registration.button.text.font",				FontCache.getInstance().getFont("43286\u300cd\u00ef\u00e4l\u00f3g\u300d", Font.BOLD, 10) },
			{ "registration.dialog.border", 				BorderFactory.createEmptyBorder(pixVal( 10.00f), pixVal( 10.00f), pixVal( 10.00f), pixVal( 10.00f)) },
			{ "register.button.size",						new Dimension(pixVal( 30.0f), pixVal( 30.0f)) },

			{ "landscape.mode.not.supported.message.accessibility", "16224\u300cTh\u00ecs v\u00ed\u00ebw m\u00f4d\u00e8 \u00ees n\u00f5t f\u00fblly s\u00f9pp\u00f6rt\u00e9d by Scr\u00ea\u00ebn R\u00e8\u00e5d\u00e9r. Pl\u00ea\u00e0s\u00eb sw\u00eftch t\u00f8 p\u00f2rtr\u00e1\u00ect m\u00f3d\u00e8 f\u00f4r b\u00e9tt\u00ear \u00ebxp\u00e8r\u00ed\u00e9nc\u00ea\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{ "dialog.ember.bold.to.ember.plus.bold.title",		"52519\u300cN\u00ebw B\u00f5ld S\u00e8tt\u00eeng\u300d" },
			{ "dialog.ember.bold.to.ember.plus.bold.text",		"19092\u300cY\u00f6\u00fa c\u00e2n n\u00f8w ch\u00e3ng\u00e9 h\u00f2w b\u00f3ld th\u00ea t\u00ebxt \u00efs f\u00f4r \u00e4ll y\u00f5\u00fbr f\u00f6nts.  Th\u00e8 c\u00fbrr\u00e9nt b\u00f8ld s\u00eatt\u00ecng m\u00e5tch\u00ebs y\u00f2\u00f9r pr\u00e8v\u00ed\u00f3\u00fas ch\u00f4\u00eec\u00e9 \u00f5f \u00c2m\u00e0z\u00f6n \u00c8mb\u00ear B\u00f8ld.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{ "dialog.embolden.to.ember.bold.title", 			"05073\u300cB\u00f2ld S\u00ebtt\u00efng N\u00f3t \u00c3v\u00e1\u00ecl\u00e2bl\u00e8\u2014\u2014\u300d" },
			{ "dialog.embolden.to.ember.bold.text", 			"56403\u300cTh\u00eds b\u00f4\u00f5k d\u00f6\u00e9sn't s\u00fbpp\u00f8rt b\u00f2ld s\u00eatt\u00eeng f\u00f3r y\u00f4\u00fbr f\u00f5nt.  Y\u00f6\u00f9 c\u00e3n ch\u00f8\u00f2s\u00eb \u00c4m\u00e4z\u00f3n \u00c9mb\u00e8r B\u00f4ld \u00efn th\u00e9 d\u00ecspl\u00e5y s\u00eatt\u00edngs m\u00ebn\u00fa t\u00f5 r\u00e8\u00e0d w\u00eeth b\u00f6ld\u00e9r t\u00eaxt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
			{ "dialog.custom.font.not.avail.title", 			"62395\u300cC\u00fbst\u00f8m F\u00f2nt N\u00f3t \u00c5v\u00e1\u00efl\u00e2bl\u00eb\u2014\u2014\u300d" },
			{ "dialog.custom.font.not.avail.text", 				"14264\u300cTh\u00ecs b\u00f4\u00f5k d\u00f6\u00e8s n\u00f8t s\u00fbpp\u00f2rt c\u00f9st\u00f3m f\u00f4nts. Y\u00f5\u00far pr\u00e9v\u00ed\u00f6\u00fbs ch\u00f8\u00eec\u00ea \u00f2f K\u00efndl\u00eb f\u00f3nt h\u00e3s b\u00e8\u00e9n s\u00eal\u00ebct\u00e8d.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

			{ "context.menu.image.icon.store", 								"26063\u300cSt\u00f4r\u00e9.svg\u300d" },
			{ "context.menu.image.icon.vocabBuilder", 						"38739\u300cV\u00f5c\u00e4bB\u00fb\u00ecld\u00ear.svg\u300d" },
			{ "context.menu.image.icon.settings", 							"31835\u300cS\u00ebtt\u00edngs.svg\u300d" },
			{ "context.menu.image.icon.disableTouchscreen", 				"31003\u300cD\u00ees\u00e5bl\u00e8T\u00f6\u00f9chscr\u00e9\u00ean.svg\u2014\u300d" },
			{ "context.menu.image.icon.notesAndHighlightsReader", 			"06764\u300cN\u00f8t\u00ebb\u00f2\u00f3k.svg\u300d" },
			{ "context.menu.image.icon.aboutThisBook", 						"26751\u300c\u00c0b\u00f4\u00fatTh\u00efsB\u00f5\u00f6k.svg\u300d" },
			{ "context.menu.image.icon.xray", 								"34843\u300cXR\u00e0y.svg\u300d" },
			{ "context.menu.image.icon.furthestPageRead", 					"12288\u300cSync.svg\u300d" },
			{ "context.menu.image.icon.share", 								"17743\u300cSh\u00e1r\u00e8.svg\u300d" },
			{ "context.menu.image.icon.keepThisIssue", 						"08703\u300cK\u00e9\u00eapTh\u00ecs\u00ccss\u00fb\u00eb.svg\u300d" },
			{ "context.menu.image.icon.viewBackIssues", 					"27763\u300cV\u00ed\u00e8wB\u00e2ck\u00cdss\u00fb\u00e9s.svg\u300d" },
			{ "context.menu.image.icon.notesInPeriodicals", 				"36991\u300cN\u00f8t\u00eab\u00f2\u00f3k.svg\u300d" },
			{ "context.menu.image.icon.clipThisArticle", 					"35879\u300cCl\u00eep.svg\u300d" },
			{ "context.menu.image.icon.highlightsView", 					"35604\u300cH\u00efghl\u00ecghts.svg\u300d" },
			{ "context.menu.image.icon.sectionsAndArticlesView", 			"17546\u300cS\u00ebct\u00ed\u00f4ns.svg\u300d" },

			{ "button.image.icon.vocabBuilderInfo",							"19609\u300c\u00c1b\u00f5\u00f9tTh\u00eesB\u00f6\u00f8k.svg\u300d" },
			{ "button.image.icon.aaMenu", 								"12324\u300c\u00c2\u00e3.svg\u300d" },
			{ "button.image.icon.goto",                       				"08487\u300cG\u00f2T\u00f3.svg\u300d" },
			{ "button.image.icon.bookmarks", 								"00563\u300cB\u00f4\u00f5km\u00e4rks.svg\u300d" },
			{ "button.image.icon.alternate.bookmarks", 						"45823\u300cB\u00f6\u00f8km\u00e5rk\u00e8d.svg\u300d" },
			{ "button.image.icon.sectionsAndArticlesView", 					"52491\u300cG\u00f2T\u00f3.svg\u300d" },

			// PDF Specific
			{ "button.image.icon.KPP_BACK", 								"" },
			{ "button.image.icon.pdfSearchNext",                             ""},
			{ "button.image.icon.pdfSearchPrev",                             ""},
			{ "button.image.icon.pdfSearchDone",                             ""},
		};

		// Left as a zero-length array rather than null, so it has a length of 0 and can be looped
		// over without a null check; the 600x800 configuration defines nothing beyond the default
		// entries.
		CONTENTS_600x800_167 = new Object[0][];

		// Same empty assignment for the 758x1024 configuration; every key in this bundle,
		// including the context-menu and button icon names, is defined only in the default table
		// above.
		CONTENTS_758x1024_212 = new Object[0][];

		// Likewise empty for the 1072x1448 configuration, so even the pixVal-based insets, sizes
		// and borders are given once, in the default table, rather than as separate values per
		// screen.
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
