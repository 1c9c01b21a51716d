/*
 * Defines a fixed set of content types, each with a four-letter name and an int ordinal, and
 * serializes each to JSON as its quoted name. Callers map a numeric type code plus a sample flag
 * to a type through fromTypeCode. Equality needs both the inherited enum equality and a matching
 * ordinal.
 */
package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import org.json.simple.JSONAware;
import org.json.simple.JSONValue;

public class BookType extends AbstractEnum implements JSONAware {
    private static final Log LOG = Log.getLogger("BookType");
    private static final LogMessage UNEXPECTED_BOOK_TYPE_MESSAGE = new LogMessage(
            "UnexpectedBookType", new String[] { "book type" });

    /**
     * Ordinals are not unique: EBOOK and SAMPLE share 5, and PERSONAL_DOCUMENT and BLOG share 6.
     * They also do not always match the codes fromTypeCode accepts.
     */
    public static final BookType EBOOK = new BookType("EBOK", 5);
    public static final BookType SAMPLE = new BookType("EBSP", 5);
    public static final BookType NEWSPAPER = new BookType("NWPR", 1);
    public static final BookType PERSONAL_DOCUMENT = new BookType("PDOC", 6);
    public static final BookType MAGAZINE = new BookType("MAGZ", 2);
    public static final BookType FEED = new BookType("FEED", 3);
    public static final BookType BLOG = new BookType("BLOG", 6);
    /** The last two types again (sharing restricts them). */
    public static final BookType fdn = FEED;
    public static final BookType fdo = BLOG;

    private int ordinal;

    /**
     * Get all BookType values.
     *
     * @return <code>BookType[]</code>, an array of all BookType values
     */
    public static BookType[] allValues() {
        // The array is sized by count(BookType.class) before values0 fills it.
        BookType[] array = (BookType[]) values0(BookType.class, new BookType[count(BookType.class)]);
        return array;
    }

    /**
     * Find the value with the given name.
     *
     * @param valueName the name of the BookType value
     *
     * @return <code>BookType</code>, the BookType value with that name
     */
    public static BookType valueOfName(String valueName) {
        return (BookType) valueOf0(BookType.class, valueName);
    }

    private BookType(String name, int ordinal) {
        super(name);
        this.ordinal = ordinal;
    }

    public static BookType fromTypeCode(int typeCode, boolean isSample) {
        switch (typeCode) {
        case 1:
            return NEWSPAPER;
        case 2:
            return MAGAZINE;
        case 3:
            return FEED;
        // Codes 4 and 5 fall out of the switch and are handled below with the sample flag.
        case 4:
        case 5:
        default:
            break;
        }

        // For example, fromTypeCode(4, true) gives SAMPLE and fromTypeCode(5, false) gives EBOOK.
        // A code such as 0 or 6 is logged and rejected with IllegalArgumentException.
        if (typeCode == 4 || typeCode == 5) {
            return isSample ? SAMPLE : EBOOK;
        }

        LOG.error(UNEXPECTED_BOOK_TYPE_MESSAGE, new String[] { Integer.toString(typeCode) },
                "Unexpected book type");
        throw new IllegalArgumentException("Unexpected book type: "
                + Integer.toString(typeCode));
    }

    /** {@inheritDoc} */
    public String toJSONString() {
        String jsonText = JSONValue.toJSONString(name());
        return jsonText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        BookType bookType = (BookType) o;

        // Once the inherited check passes, the ordinal must match too.
        return (ordinal == bookType.ordinal);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + ordinal;
    }
}
