// Stand-in for the device's rff host API (rff): a plain stand-in that answers empty.
package com.amazon.kindle.rff;

public class ReadForFreeService {
    public void addBook(String a0) { }
    public void endSession() { }
    public boolean isInNetwork() { return false; }
    public void removeBook(String a0) { }
    public void startSession() { }
}
