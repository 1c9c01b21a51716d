/*
 * Wraps a replaceable MenuItem so one fixed item in a menu can stand in for whichever item is
 * currently drawn and queried; nearly every getter, setter and paint call goes straight to the
 * delegate field. setDelegate swaps the target and carries the old one's menu, bounds, focus and
 * enabled state over, then repaints the owning window. setNavigationKeys installs a nested
 * controller that getModel hands out in place of the delegate's own, and resetNavigationKeys
 * removes it. The nested controller reads the enclosing widget's allow flags and delegate on every
 * call.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Item;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.menu.ItemRenderer;
import com.amazon.ebook.framework.gui.menu.Listener;
import com.amazon.ebook.framework.gui.menu.MenuContainer;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.Painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * Menu item that forwards nearly all state and painting to a swappable delegate, and can block
 * chosen navigation keys.
 */
public class DelegatingWidget extends MenuItem
{
    /**
     * Swallows blocked keys, consuming them and reporting them handled, and otherwise forwards to
     * the delegate's current controller. A null controller makes each call a no-op or return
     * null/false.
     */
    class DelegatingSelectionManager extends MenuController
    {

        /**
         * Blocked keys return before the delegate's controller is fetched, so the delegate never
         * sees them. The allow flags are read from the enclosing widget on each event, so later
         * setNavigationKeys calls take effect without building a new controller.
         */
        public boolean processKeyEvent(KeyEvent e)
        {
            MenuController currentModel;
            // Key codes 33, 34, 37 and 39 are page up, page down, left and right in
            // java.awt.event.KeyEvent.
            switch(e.getKeyCode())
            {
            // Any key other than the four listed falls through to the delegate's controller
            // unchanged.
            default:
                break;

            case 34: // page down
                // Example: after setNavigationKeys(true, true, true, false), a page-down event is
                // consumed and true is returned, while page up still reaches the delegate.
                if(!allowPageDown)
                {
                    e.consume();
                    return true;
                }
                break;

            case 33: // page up
                if(!allowPageUp)
                {
                    e.consume();
                    return true;
                }
                break;

            case 39: // right
                if(!allowRight)
                {
                    e.consume();
                    return true;
                }
                break;

            case 37: // left
                if(!allowLeft)
                {
                    e.consume();
                    return true;
                }
                break;
            }
            // This asks the delegate for its own controller, not this widget's getModel, which
            // would return this same filter object and call back into this method.
            currentModel = delegate.getModel();
            if(currentModel != null)
                return currentModel.processKeyEvent(e);
            else
                return false;
        }

        /**
         * Graphics is ignored; the delegate's controller paints itself.
         */
        public void paintCurrentOn(Graphics g)
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.paintCurrent();
        }

        public void updateCurrentOn(Graphics g)
        {
            // The graphics argument is unused here too; the controller's own updateCurrent does
            // the work.
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.updateCurrent();
        }

