// Stand-in for the device's readNow host API (readNow): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.readNow;

public class ContentKey {
    public boolean getCdeKey() { return false; }
    public Object getCdeType() { return null; }
    public ContentKey(String cdeKey, String cdeType) {
    }
}
