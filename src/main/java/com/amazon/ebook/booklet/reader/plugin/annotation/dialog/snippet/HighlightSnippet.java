package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

/**
 * The passage of the book a highlight is attached to.
 */
public class HighlightSnippet extends AnnotationSnippet {
    public HighlightSnippet(ReaderSDK readerSdk, Annotation annotation) {
        // This adds nothing; the text comes from the base class's snippet.
        super(readerSdk, annotation);
    }
}
