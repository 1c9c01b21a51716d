/*
 * Holds the French strings for the back issues view: a header, a filter label that changes with
 * the count, and the sort option labels, all served to ListResourceBundle through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class BackIssuesResources_fr extends ListResourceBundle {
    /**
     * The filter entry nests a MessageFormat integer argument inside ChoiceFormat limits 0, 1 and
     * 2, so a count of 1 reads "Numéro précédent : 1" and 3 reads "Numéros précédents : 3".
     */
    static final Object[][] contents = {
                        // Strings
                        {"backissues.header.format", "Numéros précédents : {0}"}, 
                        
                        {"backissues.filter.format", "0#Numéros précédents : {0,number,integer}|" +
                                                    "1#Numéro précédent : {0,number,integer}|" + 
                                                    "2#Numéros précédents : {0,number,integer}"}, 
                        {"backissues.sort.recent.label", "Le plus récent en premier"}, 
                        {"backissues.sort.title.label", "Par titre"}, 
                        {"backissues.sort.recent",  "Le plus récent"}, 
                        {"backissues.sort.title", "Titre"}, 
                        
                        {"backissues.view.sound", "Back Issues"}, 
                    };

    public Object[][] getContents () {
        return contents;
    }
}
