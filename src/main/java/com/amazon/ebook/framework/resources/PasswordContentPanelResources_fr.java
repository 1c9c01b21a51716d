/*
 * Gives French-locale left and right margins and the panel bounds for the password content panel.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that provides access to critical PasswordContentPanel
 * resources.
 *
 */
public class PasswordContentPanelResources_fr extends ListResourceBundle {
	/**
	 * Rectangle arguments are x, y, width and height, so the bounds start at 8,8 with width 522
	 * and height 0.
	 */
	static final Object[][] contents={
			{"password.content.panel.margin.left", new Integer(2)},
			{"password.content.panel.margin.right", new Integer(2)},
			{"password.content.panel.bounds", new Rectangle(8, 8, 522, 0)}
	};

	public Object[][] getContents() {
		return contents;
	}
}
