/*
 * Supplies German titles and thank-you texts for three feedback confirmations, keyed nohelpful,
 * hardwords and alreadyknown, all in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_de extends KindleResourceBundle
{
	public FeedbackResources_de() {
		// The nohelpful and hardwords texts are word-for-word the same, as are the hardwords and
		// alreadyknown titles.
		CONTENTS_DEFAULT = new Object[][] { 
			{ "nohelpful.title", "Keine hilfreichen Bedeutungen" },

			{ "nohelpful.text", "Vielen Dank. Wir werden dieses Wort erneut pr\u00fcfen, um den besten Hinweis zu finden." },

			{ "hardwords.title", "Feedback wurde gesendet" },

			{ "hardwords.text", "Vielen Dank. Wir werden dieses Wort erneut pr\u00fcfen, um den besten Hinweis zu finden." },

			{ "alreadyknown.title", "Feedback wurde gesendet" },

			{ "alreadyknown.text", "Vielen Dank. Wir werden Ihnen \u00fcber diesem Wort keine Hinweise mehr anzeigen." },
		};

		CONTENTS_1072x1448_300 = new Object[0][];

		CONTENTS_758x1024_212 = new Object[0][];

		CONTENTS_600x800_167 = new Object[0][];
	}
}
