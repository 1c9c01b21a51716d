/*
 * Stores the X-Ray sort order name as a single UTF string in a reader data store that also serves
 * as its own factory. SortingUtil fetches it from global state and turns the name into a SortBy.
 * Saving writes a new name before the state is stored.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.sorting;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.SortBy;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.HashMap;

public class SortingStateImpl
  extends DefaultDataStore
  implements SortingState, DataStoreFactory
{
  /**
   * Null until read or set. SortingUtil treats null as meaning no order has been saved.
   */
  private String sortOrder;
  
  public String getName()
  {
    return "XRAY_SORTING_STATE";
  }
  
  public void write(ReaderDataOutput out)
    throws IOException
  {
    out.writeUTF(this.sortOrder);
  }
  
  public void read(ReaderDataInput input, Object userData, HashMap values)
    throws IOException
  {
    String data = input.readUTF();
    if (StringUtil.isNotEmpty(data)) {
      this.sortOrder = data;
    } else {
      // An empty saved string is replaced by the FALLBACK constant's name, so getSortOrder is
      // non-null after any read.
      this.sortOrder = SortBy.FALLBACK.name();
    }
  }
  
  @Override
  public DataStoreObject create(Object book)
  {
    // The book argument is ignored, and the fresh store holds no order.
    return new SortingStateImpl();
  }
  
  public String getKey()
  {
    return "XRAY_SORTING_STATE";
  }
  
  public HashMap getValues()
  {
    return null;
  }
  
  public void setValues(HashMap values) {}
  
  @Override
  public DataStoreObject toDataStore()
  {
    return this;
  }
  
  @Override
  public String getSortOrder()
  {
    return this.sortOrder;
  }
  
  @Override
  public void setSortOrder(String sort)
  {
    this.sortOrder = sort;
  }
}
