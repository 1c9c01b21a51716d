/*
 * French stop-word resource bundle for the _fr suffix; besides the strength and the two word lists
 * the other locales share, it adds elision and enclitic lists.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_fr extends ListResourceBundle
{
	/**
	 * Several entries contain an apostrophe, and both the straight ' and the typographic ’ forms
	 * occur, so each spelling is listed as its own entry; the elision article list holds bare
	 * letters with no apostrophe.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		  {"search.word.list", new String[] {
			  "le","la","l'","les","un","une","des","du","de","au","aux","ce",
			  "cet","cette","ces","je","tu","elle","il","on","nous","vous",
			  "elles","ils","comme","à","aussi","sur","par","pour","ne",
			  "n’","pas","ou","or","donc","et","dans" }},
		  {"title.prefix.word.list", new String[] {"le","la","les","un","une","des"}},
		  {"elision.shorten.article.list", new String[] {
			  "l","j","c","m","t","s","d","qu","n"}},
		  {"title.prefix.elision.list", new String[] {"l"}},
		  {"enclitic.list", new String[] {
			  "le","la","les","lui","leur","moi","toi","nous","vous","y","en",
			  "il","elle","ils","elles","je","z","m'en","t'en","m’en","t’en"}},
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
