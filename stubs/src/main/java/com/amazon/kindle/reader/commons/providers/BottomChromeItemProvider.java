// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.providers;

import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.ui.BottomChromeAttributes;
import com.amazon.kindle.reader.commons.ui.ReaderChromeItem;

/**
 * One abstract method supplies each item.
 */
public interface BottomChromeItemProvider {
    ReaderChromeItem getChromeItem(IReaderSessionContext p0, BottomChromeAttributes p1);
}
