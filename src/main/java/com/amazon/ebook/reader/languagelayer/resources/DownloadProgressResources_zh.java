/*
 * Defines the Chinese-locale texts, sizes, fonts and borders for four download dialogs: low
 * memory, download paused, airplane mode and WiFi required. Every entry is a key/value row in the
 * default table, keyed by dialog name and then part name, and the three named tables are left
 * empty. The paused, airplane-mode and WiFi dialogs each carry a title, text, bounds, text font,
 * text border and two button labels, while the low-memory dialog has only a title and text.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DownloadProgressResources_zh extends KindleResourceBundle {

    /**
     * The bounds Rectangle starts at 0,0 and is 223.94 wide before pixVal for each dialog, 101.90
     * high for the paused and airplane dialogs and 121.90 for the WiFi dialog, 20 more; each
     * border passes 9.72 for top, left, bottom and right alike.
     */
    public DownloadProgressResources_zh() {
        // The fonts and borders are created here, while the constructor runs, through FontCache
        // and BorderFactory, so the rows hold the finished objects.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "lowmemory.dialog.title", "\u5185\u5B58\u5DF2\u6EE1"
            }, { "lowmemory.dialog.text", "\u65E0\u6CD5\u4E0B\u8F7D\u3010\u751F\u8BCD\u63D0\u793A\u3011\uFF0C\u56E0\u4E3A\u60A8\u7684 Kindle \u53EF\u7528\u5185\u5B58\u4E0D\u8DB3\u3002\u60A8\u53EF\u4EE5\u4ECE\u3010\u4E3B\u9875\u3011\u5220\u9664\u5185\u5BB9\u4EE5\u91CA\u653E\u7A7A\u95F4\u3002" }, {
                "downloadpaused.dialog.title", "\u4E0B\u8F7D\u5DF2\u6682\u505C"
            }, { "downloadpaused.dialog.text", "\u4E3A\u672C\u4E66\u4E0B\u8F7D\u3010\u751F\u8BCD\u63D0\u793A\u3011\u65F6\u51FA\u9519\u3002\u662F\u5426\u5C1D\u8BD5\u91CD\u65B0\u4E0B\u8F7D\uFF1F" }, {
                "downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(101.90000000000001F))
            }, {
                "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.7200000000000006F), pixVal(9.7200000000000006F), pixVal(9.7200000000000006F), pixVal(9.7200000000000006F))
            }, {
                "downloadpaused.dialog.closebutton", "\u5173\u95ED"
            }, { "downloadpaused.dialog.retrybutton", "\u91CD\u8BD5" }, {
                "airplanemode.dialog.title", "\u98DE\u884C\u6A21\u5F0F"
            }, { "airplanemode.dialog.text", "\u65E0\u6CD5\u4E0B\u8F7D\u3010\u751F\u8BCD\u63D0\u793A\u3011\uFF0C\u56E0\u4E3A\u8BBE\u5907\u5DF2\u5F00\u542F\u98DE\u884C\u6A21\u5F0F\u3002\u662F\u5426\u5173\u95ED\u98DE\u884C\u6A21\u5F0F\u5E76\u6062\u590D\u4E0B\u8F7D\uFF1F" }, {
                "airplanemode.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(101.90000000000001F))
            }, {
                "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.7200000000000006F), pixVal(9.7200000000000006F), pixVal(9.7200000000000006F), pixVal(9.7200000000000006F))
            }, {
                "airplanemode.dialog.closebutton", "\u5173\u95ED"
            }, { "airplanemode.dialog.offbutton", "\u5173\u95ED" }, {
                "wifi.dialog.title", "\u9700\u8981 WiFi"
            }, { "wifi.dialog.text", "\u3010\u751F\u8BCD\u63D0\u793A\u3011\u9700\u8981\u5B89\u88C5\u514D\u8D39\u66F4\u65B0\u624D\u80FD\u542F\u7528\uFF0C\u66F4\u65B0\u5FC5\u987B\u901A\u8FC7 WiFi \u7F51\u7EDC\u4E0B\u8F7D\u3002\u662F\u5426\u8981\u8FDE\u63A5 WiFi \u7F51\u7EDC\u7EE7\u7EED\u4E0B\u8F7D\uFF1F" }, {
                "wifi.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(121.90000000000001F))
            }, {
                "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, { "wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.7200000000000006F), pixVal(9.7200000000000006F), pixVal(9.7200000000000006F), pixVal(9.7200000000000006F))
            }, {
                "wifi.dialog.closebutton", "\u5173\u95ED"
            }, { "wifi.dialog.connectbutton", "\u8FDE\u63A5" }
        });
        // With no rows in the named tables, every value in this bundle is set only in the default
        // table.
        CONTENTS_1072x1448_300 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_600x800_167 = (new Object[0][]);
    }

}
