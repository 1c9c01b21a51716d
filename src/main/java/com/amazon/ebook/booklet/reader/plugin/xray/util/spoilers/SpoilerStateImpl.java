/*
 * Implements the spoiler flag as a reader data store that also serves as its own factory.
 * SpoilerUtil obtains a fresh instance from the registered factory to save a choice, and reads the
 * stored one back from the book state. The flag is written as the text true or false.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;

public class SpoilerStateImpl
  extends DefaultDataStore
  implements SpoilerState, DataStoreFactory
{
  private boolean showing;
  
  public String getName()
  {
    return "XRAY_SHOWING_SPOILERS";
  }
  
  public void write(ReaderDataOutput out)
    throws IOException
  {
    out.writeUTF(this.showing + "");
  }
  
  public void read(ReaderDataInput input, Object userData, HashMap values)
    throws IOException
  {
    String data = input.readUTF();
    if (StringUtil.isNotEmpty(data)) {
      // Only exactly true turns spoilers on; any other text, like empty text, hides them.
      this.showing = "true".equals(data);
    } else {
      this.showing = false;
    }
  }
  
  @Override
  public DataStoreObject create(Object book)
  {
    // The book argument is ignored, and each call yields a fresh store with spoilers hidden.
    return new SpoilerStateImpl();
  }
  
  public String getKey()
  {
    return "XRAY_SHOWING_SPOILERS";
  }
  
  public HashMap getValues()
  {
    return null;
  }
  
  public void setValues(HashMap values) {}
  
  @Override
  public void setShowing(boolean showing)
  {
    this.showing = showing;
  }
  
  @Override
  public DataStoreObject toDataStore()
  {
    return this;
  }
  
  @Override
  public boolean isShowing()
  {
    return this.showing;
  }
}
