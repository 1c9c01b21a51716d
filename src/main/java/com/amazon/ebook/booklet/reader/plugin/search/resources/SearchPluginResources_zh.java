/*
 * Builds the Chinese-locale table for the search plugin: button and dialog labels, a low-memory
 * message and title, two colors and three menu icons. Every row goes into the inherited default
 * table in the constructor. The three resolution-specific tables stay empty, so no screen size
 * gets its own values here.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Extends the base bundle rather than ListResourceBundle, so it assigns inherited table fields
 * instead of overriding getContents.
 */
public class SearchPluginResources_zh extends KindleResourceBundle
{

    public SearchPluginResources_zh()
    {
        // Values are of mixed types, so each reader must cast by key. They include strings, color
        // constants and icons built by the inherited createImageIcon from classpath paths. The
        // icon calls run each time this bundle is constructed, once for each of the three paths.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "search.button.text.v2", "\u641C\u7D22\u7535\u5B50\u4E66\u548C\u7B14\u8BB0"
            }, {
                "search.button.text.periodical.v2", "\u641C\u7D22\u671F\u520A\u548C\u7B14\u8BB0"
            }, {
                "search.button.text.pdf", "\u5728\u6587\u6863\u4E2D\u641C\u7D22"
            }, {
                "search.button.text.action", "\u672C\u4E66"
            }, {
                "search.button.text.periodical.action", "\u672C\u671F"
            }, {
                "low.memory.message", "\u641C\u7D22\u5931\u8D25\uFF0C\u56E0\u4E3A\u60A8\u7684 Kindle \u5185\u5B58\u5DF2\u6EE1\u3002\u8BF7\u4ECE\u4E3B\u9875\u5220\u9664\u90E8\u5206\u5185\u5BB9\u4EE5\u91CA\u653E\u66F4\u591A\u5185\u5B58\u3002"
            }, {
                "low.memory.title", "\u5185\u5B58\u4E0D\u8DB3"
            }, {
                "low.memory.log.dnt", "SearchFailedLowMemory"
            }, {
                "search.color.xor", KindleColor.white
            }, {
                "search.color", KindleColor.black
            }, {
                "search.button.text.search_in_items", "\u6211\u7684\u5185\u5BB9"
            }, {
                "search.button.text.search_in_content", "\u5168\u90E8"
            }, {
                "search.button.text.search_in_store", "Kindle \u5546\u5E97"
            }, {
                "search.dialog.title", "\u641C\u7D22"
            }, {
                "search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")
            }, {
                "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")
            }, {
                "search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png")
            }
        });
        // Empty arrays, not null, so none of these tables holds a key of its own.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
