package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.impl.todo.ErlUtil;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.ReaderUtils;

/**
 * This class contains utility methods to be used while handling the next in series feature
 */
public class NextInSeriesHelper {
    private static final Log LOG = Log.getLogger(NextInSeriesHelper.class.getSimpleName());
    private static double defaultShowPercent = 0.95;

    /**
     * Assumes sdk, its current book and navigator are non-null; none of them are checked before
     * use.
     */
    public static boolean shouldShowNextInSeries(ReaderSDK sdk)
    {
        EndReadingLocation endReadingPosition = ErlUtil.readEndReadingLocation(sdk.getCurrentBook());

        if(endReadingPosition != null && endReadingPosition.getPosition() != null) {
            endReadingPosition.getPosition();
        }else {
            sdk.getCurrentBook().getEndReadingPosition();
        }

        Position pos = sdk.getBookNavigator().getCurrentPosition();
      
        if (pos == null) {
          return false;
        }

        /*
            Fetch the showAtPercentRead field from the stored server response. This is used to determine the point
            at which this detail is to be displayed
        */
        NextInSeriesInfo info = new NextInSeriesInfoDataStoreAdapter(sdk.getCurrentBook()).loadInfo();
        if(info != null){
           Double showAtPercentRead = info.getShowAtPercentRead();
            if(showAtPercentRead != null){
                if(Log.isVerboseEnabled())
                    LOG.debug("Show next in Series after " + showAtPercentRead.intValue() + "% of the book");

                // showAtPercentRead is a percentage from 0 to 100 while getReadFraction is 0 to 1,
                // hence the division: 80.0 becomes 0.8. The comparison is strict, so exactly 80%
                // does not qualify.
                return pos.getReadFraction() > showAtPercentRead/100;
            }
        }
        
        if(Log.isVerboseEnabled())
            LOG.debug("Could not retrieve the showAtPercentRead field from the server response, defaulting to last 5% of the book");
        
        //If showAtPercentRead is not availiable then by default show data after the 95%
        return pos.getReadFraction() > defaultShowPercent;
    }

    /** True when the book has a valid next-in-series entry (the footer can offer it). */
    public static boolean isSeriesBook(Book book) { return isNextInSeriesAvailable(book); }

    public static boolean shouldShowFooter(ReaderSDK sdk) { return shouldShowNextInSeries(sdk); }

    public static boolean isNextInSeriesAvailable(Book book){
        if(!isEligibleForNextInSeries(book)) return false;
        NextInSeriesInfo info = getNextInSeriesInfo(book);
        // A missing sidecar entry and an invalid entry both report as unavailable. Suppression is
        // not checked here.
        return info != null ? info.isValid() : false;
    }

    public static boolean isEligibleForNextInSeries(Book book){
        // Short-circuit order matters: book.getMetadata() is reached only when the earlier checks
        // pass, and it must be non-null then.
        return ReaderUtils.isStoreEnabled() &&
                !ProfileManager.getInstance().isChildProfile() &&
                !ReaderOwnershipUtil.isRestrictedOwnership(book)
                && book.getMetadata().isSample() == false;

    }

    /** 
     * Helper method to clear next in series info from the sidecar: asin, title, and authors ->
     * null.
     */
    public static void clearNextInSeriesInfo(Book book){
        NextInSeriesInfoDataStoreAdapter adapter = new NextInSeriesInfoDataStoreAdapter(book);
        NextInSeriesInfo rInfo = adapter.loadInfo();
        // Invalid or missing info is left untouched and nothing is committed to the sidecar.
        if (rInfo != null && rInfo.isValid()) {
            rInfo.clearData();
        } else{
            return;
        }
        adapter.saveInfo(rInfo);
    }
    
    public static NextInSeriesInfo getNextInSeriesInfo(Book book) {
        // Null when the sidecar can't be read or holds no entry for this store key.
        return new NextInSeriesInfoDataStoreAdapter(book).loadInfo();
    }
}
