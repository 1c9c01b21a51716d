/*
 * Contract for an area that can be shown or hidden, and whose position, size and baseline can be
 * set, shifted by an offset or read.
 */
package com.amazon.ebook.framework.gui.foundation;

/**
 * The base interface for showable areas.
 */
public interface Surface {    	
	public void show();    	
	public void hide();
	public void setLocation(int x, int y);
	public void setBounds(int x, int y, int w, int h);
	public void setSize(int w, int h);
	public void translate(int xoffset, int yoffset);
	public int getX();
	public int getY();
	public int getWidth();
	public int getHeight();
	public int getBaseline();
	public void setHeight(int height);
}
