package com.amazon.ebook.framework.gui.foundation;

/**
 * Common interface for queryable things.
 */
public interface Queryable {
	public boolean isVisible();
	public boolean isEditable();
	public boolean isValid();
	public boolean isModified();
}
