/*
 * Korean font orders: every one of the seven order keys in FontData is replaced by kore then hans,
 * with monospaced still first in the monospaced preference. Range tables, cache values, the
 * default font and decompositions come from FontData through the parent chain.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Korean overrides for the FontData bundle.
 */
public class FontData_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"font.order.preference", new String[]{"kore", "hans"}},
        {"fallback.order.dialog", new String[]{"kore", "hans"}},
        {"fallback.order.condensed", new String[]{"kore", "hans"}},
        {"default.fallback.order", new String[]{"kore", "hans"}},
        {"sansserif.font.order.preference", new String[]{"kore", "hans"}},
        {"serif.font.order.preference", new String[]{"kore", "hans"}},
        {"monospaced.font.order.preference", new String[]{"monospaced", "kore", "hans"}},
    };
}
