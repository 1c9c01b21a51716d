package com.amazon.ebook.pl.service;

import java.io.File;

/**
 * An abstract base class which provides some of the path and normalization logic
 * in FilesSystemService.
 * 
 *
 */
public abstract class BasePathFileSystemService implements FileSystemService
{
	// used to canonicalize path elements
	private final char alternateSeparatorChar = 
	  File.separatorChar == '/' ? '\\' : '/';
	
    /**
     * Joins the given path to the file system root.
     */
    
    public String joinToRoot(String path) {
    	// The File constructor inserts a separator between root and path, so "books" under root
    	// "/mnt/us" becomes "/mnt/us/books".
    	return new File(getRoot(), path).toString();
    }
    
    public String joinToRoot(String parent, String child) {
    	// The parent is joined to the root first, so the child always lands under the root.
    	return new File(joinToRoot(parent), child).toString();
    }
    
    public String normalize(String path)
    {
    	// A null path is returned as null instead of throwing.
    	if (path == null)
    	{
    		return null;
    	}
    	
    	// Only the other platform's separator is swapped, so on Unix "a\b" becomes "a/b"; other
    	// characters are not changed.
    	return path.replace(alternateSeparatorChar, File.separatorChar);

    }
}
