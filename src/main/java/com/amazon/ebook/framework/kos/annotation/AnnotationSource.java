package com.amazon.ebook.framework.kos.annotation;

/**
 * What an annotation is (bookmark, note, highlight, ...): the element's tag in the journal.
 */
public class AnnotationSource extends com.amazon.ebook.framework.kos.model.Tag {

    /**
     * The name is the tag the element carries in the journal.
     */
    public AnnotationSource(String name) {
        super(name);
    }
}
