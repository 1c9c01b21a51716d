// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.bathmode;

public class BathMode {
    public void activate() { }
}
