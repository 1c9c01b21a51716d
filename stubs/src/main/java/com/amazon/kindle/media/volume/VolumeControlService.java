// Stand-in for the device's media host API (media.volume): a plain stand-in that answers empty.
package com.amazon.kindle.media.volume;

public class VolumeControlService {
    public Object csY() { return null; }
    public Object csZ() { return null; }
    public Object cta() { return null; }
    public void qk(int a0) { }
}
