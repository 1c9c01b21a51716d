/*
 * Fills one line greedily, accepting strings only while their widths, including leading spaces,
 * fit within maxWidth. add and removeLast keep three totals in step: the raw text width, the used
 * width with spaces, and the number of leading spaces.
 */
package com.amazon.ebook.booklet.pdfreader.impl.reflow;

import java.util.ArrayList;

/** 
 * List of reflow strings which fit together within a line.
 */
public class ReflowStringList
{
	public ReflowStringList( int width )
	{
		maxWidth = width;
	}

	public ReflowString getString( int index )
	{
		// An out-of-range index returns null instead of throwing.
		if ( index >= strings.size() || index < 0 )
		{
			return null;
		}
		return (ReflowString)strings.get( index );
	}

	public int size()
	{
		return strings.size();
	}

	public boolean add( ReflowString s )
	{
		int width = s.measureWidthWithSpace();
		// For example, with maxWidth 100 and 90 used, a string of 8 plus a space of 4 needs 12 and
		// is rejected, leaving the list unchanged. An exact fit is accepted.
		if ( usedWidth + width <= maxWidth )
		{
			rawWidth += s.measureWidth();
			usedWidth += width;
			if ( s.hasLeadingSpace() )
			{
				spaceCount += 1;
			}
			strings.add( s );
			return true;
		}
		return false;
	}

	public ReflowString removeLast()
	{
		if ( strings.size() == 0 )
		{
			return null;
		}
		ReflowString string = (ReflowString)strings.remove( strings.size() - 1 );
		// Widths are measured again on removal, so a string's text and font must not change while
		// it is in the list, or the totals will drift.
		rawWidth -= string.measureWidth();
		usedWidth -= string.measureWidthWithSpace();
		if ( string.hasLeadingSpace() )
		{
			spaceCount -= 1;
		}
		return string;
	}

	public String toText()
	{
		StringBuffer text = new StringBuffer();
		for ( int i = 0; i < strings.size(); ++i )
		{
			ReflowString s = (ReflowString)strings.get( i );
			if ( s.hasLeadingSpace() )
			{
				// Each leading space becomes exactly one ' ' in the text.
				text.append( ' ' );
			}
			text.append( s.string );
		}
		return text.toString();
	}

	public int getWidth()
	{
		return maxWidth;
	}

	public int getUsedWidth()
	{
		return usedWidth;
	}

	public int getRawWidth()
	{
		return rawWidth;
	}

	public int getSpaceCount()
	{
		return spaceCount;
	}

	private ArrayList strings = new ArrayList();
	private int maxWidth;
	private int rawWidth = 0;
	private int usedWidth = 0;
	private int spaceCount = 0;
}
