/*
 * Supplies the zh-locale text for two on-demand download keys as a fixed table, which
 * ListResourceBundle looks up by key.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each row pairs a lookup key with its text written as Unicode escapes.
     */
    private static final Object[][] CONTENTS = {
            { "ondemand.asset.download.failed", "\u65e0\u6cd5\u52a0\u8f7d\u6b64\u9875\u3002\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002" },
            { "ondemand.asset.download.downloadStatus", "\u6b63\u5728\u4e0b\u8f7d\u6b64\u9875..." }
            };
}
