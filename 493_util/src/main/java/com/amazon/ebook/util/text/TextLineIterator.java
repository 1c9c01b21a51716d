package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.unicode.FallbackFont;
import com.ibm.icu.text.BreakIterator;

import java.util.List;
import java.util.Locale;

/**
 * Provides an iterator to find complete line breaks based upon a text string,
 * viewport width, and font measurement information.  Is useful for performing
 * line layout and breaks on text.
 */
public class TextLineIterator 
{
    /**
     * Invalid line break position
     */
    public static final int NOT_FOUND = -1;

    private BreakIterator lineBreaker;
    private BreakIterator wordBreaker;
    private FallbackFont measurer;
    private boolean wordWrap;
    private int maxWidth;
    private int position;
    private String text;

    private static final Logger LOG = Logger.getInstance("TextLineIterator");

    /**
     * Constructor for TextLineIterator.
     * 
     * @param text text to iterate to line breaks of
     * @param localeTag localeTag of locale rules for finding line breaks
     * @param measurer reference to font measurement information.
     * @param canvasWidth width of drawing area.  All lines will be the 
     *  rendered width+all trailing whitespace while being no more than this.
     * @param wordWrap true to enable word wrapping.
     */
    protected TextLineIterator(String text, 
            String localeTag, FallbackFont measurer, 
            int canvasWidth, boolean wordWrap)
    {
        this.measurer = measurer;
        this.maxWidth = canvasWidth;
        this.wordWrap = wordWrap;
        this.position = 0;

        Locale locale = LanguageTags.toLocale(localeTag);

        lineBreaker = BreakIterator.getLineInstance(locale);
        wordBreaker = BreakIterator.getWordInstance(locale);
        // The break iterators must exist before setText, because setTextWithMeasurer hands the
        // text to both of them.
        setText(text); // Null check is done there
    }

    /**
     * Factory method for TextLineIterator.
     * 
     * @param text string to iterate line breaks of
     * @param localeTag localeTag of locale rules for finding line breaks
     * @param measurer reference to font measurement information.
     * @param canvasWidth width of drawing area.  All lines will be the 
     *  rendered width+all trailing whitespace while being no more than this.
     * @param wordWrap true to enable word wrapping, false otherwise.
     * @return a TextLineIterator object
     */
    public static TextLineIterator create(String text, 
            String localeTag, FallbackFont measurer, 
            int canvasWidth, boolean wordWrap)
    {
        return new TextLineIterator(text, localeTag, measurer, 
                canvasWidth, wordWrap);
    }
    
    /**
     * Factory method for an empty TextLineIterator. 
     * Returns an object with empty text, no measurer and zero width.  It is ready to be 
     * initialized with <code>setText</code> and 
     * <code>setTextWithMeasurer</code>
     * 
     * @param wordWrap true to enable word wrapping, false disables it.
     * @return a TextLineIterator object
     */
    public static TextLineIterator createEmpty(boolean wordWrap)
    {
        return new TextLineIterator("", LanguageTags.getDefaultTag(), 
                null, 0, wordWrap);
    }

    //----------------------------------------------------------------------------------------
    //------------------------------------ Properties ----------------------------------------
    //----------------------------------------------------------------------------------------

    /**
     * Set and reparse the text to iterate line breaks over.
     *
     * @param text text to iterate line breaks of
     */
    public void setText(String text)
    {
        setTextWithMeasurer(text, measurer);
    }

    /**
     * Sets the measurement object used to measure text.  Will reparse text.
     * 
     * @param text text to iterate line breaks of
     * @param measurer reference to font measurement information.
     */
    public void setTextWithMeasurer(String text, FallbackFont measurer)
    {
        // Null text is stored as "", so the iterators and measuring never see null.
        this.text = (text == null ? "" : text);
        this.measurer = measurer;
        lineBreaker.setText(this.text);
        wordBreaker.setText(this.text);
        //reposition index
        this.first();
    }

