/*
 * Builds search result cells for notes, shown either standalone or as a related note. createCell
 * accepts only a NotesSearchResult and stores its positions, first sort key, cleaned text and a
 * standalone flag taken from cellConfig.isVisible(). It also sets the cell's text direction from
 * the note text before handing off to the base createCell. The standalone flag selects between the
 * standalone and no-linebreak variants of cell height, message format, top margin and line limits.
 * buildMessageArgs wraps the title in bidi controls for right-to-left notes and returns null if
 * any argument fails.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCellConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCell;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.extension.NotesSearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.extension.StringCleanerUtil;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.net.XMLUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class NotesSearchResultCellProvider extends BookSearchResultCellProvider {

    private static final Log LOG = Log.getLogger("NotesSearchResultCellProvider");
    private static final String fontFamilyName = "Amazon Ember Regular";
    /**
     * Log message with a single "position" parameter, filled with the resultIds when
     * buildMessageArgs gives up on a note.
     */
    private static final LogMessage notesSkippedLogMessage = new LogMessage("NotesSearchResultSkipped", new String[]{"position"});

    /**
     * Copy of cellConfig.isVisible() from the last createCell call; getCellHeight and loadStyle
     * branch on it.
     */
    private boolean standalone;
    private NotesSearchResult currentNotesResult;
    /**
     * Note start and end values from the last createCell call; buildMessageArgs joins them into
     * the tappable ids.
     */
    private List<Integer> positions;
    /**
     * Cleaned note text from the last createCell call, placed into the message arguments.
     */
    private String note;

    public NotesSearchResultCellProvider() {
        // Label read from the shared search resources; buildMessageArgs passes it to
        // buildResultText for the title.
        resultType = (String) ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources").getObject("snippet.result.type.note");
    }

    @Override
    public synchronized SearchResultCell createCell(SearchResult result, SearchDisplayConfig displayConfig, SearchCellConfig cellConfig,
                                                    ActionListener actionListener) {
        if(result instanceof NotesSearchResult) {
            currentNotesResult = (NotesSearchResult) result;
            positions = ((NotesSearchResult) result).getNotePositions();
            standalone = cellConfig.isVisible();
            primaryId = result.getSortKey().get(0);

            String currentNote = currentNotesResult.getNote();
            //note defaults to left to right
            BidiUtil.Direction noteDirection = BidiUtil.Direction.LTR;
            if(ReaderUtils.isBidiEnabled()) {
                noteDirection = ReaderBidiUtils
                        .detectDirection(currentNote, displayConfig.getLocale().getLanguage());
            }
            //Set cellConfig's text direction based on the note's direction
            cellConfig.setTextDirection((BidiUtil.Direction.LTR == noteDirection) ?
                    LanguageTag.TextDirection.LTR : LanguageTag.TextDirection.RTL);

            standalone = cellConfig.isVisible();
            // The cleaned text is what the cell shows; the raw text is used only for direction
            // detection above.
            note = StringCleanerUtil.cleanString(currentNotesResult.getNote());
            return super.createCell(result, displayConfig, cellConfig, actionListener);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    int getCellHeight(String fontSuffix) {
        int height;
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources");
        // With suffix "x", a standalone note reads "search.font.cellHeight.notes.x" and a related
        // note reads "search.font.cellHeight.notes.no.linebreak.x".
        if(standalone) {
            height = (Integer) resourceBundle.getObject("search.font.cellHeight." + "notes" + "." + fontSuffix);
        } else {
            height = (Integer) resourceBundle.getObject("search.font.cellHeight." + "notes" + ".no.linebreak" + "." + fontSuffix);
        }

        return height;
    }

    @Override
    void loadStyle(SearchDisplayConfig displayConfig) {
        ResourceBundle searchResults = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources");

        // The rewind value comes from the common bundle, keyed by note type and ramp suffix.
        snippetRewind = (Integer)searchResults.getObject("snippet.rewind." + "notes" + "." + displayConfig.getFontRamp().getSuffix());

        fontSuffix = displayConfig.getFontRamp().getSuffix();
        // A fixed font family is used whatever family displayConfig holds.
        fontName = fontFamilyName;
        sizeType = SearchResultCellProvider.SearchResultCellSizeType.EXPAND;
        snippetMarginBottom = (Integer)searchResults.getObject("snippet.margin.bottom." + displayConfig.getFontRamp().getSuffix());

        if (standalone) {
            dntFormat = (MessageFormat)searchResults.getObject("snippet.format.dnt." + "notes");
            snippetMarginTop = (Integer)searchResults.getObject("snippet.margin.top." + displayConfig.getFontRamp().getSuffix());
            minLines = (Integer)searchResults.getObject("search.note.standalone.min.lines");
            maxLines = (Integer)searchResults.getObject("search.note.standalone.max.lines");
        } else {
            dntFormat = (MessageFormat)searchResults.getObject("snippet.format.dnt." + "notes" + ".no.linebreak");
            // Related notes get no top margin and use the related line limits; standalone notes
            // read the margin and limits from resources.
            snippetMarginTop = 0;
            minLines = (Integer)searchResults.getObject("search.note.related.min.lines");
            maxLines = (Integer)searchResults.getObject("search.note.related.max.lines");
        }
        wrapEnabled = true;
        namePrefix = "Note_";
    }

    @Override
    public void reportTap(String contentId, boolean withNotes, int count) {
        // At most two entries are ever added: content id and notes count.
        Map<String, Object> data = new HashMap(2);
        if(contentId != null) {
            data.put("asin", contentId);
        }
        String eventName;
        String eventActionName;
        // The with-notes branch uses the same event names as the highlight provider, so both
        // providers feed one related-note metric. Standalone taps use note-specific names and
        // carry no count.
        if(withNotes) {
            data.put("SearchRelatedNotesCount", count);
            eventName = "RdrSearchTapOnRelatedNoteHighlight";
            eventActionName = "SearchTapActionOnRelatedNoteHighlight";
        } else {
            eventName = "RdrSearchTapOnStandaloneNote";
            eventActionName = "SearchTapActionOnStandaloneNote";
        }
        DeviceMetricsCapture.recordCounter("RdrSearch", eventName, 1, false);
        ReadingStreams.recordAction(ReadingStreamsIdentifiers.SEARCH_CONTEXT, eventActionName, data);
    }

    @Override
    Object[] buildMessageArgs(SearchDisplayConfig displayConfig, SearchCellConfig cellConfig) {
        ResourceBundle searchResults = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources");
        // Ids come from the note's own start and end positions, not from resultIds.
        String tappableIdsList = joinIds(positions);

        Object[] msgArgs;
        try {
            StringBuffer bookTitleBuf = new StringBuffer();
            // For right-to-left cells the title is wrapped between U+202B (right-to-left
            // embedding) and U+202C (pop directional formatting), so it renders as one
            // right-to-left run.
            if(cellConfig.getTextDirection() == LanguageTag.TextDirection.RTL) {
                XMLUtil.appendEscaped(bookTitleBuf, "\u202b");
            }
            XMLUtil.appendEscaped(bookTitleBuf, buildResultText(primaryId, displayConfig.getBook(), this.resultType));
            if(cellConfig.getTextDirection() == LanguageTag.TextDirection.RTL) {
                XMLUtil.appendEscaped(bookTitleBuf, "\u202c");
            }
            StringBuffer bookFilePathBuf = new StringBuffer();
            XMLUtil.appendEscaped(bookFilePathBuf, displayConfig.getBook().getPath());

            // Arguments are positional: 0 font family, 1 font size, 2 title, 3 ids, 4 max words, 5
            // rewind, 6 file path, 7 color, 8 note text, 9 text direction. Unlike the highlight
            // layout there is no expand flag.
            msgArgs = new Object[] {
                    SearchDisplayConfig.TextConfiguration.LOCATION.getPreferredFontFamily(),
                    (Integer) searchResults.getObject(SearchDisplayConfig.TextConfiguration.LOCATION.getResourcePrefix() + displayConfig.getFontRamp().getSuffix()),
                    bookTitleBuf.toString(),
                    tappableIdsList, // list of search result positions/page
                    new Integer(maxWords).toString(),
                    new Integer(snippetRewind).toString(),
                    bookFilePathBuf.toString(),
                    String.valueOf(KindleColor.GRAY_11.getRGB()),
                    note,
                    cellConfig.getTextDirection()
            };
        } catch (Exception e) {
            // The failure is logged with resultIds rather than the note positions, and null is
            // returned instead of throwing.
            LOG.log(notesSkippedLogMessage, new String[] {ArrayUtils.deepToString(resultIds.toArray())}, null, e);
            msgArgs = null;
        }

        return msgArgs;
    }

}
