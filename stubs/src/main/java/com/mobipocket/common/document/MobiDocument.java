// Stand-in for the native e-book engine of the device (absent on this host): MobiDocument; plain, renders nothing.
package com.mobipocket.common.document;

public class MobiDocument {
    public int getTextLength() { return 0; }

}
