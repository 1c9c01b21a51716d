// Stand-in for the reader's sidecar annotation record: a note's text, its section and position.
package com.amazon.ebook.booklet.reader.metadata.annotation;

public class Annotation {
    public String text;
    public String section;
    public int position;

    public String toString() {
        return text;
    }
}
