/*
 * Static helpers for book covers: catalog lookups returning a single entry, per-profile paths for
 * cover images and stored files, reading and writing the last-opened-book file, a cover file
 * check, name-list formatting and support checks for catalog entries and books. Every catalog
 * lookup builds a Predicate and goes through queryFirstEntry, which queries the CatalogService
 * obtained from Framework and keeps only the first result. The three path helpers read the same
 * profile segment and fall back to "default" when no profile is active.
 */
package com.amazon.ebook.kindlecurator.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.IOUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookMetadata;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.HouseholdUtils;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.helper.AppmgrTarget;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.simple.JSONObject;

public class BookCoverUtils
{

    private static final Log LOG = Log.vd("BookCoverUtils");
    private static final LogMessage fileAccessFailureLog = new LogMessage("FileAccessFailure");
    /**
     * Compared against Files.size, so only a file of exactly zero bytes counts as corrupt.
     */
    private static final long zeroValue = 0;
    private static final String nameSeparator = ";";

    public static final String metadataValue = MetadataUtils.bur();

    /**
     * Returns the first entry of one catalog query, or null when Framework.getService returns
     * null, the predicate is null, or the result is null, empty or starts with a null element. The
     * collation, JSON, skip, load-count and depth arguments reach cs.b unchanged.
     */
    private static CatalogEntry queryFirstEntry(Predicate p, CollationCriteria cc, JSONObject jo, int numToSkip, int maxToLoad, CatalogService.QueryResultDepth depth)
    {
        CatalogService cs = Framework.getService(CatalogService.class);
        CatalogEntry[] ceArr = null;

        if (cs != null && p != null) {
            Profiler p1 = new Profiler("Book cover Query - getCatalogItem", LOG);
            ceArr = cs.b(p, cc, jo, numToSkip, maxToLoad, depth);
            p1.dump();
        }

        return (ceArr != null && ceArr.length > 0 && ceArr[0] != null) ? ceArr[0] : null;
    }

    public static CatalogEntry getCatalogEntryByBookPath(String bookPath) { return getItemWithBookPath(bookPath); }

    public static CatalogEntry getItemWithBookPath(String bookPath)
    {
        // Returns null without querying the catalog whenever StringUtil.qR reports true for the
        // path.
        if (StringUtil.qR(bookPath)) {
            return null;
        }

        // Catalog bookPathFilter
        Predicate uuidPredicate = PredicateFactory.equalTo("location", bookPath);
        LOG.debug("Book cover Query - getItemWithBookPathFilter");
        // Unlike the cdeKey lookups, no collation criteria is passed here.
        return queryFirstEntry(uuidPredicate, null, null, 1, 0, CatalogService.QueryResultDepth.gXx);
    }

    public static CatalogEntry getCatalogEntryByCdeKey(String cdeKey, boolean withArchived) { return getItemWithCdeKey(cdeKey, withArchived); }

    public static CatalogEntry getItemWithCdeKey(String cdeKey, boolean withArchived)
    {
        if (StringUtil.qR(cdeKey)) {
            return null;
        }

        // Catalog cdeKeyFilter
        Predicate cdeKeyPredicate = PredicateFactory.equalTo("cdeKey", cdeKey);
        // When withArchived is false, the cdeKey match is passed together with an
        // isArchived-is-true predicate to PredicateFactory.a; when true, the cdeKey match alone is
        // queried.
        if (!withArchived) {
            cdeKeyPredicate = PredicateFactory.a(new Predicate[] {cdeKeyPredicate,
                                                                    PredicateFactory.isTrue("isArchived")});
        }
        LOG.debug("Book cover Query - getItemWithCdeKeyFilter");
        // CollationCriteria.gYp is passed, so which matching entry comes first depends on that
        // collation.
        return queryFirstEntry(cdeKeyPredicate, CollationCriteria.gYp, null, 1, 0, CatalogService.QueryResultDepth.gXx);
    }

