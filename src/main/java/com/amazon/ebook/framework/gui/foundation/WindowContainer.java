/*
 * Contract for a container that owns a window and lays out, inserts and indexes TwoColumnMenu
 * children.
 */
package com.amazon.ebook.framework.gui.foundation;

public interface WindowContainer {
	public KWindow getWindow();
	public void layoutChildren();	
	public void insertChild(TwoColumnMenu menu, int index);
	public int indexOfChild(TwoColumnMenu menu);
}
