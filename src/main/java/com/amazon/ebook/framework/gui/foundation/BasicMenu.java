/*
 * Holds a list of menu items, stacks them vertically inside its bounds, paints them and keeps the
 * selection through a MenuController that MenuFactory creates in the constructor. Sizes, margins
 * and insets come from the BasicMenuResources bundle, and the starting available height is the
 * screen height. Nothing is laid out until setEventHandler supplies a WindowContainer; after that,
 * layout measures the items with computeSize, shrinks them if the list is too tall, sets each
 * item's bounds and hands the item array to the controller. setItems and setBounds lay out again
 * only while the window is visible, and show lays out, attaches items, picks a default selection
 * and focuses the current item. Key presses go to the controller, and item selections reach the
 * menu's owner through MenuSelectHandler.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.event.KeyEventHandler;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.MenuFactory;
import com.amazon.ebook.framework.service.media.Accessibility;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

public class BasicMenu implements TwoColumnMenu, KeyEventHandler, Menu
{
    private static final Logger LOG = Logger.getInstance("BasicMenu");
    private static final Command NULL_ITEM_MESSAGE = new Command("NullMenuItem", null);
    private static final Command NOT_ITEM_MESSAGE = new Command("NotMenuItem", null);
    /**
     * Logged with two arguments: the total item count and the index of the item that no longer
     * fit.
     */
    private static final Command TOO_LARGE_MESSAGE = new Command("MenuTooLarge", new String[] { "total", "visible" });

    /**
     * Receives key events and the laid-out item array, and holds the selected index and current
     * item that the selection code reads back.
     */
    protected MenuController controller;
    /**
     * Null until setItems or the first insertItem; layout and computeSize skip null entries and
     * entries that are not MenuItem, while paint, hide and show iterate the list directly, so it
     * must be set before they run.
     */
    protected List items;
    /**
     * Returned by getBounds as the same object, so a caller that changes the returned rectangle
     * changes this menu's bounds; width and height stay 0 until setBounds.
     */
    protected Rectangle bounds = new Rectangle(0, 0, 0, 0);
    protected boolean borderVisible = true;
    protected boolean selectable = false;
    protected boolean focused = false;
    protected boolean enabled = true;
    protected boolean visible = true;
    protected Owner owner;
    protected WindowContainer container;
    protected TwoColumnMenu parent;
    protected Insets insets;
    protected int windowWidth;
    /**
     * Height the layout must fit into; layout returns without work while it is 0, and moveTo
     * replaces it only with positive values.
     */
    protected int availableHeight;
    private UiManager uiManager;

    /**
     * One border instance shared by every menu and returned by getLayout.
     */
    protected static final Border BORDER = new BasicMenuBorder();
    /**
     * Given by layout to each item that has no owner yet, so that item's selections are forwarded
     * to this menu's owner.
     */
    protected final static MenuSelectHandler SELECT_HANDLER = new MenuSelectHandler();
    protected final static String BASIC_MENU_RESOURCES = "com.amazon.ebook.framework.resources.BasicMenuResources";
    protected int defaultWidth;
    protected int itemSpacing;

    /** How the items are laid out: 0 one column, 2 two columns (set by the callers). */
    protected int layoutMode;

    public void setLayoutMode(int mode)
    {
        layoutMode = mode;
    }

    public int getLayoutMode()
    {
        return layoutMode;
    }

    public BasicMenu()
    {
        this(UiManager.getInstance());
    }

    /**
     * A null UiManager falls back to the shared instance. Both columns' left and right margins
     * start from the same two keys, firstColumnWidth is read from the cursor offset key and
     * secondColumnWidth from the cursor width key; a missing key or a value of another type makes
     * construction throw.
     */
    public BasicMenu(UiManager uiManager)
    {
        this.uiManager = uiManager != null ? uiManager : UiManager.getInstance();
        ResourceBundle resources = ResourceBundle.getBundle(BASIC_MENU_RESOURCES);
        defaultWidth = (Integer) resources.getObject("menu.window.width");
        itemSpacing = (Integer) resources.getObject("menu.item.spacing");
        insets = (Insets) resources.getObject("menu.window.insets");
        marginTop = (Integer) resources.getObject("menu.margin.top");
        marginBottom = (Integer) resources.getObject("menu.margin.bottom");
        firstMarginLeft = (Integer) resources.getObject("menu.margin.left");
        firstMarginRight = (Integer) resources.getObject("menu.margin.right");
        secondMarginLeft = (Integer) resources.getObject("menu.margin.left");
        secondMarginRight = (Integer) resources.getObject("menu.margin.right");
        secondColumnWidth = (Integer) resources.getObject("menu.cursor.width");
        firstColumnWidth = (Integer) resources.getObject("menu.cursor.offset");
        windowWidth = (Integer) resources.getObject("menu.window.width");
        // Starts as the full screen height; setBounds later replaces it with the height it is
        // given.
        availableHeight = ScreenHolder.getInstance().getScreenSize().height;

        controller = MenuFactory.createTwoColumnController(this);
    }

    public synchronized MenuController getModel()
    {
        return controller;
    }

    /** The controller a column cursor moves through (SubMenuHost). */
    public MenuController getController()
    {
        return getModel();
    }

    /**
     * Keeps the caller's list object; layout runs now only if the menu is attached to a visible
     * window, otherwise it waits for show.
     */
    public void setItems(final List items)
    {
        this.items = items;

        if (container != null && container.getWindow().isVisible())
            layout();
    }

    public void addItem(MenuItem item)
    {
        insertItem(item, -1);
    }

    /**
     * Any index outside the list, including the -1 that addItem passes, appends; e.g. index 5 on a
     * 3-item list adds the item at position 3. No layout is triggered.
     */
    public void insertItem(MenuItem item, int index)
    {
        if (items == null)
            items = new LinkedList();

        if (index >= 0 && index < items.size())
            items.add(index, item);
        else
            items.add(item);
    }

    public MenuItem getItem(int index)
    {
        return items == null ? null : (MenuItem) items.get(index);
    }

    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Removes the first entry equal to the item and returns the item, or returns null when the
     * list did not contain it.
     */
    public MenuItem removeItemObject(MenuItem item)
    {
        return items == null ? null : (items.remove(item) ? item : null);
    }

    public MenuItem removeItem(int index)
    {
        return items == null ? null : (MenuItem) items.remove(index);
    }

    public Insets getInsets()
    {
        return insets;
    }

    /**
     * e.g. a width of 600 with left and right insets of 10 gives 580; before setBounds the width
     * is 0, so the result is negative.
     */
    public int getContentWidth()
    {
        return bounds.width - insets.left - insets.right;
    }

    /**
     * Updates only windowWidth and availableHeight, leaving bounds untouched; a zero or negative
     * argument keeps the current value.
     */
    public void moveTo(int width, int availableHeight)
    {
        if (width > 0)
            windowWidth = width;

        if (availableHeight > 0)
            this.availableHeight = availableHeight;
    }

    /**
     * Paints every non-null item, with its border when borders are on, and then paints the
     * selected item again in its focused form on top, but only while this menu has focus and the
     * controller reports a selection.
     */
    public void paint(Graphics g)
    {
        int selected = getModel().getSelectedIndex();

        for (Iterator i = items.iterator(); i.hasNext();)
        {
            MenuItem item = null;
            if ((item = (MenuItem) i.next()) != null)
            {
                item.paint(g);

                if (isBorderVisible())
                    item.drawBorder(g);
            }
        }

        if (hasFocus() && selected != -1)
        {
            MenuItem item = (MenuItem) items.get(selected);
            paintItem(g, item);
        }
    }

    public void paintItem(Graphics g, MenuItem item)
    {
        if (item == null)
            return;

        item.paintFocused(g);
    }

    /**
     * Every key press goes to the controller; key release and key typed events do nothing here.
     */
    public void keyPressed(KeyEvent e)
    {
        controller.processKeyEvent(e);
    }

    public void keyReleased(KeyEvent e)
    {
        // not used
    }

    public void keyTyped(KeyEvent e)
    {
        // not used
    }

    public KWindow getWindow()
    {
        return container == null ? null : container.getWindow();
    }

    public void setOwner(Owner owner)
    {
        this.owner = owner;
    }

    public Owner getOwner()
    {
        return owner;
    }

    public boolean hasFocus()
    {
        return focused;
    }

    public boolean isSelectable()
    {
        return selectable;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setSelectable(boolean selectable)
    {
        this.selectable = selectable;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setFocused(boolean focused)
    {
        this.focused = focused;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public Dimension getPreferredSize(Graphics g)
    {
        return computeSize(g, false);
    }

    public Dimension getPreferredSize2(Graphics g)
    {
        return computeSize(g, true);
    }

    /**
     * Attaches the WindowContainer; until this is called, layout returns without doing anything
     * and setSelectedIndex takes its no-container branch.
     */
    public void setEventHandler(WindowContainer container)
    {
        this.container = container;
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    /**
     * Moves the origin only, with no layout.
     */
    public void showAt(Point point)
    {
        bounds.x = point.x;
        bounds.y = point.y;
    }

    /**
     * x and y are always stored, but a call with the same width and height returns early, so only
     * a size change reaches moveTo and the re-layout; e.g. calling 600x800 again on a 600x800 menu
     * just moves it.
     */
    public void setBounds(int x, int y, int w, int h)
    {
        bounds.x = x;
        bounds.y = y;
        synchronized (bounds)
        {
            if (bounds.width == w && bounds.height == h)
                return;

            bounds.width = w;
            bounds.height = h;
        }
        // The new height also becomes availableHeight, so the next layout fits the items into
        // exactly the height given here.
        moveTo(w, h);

        if (container != null && container.getWindow().isVisible())
            layout();
    }

    public void setBounds(Rectangle bounds)
    {
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    public List getMenuItems()
    {
        return getItems();
    }

    public List getItems()
    {
        return items;
    }

    /**
     * Calls onDetach on each entry, so every entry must be a non-null MenuItem.
     */
    public void hide()
    {
        for (Iterator i = items.iterator(); i.hasNext();)
            ((MenuItem) i.next()).onDetach();
    }

    /**
     * The order matters: layout first gives the controller its item array, then the items are
     * attached, then a default is chosen, and only then is the current item focused and registered
     * with Accessibility. A disabled current item is passed back through setSelectedIndex, which
     * searches its neighbours for an enabled one.
     */
    public void show()
    {
        layout();

        for (Iterator i = items.iterator(); i.hasNext();)
        {
            MenuItem item;
            (item = (MenuItem) i.next()).onAttach();
        }

        selectDefault();

        Widget2 current;
        if ((current = getModel().getCurrentItem()) != null)
        {
            if (current.isEnabled())
            {
                current.setFocused(true);
                if (current instanceof Actionable)
                    Accessibility.getInstance().addListener((Actionable) current);
            }
            else
            {
                setSelectedIndex(getModel().getSelectedIndex());
            }
        }
    }

    /**
     * Splits the items into two columns. It starts at size/2, and the downward scan stops at the
     * first index that is the first selectable item or below the midpoint; both bounds become that
     * index plus one. E.g. 6 items with the first selectable at 0: the scan reaches i=2 and gives
     * 3; if the first selectable is at 4, it stops at 4 and gives 5.
     */
    public TwoColumnMenuData getColumnData()
    {
        final int size = items.size();
        int defaultItem = -1;
        int rightTop = size / 2;
        int leftBottom = rightTop;

        for (int j = 0; j < size; j++)
        {
            if (((MenuItem) items.get(j)).isSelectable())
            {
                defaultItem = j;
                break;
            }
        }

        for (int i = size - 1; i > 1; i--)
        {
            if (i == defaultItem || i < rightTop)
            {
                leftBottom = i + 1;
                rightTop = leftBottom;
                break;
            }
        }

        // Only logs; the values computed above are returned unchanged.
        if (defaultItem >= rightTop)
            LOG.warn("Default Menu Item must be in left column, defaulting to first item in left column.");

        // skip spacers at the start of the second column
        for (int i = leftBottom, limit = size; i < limit; i++)
        {
            if (items.get(leftBottom) instanceof MenuSpacer)
            {
                leftBottom = leftBottom + 1;
            }
            else
                break;
        }

        return new TwoColumnMenuData(rightTop, leftBottom);
    }

    /**
     * With no current item, selects the index at which the container holds this menu.
     */
    protected void selectDefault()
    {
        if (getModel().getCurrentItem() == null && container != null)
            setSelectedIndex(container.indexOfChild(this));
    }

    protected void clearSelectable(List list)
    {
        for (Iterator i = list.iterator(); i.hasNext();)
            ((Widget2) i.next()).setSelectable(false);
    }

    /**
     * Without a container, every item is first made unselectable and the first enabled item at or
     * after index is marked selectable and selected. With a window, the controller updates its
     * current item; without one, the previous item loses focus. The requested index is then
     * selected, and a disabled item starts a search forward and then, if that fails, backward from
     * the original index. E.g. for [A on, B off, C on] and index 1 the result is C; if C were also
     * off, it would be A.
     */
    public void setSelectedIndex(int index)
    {
        int newIndex = index;

        // no container yet
        if (container == null)
        {
            clearSelectable(items);

            MenuItem item = null;

            for (int i = newIndex, limit = items.size(); i < limit; i++)
            {
                if ((item = (MenuItem) items.get(newIndex)) != null)
                {
                    if (item.isEnabled())
                    {
                        item.setSelectable(true);
                        getModel().setSelectedIndex(newIndex);
                        break;
                    }
                    else
                        newIndex++;
                }
            }
        }

        if (getWindow() != null)
        {
            getModel().updateCurrent();
        }
        else
        {
            Widget2 previous;
            if ((previous = getModel().getCurrentItem()) != null)
                previous.setFocused(false);
        }

        // newIndex may already have been moved forward by the no-container branch.
        getModel().setSelectedIndex(newIndex);
        Widget2 item = null;

        // does the item exist and is it enabled
        if ((item = getModel().getCurrentItem()) != null && !item.isEnabled())
        {
            // try the following items
            while ((item = getModel().getCurrentItem()) != null && !item.isEnabled())
            {
                // When the controller's selected index differs from the one just requested, it has
                // refused the index, which is taken as the end of the list.
                getModel().setSelectedIndex(++newIndex);

                // we've hit the bottom
                if (getModel().getSelectedIndex() != newIndex)
                    break;
            }

            // didn't find it
            if ((item = getModel().getCurrentItem()) == null || !item.isEnabled())
            {
                // The backward search restarts from the caller's index, not from where the forward
                // search stopped.
                newIndex = index;

                // try the preceding items
                while ((item = getModel().getCurrentItem()) != null && !item.isEnabled())
                {
                    getModel().setSelectedIndex(--newIndex);

                    // we've hit the top
                    if (getModel().getSelectedIndex() != newIndex)
                        break;
                }
            }
        }

        // With a window, the controller repaints the current item; without one, only its focus
        // flag is set.
        if (getWindow() != null)
        {
            getModel().paintCurrent();
        }
        else if ((item = getModel().getCurrentItem()) != null)
            item.setFocused(true);
    }

    public boolean isBorderVisible()
    {
        return borderVisible;
    }

    public void setBorderVisible(boolean borderVisible)
    {
        this.borderVisible = borderVisible;
    }

    //// Layout methods
    private int marginTop;
    private int marginBottom;
    private int firstMarginLeft;
    private int firstMarginRight;
    private int secondMarginLeft;
    private int secondMarginRight;
    private int secondColumnWidth;
    private int firstColumnWidth;

    public int getItemSpacing()
    {
        return itemSpacing;
    }

    public void setItemSpacing(int itemSpacing)
    {
        this.itemSpacing = itemSpacing;
    }

    public void setFirstMarginLeft(int firstMarginLeft)
    {
        this.firstMarginLeft = firstMarginLeft;
    }

    /**
     * Changes no state: returns secondMarginLeft for true and firstMarginLeft for false. Both
     * start from the same resource key, so they differ only after setFirstMarginLeft.
     */
    public int setFirstColumnVisible(final boolean visible)
    {
        if (visible)
            return secondMarginLeft;
        else
            return firstMarginLeft;
    }

    public void setFirstMarginRight(int firstMarginRight)
    {
        this.firstMarginRight = firstMarginRight;
    }

    /**
     * Changes no state: returns secondMarginRight for true and firstMarginRight for false, which
     * the layout uses to size the column.
     */
    public int setSecondColumnVisible(final boolean visible)
    {
        if (visible)
            return secondMarginRight;
        else
            return firstMarginRight;
    }

    public void setMarginTop(int marginTop)
    {
        this.marginTop = marginTop;
    }

    public int getMarginTop()
    {
        return this.marginTop;
    }

    public void setMarginBottom(int marginBottom)
    {
        this.marginBottom = marginBottom;
    }

    public int getMarginBottom()
    {
        return this.marginBottom;
    }

    public void setSecondColumnWidth(int secondColumnWidth)
    {
        this.secondColumnWidth = secondColumnWidth;
    }

    public int getSecondColumnWidth()
    {
        return secondColumnWidth;
    }

    public void setFirstColumnWidth(int firstColumnWidth)
    {
        this.firstColumnWidth = firstColumnWidth;
    }

    public int getFirstColumnWidth()
    {
        return firstColumnWidth;
    }

    public Border getLayout()
    {
        return BORDER;
    }

    public void refresh()
    {
        uiManager.refresh();
    }

    protected void layout()
    {
        // not ready to layout yet
        if (container == null)
            return;

        Rectangle bounds = getBounds();
        // A zero available height means there is nothing to fit into, so the items keep their
        // previous bounds.
        if (availableHeight == 0)
            return;

        Graphics g = ScreenHolder.getInstance().getGraphics();

        int maxHeight = 0;
        boolean max = false;
        int minHeight = 0;
        List changeables = null;
        int delta = 0;

        // There are three cases. If the preferred total fits, every item keeps its preferred
        // height. If only the minimum total fits, shrinkable items are collected and delta is the
        // slack above the minimum; e.g. 500 available with a minimum of 400 gives delta 100. If
        // even the minimum is too tall, max is set and every shrinkable item gets its minimum
        // height.
        if ((maxHeight = computeSize(g, false).height) > availableHeight)
        {
            minHeight = computeSize(g, true).height;

            LOG.log(7, new Command("LongMenu", new String[] { "max", "min", "avail" }),
                    new String[] { Integer.toString(maxHeight), Integer.toString(minHeight), Integer.toString(availableHeight) },
                    "layout", null);

            if (minHeight > availableHeight)
            {
                max = true;
            }
            else
            {
                changeables = new LinkedList();
                delta = availableHeight - minHeight;
            }
        }

        // The x position and width take away the left and right insets; y and height are set for
        // each item in the loop.
        Rectangle rect = new Rectangle(bounds.x + insets.left, 0, bounds.width - (insets.left + insets.right), 0);
        // Passing false returns the first-column margins, so e.g. an inner width of 580 with
        // margins of 20 and 20 gives a column width of 540.
        final int columnWidth = rect.width - setFirstColumnVisible(false) - setSecondColumnVisible(false);
        setSecondColumnWidth(columnWidth);
        // Keeps the menu's total minimum height, because minHeight is reused below for each item's
        // own minimum.
        final int menuMinHeight = minHeight;
        int i = 0;
        int y = bounds.y + insets.top + marginTop;
        for (Iterator it = items.iterator(); it.hasNext(); i++)
        {
            MenuItem item = null;
            try
            {
                item = (MenuItem) it.next();
                if (item == null)
                {
                    LOG.debug(NULL_ITEM_MESSAGE, null, "Ignoring menu item");
                    continue;
                }
                else
                {
                    if (item.getOwner() == null)
                        item.setOwner(SELECT_HANDLER);
                }
            }
            catch (ClassCastException e)
            {
                LOG.exception(NOT_ITEM_MESSAGE, null, "Not a menu item", e);
                continue;
            }

            rect.y = y;

            // preferred height
            int height = item.getPreferredSize(g).height;
            // minimum height
            minHeight = item.getPreferredSize2(g).height;
            rect.height = height;

            // Only items whose minimum height differs from their preferred height can shrink.
            if (minHeight != height)
            {
                if (max)
                {
                    rect.height = minHeight;
                }
                else if (changeables != null)
                {
                    changeables.add(item);

                    // Slack is spent on items in list order. E.g. delta 100 with an item range of
                    // 50 keeps the preferred height and leaves delta at 50. The next such item,
                    // with delta exactly 50, falls into the last branch, gets its minimum height
                    // and sets delta to -1. Delta 20 against a range of 50 gives the item a height
                    // of 20.
                    if (delta > 0 && delta < height - minHeight)
                    {
                        rect.height = delta;
                        delta = 0;
                    }
                    else if (delta > height - minHeight)
                    {
                        delta -= (height - minHeight);
                    }
                    else
                    {
                        rect.height = minHeight;
                        delta = -1;
                    }
                }
            }

            // At the first item that would pass the available height, the menu logs, calls
            // insertChild on the container with that index and stops placing items; later items
            // keep their earlier bounds.
            if ((rect.y + rect.height) > bounds.y + availableHeight)
            {
                LOG.error(TOO_LARGE_MESSAGE, new String[] { String.valueOf(items.size()), String.valueOf(i) }, "Menu too large");
                container.insertChild(this, i);
                break;
            }

            item.setBounds(rect);
            y += rect.height + itemSpacing;
        }

        // set our height
        bounds.height = y - bounds.y - itemSpacing + insets.bottom + marginBottom;

        // use the delta to resize items
        if (!max && delta < 0)
        {
            int count = changeables.size();
            int totalSize = maxHeight - menuMinHeight;
            // Each collected item is set to the same height, the total shrink range divided by the
            // count; e.g. a preferred total of 600 and a minimum of 400 across 4 items gives 50
            // each. The loop step computes the same value again, so it ends only at zero or at the
            // end of the list.
            int smallDelta = totalSize / count;

            for (Iterator it = changeables.iterator(); smallDelta > 0 && it.hasNext(); smallDelta = totalSize / count)
            {
                MenuItem item = (MenuItem) it.next();

                Rectangle rect2 = item.getBounds();
                rect2.height = smallDelta;
                item.setBounds(rect2);
            }

            // update the y values only if we resized items
            y = bounds.y + insets.top + marginTop;
            for (Iterator it = items.iterator(); it.hasNext();)
            {
                MenuItem item = null;

                {
                    item = (MenuItem) it.next();
                    Rectangle rect2 = item.getBounds();
                    rect2.y = y;
                    y += rect2.height + itemSpacing;
                    item.setBounds(rect2);
                }
            }

            bounds.height = y - bounds.y - itemSpacing + insets.bottom + marginBottom;
        }
        // The controller receives every item, including any that the overflow check stopped before
        // placing.
        MenuItem[] menuItems = new MenuItem[items.size()];
        items.toArray(menuItems);
        getModel().setItems(menuItems);
    }

    /**
     * Sums the heights plus spacing and takes the widest item, using minimum sizes when min is
     * true. As a side effect it sets each item's parent menu to this menu, which MenuSelectHandler
     * later reads. E.g. heights 40 and 50, spacing 4, insets 5 and 5, margins 10 and 10 give 98 -
     * 4 + 30 = 124.
     */
    private Dimension computeSize(Graphics g, final boolean min)
    {
        int height = 0;
        int width = 0;

        for (Iterator i = items.iterator(); i.hasNext();)
        {
            MenuItem item = null;
            try
            {
                if ((item = (MenuItem) i.next()) == null)
                    continue;

                item.setOwner2(this);
            }
            catch (ClassCastException e)
            {
                LOG.exception(NOT_ITEM_MESSAGE, null, "Not a menu item", e);
                continue;
            }

            Dimension size = null;

            if (min)
                size = item.getPreferredSize2(g);
            else
                size = item.getPreferredSize(g);

            height += size.height + itemSpacing;
            width = Math.max(width, size.width);
        }

        height = height - itemSpacing + insets.bottom + insets.top + marginTop + marginBottom;
        width += insets.left + insets.right;

        return new Dimension(width, height);
    }

    public String getLabel()
    {
        return null;
    }

    /**
     * Handles events from the menu item widgets.
     */
    protected static class MenuSelectHandler implements Owner
    {
        /**
         * Reads the parent menu recorded by computeSize and passes the event to that menu's owner;
         * if either one is null, the event is dropped. The source must be a MenuItem.
         */
        public void onSelect(Widget2 source, int param)
        {
            MenuItem item;
            TwoColumnMenu parent;

            if ((parent = (item = (MenuItem) source).getOwner2()) != null && parent.getOwner() != null)
            {
                parent.getOwner().onSelect(source, param);
            }
        }
    }
}
