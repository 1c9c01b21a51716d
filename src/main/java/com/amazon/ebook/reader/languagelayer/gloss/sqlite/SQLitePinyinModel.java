package com.amazon.ebook.reader.languagelayer.gloss.sqlite;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.PinyinContext;
import com.amazon.ebook.reader.languagelayer.PinyinImpl;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionary;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryManager;
import com.amazon.ebook.reader.languagelayer.dictionary.sqlite.SQLitePinyinDictionary;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.gloss.PinyinCache;
import com.amazon.ebook.reader.languagelayer.gloss.PinyinEntry;
import com.amazon.ebook.reader.languagelayer.util.PinyinUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.BreakIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Loads and serves up pinyin data for a viewport.
 * 
 */
public class SQLitePinyinModel implements GlossModel
{
    private static final Log LOG = Log.getLogger( "KLL:SQLitePinyinModel" );
    private static final LogMessage loadedMessage = new LogMessage( "LoadedGlosses", new String[] { "start", "end", "count" } );
    private static final LogMessage cachedMessage = new LogMessage( "ResultsCached", new String[] { "start", "end" } );

    /**
     * Reference to the pinyin implementation object.
     */
    private final PinyinImpl pinyin;

    /**
     * Reference to the pinyin context.
     */
    private final PinyinContext context;

    /**
     * Reference to the dictionary object.
     */
    private final SQLitePinyinDictionary dictionary;

    /**
     * Reference to the gloss cache object.
     */
    private final PinyinCache cache;

    /**
     * Identifier the dictionary manager returns for the language pair.
     */
    private final String pairName;

    /**
     * True if the model is currently pre-loading glosses; otherwise false.
     */
    private boolean preloading = false;

