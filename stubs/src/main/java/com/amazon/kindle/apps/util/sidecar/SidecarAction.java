// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

public class SidecarAction {
    public Object getDelegate() { return null; }
}
