/*
 * Fills an Italian resource bundle with the titles and thank-you texts shown after feedback on a
 * word: three title/text pairs in CONTENTS_DEFAULT, with the other tables left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_it extends KindleResourceBundle
{

	public FeedbackResources_it()
	{
		// The nohelpful and hardwords texts are identical, while the alreadyknown text says the
		// suggestion will not be shown again.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"nohelpful.title", "Nessun significato utile"
			}, {
				"nohelpful.text", "Grazie. Revisioneremo questa parola per trovare il suggerimento migliore."
			}, {
				"hardwords.title", "Feedback inviato"
			}, {
				"hardwords.text", "Grazie. Revisioneremo questa parola per trovare il suggerimento migliore."
			}, {
				"alreadyknown.title", "Feedback inviato"
			}, {
				"alreadyknown.text", "Grazie. Non mostreremo pi\u00F9 questo suggerimento."
			}
		});
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
