package com.amazon.ebook.xyml.cache;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadManager;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;

/**
 *  <p>
 *  The image cache must occasionally be cleaned up.  This class
 *  is responsible for that cleanup.  Clients request a cleanup
 *  (passing in the properties holding MAX_IMG_CAPACITY and
 *  CACHE_IMG_DIR); the thread is started on the first request.
 *
 *  During cleanup, the thread keeps the most recently modified
 *  files up to MAX_IMG_CAPACITY bytes in CACHE_IMG_DIR and
 *  deletes the rest of the cache.
 *  </p>
 *
 */
public class CacheCleaner implements Runnable {
    private static final Log LOG = Log.getInstance("ImageCacheCleanupThread");

    private static String cacheDir;
    private static long maxCapacity;
    
    private static CacheCleaner instance = null;
    
    // Have we requested a cache cleanup?
    private static boolean pending = false;
    
    private CacheCleaner() { }
    
    private CacheCleaner(Properties props) {
	
	// Fallback capacity in bytes used when MAX_IMG_CAPACITY is missing or not a number.
	maxCapacity = 333333;
	
	try {
	    maxCapacity =
		Long.parseLong(props.getProperty("MAX_IMG_CAPACITY"));
	} catch (Exception e) {
	    LOG.error("Parse error for MAX_IMG_CAPACITY", e);
	}
	
	cacheDir = props.getProperty("CACHE_IMG_DIR");
    }
    
    /**
     * Synchronized so concurrent first requests create one instance and start one thread; later
     * props are ignored.
     */
    private static synchronized void startThread(Properties props) {
        if (instance == null) {
	    instance = new CacheCleaner(props);
	    ThreadManager.getInstance().startThread(instance, "ImageCacheCleanupThread");
	}
    }
 
    /**
     *  Asks the CacheCleaner to make sure the size
     *  of the image cache doesn't exceed the specified properties.
     *
     */
    public static void requestCleanup(Properties props) {
        startThread(props);
	
	// Setting the flag under the monitor before notifying means a request made while the thread is
	// trimming is not lost; it runs one more pass.
	synchronized(instance) {
	    pending = true;
	    instance.notifyAll();
	}
    }
    
    public void run() {
	
	while (true) {
	    
	    synchronized(instance) {
	    
	        try {
		    // The flag is checked before waiting so a request made before the thread first waits
		    // is still served.
		    if (!pending)
		        instance.wait();
		} catch (InterruptedException ie) {
		}
	    }
	    
	    // Cleared outside the monitor; a request arriving between the wait and this line can be
	    // cleared without its own pass.
	    pending = false;    
	    trimCache();
	}
    }
    
    private void trimCache() {

	File dir = new File(cacheDir);
	
	// A missing directory or a CACHE_IMG_DIR that is not a directory makes the pass a no-op.
	if (dir == null || !(dir.isDirectory()))
	    return;
	 
	String[] filenames = dir.list();
	int numFiles       = filenames.length;
	File[] files       = new File[numFiles];
	
	// Create file array
	for (int i=0; i<numFiles; i++)
	    files[i] = new File(cacheDir+File.separator+filenames[i]);
	
	// Sort them, newest first
	Arrays.sort(files, new ImageComparator());
	
	// Keep a running count of the bytes kept.
	// Once the counter exceeds maxCapacity, start deleting files.
	long currentSize = 0;
	boolean lalala = false;
	
	// Once the running total passes maxCapacity, the file that crossed it and every older file are
	// deleted; with capacity 100 and files of 60, 50 and 10 bytes, only the first is kept.
	for (int i=0; i<numFiles; i++) {

	    if (!lalala) {
                currentSize += files[i].length();
		lalala = currentSize > maxCapacity;
	    }
	    
	    if (lalala) {
	        File nextFile = files[i];
		
		if (nextFile != null && nextFile.isFile()) {
		    if (nextFile.delete()) {
		    }
		}
	    }
	}
    }

    private class ImageComparator implements Comparator {
    
        public int compare(Object o1, Object o2) {
	    
	    File file1 = (File) o1;
	    File file2 = (File) o2;
	    
	    // Non-files sort after all regular files, so directories never count toward the kept size.
	    if (file1 == null || !file1.isFile()) {
	        return 1;
	    } else if (file2 == null || !file2.isFile()) {
	        return -1;
	    } else {
	        // Newer modification times sort first; the sign is taken explicitly so a large time
	        // difference does not overflow an int.
	        long compare = file2.lastModified() - (file1.lastModified());
		
		return (compare == 0) ? 0 : ((compare > 0) ? 1 : -1);
	    }
	}
    }
}
