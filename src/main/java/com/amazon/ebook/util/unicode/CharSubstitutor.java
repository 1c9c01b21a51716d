package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.log.Logger;

// a character substitutor, to deal with missing CaeciliaDL glyphs; replaces
// characters not present in CaeciliaDL with an equivalent series of ascii
// characters (which are present in CaeciliaDL)

public class CharSubstitutor {
    private static final Logger log = Logger.getInstance("CaeciliaFont");

    private abstract static class Subs {
        /**
         * Returns the leaf substitution that handles c, or null if this node has none; composite
         * nodes return their matching child, not themselves.
         */
        abstract Subs lookup(char c);
        /**
         * Writes the replacement for c into buf starting at offset and returns how many chars it
         * stands for; when buf is null nothing is written. Callers must size buf so offset plus
         * the returned length fits.
         */
        abstract int expand(char c, char[] buf, int offset);
        /**
         * A null buffer makes expand report its length without writing, so the first pass can
         * measure each substitution through the same code as the second pass.
         */
        private int expandedLength(char c) { return expand(c, null, 0); }
        static int expandedLengthOf(Subs x, char c) { return x.expandedLength(c); }
    }

    private static class CharSubs extends Subs {
        private final char from;
        private final char to;
        private CharSubs(char from, char to) {
            this.from = from;
            this.to = to;
        }
        Subs lookup(char c) {
            return (c == from) ? this : null;
        }
        int expand(char c, char[] buf, int offset) {
            // Always one char, so a one-to-one replacement never changes the text length.
            if (buf != null) buf[offset] = to;
            return 1;
        }
    }

    private static class CharsSubs extends Subs {
        private final char from;
        private final char[] chars;
        private CharsSubs(char from, char[] chars) {
            this.from = from;
            this.chars = chars;
        }
        private CharsSubs(char from, char c1, char c2) {
            this(from, new char[] { c1, c2 });
        }
        private CharsSubs(char from, char c1, char c2, char c3) {
            this(from, new char[] { c1, c2, c3 });
        }
        private CharsSubs(char from, char c1, char c2, char c3, char c4) {
            this(from, new char[] { c1, c2, c3, c4 });
        }
        Subs lookup(char c) {
            return (c == from) ? this : null;
        }
        int expand(char c, char[] buf, int offset) {
            // Each call writes the whole sequence; the caller must leave room for all of it.
            final int len = chars.length;
            if (buf != null) {
                for (int i = 0; i < len; i++)
                    buf[offset + i] = chars[i];
            }
            return len;
        }
    }

    private static class SubsDel extends Subs {
        private final char ch;
        private SubsDel(char ch) {
            this.ch = ch;
        }
        Subs lookup(char c) {
            return (c == ch) ? this : null;
        }
        /**
         * Deletes the char: nothing is written and zero is returned.
         */
        int expand(char c, char[] buf, int offset) {
            return 0;
        }
    }

    private static class SubsDelArray extends Subs {
        private final char low;
        private final char high;
        private SubsDelArray(char low, char high) {
            this.low = low;
            this.high = high;
        }
        Subs lookup(char c) {
            // A bound of zero means unbounded on that side; with both bounds zero every char is
            // deleted.
            if (low > 0 && c < low) return null;
            if (high > 0 && c > high) return null;
            return this;
        }
        /**
         * Deletes every char in the range, so it contributes no output.
         */
        int expand(char c, char[] buf, int offset) {
            return 0;
        }
    }

    private static class SubsArray extends Subs {
        private final char base;
        private final Subs[] entries;
        private SubsArray(char base, Subs[] entries) {
            this.base = base;
            this.entries = entries;
        }
        Subs lookup(char c) {
            // Entry i handles base + i; entries must be listed in strict code order with no gaps,
            // since each entry's own lookup still checks its char and returns null on a mismatch.
            return ((c < base) || ((c - base) >= entries.length)) ? null : entries[c - base];
        }
        int expand(char c, char[] buf, int offset) {
            // Only valid for a char that lookup matched; otherwise the null lookup result throws
            // here.
            return lookup(c).expand(c, buf, offset);
        }
    }

