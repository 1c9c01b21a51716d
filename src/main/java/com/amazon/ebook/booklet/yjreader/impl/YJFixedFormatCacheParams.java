/*
 * Collects the settings for a fixed-format book into a JSON parameter object. The constructor
 * reads the start offset, framework id, normalized orientation and sample flag from the book,
 * storing the book last. buildParams then combines these with the path and cache file name from
 * YJCacheParams, container and voucher lists, fixed-layout flags and screen size. toParamsString
 * serializes that object and getParams returns it unserialized, both rebuilding it on each call.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;

import org.json.simple.JSONObject;

public class YJFixedFormatCacheParams extends YJCacheParams implements BookCacheParams {
    private static final Log LOG = Log.getLogger("YJFixedFormatCacheParams");

    private Book book;
    
    /**
     * Start offset from findStartOffset; stays 0 when the book or its metadata is missing, or when
     * a non-cache-param exception occurs while reading it.
     */
    private int position;

    private String orientation;

    private String sample;

    public YJFixedFormatCacheParams(final String bookPathIn, final ReaderSDK readerSDKIn, final Position startPositionIn, 
            final String cacheFileNameIn, final Book bookIn, final String ffPathIn) throws CacheParamInvalidException {
    	super(bookPathIn,readerSDKIn,startPositionIn,cacheFileNameIn,ffPathIn,bookIn);
        // With no book or metadata the constructor returns early, leaving book null; buildParams
        // then reports an unknown book type.
        if (bookIn == null || bookIn.getMetadata() == null) {
            return;
        }

        try {
            position = findStartOffset(bookIn);
        } catch (CacheParamInvalidException e) {
            LOG.error("Error while getting rendering position", e);
        	throw new CacheParamInvalidException(e);
        } catch (Exception e1) {
        	LOG.error("Error trying to get position while creating cache params");
		}
        this.frameworkId = FrameworkUtil.getPid(readerSDK);

        // Orientation and sample are set only when the constructor gets past the early return;
        // otherwise both stay null and buildParams omits their keys.
        orientation = getOrientation(bookIn);
        sample = bookIn.getMetadata().isSample() ? "true" : "false"; 
        book = bookIn;
    }

    @Override
    public String toParamsString() throws Exception {
    	    return buildParams().toJSONString();
 
    }    
    
    private JSONObject buildParams() throws IOException, BookException {
        JSONObject params = new JSONObject();

        //Set book type
        BookMetadata metaData = book != null ? book.getMetadata() : null;
        final int bookType = metaData != null ? metaData.getBookType() : 0;
        if (metaData != null && metaData.isYjop()) {
            params.put("book_type", "Yjop");
        } else if (bookType == 1) {
            params.put("book_type", "Manga");
        } else if (bookType == 2) {
            params.put("book_type", "GenericFF");
        } else {
            params.put("book_type", "unknown");
        }
        params.put("position", Integer.toString(position));
        params.put("pid", getFrameworkId());
        params.put("book_path", path);
        params.put("book_path_final", cacheFileName);
        // data_dir is derived from the cache file, while containers and vouchers are looked up
        // from the book path.
        params.put("data_dir", YJFileUtil.getDataDir(new File(cacheFileName)));
        params.put("containers", YJFileUtil.getContainers(path));
        params.put("vouchers", YJFileUtil.getVouchers(path));
        if (StringUtil.isNotEmpty(orientation)) {
            params.put("orientation", orientation);
        }

        if (StringUtil.isNotEmpty(sample)) {
            params.put("sample", sample);
        }

        // Each flag helper treats missing settings as disabled, so a null book yields "0" for
        // fit_to_screen, page_refresh and virtual_panel.
        FixedLayoutDataObjectV3 settings = book != null ? ReaderUtils.getFixedLayoutData(book) : null;
        params.put("fit_to_screen", getFitToScreenFlag(settings));
        params.put("page_refresh", getPageRefreshFlag(settings));
        params.put("virtual_panel", getVirtualPanelFlag(settings));

        // Width and height are put as ints, unlike position and the flags, which are strings.
        Dimension dimension = getScreenSize2();
        params.put("width", dimension.width);
        params.put("height", dimension.height);
        return params;
    }

    private String getVirtualPanelFlag(final FixedLayoutDataObjectV3 settings) {
        return settings != null && settings.isVirtualPanelEnabled() ? "1" : "0";
    }

    private String getPageRefreshFlag(final FixedLayoutDataObjectV3 settings) {
        return settings != null && settings.isPageRefreshEnabled() ? "1" : "0";
    }

    
    private String getOrientation(Book inBook) {
        if (inBook == null) {
        	return null;
        }
              
        String bookOrientation = inBook.getMetadata().getOrientation();

        // The comparison is exact and case-sensitive: landscape and portrait pass through, while
        // null, an empty value or LANDSCAPE all become unlocked.
        if (!"landscape".equals(bookOrientation) && !"portrait".equals(bookOrientation)) {
           bookOrientation = "unlocked";
        }

        return bookOrientation;     
    }

    private String getFitToScreenFlag(final FixedLayoutDataObjectV3 settings) {
        return settings != null && settings.isFitToScreenEnabled() ? "1" : "0";
    }

	/**
	 * Returns a newly built object on each call, so changes to it do not carry into later calls.
	 */
	public JSONObject getParams() throws Exception {
		 return buildParams();
	}       
}