    /**
     * Creates an instance of the {@link SQLitePinyinModel} class.
     * 
     * @param pinyin
     *            the language layer, expected to be a {@link PinyinImpl}
     */
    public SQLitePinyinModel( LanguageLayerImpl pinyin )
    {
        GlossDictionaryManager dictionaryManager = pinyin.getDictionaryManager();

        // The layer must be a PinyinImpl with a PinyinContext, and the manager must return a
        // SQLitePinyinDictionary; otherwise the casts throw.
        this.pinyin = (PinyinImpl) pinyin;
        this.context = (PinyinContext) this.pinyin.getContext();
        this.cache = new PinyinCache( context );
        this.pairName = dictionaryManager.getDictionaryId( pinyin.createLanguagePair() );
        this.dictionary = (SQLitePinyinDictionary) dictionaryManager.getDictionary( pinyin.createLanguagePair() );
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#isLoaded()
     */
    @Override
    public boolean isLoaded()
    {
        return getDictionary().isOpen();
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#isValid()
     */
    @Override
    public boolean isValid()
    {
        GlossDictionary dictionary = getDictionary();
        getContext();

        // This is a probe: the dictionary is opened to test it and always closed again in the
        // finally block.
        try
        {
            return (dictionary != null && dictionary.isOpen());
        }
        finally
        {
            if( dictionary != null )
            {
                dictionary.close();
            }
        }

    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getGlossesForViewport(com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport)
     */
    @Override
    public Map getGlossesForViewport( Viewport viewport )
    {
        // A negative offset on either end returns the shared immutable empty map without loading
        // anything.
        if( viewport.getStart().getOffset() < 0 || viewport.getEnd().getOffset() < 0 )
        {
            return Collections.EMPTY_MAP;
        }

        prepareViewport( viewport );

        return cache.getCache();
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getGlossesAt(int)
     */
    @Override
    public Map getGlossesAt( int offset )
    {
        // There is no per-offset lookup in this model; callers get null, not an empty map.
        return null;
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getSensesAt(int)
     */
    @Override
    public List getSensesAt( int offset )
    {
        return null;
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#addGloss(int,
     *      int, Position, GlossWordSense, boolean)
     */
    @Override
    public void addGloss( int priorSenseId, int newSenseId, Position position, GlossWordSense override, boolean ambiguousGlossesOnly )
    {
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#markOverride(int,
     *      boolean)
     */
    @Override
    public void markOverride( int senseId, boolean ambiguousOnly )
    {
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#prepareViewport(com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport)
     */
    @Override
    public void prepareViewport( Viewport viewport )
    {
        // On a cache hit the method returns before updateViewport is called.
        Interval range = Interval.create( viewport.getStart(), viewport.getEnd() );

        // load glosses for all positions in the range
        if( cache.isCached( range ) )
        {
            LOG.log( cachedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ) }, "Preload" );

            return;
        }

        // query for glosses
        Map baseGlosses = queryGlosses( range );

        // Null only when the range is null or no word iterator is available. An empty map is still
        // passed to addAll for the range.
        if( baseGlosses != null )
        {
            LOG.log( loadedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ), Integer.toString( baseGlosses.size() ) }, "Loaded" );

            // create a cache and add the glosses to the cache
            cache.addAll( baseGlosses, range );
        }

        cache.updateViewport( viewport );
    }

    /**
     * Allows the model to pre-render glosses around the current viewport.
     * 
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#prerender(Viewport)
     */
    @Override
    public void prerender( Viewport viewport )
    {
        // ensure that only one prerender occurs at a time
        if( preloading )
        {
            LOG.info( "Preloading active -- skipping this preload" );
            return;
        }

        // Reset on every return path below; a call made while it is set returns at once.
        preloading = true;
        Interval range;

        cache.updateViewport( viewport );
        range = cache.createPreloadInterval( viewport );

        // make sure we can actually query for this range
        if( range == null )
        {
            preloading = false;
            return;
        }

        if( cache.isCached( range ) )
        {
            LOG.log( cachedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ) }, "Preload" );
            preloading = false;

            return;
        }

        // query for the remainder
        Map baseGlosses = queryGlosses( range );

        if( baseGlosses != null )
        {
            LOG.log( loadedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ), Integer.toString( baseGlosses != null ? baseGlosses.size() : 0 ) }, "Preload" );
            cache.addAll( baseGlosses, range );
        }

        preloading = false;
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getDictionaryRevision()
     */
    @Override
    public Integer getDictionaryRevision()
    {
        // The dictionary's size is reported as its revision, or null when there is no dictionary.
        return ( dictionary == null ) ? null : dictionary.getSize();
    }

    @Override
    public String getSidecarBookAcr()
    {
        return null;
    }

    @Override
    public String getSidecarBookRevision()
    {
        return null;
    }

    @Override
    public String getLanguageCode()
    {
        return null;
    }

    @Override
    public List getAllSenses()
    {
        return null;
    }

    @Override
    public Integer getSidecarRevision()
    {
        return null;
    }

    @Override
    public String getDictionaryVersion()
    {
        return null;
    }

    @Override
    public String getDictionaryId()
    {
        return ( dictionary == null ) ? null : dictionary.getId();
    }

    @Override
    public String getInvalidReason()
    {
        return pairName;
    }

    @Override
    public String getContentType()
    {
        return null;
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#cleanUp()
     */
    @Override
    public void cleanUp()
    {
        if( dictionary != null )
        {
            dictionary.close();
        }
    }

    /**
     * Builds a {@link Map} of {@link PinyinEntry} objects for the words in the
     * provided interval.
     * 
     * @param range
     *            the interval to be loaded
     * @return a map of {@link PinyinEntry} objects
     */
    private Map queryGlosses( Interval range )
    {
        if( range == null )
        {
            return null;
        }

        // Words are read from the range start onward; without an iterator nothing is loaded.
        WordIterator wordIt = context.getWordIterator( range.getStart() );

        if( wordIt == null )
        {
            return null;
        }
        Map pinyins = new HashMap();

        Set words = new HashSet();
        List entries = new ArrayList();

        try
        {
            Position lastStart = range.getStart();
            Position targetEnd = range.getEnd();
            String word;
            String hanSpan;
            PinyinEntry matchEntry;
            int matchOffset;
            WordEntry entry;

            // lastStart is the start of the word just read. The loop therefore stops only after
            // reading the first word that starts at or past targetEnd, and that word is processed
            // too. With words at 0, 4 and 8 and an end of 6, all three are read. An empty range
            // reads nothing.
            while( wordIt.hasNext() && lastStart.compareTo( targetEnd ) < 0 )
            {
                entry = wordIt.nextWord();
                word = entry.text;
                lastStart = entry.start;

                // Empty words and words with no han text are skipped.
                if( StringUtil.isEmpty( word ) )
                {
                    continue;
                }

                // trim the word to its han span
                hanSpan = PinyinUtil.trimToHanSpan( word );
                if( StringUtil.isEmpty( hanSpan ) )
                {
                    continue;
                }

                // find the first han character from the original word, this
                // eliminates the offset of any prefixed non-character trimmed
                // from this word
                matchOffset = findMatchOffset( word, hanSpan );

                // adds a pinyin item for the word, tracks the offset of the
                // han
                matchEntry = createEntry( entry, hanSpan, matchOffset );
                // Entries are kept in reading order; their readings are filled in after the single
                // batch lookup below.
                entries.add( matchEntry );

                // adds the entire text
                words.add( hanSpan );

                // if the number of characters is more than 1, add all the
                // individual characters for dictionary lookup
                if( hanSpan.length() > 1 )
                {
                    // Each grapheme of a multi-character span is also added, so a three-character
                    // span adds four lookup keys. The set removes repeats across the page.
                    String character = null;
                    BreakIterator iterator = BreakIterator.getCharacterInstance( Locale.CHINESE );
                    iterator.setText( hanSpan );

                    // seeds the initial offsets found for a word
                    int start = iterator.first();
                    int end = iterator.next();

                    // adds each character of the span
                    while( end != -1 )
                    {
                        // -1 is BreakIterator.DONE; each pass takes the grapheme between two
                        // boundaries.
                        character = hanSpan.substring( start, end );
                        words.add( character );

                        start = end;
                        end = iterator.next();
                    }
                }
            }
        }
        finally
        {
            // Closed even if reading words fails.
            wordIt.close();
        }

        // lookup all the words at once
        Map pagePinyins = dictionary.getPagePinyins( words );
        PinyinEntry pinyinItem;
        List lookups;

        // put each entry into the result
        for( int i = 0; i < entries.size(); i++ )
        {
            pinyinItem = (PinyinEntry) entries.get( i );
            lookups = dictionary.lookupPinyin( pinyinItem.getText(), pagePinyins );

            // lookupPinyin must return exactly three lists (readings, letters, glosses); anything
            // else drops the word from the result.
            if( lookups == null || lookups.size() != 3 )
            {
                continue;
            }

            // longest string of characters was found for dic lookup
            pinyinItem.setReadings( (List) lookups.get( 0 ) );
            pinyinItem.setLetters( (List) lookups.get( 1 ) );
            pinyinItem.setGlosses( (List) lookups.get( 2 ) );
            pinyinItem.refreshCharacters();

            // Keyed by start Position; an equal start replaces the earlier entry.
            pinyins.put( pinyinItem.getStart(), pinyinItem );
        }

        return pinyins;
    }

    /**
     * Extracts the first character of a sequence of characters.
     * 
     * @param text
     *            the initial text to evaluate from
     * @return the first character of the string
     */
    private static String firstCharacter( String text )
    {
        // Empty input returns the empty string.
        String character = "";

        if( StringUtil.isEmpty( text ) )
        {
            return character;
        }

        // A character BreakIterator returns a multi-char grapheme, such as a surrogate pair,
        // whole.
        BreakIterator iterator = BreakIterator.getCharacterInstance( Locale.CHINESE );
        iterator.setText( text );

        int start = iterator.first();
        if( start == -1 )
        {
            return character;
        }

        int end = iterator.next();

        while( end != -1 )
        {
            character = text.substring( start, end );

            if( character != null )
            {
                break;
            }
            else
            {
                start = end;
                end = iterator.next();
            }
        }

        return character;
    }

    /**
     * Finds where the first character of the target string occurs in the
     * source string. If no match is found, 0 is returned.
     * 
     * @param source
     *            the source, or base string to compare against
     * @param target
     *            the target string to compare, should be a substring of the
     *            source
     * @return the offset in the source of the target's first character
     */
    public int findMatchOffset( String source, String target )
    {
        // Returns a char index into source, not a grapheme count. Empty input, no match and a
        // match at the start all return 0, so callers cannot tell them apart. For example, source
        // "(中文" and target "中文" give 1.
        if( StringUtil.isEmpty( source ) || StringUtil.isEmpty( target ) )
        {
            return 0;
        }

        BreakIterator iterator = BreakIterator.getCharacterInstance( Locale.CHINESE );
        iterator.setText( source );

        int start = iterator.first();
        if( start == -1 )
        {
            return 0;
        }

        int end = iterator.next();
        String token = null;
        int offset = 0;
        String firstCharacter = firstCharacter( target );

        while( end != -1 )
        {
            token = source.substring( start, end );

            if( token == null || !StringUtil.equals( token, firstCharacter ) )
            {
                start = end;
                end = iterator.next();
            }
            else
            {
                offset = start;
                break;
            }
        }

        return offset;
    }

    /**
     * Creates a {@link PinyinEntry} for a word.
     * 
     * @param entry
     *            the word entry supplying the start and end positions
     * @param word
     *            the han span of the word
     * @param offset
     *            the offset of the han span within the word
     * @return a {@link PinyinEntry} instance
     */
    private PinyinEntry createEntry( WordEntry entry, String word, int offset )
    {
        // These are empty placeholder lists. queryGlosses replaces them after the dictionary
        // lookup, and entries that fail the lookup never reach the result map.
        return new PinyinEntry( entry.start, entry.end, Collections.EMPTY_LIST, Collections.EMPTY_LIST, word, offset, Collections.EMPTY_LIST );
    }

    /**
     * Returns a reference to the {@link SQLitePinyinDictionary} instance.
     * 
     * @return a {@link SQLitePinyinDictionary} instance
     */
    protected GlossDictionary getDictionary()
    {
        // Returned as GlossDictionary, although the field itself is a SQLitePinyinDictionary.
        return dictionary;
    }

    /**
     * Returns the pinyin context.
     */
    protected LanguageLayerContext getContext()
    {
        return context;
    }

    public PinyinCache getCache()
    {
        return cache;
    }


    public Map getEntries( Viewport viewport )
    {
        return getGlossesForViewport( viewport );
    }
}
