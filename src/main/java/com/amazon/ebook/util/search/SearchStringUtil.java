/*
 * Turns text into a form for search matching. Both public entry points run one pipeline: it
 * decomposes with NFKD, transliterates, turns noise into spaces, folds case and recomposes with
 * NFC. The strict variant also removes one of two leading markers and drops inherited-script
 * combining marks before recomposing. stripLeadingMarker works alone on raw strings and checks a
 * third marker too. The class holds only constants, so its methods share no mutable state.
 */
package com.amazon.ebook.util.search;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.TranslitUtil;
import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.lang.UScript;
import com.ibm.icu.text.Normalizer;
import com.ibm.icu.text.UnicodeSet;

public class SearchStringUtil {

    /**
     * Leading markers that are stripped from search strings.
     */
    private static final String PREFIX_1 = "\u963f\u963f\u963f";
    private static final String PREFIX_2 = "\u3041\u3041\u3041";
    private static final String PREFIX_3 = "\u3042\u3042\u3042";

    /**
     * Noise characters are control   [:control:]
     *                          and separators [:zl:] [:zp:] [:zs:]
     *                          and symbols    [:symbol:]
     *                          and punctuation[:punctuation:]
     *                          and private use[:private_use:]
     */
    private static final UnicodeSet NOISE_SET = 
        new UnicodeSet( "[[:control:][:separator:][:symbol:][:punctuation:][:private_use:]]" );

    /**
     * Invisible format characters, dropped from search strings.
     */
    private static final UnicodeSet FORMAT_SET = new UnicodeSet( "[:format:]" );

    /**
     * These surrogate constants are used to combine and split UTF-16 pairs by hand.
     */
    private static final char MIN_LOW_SURROGATE  = '\uDC00';
    private static final char MIN_HIGH_SURROGATE = '\uD800';
    private static final int MIN_SUPPLEMENTARY_CODE_POINT = 0x010000;
    private static final int MAX_CODE_POINT = 0X10FFFF;

    /**
     * When StringUtil.isNullOrEmpty accepts the input, an empty string is returned and no step
     * below runs.
     */
    private static String normalizeForSearch( final String str, final boolean isStrict ) {

        if ( StringUtil.isNullOrEmpty(str) ) {
            return "";
        }

        // NFKD comes first, so precomposed and compatibility characters reach later steps as base
        // characters plus separate combining marks.
        String result = Normalizer.normalize(str, Normalizer.NFKD);

        result = TranslitUtil.transliterate(result);

        result = replaceNoiseWithSpaces(result);
        result = UCharacter.foldCase(result, 0);

        if ( isStrict ) {

            // remove known markers
            if ( result.startsWith(PREFIX_1)) {
                // Only the first matching marker is removed, once, and PREFIX_3 is not checked on
                // this path.
                result = result.substring(PREFIX_1.length());
            }
            else if ( result.startsWith(PREFIX_2)) {
                result = result.substring(PREFIX_2.length());
            }

            // drop combining marks of the inherited script

            final StringBuffer buf = new StringBuffer();
            for ( int i = 0, len = result.length(), step;
                    i < len; i += step ) {
                char x =  result.charAt(i);
                int c = x;
                if (UCharacter.isHighSurrogate(x) && i + 1 < len) {
                    char x2 = result.charAt(i + 1);
                    if( UCharacter.isLowSurrogate(x2) ) {
                        // For example, 0xD83D followed by 0xDE00 gives 0x1F600.
                        c = (x << 10) + x2 + (MIN_SUPPLEMENTARY_CODE_POINT
                                - (MIN_HIGH_SURROGATE << 10)
                                - MIN_LOW_SURROGATE);
                    }
                }
                // A lone high surrogate keeps its own value below 0x10000, so the loop advances
                // one unit.
                step = (0x10000<=c) ? 2 : 1;

                int script   = UScript.getScript(c);
                // Script code 1 is UScript.INHERITED. A code point with a nonzero combining class
                // in that script is skipped without being appended.
                if( UCharacter.getCombiningClass(c) != 0 && 1 == (script) )
                    continue;

                if( (c>>>16) == 0 ) {
                    buf.append((char)c);
                }
                else if( (c>>>16) < 17 ) {
                    // This splits c back into a pair, e.g. 0x1F600 gives 0x7D plus 0xD7C0, which
                    // is 0xD83D, and then 0x200 plus 0xDC00, which is 0xDE00.
                    buf.append((char)((c >>> 10) + 
                                (MIN_HIGH_SURROGATE - (MIN_SUPPLEMENTARY_CODE_POINT >>> 10))));
                    buf.append((char)((c & 0x03ff) + MIN_LOW_SURROGATE));
                }
            }
            result = buf.toString();
        }

        // compose to NFC
        result = Normalizer.normalize( result, Normalizer.NFC );

        return result;   
    }

    private static String replaceNoiseWithSpaces( final String str ) {
        final StringBuffer sb = new StringBuffer();
        final int n = str.length();
        // Starting as a space means noise at the very start appends nothing.
        int last = ' ';
        for ( int i = 0; i < n; i++) {
            char c = str.charAt(i);
            // format characters are dropped
            if ( !FORMAT_SET.contains(c) )  {
                // Noise other than the four characters [ \ ' ] is replaced. A space is appended
                // only when the previous character was not a space, so "a, b" becomes "a b".
                if ( NOISE_SET.contains(c) && "[\\']".indexOf(c) <= -1 ) {
                    if ( last != ' ' ) {
                        sb.append(' ');
                    }
                    c = ' ';
                }
                else 
                if( (c>>>16) == 0 ) {
                    sb.append(c);
                }
                else
                if( (c>>>16) < 17 ) {
                    sb.append((char)((c & 0x03ff) + MIN_LOW_SURROGATE));
                    sb.append((char)((c >>> 10) + 
                                (MIN_HIGH_SURROGATE - (MIN_SUPPLEMENTARY_CODE_POINT >>> 10))));
                }
                else {
                    throw new IllegalArgumentException( );
                }
            }
            // Format characters also update last, so one placed between two noise runs lets each
            // run add a space.
            last = c;
        }
        // Remove trailing space 
        if ( last == ' ' && sb.length() > 0 ) {
            // This drops the single space appended by noise at the end of the input.
            sb.setLength(sb.length()-1);
        }
        return sb.toString();
    }

    /**
     * Final search search form.
     */
    public static String toSearchForm( final String str ) {
        return normalizeForSearch(str, false);
    }

    /**
     * Final search search form after stricter matching.
     */
    public static String toStrictSearchForm( final String str ) {
        return normalizeForSearch(str, true);
    }

    /**
     * At most one of the three markers is removed, checked in order, and other strings are
     * returned unchanged. A null argument throws from startsWith.
     */
    public static String stripLeadingMarker(String str ) {
        if ( str.startsWith(PREFIX_1)) {
            str = str.substring(PREFIX_1.length());
        }
        else if ( str.startsWith(PREFIX_2)) {
            str = str.substring(PREFIX_2.length());
        }
        else if ( str.startsWith(PREFIX_3)) {
            str = str.substring(PREFIX_3.length());
        }
        return str;
    }
}
