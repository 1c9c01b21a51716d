package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

/**
 * Each button has a pair of keys: ".label" holds the on-screen text and ".spoken" holds the text
 * to be read aloud, which is capitalised and written out more fully. A new button needs both keys,
 * because a missing key makes getObject throw a MissingResourceException unless a parent bundle
 * supplies it.
 */
public class SearchFeatureResources extends ListResourceBundle
{
    
    /**
     * Overrides ListResourceBundle.getContents.  This method is called by getObject,
     * which is ListResourceBundle's method, which gets an Object for a given key. 
     * 
     *@return the key/value contents of this resource bundle
    */
    public Object[][] getContents()
    {
        // This method returns the static searchStrings array, which is declared below it. Because
        // static fields are set up when the class is initialised, before any instance method can
        // run, the field is already filled in whenever this method is called. The same shared
        // array is returned on every call.
        return searchStrings;
    }

    /**
     * search resources
     */
    static final Object[][] searchStrings =
    {
        // property for search my items button
        { "button.search.all.label",            "search my items" },
        
        // property to speak for search button 
        { "button.search.all.spoken",           "Search my items" },
        
        // property for a store search button
        { "button.search.store.label",          "store" },
        
        // property to speak for search button
        { "button.search.store.spoken",         "Search kindle store" },
        
        // property for a web search button
        { "button.search.google.label",         "google" },
        
        // property to speak for search button
        { "button.search.google.spoken",        "Search google" },
        
        // property for dictionary search button
        { "button.find.definition.label",       "dictionary",  },
        
        // property to speak for search button
        { "button.find.definition.spoken",      "Search dictionary",  },
        
        // property for wikipedia button
        { "button.search.wikipedia.label",      "wikipedia" },
        
        // property to speak for search button
        { "button.search.wikipedia.spoken",     "Search wikipedia" },
        
        // property for go to web search button
        { "button.goto.web.label",              "go to" },

        // property to speak for search button
        { "button.goto.web.spoken",             "Go to the web" },

    };
}
