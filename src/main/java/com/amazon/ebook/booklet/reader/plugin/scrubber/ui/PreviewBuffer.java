/*
 * Holds preview positions coming from the scrubber so that a consumer takes only the newest one.
 * All methods are synchronized because the caller's thread and the preview polling thread both use
 * the buffer.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Profiler;

import java.util.Stack;

public class PreviewBuffer
{
  private Stack positions = new Stack();
  
  public synchronized void addPosition(Position position)
  {
    this.positions.push(position);
  }
  
  public synchronized void clear()
  {
    // Setting the size to 0 empties the stack in place.
    this.positions.setSize(0);
  }
  
  public synchronized Position takePosition()
  {
    if (this.positions.isEmpty()) {
      return null;
    }
    Profiler profiler = new Profiler("PreviewBuffer_Scrubber_returnPosition", Profiler.READER_CATEGORY);
    
    // Only the most recent position is used; older ones are discarded.
    Position position = (Position)this.positions.pop();
    // Any positions pushed before the popped one are dropped, so a burst of scrubs becomes one
    // preview update.
    clear();
    
    profiler.dump("returning " + position + " to use with Previewer");
    
    return position;
  }
}
