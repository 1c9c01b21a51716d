/*
 * Draws a linked word like any word and then adds a solid bar beneath it.
 */
package com.amazon.ebook.booklet.pdfreader.impl.reflow;

import com.amazon.ebook.booklet.pdfreader.impl.PDFReflowFont;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Rendered PDF link.
 * 
 * Draws a line underneath the word.
 */
public class ReflowLink extends ReflowWord 
{
	public ReflowLink( ReflowString s, PDFReflowFont font, Rectangle bounds )
	{
		super( s, font, bounds );
	}

	@Override
	public void draw( Graphics2D g )
	{
		super.draw( g );
		// The bar spans the word's width. Its offset below the baseline comes from getAlignLeft()
		// and its thickness from getAlignRight().
		g.fillRect( bounds.x, bounds.y + font.getBaseline() + font.getAlignLeft(),
			bounds.width, font.getAlignRight() );
	}
}
