/*
 * Replaces the text from the last dot with "." plus ext, e.g. "book.txt" and "pdf" give
 * "book.pdf"; without a dot it appends.
 */
package com.amazon.ebook.util.file;

public class PathUtils 
{
	public static String replaceExtension( String fn, String ext ){
		
		if( fn == null ){
			return null;
		}
		
		int index = fn.lastIndexOf('.');
		if( index == -1 ){
			index = fn.length();
		}
		return new StringBuffer(fn.substring(0,index)).append('.').append(ext).toString();
	}
	
	
}
