// Stand-in for the device's status host API (status): a plain stand-in that answers empty.
package com.amazon.kindle.status;

public class KindleStatusService {
    public void registerStatus(Object a0) { }
}
