package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.ContentUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.Credit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reading progress data of a single title, prepared for display.
 */
public class AsinProgressUIData{
    private CatalogEntry catalogEntry = null;
    private String asin = null;
    private String title = null;
    private String thumbnailLocation = null;
    private String type = null;
    private String authors = null;

    private boolean flagged;
    private int progress;
    private int totalPages;
    private long lastReadTime;
    private int level;
    private int rank;

    /**
     * Create a new AsinProgressUIData
     */
    public AsinProgressUIData(CatalogEntry ce, boolean isFlagged, int progress, int totalPages, long lastReadTime, int level, int rank) {
        // The progress fields are stored before the null check, so they are kept even when there
        // is no catalog entry.
        this.flagged = isFlagged;
        this.progress = progress;
        this.totalPages = totalPages;
        this.lastReadTime = lastReadTime;
        this.level = level;
        this.rank = rank;

        // With a null entry, asin, title, thumbnail, type and authors all stay null.
        if (ce == null) {
            return;
        }

        catalogEntry = ce;

        asin = catalogEntry.getCdeKey();
        // Only the first title is used, so this throws if the entry has no titles.
        title = catalogEntry.getTitles()[0].getDisplay();
        thumbnailLocation = catalogEntry.getThumbnailLocation();
        type = catalogEntry.getEntryType();

        // resolve the authors from the catalog entry's credits
        Object obj = ContentUtils.c(catalogEntry, 1);

        // A missing credit value leaves authors null.
        if (obj == null) {
            return;
        }

        // The credit value may be a list or a single object; each shape is handled separately.
        if (obj instanceof List) {
            List list = (List) obj;

            // An empty list leaves authors null.
            if (list.isEmpty()) {
                return;
            }

            Object firstel = list.get(0);

            // The first element decides how the whole list is treated: if it is a Credit, every
            // element is cast to Credit in joinCredits.
            if (firstel instanceof Credit) {
                authors = joinCredits(list);
            } else {
                // not credit objects
                authors = ContentUtils.ag(firstel);
            }
        } else {
            authors = ContentUtils.ag(obj);
        }
    }

    /**
     * Get a list of title option
     * @return  list of title option
     */
    public List getTitles() {
        // Only titles that pass StringUtil.wG are returned, in their original order.
        List options = new ArrayList();
        // This throws if the object was built with a null catalog entry.
        LString titles[] = getCatalogEntry().getTitles();
        for (int i = 0; i < titles.length; ++i) {
            if (StringUtil.wG(titles[i].getDisplay())) {
                options.add(titles[i].getDisplay());
            }
        }
        return options;
    }

    /**
     * Join the credits into a single string, skipping null credits, credits without a kind and credits of kind
     * {@code Credit.Kind.gYJ}.
     * @param credits
     * @return the joined string, or null if there are no credits
     */
    public String joinCredits(List credits) {

        // Null or empty input returns null, not an empty string.
        if (credits == null || credits.size() == 0) {
            return null;
        }

        List filtered = new ArrayList();
        Iterator it = credits.iterator();

        while (it.hasNext()) {
            // A non-Credit element throws ClassCastException here.
            Credit credit = (Credit) it.next();

            if (credit == null) {
                continue;
            }

            Credit.Kind kind = credit.getKind();

            if (kind == null || kind == Credit.Kind.gYJ) {
                continue;
            }

            filtered.add(credit);
        }

        // The filtered list may be empty, for example when every credit is null or of kind gYJ.
        String comma = ContentUtils.bL(filtered);

        return comma;
    }

    /**
     * Get CDEKey for this AsinProgressUIData
     * @return  CDEKey
     */
    public String getAsin() {
        return asin;
    }

    /**
     * get author for this AsinProgressUIData
     */
    public String getAuthors() {
        return authors;
    }

    /**
     * get book title for this AsinProgressUIData
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get catalog entry associated with this AsinProgressUIData
     */
    public CatalogEntry getCatalogEntry() {
        return catalogEntry;
    }

    /**
     * get thumbnail location for this AsinProgressUIData
     */
    public String getThumbnailLocation() {
        return thumbnailLocation;
    }

    /**
     * get book type for this AsinProgressUIData
     */
    public String getType() {
        return type;
    }

    /**
     * get progress for this AsinProgressUIData
     */
    public int getProgress() {
        return progress;
    }

    /**
     * get total pages for this AsinProgressUIData
     */
    public int getTotalPages() {
        return totalPages;
    }

    /**
     * get last read time for this AsinProgressUIData
     */
    public long getLastReadTime() {
        return lastReadTime;
    }

    /**
     * get level for this AsinProgressUIData
     */
    public int getLevel() {
        return level;
    }

    /**
     * get rank for this AsinProgressUIData
     */
    public int getRank() {
        return rank;
    }

    /**
     * @return true if this entry is supposed to be flagged. False otherwise
     */
    public boolean isFlagged() {
        return flagged;
    }
}