    /**
     * Get the text this iterator is processing.
     * @return the current text
     */
    public String getText()
    {
        return text;
    }

    /**
     * Set the maximum width of a line on the viewport.
     *
     * @param canvasWidth width of a line on the viewport
     */
    public void setMaxWidth(int canvasWidth)
    {
        this.maxWidth = canvasWidth;
        // Changing the width invalidates earlier breaks, so iteration restarts from the start.
        // setWordWrap does not rewind.
        first();
    }

    /**
     * Get the maximum line width in use by this iterator.
     * @return the max width
     */
    public int getMaxWidth()
    {
        return maxWidth;
    }

    /**
     * Check if word wrapping is enabled.
     * @return true if word wrapping is enabled, false otherwise.
     */
    public boolean isWordWrap()
    {
        return wordWrap;
    }

    /**
     * Enable word wrapping.
     * @param wordWrap true to enable word wrapping, false otherwise.
     */
    public void setWordWrap(boolean wordWrap)
    {
        this.wordWrap = wordWrap;
    }

    //----------------------------------------------------------------------------------------
    //-------------------------------------- Traversal ---------------------------------------
    //----------------------------------------------------------------------------------------

    /**
     * Give the position of the first line break.
     * @return the position of the first line break.
     */
    public int first()
    {
        //we don't know when/if wordBreaker has set text
        wordBreaker.first(); 
        
        position = lineBreaker.first();
        return position;
    }

    /**
     * Give the position of the next line break, based on the current
     * position.
     * 
     * @return position of the next line break.
     */
    public int next()
    {
        //position of the previous break
        int pbreak = getCurrent();
        //postion of the next break
        int nbreak;
        //last break position that still fits
        int ubreak = pbreak;
        //characters handed to measureChars
        char[] text = this.text.toCharArray();
        //return value for measureChars
        int width = 0;

        nbreak = pbreak;

        //find the next break position
        while (nbreak != BreakIterator.DONE)
        {
            //remember the last break that still fits
            ubreak = nbreak;
                
            //Find a next number of words to be a line
            do
            {
                // With word wrap on, candidates step through word boundaries that are also line
                // boundaries. With it off, they step through line boundaries only.
                if (wordWrap)
                {
                    nbreak = wordBreaker.following(nbreak);
                } 
                else 
                {
                    nbreak = lineBreaker.following(nbreak);
                }
            }
            // Skip positions that are not line break opportunities.
            while (nbreak != BreakIterator.DONE 
                    && !lineBreaker.isBoundary(nbreak));

            //measure the candidate line
            width = measurer.measureChars(text, pbreak, 
                    (nbreak == -1 ? this.text.length() - pbreak : nbreak - pbreak));

            //In this case: The line doesn't fit viewport width. 
            //Because either one word is longer than the window or
            //just the pattern not assumed.
            if (width > maxWidth)
            {
                // The first candidate alone is too wide, so the break falls inside it at the
                // widest prefix that fits.
                if (pbreak == ubreak)
                {
                    position = findFittingBoundary(pbreak, nbreak);
                } 
                else 
                {
                    position = ubreak;
                }
                return position;
            }
            //In this case: The last word is end with carriage return.
            if (nbreak != BreakIterator.DONE)
            {
                // A hard newline just before the candidate ends the line even if more would fit.
                if (this.text.charAt(nbreak - 1) == '\n')
                {
                    position = nbreak;
                    return position;
                }
            }
        }
        // NOT_FOUND is returned when the remaining text fits, so the caller takes the rest of the
        // text as the last line.
        position = NOT_FOUND;
        return position;
    }

    /**
     * Gives the last line break position.
     * @return the last line break position.
     */
    public int last()
    {
        position = lineBreaker.last();
        return position;
    }

