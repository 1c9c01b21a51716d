/*
 * Supplies the timestamp pattern, the zone-offset pattern and the time zone name for
 * reading-experience journal entries. These values are fixed formats, not Italian text.
 */
package com.amazon.ebook.booklet.reader.readingexperience.resources;

import java.util.ListResourceBundle;

public class ReadingExperienceJournalResources_it extends ListResourceBundle
{

    /**
     * In java.text.SimpleDateFormat syntax, the quoted T is copied literally and Z prints an
     * offset such as +0000.
     */
    private Object[][] contents =
    {
        {
            "reading.experience.journal.timestamp.format.start", "yyyy-MM-dd'T'HH:mm:ss"
        },
        {
            "reading.experience.journal.timestamp.format.zone.offset", "Z"
        },
        {
            "reading.experience.journal.timestamp.timezone", "UTC"
        }
    };

    @Override
    protected Object[][] getContents()
    {
        return contents;
    }

}
