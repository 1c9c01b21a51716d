// Stand-in for the device's read-now service API: the key and content type of a book.
package com.amazon.kindle.restricted.readNow;

public class ContentKey {
    private final String cdeKey;
    private final String cdeType;

    public ContentKey(String cdeKey, String cdeType) {
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
    }

    public String getCdeKey() { return cdeKey; }
    public String getCdeType() { return cdeType; }

    public boolean equals(Object o) {
        if (!(o instanceof ContentKey)) {
            return false;
        }
        ContentKey other = (ContentKey) o;
        return String.valueOf(cdeKey).equals(String.valueOf(other.cdeKey))
                && String.valueOf(cdeType).equals(String.valueOf(other.cdeType));
    }

    public int hashCode() {
        return String.valueOf(cdeKey).hashCode() * 31 + String.valueOf(cdeType).hashCode();
    }

    public String toString() {
        return cdeKey + ":" + cdeType;
    }
}
