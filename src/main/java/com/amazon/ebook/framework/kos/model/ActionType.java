package com.amazon.ebook.framework.kos.model;

/**
 * The action an element of the content model records.
 */
public class ActionType {
    private final String name;

    public ActionType(String name) {
        // Stored as given, with no check.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
