/*
 * Identifies a book by account, key, type, version and GUID, and carries a format that is used
 * only for output. Equality and hashing use the five identifying fields, and appendXml writes the
 * opening <book> tag of a journal entry. isPersistable decides from a static flag shared by every
 * instance, plus the key and type, whether a book's annotations may be kept.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.service.annotation.BookIdentifier;
import com.amazon.ebook.util.net.UrlEncoder;

public class BookKey implements BookIdentifier {
    /**
     * Static, so setEnabled switches persistence for every key at once.
     */
    private static boolean enabled = true;
    private final String account, key, type, guid, format;
    private final int version;

    BookKey(String account, String key, String type, int version, String guid, String format) {
        this.account = account;
        this.key = key;
        this.type = type;
        this.version = version;
        this.guid = guid;
        this.format = format;
    }

    
    static void setEnabled(boolean flag) {
        enabled = flag;
    }
    
    
    static boolean isEnabled() {
        return enabled;
    }

    
    /**
     * Format is left out of the match, so keys differing only in format compare equal; hashCode
     * likewise leaves format out.
     */
    public boolean equals(Object other) {
        // A reference match short-circuits the field comparison; anything that is not a BookKey is
        // unequal.
        return other instanceof BookKey && 
                (this == other || matchesKey(((BookKey) other).account, ((BookKey) other).key, 
                ((BookKey) other).type, ((BookKey) other).version, ((BookKey) other).guid));
    }


    /**
     * Starts from version and folds in account, key, type and guid in that order with the usual
     * multiply-by-31 step; a null string adds 0. This gives keys that are equal under equals the
     * same hash.
     */
    public int hashCode() {
        int h = version;
        h = 31 * h + (account == null ? 0 : account.hashCode());
        h = 31 * h + (key == null ? 0 : key.hashCode());
        h = 31 * h + (type == null ? 0 : type.hashCode());
        h = 31 * h + (guid == null ? 0 : guid.hashCode());
        return h;
    }
    
    
    boolean matchesKey(String account, String key, String type, int version, String guid) {
        // Strings are compared with AnnotationJournal.stringsEqual, and version with ==.
        return AnnotationJournal.stringsEqual(this.account, account)
            && AnnotationJournal.stringsEqual(this.key, key)
            && AnnotationJournal.stringsEqual(this.type, type)
            && this.version == version
            && AnnotationJournal.stringsEqual(this.guid, guid);
    }


    /**
     * Returns false when persistence is disabled, when key or type is null, or when type is
     * "EBSP"; for example, an enabled key of type "EBSP" is not persistable.
     */
    boolean isPersistable() {
        if (!enabled) return false;
        if (key == null || type == null) return false;
        if (type.equals("EBSP")) return false;
        return true;
    }
    

    
    /**
     * Writes key, type, version, guid and format as attributes on a single line that ends with
     * '>'. Account is not written, and the element is left open.
     */
    void appendXml(StringBuffer buffer) {
        buffer.append("<book");
        buffer.append(" key=\"");
        UrlEncoder.appendEscaped(buffer, this.key);
        buffer.append('"');
        buffer.append(" type=\"");
        UrlEncoder.appendEscaped(buffer, this.type);
        buffer.append('"');
        buffer.append(" version=\"");
        buffer.append(this.version);
        buffer.append('"');
        buffer.append(" guid=\"");
        UrlEncoder.appendEscaped(buffer, this.guid);
        buffer.append('"');
        buffer.append(" format=\"");
        UrlEncoder.appendEscaped(buffer, this.format);
        buffer.append('"');
        buffer.append('>');
        buffer.append('\n');
    }
    

}
