package com.amazon.ebook.framework.ad.manifest;

import java.io.File;

/*
 * Loads an ad manifest
 */
public interface AdManifestLoader {
    
    /*
     * Loads the ad manifest from the given file.
     * 
     * @param manifestFile - the manifest file to load
     */
    AdManifest loadManifest(File manifestFile);
    
}
