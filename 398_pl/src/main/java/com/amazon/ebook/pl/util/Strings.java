package com.amazon.ebook.pl.util;

/**
 * String helpers under the name some callers use; see StringUtils.
 */
public class Strings extends StringUtils {
}
