// Stand-in for the device's cover art service (fetches covers from the store's servers; no network here): receives cover changes.
package com.amazon.kindle.restricted.webservices.coverart;

public interface CoverArtListener {
    void onCoverArtUpdate(CoverArtUpdatedEvent event);
}
