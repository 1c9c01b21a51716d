/*
 * Holds the identity of one book in an annotations request and writes it as the opening tag of a
 * book element. matches compares all five fields, source included, through AnnotationManagerImpl
 * helpers, while appendXml writes every field except source. A static switch shared by all
 * instances can make every book invalid at once.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.kos.annotation.AnnotationElement;

/**
 * Representation of a "book" wrapper element within an annotations request.
 */
class BookAnnotation implements AnnotationElement {
    private static boolean enabled = true;
    private final String source; // nullable
    private final String key;
    private final String type;
    private final int version;
    private final String guid;

    BookAnnotation(String source, String key, String type, int version, String guid) {
        this.source = source;
        this.key = key;
        this.type = type;
        this.version = version;
        this.guid = guid;
    }

    static void setEnabled(boolean state) {BookAnnotation.enabled = state;}

    boolean equalsBook(BookAnnotation other){
        return this == other || matches(other.source, other.key, other.type, other.version, other.guid);
    }
    boolean matches(String source, String key, String type, int version, String guid) {
      return AnnotationManagerImpl.equalStrings(this.source, source) && AnnotationManagerImpl.equalStrings(this.key, key)
                && AnnotationManagerImpl.equalStrings(this.type, type) && AnnotationManagerImpl.equalInts(this.version, version)
                && AnnotationManagerImpl.equalStrings(this.guid, guid);
    }

    /**
     * Besides the shared switch, a book needs both a key and a type, and type EBSP is always
     * rejected.
     */
    boolean isValid() {
        if (!enabled) {
            return false;
        } else if (this.key == null || this.type == null) {
            return false;
        } else if (this.type.equals("EBSP")) {
            return false;
        } else {
            return true;
        }
    }

    void appendXml(StringBuffer buf) {
        buf.append("<book");
        // Key and type go in unescaped while guid is escaped. Key K, type T, version 3 and guid G
        // give <book key="K" type="T" version="3" guid="G"> followed by a newline.
        buf.append(" key=\"").append(this.key).append('\"');
        buf.append(" type=\"").append(this.type).append('\"');
        buf.append(" version=\"").append(this.version).append('\"');
        buf.append(" guid=\"");
        AnnotationManagerImpl.appendEscaped(buf, this.guid);
        buf.append('\"');
        buf.append('>').append('\n');
    }

}