    private static class SubsArray16 extends Subs {
        private final char base;
        private final Subs[] entries;
        private SubsArray16(char base, Subs[] entries) {
            // The base is rounded down to a multiple of 16, so each entry covers one aligned block
            // of 16 chars. Example: base 0x0183 becomes 0x0180, and char 0x01A5 falls in entry
            // (0x01A5 - 0x0180)/16 = 2.
            this.base = (char)(base & 0xFFF0); // 16-entry aligned
            this.entries = entries;
        }
        Subs lookup(char c) {
            if ((c < base) || ((c - base)/16 >= entries.length)) return null;
            // A null entry means no char in that block of 16 has a substitution.
            final Subs x = entries[(c - base)/16];
            // The block entry still checks the char itself, so a block holding a single CharSubs
            // matches only that one char.
            return (x != null) ? x.lookup(c) : null;
        }
        int expand(char c, char[] buf, int offset) {
            // Only valid for a char that lookup matched, as with SubsArray.
            return lookup(c).expand(c, buf, offset);
        }
    }

    private static class SubsList extends Subs {
        private final char low;
        private final char high;
        private final Subs[] entries;
        private SubsList(Subs[] entries) {
            this.low = (char)0;
            this.high = (char)0;
            this.entries = entries;
        }
        private SubsList(char low, char high, Subs[] entries) {
            this.low = low;
            this.high = high;
            this.entries = entries;
        }
        Subs lookup(char c) {
            // Bounds of zero mean unbounded, as in SubsDelArray; nonzero bounds reject chars
            // outside the range before the entries are scanned.
            if (low > 0 && c < low) return null;
            if (high > 0 && c > high) return null;
            // Entries are tried in order and the first match wins, so an earlier range entry hides
            // any later entry that covers the same char.
            for (int i = 0; i < entries.length; i++) {
                final Subs y = entries[i].lookup(c);
                if (y != null) return y;
            }
            return null;
        }
        int expand(char c, char[] buf, int offset) {
            // Only valid for a char that lookup matched; otherwise the null lookup result throws
            // here.
            return lookup(c).expand(c, buf, offset);
        }
    }

    // B01 Latin Extended-B

