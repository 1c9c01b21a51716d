/*
 * Mutable record of one keyboard entry: an id, display name, status code and selection flag, plus
 * an optional creation date, path, item list and count; getLocalPath maps the stored path onto the
 * system directory.
 */
package com.amazon.kindle.keyboard;

import com.amazon.ebook.util.file.FileNameUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

public class KeyboardItem
{
   /**
    * Status codes for setStatus; neither the setter nor the constructor checks that a value is one
    * of these.
    */
   public static final int STATUS_0 = 0;
   public static final int STATUS_1 = 1;
   public static final int STATUS_2 = 2;
   public static final int STATUS_3 = 3;

   public static final boolean DEFAULT_SELECTED = true;

   private static final String SYSTEM_DIR = "/mnt/us/system/";

   private String id;
   private String name;
   private int status;
   private Date created;
   private String path;
   private int count;

   private List items;
   private boolean isSelected;
   
   
   public KeyboardItem() {
      // nothing
   }
   /**
    * The file name becomes the id and the display name becomes the name; created, path, items and
    * count stay null or zero until set.
    */
   public KeyboardItem(String fileName, String displayName, boolean isSelected, int status)
   {
      this.id = fileName;
      this.name = displayName;
      this.isSelected = isSelected;
      this.status = status;
   }
   
   /**
    * @return the id
    */
   public String getId()
   {
      return this.id;
   }

   /**
    * @return the name
    */
   public String getName()
   {
      return this.name;
   }

   public int getStatus()
   {
      return this.status;
   }

   public Date getCreated()
   {
      return this.created;
   }

   public String getPath()
   {
      return this.path;
   }

   public List getItems()
   {
      return this.items;
   }

   public int getCount()
   {
      return this.count;
   }

   public void setId(String id)
   {
      this.id = id;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public void setStatus(int status)
   {
      this.status = status;
   }

   public void setCreated(Date created)
   {
      this.created = created;
   }

   public void setPath(String path)
   {
      this.path = path;
   }

   public void setItems(List items)
   {
      // Stores the caller's list reference, so later changes the caller makes show through
      // getItems.
      this.items = items;
   }

   public void setCount(int count)
   {
      this.count = count;
   }

   public void setSelected(boolean isSelected)
   {
      this.isSelected = isSelected;
   }

   public boolean isSelected()
   {
      return this.isSelected;
   }

   public String getLocalPath()
   {
      // With no path there is no local path, so callers must handle null.
      if (path == null)
      {
         return null;
      }

      // Only the last name component is kept, so "/a/b/kb.dat" yields "kb.dat" before
      // FileNameUtil.tW rewrites it and SYSTEM_DIR is put in front.
      StringBuffer fn = new StringBuffer(new File(path).getName());

      StringBuffer file = new StringBuffer(SYSTEM_DIR);
      file.append(FileNameUtil.tW(fn.toString()));

      return file.toString();
   }

}
