/*
 * Holds one shared factory that creates window surfaces; getInstance returns null until a subclass
 * assigns instance.
 */
package com.amazon.ebook.framework.gui.foundation;

public abstract class WidgetFactory {
	public static final WidgetFactory getInstance() {
		return instance;
	}

	abstract public Surface createWindow(KWindow control, int w, int h);

	protected static WidgetFactory instance = null;
}
