/*
 * Japanese ListResourceBundle that supplies the on-demand page download messages, each returned by
 * its key.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_ja extends ListResourceBundle {

    private static final Object[][] CONTENTS = {

            { "ondemand.asset.download.failed", "このページを読み込めませんでした。後でもう一度お試しください。" },
            { "ondemand.asset.download.percentage", "このページをダウンロード中 - {0}%" },

    };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
