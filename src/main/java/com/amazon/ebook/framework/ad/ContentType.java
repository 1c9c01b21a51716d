/*
 * Named content types compared by their string, so any ContentType built with the same name equals
 * the matching constant and hashes alike. isKnown accepts only AD, BACKUP, DYNAMIC_BACKUP and
 * DEAL; SPONSORED, AD_IDLE, DAILY_BRIEF, null and custom types give false.
 */
package com.amazon.ebook.framework.ad;

public class ContentType {

    public static final ContentType AD = new ContentType("AD");

    public static final ContentType BACKUP = new ContentType("BACKUP");

    public static final ContentType DYNAMIC_BACKUP = new ContentType("DYNAMIC_BACKUP");

    public static final ContentType DEAL = new ContentType("DEAL");

    public static final ContentType SPONSORED = new ContentType("SPONSORED");

    public static final ContentType AD_IDLE = new ContentType("AD_IDLE");

    public static final ContentType DAILY_BRIEF = new ContentType("DAILY_BRIEF");

    private String value;

    /**
     * value must be non-null, because hashCode dereferences it and equals calls equals on the
     * other instance's value.
     */
    public ContentType(String v) {
        value = v;
    }

    public String getType() {
        return value;
    }

    public static boolean isKnown(ContentType ad) {
        return ad != null && (ad.equals(ContentType.AD) || ad.equals(ContentType.BACKUP)
                || ad.equals(ContentType.DYNAMIC_BACKUP) || ad.equals(ContentType.DEAL));
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof ContentType) {
            if (((ContentType) o).getType().equals(this.getType())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }
}
