/*
 * List model of per-book progress entries for one profile, built by agm() from the data service's
 * book infos. Each entry's catalog entry comes from the book's stored KFT metadata. When that is
 * missing, it comes from one catalog query covering all the profile's books, and metadata built
 * from the catalog item is written back through the data service if KFTBookMetadataUtils.a accepts
 * its credits. The cursor lives in AsinInfoViewState, is clamped to the list, and offsets
 * getElementAt().
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.booklet.reader.utils.ReadingDataAggregtorService.KFTBookMetadataUtils;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingtime.badge.booklet.view.AsinProgressUIData;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.util.CatalogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AsinInfoModel extends ChildReadingProgressModel
{
    private static final Log LOG = Log.vd("AsinInfoModel");
    /**
     * Logged with the ASIN for each book whose stored-metadata lookup returns null.
     */
    static final LogMessage KFT_METADATA_NOT_FOUND = new LogMessage("KFTMetadataNotFound", new String[]{"Asin"});
    private final AsinInfoViewState viewState;
    private final DCBooklet booklet;
    private final String profileId;
    public static final String EBOOK_CDE_TYPE = "EBOK";

    public AsinInfoModel(final AbstractDisplayController controller, final DCBooklet booklet, final String profileId,
            final AsinInfoViewState viewState)
    {
        super(controller);
        this.viewState = viewState;
        this.booklet = booklet;
        this.profileId = profileId;

        // The list is loaded here, so it is ready as soon as the model exists.
        agm();
    }

    @Override
    public void agm()
    {
        super.agm();
        this.contents = new ArrayList();
        // fetch the progress data of the profile's books
        contents = loadProgressData(this.booklet, this.profileId);

        // A saved cursor past the end is reset. For example, a cursor of 7 with 5 books becomes 0,
        // as does any cursor on an empty list.
        if (this.viewState.getCursor() >= contents.size())
        {
            this.viewState.setCursor(0);
        }
    }

    @Override
    /**
     * Gets the element at the given index offset by the cursor
     */
    public Object getElementAt(final int index)
    {
        // The cursor shifts the index: with cursor 3, index 0 reads element 3 of the contents.
        return super.getElementAt(index + this.viewState.getCursor());
    }


    public void setCursor(int pos)
    {
        final int oldCursor = this.viewState.getCursor();
        // Clamped through getSize(): with 4 books, 9 becomes 3. Listeners are notified only when
        // the stored value changes.
        pos = Math.max(0, Math.min(getSize()-1, pos));
        this.viewState.setCursor(pos);
        if(oldCursor != this.viewState.getCursor())
        {
            notifyCursorChanged();
        }
    }

    @Override
    public int getCursor()
    {
        return this.viewState.getCursor();
    }

    private List loadProgressData(final DCBooklet currentBooklet, final String pid)
    {
        // get the list of book info for the profile
        final List bookInfoList = this.dataService.getBookInfos(pid, null);
        // Built before the empty check; buildCatalogMap itself returns an empty map for a null or
        // empty list.
        final Map catalogEntryHashMap = buildCatalogMap(currentBooklet, bookInfoList);
        final List progressUIDatas = new ArrayList();
        if (bookInfoList == null || bookInfoList.size() == 0)
        {
            return progressUIDatas;
        }

        final Iterator it = bookInfoList.iterator();
        BookInfo info;
        while (it.hasNext())
        {
            info = (BookInfo) it.next();
            CatalogEntry catalogEntry = null;
            // Stored metadata wins; the catalog map is consulted only when it is missing.
            final KFTBookMetadata bookMetadata = dataService.getBookMetadata(info.getAsin());
            if (bookMetadata != null)
            {
                catalogEntry = KFTBookMetadataUtils.a(bookMetadata);
            }
            else
            {
                LOG.logDebug(KFT_METADATA_NOT_FOUND, new String[]{info.getAsin()}, "KFT Medatadata not found for the book");
                 // The book may be absent from the catalog result, for example when it is not
                 // visible in home or not of type EBOK. Its entry is then still added below with a
                 // null catalog entry.
                 catalogEntry = (CatalogEntry) catalogEntryHashMap.get(info.getAsin());
                 if((catalogEntry != null))
                 {
                     if (KFTBookMetadataUtils.a(((CatalogItem) catalogEntry).getCredits()))
                     {
                         this.dataService.a(pid, KFTBookMetadataUtils.fromCatalogItem(((CatalogItem) catalogEntry)));
                     }
                     else
                     {
                         LOG.error("Since credits field is invalid not updating the bookmetadata");
                         // Books whose catalog credits fail the check are left out of the result
                         // entirely.
                         continue;
                     }
                 }
            }
            progressUIDatas.add(new AsinProgressUIData(catalogEntry, true, info.getLastPageRead(), info.getTotalLocations(), info.getTimeRead(), info.getCount(),
                    info.getLookedUpWords()));
        }
        return progressUIDatas;
    }

    private Map buildCatalogMap(final DCBooklet currentBooklet, final List bookInfoList)
    {
        final Map catalogEntryHashMap = new HashMap();
        if ((bookInfoList == null) || (bookInfoList.size() == 0))
        {
            return catalogEntryHashMap;
        }

        final Iterator it = bookInfoList.iterator();
        BookInfo info;
        int count = 0;
        // ASINs in list order, one slot per book info.
        final String[] cdeKeys = new String[bookInfoList.size()];
        while (it.hasNext())
        {
            info = (BookInfo) it.next();
            cdeKeys[count++] = info.getAsin();
        }
        final CatalogEntry arrCatalogEntry[] = CatalogUtils.a(currentBooklet,
                buildCatalogPredicate(cdeKeys), CollationCriteria.gYp, -1);
        // No catalog result gives an empty map, so every book without stored metadata gets a null
        // catalog entry.
        if (arrCatalogEntry == null)
        {
            return catalogEntryHashMap;
        }
        for (int i = 0; i < arrCatalogEntry.length; ++i)
        {
            final CatalogEntry catalogEntry = arrCatalogEntry[i];
            // Keyed by cdeKey, which the predicate matched against the ASINs, so loadProgressData
            // can look entries up by info.getAsin(). A repeated key keeps the last entry.
            catalogEntryHashMap.put(catalogEntry.getCdeKey(), catalogEntry);
        }
        return catalogEntryHashMap;
    }

    private Predicate buildCatalogPredicate(final String[] cdeKeys)
    {
        final List predicateList = new ArrayList();
        predicateList.add(PredicateFactory.isTrue("isVisibleInHome"));
        // Check if this is an ebook
        predicateList.add(PredicateFactory.f("cdeType", new String[] { EBOOK_CDE_TYPE }));
        // Only include the requested books.
        predicateList.add(PredicateFactory.f("cdeKey", cdeKeys));
        return PredicateFactory.a((Predicate[]) predicateList.toArray(new Predicate[predicateList.size()]));
    }
}
