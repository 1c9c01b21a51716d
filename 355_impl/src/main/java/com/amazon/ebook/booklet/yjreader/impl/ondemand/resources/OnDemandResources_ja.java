package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/** The class containing the Japanese resource strings for the OnDemandReader. */
public class OnDemandResources_ja extends ListResourceBundle
{
    /** the resource entries */
    private static final Object[][] CONTENTS={
        { "ondemand.asset.download.failed", "このページを読み込めませんでした。後でもう一度お試しください。" }, 
        { "ondemand.asset.download.downloadStatus", "このページをダウンロード中..." }
    };

    /** {@inheritDoc} */
    @Override
    protected Object[][] getContents() {
        // The shared array is handed back as is, so callers must not modify its rows;
        // ListResourceBundle reads it once to fill its lookup table.
        return CONTENTS;
    }
}