    private static final Subs latinExtB = new SubsArray16((char)0x180, new Subs[] {
        // B01 0180..018F
        new SubsList((char)0x0180, (char)0x018A, new Subs[] {
            new CharSubs((char)0x0180, 'b'),
            new CharSubs((char)0x0181, 'B'),
            new CharSubs((char)0x0187, 'C'),
            new CharSubs((char)0x0188, 'c'),
            new CharSubs((char)0x0189, 'Ð'),
            new CharSubs((char)0x018A, 'D'),
        }),
        // B01 0190..019F
        new SubsList((char)0x0191, (char)0x019A, new Subs[] {
            new CharSubs((char)0x0191, 'F'),
            new CharSubs((char)0x0193, 'G'),
            new CharSubs((char)0x0197, 'I'),
            new CharSubs((char)0x0198, 'K'),
            new CharSubs((char)0x0199, 'k'),
            new CharSubs((char)0x019A, 'l'),
        }),
        // B01 01A0..01AF
        new SubsList((char)0x01A4, (char)0x01AE, new Subs[] {
            new CharSubs((char)0x01A4, 'P'),
            new CharSubs((char)0x01A5, 'p'),
            new CharSubs((char)0x01AB, 't'),
            new CharSubs((char)0x01AC, 'T'),
            new CharSubs((char)0x01AD, 't'),
            new CharSubs((char)0x01AE, 'T'),
        }),
        // B01 01B0..01BF
        new SubsList((char)0x01B2, (char)0x01BB, new Subs[] {
            new CharSubs((char)0x01B2, 'V'),
            new CharSubs((char)0x01B3, 'Y'),
            new CharSubs((char)0x01B4, 'y'),
            new CharSubs((char)0x01B5, 'Z'),
            new CharSubs((char)0x01B6, 'z'),
            new CharsSubs((char)0x01BB, 'd', 'z'),
        }),
        // B01 01C0..01CF
        new SubsArray((char)0x01C0, new Subs[] {
            new CharSubs((char)0x01C0, '|'),
            new CharSubs((char)0x01C1, '‖'),  // U+2016 double vertical line
            new CharSubs((char)0x01C2, '≠'),  // U+2260 not equal
            new CharSubs((char)0x01C3, '!'),
            new CharsSubs((char)0x01C4, 'D', 'Ž'),
            new CharsSubs((char)0x01C5, 'D', 'ž'),
            new CharsSubs((char)0x01C6, 'd', 'ž'),
            new CharsSubs((char)0x01C7, 'L', 'J'),
            new CharsSubs((char)0x01C8, 'L', 'j'),
            new CharsSubs((char)0x01C9, 'l', 'j'),
            new CharsSubs((char)0x01CA, 'N', 'J'),
            new CharsSubs((char)0x01CB, 'N', 'j'),
            new CharsSubs((char)0x01CC, 'n', 'j'),
        }),
        // B01 01D0..01DF
        new CharSubs((char)0x01DD, 'ə'),

        // B01 01E0..01EF
        new SubsArray((char)0x01E4, new Subs[] {
            new CharSubs((char)0x01E4, 'G'),
            new CharSubs((char)0x01E5, 'g'),
        }),
        // B01 01F0..01FF
        new SubsArray((char)0x01F1, new Subs[] {
            new CharsSubs((char)0x01F1, 'D', 'Z'),
            new CharsSubs((char)0x01F2, 'D', 'z'),
            new CharsSubs((char)0x01F3, 'd', 'z'),
        }),
    });

    // B02 Latin Extended-B cont'd

    private static final Subs latinExtBSupp = new SubsArray16((char)0x220, new Subs[] {
        // B02 0220..022F
        new SubsList((char)0x0221, (char)0x0225, new Subs[] {
            new CharSubs((char)0x0221, 'd'),
            new CharSubs((char)0x0224, 'Z'),
            new CharSubs((char)0x0225, 'z'),
        }),
        // B02 0230..023F
        new SubsList((char)0x0234, (char)0x023f, new Subs[] {
            new CharSubs((char)0x0234, 'l'),
            new CharSubs((char)0x0235, 'n'),
            new CharSubs((char)0x0236, 't'),
            new CharSubs((char)0x023d, 'L'),
            new CharSubs((char)0x023f, 's'),
        }),
        // B02 0240..024F
        new SubsList((char)0x0240, (char)0x024f, new Subs[] {
            new CharSubs((char)0x0240, 'z'),
            new CharSubs((char)0x0243, 'B'),
            new CharSubs((char)0x0244, 'U'),
            new CharSubs((char)0x0248, 'J'),
            new CharSubs((char)0x0249, 'j'),
            new CharSubs((char)0x024a, 'Q'),
            new CharSubs((char)0x024b, 'q'),
            new CharSubs((char)0x024c, 'R'),
            new CharSubs((char)0x024d, 'r'),
            new CharSubs((char)0x024e, 'Y'),
            new CharSubs((char)0x024f, 'y'),
        }),
    });

    // 0300 Combining Diacritical Marks

    private static final Subs combiningMarks = new SubsList(new Subs[] {
        // 0300..036F
        new SubsDelArray((char)0x0300, (char)0x036F),
    });

    // 2000 General Punctuation

