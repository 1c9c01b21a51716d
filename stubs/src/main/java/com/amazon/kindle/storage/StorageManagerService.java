// Stand-in for the device's storage host API (storage): a plain stand-in that answers empty.
package com.amazon.kindle.storage;

public class StorageManagerService {
    public void setLaunchedFromApp(boolean a0) { }
}
