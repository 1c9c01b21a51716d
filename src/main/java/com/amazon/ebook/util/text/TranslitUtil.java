package com.amazon.ebook.util.text;

/**
 * <code>TranslitUtil</code> supports translation of characters between
 * different character sets, such as from hiragana (Japanese) to katakana.
 */
public class TranslitUtil {

    /**
     * The hiragana and katakana blocks are 0x60 apart. For example, U+3042 maps to U+30A2.
     */
    private static final char KANA_OFFSET = 0x60;
    private static final char HIRAGANA_FIRST = 0x3041;
    private static final char HIRAGANA_LAST = 0x3094;

    /**
     * transliterates the specified string by converting any hiragana characters
     * to katakana
     *
     * @return the string with all hiragana converted to katakana or the
     *         specified string if it did not contain any hiragana
     */
    public static String transliterate(final String text) {
        if (text == null) {
            return null;
        }
        // Empty input returns the same instance without building a buffer.
        if (text.length() == 0) {
            return text;
        } else {

            final StringBuffer buffer = new StringBuffer();
            final int len = text.length();
            for (int i = 0; i < len; i++) {
                final char symbol = text.charAt(i);
                // Characters below 0x100 are copied unchanged without testing the kana ranges.
                if ((symbol & 0xFF00) == 0) {
                    buffer.append(symbol);
                } else if ((HIRAGANA_FIRST <= symbol &&
                        symbol <= HIRAGANA_LAST) ||
                        symbol == 0x309d || symbol == 0x309e) {
                    // 0x309D and 0x309E are shifted by the same offset, to 0x30FD and 0x30FE.
                    buffer.append((char)(symbol + KANA_OFFSET));
                } else if (symbol == (char)0x309F) {
                    // This one character becomes two, so the output can be longer than the input.
                    buffer.append((char)0x30E8);
                    buffer.append((char)0x30EA);
                } else {
                    buffer.append(symbol);
                }
            }
            return buffer.toString();
        }
    }

}
