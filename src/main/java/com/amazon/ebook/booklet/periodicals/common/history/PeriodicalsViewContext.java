/*
 * Base Swing container for periodical views inside the reader, wiring view activation, resizing
 * and the reader chrome to the booklet's current UI. Context switches become onActivated and
 * onDeactivated calls, and resizes are forwarded only when the current UI reports a size change.
 * cacheChromeHeader holds the chrome header request aside before drawing, and applyChromeHeader
 * puts it back. initializeLater schedules that step after first display, along with a launch flag
 * in metrics storage and a menu update. Most other hooks are empty or return fixed defaults for
 * subclasses to override.
 */
package com.amazon.ebook.booklet.periodicals.common.history;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.ChromeHeaderRequest;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class PeriodicalsViewContext extends ReaderUIContext implements ContextSwitchHandler, MenuInserter<ReaderAction> {
   private static final Log LOG = Log.getLog("PeriodicalsViewContext");
   private PeriodicalBooklet booklet;
   /**
    * Holds the booklet's header request between cacheChromeHeader and applyChromeHeader; it is
    * cleared once restored.
    */
   private ChromeHeaderRequest cachedChromeHeaderRequest;
   /** The booklet's reader SDK, as the periodical views call it. */
   protected final ReaderSDK readerSdk;

   public PeriodicalsViewContext(PeriodicalBooklet booklet) {
      super(booklet.getReaderSdk());
      this.readerSdk = booklet.getReaderSdk();
      this.booklet = booklet;
      this.setLayout(new BorderLayout());
      // Resizes go through ResizeAdapter, which calls onResize only when the view size actually
      // changed.
      this.addComponentListener(new ResizeAdapter());
      ReaderAccessibilityUtils.setAccessibleInfo(this, null, false, false);
   }

   public abstract void onResize(Dimension size);

   public boolean isPopup() {
      return false;
   }

   public abstract JComponent getContentComponent();

   /** Lays out the view's components; views with a layout of their own override it. */
   public void layoutPane() {
   }

   /** Lays the view out before it becomes the active one. */
   @Override
   public void prepareForActivation() {
      this.layoutPane();
   }

   public void refresh() {
      this.refreshView();
   }

   public void onActivated() {
   }

   public void onDeactivated() {
      // Deactivation always drops the chrome context component, so a view shown later must set its
      // own.
      this.booklet.getBookletContext().setChromeContextComponent(null);
   }

   /**
    * A switch from this context to itself calls onDeactivated and then onActivated.
    */
   public void onContextSwitch(ReaderUIContext oldReaderUIContext, ReaderUIContext newReaderUIContext) {
      if (oldReaderUIContext == this) {
         this.onDeactivated();
      }

      if (newReaderUIContext == this) {
         this.onActivated();
      }

   }

   @Override
   public void paint(Graphics g) {
      // The mark is taken after the component has painted, so it records the end of drawing.
      super.paint(g);
      PerformanceLog.mark("PeriodicalView_drawPage");
   }

   public void initializeLater() {
      // The launch work runs on the event queue; only the header step moves to the thread pool,
      // and applyChromeHeader posts its own work back through the SDK.
      EventQueue.invokeLater(new Runnable() {
         @Override
         public void run() {
            PerfMetricsCollector.getInstance().recordEvent(2);
            PeriodicalsViewContext.this.markBookLaunched();
            PeriodicalsViewContext.this.booklet.getPeriodicalsUI().getCurrentUI().updateMenu();
            ThreadPool.getInstance().execute(new Runnable() {
               @Override
               public void run() {
                  PeriodicalsViewContext.this.applyChromeHeader();
               }
            }, "Periodicals views' post processing");
         }
      });
   }

   /**
    * Reads the ReaderMetrics map, starts a new one when none exists, and writes it back with the
    * flag as the string "true", keeping any other entries.
    */
   private void markBookLaunched() {
      SimpleStorage metricsStorage = StorageFactory.getStorage("ReaderMetrics", this.readerSdk);
      Map metrics = metricsStorage.getMap();
      if (metrics == null) {
         metrics = new HashMap();
      }

      metrics.put("booklaunchedbefore", Boolean.TRUE.toString());
      metricsStorage.setMap(metrics);
   }

   public void refreshUI() {
      this.readerSdk.invokeLater(new Runnable() {
         @Override
         public void run() {
            PeriodicalsViewContext.this.booklet.getPeriodicalsUI().getCurrentUI().updateMenu();
         }
      });
   }

   protected void applyChromeHeader() {
      // The work is posted through the SDK's invokeLater, since initializeLater calls this from a
      // pool thread.
      this.readerSdk.invokeLater(new Runnable() {
         @Override
         public void run() {
            AbstractBooklet activeBooklet = (AbstractBooklet)PeriodicalsViewContext.this.readerSdk.getActiveBooklet();
            if (activeBooklet != null) {
               // The header is restored only when the booklet has none. The cached request is used
               // once and then cleared; without one, a default request named after the booklet
               // takes its place.
               if (activeBooklet.getChromeHeaderRequest() == null) {
                  ChromeHeaderRequest headerRequest;
                  if (PeriodicalsViewContext.this.cachedChromeHeaderRequest == null) {
                     PeriodicalsViewContext.LOG.warning("Cached chrome header request is null. This is not expected to be null since this is cached before drawing");
                     headerRequest = new ChromeHeaderRequest(activeBooklet.getName());
                  } else {
                     headerRequest = PeriodicalsViewContext.this.cachedChromeHeaderRequest;
                     PeriodicalsViewContext.this.cachedChromeHeaderRequest = null;
                  }

                  activeBooklet.setChromeHeaderRequest(headerRequest);
               } else {
                  PeriodicalsViewContext.LOG.warning("Chrome header request is not null in booklet. This is expected to be null since this view sets it to null before drawing");
               }
            }

            // Chrome layout is updated on the current view before the chrome is refreshed and its
            // bars shown.
            PeriodicalsUI ui = PeriodicalsViewContext.this.booklet.getPeriodicalsUI();
            if (ui != null) {
               AbstractUI view = ui.getCurrentUI();
               if (view != null) {
                  view.updateChromeLayout(true);
               }
            }

            PeriodicalsViewContext.this.readerSdk.getReaderUI().refreshChrome();
            PeriodicalsViewContext.this.readerSdk.getReaderUI().showChromeBars();
         }
      });
   }

   public String getViewTitle() {
      return this.booklet.getPeriodicalsUI().getCurrentUI().getTitle();
   }

   public String getViewSubtitle() {
      return this.booklet.getPeriodicalsUI().getCurrentUI().getTitleBarDate();
   }

   @Override
   public boolean isFooterVisible() {
      return false;
   }

   public boolean allowsOrientationChange() {
      return true;
   }

   public JComponent getOverlayComponent() {
      return null;
   }

   // Keeps the booklet's header request aside until the view has been drawn
   public void cacheChromeHeader(boolean showHeader) {
      // Without an active booklet nothing is cached, so applyChromeHeader later falls back to the
      // default request.
      AbstractBooklet activeBooklet = (AbstractBooklet)this.readerSdk.getActiveBooklet();
      if (activeBooklet != null) {
         this.cachedChromeHeaderRequest = activeBooklet.getChromeHeaderRequest();
         activeBooklet.setChromeHeaderRequest((ChromeHeaderRequest)null);
      }
   }

   public TableOfContentsEntry getCurrentEntry() {
      return null;
   }

   public void onHidden() {
   }

   public void onShown() {
   }

   public void onDispose() {
   }

   /**
    * Gives the chrome bar component only when it exists and a header bar is present; otherwise
    * null.
    */
   public JComponent getToolbarPanel(boolean tallToolbar) {
      JComponent container = this.readerSdk.getReaderUI().getChromeBarComponent();
      return container != null && this.readerSdk.getReaderUI().getHeaderBar() != null ? container : null;
   }

   public JComponent getChromeContextComponent() {
      // The overlay is used only when there is no header bar; since getOverlayComponent returns
      // null here, subclasses must override it to show one.
      return (this.readerSdk.getReaderUI().getHeaderBar() != null ? null : this.getOverlayComponent());
   }

   @Override
   public int getToolbarOptions() {
      return 69;
   }

   public int getDefaultOffset() {
      return 0;
   }

   private class ResizeAdapter extends ComponentAdapter {
      @Override
      public void componentResized(ComponentEvent e) {
         // updateViewSize decides whether anything happens. When it returns true, the new size
         // goes to onResize before the view requests layout, and then the container is validated
         // and repainted.
         if (PeriodicalsViewContext.this.booklet.getPeriodicalsUI().getCurrentUI().updateViewSize()) {
            PeriodicalsViewContext.this.onResize(PeriodicalsViewContext.this.booklet.getPeriodicalsUI().getCurrentUI().getViewSize());
            PeriodicalsViewContext.this.booklet.getPeriodicalsUI().getCurrentUI().requestLayout();
            PeriodicalsViewContext.this.validate();
            PeriodicalsViewContext.this.repaint();
         }

      }
   }
}
