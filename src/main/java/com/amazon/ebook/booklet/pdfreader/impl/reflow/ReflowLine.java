/*
 * Lays out words left to right along one line of reflowed text and draws them. A float pen
 * position, cursorX, tracks where the next word goes, with an optional gap of spaceWidth before
 * each word. spaceWidth starts at 0, so resetSpaceWidth or adjustSpaceWidth must set it before
 * words with leading spaces are added. Justification widens the gaps only when it is enabled, the
 * line is not the last one, and no word has been placed at a fixed x.
 */
package com.amazon.ebook.booklet.pdfreader.impl.reflow;

import com.amazon.ebook.booklet.pdfreader.impl.PDFReflowFont;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Represents a line of reflowed text.
 */
public class ReflowLine 
{
	public ReflowLine( int x, int width, boolean justify, float spaceFactor, int minWords )
	{
		this.width = width;
		cursorX = x;
		justified = justify;
		this.spaceFactor = spaceFactor;
		this.minWords = minWords;
	}

	public ReflowWord addWord( ReflowString s, PDFReflowFont font, int offsY, boolean isLink )
	{
		// The cursor stays fractional and only the drawn x is rounded, so stretched gaps do not
		// add up rounding errors. For example, cursor 10 with spaceWidth 2.5 puts the word at
		// 12.5, drawn at 13.
		float wordX = cursorX + (s.hasLeadingSpace() ? spaceWidth : 0 );
		int x = Math.round( wordX );
		int wordWidth = font.stringWidth( s.string );
		Rectangle bounds= new Rectangle( x, offsY,
			wordWidth, font.getHeight() );
		ReflowWord word = createWord( s, font, bounds, isLink );
		words.add( word );
		cursorX = wordX + wordWidth;
		return word;
	}
	
	public ReflowWord addWordAt( ReflowString s, PDFReflowFont font, int x,
			int offsY, boolean isLink )
	{
		// Placing a word at an explicit x marks the line as fixed, which turns off justification
		// for it.
		cursorX = x;
		ReflowWord word = addWord( s, font, offsY, isLink );
		positionFixed = true;
		return word;
	}

	boolean canJustify()
	{
		if ( !justified || lastLine || positionFixed )
		{
			return false;
		}
		return true;
	}

	public void resetSpaceWidth( PDFReflowFont font )
	{
		spaceWidth = font.getSpaceWidth();
	}

	public void adjustSpaceWidth( PDFReflowFont font, int width, int spaceCount )
	{
		if ( spaceCount < minWords || !canJustify() )
		{
			resetSpaceWidth( font );			
		}
		else
		{
			// width is the line's width without spaces. For example, line width 300, word width
			// 260 and 4 spaces give 10 per gap, capped at natural space width × spaceFactor; a
			// space of 4 with factor 2 caps it at 8.
			spaceWidth = (float)(this.width - width) / (float)spaceCount;
			spaceWidth = Math.min(spaceWidth, font.getSpaceWidth() * spaceFactor );
		}
	}
	
	public int size()
	{
		return words.size();
	}

	public void setLastLine( boolean lastLine )
	{
		this.lastLine = lastLine;
	}

	private ReflowWord createWord( ReflowString s, PDFReflowFont font,
			Rectangle bounds, boolean isLink )
	{
		if ( isLink )
		{
			return new ReflowLink( s, font, bounds );
		}
		return new ReflowWord( s, font, bounds );
	}

	public void draw( Graphics2D g )
	{
		for ( int i = 0; i < words.size(); ++i )
		{
			((ReflowWord)words.get( i )).draw( g );
		}
	}

	/**
	 * ReflowWord instances in the order they were added, which is also the drawing order.
	 */
	ArrayList words = new ArrayList();

	private float cursorX;
	private boolean justified;
	private int width;
	private float spaceWidth;
	private float spaceFactor;
	private int minWords;
	private boolean lastLine = false;
	private boolean positionFixed = false;
}
