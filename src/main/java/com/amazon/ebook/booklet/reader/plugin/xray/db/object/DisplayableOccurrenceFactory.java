/*
 * Turns a position range into a DisplayableOccurrence. It combines the surrounding text with a
 * page label and a location label, both from getPositionLabel, which differ only in the boolean
 * flag. Only occurrence.start is read. createOccurrence simply delegates to create.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;

public class DisplayableOccurrenceFactory
{
  private final Context context;

  public DisplayableOccurrenceFactory(Context context)
  {
    this.context = context;
  }

  public DisplayableOccurrence create(PositionRange occurrence, int preContext, int postContext)
  {
    // preContext and postContext are passed straight through as the amount of text taken before
    // and after the start.
    String occurrenceText = Xray.sdkUtil.getTextAround(occurrence.start, preContext, postContext);

    String pageLabel = Xray.sdkUtil.getPositionLabel(occurrence.start, this.context, true);

    String locationLabel = Xray.sdkUtil.getPositionLabel(occurrence.start, this.context, false);

    return new DisplayableOccurrence(occurrence, occurrenceText, pageLabel, locationLabel);
  }

  public DisplayableOccurrence createOccurrence(PositionRange occurrence, int preContext, int postContext)
  {
    return create(occurrence, preContext, postContext);
  }
}
