package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.ComponentAction;
import com.amazon.ebook.framework.gui.foundation.EdgeAction;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.WindowContainer;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.SubMenuContainer;
import com.amazon.ebook.framework.gui.menu.TwoColumnSubMenuController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A <code>MenuItem</code> subclass which can handle a two column menu
 * structure. A left and a right sub menu are laid out side by side below the
 * label. The associated menu model works on both columns so that the
 * selection can move between them.
 */
public class TwoColumnMenu extends MenuItem implements WindowContainer {
	/** Column index for the left column */
	public static final int LEFT = 0;

	/** Column index for the right column */
	public static final int RIGHT = 1;

	/** Two menu columns */
	private SubMenu columns[] = new SubMenu[2];

	/** The model of this TwoColumnMenu */
	protected SubMenuContainer model;

	/** The adapter for this TwoColumnMenu */
	private MenuController adapter;

	/** Currently active column */
	protected int activeColumn = LEFT;

	/** Currently active index. */
	protected int activeIndex = 0;

	/** The active state of this TwoColumnMenu */
	private boolean active = false;

	/** If to calculate the size from children */
	private boolean sizeFromChildren = true;

	/** Padding between the label and the rest of the menu */
	private int padding = 2;

	/**
	 * Create a TwoColumnMenu instance.
	 */
	public TwoColumnMenu() {
		super(null, null);
		setDecorationStyle(0);
	}

	/**
	 * Get if this menu is active.
	 *
	 * @return true if this menu is active, false otherwise.
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Set if this TwoColumnMenu is active.
	 *
	 * @param a
	 *			true if this menu is active, false otherwise
	 */
	public void setActive(boolean a) {
		this.active = a;
	}

	/**
	 * Get the currently active column. This index is 0 based.
	 *
	 * @return the index of current active column.
	 */
	public int getActiveColumn() {
		return activeColumn;
	}

	/**
	 * Get the top offset for the items. The top offset is used as a gap
	 * between the label and the items on each column under the label.
	 *
	 * @return the top offset to compute size for the items
	 */
	public int getLabelTopOffset() {
		return padding;
	}

	/**
	 * Set the top offset between the label and the item top. This will be
	 * added to the height values of the two columns.
	 *
	 * @param offset
	 *			gap between the label and the children
	 */
	public void setLabelTopOffset(int offset) {
		this.padding = offset;
	}

	/**
	 * Set the active column.
	 *
	 * @param i
	 *			the column index to set the focus on
	 */
	public void setActiveColumn(int i) {
		activeColumn = i;
		if (model == null) {
			// getHelpInfo creates the model on first use, so model is non-null on the next line
			// even before any column is set.
			getHelpInfo();
		}
		model.setHostIndex(activeColumn);
	}

	/**
	 * Set the position to show current items selected. This sets the current
	 * active column and index.
	 *
	 * @param column
	 *			the left or right column
	 * @param index
	 *			the index in the column to set the selected index
	 */
	public void setActivePosition(int column, int index) {
		setActiveColumn(column);

		// activeIndex is only stored here; setFocused uses it to restore the selection when focus
		// returns.
		activeIndex = index;
	}

	/**
	 * Get the active index if the given menu is the active column.
	 *
	 * @param one
	 *			the column to look up
	 * @return the active index if <code>one</code> is the active column,
	 *		 otherwise -1.
	 */
	public int indexOfChild(com.amazon.ebook.framework.gui.foundation.TwoColumnMenu one) {
		// activeColumn is used as an array index, so any value other than LEFT or RIGHT throws
		// here.
		if (one == columns[activeColumn]) {
			return activeIndex;
		} else {
			return -1;
		}
	}

