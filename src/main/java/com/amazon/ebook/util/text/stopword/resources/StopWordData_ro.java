/*
 * Supplies Romanian stop-word settings as a ListResourceBundle, holding one strength value and two
 * word lists under fixed string keys.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_ro extends ListResourceBundle {

	
	
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
	protected Object[][] getContents() {
        // Returns the static array itself, not a copy; ListResourceBundle builds the lookup behind
        // getObject and getStringArray from it.
        return bundleContents;
    }

    /**
     * The search list groups articles, prepositions and forms of the verb to be, as the inline
     * notes mark; calling getString on the strength key would throw ClassCastException because it
     * holds an Integer.
     */
    private static final Object[][] bundleContents = {
    	{"stop.word.strength", new Integer(1)},
    	{"search.word.list", new String[] { "o", "unui", "unei", "unor", //articol nehotarit
    			                       "cel","cea","cei","cele", //articol hotarit
    			                       "celui","celei","celor",
    			                       "al","a","ai","ale", //articol posesiv
    			                       "pe","la", //prepozitii
    			                        "în","fără","sub","despre","către","cu",
    			                        "de","din","lângă","spre","ca",
    			                        "sunt","s","eşti","este","e","suntem","sunteţi", //forme verbe a fi
    			                        "eram","erai","era","eraţi","erau","fiu","fii","fie","fim", 
    			                        "fiţi","fi","fiind","fost"
    			            }},
    	{"title.prefix.word.list", new String[] {""}},
    };
}
