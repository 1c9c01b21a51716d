// Stand-in for the device's cover art service (fetches covers from the store's servers; no network here): keeps listeners, finds covers already on disk.
package com.amazon.kindle.restricted.webservices.coverart;

import com.amazon.kindle.restricted.runtime.Const;

import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Covers are files in the device's cover directory, named by key and type. Covers not yet there
 * cannot be fetched here, so requests get no answer.
 */
public class CoverArtService {
    private final List listeners = new ArrayList();

    /** @return the path where the cover of the item is kept (whether or not it exists) */
    public String getCoverArtPath(String cdeKey, String cdeType) {
        return Const.getInstance().getContentRootPath() + File.separator + "covers" + File.separator + cdeKey + "_" + cdeType + ".jpg";
    }

    /** @return the path of the item's cover if it is on disk, else null */
    public String a(String cdeKey, String cdeType, String url, boolean refresh, boolean notify) {
        String path = getCoverArtPath(cdeKey, cdeType);
        return new File(path).isFile() ? path : null;
    }

    /** Asks for the cover at the URL; no download happens here. */
    public void a(String cdeKey, String cdeType, String url, Dimension size, boolean notify) { }

    /** Asks for the cover to be written to the path; no download happens here. */
    public void requestCoverArt(String cdeKey, String cdeType, String path, Dimension size, boolean refresh, boolean notify) { }

    public synchronized void addCoverArtListener(CoverArtListener listener) { listeners.add(listener); }
    public void a(CoverArtListener listener) { addCoverArtListener(listener); }
    public synchronized void removeCoverArtListener(CoverArtListener listener) { listeners.remove(listener); }
}
