// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader;

public interface LanguageLayer {
    boolean isEnabled();
    boolean isVisible();
}
