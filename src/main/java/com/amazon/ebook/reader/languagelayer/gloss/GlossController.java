package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.gloss.sqlite.SQLiteGlossModel;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The controller class for Language Layer Glossing models.
 */
public class GlossController {
   protected static final Log LOG = Log.getLogger("KLL:GlossController");

   protected static final LogMessage INVALID_MODEL_MESSAGE = new LogMessage("GlossModelInvalid", new String[] {
            "asin", "dictionaryId"
   });

   protected final LanguageLayerImpl languageLayer;

   /**
    * Insertion-ordered with no duplicates. The same set instance is handed to each model
    * createModel builds.
    */
   protected final Set overrideHandlers;

   /** The model. */
   protected GlossModel model;

   private String dictionaryId;

   /**
    * Instantiate a new GlossController.
    *
    * @param languageLayer The language layer that this controller works for
    */
   public GlossController(LanguageLayerImpl languageLayer) {
      this.languageLayer = languageLayer;
      this.overrideHandlers = new LinkedHashSet();
   }

   /**
    * Open the model for the given book.
    *
    * @param book the book to open the model for
    * @return true if the open succeeded and the model is loaded
    */
   public boolean open(Book book) {
      // Store the dictionary id for this book
      dictionaryId = LanguageLayerUtil.getDictionaryId(book, false);

      // Every open builds a fresh model for the dictionary id just stored.
      model = createModel();
      if (model == null) {
         return false;
      }
      if (!model.isValid()) {
         String asin = book.getMetadata() != null ? book.getMetadata().getASIN() : "";
         LOG.log(INVALID_MODEL_MESSAGE, new String[] {
               asin, model.getInvalidReason()
         }, null);
         // An invalid model is dropped, so hasModel reports false afterwards.
         model = null;
         return false;
      }

      // A valid but unloaded model is kept even though false is returned.
      return model.isLoaded();
   }

   protected GlossModel createModel() {
      // Yields null unless the layer, the handler set and a dictionary id are all present.
      if (languageLayer != null && overrideHandlers != null && dictionaryId != null) {
         return new SQLiteGlossModel(languageLayer, dictionaryId, overrideHandlers);
      }
      return null;
   }

   /**
    * Close the model.
    */
   public void close() {
      if (model == null) {
         return;
      }
      model.cleanUp();
      model = null;
   }

   /**
    * Prerender glosses on a background thread after a short delay.
    * 
    * @param viewport the current viewport for the main view
    */
   public void preload(final Viewport viewport) {
      // Runs on a pool thread after a 500 ms delay. The model is read only after the delay, so
      // closing during it skips prerendering. An interrupt cuts the wait short but is only logged.
      ThreadPool.getInstance().execute(new Runnable() {
         public void run() {
            try {
               Thread.sleep(500);
            } catch (InterruptedException ex) {
               LOG.info("Prerendering thread sleep was interupted.");
            }

            if (model != null) {
               model.prerender(viewport);
            }
         }
      }, "GlossPreloader");
   }

   /**
    * Has model.
    * 
    * @return true if the controller has a model, false otherwise.
    */
   public boolean hasModel() {
      return model != null;
   }

   /** Active while a gloss model is open. */
   /**
    * Whether implicit feedback on the shown hints is collected. It goes to the maker's servers,
    * so it is off here.
    */
   public boolean isFeedbackEnabled() {
      return false;
   }

   /** The settings implicit feedback is collected with: none (see isFeedbackEnabled). */
   public Map getFeedbackSettings() {
      return Collections.EMPTY_MAP;
   }

   public boolean isActive() {
      return hasModel();
   }

   /**
    * Get the model for this controller. Can only return one model - if the model creation failed nothing will be returned.
    * 
    * @return The model. May be null.
    */
   public GlossModel getModel() {
      return model;
   }

   /**
    * Add an override handler to be registered for the model.
    */
   public void addOverrideHandler(GlossModel.GlossOverrideHandler handler) {
      // Registered on the shared set that createModel passes to each model.
      overrideHandlers.add(handler);
   }

   /**
    * Remove an override handler from being registered for the model.
    */
   public void removeOverrideHandler(GlossModel.GlossOverrideHandler handler) {
      overrideHandlers.remove(handler);
   }
}
