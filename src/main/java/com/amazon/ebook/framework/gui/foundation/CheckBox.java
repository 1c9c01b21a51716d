/*
 * Draws a check box as one of two images chosen by its checked state, with the image keys read
 * from the UI resource bundle. Size and preferred size both come from the current image.
 * paintContent centres that image within the bounds, and setChecked repaints at once through the
 * parent's graphics.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A checkbox which maintains a checked state.
 */
public class CheckBox extends ControlBase
{
    static final int PADDING = 2;
    static final boolean TRANSPARENT = true;
    static int[] CHECK_INSETS = {
            1, 4, 20, 4 
    };
    static int[] CHECK_OFFSETS = {
            5, 15, -5, 11 
    };
    
    protected boolean checked = false;

    public CheckBox() {
        super();
    }
    
    public void paintContent(Graphics g) {
    	Rectangle b = getBounds();    	
    	final Point loc = getLocationOnScreen();
    	// Creates a separate graphics at the screen location, sized to the bounds, so the
    	// translation in centerImage does not touch the caller's graphics; it is disposed after
    	// drawing.
    	g = g.create(loc.x, loc.y, b.width, b.height);
    	centerImage(g);
    	UIImageFactory.getInstance().drawImage(getImageKey(), g, 0, 0);
    	g.dispose();
    }

    public void drawBorder(Graphics g) {
    	// do nothing because we don't paint a border
    }
        
    public Dimension getPreferredSize(Graphics g) {
    	return UIImageFactory.getInstance().getImageSize(getImageKey());
    }

    protected String getImageKey() {
    	return ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources").getString(checked?"checkbox.checked.image":"checkbox.unchecked.image");
    }
    
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean check) {
        checked = check;
        repaint();        
    }
    
	public void repaint() {
		Container2 p;
		// Without a parent there is nothing to draw on, so the repaint is skipped; setChecked has
		// still stored the new state.
		if ((p = getParent()) == null) {
			return;
		}
		Graphics g = p.getGraphics();
		paint(g);
	}
	
	public Dimension getSize() {
		return UIImageFactory.getInstance().getImageSize(getImageKey());
	}
	
    /**
     * Gets the width of the check box image. 
     * @return width of the checkbox pixmap
     */
    public static int getImageWidth() {
        // Measures one fixed image name, not the key for the current checked state.
        Dimension size = UIImageFactory.getInstance().getImageSize("Butn_Checkbox2.gif");
        return size.width;
    }

    /**
     * Gets the height of the check box image. 
     * @return height of the checkbox pixmap
     */
    public static int getHeight() {
        Dimension size = UIImageFactory.getInstance().getImageSize("Butn_Checkbox2.gif");
        return size.height;
    }    

	public String getCaption() {
		return label;
	}

	public void setCaption(String c) {
		label = c;
	}	
	
	public Action[] getActions() {
		// The caption becomes a TEXT action, which that Action constructor leaves disabled.
		return new Action[] { new Action(label) };
	}
    
    private void centerImage(Graphics g) {
    	Rectangle bounds = getBounds();
    	Dimension size = getSize();
    	// The offsets split the spare room evenly: for 30x20 bounds and a 16x16 image, this
    	// translates by (7, 2).
    	int lf = (bounds.width - size.width)/2;
    	int tp = (bounds.height - size.height)/2;
    	g.translate(lf,tp);
    }
}