    /**
     * Builds the same cdeKey and isArchived pair as getItemWithCdeKey with withArchived false, but
     * asks for result depth gXC instead of gXx.
     */
    public static CatalogEntry getMinItemWithCdeKey(String cdeKey)
    {
        if (StringUtil.qR(cdeKey)) {
            return null;
        }

        // Catalog cdeKeyFilter
        Predicate cdeKeyPredicate = PredicateFactory.a(new Predicate[] {PredicateFactory.equalTo("cdeKey", cdeKey),
                                                                        PredicateFactory.isTrue("isArchived")});
        LOG.debug("Book cover Query - getMinItemWithCdeKeyFilter");
        return queryFirstEntry(cdeKeyPredicate, CollationCriteria.gYp, null, 1, 0, CatalogService.QueryResultDepth.gXC);
    }

    /**
     * Matches uuid together with the isArchived predicate, with no collation, at depth gXx.
     */
    public static CatalogEntry getItemFromUuid(String uuid)
    {
        if (StringUtil.qR(uuid)) {
            return null;
        }

        // Catalog uuidFilter
        Predicate uuidPredicate = PredicateFactory.a(new Predicate[] {PredicateFactory.equalTo("uuid", uuid),
                                                                      PredicateFactory.isTrue("isArchived")});
        LOG.debug("Book cover Query - getItemFromUUID");
        return queryFirstEntry(uuidPredicate, null, null, 1, 0, CatalogService.QueryResultDepth.gXx);
    }

    public static String getBookCoversDirectory() { return getCoverDirectory(); }

    /**
     * Example: an active profile ID of "x.y.AbC" gives "/mnt/us/system/bookcovers/abc/"; no active
     * profile gives "/mnt/us/system/bookcovers/default/".
     */
    public static String getCoverDirectory()
    {
        String companyCode = "default";
        // the third dot-separated part of the active profile ID names the per-profile folder
        String profileId = HouseholdUtils.getActiveProfileId();
        if (profileId != null) {
            // A non-null profile ID with fewer than three dot-separated parts makes the [2] index
            // throw ArrayIndexOutOfBoundsException, which is not caught; the two methods below
            // split the same way.
            companyCode = profileId.split("\\.")[2].toLowerCase();
        }
        // The trailing slash lets a file name be appended directly, as DirUtils.buildFileName does
        // with its directory argument.
        return "/mnt/us/system/bookcovers/" + companyCode + "/";
    }

    /**
     * Returns a bare file name with no directory, such as "abc_bcItemData" for profile segment
     * "AbC", or "default_bcItemData" without a profile.
     */
    public static String getItemDataFileName()
    {
        String companyCode = "default";
        // the third dot-separated part of the active profile ID names the per-profile file
        String profileId = HouseholdUtils.getActiveProfileId();
        if (profileId != null) {
            companyCode = profileId.split("\\.")[2].toLowerCase();
        }
        return  companyCode +  "_" + "bcItemData";
    }

    public static String getLastOpenedBookFileName()
    {
        String companyCode = "default";
        // the third dot-separated part of the active profile ID names the per-profile file
        String profileId = HouseholdUtils.getActiveProfileId();
        if (profileId != null) {
            companyCode = profileId.split("\\.")[2].toLowerCase();
        }
        return "/var/local/kindlecurator/bookcovers/lastOpenedBook/" +  companyCode +  "_" + "lastOpenedBook";
    }

    /**
     * An empty string is accepted as content; only null content or a path for which StringUtil.qR
     * reports true stops the write.
     */
    public static void writeLastOpenedBook(String lastOpenedBook, String content)
    {
        if (StringUtil.qR(lastOpenedBook) || content == null) {
            LOG.error("Fail to write data due to insufficient input");
            return;
        }

        // An IOException is logged and swallowed, so the caller gets no sign that the write
        // failed.
        try {
            IOUtils.writeFile(lastOpenedBook, content);
        } catch (IOException e) {
            LOG.a(fileAccessFailureLog, "Fail to write to lastOpenedBook file");
        }
    }

