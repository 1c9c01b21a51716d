/*
 * Shows a PagePropertiesMenu in an overlay placed at the bottom of the screen and centred
 * horizontally. The constructor binds the menu to this overlay, uses the menu's model as the
 * selection manager that gets key presses, reads margins from the overlay resources, then lays
 * out; onResized lays out again. The menu draws everything, so the background fill is off, and
 * making the overlay visible shows the menu first.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.foundation.WindowContainer;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.widgets.PagePropertiesMenu;
import com.amazon.ebook.util.kgt.Screen;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageTemplate;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * Overlay that shows a PagePropertiesMenu
 */
public class PagePropertiesOverlay extends Overlay implements WindowContainer
{

	private static final long serialVersionUID = 1L;

	private static final Logger LOG = Logger.getInstance("PagePropertiesOverlay");

	private static final MessageTemplate BIG_MENU_ERROR = new MessageTemplate("MenuTooLarge", new String[] {
			"total-items", "displayable-items" });

	private PagePropertiesMenu pageMenu;

	/**
	 * Index of the item to start on; -1 stands for the last item and is resolved on the first
	 * indexOfChild call.
	 */
	private int defaultItem;

	private int topMargin;

	private int bottomSpace;

	private int bottomMargin;

	public PagePropertiesOverlay(PagePropertiesMenu wwr, int index) {

		wwr.bindOverlay(this);

		defaultItem = index;

		// Replaces the controller made by the Overlay constructor, so keyPressed goes to the
		// menu's model.
		selectionManager = wwr.getModel();
		pageMenu = wwr;
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
		// Overrides the border read in the Overlay constructor; it must be set before
		// layoutOverlay, which uses it for the width and x.
		borderSize = ((Integer) resources.getObject("page.properties.overlay.border"));
		topMargin = ((Integer) resources.getObject("page.properties.overlay.top"));
		bottomSpace = ((Integer) resources.getObject("page.properties.overlay.bottom.space"));
		bottomMargin = ((Integer) resources.getObject("page.properties.overlay.bottom"));
		layoutOverlay();
	}

	protected void layoutOverlay()
	{

		Dimension menuSize = pageMenu.getPreferredSize(getGraphics());
		Screen s = ScreenHolder.getInstance().getScreen();
		// Example: screen 600x800, border 5, top 10, bottom space 40, bottom 10, menu 700x300:
		// width clamps to 590, x = (600-590-10)/2 = 0, y = 800-300-40-10-10 = 440, overlay
		// 600x320, menu placed at (5,10) inside it.
		int maxWidth = s.getWidth() - 2 * borderSize;
		int maxHeight = s.getHeight() - bottomSpace - topMargin - bottomMargin;

		if (menuSize.width > maxWidth) menuSize.width = maxWidth;
		if (menuSize.height > maxHeight) menuSize.height = maxHeight;

		int x = (s.getWidth() - menuSize.width - 2 * borderSize) / 2;
		int y = s.getHeight() - menuSize.height - bottomSpace - topMargin - bottomMargin;
		setBounds(x, y, menuSize.width + 2 * borderSize, menuSize.height + topMargin + bottomMargin);

		pageMenu.setBounds(borderSize, topMargin, menuSize.width, menuSize.height);

	}

	@Override
	public void paintContent(Graphics g, Rectangle d)
	{
		pageMenu.paint(g);
	}

	@Override
	public boolean confirm()
	{
		pageMenu.hide();
		return true;
	}

	@Override
	public void setVisible(boolean vis)
	{

		if (vis)
		{
			// The menu is shown before the window itself becomes visible.
			pageMenu.show();
		}

		super.setVisible(vis);
	}

	@Override
	public void onShown()
	{

	}

	@Override
	public boolean isBackgroundFilled()
	{
		// The Menu itself is responsible for drawing everything
		return false;
	}

	/**
	 * Callback when the size of the overlay is changed.
	 * 
	 * @param newheight
	 */
	public void onResized(int newheight)
	{
		layoutOverlay();
	}

	/** {@inheritDoc} */
	public void onSelect(Widget2 view, int code)
	{
	}

	public void layoutChildren()
	{
		paintContent(this.getGraphics(), this.getBounds());
	}

	/** Lays the menu's entries out again (layoutChildren). */
	public void layoutItems()
	{
		layoutChildren();
	}

	/** Whether the next refresh flashes the screen. */
	public void setFlashEnabled(boolean flash)
	{
		setDoFlash(flash);
	}

	public KWindow getWindow()
	{
		return this;
	}

	public void insertChild(TwoColumnMenu childItem, int index)
	{
		// Only logs the child's item count and the given index; nothing is inserted.
		LOG.log(BIG_MENU_ERROR, new String[] { Integer.toString(childItem.getItemCount()), Integer.toString(index) },
				"Menu larger then display");

	}

	public int indexOfChild(TwoColumnMenu child)
	{
		if (defaultItem == -1)
		{
			// With 5 items this stores 4, so later calls also return 4.
			defaultItem = child.getItemCount() - 1;
		}

		return defaultItem;
	}

}
