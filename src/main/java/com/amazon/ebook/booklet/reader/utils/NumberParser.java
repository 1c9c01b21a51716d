package com.amazon.ebook.booklet.reader.utils;

import java.text.NumberFormat;
import java.text.ParsePosition;

public class NumberParser {
    /**
     * NumberFormat is not thread-safe, so every use of this shared instance is synchronized.
     */
    private static final NumberFormat INTEGER_FORMAT = NumberFormat.getIntegerInstance();

    /**
     * Parses the whole string as an integer with the shared integer format.
     * 
     * @param str The string to parse.
     * @return Returns the parsed integer. NULL will be returned if there was an error
     *         or characters were left over.
     */
    public static Integer parseIntegerStrict(String str) {
        // Grouping separators from the default locale are accepted, so "1,234" parses as 1234 in
        // English locales.
        Integer value = null;
        ParsePosition parsepos = new ParsePosition(0);
        Number num = null;
        synchronized (INTEGER_FORMAT) {
            num = INTEGER_FORMAT.parse(str, parsepos);
        }
        // Requiring the index to reach the end rejects trailing text, so "12abc" gives null; a
        // null string throws.
        if (parsepos.getErrorIndex() < 0 && parsepos.getIndex() == str.length()) {
            // intValue truncates, so a value beyond int range wraps instead of being rejected.
            value = new Integer(num.intValue());
        }
        return value;
    }

    public static Integer parseInteger(String str) { return parseIntegerStrict(str); }
}