    private static final Subs generalPunctuation = new SubsArray16((char)0x2000, new Subs[] {
        // 2000..200F
        new SubsArray((char)0x2000, new Subs[] {
            new CharsSubs((char)0x2000, ' ', ' '),  // U+2000
            new CharsSubs((char)0x2001, ' ', ' ', ' ', ' '),  // U+2001
            new CharsSubs((char)0x2002, ' ', ' '),  // U+2002
            new CharsSubs((char)0x2003, ' ', ' ', ' ', ' '),  // U+2003
            new CharsSubs((char)0x2004, ' ', ' '),  // U+2004 THREE-PER-EM SPACE
            new CharSubs((char)0x2005, ' '),  // U+2005 FOUR-PER-EM SPACE
            new CharSubs((char)0x2006, ' '),  // U+2006 SIX-PER-EM SPACE
            new CharSubs((char)0x2007, ' '),  // U+2007 FIGURE SPACE
            new CharSubs((char)0x2008, ' '),  // U+2008 PUNCTUATION SPACE
            new CharSubs((char)0x2009, ' '),  // U+2009 THIN SPACE
            new CharSubs((char)0x200a, ' '),  // U+200A HAIR SPACE
            new SubsDel((char)0x200b),        // U+200B ZERO WIDTH SPACE
            new SubsDel((char)0x200c),        // U+200C ZERO WIDTH NON-JOINER
            new SubsDel((char)0x200d),        // U+200D ZERO WIDTH JOINER
            new SubsDel((char)0x200e),        // U+200E LEFT-TO-RIGHT MARK
            new SubsDel((char)0x200f),        // U+200F RIGHT-TO-LEFT MARK
        }),
        // 2010..201F
        null,
        // 2020..202F
        new SubsList((char)0x2020, (char)0x202f, new Subs[] {
            new CharSubs((char)0x2024, '.'),
            new CharSubs((char)0x2027, '·'),
            new SubsDelArray((char)0x2028, (char)0x202E),
            new CharSubs((char)0x202f, ' '),  // U+202F NARROW NO-BREAK SPACE
        }),
        // 2030..203F
        new SubsList((char)0x2030, (char)0x203F, new Subs[] {
            // U+203C DOUBLE EXCLAMATION MARK -> !!
            new CharsSubs((char)0x203c, '!', '!'),
        }),
        // 2040..204F
        new SubsList((char)0x2040, (char)0x204F, new Subs[] {
            new CharSubs((char)0x2043, '-'),
            // U+2047 DOUBLE QUESTION MARK -> ??
            new CharsSubs((char)0x2047, '?', '?'),
            // U+2048 QUESTION EXCLAMATION MARK -> ?!
            new CharsSubs((char)0x2048, '?', '!'),
            // U+2049 EXCLAMATION QUESTION MARK -> !?
            new CharsSubs((char)0x2049, '!', '?'),
        }),
        // 2050..205F
        new SubsList((char)0x2050, (char)0x205F, new Subs[] {
            new CharSubs((char)0x2053, '~'),
            new CharSubs((char)0x205f, ' '),   // U+205F MEDIUM MATHEMATICAL SPACE
        }),
        // 2060..206F
        new SubsDelArray((char)0x2060, (char)0x2064), // U+2060 WORD JOINER .. U+2064
    });

    // 2100 Letterlike Symbols

