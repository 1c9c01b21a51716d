package com.amazon.ebook.util.privacy;

/** Masks personal values (such as network names) before they are logged. */
public final class PrivacyFilter {

    private PrivacyFilter() {
    }

    /** @return the value with all but its first character replaced by '*', or null for null */
    public static String mask(String value) {
        // Empty stays empty, and a one-character value is shown whole. E.g. "HomeNet" becomes
        // "H******", keeping the length.
        if (value == null || value.length() == 0) {
            return value;
        }
        StringBuffer sb = new StringBuffer(value.length());
        sb.append(value.charAt(0));
        for (int i = 1; i < value.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
