package com.torvolor.util.fs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class Util
{
	public final static int MOUNT_FLAG_NONE = 0;
	public final static int MOUNT_FLAG_MOUNTED = 1;
	/**
	 * Shares the value 0 with MOUNT_FLAG_NONE, so a returned state can never tell "unknown" apart
	 * from "not mounted".
	 */
	public final static int MOUNT_FLAG_UNKNOWN = 0;
	/**
	 * Bit flag meant to be ORed with MOUNT_FLAG_MOUNTED; it is only set once the path has been
	 * found.
	 */
	public final static int MOUNT_FLAG_READ_ONLY = 2;
	
	static {
          // Loaded once when the class initialises; every native method below depends on this
          // library.
          System.loadLibrary("jnifsutil");
	}

	/**
	 * Marks the path as read-only.
	 * 
	 * @param fullPath path to mark as read-only
	 */
	public static native boolean setReadOnly(String fullPath);
	
	/**
	 * Unmark path marked as read-only via {@link #setReadOnly}
	 * 
	 * @param fullPath path to unmark as read-only
	 */
	public static native boolean clearReadOnly(String fullPath);
	
	/**
	 * Checks if the path is marked as read-only or not.
	 * 
	 * @param fullPath path to check
	 */
	public static native boolean isReadOnly(String fullPath);
	
	/**
	 * Get free space in disk (path)
	 * 
	 * @param fullPath path to check
	 */
	public static native int getFreeSpace(String fullPath);
	
	/**
	 * Get size of disk (path)
	 * 
	 * @param fullPath path to check
	 */	
	public static native int getCapacity(String fullPath);
	
	/**
	 * Flush pending writes on the platform
	 */
	public static native void flushPendingWrites();

	/**
	 * Creates named Linux pipe and returns reference to the same
	 * 
	 * @param fullPipePath full path of pipe file
	 * @return Reference to File denoting pipe or null on error 
	 * @throws IOException 
	 * @throws InterruptedException 
	 */
	public static File createPipe(String fullPipePath) throws IOException, InterruptedException
	{
		if (fullPipePath == null) {
			throw new IllegalArgumentException("Input name for open pipe can not be null");
		}
		File filePipe = new File(fullPipePath);
		if (filePipe.exists()) {
			// A directory at the path is never removed; a file that cannot be deleted is also
			// refused, so mkfifo never meets an existing entry.
			if (filePipe.isDirectory() || !filePipe.delete()) {
				throw new IOException("Could not delete existing pipe file");
			}
		}
		
		// The path is joined into a single command string, which exec splits on whitespace, so a
		// path containing spaces reaches mkfifo as several arguments.
		Process creatorProcess =
			Runtime.getRuntime().exec(new StringBuffer().append("mkfifo ").append(fullPipePath).toString());
		// Blocks until mkfifo exits, so the returned File exists only after the FIFO has really
		// been created.
		int exitCode = creatorProcess.waitFor();

		// if failed return null to indicate the same
		if (exitCode != 0) {
			// A failed mkfifo gives null rather than an exception, so callers must check for null.
			return null;
		}
		// if success return the session FIFO
		return new File(fullPipePath);
	}
	
	/*
	 * Closes pipe (specified by properly initialized reference to File class via method call)
	 *
	 * @param filePipe Reference to file representing pipe
	 * @return true if successful in closing pipe, else false
	 */
	public static boolean closePipe(File filePipe) {
		if (filePipe == null) {
			throw new IllegalArgumentException("Input file for close pipe can not be null");
		}

		if (filePipe.exists()) {
			// Deleting the FIFO entry removes it from the filesystem; streams already open on it
			// are left alone.
			return filePipe.delete();
		}
		// A pipe that is already gone counts as closed.
		return true;
	}

	/**
	 * Determine the state of the mount point specified by path.
	 *
	 * @param path Path of the mount point, searched for in /proc/mounts
	 * @return the state of mount point, this is a bit flag with
	 * 	bit set to 1 indicating TRUE and bit set to 0 indicating
	 *  FALSE. Thus, the possible set of values can be:
	 *  
	 *  MOUNT_FLAG_NONE: Mount point not mounted and not read-only
	 *  MOUNT_FLAG_MOUNTED: Mount point mounted and not read-only
	 *  MOUNT_FLAG_MOUNTED | MOUNT_FLAG_READ_ONLY: Mount point mounted
	 *  	and is read-only
	 * @throws UtilException when /proc/mounts cannot be read
	 */
	public static int getMountFlags(String path)
		throws UtilException
	{
		final String MOUNT_FILE_PATH = "/proc/mounts";

		int lEndIndex = -1;
		int lStartIndex = -1;
		int lMountState = MOUNT_FLAG_NONE;
		String lMountLine = null;
		BufferedReader br = null;
		StringBuffer mountTable = new StringBuffer();

		try {
			br = new BufferedReader(new FileReader(MOUNT_FILE_PATH));
			String lNewLine = null;
			while((lNewLine = br.readLine()) != null) {
				// The whole table is buffered with a newline after each line, so the search below
				// can find the end of the matched line.
				mountTable.append(lNewLine + "\n");
			}
		}
		catch (FileNotFoundException fnfEx) {
			throw new UtilException(MOUNT_FILE_PATH + " not found");
		}
		catch (IOException ioEx) {
			throw new UtilException("cannot read from " + MOUNT_FILE_PATH);
		}
		finally {
			try {
				if (br != null)
					br.close();
			}
			catch (IOException ioEx) {
				ioEx.printStackTrace();
			}
		}

		// The path must stand as a whole space-delimited field, which in /proc/mounts is the
		// mount point field; the device field starts the line and options contain no spaces.
		if ((lStartIndex = mountTable.indexOf(" " + path + " ")) != -1) {
			lMountState |= MOUNT_FLAG_MOUNTED;
			// The matched line runs from the hit to the next newline; the options that follow the
			// path sit in this span.
			lEndIndex = mountTable.indexOf("\n", lStartIndex);

			if (lEndIndex != -1) {
				if ((lMountLine = mountTable.substring(lStartIndex, lEndIndex)) != null) {
					// Only " ro," is checked, which is the form that appears when "ro" comes first
					// in the options field.
					if (lMountLine.indexOf(" ro,") != -1)
						lMountState |= MOUNT_FLAG_READ_ONLY;
			    }
			}
		}
		return lMountState;
	}
}
