// Stand-in for the device's reader commons API: something that offers the reader a just-in-time tutorial.
package com.amazon.kindle.reader.commons.jitt;

public interface JITTProvider {
    JITTutorial getTutorial();
}
