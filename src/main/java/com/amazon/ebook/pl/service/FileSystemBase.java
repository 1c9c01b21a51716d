/*
 * Builds the path helpers of FileSystemService on top of getRoot, so a subclass only has to supply
 * the root and the remaining I/O methods.
 */
package com.amazon.ebook.pl.service;

import java.io.File;

/**
 * Defines a base class for FileSystemService
 * 
 */
public abstract class FileSystemBase implements FileSystemService {

	public String resolvePath(String path) { return joinToRoot(path); }

	@Override
	public String joinToRoot(String relPath) {
		// A relative relPath ends up under the root, for example root "/mnt" and "books" give
		// "/mnt/books".
		return new File(getRoot(), relPath).toString();
	}

	@Override
	public String joinToRoot(String relPath, String fileName) {
		return new File(joinToRoot(relPath), fileName).toString();
	}

	@Override
	public String normalize(String path) {
		// only normalizes slash separators to the platform separator

		return (path == null) ? null : path.replace(this.altSeparator, File.separatorChar);
	}

	/**
	 * This is the separator that is not native: a backslash when the platform uses '/', and '/'
	 * otherwise.
	 */
	private final char altSeparator = (File.separatorChar == '/')? '\\' : '/';
}
