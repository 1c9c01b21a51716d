/*
 * Maps three download-status keys to Chinese text for pages fetched on demand, served through
 * ListResourceBundle's getContents.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_zh extends ListResourceBundle {

    /**
     * Each row pairs a lookup key with its text. The percentage text holds a {0} argument that the
     * caller must fill in.
     */
    private static final Object[][] CONTENTS = {
        {"ondemand.asset.download.failed", "\u65e0\u6cd5\u52a0\u8f7d\u6b64\u9875\u3002\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002"},
        {"ondemand.asset.download.percentage", "\u6B63\u5728\u4E0B\u8F7D\u6B64\u9875 - {0}%"},
        {"ondemand.asset.download.downloadStatus", "\u6B63\u5728\u4E0B\u8F7D\u6B64\u9875..."},
    };
    
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
