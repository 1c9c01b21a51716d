package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.dictionary.LanguagePair;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.profile.Profile;

import java.awt.Insets;
import java.util.Collections;
import java.util.List;

/**
 * A class to store info about last drawn page.
 * 
 */
public class LastDrawnPage {

   /** The language layer. */
   private final LanguageLayerImpl languageLayer;

   /** The context. */
   private final LanguageLayerContext context;

   /** The glosses. */
   private final List glosses;

   /** The viewport. */
   private final Viewport viewport;
   private final Profile profile;

   private final int difficulty;

   /** The font family. */
   private final String fontFamily;

   /** The font size. */
   private final int fontSize;

   /** The font weight. */
   private final int fontWeight;

   private final int fontStyle;

   /** The margins. */
   private final Insets margins;

   /** The inverted. */
   private final boolean inverted;

   private final LanguagePair languagePair;

   protected LastDrawnPage(LanguageLayerImpl languageLayer, LanguageLayerContext context, List glosses,
            Viewport viewport, FontPreferences font) {
      super();
      this.languageLayer = languageLayer;
      this.context = context;
      this.glosses = glosses;
      this.viewport = viewport;
      // Created once here. The font family is resolved for its first language, so a changed pair
      // also changes the family compared later.
      this.languagePair = languageLayer.createLanguagePair();
      difficulty = languageLayer.getDisplayLimit();
      margins = context.getMarginInsets();
      inverted = context.isFrameworkAvailable();
      profile = context.getProfile();
      fontSize = font.getFontSize();
      fontFamily = font.getFontFamily(languagePair.getFirst());

      fontWeight = font.getFontWeight();
      fontStyle = font.getFontStyle();
   }

   /**
    * Retrieves the glosses of the last drawn page.
    * 
    * @return a non-null list of glosses
    */
   protected List getGlosses() {
      // A null list is reported as empty, never as null.
      return glosses == null ? Collections.EMPTY_LIST : glosses;
   }

   /**
    * Determines if the current running environment matches the status of decorator during last drawn page.
    * 
    * @param newViewport the new viewport of the new page to be drawn
    * @param fontPrefs the new font to be used in the gloss UI rectangle
    * @return boolean flag if the environment status has changed.
    */
   protected boolean matches(Viewport newViewport, FontPreferences fontPrefs) {

      boolean languageMatch = false;

      // Without both viewports nothing can match, so the page is treated as changed.
      if (viewport == null || newViewport == null) {
         return false;
      }
      // Cheap checks come first, before a new language pair is created.
      if (difficulty != languageLayer.getDisplayLimit()) {
         return false;
      }
      if (!isSameProfile()) {
         return false;
      }

      LanguagePair newLanguagePair = languageLayer.createLanguagePair();

      // Viewports match by start and end values, not by identity. The framework flag, font,
      // margins and language pair must also be unchanged.
      languageMatch = viewport.getStart().getIntValue() == newViewport.getStart().getIntValue()
               && viewport.getEnd().getIntValue() == newViewport.getEnd().getIntValue()
               && inverted == context.isFrameworkAvailable()
               && StringUtil.isEqual(fontFamily, fontPrefs.getFontFamily(newLanguagePair.getFirst()))
               && fontSize == fontPrefs.getFontSize() && fontWeight == fontPrefs.getFontWeight()
               && fontStyle == fontPrefs.getFontStyle() && margins.equals(context.getMarginInsets()) && languagePair
               .equals(newLanguagePair);

      return languageMatch;
   }

   /**
    * Checks if the last drawn page and current page are from the same profile.
    * 
    * @return boolean flag
    */
   private boolean isSameProfile() {

      Profile currentProfie = languageLayer.getContext().getProfile();
      // A missing profile on either side counts as a change.
      if (profile == null || currentProfie == null) {
         return false;
      }

      return StringUtil.isEqual(profile.getId(), languageLayer.getContext().getProfile()
               .getId());
   }
}
