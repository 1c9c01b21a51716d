package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

/**
 * Interface to expose an annotation panel and send commands back to it.
 *
 */
public interface AnnotationPanel {
	/**
	 * Navigate cursor if active cursor (of viewport or last page-read) has
	 * changed
	 */
    void invalidateCursor();
    /**
	 * Refresh the contents of the annotation panel.
	 */
    boolean refreshContents();
    /**
     * @return true if this panel has no annotations.
     */
    boolean isEmpty();
    /**
     * Runs the positive action when true and the negative action otherwise.
     */
    void fireChoice(boolean positive);
    /**
     * Closes through the panel's close action. In AnnotationOnePageLoaderPanel nothing happens
     * when that action is null.
     */
    void close();
	/**
	 * Update the view based on the annotation changes.
	 */
	void onAnnotationChanged(Annotation anno);
	/**
	 * Update the view based on the annotation changes.
	 */
	void onAnnotationDeleted(Annotation anno);

	/** Names the annotation actions call. */
	default void performAction(boolean positive) { fireChoice(positive); }

	default void refreshWidget(Annotation anno) { onAnnotationChanged(anno); }

	default void onAnnotationRemoved(Annotation anno) { onAnnotationDeleted(anno); }
}
