/*
 * Sidecar error whose localized message names the offending file.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.util.text.format.MessageFormat;

public class LocalizedInvalidSideCarFileException extends InvalidSideCarFileException
{
  String[] messageArgs;

  public LocalizedInvalidSideCarFileException(String detail)
  {
    // The implicit super() set INVALID_SIDECAR_FILE; this swaps in the named variant.
    this.errorID = INVALID_SIDECAR_FILE_NAMED;
    this.messageArgs = new String[1];
    // Keeps the text after the last slash, e.g. "/a/b/x.sdr" gives "x.sdr"; with no slash,
    // lastIndexOf's -1 keeps the whole string.
    this.messageArgs[0] = detail.substring(detail.lastIndexOf('/') + 1);
  }

  public String getLocalizedMessage() {
    String msg = super.getLocalizedMessage();
    return MessageFormat.format(msg, this.messageArgs);
  }
}
