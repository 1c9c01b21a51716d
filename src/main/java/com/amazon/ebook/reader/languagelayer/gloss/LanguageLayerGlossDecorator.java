/*
 * Base for the page decorator that draws glosses. draw passes its arguments straight to decorate.
 * shouldHandle allows drawing only when a model is open, the language layer is enabled and
 * visible, and the model has glosses for the viewport. lastDrawnPage records the previous draw;
 * resetLastDrawnPage drops it, and refreshDecorations also asks the context to redraw.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The Decorator class for Language Layer Glossing.
 */
public abstract class LanguageLayerGlossDecorator implements PageDecorator {
   /** The gloss controller. */
   protected final GlossController glossController;

   protected final ElementActionHandler elementActionHandler;

   /** The language layer. */
   protected final LanguageLayerImpl languageLayer;

   /** The context. */
   protected final LanguageLayerContext context;

   /** The source locale. */
   protected Locale locale;

   /**
    * Null means no previous page is recorded; it starts null, and resetLastDrawnPage sets it back
    * to null.
    */
   protected LastDrawnPage lastDrawnPage;

   protected static final LogMessage FONT_PREFS_NOT_LOADED_MESSAGE = new LogMessage("FontPrefsNotLoaded",
            new String[] {
               "asin"
            });

   /**
    * Instantiates a new decorator implementation.
    */
   protected LanguageLayerGlossDecorator(LanguageLayerImpl languageLayer, GlossController glossController,
            ElementActionHandler elementActionHandler) {
      super();
      this.languageLayer = languageLayer;
      this.context = languageLayer.getContext();
      this.glossController = glossController;
      this.elementActionHandler = elementActionHandler;
      this.lastDrawnPage = null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public List draw(ScreenInfo arg0, Graphics2D arg1, Rectangle arg2, ElementList arg3) {
      return decorate(arg0, arg1, arg2, arg3);
   }

   /** Drops the cached page and redraws, so changed glosses show. */
   public void refreshDecorations() {
      // The reset comes first so that the redraw sees no recorded page.
      resetLastDrawnPage();
      context.refreshDisplay();
   }

   public void resetLastDrawnPage() {
      this.lastDrawnPage = null;
   }

   /**
    * Sets the locale.
    *
    * @param locale the new locale
    */
   public void setLocale(Locale locale) {
      this.locale = locale;
   }

   /*
    * (non-Javadoc)
    * @see
    * com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#isPersistent()
    */
   public boolean isPersistent() {
      // Persistent, unlike GlossElementActionHandler, which returns false.
      return true;
   }

   /*
    * (non-Javadoc)
    * @see com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#shouldHandle(com.amazon.ebook.booklet
    * .reader.sdk.ui.element.Viewport)
    */
   public boolean shouldHandle(Viewport viewport) {
      if (glossController.getModel() == null) {
         return false;
      }
      // The model is queried before the enabled and visible checks, so the lookup runs even when
      // the layer is hidden; a null map here would throw.
      Map glosses = glossController.getModel().getGlossesForViewport(viewport);

      return languageLayer != null && languageLayer.isEnabled() && languageLayer.isVisible() && !glosses.isEmpty();
   }

   /*
    * (non-Javadoc)
    * @see com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator#getPriority()
    */
   public int getPriority() {
      // Set below the 501 that GlossElementActionHandler returns.
      return 500;
   }

   /** {@inheritDoc} */
   public boolean shouldDecorate(IViewPort viewport) {
      // The cast throws ClassCastException for an IViewPort that is not a Viewport.
      return shouldHandle((Viewport) viewport);
   }
}
