package com.amazon.ebook.util.net;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.UCharacterIterator;

/**
 * This class provides stringified XML escaping utilities.
 */
public final class XmlEscaper {
    
    // Unicode chars defines...
    public static final int MIN_CODE_POINT = 0x1;
    
    public static final int LAST_CHAR_BEFORE_SURROGATE = 0xD7FF;
    public static final int FIRST_CHAR_AFTER_SURROGATE  = 0xE000;
    public static final int REPLACEMENT_CHAR            = 0xFFFD;
    
    public static final int SUPPLEMENTARY_START = 0x10000;
    
    public static final int MAX_CODE_POINT = 0x10FFFF;
    
    /**
     * Escapes a string so that it can be used in XML markup. This
     * implementation escapes left angle bracket (<), right angle
     * bracket (>), single quote ('), double quote ("), and
     * ampersand (&).
     *
     * @param buffer The buffer to use for escape results.
     * @param string The string to escape.
     */
    public static void escapeXmlTo(StringBuffer buffer, String string) {
        // check strings
        if (string == null) {
            // A null string produces the text "null", the same as StringBuffer.append(null).
            buffer.append("null");
            return;
        }
        int length = string.length();
        if (length == 0) {
            return;
        }
        
        char chars[]= string.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            char code = chars[i];
            switch (code) {
            case 38: { // &
                buffer.append("&amp;");
                break;
            }
            case 39: { // '
                buffer.append("&apos;");
                break;
            }
            case 60: { // <
                buffer.append("&lt;");
                break;
            }
            case 62: { // >
                buffer.append("&gt;");
                break;
            }
            case 34: { // "
                buffer.append("&quot;");
                break;
            }
            default: {
                buffer.append(code);
                break;
            }
        } // switch on code
        } // loop on buffer
        return;
    }
    
    /** 
     * Returns the escaped string for the given string.
     *
     * @param string The string to escape.
     *
     * @return The escaped string.
     */
    public static String escapeXml(String string) {
        StringBuffer buffer = new StringBuffer();
        escapeXmlTo(buffer, string);
        return buffer.toString();
    }
    
    /**
     * Unescapes a string which was previously escaped in XML markup.
     * This implementation unescapes left angle bracket (&lt;), right
     * angle bracket (&gt;), single quote ('), double quote ("), and
     * ampersand (&amp;).
     *
     * @param string The string to unescape.
     *
     * @return The unescaped result.
     */
    public static String unescapeXml(String string) {
        if (string == null) {
            return null;
        }
        
        StringBuffer buffer = new StringBuffer();
        char[] c = string.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '&') {
                // The entity runs to the next ';'. A '&' with no ';' after it is dropped, and
                // scanning goes on after it.
                int j = string.indexOf(';', i);
                if (j > -1) {
                    String response = unescapeEntity(
                            string.substring(i + 1, j));
                    boolean ok = response != null;
                    UCharacterIterator iterator =
                        UCharacterIterator.getInstance(ok ? response : "");
                    for (int code = iterator.nextCodePoint();
                         ok && code != UCharacterIterator.DONE;
                         code = iterator.nextCodePoint()) {
                        // A decoded character references is dropped entirely if any code point is
                        // NUL, a surrogate, 0xFFFE or 0xFFFF, or above 0x10FFFF.
                        if (code < MIN_CODE_POINT) {
                            ok = false;
                        }
                        if (code > LAST_CHAR_BEFORE_SURROGATE &&
                            code < FIRST_CHAR_AFTER_SURROGATE) {
                            ok = false;
                        }
                        if (code > REPLACEMENT_CHAR &&
                            code < SUPPLEMENTARY_START) {
                            ok = false;
                        }
                        if (code > MAX_CODE_POINT) {
                            ok = false;
                        }
                    }
                    if (ok) {
                        buffer.append(response);
                    }
                    // Skip past the ';' because the loop's increment moves one further.
                    i = j;
                }
            } else {
                buffer.append(c[i]);
            }
        }
        return buffer.toString();
    }
    
    /**
     * Returns a character that the given XML entity code represents.
     */
    private static String unescapeEntity(String ent) {
        if (ent.equalsIgnoreCase("lt")) {
            return "<";
        } else if (ent.equalsIgnoreCase("gt")) {
            return ">";
        } else if (ent.equalsIgnoreCase("amp")) {
            return "&";
        } else if (ent.equalsIgnoreCase("apos")) {
            return "\'";
        } else if (ent.equalsIgnoreCase("quot")) {
            return "\"";
        } else if (ent.startsWith("#x")) {
            // hex
            try {
                // A value outside the code point range gives null, and unescapeXml drops the
                // reference.
                return UCharacter.toString(
                        Integer.parseInt(ent.substring(2), 16));
            } catch (NumberFormatException e){
                // A malformed number is returned as the original text, so "&#xZZ;" passes through
                // unchanged.
                return "&"+ent+";";
            }
        } else if (ent.startsWith("#")) {
            // decimal
            try {
                return UCharacter.toString(
                        Integer.parseInt(ent.substring(1), 10));
            } catch (NumberFormatException e){
                return "&"+ent+";";
            }
        }
        // unknown
        return "&" + ent + ";";
    }
}
