/*
 * Supplies the font manager's lookup table as one key/value array: cache timings as Long
 * milliseconds, per-font Unicode coverage as int arrays, font order lists as String arrays, a
 * default java.awt.Font and a decomposition string. getContents hands the shared static array to
 * ListResourceBundle, which builds its key lookup from it. Locale bundles such as FontData_ko
 * replace only the order keys and inherit every other key from here through the standard
 * ResourceBundle parent chain. The default Font is constructed when the class initializes, so
 * loading this bundle requires java.awt.Font.
 */
package com.amazon.ebook.util.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Provides the font manager with the Unicode ranges covered by each font,
 * the font fallback and preference orders, the system default font and the
 * decomposition ranges.
 * <p/>
 * It also provides the "font.cache.expiry" and "font.cache.sweep.time" values
 * (in milliseconds) for the font cache.
 */
public class FontData extends ListResourceBundle {
    /**
     * Each range table is a flat int array read as start/end pairs, ascending and non-overlapping,
     * so an odd-length array cannot be split into pairs. The dialog, serif, sansserif, monospaced
     * and condensed tables are identical, as are symbol and monospacedsymbol, so editing one copy
     * makes it diverge from its twins. The symbol pairs share their boundary values with the
     * dialog pairs: dialog's 0x1E00 to 0x2017 is followed by symbol's 0x2017 to 0x2018 and then
     * dialog's 0x2018 to 0x2023. alt spans 0x0000 to 0xFFFC and code2000 spans 0x0100 to 0xFFFC.
     */
    protected Object[][] getContents() {
        // In these defaults, font.order.preference, both fallback orders, default.fallback.order
        // and the serif and sansserif preferences all read jpan, hans, kore, while the monospaced
        // preference puts monospaced first. The cache values are boxed Longs, 10000 ms for expiry
        // and 30000 ms for the sweep, so readers cast to Long. The decompositions value is one
        // string of fifty lowercase hex numbers with no 0x prefix, ascending from 100 to 2180,
        // each followed by a semicolon including the last. Taken in pairs as the class comment's
        // ranges, they give 25 ranges such as 100;10f.
        return contents;
    }

