/*
 * Installs a shared resolver that builds a bundle's resource table from its common entries plus
 * the entries chosen by the family-member string the platform reports. resolveContents merges the
 * common rows first and the family rows second, so family values override common ones with the
 * same key. It then flattens the map into key/value pairs. setPlatform and initialize both replace
 * the static resolver field inherited from DeviceResourceBundle.
 */
package com.amazon.ebook.framework.impl.util;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.device.util.ResourceResolver;
import com.amazon.ebook.pl.Platform;

import java.util.HashMap;
import java.util.Map;

public abstract class DeviceResourceBundleImpl extends DeviceResourceBundle {
  
  /** Installs a Resolver for the given platform as the bundle resolver. */
  public static void setPlatform(Platform platform) {
    // Every call replaces the resolver, so the platform installed last is the one every bundle
    // resolves against.
    resolver = new Resolver(platform);
  }

  public static void initialize(Platform platform) {
    setPlatform(platform);
  }
  
  /** Merges the common bundle contents with the contents for the
   *  device family reported by the platform.
   */
  public static class Resolver implements ResourceResolver {
    public Resolver(Platform platform) {
      this.platform = platform;
    }

    Platform platform;
    
    public Object[][] resolveContents(DeviceResourceBundle b) {
      String serial;
      // When no family member is reported, the method returns null before even reading the common
      // contents.
      if ( (serial = platform.getDeviceIdentity().getFamilyMember()) == null ) {
        return null;
      }

      // Because this is a HashMap, a later put with the same key replaces the earlier value, and
      // the order of the returned rows is not fixed.
      Map<Object, Object> tbl = new HashMap<Object, Object>();
      
      Object[][] tmp;

      if ( (tmp = b.getCommonContents()) != null) {
        merge(tbl, tmp);
      }
      // An unmatched family string leaves tmp holding the common rows, so the merge below re-puts
      // the same pairs and the table is unchanged.
      if ("A3UN6WX5RRO2AG".equals(serial)) {
        tmp = b.getContentsForA3UN6WX5RRO2AG();
      }
      else if ("A1F83G8C2ARO7P".equals(serial)) {
        tmp = b.getContentsForA1F83G8C2ARO7P();
      }
      else if ("A1PA6795UKMFR9".equals(serial)) {
        tmp = b.getContentsForA1PA6795UKMFR9();
      }
      else if ("A13V1IB3VIYZZH".equals(serial)) {
        tmp = b.getContentsForA13V1IB3VIYZZH();
      }
      else if ("A2EUQ1WTGCTBG2".equals(serial)) { // shares the contents of A13V1IB3VIYZZH
        tmp = b.getContentsForA13V1IB3VIYZZH();
      }
      else if ("A3P5ROKL5A1OLE".equals(serial)) {
        tmp = b.getContentsForA3P5ROKL5A1OLE();
      }
      else if ("A1VC38T7YXB528".equals(serial)) {
        tmp = b.getContentsForA1VC38T7YXB528();
      }
      else if ("A3AEGXETSR30VB".equals(serial)) {
        tmp = b.getContentsForA3AEGXETSR30VB();
      }
      else if ("A3JWKAKR8XB7XF".equals(serial)) {
        tmp = b.getContentsForA3JWKAKR8XB7XF();
      }
      else if ("A3R76HOPU0Z2CB".equals(serial)) {
        tmp = b.getContentsForA3R76HOPU0Z2CB();
      }
      else if ("AMMK0LS9EDNM8".equals(serial)) {
        tmp = b.getContentsForAMMK0LS9EDNM8();
      }
      else if ("A1X6FK5RDHNB96".equals(serial)) {
        tmp = b.getContentsForA1X6FK5RDHNB96();
      }
      else if ("AN1VRQENFRJN5".equals(serial)) {
        tmp = b.getContentsForAN1VRQENFRJN5();
      }
      else if ("A3DWYIK6Y9EEQB".equals(serial)) {
        tmp = b.getContentsForA3DWYIK6Y9EEQB();
      }

      // Example: common {k→"a"} and family {k→"b"} give k→"b". A family getter that returns null
      // leaves only the common rows.
      if (tmp != null) {
        merge(tbl, tmp);
      }
      
      int count;
      
      // An empty table yields null rather than an empty array, the same as when no family is
      // reported.
      if ((count = tbl.size()) > 0) {
        Object[][] ary = new Object[count][2];
        int idx = 0;
        for (Map.Entry ent : tbl.entrySet()) {
          ary[idx][0] = ent.getKey();
          ary[idx][1] = ent.getValue();
          idx++;
        }
        return ary;
      }
      else return null;
    }

    /**
     * Each row must have at least two elements. If one array repeats a key, its later row wins.
     */
    private void merge(Map tbl, Object[][] content) {
      int lines = content.length;
          
      for (int i = 0; i < lines; i++) {
        tbl.put(content[i][0], content[i][1]);
      }
    }
  }
}
