package com.amazon.ebook.util.text;

/**
 * String checks under the name some framework classes use; see StringUtil.
 */
public class StringHelper extends StringUtils {
}
