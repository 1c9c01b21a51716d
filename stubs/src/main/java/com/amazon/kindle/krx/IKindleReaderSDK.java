// Stand-in for the device's krx host API (krx): a plain stand-in that answers empty.
package com.amazon.kindle.krx;

public class IKindleReaderSDK {
    public Object cpn() { return null; }
    public void cpo() { }
    public void cpp() { }
    public void cpq() { }
    public void getReaderManager() { }
    public void getReaderUIManager() { }
}
