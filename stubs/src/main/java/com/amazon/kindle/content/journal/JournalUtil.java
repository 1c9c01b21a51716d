// Stand-in for the device's annotation journal: builds the book record of journal entries.
package com.amazon.kindle.content.journal;

import com.amazon.kindle.context.Context;

public class JournalUtil {
    /** The book record for journal entries; null without a file name. */
    public static JournaledBook createJournaledBook(Context context, String fileName, String displayTitle, String cdeType,
            int cdeVersion, String guid, String bookType) {
        return fileName == null ? null : new JournaledBook(fileName, displayTitle, cdeType, cdeVersion, guid, bookType);
    }
}
