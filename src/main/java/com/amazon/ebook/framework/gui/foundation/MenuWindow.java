/*
 * Hosts one TwoColumnMenu in a window that owns its framing, drawing and key input. The
 * constructors make the window the menu's event handler, place the menu at the origin, and load
 * the border, shadow, background and foreground colors from a resource bundle. The window's height
 * and its stored maximum size are clamped so the window never runs past the bottom of the screen,
 * and the menu is resized to fill the window. Drawing paints the framed border, then the menu,
 * then pushes the update to the screen. Key presses go to the menu's model, and any depth change
 * disposes the window.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.LineRenderer;
import com.amazon.ebook.framework.gui.event.KeyEventListener;
import com.amazon.ebook.util.kgt.DisplayManager;
import com.amazon.ebook.util.kgt.Screen;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.PerfTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * Window that hosts a single TwoColumnMenu.
 */

public class MenuWindow extends KWindow implements WindowContainer , KeyEventListener{

       private static final long serialVersionUID = 1L;

       protected TwoColumnMenu mMenu;

       protected int mMaxHeight;

       protected int mMaxWidth;

       private static final LogEvent MENU_TOO_BIG =
               new LogEvent("MenuTooLarge",
                     new String[] { "total", "visible" });

       private static final Logger LOG = Logger.getInstance("MenuWindow");

       protected static final String BUNDLE_NAME = "com.amazon.ebook.framework.resources.BasicMenuResources";

       protected Color mBorderColor;

       protected Color mShadowColor;

       protected Color mForegroundColor;

       protected Color mBackgroundColor;

	public MenuWindow(TwoColumnMenu menu){
		// With no size given, the maximum height defaults to the full screen height.
		this(menu,DisplayManager.getInstance().getScreen().getHeight());
	}

	public MenuWindow(TwoColumnMenu menu, int maxHeight) {
		// With no width given, the maximum width defaults to the screen width.
		this(menu,DisplayManager.getInstance().getScreen().getScreenWidth(), maxHeight);
	}

	public MenuWindow(TwoColumnMenu menu,int maxWidth, int maxHeight) {
		mMenu = menu;
		if(menu != null){
			mMenu.setEventHandler(this);
			mMenu.showAt(new Point(0,0));
		}

		// The clamp in setMaxSize measures from the window's current top edge, as returned by
		// getBounds at construction time.
		setMaxSize(maxWidth,maxHeight);

		// getBundle throws MissingResourceException if the bundle is absent, and each cast fails
		// if a key does not hold a Color.
		final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

		mBorderColor = (Color) bundle.getObject("menu.window.border.color");
		mShadowColor = (Color) bundle.getObject("menu.window.shadow.color");
		mBackgroundColor = (Color) bundle.getObject("menu.window.bg.color");
		mForegroundColor = (Color) bundle.getObject("menu.window.fg.color");
	}


       public TwoColumnMenu getMenu(){
                return mMenu;
       }

       public Menu getActiveMenu() {
                return mMenu;
       }

	public void setBounds(int x,int y,int width, int height){
		int maxHeight = DisplayManager.getInstance().getScreen().getHeight();
		// With screen height 800, y 600 and height 300, the height is cut to 200 so the bottom
		// edge meets the screen edge.
		if(y + height > maxHeight){

			height = maxHeight - y;
		}

		super.setBounds(x,y,width,height);

		// The menu gets window-relative bounds from (0,0), so it covers the whole window.
		if(mMenu != null)
			mMenu.setBounds(0,0,width,height);
	}

	public void onDepthChanged(int depth) {
           super.onDepthChanged(depth);
           dispose();
        }
	public void setMenu(TwoColumnMenu menu){
		// Only clearing the menu detaches the old one: it loses its handler and focus, its current
		// submenu is deactivated and its selection is reset to -1. Replacing it with another
		// non-null menu skips this.
		if(mMenu != null && menu == null){
			mMenu.setEventHandler(null);
			mMenu.setFocused(false);
			Widget2 subMenu = mMenu.getModel().getCurrentItem();
			// This is the fully qualified widgets class, a different type from the TwoColumnMenu
			// in this package.
			if(subMenu instanceof com.amazon.ebook.framework.gui.widgets.TwoColumnMenu){
				((com.amazon.ebook.framework.gui.widgets.TwoColumnMenu) subMenu).setActive(false);
                    }
			mMenu.getModel().setSelectedIndex(-1);
		}

		mMenu = menu;

		if(mMenu != null){
			mMenu.setEventHandler(this);
			mMenu.showAt(new Point(0,0));
			mMenu.moveTo(mMaxWidth,mMaxHeight);
			mMenu.setFocused(true);
		}else{
			// With no menu left, the window is painted over in its background color.
			eraseMenu2();
		}
	}


	public void setMaxSize(int width, int height){
		Rectangle bounds = getBounds();
		int yStart = bounds.y;
		DisplayManager manager = DisplayManager.getInstance();
		Screen hardware = manager.getScreen();

		int screenHeight = hardware.getHeight();
		// With y 100, screen height 600 and a requested height 700, the stored maximum height
		// becomes 500.
		if(yStart + height > screenHeight)
			height = screenHeight - yStart;

		mMaxHeight = height;
		mMaxWidth = width;
		if(mMenu != null){
			mMenu.moveTo(width,height);
		}
	}

