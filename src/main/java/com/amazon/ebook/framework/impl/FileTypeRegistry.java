package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.kos.content.FileType;

import java.util.ArrayList;
import java.util.List;

/**
 * The document file types the content catalog lists.
 */
public class FileTypeRegistry {

    /**
     * Raw list guarded by the class lock; it is only touched inside the synchronized static
     * methods.
     */
    private static final List types = new ArrayList();

    /** Adds a file type; a type already present is replaced. */
    public static synchronized void register(FileType type) {
        for (int i = 0; i < types.size(); i++) {
            // Types match ignoring case; a replaced type keeps its place in the order.
            if (((FileType) types.get(i)).getType().equalsIgnoreCase(type.getType())) {
                types.set(i, type);
                return;
            }
        }
        types.add(type);
    }

    /** @return the registered file types */
    public static synchronized FileType[] getFileTypes() {
        // Each call returns a new array, so changing it leaves the registry as it is.
        return (FileType[]) types.toArray(new FileType[types.size()]);
    }
}
