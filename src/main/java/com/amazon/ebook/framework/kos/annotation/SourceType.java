package com.amazon.ebook.framework.kos.annotation;

/**
 * What was done to an annotation (create, modify, delete): the element's action in the journal.
 */
public class SourceType extends com.amazon.ebook.framework.kos.model.ActionType {

    /**
     * The name is the action the element records in the journal.
     */
    public SourceType(String name) {
        super(name);
    }
}
