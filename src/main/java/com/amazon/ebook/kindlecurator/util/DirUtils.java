package com.amazon.ebook.kindlecurator.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.util.List;

/**
 *
 * General utilities for the Kindle Curator service.
 */
public class DirUtils {
    private static final Log LOG = Log.vd("DirUtils");
    public static final String JPG_EXTENSION = ".jpg";


    // Notification log lines.

    private static final LogMessage directoryDeletionFailedMessage =
        new LogMessage("KindleCuratorDirectoryDeletionFailed", null);
    private static final LogMessage notDirectoryMessage =
        new LogMessage("KindleCuratorNotDirectory", null);
    private static final LogMessage directoryCreationFailedMessage =
        new LogMessage("KindleCuratorDirectoryCreationFailed", null);

    /**
     * Utility method for making sure a path is a directory. If something else exists there,
     * it will be deleted and recreated as a directory.
     *
     * @param dir Directory to check.
     * @return True if the path is a directory afterwards, false otherwise.
     */
    public static boolean ensureDirectory(File dir) {

        // If it's found to be a directory, our work is done immediately.
        if (dir.isDirectory()) return true;

        // If something exists but isn't a directory, we destroy it and start from scratch.
        if (dir.exists()) {
            LOG.a(DirUtils.notDirectoryMessage, null, "Path is not a directory, deleting it.");
            // A non-empty directory cannot be removed by File.delete, so this also fails for a
            // directory that vanished and came back as one.
            if (!dir.delete()) {
                LOG.a(DirUtils.directoryDeletionFailedMessage, null, "Path can't be deleted.");
                return false;
            }
        }

        // We know the directory doesn't exist, so we will create it.
        if (!dir.mkdirs()) {
            LOG.a(DirUtils.directoryCreationFailedMessage, null, "Cannot create directory.");
            return false;
        }

        return true;
    }

    /**
     * The directory must already end with a separator, because nothing is inserted after it; for
     * example "d/" with version "v2" gives "d/v2_uuid_size.jpg".
     */
    public static String buildFileName(final String directory, final String uuid, final String sizeTag,
                                       final String extension, final String versionTag) {
        StringBuffer sb = new StringBuffer(directory);

        // The version prefix and its underscore are added only when the tag passes StringUtil.wG.
        if (StringUtil.wG(versionTag)) {
            sb.append(versionTag).append('_');
        }

        sb.append(uuid)
            .append('_')
            .append(sizeTag)
            .append(extension);

        return sb.toString();
    }

    public static String buildJpgFileName(String directory, String uuid, String sizeTag, String versionTag) {
        return buildFileName(directory, uuid, sizeTag, JPG_EXTENSION, versionTag);
    }

    /**
     * Only direct children are deleted; subdirectories that still hold files fail to delete and
     * make the result false.
     */
    private static boolean deleteFiles(final String directory, final List<String> keptPaths,
                                       boolean deleteKept) {
        if (directory == null) {
            return false;
        }
        final File[] files = new File(directory).listFiles();

        if (files == null) {
            return false;
        }
        boolean isSuccess = true;
        // traverse through all the files
        for (final File file : files) {
            // Kept paths must match absolute paths exactly, so relative entries in the list never
            // protect a file.
            if (deleteKept || (keptPaths != null && !keptPaths.contains(file.getAbsolutePath()))) {
                // The delete comes first in the &&, so every file is attempted even after a
                // failure.
                isSuccess = file.delete() && isSuccess;
            }
        }
        // With no kept list and deleteKept false, nothing is deleted and the result is always
        // false.
        return keptPaths != null || deleteKept ? isSuccess : false;
    }

    public static boolean deleteAllFiles(final String directory) {
        return DirUtils.deleteFiles(directory, null, true);
    }

    /**
     * A null kept list is rejected here, unlike in deleteFiles, where it would delete nothing.
     */
    public static boolean deleteFilesExcept(final String directory, final List<String> keepPaths) {
        if (keepPaths == null) {
            throw new IllegalArgumentException("paths cannot be null");
        }
        return DirUtils.deleteFiles(directory, keepPaths, false);
    }

}
