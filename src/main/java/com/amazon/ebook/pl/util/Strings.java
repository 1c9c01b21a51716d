package com.amazon.ebook.pl.util;

/**
 * String helpers; see StringUtils.
 */
public class Strings extends StringUtils {
}
