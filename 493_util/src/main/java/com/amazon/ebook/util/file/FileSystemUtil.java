/*
 * Opens files through wrapper classes that add themselves to a shared static list of open handles
 * when created and remove themselves when closed, so the list names every tracked file still open.
 * Each open method first consults an optional FilesystemHook and throws IOException when the
 * volume is reported unavailable. It then builds the wrapper and tracks it. Once more than ten
 * handles are tracked, each new one triggers debug logging of the count and paths. Closing a
 * random-access wrapper also notifies close listeners registered for its path, keyed by owner.
 * Plain copy and write-string helpers sit alongside.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FileSystemUtil {
    
    /**
     * Holds the open FileAccessObject wrappers in creation order. trackHandle and removeHandle
     * change it while holding the class lock, the same lock isOpen and describeFiles take to read
     * it.
     */
    private static Vector openFiles = new Vector();

    private final static Logger logger = Logger.getInstance("FileSystemUtil");
    private final static MessageId openHandlesError =
        new MessageId("OpenHandles", new String[] { "handle-count" });
    private final static MessageId openFilesError = new MessageId("OpenFiles", null);
    private final static MessageId openFileListError = new MessageId("OpenFileList", new String[] { "path-list" });
    private final static MessageId createFileError = new MessageId("Could not create file", new String[] {"file"});
    private final static MessageId createFileHashError = new MessageId("Could not create file", new String[] {"fileHash"});
    private final static MessageId writeError = new MessageId("Could not write to file", new String[] {"fileHash"});
    private final static MessageId closeError = new MessageId("Could not close file", new String[] {"fileHash"});
    private static final MessageId listenerError = new MessageId("FileSystemListenerException",	new String[] {"event"});

    /**
     * Default chunk size used by copyFile.
     */
    private final static int BUFFER_SIZE = 512;

    /**
     * When a hook is installed and isAvailable returns false, checkVolumeAvailable makes the open
     * methods throw IOException before any file is touched; createHook does not consult it.
     */
    public interface FilesystemHook {
    	boolean isAvailable();
    }


    private static FilesystemHook filesystemHook = null;
   

    /**
     * Maps each path to an inner map of owner to FileCloseListener, so each owner holds at most
     * one listener per path. The outer map serves as its own lock, which addCloseListener and
     * removeCloseListener take explicitly so that lookup and update happen as one step.
     */
    private final static Map closeListenersByPath = 
        Collections.synchronizedMap(new java.util.HashMap());
    
    /**
     * Creates the inner map on the first listener for a path; the get and put run under one lock,
     * so two concurrent first registrations cannot each install a separate map and lose a
     * listener.
     */
    public static void addCloseListener(String path, FileCloseListener closeListener){
        synchronized(closeListenersByPath){
            Map map = (Map)closeListenersByPath.get(path);
            if ( map == null ) {
                map = new HashMap();
                closeListenersByPath.put(path, map);
            }
            // A second listener with the same owner for the same path replaces the first.
            map.put(closeListener.getOwner(), closeListener);
        }
    }
    
    /**
     * Removal goes by owner, so it drops whatever listener that owner registered for the path,
     * even if that listener is not fl; the emptied inner map stays in place.
     */
    public static void removeCloseListener(String path, FileCloseListener fl){
        synchronized(closeListenersByPath){
            Map map = (Map)closeListenersByPath.get(path);
            if ( map != null ) {
                map.remove(fl.getOwner());
            }
        }
    }

    /**
     * Passing null turns the availability check off.
     */
    public static void setFilesystemHook(FilesystemHook filesystemHook) {
        FileSystemUtil.filesystemHook = filesystemHook;
    }

    
    public static FileOutputStream openOutputStream(String path) throws IOException {
        return openOutputStreamTracked(path,false);
    }
    
    public static FileOutputStream openOutputStream(File file) throws IOException {
    	return openOutputStreamTracked(file.getAbsolutePath(),false);

    }

    public static FileOutputStream openOutputStream(File file, boolean append) throws IOException {
        return openOutputStreamTracked(file.getAbsolutePath(),append);
    }
    
    public static Writer openWriter(File file) throws IOException {
        return openWriterTracked(file.getAbsolutePath(),false);
    }

    public static Writer openWriter(String path) throws IOException {
        return openWriterTracked(path,false);
    }

    /**
     * Logs the space-separated names of all tracked handles.
     */
    public static void logOpenFiles() {
    	logger.logInfoDetails(openFilesError, null, describeFiles(openFiles));
    }

    /**
     * Appends each name followed by one space, so handles for /a and /b give "/a /b " and an empty
     * list gives an empty string. Every element must be a FileAccessObject or the cast fails.
     */
    public static String describeFiles(List filesToDescribe) {
    	StringBuffer sb = new StringBuffer();
    	synchronized(FileSystemUtil.class) {
    		for(Iterator i = filesToDescribe.iterator(); i.hasNext(); ) {
    			FileAccessObject o = (FileAccessObject)i.next();
    			sb.append(o.getName());
    			sb.append(' ');
    		}
    	}
    	return sb.toString();
    }

    /**
     * Shared view of every tracked wrapper: close removes it from openFiles, and getName gives the
     * path it was opened with, which isOpen and the logging use.
     */
    private static interface FileAccessObject {
    	public void close() throws IOException;
    	public String getName();
    }
    
    private static class MyFileOutputStream extends FileOutputStream implements FileAccessObject {
    	private final String path;
    	public MyFileOutputStream(String path, boolean append) throws FileNotFoundException {
    		super(path, append);
    		this.path = path;
    	}
    	/**
    	 * Untracks before flushing and closing, so the handle leaves openFiles even if the flush
    	 * or close throws.
    	 */
    	public void close() throws IOException {
    		untrack(this);
    		super.flush();
    		super.close();
    	}
    	public String getName() {
    		return path;
    	}
    }

    private static class MyFileInputStream extends FileInputStream implements FileAccessObject {
    	private final String path;
    	public MyFileInputStream(String path) throws FileNotFoundException {
    		super(path);
    		this.path = path;
    	}
    	public void close() throws IOException {
    		untrack(this);
    		super.close();
    	}
    	public String getName() {
    		return path;
    	}
    }
    
    /**
     * Writes UTF-8 through an inner FileOutputStream that is not tracked itself; only this writer
     * appears in openFiles.
     */
    private static class MyFileWriter extends OutputStreamWriter implements FileAccessObject {
    	private final String path;
    	public MyFileWriter (String path, boolean append) throws IOException {
    		super(new FileOutputStream(path, append), "UTF-8");
    		this.path = path;
    	}
    	public void close() throws IOException {
    		untrack(this);
    		super.flush();
    		super.close();
    	}
    	public String getName() {
    		return path;
    	}
    }

    /**
     * Decodes the file as UTF-8; as with the writer, only the reader itself is tracked.
     */
    private static class MyFileReader extends InputStreamReader implements FileAccessObject {
    	private final String path;
    	public MyFileReader (String path) throws IOException {
    		super(new FileInputStream(path), "UTF-8");
    		this.path = path;
    	}
    	public void close() throws IOException {
    		untrack(this);
    		super.close();
    	}
    	public String getName() {
    		return path;
    	}
    }

    private static class MyRandomAccessFile extends RandomAccessFile implements FileAccessObject {
    	private final String path;

    	public MyRandomAccessFile(String path, String mode) throws FileNotFoundException {
    		super(path, mode);
    		this.path = path;
    	}

		/**
		 * Untracks and closes first, then notifies the listeners registered for this path; if
		 * super.close throws, no listener is called.
		 */
		public void close() throws IOException {

			final String filePath = this.path;

            untrack(this);
			super.close();
			
			// notify the close listeners registered for this path
			if (	closeListenersByPath != null && 
					closeListenersByPath.get(filePath) != null && 
					!((Map)(closeListenersByPath.get(filePath))).isEmpty()	) {
				
				// Listeners are copied under the map's lock and called outside it, so an onClose
				// may add or remove listeners without disturbing this loop. An exception from one
				// listener is logged and the rest still run.
				final LinkedList copyOfCloseListeners;
				synchronized (closeListenersByPath) {
					copyOfCloseListeners = new LinkedList(((Map) closeListenersByPath.get(filePath)).values());
				}

				for ( Iterator listenerIter = copyOfCloseListeners.iterator(); listenerIter.hasNext(); ) {
					FileCloseListener listener =
                        (FileCloseListener)listenerIter.next();
					if (	listener != null) {
						try {
							listener.onClose(filePath);
						}
						catch (Exception e) {
							logger.logError(listenerError, new String[] {"onClose"},
								"Exception thrown while handling onClose event", e);
						}
					}
				}
			}

		}

		public String getName() {
			return path;
		}
    }

    /**
     * Lets a resource that is not one of the wrapped file types appear in openFiles under
     * hook.getPath(). close untracks it and then calls closeHook, while untrackSelf only drops the
     * tracking.
     */
    public static class MyFileHook implements FileAccessObject {
    	UtilHook hook;
    	public MyFileHook(UtilHook hook) {
    		this.hook = hook;
    	}
    	public void close() {
            untrackSelf();
    		hook.closeHook();
    	}
    	public String getName() {
    		return hook.getPath();
    	}
        public void untrackSelf() {
            untrack(this);
        }
    }
	
    public static interface UtilHook {
    	public String getPath();
    	public void closeHook();
    }
    
    /**
     * Compares names with equals, so a path matches only in the exact form it was opened with. The
     * File overloads record absolute paths, so isOpen("a.txt") misses a file opened through new
     * File("a.txt").
     */
    public static synchronized boolean isOpen(String filename) {
    	for(Iterator i = openFiles.iterator(); i.hasNext(); ) {
    		FileAccessObject o = (FileAccessObject)i.next();
    		if(o.getName().equals(filename) == true) {
    			return true;
    		}
    	}
    	return false;
    }

    public static long copyFile(String source, String dest) throws IOException{
        return copyFileWithBuffer(source, dest, BUFFER_SIZE);
    }

    /**
     * Returns -1 when either path is null, throws IOException when the source does not exist, and
     * otherwise returns the number of bytes copied. The streams used here are plain, not tracked,
     * and skip the volume check. For a 1300-byte source with the default 512-byte buffer, reads
     * return 512, 512 and 276, giving 1300.
     */
    public static long copyFileWithBuffer(String source, String dest, int bufferSize) throws IOException {
        
        if ((source == null) || (dest == null)) {
            return -1;
        }
        if (Logger.isLoggingEnabled()) {
            logger.debug("Copying " + source + " to " + dest);
        }
        long byteCount = 0;
        File s = new File(source);
        File d = null;
        InputStream in = null;
        OutputStream out = null;
        byte[] buffer = new byte[bufferSize];
        int bufferedByteCount = 0;
        
        if (s.exists()) {
            d = new File(dest);
            try {
                // A failure to create the destination is only logged; opening the FileOutputStream
                // below creates or truncates the file anyway and throws if it cannot.
                d.createNewFile();
            } catch (SecurityException sx) {
                // With logging enabled the full path is logged; otherwise only its hashCode.
                if (Logger.isLoggingEnabled()) {
                    logger.logErrorDetails(createFileError, new String[] {d.toString()}, "Unsatisfied credentials");
                } else {
                    logger.logErrorDetails(createFileHashError, new String[] {Integer.toString(d.hashCode())}, "Unsatisfied credentials");
                }
            } catch (IOException ex) {
                if (Logger.isLoggingEnabled()) {
                    logger.logErrorDetails(createFileError, new String[] {d.toString()}, "IOException");
                } else {
                    logger.logErrorDetails(createFileHashError, new String[] {Integer.toString(d.hashCode())}, "IOException");
                }
            }
            
            in = new BufferedInputStream(new FileInputStream(s));
            out = new BufferedOutputStream(new FileOutputStream(d));
            try {
                // Stops at the first read that returns 0 or -1, so a zero-length buffer copies
                // nothing and the method returns 0.
                while ((bufferedByteCount = in.read(buffer)) > 0) {
                    out.write(buffer, 0, bufferedByteCount);
                    byteCount += bufferedByteCount;
                }
            } finally {
                if (in != null) {
                    in.close();
                }
                // The output is flushed before closing so buffered bytes reach the file.
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }
        } else {
            throw new IOException("File doesn't exist:" + source);
        }
        return byteCount;
    }
   
    
    /**
     * Returns false for a null file, a failed create, or any IOException during open or write,
     * including an unavailable volume; returns true once the contents are flushed. The text is
     * encoded with the platform default charset, not UTF-8, and the stream stays tracked in
     * openFiles until the finally block closes it.
     */
    public static boolean writeFile(File file, String contents, boolean append) {
    	if (file != null) {
    		if (!file.exists()) {
    			try {
    				file.createNewFile();
    			} catch (IOException e) {
    				logger.logError(createFileHashError, new String[] {Integer.toString(file.hashCode())}, "IOException", e);
    				return false;
    			}
    		}
    	} else {
    		return false;
    	}
    	
    	OutputStream out = null;
    	BufferedWriter writer = null;
    	try {
    		out = new BufferedOutputStream(openOutputStream(file, append));
    		writer = new BufferedWriter(new OutputStreamWriter(out));
    		writer.write(contents);
    		writer.flush();
    		return true;
    	} catch (IOException ex) {
    		logger.logError(writeError, new String[] {Integer.toString(file.hashCode())}, "Failed to write contents to file", ex);
    		return false;
    	} finally {
    		// Closing the writer closes the whole chain down to the tracked stream, which untracks
    		// it. The separate out.close covers the case where out was opened but the writer was
    		// never created.
    		if (writer != null) {
    			try {
    				writer.close();
    			} catch (IOException ex) {
    				logger.logError(closeError, new String[] {Integer.toString(file.hashCode())}, "Failed to close file writer", ex);
    			}
    		}
    		if (out != null) {
    			try {
    				out.close();
    			} catch (IOException ex) {
    				logger.logError(closeError, new String[] {Integer.toString(file.hashCode())}, "Failed to close file stream", ex);
    			}
    		}
    			
    	}
    }
    
    /**
     * Uses the absolute path so the tracked name matches the File-based overloads; the volume is
     * checked here and again inside openInputStream.
     */
    public static synchronized FileInputStream openInputStreamForFile(File f) throws IOException {
		checkVolumeAvailable(f.getAbsolutePath());
    	FileInputStream ret = openInputStream(f.getAbsolutePath());
    	return ret;
    }
    
    /**
     * The open methods follow the same order: check the volume, construct the wrapper, then track
     * it. If construction throws, for example FileNotFoundException on a missing file, nothing is
     * added to openFiles.
     */
    public static synchronized FileInputStream openInputStream(String file) throws IOException {
        checkVolumeAvailable(file);
        MyFileInputStream mfi = new MyFileInputStream(file);
        trackHandle(file, mfi);
        return mfi;
    }
    
    public static synchronized FileOutputStream openOutputStreamTracked(String file, boolean append) throws IOException {
        checkVolumeAvailable(file);
        MyFileOutputStream mfo = new MyFileOutputStream(file,append);
    	trackHandle(file, mfo);
    	return mfo;
    }

    /**
     * Tracks the hook under its current path without any volume check.
     */
    public static synchronized MyFileHook createHook(UtilHook hook) {
    	MyFileHook mfh = new MyFileHook(hook);
    	trackHandle(hook.getPath(), mfh);
    	return mfh;
    }

    
    public static synchronized Reader openReader(String filename) throws IOException {
		checkVolumeAvailable(filename);
    	MyFileReader mfr = new MyFileReader(filename); 
    	trackHandle(filename, mfr);
    	return mfr;
    }

    public static synchronized Writer openWriterTracked(String file, boolean append) throws IOException {
		checkVolumeAvailable(file);
        MyFileWriter mfw = new MyFileWriter(file,append);
        trackHandle(file, mfw);
        return mfw;
    }

    public static synchronized RandomAccessFile openRandomAccess(String file,String mode) throws IOException {
		checkVolumeAvailable(file);
        MyRandomAccessFile mra = new MyRandomAccessFile(file,mode);
        trackHandle(file, mra);
        return mra;
    }
    
    /**
     * Vector.remove matches with equals, which these wrappers inherit from Object, so only that
     * exact handle is removed. Removing a handle that is no longer tracked does nothing, so a
     * second close leaves the list unchanged.
     */
    private static synchronized void removeHandle(FileAccessObject fao) {
    	openFiles.remove(fao);
    }
    
    private static synchronized void trackHandle(String path, FileAccessObject fao) {
        openFiles.add(fao);
    	// Once more than ten handles are open, each further open logs the count (11 on the
    	// eleventh) and then the names of all of them, but only when logging is enabled.
    	final int size = openFiles.size();
    	// report when an unusually large number of handles is open
    	if (size > 10) {
    		if (Logger.isLoggingEnabled()) {
	    		logger.logDebugAtLevel(
	    			0, openHandlesError, 
	    			new String[] { String.valueOf(size) },
	    			"open file handles", null);
	    		
	    		StringBuffer sb = new StringBuffer();
	    		for (Iterator fileIter = openFiles.iterator(); fileIter.hasNext(); ) {
	    			FileAccessObject fao2 = (FileAccessObject) fileIter.next();
	    			sb.append(fao2.getName()).append(' ');
	    		}
	    	
	    		logger.logDebugAtLevel(7, openFileListError,
	    				new String[] { sb.toString() }, "internal storage", null);
    		}
    	}
    }

    /**
     * The exception message carries the path's hashCode rather than the path itself.
     */
    private static void checkVolumeAvailable(String filename) throws IOException {
    	if (filesystemHook != null && !filesystemHook.isAvailable()) {
    		if (filename == null) {
    			throw new IOException("Path is on a volume that is not available.");
    		} else { 
    			throw new IOException("Path with hashCode " + filename.hashCode() + " is on a volume that is not available.");
    		}
    	}
    }

    /**
     * Package-private entry that the wrappers' close methods use to leave openFiles.
     */
    static void untrack(FileAccessObject fao) {
    	removeHandle(fao);
    }
}
