package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A keyed map of DataStoreObjects saved to one file. The file holds a raw magic long, a tagged
 * version long, a tagged entry count, then one object record per entry (22 header bytes).
 */
public class State extends CacheableObject
{
    /**
     * loadFrom reads this value untagged and rejects any file that does not begin with it.
     */
    public static final long FILE_MAGIC = 1749286L;

    public static final long FILE_VERSION = 1;

    /**
     * Loading accepts versions from FILE_VERSION to this value. Both are 1, so only version 1
     * loads.
     */
    public static final long MAX_SUPPORTED_VERSION = FILE_VERSION;

    // Suffix appended to a state file that failed to load.
    private static final String BAD_FILE_SUFFIX = ".bad_file";

    protected boolean alwaysSave;
    
    /**
     * Set only by remove, and only when a key was actually present. Changes to individual entries
     * are tracked by each object's own dirty flag instead.
     */
    protected boolean dirty;
    
    protected String path;

    /**
     * Only load(Object, HashMap) assigns this. The other load overloads leave getFactory returning
     * the earlier map or null.
     */
    private HashMap factories = null;
    
    /**
     * @return    true if an entry has been removed from the state.
     */
    protected boolean isDirty() 
    {
        return dirty; 
    }

    private HashMap entries;

    private static final Log LOG = Log.getLogger("State");

    public State() 
    {
        entries = new HashMap(); 
        path = null;
        alwaysSave = true;
        dirty = false;
    }
    
    public State( String filePath, boolean saveOnClose ) 
    {
        this();
        alwaysSave = saveOnClose;
        path = filePath;
    }
    
    /**
     *
     *  Saves the contents of the cache to disk.
     *  @throws IOException  Thrown if there are any underlying IO problems.
     */
    public void save() throws IOException
    {
        saveTo( path, alwaysSave );
    }
    
    /**
     *
     *  Saves the contents of the cache to disk.
     *  @throws IOException  Thrown if there are any underlying IO problems.
     */
    public void save( boolean forceSave ) throws IOException
    {
        saveTo( path, forceSave );
    }
    
    /**
     *
     *  Saves the contents of the cache to disk.
     *
     *  @param  filePath The path of the file
     *  @throws IOException Thrown if there are any underlying IO problems.
     */
    public void saveTo( String filePath, boolean forceSave ) throws IOException
    {
        // The lock is held for the whole save, so add, remove and get cannot change the map while
        // it is being iterated.
        synchronized( entries )
        {
            PerformanceLog.start( "State_save" ); //$NON-NLS-1$
            ObjectWriter writer = null;
            boolean writeSucceeded = false;

            try
            {
                
                Set theSet = entries.entrySet();
                Iterator iter = theSet.iterator();
                
                // Don't save if nothing has changed.  
                if ( !forceSave && !isDirty() )
                {
                    boolean shouldUpdate = false;
    
                    while ( iter.hasNext() )
                    {
                        Map.Entry e = (Map.Entry)iter.next();
                        if ( ((DataStoreObject) e.getValue()).isDirty() )
                        {
                            shouldUpdate = true;
                            break;
                        }
                    }
                    if ( !shouldUpdate )
                    {
                        return;
                    }
                    // The dirty scan has consumed the iterator, so the write loop needs a fresh
                    // one.
                    iter = theSet.iterator();
                }
    
                if ( Log.isDebugEnabled() )
                {
                    LOG.debug( "Creating new ObjectWriter(" + filePath + ')' ); //$NON-NLS-1$
                }
                
                // no matter what, we write to a tmp file then move it.
                String tmpFile = filePath + ".tmp";
                
                // Writing to a separate file and renaming it afterwards leaves the previous file
                // intact if the write fails partway.
                writer = new ObjectWriter( tmpFile );
                try
                {
                    writer.writeRawLong( FILE_MAGIC );
                    writer.writeLong( FILE_VERSION );
                    // The count is the map size. writeObject emits a record for every entry even
                    // when it returns false, so the number of records always matches this count.
                    writer.writeInt( entries.size() );
                    while ( iter.hasNext() )
                    {
                        Map.Entry e = (Map.Entry)iter.next();
                        writer.writeObject( (DataStoreObject) e.getValue() );
                    }
                    writer.flush();
                    writeSucceeded = true;
                }
                finally
                {
                    writer.close();
                    File tmp = new File( tmpFile );
                    if( tmp.exists() )
                    {
                        // An empty temp file, or any exception before flush completed, counts as
                        // failure. The temp file is then deleted and the old file is left alone.
                        if( tmp.length() == 0 || writeSucceeded == false )
                        {
                            writeSucceeded = false;
                            LOG.warning("Write Failed: Removing invalid data file");
                            if( !tmp.delete() )
                            {
                                LOG.warning("Unable to delete file");
                            }
                        }
                    }
                }
    
                if( writeSucceeded )
                {
                    File file = new File( filePath );
                    // The rename is tried first. Only if it fails is the old file deleted and the
                    // rename retried, because renameTo may fail when the target exists.
                    if ( !( new File( tmpFile ) ).renameTo( file ) )
                    {
                        if ( file.exists() && !file.delete() )
                        {
                            LOG.warning( "Unable to delete file" );
                        }
                        if ( !( new File( tmpFile ) ).renameTo( file ) )
                        {
                            LOG.warning( "Unable to move file from temp location." );
                        }
                    }
                }
            }
            finally
            {
                PerformanceLog.stop( "State_save" ); //$NON-NLS-1$
            }
        }
    }

