/*
 * Contract shared by both groupers: turn a flat list into labelled groups.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader.group;

import java.util.List;

public abstract interface Grouper
{
  public abstract List group(List items);
}
