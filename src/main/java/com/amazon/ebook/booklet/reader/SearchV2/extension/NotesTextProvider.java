/*
 * Walks a list of notes for the notes search engine. getText advances to the next note and
 * remembers it, so the position getters describe the note whose text was returned last. Calling
 * them before any getText throws NullPointerException.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.util.Iterator;
import java.util.List;

public class NotesTextProvider implements SearchTextProvider {

    Iterator<Note> iterator;
    Note currentNote;

    public NotesTextProvider(List<Note> notes){
        this.iterator = notes.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public String getText() {
        currentNote = iterator.next();
        return currentNote.getText();
    }

    @Override
    public IPosition getStartPosition() {
        return currentNote.getStartPosition();
    }

    @Override
    public IPosition getEndPosition() {
        return currentNote.getEndPosition();
    }
}
