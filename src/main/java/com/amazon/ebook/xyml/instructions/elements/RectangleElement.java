/*
 * Paints a rectangle, with square or rounded corners, in one of three ways: filled with a palette
 * color, as a border ring made by painting a border-colored shape and then a background-colored
 * shape inset by borderWidth, or as a plain outline. Default arc sizes and the border and
 * background colors come from a resource bundle, and setBounds lets the element be moved and
 * resized after construction.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.gui.ColorPalette;
import com.amazon.ebook.xyml.instructions.Bounded;
import com.amazon.ebook.xyml.instructions.SizedInstruction;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;
import java.util.ResourceBundle;

/**
 *  
 *  Element representing a rectangle to be drawn on the screen.
 *
 */
public class RectangleElement extends SizedInstruction implements Bounded {
    
    private static final String RESOURCE_BUNDLE =
    "com.amazon.ebook.xyml.resources.RectangleResources";

    private int borderWidth;

    private Color fillColor;

    private boolean filled;
    private boolean rounded;

    private int arcWidth, arcHeight;

    public RectangleElement(int x, int y, 
			    int w, int h, String id,
			    int borderWidth,
			    String fillColor, 
			    boolean filled,
			    boolean rounded,
			    int arcWidth,
			    int arcHeight)
    {
        super(x, y, w, h, id);
        this.borderWidth = borderWidth;
        this.filled = filled;

        // default color
        this.fillColor = ColorPalette.DEFAULT;

        // Names are matched exactly and case-sensitively; any other string keeps
        // ColorPalette.DEFAULT.
        if (fillColor.equals("darkgray"))
	        this.fillColor = ColorPalette.DARK_GRAY;
        else if (fillColor.equals("lightgray"))
	        this.fillColor = ColorPalette.LIGHT_GRAY;
        else if (fillColor.equals("white"))
	        this.fillColor = ColorPalette.WHITE;
	
	    this.rounded = rounded;

	    ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

	    // A negative argument selects the bundle default, whose entry is cast to Integer; zero and
	    // above are kept as given.
	    this.arcWidth = (arcWidth > -1) ?
	        arcWidth : ((Integer)bundle.getObject("rounded.corner.arc.default.width")).intValue();

	    this.arcHeight = (arcHeight > -1) ?
	        arcHeight : ((Integer)bundle.getObject("rounded.corner.arc.default.height")).intValue();
    }

    public List getChildren() {
        return null;
    }

    /**
     * filled wins over borderWidth; the plain outline is drawn only when the shape is unfilled and
     * borderWidth is zero or less.
     */
    public void paint(Graphics gr) {
        if (this.filled) {
            Color color = gr.getColor();
	        gr.setColor(this.fillColor);    
            fillShape(gr, getX(), getY(), getWidth(), getHeight());
            gr.setColor(color);
        } else if (this.borderWidth > 0) {
	    
	        Color color = gr.getColor();

	        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
		
	        gr.setColor((Color)bundle.getObject("border.color"));
	        fillShape(gr, getX(), getY(), getWidth(), getHeight());
		
	        gr.setColor((Color)bundle.getObject("background.color"));
	        // Inset on every side: x = 10, width = 100 and borderWidth = 3 give an inner shape at
	        // x = 13 with width 94, leaving a 3-pixel ring. When twice the border reaches the
	        // width, the inner size is zero or negative.
	        fillShape(gr, 
	                  getX() + this.borderWidth,
	                  getY() + this.borderWidth,
	                  getWidth() - (2 * this.borderWidth), 
	                  getHeight() - (2 * this.borderWidth));

	        gr.setColor(color);
	
        } else
            drawShape(gr, getX(), getY(), getWidth(), getHeight());
     }

    /**
     * Writes the inherited protected fields directly, since SizedInstruction's setters are the
     * only other way and x and y have no public setter.
     */
    public void setBounds(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
    }

    private void fillShape(Graphics gr, int x, int y, int w, int h) {
        if (this.rounded)
	        gr.fillRoundRect(x, y, w, h, this.arcWidth, this.arcHeight);
        else
	        gr.fillRect(x, y, w, h);
    }

    private void drawShape(Graphics gr, int x, int y, int w, int h) {
        if (this.rounded)
	        gr.drawRoundRect(x, y, w, h, this.arcWidth, this.arcHeight);
        else
	        gr.drawRect(x, y, w, h);
    }
}
