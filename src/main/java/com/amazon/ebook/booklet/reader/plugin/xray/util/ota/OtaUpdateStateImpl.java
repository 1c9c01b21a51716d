/*
 * Implements the OTA update flag as a reader data store that also serves as its own factory. The
 * flag is written as the text true or false and parsed back on read. A new store, or one read from
 * empty text, reports that an update is needed until markUpdated is called and the state is saved.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.ota;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;

public class OtaUpdateStateImpl
  extends DefaultDataStore
  implements OtaUpdateState, DataStoreFactory
{
  private boolean updated;
  
  public String getName()
  {
    // Same literal as stateKey and getKey.
    return "XRAY_OTA_UPDATE_STATE";
  }
  
  public void write(ReaderDataOutput out)
    throws IOException
  {
    out.writeUTF(this.updated + "");
  }
  
  public void read(ReaderDataInput input, Object userData, HashMap values)
    throws IOException
  {
    String data = input.readUTF();
    if (StringUtil.isNotEmpty(data)) {
      // Any text other than exactly true, such as TRUE, reads as not updated.
      this.updated = "true".equals(data);
    } else {
      this.updated = false;
    }
  }
  
  @Override
  public DataStoreObject create(Object book)
  {
    // The book argument is ignored, and each call yields a fresh store with the flag cleared.
    return new OtaUpdateStateImpl();
  }
  
  public String getKey()
  {
    return "XRAY_OTA_UPDATE_STATE";
  }
  
  public HashMap getValues()
  {
    return null;
  }
  
  public void setValues(HashMap values) {}
  
  @Override
  public boolean isUpdateNeeded()
  {
    return !this.updated;
  }
  
  @Override
  public void markUpdated()
  {
    this.updated = true;
  }
  
  @Override
  public DataStoreObject toDataStore()
  {
    return this;
  }
}
