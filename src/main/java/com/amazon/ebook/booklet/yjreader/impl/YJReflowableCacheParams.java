/*
 * Produces the text block handed to the rendering process for a reflowable book. getCacheParams
 * first calls prepareParams from the YJCacheParams base and then buildParameters, which reads the
 * base class getters and writes a "[parameters]" header followed by one key=value pair per line.
 * toString calls buildParameters without calling prepareParams first. It turns a
 * CacheParamInvalidException into an empty string instead of throwing.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.text.StringUtil;

/**
 * Builds the parameters sent to the rendering process for reflowable YJ content.
 */
public class YJReflowableCacheParams extends YJCacheParams implements BookCacheParams {

    /**
     * Written as the value of the format= line in every parameter block this class builds.
     */
    private static final String reflowableFormat = "kfx:reflowable";
    private static final String fontFamilyKey = "font_family=";
    private static final String fontSizeKey = "font_size=";
    private static final String lineSpacingKey = "line_spacing=";
    private static final String reserveRubyTextWidthIndexKey = "reserve_ruby_text_width_index=";
    private static final String reserveRubyTextGapIndexKey = "reserve_ruby_text_gap_index=";
    private static final String leftMarginKey = "left_margin=";
    private static final String rightMarginKey = "right_margin=";
    private static final String topMarginKey = "top_margin=";
    private static final String bottomMarginKey = "bottom_margin=";
    private static final String justificationKey = "justification=";
    private static final String emboldenWeightKey = "embolden_weight=";
    /**
     * Separator appended after each key=value line except the last one built.
     */
    private static final String newline = "\n";

    public YJReflowableCacheParams (String path, ReaderSDK sdk, Position currentPosition, String cacheFileName, Book contentMetadata, String containerPath) {
        // Passes the arguments through to YJCacheParams, with containerPath placed before
        // contentMetadata, the reverse of this constructor's own order.
        super(path, sdk, currentPosition, cacheFileName, containerPath, contentMetadata);
    }

    @Override
    public String getCacheParams () throws Exception {
        // prepareParams is called first so that buildParameters runs after the base class has
        // prepared its values; an Exception from either call propagates to the caller.
        prepareParams();
        return buildParameters();
    }

    /**
     * Generates a string which is to be passed to the rendering process as parameters used
     * for rendering a particular page.
     * @return the parameters, one key=value pair per line
     * @throws CacheParamInvalidException
     */
    private String buildParameters () throws CacheParamInvalidException {
        // The buffer starts with the section header line, and each following append adds one
        // key=value pair.
        StringBuffer buffer = new StringBuffer("[parameters]").append(newline);
        buffer.append("format=").append(reflowableFormat).append(newline);
        buffer.append("uri=").append(path).append(newline);
        buffer.append("uri_final=").append(cacheFileName).append(newline);
        // The containers= line is written only when the attachables string is non-empty, so a book
        // with no attachables omits that key entirely; the getter is called a second time to
        // supply the value.
        if(StringUtil.isNotEmpty(getAttachablesParams())) {
            buffer.append("containers=").append(getAttachablesParams()).append(newline);
        }
        buffer.append("vouchers=").append(getDrmVoucherParams()).append(newline);
        buffer.append("pid=").append(getFrameworkId()).append(newline);
        buffer.append("position=").append(getPositionSpec()).append(newline);

        // Layout values follow the content identifiers. StringBuffer.append writes a null object
        // as the text null, so a missing value still produces a key line.
        buffer.append("width=").append(getWidth()).append(newline);
        buffer.append("height=").append(getHeight()).append(newline);
        buffer.append("font_family=").append(getFontFamily()).append(newline);
        buffer.append("font_size=").append(getFontSize()).append(newline);
        buffer.append("line_spacing=").append(getLineSpacing()).append(newline);
        buffer.append("reserve_ruby_text_width_index=").append(getFontSpacingIndex()).append(newline);
        buffer.append("left_margin=").append(getMarginLeft()).append(newline);
        buffer.append("right_margin=").append(getMarginRight()).append(newline);
        buffer.append("top_margin=").append(getMarginTop()).append(newline);
        buffer.append("bottom_margin=").append(getBottomMargin()).append(newline);
        buffer.append("justification=").append(getFirstLineIndent()).append(newline);
        // The final pair gets no trailing newline, so the block ends directly after its value, for
        // example "...embolden_weight=2" with nothing after it.
        buffer.append(emboldenWeightKey).append(getColumnCount());
        return buffer.toString();
    }

    @Override
    public String toString() {
        // Starts empty so that a CacheParamInvalidException leaves toString returning "" rather
        // than propagating.
        String ret = "";
        try {
            ret = buildParameters();
        } catch (CacheParamInvalidException e) {
            // Invalid parameters yield an empty string.
        }
        return ret;
    }
}
