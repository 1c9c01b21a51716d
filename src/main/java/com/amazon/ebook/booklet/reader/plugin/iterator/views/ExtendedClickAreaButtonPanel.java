package com.amazon.ebook.booklet.reader.plugin.iterator.views;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;

import java.awt.Rectangle;

/**
 * A button panel whose hit test accepts points inside a scaled rectangle centred on the button, so
 * taps just outside it still count.
 */
public class ExtendedClickAreaButtonPanel extends XORableButtonPanel {
	private final double widthScale;
	private final double heightScale;
	private Rectangle clickArea;
	
	/**
	 * Creates a new ExtendedClickAreaButtonPanel instance. 
	 * @param widthScale The percentage of which to scale the click area by relative to the width of the button. For 20% increase in scale simply enter 1.2
	 * @param heightScale The percentage of which to scale the click area by relative to the height of the button. For 20% increase in scale simply enter 1.2
	 */
	public ExtendedClickAreaButtonPanel(double widthScale, double heightScale) {
		
		this.widthScale = widthScale;
		this.heightScale = heightScale;
	}
	
	//Update to contains() which is normally determined by the size and location of the component. 
    @Override
    public boolean contains(int x, int y) {
    	
    	if(this.clickArea == null || !this.clickArea.getBounds().equals(this.getBounds())) {
    		// The cast truncates toward zero, so the scaled sizes round down.
    		int newWidth = (int) (this.widthScale * this.getWidth());
    		int newHeight = (int) (this.heightScale * this.getHeight());
    		// Negative offsets centre the larger area on the button; for example, width 40 at
    		// scale 3.0 gives width 120 and x from -40 to 80.
    		int newY = -(newHeight - this.getHeight())/2;
    		int newX = -(newWidth - this.getWidth())/2;
    		this.clickArea = new Rectangle(newX, newY, newWidth, newHeight);
    	}
    	
    	return clickArea.contains(x, y);
    }
}