	/**
	 * Set the bounds rectangle. This will layout each column inside the
	 * bounds rectangle.
	 *
	 * @param x
	 *			the left value
	 * @param y
	 *			the top value
	 * @param width
	 *			the width of the parcel
	 * @param height
	 *			the height of the parcel
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);

		// An odd width loses one pixel: width 601 gives two 300 pixel columns, at x and at x +
		// 300.
		int colWidth = width / 2;
		SubMenu col = null;
		int num = LEFT, count;

		// Both columns start getLabelTopOffset() below the label; only x and height change per
		// column.
		Rectangle rect = new Rectangle(x, y + getLabelTopOffset(), colWidth,
									   height - getLabelTopOffset());
		while (num < 2) {
			if (columns[num] != null) {
				col = columns[num];
				// Each column gets its own preferred height, measured with the root window
				// graphics and capped at the full height passed in, so the two columns can end at
				// different heights.
				count = col.computePreferredSize(
						UiManager.getInstance().getRootWindow().getGraphics()).height;

				// left will be num * colWidth
				rect.x = x + num * colWidth;

				// set the height as the smaller one
				rect.height = Math.min(height, count);
				// set the bounds for the column
				col.setBounds(rect);
			}
			num++;
		}
	}

	/**
	 * Get the preferred size for the menu. This computes the preferred size
	 * from the two columns.
	 *
	 * @param g
	 *			the <code>Graphics</code> to use for the size measurement
	 * @return the <code>Dimension</code> representing the preferred size
	 */
	public Dimension computePreferredSize(Graphics g) {
		Dimension size = null;
		int height = 0;

		for (int i = 0; i < 2; i++) {
			if (columns[i] != null) {
				size = columns[i].computePreferredSize(g);
				if (size.height > height) {
					height = size.height;
				}
			}
		}

		// The width is always the display width. The height is the taller column plus padding plus
		// one, e.g. columns of 120 and 90 with padding 2 give 123; with no columns it is padding +
		// 1.
		size = new Dimension(UiManager.getInstance().getDisplay().getDisplayWidth(),
							 height + padding + 1);
		return size;
	}

	/**
	 * Get the preferred size of this two column menu. The height of the menu
	 * equals that of the taller column. The width of the menu equals the
	 * display width of the screen.
	 *
	 * @param g
	 *			the <code>Graphics</code> to use for the size measurement
	 * @return the preferred size of this two column menu
	 */
	public Dimension getPreferredSize2(Graphics g) {
		// With sizeFromChildren false, the children's computePreferredSize is used instead of
		// their getPreferredSize2; the formula is the same.
		if (!sizeFromChildren)
			return computePreferredSize(g);

		Dimension size = null;
		int height = 0;

		for (int i = 0; i < 2; i++) {
			if (columns[i] != null) {
				size = columns[i].getPreferredSize2(g);
				if (size.height > height) {
					height = size.height;
				}
			}
		}

		size = new Dimension(UiManager.getInstance().getDisplay().getDisplayWidth(),
							 height + padding + 1);
		return size;
	}

	/**
	 * Get the Controller for the two column menu. This creates the model or
	 * the adapter if the model or adapter is null.
	 *
	 * @return the controller for this two column menu
	 */
	public MenuController getHelpInfo() {
		if (model == null) {
			// A new model makes any existing adapter stale, so the adapter is rebuilt below.
			model = new SubMenuContainer(this);
			// create a new adapter if model changed
			adapter = null;
		}
		// The adapter needs the owner, so this returns null until an owner is set.
		if (adapter == null && getOwner2() != null) {
			adapter =
				new TwoColumnSubMenuController(getOwner2(), model);
		}

		return adapter;
	}

	/**
	 * Set the two columns of the menu. Each column takes half of the bounds
	 * below the label.
	 *
	 * @param left
	 *			the left column menu for this two column menu
	 * @param right
	 *			the right column menu for this two column menu
	 */
	public void setColumns(SubMenu left, SubMenu right) {
		/* set the items to the columns */
		left.setEventHandler(this);
		right.setEventHandler(this);

		columns[LEFT] = left;
		columns[RIGHT] = right;

		// Work on a copy so the halving below leaves this menu's own rectangle unchanged.
		Rectangle bounds = new Rectangle(getBounds());
		// Before the menu has a size the columns are left unplaced; setBounds lays them out later.
		if (bounds.width == 0 || bounds.height == 0)
			;
		else {
			// E.g. bounds (0, 10, 600, 200) with offset 2 give the left column (0, 12, 300, 198)
			// and the right (300, 12, 300, 198).
			bounds.width /= 2;
			bounds.y += getLabelTopOffset();
			bounds.height -= getLabelTopOffset();
			left.setBounds(bounds);
			bounds.x += bounds.width;
			right.setBounds(bounds);
		}

		if (model == null) {
			getHelpInfo();
		}

		// let the model know the children menus have been set
		model.setHosts(columns);
		// The model is given the new columns and then the active column again, so its active
		// column points into the new pair.
		model.setHostIndex(activeColumn);
	}

