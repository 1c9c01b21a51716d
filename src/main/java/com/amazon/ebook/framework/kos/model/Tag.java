package com.amazon.ebook.framework.kos.model;

/**
 * The name of an element of the content model.
 */
public class Tag {
    private final String name;

    public Tag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
