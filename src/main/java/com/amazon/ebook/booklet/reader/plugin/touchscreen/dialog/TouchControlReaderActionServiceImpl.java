/*
 * Publishes the touch-control plugin's reader action as a service: the constructor keeps the
 * plugin, and getReaderAction asks it afresh on every call rather than caching.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.TouchControlReaderActionService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

public class TouchControlReaderActionServiceImpl extends AbstractSimpleService
  implements TouchControlReaderActionService
{
  private static final Log LOG = Log.getLogger("TouchControlReaderActionService");
  private final ReaderTouchControlPlugin plugin;

  public TouchControlReaderActionServiceImpl(ReaderTouchControlPlugin plugin_)
  {
    this.plugin = plugin_;
  }

  public ReaderAction getReaderAction()
  {
    // The check skips building the message string when debug logging is off.
    if (Log.isDebugEnabled()) {
      LOG.debug("READERACTION - getReaderAction() for Disable Touchscreen Feature ref = " + this.plugin.getReaderAction());
    }
    return this.plugin.getReaderAction();
  }

  protected void dependenciesSatisfied() {
    // Registering under the interface type lets callers find this object by
    // TouchControlReaderActionService rather than by its implementation class.
    registerAs(TouchControlReaderActionService.class);
    if (Log.isDebugEnabled())
      LOG.debug("READERACTION - Reader Touch Control Plugin is loaded and TouchControlReaderActionService is available to invoke Disable Touchscreen Feature");
  }
}
