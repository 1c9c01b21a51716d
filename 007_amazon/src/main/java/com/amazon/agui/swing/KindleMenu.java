package com.amazon.agui.swing;

import com.amazon.agui.swing.plaf.kindle.NotchBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.border.Border;

/**
 * A pop-up menu of actions, one cell per action, shown beside the component
 * that opened it (its invoker) or pointing with a notch at a given place.
 * Choosing an item closes the menu and runs the action.
 */
public class KindleMenu extends KDialog {

    protected Component invoker;
    private final CellContainer cells = new CellContainer();
    private int notchEdge = NotchBorder.NOTCH_EDGE_TOP;
    private Point notchPosition;

    /**
     * @param owner the id of the application showing the menu
     * @param modal whether the menu is modal
     * @param titleBar whether the menu has a title bar
     */
    public KindleMenu(String owner, boolean modal, boolean titleBar) {
        super(null, modal);
        setAppId(owner);
        setTitleBarEnabled(titleBar);
        setAutoCenteredEnabled(false);
        setCommandBarPosition(COMMAND_BAR_NONE);
        getContentPane().add(cells, BorderLayout.CENTER);
    }

    public KindleMenu(String owner, boolean modal) {
        this(owner, modal, false);
    }

    public void setInvoker(Component invoker) {
        this.invoker = invoker;
    }

    public Component getInvoker() {
        return invoker;
    }

    /**
     * Add an item for the action.
     * @return its button
     */
    public AbstractButton addAction(Action action) {
        return addAction(action, true);
    }

    /**
     * Add an item for the action.
     * @param closeOnSelect whether choosing it closes the menu
     * @return its button
     */
    public AbstractButton addAction(final Action action, boolean closeOnSelect) {
        AbstractButton button = cells.addAction(action);
        if (closeOnSelect) {
            button.addActionListener(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    closeDialog();
                }
            });
        }
        return button;
    }

    /**
     * @return the number of items
     */
    public int getItemCount() {
        return cells.getCells().size();
    }

    /**
     * Set the thickness of the separator under the item at the index.
     */
    public void setSeparatorThicknessByIndex(int index, int thickness) {
        List list = cells.getCells();
        if (index >= 0 && index < list.size()) {
            ((com.amazon.ebook.booklet.reader.impl.ui.KindleCell) list.get(index)).setSeparatorThickness(thickness);
        }
    }

    /**
     * Set how many items a page of the menu shows.
     */
    public void setRows(int rows) {
        cells.setMaxRows(rows);
    }

    /**
     * Remove all items.
     */
    public void reset() {
        cells.removeAllItems();
    }

    /**
     * Lay the items out again.
     */
    public void triggerUI() {
        cells.triggerUI();
    }

    public boolean isHidden() {
        return !isShowing();
    }

    /**
     * @param edge NotchBorder.NOTCH_EDGE_TOP or NOTCH_EDGE_BOTTOM: the edge of the menu
     *        the notch stands on
     */
    public void setNotchEdge(int edge) {
        notchEdge = edge;
    }

    /**
     * Point the menu's notch at the screen position: the menu stands under it
     * (top notch) or above it (bottom notch).
     */
    public void setNotchPosition(int x, int y) {
        notchPosition = new Point(x, y);
    }

    Rectangle getPreferredDialogBounds() {
        Dimension pref = getPreferredSize();
        Dimension screen = getScreenSize();
        Point at = notchPosition;
        if (at == null && invoker != null && invoker.isShowing()) {
            Point p = invoker.getLocationOnScreen();
            at = new Point(p.x + invoker.getWidth() / 2, p.y + invoker.getHeight());
        }
        if (at == null) {
            return super.getPreferredDialogBounds();
        }
        int x = Math.max(0, Math.min(at.x - pref.width / 2, screen.width - pref.width));
        int y = notchEdge == NotchBorder.NOTCH_EDGE_BOTTOM ? at.y - pref.height : at.y;
        y = Math.max(0, Math.min(y, screen.height - pref.height));
        Border b = getBorder();
        if (b instanceof NotchBorder) {
            ((NotchBorder) b).setNotchOffset(at.x - x - ((NotchBorder) b).getNotchWidth() / 2);
        }
        return new Rectangle(x, y, pref.width, pref.height);
    }
}
