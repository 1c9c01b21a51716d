/*
 * Holds static references to the reader SDK and its helper; XrayController sets them on load and
 * clears them on unload.
 */
package com.amazon.ebook.booklet.reader.plugin.xray;

import com.amazon.ebook.booklet.reader.plugin.xray.sdk.XrayReaderSDKUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

public class Xray {
    public static ReaderSDK readerSdk;
    public static XrayReaderSDKUtil sdkUtil;

    private Xray() {
    }
}
