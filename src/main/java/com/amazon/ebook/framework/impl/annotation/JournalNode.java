/*
 * Model element that writes itself as one XML line in the same shape as JournalEntry lines, named
 * by a Tag and an ActionType. It takes its timestamp format and text escaping from
 * AnnotationManagerImpl and writes state bytes as hex with its own helper.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.kos.model.Element;

import java.util.Date;

class JournalNode
  extends Element
{
  private com.amazon.ebook.framework.kos.model.Tag elementName;
  private com.amazon.ebook.framework.kos.model.ActionType actionName;
  private int beginPos;
  private int endPos;
  private int position;
  private String content;
  private byte[] state;
  private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
  
  /**
   * A null tag is rejected at once because appendTo needs its name; negative positions are omitted
   * when written.
   */
  JournalNode(com.amazon.ebook.framework.kos.model.Tag name, com.amazon.ebook.framework.kos.model.ActionType act, int beg, int end, String cont, int pos, byte[] st)
  {
    if (name == null) {
      throw new NullPointerException();
    }
    this.elementName = name;
    this.actionName = act;
    this.beginPos = beg;
    this.endPos = end;
    this.position = pos;
    this.content = cont;
    this.state = st;
  }
  
  /**
   * Produces the same output as appendTo.
   */
  void appendXml(StringBuffer sb)
  {
    appendTo(sb);
  }

  void appendTo(StringBuffer sb)
  {
    sb.append('<');
    
    sb.append(this.elementName.getName());
    if (this.actionName != null)
    {
      sb.append(" action=\"");
      sb.append(this.actionName.getName());
      sb.append('"');
    }
    if (this.beginPos >= 0)
    {
      sb.append(" begin=\"");
      sb.append(this.beginPos);
      sb.append('"');
    }
    if (this.endPos >= 0)
    {
      sb.append(" end=\"");
      sb.append(this.endPos);
      sb.append('"');
    }
    if (this.position >= 0)
    {
      sb.append(" pos=\"");
      sb.append(this.position);
      sb.append('"');
    }
    sb.append(" timestamp=\"");
    sb.append(AnnotationManagerImpl.DATE_FORMAT.format(new Date()));
    sb.append('"');
    if (this.state != null)
    {
      sb.append(" state=\"");
      appendHex(sb, this.state);
      sb.append('"');
    }
    // Non-null content becomes escaped element text; otherwise the element closes itself.
    if (this.content != null)
    {
      sb.append(">");
      AnnotationManagerImpl.appendEscaped(sb, this.content);
      
      sb.append("</");
      sb.append(this.elementName.getName());
      sb.append(">");
    }
    else
    {
      sb.append(" />");
    }
    sb.append('\n');
  }
  
  /**
   * Writes two uppercase digits per byte, high nibble first; masking with 0xF undoes sign
   * extension, so byte -1 gives "FF" and 0x3C gives "3C".
   */
  private static void appendHex(StringBuffer sb, byte[] data)
  {
    for (int i = 0; i < data.length; i++)
    {
      int b = data[i];
      
      sb.append(HEX_DIGITS[(b >> 4 & 0xF)]);
      sb.append(HEX_DIGITS[(b & 0xF)]);
    }
  }
}
