/*
 * Gujarati stop-word resource bundle, chosen by the _gu suffix, that holds a strength value and a
 * search word list.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_gu extends ListResourceBundle
{
	/**
	 * No title prefix key is defined here, so a lookup of it falls through the parent bundle chain
	 * and throws MissingResourceException if no parent defines it.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		  {"search.word.list", new String[] {
			"અથવા","અને","અહિંયા","આ","આની","આને","આમાં","આવી","ઉપર","એજ","કંઈ","કર","કરતા","કરવું","કર્યુ","કહતા","કેટલું","કોઈ","કોણ","કોણે","કોની","ક્યાં","ક્યું","ગયા","છતાં","છો","જા","જે","જેઓ","જેઓને","જેટલું","જેવા","જેવું","જો","જ્યાં","જ્યારે","તમે","તે","તેઓ","તેઓના","તેઓની","તેઓને","તેના","તેનું","તેને","તેમણે","તો","ત્યાં","ત્યારે","ત્રણ","ત્રણેય","ત્રીસ","થતા","થયુ","થયું","થાય","થી","દીધું","દ્વારા","નહીં","ના","ની","નું","ને","પછી","પણ","પર","પરંતુ","ફરી","બધા","મા","માટે","માત્ર","રહો","રહ્યા","રહ્યું","રાખો","રીતે","વગર","વગેરે","શક્તા","સાથે","સુધી","સો","હતા","હતી","હતુ","હોવુ"}},
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
