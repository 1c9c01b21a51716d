/*
 * Builds the read-only, word-wrapped text of the passage an annotation marks, and the four snippet
 * subclasses only pass their arguments through. The constructor computes the text once through
 * buildSnippetText, keeps it, and shows it. Because buildSnippetText is protected and called from
 * the constructor, an override runs before the subclass's own fields are set.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

import javax.swing.JTextArea;

/**
 * The passage of the book an annotation marks, shown wrapped and read-only in an annotation
 * dialog widget.
 */
public abstract class AnnotationSnippet extends JTextArea {
    protected final ReaderSDK readerSdk;
    protected final Annotation annotation;
    private final String snippetText;

    protected AnnotationSnippet(ReaderSDK readerSdk, Annotation annotation) {
        this.readerSdk = readerSdk;
        this.annotation = annotation;
        // Computed once and kept, so getSnippetText returns this value even if setText later
        // changes what the component shows.
        this.snippetText = buildSnippetText();
        setText(snippetText);
        setLineWrap(true);
        setWrapStyleWord(true);
        // The component is for display only: it is not editable, never takes focus, and is
        // transparent so the dialog's background shows through.
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
    }

    /**
     * @return the words of the marked passage, joined with single spaces where the book has none
     */
    protected String buildSnippetText() {
        // Any missing piece (no SDK, no book, no annotation, or no iterator) gives an empty
        // snippet instead of an exception.
        Book book = readerSdk == null ? null : readerSdk.getBook();
        WordIterator words = (book == null || annotation == null) ? null : annotation.getSnippetIterator(book);
        if (words == null) {
            return "";
        }
        StringBuffer text = new StringBuffer();
        try {
            // Words that already carry the book's spacing are appended as they are; otherwise one
            // space goes between words, e.g. "to" and "be" become "to be".
            boolean spaced = words.isSpaceIncluded();
            while (words.hasNext()) {
                WordEntry word = words.next();
                // Null entries and entries without text are skipped and add no separator.
                if (word == null || word.text == null) {
                    continue;
                }
                if (!spaced && text.length() > 0) {
                    text.append(' ');
                }
                text.append(word.text);
            }
        } finally {
            // The iterator is closed even when iteration throws.
            words.close();
        }
        // Trimming drops leading or trailing whitespace that the book's own spacing can leave at
        // the ends.
        return text.toString().trim();
    }

    public String getSnippetText() {
        return snippetText;
    }
}
