/*
 * Creates a position from its string form using the ReaderSDK service's position factory for
 * positionType. No book is passed to the factory, and BookException or IOException propagate to
 * the caller.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;

public class PositionFactory {
    public static IPosition createPosition(String string, String positionType) throws BookException, IOException {
        ReaderSDK sdk = Framework.getService(ReaderSDK.class);
        return sdk.getReaderServices().getPositionFactoryForType(positionType)
                .createPosition(string, null);
    }
}
