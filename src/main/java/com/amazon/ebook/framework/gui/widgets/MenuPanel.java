package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.MenuComponent;
import com.amazon.ebook.framework.gui.foundation.MenuItem;

/**
 * The page properties menu as the menu builders fill it: entries are added as menu components.
 */
public class MenuPanel extends PagePropertiesMenu
{
    public MenuPanel(UiManager ui)
    {
        super(ui);
    }

    /** Adds the entry (a menu item). */
    public void addItem(MenuComponent item)
    {
        // An entry that is not a MenuItem fails this cast with ClassCastException.
        addItem((MenuItem) item);
    }

    /** The entries are separated by their borders: hiding the separators clears them. */
    public void setSeparatorsVisible(boolean visible)
    {
        // Passing true does nothing: borders cleared earlier are not restored.
        if (!visible)
        {
            for (int i = 0; i < getItemCount(); i++)
            {
                getItem(i).setBorder(null);
            }
        }
    }
}
