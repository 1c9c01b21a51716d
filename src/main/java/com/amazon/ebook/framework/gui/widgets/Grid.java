/*
 * Declares a table of widgets reached by row and column index, where a whole row can be selected.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget;

public interface Grid
{

    public abstract int getRows();

    public abstract int getColumns();

    public abstract AbstractWidget getCell(int i, int j);

    public abstract void selectRow(int i);
}
