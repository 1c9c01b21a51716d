package com.amazon.ebook.reader.languagelayer.gloss.sqlite;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionary;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryManager;
import com.amazon.ebook.reader.languagelayer.dictionary.LanguagePair;
import com.amazon.ebook.reader.languagelayer.feedback.sqlite.SQLiteKnownWords;
import com.amazon.ebook.reader.languagelayer.feedback.sqlite.SQLiteOverrideFilter;
import com.amazon.ebook.reader.languagelayer.gloss.GlossCache;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.database.ResultSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads and serves up gloss data for a viewport.
 * 
 */
public class SQLiteGlossModel implements GlossModel
{
    private static final Log LOG = Log.getLogger("KLL:SQLiteGlossModel");
    private static final LogMessage loadedMessage = new LogMessage("LoadedGlosses", new String[] { "start", "end", "count" });
    private static final LogMessage cachedMessage = new LogMessage("ResultsCached", new String[] { "start", "end" });
    private static final String textType = "text";

    /**
     * Reference to the gloss sidecar.
     */
    private final SQLiteGlossSidecar sidecar;

    /**
     * Reference to the known words.
     */
    private final SQLiteKnownWords knownWords;

    /**
     * Reference to the language layer implementation.
     */
    private final LanguageLayerImpl languageLayerImpl;

    /**
     * Reference to the language layer context.
     */
    private final LanguageLayerContext layerContext;

    /**
     * Reference to the dictionary object.
     */
    private final GlossDictionary dictionary;

    /**
     * Reference to the override filter.
     */
    private final SQLiteOverrideFilter overrideFilter;

    /**
     * Reference to the gloss cache object.
     */
    private final GlossCache glossCache;

    /**
     * Handlers to be notified when an override occurs.
     */
    private final Set overrideHandlers;

    /**
     * Identifier the dictionary manager returns for the sidecar's language pair.
     */
    private final String pairName;

    /**
     * True if the model is currently pre-loading glosses; otherwise false.
     */
    private boolean preloading = false;

