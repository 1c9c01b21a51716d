// Stand-in for the device's privacy helpers: the privacy filter's masking under the name the framework uses.
package com.amazon.ebook.util.privacy;

public final class PrivacyUtil {

    private PrivacyUtil() {
    }

    public static String mask(String value) {
        return PrivacyFilter.mask(value);
    }
}
