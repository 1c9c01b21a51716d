/*
 * Serializes one journal event as a single XML line, written inside the book or collection element
 * that AnnotationJournal has open. Positional entries carry begin, end and position, plus optional
 * state bytes and element text; typed entries carry an id and a type as attributes.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.service.journal.Action;
import com.amazon.ebook.framework.service.journal.EventType;
import com.amazon.ebook.framework.service.journal.JournalItem;
import com.amazon.ebook.util.net.EscapeUtil;
import com.amazon.ebook.util.text.HexUtil;

import java.util.Date;

public class JournalEntry
  implements JournalItem
{
  private EventType eventType;
  private Action action;
  private int begin;
  private int end;
  private int pos;
  private String id;
  private String type;
  private byte[] state;
  private boolean hasIdAndType = false;
  
  /**
   * A negative b, e or p omits that attribute, and a null id gives a self-closing element.
   */
  JournalEntry(EventType et, Action a, int b, int e, String id, int p, byte[] st)
  {
    if (et == null) {
      throw new NullPointerException();
    }
    this.eventType = et;
    this.action = a;
    this.begin = b;
    this.end = e;
    this.pos = p;
    this.id = id;
    this.state = st;
  }
  
  JournalEntry(EventType et, Action a, String id, String type)
  {
    this.eventType = et;
    this.action = a;
    this.id = id;
    // A null type is written as an empty attribute rather than left out.
    this.type = (type == null ? "" : type);
    this.hasIdAndType = true;
    // Set to -1 so appendTo omits the positional attributes.
    this.begin = -1;
    this.end = -1;
    this.pos = -1;
  }
  
  void appendTo(StringBuffer sb)
  {
    sb.append('<');
    
    sb.append(this.eventType.name());
    if (this.action != null)
    {
      sb.append(" action=\"");
      sb.append(this.action.name());
      sb.append('"');
    }
    if (this.hasIdAndType)
    {
      sb.append(" id=\"");
      EscapeUtil.appendEscaped(sb, this.id);
      sb.append('"');
      
      sb.append(" type=\"");
      EscapeUtil.appendEscaped(sb, this.type);
      sb.append('"');
    }
    if (this.begin >= 0)
    {
      sb.append(" begin=\"");
      sb.append(this.begin);
      sb.append('"');
    }
    if (this.end >= 0)
    {
      sb.append(" end=\"");
      sb.append(this.end);
      sb.append('"');
    }
    if (this.pos >= 0)
    {
      sb.append(" pos=\"");
      sb.append(this.pos);
      sb.append('"');
    }
    sb.append(" timestamp=\"");
    // The timestamp is taken when the line is written, not when the entry was created.
    sb.append(AnnotationJournal.timestampFormat.format(new Date()));
    sb.append('"');
    if (this.state != null)
    {
      sb.append(" state=\"");
      HexUtil.appendHex(sb, this.state);
      sb.append('"');
    }
    // Positional entries put the escaped id in as element text. Example: begin 10, end 25, pos -1
    // and id "note" give begin="10" end="25", a timestamp, then >note followed by the closing tag.
    if ((this.id != null) && (!this.hasIdAndType))
    {
      sb.append('>');
      EscapeUtil.appendEscaped(sb, this.id);
      sb.append("</");
      sb.append(this.eventType.name());
      sb.append('>');
    }
    else
    {
      sb.append(" />");
    }
    sb.append('\n');
  }
}