	public Dimension getMaxSize(){
		return new Dimension(mMaxWidth,mMaxHeight);
	}
       /**
        * draw the MenuWindow, and all the components contained in it.
        */
       public void drawWindow2(Graphics g) {
		PerfTimer timer = new PerfTimer("MenuWindow",LOG);

    		if(mMenu != null){
			// A null Graphics skips all drawing, but the timer still logs its elapsed time.
			if(g != null){
				drawBorder(g);
				mMenu.paint(g);
				clearUpdateRects();
				refreshScreen(false);
			}
		}

		timer.logElapsed("Menu draw time");
	}

       protected void drawBorder(Graphics g) {
        	Rectangle bounds = getBounds();
                // getBounds gives the window's position, so x and y are zeroed to draw in
                // window-local coordinates.
                bounds.x = 0;
                bounds.y = 0;
        	g.setColor(mBorderColor);
        	// The fill leaves the outer column and the bottom rows free for the shadow lines drawn
        	// next.
        	g.fillRect(bounds.x+1,bounds.y+1,bounds.width-1,bounds.height-4);

                // shadow lines along the edges
                g.setColor(mShadowColor);
                // For a 100 by 50 window, the shadow lines run at y 0, 47 and 48, and the dotted
                // line runs at y 49 from x 7 to 100.
                g.drawLine(bounds.x+3,bounds.y,bounds.x+bounds.width,bounds.y);
                g.drawLine(bounds.x + 3, bounds.y+bounds.height-3,
                           bounds.x+bounds.width,bounds.y+bounds.height-3);
                g.drawLine(bounds.x+5,bounds.y+bounds.height-2,
                           bounds.x+bounds.width,bounds.y+bounds.height-2);
                LineRenderer.drawDottedLine(g, bounds.x + 7,
                                   bounds.x+bounds.width, bounds.y+bounds.height-1);

                g.setColor(mShadowColor);
                g.drawLine(bounds.x,bounds.y+3,bounds.x,bounds.y+bounds.height-6);
                g.drawLine(bounds.x,bounds.y+3,bounds.x+3,bounds.y);
                g.drawLine(bounds.x,bounds.y+bounds.height-6,
                           bounds.x+3,bounds.y+bounds.height-3);

        	// clear the corner pixels to round off the frame
        	g.setColor(mBackgroundColor);
        	// These small background fills clip the corners so the frame looks rounded.
        	g.fillRect(bounds.x, bounds.y,2,2);
        	g.fillRect(bounds.x+2, bounds.y,1,1);
        	g.fillRect(bounds.x, bounds.y+2,1,1);

        	g.fillRect(bounds.x, bounds.y+bounds.height-2,5,2);
        	g.fillRect(bounds.x + 5, bounds.y+bounds.height-1,2,1);
        	g.fillRect(bounds.x, bounds.y+bounds.height-4,2,2);
        	g.fillRect(bounds.x, bounds.y+bounds.height-5,1,1);
        	g.fillRect(bounds.x + 2, bounds.y + bounds.height-3,1,1);

        	// mMenu must be non-null here, which drawWindow2 checks before calling this method.
        	// The menu's insets set the inner area, which is painted as a rounded rectangle with a
        	// corner arc of 10.
        	Insets insets = mMenu.getInsets();

        	g.fillRoundRect(bounds.x + insets.left, bounds.y + insets.top,
                            bounds.width - (insets.left + insets.right),
                            bounds.height - (insets.top + insets.bottom),10,10);

        	g.setColor(mForegroundColor);

	}

	public void redraw(){
		// Repaints with the window's own Graphics, so a null result just skips drawing.
		drawWindow2(getGraphics());
	}

	/** Gives the shown menu the focus (or takes it away). */
	public void setActive(boolean active){
		if(mMenu != null)
			mMenu.setFocused(active);
	}

	/**
	 * Flushes updates the same way the end of drawWindow2 does.
	 */
	protected void finishPaint(){
		clearUpdateRects();
		refreshScreen(false);
	}

	public void layoutChildren(){
		redraw();
	}

	public void eraseMenu2(){
		if(Logger.isDebugEnabled()){
			LOG.debug("MenuWindow:  eraseMenu() ");
		}

                Graphics g = getGraphics();
                Rectangle bounds = getBounds();
                g.setColor(mBackgroundColor);
                // Clears only the graphics and does not call refreshScreen.
                g.fillRect(0,0,bounds.width,bounds.height);
        }

        public KWindow getWindow(){
                return this;
        }


	public void insertChild(TwoColumnMenu menu, int maxItems) {
		// Logs the menu's item count and the given limit under MENU_TOO_BIG, and adds nothing to
		// the window.
		LOG.log(MENU_TOO_BIG, new String[] {
				 String.valueOf(menu.getItemCount()),
				String
						.valueOf(maxItems) }, "Too many menu items to display");

	}
	public int indexOfChild(TwoColumnMenu menu){
		// Returns 0 for any menu, since the window holds a single menu.
		return 0;
	}

	public void keyPressed(KeyEvent keyEvent) {
		// Only key presses reach the menu's model, and releases and typed keys are ignored.
		if(mMenu != null)
			mMenu.getModel().processKeyEvent(keyEvent);
	}

	public void keyReleased(KeyEvent keyEvent) {
	}

	public void keyTyped(KeyEvent keyEvent) {
	}

        public void setVisible(boolean visible){
           // The menu is shown before the window becomes visible, and it is hidden only after the
           // window has been hidden.
           if(visible  && mMenu != null){
              mMenu.show();
           }
           super.setVisible(visible);

           if(!visible && mMenu != null){
              mMenu.hide();
           }
        }

}
