// Stand-in for the device's household sharing service: told when the shared content changes.
package com.amazon.kindle.profile.sharing;

public interface SharingListener {
    void onSharingChanged(SharingEvent event);
}
