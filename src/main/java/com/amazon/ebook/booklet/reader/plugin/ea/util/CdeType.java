/*
 * Holds two cdeType string constants; instances cannot be created.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

public class CdeType {
	private CdeType() {}

    public static final String EBOK = "EBOK";
    public static final String EBSP = "EBSP";
}
