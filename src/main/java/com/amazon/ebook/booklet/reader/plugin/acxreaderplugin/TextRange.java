package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * A piece of the book's text with the positions it begins and ends at.
 */
public class TextRange {

    private final String text;
    private final String begin;
    private final String end;

    /**
     * Values are kept as given; begin and end are position strings, not offsets into text.
     */
    public TextRange(String text, String begin, String end) {
        this.text = text;
        this.begin = begin;
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }
}
