package com.amazon.ebook.booklet.reader.metadata.annotation;

/**
 * A note read from a title's sidecar: its text, its section (null where the title has none) and
 * its start position.
 */
public class Annotation {
    public String text;
    public String section;
    public int position;

    public String toString() {
        return text;
    }
}
