// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.providers;

public interface Provider {
    void update();
}
