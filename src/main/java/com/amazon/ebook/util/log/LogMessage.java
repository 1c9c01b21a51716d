package com.amazon.ebook.util.log;

/**
 * LogMessage: every log message has a unique identifier (code), accompanied by
 * an optional sequence of parameter names.
 */

public class LogMessage {

  private final String messageId;

  private final String[] argNames;

  /**
   * Message identifier and optional parameter names, well ordered...
   * 
   * @param messageId
   *            Message identifier
   * @param argNames
   *            Parameter names
   */
  public LogMessage(String messageId, String[] argNames) {
    // The array is stored as given. Changing the caller's array later changes this message's
    // names, equality and hash.
    this.messageId = messageId;
    this.argNames = argNames;
  }

  /**
   * Creates a message without parameter names.
   * 
   * @param messageId
   *            Message identifier.
   * @see LogMessage#LogMessage(String,String[])
   */
  public LogMessage(String messageId) {
    this(messageId, null);
  }

  /**
   * Return the message identifier (code).
   * 
   * @return The message identifier string.
   */
  public String getId() {
    return messageId;
  }

  /**
   * Return the parameter names, if any.
   * 
   * @return The parameter names.
   */
  public String[] getArgNames() {
    return argNames;
  }

  /**
   * Equal when ids match and the argument names match element by element, in order. Two null name
   * arrays count as equal.
   */
  public boolean equals(Object other) {
    if (other instanceof LogMessage) {
      LogMessage c = (LogMessage) other;
      if (!messageId.equals(c.messageId)) {
        return false;
      }
      if ((argNames == null && c.argNames != null)
					|| (c.argNames == null && argNames != null)) {
        return false;
      }
      if (argNames != null && argNames.length != c.argNames.length) {
        return false;
      }
      if (argNames != null) {
        for (int i = 0; i < argNames.length; ++i) {
          if (!(argNames[i].equals(c.argNames[i]))) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }

  /**
   * XOR of the hashes of the identifier and the parameter names.
   */
  public int hashCode() {
    // XOR ignores order, and a repeated name cancels out. {"a","b"} and {"b","a"} hash alike, and
    // {"a","a"} hashes like no names. This still agrees with equals. Ids and names must be
    // non-null here.
    int hc = messageId.hashCode();
    if (argNames != null) {
      for (int i = 0; i < argNames.length; ++i) {
        hc ^= argNames[i].hashCode();
      }
    }
    return hc;
  }

  /**
   * return the message as a string.
   * 
   * @return string that represents the message.
   */
  public String toString() {
    // For example, IO_EXCEPTION gives "IOException:file". With no names, only the id is returned.
    StringBuffer buf = new StringBuffer(messageId);
    if (argNames != null) {
      buf.append(':');
      for (int i = 0; i < argNames.length - 1; ++i) {
        buf.append(argNames[i]).append(',');
      }
      buf.append(argNames[argNames.length - 1]);
    }
    return buf.toString();
  }

  public String[] getFieldNames() {
    return getArgNames();
  }
}
