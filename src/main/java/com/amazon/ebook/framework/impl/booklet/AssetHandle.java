package com.amazon.ebook.framework.impl.booklet;

import java.io.File;

/**
 * A booklet's handle on its asset files: the directories it keeps them in, by path.
 */
public class AssetHandle {

    public File getDirectory(String path) {
        // The path is used as given: nothing is checked or created on disk, and a null path throws
        // NullPointerException.
        return new File(path);
    }
}
