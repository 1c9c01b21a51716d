/*
 * A note's text together with where it sits in the book, filed under NOTE_TYPE_KEY so a selection
 * map can hold it next to shared text.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * A note to be shared by the user
 */
public class SharedNote extends SharedTextualContent {

    private Position position;

    public SharedNote(String noteText,  Position notePosition) {
        super(noteText);
        position = notePosition;
    }

    public Position getPosition() {
        return position;
    }

    @Override
    public SharedContentTypeKey getContentTypeKey() {
        return SharedContentTypeKey.NOTE_TYPE_KEY;
    }
}