	/**
	 * Set the left column menu.
	 *
	 * @param side
	 *			the left column subMenu
	 */
	public void setLeftColumn(final SubMenu side) {
		// lay on the left
		side.setEventHandler(this);

		columns[LEFT] = side;

		Rectangle bounds = getBounds();
		bounds.width = bounds.width / 2;
		bounds.y += getLabelTopOffset();
		bounds.height -= getLabelTopOffset();
		side.setBounds(bounds);

		if (model == null) {
			getHelpInfo();
		}

		// let the model know the children menus have been set
		model.setHosts(columns);
		model.setHostIndex(activeColumn);
	}

	/**
	 * Set the right column menu.
	 *
	 * @param side
	 *			the right column subMenu
	 */
	public void setRightColumn(final SubMenu side) {
		// lay on the right
		side.setEventHandler(this);

		columns[RIGHT] = side;

		Rectangle bounds = getBounds();
		bounds.width = bounds.width / 2;
		// bounds.width is already halved, so this moves x to the middle of the menu.
		bounds.x += bounds.width;
		bounds.y += getLabelTopOffset();
		bounds.height -= getLabelTopOffset();
		side.setBounds(bounds);

		if (model == null) {
			getHelpInfo();
		}

		// let the model know the children menus have been set
		model.setHosts(columns);
		model.setHostIndex(activeColumn);
	}

	/**
	 * Get the right column of this two column menu.
	 *
	 * @return the right column of this two column menu
	 */
	public Menu getRightColumn() {
		return columns[RIGHT];
	}

	/**
	 * Get the left column of this two column menu.
	 *
	 * @return the left column of this two column menu
	 */
	public Menu getLeftColumn() {
		return columns[LEFT];
	}

	/**
	 * Set if to calculate the size for the menu from children. If the value
	 * is false, {@link #getPreferredSize2(Graphics)} uses
	 * {@link #computePreferredSize(Graphics)}.
	 *
	 * @param value
	 *			true to calculate the menu size from children, false
	 *			otherwise
	 */
	public void setSizeFromChildren(boolean value) {
		sizeFromChildren = value;
	}

	/**
	 * Get if to size the TwoColumnMenu from children
	 *
	 * @return true if to calculate the size from children, false otherwise.
	 */
	public boolean isSizeFromChildren() {
		return sizeFromChildren;
	}

	/**
	 * Set the two column menu's owner. The edge items of both columns are
	 * swapped and the column selections are cleared.
	 *
	 * @param menuo
	 *			the Owner of this two column menu.
	 */
	public void setOwner(Owner menuo) {
		super.setOwner(menuo);

		// Swapping runs on every owner change; the -1 selected index clears any selection in both
		// columns.
		swapEdgeItems(LEFT);
		swapEdgeItems(RIGHT);

		if (columns[LEFT] != null) {
			columns[LEFT].setSelectedIndex(-1);
		}
		if (columns[RIGHT] != null) {
			columns[RIGHT].setSelectedIndex(-1);
		}
	}

