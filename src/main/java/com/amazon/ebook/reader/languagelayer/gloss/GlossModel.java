package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import java.util.List;
import java.util.Map;

/**
 * Source of glosses and senses for one book's dictionary. GlossController calls isValid before
 * isLoaded when opening.
 */
public interface GlossModel {

   /**
    * Checks whether glosses have been loaded.
    * 
    * @return true if glosses have been loaded, false otherwise.
    */
   public boolean isLoaded();

   /**
    * Checks whether this gloss model is valid.
    * 
    * @return true if is gloss model is valid, false otherwise
    */
   public boolean isValid();

   /**
    * Returns the glosses for the given viewport.
    * 
    * @param viewport The viewport that will be rendered.
    */
   public Map getGlossesForViewport(Viewport viewport);

   /**
    * Return the glosses at the given position.
    * 
    * @param position The position to return glosses for.
    */
   public Map getGlossesAt(int position);

   /**
    * Return all senses for a term that is at a given position.
    */
   public List getSensesAt(int position);

   /**
    * Add a gloss for the text that was tapped.
    * 
    * @param start The starting position of the text tapped.
    * @param end The ending position of the text tapped.
    * @param definition The position of the gloss
    * @param sense The original word sense that the user tapped on
    * @param hasGloss Whether the user tapped on a gloss (as opposed to a regular word)
    */
   public void addGloss(int start, int end, Position definition, GlossWordSense sense, boolean hasGloss);

   /**
    * Mark a gloss as having the user's preference over some other selected gloss.
    * 
    * @param annotationId the id of the preferred gloss
    * @param isPreferred whether the gloss is preferred (true) or not (false)
    */
   public void markOverride(int annotationId, boolean isPreferred);

   /**
    * Prepare glosses needed for viewport.
    * 
    * @param viewport the viewport that we need glosses for.
    */
   public void prepareViewport(Viewport viewport);

   /**
    * Prerender glosses.
    * 
    * @param viewport the viewport that we need glosses for.
    */
   public void prerender(final Viewport viewport);

   /**
    * Get the gloss content type.
    */
   public String getContentType();

   /**
    * Get the gloss dictionary id.
    */
   public String getDictionaryId();

   /**
    * Get the gloss dictionary revision.
    */
   public Integer getDictionaryRevision();

   /**
    * Get the gloss dictionary version.
    */
   public String getDictionaryVersion();

   /**
    * Get the gloss sidecar revision.
    */
   public Integer getSidecarRevision();

   /**
    * Get the acr of the book from which all glosses come.
    */
   public String getSidecarBookAcr();

   /**
    * Get the revision of the book from which all glosses come.
    */
   public String getSidecarBookRevision();

   /**
    * Get all the senses that are loaded.
    * 
    * @return A list of GlossWordSense objects.
    */
   public List getAllSenses();

   /**
    * Get the book language code of the book.
    */
   public String getLanguageCode();

   /**
    * Get the invalid reason string. For logging only.
    */
   public String getInvalidReason();

   /**
    * Notified when a gloss override changes.
    */
   interface GlossOverrideHandler {
      public void onOverrideChanged();
   }

   /**
    * Clean up resources for the gloss model. Model can't be used anymore after a call to this.
    */
   public void cleanUp();
}