    /**
     * Creates an instance of the {@link SQLiteGlossModel} class.
     * 
     * @param languageLayer
     *            a reference to the {@link LanguageLayerImpl} object
     * @param sidecarFilePath
     *            path to the gloss sidecar file
     */
    public SQLiteGlossModel( LanguageLayerImpl languageLayer, String sidecarFilePath, Set overrideHandlers )
    {
        GlossDictionaryManager dictionaryManager = languageLayer.getDictionaryManager();

        this.languageLayerImpl = languageLayer;
        this.layerContext = languageLayer.getContext();
        this.glossCache = new GlossCache( layerContext );
        // The sidecar is built before the language pair because the pair takes its source language
        // from the sidecar metadata read from the same file path.
        this.sidecar = new SQLiteGlossSidecar( sidecarFilePath, LanguageLayerUtil.readMetadata( sidecarFilePath ) );

        LanguagePair languagePair = new LanguagePair( sidecar.getSourceLanguage(), languageLayer.getTargetLanguage() );

        // The id and the dictionary both come from the manager for the same pair; pairName is what
        // getInvalidReason returns.
        this.pairName = dictionaryManager.getDictionaryId( languagePair );
        this.dictionary = dictionaryManager.getDictionary( languagePair );
        this.knownWords = new SQLiteKnownWords();
        this.overrideHandlers = overrideHandlers;
        // The override filter takes the dictionary, so it is created after the dictionary lookup.
        this.overrideFilter = new SQLiteOverrideFilter( layerContext.getCurrentBook(), dictionary );
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#isLoaded()
     */
    @Override
    public boolean isLoaded()
    {
        // Only the dictionary is consulted; the sidecar is not opened here.
        return dictionary != null && dictionary.isOpen();
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#isValid()
     */
    @Override
    public boolean isValid()
    {
        // This is a probe. sidecar.isOpen() actually opens the database, and because of the &&
        // order the sidecar is opened only when the dictionary is open. The finally block closes
        // both whatever the result, so a true answer leaves them closed.
        try
        {
            return (dictionary != null && dictionary.isOpen() && sidecar.isOpen());
        }
        finally
        {
            if( dictionary != null )
            {
                dictionary.close();
            }

            sidecar.close();
        }
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getGlossesForViewport(com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport)
     */
    @Override
    public Map getGlossesForViewport( Viewport viewport )
    {
        // A negative offset on either end means there is no usable range. The shared immutable
        // empty map is returned, and nothing is loaded or cached.
        if( viewport.getStart().getOffset() < 0 || viewport.getEnd().getOffset() < 0 )
        {
            return Collections.EMPTY_MAP;
        }

        // Loads the range on a cache miss, so the returned map covers this viewport.
        prepareViewport( viewport );

        return glossCache.getCache();
    }

    /**
     * Looks up a word sense in the dictionary.
     */
    public GlossWordSense getSense( int senseId )
    {
        return dictionary.getWordSense( senseId );
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getGlossesAt(int)
     */
    @Override
    public Map getGlossesAt( int offset )
    {
        return dictionary.getWordDetails( offset );
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#getSensesAt(int)
     */
    @Override
    public List getSensesAt( int offset )
    {
        return dictionary.getWordRelations( offset );
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#addGloss(int,
     *      int, Position, GlossWordSense, boolean)
     */
    @Override
    public void addGloss( int priorSenseId, int newSenseId, Position start, GlossWordSense override, boolean ambiguousGlossesOnly )
    {
        // Cache entries are keyed by their start Position (see buildGlosses), so start must equal
        // that key for the override to reach an entry.
        Map baseGlosses = glossCache.getCache();
        // store and apply the override to the baseGlosses
        GlossSidecarEntry glossEntry = (GlossSidecarEntry) baseGlosses.get( start );

        // With ambiguousGlossesOnly set, only unresolved entries change. If no entry is found, no
        // override is stored, but the overrides are still reapplied and the handlers still
        // notified below.
        if( glossEntry != null && ( !ambiguousGlossesOnly || glossEntry.isUnresolved() ) )
        {
            // no override means to consume it
            if( override == null )
            {
                glossEntry.setConsumed( true );
            }
            else
            {
                glossEntry.setSense( override );
            }

            // The override is stored under the entry's own start offset, so it can be reapplied
            // when the range is loaded again.
            overrideFilter.storeOverride( glossEntry.getStart().getOffset(), priorSenseId, newSenseId, override );
        }

        // Reapplies every stored override over the whole cached interval; this is skipped when
        // nothing has been cached yet.
        Interval cachedInterval = glossCache.getCachedInterval();

        if( cachedInterval != null )
        {
            overrideFilter.applyOverrides( baseGlosses, cachedInterval );
        }

        notifyOverrideHandlers();
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#markOverride(int,
     *      boolean)
     */
    @Override
    public void markOverride( int senseId, boolean ambiguousOnly )
    {
        // The word is stored first so that ranges loaded later drop it in buildGlosses. The loop
        // below only affects entries already cached.
        knownWords.storeKnownWord( senseId );

        Map baseGlosses = glossCache.getCache();
        // mark the matching glosses as consumed
        Iterator itr = baseGlosses.values().iterator();
        while( itr.hasNext() )
        {
            GlossSidecarEntry glossEntry = (GlossSidecarEntry) itr.next();

            // Resolved entries are left alone when ambiguousOnly is set. Matching entries stay in
            // the map and are only flagged as consumed.
            if( ambiguousOnly && !glossEntry.isUnresolved() )
            {
                continue;
            }
            else if( glossEntry.getSenseId() == senseId )
            {
                glossEntry.setConsumed( true );
            }
        }

        notifyOverrideHandlers();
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
        if( glossCache.isCached( range ) )
        {
            LOG.log( cachedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ) }, "QuickLoad" );

            return;
        }

        // query for glosses
        Map baseGlosses = queryGlosses( range );

        // Null means nothing was loaded: the sidecar was not open, there were no rows, or the
        // query failed. The range is not added, so the next call queries it again.
        if( baseGlosses != null )
        {
            LOG.log( loadedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ), Integer.toString( baseGlosses != null ? baseGlosses.size() : 0 ) }, "QuickLoad" );

            // create a cache and add the glosses to the cache
            glossCache.addAll( baseGlosses, range );
        }

        // Runs after every cache miss, whether or not anything was loaded.
        glossCache.updateViewport( viewport );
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

        // Every return path below resets this flag. While it is set, further prerender calls
        // return at once.
        preloading = true;
        Interval range;

        // The viewport is recorded before the preload interval is derived from it.
        glossCache.updateViewport( viewport );
        range = glossCache.createPreloadInterval( viewport );

        // make sure we can actually query for this range
        if( range == null || glossCache.isCached( range ) )
        {
            // A null range means there is nothing to preload; a range that is already cached is
            // only logged.
            if( range != null )
            {
                LOG.log( cachedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ) }, "Preload" );
            }
            preloading = false;

            return;
        }

