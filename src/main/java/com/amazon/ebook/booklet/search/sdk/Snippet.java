package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.search.sdk.stemming.Stemmer;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents a snippet of text, with optional highlighting of a set of
 * words.
 *
 */
public class Snippet
{
    private final Integer position;
    private String text;
    private Set words;
    private int[] ranges;

    /**
     * Creates a Snippet with the given position and text.
     */
    public Snippet(int position, String text)
    {
        this(new Integer(position), text);
    }

    /**
     * Creates a Snippet with the given text and no position.
     */
    public Snippet(String text)
    {
        this(null, text);
    }

    /**
     * Creates a Snippet with the given text and position. This may be left
     * null if it isn't known.
     */
    protected Snippet(Integer position, String text)
    {
        this.position = position;
        this.text = text;
    }

    /**
     * @return the position.
     */
    public Integer getPosition()
    {
        return position;
    }

    /**
     * @return the text.
     */
    public String getText()
    {
        return text;
    }

    /**
     * Sets the text of a Snippet.
     */
    public void setText(String snippetText)
    {
    	this.text = snippetText;
    }

    /**
     * Sets the words for the snippet, if highlighting is desired.
     */
    public void setWords(Set words)
    {
        // The set is copied, so later changes to the caller's set have no effect.
        this.words = new HashSet(words);
    }

    private int skipWhitespace(int start)
    {
        int result = start;
        while ((result < this.text.length()) &&
            (Character.isWhitespace(this.text.charAt(result))))
        {
            ++result;
        }

        return result;
    }

    /**
     * Computes highlights for this Snippet, if any words are set. The result
     * holds pairs of start and end offsets within this.text, one pair for
     * each run of whitespace-separated words whose stems are in the words
     * set; adjacent matching words are merged into a single range.
     *
     * <p>The result is cached, so later calls return the same array.
     */
    public int []computeHighlights(MasterIndex masterIndex,
        BookContext context)
    {
        // Results are cached in ranges. Words set after the first computation are ignored.
        if (this.ranges != null)
        {
        	// Already computed it -- no need to do it more than once.
            return this.ranges;
        }
        else if (words == null)
        {
            return new int[0];
        }

        IntList ranges = new IntList();
        boolean inWord = false;

        int start = skipWhitespace(0);
        // Scanning starts one character after the start of a word, since that first character is
        // known not to be whitespace.
        int i = start + 1;

        Stemmer stemmer = Stemmer.createStemmerForContext(masterIndex,
            context, true);

        // A word is checked when whitespace or the end of the text follows it.
        while(i <= text.length())
        {
            boolean atEnd = (i == text.length());

            if (atEnd || Character.isWhitespace(text.charAt(i)))
            {
                // Time to look up the word in the set and decide whether
                // to highlight.
                boolean matches = false;
                String[] stems =
                    stemmer.stem(this.text.substring(start, i));

                for(int j = 0; j < stems.length; j++)
                {
                    if (this.words.contains(stems[j]))
                    {
                        matches = true;

                        if (inWord)
                        {
                            // Lump together words.
                            ranges.remove(ranges.size() - 1);
                            ranges.append(i);
                        }
                        else
                        {
                            ranges.append(start);
                            ranges.append(i);
                        }
                        inWord = true;
                        break;
                    }
                }

                if (!matches)
                {
                    inWord = false;
                }

                // We skip past end of one word
                start = skipWhitespace(i + 1);
                // and begin moving forward from beginning of next.
                i = start + 1;
            }
            else
            {
                i = i + 1;
            }
        }

        this.ranges = ranges.toArray();
        return this.ranges;
    }
}
