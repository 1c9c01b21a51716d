package com.amazon.ebook.framework.kos.content;

/**
 * A file kept beside a content file (annotations, page numbers...), named after it with its own
 * extension: the type.
 */
public class Sidecar {

    private final String type;

    public Sidecar(String type) {
        this.type = type;
    }

    /** The sidecar's file extension. */
    public String getType() {
        return type;
    }
}
