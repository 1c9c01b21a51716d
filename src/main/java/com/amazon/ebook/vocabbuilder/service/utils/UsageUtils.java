package com.amazon.ebook.vocabbuilder.service.utils;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.dict.DictionaryLookupFormat;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.text.Collator;
import com.ibm.icu.text.RuleBasedCollator;
import com.ibm.icu.text.StringCharacterIterator;
import com.ibm.icu.text.StringSearch;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.text.AttributedString;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Class collates all the usage related functions
 *         
 */
public class UsageUtils
{
    /**
     * Marks the start of a highlighted word. highlightWord strips any of these already in the
     * text, so markers only ever come from the search.
     */
    public static final char HIGHLIGHT_START = '\ufe00';

    public static final char HIGHLIGHT_END = '\ufe01';

    /**
     * Typographic apostrophe. highlightWord maps it to APOSTROPHE in both the text and the word,
     * so either form matches.
     */
    public static final char RIGHT_SINGLE_QUOTE = '\u2019';

    public static final char APOSTROPHE = '\'';

    /**
     * Characters taken on each side of the word position when extractSentence cuts out the
     * sentence.
     */
    private static final int SENTENCE_WINDOW = 500; // window around the word to consider to get the sentence

    private static final Log LOG = Log.getLogger("UsageUtils");

    private static final int MAX_LINES = 100; // Max lines computed when wrapping the usage text

    private static final int ESTIMATE_WORD_COUNT = 10; // Number of words to iterate when estimating a start position

    /**
     * Takes the input position and builds a usage string based on the configuration parameters in the
     * VocabularyBuilderServiceResources bundle
     * 
     * @param book
     * @param pos
     * @return the built usage string
     */
    public static String buildUsageText(Book book, Position pos)
    {
        ResourceBundle resourceBundle = null;

        // Both config values must be stored as Integer; any other type throws ClassCastException.
        resourceBundle = ResourceBundle
                .getBundle("com.amazon.ebook.vocabbuilder.service.resources.VocabularyBuilderServiceResources");
        StringBuffer usageVal = new StringBuffer();

        // Grab number of preceding words for context from the config
        int contextWords = ((Integer) resourceBundle.getObject("usage.wordcount.maxPrev"))
                .intValue();
        // Grab total number of words to consider for context
        int maxWords = ((Integer) resourceBundle.getObject("usage.wordcount.maxTotal"))
                .intValue();

        // The iterator starts contextWords words back, so the text opens with preceding context.
        WordIterator it = book.getWordIterator(pos, contextWords, true);

        int count = 0;
        boolean warned = false;
        // Stops after maxWords words or when the iterator runs out, whichever comes first.
        while (it.hasNext() && count < maxWords)
        {
            WordEntry we = it.nextWord();
            if (we == null)
            {
                break;
            }

            // Separate the word from the previous one with a space where needed
            if (we.hasLeadingSpace() && count > 0)
            {
                if (it.isSpaceIncluded())
                {
                    // Double check if the leading space is returned or not as the isSpaceIncluded is set to true
                    if (!Character.isSpaceChar(we.text.charAt(0)))
                    {
                        // Warn once per call rather than once per word.
                        if (!warned)
                        {
                            LOG
                                    .warning("Word Iterator returned the word without a space even though isSpaceIncluded is true");
                            warned = true;
                        }
                        usageVal.append(' ');
                    }
                }
                else
                {
                    usageVal.append(' ');
                }
            }
            usageVal.append(we.text);
            count++;
        }
        it.close();
        return usageVal.toString();
    }

