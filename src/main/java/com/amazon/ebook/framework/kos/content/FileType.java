package com.amazon.ebook.framework.kos.content;

/**
 * A type of document file, named by its file extension, that the device may show.
 */
public class FileType {
    private final String type;
    /**
     * Fixed when the type is built; there is no setter.
     */
    private final boolean supported;

    public FileType(String type, boolean supported) {
        this.type = type;
        this.supported = supported;
    }

    /** @return the file extension, without the dot */
    public String getType() {
        // Returned exactly as given to the constructor.
        return type;
    }

    /** @return true when the device opens files of this type */
    public boolean isSupported() {
        return supported;
    }
}
