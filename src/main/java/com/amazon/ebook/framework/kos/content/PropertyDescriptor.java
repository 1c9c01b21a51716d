package com.amazon.ebook.framework.kos.content;

/**
 * Names a property a content provider defines.
 */
public class PropertyDescriptor {

    private final String name;

    public PropertyDescriptor(String name) {
        // Stored as given, unchecked.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
