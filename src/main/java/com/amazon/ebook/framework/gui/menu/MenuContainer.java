/*
 * Declares the calls a menu controller forwards: cursor moves, item selection, setting the item
 * list, selected-index access, scrolling and enabled-index lookup. setController gives the
 * container its controller.
 */
package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Widget2;

/**
 * Holds the items of a menu and the cursor moving between them.
 * 
 */
public interface MenuContainer {

    public abstract void setController(MenuController owner);

    public abstract boolean moveCursor(int ex, int ey, int repeat);

    public abstract void selectItem(int value);

    public abstract void setItems(Widget2[] mcs);

    public abstract void setSelectedIndex(int index);

    public abstract int getSelectedIndex();

    public abstract void scrollTo(int i);

    public abstract int nextEnabledIndex(int i);

    public abstract Widget2 getCurrentItem();

}
