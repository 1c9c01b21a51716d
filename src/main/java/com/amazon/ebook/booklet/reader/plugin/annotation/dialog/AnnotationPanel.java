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
    default void invalidateCursor() { markScrollPending(); }
    /**
	 * Refresh the contents of the annotation panel.
	 */
    default boolean refreshContents() { return refreshAsync(); }
    /**
     * @return true if this panel has no annotations.
     */
    boolean isEmpty();
    /**
     * Runs the positive action when true and the negative action otherwise.
     */
    default void fireChoice(boolean positive) { performAction(positive); }
    /**
     * Closes through the panel's close action. In AnnotationOnePageLoaderPanel nothing happens
     * when that action is null.
     */
    void close();
	/**
	 * Update the view based on the annotation changes.
	 */
	default void onAnnotationChanged(Annotation anno) { refreshWidget(anno); }
	/**
	 * Update the view based on the annotation changes.
	 */
	void onAnnotationDeleted(Annotation anno);

	default void performAction(boolean positive) { fireChoice(positive); }

	default void refreshWidget(Annotation anno) { onAnnotationChanged(anno); }

	default void onAnnotationRemoved(Annotation anno) { onAnnotationDeleted(anno); }

	/*
	 * The cached panel names the hooks above markScrollPending, refreshAsync, performAction and refreshWidget;
	 * each pair delegates to the other, and a panel implements one of them. onAnnotationRemoved hands its
	 * calls on to onAnnotationDeleted, which every panel implements.
	 */
	default void markScrollPending() { invalidateCursor(); }

	default boolean refreshAsync() { return refreshContents(); }

	/** Shows or hides the panel (a panel is a component). */
	default void setPanelVisible(boolean visible) {
		if (this instanceof java.awt.Component) {
			((java.awt.Component) this).setVisible(visible);
		}
	}
}