    /**
     * Returns null in three cases the caller cannot tell apart: StringUtil.qR reports true for the
     * path, the file does not exist, or reading throws IOException.
     */
    public static String readLastOpenedBook(String lastOpenedBook)
    {
        if (StringUtil.qR(lastOpenedBook)) {
            LOG.error("Fail to read data due to insufficient input");
            return null;
        }

        File lastOpenedBookFile = new File(lastOpenedBook);
        if (lastOpenedBookFile.exists()) {
            try {
                return IOUtils.readFile(lastOpenedBook);

            } catch (IOException e) {
                LOG.a(fileAccessFailureLog, "Fail to read from lastOpenedBook file");
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the activeApp string property through an AppmgrTarget; a LipcException is logged and
     * leaves the result null.
     */
    public static String getActiveAppId()
    {
        String currentActiveApp = null;
        AppmgrTarget at = new AppmgrTarget();
        if (at != null) {
            try {
                currentActiveApp = at.getStringProperty("activeApp");
            } catch (LipcException e) {
                LOG.error("Error occured while getting current active app - "+e.getMessage());
            }
        }
        return currentActiveApp;
    }

    /**
     * Returns false only for an existing file of non-zero size; a missing file, a zero-byte file
     * or any exception returns true.
     */
    public static boolean isBookCoverMissingOrCorrupt(String bookCoverPath)
    {
        try {
            //check if book cover is missing or the image is corrupted - file size == 0
            if (!FileUtils.fileExists(bookCoverPath)) {
                return true;
            }
            if (Files.size(Paths.get(bookCoverPath)) != zeroValue) {
                return false;
            }
            LOG.error("Book Cover Image is corrupted");
            return true;
        } catch (Exception e) {
            LOG.error("Exception while Trying to check if book cover is corrupted - " + e.getMessage());
            return true;
        }
    }

    /**
     * This is meant for formatting a delimited list of author names.
     * The list holds author names separated by ;
     * If the author name has , in it, it denotes lastName, firstName.
     * The " and " will come in between last two names
     **/
    public static String formatNameList(String nonFormattedName)
    {
        // Returns null here, whereas formatName returns "" for the same kind of input.
        if (StringUtil.qR(nonFormattedName)) {
            return null;
        }

        // Example: "Doe,John;Roe,Jane;Max" splits into three names and yields "John Doe Jane Roe
        // and Max".
        String[] namesList = nonFormattedName.split(nameSeparator);
        StringBuilder sb = new StringBuilder();

        if (namesList.length > 1) {
            for (int i = 0; i < namesList.length - 1; i++) {
                sb.append(formatName(namesList[i])).append(" ");
            }

            // Only the last name is preceded by "and "; earlier names are joined by a single space
            // each, with no commas.
            sb.append("and ").append(formatName(namesList[namesList.length - 1]));

            return sb.toString();
        }

        // String.split drops trailing empty parts, so "Doe,John;" also lands here and the whole
        // string, semicolon included, is formatted as "John; Doe".
        return formatName(nonFormattedName);
    }

    /** One name can be either be "John Doe" or "Doe, John" **/
    private static String formatName(String nonFormattedName)
    {
        if (StringUtil.qR(nonFormattedName)) {
            return "";
        }

        // Splits at the first comma only: "Doe, John" gives lastName "Doe" and firstName " John",
        // so the result is " John Doe", keeping the space that followed the comma.
        if (nonFormattedName.indexOf(",") != -1) {
            String lastName = nonFormattedName.substring(0, nonFormattedName.indexOf(","));
            String firstName = nonFormattedName.substring(nonFormattedName.indexOf(",") + 1);
            return firstName + " " + lastName;
        } else {
            return nonFormattedName;
        }
    }

    /**
     * Whether book covers can be shown for the catalog entry.
     * Null entries, Topaz books, entries of origin type 10, unsupported PDOCs
     * and the other entry kinds excluded by MetadataUtils are not supported.
     */
    public static boolean isSupportedEntry(CatalogEntry catItem)
    {
        try {
            // The null test comes first, so the later checks never receive a null item; the
            // remaining tests run in order until one is true.
            if ((catItem == null) || (catItem != null && ("application/x-topaz-ebook".equals(catItem.getMimeType()))) || (catItem != null && (catItem.getOriginType() == 10))
                    || isPdocUnsupported(catItem)
                    || MetadataUtils.K(catItem)
                    || MetadataUtils.G(catItem)
                    || MetadataUtils.t(catItem)
                    || MetadataUtils.au(catItem)
                    || MetadataUtils.ag(catItem)
                    || MetadataUtils.ai(catItem)
                    || MetadataUtils.ah(catItem)
                    || MetadataUtils.av(catItem)
                    || MetadataUtils.ao(catItem)) {
                return false;
            } else {
                return true;
            }
        } catch (IllegalArgumentException IAE) {
            // An IllegalArgumentException from any check counts as unsupported instead of
            // propagating.
            LOG.info("Illegal Argument exception when passing catalog item");
            return false;
        }
    }

    /**
     * Whether book covers can be shown for the book.
     * The book needs metadata with a title and an author, must not be an invalid, PDF or Topaz book,
     * must not be a dictionary, newspaper or feed, and must not be a PDOC.
     */
    public static boolean isSupportedBook(Book book)
    {
        if (book != null) {
            final BookMetadata bookMetadata = book.getMetadata();
            // cdeType stays null when metadata is null, and "PDOC".equals tolerates that.
            final String cdeType = bookMetadata != null ? bookMetadata.getCdeType() : null;

            if (bookMetadata != null
                    && !StringUtils.qR(bookMetadata.getTitle())
                    && !StringUtils.qR(bookMetadata.getAuthors())
                    && book.getBookType() != IBook.BookType.INVALID_TYPE
                    && book.getBookType() != IBook.BookType.PDF
                    && book.getBookType() != IBook.BookType.TOPAZ
                    && bookMetadata.getContentType() != IBookMetadata.ContentType.BOOK_TYPE_DICTIONARY.getType()
                    && bookMetadata.getContentType() != IBookMetadata.ContentType.BOOK_TYPE_NEWSPAPER.getType()
                    && bookMetadata.getContentType() != IBookMetadata.ContentType.BOOK_TYPE_FEED.getType()
                    && !"PDOC".equals(cdeType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without the weblab the decision is MetadataUtils.J's; with it, a null item is not flagged
     * and any other item goes through the side-loaded mime test.
     */
    private static boolean isPdocUnsupported(CatalogEntry item)
    {
        return !isPdocWeblabEnabled()
            ? MetadataUtils.J(item)
            : Objects.nonNull(item) && isUnsupportedSideloadedPdoc(item);
    }

    /**
     * Side-loaded pdocs whose mime type has none of the supported prefixes are not supported.
     * @param item of the book
     * @return true if given item has PDOC cdeType and has unsupported side-loaded mime
     **/
    private static boolean isUnsupportedSideloadedPdoc(CatalogEntry item)
    {
        final String cdeType = item.getCDEType();
        final String mimeType = item.getMimeType();
        // Example: a PDOC with mime type "application/pdf" is unsupported, one with
        // "application/x-mobi8" is not, and a PDOC with a null mime type is not flagged.
        return Objects.nonNull(cdeType)
            && cdeType.equals("PDOC")
            && Objects.nonNull(mimeType)
            && !startsWithAnyPrefix(mimeType);
    }

    private static boolean startsWithAnyPrefix(String mimeType)
    {
        // Each prefix maps to a boolean and reduce ORs them all, so every prefix is tested; get()
        // cannot fail because the prefix list is never empty.
        return Objects.nonNull(mimeType)
            ? getPdocMimePrefixes().stream().map(prefix -> mimeType.startsWith(prefix)).reduce(Boolean::logicalOr).get()
            : false;
    }

    private static boolean isPdocWeblabEnabled()
    {
        // Only a treatment equal to "T1", ignoring case, turns the PDOC handling on; null or any
        // other value keeps it off.
        final String treamtment = MobileWeblabUtils.getWeblabTreatment("CURATOR_BOOK_COVERS_PDOC_351960", "C", false);
        return Objects.nonNull(treamtment) && treamtment.equalsIgnoreCase("T1");
    }

    // List of enabled side-loaded pdoc mime prefixes
    private static List<String> getPdocMimePrefixes()
    {
        // A new fixed-size list is built on each call; adding to it would throw
        // UnsupportedOperationException.
        return Arrays.asList("application/x-mobipocket", "application/x-mobi8", "application/x-kfx-ebook");
    }
}
