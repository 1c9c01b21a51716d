// Stand-in for the device's user storage service (the user's partition).
package com.amazon.kindle.device;

public interface UserStoreService {
    boolean isAvailable();
    long getFreeSpace();
    long getTotalSpace();
    void deferUnmount();
    void requestDeferUnmount();
    void bNz();
    void addUserStoreListener(UserStoreListener listener);
    void removeUserStoreListener(UserStoreListener listener);
    void addListener(UserStoreListener listener);
    void removeListener(UserStoreListener listener);
    void addStoreListener(UserStoreListener listener);
    void a(UserStoreListener listener);
    void b(UserStoreListener listener);
}
