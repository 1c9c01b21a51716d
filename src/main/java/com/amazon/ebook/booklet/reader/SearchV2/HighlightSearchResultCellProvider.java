/*
 * Builds search result cells for highlights. createCell accepts only a HighlightSearchResult and
 * stores three things in instance fields: the result, its start/end position pair and its first
 * sort key. It then hands off to the base provider's createCell. The overridden hooks below
 * (hasResultIds, buildMessageArgs) read those fields, so they describe whichever result was last
 * passed to createCell. createCell is synchronized so that concurrent calls on one provider cannot
 * overwrite that state while it is in use. reportTap is separate from cell building and only
 * records tap metrics.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCellConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCell;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.extension.HighlightSearchResult;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.XMLUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class HighlightSearchResultCellProvider extends BookSearchResultCellProvider {

    /**
     * Log message with a single "position" parameter, filled with primaryId when buildMessageArgs
     * gives up on a highlight.
     */
    private static final LogMessage highlightSkippedLogMessage = new LogMessage("HighlightSearchResultSkipped", new String[]{"position"});
    private static final Log LOG = Log.getLogger("HighlightSearchResultCellProvider");

    /**
     * Start and end of the highlight being rendered; replaced on every createCell call and read by
     * hasResultIds and buildMessageArgs.
     */
    private AnnotationDataProvider.PositionPair highlightPositions;
    private HighlightSearchResult currentHighlightResult;

    public HighlightSearchResultCellProvider() {
        // Label read from the shared search resources; buildMessageArgs passes it to
        // buildResultText when forming the cell title.
        resultType = (String) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources").getObject("snippet.result.type.highlight");
    }

    @Override
    public synchronized SearchResultCell createCell(SearchResult result,
                                                    SearchDisplayConfig displayConfig,
                                                    SearchCellConfig cellConfig,
                                                    ActionListener actionListener) {
        // Any other result type throws IllegalArgumentException, so callers must hand this
        // provider only HighlightSearchResult instances.
        if(result instanceof HighlightSearchResult) {
            currentHighlightResult = (HighlightSearchResult) result;
            highlightPositions = currentHighlightResult.getPositionPair();
            // The sort key list must be non-empty, otherwise get(0) throws before any state is
            // handed to the base class.
            primaryId = result.getSortKey().get(0);
            return super.createCell(result, displayConfig, cellConfig, actionListener);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    int getCellHeight(String fontSuffix) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources");
        // For a suffix "x" the key is "search.font.cellHeight.highlights.x". A missing key throws
        // MissingResourceException, and a non-Integer value throws ClassCastException.
        return (Integer) resourceBundle.getObject("search.font.cellHeight." + "highlights" + "." + fontSuffix);
    }

    @Override
    public void reportTap(String contentId, boolean withNotes, int count) {
        // At most two entries are ever added (content id and notes count), hence the initial
        // capacity of 2.
        Map<String, Object> data = new HashMap(2);
        if(contentId != null) {
            data.put("asin", contentId);
        }
        String eventName;
        String eventActionName;
        // A tap with notes uses the related-note event names and adds the notes count. A
        // standalone tap sends only the content id, or an empty map when contentId is null.
        if(withNotes) {
            data.put("SearchRelatedNotesCount", count);
            eventName = "RdrSearchTapOnRelatedNoteHighlight";
            eventActionName = "SearchTapActionOnRelatedNoteHighlight";
        } else {
            eventName = "RdrSearchTapOnStandaloneHighlight";
            eventActionName = "SearchTapActionOnStandaloneHighlight";
        }
        // Every tap both bumps a device counter by 1 and records a reading-streams action with the
        // same outcome.
        DeviceMetricsCapture.recordCounter("RdrSearch", eventName, 1, false);
        ReadingStreams.recordAction(ReadingStreamsIdentifiers.SEARCH_CONTEXT, eventActionName, data);
    }

    @Override
    void loadStyle(SearchDisplayConfig displayConfig) {
        ResourceBundle searchResultsResource = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources");
        ResourceBundle searchResultsCommonResource = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources");
        String resPrefix = "snippet.rewind";
        fontSuffix = displayConfig.getFontRamp().getSuffix();
        // For indic books both keys gain an indic part. With a ramp suffix "m", resPrefix becomes
        // "snippet.rewind.indic" and fontSuffix becomes "indic.m".
        if(displayConfig.getBook().getMetadata().isIndic()) {
            resPrefix = resPrefix + "." + "indic";
            fontSuffix = "indic." + fontSuffix;
        }
        fontName = displayConfig.getFontFamily();
        snippetRewind = (Integer)searchResultsResource.getObject(resPrefix);
        hasPadding = true;
        wrapEnabled = true;
        minLines = (Integer)searchResultsCommonResource.getObject("search.highlight.min.lines");
        maxLines = (Integer)searchResultsCommonResource.getObject("search.highlight.max.lines");
        sizeType = SearchResultCellProvider.SearchResultCellSizeType.EXPAND;
        // Padding and margin keys use the plain ramp suffix, never the indic-prefixed fontSuffix.
        paddingLeft = (Integer)searchResultsCommonResource.getObject("vertical.line.horizontal.offset." + displayConfig.getFontRamp().getSuffix());
        paddingRight = (Integer)searchResultsCommonResource.getObject("vertical.line.vertical.offset." + displayConfig.getFontRamp().getSuffix());
        dntFormat = (MessageFormat)searchResultsCommonResource.getObject("snippet.format.dnt.highlight");
        namePrefix = "Highlight_";
        snippetMarginTop = (Integer)searchResultsCommonResource.getObject("snippet.margin.top." + displayConfig.getFontRamp().getSuffix());
        snippetMarginBottom = (Integer)searchResultsCommonResource.getObject("snippet.margin.bottom." + displayConfig.getFontRamp().getSuffix());
    }

    @Override
    boolean hasResultIds() {
        // True when a pair exists and at least one end is set. buildMessageArgs reads both ends,
        // so a pair with one null end ends up in its catch block and yields null.
        return highlightPositions != null &&
               (highlightPositions.getStart() != null || highlightPositions.getEnd() != null);
    }

    @Override
    Object[] buildMessageArgs(SearchDisplayConfig displayConfig, SearchCellConfig cellConfig) {
        ResourceBundle searchResults = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources");
        // Tappable ids come from the base class's resultIds, not from highlightPositions.
        String tappableIdsList = joinIds(resultIds);

        Object[] msgArgs;
        try {
            StringBuffer bookTitleBuf = new StringBuffer();
            // Title and file path are XML-escaped before being placed into the message arguments.
            XMLUtil.appendEscaped(bookTitleBuf, buildResultText(primaryId, displayConfig.getBook(), this.resultType));
            StringBuffer bookFilePathBuf = new StringBuffer();
            XMLUtil.appendEscaped(bookFilePathBuf, displayConfig.getBook().getPath());

            // Arguments are positional: 0 font family, 1 font size, 2 title, 3 ids, 4 max words, 5
            // rewind, 6 expand flag, 7 file path, 8 color, 9 highlight start, 10 highlight end.
            // Reordering changes what each placeholder receives.
            msgArgs = new Object[] {
                    SearchDisplayConfig.TextConfiguration.LOCATION.getPreferredFontFamily(),
                    (Integer) searchResults.getObject(SearchDisplayConfig.TextConfiguration.LOCATION.getResourcePrefix() + displayConfig.getFontRamp().getSuffix()),
                    bookTitleBuf.toString(),
                    tappableIdsList, // list of search result positions/page
                    new Integer(maxWords).toString(),
                    new Integer(snippetRewind).toString(),
                    new Boolean(expandSnippet).toString(),
                    bookFilePathBuf.toString(),
                    String.valueOf(KindleColor.GRAY_11.getRGB()),
                    String.valueOf(highlightPositions.getStart().getPositionValue()),
                    String.valueOf(highlightPositions.getEnd().getPositionValue())
            };
        } catch (Exception e) {
            // Any failure while building the arguments is logged against primaryId and turns into
            // a null result instead of an exception.
            LOG.log(highlightSkippedLogMessage, new String[]{String.valueOf(primaryId)}, null, e);
            msgArgs = null;
        }
        return msgArgs;
    }
}
