// Stand-in for the device's demo host API (demo): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.demo;

public class DemoService {
    public boolean isDemoMode() { return false; }
}