    /**
     * Takes the input word and word position to extract the sentence 'SENTENCE_WINDOW' characters around the position
     * in the book
     *  
     * @param book
     * @param key
     * @param position
     * @param factory
     * @return the sentence
     */
    public static String extractSentence(Book book, String key, Position position, PositionFactory factory)
    {
        Profiler us = new Profiler("extractSentence");

        // Define the range input
        int startX = Math.max(position.getOffset() - UsageUtils.SENTENCE_WINDOW, 0);
        int endX = Math.min(book.getEndPosition().getOffset(), position.getOffset() + UsageUtils.SENTENCE_WINDOW);

        int offset = position.getOffset() + SENTENCE_WINDOW;

        Position start = null;
        Position end = null;
        try
        {
            start = factory.createPosition(Integer.toString(startX), book);
            end = factory.createPosition(Integer.toString(endX), book);

            // For these book types, recreate the word position one before the given offset
            if (book.getType() == 2 || book.getType() == 4)
            {
                position = factory.createPosition(Integer.toString(position.getOffset() - 1), book); // subtract 1 to make sure we get the
                // word in the getText call
            }
        }
        catch (InvalidObjectException invalidpos)
        {
            LOG.error("Unable to create the position object");
            return null;
        }
        catch (IOException e)
        {
            LOG.error("Unable to create the position object");
            return null;
        }

        // Text left of the word; its length is where the key search starts in wholeText.
        String startText = book.getText(start, position);
        // Clean up the beginning of the chunk if there are any leading tags
        if (startText.indexOf(">") >= 0)
        {
            LOG.info("Found possible tags in the text. Trying to estimate the start position");
            start = UsageUtils.estimateStartPosition(book, start);
            startText = book.getText(start, position); // Refetch the preceding text chunk for the new start position
        }

        // Grab the entire text chunk from start to range end
        String wholeText = book.getText(start, end);
        if (Log.isDebugEnabled())
        {
            LOG.debug("Start Text: " + startText);
            LOG.debug("Full Text: " + wholeText);
        }
        // Search for the current word outside the left window
        int wordStart = wholeText.indexOf(key, startText.length());
        if (wordStart < 0)
        // word is not present, severe error
        {
            LOG.error("Unable to extract the word from usage text");

            return null;
        }

        // Need to find the sentence that ends with the input position
        BreakIterator breakIt = BreakIterator.getSentenceInstance(LanguageTag.toLocale(book.getMetadata().getLanguage(true)));

        breakIt.setText(wholeText);

        // Get the previous sentence boundary by offsetting the index from start word by 1
        // This is required so that if we land on a sentence break, we still get the sentence containing the word
        int boundaryStart = breakIt.preceding(wordStart + 1);
        // The next boundary after the sentence start ends the sentence that holds the word.
        int boundaryEnd = breakIt.next();
        // With no later boundary, the sentence runs to the end of the window.
        if (boundaryEnd == BreakIterator.DONE)
        {
            boundaryEnd = wholeText.length();
        }
        if (boundaryStart == BreakIterator.DONE)
        {
            boundaryStart = 0;
        }
        us.dump();
        // If the sentence is longer than the window, the result is cut at the window edge.
        return wholeText.substring(boundaryStart, boundaryEnd);
    }

    public static String getUsage(Book book, String key, Position position, PositionFactory factory) { return extractSentence(book, key, position, factory); }

    /**
     * Returns the start position of the string for that it wont have any extra tags
     * @param b
     * @param start
     * @return Position
     */
    public static Position estimateStartPosition(Book b, Position start)
    {
        // Returns the position of the first word read from start, or null when the iterator yields
        // none.
        Profiler epsSearch = new Profiler("estimateStartPosition");

        // Estimate the number of words between the current left window and the word start
        Position pos = null;
        WordIterator it = null;

        try
        {
            it = b.getWordIterator(start, ESTIMATE_WORD_COUNT, false);
            if (it != null && it.hasNext())
            {
                WordEntry we = it.nextWord();
                if (we != null)
                {
                    pos = we.position;
                }
            }
        }
        finally
        {
            // Closing in finally releases the iterator even if reading throws; close errors are
            // only logged.
            if (it != null)
            {
                try
                {
                    it.close();
                }
                catch (Exception e)
                {
                    LOG.error("Word iterator failed to close", e);
                }
            }
        }
        epsSearch.dump();
        return pos;
    }

