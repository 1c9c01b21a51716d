package com.amazon.ebook.booklet.search.sdk;

/**
 * The search code's name for its utility methods, which SdkUtils holds.
 */
public class SearchUtil extends SdkUtils {
}
