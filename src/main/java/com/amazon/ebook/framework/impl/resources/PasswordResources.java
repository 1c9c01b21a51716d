/*
 * Supplies the password screen's text: hint prompts, the forgotten-password and disabled-device
 * messages, a default phone list, the hint header pattern, and two ChoiceFormats selected by a
 * count.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class PasswordResources extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Each ChoiceFormat maps values below 1 to its first string and values of 1 or more to its
   * second. So enter.password.choices formats 0 as "Enter Password" and 3 as the retry message.
   * Likewise enter.password.warnings formats 0 as the next-attempt warning and 1 as the two-more
   * warning. The hint header {0} is a plain String pattern that the caller formats, for example
   * into "Hint: blue".
   */
  static final Object[][] contents = {
        {"hint.xoffset",                                new Integer(0)},
        {"hint.yoffset",                                new Integer(-6)},
        {"close.keyboard.for.hint.string",              "Close the keyboard for your password hint."},
        {"move.five.way.string",                        "Press the Down Arrow on \uF811 for your password hint."},
        {"move.five.way.string.bricked",                "Press the Down Arrow on \uF811 for more information."},
        {"password.dialog.body.pattern",                "If you have forgotten your password, please contact Kindle Customer Service at www.device-help.example/support to receive help resetting your device."},
        {"password.dialog.default.phone.array.dnt",     new String[] {"1-555-010-0100", "1-555-010-0199"}},
        {"password.reset.to.factory.defaults",          "resetmykindle"},
        {"password.hint.header.pattern",                "Hint: {0}"},
        {"enter.password.choices",
            new ChoiceFormat( new double[]{0, 1},
                              new String[]{"Enter Password",
                                           "Incorrect password.  Please try again."})
        },
        {"enter.password.warnings",
            new ChoiceFormat( new double[]{0, 1},
                              new String[]{"Factory Reset after next failed attempt.",
                                           "Factory Reset after 2 more failed attempts."})
        },
        {"device.bricked.message",                    "This device has been remotely disabled." },
        {"password.bricked.body.pattern",
            "To receive help resetting your device, please contact Kindle Customer Service at www.device-help.example/support." },
  };
}
