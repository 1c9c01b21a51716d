package com.amazon.ebook.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SyslogFormatter implements LogFormatter {
  // Enumeration values for various levels
  private static final String debugCode       = "D";
  private static final String warningCode     = "W";
  private static final String errorCode       = "E";
  private static final String criticalCode    = "C";
  private static final String infoCode        = "I";
  private static final String performanceCode = "P";
  private static final String traceCode       = "T";
  private static final String verboseCode     = "V";
  private static final String jCode           = "J";

  private static final SimpleDateFormat timeFormat;
  private static final SimpleDateFormat shortTimeFormat;

  /**
   * Fixed by the constructor used: no timestamp, or a timestamp that is full or seconds-only.
   */
  private final boolean withTimestamp;
  private final boolean withFullTime;

  public SyslogFormatter() {
    this.withTimestamp = false;
    this.withFullTime = false;
  }

  public SyslogFormatter(boolean showFullTime) {
    this.withTimestamp = true;
    this.withFullTime = showFullTime;
  }

  @Override
  public StringBuffer format(StringBuffer buff, int level,
                             String component, String id,
                             String[] propKeys, String[] propValues,
                             String description, Throwable t) {
    buff.append(levelCode(level)).append(' ');
    appendEscaped(buff, component);
    buff.append(':');
    if (id == null) {
      buff.append("LOG::");
    } else  {
      appendEscaped(buff, id);
      buff.append(':');
      // Keys and values must both be null, or both present with equal lengths.
      boolean valid = (propKeys == null && propValues == null) || ((propKeys != null && propValues != null) && propKeys.length == propValues.length);
      if (valid == false) {
        // Reset the buffer and redo formatting
        buff.setLength(0);
        return format(buff, 
                     33554432,
                     "SyslogFormatter",
                     "FormatError",
                     new String[] { "err-component", "err-id", "err-msg" },
                     new String[] { component, id, description == null ? "<null>" : description },
                     "Argument Value Mismatch",
                     null);
      }
             
      if (propKeys != null && propValues != null && propKeys.length > 0) {
          for (int i=0, len=propKeys.length; i < len; i++) {
              appendEscaped(buff, propKeys[i]);
              buff.append("=");
              appendEscaped(buff, propValues[i]);
              buff.append(",");
          }
          // Replaces the trailing comma of the last pair with the field-closing colon.
          buff.setCharAt(buff.length()-1, ':');
      } else  { // not a big deal
          buff.append(":");
      }
    }
    if ( withTimestamp)  {
      if (withFullTime) {
        // The date formats are shared static objects and SimpleDateFormat is not thread-safe, so
        // each use locks the format object.
        synchronized (timeFormat) {
          buff.append(timeFormat.format(new Date()));
        }
      }
      else  {
        synchronized (shortTimeFormat) {
          buff.append(shortTimeFormat.format(new Date()));
        }
      }
    }
    if (description != null && description.length() > 0) {
      buff.append(description);
    }
    if (t != null) {
      buff.append('\n');
      StringWriter sw = new StringWriter();
      PrintWriter out = new PrintWriter(sw);
      t.printStackTrace(out);
      out.flush();
      buff.append(sw.getBuffer());
    }
    return buff;
  }

  /**
   * Maps each known level constant to its letter; any other value prints as "D".
   */
  static String levelCode(int level) {
    switch(level) {
      case 67108864:
        return criticalCode;
      case 33554432:
        return errorCode;
      case 16777216:
        return warningCode;
      case 8388608:
        return infoCode;
      case 2097152:
        return verboseCode;
      case 262144:
        return traceCode;
      case 524288:
        return performanceCode;
      case 131072:
        return jCode;
      default:
        return debugCode;
    }
  }

  /**
   * A null string is written as "null". Commas, colons, newlines and carriage returns become
   * underscores, so "a:b,c" becomes "a_b_c".
   */
  static void appendEscaped(StringBuffer buff, String str) {
    if(str == null) {
      buff.append("null");
      return;
    }
    int len = str.length();
    buff.ensureCapacity(buff.length() + len);
    for(int i = 0; i < len; i++) {
      char c = str.charAt(i);
      switch(c) {
        case ',':
        case ':':
        case '\n':
        case '\r':
          buff.append('_');
          break;
        default:
          buff.append(c);
          break;
      }
    }
  }

  static {
    // The trailing space in each pattern separates the timestamp from the description.
    timeFormat = new SimpleDateFormat("(HH:mm:ss.SSS) ",
            new Locale("",""));
    shortTimeFormat = new SimpleDateFormat("(ss.SSS) ",
            new Locale("",""));
  }
}