    private static final Subs letterlikeSymbols = new SubsList(new Subs[] {
        // Vulgar Fractions
        new SubsArray((char)0x2153, new Subs[] {
            new CharsSubs((char)0x2153, '1', '⁄', '3'),  // U+2153 VULGAR FRACTION ONE THIRD
            new CharsSubs((char)0x2154, '2', '⁄', '3'),  // U+2154 VULGAR FRACTION TWO THIRDS
            new CharsSubs((char)0x2155, '1', '⁄', '5'),  // U+2155 VULGAR FRACTION ONE FIFTH
            new CharsSubs((char)0x2156, '2', '⁄', '5'),  // U+2156 VULGAR FRACTION TWO FIFTHS
            new CharsSubs((char)0x2157, '3', '⁄', '5'),  // U+2157 VULGAR FRACTION THREE FIFTHS
            new CharsSubs((char)0x2158, '4', '⁄', '5'),  // U+2158 VULGAR FRACTION FOUR FIFTHS
            new CharsSubs((char)0x2159, '1', '⁄', '6'),  // U+2159 VULGAR FRACTION ONE SIXTH
            new CharsSubs((char)0x215a, '5', '⁄', '6'),  // U+215A VULGAR FRACTION FIVE SIXTHS
            new CharsSubs((char)0x215b, '1', '⁄', '8'),  // U+215B VULGAR FRACTION ONE EIGHTH
            new CharsSubs((char)0x215c, '3', '⁄', '8'),  // U+215C VULGAR FRACTION THREE EIGHTHS
            new CharsSubs((char)0x215d, '5', '⁄', '8'),  // U+215D VULGAR FRACTION FIVE EIGHTHS
            new CharsSubs((char)0x215e, '7', '⁄', '8'),  // U+215E VULGAR FRACTION SEVEN EIGHTHS
            new CharsSubs((char)0x215f, '1', '⁄'),   // U+215F FRACTION NUMERATOR ONE; 1/
        }),
        // Roman Numerals
        new SubsArray((char)0x2160, new Subs[] {
            // Uppercase
            new CharSubs((char)0x2160, 'I'),    // U+2160 ROMAN NUMERAL ONE
            new CharsSubs((char)0x2161, 'I', 'I'),   //  U+2161 ROMAN NUMERAL TWO
            new CharsSubs((char)0x2162, 'I', 'I', 'I'), // U+2162 ROMAN NUMERAL THREE
            new CharsSubs((char)0x2163, 'I', 'V'),   // U+2163 ROMAN NUMERAL FOUR
            new CharSubs((char)0x2164, 'V'),    // U+2164 ROMAN NUMERAL FIVE
            new CharsSubs((char)0x2165, 'V', 'I'),   // U+2165 ROMAN NUMERAL SIX
            new CharsSubs((char)0x2166, 'V', 'I', 'I'),  // U+2166 ROMAN NUMERAL SEVEN
            new CharsSubs((char)0x2167, 'V', 'I', 'I', 'I'), // U+2167 ROMAN NUMERAL EIGHT
            new CharsSubs((char)0x2168, 'I', 'X'),   // U+2168 ROMAN NUMERAL NINE
            new CharSubs((char)0x2169, 'X'),    // U+2169 ROMAN NUMERAL TEN
            new CharsSubs((char)0x216a, 'X', 'I'),   // U+216A ROMAN NUMERAL ELEVEN
            new CharsSubs((char)0x216b, 'X', 'I', 'I'),  // U+216B ROMAN NUMERAL TWELVE
            new CharSubs((char)0x216c, 'L'),    // U+216C ROMAN NUMERAL FIFTY
            new CharSubs((char)0x216d, 'C'),    // U+216D ROMAN NUMERAL ONE HUNDRED
            new CharSubs((char)0x216e, 'D'),    // U+216E ROMAN NUMERAL FIVE HUNDRED
            new CharSubs((char)0x216f, 'M'),    // U+216F ROMAN NUMERAL ONE THOUSAND
            // Lowercase
            new CharSubs((char)0x2170, 'i'),    // U+2170 SMALL ROMAN NUMERAL ONE
            new CharsSubs((char)0x2171, 'i', 'i'),   // U+2171 SMALL ROMAN NUMERAL TWO
            new CharsSubs((char)0x2172, 'i', 'i', 'i'), // U+2172 SMALL ROMAN NUMERAL THREE
            new CharsSubs((char)0x2173, 'i', 'v'),   // U+2173 SMALL ROMAN NUMERAL FOUR
            new CharSubs((char)0x2174, 'v'),    // U+2174 SMALL ROMAN NUMERAL FIVE
            new CharsSubs((char)0x2175, 'v', 'i'),   // U+2175 SMALL ROMAN NUMERAL SIX
            new CharsSubs((char)0x2176, 'v', 'i', 'i'),  // U+2176 SMALL ROMAN NUMERAL SEVEN
            new CharsSubs((char)0x2177, 'v', 'i', 'i', 'i'), // U+2177 SMALL ROMAN NUMERAL EIGHT
            new CharsSubs((char)0x2178, 'i', 'x'),   // U+2178 SMALL ROMAN NUMERAL NINE
            new CharSubs((char)0x2179, 'x'),    // U+2179 SMALL ROMAN NUMERAL TEN
            new CharsSubs((char)0x217a, 'x', 'i'),   // U+217A SMALL ROMAN NUMERAL ELEVEN
            new CharsSubs((char)0x217b, 'x', 'i', 'i'),  // U+217B SMALL ROMAN NUMERAL TWELVE
            new CharSubs((char)0x217c, 'l'),    // U+217C SMALL ROMAN NUMERAL FIFTY
            new CharSubs((char)0x217d, 'c'),    // U+217D SMALL ROMAN NUMERAL ONE HUNDRED
            new CharSubs((char)0x217e, 'd'),    // U+217E SMALL ROMAN NUMERAL FIVE HUNDRED
            new CharSubs((char)0x217f, 'm'),    // U+217F SMALL ROMAN NUMERAL ONE THOUSAND
        }),
        // Letterlike Symbols
        new SubsList((char)0x2100, (char)0x214F, new Subs[] {
            new CharsSubs((char)0x2100, 'a', '/', 'c'),  // U+2100 ACCOUNT OF
            new CharsSubs((char)0x2101, 'a', '/', 's'),  // U+2101 ADDRESSED TO THE SUBJECT
            new CharsSubs((char)0x2103, '°', 'C'),   //  U+2103 DEGREE CELSIUS
            new CharsSubs((char)0x2105, 'c', '/', 'o'),  // U+2105 CARE OF
            new CharsSubs((char)0x2106, 'c', '/', 'u'),  // U+2106 CADA UNA
            new CharsSubs((char)0x2109, '°', 'F'),   // U+2109 DEGREE FAHRENHEIT
            new CharsSubs((char)0x2116, 'N', 'o', '.'),  // U+2116 NUMERO SIGN
            new CharsSubs((char)0x211e, 'R', 'x'),   // U+211E PRESCRIPTION TAKE
            new CharsSubs((char)0x2121, 'T', 'E', 'L'),  //U+2121 TELEPHONE SIGN
            new CharSubs((char)0x212a, 'K'),    //  U+212A KELVIN SIGN
            new CharSubs((char)0x212b, 'Å'),    // U+212B ANGSTROM SIGN
            new CharSubs((char)0x212e, 'e'),    // U+212E ESTIMATED SYMBOL
            new CharsSubs((char)0x213b, 'F', 'A', 'X'),  // U+213B FACSIMILE SIGN
        }),
    });

