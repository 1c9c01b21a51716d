package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.event.KeyEventHandler;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.event.WindowEventListener;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.MenuFactory;
import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.service.media.Accessibility;
import com.amazon.ebook.util.log.Logger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * A bordered window with rounded corners and a solid background color.
 */
public abstract class Overlay extends KWindow implements Owner, WindowEventListener, KeyEventHandler
{
	private static final long serialVersionUID = 1L;

	/**
	 * The background color for this Window.
	 */
	protected Color backgroundColor;

	/**
	 * The foreground (border) color for this Window.
	 */
	protected Color foregroundColor;

	/**
	 * The diameter of the corner arc of the box
	 */
	protected int cornerSize;

	/**
	 * Number of pixels at the outside edge of the overlay box.
	 */
	protected int borderSize;

	/**
	 * The selection manager that is handling the key events for this view
	 */
	protected MenuController selectionManager;

	/** Whether this overlay holds the focus. */
	private boolean focusHeld;

	/**
	 * Creates a new Overlay object.
	 */
	protected Overlay() {
		// Starts as a 1x1 window at the origin. The Rectangle constructor or a subclass sets the
		// real bounds later.
		setBounds(0, 0, 1, 1);

		// Enable double buffering.
		setDoubleBuffered(true);

		// Get our default values
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.OverlayResources");
		// getObject throws MissingResourceException for an absent key. The casts throw
		// ClassCastException if an entry is not a Color or an Integer.
		this.backgroundColor = (Color) resources.getObject("overlay.background.color");
		this.foregroundColor = (Color) resources.getObject("overlay.foreground.color");
		this.cornerSize = ((Integer) resources.getObject("overlay.default.corner.size")).intValue();
		this.borderSize = ((Integer) resources.getObject("overlay.default.border.size")).intValue();
		// keyPressed forwards every key to this controller, so it must stay non-null. Subclasses
		// may replace it, as PagePropertiesOverlay does.
		this.selectionManager = MenuFactory.createController(this);
		// register listeners
		registerEventListener(this);
	}

	/**
	 * Constructs a new Overlay.
	 * 
	 * @param bounds Graphics area, in absolute screen coordinates.
	 */
	protected Overlay(Rectangle bounds) {
		this();

		// A null rectangle keeps the 1x1 bounds set by the no-argument constructor.
		if (bounds != null)
		{
			setBounds(bounds);
		}
	}

	/**
	 * Paints the content of the Overlay.
	 * 
	 * @param graphics The graphics context to write to
	 * @param availablearea The area allocated to draw within
	 */
	public abstract void paintContent(Graphics graphics, Rectangle availablearea);

	/** Draw the border of the overlay. */
	public void drawBorder(Graphics graphics)
	{
		// The border covers the whole window in local coordinates, so its origin is always (0,0)
		// whatever the screen position.
		drawRoundedBox(graphics, new Rectangle(0, 0, getWidth(), getHeight()), borderSize, cornerSize);
	}

	/**
	 * Performs any post-processing required when the feature is shown.
	 */
	public void onShown()
	{
	}

	/**
	 * Called when the UI resumes after a pause with this overlay on top, after it was repainted.
	 */
	public void onResume()
	{
	}

	/**
	 * Called when the user confirms. Returns true if the event was handled.
	 */
	public boolean confirm()
	{
		return false;
	}

	/** Hide this overlay. */
	public void hideOverlay()
	{
		// This does not call setVisible(false). It only refreshes accessibility and then clears
		// the UiManager overlay flag.
		Accessibility.getInstance().refresh();

		UiManager.getInstance().setOverlayShowing(false);
	}

	/** Takes this overlay off the screen; true when done. */
	public boolean dismiss()
	{
		UiManager.getInstance().dismissOverlay();
		return true;
	}

	/** A widget of this overlay was selected; overlays without selectable widgets ignore it. */
	public void onSelect(com.amazon.ebook.framework.gui.foundation.Widget2 widget, int modifiers)
	{
	}

	/** Whether this overlay may be dismissed now; overlays that must stay override this. */
	public boolean canDismiss()
	{
		return true;
	}

	/** Asks for the overlay to be painted again. */
	public void redraw()
	{
		repaint();
	}

	/** Selects the AWT events this overlay receives (Component.enableEvents). */
	public void setEventMask(int mask)
	{
		enableEvents(mask);
	}

	/** Whether the on-screen keyboard may take keys while this overlay is on top. */
	public boolean allowsKeyboardInput()
	{
		return true;
	}

	/** Called each time the overlay is made visible (onShown). */
	public void onShow()
	{
		onShown();
	}

	/** Called when the overlay gains or loses the focus. */
	public void onFocusChange(boolean focus)
	{
		if (focus)
		{
			onWindowFocused(this);
		}
	}

	/** Fills the overlay with its background (clearBackground). */
	public void eraseBackground()
	{
		clearBackground();
	}

	public void paintBackground()
	{
		clearBackground();
	}

	/** Focus state 2 keeps the focus on the overlay while it is shown (setFocusHeld). */
	public void setFocusState(int state)
	{
		setFocusHeld(state == 2);
	}

