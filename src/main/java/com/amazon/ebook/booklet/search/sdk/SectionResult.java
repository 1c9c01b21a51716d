package com.amazon.ebook.booklet.search.sdk;

/**
 * A result that names a note or heading in a section of a title.
 */
public class SectionResult extends SearchResult
{
    private final String section;

    public SectionResult(int position, String label, String section)
    {
        super(position, label);
        // Kept alongside the position and label held by the base result.
        this.section = section;
    }

    /**
     * @return the section the result lies in.
     */
    public String getSection()
    {
        return section;
    }
}