    // 3000 Kana Sound Marks (decomposed)

    private static final Subs kanaSoundMarks = new SubsList(new Subs[] {
        // U+3099 COMBINING KATAKANA-HIRAGANA VOICED SOUND MARK
        new CharSubs((char)0x3099, '゛'), // U+309B KATAKANA-HIRAGANA VOICED SOUND MARK
        // U+309A COMBINING KATAKANA-HIRAGANA SEMI-VOICED SOUND MARK
        new CharSubs((char)0x309a, '゜'), // U+309C KATAKANA-HIRAGANA SEMI-VOICED SOUND MARK
    });

    // F000 Private Use ligatures

    private static final Subs privateUseLigatures = new SubsList(new Subs[] {
        new CharSubs((char)0xf001, 'ﬁ'), // LATIN SMALL LIGATURE FI
        new CharSubs((char)0xf002, 'ﬂ'), // LATIN SMALL LIGATURE FL
    });

    // FB00-FB4F Alphabetic Presentation Forms

    private static final Subs alphabeticLigatures = new SubsList(new Subs[] {
        // FF -> ff
        new CharsSubs((char)0xfb00, 'f', 'f'),
        // FFI -> ffi
        new CharsSubs((char)0xfb03, 'f', 'f', 'i'),
        // FFL -> ffl
        new CharsSubs((char)0xfb04, 'f', 'f', 'l'),
        // LONG S T -> long s, t
        new CharsSubs((char)0xfb05, 'ſ', 't'),
        // ST -> st
        new CharsSubs((char)0xfb06, 's', 't'),
    });

