/*
 * Static helpers for the sharing service: a shape check for ASINs, null-or-empty checks on shared
 * content, splitting a delimited dynamic config value, and telling a whole-book share apart from
 * others.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;

public class ReaderSharingUtil {

    private static final char ASIN_PREFIX = 'B';
    private static final int ASIN_LENGTH = 10;

    public static boolean isValidAsin(String target) {
        // Checks only the shape: non-empty, exactly 10 characters and starting with B; B000000000
        // passes, while 0123456789 and B12 fail.
        return StringUtil.isNotEmpty(target) && target.length() == ASIN_LENGTH && ASIN_PREFIX == target.charAt(0);
    }

    public static boolean a(SharedContent content) { return isNullOrEmpty(content); }

    public static boolean isEmpty(SharedContent content) { return isNullOrEmpty(content); }

    public static boolean isNullOrEmpty(SharedContent content) {
        return null == content || content.isEmpty();
    }

    public static String[] splitDynamicConfig(String configName, char delimiter) {
        SystemServices syst = Framework.getService(SystemServices.class);
        String rawConfig = syst.getDynamicConfigService().getDynamicConfigValue(configName);
        // Returns null rather than an empty array when the config value is missing or empty;
        // otherwise it trims the value before splitting on the delimiter.
        return StringUtil.isEmpty(rawConfig) ? null : StringUtil.split(rawConfig.trim(), delimiter);
    }

    /**
     * Whether the share is a reading-progress share: the book itself is shared (not a quote or note).
     */
    public static boolean isProgressShare(ShareTypeEnum type) {
        return ShareTypeEnum.BOOK.equals(type);
    }
}
