/*
 * Looks up catalog entries in the CatalogService by building predicate queries, keeping no state
 * between calls beyond the static logger. The findEntry overloads and the many one-line aliases
 * all end in queryEntry or findEntryByLocation. queryEntry ANDs the content key, a list of allowed
 * types, an optional GUID, the archived flag and an optional ownership type into one query and
 * keeps the first result. When asked, it retries once without the GUID, taking the newest match.
 * hasCatalogEntry separately checks a book's key and type against archived entries only.
 */
package com.amazon.ebook.booklet.reader.utils.factory;

import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ArrayList;
import java.util.List;

public class CatalogEntryFactory {

    private static final Log LOG = Log.getLog("CatalogEntry");
    /**
     * Sentinel for the ownershipType argument. Every findEntry overload passes it, so only a
     * direct queryEntry call with another value adds the ownershipType predicate.
     */
    private static final int ANY_OWNERSHIP = -1; // -1 results in not filtering on ownership type

    /**
     * Returns true only when an archived entry matches the book's cdeKey and cdeType, so a
     * matching entry that is not archived gives false. A null book, null metadata or missing
     * CatalogService also gives false, each with a log line rather than an exception.
     */
    public static boolean hasCatalogEntry(Book book) {

        if (book == null || book.getMetadata() == null) {
            LOG.warning("Cannot get CatalogItem for null book/metadata, returning false");
            return false;
        }

        // Do not allow a null CatalogService
        CatalogService cs = Framework.getService(CatalogService.class);
        if (null == cs) {
            LOG.report(Log.SERVICE_UNAVAILABLE, "CatalogService");
            return false;
        }

        // The three predicates are ANDed, so all must hold; only whether a result exists matters
        // here, and the entry itself is discarded.
        CatalogEntry[] potentialEntries = cs.query(PredicateFactory.and(new Predicate[] {
           PredicateFactory.equalTo("cdeKey", book.getMetadata().getCdeKey()),
           PredicateFactory.equalTo("cdeType", book.getMetadata().getCdeType()),
           PredicateFactory.isTrue("isArchived") }), CollationCriteria.DEFAULT, 1, 0);

        if (null != potentialEntries &&
            potentialEntries.length > 0) {
            return true;
        }

        return false;
    }

