package com.amazon.ebook.util.net;

import com.amazon.ebook.util.file.UserPreferences;

/**
 * Builds server command URLs from the services preferences; see URLUtil.buildCommandUrl.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /**
     * Same as CommandUrls.buildCommandUrl; both call URLUtil.buildCommandUrl directly.
     */
    public static String build(UserPreferences prefs, String command, String[] args) {
        return URLUtil.buildCommandUrl(prefs, command, args);
    }
}
