/*
 * Yields the text of PDF page elements between two positions as word entries, one element per
 * word. hasNext loads pages lazily, from the begin position's page through the end position's
 * page, keeping only elements in range. nextWord then wraps each element and flags whether
 * whitespace separates it from the element returned before it. hasNext must run before nextWord,
 * because only hasNext creates an element iterator and moves on to later pages.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PDFWordIterator implements WordIterator
{
	private PDFDocument _document;

	/**
	 * Runs over the filtered elements of the most recently loaded page; it is null before the
	 * first hasNext() and after close().
	 */
	private Iterator elementIterator;

	// the page number that we used to retrieve elements
	private int _currentPageNum;

	// page number to stop retrieving elements
	private int endPageNum;

	private static final Log LOG = Log.getLogger( "PDFWordIterator" );

	private PDFPosition startPosition;

	private PDFPosition endPosition;

	private boolean includeAll;

	/**
	 * The element returned by the previous nextWord(). Its trailing whitespace decides whether the
	 * next word has a leading space, even across a page boundary.
	 */
	private Object previousElement;

	private Object currentElement;

	private PDFWordIterator( PDFDocument document, Position beginPosition, Position endPosition, boolean includeAll )
	{
		elementIterator = null;
		_document = document;
		// Both positions must be PDFPosition instances; any other Position type fails these casts.
		_currentPageNum = ((PDFPosition) beginPosition).getPageIndex();
		endPageNum = ((PDFPosition) endPosition).getPageIndex();
		this.startPosition = (PDFPosition) beginPosition;
		this.endPosition = (PDFPosition) endPosition;
		this.includeAll = includeAll;
		currentElement = null;
	}

	private boolean isInRange( Object element )
	{
		// If either bound has both indexes at -1, the range is treated as unbounded and every
		// element is accepted.
		if ( startPosition.getFoxitIndex() == -1 && startPosition.getKindleIndex() == -1 )
		{
			return true;
		}
		if ( endPosition.getFoxitIndex() == -1 && endPosition.getKindleIndex() == -1 )
		{
			return true;
		}

		if ( element instanceof PDFTextElement )
		{
			// An element's start position must lie between the two bounds, both ends inclusive.
			// Element types other than text and screen elements are never in range.
			if ( ((PDFTextElement) element).getStartPosition().compareTo( startPosition ) >= 0 && ((PDFTextElement) element).getStartPosition().compareTo( endPosition ) <= 0 )
			{
				return true;
			}
		}
		else if ( element instanceof com.amazon.ebook.booklet.pdfreader.impl.PDFScreenElement )
		{
			if ( ((PDFScreenElement) element).getStartPosition().compareTo( startPosition ) >= 0 && ((PDFScreenElement) element).getStartPosition().compareTo( endPosition ) <= 0 )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Keeps, in their original order, the text elements in range and the screen elements in range
	 * that have non-empty text; all other element kinds are dropped.
	 */
	private List filterElements( Object elements[] )
	{
		List list = new ArrayList();
		for ( int i = 0; i < elements.length; i++ )
		{
			if ( elements[ i ] instanceof PDFTextElement )
			{
				if ( isInRange( (PDFTextElement) elements[ i ] ) )
				{
					list.add( elements[ i ] );
				}
			}
			else if ( elements[ i ] instanceof PDFScreenElement )
			{
				String text = ((PDFScreenElement) elements[ i ]).getText();
				if ( text != null && text.length() > 0 && isInRange( (PDFScreenElement) elements[ i ] ) )
				{
					list.add( elements[ i ] );
				}
			}
		}
		return list;
	}

	private List loadPageElements( int pageIndex ) throws PDFDocumentException
	{
		PDFPage page = _document.getPage( pageIndex );
		PDFTextElement textElements[] = null;
		try
		{
			textElements = page.getTextElements();
			if ( textElements == null )
			{
				// A page without text elements yields an empty list, so hasNext() moves on to the
				// following page.
				return filterElements( new PDFPageElement[ 0 ] );
			}

			if ( page.isLoaded() )
			{
				PDFZoomableElement zoomableElements[] = page.getZoomableElements();
				PDFHeaderOrFooter headerOrFooter[] = page.getHeaders();
				List text = new ArrayList();
				List widget = new ArrayList();
				PDFUtility util = new PDFUtility();
				// Only the elements that arrangeElements collects into the text list are used; the
				// widget list is discarded.
				util.arrangeElements( textElements, zoomableElements, headerOrFooter, null, page, text, widget, false );
				Element elements[] = new Element[ text.size() ];
				text.toArray( elements );
				return filterElements( elements );
			}

			return filterElements( textElements );
		}
		catch ( ElementsException e )
		{
			// An ElementsException is logged and the page counts as empty. A PDFDocumentException
			// from getPage instead propagates to hasNext().
			LOG.error("Failed to get page elements", e);
			return filterElements( new PDFPageElement[ 0 ] );
		}
	}

	@Override
	public WordEntry nextWord()
	{
		WordEntry wordEntry = null;
		// Shifting the current element into previous first means a call that finds no element
		// leaves currentElement null, so the word after it gets no leading space.
		previousElement = currentElement;
		currentElement = null;
		// This call does not load further pages: once the current page is exhausted it returns
		// null until hasNext() loads another page.
		if ( elementIterator.hasNext() )
		{
			String previousElementName = null;
			String previousText = null;
			String word = null;
			Position position;
			currentElement = elementIterator.next();
			if ( currentElement instanceof PDFTextElement )
			{
				word = ((PDFTextElement) currentElement).getText();
				position = ((PDFTextElement) currentElement).getStartPosition();
			}
			else
			{
				// filterElements only lets text and screen elements through, so anything that is
				// not a text element is a screen element.
				word = ((PDFScreenElement) currentElement).getText();
				position = ((PDFScreenElement) currentElement).getStartPosition();
			}

			if ( previousElement != null )
			{
				if ( previousElement instanceof PDFTextElement )
				{
					previousText = ((PDFTextElement) previousElement).getText();
					previousElementName = ((PDFTextElement) previousElement).getWhitespace();
				}
				else
				{
					previousText = ((PDFScreenElement) previousElement).getText();
					previousElementName = ((PDFScreenElement) previousElement).getWhitespace();
				}
			}

			boolean hasSpace = false;
			// The first word has no predecessor and so never gets a leading space.
			if ( previousText != null )
			{
				hasSpace = computeSpacing( previousElementName, previousText, word ).length() > 0;
			}
			wordEntry = new WordEntry( hasSpace, word, position );
		}
		return wordEntry;
	}

	public WordEntry nextWordEntry()
	{
		return nextWord();
	}

	// load all elements of a page
	@Override
	public boolean hasNext()
	{
		if ( elementIterator == null || !elementIterator.hasNext() )
		{
			// Every page that is tried is passed, whether it is empty or failed. The loop stops at
			// the first page with elements; if pages run out, the old exhausted iterator stays in
			// place and false is returned.
			while ( _currentPageNum <= endPageNum )
			{
				try
				{
					List elements = loadPageElements( _currentPageNum );
					_currentPageNum++;
					if ( elements != null && elements.size() > 0 )
					{
						elementIterator = elements.iterator();
						break;
					}
				}
				catch ( PDFDocumentException e )
				{
					LOG.error( "PDF word iterator error" );
					_currentPageNum++;
				}
			}
		}

		return elementIterator != null && elementIterator.hasNext();
	}

	public void setTimeout( int ms )
	{
	}

	@Override
	public void close()
	{
		// Only the element iterator is dropped. A later hasNext() would resume loading from
		// _currentPageNum.
		elementIterator = null;
	}

	public static PDFWordIterator create( PDFDocument _document, Position position, Position position2 )
	{
		return new PDFWordIterator( _document, position, position2, true );
	}

	public static PDFWordIterator create( PDFDocument _document, Position position, Position position2, boolean includeAll )
	{
		return createWithFlag( _document, position, position2, includeAll );
	}

	public static PDFWordIterator createWithFlag( PDFDocument _document, Position position, Position position2, boolean includeAll )
	{
		return new PDFWordIterator( _document, position, position2, includeAll );
	}

	public boolean isIncludeAll()
	{
		return includeAll;
	}

	/**
	 * Space separators in the whitespace string are copied as they are; other whitespace, such as
	 * a newline or tab, only sets hasSpace. Non-whitespace characters are logged and skipped. For
	 * example, "  " gives "  ", "\n" gives " " and "" gives "". The result is therefore non-empty
	 * exactly when any whitespace was present.
	 */
	private String computeSpacing( String previousElementName, String previousText, String word )
	{
		boolean hasSpace = false;
		StringBuffer buffer = new StringBuffer();
		for ( int i = 0; i < previousElementName.length(); i++ )
		{
			char c = previousElementName.charAt( i );
			if ( Character.isWhitespace( c ) )
			{
				if ( Character.getType( c ) == Character.SPACE_SEPARATOR )
				{
					buffer.append( c );
				}
				else
				{
					hasSpace = true;
				}
			}
			else
			{
				// shouldn't happen
				LOG.warning( ( "Non-whitespace character <" + (int) c + "> was stored as whitespace data" ) );
			}
		}

		// if there was a normal space and we don't have a saved spaces yet, save one
		if ( hasSpace && buffer.length() == 0 )
		{
			// An empty previousText or word is passed to spaceBetween as a space character.
			char endChar = previousText.length() > 0 ? previousText.charAt( previousText.length() - 1 ) : ' ';
			char beginChar = word.length() > 0 ? word.charAt( 0 ) : ' ';
			buffer.append( spaceBetween( endChar, beginChar ) );
		}

		return buffer.toString();
	}

	private String spaceBetween( char endChar, char beginChar )
	{
		// Always a single space, whatever the two characters are.
		return new String( " " );
	}

	public IPosition getStartIPosition()
	{
		return getStartPosition();
	}

	public IWordEntry nextIWordEntry()
	{
		return nextWord();
	}

	public Position getStartPosition()
	{
		return startPosition;
	}

	// WordIterator's members under this iterator's names; the entries say whether a space precedes each word.
	public WordEntry next() { return nextWord(); }
	public boolean isSpaceIncluded() { return true; }
}
