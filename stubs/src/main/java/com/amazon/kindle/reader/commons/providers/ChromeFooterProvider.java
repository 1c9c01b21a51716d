// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.providers;

import com.amazon.kindle.reader.commons.interfaces.IReaderItem;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;

/** Offers an item for the reader's chrome footer; the reader shows the enabled one of highest priority. */
public interface ChromeFooterProvider {
    /** A fresh footer item for the session, or null when the provider has none. */
    IReaderItem createItem(IReaderSessionContext context);
}
