/*
 * Ordered container of ContentItem objects plus an integer and a string field. Items keep
 * insertion order in an ArrayList created along with the object, so getItems never returns null.
 */
package com.amazon.ebook.framework.impl.ws.model;

import java.util.ArrayList;
import java.util.List;

public class ItemList
{
	/**
	 * Stays -1 until setPosition or setTotalCount is called.
	 */
	private int position = -1;
	private String label = (String)null;
	private List items = new ArrayList();

	public void setPosition(int pos)
	{
		this.position = pos;
	}

	public void setLabel(String newlabel)
	{
		this.label = newlabel;
	}

	public void addItem(ContentItem item)
	{
		this.items.add(item);
	}

	public int getPosition()
	{
		return this.position;
	}

	public String getLabel()
	{
		return this.label;
	}

	public List getItems()
	{
		// Returns the live list, so changes the caller makes appear in this object.
		return this.items;
	}

	public String toString()
	{
		return this.items.toString();
	}

	/** The parser's names: total count = position, next pull time = label. */
	public void setTotalCount(int count) { setPosition(count); }

	public void setNextPullTime(String time) { setLabel(time); }
}
