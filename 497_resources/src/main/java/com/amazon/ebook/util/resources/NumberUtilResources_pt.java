package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.d;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Portuguese locale resource bundle for number format utility class. Adopted pattern for numeric range is:
 * "{0} a {1}" (e.g. "5 a 200").
 */
public class NumberUtilResources_pt extends ListResourceBundle {
    /**
     * Each format is created once when the class loads and is shared by every bundle instance, so
     * settings applied in configure persist across calls.
     */
    private static Object[][] contents = {
            { "number.range.pattern", "{0} a {1}" },

            { "min.arg.number.format", NumberFormat.getIntegerInstance() },
            { "max.arg.number.format", NumberFormat.getIntegerInstance() },

            { "range.calculator", new d() {
                // Smaller of the two values
                @Override
                public int getRangeMin(final int n1, final int n2) {
                    // On equal inputs the first argument is returned; either is the same value.
                    return (n1 <= n2) ? n1 : n2;
                }

                // Absolute value of the larger of the two values
                @Override
                public int getRangeMax(final int n1, final int n2) {
                    // The sign is dropped after choosing the larger value, so for -7 and -3 this
                    // gives 3, not 7.
                    return Math.abs(Math.max(n1, n2));
                }
            } },

    };

    /**
     * Default constructor.
     */
    public NumberUtilResources_pt() {
        super();
    }

    /**
     * Substitutes pre-instantiated {@link #contents} in the table by applying some transformation
     * directly on the objects. Typically invoked as <code>contents</code> are retrieved via
     * {@link #getContents()}.
     * 
     * @param table
     *            Table of <{@link java.lang.String String}, {@link java.lang.Object Object}> bindings.
     * @return
     *         <code>table</code> parameter with the changes applied.
     */
    public static Object[][] configure(final Object[][] table) {
        for (int i = 0; i < table.length; i++) {
            // Only NumberFormat values are touched; the pattern string and the calculator pass
            // through unchanged.
            if (table[i][1] instanceof NumberFormat) {
                ((NumberFormat) table[i][1]).setGroupingUsed(true);
                ((NumberFormat) table[i][1]).setMaximumFractionDigits(0);
            }
        }

        // The same array is returned and modified in place, not a copy.
        return table;
    }

    @Override
    protected Object[][] getContents() {
        // Settings are reapplied on every call, which only repeats the same values on the shared
        // formats.
        return configure(contents);
    }
}
