/*
 * Builds the parameter text that describes a reflowable book and the current reader settings, as
 * newline-separated "key=value" lines under a "[parameters]" header. getParameters calls
 * initialize() and then buildParameterString(). toString() calls buildParameterString() without
 * initializing and returns an empty string if the build fails. Book paths, content id, position,
 * page size, font, spacing, margins and embolden weight are read from inherited state and the
 * reader UI.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

public class HTMLReflowableCacheParams extends HTMLCacheParams  implements BookCacheParams {

    /**
     * Object logger
     */
    private static final Log LOG = Log.getLogger("HTMLReflowableCacheParams");

    /**
     * Written as the "format=" line, right after the header.
     */
    private static final String FORMAT = "mobi8:reflowable";

    /**
     * Each key keeps its trailing '=', so its value is appended directly after it.
     */
    private static final String FONT_FAMILY_KEY = "font_family=";
    private static final String FONT_SIZE_KEY = "font_size=";
    private static final String LINE_SPACING_KEY = "line_spacing=";
    private static final String LETTER_SPACING_KEY = "letter_spacing=";
    private static final String LEFT_MARGIN_KEY = "left_margin=";
    private static final String RIGHT_MARGIN_KEY = "right_margin=";
    private static final String EMBOLDEN_WEIGHT_KEY = "embolden_weight=";

    /**
     * Constructor.
     *
     * @param bookPath
     *            full path to book
     * @param readerSdk
     *            {@link ReaderSDK}
     * @param position
     *            initial {@link Position}
     * @param cachePath
     *            path to the cache directory
     */
    public HTMLReflowableCacheParams(final String bookPath, final ReaderSDK readerSdk, final Position position,
            final String cachePath) {
        super(bookPath, readerSdk, false, position, cachePath);
    }

    @Override
    public String getParameters() throws Exception {
        // initialize() runs before the build here, while toString() skips it and builds from
        // whatever state the object already holds.
        initialize();
        return buildParameterString();
    }

    /**
     * Builds a String format of the object's value.
     *
     * @return string representation of the reader setting data
     */
    private String buildParameterString() throws CacheParamInvalidException {
        // Every line ends in "\n" except the last (embolden_weight), so the text ends with that
        // value.
        StringBuffer sb = new StringBuffer("[parameters]").append("\n");
        sb.append("format=").append(FORMAT).append("\n");
        sb.append("uri=file://").append(bookPath).append("\n");
        sb.append("uri_final=file://").append(fileName).append("\n");

        // optional cache path
        if (StringUtil.isNotEmpty(getCachePath())) {
            sb.append("conturi=file://").append(getCachePath()).append("\n");
        }

        sb.append("pid=").append(getContentId()).append("\n");
        sb.append("position=").append(getPosition()).append("\n");
        sb.append("width=").append(getWidth()).append("\n");
        sb.append("height=").append(getHeight()).append("\n");
        sb.append(FONT_FAMILY_KEY).append(getFontFamily()).append("\n");
        sb.append(FONT_SIZE_KEY).append(getFontSize()).append("\n");
        // The line_spacing value is the expression getLineSpacing() + pinyinSecondary, and
        // letter_spacing on the next line comes from pinyinPrimary rather than from a getter.
        sb.append(LINE_SPACING_KEY).append(getLineSpacing() + pinyinSecondary).append("\n");
        sb.append(LETTER_SPACING_KEY).append(pinyinPrimary).append("\n");
        sb.append(LEFT_MARGIN_KEY).append(getInsetStart()).append("\n");
        sb.append(RIGHT_MARGIN_KEY).append(getInsetEnd()).append("\n");
        // The bold index from the reader UI goes through UIUtils.normalizeBoldIndex before it is
        // written.
        sb.append(EMBOLDEN_WEIGHT_KEY).append(UIUtils.normalizeBoldIndex(sdk.getReaderUI().getBoldIndex()));

        return sb.toString();
    }

    @Override
    public String toString() {
        String stringValue = "";
        try {
            // A CacheParamInvalidException here is swallowed, so callers get "" rather than an
            // exception.
            stringValue = buildParameterString();
        } catch (final CacheParamInvalidException cacheParamInvalidException) {
            // fall back to an empty string
        }

        return stringValue;
    }

}
