package com.amazon.ebook.framework.kos.model;

/**
 * A node of the journal model: an annotation as the journal records it.
 */
public abstract class Element implements com.amazon.ebook.framework.kos.annotation.Annotation {
}
