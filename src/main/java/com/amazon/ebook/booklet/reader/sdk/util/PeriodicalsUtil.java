package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CatalogTransaction;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.MutableItem;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Manages removal of periodical issues by writing catalog expiration dates and KEEP/PURGE display
 * tags. Files are deleted in a later purge pass, once a written date has passed.
 */
public class PeriodicalsUtil {
	private static final Log LOG = Log.vd("PeriodicalPurge");
	private static final String newspaperType = "NWPR";
	private static final String magazineType = "MAGZ";
	
	// control purge with a retain count, i.e.
	// once we have reached the max retain count for an issue type,
	// we mark future issues for granular purge
	private static final int MAX_RESULTS = 50;
	/**
	 * The number of issues retained per pass, counted in the order the catalog query returns them.
	 */
	private static final int newspaperRetainCount = 7;
	private static final int magazineRetainCount = 7;
	/**
	 * 1000 * 60 * 60 * 2 = 7,200,000 ms between scheduling an issue and its file becoming eligible
	 * for deletion.
	 */
	private static final long purgeDelayMillis = 1000 * 60 * 60 * 2; // 2 hours

	/**
	 * The two sentinel dates. hasExpiration counts only dates strictly between them as a scheduled
	 * removal, so an item at purgeExpiration counts as unscheduled.
	 */
	private static final Date keepExpiration = new Date(9999999999000L);
	private static final Date purgeExpiration = new Date(0);
	private static final String keepTag = "KEEP";
	private static final String purgeTag = "PURGE";
	
	private static final LogMessage purgeErrorMessage = new LogMessage("PurgeError", new String[] { "subscription",  "type", "file" });
	private static final LogMessage retainCountErrorMessage = new LogMessage("RetainCountError", new String[] { "type" });

	///////////////////////////////////////
	// PUBLIC METHODS
	///////////////////////////////////////

	public static boolean a(CatalogService service, CatalogItem item) { return purgePeriodical(service, item); }

	public static boolean isPeriodical(Book b){
		if(b == null){
			return false;
		}
		
		// Content types 1, 2 and 3 count as periodicals; any other type, or a null book, returns
		// false.
		int type = b.getMetadata().getContentType();
		
		return type == 1 || type == 2 || type == 3;
	}
	
	/**
	 * Main purge method. Goes through catalog to determine if there is an expiration date set on
	 * the issue files for the given subscription and removes them accordingly.
	 * 
	 * @param service The catalog service
	 * @param subscription The subscription title
	 * @param type The issue CDE type, eg NWPR
	 */
	public static synchronized boolean purgeIssues(CatalogService service, String subscription, String type) {
		// Class-level synchronization keeps purges, and the catalog writes they make, from
		// interleaving with another purge or with purgePeriodical.
		if (Log.bhD()) { LOG.info("Running periodical purge..."); }

		if (service == null || StringUtil.qR(subscription) || StringUtil.qR(type)) {
			return false;
		}

		Predicate predicate = PredicateFactory.a(new Predicate[]{
			PredicateFactory.equalTo("titles_0_nominal", subscription),
			PredicateFactory.equalTo("cdeType", type),
			PredicateFactory.not(PredicateFactory.isTrue("isArchived"))
		});

		// At most MAX_RESULTS (50) issues are fetched. Issues beyond those are neither retained
		// nor scheduled in this pass.
		CatalogEntry[] entries = service.a(predicate, CollationCriteria.gYt, MAX_RESULTS, 0);
		// Only a null result returns false. An empty array skips the loop and returns true.
		if (entries == null) {
			LOG.info("PeriodicalUtils.purge() - No issues found");
			return false;
		}

		// An unknown type yields Integer.MAX_VALUE, so every issue is retained and none is
		// scheduled.
		int retainCount = retainCountFor(type);

		// single reference time for the whole pass
		Date now = new Date();

		CatalogItem entry = null;
		for (int i = 0; i < entries.length; i++) {
			if (!(entries[i] instanceof CatalogItem)) {
				continue;
			}

			entry = (CatalogItem) entries[i];
			
			// The first retainCount entries in query order are retained, and so is any entry with
			// the keep date. Retaining an entry cancels any scheduled removal.
			if (isKept(entry) || retainCount > 0) {
				// This item should be kept
				if (hasExpiration(entry)) {
					// cancel any scheduled removal
					clearExpiration(service, entry);
				}

				// Kept entries also use up the count. For example, with 7 and two kept entries
				// first, only 5 further issues are retained. The count may go below zero, but only
				// a value above zero matters.
				retainCount--;
				continue;
			} else {
				// This item should be removed
				schedulePurge(service, entry);
			}

			// A removal scheduled in this same pass is two hours out, so it cannot pass this test
			// until a later run.
			if (hasExpiration(entry) && entry.getExpirationDate().before(now)) {
				// This item's expiration has... expired...
				if (Log.bhD()) { LOG.debug("Purging file for asin= " + entry.getCDEKey()); }
				LOG.info("Purging file for asin");
				// A failed delete is only logged. The catalog entry is left unchanged and the loop
				// continues.
				if (!deleteFile(entry.getLocation())) {
					LOG.a(purgeErrorMessage, new String[] { subscription, type, entry.getLocation() },null);
				}
			}
		}
		
		return true;
	}

