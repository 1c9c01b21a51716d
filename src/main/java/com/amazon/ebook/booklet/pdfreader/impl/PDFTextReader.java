/*
 * Presents an array of PDFTextPositionData as a character stream and as a random-access
 * CharacterIterator at the same time. Both views share one cursor, index, so reads and iterator
 * moves affect each other. mark and reset save and restore that cursor. markLimit drops the mark
 * once reading has gone past it. After close, read, mark and reset throw IOException, while the
 * iterator methods keep working.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import java.io.IOException;
import java.io.Reader;
import java.text.CharacterIterator;

class PDFTextReader extends Reader implements CharacterIterator
{
	public PDFTextReader( PDFTextPositionData[] posData ) 
	{
		positions = posData;
		index = 0;
        // Before any mark() call, reset() returns to the first character, or to -1 when there are
        // no positions.
        mark = getBeginIndex();
	}
	
	public PDFTextReader( PDFTextReader r )
	{
		positions = r.positions;
		index = r.index;
        // The copy shares the positions array and starts at the same cursor, but it does not take
        // over the source's mark.
        mark = getBeginIndex();
	}
	
	@Override
	public Object clone()
	{
        return new PDFTextReader( this );
	}

	@Override
	public char current()
	{
		// DONE covers every out-of-range cursor: the -1 begin index of an empty array, and any
		// index at or past the end that next() leaves behind.
		if ( index >= 0 && index < positions.length )
		{
			return positions[ index ].getChar();
		}
		return DONE;
	}

	@Override
	public char first()
	{
		return setIndex( getBeginIndex() );
	}

	@Override
	public int getBeginIndex()
	{
		if ( positions != null && positions.length > 0 )
		{
			return 0;
		}
		// -1 signals an empty or missing array, so first() on it sets the cursor to -1 and returns
		// DONE.
		return -1;
	}

	@Override
	public int getEndIndex() 
	{
		return positions.length;
	}

	@Override
	public int getIndex()
	{
		return index;
	}

	@Override
	public char last()
	{
		return setIndex( getEndIndex() - 1 );
	}

	@Override
	public char next()
	{
		// At the last character the cursor still moves one past the end, so current() then yields
		// DONE. For example, with length 3 and index 2, next() sets index 3 and returns DONE.
		if ( index < positions.length - 1 )
		{
			return positions[ ++index ].getChar();
		}
		++index;
		return DONE;
	}

	@Override
	public char previous()
	{
		// At index 0 the cursor stays put and DONE is returned.
		if ( index > 0 )
		{
			return positions[ --index ].getChar();
		}
		return DONE;
	}

	@Override
	public char setIndex( int index )
	{
		// No range check is done here; an out-of-range index simply makes current() return DONE.
		this.index = index;
		return current();
	}

	/**
	 * Places the cursor at start and then appends next() end-start-1 times, so the cursor ends at
	 * end-1. For example, start 2 and end 5 gives the characters at 2, 3 and 4. When end <= start
	 * the result is empty and the cursor is unchanged.
	 */
	public String substring( int start, int end )
	{
		StringBuffer sb = new StringBuffer();
		if ( end > start )
		{
			sb.append( setIndex( start ) );
		}
		for ( int i = start + 1; i < end; ++i )
		{
			sb.append( next() );
		}
		return sb.toString();
	}

	private PDFTextPositionData[] positions;	
	private int index;

	boolean closed = false;
	
	@Override
	public void close() throws IOException
	{
		closed = true;
	}

	@Override
	public void mark(int readAheadLimit) throws IOException
	{
		if ( closed )
		{
			throw new IOException( "Stream is closed for reading" );
		}
		mark = index;
		// Marks the last index a read may start from and still keep the mark. For example, mark at
		// 10 with limit 5 gives 15: reads at indexes 10 to 15 keep it, and the read starting at 16
		// drops it.
		markLimit = readAheadLimit + mark;
	}

	@Override
	public boolean markSupported()
	{
		return true;
	}

	@Override
	public void reset() throws IOException
	{
		if ( closed )
		{
			throw new IOException( "Stream is closed for reading" );
		}
        // Without an active mark, this goes back to the begin index.
        setIndex( mark );
	}

	int mark;
	/**
	 * -1 means no mark is set; every read then resets mark to the begin index.
	 */
	int markLimit = -1;

	@Override
	public int read() throws IOException
	{
		if ( closed )
		{
			throw new IOException( "Stream is closed for reading" );
		}
		// Returns the character under the cursor and then advances past it; at the end it returns
		// -1 and does not move.
		char c = current();
		if ( c == DONE )
		{
			return -1;
		}
		if ( index > markLimit )
		{
			mark = getBeginIndex();
			markLimit = -1;
		}
		next();
		return c;
	}

	@Override
	public int read( char[] cbuf, int off, int len ) 
		throws IOException
	{
		if ( closed )
		{
			throw new IOException( "Stream is closed for reading" );
		}
		int count = 0;
		// The loop stops at the end of cbuf as well as at len, so fewer than len characters can
		// come back without an error. -1 is returned only when nothing was copied.
		for ( int i = off; i < off + len && i < cbuf.length; ++i )
		{
			if ( current() == DONE )
			{
				return count == 0 ? -1 : count;
			}
			cbuf[ i ] = current();
			++count;
			if ( index > markLimit )
			{
				mark = getBeginIndex();
				markLimit = -1;
			}
			next();
		}
		return count;
	}
}
