package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Albanian-suffixed bundle for the text-to-speech plugin. Keys must match those the plugin looks
 * up, and each value's type (String, Color, Font, Integer, int[], String[], EmptyBorder) must
 * match what the reader casts it to. A changed type fails only at lookup time, not at compile
 * time.
 */
public class TTSResources_sq extends KindleResourceBundle
{
	/**
	 * All tables are built on each construction. Font and pixel values are computed here, through
	 * FontCache and pixVal, not in static initializers.
	 */
	public TTSResources_sq() {

		// The voice and rate entries form parallel pairs that must stay index-aligned. Each
		// display list has the same length as its int map, and entry i of the display list pairs
		// with element i of the map. Each default is an index into those arrays, not a mapped
		// value. For example, rate default 1 picks the second of three display entries and maps to
		// rate value 2. Voice default 0 picks the first entry and maps to 0. Adding or removing an
		// entry in one array without the other breaks the pairing. A default at or past the array
		// length leaves no valid selection. Keys ending in ".dnt" hold fixed identifiers beside
		// their messages, so they stay untranslated while the ".msg" text is localized. Pixel
		// sizes go through pixVal with fractional inputs, so the final integer depends on that
		// conversion rather than on the literal. EmptyBorder arguments are in top, left, bottom,
		// right order.
		CONTENTS_DEFAULT = new Object[][] {



				// The text used in the reading menu to turn the text-to-speech on.
				{ "tts.turnon.menu.text",
						"21029\u300cT\u00f9rn \u00d2n T\u00e8xt-t\u00f2-Sp\u00e9\u00each\u2014\u300d" },

				// The text used in the reading menu to turn the text-to-speech off.
				{ "tts.turnoff.menu.text",
						"03167\u300cT\u00farn \u00d3ff T\u00ebxt-t\u00f3-Sp\u00e8\u00e9ch\u2014\u300d" },

				// The default foreground color for the text-to-speech plugin.
				{ "tts.foreground.color", Color.BLACK },

				// The default background color for the text-to-speech plugin.
				{ "tts.background.color", KindleColor.GRAY_02 },

				// The default font for the options button in the text-to-speech controller.
				{ "tts.options.button.font",
						FontCache.getInstance().getFont("00058\u300cd\u00ec\u00e0l\u00f4g\u300d", Font.BOLD, 10) },

				// The options button label for showing the options.
				{ "tts.options.button.show.label",
						"26429\u300cSh\u00f5w \u00d4pt\u00ed\u00f6ns\u300d" },

				// The options button label for hiding the options.
				{ "tts.options.button.hide.label",
						"11147\u300cH\u00eed\u00ea \u00d5pt\u00ef\u00f8ns\u300d" },

				// The voice tune selection toggle.
				{ "tts.tune.toggle.voice", "44019\u300cV\u00f2\u00ecc\u00eb\u300d" },

				// The rate selection toggle.
				{ "tts.tune.toggle.rate", "43821\u300cR\u00e1t\u00e8\u300d" },

				// The color of the tune separator line.
				{ "tts.tune.separator.color", KindleColor.GRAY_04 },

				// The label for the speaking voice selection combo-box.
				{ "tts.speaking.voice.label",
						"24927\u300cSp\u00e9\u00e2k\u00edng V\u00f3\u00eec\u00ea:\u300d" },

				// The default selection for the speaking voice on panel instantiation.
				{ "tts.speaking.voice.default", new Integer(0) },

				// The list of voices to be displayed in the speaking voice selection
				// combo-box.
				{ "tts.speaking.voice.display.list", new String[] {
						"36183\u300cF\u00ebm\u00e3l\u00e8\u300d", "01590\u300cM\u00e4l\u00e9\u300d" } },

				// The gender selection map.
				{ "tts.speaking.voice.list", new int[] { 0, 1 } },

				// The label for the speaking rate selection combo-box.
				{ "tts.speaking.rate.label",
						"24903\u300cSp\u00ea\u00ebch R\u00e5t\u00e8:\u300d" },

				// The default selection for the speaking rate on panel instantiation.
				{ "tts.speaking.rate.default", new Integer(1) },

				// The list of rates to be displayed in the speaking rate selection
				// combo-box.
				{ "tts.speaking.rate.display.list",
						new String[] {
								"06665\u300cSl\u00f4w\u00e9r\u300d",
								"31206\u300cD\u00eaf\u00e0\u00fblt\u300d",
								"21550\u300cF\u00e1st\u00ebr\u300d" } },

				// The rate selection map.
				{ "tts.speaking.rate.list", new int[] { 1, 2, 3 } },

				// The images used to play/pause the reader.
				{ "tts.volume.play.img",
						"resources/play.png" },
				{ "tts.volume.play.active.img",
						"resources/play_active.png" },
				{ "tts.volume.pause.img",
						"resources/pause.png" },
				{ "tts.volume.pause.active.img",
						"resources/pause_active.png" },

				// The image used to lower the volume of the reader.
				{ "tts.volume.quieter.img",
						"resources/quieter.png" },
				{ "tts.volume.quieter.active.img",
						"resources/quieter_active.png" },

				// The image used to raise the volume of the reader.
				{ "tts.volume.louder.img",
					"resources/louder.png" },
				{ "tts.volume.louder.active.img",
					"resources/louder_active.png" },

				// The image used to mute the reader.
				{ "tts.volume.off.img",
					"resources/off.png" },
				{ "tts.volume.off.active.img",
					"resources/off_active.png" },
				{ "tts.volume.off.text", "\uf819" },
				{ "tts.volume.off.font",
						FontCache.getInstance().getFont("SansSerif", Font.BOLD, 9) },

				// The title of the text-to-speech alert dialog.
				{ "tts.alert.dialog.title",
						"00573\u300cT\u00e8xt-t\u00f5-Sp\u00e9\u00each \u00c0l\u00ebrt\u300d" },

				// The text for a general error from the ttsd server.
				{ "tts.unknown.error.msg",
						"61064\u300cT\u00e8xt-t\u00f6-Sp\u00e9\u00each \u00ebnc\u00f8\u00fbnt\u00e8r\u00e9d \u00e2n \u00f9n\u00eaxp\u00ebct\u00e8d \u00e9rr\u00f2r. \u00ccf th\u00ea pr\u00f3bl\u00ebm p\u00e8rs\u00efsts, pl\u00e9\u00e3s\u00ea r\u00ebst\u00e4rt y\u00f4\u00far K\u00ecndl\u00e8 fr\u00f5m M\u00e9n\u00fb \u00edn S\u00eatt\u00eengs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
				{ "tts.unknown.error.log.dnt",
						"TTSUnknownError" },

				// The text-to-speech no more text alert message.
				{ "tts.no.text.msg",
						"45756\u300cTh\u00ebr\u00e8 \u00efs n\u00f6 m\u00f8r\u00e9 t\u00eaxt t\u00f2 r\u00eb\u00e5d \u00ecn th\u00eds \u00eet\u00e8m. T\u00e9xt-t\u00f3-Sp\u00ea\u00ebch \u00efs n\u00f4w \u00e8x\u00ect\u00edng.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

				{ "tts.no.text.log.dnt",
						"TTSNoMoreTextToRead" },

				// The text for the ttsd error alert message.
				{ "tts.ttsd.error.msg",
						"23087\u300cT\u00e9xt-t\u00f5-Sp\u00ea\u00ebch \u00e8nc\u00f6\u00fbnt\u00e9r\u00ead \u00e0n \u00ebrr\u00f8r. Pl\u00e8\u00e1s\u00e9 r\u00east\u00e2rt y\u00f2\u00f9r K\u00eendl\u00eb fr\u00f3m M\u00e8n\u00fa \u00efn S\u00e9tt\u00ecngs. \u00cdf th\u00ea pr\u00f4bl\u00ebm p\u00e8rs\u00edsts, c\u00f5nt\u00e3ct K\u00eendl\u00e9 C\u00fbst\u00f6m\u00ear S\u00ebrv\u00efc\u00e8 \u00e4t http://www.\u00e5m\u00e0z\u00f8n.c\u00f2m/d\u00e9v\u00ecc\u00eas\u00fbpp\u00f3rt\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

				{ "tts.ttsd.error.log.dnt",
						"TTEncounteredError" },

				// The gap between the panels in pixels.
				{ "tts.panel.gap",
						new Integer(pixVal(3.4f))},

				// The top separator thickness in pixels.
				{ "tts.separator.top.thickness",
						new Integer(pixVal(0.34f)) },

				// The bottom separator thickness in pixels.
				{ "tts.separator.bottom.thickness",
						new Integer(pixVal(0.68f)) },

				// The border around the whole panel.
				{ "tts.panel.border",
						new EmptyBorder(pixVal(0), pixVal(0), pixVal(4.42f), pixVal(0)) },

				// The border around the tune panel.
				{ "tts.tune.panel.border",
						new EmptyBorder(pixVal(4.42f), pixVal(0), pixVal(0), pixVal(0)) },

				// The border around the button panel.
				{ "tts.button.panel.border",
						new EmptyBorder(pixVal(1.36f), pixVal(1.36f), pixVal(1.36f), pixVal(1.36f)) },

				// The border around the options button.
				{ "tts.options.button.border",
						new EmptyBorder(pixVal(6.79f), pixVal(0), pixVal(6.79f), pixVal(0)) },

				// The border around the volume panel.
				{ "tts.volume.panel.border",
						new EmptyBorder(pixVal(0), pixVal(8.49f), pixVal(0), pixVal(8.49f)) },

				// The border around the speaking voice selection.
				{ "tts.voice.border",
						new EmptyBorder(pixVal(8.49f), pixVal(12.91f), pixVal(0), pixVal(12.91f)) },

				// The border around the speaking rate selection.
				{ "tts.rate.border",
						new EmptyBorder(pixVal(0), pixVal(12.91f), pixVal(0), pixVal(12.91f)) },

				// The width of the volume slider.
				{ "tts.volume.slider.width",
						new Integer(pixVal(211.25f)) },

		};

		// These per-resolution tables are empty, so this bundle defines no resolution-specific
		// overrides. Every key above comes only from CONTENTS_DEFAULT. Adding a key here with a
		// different type than the default entry would make lookups differ by screen.
		CONTENTS_600x800_167=new Object[][]{};
		CONTENTS_758x1024_212=new Object[][]{};
		CONTENTS_1072x1448_300=new Object[][]{};
	}
}
