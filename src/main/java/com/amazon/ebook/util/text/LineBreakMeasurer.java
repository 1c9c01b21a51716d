package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Log;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.BreakIterator;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Breaks text into lines that fit given pixel widths.
 * <p>
 * Break opportunities come from an ICU line {@link BreakIterator} for the measurer's locale. When no break
 * opportunity fits, the line is broken on a character boundary instead. It can provide single line breaks
 * or completely wrapped paragraphs.
 * </p>
 */
public class LineBreakMeasurer
{
    /**
     * Per-instance state: setText at 142 rebinds the shared lineIterator, so the public breaking
     * methods are synchronized on the instance.
     */
    private static final Log LOG = Log.getLog("LineBreakMeasurer");
    private static final char SOFT_HYPHEN = '\u00AD';
    private static final char HYPHEN = '-';
    private static final int NO_BREAK = BreakIterator.DONE;
    
    private BreakIterator lineIterator;
    private Locale locale;
        
    private LineBreakMeasurer(Locale l) 
    {
        super();
        if (l == null)
        {
            l = Locale.getDefault();
        }
        this.locale = l;
        // A null locale falls back to the default, so lineIterator is never null.
        lineIterator = BreakIterator.getLineInstance(locale);
    }
    
    /**
     * Get a new LineBreakMeasurer instance from a locale.
     * 
     * @param l a java.util.Locale instance
     * @return new LineBreakMeasurer
     */
    public static LineBreakMeasurer forLocale(Locale l)
    {
        return new LineBreakMeasurer(l);
    }
    
    /**
     * Get a new LineBreakMeasurer instance using system default locale
     * 
     * @return new LineBreakMeasurer
     */
    public static LineBreakMeasurer forDefaultLocale()
    {
        return new LineBreakMeasurer(Locale.getDefault());
    }
    
    /**
     * Get a new LineBreakMeasurer instance from a language tag.
     * 
     * @param tag String representation of a locale
     * @return new LineBreakMeasurer
     * @see com.amazon.ebook.util.text.LanguageTag
     */
    public static LineBreakMeasurer forLanguageTag(String tag)
    {
        return new LineBreakMeasurer(LanguageTag.toLocale(tag));
    }

    /**
     * Passes prev as null and firstWidth as 0, so every line except the last uses maxWidth.
     */
    public synchronized List breakLines(FontMetrics fm, String text, int maxWidth, int maxLast, int maxLines, boolean sh)
    {
    	return breakLines(fm, null, text, 0, maxWidth, maxLast, maxLines, sh);
    }
    
