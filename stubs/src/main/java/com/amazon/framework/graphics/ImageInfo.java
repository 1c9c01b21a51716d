// Stand-in for the search indexer's graphics API: where an image comes from and its type.
package com.amazon.framework.graphics;

/**
 * The name and type (file extension) of an image.
 */
public class ImageInfo {

    private final String name;
    private final String type;

    public ImageInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
