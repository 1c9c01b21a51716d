// Stand-in for the device's annotation journal: the book a journal entry belongs to.
package com.amazon.kindle.content.journal;

public class JournaledBook {
    public final String fileName;
    public final String displayTitle;
    public final String cdeType;
    public final int cdeVersion;
    public final String guid;
    public final String bookType;

    public JournaledBook(String fileName, String displayTitle, String cdeType, int cdeVersion, String guid, String bookType) {
        this.fileName = fileName;
        this.displayTitle = displayTitle;
        this.cdeType = cdeType;
        this.cdeVersion = cdeVersion;
        this.guid = guid;
        this.bookType = bookType;
    }
}
