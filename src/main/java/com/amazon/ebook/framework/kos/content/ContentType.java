package com.amazon.ebook.framework.kos.content;

import java.util.Map;

/**
 * A content type a booklet opens or a handler takes; see also {@link ContentTypes}.
 */
public class ContentType extends ContentTypes.ContentType {

    public static final ContentType FIXED_LAYOUT = new ContentType("FixedLayout");
    public static final ContentType POSITIONED = new ContentType("Positioned");
    public static final ContentType AUDIO = new ContentType("Audio");
    public static final ContentType VIDEO = new ContentType("Video");
    public static final ContentType IMAGE = new ContentType("Image");

    private final boolean visible;

    public ContentType(final String type) {
        this(type, true);
    }

    public ContentType(final String type, final boolean visible) {
        super(type);
        this.visible = visible;
    }

    public String getType() {
        return getDisplayName();
    }

    /**
     * Whether items of this type are listed to the user.
     */
    public boolean isPublic() {
        return visible;
    }

    /**
     * Attributes read cheaply from the file at path, without opening it fully; null when this type
     * has no quick way to read them.
     */
    public Map getAttributes(final String path) {
        return null;
    }
}
