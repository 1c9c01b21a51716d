/*
 * Represents a rectangular zoomable area on one page, described only by its bounds and page index.
 * It carries no text, no positions and no interval. It cannot be selected or focused, has no
 * action and no children, and reports its type as ZOOMABLE.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomableElement;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

/**
 * PDF zoomable element class.
 */
public class PDFZoomableElement implements PDFPageElement, ZoomableElement
{

	protected Rectangle bounds;
	protected int pageIndex;

	public PDFZoomableElement( Rectangle bounds, int pageIndex )
	{
		// The rectangle is copied so that later changes to the caller's Rectangle do not move this
		// element.
		this.bounds = new Rectangle( bounds );
		this.pageIndex = pageIndex;
	}

	@Override
	public boolean isSelectable()
	{
		return false;
	}

	public boolean isZoomable()
	{
		return true;
	}

	@Override
	public Rectangle getRectangle( int pageIndex )
	{
		// A fresh copy is returned on each call, and the page argument is ignored since the
		// element belongs to a single page.
		return new Rectangle( bounds );
	}

	/**
	 * Get rectangle for the indicated page.
	 */
	public Rectangle getRectangle2( int pageIndex )
	{
		return getRectangle( pageIndex );
	}

	@Override
	public int getPageIndex()
	{
		return pageIndex;
	}

	@Override
	public Position getStartPosition()
	{
		// There are no text positions; getStartIPosition and getEndIPosition pass this null
		// through.
		return null;
	}

	@Override
	public Position getEndPosition()
	{
		return null;
	}

	@Override
	public Interval getInterval()
	{
		return null;
	}

	@Override
	public String getText()
	{
		// Empty text is also what getTextAt and getVisibleText return.
		return "";
	}

	public String getTextAt( int pageIndex )
	{
		return getText();
	}

	@Override
	public int getOffset( int pageIndex )
	{
		// Returns the element's page index rather than a character offset, whatever page is asked
		// for.
		return this.pageIndex;
	}

	public boolean isHidden()
	{
		return false;
	}

	@Override
	public int getLevel()
	{
		return 1;
	}

	@Override
	public int getKind()
	{
		return 3;
	}

	@Override
	public String getWhitespace()
	{
		return "";
	}

	public boolean isHeaderOrFooter()
	{
		return false;
	}

	public boolean isFooter()
	{
		// Always false, because isHeaderOrFooter is false.
		return isHeaderOrFooter();
	}

	public boolean isZoomed()
	{
		return false;
	}

	public int compareTo( Object o )
	{
		return getInterval().compareTo( ((Interval.HasInterval) o).getInterval() );
	}

	public ElementActionHandler getActionHandler( int pageIndex )
	{
		return null;
	}

	public boolean hasAction( int pageIndex )
	{
		return false;
	}

	public boolean isFocusable()
	{
		return false;
	}

	public List getWidgetNames()
	{
		// A shared, immutable empty list; callers cannot add to it.
		return Collections.EMPTY_LIST;
	}

	public UIWidgetData getWidgetInfo( String s )
	{
		return null;
	}

	public boolean shouldEnumerateChildren()
	{
		return false;
	}

	public int getChildCount()
	{
		return 0;
	}

	public ElementType getType()
	{
		return ElementType.ZOOMABLE;
	}

	public IPosition getEndIPosition()
	{
		return getEndPosition();
	}

	public IPosition getStartIPosition()
	{
		return getStartPosition();
	}

	// Element's members under this element's names.
	public int getRectangleCount() { return PDFPageElement.super.getRectangleCount(); }
	public String getVisibleText() { return getText(); }
	// Members both parent interfaces give defaults for: the page element's ones apply.
	public int getStartOffset() { return PDFPageElement.super.getStartOffset(); }
	public int getEndOffset() { return PDFPageElement.super.getEndOffset(); }
	public Rectangle getBounds2(int index) { return PDFPageElement.super.getBounds2(index); }
	public int getIndex(int rectangle) { return PDFPageElement.super.getIndex(rectangle); }
	public int getBoundsCount() { return PDFPageElement.super.getBoundsCount(); }
}
