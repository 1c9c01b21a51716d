/*
 * Supplies Portuguese text for the tip and time plugins as a ListResourceBundle, whose lookups
 * read the shared static contents table through getContents; "search.terms" keys hold String
 * arrays and every other key holds a MessageFormat pattern string.
 */
package com.amazon.ebook.booklet.search.resources;

import java.util.ListResourceBundle;

/**
 * Resources for plugins (portuguese)
 */
public class PluginResources_pt extends ListResourceBundle {
    /**
     * Returns the static array itself rather than a copy, so changes to contents show up in every
     * lookup.
     */
    protected Object[][] getContents() {  return contents; }
    
    /**
     * Argument indices must match the caller's array: the verbose tip pattern uses three per row
     * after {0}, so its fourth row is {10}–{12}.
     */
    public static final Object[][] contents = {
	// tip plugin
    	{ "tip.search.terms", new String[] { "gorjeta", "tip" } },  
    	{ "tip.compact.format.pattern", "Gorjeta em " +
    		"{0,number,currency}: {1,number,percent} = {2,number,currency}, " +
    		"{3,number,percent} = {4,number,currency}, " +
    		"{5,number,percent} = {6,number,currency}, " +
    		"{7,number,percent} = {8,number,currency}" },
        { "tip.verbose.format.pattern", "Gorjeta em {0,number,currency}:\n" +
        	"{1,number,percent} = {2,number,currency}, total {3,number,currency}\n" +
        	"{4,number,percent} = {5,number,currency}, total {6,number,currency}\n" +
    		"{7,number,percent} = {8,number,currency}, total {9,number,currency}\n" +
    		"{10,number,percent} = {11,number,currency}, total {12,number,currency}" },
    		
    	// time plugin	
        { "time.format.pattern", "Agora: {0,date,medium} {0,time,medium}" },
        { "time.zone.format.pattern", " Fuso horário: {2}" },
        { "time.verbose.format.pattern", 
        	"Data: {0,date,full}\n" +
        	"Hora: {0,time,long}\n" +
        	"ID do fuso horário: {1}\n"  + 
        	"Fuso horário: {2}" },       
        { "time.search.terms", new String[] { "mostrar hora", "mostrar data", "que horas são?", "hora", "data" } },

		};
}