    /**
     *
     *  Loads the contents of the cache from disk.
     *
     *  @param  reference   The parent object to connect loaded DataStoreObjects to.
     *  @param  factories   The HashMap of DataStoreFactories to instantiate obeject with
     *  @throws IOException  Thrown if there are any underlying IO problems.
     *
     */
    public void load( Object reference, HashMap factories ) throws IOException, InvalidSideCarFileException
    {
        this.factories = factories;
        
        loadFrom( path, reference, factories, true );
    }

    /**
     *
     *  Loads the contents of the cache from disk.
     *
     *  @param  reference   The parent object to connect loaded DataStoreObjects to.
     *  @param  factories   The HashMap of DataStoreFactories to instantiate obeject with
     *  @throws IOException  Thrown if there are any underlying IO problems.
     *
     */
    public void load( Object reference, HashMap factories, boolean connectRefs ) throws IOException, InvalidSideCarFileException
    {
        loadFrom( path, reference, factories, connectRefs );
    }
    
    /**
     *
     *  Loads the contents of the cache from disk.
     *
     *  @param  filePath The path of the file
     *  @param  reference   The parent object to connect loaded DataStoreObjects to.
     *  @throws IOException  Thrown if there are any underlying IO problems.
     *
     */
     public void loadFrom( String filePath, Object reference, HashMap factories ) throws IOException, InvalidSideCarFileException
     {
         loadFrom( filePath, reference, factories, true );
     }
         
     /**
     *
     *  Loads the contents of the cache from disk.
     *
     *  @param  filePath The path of the file
     *  @param  reference   The parent object to connect loaded DataStoreObjects to.
     *  @throws IOException  Thrown if there are any underlying IO problems.
     *
     */
    public void loadFrom( String filePath, Object reference, HashMap factories, boolean connectRefs ) throws IOException, InvalidSideCarFileException
    {  
        synchronized( entries )
        {
            PerformanceLog.start( "State_load" ); //$NON-NLS-1$
            long magic, version;
            int count;
            ObjectReader reader = null;
            
            try
            {
                // Entries are cleared before reading, so a failed load leaves only the records
                // read before the error.
                entries.clear();
                reader = new ObjectReader( filePath );
                
                // Read raw to match writeRawLong. The version and count that follow are tagged.
                magic = reader.readRawLong();
                if ( magic != FILE_MAGIC )
                {
                    throw new InvalidSideCarFileException();
                }
                
                version = reader.readLong();
                if( version < FILE_VERSION || version > MAX_SUPPORTED_VERSION )
                {
                    throw new UnknownFormatConversionException( "Unsupported file version: " + version );
                }
                
                // Load the entries HashMap
                count = reader.readInt();
                for ( int index = 0; index < count; index++ )
                {
                    // A null result drops that record, but it still counts toward the loop total.
                    DataStoreObject object = reader.readObjectMaybeSkip( reference, factories, connectRefs );
                    if ( object != null )
                    {
                        // If keys repeat, a later record replaces an earlier one.
                        entries.put( object.getKey(), object );
                    }
                }
            }
            catch( Throwable t )
            {
                // Errors are rethrown without renaming the file.
                if( t instanceof Error ) throw (Error)t;

                File file = new File( filePath );
                if( file != null )
                {
                    // Any other failure sets the file aside under the .bad_file suffix. Only a
                    // successful rename is logged.
                    File badFile = new File( filePath + BAD_FILE_SUFFIX );
                    if ( file.renameTo( badFile ) )
                    {
                        LOG.error( "Error loading State, extension \".bad_file\" added to file to remove it." );
                    }
                }
                
                // Known exception types are rethrown unchanged. Anything else, such as a
                // RuntimeException, is wrapped in InvalidSideCarFileException.
                if( t instanceof UnknownFormatConversionException )
                {
                    throw (UnknownFormatConversionException)t;
                }
                if( t instanceof InvalidSideCarFileException )
                {
                    throw (InvalidSideCarFileException)t;
                }
                if( t instanceof IOException )
                {
                    throw (IOException)t;
                }
                throw new InvalidSideCarFileException( t.toString() );
            }
            finally
            {
                // reader stays null if opening the file threw.
                if( reader != null )
                {
                    reader.close();
                }
            
                PerformanceLog.stop( "State_load" ); //$NON-NLS-1$
            }
        }
    }

