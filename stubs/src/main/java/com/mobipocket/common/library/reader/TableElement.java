// Stand-in for the native e-book engine of the device (absent on this host): TableElement; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TableElement {
    public static int getEndOffset() { return 0; }
}
