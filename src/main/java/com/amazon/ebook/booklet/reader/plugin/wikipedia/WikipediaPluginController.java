/*
 * Hosts the Wikipedia reader plugin: the constructor adds the reader integration controller to a
 * list of lifecycle components and calls setUp on each, and the method to calls tearDown on each
 * and empties the list.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia;

import com.amazon.ebook.booklet.reader.plugin.wikipedia.reader.WikipediaReaderIntegrationController;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.ArrayList;

public class WikipediaPluginController extends ReaderPlugin {
  private static final String NAME = "Wikipedia";

  /**
   * Holds ReaderPluginLifecycle instances in insertion order; the raw list needs a cast on every
   * read.
   */
  private final ArrayList lifecycles = new ArrayList(1);

  protected void e(ReaderSDK sdk) {
  }

  protected void to() {
    for (int i = 0; i < this.lifecycles.size(); i++) {
      ((ReaderPluginLifecycle) this.lifecycles.get(i)).tearDown();
    }
    // Clearing after teardown makes a repeated call do nothing.
    this.lifecycles.clear();
  }

  public WikipediaPluginController(ReaderSDK sdk) {
    this.lifecycles.add(new WikipediaReaderIntegrationController(sdk));

    for (int i = 0; i < this.lifecycles.size(); i++)
      ((ReaderPluginLifecycle) this.lifecycles.get(i)).setUp();
  }

  public String getName() {
    return "Wikipedia";
  }

  protected void a(ReaderContentSDK contentSdk) throws BookException {
  }

  protected void tn() {
  }

  public static abstract interface ReaderPluginLifecycle {
    public abstract void setUp();

    public abstract void tearDown();
  }
}
