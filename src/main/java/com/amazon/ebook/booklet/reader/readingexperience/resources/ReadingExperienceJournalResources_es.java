/*
 * Spanish-locale settings for formatting reading journal timestamps: a date-time pattern, a
 * zone-offset pattern and a time zone name, each stored as a string.
 */
package com.amazon.ebook.booklet.reader.readingexperience.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the ReadingExperienceJournal.
 */
public class ReadingExperienceJournalResources_es extends ListResourceBundle
{
    /**
     * An instance field, so each bundle instance holds its own array.
     */
    private Object[][] contents = 
    {
        { "reading.experience.journal.timestamp.format.start", "yyyy-MM-dd'T'H:mm:ss" },
        { "reading.experience.journal.timestamp.format.zone.offset", "Z"},
        { "reading.experience.journal.timestamp.timezone", "UTC"}
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents ()
    {
        return contents;
    }
}
