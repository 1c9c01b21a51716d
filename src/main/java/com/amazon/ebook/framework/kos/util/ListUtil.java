package com.amazon.ebook.framework.kos.util;

/**
 * Joins lists of strings for display (TextFitter.join).
 */
public class ListUtil extends TextFitter {
}