    /**
     * Give the previous line break position based on the current position.
     * @return the previous line break position.
     */
    public int previous()
    {
        //postion of the next break
        int nbreak;
        //position of the previous break
        int pbreak = getCurrent();
        //last break position that still fits
        int ubreak = pbreak;
        //characters handed to measureChars
        char[] text = this.text.toCharArray();
        //return value for measureChars
        int width = 0;
        //first computed distance
        boolean init = true;

        nbreak = pbreak;

        //find the previous break position
        while (nbreak != BreakIterator.DONE)
        {
            //remember the last break that still fits
            ubreak = nbreak;
                
            //Find a previous number of words to be a line
            do
            {
                if (wordWrap)
                {
                    nbreak = wordBreaker.preceding(nbreak);
                }
                else 
                {
                    nbreak = lineBreaker.preceding(nbreak);
                }

            }
            // Skip positions that are not line break opportunities.
            while (nbreak != BreakIterator.DONE 
                    && !lineBreaker.isBoundary(nbreak));

            //measure the candidate line
            width = measurer.measureChars(text, 
                    (nbreak == -1 ? 0 : nbreak),
                    (nbreak == -1 ? pbreak : pbreak - nbreak));

            //In this case: 
            //  The line doesn't fit viewport width because one word is 
            //      longer than the window or just the pattern not assumed.
            if (width > maxWidth)
            {
                if (init)
                {
                    position = findFittingBoundary(nbreak, pbreak);
                } 
                else 
                {
                    position = ubreak;
                }
                return position;
            }
            //In this case: the last word is end with carriage return.
            if ((nbreak > 0) && (this.text.charAt(nbreak - 1) == '\n'))
            {
                position = nbreak;
                return position;
            }

            init = false;
        }
        position = NOT_FOUND;
        return position;
    }

    /**
     * Return the last position the iterator has iterated to.
     * @return the last iterated line break position.
     */
    public int getCurrent()
    {
        return position;
    }

    //----------------------------------------------------------------------------------------
    //-------------------------------- Bulk Iteration ----------------------------------------
    //----------------------------------------------------------------------------------------
    
    /**
     * Traverse the text from the first line break, recording trimmed
     * substrings representing the lines.
     * 
     * @param list list that will be filled with the line strings.
     * @param listType ignored.
     * 
     * @return the number of lines recorded in the list.
     */
    public int collectLines(List list, int listType)
    {
        if (list == null)
        {
            throw new IllegalArgumentException("list must not be null");
        }
        //record start of current line
        int last;
        //record end of current line
        int pos;  
        int count = 0;
        
        // first() resets the iterator, so any earlier position is discarded.
        pos = last = first();
        for (;pos != -1;) 
        {
            pos = next();
            // The final line runs to the end of the text once next() returns -1. Whitespace and
            // newlines are trimmed from every line.
            list.add(text.substring(last, 
                    (pos == -1 ? text.length() : pos)).trim());
            last = pos;
            
            ++count;
        }
        return count;
    }

    /**
     * Finds the biggest substring between the given two indices which can fit 
     * within the width.
     * If no such substring can be found, the index after the first character between 
     * the two is returned.
     */
    private int findFittingBoundary(int minIndex, int maxIndex)
    {
        //make sure the indices are valid
        if (minIndex < 0 || maxIndex < 0 || maxIndex <= minIndex)
        {
            return NOT_FOUND;
        }
        //get the longest possible substring
        int len = maxIndex - minIndex;
        // Prefixes are tried from longest to shortest, so the cost grows linearly with the segment
        // length.
        char[] text = this.text.substring(minIndex, maxIndex).toCharArray();
        
        while(len > 0)
        {
            if (measurer.measureChars(text, 0, len) <= maxWidth)
            {
                //adjust the length to be a relative index to the full text
                return len + minIndex;
            }
            len--;
        }                
        //at this point not even one character fits
        if (Logger.isLoggingEnabled())
        {
            LOG.debug("Unable to fit a single character in the given width." +
                    " You probabaly want to use smaller font");
        }
        // At least one character is always advanced, so iteration keeps moving even when nothing
        // fits.
        return minIndex + 1;
    }
}
