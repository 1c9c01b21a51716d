/*
 * Declares a source that returns the widget to show for an item index.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Widget2;

public interface CellProvider {

	Widget2 getItem(int itemIndex);

}
