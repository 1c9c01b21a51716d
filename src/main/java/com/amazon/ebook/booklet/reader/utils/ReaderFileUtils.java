package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public class ReaderFileUtils {

    private static final Log LOG = Log.getLogger("ReaderFileUtils");

    /**
     * Retrieves the size of the specified directory.
     * 
     * @param dirPath
     *            the objects which represents the directory.
     * @return the total size of the content inside the directory.
     * @throws IOException
     */
    public static long getDirectorySize(Path dirPath) throws IOException {
        // Sums every file's size plus the reported size of every directory, the root included. A
        // fresh visitor per call means each total starts from zero.
        ContentSizeVisitor visitor = new ContentSizeVisitor();

        // Walk along the directory.
        Files.walkFileTree(dirPath, visitor);

        return visitor.getContentSize();
    }

    private static class ContentSizeVisitor extends SimpleFileVisitor<Path> {

        private long contentSize;

        /**
         * Adds the size of the file being visited.
         * 
         * @param path
         *            an object which represents the file been currently visited.
         * @param attrs
         *            attributes of the file.
         * @return whether the visiting process should continue at the current
         *         file.
         */
        @Override
        public FileVisitResult visitFile(Path path, BasicFileAttributes attrs) {
            // Symbolic links are not followed by walkFileTree by default, so a link adds its own
            // size, not its target's.
            contentSize += attrs.size();
            return FileVisitResult.CONTINUE;
        }

        /**
         * Rethrows the exception which occurred while visiting the file.
         * 
         * @param path
         *            an object which represents the file been currently visited.
         * @param exc
         *            the encountered exception.
         * @throws IOException
         */
        @Override
        public FileVisitResult visitFileFailed(Path path, IOException exc) throws IOException {
            if (Log.isDebugEnabled()) {
                LOG.error("visiting file failed for: " + path);
            }
            // Throwing from the visitor ends the walk, and walkFileTree passes the exception out
            // of getDirectorySize.
            throw exc;
        }

        /**
         * Adds the content size of the directory been currently visited.
         * 
         * @param dir
         *            an object representing the directory being visited.
         * @param exc
         *            encountered I/O exception while traversing the directory.
         * @return whether the visiting process should continue on the next
         *         directory.
         * @throws IOException
         *             if encountered any I/O exceptions while accessing the
         *             directory.
         */
        @Override
        public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
            return handleDirectoryExit(dir, exc);
        }

		/**
		 * exc is non-null when listing the directory failed part way; the walk is then abandoned
		 * with that exception.
		 */
		public FileVisitResult handleDirectoryExit(Path dir, IOException exc) throws IOException {
				if (exc == null) {
			        // The directory entry's own size is added on top of its files' sizes.
			        contentSize += Files.size(dir);
			        return FileVisitResult.CONTINUE;			    	
			    } else {
			        // directory iteration failed
			        if (Log.isDebugEnabled()) {
						LOG.error("had trouble traversing: " + dir);
					}
					throw exc;
			    }
		}

        public long getContentSize() {
            return contentSize;
        }

    }
}
