/*
 * Chooses, caches and forwards to the chrome bar view for the current UI context and book.
 * createChromeBar picks the reader, PDF search or periodical view, creating each at most once. It
 * stores that view as currentView and asks it to build its component. The height, location, button
 * and refresh methods then work on currentView and return 0 or null until a view has been chosen.
 * setUiContext must be called first for the context-dependent branches to be taken.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;

import java.awt.Point;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class ChromeBarController {
   /**
    * Last view chosen by createChromeBar. The three fields below hold lazily created views, so
    * repeated calls reuse one instance and its cached bar.
    */
   private IChromeBarView currentView;
   private IChromeBarView pdfSearchView;
   private IChromeBarView readerView;
   private IChromeBarView periodicalView;
   private ReaderUIContext uiContext;
   private final ReaderSDK readerSdk;
   private static final Log LOG = Log.getLogger("ChromeBarController");

   public ChromeBarController(ReaderSDK sdk) {
      this.readerSdk = sdk;
   }

   /**
    * A ContentPanel context gets the reader view (bar type 1) when a book is open and either its
    * type isn't 3 or the current document is reflowable; otherwise it gets the PDF search view
    * (type 2). Other contexts get the periodical view (type 3) when the foreground app id matches.
    * If not, they get the reader view, or null when uiContext is null. Example: ContentPanel, book
    * type 3, non-reflowable document gives the PDF search view.
    */
   public JComponent createChromeBar(boolean logData) {
      if (this.uiContext instanceof ContentPanel) {
         Book book = this.readerSdk.getContentManager().getCurrentBook();
         if (book != null && (book.getType() != 3 || this.readerSdk.getContentManager().getCurrentDocument().isReflowable())) {
            if (this.readerView == null) {
               this.readerView = new ChromeBarReaderView(this.readerSdk, 1, this.uiContext);
            }

            if (Log.isDebugEnabled()) {
               LOG.debug("Creating Secondary Chrome for Reader View");
            }

            this.currentView = this.readerView;
         } else {
            if (this.pdfSearchView == null) {
               this.pdfSearchView = new ChromeBarPdfSearchView(this.readerSdk, 2, this.uiContext);
            }

            if (Log.isDebugEnabled()) {
               LOG.debug("Creating Secondary Chrome for PDF View");
            }

            this.currentView = this.pdfSearchView;
         }
      } else if ("com.torvolor.booklet.periodicals".equals(FrameworkUtil.getForegroundAppId(this.readerSdk))) {
         if (this.periodicalView == null) {
            this.periodicalView = new ChromeBarPeriodicalView(this.readerSdk, 3);
         }

         if (Log.isDebugEnabled()) {
            LOG.debug("Creating Secondary Chrome for Periodical View");
         }

         this.currentView = this.periodicalView;
      } else {
         if (!(this.uiContext instanceof ReaderUIContext)) {
            return null;
         }

         if (this.readerView == null) {
            this.readerView = new ChromeBarReaderView(this.readerSdk, 1, this.uiContext);
         }

         if (Log.isDebugEnabled()) {
            LOG.debug("Creating Secondary Chrome for Cover Page");
         }

         this.currentView = this.readerView;
      }

      // logData is passed as the view's rebuild flag, so true forces a new bar; the result is null
      // when the view finds no matching actions.
      return this.currentView.createView(logData);
   }

   /**
    * createView(false) returns the view's cached bar without rebuilding it.
    */
   public int getChromeBarHeight() {
      return this.currentView != null ? this.currentView.createView(false).getBounds().height : 0;
   }

   /**
    * Swing's getLocationOnScreen throws IllegalComponentStateException when the bar is not showing
    * on screen.
    */
   public Point getChromeBarLocation() {
      return this.currentView != null ? this.currentView.createView(false).getLocationOnScreen() : null;
   }

   /**
    * Only the reader view has these buttons, so this returns null for the PDF search and
    * periodical views.
    */
   public AbstractButton getFirstButton() {
      if (this.currentView instanceof ChromeBarReaderView) {
         ChromeBarReaderView view = (ChromeBarReaderView)this.currentView;
         return view.getFontButton();
      } else {
         return null;
      }
   }

   public AbstractButton getFontSettingsButton() { return getFirstButton(); }

   public AbstractButton getGoToButton() { return getSecondButton(); }

   public AbstractButton getSecondButton() {
      if (this.currentView instanceof ChromeBarReaderView) {
         ChromeBarReaderView view = (ChromeBarReaderView)this.currentView;
         return view.getGotoButton();
      } else {
         return null;
      }
   }

   /**
    * Calls updateState on each action in the current view so its state follows the reader. The
    * cast holds because collectActions adds only ReaderChromeAction elements taken from
    * ReaderAction arrays.
    */
   public void refreshActions() {
      if (this.currentView != null) {
         List chromeItems = this.currentView.getChromeItems();
         if (chromeItems != null) {
            int numActions = chromeItems.size();

            for(int i = 0; i < numActions; ++i) {
               ((ReaderAction)chromeItems.get(i)).updateState();
            }

         }
      }
   }

   public void setUiContext(ReaderUIContext uiContext) {
      this.uiContext = uiContext;
   }


   public Point getOrigin() {
      return getChromeBarLocation();
   }

   /** The chrome bar of the current context; true rebuilds it (as after a rotation). */
   public JComponent getView(boolean rebuild) {
      return createChromeBar(rebuild);
   }

   public void setContext(ReaderUIContext uiContext) {
      setUiContext(uiContext);
   }

   public void refresh() {
      refreshActions();
   }

   public int getHeight() {
      return getChromeBarHeight();
   }
}
