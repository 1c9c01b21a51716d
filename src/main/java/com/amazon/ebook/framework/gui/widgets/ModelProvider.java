/*
 * Declares a source that supplies a PanelBase as its model.
 */
package com.amazon.ebook.framework.gui.widgets;

public interface ModelProvider {

	PanelBase getModel();
	
}
