/*
 * Applies a binary delta to a local Mobipocket book file, and picks the directory that new content
 * goes to. getContentPath asks the catalog for a content directory sized from the item's length
 * and checksum, then swaps in the storage root for two corrective action codes. applyPatch streams
 * the old file and the patch through DeltaHandler into a temporary file beside the old one. It
 * then checks the output length and renames the temporary file over the old one. Each failure
 * after the temporary file exists deletes it and returns false.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.device.comm.NotEnoughDiskSpaceException;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.ws.delta.DeltaHandler;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class MobiDeltaPatcher {
    
    private static final Logger log = Logger.getInstance("LegacyMetadataProviderUtil");

    /** Logging events. */
    private static final LogEvent patchingFileError = new LogEvent(
            "PatchingFile", new String[] { "file", "old-version", "new-version" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    private static final LogEvent cannotPatchError = new LogEvent(
            "CannotPatch", null); //$NON-NLS-1$
    
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private MobiDeltaPatcher() {}

    /**
     * Returns the directory that content is written to. The FWUO and FWUP corrective
     * actions use the root content directory instead.
     */
    public static String getContentPath( BookletEnvironment environment, int start, int checksum, 
    		String correctiveActionCode, boolean silent ) throws NotEnoughDiskSpaceException, IOException {
        int size = start;
        // Space requested is 32 plus (checksum + size) divided by 1024, rounded up; for example
        // start 100 and checksum 2000 give (2100 + 1023) / 1024 = 3, so 35. This call runs even
        // for the corrective codes below, so its disk-space check and exceptions still apply to
        // them.
        String absoluteContentDir = CatalogUtil.getContentDirectory( environment, 32 + ( ( checksum + size + 1024 - 1 ) / 1024 ), silent );
        
        // For FWUO and FWUP the directory computed above is discarded and the storage's content
        // root is returned instead.
        if ( "FWUO".equals( correctiveActionCode ) || "FWUP".equals( correctiveActionCode ) ) {
            absoluteContentDir = environment.getStorage().getContentRootPath();
        }

        return absoluteContentDir;
    }

	public static boolean applyPatch( String localContentPath, File oldContentFile, String patchFile, int oldVersion,
			int newVersion ) {
        // Only this delta content type is patched; a null or any other type skips straight to the
        // final return false.
        if ( (localContentPath!=null) && localContentPath.equals( "application/x-mobipocket-ebook-delta" ) ) {
            if ( Logger.isDebugEnabled() ) {
                log.info( patchingFileError, 
                		 new String[]{ patchFile, Integer.toString( oldVersion ), Integer.toString( newVersion ) }, 
                		 null );
            }

            // Length taken before patching; the patched output must reach exactly this many bytes.
            long oldFileLength = oldContentFile.length();
            
            File tempFile = null;
            RandomAccessFile f = null;
            BufferedInputStream oin = null;
            BufferedOutputStream nout = null;

            int count = 0;
        
            try {
                // The temporary file is created in the old file's own directory so that the
                // renameTo below replaces the old file without moving it to another directory.
                tempFile = File.createTempFile( "tempPatch", null, oldContentFile.getParentFile() );
                f = FileStreams.openRandomAccess( patchFile, "r" );
                oin = new BufferedInputStream( new FileInputStream( oldContentFile ) );
                nout = new BufferedOutputStream( FileStreams.openOutputStream( tempFile ) );
                // The old content is read sequentially and the patch through random access; the
                // returned byte count is checked against the old length in the finally block.
                count = DeltaHandler.applyDelta( oin, f, nout );
            } catch ( Exception e ) {
                // patching failed
                log.errorWithCause(
                    cannotPatchError, null, "Patching of the blog failed", e); //$NON-NLS-1$
                // Any exception from opening the files or applying the delta discards the partial
                // output; the finally block still runs to close the streams.
                if ( tempFile != null ) {
                    tempFile.delete();
                }
                return false;
            } finally {
                try {
                    if ( oin != null ) {
                        oin.close();
                    }
                    
                    if ( nout != null ) {
                        nout.close();
                    }
                    
                    if ( f != null ) {
                        f.close();
                    }
                } catch ( IOException ioe ) {
                    if ( Logger.isDebugEnabled() ) {
                        log.debugWithCause( "Unable to close files", ioe ); //$NON-NLS-1$
                    }
                }
            
                // the patched size must match the length of the original content file
                if ( count != oldFileLength ) {
                    // Setting tempFile to null makes the rename step skip, so the method returns
                    // false. On the exception path the file is already deleted, so exists() is
                    // false here.
                    if ( tempFile != null && tempFile.exists() ) {
                        tempFile.delete();
                        tempFile = null;
                    }

                    log.error( 
                            cannotPatchError, null, "Corrupted patched file"); //$NON-NLS-1$
                }
            }
            
            // Recreates the parent directory if it has gone missing before the rename.
            if ( !oldContentFile.getParentFile().exists() ) {
                oldContentFile.getParentFile().mkdirs();
            }
            
            if ( tempFile != null ) {
            	// A successful rename is the only path that returns true.
            	boolean renamed = tempFile.renameTo( oldContentFile );
            	if ( renamed ) {
            		return true;
            	} else {
            		tempFile.delete();
                    log.error( 
                        cannotPatchError, null, "Unable to rename patch file");
            	}
            }
        }
		return false;
	}
}
