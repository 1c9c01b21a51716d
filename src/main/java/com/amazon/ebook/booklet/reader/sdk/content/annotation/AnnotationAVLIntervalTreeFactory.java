package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.AVLIntervalTree;

/**
 * factory for producing an AVL tree of type <T extends Interval>
 * 
 */
public interface AnnotationAVLIntervalTreeFactory {
	/**
	 * Each call returns a fresh tree; the manager keeps one tree per annotation type.
	 */
	AVLIntervalTree getNewTree();

	default AVLIntervalTree createTree() { return getNewTree(); }
}
