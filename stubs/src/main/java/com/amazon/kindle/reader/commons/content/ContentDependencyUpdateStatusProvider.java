// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

public interface ContentDependencyUpdateStatusProvider {
    void isContentReadyForUpdate(ContentUpdateAttributes p0);
}
