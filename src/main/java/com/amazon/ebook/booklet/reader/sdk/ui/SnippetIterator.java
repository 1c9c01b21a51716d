package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.text.BreakIterator;

/**
 * class acting as an iterator to return words for a snippet.
 */
public class SnippetIterator implements WordIterator {
    private Position position;
    private BreakIterator breakIterator;
    private String text;
    private int start;
    private int end;

    /**
     * Reads one segment ahead: start and end always bound the next segment to return. For empty
     * text, next() returns DONE at once, so hasNext is false from the start.
     */
    public SnippetIterator(String snippetText, Position snippetPos, String lang) {
        text = snippetText;
        position = snippetPos;
        breakIterator = BreakIterator.getWordInstance(LanguageTag.toLocale(lang));
        breakIterator.setText(snippetText);
        start = breakIterator.first();
        end = breakIterator.next();
    }

    public boolean hasNext() {
        return end != BreakIterator.DONE;
    }

    /**
     * Call this only while hasNext is true, because once end is DONE the substring call fails.
     * Segments include spaces and punctuation: "Hi there" yields "Hi", " " and "there", all with
     * the same position.
     */
    public WordEntry nextWord() {
        String word = text.substring(start, end);
        start = end;
        end = breakIterator.next();
        return new WordEntry(word, position);
    }

    /**
     * Gets the next entry.
     *
     * @return the next entry.
     */
    public WordEntry nextEntry() {
        return nextWord();
    }

    public WordEntry next() {
        return nextWord();
    }

    public boolean isSpaceIncluded() {
        return false;
    }

    /**
     * Close this iterator and release the resources if any.
     *
     * @see com.amazon.ebook.booklet.reader.sdk.content.WordIterator#close()
     */
    public void close() {
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.content.WordIterator#isReady()
     */
    public boolean isReady() {
        return true;
    }

    /**
     * @return the position of this WordIterator.
     * @see com.amazon.ebook.booklet.reader.sdk.content.WordIterator#getPosition()
     */
    public Position getPosition() {
        return position;
    }

    /**
     * Ignored because the text is already held in memory.
     */
    public void setTimeout(int millis) {
        // nothing to do here
    }

    public IPosition getCommonPosition() {
        return getPosition();
    }

    public IWordEntry nextCommonEntry() {
        return nextWord();
    }
}