    /**
     * Wraps the word with the highlight start and end character
     * @param text
     * @param word
     * @param country
     * @return  highlighted text
     */
    public static String highlightWord(String text, String word, String country)
    {
        Locale locale;
        // With no country given, the device default locale is used.
        if (StringUtil.isNullOrEmpty(country))
        {
            locale = Locale.getDefault();
        }
        else
        {
            locale = LanguageTag.toLocale(country);
        }
        String inputText;

        // A null text or word returns null before any matching.
        if (text == null || word == null)
        {
            return null;
        }
        else
        {
            // Need to escape all highlight special characters and any other
            // special characters, so that the original text
            // is retained when it is returned back
            inputText = StringUtil.replace(text, Character.toString(HIGHLIGHT_START), "");
            inputText = StringUtil.replace(inputText, Character.toString(HIGHLIGHT_END), "");
            inputText = StringUtil.replace(inputText, Character.toString(RIGHT_SINGLE_QUOTE), Character
                    .toString(APOSTROPHE));

            word = StringUtil.replace(word, Character.toString(RIGHT_SINGLE_QUOTE), Character
                    .toString(APOSTROPHE));
        }
        // An empty usage has nothing to highlight, and the search takes no empty text.
        if (inputText.length() == 0)
        {
            return inputText;
        }

        // Build a string padded with highlight start and end
        // characterIterator implements CharacterIterator interface. The inputStr is
        // provided into it upon creation.
        StringCharacterIterator characterIterator = new StringCharacterIterator(inputText);
        StringBuffer outputStrBuf = new StringBuffer(inputText);
        RuleBasedCollator collator;

        // Set the collator to the locale of the book
        collator = (RuleBasedCollator) Collator.getInstance(locale);
        // Set strength to SECONDARY to ignore casing for the match
        collator.setStrength(Collator.SECONDARY);
        BreakIterator breakIterator = null;
        // Get an instance of a break iterator for the locale
        breakIterator = BreakIterator.getWordInstance(locale);

        // Create a striSearch object with StringSearch(String pattern, CharacterIterator target, RuleBasedCollator
        // collator, BreakIterator breakiter)
        StringSearch stringSearch = new StringSearch(word, characterIterator, collator, breakIterator);

        // Match offsets index into the unmodified inputText. Each match adds two chars to the
        // buffer, so later inserts are shifted by this count.
        int highlightCharsAdded = 0;
        // Get the first match
        int pointInOutputStrBuf = stringSearch.first();

        // The start marker goes after the first matched character and the end marker right after
        // the match; parseHighlights undoes this with start - 1. Example: "cat" at offset 2 in "a
        // cat x" gives "a c[S]at[E] x".
        while (pointInOutputStrBuf != StringSearch.DONE)
        {
            // Wrap with highlight start and end character
            outputStrBuf
                    .insert(pointInOutputStrBuf + highlightCharsAdded + 1, HIGHLIGHT_START);
            outputStrBuf.insert(pointInOutputStrBuf + stringSearch.getMatchLength() + 1
                    + highlightCharsAdded, HIGHLIGHT_END);
            // Increasing the size of the outputStrBuf length for future addition of the highlight characters
            highlightCharsAdded += 2;
            // Get the match
            pointInOutputStrBuf = stringSearch.next();
        }
        // Zero added chars means the collator search found nothing, and outputStrBuf is still an
        // unmodified copy of inputText.
        if (highlightCharsAdded == 0)
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Using fallback to find word in usage text");
            }
            // If no highlight chars have been added, then use fallback string searching to determine
            // if the word is found. Reuse the completed string buffer
            return highlightWordFallback(outputStrBuf, breakIterator, inputText, word, country);
        }
        else
        {
            // Return the modified string with highlight characters
            return outputStrBuf.toString();
        }
    }

    /**
     * Fallback used when the collator based search finds no match. The function does detection of
     * word by comparing word formats
     * @param outputStrBuf
     * @param breakIterator
     * @param inputText
     * @param word
     * @param country
     * @return String The modified string with highlight characters if the word is present.
     */
    private static String highlightWordFallback(StringBuffer outputStrBuf, BreakIterator breakIterator,
            String inputText, String word, String country)
    {
        // Empty text or an empty word returns the text unchanged, with no markers.
        if (StringUtil.isNullOrEmpty(inputText) || StringUtil.isNullOrEmpty(word))
        {
            return inputText;
        }
        Locale locale;
        if (StringUtil.isNullOrEmpty(country))
        {
            locale = Locale.getDefault();
        }
        else
        {
            locale = LanguageTag.toLocale(country);
        }

        int startMatchPos = BreakIterator.DONE;
        int endMatchPos = BreakIterator.DONE;
        int highlightCharsAdded = 0;

        // Only a newly created iterator is given inputText here; one passed in is used with the
        // text it already holds.
        if (breakIterator == null)
        {
            breakIterator = BreakIterator.getWordInstance(locale);
            breakIterator.setText(inputText);
        }

        if (outputStrBuf == null)
        {
            outputStrBuf = new StringBuffer(inputText);
        }

        DictionaryLookupFormat lookupFormat = DictionaryLookupFormat.getInstance(locale);
        // An exact, case-sensitive indexOf finds the candidates. Each is widened to its word
        // boundaries and compared after lookupFormat.format.
        int wordStartPos = inputText.indexOf(word);

        // Get all matches
        while (wordStartPos >= 0)
        {

            // preceding(pos + 1) gives the boundary at or before the match start, as in
            // extractSentence.
            startMatchPos = breakIterator.preceding(wordStartPos + 1);
            endMatchPos = breakIterator.next();
            if (startMatchPos == BreakIterator.DONE)
            {
                startMatchPos = 0;
            }
            if (endMatchPos == BreakIterator.DONE)
            {
                endMatchPos = inputText.length() - 1;
            }
            // Only a candidate whose whole word formats to exactly the given word is highlighted.
            if (word.equals(lookupFormat.format(inputText.substring(startMatchPos, endMatchPos))))
            {
                // Uses the same marker layout as highlightWord, with start - 1 undone in
                // parseHighlights, shifted by earlier insertions.
                outputStrBuf.insert(startMatchPos + highlightCharsAdded + 1, HIGHLIGHT_START);
                outputStrBuf.insert(endMatchPos + highlightCharsAdded + 1, HIGHLIGHT_END);
                highlightCharsAdded += 2;
            }
            // The search resumes after the current word's end, so one word is never matched twice.
            wordStartPos = inputText.indexOf(word, endMatchPos + 1);
        }

        return outputStrBuf.toString();
    }
    
    /**
     * Parses the usage lines and returns a List containing the usage lines
     *
     * @param usage
     * @param word
     * @param lineLimit
     * @param country
     * @param metrics
     * @param maxWidth
     * @return List
     */
    public static List getUsageLines(String usage, String word, int lineLimit, String country, FontMetrics metrics,
            int maxWidth)
    {
        // usage and word must be non-null, since highlightWord returns null for either and indexOf
        // below dereferences the result.
        String highlightedText = UsageUtils.highlightWord(usage, word, country);
        // Wrap the highlighted text into lines
        List usageStringLines = StringUtil.wrapText(metrics, highlightedText, maxWidth,
                UsageUtils.MAX_LINES, LanguageTag.toLocale(country));
        int highlightStart;
        int highlightEnd;
        int wordLineStart = -1;
        int lineCount = 0;
        // With no start marker the word was not found, so all wrapped lines are returned as they
        // are.
        if ((highlightStart = highlightedText.indexOf(UsageUtils.HIGHLIGHT_START)) < 0)
        {
            LOG.error("Did not find the word in the usage text");
            return usageStringLines;
        }
        else if (usageStringLines.size() <= lineLimit)
        // If we have less than the allowed lines don't bother about where the word occurs we have all the lines
        {
            return usageStringLines;
        }
        Iterator lines = usageStringLines.iterator();
        // Scroll till the first occurrence of the highlight start
        while (lines.hasNext())
        {
            // lineCount is 1-based. After the loop it is the line holding the end marker, or the
            // total number of lines if there is none.
            lineCount++;
            String line = (String) lines.next();
            // Update the line number of the word start
            if (((highlightStart = line.indexOf(UsageUtils.HIGHLIGHT_START)) >= 0) && wordLineStart == -1)
            {
                wordLineStart = lineCount;
            }
            if ((highlightEnd = line.indexOf(UsageUtils.HIGHLIGHT_END)) >= 0)
            {
                break;
            }
        }
        // If the word ends within the limit just display the complete text
        if (lineCount <= lineLimit)
        {
            return usageStringLines;
        }
        // The word spans more lines than the limit, return from the line where the word starts
        else if (wordLineStart >= 0 && (lineCount - wordLineStart) + 1 > lineLimit)
        {
            // Example: with a limit of 3 and the word on lines 5 to 9, the lines from index 4
            // onward are returned.
            return usageStringLines.subList(wordLineStart - 1, usageStringLines.size());
        }
        // return the last lines up to the one where the word ends
        else
        {
            // Example: with a limit of 3 and the word ending on line 7, the lines from index 4
            // onward are returned, so the first three shown end on the word's last line.
            return usageStringLines.subList(lineCount - lineLimit, usageStringLines.size());
        }
    }

    public static List a(String usage, String word, int lineLimit, String country, FontMetrics metrics, int maxWidth) { return getUsageLines(usage, word, lineLimit, country, metrics, maxWidth); }
    
    /**
     * Build an attributed usage string for the dialog
     * @param usage
     * @param dialogFont 
     * @param highlightFont
     * @return AttributedString for painting in the dialog 
     */
    public static AttributedString buildAttributedUsage(
        String usage, Font dialogFont, Font highlightFont)
    {
        // Clean up the usage string
        AttributeListProvider provider = parseHighlights(usage);
        
        // The markers are already removed, so the pair offsets index straight into this text.
        String usageText = provider.text;
            
        AttributedString dialogUsageText = new AttributedString(usageText);


        if (dialogFont != null && usageText.length() > 0)
        { 
            // The base font covers the whole text; highlight ranges are added afterwards and
            // override it there.
            dialogUsageText.addAttribute(TextAttribute.FONT, dialogFont, 0, usageText.length());
        }
        
        // For every highlight attribute is provided by parseHighlights, add it to the attributed string
        for (Iterator it = provider.pairs.iterator(); it.hasNext();)
        {
            PositionPair pP = (PositionPair) it.next();
            // AttributedString throws on negative or reversed ranges, so such pairs are logged and
            // skipped.
            if (pP.start < 0 || pP.end < 0 || pP.start > pP.end)
            {
                LOG.error("Invalid position pair for the usage string");
                continue;
            }
            dialogUsageText.addAttribute(TextAttribute.FONT, highlightFont, pP.start, pP.end);
        }
        
        return dialogUsageText;
    }

    public static AttributedString a(String usage, Font dialogFont, Font highlightFont) { return buildAttributedUsage(usage, dialogFont, highlightFont); }
    
    /**
     * Parse the usage text for the beginning and the end of the highlight characters and ignores the highlight
     * characters
     * 
     *      Returns an AttributeListProvider with the position pairs which should be rendered with 
     *      highlighted text attribute
     */
    public static AttributeListProvider parseHighlights(String usage)
    {
        // Initialize variables
        AttributeListProvider provider = new AttributeListProvider();
        int startHighlight, endHighlight = startHighlight = -1;
        
        // Marker offsets are re-read after every deletion, because each removal shifts later
        // characters left by one.
        startHighlight = usage.indexOf(UsageUtils.HIGHLIGHT_START);
        endHighlight = usage.indexOf(UsageUtils.HIGHLIGHT_END);
        StringBuffer usageText = new StringBuffer(usage);

        if ((startHighlight < 0 || startHighlight > endHighlight) && endHighlight >= 0)
        // There may be an extra highlight end character in the text, remove this
        {
            usageText.deleteCharAt(endHighlight);
            // An end marker with no start before it highlights from the text start. Example:
            // "ab[E]c" becomes "abc" with pair (0,2).
            provider.pairs.add(new PositionPair(0, endHighlight));
            startHighlight = usageText.indexOf(String.valueOf(UsageUtils.HIGHLIGHT_START));
            endHighlight = usageText.indexOf(String.valueOf(UsageUtils.HIGHLIGHT_END));
        }

        while (startHighlight >= 0)
        {
            // If end is not specified, highlight till the end of the text
            if (endHighlight < 0)
            {
                usageText.deleteCharAt(startHighlight);
                provider.pairs.add(new PositionPair(startHighlight - 1, usageText.length()));
            }
            else
            {
                // The start marker sits after the word's first character, hence start - 1.
                // Removing it shifts the end marker left, hence the pre-decrement. Example: "a
                // c[S]at[E] x" becomes "a cat x" with pair (2,5).
                usageText.deleteCharAt(startHighlight);
                usageText.deleteCharAt(--endHighlight);
                provider.pairs.add(new PositionPair(startHighlight - 1, endHighlight));
            }
            startHighlight = usageText.indexOf(String.valueOf(UsageUtils.HIGHLIGHT_START));
            endHighlight = usageText.indexOf(String.valueOf(UsageUtils.HIGHLIGHT_END));
        }
        provider.text = usageText.toString();
        return provider;
    }
    
    /**
     * End-exclusive range into AttributeListProvider.text, as AttributedString expects.
     */
    public static class PositionPair
    {
        public int start;
        public int end;

        public PositionPair(int s, int e)
        {
            start = s;
            end = e;
        }
    }

    /**
     * The text with markers removed, plus the highlight ranges found in it, in text order.
     */
    public static class AttributeListProvider
    {
        public List pairs;
        public String text;
        
        public AttributeListProvider()
        {
            pairs = new LinkedList();
        }
    }
}
