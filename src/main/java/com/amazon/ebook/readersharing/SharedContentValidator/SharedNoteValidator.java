/*
 * Checks the entry stored under the NOTE key of a shared-content map. When that key is present,
 * the value, its note text and its note position must all be non-null. A null map, or a map
 * without the key, passes with no checks.
 */
package com.amazon.ebook.readersharing.SharedContentValidator;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedNote;

import java.util.Map;

/**
 * The note validator does null validation on the Shared Note
 * 
 */
public class SharedNoteValidator implements SharedContentValidator {

    @SuppressWarnings("unchecked")
    @Override
    public void validate(Map sharedContentMap) {
        // The check uses containsKey rather than a null result from get, so a NOTE key mapped to
        // null still reaches the null check below.
        if (sharedContentMap != null && sharedContentMap.containsKey(SharedContentTypeKey.NOTE)) {
            SharedNote sharedNote = (SharedNote)sharedContentMap.get(SharedContentTypeKey.NOTE);
            Validate.notNull(sharedNote, "Shared Note is null against the key " + SharedContentTypeKey.NOTE.name());
            Validate.notNull(sharedNote.getText(), "Note text cannot be null in Shared Note");
            Validate.notNull(sharedNote.getPosition(), "Note position cannot be null in Shared Note");
        }
    }
}
