/*
 * Holds a word already placed on a line, with its text, font and bounds, and draws it at the
 * bounds' x and at the font's baseline below the bounds' top.
 */
package com.amazon.ebook.booklet.pdfreader.impl.reflow;

import com.amazon.ebook.booklet.pdfreader.impl.PDFReflowFont;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Rendered PDF word.
 */
public class ReflowWord  
{
	public ReflowWord( ReflowString s, PDFReflowFont font, Rectangle bounds )
	{
		// Only the text is kept; the leading-space flag is not needed here because the gap is
		// already built into bounds.x.
		this.text = s.string;
		this.bounds = bounds;
		this.font = font;
	}

	public Rectangle getBounds()
	{
		// The stored Rectangle itself is returned, so a caller that changes it moves the word.
		return bounds;
	}

	public void draw( Graphics2D g )
	{
		font.drawText( g, text, bounds.x, bounds.y + font.getBaseline() );
	}

	public String text;
	public PDFReflowFont font;
	/**
	 * Protected so that ReflowLink can place its underline from the same bounds.
	 */
	protected Rectangle bounds;
}
