/*
 * Applies a binary delta to a file in place. The base file and the random-access patch are
 * streamed through PRCPatch into a temporary file beside the base, and the size PRCPatch reports
 * is checked. The temporary file is then renamed over the base. Every failure path logs and
 * returns false instead of throwing, and the finally block closes the three streams one by one and
 * deletes the temporary file unless the rename consumed it.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.content.update.patch.PRCPatch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Patcher that applies a delta patch file to a base file.
 */
class DeltaPatcher implements Patcher
{
    private static final Log LOG = Log.getLogger("BlogPatcher");
    private static final LogMessage PATCH_ERROR = new LogMessage("PatchError", new String[] {"asin"});

    /**
     * This method applies the patch.
     *
     * @param diffFilePath Diff file path
     * @param baseFilePath Base file path
     * @param asin The ASIN of the blog
     *
     * @return -true if the patch passed successfuly otherwise false
     */
    @Override
    public boolean applyPatch(String diffFilePath, String baseFilePath, String asin)
    {
        // Empty or null paths are rejected before the try block, so no temporary file exists yet
        // and no cleanup is needed.
        if (StringUtil.isEmpty(diffFilePath) || StringUtil.isEmpty(baseFilePath))
        {
            // The asin-tagged structured entry is written only when debug logging is on, while the
            // plain error below is written either way; every failure path repeats this pairing.
            if(Log.isDebugEnabled())
            {
                LOG.logError(PATCH_ERROR, new String[] {asin}, "baseFile or patchFile is null");
            }
            LOG.error("baseFile or patchFile is null"); //$NON-NLS-1$
            return false;
        }

        File previousVersionFile = new File(baseFilePath);

        // Measured before patching so it reflects the base as it was. File.length gives 0 for a
        // missing file, and the FileInputStream below would then throw into the catch.
        long previousVersionLength = previousVersionFile.length();
        // Stays non-null until the rename succeeds, and the finally block uses that to decide
        // whether to delete the temporary file.
        File patched = null;

        // resources initialized
        RandomAccessFile patchRaf = null;
        BufferedInputStream currentVersionStream = null;
        BufferedOutputStream newVersionStream = null;

        try
        {
            // Created in the base file's own directory so the later rename moves it within that
            // one directory.
            patched = File.createTempFile("patchedFile", null, previousVersionFile.getParentFile());
            patchRaf = FileSystemUtil.createRandomAccessFile(diffFilePath, "r");
            currentVersionStream = new BufferedInputStream(new FileInputStream(previousVersionFile));
            newVersionStream = new BufferedOutputStream(FileSystemUtil.openOutputStream(patched));

            // The returned size is compared with the base length measured earlier; for example, a
            // 4096-byte base is accepted only if the patch reports 4096.
            long size = PRCPatch.applyPatch(currentVersionStream, patchRaf, newVersionStream);
            if (size != previousVersionLength)
            {
                if(Log.isDebugEnabled())
                {
                    LOG.logError(PATCH_ERROR, new String[] {asin}, "Patch file is possibly corrupt");
                }
                LOG.error("Patch file is possibly corrupt"); //$NON-NLS-1$
                // The finally block still runs after this return and removes the unused temporary
                // file.
                return false;
            }

            // The new patched file replaces the old version.
            if (patched == null || !(patched.exists() && patched.renameTo(previousVersionFile)) )
            {
                if(Log.isDebugEnabled())
                {
                    LOG.logFailure(PATCH_ERROR, new String[] {asin}, "Could not create output file");
                }
                LOG.error("Could not create output file"); //$NON-NLS-1$
                return false;
            }
            else
            {
                // make sure we don't delete our new patched content file on success!
                patched = null;
            }

            return true;
        }
        catch (Exception e)
        {
            // Any exception from creating the temporary file, opening a stream or patching ends
            // here and is reported as false rather than rethrown.
            if(Log.isDebugEnabled())
            {
                LOG.logException(PATCH_ERROR, new String[] {asin}, "Error occurred while applying patch", e);
            }
            LOG.error("Error occurred while applying patch"); //$NON-NLS-1$
            return false;
        }
        finally
        {
            // Each close has its own try, so a failure closing one stream is logged as a warning
            // and the remaining streams are still closed.
            try
            {
                //closing already closed stream has no effect anyway
                if (currentVersionStream != null)
                {
                    currentVersionStream.close();
                }
            } catch (IOException e)
            {
                if(Log.isDebugEnabled())
                {
                    LOG.logException(PATCH_ERROR, new String[] {asin}, "Error occurred during resource cleanup", e);
                }
                LOG.warning("Error occurred during resource cleanup"); //$NON-NLS-1$
            }
            try
            {
                //closing already closed stream has no effect anyway
                if (newVersionStream != null)
                {
                    newVersionStream.close();
                }
            } catch (IOException e)
            {
                if(Log.isDebugEnabled())
                {
                    LOG.logException(PATCH_ERROR, new String[] {asin}, "Error occurred during resource cleanup", e);
                }
                LOG.warning("Error occurred during resource cleanup"); //$NON-NLS-1$
            }
            try
            {
                if (patchRaf != null)
                {
                    patchRaf.close();
                }

            } catch (IOException e)
            {
                if(Log.isDebugEnabled())
                {
                    LOG.logException(PATCH_ERROR, new String[] {asin}, "Error occurred during resource cleanup", e);
                }
                LOG.warning("Error occurred during resource cleanup"); //$NON-NLS-1$
            }

            // remove the temporary file if it was not moved into place
            if (patched != null && patched.exists())
            {
                // Reached after any failure return or exception; a failed delete is only logged,
                // which leaves the file behind in the base directory.
                if (!patched.delete())
                {
                    LOG.warning("Failed to delete temporary patch file"); //$NON-NLS-1$
                }
            }
        }
    }
}
