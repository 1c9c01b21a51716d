package com.amazon.ebook.reader.languagelayer.gloss.sqlite;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Provides access to the gloss sidecar objects and provides information on how
 * to use this particular sidecar, including format, revision, and languages.
 */
public class SQLiteGlossSidecar
{
    private static final Log LOG = Log.getLogger( "KLL:SQLiteGlossSidecar" );

    /**
     * Selects the glosses whose start lies within a range.
     */
    private static final MessageFormat selectFormat = new MessageFormat( "SELECT * FROM glosses WHERE start BETWEEN {0} AND {1};" );

    /**
     * The replace queries include a conditional to make sure that we don't
     * inject known words back into the data.
     */
    private static final MessageFormat replaceSenseFormat = new MessageFormat( "UPDATE glosses SET sense_id={1}, low_confidence=0 WHERE sense_id={0}" + "{2,select,true{ AND low_confidence=1} other{}};" );

    /**
     * Removal queries include a conditional to make sure that we don't remove
     * known words.
     */
    private static final MessageFormat removeSenseFormat = new MessageFormat( "DELETE FROM glosses WHERE sense_id={0}" + "{1,select,true{ AND low_confidence=1} other{}};" );
    /**
     * Metadata keys are the language code plus a suffix; for example, "en" gives "enDictionaryId",
     * "enDictionaryVersion" and "enDictionaryRevision".
     */
    private static final MessageFormat dictionaryIdFormat = new MessageFormat( "{0}DictionaryId" );
    private static final MessageFormat dictionaryVersionFormat = new MessageFormat( "{0}DictionaryVersion" );
    private static final MessageFormat dictionaryRevisionFormat = new MessageFormat( "{0}DictionaryRevision" );
    private static final char listSeparator = ',';

    /**
     * Reference to the database.
     */
    private final DatabaseAdapter database;

    /**
     * Local reference to the metadata object.
     */
    private final Map metadata;

    /**
     * Reference to the statement.
     */
    private Statement statement;

    /**
     * Creates an instance of the {@link SQLiteGlossSidecar} class.
     * 
     * @param dbFilePath
     *            a file path to this sidecar
     */
    public SQLiteGlossSidecar( String dbFilePath, Map keyData )
    {
        // Only the handle is obtained here. The database is opened on demand by isOpen,
        // replaceSense and removeSense.
        database = ConnectionManager.getDatabase( dbFilePath );
        metadata = keyData;
    }

    /**
     * Attempts to open the underlying database. This should always be called
     * prior to sending a query to the database.
     * 
     * @return true if the database is open; otherwise false
     */
    public boolean isOpen()
    {
        // Despite its name, this opens the database and replaces the statement field with a new
        // one. queryRange needs a prior true result from this method.
        if( database == null || !database.open( 1 ) )
        {
            LOG.error( "Failed to open sidecar for reading." );

            return false;
        }

        statement = database.createStatement();

        return true;
    }

    /**
     * Sends a range query to the underlying database, returning the resulting
     * {@link ResultSet}.
     * 
     * @param start
     *            the beginning of the range
     * @param end
     *            the end of the range
     */
    public ResultSet queryRange( int start, int end )
    {
        Profiler profiler = new Profiler( "SQLiteGlossSidecar_ensureLoaded" );
        boolean succeeded = false;

        try
        {
            // BETWEEN is inclusive at both ends and tests only the start column. A range of 100 to
            // 200 therefore also returns a gloss starting at 200, whatever its end.
            String querySql = selectFormat.format( new Object[] { DatabaseUtils.toSqlValue( start ), DatabaseUtils.toSqlValue( end ) } );

            if( Log.isDebugEnabled() )
            {
                LOG.info( "ensureLoadedQuery: " + querySql );
            }

            ResultSet result = statement.executeQuery( querySql );
            succeeded = true;
            return result;
        }
        finally
        {
            // The database is closed here only if the query throws; otherwise close() releases it
            // after the rows are read. The profile is always dumped.
            if( !succeeded )
            {
                database.close();
            }
            profiler.dump();
        }
    }