	public static synchronized boolean purgePeriodical(CatalogService service, CatalogItem item){
		if(item == null){
			LOG.warning("Catalog item passed in to purge periodicals is null. No action taken");
			return false;
		}
		
		// The item must have at least one title; the first one names the subscription.
		return purgeIssues(service, item.getTitles()[0].getDisplay(), item.getCDEType());
	}
	
	/**
	 * Convenience method to determine whether or not this item should be
	 * exempted from removal
	 * 
	 * @param item with CDE type NWPR, MAGZ
	 * @return true if this item's expiration date is set to the keep date, otherwise false
	 */
	public static boolean isKept(CatalogItem item) {
		Date exp = item.getExpirationDate();
		if (exp != null && exp.equals(keepExpiration)) {
			return true;
		}
		return false;
	}

	/**
	 * Sets or clears the KEEP flag for item and updates its expiration date accordingly
	 * 
	 * @param service The catalog service
	 * @param item with CDE type NWPR, MAGZ
	 * @param value to set keep flag
	 * @return true if flag is successfully changed
	 */
	public static boolean setKeepFlag(CatalogService service, CatalogItem item, boolean value) {
		// Turning keep off writes purgeExpiration, which leaves the item unscheduled. The next
		// purgeIssues pass then decides whether to retain or schedule it.
		MutableItem toUpdate = service.getMutableItem(item.getUUID());
		toUpdate.setExpirationDate(value ? keepExpiration : purgeExpiration);

		// Any existing KEEP or PURGE tag is replaced, so an item never carries both.
		String[] tags = updateDisplayTags(item.getDisplayTags(),  value ? keepTag : "");
		toUpdate.setDisplayTags(tags);

		CatalogTransaction transaction = service.bAY();
		transaction.a(toUpdate);
		
		CatalogTransaction.TransactionResult result = transaction.bBm();
		// Returns false when the transaction yields no result.
		return result != null && result.bBp();
	}

	/**
	 * Convenience method to determine whether or not this item is schedule for removal
	 * 
	 * @param item with CDE type NWPR, MAGZ
	 * @return true if this item is schedule for removal
	 */
	public static boolean hasExpiration(CatalogItem item) {
		Date exp = item.getExpirationDate();
		if (exp != null && exp.after(purgeExpiration) && exp.before(keepExpiration)) {
			return true;
		}
		return false;
	}

	///////////////////////////////////////
	// INTERNAL METHODS
	///////////////////////////////////////

	
	
	private static int retainCountFor(String type) {
		// An unrecognized type is logged and falls back to retaining everything, never to purging.
		if (StringUtil.qR(type)) {
			LOG.a(retainCountErrorMessage, new String[] { type },null);
			return Integer.MAX_VALUE;
		} else if (type.equals(newspaperType)) {
			return newspaperRetainCount;
		} else if (type.equals(magazineType)) {
			return magazineRetainCount;
		} else {
			LOG.a(retainCountErrorMessage, new String[] { type },null);
			return Integer.MAX_VALUE;
		}
	}