    // @formatter:off
    static final Object[][] contents = {
        {"font.cache.expiry",     new Long(10000L)},
        {"font.cache.sweep.time", new Long(30000L)},

        // Unicode ranges as start/end pairs
        {"dialog", new int[]{
            0x0000 , 0x0250 ,
            0x0259 , 0x025A ,
            0x0292 , 0x0293 ,
            0x02BB , 0x02BE ,
            0x02C6 , 0x02C8 ,
            0x02C9 , 0x02CC ,
            0x02D8 , 0x02DE ,
            0x0300 , 0x03D8 ,
            0x0400 , 0x0500 ,
            0x0590 , 0x07BF ,
            0x0900 , 0x0DFF ,
            0x0F00 , 0x0FFF ,
            0x1E00 , 0x2017 ,
            0x2018 , 0x2023 ,
            0x2024 , 0x2025 ,
            0x2026 , 0x2032 ,
            0x2039 , 0x203B ,
            0x203C , 0x203D ,
            0x203F , 0x2057 ,
            0x2058 , 0x2113 ,
            0x2114 , 0x2190 ,
            0xF001 , 0xF003 ,
            0xFB00 , 0xFB07 ,
        }},
        {"serif", new int[]{
            0x0000 , 0x0250 ,
            0x0259 , 0x025A ,
            0x0292 , 0x0293 ,
            0x02BB , 0x02BE ,
            0x02C6 , 0x02C8 ,
            0x02C9 , 0x02CC ,
            0x02D8 , 0x02DE ,
            0x0300 , 0x03D8 ,
            0x0400 , 0x0500 ,
            0x0590 , 0x07BF ,
            0x0900 , 0x0DFF ,
            0x0F00 , 0x0FFF ,
            0x1E00 , 0x2017 ,
            0x2018 , 0x2023 ,
            0x2024 , 0x2025 ,
            0x2026 , 0x2032 ,
            0x2039 , 0x203B ,
            0x203C , 0x203D ,
            0x203F , 0x2057 ,
            0x2058 , 0x2113 ,
            0x2114 , 0x2190 ,
            0xF001 , 0xF003 ,
            0xFB00 , 0xFB07 ,
        }},

        {"sansserif", new int[]{
            0x0000 , 0x0250 ,
            0x0259 , 0x025A ,
            0x0292 , 0x0293 ,
            0x02BB , 0x02BE ,
            0x02C6 , 0x02C8 ,
            0x02C9 , 0x02CC ,
            0x02D8 , 0x02DE ,
            0x0300 , 0x03D8 ,
            0x0400 , 0x0500 ,
            0x0590 , 0x07BF ,
            0x0900 , 0x0DFF ,
            0x0F00 , 0x0FFF ,
            0x1E00 , 0x2017 ,
            0x2018 , 0x2023 ,
            0x2024 , 0x2025 ,
            0x2026 , 0x2032 ,
            0x2039 , 0x203B ,
            0x203C , 0x203D ,
            0x203F , 0x2057 ,
            0x2058 , 0x2113 ,
            0x2114 , 0x2190 ,
            0xF001 , 0xF003 ,
            0xFB00 , 0xFB07 ,
        }},

        {"monospaced", new int[]{
            0x0000 , 0x0250 ,
            0x0259 , 0x025A ,
            0x0292 , 0x0293 ,
            0x02BB , 0x02BE ,
            0x02C6 , 0x02C8 ,
            0x02C9 , 0x02CC ,
            0x02D8 , 0x02DE ,
            0x0300 , 0x03D8 ,
            0x0400 , 0x0500 ,
            0x0590 , 0x07BF ,
            0x0900 , 0x0DFF ,
            0x0F00 , 0x0FFF ,
            0x1E00 , 0x2017 ,
            0x2018 , 0x2023 ,
            0x2024 , 0x2025 ,
            0x2026 , 0x2032 ,
            0x2039 , 0x203B ,
            0x203C , 0x203D ,
            0x203F , 0x2057 ,
            0x2058 , 0x2113 ,
            0x2114 , 0x2190 ,
            0xF001 , 0xF003 ,
            0xFB00 , 0xFB07 ,
        }},
        {"condensed", new int[]{
            0x0000 , 0x0250 ,
            0x0259 , 0x025A ,
            0x0292 , 0x0293 ,
            0x02BB , 0x02BE ,
            0x02C6 , 0x02C8 ,
            0x02C9 , 0x02CC ,
            0x02D8 , 0x02DE ,
            0x0300 , 0x03D8 ,
            0x0400 , 0x0500 ,
            0x0590 , 0x07BF ,
            0x0900 , 0x0DFF ,
            0x0F00 , 0x0FFF ,
            0x1E00 , 0x2017 ,
            0x2018 , 0x2023 ,
            0x2024 , 0x2025 ,
            0x2026 , 0x2032 ,
            0x2039 , 0x203B ,
            0x203C , 0x203D ,
            0x203F , 0x2057 ,
            0x2058 , 0x2113 ,
            0x2114 , 0x2190 ,
            0xF001 , 0xF003 ,
            0xFB00 , 0xFB07 ,
        }},

        {"symbol", new int[]{
            0x02BE , 0x02C0 ,
            0x02C8 , 0x02C9 ,
            0x02CC , 0x02CD ,
            0x02D0 , 0x02D1 ,
            0x2017 , 0x2018 ,
            0x2023 , 0x2024 ,
            0x2025 , 0x2026 ,
            0x2032 , 0x2039 ,
            0x203B , 0x203C ,
            0x203D , 0x203F ,
            0x2057 , 0x2058 ,
            0x2113 , 0x2114 ,
            0x2190 , 0x2800 ,
            0x2900 , 0x2C00 ,
        }},

        {"monospacedsymbol", new int[]{
            0x02BE , 0x02C0 ,
            0x02C8 , 0x02C9 ,
            0x02CC , 0x02CD ,
            0x02D0 , 0x02D1 ,
            0x2017 , 0x2018 ,
            0x2023 , 0x2024 ,
            0x2025 , 0x2026 ,
            0x2032 , 0x2039 ,
            0x203B , 0x203C ,
            0x203D , 0x203F ,
            0x2057 , 0x2058 ,
            0x2113 , 0x2114 ,
            0x2190 , 0x2800 ,
            0x2900 , 0x2C00 ,
        }},

        {"kore", new int[]{
            0x3000 , 0x3100 ,
            0x3130 , 0x3190 ,
            0x3200 , 0x3400 ,
            0x4E00 , 0x9FD0 ,
            0xAC00 , 0xD7B0 ,
            0xF900 , 0xFB00 ,
            0xFF00 , 0xFFFC ,
        }},

        {"hans", new int[]{
            0x2E80 , 0x2FE0 ,
            0x3000 , 0x3130 ,
            0x31C0 , 0x31F0 ,
            0x3200 , 0x3500 ,
            0x4E00 , 0x9FD0 ,
            0xF900 , 0xFB00 ,
            0xFE30 , 0xFE70 ,
            0xFF00 , 0xFFFC ,
        }},

        {"alt", new int[]{
                0x0000, 0xFFFC ,
        }},

        {"code2000", new int[]{
                0x0100, 0xFFFC ,
        }},

        {"font.order.preference", new String[]{"jpan", "hans", "kore"}},

        {"fallback.order.dialog", new String[]{"jpan", "hans", "kore"}},

        {"fallback.order.condensed", new String[]{"jpan", "hans", "kore"}},

        {"default.fallback.order", new String[]{"jpan", "hans", "kore"}},

        {"system.default.font", new Font("dialog", Font.PLAIN, 17)},

        {"sansserif.font.order.preference", new String[]{"jpan", "hans", "kore"}},

        {"serif.font.order.preference", new String[]{"jpan", "hans", "kore"}},

        {"monospaced.font.order.preference", new String[]{"monospaced", "jpan", "hans", "kore"}},

        {"decompositions", "100;10f;112;125;128;130;132;137;139;148;14c;151;154;15f;162;165;168;177;179;17c;1a0;1a1;1af;1b0;1c4;1dc;1de;1e3;1e6;1eb;1f0;1f1;1f8;21c;21e;220;226;234;1e00;1ed7;1f00;1f15;1f18;1f1d;1f20;1f7e;1f80;1fff;2160;2180;"},
    };
    // @formatter:on
}
