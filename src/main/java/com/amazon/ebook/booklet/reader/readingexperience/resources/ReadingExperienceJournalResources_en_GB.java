package com.amazon.ebook.booklet.reader.readingexperience.resources;

import java.util.ListResourceBundle;

public class ReadingExperienceJournalResources_en_GB extends
    ListResourceBundle 
{
    /**
     * The start pattern carries no zone, so the "Z" pattern supplies the offset as its own part.
     * Because the time zone is UTC, SimpleDateFormat renders Z as "+0000", so that part of every
     * timestamp is the same.
     */
    private Object[][] contents = {
        {
            /*
             * Date and time part of the timestamp, in SimpleDateFormat
             * pattern symbols.
             */
            "reading.experience.journal.timestamp.format.start",
            "yyyy-MM-dd'T'HH:mm:ss"
        },
        {
            /*
             * Zone offset part of the timestamp.
             */
            "reading.experience.journal.timestamp.format.zone.offset",
            "Z"
        },
        {
            /* 
             * Time zone used for the timestamps.
             */
            "reading.experience.journal.timestamp.timezone", "UTC"
        }
    };

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
