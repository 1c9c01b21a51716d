package com.amazon.ebook.framework.impl.ad.asset;

import java.io.File;

/**
 * An ad asset stored on the device, at root/subPath/filename; no checksum is known for it.
 */
public class FileResource extends AbstractAdAsset
{
    public FileResource( String root, String subPath, String filename )
    {
        // Joined with the platform separator: root, then subPath, then filename. No checksum and
        // no address are given.
        super( new File( new File( root, subPath ), filename ).getPath(), null, null );
    }
}
