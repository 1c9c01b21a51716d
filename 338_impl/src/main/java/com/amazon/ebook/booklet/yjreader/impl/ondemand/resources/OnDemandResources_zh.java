/*
 * Supplies zh-locale text for two on-demand asset download keys, a failure message and a download
 * status, which ResourceBundle lookup reads as key/value pairs from getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_zh extends ListResourceBundle
{
    private static final Object[][] CONTENTS = new Object[][]
    {
        {
             "ondemand.asset.download.failed",
             "\u65E0\u6CD5\u52A0\u8F7D\u6B64\u9875\u3002\u8BF7\u7A0D\u540E\u91CD\u8BD5\u3002"
        },
        {
             "ondemand.asset.download.downloadStatus",
             "\u6B63\u5728\u4E0B\u8F7D\u6B64\u9875...",
        }
    };

    @Override
    protected Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so every call yields the same pairs.
        return CONTENTS;
    }
}
