/*
 * Helps update a stored content file: one method picks the directory to write into, and the other
 * rebuilds an existing file from a binary delta patch. applyDeltaPatch writes its output to a
 * temporary file beside the target and only reads the target while patching. The output must have
 * the same length as the target had before patching, and only then is it renamed over the target.
 * The two methods share no state.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.device.comm.NotEnoughDiskSpaceException;
import com.amazon.ebook.framework.impl.booklet.BookletContext;
import com.amazon.ebook.framework.impl.ws.download.delta.DeltaPatcher;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtils;
import com.amazon.ebook.util.file.FileUtils;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class MetadataPatcher {
    private static final Logger LOG = Logger.getInstance( "LegacyMetadataProviderUtil" );
    private static final LogMessage PATCHING_FILE_MESSAGE = new LogMessage( "PatchingFile", new String[] {"file", "old-version", "new-version"} );
    private static final LogMessage CANNOT_PATCH_MESSAGE = new LogMessage( "CannotPatch", null );

    private MetadataPatcher() {}

    public static String resolveOutputPath(BookletContext context, int patchSize, int fileSize, String cdeType, boolean useHeap)
        throws NotEnoughDiskSpaceException, IOException
    {
        // space needed in KB (total bytes rounded up to 1K) plus 32K
        int totalBytes = fileSize + patchSize;
        // For example, fileSize 5000 and patchSize 200 give 5200 bytes; (5200 + 1023) / 1024 = 6,
        // so 38 KB is requested.
        int spaceNeeded = 32 + (totalBytes + 1024 - 1) / 1024;
        String outputPath = CatalogUtils.selectStoragePath(context, spaceNeeded, useHeap);
        // For these two cdeType values, the update directory replaces the path from
        // selectStoragePath, although that selection still runs first.
        if ( "FWUO".equals(cdeType) || "FWUP".equals(cdeType)) {
            outputPath = context.getPaths().getUpdateDirectory();
        }

        return outputPath;
    }

    /**
     * Returns true only when the MIME type is the delta type, the patch applies without an
     * exception, the output length matches the target's length, and the rename succeeds. A null or
     * different MIME type returns false without opening any file.
     */
    public static boolean applyDeltaPatch(String mimeType, File targetFile, String patchFilePath, int fromVersion, int toVersion) {
        if (mimeType != null && mimeType.equals("application/x-mobipocket-ebook-delta")) {
            if(Logger.isDebugEnabled()) LOG.logDebug( PATCHING_FILE_MESSAGE, new String[]{patchFilePath, Integer.toString(fromVersion), Integer.toString(toVersion)}, null );
            // Captured before patching because the check in the finally block compares the patched
            // byte count against this original length.
            long targetFileSize    = targetFile.length();
            int patchedFileBytes   = 0;
            File patchedOutputFile = null;
            RandomAccessFile patchFileStream = null;
            BufferedInputStream oldInpStream = null;
            BufferedOutputStream patchedOutStream = null;

            try {
                // Create a temporary file to write the patched data in..
                patchedOutputFile = File.createTempFile( "tempPatch", null, targetFile.getParentFile() );
                // r = read-only
                patchFileStream
                    = FileUtils.openRandomAccessFile( patchFilePath, "r" );
                // The input stream to read the old blog
                oldInpStream = new BufferedInputStream( new FileInputStream( targetFile ) );
                // Create a buffered output stream to write patched data..
                patchedOutStream
                    = new BufferedOutputStream( FileUtils.openOutputStream( patchedOutputFile ) );
                // Apply patch
                patchedFileBytes = DeltaPatcher.applyPatch( oldInpStream, patchFileStream, patchedOutStream );
            } catch( Exception ex ) {
                // The finally block still runs before this return, so the streams are closed.
                // Unless the target was empty, the size check there also logs a corrupted file,
                // because patchedFileBytes is still 0.
                LOG.logException( CANNOT_PATCH_MESSAGE, null, "Patching of the blog failed", ex );
                // Destroy the temp file...
                if( patchedOutputFile != null ) patchedOutputFile.delete();
                return false;
            } finally {
                // Close the input and output streams..
                //
                try {
                    if( oldInpStream != null ) oldInpStream.close();
                    if( patchedOutStream != null ) patchedOutStream.close();
                    if( patchFileStream != null ) patchFileStream.close();
                } catch( IOException e )  {
                    if(Logger.isDebugEnabled()) LOG.debugException( "Unable to close files", e );
                }

                // See if patched file is OK
                //
                if( patchedFileBytes != targetFileSize ) {
                    // Setting the reference to null makes the rename below skip, so the method
                    // returns false. For example, a 1000-byte target patched to 998 bytes ends
                    // here.
                    if( patchedOutputFile != null && patchedOutputFile.exists() ) {
                        patchedOutputFile.delete();
                        patchedOutputFile = null;
                    }

                    LOG.logError(CANNOT_PATCH_MESSAGE, null, "Corrupted patched file");
                }
            }

            // Create parent folders if they don't exist
            if (!targetFile.getParentFile().exists()) {
				targetFile.getParentFile().mkdirs();
			}

            // Non-null only when patching threw nothing and the length check passed.
            if( patchedOutputFile != null ) {
                // Rename to the old file
                if ( patchedOutputFile.renameTo( targetFile ) ) {
                    // patched file is in place
                } else {
                    // Destroy the temp file...
                    patchedOutputFile.delete();
                    // The temporary output has already been deleted at this point, and the target
                    // keeps whatever the failed rename left.
                    LOG.logError( CANNOT_PATCH_MESSAGE, null, "Unable to rename patch file" );
                    return false;
                }

                return true;
            }

            return false;
        }

        // Any MIME type other than the delta type falls through to here.
        return false;
    }
}
