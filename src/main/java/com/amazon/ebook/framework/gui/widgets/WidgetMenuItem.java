package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.kos.event.BookletEvent;

import java.util.ResourceBundle;

/**
 * The global menu's widget chooser: selecting it asks the booklet to open the menu of further
 * items ("More Items...").
 */
public class WidgetMenuItem extends NavigationMenuItem
{
    public WidgetMenuItem(Booklet booklet)
    {
        // OPEN_MENU carries no event data; the label is "more.items" in WidgetsResources.
        super(booklet, ResourceBundle.getBundle(WIDGETS_BUNDLE).getString("more.items"), BookletEvent.OPEN_MENU, null);
    }
}
