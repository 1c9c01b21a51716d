package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.util.List;

public class DirUtils {
	
	private static final Logger log = LogConfig.getLogger("DirUtils");
	
	private static final LogEvent pathNotDirectoryEvent = new LogEvent("PathNotDirectory", new String[]{"absolutePath"});

	private static final LogEvent createDirectoryFailureEvent = new LogEvent("FailureCreatingDirectory", new String[]{"absolutePath"});

	private static final LogEvent deleteDepthExceededEvent = new LogEvent("FailureDeletingDirectoryPastMaxDirDepth", new String[]{"absolutePath"});

	private static final LogEvent deleteIsFileEvent = new LogEvent("FailureDeletingDirectoryIsFile", new String[]{"absolutePath"});

	private static final LogEvent deleteNotDirectoryEvent = new LogEvent("FailureDeletingDirectoryNotDirectory", new String[]{"absolutePath"});
	
	public static final int MAX_DIRECTORY_DEPTH = 100;

	/**
	 * A missing path counts as deleted and returns true. A plain file is not removed: it is logged
	 * and false is returned, so only directories are ever deleted here.
	 */
	public static boolean deleteFileOrDirectory(File file) {
		if (!file.exists()) {
			// consider the file deleted
		    return true;
		} else if (!file.isDirectory()) {
			log.error(deleteNotDirectoryEvent, new String[]{ file.getAbsolutePath()}, null);
			return false;
		} else {
			if (!deleteDir(file)) {
			    return false;
			}
		}
		return true;
	}

	/**
	 * Delete a directory recursively.
	 * @param dir directory to be deleted
	 * @return true if the delete was successful
	 */
	public static boolean deleteDir(File dir) {
		return deleteRecursive(dir, dir, 0);
	}

	/** Deletes the directory if it is there; true when it is gone. */
	public static boolean wipeDir(File dir) {
		return !dir.exists() || deleteDir(dir);
	}

	public static boolean createDir(File dir) {
		return createDirectory(dir);
	}

	/**
	 * Creates any missing parent directories as well.
	 */
	public static boolean ensureDirectoryExists(String filepath) {
		File file = new File(filepath);
		return createDirectory(file);
	}

	/** 
	 * Creates a new directory. If the directory exists, no action is taken.
	 * @param directoryFile file representing directory. If this is a simple file,
	 * error is returned.
	 * @return true is call succeeds (either the specified directory already existed, of it was created successfully)
	 */
	public static boolean createDirectory(File directoryFile) {
		// An existing directory is accepted as is. An existing non-directory at the path makes
		// this return false.
		if (directoryFile.isDirectory()) {
			return true;
		} else if (directoryFile.exists()) {
			log.error(pathNotDirectoryEvent, new String[]{directoryFile.getAbsolutePath()}, null);
			return false;
		} else if (!directoryFile.mkdirs()) {
			log.error(createDirectoryFailureEvent, new String[]{directoryFile.getAbsolutePath()}, null);
			return false;
		}
		return true;
	}

	/**
	 * Deletes contents of a directory recursively. Also deletes the directory.
	 * @param topDir directory to be deleted
	 * @param dir current directory to delete
	 * @param directoryDepth depth of directory nesting for recursion. This is used to ensure that there is no recursion loop
	 * when the file system structure does not match expectations.
	 * @return true if the delete was successful
	 */
	private static boolean deleteRecursive(File topDir, File dir, int directoryDepth) {
		// The top directory is depth 0, so nesting up to depth 100 is allowed. At depth 101 the
		// whole delete fails, which stops endless recursion through looping structures.
		if (directoryDepth > MAX_DIRECTORY_DEPTH) {
			log.error(deleteDepthExceededEvent, new String[]{dir.getAbsolutePath()}, "possible cycle");
			return false;
		} else if (dir.isFile()) {
			log.error(deleteIsFileEvent, new String[]{dir.getAbsolutePath()}, null);
			return false;
		}
		File[] files = dir.listFiles();
		// listFiles returns null for a non-directory or on an I/O error. In that case only a
		// direct delete of this path is attempted.
		if (files == null) {
			return dir.delete();
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				// Stops at the first failure. Entries already removed stay removed, so a failed
				// call can leave the tree partly deleted.
				if (!deleteRecursive(topDir, files[i], directoryDepth+1)) {
					return false;
				}
			}
			else {
				if (!files[i].delete()) {
					return false;
				}
			}
		}
		// The directory is deleted last, once its contents are gone, because a non-empty directory
		// cannot be removed.
		return dir.delete();
	}

	/**
	 * Allows the invoker to compute the total size of a directory and it's files. (recursively)
	 * @param directory - the directory to compute
	 * @return the total number of bytes contained in the directory
	 */
	public static long computeDirectorySize(File directory)
	{
		// A null or nonexistent path counts as 0 bytes, as does an unreadable directory. Unlike
		// deleteRecursive, this has no depth limit.
		if(directory == null)
			return 0;
		if(directory.isFile())
			return directory.length();
		if(!directory.isDirectory())
			return 0;
		long size = 0;
		File[] subfiles = directory.listFiles();
		if(subfiles == null)
			return size;
		for(int i=0; i<subfiles.length; i++) 
		{
			size += computeDirectorySize(subfiles[i]);
		}
		return size;
	}

	/**
	 * Deletes a list of files
	 * @param files list of files to delete
	 */
	public static void deleteFiles(List files) {
		// Every element must be a File. Delete results are ignored, and paths that do not exist
		// are skipped.
		for (int i = 0; i < files.size(); i++) {
			File file = (File)files.get(i);
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				deleteFileOrDirectory(file);
			}
		}
	}
}
