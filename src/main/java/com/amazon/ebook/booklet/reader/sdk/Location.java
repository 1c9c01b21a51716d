package com.amazon.ebook.booklet.reader.sdk;

/**
 * A place in a book that search reads words from and turns word indexes into positions at (a page
 * of a PDF, a Topaz location); each book format has its own kind.
 */
public interface Location {
}
