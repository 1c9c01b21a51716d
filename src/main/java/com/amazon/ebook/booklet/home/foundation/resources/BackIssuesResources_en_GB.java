package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * The resources for the BackIssues class.
 */
public class BackIssuesResources_en_GB extends ListResourceBundle
{
    /**
     *  Used to create generic Back Issues title. 
     */
    public static final String BACK_ISSUES_TITLE_FORMAT =
        "backissues.header.format" ;
    
    /**
     *  Used to create a FilteredListHeader filter string. 
     */
    public static final String BACK_ISSUES_FILTER_FORMAT =
        "backissues.filter.format" ;
    
    /**
     * Used for the summary for items sorted by most recent date of accession.
     */
    public static final String BACK_ISSUES_SORT_RECENT_KEY =
        "backissues.sort.recent.label";

    /**
     * Used for the summary for items sorted by title. 
     */
    public static final String BACK_ISSUES_SORT_TITLE_KEY =
        "backissues.sort.title.label";
    
    /**
     * Used for the label for items sorted by most recent date of accession.
     */
    public static final String BACK_ISSUES_SORT_RECENT_LABEL_KEY =
        "backissues.sort.recent";

    /**
     * Used for the label for items sorted by title. 
     */
    public static final String BACK_ISSUES_SORT_TITLE_LABEL_KEY =
        "backissues.sort.title";
    
    /**
     * Sound prompt when user browses to the view.
     */
    public static final String TRANSLATION_VIEW_NAME_SOUND_KEY =
        "backissues.view.sound";
    //------- STATIC CONSTANTS --------------------------------------------
    
    /**
     * Maps resource names to values.
     */
    static final Object[][] contents =
    {
        {BACK_ISSUES_TITLE_FORMAT, "Back Issues: {0}" },
        {BACK_ISSUES_FILTER_FORMAT, "0#Showing {0,number,integer} Back Issues|1#Showing {0,number,integer} Back Issue|2#Showing {0,number,integer} Back Issues" },
        {BACK_ISSUES_SORT_RECENT_KEY, "By Most Recent First"},
        {BACK_ISSUES_SORT_TITLE_KEY, "By Title"},
        {BACK_ISSUES_SORT_RECENT_LABEL_KEY, "Most Recent First"},
        {BACK_ISSUES_SORT_TITLE_LABEL_KEY, "Title"},
        {TRANSLATION_VIEW_NAME_SOUND_KEY, "Back Issues" },
    };
    
    /**
     * Gets the contents.
     * 
     * @see java.util.ListResourceBundle#getContents()
     * @return Object[][]
     */
    public Object[][] getContents()
    {
        // The filter entry is a ChoiceFormat pattern string whose limits 0, 1 and 2 choose plural,
        // singular and plural wording. Its text also holds a {0,number,integer} placeholder, which
        // must be filled in by a MessageFormat after the choice is made, for example 1 gives
        // "Showing 1 Back Issue". The trailing comma after the last row is legal Java and adds no
        // extra entry.
        return contents;
    }
}
