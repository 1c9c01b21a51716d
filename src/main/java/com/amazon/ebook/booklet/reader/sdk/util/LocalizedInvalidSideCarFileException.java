/*
 * An invalid-sidecar exception whose localized message names the file the error came from.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

import java.text.MessageFormat;

public class LocalizedInvalidSideCarFileException extends
    InvalidSideCarFileException
{

  String[] name;

  public LocalizedInvalidSideCarFileException(String fileName)
  {
    errorID = 65578;
    name = new String[1];
    // Keeps only the text after the last '/', so "a/b.sdr" becomes "b.sdr"; with no slash,
    // lastIndexOf gives -1 and the whole name is kept.
    this.name[0] = fileName
        .substring(fileName.lastIndexOf('/') + 1);
  }

  @Override
  public String getLocalizedMessage()
  {

    String originalMsg = super.getLocalizedMessage();

    // The inherited message is used as the pattern, and the file name fills placeholder {0}.
    String msg = MessageFormat.format(originalMsg, this.name);

    return msg;
  }
}
