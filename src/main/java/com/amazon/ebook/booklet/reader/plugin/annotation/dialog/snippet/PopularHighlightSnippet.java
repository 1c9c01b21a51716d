package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

/**
 * The passage of the book a popular highlight (many readers' highlight) marks.
 */
public class PopularHighlightSnippet extends AnnotationSnippet {
    public PopularHighlightSnippet(ReaderSDK readerSdk, Annotation annotation) {
        // This adds nothing; the text comes from the base class's snippet.
        super(readerSdk, annotation);
    }
}
