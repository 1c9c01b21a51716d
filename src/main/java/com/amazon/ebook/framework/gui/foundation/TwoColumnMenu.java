/*
 * Declares a menu widget with items in two columns. It joins the Widget2, Widget, Menu and
 * SubMenuHost contracts and adds item list editing, placement and showing, per-column visibility
 * and widths, and layout insets.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.SubMenuHost;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

public interface TwoColumnMenu extends Widget2, Widget, Menu, SubMenuHost
{

    void setItems (List items);

    void addItem (MenuItem item);

    void insertItem (MenuItem item, int index);

    /**
     * Items can be removed by object or by index, and both forms return a MenuItem.
     */
    MenuItem removeItemObject (MenuItem item);

    MenuItem removeItem (int index);

    void setSelectedIndex (int index);

    void paint (Graphics g);

    void paintItem (Graphics g, MenuItem mi);

    int getItemCount ();

    MenuItem getItem (int index);

    List getItems ();

    MenuController getModel ();

    void showAt (Point point);

    void moveTo (int x, int y);

    Rectangle getBounds ();

    KWindow getWindow ();

    void setEventHandler (WindowContainer container);

    void show ();

    void hide ();

    TwoColumnMenuData getColumnData ();

    int setFirstColumnVisible (boolean visible);

    int setSecondColumnVisible (boolean visible);

    int getFirstColumnWidth ();

    int getSecondColumnWidth ();

    Border getLayout ();

    Insets getInsets ();

    /** Width inside the menu's left and right insets. */
    int getContentWidth ();

    void refresh ();

    /**
     * Being declared inside an interface, this holder class is implicitly public and static; it
     * only carries two public int values, one per column.
     */
    class TwoColumnMenuData
    {
        public int firstColumn;
        public int secondColumn;

        public TwoColumnMenuData (int firstColumn, int secondColumn)
        {
            this.firstColumn = firstColumn;
            this.secondColumn = secondColumn;
        }
    }

}