    /**
     * Measure and break lines until the text is wrapped or the max number of lines is reached.
     * 
     * @param fm FontMetrics provider
     * @param prev if not null, the first line is measured against firstWidth and keeps its leading whitespace
     * @param text String of text to break
     * @param firstWidth max width for the first line when prev is given; defaults to maxWidth
     * @param maxWidth Amount of pixels to allow for the line measurements
     * @param maxLast Sets the max width for the last line; defaults to maxWidth
     * @param maxLines Sets the max number of lines desired 
     * @param sh Replace last soft hyphen with a printable character
     * @return List of Strings of broken up lines
     */
    public synchronized List breakLines(FontMetrics fm, String prev, String text, int firstWidth, int maxWidth, int maxLast, int maxLines, boolean sh)
    {
        if (text == null)
        {
            text = "";
        }
        if (fm == null)
        {
            throw new NullPointerException("fm");
        }
        if (maxWidth < 0)
        {
            throw new IllegalArgumentException("maxWidth");
        }

        if (maxLast <= 0) 
        {
        	maxLast = maxWidth;
        }
        
        if (firstWidth <= 0) {
        	firstWidth = maxWidth;
        }
        
        if (maxLines <= 0)
        {
            throw new IllegalArgumentException("maxLines");
        }
        
        List lines = new ArrayList<String>(); 
        // Line extraction reads slices of this copy.
        StringBuffer text2 = new StringBuffer(text);
        String nextLine = null;
        
        if (text2.length() == 0)
        {
            return lines;
        }
        
        // Workaround to prevent wrapping text if the font size is too large
        int firstCharWidth = fm.charWidth(text2.charAt(0));
        // Only the first character is checked, and a single empty line is returned for it. A wide
        // character later in the text is handled by the character-boundary fallback below.
        if (firstCharWidth > maxWidth)
        {
            // Signals to callers that this text cannot be laid out at this width
            lines.add(new String(""));
            return lines;
        }
        
        String totalText = text2.toString();
        lineIterator.setText(totalText);
        
        // Avoid running over text if we already fit it in with no trouble
        int totalLength = fm.stringWidth(text2.toString());
        // The whole text is returned untrimmed when it fits the first width.
        if (totalLength <= firstWidth)
        {
            lines.add(text2.toString());
            return lines;
        }
        
        // Average character width, rounded up. For example, 500 px over 49 chars gives 500 / 50 +
        // 1 = 11. The +1 keeps it at least 1, so the divisions by charWidth never divide by zero.
        int charWidth = totalLength / (text2.length() + 1) + 1;
        int idx = Math.min(text2.length()-1, firstWidth / charWidth);
        
        // Starts the search at the first break after the estimated fit, instead of measuring from
        // the start of the text.
        int pos = lineIterator.following(idx);
        pos = (pos == NO_BREAK) ? lineIterator.first() : pos; // less efficient way to get to the start
        int lineStart = 0;
        int textEnd = text2.length()-1;
        
        // Stops when the text is used up or maxLines lines were produced, whichever comes first.
        while (lineStart <= textEnd && lines.size() < maxLines)
        {
            int w;
            // prev is only tested for null here. Its text is never measured.
            boolean firstLine = ((lines.size() == 0) && (prev != null));
            // With maxLines == 1 and prev given, firstLine wins and firstWidth is used instead of
            // maxLast.
            boolean lastLine = ((lines.size() == maxLines-1) );
            
            if (firstLine) {
            	w = firstWidth;
            } else if (lastLine) {
            	w = maxLast;
            } else {
            	w = maxWidth;
            }
            
            // Re-estimate the rough line length for lines with a different width
            if (w != maxWidth) {
            	idx = w / charWidth;
            	// idx keeps this value for the rough positions of later lines.
            	int roughIdx = Math.min(textEnd, lineStart + idx);
            	pos = lineIterator.following(roughIdx);
            }
            int endRough = NO_BREAK;
            
            // Find longest section that fits, but keep track of 'rough' end
            while (pos != NO_BREAK)
            {
                // endRough ends up as the last boundary that fit. pos stops at the first boundary
                // that did not fit, or at DONE.
                int lineWidth = fm.stringWidth(extractLine(text2, lineStart, pos, firstLine));
                if (lineWidth > w)
                {
                    break; 
                }
                endRough = pos;
                pos = lineIterator.next(); // relies on the setText call above
            }
            
            if (endRough != NO_BREAK) // found word boundary
            {
                nextLine = extractLine(text2, lineStart, endRough, firstLine);
                lineStart = endRough;
                pos = lineIterator.following(endRough);
            }
            
            // Still null means the forward pass found no fitting boundary.
            if (nextLine == null)
            {
                // Walk back over word boundaries until one fits
                int endAccurate = (lineIterator.current() == NO_BREAK) ? lineIterator.last() : lineIterator.current();
                // endRough tracks the narrowest boundary that was still too wide. The character
                // fallback starts from it.
                while (endAccurate > lineStart
                        && fm.stringWidth(extractLine(text2, lineStart, endAccurate, firstLine)) > w)
                {
                    endRough = endAccurate;
                    endAccurate = lineIterator.previous();
                }
                
                // previous() returns DONE when there is no earlier boundary, so both conditions
                // are needed.
                if (endAccurate != NO_BREAK && endAccurate > lineStart)
                {
                    nextLine = extractLine(text2, lineStart, endAccurate, firstLine);
                    lineStart = endAccurate;
                    pos = lineIterator.following(lineStart);
                }
                else
                {
                    // If no word boundary, break on a character boundary at the closest position that works
                    int endChar = (endRough == NO_BREAK) ? Math.min(lineStart + idx, textEnd) : endRough;
                    // When no fitting word boundary exists, break inside the word.
                    while (endChar > lineStart
                            && fm.stringWidth(extractLine(text2, lineStart, endChar, firstLine)) > w)
                    {
                        // This steps back past combining marks and low surrogates, so a base
                        // character and its marks, or a surrogate pair, stay together.
                        endChar = previousCharBoundary(text2.toString(), endChar);
                    }
                    
                    // previousCharBoundary can step back past lineStart, so the result is clamped.
                    int lineEnd = Math.max(endChar, lineStart);
                    nextLine = extractLine(text2, lineStart, lineEnd, firstLine);
                    if (Log.isLoggingEnabled()) LOG.debug("perverse:" + lineStart + ' ' + endChar);
                    
                    // Prevent infinite loop by advancing one character until we have one that does not combine
                    if (lineStart == lineEnd)
                    {
                        // Even one character did not fit. The empty line is kept and lineStart
                        // moves at least one character forward, so the outer loop always makes
                        // progress. The skipped characters appear in no line.
                        while (!isCharBoundary(text2.toString(), ++lineEnd))
                        {
                        }
                    }
                    lineStart = lineEnd;
                    pos = lineIterator.following(lineEnd);
                }
            }
            
            if (nextLine == null)
            {
                LOG.warning("nextLine null, start:" + lineStart + " position:" + pos);
                nextLine = "";
            }
            
            // Shorten the last line if text remains, otherwise handle a trailing soft hyphen
            if (lastLine && lineStart < textEnd)
            {
                // The last allowed line is passed to StringUtil.shorten with maxLast while text
                // remains beyond it.
                nextLine = StringUtil.shorten(fm, nextLine, maxLast, true, locale);
            }
            else if (sh && nextLine.length() > 1 && nextLine.charAt(nextLine.length()-1) == SOFT_HYPHEN)
            {
                // A line made only of a soft hyphen is left unchanged (length > 1 check).
                StringBuffer sbNewLine = new StringBuffer(nextLine);
                sbNewLine.deleteCharAt(sbNewLine.length()-1);
                sbNewLine.append(HYPHEN);
                
                // Only use the visible hyphen if the line still fits
                if (fm.stringWidth(sbNewLine.toString()) <= w)
                {
                    nextLine = sbNewLine.toString();
                }
                // Otherwise leave in the soft hyphen.
            }
            
            lines.add(nextLine);
            
            // The rough position for the next line replaces any pos set above.
            pos = Math.min(textEnd, lineStart + idx);
            pos = lineIterator.following(pos);
            // Must be reset, because the null test at 201 decides whether the word-boundary pass
            // succeeded.
            nextLine = null;

        } // end while
        
        // Debugging output of the resulting lines
        if (Log.isLoggingEnabled() && lines != null && lines.size() > 0)
        {
            for (Iterator it = lines.iterator(); it.hasNext(); )
            {
                LOG.debug((String) it.next());
            }
        }
        
        return lines; // Callers must implement fallback scheme if they wish to skip lines if the result was an empty list
    }
 
