package com.amazon.ebook.framework.kos.annotation;

/**
 * The book that annotations are recorded for.
 */
public interface BookHandle {
}
