/*
 * Finds a position some words before a given position by scanning a word iterator. A ring buffer
 * keeps the positions of the most recent words. A word whose text ends with the boundary marker
 * empties the buffer. The scan reads at most MAX_WORDS_SCANNED words.
 */
package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.log.Log;

public class PositionFinder
{
    private static final Log LOG = Log.getLogger("PositionFinder");

    public static final String BOUNDARY_MARKER = ">";

    public final static int MAX_WORDS_SCANNED = 200;

    /**
     * Walks the words and returns the position lying up to |searchOffset| words before pos,
     * restarting at boundary markers; returns pos if none is found.
     */
    public static Position findPosition(WordIterator wit, Position pos, int searchOffset)
    {
        Position newPos = null;
        // Math.abs lets a negative offset count back the same way. With zero the buffer keeps
        // nothing, getOldest gives null, and pos comes back unchanged.
        RingBuffer buffer = new RingBuffer(Math.abs(searchOffset));
        boolean bookViewReached = false;
        int wordCounter = 0;

        while(wit.hasNext())
        {
            WordEntry entry = wit.nextEntry();

            if(entry.position.compareTo(pos) >= 0)
            {
                if(bookViewReached)
                {
                    // Example with offset 3, words w1 to w5 and pos at w4: the first reach took
                    // w1, then w4 overwrote slot 0, so this reads w2 and returns it.
                    Position tempPosition = (Position)buffer.getOldest();

                    if(newPos == null || tempPosition.compareTo(newPos) > 0)
                    {
                        newPos = tempPosition;
                        break;
                    }           
                }
                else
                {
                    bookViewReached = true;
                    newPos = (Position)buffer.getOldest();          
                }
            }

            wordCounter++;
            // The limit is checked before the word is buffered. If pos is not reached within these
            // words, pos is returned.
            if(wordCounter == MAX_WORDS_SCANNED)
            {
                break;
            }

            if(!entry.text.endsWith(BOUNDARY_MARKER))
            {
                buffer.add((entry.position));
            }
            else
            {
                // A boundary word is not buffered. The next word at or past pos counts as a first
                // reach again.
                buffer.flush();
                bookViewReached = false;
            }
        }

        return newPos != null ? newPos : pos;
    }

    private static class RingBuffer
    {
        private int index = 0;
        private Object[] buffer;

        RingBuffer(int leadSize)
        {
            this.buffer = new Object[leadSize];
        }

        void add(Object o)
        {
            if(buffer.length > 0)
            {
                buffer[index++ % buffer.length] = o;
            }
        }

        Object getOldest()
        {
            Object o = null;
            if(buffer.length > 0)
            {
                // Until the buffer fills, the oldest entry is slot 0. After that, it is the slot
                // the next add will overwrite.
                o = buffer[isFull() ? index % buffer.length : 0];
            }
            return o;
        }

        boolean isFull()
        {
            return index >= buffer.length;
        }

        void flush()
        {
            buffer = new Object[buffer.length];
            index = 0;
        }
    }

}
