/*
 * Checks that AnnotationSync reports UpdateState.READY for a content update when no download state
 * is known for the book. The ReaderSDK is a proxy that answers null to every call, so the SDK
 * supplies no state at all.
 */
package com.amazon.ebook.booklet.reader.impl.annotation;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.reader.commons.content.ContentUpdateAttributes;
import com.amazon.kindle.reader.commons.content.UpdateState;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class AnnotationSyncTest {

    @Test
    public void aBookWithNoDownloadStateIsReadyForItsUpdate() {
        ReaderSDK sdk = (ReaderSDK) Proxy.newProxyInstance(ReaderSDK.class.getClassLoader(),
                new Class[] { ReaderSDK.class }, (proxy, method, args) -> null);
        AnnotationSync sync = new AnnotationSync(sdk);
        assertEquals(UpdateState.READY, sync.resolveContentUpdateState(
                new ContentUpdateAttributes("B00NOSTATE", "EBOK", "/tmp/book.azw3", "/tmp/update.azw3", "guid")));
    }
}
