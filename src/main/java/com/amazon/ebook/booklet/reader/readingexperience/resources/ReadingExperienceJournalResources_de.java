package com.amazon.ebook.booklet.reader.readingexperience.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the ReadingExperienceJournal class.
 *
 */
public class ReadingExperienceJournalResources_de extends ListResourceBundle {

    /**
     * <p>The contents of the resource bundle are defined here.</p>
     */
    private Object[][] contents = {

        // Pattern to parse the real time from the system.
        {"reading.experience.journal.timestamp.format.start", "yyyy-MM-dd'T'HH:mm:ss"},

        // Pattern to parse the zone offset.
        {"reading.experience.journal.timestamp.format.zone.offset", "Z"},

        // Value representing the time zone.
        {"reading.experience.journal.timestamp.timezone", "UTC"}

    };


    /**
     * <p>The contents of the resource bundle are return.</p>
     */
    protected Object[][] getContents(){
        // The three values together parse timestamps such as "2000-01-31T08:15:00" with a separate
        // zone-offset part in the "Z" pattern, read as UTC. Because they are parse patterns, they
        // must not be translated.
        return contents;
    }
}
