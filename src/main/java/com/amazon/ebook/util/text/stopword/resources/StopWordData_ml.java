/*
 * Malayalam stop-word resource bundle, resolved by the _ml suffix, that supplies a strength value
 * and a search word list.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_ml extends ListResourceBundle
{
	/**
	 * Like the Gujarati and Hindi bundles, this one has no title prefix key, so a lookup of that
	 * key relies on the parent bundle chain.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		  {"search.word.list", new String[] {
			  "അതിന്","അതിൻറെ","അതിൽ","അത്","അത്ര","അഥവാ","അപ്പോൾ","അപ്രകാരം","അല്ലെങ്കിൽ","അവിടെ","അവൻറെ","അവർക്ക്","ആണ്","ആയിരുന്നു","ആരാണോ","ആരുടെ","ആര്","ആർക്ക്","ഇങ്ങനെയുള്ള","ഇതിന്","ഇതിൻറെ","ഇതിൽ","ഇത്","ഇപ്പോൾ","ഇപ്രകാരം","ഇല്ല","ഇവ","ഇവിടെ","ഇവൻറെ","ഇവർക്ക്","ഇൽ","ഉം","ഉണ്ടാകുന്നു","ഉണ്ടായി","ഉണ്ടാവുക","എങ്കിലും","എങ്ങനെയുള്ള","എത്ര","എന്നാൽ","എല്ലാത്തിലും","എവിടെ","ഏതെങ്കിലും","ഏത്","കുറച്ച്","കൂടി","കൂടെ","ക്ക്","ചെയ്തു","ചെയ്യും","ചെയ്യുക","ചെയ്യുന്നു","തന്നു","താങ്കൾ","ന്","പറഞ്ഞു","പറയുന്നു","പിന്നെ","പോ","പോയി","പ്രകാരം","വരെ","ശേഷം","ൻറെ" }},
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
