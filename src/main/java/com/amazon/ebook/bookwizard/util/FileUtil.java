/*
 * Builds BookWizard storage paths under the platform root path and manages the files kept there.
 * getImagesDir nests inside getBookWizardDir, and getImagePath appends a file name to it, so the
 * layout is root/bookwizard/images/name. createFolder makes one directory level, and deleteFilesIn
 * removes the regular files directly inside a folder. deleteImagesAsync runs that removal for the
 * images folder on a pooled thread. All members are static and share no state beyond the log
 * constants.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.restricted.runtime.Const;

import java.io.File;

public class FileUtil {

    private static final Log LOG = Log.getLogger("BookWizard:FileUtil");

    private static final LogMessage FOLDER_LOG_MESSAGE = new LogMessage("File info",
            new String[] { "folder path", "isFolderCreated" });

    private static final LogMessage FILE_LOG_MESSAGE = new LogMessage("File info",
            new String[] { "filePath", "isFileDeleted" });

    private static final String BOOKWIZARD_DIR_NAME = "bookwizard";
    private static final String IMAGES_DIR_NAME = "images";
    private static final String DELETE_IMAGES_THREAD_NAME = "DELETE_IMAGES_THREAD";

    /**
     * Creates folder to store files given path.
     *
     * @param path
     */
    public static void createFolder(String path) {
        boolean isFolderCreated ;
        File file = new File(path);

        try {
            // mkdir creates only the last path element, so the images folder cannot be made before
            // the bookwizard folder exists. It returns false when the parent is missing or the
            // folder already exists, and that result only appears in the debug log.
            isFolderCreated = file.mkdir();
            if (Log.isDebugEnabled()) {
                LOG.logDebug(FOLDER_LOG_MESSAGE,
                        new String[] { path, Boolean.toString(isFolderCreated) },
                        null);
            }
        } catch (SecurityException e) {
            // The SecurityException is logged and swallowed, so callers get no signal that
            // creation failed.
            LOG.logException(FOLDER_LOG_MESSAGE,
                    new String[] { path, "false" },
                    "folder failed to create due to security exception", e);
        }
    }

    /**
     * Alias that returns exactly what getBookWizardDir returns.
     */
    public static String getStorageDirectory() { return getBookWizardDir(); }

    public static String getBookWizardDir() {
        // For example, with root path "/r" and '/' as separator the result is "/r/bookwizard".
        StringBuffer buffer = new StringBuffer(Const.getInstance().getRootPath());
        buffer.append(File.separatorChar).append(BOOKWIZARD_DIR_NAME);
        return buffer.toString();
    }

    /**
     * return a String for Filesystem folder path, as follows:
     *
     * <Root>/bookwizard/images
     *
     *
     * @return string form of Filesystem folder path
     */
    public static String getImagesDir() {
        StringBuffer buffer = new StringBuffer(getBookWizardDir());
        buffer.append(File.separatorChar).append(IMAGES_DIR_NAME);
        return buffer.toString();
    }


    /**
     *
     * @param localFileName plain name of an image file
     *
     * @return string containing path to the file in the images folder
     */
    public static String getImagePath(String localFileName) {
        StringBuffer buffer = new StringBuffer(getImagesDir());
        buffer.append(File.separator).append(localFileName);
        return buffer.toString();
    }

    /**
     * Deletes all the files directly in dir; does nothing if dir is not a directory
     *
     * @param dir
     */
    public static void deleteFilesIn(String dir) {
        File folderDir = new File(dir);
        if (!folderDir.isDirectory()) {
            return;
        }
        File[] filesInDir = folderDir.listFiles();
        // listFiles can return null on an I/O error even for a directory, and the loop below would
        // then fail.
        if (filesInDir == null) {
            return;
        }
        boolean isFileDeleted;
        for (int i = 0; i < filesInDir.length; i++) {
            // Subdirectories and their contents are left in place, and a failed delete is only
            // reported in the debug log.
            if (filesInDir[i].isFile()) {
                isFileDeleted = filesInDir[i].delete();
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(FILE_LOG_MESSAGE,
                            new String[] { filesInDir[i].getPath(), Boolean.toString(isFileDeleted) },
                            null);
                }
            }
        }
    }

    /**
     * Deletes all the files in images asynchronously
     *
     */
    public static void deleteImagesAsync() {
        ThreadPool pool = ThreadPool.getInstance();
        // Returns at once while deletion happens later on a pool thread named
        // DELETE_IMAGES_THREAD, so callers cannot tell when or whether it finished.
        pool.execute(new Runnable() {
            public void run() {
                deleteFilesIn(FileUtil.getImagesDir());
            }
        }, DELETE_IMAGES_THREAD_NAME);
    }

    public static boolean fileExists(String path) { return isExistingFile(path); }

    public static boolean isExistingFile(String resourceFileLocation)
    {
    	if (StringUtil.isNullOrEmpty(resourceFileLocation))
    		return false;
        // if the file exists, return true
        File file = new File(resourceFileLocation);
        // A directory at the path gives false, as does a missing path.
        return (file.exists() &&
                file.isFile() );
    }

}