	/**
	 * Swap the actions at positions 0 and 2 of each item in the column when
	 * an edge action sits on the wrong side for that column.
	 *
	 * @param column
	 *			the column to get items
	 */
	protected void swapEdgeItems(int column) {
		// In the left column an edge action at slot 2 is moved to slot 0; in the right column one
		// at slot 0 is moved to slot 2. Items that already match are left alone, so repeated calls
		// keep the edge action where it is.
		if (columns[column] != null) {
			int count = columns[column].getItemCount();
			MenuItem current = null;
			ComponentAction first = null, second = null;
			// swap items
			for (int i = 0; i < count; i++) {
				current = columns[column].getItem(i);
				if (current != null) {
					// 0 is LEFT; any other column index is handled as RIGHT.
					if (column == 0) {
						first = current.getAction(2);
						if (first instanceof EdgeAction) {
							second = current.getAction(0);
							current.setAction(0, first);
							current.setAction(2, second);
						}
					} else {
						first = current.getAction(0);
						if (first instanceof EdgeAction) {
							second = current.getAction(2);
							current.setAction(2, first);
							current.setAction(0, second);
						}
					}
				}
			}
		}
	}

	/**
	 * Set the focus of this two column menu. Only the active column receives
	 * the focus. When losing focus, the active position is remembered; when
	 * gaining it, the position is restored.
	 *
	 * @param focus
	 *			if set the two column menu focused
	 */
	public void setFocused(boolean focus) {
		// Only the active column takes the focus; the other one is always unfocused.
		super.setFocused(focus);
		// handle the subMenus selection
		if (columns[LEFT] != null)
			columns[LEFT].setFocused(activeColumn == LEFT ? focus : false);

		if (columns[RIGHT] != null)
			columns[RIGHT].setFocused(activeColumn == RIGHT ? focus : false);

		// getHelpInfo is called here so the model exists before it is read below.
		MenuController controller = getHelpInfo();
		if (!focus) {
			// On losing focus the model's position is saved before the column selection is
			// cleared, so it can be restored later.
			activeColumn = model.getHostIndex();
			activeIndex = model.getSelectedIndex();
			// deselect the current selected item in the column
			columns[activeColumn].getHelpInfo().setSelectedIndex(-1);
		} else if (controller.getSelectedIndex() == -1 &&
				   columns[activeColumn] != null) {
			// select the active column and the active index
			model.setHostIndex(activeColumn);
			// This restore runs only when the controller reports no selection, so an existing
			// selection is never overwritten.
			columns[activeColumn].getHelpInfo().setSelectedIndex(activeIndex);
		}
	}

	/**
	 * Do nothing for the decoration.
	 */
	protected void paintDecoration(Graphics g, Color c) {}

	/**
	 * Paints the line at the center of the two column menu as a divider.
	 *
	 * @param g
	 *			the Graphics to draw on
	 */
	protected void paintDivider(Graphics g) {
		Rectangle bounds = getBounds();
		Insets insets = getInsets();
		// The divider sits at half the width, one pixel wide, with one pixel kept clear at each
		// end inside the insets: height 100 and zero insets give a 98 pixel line starting at y +
		// 1.
		int offset = bounds.width / 2;

		g.setColor(Colors.DIVIDER);

		// draw a one pixel wide line to form the vertical divider
		g.fillRect(bounds.x + offset, bounds.y + 1 + insets.top, 1, bounds.height - 2 - insets.top - insets.bottom);

	}

	/**
	 * Fill the given menu with its first page of items followed by a
	 * <code>MoreItems</code> entry. Nothing is done for a page size of 2 or
	 * less.
	 *
	 * @param owner
	 *			the menu whose items are paged
	 * @param offset
	 *			the page size
	 */
	public void insertChild(com.amazon.ebook.framework.gui.foundation.TwoColumnMenu owner, int offset) {
		// Page sizes of 2 or less leave the menu unchanged. Otherwise the first page holds offset
		// - 1 regular items and the MoreItems entry, e.g. offset 6 shows items 0 to 4.
		if (offset <= 2) {
			return;
		}
		List all = owner.getItems(); // all items in the parcel

		// MoreItems keeps the menu, the full list and the page size so each activation can show
		// the next page.
		MenuItem moreItem = new MoreItems(owner, all, offset);
		fillColumnItems(owner, all, 0, offset, null, moreItem);
	}

