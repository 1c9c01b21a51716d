package com.amazon.ebook.util.net;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.text.UCharacterIterator;

/**
 * Helper methods for XML functions
 * 
 */
public final class XMLUtil {
    
    // Unicode code point range bounds for valid XML characters
    public static final int MIN_CODE_POINT = 0x0001;
    /**
     * The unescape methods accept 0x1 to 0xD7FF, 0xE000 to 0xFFFD and 0x10000 to 0x10FFFF. Code
     * point 0, the surrogates, 0xFFFE and 0xFFFF fall outside these ranges.
     */
    public static final int MAX_BMP_BEFORE_SURROGATES = 0xD7FF;
    public static final int SURROGATE_END_EXCLUSIVE = 0xE000;
    public static final int REPLACEMENT_CHARACTER = 0xFFFD;
    public static final int INVALID_CHAR_REPLACEMENT = REPLACEMENT_CHARACTER;
    public static final int SUPPLEMENTARY_START = 0x10000;
    public static final int MAX_CODE_POINT = 0x10FFFF;

    /**
     * Append supplied string into a buffer, escaping special XML characters
     * 
     * @param buffer Buffer to safely append input string to
     * @param string Input string to input into buffer
     */
    public static void escapeXml(final StringBuffer buffer, final String string) {
        // A null string is written as the text "null", as StringBuffer.append(null) would.
        if (string == null) {
            buffer.append("null");
            return;
        }
        if (string.length() == 0) {
            return;
        }
        // Each char is handled once, so the '&' added for "<" in "a<b" is not escaped again; the
        // result is "a&lt;b".
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char character = chars[i];
            switch (character) {
                case '<':
                    buffer.append("&lt;");
                    break;
                case '>':
                    buffer.append("&gt;");
                    break;
                case '\'':
                    buffer.append("&apos;");
                    break;
                case '"':
                    buffer.append("&quot;");
                    break;
                case '&':
                    buffer.append("&amp;");
                    break;
                default:
                    buffer.append(character);
                    break;
            }
        }
    }

    /**
     * Resolves the XML entity and character references in the text. A
     * reference that resolves to characters invalid in XML is replaced with
     * INVALID_CHAR_REPLACEMENT.
     * 
     */
    public static String unescapeXmlReplacingInvalid(final String text) {
        if (text == null) {
            return null;
        }

        StringBuffer escapedText = new StringBuffer();
        char[] str = text.toCharArray();

        for (int i = 0; i < str.length; i++) {
            if (str[i] == '&') {
                // The next ';' anywhere after the '&' closes the reference, so in "a & b; c" the
                // name is " b". resolveEntity returns such a name as written, leaving the text
                // unchanged. An '&' with no later ';' is copied as is.
                int index = text.indexOf(';', i);
                if (index > -1) {
                    String entityName = text.substring(i + 1, index);
                    String unescapedEntity = resolveEntity(entityName);
                    // check code points of entity for invalid characters
                    boolean allValid = true;
                    UCharacterIterator iterator = UCharacterIterator.getInstance(unescapedEntity == null ? "" : unescapedEntity);
                    // For "&#0;" the resolved U+0000 fails the range test, so U+FFFD is appended
                    // in its place; "&#xD800;" fails the same way.
                    int codePoint = iterator.nextCodePoint();
                    do {
                        // code point 0 is treated as invalid
                        if (((codePoint >= MIN_CODE_POINT) && (codePoint <= MAX_BMP_BEFORE_SURROGATES))
                                || ((codePoint >= SURROGATE_END_EXCLUSIVE) && (codePoint <= REPLACEMENT_CHARACTER))
                                || ((codePoint >= SUPPLEMENTARY_START) && (codePoint <= MAX_CODE_POINT))
                        ) {
                            codePoint = iterator.nextCodePoint();
                        } else {
                            allValid = false;
                            break;
                        }
                    } while (codePoint != UCharacterIterator.DONE);

                    if (allValid) {
                        escapedText.append(unescapedEntity);
                    } else {
                        escapedText.append(UCharacter.toString(INVALID_CHAR_REPLACEMENT));
                    }
                    // Resumes after the ';' without rescanning the resolved text, so "&amp;lt;"
                    // gives "&lt;", not "<".
                    i = index;
                    continue;
                }
            }
            escapedText.append(str[i]);
        }
        return escapedText.toString();
    }

    /**
     * Skip any invalid characters
     * 
     * @see #unescapeXmlReplacingInvalid(String)
     */
    public static String unescapeXmlSkippingInvalid(final String text) {
        if (text == null) {
            return null;
        }
        StringBuffer escapedText = new StringBuffer();
        char[] str = text.toCharArray();

        for (int i = 0; i < str.length; i++) {
            if (str[i] == '&') {
                int index = text.indexOf(';', i);
                if (index > -1) {
                    String entityName = text.substring(i + 1, index);
                    String unescapedEntity = resolveEntity(entityName);
                    // check code points of entity for invalid characters
                    boolean allValid = true;
                    UCharacterIterator iterator = UCharacterIterator.getInstance(unescapedEntity == null ? "" : unescapedEntity);
                    int codePoint = iterator.nextCodePoint();
                    do {
                        if (((codePoint >= MIN_CODE_POINT) && (codePoint <= MAX_BMP_BEFORE_SURROGATES))
                                || ((codePoint >= SURROGATE_END_EXCLUSIVE) && (codePoint <= REPLACEMENT_CHARACTER))
                                || ((codePoint >= SUPPLEMENTARY_START) && (codePoint <= MAX_CODE_POINT)
                        )) {
                            codePoint = iterator.nextCodePoint();
                        } else {
                            allValid = false;
                            break;
                        }
                    } while (codePoint != UCharacterIterator.DONE);

                    // A reference that resolves outside the valid ranges, such as "&#xFFFE;",
                    // leaves nothing in the output.
                    if (allValid) {
                        escapedText.append(unescapedEntity);
                    }
                    // If the entity is invalid, drop it
                    i = index;
                    continue;
                }
            }
            escapedText.append(str[i]);
        }
        return escapedText.toString();
    }
    
    /**
     * Resolves an entity or character reference name (without '&' and ';').
     * Unknown or malformed references are returned as written.
     *
     * @param entity The reference name
     * @return The resolved text
     */
    private static String resolveEntity(String entity) {
        if (entity.equalsIgnoreCase("lt")) {
            return "<";
        }
        if (entity.equalsIgnoreCase("gt")) {
            return ">";
        }
        if (entity.equalsIgnoreCase("amp")) {
            return "&";
        }
        if (entity.equalsIgnoreCase("apos")) {
            return "'";
        }
        if (entity.equalsIgnoreCase("quot")) {
            return "\"";
        }
        // "#x" is tested before "#" because "#x41" also starts with "#" and would fail the decimal
        // parse. Only a lowercase x means hex: "#X41" fails the decimal branch and stays as
        // written. Named entities, by contrast, match in any case.
        if (entity.startsWith("#x")) {
            try {
                return UCharacter.toString(Integer.parseInt(entity.substring(2), 16));
            } catch (NumberFormatException nfe) {
                return "&" + entity + ';';
            }
        }
        if (entity.startsWith("#")) {
            try {
                return UCharacter.toString(Integer.parseInt(entity.substring(1), 10));
            } catch (NumberFormatException nfe) {
                return "&" + entity + ';';
            }
        }
        // Unknown names come back with '&' and ';' restored, and the callers append them as
        // ordinary text.
        return "&" + entity + ';';
    }

    public static void appendEscaped(final StringBuffer buffer, final String string) { escapeXml(buffer, string); }
    public static String unescapeXml(final String text) { return unescapeXmlReplacingInvalid(text); }
    public static void escape(final StringBuffer buffer, final String string) { escapeXml(buffer, string); }
}
