package com.amazon.ebook.util.text;

/**
 * String checks under the name the ad event sender uses; see StringUtil.
 */
public class Model extends StringUtils {
}
