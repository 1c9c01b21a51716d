package com.amazon.ebook.framework.kos.annotation;

/**
 * One annotation recorded in the journal.
 */
public interface Annotation {
}
