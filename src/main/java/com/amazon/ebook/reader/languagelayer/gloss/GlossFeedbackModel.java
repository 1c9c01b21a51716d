/*
 * Turns one piece of gloss feedback into a JSON string. The constructors capture the current book
 * from the context and box the term, corrected-sense and original-term ids. getPayload then builds
 * a map from those values, the tapped element, the feedback type and the model's dictionary and
 * sidecar data, and serializes it with json-simple.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackModel;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage.FeedbackType;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * Language Layer Gloss Feedback Model
 * Returns a feedback payload for an Odot message when user wants to give
 * feedback
 * about a tapped gloss.
 */
public class GlossFeedbackModel implements FeedbackModel {
   private static final String FORMAT_VERSION = "1.0";

   private final LanguageLayerImpl languageLayer;
   private final Book book;
   private final FeedbackType feedbackType;
   private final GlossModel model;
   private final GlossElement element;
   private final Integer termId;
   private final Integer correctedSenseId;
   private final Integer originalTermId;

   public GlossFeedbackModel(LanguageLayerImpl languageLayer, FeedbackType feedbackType, GlossModel model,
            GlossElement element, GlossWordSense correctSense, int originalTermId) {
      // Takes the term and sense ids from the corrected sense, so correctSense must not be null.
      this(languageLayer, feedbackType, model, element, correctSense.getTermId(), correctSense.getSenseId(), originalTermId);
   }

   public GlossFeedbackModel(LanguageLayerImpl languageLayer, FeedbackType feedbackType, GlossModel model,
            GlossElement element, int termId, int correctedSenseId, int originalTermId) {
      this.languageLayer = languageLayer;
      // The book is read once here, so the payload describes the book that was open at
      // construction.
      this.book = languageLayer.getContext().getCurrentBook();
      this.feedbackType = feedbackType;
      this.element = element;
      this.model = model;
      this.termId = new Integer(termId);
      this.correctedSenseId = new Integer(correctedSenseId);
      this.originalTermId = new Integer(originalTermId);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getPayload() {
      // Without a book or its metadata no payload is made, since buildPayload reads the metadata
      // without a check.
      if (book == null || book.getMetadata() == null) {
         return null;
      }
      return JSONObject.toJSONString(buildPayload());
   }

   private Map buildPayload() {
      // An anonymous HashMap subclass filled in its initializer; because it is a HashMap, the key
      // order in the JSON is not fixed.
      Map payload = new HashMap() {
         {
            put("format_version", FORMAT_VERSION);
            put("acr", book.getMetadata().getGUID());
            put("asin", book.getMetadata().getASIN());
            put("start", new Integer(element.getStart().getIntValue()));
            put("end", new Integer(element.getEnd().getIntValue()));

            put("term_id", termId);
            put("word", element.getText(book));
            // helpful and glossed are sent as the strings "true" or "false", not as JSON booleans,
            // and glossed is always "true".
            put("helpful", feedbackType.isHelpful().toString());
            put("error_status", feedbackType.toString());
            // Sends the entry's base sense id; the corrected one goes separately under
            // corrected_sense_id.
            put("sense_id", new Integer(element.getEntry().getBaseSenseId()));
            put("corrected_sense_id", correctedSenseId);

            put("glossed", (Boolean.toString(true)));
            put("content_type", model.getContentType());
            put("dictionary_id", model.getDictionaryId());
            put("dictionary_revision", model.getDictionaryRevision());
            put("sidecar_revision", model.getSidecarRevision());
            // The language layer's current display limit, read when the payload is built rather
            // than at construction.
            put("difficulty", new Integer(languageLayer.getDisplayLimit()));
            put("sidecar_book_acr", model.getSidecarBookAcr());
            put("sidecar_book_revision", model.getSidecarBookRevision());

            put("original_term_id", originalTermId);
         }
      };

      return payload;
   }
}
