// Stand-in for the device's household sharing service.
package com.amazon.kindle.profile.sharing;

public interface SharingService {
    void addSharingListener(SharingListener listener);
}