    /**
     * A null or empty cdeType leaves cdeTypes null, which queryEntry rejects with a warning and a
     * null result instead of querying without a type filter. For example cdeType "X" becomes the
     * one-element array {"X"}.
     */
    public static CatalogEntry findEntry(CatalogService cs, String cdeKey, String cdeType, String GUID, boolean isArchived) {
        String[] cdeTypes = null;
        if (StringUtil.isNotEmpty(cdeType)) {
            cdeTypes = new String[] { cdeType };
        }
        return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived);
    }

    /**
     * Passes retryNoGUID as false, so a GUID that matches nothing gives null here.
     */
    public static CatalogEntry findEntry(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived) {
        return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived, false);
    }

    /**
     * @param retryNoGUID If the catalog service cannot find an entry using the
     *                    GUID, retry without the GUID. Note that specifying
     *                    true for this parameter can produce more than one result.
     *                    If this occurs, this method chooses the most recent entry.
     */
    public static CatalogEntry findEntry(CatalogService cs, String cdeKey, String cdeTypes[], String GUID, boolean isArchived, boolean retryNoGUID) {
        // A null isDownloading adds no downloading predicate to the query.
        Boolean downloading = null;
        return queryEntry(cs, cdeKey, cdeTypes, GUID, ANY_OWNERSHIP, isArchived, retryNoGUID, downloading);
    }

    public static CatalogEntry findEntry(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived, boolean retryWithoutGuid, Boolean isDownloading) {
        return queryEntry(cs, cdeKey, cdeTypes, GUID, ANY_OWNERSHIP, isArchived, retryWithoutGuid, isDownloading);
    }

    /**
     * Returns the first matching entry, or null when nothing matches or when cdeKey is empty or
     * cdeTypes is null or empty. The entry's cdeType must be one of cdeTypes, its archived flag
     * must equal isArchived, and a non-null GUID must match exactly; a null GUID drops the GUID
     * test entirely.
     */
    public static CatalogEntry queryEntry(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, int ownershipType, boolean isArchived, boolean retryNoGUID, Boolean isDownloading) {
        CatalogEntry ce = null;

        // Both the key and at least one type are required; without them no query runs, and the
        // else branch logs and leaves ce null.
        if (!StringUtil.isEmpty(cdeKey) && cdeTypes != null && cdeTypes.length != 0) {
            if (Log.isDebugEnabled()) {
                // The concatenation and joinTypes call run only when debug logging is on.
                LOG.debug("CC query: " + cdeKey + ' ' + joinTypes(cdeTypes) + ' ' +
                          GUID + ' ' + isArchived + ' ' + retryNoGUID);
            }
            List<Predicate> predicateList = new ArrayList<Predicate>();
            predicateList.add(PredicateFactory.equalTo("cdeKey", cdeKey));
            predicateList.add(PredicateFactory.in("cdeType", cdeTypes ));

            if (isDownloading != null && isDownloading.booleanValue()) {
                predicateList.add(PredicateFactory.not(PredicateFactory.isTrue("isDownloading")));
            }

            if (GUID != null) {
                predicateList.add(PredicateFactory.equalTo("guid", GUID));
            }
            else {
                if (Log.isDebugEnabled()) {
                    LOG.logEvent(LoggingConstants.NO_GUID_CC_QUERY, new String[] {cdeKey}, "Peforming CC lookup with no GUID.");
                }
            }
            // The archived predicate is added in both branches, so archived and non-archived
            // entries are never returned together: false requires isArchived not to be true, true
            // requires it to be true.
            if ( !isArchived ) {
                predicateList.add(PredicateFactory.not(PredicateFactory.isTrue("isArchived")));
            }
            else {
                predicateList.add(PredicateFactory.isTrue("isArchived"));
            }
            if (ownershipType != ANY_OWNERSHIP) {
                predicateList.add(PredicateFactory.intEqualTo("ownershipType",ownershipType));
            }

            Predicate predicate = PredicateFactory.and(predicateList.toArray(new Predicate[predicateList.size()]));
            // Only the first result under the default collation is kept.
            CatalogEntry[] ces = cs.query(predicate, CollationCriteria.DEFAULT, 1, 0);
            if (null != ces && ces.length > 0) {
                ce = ces[0];
            }
            else if (GUID != null && retryNoGUID) {
                LOG.info("CC lookup failed. Retrying with no GUID. GUID was " + GUID);

                // The retry rebuilds only the key, type and archived predicates, so it also drops
                // the isDownloading and ownershipType filters of the first query.
                List<Predicate> noGUIDpredicateList = new ArrayList<Predicate>(3);
                noGUIDpredicateList.add(PredicateFactory.equalTo("cdeKey", cdeKey));
                noGUIDpredicateList.add(PredicateFactory.in("cdeType", cdeTypes));

                if ( !isArchived ) {
                    noGUIDpredicateList.add(PredicateFactory.not(PredicateFactory.isTrue("isArchived")));
                }
                else {
                    noGUIDpredicateList.add(PredicateFactory.isTrue("isArchived"));
                }

                Predicate noGUIDpredicate = PredicateFactory.and(noGUIDpredicateList.toArray(new Predicate[noGUIDpredicateList.size()]));
                // NEWEST_FIRST ordering makes ces[0] the most recent match. This query passes 2
                // where the first passes 1; a length above 1 is then logged as an error, but
                // ces[0] is still returned.
                ces = cs.query(noGUIDpredicate, CollationCriteria.NEWEST_FIRST, 2, 0);
                if ( null != ces && ces.length > 0) {
                    LOG.info("CC lookup now succeeds. GUID in CC is " + ((CatalogItem)ces[0]).getGUID());
                    if (ces.length > 1) {
                        LOG.error("Non-GUID CC lookup provided too many results: using most recent result");
                    }
                    ce = ces[0];
                }
            }
        }
        else {
            // The structured event is logged only at debug level, while the warning below is
            // logged at every level.
            if (Log.isDebugEnabled()) {
                LOG.logEvent(LoggingConstants.INVALID_CC_QUERY, new String[] {cdeKey, cdeTypes != null ? joinTypes(cdeTypes) : null}, "null parameters while attempting CC lookup");
            }
            LOG.warning("null parameters while attempting CC lookup");
        }

        return ce;
    }

    /**
     * Find a local CatalogEntry (CC entry) given the filename
     * @param cs The CatalogService
     * @param location The filename or location
     * @return null if not found
     */
    public static CatalogEntry findEntryByLocation(CatalogService cs, String location) {
        // Returns the first entry whose location equals the given string, or null when there is
        // none, when the first array slot is null, or when PredicateFactory returns no predicate.
        CatalogEntry ce = null;

        Predicate pred = PredicateFactory.equalTo("location", location);
        CatalogEntry[] certs = null;
        if(null != pred) {
            certs = cs.query(pred, CollationCriteria.DEFAULT, 1, 0);
        }
        if (null != certs && certs.length > 0 && null != certs[0]) {
            ce = certs[0];
        }
        return ce;
    }

    // By location (the book path), and by key, types and GUID.
    public static CatalogEntry getEntry(CatalogService cs, String location) { return findEntryByLocation(cs, location); }
    // Same as the findEntry overloads.
    public static CatalogEntry a(CatalogService cs, String cdeKey, String cdeType, String GUID, boolean isArchived) { return findEntry(cs, cdeKey, cdeType, GUID, isArchived); }
    /**
     * The a overloads forward their arguments unchanged to findEntry, so they keep its archived,
     * GUID and retry rules.
     */
    public static CatalogEntry a(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived) { return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived); }
    public static CatalogEntry a(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived, boolean retryNoGUID) { return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived, retryNoGUID); }
    /**
     * Like getEntry(cs, location) and findEntryByKey, each of these location-only methods just
     * runs the location query of findEntryByLocation; createCatalogEntry included, none of them
     * builds a new entry.
     */
    public static CatalogEntry getCatalogEntry(CatalogService cs, String location) { return findEntryByLocation(cs, location); }
    public static CatalogEntry getCatalogItem(CatalogService cs, String location) { return findEntryByLocation(cs, location); }
    public static CatalogEntry findEntryByPath(CatalogService cs, String location) { return findEntryByLocation(cs, location); }
    public static CatalogEntry createCatalogEntry(CatalogService cs, String location) { return findEntryByLocation(cs, location); }
    /** The content key of a stored book is its location (the reader passes the book path). */
    public static CatalogEntry findEntryByKey(CatalogService cs, String location) { return findEntryByLocation(cs, location); }
    // ... and by key, type(s) and GUID.
    public static CatalogEntry getEntry(CatalogService cs, String cdeKey, String cdeType, String GUID, boolean isArchived) {
        // Wraps the single-type findEntry, so an empty cdeType gives null and a missing GUID match
        // is not retried.
        return findEntry(cs, cdeKey, cdeType, GUID, isArchived);
    }
    public static CatalogEntry getCatalogEntry(CatalogService cs, String cdeKey, String cdeType, String GUID, boolean isArchived) {
        return findEntry(cs, cdeKey, cdeType, GUID, isArchived);
    }
    /**
     * Makes the same call as getEntry; a null GUID still searches without a GUID test, and there
     * is no retry without the GUID.
     */
    public static CatalogEntry getEntryByGuid(CatalogService cs, String cdeKey, String cdeType, String GUID, boolean isArchived) {
        return findEntry(cs, cdeKey, cdeType, GUID, isArchived);
    }
    public static CatalogEntry getEntry(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived) { return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived); }
    /**
     * Forwards retryNoGUID, so a failed GUID match can fall back to the newest entry with the same
     * key, type and archived state.
     */
    public static CatalogEntry getEntry(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived, boolean retryNoGUID) {
        return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived, retryNoGUID);
    }
    public static CatalogEntry getCatalogEntry(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived, boolean retryNoGUID) {
        return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived, retryNoGUID);
    }
    /**
     * Same call as the array-typed getEntry with retryNoGUID.
     */
    public static CatalogEntry findEntryByTypes(CatalogService cs, String cdeKey, String[] cdeTypes, String GUID, boolean isArchived, boolean retryNoGUID) {
        return findEntry(cs, cdeKey, cdeTypes, GUID, isArchived, retryNoGUID);
    }

    /**
     * Builds a bracketed, comma-separated list for logging: {"A","B"} gives "[A,B]", an empty
     * array gives "[]", and null gives null.
     */
    private static String joinTypes(String[] ts) {
        if (ts == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer("[");
        // The loop stops one short of the last element so no trailing comma is written; the last
        // element is appended below, only when the array is not empty.
        for (int i=0; i < ts.length-1; i++) {
            sb.append(ts[i]);
            sb.append(',');
        }
        if (ts.length > 0) {
            sb.append(ts[ts.length-1]);
        }
        sb.append(']');
        return sb.toString();
    }
}