	/**
	 * Show the next page of items in the column, starting over at the
	 * beginning once the end of the list is passed.
	 *
	 * @return the offset of the page now shown
	 */
	protected int fillPage(com.amazon.ebook.framework.gui.foundation.TwoColumnMenu column, List source, int offset,
						   int nextCol, MenuItem first, MoreItems more) {
		// Each page advances by nextCol - 1 regular items, since the tail takes one slot. With 10
		// items and a page size of 5 the offsets run 0, 4, 8 and back to 0; at 8 the page runs
		// past the end and shows the alternate label.
		int count = source.size();

		// The regular label is restored first; only a page that reaches the end switches to the
		// alternate label.
		if (more != null) {
			more.showRegularLabel();
		}

		// judge if the right column size will be more than the source list size
		if (offset + nextCol - 1 >= count) {
			offset = 0;
		} else {
			offset += nextCol - 1;
			// if in the ending, show the alternate label
			if (offset + nextCol - 1 >= count && more != null) {
				more.showAlternateLabel();
			}
		}

		deselectAll(source);
		// update the items in two columns
		adapter.setSelectedIndex(0);
		// The returned offset is what MoreItems keeps as scrollOffset for the next activation.
		fillColumnItems(column, source, offset, nextCol, first, more);
		return offset;
	}

	/**
	 * Fill column items into a column of this two column menu. This method
	 * displays the items in the given list into the given column of this
	 * menu.
	 *
	 * @param column
	 *			the column of this two column menu to use to display
	 *			items
	 * @param source
	 *			the list of all items source for menu
	 * @param index
	 *			the item to start from the list
	 * @param number
	 *			the total number of items to display in one column
	 * @param head
	 *			the MenuItem to display at the head of a column, may be
	 *			null
	 * @param tail
	 *			the MenuItem to display at the end of a column, this is
	 *			<code>MoreItems</code>, it can be null
	 */
	protected void fillColumnItems(com.amazon.ebook.framework.gui.foundation.TwoColumnMenu column, List source,
								   int index, int number, MenuItem head, MenuItem tail) {
		// the number of normal items used to fill the column
		int count = number;

		// fill the items in the parcels
		List results = new LinkedList();
		int size = source.size();

		// adjust the count if the first item and the last item is not null
		if (head != null) {
			// Head and tail each take one slot, so number 5 with only a tail leaves 4 source
			// items.
			count--;
		}

		if (tail != null) {
			count--;
		}

		// display first item
		if (head != null) {
			// Borders are cleared on every item placed in the column, including head and tail.
			head.setBorder(null);
			results.add(head);
		}

		// The loop stops at the end of the list, so the last page can hold fewer items than count.
		int i;
		MenuItem aMenuItem;

		// display the items from the source into the column
		for (i = index; i < count + index && i < size; i++) {
			aMenuItem = (MenuItem) source.get(i);
			aMenuItem.setBorder(null);
			results.add(aMenuItem);
		}

		// put another more item to the column
		if (tail != null) {
			// After the tail is added the list is set on the column and its edge actions are
			// swapped again; any menu other than the left column is treated as RIGHT.
			tail.setBorder(null);
			results.add(tail);
		}

		// filled the column with contents
		column.setItems(results);
		// swap the edge items in the column pair
		swapEdgeItems(column == getLeftColumn() ? LEFT : RIGHT);
	}

	/**
	 * Paint the two columns of the menu.
	 *
	 * @param g
	 *			the Graphics used to paint this widget
	 */
	public void paintLabel(Graphics g) {
		int i = LEFT;

		// The columns are painted in place of a label.
		while (i < 2) {
			if (columns[i] != null) {
				columns[i].paint(g);
			}

			i++;
		}
	}

	/**
	 * Paint the menu on the graphics of its window.
	 */
	public void layoutChildren() {
		// Needs an owner, since getWindow returns null without one.
		Graphics g = getWindow().getGraphics();
		paint(g);
	}