        public void paintCurrent()
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.paintCurrent();
        }

        public void updateCurrent()
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.updateCurrent();
        }

        public MenuContainer getContainer()
        {
            // The getters return null when the delegate has no controller, so callers must handle
            // null even while a filter is installed.
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                return currentModel.getContainer();
            else
                return null;
        }

        public Painter getPainter()
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                return currentModel.getPainter();
            else
                return null;
        }

        public ItemRenderer getRenderer()
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                return currentModel.getRenderer();
            else
                return null;
        }

        public Listener getKeyHandler()
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                return currentModel.getKeyHandler();
            else
                return null;
        }

        public void setContainer(MenuContainer container)
        {
            // The setters configure the delegate's controller, not this filter, so a value set
            // here stays with that controller after resetNavigationKeys. With no controller the
            // value is dropped.
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.setContainer(container);
        }

        public void setPainter(Painter painter)
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.setPainter(painter);
        }

        public void setRenderer(ItemRenderer renderer)
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.setRenderer(renderer);
        }

        public void setKeyHandler(Listener keyHandler)
        {
            MenuController currentModel = delegate.getModel();
            if(currentModel != null)
                currentModel.setKeyHandler(keyHandler);
        }

		/**
		 * The base controller is built from null arguments; every accessor overridden above
		 * ignores that base state and goes to the delegate's controller instead.
		 */
		public DelegatingSelectionManager(){ super(null, null, null); }
    }


    /**
     * Each allow flag is true when its key may pass. All four start true.
     */
    private boolean allowPageUp;
    private boolean allowPageDown;
    private boolean allowLeft;
    private boolean allowRight;
    /**
     * Target of nearly every call on this widget. It stays null until setDelegate when the widget
     * is built with the no-argument constructor.
     */
    private MenuItem delegate;
    /**
     * Null unless setNavigationKeys has run. While it is non-null, getModel returns it in place of
     * the delegate's controller.
     */
    private MenuController selectionManager;

    public DelegatingWidget()
    {
		// Leaves the delegate null, so setDelegate must be called before any forwarding method is
		// used.
		this(null);
	}
    /**
     * Every navigation key starts allowed; the delegate may be null until setDelegate.
     */
    public DelegatingWidget(MenuItem delegate)
    {
        // The base item is built from null arguments; its own state is used only by calls that are
        // not forwarded, such as paintBackground.
        super(null, null);
        this.delegate = delegate;
        allowPageUp = true;
        allowPageDown = true;
        allowLeft = true;
        allowRight = true;
    }

    /**
     * The new delegate takes over the old one's menu, bounds, focus and enabled state. With no old
     * delegate it keeps its own bounds and gets a null menu, and nothing is repainted.
     */
    public void setDelegate(MenuItem delegate)
    {
        // The new delegate's own bounds are the fallback, used only when there is no old delegate.
        // This dereference also requires the argument to be non-null.
        Rectangle bounds = delegate.getBounds();
        boolean hasFocus = false;
        boolean isEnabled = true;
        TwoColumnMenu menu = null;
        KWindow window = null;
        // The old state is read before the field is reassigned below. Swapping those steps would
        // copy the new delegate's state onto itself.
        if(this.delegate != null)
        {
            menu = this.delegate.getMenu();
            bounds = this.delegate.getBounds();
            hasFocus = this.delegate.hasFocus();
            isEnabled = this.delegate.isEnabled();
        }
        this.delegate = delegate;
        // This call runs even with no old delegate: it passes a null menu and detaches the new
        // delegate from any menu it had.
        this.delegate.setMenu(menu);
        this.delegate.setBounds(bounds);
        // Focus and enabled state are copied only when the old delegate had a menu. Example: an
        // old delegate that has focus but no menu leaves the new one's focus as it was.
        if(menu != null)
        {
            this.delegate.setFocused(hasFocus);
            this.delegate.setEnabled(isEnabled);
            // The whole menu is repainted and only the old bounds marked dirty before refresh.
            if((window = menu.getWindow()) != null)
            {
                menu.paint(window.getGraphics());
                // The dirty region is the old delegate's bounds, which the new delegate has just
                // been given, so it covers the swapped item's area.
                window.addDirtyRegion(bounds);
                window.refresh(false);
            }
        }
    }

    /**
     * Installs the key-filtering controller once; getModel returns it from then on.
     */
    public void setNavigationKeys(boolean left, boolean right, boolean pageup, boolean pagedown)
    {
        // The flags are overwritten on every call. The controller is created only once and then
        // reused, because it reads these flags live.
        allowLeft = left;
        allowRight = right;
        allowPageUp = pageup;
        allowPageDown = pagedown;
        if(selectionManager == null)
            selectionManager = new DelegatingSelectionManager();
    }

    /**
     * Dropping the filter makes getModel hand out the delegate's own controller again.
     */
    public void resetNavigationKeys()
    {
        allowPageUp = true;
        allowPageDown = true;
        allowLeft = true;
        allowRight = true;
        // Clearing the reference is what restores the delegate's controller; the flags matter only
        // while a filter exists.
        selectionManager = null;
    }

    public MenuItem getDelegate()
    {
        return delegate;
    }

    public void paint(Graphics g)
    {
        // Painting and border drawing go entirely to the delegate; this widget draws nothing of
        // its own in these calls.
        delegate.paint(g);
    }

    public void drawBorder(Graphics g)
    {
        delegate.drawBorder(g);
    }

    /**
     * The only painting call kept on this widget instead of the delegate.
     */
    protected void paintBackground(Graphics g, Color fillColor)
    {
        super.paintBackground(g, fillColor);
    }

    public boolean isOpaque()
    {
        return delegate.isOpaque();
    }

    public int getFirstColumnWidth()
    {
        return delegate.getFirstColumnWidth();
    }

    public int getSecondColumnWidth()
    {
        return delegate.getSecondColumnWidth();
    }

    public Color getBackgroundColor()
    {
        return delegate.getBackgroundColor();
    }

    public int getTopMargin()
    {
        return delegate.getTopMargin();
    }

    public int getBorderWidth()
    {
        return delegate.getBorderWidth();
    }

    public void hide()
    {
        delegate.hide();
    }

    public void show()
    {
        delegate.show();
    }

    public void setVisible(boolean isVisible)
    {
        delegate.setVisible(isVisible);
    }

    public void setAlignment(int alignment)
    {
        delegate.setAlignment(alignment);
    }

    public void setForegroundColor(Color fgColor)
    {
        delegate.setForegroundColor(fgColor);
    }

    public void setTopMargin(int top)
    {
        delegate.setTopMargin(top);
    }

    public void setBorderWidth(int width)
    {
        delegate.setBorderWidth(width);
    }

    public void paintBorder(Graphics g)
    {
        delegate.paintBorder(g);
    }

    public Item getItem(int index)
    {
        return delegate.getItem(index);
    }

    public Color getBorderColor()
    {
        return delegate.getBorderColor();
    }

    public Color getSelectedColor()
    {
        return delegate.getSelectedColor();
    }

    public int getBottomMargin()
    {
        return delegate.getBottomMargin();
    }

    public Rectangle getBounds()
    {
        // The bounds always come from the delegate. Both setBounds overloads also forward, so this
        // widget's position is read and changed only through the delegate.
        return delegate.getBounds();
    }

    public int getPreferredWidth()
    {
        return delegate.getPreferredWidth();
    }

    public Color getTextColor()
    {
        return delegate.getTextColor();
    }

    public Font getFont()
    {
        return delegate.getFont();
    }

    public int getAlignment()
    {
        return delegate.getAlignment();
    }

    public String getLabel()
    {
        return delegate.getLabel();
    }

    public int getLeftMargin()
    {
        return delegate.getLeftMargin();
    }

    public Dimension getMinimumSize(Graphics g)
    {
        return delegate.getMinimumSize(g);
    }

    public TwoColumnMenu getMenu()
    {
        return delegate.getMenu();
    }

    public Dimension getPreferredSize(Graphics g)
    {
        return delegate.getPreferredSize(g);
    }

    public int getRightMargin()
    {
        return delegate.getRightMargin();
    }

    public Owner getOwner()
    {
        return delegate.getOwner();
    }

    /**
     * With a filter set, key events pass through the allow flags before reaching the delegate's
     * controller.
     */
    public MenuController getModel()
    {
        // Example: after setNavigationKeys and then resetNavigationKeys, this returns
        // delegate.getModel() again, which may be null.
        if(selectionManager == null)
            return delegate.getModel();
        else
            return selectionManager;
    }

    public boolean hasFocus()
    {
        return delegate.hasFocus();
    }

    public boolean isVisible()
    {
        return delegate.isVisible();
    }

    public boolean isSelectable()
    {
        return delegate.isSelectable();
    }

    public boolean isEnabled()
    {
        return delegate.isEnabled();
    }

    public void setItem(int index, Item item)
    {
        delegate.setItem(index, item);
    }

    public void setBorderColor(Color clr)
    {
        delegate.setBorderColor(clr);
    }

    public void setBackgroundColor(Color bgColor)
    {
        delegate.setBackgroundColor(bgColor);
    }

    public void setLeftMargin(int left)
    {
        delegate.setLeftMargin(left);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        delegate.setBounds(x, y, width, height);
    }

    public void setBounds(Rectangle rect)
    {
        delegate.setBounds(rect);
    }

    public void setRightMargin(int right)
    {
        delegate.setRightMargin(right);
    }

    public void setOpaque(boolean opaque)
    {
        delegate.setOpaque(opaque);
    }

    public void setSelectable(boolean selectable)
    {
        delegate.setSelectable(selectable);
    }

    public void setEnabled(boolean value)
    {
        delegate.setEnabled(value);
    }

    public void setSelectedColor(Color selectedColor)
    {
        delegate.setSelectedColor(selectedColor);
    }

    public void setFocused(boolean value)
    {
        // setFocused and setEnabled change only the current delegate. A later delegate receives
        // these values only through the copy that setDelegate makes.
        delegate.setFocused(value);
    }

    public void setFont(Font font)
    {
        delegate.setFont(font);
    }

    public void setBottomMargin(int bottom)
    {
        delegate.setBottomMargin(bottom);
    }

    public void setLabel(String label)
    {
        delegate.setLabel(label);
    }

    public void setMenu(TwoColumnMenu menu)
    {
        delegate.setMenu(menu);
    }

    public void setOwner(Owner owner)
    {
        delegate.setOwner(owner);
    }

    /**
     * These static helpers read the private flags and the delegate field of a given widget
     * directly, bypassing the forwarding methods. delegateOf returns the same field as
     * getDelegate.
     */
    static boolean canPageDown(DelegatingWidget widget)
    {
        return widget.allowPageDown;
    }

    static boolean canPageUp(DelegatingWidget widget)
    {
        return widget.allowPageUp;
    }

    static boolean canRight(DelegatingWidget widget)
    {
        return widget.allowRight;
    }

    static boolean canLeft(DelegatingWidget widget)
    {
        return widget.allowLeft;
    }

    static MenuItem delegateOf(DelegatingWidget widget)
    {
        return widget.delegate;
    }
}
