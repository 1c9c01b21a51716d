package com.amazon.ebook.framework.gui.foundation;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ResourceBundle;

/**
 * A spacer object for use in menus.  The spacer is always disabled
 * and has an empty border. 
 * 
 */
public class MenuSpacer extends MenuItem {
	private static final Border spacerBorder = new EmptyBorder();
    /**
     * Created when the class loads, so the default-height bundle lookup runs then.
     */
    private static final MenuSpacer INSTANCE = new MenuSpacer();
	private int height;

	public static MenuItem getInstance() {
		return INSTANCE;
	}
	
	public MenuSpacer() {
		this(-1);
	}
	
	/**
	 * Create a spacer item of the specified height (for use as vertical spacing
	 * in a layout).
	 * @param h the height of the spacer object; a default height is used if not positive
	 */
	public MenuSpacer(int h) {
		// A single space is given as the item text.
		super(" ");
		// Zero or negative heights take the default height from the UI resources.
		if (h > 0) {
			height = h;
		} else {
			ResourceBundle bundle = 
				ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
			height = ((Integer)bundle.getObject("menuitem.spacer.default.height")).intValue();
		}
		setEnabled(false); // disable so it's never selected
		setBorder(spacerBorder);
	}

	/**
	 * Ignores the argument, so the spacer stays disabled whatever callers pass.
	 */
	public void setEnabled(boolean set) {
		super.setEnabled(false); // force disabling of spacer
	}

	/**
	 * Width 1 so the spacer adds only vertical space to a layout.
	 */
	public Dimension getPreferredSize(Graphics g) {
		return new Dimension(1, height);
	}
}