	/** Priority 2 keeps the focus on the overlay while it is shown (as setFocusState). */
	public void setPriority(int priority)
	{
		setFocusState(priority);
	}

	/** Whether this overlay is the one on top. */
	public boolean isInFocus()
	{
		UiManager ui = UiManager.getInstance();
		return ui != null && ui.isOnTop(this);
	}

	public Color getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	public Color getForegroundColor()
	{
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor)
	{
		this.foregroundColor = foregroundColor;
	}

	/**
	 * Paints the Overlay on the screen.
	 * 
	 * @param graphics The graphics context to write to
	 */
	public void paintOverlay(Graphics graphics)
	{
		if (Logger.isDebugEnabled())
		{
			Logger.getInstance("Overlay").debug("drawWindow called");
		}
		// The border is drawn first so that paintContent can draw over it.
		drawBorder(graphics);
		paintContent(graphics, new Rectangle(0, 0, getWidth(), getHeight()));
		// The base shouldRepaint returns true, so a window stays flagged for repaint after each
		// paint unless a subclass overrides it.
		setNeedsRepaint(shouldRepaint());
	}

	/** The window's paint: border, then content. */
	public void drawWindow2(Graphics graphics)
	{
		paintOverlay(graphics);
	}

	/** Paints the overlay within the graphics' clip (paintOverlay). */
	public void paintArea(Graphics graphics)
	{
		paintOverlay(graphics);
	}

	public MenuController getSelectionManager()
	{
		return selectionManager;
	}

	public void setSelectionManager(MenuController sm)
	{
		selectionManager = sm;
	}

	// Event handlers
	public void keyTyped(KeyEvent ke)
	{
		// Ignored by Overlay objects
	}

	public void keyPressed(KeyEvent ke)
	{
		// Throws NullPointerException if setSelectionManager was given null.
		selectionManager.processKeyEvent(ke);
	}

	public void keyReleased(KeyEvent ke)
	{
		// Ignored by Overlay objects
	}

	// Support functions
	/**
	 * Returns the corner arc size of the inner rounded rectangle inside the border.
	 * 
	 * @return Dimension Containing the arc width and height.
	 */
	public Dimension getInnerSize()
	{
		// With cornerSize 20 and borderSize 4 the inner arc is 20 - 8 = 12 by 12. The value goes
		// negative when cornerSize is less than 2 * borderSize.
		return new Dimension(cornerSize - (2 * borderSize), cornerSize - (2 * borderSize));
	}

	/**
	 * Draws a rectangle with rounded corners,
	 * 
	 * @param graphics The graphics object to write to.
	 * @param rect The rectangle to draw.
	 * @param borderWidth The width of the border.
	 * @param cornerDiameter The diameter of the rounded corner.
	 */
	public void drawRoundedBox(Graphics graphics, Rectangle rect, int borderWidth, int cornerDiameter)
	{
		// Fill the whole area with the background color when requested.
		if (isBackgroundFilled())
		{
			graphics.setColor(backgroundColor);
			graphics.fillRect(rect.x, rect.y, rect.width, rect.height);
		}

		// Paint the foreground rounded rectangle, which forms the border
		graphics.setColor(foregroundColor);
		// The outer rounded box is filled entirely with the border color. The inner fill below
		// cuts the hole that leaves only a borderWidth ring.
		graphics.fillRoundRect(rect.x, rect.y, rect.width, rect.height, cornerDiameter, cornerDiameter);

		// Paint the inside innerSize, the hole in the donut so that we see the
		// backgroundColor
		Dimension innerSize = getInnerSize();
		graphics.setColor(backgroundColor);
		// For a 200x100 rect and borderWidth 4, the inner box is at (4,4) and is 192x92. Its arc
		// comes from getInnerSize, which uses the fields, not the cornerDiameter argument.
		graphics.fillRoundRect(rect.x + borderWidth, rect.y + borderWidth, rect.width - 2 * borderWidth,
				rect.height - 2 * borderWidth, innerSize.width, innerSize.height);
	}

	/**
	 * Indicates whether the window should be marked as needing a repaint after it was drawn.
	 */
	public boolean shouldRepaint()
	{
		return true;
	}

	/**
	 * Returns the border size around the overlay
	 * 
	 * @return borderSize
	 */
	public int getBorderSize()
	{
		return borderSize;
	}

	public void setBorderSize(int borderSize)
	{
		this.borderSize = borderSize;
	}

	/**
	 * @return the focusHeld
	 */
	public boolean isFocusHeld()
	{
		return focusHeld;
	}

	/**
	 * @param focusHeld the focusHeld to set
	 */
	public void setFocusHeld(boolean focusHeld)
	{
		this.focusHeld = focusHeld;
	}

	/**
	 * {@inheritDoc}
	 */
	public void onWindowShown(KWindow window)
	{

	}

	/**
	 * {@inheritDoc}
	 */
	public void onWindowFocused(KWindow window)
	{
		// Hide the keyboard popup.
		KeyboardManager.getInstance().hidePopup();
	}

	/**
	 * {@inheritDoc}
	 */
	public void onWindowHidden(KWindow window)
	{

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isModal()
	{
		// Overlays are non-modal unless a subclass overrides this.
		return false;
	}
}
