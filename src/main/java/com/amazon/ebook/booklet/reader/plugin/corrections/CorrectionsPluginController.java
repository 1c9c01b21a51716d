package com.amazon.ebook.booklet.reader.plugin.corrections;

import com.amazon.ebook.booklet.reader.plugin.corrections.reader.CorrectionsReaderIntegrationController;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.ArrayList;

/**
 * Reader plug-in that adds the corrections feature; all real work is delegated to lifecycle
 * controllers held in a list.
 */
public class CorrectionsPluginController extends ReaderPlugin {

   private static final String NAME = "Corrections";

   /**
    * Collection for plug-in controllers. Each one is set up in {@link #e(ReaderSDK)}
    * and torn down in {@link #tL()}.
    */
   private final ArrayList       controllers = new ArrayList(1);

   /**
    *
    * {@inheritDoc}
    */
   protected void e( final ReaderSDK sdk ) {
      // The controller is added before the loop so that it is set up in the same pass as any
      // others already in the list.
      controllers.add( new CorrectionsReaderIntegrationController( sdk ) );

      // Set-up runs in list order; every element must implement ReaderPluginLifecycle or the cast
      // fails.
      for ( int i = 0; i < controllers.size(); i++ ) {
         ( (ReaderPluginLifecycle) controllers.get( i ) ).setUp();
      }
   }

   /**
    *
    * {@inheritDoc}
    */
   protected void a( final ReaderContentSDK sdk ) throws BookException {
   }

   /**
    *
    * {@inheritDoc}
    */
   protected void tK() {
   }

   /**
    *
    * {@inheritDoc}
    */
   protected void tL() {
      // Tear-down runs in the same order as set-up.
      for ( int i = 0; i < controllers.size(); i++ ) {
         ( (ReaderPluginLifecycle) controllers.get( i ) ).tearDown();
      }
      // Clearing the list lets a later call to e(ReaderSDK) add a fresh controller instead of
      // holding a second one.
      controllers.clear();
   }

   /**
    *
    * {@inheritDoc}
    */
   public String getName() {
      return NAME;
   }

   /**
    * Used to manage life-cycle (setup and cleanup) of plug-in components.
    */
   public interface ReaderPluginLifecycle {
      /**
       * Should be used to register listeners or initialize resources used by implementation classes.
       */
      public void setUp();

      /**
       * Used to clear up anything which was registered or allocated in {@link #setUp()}
       */
      public void tearDown();
   }
}
