// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content;

public class ContentSource {
    public String getKey() { return null; }
}
