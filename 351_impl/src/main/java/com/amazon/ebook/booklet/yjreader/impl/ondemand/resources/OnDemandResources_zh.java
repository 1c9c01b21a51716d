/*
 * Supplies Chinese text for on-demand page download messages, looked up by key from CONTENTS
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_zh extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The percentage entry carries a {0} slot for the progress number.
     */
    private static final Object[][] CONTENTS = {
        { "ondemand.asset.download.failed", "无法加载此页。请稍后重试。"},
        { "ondemand.asset.download.percentage", "正在下载此页 - {0}%"},
    };

}
