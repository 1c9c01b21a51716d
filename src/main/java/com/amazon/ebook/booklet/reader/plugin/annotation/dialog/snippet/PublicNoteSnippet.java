package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

/**
 * The passage of the book another reader's public note is attached to.
 */
public class PublicNoteSnippet extends AnnotationSnippet {
    public PublicNoteSnippet(ReaderSDK readerSdk, Annotation annotation) {
        // All behaviour comes from AnnotationSnippet; this type only marks the snippet as
        // belonging to a public note.
        super(readerSdk, annotation);
    }
}