    /**
     * Extract the line at this location.
     * <p>
     * This also handles truncation of whitespace at the end of lines. Unless it is the first line
     * of a continued paragraph, the line is trimmed on both ends.
     * </p>
     * @param text {@link StringBuffer} to extract line from
     * @param start Start position
     * @param pos End position
     * @param firstLongLine if true, only trailing whitespace is removed
     * @return Slice of text from start up to pos
     */
    String extractLine(StringBuffer text, int start, int pos, boolean firstLongLine)
    {
    	// trim() and the loop below both drop every char <= ' '.
    	if (!firstLongLine) {
    		return text.substring(start, pos).trim();	
    	}

    	// The first line after prev keeps its leading whitespace, so it still joins the preceding
    	// text with a space. An all-whitespace slice gives "".
    	int p = pos - 1; 
		while (p >= start && text.charAt(p) <= ' ') p--;

		return new String(text.substring(start, p+1));
    }
    
    /**
     * Finds the closest character boundary before the given index, skipping combining marks and low surrogates.
     * @param text
     * @param index
     * @return the index of the previous character boundary, or 0
     */
    static int previousCharBoundary(String text, int index)
    {
        if (StringUtil.isNullOrEmpty(text))
        {
            return 0;
        }

        // Ensure bounds, we start at the end, in order to skip trailing combiners
        if (index >= text.length())
        {
            // Clamped to the last character so trailing combiners are examined too.
            index = text.length()-1;
        }
        
        if (index < 1)
        {
            return 0;
        }
        
        char c = text.charAt(--index);
        // Stops at index 0 whatever that character is, so 0 is the lowest result.
        while ((index >= 1) && 
                (UCharacter.getCombiningClass(c) != 0 ||
                        UCharacter.isLowSurrogate(c)))
        {
            c = text.charAt(--index);
        }
        
        return index;
    }
    
    /**
     * Use to verify if a range can break the string.
     * @param text
     * @param index
     * @return true if the text may be broken at index; positions outside the text count as boundaries
     * 
     * @see #previousCharBoundary(String, int)
     */
    static boolean isCharBoundary(String text, int index)
    {
        if (StringUtil.isNullOrEmpty(text))
        {
            return true;
        }

        // Positions outside the text, or the last character, are treated as boundaries
        if (index < 0 || index > text.length() - 2)
        {
            // A position is a boundary when the character starting there is neither a combining
            // mark nor a low surrogate.
            return true;
        }
        else
        {
            char c = text.charAt(index);
            return (UCharacter.getCombiningClass(c) == 0 &&
                    !UCharacter.isLowSurrogate(c)) ? true : false;
        }
    }

}
