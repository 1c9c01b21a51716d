package com.amazon.ebook.framework.kos.model;

/**
 * A node of the journal model.
 */
public interface Element {
}
