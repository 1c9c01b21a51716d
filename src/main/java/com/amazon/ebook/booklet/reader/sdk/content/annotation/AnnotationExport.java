/*
 * Holds one annotation's journal export, with begin, end and position at -1 and state and userText
 * at null until a producer fills them.
 */
package com.amazon.ebook.booklet.reader.sdk.content.annotation;

public class AnnotationExport
{
  public int begin = -1;
  public int end = -1;
  public int position = -1;
  public byte[] state = null;
  public String userText = null;
  
  /**
   * Reports only whether state is set, never its bytes; a fresh object prints "begin: -1 end: -1
   * pos: -1 hasState: false user_text: null".
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("begin: ").append(this.begin);
    buf.append(" end: ").append(this.end);
    buf.append(" pos: ").append(this.position);
    buf.append(" hasState: ").append(this.state != null);
    buf.append(" user_text: ").append(this.userText);
    return buf.toString();
  }
}