	private static boolean schedulePurge(CatalogService service, CatalogItem item) {
		// An item already scheduled keeps its original date, so repeated passes do not push its
		// removal further out.
		if (hasExpiration(item)) {
			return false;
		}

		// For example, scheduling at time T sets the expiration to T + 7,200,000 ms.
		Date expDate = new Date(System.currentTimeMillis() + purgeDelayMillis);
		MutableItem toUpdate = service.getMutableItem(item.getUUID());
		toUpdate.setExpirationDate(expDate);

		String[] strings = updateDisplayTags(item.getDisplayTags(), purgeTag);
		toUpdate.setDisplayTags(strings);

		CatalogTransaction transaction = service.bAY();
		transaction.a(toUpdate);
		
		CatalogTransaction.TransactionResult result = transaction.bBm();
		return result != null && result.bBp();
	}
	
	private static boolean clearExpiration(CatalogService service, CatalogItem item) {
		// An item with the keep date is left as is.
		if (isKept(item)) {
			return false;
		}

		MutableItem toUpdate = service.getMutableItem(item.getUUID());
		toUpdate.setExpirationDate(purgeExpiration);

		String[] strings = updateDisplayTags(item.getDisplayTags(), "");
		toUpdate.setDisplayTags(strings);

		CatalogTransaction transaction = service.bAY();
		transaction.a(toUpdate);
		
		CatalogTransaction.TransactionResult result = transaction.bBm();
		return result != null && result.bBp();
	}


	private static boolean deleteFile(String path) {
		if (StringUtil.qR(path)) {
			return false;
		}

		File toBeDeleted = new File(path);
		try {
			// Any failure, including a SecurityException, is reported as false rather than thrown.
			return toBeDeleted.delete();
		} catch (SecurityException e) {
			return false;
		}
	}

	/**
	 * Returns the tags with every KEEP and PURGE removed, keeping the other tags wG accepts, then
	 * appends newTag if wG accepts it. For example, {"A", "PURGE"} with "KEEP" gives {"A",
	 * "KEEP"}.
	 */
	private static String[] updateDisplayTags(String[] tags, String newTag) {
		ArrayList list = new ArrayList();

		if (tags != null) {
			for (int i = 0; i < tags.length; i++) {
				String s = tags[i];
				if (StringUtil.wG(s) && !keepTag.equals(s) && !purgeTag.equals(s)) {
					list.add(s);
				}
			}
		}

		if (StringUtil.wG(newTag)) {
			list.add(newTag);
		}

		return (String[])list.toArray(new String[0]);
	}

	/**
	 * Each failure is logged and ends the method. Save is called only after a non-null state and
	 * entry were found.
	 */
	public static void resetLastPageRead(Book bk){
		State state = null;
		
		try {
			state = bk.getFrequentState();
		} catch (InvalidSideCarFileException e1) {
			LOG.error("Get State object failed, LPR did not get reset.", e1);
		}
		
		if(state == null){
			LOG.warning("State is null. LPR did not get reset.");
			return;
		}
		
		LastPageRead pLpr = (LastPageRead) state.get("lpr");
		
		if(pLpr == null){
			LOG.warning("LastPageRead position is null. LPR did not get reset.");
			return;
		}
		
		state.remove(pLpr);
		
		try {
			state.save();
		} catch (IOException e1) {
			LOG.error("State save failed. LPR did not get reset.", e1);
		}
	}
	
	public static CatalogEntry findPvcForPeriodical(CatalogService catalogService, CatalogItem periodical){
		Predicate predicate = PredicateFactory.a(new Predicate[]{
				PredicateFactory.equalTo("titles_0_nominal", periodical.getTitles()[0].getDisplay()),
				PredicateFactory.equalTo("type", "Entry:Item:PVC"),
				PredicateFactory.isTrue("isArchived")
		});
		
		// Only the first matching entry is fetched. Null is returned when nothing matches.
		CatalogEntry[] entries = catalogService.a(predicate, null, 1, 0);

		if(entries == null || entries.length == 0){
			LOG.error("getPVCFromPeriodical failed, no PVC found");
			return null;
		}
		
		return entries[0];
	}
	
}
