/*
 * Supplies the time zone, the date pattern and the zone-offset text for reading-journal
 * timestamps, kept as three separate entries.
 */
package com.amazon.ebook.booklet.reader.readingexperience.resources;

import java.util.ListResourceBundle;

public class ReadingExperienceJournalResources_cs_CZ extends ListResourceBundle
{
    private Object[][] contents = 
    {
        { "reading.experience.journal.timestamp.timezone", "UTC" },
        { "reading.experience.journal.timestamp.format.start", "yyyy-MM-dd'T'HH:mm:ss" }, // which has no TZ info
        { "reading.experience.journal.timestamp.format.zone.offset", "Z"}
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
