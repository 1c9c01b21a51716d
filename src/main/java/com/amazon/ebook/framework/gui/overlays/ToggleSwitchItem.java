/*
 * Draws a list row with a text label and an icon at its right edge, and an on/off slider drawn
 * over the icon. paintItem works out the label, icon, switch and knob positions from the row
 * bounds and then calls paintSwitch. Left and right clicks go to a ButtonActionHandler, whose
 * getState picks the slider image. After each click, only the switch area is redrawn at the
 * position saved by the last paintItem.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class ToggleSwitchItem extends ActionBase
{
protected String label;
    protected Point labelOffset;
    protected int rightPadding;
    protected int leftInset;

    protected String iconName;
    protected Dimension iconSize;

    protected int xOffset;
    protected int yOffset;
    protected Point switchPosition;
    protected Point knobPosition;
	protected final String blackLeftImage = "Toggle_SMLBlackSliderL.gif";
	protected final String greyLeftImage = "Toggle_SMLGreySliderL.gif";
	protected final String blackRightImage = "Toggle_SMLBlackSliderR.gif";
	protected final String greyRightImage = "Toggle_SMLGreySliderR.gif";
	/**
	 * Both sizes come from the black images and are also used for the grey ones.
	 */
	protected Dimension leftImageSize;
	protected Dimension rightImageSize;
    protected ButtonActionHandler handler;

    public ToggleSwitchItem(ButtonActionHandler handler, String title, String graphicSmlName, int xOffset, int yOffset)
    {
    	labelOffset = new Point(50, 40);
    	rightPadding = 15;
    	leftInset = 0;
    	switchPosition = new Point();
        knobPosition = new Point();
        this.handler = handler;
        label = title;
        iconName = graphicSmlName;
        UIImageFactory factory = UIImageFactory.getInstance();
        iconSize = factory.getImageSize(graphicSmlName);
    	leftImageSize = factory.getImageSize(blackLeftImage);
    	rightImageSize = factory.getImageSize(blackRightImage);
        this.yOffset = yOffset;
        this.xOffset = xOffset;
    }

    protected void paintItem(Graphics g)
    {
        Rectangle bounds = getBounds();

        g.setColor(Color.black);
        ResourceBundle dictionary = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        Font font = (Font)dictionary.getObject("lineitem.default.font");
        g.setFont(font);
        g.drawString(label, bounds.x + labelOffset.x, bounds.y + labelOffset.y);

        // Place the graphic at the right edge, vertically centered.
        int graphicX = bounds.x + bounds.width - rightPadding - iconSize.width;
        int graphicY = bounds.y + (bounds.height - iconSize.height) / 2;
        
        UIImageFactory factory = UIImageFactory.getInstance();
        factory.drawImage(iconName, g, graphicX, graphicY);

        // The knob sits just right of where the left image would be drawn. These points are kept
        // for repaintSwitch, which runs without paintItem.
        switchPosition.x = graphicX + xOffset;
        knobPosition.x = switchPosition.x + leftImageSize.width;
        switchPosition.y = graphicY + yOffset;
        knobPosition.y = switchPosition.y;

        paintSwitch(g);
        
        super.paintItem(g);
    }
    
    protected Rectangle paintSwitch(Graphics g)
    {
       	// The area is as wide as both slider images together and as tall as the left image, and it
       	// is also returned for repaintSwitch.
       	Rectangle bounds = new Rectangle(switchPosition.x, switchPosition.y, leftImageSize.width+rightImageSize.width, leftImageSize.height);
        
    	String leftImage = null;
    	String rightImage = null;
    	
    	// Clear the switch area before drawing the slider image
    	g.setColor(Color.white);
    	g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    	// Black images are used when the item has focus and grey ones otherwise.
    	if (hasFocus())
    	{
    		leftImage = blackLeftImage;
    		rightImage = blackRightImage;
    	}
    	else
    	{
    		leftImage = greyLeftImage;
    		rightImage = greyRightImage;
    	}

        boolean on = handler.getState();
        
        UIImageFactory factory = UIImageFactory.getInstance();
        // On draws the left image at the switch position. Off draws the right image at the knob
        // position.
        if (on)
        {
            factory.drawImage(leftImage, g, switchPosition.x, switchPosition.y);
        }
        else
        {
			factory.drawImage(rightImage, g, knobPosition.x, knobPosition.y);
        }
        
        return bounds;
    }
    
    public boolean onLeftClick()
    {
    	handler.onLeftSelected();

    	repaintSwitch();
    	
       	// The handler is told first, so the getState read by repaintSwitch already shows the
       	// change.
       	return false;
    }

	public boolean isSelectable() {
		return false;
	}

	public boolean onRightClick() {
		handler.onRightSelected();
		
		repaintSwitch();
		
		return false;
	}

	/**
	 * Paints the switch straight into the item's Graphics, then asks for only that rectangle to be
	 * refreshed.
	 */
	private void repaintSwitch() {
    	Rectangle bounds = paintSwitch(getGraphics());
    	
    	repaintRegion(bounds);
    	updateDisplay(false);
	}
    
    public static interface ButtonActionHandler
    {
    	public void onLeftSelected();
    	public void onRightSelected();
    	/**
    	 * True means on, which draws the left slider image.
    	 */
    	public boolean getState();
    }
}
