// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.jitt;

public interface JITTProvider {
    Object getTutorial(); // TODO ?
}
