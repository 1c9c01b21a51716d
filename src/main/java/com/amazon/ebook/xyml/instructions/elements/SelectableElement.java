/*
 * A form toggle whose checked state is mirrored into a ToggleIndicator widget placed at the given
 * coordinates and sized by the indicator's own metrics. Selection goes through the owning
 * RadioGroup: activating one element clears the whole group, checks this one and repaints the
 * group, so only one element ends up checked.
 */
package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.gui.DefaultScene;
import com.amazon.ebook.framework.gui.foundation.IndicatorMetrics;
import com.amazon.ebook.framework.gui.foundation.ToggleIndicator;
import com.amazon.ebook.xyml.instructions.NamedInstruction;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.List;

public class SelectableElement extends NamedInstruction
{
    private String value;
    private boolean checked;
    private RadioGroup owner = null;
    
    private int width;
    private int height;
    
    private ToggleIndicator widget;
	/**
	 * The widget's bounds are fixed here from the constructor coordinates, and the widget starts
	 * in the passed selection state.
	 */
	public SelectableElement(int x,int y,boolean selected,String message)
	{
		super(x,y,null,null); 
		this.value  = message;
		this.checked=selected;
		this.width=ToggleIndicator.getWidth();
		this.height=ToggleIndicator.getHeight();
		widget = new ToggleIndicator();
		widget.setBounds(new Rectangle(x,y,width,height));
		widget.setSelected(selected);
	}
	
	/**
	 * Requires setOwner to have been called first; the order (clear all, then check this) leaves
	 * exactly this element checked before the group repaints on the root component's graphics.
	 */
	public void activate() {
       this.owner.setAllSelected(false);
       this.setChecked(true);
       owner.paint(DefaultScene.getInstance().getRootComponent().getGraphics());
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
		widget.setSelected(checked);
	}
	
	public void paint(Graphics gc)
	{
		widget.paint(gc);
	}

	public List getChildren()
	{
		return null;
	}

	public void setOwner(RadioGroup owner)
    {
        this.owner=owner;
    }

	public String getValue()
	{
	   return this.value;
	}

	public boolean isChecked()
	{
		return this.checked;
	}

	public int getWidth() {
        return IndicatorMetrics.getWidth();
    }

	public int getHeight() {
	    return IndicatorMetrics.getHeight();
	}
}
