/*
 * Builds the screen description for a fixed-layout page from the renderer's JSON page stream.
 * processUpdate must run before the screen-building methods, because it stores the update whose
 * reset flag, book and controller they all read; it reports whether a reset, page change or zoom
 * change happened. createScreenInfo either returns an empty screen for a reset, or parses the
 * current page stream through HTMLJSONPageElementReader. It then orders the page, fit-zoom, panel
 * and link elements into one array. Missing keys in the stream surface as NullPointerException,
 * which createPageScreenInfo turns into the empty screen.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;

public class HTMLFixedLayoutScreenInfoFactory implements ScreenInfoFactory {
   /**
    * Last update given to processUpdate; it stays null until then, so createScreenInfo and
    * createInitialScreenInfo both fail if called before the first update.
    */
   HTMLScreenUpdate screenUpdate = null;
   
   public ScreenInfo createScreenInfo() {
      HTMLFixedLayoutScreenInfo screenInfo = null;
      
      // A reset shows nothing, so the page stream is not read at all.
      if (screenUpdate.reset) {
         screenInfo = createEmptyScreenInfo();
      } else {
         // Raised here, outside createPageScreenInfo's catch, so a missing stream reaches the
         // caller instead of quietly becoming an empty screen.
         if (HTMLRendererFixedLayout.getPageStream() == null) {
            throw new NullPointerException();
         }
         
         screenInfo = createPageScreenInfo();
      }
      
      if ((screenInfo.viewport != null) && 
           screenInfo.elements != null) {
         return screenInfo;
      }
      
      throw new NullPointerException();
   }

   public boolean processUpdate(ScreenUpdate screenUpdate) {
      // The cast assumes the caller passes an HTMLScreenUpdate; the stored update is what the next
      // create call reads.
      this.screenUpdate = (HTMLScreenUpdate)screenUpdate;
      return (this.screenUpdate.reset || this.screenUpdate.pageChange ||
            this.screenUpdate.zoomChange);
   }

   public ScreenInfo createInitialScreenInfo() {
      return createEmptyScreenInfo();
   }

   public ScreenInfo getAlternateScreenInfo() {
     return null;
   }   

   private HTMLFixedLayoutScreenInfo createPageScreenInfo() {
      try {
         // All parsing happens in this constructor, which throws NullPointerException for any
         // required key the stream lacks; the catch at the end of this method handles that.
         HTMLJSONPageElementReader reader = new HTMLJSONPageElementReader(
             screenUpdate.controller, 
               screenUpdate.book, screenUpdate.controller.getBookView().getBounds(),
               HTMLRendererFixedLayout.getPageStream());
         
         boolean isJPN = screenUpdate.book.hasFlagBit1();
         boolean isZoomed = reader.isZoomed();
         boolean isFirstPage = reader.firstFlag();
         boolean isLastPage = reader.lastFlag();
         String mvpanel = reader.getMagnifiedVpanel();

         // These are the first page's start and the last page's end, so for a two-page spread the
         // range covers both pages.
         int startPos = reader.getStartPosition();
         int endPos = reader.getEndPosition();

         HTMLFixedLayoutPageInfo[] pages = reader.getPageInfos();
         int spreadNum = reader.getMagnifiedPageNumber();
         int panelNum = reader.getMagnifiedPanelNumber();
         
         HTMLViewport viewport = new HTMLViewport(screenUpdate.book,
             screenUpdate.controller, new HTMLPosition(
                 screenUpdate.book, startPos), new HTMLPosition(screenUpdate.book,
                 endPos), 
                 0,
                 0);

         HTMLPanelPage panelPage = new HTMLPanelPage(pages, spreadNum, panelNum, isJPN);

         // Collect the link elements of all pages
         int numElements = 0;
         // This first pass only counts links so that the flattened array can be sized exactly.
         for (int i = 0, numPages = pages.length; i < numPages; i++) {
            HTMLFixedLayoutPageInfo page = pages[i];
            int length = page.getLinkElements().length;
            numElements += length;
         }
         
         HTMLElement[] pageElements = new HTMLElement[numElements];
         int ei = 0;
         // ei keeps running across pages, so with pages holding 3 and 1 links the second page's
         // link lands at index 3.
         for (int i = 0, numPages = pages.length; i < numPages; i++) {
            HTMLFixedLayoutPageInfo page = pages[i];
            HTMLElement[] elements = page.getLinkElements();
            for (int j = 0; j < elements.length; j++, ei++) {
               pageElements[ei] = elements[j];
            }
         }

         // These bounds are shared by every page element and fit-zoom element built below.
         Rectangle contentPanelBounds = ((ContentPanel) (Object) this.screenUpdate.controller
               .getReaderSdk().getUI().getContentPanel()).getBounds();
         HTMLElement[] elements;

         // One element per page is used when zoomed, when the magnified panel number is above 0
         // and the display mode is not 2, or when the navigator's panel view is active; otherwise
         // each panel becomes its own element.
         if (isZoomed || (panelNum > 0 && 
               this.screenUpdate.book.getMetadata().getDisplayMode() != 2 ) || 
               ((HTMLFixedLayoutBookNavigator) this.screenUpdate.controller.getNavigator()).isPanelViewActive()) {
            // One element per page, the fit-zoom element when zoomed, then the links
            int numLen = pages.length + numElements;
            // Example: two pages holding 3 and 1 links while zoomed give 2 + 4 + 1 = 7 slots, with
            // indexes 0 and 1 for the pages, 2 for the fit-zoom element and 3 to 6 for the links.
            int j = 0;
             
            if (isZoomed) {
               numLen++;
            }

            elements = new HTMLElement[numLen];

            if (pages.length == 1) {
               elements[j] = new HTMLFixedLayoutElement(
                  this.screenUpdate.controller, 
                  this.screenUpdate.book, 
                  startPos, endPos, contentPanelBounds);
               j++;
            } else {
               // For a spread, two elements cover the same range and differ only in the flag
               // passed: first isJPN, then its negation.
               elements[j] = new HTMLFixedLayoutElement(
                   this.screenUpdate.controller, 
                   this.screenUpdate.book, 
                   startPos, endPos, isJPN, contentPanelBounds);
               j++;

               elements[j] = new HTMLFixedLayoutElement(
                  this.screenUpdate.controller,  
                  this.screenUpdate.book, 
                  startPos, endPos, !isJPN, contentPanelBounds);
               j++;
            }

            if (isZoomed) {
               elements[j] = new HTMLFitZoomElement(
                       screenUpdate.controller, 
                       screenUpdate.book, contentPanelBounds);
               j++;
            }

            for (int i = 0; i < numElements; i++) {
               elements[j] = pageElements[i];
               j++;
            }
         } else {
             // Whole-page element, then the panels of all pages, then the links
             int j = 0;
             
             // Example: pages with 2 and 3 panels and one link size the array at 5 + 1 + 1 = 7;
             // slot 0 holds the whole page, slots 1 to 5 the panels and slot 6 the link.
             int numTotalLen = 0;
             for (int i = 0, numPages = pages.length; i < numPages; i++) {
                HTMLFixedLayoutPageInfo page = pages[i];
                int length = page.getPanelElements().length;
                numTotalLen += (length);
             }

             elements = new HTMLElement[numTotalLen + numElements + 1];

             elements[j] = new HTMLFixedLayoutElement(
                 this.screenUpdate.controller, 
                 this.screenUpdate.book, 
                 startPos, endPos, contentPanelBounds);
             
             for (int i = 0, numPages = pages.length; i < numPages; i++) {
                HTMLFixedLayoutPageInfo page = pages[i];
                
                for (int k = 0; k < page.getPanelElements().length; k++) {
                   // The pre-increment keeps slot 0 for the page element created just above.
                   elements[++j] = page.getPanelElements()[k];
                }
             }
             
             for (int i = 0; i < numElements; i++) {
                elements[++j] = pageElements[i];
             }
         } 

         return new HTMLFixedLayoutScreenInfo(viewport, elements, isZoomed, 
             isFirstPage, isLastPage, startPos, endPos, 
             pages, panelPage, spreadNum, panelNum, mvpanel);
      } catch (NullPointerException npe) {
       LOG.error("Error Creating Screen Info", npe);
       return createEmptyScreenInfo();
      }
   }

   private HTMLFixedLayoutScreenInfo createEmptyScreenInfo() {
      // The empty screen has both positions at 0 and no elements. It serves resets, initial
      // display and parse failures.
      HTMLViewport viewport = new HTMLViewport(screenUpdate.book,
            screenUpdate.controller, new HTMLPosition(
                  screenUpdate.book, 0), new HTMLPosition(screenUpdate.book,
                  0),
                  0, 0);

      HTMLElement[] elements = new HTMLElement[0];
      return new HTMLFixedLayoutScreenInfo(viewport, elements);
   }

   static final Log LOG = Log.getLogger("HTMLFixedLayoutScreenInfoFactory");

    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return createScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return getAlternateScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return createInitialScreenInfo(); }
    /**
     * This also stores the update, so it must be called before createPrimaryScreenInfo.
     */
    public boolean isRefreshNeeded(ScreenUpdate update) { return processUpdate(update); }
}