    public void add( DataStoreObject object )
    {
        synchronized( entries )
        {
            // The map key is taken from the object at the time it is added. remove and get look up
            // by whatever getKey returns later.
            entries.put( object.getKey(), object );
        }
    }
    
    public void remove( DataStoreObject object )
    {
        Object removed;
        
        synchronized( entries )
        {
            removed = entries.remove( object.getKey() );
        }
        // dirty is set outside the lock, and only when the key was present.
        if ( removed != null )
        {
            dirty = true;
        }
    }
    
    public DataStoreFactory getFactory(  String entryType )
    {
        if( factories == null ) return null;
        
        return (DataStoreFactory)factories.get( entryType );
    }
    
    public DataStoreObject get( String key )
    {
        DataStoreObject ret;
        
        synchronized( entries )
        {
            ret = (DataStoreObject)entries.get( key );
        }

        // Entries that are only reader nodes are not handed out.
        if( ( ret != null ) && ( ret instanceof ObjectReader.ObjectNode ) )
        {
            // These hidden nodes stay in entries, so saveTo still writes them back out.
            return null;
        }
        
        return ret;
    }

    public void write( boolean forceSave ) throws IOException
    {
        save( forceSave );
    }

    public void save( String filePath, boolean forceSave ) throws IOException
    {
        saveTo( filePath, forceSave );
    }

    public void load( String filePath, Object reference, HashMap factories ) throws IOException, InvalidSideCarFileException
    {
        loadFrom( filePath, reference, factories );
    }

    public DataStoreObject getValue( String key ) { return get( key ); }
    public DataStoreObject getObject( String key ) { return get( key ); }
    public DataStoreObject getEntry( String key ) { return get( key ); }
    public DataStoreObject getDataObject( String key ) { return get( key ); }
    public DataStoreObject getDataStore( String key ) { return get( key ); }
    public DataStoreObject getStateObject( String key ) { return get( key ); }
    public DataStoreObject getStateItem( String key ) { return get( key ); }
    public void removeSaver( DataStoreObject object ) { remove( object ); }
    public DataStoreObject getSaver( String key ) { return get( key ); }
    public DataStoreObject getPreference( String key ) { return get( key ); }
    public void addData( DataStoreObject object ) { add( object ); }
    public void removeData( DataStoreObject object ) { remove( object ); }
    public void commit( boolean forceSave ) throws IOException { save( forceSave ); }
    public void addEntry( DataStoreObject object ) { add( object ); }
    public void addObject( DataStoreObject object ) { add( object ); }
    public void putObject( DataStoreObject object ) { add( object ); }
    public void addDataStore( DataStoreObject object ) { add( object ); }
    public DataStoreObject getData( String key ) { return get( key ); }
    public void putData( DataStoreObject object ) { add( object ); }
    public void putDataStore( DataStoreObject object ) { add( object ); }
    public void setDataStore( DataStoreObject object ) { add( object ); }
    public void addStateObject( DataStoreObject object ) { add( object ); }
    public void addStateItem( DataStoreObject object ) { add( object ); }
    public void removeEntry( DataStoreObject object ) { remove( object ); }
    public void removeObject( DataStoreObject object ) { remove( object ); }
    public void removeDataStore( DataStoreObject object ) { remove( object ); }
    public DataStoreObject getStore( String key ) { return get( key ); }
    public DataStoreObject getDataStoreObject( String key ) { return get( key ); }
    public void addDataStoreObject( DataStoreObject object ) { add( object ); }
    public void removeDataStoreObject( DataStoreObject object ) { remove( object ); }
    /** Writes the state to its file (always when forceSave, else only when something changed). */
    public void persist( boolean forceSave ) throws IOException { save( forceSave ); }
    /** Saves the state to the given file (saveTo), forced when forceSave is set. */
    public void putBoolean( String filePath, boolean forceSave ) throws IOException { saveTo( filePath, forceSave ); }

    public void setDirty( boolean dirty ) { this.dirty = dirty; }

    @Override
    public void scheduleClose() throws IOException 
    {
        // Both close paths save using the saveOnClose flag given at construction; the default is
        // true.
        save();
    }
    
    @Override
    public void closeResource() throws IOException 
    {
        save();
    }
    
    public String getPath()
    {
        return path;
    }
}
