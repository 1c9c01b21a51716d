/*
 * Builds the JSON feedback message for a dictionary lookup on a selected span of book text. The
 * constructor captures the current book from the language layer's reader context.
 * buildFeedbackJson later reads the text between the two elements and passes it to buildParams.
 * buildParams packs the book identifiers, positions, the word, the gloss model's dictionary and
 * sidecar revisions and the difficulty into a map, which json-simple serializes.
 */
package com.amazon.ebook.reader.languagelayer.selectionhandler;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackModel;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * The type of feedback model for dictionary lookup
 */

public class DictionaryLookupFeedBackModel implements FeedbackModel {
    private static final Log LOG = Log.getLogger("KLL:DictionaryLookupFeedbackModel");
    private static final String FORMAT_VERSION = "1.0";

    private final LanguageLayerImpl languageLayer;
    private final Book book;
    private final GlossModel glossModel;
    private final Element startElement;
    private final Element endElement;

    public DictionaryLookupFeedBackModel(final LanguageLayerImpl languageLayer,
            final GlossModel glossModel,
            final Element startElement,
            final Element endElement) {
        super();
        this.languageLayer = languageLayer;
        // The book is fetched once, at construction, so the model keeps that book even if the
        // reader moves to another one before buildFeedbackJson runs.
        this.book = languageLayer.getReaderContext().getCurrentBook();
        this.glossModel = glossModel;
        this.startElement = startElement;
        this.endElement = endElement;
    }

    @Override
    public String buildFeedbackJson() {
        // A missing book, book info or element returns null and no message is built; the book info
        // must be present because buildParams reads its GUID and ASIN.
        if (book == null || book.getBookInfo() == null || startElement == null || endElement == null) {
            return null;
        }
        // The selected text runs from the start position of startElement to the end position of
        // endElement, so a one-word selection can pass the same element as both.
        String selection = book.getText(startElement.getStartPosition(), endElement.getEndPosition());

        if (StringUtil.isEmpty(selection)) {
            LOG.error("Selection string was empty -- not sending ODOT message");
            return null;
        }

        // The map values come from the constructor's fields, so buildFeedbackJson needs nothing
        // beyond the selection text itself.
        final Map params = buildParams(startElement, endElement, selection);
        return JSONObject.toJSONString(params);
    }

    /**
     * Builds the parameters of the ODOT message. These parameters will then be
     * converted to a JSON string.
     */
    private Map buildParams(final Element startElement, final Element endElement, final String word) {
        // An anonymous HashMap subclass fills itself in its instance initializer and keeps a
        // reference to this model; start and end are boxed ints, and glossed is the string "false"
        // rather than a boolean.
        Map params = new HashMap() {
            {
                put("format_version", FORMAT_VERSION);
                put("acr", book.getBookInfo().getGUID());
                put("asin", book.getBookInfo().getASIN());
                put("start", new Integer(startElement.getStartPosition().getIntValue()));
                put("end", new Integer(endElement.getStartPosition().getIntValue()));
                put("word", word);
                put("glossed", Boolean.toString(false));
                put("dictionary_id", glossModel.getDictionaryId());
                put("dictionary_revision", glossModel.getDictionaryRevision());
                put("sidecar_revision", glossModel.getSidecarRevision());
                put("sidecar_book_acr", glossModel.getSidecarBookAcr());
                put("sidecar_book_revision", glossModel.getSidecarBookRevision());
                put("difficulty", new Integer (languageLayer.getDifficulty()));
            }
        };
        return params;
    }
}
