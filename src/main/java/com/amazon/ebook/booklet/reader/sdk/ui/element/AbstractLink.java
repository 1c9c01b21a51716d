package com.amazon.ebook.booklet.reader.sdk.ui.element;

import java.nio.charset.StandardCharsets;

/**
 * Abstract base class for links.
 */
public abstract class AbstractLink implements Link
{
    /**
     * Returned by getLabel when a subclass gives no label.
     */
    private static final String EMPTY_STRING = "";

    /**
     * Default implementation returns false.
     *
     * @return false
     */
    public boolean isExternal()
    {
        return false;
    }

    /**
     * Default implementation returns false.
     *
     * @return false
     */
    public boolean isBroken()
    {
        return false;
    }

    /**
     * Default implementation returns an empty label.
     *
     * @return an empty String
     */
    public String getLabel()
    {
        return EMPTY_STRING;
    }

    /**
     * Method for escaping unsafe characters from a URI. This method percent-encodes, as UTF-8, all characters for
     * which {@link Character#isSpaceChar Character.isSpaceChar} or {@link Character#isISOControl
     * Character.isISOControl} is true.
     *
     * @param uri the URI to clean
     *
     * @return the cleaned URI
     */
    public static String escapeUnsafeChars(String uri)
    {
        // Walks by code point, so a surrogate pair is tested and encoded as one character. A null
        // uri throws NullPointerException here.
        final int length = uri.length();
        final char[] hex = "0123456789ABCDEF".toCharArray();
        final StringBuilder builder = new StringBuilder();
        int codePoint;
        int codePointCharCount;

        for (int i = 0; i < length; i += codePointCharCount)
        {
            codePoint = uri.codePointAt(i);
            codePointCharCount = Character.charCount(codePoint);
            // A space becomes "%20", and U+00A0 becomes "%C2%A0" from its two UTF-8 bytes.
            if (Character.isSpaceChar(codePoint) || Character.isISOControl(codePoint))
            {
                final String substring = uri.substring(i, i + codePointCharCount);
                final byte[] bytes = substring.getBytes(StandardCharsets.UTF_8);
                // Bytes widen to signed ints. Masking each nibble with 0x0F still yields 0..15, so
                // byte 0xC2 (-62) gives "C2".
                for (int b : bytes)
                {
                    builder.append('%');
                    builder.append(hex[(b >> 4) & 0x0F]);
                    builder.append(hex[b & 0x0F]);
                }
            }
            else
            {
                // Other characters are copied unchanged, including an existing '%', so encoded
                // input is not escaped again.
                for (int j = 0; j < codePointCharCount; j++)
                {
                    builder.append(uri.charAt(j + i));
                }
            }
        }

        return builder.toString();
    }

    /** Decodes a URL-encoded address (UTF-8); an address that does not decode is returned as it is. */
    public static String decodeAddress(String address)
    {
        try
        {
            return java.net.URLDecoder.decode(address, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            return address;
        }
        catch (IllegalArgumentException e)
        {
            return address;
        }
    }
}
