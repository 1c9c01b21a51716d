/*
 * Checks that the text block built by HTMLReflowableCacheParams.toString ends with an embolden
 * weight taken from the reader UI's bold level. A ReaderUI proxy answers getFontPreferences with a
 * new FontPreferences and every other call with 2. A ReaderSDK proxy hands that UI out from
 * getReaderUI. An anonymous subclass of the params fixes width, height, font size and line
 * spacing, so toString can run without an opened book.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.UIUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class HTMLReflowableCacheParamsTest {

    @Test
    public void emboldenWeightIsTheBoldLevelsWeight() {
        final FontPreferences prefs = new FontPreferences();
        final Object ui = Proxy.newProxyInstance(ReaderUI.class.getClassLoader(), new Class[] { ReaderUI.class },
                new InvocationHandler() {
                    // Every method except getFontPreferences answers Integer 2, which only fits
                    // methods that return int or a type Integer can be cast to.
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // bold level 2
                        return method.getName().equals("getFontPreferences") ? prefs : (Object) Integer.valueOf(2);
                    }
                });
        ReaderSDK sdk = (ReaderSDK) Proxy.newProxyInstance(ReaderSDK.class.getClassLoader(), new Class[] { ReaderSDK.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Every other SDK call returns null, which the proxy turns into a
                        // NullPointerException for any method with a primitive return type.
                        return method.getName().equals("getReaderUI") ? ui : null;
                    }
                });
        // the book's size, font and spacing come from the book, not opened here
        HTMLReflowableCacheParams params = new HTMLReflowableCacheParams("/mnt/us/documents/b.azw3", sdk, null, "") {
            public int getWidth() { return 600; }
            public int getHeight() { return 800; }
            public float getFontSize() { return 9f; }
            public int getLineSpacing() { return 0; }
        };
        String block = params.toString();
        // The expected value comes from UIUtils.normalizeBoldIndex(2) rather than a literal, so
        // the check follows that helper's mapping. The leading newline requires embolden_weight to
        // sit on its own line at the end, and passing block as the message prints the whole block
        // on failure.
        assertTrue(block, block.endsWith("\nembolden_weight=" + UIUtils.normalizeBoldIndex(2)));
    }
}
