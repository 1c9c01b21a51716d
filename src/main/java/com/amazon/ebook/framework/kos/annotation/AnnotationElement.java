package com.amazon.ebook.framework.kos.annotation;

/**
 * An element of an annotation (a bookmark, note or highlight).
 */
public interface AnnotationElement extends BookHandle {
}
