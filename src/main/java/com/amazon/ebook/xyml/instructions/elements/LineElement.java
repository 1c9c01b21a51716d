/*
 * Draws a line segment in its own color, either solid and thickened by repeatCount one-pixel-lower
 * copies, or as a dotted horizontal row of two-pixel dashes. paint saves the Graphics color first
 * and restores it afterwards, so the line's color does not leak into later drawing.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.xyml.instructions.Instruction;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;

/**
 * Represents a line that may be drawn on the screen. 
 * 
 * 
 */
public class LineElement extends Instruction {

    private int x1, y1, x2, y2;
    private int repeatCount;
    
    private boolean dotted; // if true, line is dotted
    
    private Color color;
    
    public LineElement(int x1, int y1, int x2, int y2, int repeatCount, 
    					boolean dotted, Color color) {
        // The element's position is the first endpoint; setEndpoints changes only the four
        // endpoint fields, so getX and getY keep the constructor's values.
        super(x1, y1);
    
        this.x1 = x1;
    	this.y1  = y1;
    	this.x2 = x2;
    	this.y2 = y2;
    
    	this.repeatCount = repeatCount;
    
    	// Only a horizontal line can be dotted.  
    	this.dotted = (y2 == y1) && dotted;
    	
    	this.color = color;
    }
    
    public List getChildren() {
        return null;
    }
    
    public void paint(Graphics gr) {
    	Color oldColor = gr.getColor();
    	
    	gr.setColor(this.color);
   
        // Rechecks that the line is horizontal because setDotted and setEndpoints can change
        // either condition after construction.
        if (this.dotted && this.y1 == this.y2)
    		drawDashes(gr);
    	else {
    		gr.drawLine(this.x1, this.y1, this.x2, this.y2);
            
    		// Copies are drawn at offsets 0 to repeatCount - 1, so repeatCount 3 gives rows y, y+1
    		// and y+2, with row y drawn twice.
    		for (int i = 0; i < this.repeatCount; i++) {
    			gr.drawLine(this.x1, this.y1 + i, 
    						this.x2, this.y2 + i);
    		}            
    	}		    
    	gr.setColor(oldColor);
    }
    
    /**
     * Draws two pixels and skips one: with x1 = 0 and x2 = 7 it draws 0-1 and 3-4, then stops
     * because 6 + 1 is not below 7. If x1 is not below x2 nothing is drawn.
     */
    private void drawDashes(Graphics gr) {
    	for (int i = this.x1; i + 1 < this.x2; i += 3)
    		gr.drawLine(i, this.y1, i + 1, this.y1);
    }
    
    public void setColor(Color c) {
    	this.color = c;                   
    }
    
    public void setRepeatCount(int i) {
    	this.repeatCount = i;
    }
    
    public void setDotted(boolean b) {
    	this.dotted = b;
    }
    
    public void setEndpoints(int x1, int y1, int x2, int y2) {
    	this.x1 = x1;
    	this.y1 = y1;
    	this.x2 = x2;
    	this.y2 = y2;
    }
    
    public void setPoints(int x1, int y1, int x2, int y2) { setEndpoints(x1, y1, x2, y2); }

    public int getX1() {
    	return this.x1;	
    }
    
    public int getY1() {
    	return this.y1;
    }

    public int getX2() {
    	return this.x2;	
    }
    
    public int getY2() {
    	return this.y2;
    }    
}
