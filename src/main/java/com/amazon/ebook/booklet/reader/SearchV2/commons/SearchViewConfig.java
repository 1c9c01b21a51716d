/*
 * Mutable holder for the search view's settings: a term, a font ramp and two lists. Each tab-named
 * method is an alias for a plain accessor, so the tab methods and the term methods read and write
 * the same two fields. All fields start as null until set.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import java.util.List;

public class SearchViewConfig
{
    private String searchTerm;
    private SearchDisplayConfig.FontRamp fontRamp;
    /**
     * Also holds the lists passed to setEmptyLabels, so setTerms and setEmptyLabels overwrite each
     * other.
     */
    private List<String> terms;
    /**
     * Also holds the lists passed to setEnabledStates, so setTermFlags and setEnabledStates
     * overwrite each other.
     */
    private List<Boolean> termFlags;

    public String getSearchTerm()
    {
        return searchTerm;
    }

    public List<String> getTerms()
    {
        return terms;
    }

    public void setTerms(List<String> terms)
    {
        this.terms = terms;
    }

    public List<Boolean> getTermFlags()
    {
        return termFlags;
    }

    public void setTermFlags(List<Boolean> termFlags)
    {
        this.termFlags = termFlags;
    }

    public void setSearchTerm(String searchTerm)
    {
        this.searchTerm = searchTerm;
    }

    public void setFontRamp(SearchDisplayConfig.FontRamp fontRamp)
    {
        this.fontRamp = fontRamp;
    }

    public SearchDisplayConfig.FontRamp getFontRamp()
    {
        return fontRamp;
    }

    /** The tabs' labels (shown while a tab has no results). */
    public void setEmptyLabels(List<String> labels)
    {
        setTerms(labels);
    }

    /**
     * Returns the list last stored by either setTerms or setEmptyLabels.
     */
    public List<String> getEmptyMessages()
    {
        return getTerms();
    }

    /** Whether each tab has a provider and can be chosen. */
    public void setEnabledStates(List<Boolean> states)
    {
        setTermFlags(states);
    }

    /**
     * Returns the list last stored by either setTermFlags or setEnabledStates.
     */
    public List<Boolean> getTabEnabledStates()
    {
        return getTermFlags();
    }
}
