package com.amazon.ebook.pl.service;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Defines an interface to the filesystem for use by content plugins.
 * 
 */
public interface FileSystemService {

	/**
	 * READ_ONLY is 0, so test the access mode as (flags & OPEN_MODE_MASK) == OPEN_READ_ONLY, not
	 * as a bit test.
	 */
	public final static int OPEN_MODE_MASK  = (0x3);
	public final static int OPEN_READ_ONLY  = (0x0);
	public final static int OPEN_WRITE_ONLY = (0x1);
	public final static int OPEN_READ_WRITE = (0x2);
	/**
	 * These match the Linux open(2) flag bits and combine with |. For example, OPEN_WRITE_ONLY |
	 * OPEN_CREATE | OPEN_TRUNC is 0x241.
	 */
	public final static int OPEN_CREATE   = (0x40);
	public final static int OPEN_EXCL     = (0x80);
	public final static int OPEN_NOCTTY   = (0x100);
	public final static int OPEN_TRUNC    = (0x200);
	public final static int OPEN_APPEND   = (0x400);
	public final static int OPEN_NONBLOCK = (0x800);
	public final static int OPEN_NDELAY   = OPEN_NONBLOCK;
	/**
	 * OPEN_SYNC sets two bits, 0x100000 and 0x1000, so test it with (flags & OPEN_SYNC) ==
	 * OPEN_SYNC.
	 */
	public final static int OPEN_SYNC     = (0x101000);
	public final static int OPEN_FSYNC    = OPEN_SYNC;
	public final static int OPEN_ASYNC    = (0x2000);
		
	/**
	 * Returns the root of the content plugin working directory.
     */
	public String getRoot();

	/** Root of the device file system (the platform root). */
	default String getDeviceRoot() { return getRoot(); }

	/** Root under which the framework keeps its files (the platform root). */
	default String getFcRoot() { return getRoot(); }
	
	/** 
	 * Returns a path which is relative to the content plugin working directory.  
	 *  
	 * @param relPath
	 */
	public String joinToRoot(String relPath);

	/** Resolves a device path under the root; the same as {@link #joinToRoot(String)}. */
	public String resolvePath(String path);
	
	/** 
	 * Joins relPath and baseName - does the same thing as joinToRoot followed
	 * by a join with baseName.  
	 *  
	 * @param relPath
	 */
	public String joinToRoot(String relPath, String baseName);
	
	/** 
	 * Normalizes the given path.
	 *  
	 * @param path
	 */
	public String normalize(String path);
	
	
	/**
	 * Queries whether the process has write access for
	 * the specified path. 
	 *  
	 * @param path
	 * @return boolean whether process has permission 
	 * to write to path.
	 */
	public boolean canWrite(String path) throws IOException;
	
	public void setWritable(String path, boolean enable) throws IOException;
	
	public FileDescriptor openFile(String path, int flags) throws IOException;

	/** 
	 * To ensure that no stale results are returned by canWrite, the client
	 * should call flushPendingWrites after completing a series of outstanding
	 * write operations.    
	 */
	public void flushPendingWrites();

	default boolean isReadOnly(String path) throws IOException { return !canWrite(path); }
	default void setReadOnly(String path, boolean readOnly) throws IOException { setWritable(path, !readOnly); }
	default String resolvePath(String basePath, String fileName) { return joinToRoot(basePath, fileName); }
	default void sync() { flushPendingWrites(); }
	/** Resolves the path, or the default directory where no path is given. */
	default String resolvePathWithDefault(String path, String defaultDir) { return resolvePath(path == null || path.length() == 0 ? defaultDir : path); }
}
