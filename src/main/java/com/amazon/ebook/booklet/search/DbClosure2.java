package com.amazon.ebook.booklet.search;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.BasicMenu;

import java.util.List;
import java.util.ResourceBundle;

/**
 * This class implements a Menu for the Search application.
 */
class DbClosure2
  extends BasicMenu
{
    private final BookletApp owner;
    private final List       items;
    
    /**
     * Constructor
     * 
     * @param owner
     *            The search application that created this menu.
     * @param menuContext
     *            The UI manager that this menu should use.
     * @param menuItems
     *            The items shown in this menu.
     */
    DbClosure2(final BookletApp owner, final UiManager menuContext, List menuItems) {
        super(menuContext);
        this.owner = owner;
        this.items = menuItems;
        
        setItems(items);  

        ResourceBundle res =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.search.resources.SearchResources");
        
        // The resource must hold an Integer under this key, or the cast throws ClassCastException.
        getModel().setSelectedIndex(((Integer)res.getObject("search.menu.initial.focus.index")).intValue());
    }

}
