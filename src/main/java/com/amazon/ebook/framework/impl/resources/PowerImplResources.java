/*
 * Supplies the battery warning texts and a default customer-service phone list for power notices
 * as a resource bundle.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class PowerImplResources extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * The error and temperature-range entries hold identical text. Although they are named as
   * patterns, they contain no placeholders, so formatting them returns the text as written. The
   * phone list is a String array, read with getObject or getStringArray.
   */
  static final Object[][] contents = {
      
      {"pb.battery.low.wanoff.msg",
           "Your battery is running low. Please charge your Kindle"},
      {"pb.battery.depleted.msg",
           "Your battery is almost depleted and your Kindle will soon shut down. "
           +"To continue using your Kindle, connect to a power source." },
      {"pb.battery.error.msg.pattern",
            "Your battery may be operating outside of its recommended " 
           +"temperature range or may need replacement. "
           +"If the problem persists, please contact Kindle Customer Service at "
           +"www.device-help.example/support." },
      {"pb.battery.temprange.msg.pattern",
           "Your battery may be operating outside of its recommended " 
          +"temperature range or may need replacement. "
          +"If the problem persists, please contact Kindle Customer Service at "
          +"www.device-help.example/support." },
      {"pb.battery.default.cs.phone.array.dnt",
           new String[] {"1-555-010-0100", "1-555-010-0199"}
      },
      
  };
}
