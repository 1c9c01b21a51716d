/*
 * Extends the page prelayout with section prelayout: after the inherited next- and previous-page
 * pass, a SectionStartPooledSource also prepares the following section and then the preceding one.
 * The terminate flag is checked before each section step, so a stopped run skips what remains.
 * Other pooled source types get only the page pass.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout;

import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.sources.SectionStartPooledSource;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.prelayout.CacheManager;

public class SectionStartPrelayouter extends Prelayouter {
   private static final Log LOG = Log.getLog("SectionStartPrelayouter");

   public SectionStartPrelayouter(CacheManager cacheManager) {
      super(cacheManager);
   }

   @Override
   protected void doPrelayout(Object request) {
      // The page pass runs first and checks termination on its own, which is why the flag is
      // checked again before the section steps.
      super.doPrelayout(request);
      if (this.pooledSource instanceof SectionStartPooledSource) {
         SectionStartPooledSource pooled = (SectionStartPooledSource)this.pooledSource;
         if (Log.isDebugEnabled()) {
            LOG.debug("Starting prelayout for sections {{{{{{{{{{{{{{{");
         }

         // Unlike the debug lines, these warning-level messages are written whether or not debug
         // logging is on.
         LOG.warning("Starting prelayout for sections {{{{{{{{{{{{{{{");
         if (this.isTerminated()) {
            if (Log.isDebugEnabled()) {
               LOG.debug("Found terminate flag. Exiting prelayout");
            }

         } else {
            pooled.prepareForward();
            if (Log.isDebugEnabled()) {
               LOG.debug("Done initializing next section widgets");
            }

            LOG.warning("Done initializing next section widgets");
            if (this.isTerminated()) {
               if (Log.isDebugEnabled()) {
                  LOG.debug("Found terminate flag. Exiting prelayout");
               }

               return;
            } else {
               pooled.prepareBackward();
               if (Log.isDebugEnabled()) {
                  LOG.debug("Done initializing previous section widgets");
                  LOG.debug("Done with prelayout of sections }}}}}}}}}}}}}}");
               }

               LOG.warning("Done initializing previous section widgets");
               LOG.warning("Done with prelayout of sections }}}}}}}}}}}}}}");
            }
         }
      }
   }
}
