// Stand-in for the device's content catalog: a contributor of a title (author, narrator).
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.util.text.LString;

public class Credit {

    /** Roles a contributor can have. */
    public static final class Kind {
        public static final Kind AUTHOR = new Kind("AUTHOR");
        public static final Kind NARRATOR = new Kind("NARRATOR");
        public static final Kind gYJ = NARRATOR;
        private final String name;
        private Kind(String name) { this.name = name; }
        public String toString() { return name; }
    }

    private final Kind kind;
    private final LString name;

    public Credit(Kind kind, LString name) {
        this.kind = kind;
        this.name = name;
    }

    public Kind getKind() { return kind; }
    public LString getName() { return name; }
}
