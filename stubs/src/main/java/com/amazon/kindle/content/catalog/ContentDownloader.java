// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;

public class ContentDownloader {
    public static boolean download(ReaderSDKImpl p0, String p1, String p2) { return false; }
}
