/*
 * Represents an ad resource stored as a file and checks that file's integrity. verifyIn builds the
 * path, optionally prefixed with a base directory and a slash, and confirms that a regular file
 * exists there. computeChecksum then hashes the file's contents through updateDigest, and verifyIn
 * compares the hex result with the expected checksum, ignoring case. The MessageDigest is created
 * once and reset on later computations, and the last successful checksum is kept until
 * invalidateChecksum clears it. The class can also delete the asset file or its parent directory,
 * reporting the outcome as an integer code.
 */
package com.amazon.ebook.framework.impl.ad.asset;

import com.amazon.ebook.framework.ad.AdResource;
import com.amazon.ebook.framework.impl.ad.IoUtils;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class AbstractAdAsset implements AdResource
{
    private static String digestAlgorithm = "MD5";

    private static final Logger log = Logger.getInstance( "AbstractAdAsset" );

    // log events
    private static final LogEvent checksumGenerationFailure =
        new LogEvent( "ChecksumGenerationFailure",
                      new String[] { "filepath" } );
    private static final LogEvent checksumMismatch =
        new LogEvent( "InvalidAssetChecksumMismatch",
                      new String[] { "expected", "calculated", "filePath" } );
    private static final LogEvent missingAsset =
        new LogEvent( "MissingAsset",
                      new String[] { "filepath" } );
    private static final LogEvent nullExpectedChecksum =
        new LogEvent( "InvalidAssetNullExpectedChecksum" );
    private static final LogEvent nullCalculatedChecksum =
        new LogEvent( "InvalidAssetNullCalculatedChecksum" );
    
    protected String filePath;
    protected String expectedChecksum;
    protected String sourceUrl;
    /**
     * Byte size of the asset; it starts at 0, and in this class it changes only through setSize or
     * copySizeFrom, never by reading the file.
     */
    protected long size = 0;
    /**
     * Result of the last successful computeChecksum; null before the first one and again after
     * invalidateChecksum.
     */
    private String calculatedChecksum = null;
    /**
     * Shared by computeChecksum and updateDigest without locking, so two checksum computations
     * must not overlap on the same instance.
     */
    protected MessageDigest digest = null;

    protected AbstractAdAsset( String filePath, String expectedChecksum, String sourceUrl )
    {
        this.filePath = filePath;
        this.expectedChecksum = expectedChecksum;
        this.sourceUrl = sourceUrl;
    }

    public String getFilePath( )
    {
        return filePath;
    }

    public String getExpectedChecksum( )
    {
        return expectedChecksum;
    }

    /**
     * Converts a byte array to a hex string representation.
     *
     * <tt>byte[] input = { '1', '2', '3', '4' };
     * toHex( input ) == "31323334"</tt>
     *
     * @param   bytes   A byte array
     * @return  byte array in Hex string format
     */
    private static String toHex( byte[] bytes )
    {
        if ( bytes == null || bytes.length == 0 ) return "";

        char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7',
                            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        char[] hexChars = new char[ bytes.length * 2 ];

        int b = 0;
        for ( int i = 0; i < bytes.length; ++i )
        {
            // Masking with 0xFF maps the signed byte to 0..255 so the division and remainder index
            // the table; for example byte -1 becomes 255, giving 15 and 15, written as "ff".
            b = ( int ) bytes[ i ] & 0xFF;
            hexChars[ i * 2 ] = hexDigit[ b / 16 ];
            hexChars[ i * 2 + 1 ] = hexDigit[ b % 16 ];
        }

        return new String( hexChars );
    }

    public String computeChecksum( String baseUrl )
    {
        try
        {
            // Later calls reset the digest so bytes hashed by an earlier call do not mix into this
            // result.
            if ( digest == null )
            {
                digest = MessageDigest.getInstance( digestAlgorithm );
            }
            else
            {
                digest.reset();
            }
        }
        catch ( NoSuchAlgorithmException e )
        {
            // do nothing
        }

        // Only a fully read file replaces the stored checksum; when reading fails, the previously
        // stored value (null if none) is returned instead.
        if ( updateDigest( baseUrl ) )
        {
            calculatedChecksum = toHex(digest.digest());
        }

        return calculatedChecksum;
    }

    public String getSourceUrl()
    {
        return sourceUrl;
    }
    
    public long getSize( )
    {
    	return size;
    }
    
    public void setSize( long size )
    {
    	this.size = size;
    }
    
    /**
     * Returns 0 when the asset's directory was deleted, -1 when File.delete refused (for instance
     * a non-empty directory), and 1 when there is no parent or it is not a directory.
     */
    public int deleteParentDirectory( )
    {
    	File file = new File( filePath );
    	File parentDir = file.getParentFile();
    	if ( parentDir != null && parentDir.isDirectory() )
    	{
    		if ( parentDir.delete() )
    		{
    			return 0;
    		}
    		
    		return -1;
    	}
    	
    	return 1;
    }
    
    /**
     * Returns 1 when nothing exists at the path, 0 when deleted and -1 when deletion failed;
     * filePath is used as given, with no base directory.
     */
    public int delete( )
    {
    	File file = new File( filePath );
    	if ( !file.exists() )
    	{
    		return 1;
    	}
    		
		if ( file.delete() )
		{
			return 0;
		}
		
		return -1;
    }
    
    public void copySizeFrom( AdResource source )
    {
    	if ( source != null )
    	{
    		setSize( source.getSize() );
    	}
    }
    
    

    /**
     * Feeds the whole file into the digest in 1024-byte chunks; any throwable while opening or
     * reading is logged and yields false, and the digest must already be prepared by
     * computeChecksum.
     */
    protected boolean updateDigest( String baseUrl )
    {
        boolean updated = true;

        FileInputStream fis = null;
        String filename = baseUrl == null ? filePath : baseUrl + "/" + filePath;
        try
        {
            fis = new FileInputStream( filename );

            byte[] buffer = new byte[ 1024 ];

            int length = -1;
            do
            {
                if ( ( length = fis.read( buffer ) ) > 0 )
                {
                    digest.update( buffer, 0, length );
                }
            }
            while ( length != -1 );
        }
        catch ( Throwable e )
        {
            log.errorWithCause( checksumGenerationFailure,
                     new String[] { filename },
                     null,
                     e );
            updated = false;
        }
        finally
        {
            // Runs on success and failure alike; fis is still null when the file could not be
            // opened.
            IoUtils.closeInputStream( fis );
        }

        return updated;
    }

    protected void invalidateChecksum( )
    {
        calculatedChecksum = null;
    }
    
    public boolean verify( )
    {
        return verifyIn( null );
    }

    /**
     * Returns true only when an expected checksum is set, the path names an existing regular file
     * and the computed checksum matches; each failure logs its own event.
     */
    public boolean verifyIn( String baseUrl )
    {
        if ( expectedChecksum == null )
        {
            log.errorEvent( nullExpectedChecksum );
            return false;
        }

        boolean valid = true;
        String normalizedFile = baseUrl == null ? filePath : baseUrl + "/" + filePath;
        // normalizedFile is null only when both baseUrl and filePath are null; a directory also
        // fails the isFile check.
        if ( normalizedFile == null || !new File( normalizedFile ).isFile() )
        {
            log.errorWithDetails( missingAsset,
                             new String[] { normalizedFile },
                             "Invalid asset, null or non existing file." );
            valid = false;
        }
        else
        {
            String calculatedChecksum = computeChecksum( baseUrl );
            if ( calculatedChecksum == null )
            {
                log.errorEvent( nullCalculatedChecksum );
                valid = false;
            }
            else if ( !calculatedChecksum.equalsIgnoreCase( expectedChecksum ) )
            {
                log.errorWithDetails( checksumMismatch,
                                               new String[] { expectedChecksum,
                                                              calculatedChecksum,
                                                              normalizedFile },
                                               null );
                valid = false;
            }
        }

        return valid;
    }
}
