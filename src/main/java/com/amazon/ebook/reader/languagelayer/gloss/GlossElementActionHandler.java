/*
 * Highlights a tapped gloss element and opens the dialog for it. onAction stores the tapped
 * GlossElement as activeElement, selects its text from the first child to the last, and shows the
 * dialog at the last child. While activeElement is set, draw fills that element's clip shape in
 * XOR mode. activeElement is the only state shared between these paths, and DialogCloseAction
 * clears it.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossElement;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

/**
 * The Element Action Handler for Gloss Elements. On tap, selects the tapped gloss element, shows the dialog
 * for it and highlights it while it is active.
 */
public class GlossElementActionHandler implements ElementActionHandler, PageDecorator {
   private static final String RESOURCE_BUNDLE = "com.amazon.ebook.reader.languagelayer.resources.DecoratorResources";
   private static final Log LOG = Log.getLogger("KLL:GlossElementActionHandler");
   private static final int DIALOG_PRIORITY = 500;

   private final LanguageLayerImpl languageLayer;
   private final LanguageLayerContext context;
   private final GlossController glossController;

   private GlossElement activeElement;

   public GlossElementActionHandler(LanguageLayerImpl languageLayer, GlossController glossController) {
      this.languageLayer = languageLayer;
      this.context = languageLayer.getContext();
      this.glossController = glossController;
   }

   public boolean shouldHandle(Viewport viewport) {
      // Always false, so shouldDecorate, which delegates here, is false as well.
      return false;
   }

   /** {@inheritDoc} */
   @Override
   public List draw(ScreenInfo screenInfo, Graphics2D g, Rectangle area, ElementList elements) {

      if (this.activeElement == null) {
         return Collections.EMPTY_LIST;
      }

      // The bundle's entries are cast straight to Color, so they must be Color objects; a missing
      // key throws MissingResourceException.
      ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

      g.setColor((Color) resourceBundle.getObject("gloss.color"));
      // XOR mode inverts the fill against what is already drawn, and setPaintMode afterwards
      // restores normal painting on the shared Graphics2D.
      g.setXORMode((Color) resourceBundle.getObject("gloss.color.xormode"));
      g.fill(activeElement.getClipShape());
      g.setPaintMode();

      return Collections.EMPTY_LIST;
   }

   public List drawAnnotation(ScreenInfo screenInfo, Graphics2D g, Rectangle area, Annotation annotation, ElementList elements) {
      // The annotation is ignored, and the same highlight is drawn.
      return draw(screenInfo, g, area, elements);
   }

   public boolean isPersistent() {
      return false;
   }

   public int getPriority() {
      return 501;
   }

   /**
    * Handles a tap on a gloss element: selects it and shows the dialog for it.
    * {@inheritDoc}
    */
   public boolean onAction(int action, Element eventTargetElement, ReaderSDK reader) {
      // Only action code 1 is handled; any other code returns false.
      if (action != 1) {
         return false;
      }
      try {
         // The cast throws for a non-gloss element, which lands in the catch below.
         this.activeElement = (GlossElement) eventTargetElement;
         context.repaintUI();
         context.setFrameworkFlag(DIALOG_PRIORITY);

         Element first = activeElement.getFirstChild();
         Element last = activeElement.getLastChild();
         // The selection starts and ends at the first child, then is extended to the last child so
         // it covers the element's whole text; the dialog anchors on the last child.
         reader.getSelectionManager().startSelection(first, first);
         reader.getSelectionManager().extendSelection(last, first);
         reader.getUI().getDialogHelper().showDialog(last, true);
         context.refreshFramework();

      } catch (Exception e) {
         LOG.error("Exception when posting Language Layer dialog", e);
         // On failure the highlight is dropped, but the action still reports true.
         this.activeElement = null;
      }
      return true;
   }

   public boolean shouldDecorate(IViewPort viewport) {
      return shouldHandle((Viewport) viewport);
   }

   /**
    * On close, it unregisters itself from the context, repaints, and clears activeElement so draw
    * stops highlighting.
    */
   private class DialogCloseAction extends AbstractAction {

      public void actionPerformed(ActionEvent e) {

         // unregister handler
         context.unregisterHandlers(this);
         context.repaintUI();
         activeElement = null;
      }

   }
}
