/*
 * Implements ICU BreakIterator navigation over a list of boundary offsets that subclasses fill in
 * buildBreakPositions. Each setText resets all state, copies the text into sourceText and builds
 * the boundaries. Every navigation method then moves the position index through that list and
 * reports the offset stored there. Segmenting errors are logged, not rethrown.
 */
package com.amazon.ebook.util.text.segmenter;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;

/**
 *  Base class for segmenter word iterators.
 *  This class exists to share the bulk of the iterator implementation.
 *  All of the real work is done in buildBreakPositions.
 */
public abstract class SegmenterWordIterator extends BreakIterator {

    private static final Log LOG = Log.getLog( SegmenterWordIterator.class.getSimpleName());
    
    protected static final LogMessage SET_TEXT_EXCEPTION
    	= new LogMessage("setTextException", null);
	
	/**
	 * The searches in preceding and following assume these offsets are in ascending order.
	 */
	protected ArrayList breakPositions = new ArrayList();  // ArrayList<Integer>
	private CharacterIterator text;
	private String sourceText;
	/**
	 * An index into breakPositions, not a text offset; it stays 0 while the list is empty.
	 */
	private int position;
	
	protected SegmenterWordIterator() 
	{
		reset();
	}
	
	public BreakIterator clone()
	{
		SegmenterWordIterator result = (SegmenterWordIterator)super.clone();
		// The iterator and list are copied so the clone can move and be re-texted independently;
		// position comes over with the shallow copy.
		result.text = text==null? null : (CharacterIterator)text.clone();
		result.breakPositions = breakPositions==null? null : (ArrayList)breakPositions.clone();
		return result;
	}
	
	/**
	 * Adds boundary offsets for text to breakPositions; offset is the source iterator's begin
	 * index, or 0 for String input.
	 */
	protected abstract void buildBreakPositions(final String text, final int offset) throws SegmenterException;
	
	public int first() 
	{
		position = 0;
		return current();
	}
	

	public int last() 
	{
		if (breakPositions.size() == 0) {
			position = 0;
		} else {
			position = breakPositions.size() - 1;
		}
		return current();
	}
	
	public int current() 
	{
		if (breakPositions.size() == 0) {
			return 0;
		}
		return ((Integer) breakPositions.get(position)).intValue();
	}
	
	public int preceding(int offset) 
	{
		if (breakPositions.size() == 0) {
			return 0;
		}
		
		// With boundaries [0,5,9], offset 0 moves to the first entry and returns -1, offset 7
		// stops the loop at 9 and returns 5, and offset 12 returns 9.
		if (offset <= ((Integer) breakPositions.get(0)).intValue()) {
			first();
			return -1;
		} 
		
		if (offset > last()) {
			return last();
		} else {
			for (int i = 1; i < breakPositions.size(); i++) {
				if (((Integer) breakPositions.get(i)).intValue() >= offset){
					position = i-1;
					break;
				}
			}
			return current();
		}
	}
	
	public int following(int offset) {
		int pos = -1;
		boolean inRange = false;
		
		// Finds the first boundary strictly after offset; with [0,5,9], offset 5 gives 9.
		for (int i = 0; i < breakPositions.size(); i++) {
			pos = ((Integer) breakPositions.get(i)).intValue();
			if (pos > offset) {
				position = i;
				inRange = true;
				break;
			}
		}
		
		if (! inRange) {
			last();
			return -1;
		}
		
		// A negative stored offset, such as the -1 entry left by a null iterator, is reported as
		// -1.
		if (pos < 0) {
			return -1;
		} 

		return current();
	}
	
	public boolean isBoundary(int offset) 
	{
		if(offset!=0 && StringUtil.isNullOrEmpty( sourceText))
		{
			throw new IllegalArgumentException();
		}
		
		// The first boundary after offset-1 equals offset only when offset is in the list: 5 gives
		// true, 6 gives 9 and so false. This also moves position.
		int returnOffset = following(offset - 1);
		
		if (returnOffset == -1) {
			return false;
		}
		return returnOffset == offset;
	}
	
	public int previous() 
	{
		if (position == 0) {
			return -1;
		}
		position--;
		return current();
	}
	
	public int next() 
	{
		if (position >= breakPositions.size() - 1) {
			return -1;
		}
		position++;
		return current();
	}


    public int next(int n)
    {
      // Past either end, position clamps to that end and -1 is returned; from index 1 of three
      // entries, n=5 ends at index 2.
      int newPosition = position + n;
      if (newPosition < 0)
      {
        position = 0;
        return -1;
      }
      else if (newPosition > breakPositions.size() - 1)
      {
        position = breakPositions.size() - 1;
        return -1;
      }
      position = newPosition;
      return current();
    }
	
	/**
	 * Clears the text and the break positions and moves to the first position.
	 */
	protected void reset() 
	{
		breakPositions.clear();
		text = null;
		sourceText = null;
		position = 0;
	}
	
	public void setText(String text) 
	{
		reset();
		sourceText = text;
		
		if(text==null)
		{
			// Leaves one 0 boundary before throwing, so current still returns 0.
			breakPositions.add(new Integer(0));
			throw new NullPointerException();
		}
		
		this.text = new StringCharacterIterator(sourceText);
		
		if (text.length() == 0) {
			breakPositions.add(new Integer(0));
			return;
		}
		
		try
		{
			buildBreakPositions(sourceText, 0);
		}
		catch(SegmenterException se)
		{
			// Positions the subclass added before failing are kept, possibly none.
			LOG.logError(SET_TEXT_EXCEPTION,null,"Segmenter: Unexpected error while segmenting in setText()", se);
		}
	}
	
	public void setText(CharacterIterator newText) 
	{
		reset();
		text = newText;
		if (text == null) {
			// current then returns -1.
			breakPositions.add(new Integer(-1));
		} else {
			int offset = text.getBeginIndex();

			StringBuffer buffer = new StringBuffer();
			// Reads the caller's iterator to its end, which getText later returns.
			for (char c = text.first(); c != CharacterIterator.DONE; c = text.next()) {
				buffer.append(c);
			}
			sourceText = buffer.toString();
			try
			{
				buildBreakPositions(sourceText, offset);
			}
			catch(SegmenterException se)
			{
				LOG.logError(SET_TEXT_EXCEPTION,null,"Segmenter: Unexpected error while segmenting in setText()", se);
			}
		}
	}
	
	public CharacterIterator getText() 
	{
		return this.text;
	}
	
}
