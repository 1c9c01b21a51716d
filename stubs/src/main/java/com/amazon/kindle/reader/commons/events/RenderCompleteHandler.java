// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.events;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

public interface RenderCompleteHandler<T> {
    void onRenderComplete(Viewport p0);
}