    /**
     * Looks up the substitution for the specified Unicode char, if any.
     *
     * @param ch the char to look up
     * @return the matching substitution, null if none
     */
    private static Subs lookup(char ch) {
        // Chars whose high byte is zero (0x00..0xFF) never have a substitution; the test skips the
        // switch for them.
        if (0 != (0xff00 & ch)) {
            // The high byte chooses one table; each table only needs to match chars within its own
            // 256-char page.
            switch (0xff00 & ch) {  // use high byte to choose
                case 0x0100: { return latinExtB.lookup(ch); }
                case 0x0200: { return latinExtBSupp.lookup(ch); }
                case 0x0300: { return combiningMarks.lookup(ch); }
                case 0x2000: { return generalPunctuation.lookup(ch); }
                case 0x2100: { return letterlikeSymbols.lookup(ch); }
                case 0x3000: { return kanaSoundMarks.lookup(ch); }
                case 0xF000: { return privateUseLigatures.lookup(ch); }
                case 0xfb00: { return alphabeticLigatures.lookup(ch); }
            }
        }
        // no substitution
        return null;
    }

    /**
     * Render given text, substituting alternate glyphs as needed.
     *
     * @param c array of chars
     * @param offset  where real text begins
     * @param length  length of real text
     * @return a new char array with any substitute glyphs in place
     */
    public static char[] substitute(char[] c, final int offset, final int length) {
        // Two passes: the first finds each char's substitution and the total growth, so the output
        // array can be sized exactly before anything is written.
        Subs[] subs = null;
        int extraLength = 0;
        int i, k;
        for (i = 0; i < length; i++) {
            char ch;
            // Only chars above 0xFF are looked up, so Latin-1 text never reaches the tables and
            // takes the plain copy path below.
            if ((ch = c[offset+i]) > 0xff) {
                Subs sub = lookup(ch);
                if (null != sub) {
                    if (null == subs) {
                        // Allocated lazily and indexed by position relative to offset, so text
                        // with no substitutions allocates nothing extra.
                        subs = new Subs[length];
                    }
                    subs[i] = sub;
                    // Growth is expanded length minus one; a deletion adds -1 and shortens the
                    // output. Example: U+2167 expands to "VIII", adding 3, while U+200B adds -1.
                    extraLength += Subs.expandedLengthOf(sub, ch) - 1;
                }
            }
        }
        if (null == subs) {
            // A fresh copy is returned even when nothing changes, so callers always own the result
            // and never share the input array.
            return copyChars(c, offset, length); // no substitution needed
        }
        // Example: 10 chars holding one U+2153 (3 chars) and one U+200B (0 chars) give 10 + 2 - 1
        // = 11.
        char[] buf = new char[length + extraLength];
        for (i = k = 0; i < length; i++) {
            // Re-reads the input rather than storing it, so c must not change between the two
            // passes.
            char ch = c[offset+i]; // same as loop above
            Subs sub;
            if (null == (sub = subs[i])) {
                buf[k++] = ch;
            } else {
                // expand writes its chars at k and returns how many it wrote, which may be zero
                // for deletions, so k stays in step with the size computed in the first pass.
                k += sub.expand(ch, buf, k);
            }
        }
        // The debug string is only built when logging is enabled, keeping its cost off the normal
        // path.
        if (Logger.isLoggingEnabled()) {
            log.debug("substituteMissingChars:" + UtfPatternChecker.toDebugString(new String(buf)));
        }
        return buf;
    }

    private static char[] copyChars(char[] c, int offset, int length) {
        // Copies only the given range, so the result starts at index 0 regardless of offset.
        char[] buf = new char[length];
        int i;
        for (i = 0; i < length; i++) {
            buf[i] = c[i + offset];
        }
        return buf;
    }

}
