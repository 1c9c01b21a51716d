/*
 * Holds a piece of text with its font and a flag for a leading space, and measures its width with
 * or without that space.
 */
package com.amazon.ebook.booklet.pdfreader.impl.reflow;

import com.amazon.ebook.booklet.pdfreader.impl.PDFReflowFont;

/** 
 * A string of text which might have a leading space.
 */
public class ReflowString 
{
	public ReflowString( String s, PDFReflowFont font )
	{
		string = s;
		this.font = font;
	}

	public boolean hasLeadingSpace()
	{
		return leadingSpace;
	}
	
	/**
	 * The flag can only be turned on; nothing clears it.
	 */
	public void setLeadingSpace()
	{
		leadingSpace = true;
	}

	public int measureWidth()
	{
		return font.stringWidth( string );
	}

	public int measureWidthWithSpace()
	{
		// For example, text 30 wide with a space width of 4 measures 34 when the leading space is
		// set.
		int width = font.stringWidth( string );
		if ( leadingSpace )
		{
			width += font.getSpaceWidth();
		}
		return width;
	}

	public String string;
	public PDFReflowFont font;
	
	protected boolean leadingSpace = false;
}
