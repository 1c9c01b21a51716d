package com.amazon.ebook.util.text;

/**
 * String checks; see StringUtil.
 */
public class StringHelper extends StringUtils {
}