	/**
	 * Get the window this two column menu is set to. This gets the window
	 * from the owner of this menu.
	 *
	 * @return the owner's window, or null if there is no owner
	 */
	public KWindow getWindow() {
		if (getOwner2() != null) {
			return getOwner2().getWindow();
		} else {
			return null;
		}
	}

	/**
	 * Attach all the columns under this menu.
	 */
	public void onAttach() {
		int i = LEFT;
		while (i < 2) {
			if (columns[i] != null)
				columns[i].onAttach();
			i++;
		}
	}

	/**
	 * Detach all the columns under this menu.
	 */
	public void onDetach() {
		int i = LEFT;
		while (i < 2) {
			if (columns[i] != null)
				columns[i].onDetach();
			i++;
		}
	}

	/**
	 * Deselect all the control parcels in the list.
	 *
	 * @param all
	 *			the list to deselect all the elements
	 */
	protected void deselectAll(List all) {
		for (Iterator i = all.iterator(); i.hasNext(); ) {
			((Widget2) i.next()).setSelectable(false);
		}
	}

	/**
	 * A MenuItem to represent the more items to display in a column. When
	 * activated it displays the next set of items in the column.
	 */
	public class MoreItems extends MenuItem {
		/** The whole items for display in the two columns */
		List items;

		/** The page size of a column */
		int pageSize;

		/** The column to set the value back */
		com.amazon.ebook.framework.gui.foundation.TwoColumnMenu column;

		/** The offset for the items to display */
		int scrollOffset = 0;

		/**
		 * Create a MoreItems instance.
		 */
		public MoreItems(com.amazon.ebook.framework.gui.foundation.TwoColumnMenu column, List all, int offset) {
			// Activation is routed to activate(); the cast relies on this Owner being used only by
			// a MoreItems.
			super("", new Owner() {
					  /**
					   * Action performed when try to activate the
					   * MoreItems.
					   *
					   * @param selected
					   *			the selected Widget2. Should be
					   *			instance of MoreItems.
					   */
					  public void onSelect(Widget2 selected, int index) {
						  ((MoreItems)selected).activate();
					  }
				  });

			// get the default text for the more item
			ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetResources");
			setLabel(rb.getString("two.column.menu.regtext"));

			items = all;
			pageSize = offset;
			this.column = column;
		}

		/**
		 * Returns the preferred size for the <code>MoreItems</code>
		 * widget, which is stored as a <code>Dimension</code> in the
		 * widget resources.
		 */
		public Dimension getPreferredSize() {
			ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetResources");
			// The size comes from the resources and does not depend on the label.
			return (Dimension)rb.getObject("two.column.menu.pref.size");
		}

		/**
		 * Show the alternate label used at the end of the list.
		 */
		public void showAlternateLabel() {
			ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetResources");
			setLabel(rb.getString("two.column.menu.alttext"));
		}

		/**
		 * Show the regular label.
		 */
		public void showRegularLabel() {
			ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetResources");
			setLabel(rb.getString("two.column.menu.regtext"));
		}

		/**
		 * Activated to display the next items based on the page size of the
		 * columns in this two column menu.
		 */
		void activate() {
			// fill the more items in the end of the column
			scrollOffset = fillPage(column, items, scrollOffset, pageSize,
									null, this);
			Rectangle bounds = TwoColumnMenu.this.getBounds();
			// scrollOffset has already moved to the new page; the redraw below happens only when
			// the menu is in a window.
			if (TwoColumnMenu.this.getWindow() != null) {
				Graphics g = TwoColumnMenu.this.getWindow().getGraphics();
				// clear the area of the two column menu
				g.setColor(Color.white);
				// The area is cleared to white except its bottom pixel row before repainting.
				g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height - 1);
				// paint the two column menu contents on the graphics
				TwoColumnMenu.this.paint(g);
				// paint the current thing on the graphics
				TwoColumnMenu.this.getHelpInfo().paintCurrentOn(g);
				TwoColumnMenu.this.getWindow().markDirty(bounds);
				// repaint the area of the two column menu
				TwoColumnMenu.this.getWindow().refresh(false);
			}
		}

	} // end of inner MoreItems class
}
