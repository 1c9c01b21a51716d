package com.amazon.ebook.booklet.reader.readingexperience.resources;

import java.util.ListResourceBundle;

/**
 * Resources used by {@link ReadingExperienceJournal}
 */
public class ReadingExperienceJournalResources_pt extends ListResourceBundle {

    /**
     * Each instance has its own table because the field is not static. The start pattern has no
     * zone part, so "Z" adds one, for example "+0000" under UTC.
     */
    private Object[][] contents = {
            
        // This is in Java SimpleDateFormat format.
        {"reading.experience.journal.timestamp.format.start", "yyyy-MM-dd'T'HH:mm:ss"},

        // RFC 822 time zone offset; see Java SimpleDateFormat docs.
        {"reading.experience.journal.timestamp.format.zone.offset", "Z"},

        // Timestamps use the UTC time zone instead of the local one.
        {"reading.experience.journal.timestamp.timezone", "UTC"},
    };

    /**
     * Returns this instance's own table, so mutating it affects only this bundle.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