        // query for the remainder
        Map baseGlosses = queryGlosses( range );

        if( baseGlosses != null )
        {
            LOG.log( loadedMessage, new String[] { Integer.toString( range.getStart().getOffset() ), Integer.toString( range.getEnd().getOffset() ), Integer.toString( baseGlosses != null ? baseGlosses.size() : 0 ) }, "Preload" );
            glossCache.addAll( baseGlosses, range );
        }

        preloading = false;
    }

    /**
     * Executes a ranged query for Gloss objects
     * 
     * @param range
     *            the interval to be loaded
     * @return a map of {@link GlossSidecarEntry} caches
     */
    private Map queryGlosses( Interval range )
    {
        if( range == null )
        {
            return null;
        }

        // isOpen opens the database and creates the statement that queryRange uses, so it must
        // come first.
        if( !sidecar.isOpen() )
        {
            LOG.error( "Failed to open gloss sidecar, returning null" );

            return null;
        }

        int start = range.getStart().getOffset();
        int end = range.getEnd().getOffset();

        try
        {
            ResultSet rs = sidecar.queryRange( start, end );
            // buildGlosses reads every row inside the try, before the finally block closes the
            // sidecar.
            return buildGlosses( rs, range );
        }
        catch( Exception e )
        {
            // Any failure in the query or in building entries yields null, so the range is not
            // cached.
            LOG.error( "Something went terribly wrong and the sidecar format isn't valid", e );
        }
        finally
        {
            sidecar.close();
        }

        return null;
    }

    /**
     * Assembles glosses from a provided cursor.
     * 
     * @param rs
     *            the regular result set containing the results from a gloss
     *            query
     * @param range
     *            the range that will be loaded
     * @return a map of {@link GlossSidecarEntry} objects
     */
    private Map buildGlosses( ResultSet rs, Interval range )
    {
        // An empty result returns null rather than an empty map, so callers do not cache the range
        // and it is queried again later.
        if( rs == null || rs.getLength() == 0 )
        {
            LOG.warning( "Results from gloss range query are empty -- skipping loading glosses" );

            return null;
        }

        Map glosses = new HashMap( rs.getLength() );
        int length = rs.getLength();

        // The cursor starts on the first row. Each row is read and then rs.next() moves on, for
        // exactly getLength() rows.
        for( int i = 0; i < length; i++ )
        {
            GlossSidecarEntry entry = createEntry( rs.getString( "start" ), rs.getString( "end" ), rs.getInt( "sense_id" ), rs.getInt( "difficulty" ), rs.getBoolean( "low_confidence" ) );

            if( entry != null )
            {
                // Keyed by start Position; a later row with an equal start replaces the earlier
                // one.
                glosses.put( entry.getStart(), entry );
            }

            rs.next();
        }

        try
        {
            // Overrides are applied before known words are removed. A failure in either is logged,
            // and the map is returned with whatever filtering completed.
            overrideFilter.applyOverrides( glosses, range );
            knownWords.removeAlreadyKnown( glosses );
        }
        catch( Exception e )
        {
            LOG.error( "Error applying filters to glosses.", e );
        }

        return glosses;
    }

    /**
     * Creates a {@link GlossSidecarEntry} from values out of the result set.
     * 
     * @param start
     *            the start position as a string
     * @param end
     *            the end position as a string
     * @param senseId
     *            the sense ID to be looked up in the dictionary
     * @param difficulty
     *            the difficulty level
     * @return a {@link GlossSidecarEntry} instance
     */
    private GlossSidecarEntry createEntry( String start, String end, int senseId, int difficulty, boolean lowConfidence )
    {
        try
        {
            Position startPosition = layerContext.getPositionFromString( start );
            // An empty end string gives a null end position rather than an error.
            Position endPosition = ( StringUtil.isNotEmpty( end ) ) ? layerContext.getPositionFromString( end ) : null;

            String word = dictionary.getWordAt( senseId );

            // could happen if there's a blank word?
            if( StringUtil.isEmpty( word ) )
            {
                // Rows whose sense id yields no word are dropped.
                return null;
            }

            GlossSidecarEntry entry = new GlossSidecarEntry( word, startPosition, endPosition, difficulty, senseId, lowConfidence );
            return entry;
        }
        catch( Exception e )
        {
            // Any parse or lookup failure drops only this row; buildGlosses skips null entries.
            LOG.error( "Failed to create GlossSidecarEntry, returning null", e );
            return null;
        }
    }

    @Override
    public Integer getDictionaryRevision()
    {
        // The dictionary's size is what is reported as its revision.
        return dictionary.getSize();
    }

    @Override
    public String getSidecarBookAcr()
    {
        return sidecar.getAcr();
    }

    @Override
    public String getSidecarBookRevision()
    {
        return sidecar.getBookRevision();
    }

    @Override
    public String getLanguageCode()
    {
        return sidecar.getSourceLanguage();
    }

    @Override
    public List getAllSenses()
    {
        // Returns the sidecar's target language codes.
        return sidecar.getTargetLanguages();
    }

    @Override
    public Integer getSidecarRevision()
    {
        return sidecar.getSidecarRevision();
    }

    @Override
    public String getDictionaryVersion()
    {
        // Returns the sidecar's format value from its metadata.
        return sidecar.getFormat();
    }

    @Override
    public String getInvalidReason()
    {
        // Returns the dictionary id the manager gave for the language pair.
        return pairName;
    }

    @Override
    public String getDictionaryId()
    {
        return ( dictionary == null ) ? null : dictionary.getId();
    }

    @Override
    public String getContentType()
    {
        return textType;
    }

    /**
     * @see com.amazon.ebook.reader.languagelayer.gloss.GlossModel#cleanUp()
     */
    @Override
    public void cleanUp()
    {
        sidecar.close();

        if( dictionary != null )
        {
            // Revisions are recorded before the dictionary is closed. The sidecar value is read
            // from its metadata map, so closing the sidecar first does not affect it; the value is
            // null if missing or not numeric.
            languageLayerImpl.getMetrics().recordRevisions( sidecar.getDictionaryRevision( languageLayerImpl.getTargetLanguage() ), dictionary.getSize() );
            dictionary.close();
        }

        glossCache.clear();
    }

    /**
     * Notifies all the handlers that an old gloss has been removed.
     */
    private void notifyOverrideHandlers()
    {
        // A null handler set means nobody is notified.
        if( overrideHandlers == null )
        {
            return;
        }

        for( Iterator itr = overrideHandlers.iterator(); itr.hasNext(); )
        {
            // Every element must be a GlossOverrideHandler, or the cast throws.
            GlossOverrideHandler handler = (GlossOverrideHandler) itr.next();

            handler.onOverrideChanged();
        }
    }
}