    /**
     * Changes the gloss items that match the prior sense ID to look up a
     * different item in the dictionary. Currently no options are provided to
     * limit the range of the replacement.
     * 
     * @param oldSenseId
     *            the old sense ID that was used
     * @param newSenseId
     *            a new sense ID to be used
     * @param lowConfidenceOnly
     *            if true, known words are not replaced/removed
     */
    public void replaceSense( int oldSenseId, int newSenseId, boolean lowConfidenceOnly )
    {
        // Writes open the database with a different argument than isOpen, and they use their own
        // statement rather than the shared one.
        if( database == null || !database.open( 2 ) )
        {
            LOG.error( "Failed to open sidecar for writing override." );

            return;
        }

        Statement glossSaver = database.createStatement();

        try
        {
            // When lowConfidenceOnly is true, the select argument appends " AND low_confidence=1",
            // so rows with low_confidence=0 keep their sense. Updated rows are set to
            // low_confidence=0.
            String updateSql = replaceSenseFormat.format( new Object[] { DatabaseUtils.toSqlValue( oldSenseId ), DatabaseUtils.toSqlValue( newSenseId ), Boolean.toString( lowConfidenceOnly ) } );

            if( Log.isDebugEnabled() )
            {
                LOG.info( "replaceSenseQuery: " + updateSql );
            }

            glossSaver.executeQuery( updateSql );
        }
        finally
        {
            // Both are closed even if the update fails.
            glossSaver.close();
            database.close();
        }
    }

    public void removeSense( int oldSenseId, boolean lowConfidenceOnly )
    {
        if( database == null || !database.open( 2 ) )
        {
            LOG.error( "Failed to open sidecar for writing override." );

            return;
        }

        Statement glossSaver = database.createStatement();

        try
        {
            // As in replaceSense, "true" restricts the delete to rows with low_confidence=1.
            String removeSql = removeSenseFormat.format( new Object[] { DatabaseUtils.toSqlValue( oldSenseId ), Boolean.toString( lowConfidenceOnly ) } );

            if( Log.isDebugEnabled() )
            {
                LOG.info( "removeSenseQuery: " + removeSql );
            }

            glossSaver.executeQuery( removeSql );
        }
        finally
        {
            glossSaver.close();
            database.close();
        }
    }

    /**
     * Closes the underlying database. This should be called at the end of every
     * use.
     */
    public void close()
    {
        // Each resource is closed only when present, so this can follow a failed or partial open.
        if( statement != null )
        {
            statement.close();
        }

        if( database != null && database.isOpen() )
        {
            database.close();
        }
    }

    public String getAcr()
    {
        return (String) metadata.get( "acr" );
    }

    public String getBookRevision()
    {
        return (String) metadata.get( "bookRevision" );
    }

    public String getFormat()
    {
        return (String) metadata.get( "format" );
    }

    public String getSourceLanguage()
    {
        return (String) metadata.get( "sourceLanguage" );
    }

    public List getTargetLanguages()
    {
        String languageString = (String) metadata.get( "targetLanguages" );

        // Arrays.asList gives a fixed-size list; callers cannot add or remove elements.
        return Arrays.asList( StringUtil.split( languageString, listSeparator ) );
    }

    public String getDictionaryVersion( String languageCode )
    {
        try
        {
            String metaKey = dictionaryVersionFormat.format( new Object[] { languageCode } );
            return (String) metadata.get( metaKey );
        }
        catch( NumberFormatException e )
        {
            LOG.warning( "Could not retrieve/parse sidecar dictionary version." );
        }

        return null;
    }

    public Integer getDictionaryRevision( String languageCode )
    {
        try
        {
            String metaKey = dictionaryRevisionFormat.format( new Object[] { languageCode } );
            // A missing key makes new Integer(null) throw NumberFormatException, so absent and
            // non-numeric values both return null.
            return new Integer( (String) metadata.get( metaKey ) );
        }
        catch( Exception e )
        {
            LOG.warning( "Could not retrieve/parse revision of sidecar." );
        }

        return null;
    }

    public Integer getSidecarRevision()
    {
        try
        {
            // Missing or non-numeric metadata returns null.
            return new Integer( (String) metadata.get( "sidecarRevision" ) );
        }
        catch( Exception e )
        {
            LOG.warning( "Could not retrieve/parse revision of sidecar." );
        }

        return null;
    }

    public String getDictionaryId( String languageCode )
    {
        // Only languages listed in targetLanguages are looked up; any other code returns null.
        if( getTargetLanguages().contains( languageCode ) )
        {
            return (String) metadata.get( dictionaryIdFormat.format( new Object[] { languageCode } ) );
        }
        return null;
    }
}
