/*
 * Builds content groups from flat lists of catalog items keyed by each item's group ID, and
 * registers every group it creates in a map keyed by the group's URI. Property lookups, widget
 * creation, the newspaper and magazine listing and getGroups all read that map. Groups from
 * earlier groupItems calls stay registered until clearGroups swaps in an empty map. Recycle
 * timings come from platform settings given in seconds. Both the registered power listener and
 * onPowerStateChanged hand the screen source to CatalogUtil.onDeviceWake when a specific code
 * arrives.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.power.DevicePowerState;
import com.amazon.ebook.framework.gui.widgets.ItemWidget;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.content.PropertyDescriptor;
import com.amazon.ebook.framework.kos.content.PropertyKey;
import com.amazon.ebook.framework.kos.content.catalog.CatalogItemGroupManager;
import com.amazon.ebook.framework.kos.content.catalog.CatalogUtil;
import com.amazon.ebook.framework.kos.content.catalog.ContentGroup;
import com.amazon.ebook.framework.kos.util.TextFitter;
import com.amazon.ebook.framework.service.event.PowerStateEvent;
import com.amazon.ebook.framework.service.event.PowerStateListener;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CatalogItemGroupManagerImpl implements CatalogItemGroupManager {
   /**
    * Group URI to ContentGroup; groupItems adds entries here and clearGroups replaces the whole
    * map.
    */
   private HashMap itemGroups = new HashMap();
   private static final Logger log = Logger.getInstance("CatalogItemGroupManagerImpl");
   private static final LogEvent badArgumentLog;
   private static final LogEvent badDateLog;
   private static final LogEvent cannotFindWidgetLog;
   private static final String recyclePeriodKey = "RECYCLE_PERIOD";
   private static final String recycleTaskWaitPeriodKey = "RECYCLE_TASK_WAIT_PERIOD";
   private final Platform appConfig;
   private final ScreenSource screenSource;

   static {
      badArgumentLog = new LogEvent("BadArgument", new String[]{"arg", "val"});
      badDateLog = new LogEvent("BadDate", new String[]{"group", "date"});
      cannotFindWidgetLog = new LogEvent("CannotFindWidget", new String[]{"uri"});
   }

   /**
    * Registers the power listener at construction, so every instance reacts to power events for as
    * long as the event service holds the listener.
    */
   CatalogItemGroupManagerImpl(Platform appConfig, ScreenSource source) {
      this.appConfig = appConfig;
      this.screenSource = source;
      source.getEventService().addPowerStateListener(new PowerStateListener() {
         public void onPowerStateChange(PowerStateEvent event) {
            // Only event code 7 triggers wake handling; every other event is ignored.
            if(event.getEvent() == 7) {
               if(Logger.isDebugEnabled()) {
                  CatalogItemGroupManagerImpl.log.debug(" Get EVENT_UNSUSPENDING event in CatalogItemGroupManager.onPowerStateChanged()");
               }

               CatalogUtil.onDeviceWake(CatalogItemGroupManagerImpl.this.screenSource);
            }

         }
      });
   }

   /**
    * Items with no content type are never news, even if isNews() would say so; otherwise "NNOW" or
    * isNews() is enough.
    */
   public boolean isNewsItem(ContentItem item) {
      Object contentType = item.getValue(ContentKeys.CONTENT_TYPE);
      return contentType != null && ("NNOW".equals(contentType) || item.isNews());
   }

   /**
    * Items without a group ID give a null key, and HashMap accepts null keys, so all such items
    * fall into one shared group.
    */
   private String getItemGroupKey(ContentItem item) {
      return (String)item.getValue(ContentKeys.GROUP_ID);
   }

   /**
    * Works in two passes: bucket items by group key, then decide per bucket whether to return the
    * group or its single item.
    */
   public List groupItems(List ungroupedContentItems) {
      HashMap map = new HashMap();
      ArrayList resultList = new ArrayList();
      Iterator i = ungroupedContentItems.iterator();

      while(i.hasNext()) {
         ContentItem group = (ContentItem)i.next();
         String key = this.getItemGroupKey(group);
         ContentGroup group1;
         // The first item seen for a key creates the group, and the group takes its content type
         // and source from that item only.
         if((group1 = (ContentGroup)map.get(key)) == null) {
            group1 = new CatalogItemGroupImpl(key, this);
            map.put(key, group1);
            ContentType gt = (ContentType)group.getValue(ContentKeys.CONTENT_TYPE);
            group1.setContentType(gt);
            group1.setSource(group.getSource());
            this.itemGroups.put(group1.getUri(), group1);
         }

         group1.addItem(group);
      }

      // HashMap value order is unspecified, so the result order does not follow the input order.
      i = map.values().iterator();

      while(i.hasNext()) {
         ContentGroup group2;
         int itemsInGroup;
         // Example: items A and B in g1 and C in g2 give [group g1 (A, B sorted, summary updated),
         // C]. A lone item is returned bare unless it is a file collection. Buckets never end up
         // empty, because each is created together with its first item.
         if((itemsInGroup = (group2 = (ContentGroup)i.next()).getItems().size()) > 1) {
            resultList.add(group2);
            group2.sortItems();
            group2.updateSummary();
         } else if(itemsInGroup > 0) {
            ContentItem ci = (ContentItem)group2.getItems().get(0);
            if(ContentTypes.FILE_COLLECTION.equals(ci.getContentType())) {
               resultList.add(group2);
            } else {
               resultList.add(ci);
            }
         }
      }

      return resultList;
   }

   public void clearGroups() {
      // A new map is assigned rather than the old one cleared, so lists already returned by
      // getGroups are unaffected.
      this.itemGroups = new HashMap();
   }

   /**
    * Newest File.lastModified across the group's item paths; an empty group gives 0, and
    * File.lastModified returns 0 for missing files.
    */
   private long latestFileModifiedTime(ContentGroup group) {
      long result = 0L;

      long itemTimeStamp;
      // The update clause keeps the running maximum after each item's timestamp is read.
      for(Iterator it = group.getItems().iterator(); it.hasNext(); result = result <= itemTimeStamp?itemTimeStamp:result) {
         ContentItem item = (ContentItem)it.next();
         itemTimeStamp = (new File(item.getFilePath())).lastModified();
      }

      return result;
   }

   /**
    * Newest TIMESTAMP across items; values that are not Long count as 0, so a group without any
    * gives 0.
    */
   private long latestItemTimestamp(ContentGroup group) {
      long result = 0L;
      Iterator it = group.getItems().iterator();

      while(it.hasNext()) {
         ContentItem item = (ContentItem)it.next();
         Object timestamp;
         long itemTimeStamp = (timestamp = item.getValue(ContentKeys.TIMESTAMP)) instanceof Long?((Long)timestamp).longValue():0L;
         if(result < itemTimeStamp) {
            result = itemTimeStamp;
         }
      }

      return result;
   }

   /**
    * A null group, a null item list or an empty item list is logged and gives the epoch date.
    * Otherwise the largest DATE string is parsed, and a failed parse is logged and returned as
    * null.
    */
   private Date lastUpdateDate(ContentGroup group) {
      Date d = new Date(0L);
      if(group == null) {
         log.error(badArgumentLog, new String[]{"group", "NULL"}, "");
         return d;
      } else {
         List items;
         if((items = group.getItems()) == null) {
            log.error(badArgumentLog, new String[]{"group.itemList", "NULL"}, "");
            return d;
         } else if(items.size() < 1) {
            log.error(badArgumentLog, new String[]{"group.itemList", "size < 1"}, "");
            return d;
         } else {
            // The comparison is by string, so the chosen date is the latest only when the strings
            // sort in time order, as "2009-03-01" sorts after "2009-02-28".
            String lastDate = "";
            Iterator i = items.iterator();

            String key;
            while(true) {
               if(!i.hasNext()) {
                  d = TextFitter.parseDate(lastDate);
                  if(d == null) {
                     log.error(badDateLog, new String[]{group.getTitle(), lastDate}, "");
                  }
                  break;
               }

               ContentItem citem = (ContentItem)i.next();
               if((key = (String)citem.getValue(ContentKeys.DATE)) != null && lastDate.compareTo(key) < 0) {
                  lastDate = key;
               }
            }

            return d;
         }
      }
   }

   public Map getGroupProperties(String groupUniqueID) {
      return null;
   }

   /**
    * DESCRIPTION and CONTENT_TYPE are answered even for unknown URIs; title, sort title and
    * timestamp are null when no group is registered. Unhandled keys give null.
    */
   public Object getProperty(URI groupUri, PropertyKey key) {
      Object value = null;
      ContentGroup theGroup = (ContentGroup)this.itemGroups.get(groupUri);
      if(ContentKeys.DESCRIPTION.equals(key)) {
         value = "";
      } else if(ContentKeys.TITLE.equals(key)) {
         value = theGroup == null?null:theGroup.getTitle();
      } else if(ContentKeys.SORT_TITLE.equals(key)) {
         value = theGroup == null?null:TextFitter.toSortTitle(theGroup.getTitle());
      } else if(ContentKeys.TIMESTAMP.equals(key)) {
         value = theGroup == null?null:new Long(this.latestItemTimestamp(theGroup));
      } else if(ContentKeys.CONTENT_TYPE.equals(key)) {
         value = ContentTypes.GROUP;
      }

      return value;
   }

   public int getPropertyCount(URI groupUri, String aKey) {
      return 0;
   }

   public PropertyDescriptor[] getDefinedProperties() {
      // A new one-element array on each call, also returned by getAvailableProperties.
      PropertyDescriptor[] props = new PropertyDescriptor[]{new PropertyDescriptor("group")};
      return props;
   }

   public PropertyDescriptor[] getAvailableProperties() {
      return this.getDefinedProperties();
   }

   public boolean isGroupUri(URI uri) {
      // Tests only the scheme prefix; it does not check that a group is registered under the URI.
      return uri.toString().startsWith("mem://");
   }

   public ContentGroup getGroup(URI groupUri) {
      return (ContentGroup)this.itemGroups.get(groupUri);
   }

   /**
    * Overwrites the value of each key already in the caller's map; putting existing keys does not
    * change the key set being iterated.
    */
   public void fillProperties(URI uri, Map kvPairs) {
      if(uri != null && kvPairs != null) {
         Iterator keys = kvPairs.keySet().iterator();

         while(keys.hasNext()) {
            PropertyKey key = (PropertyKey)keys.next();
            Object value = this.getProperty(uri, key);
            kvPairs.put(key, value);
         }
      }

   }

   /**
    * Prefers the registered group for the item's URI. If none is registered, it falls back to the
    * item itself when it is a ContentGroup, and otherwise logs and returns null.
    */
   public ItemWidget createWidget(ContentItem item) {
      if(item == null) {
         return null;
      } else {
         URI uri = item.getUri();
         ContentGroup group;
         if((group = (ContentGroup)this.itemGroups.get(uri)) == null) {
            if(!(item instanceof ContentGroup)) {
               log.error(cannotFindWidgetLog, new String[]{uri.toString()}, "");
               return null;
            }

            group = (ContentGroup)item;
         }

         ItemWidget widget = new ItemWidget();
         widget.setTitle(group.getTitle());
         Date result;
         // Dated issues show the largest DATE string, file collections show their newest file
         // time, and anything else shows its newest TIMESTAMP.
         if(group.hasDatedIssues()) {
            result = this.lastUpdateDate(group);
         } else if(ContentTypes.FILE_COLLECTION.equals(group.getGroupContentType())) {
            result = new Date(this.latestFileModifiedTime(group));
         } else {
            result = new Date(this.latestItemTimestamp(group));
         }

         // Only lastUpdateDate can yield null, and in that case the widget gets no date text.
         if(result != null) {
            widget.setDateText(TextFitter.formatDate(result));
         }

         // one day in milliseconds
         widget.setRecent(group.isRecent(86400000L));
         return widget;
      }
   }

   /**
    * Scans every registered group and keeps newspapers and magazines that hold at least two items.
    */
   public List getNewspapersAndMagazines() {
      if(Logger.isDebugEnabled()) {
         log.debug("getAllNewspaperAndMagazineGroups()");
      }

      Collection groups = this.itemGroups.values();
      ArrayList tempList = new ArrayList();
      Iterator it = groups.iterator();

      while(it.hasNext()) {
         Object n;
         if(!((n = it.next()) instanceof ContentGroup)) {
            continue;
         }

         ContentGroup group = (ContentGroup)n;
         if(Logger.isDebugEnabled()) {
            log.debug("group title = " + group.getTitle());
         }

         // Parsed as (neither newspaper nor magazine) OR (at most one item); for example, a
         // magazine with a single issue is skipped.
         if(!group.isNewspaper() && !group.isMagazine() || group.getItems().size() <= 1) {
            if(Logger.isDebugEnabled()) {
               log.debug("is newspaper : " + group.isNewspaper());
               log.debug("is magazines : " + group.isMagazine());
               log.debug("size : " + group.getItems().size());
            }
            continue;
         }

         // Sorts the shared registered group in place, so callers of getGroup see the new order
         // too.
         group.sortItems();
         tempList.add(group);
      }

      return tempList;
   }

   /**
    * State 3 triggers wake handling; the method returns true for every state.
    */
   public boolean onPowerStateChanged(DevicePowerState event) {
      if(event.getState() == 3) {
         if(Logger.isDebugEnabled()) {
            log.debug(" Get WAKEUP_POWER_STATE event in CatalogItemGroupManager.onPowerStateChanged()");
         }

         CatalogUtil.onDeviceWake(this.screenSource);
      }

      return true;
   }

   public long getRecyclePeriod() {
      // The setting is in seconds and is converted to milliseconds. The multiply is done in long;
      // the default 0 stays 0.
      return (long)this.appConfig.getSettings().getInt("RECYCLE_PERIOD", 0) * 1000L;
   }

   public long getRecycleTaskWaitPeriod() {
      // The seconds setting is multiplied by 1000 in int arithmetic before widening to long; an
      // absent setting gives 0.
      return this.appConfig.getSettings().getInt("RECYCLE_TASK_WAIT_PERIOD", 0) * 1000;
   }

   /**
    * Pass-through to the web services of the screen source's service config; all arguments are
    * forwarded unchanged.
    */
   public ContentResult queryWebServices(URI pathUri, Map filters, String facetField, String facetSort, String pageNumber, int pageSize) {
      return this.screenSource.getServiceConfig().getWebServices().queryContent(pathUri, filters, facetField, facetSort, pageNumber, pageSize);
   }

   public List getGroups() {
      // A copy of the values, so changes to the list do not touch the map, though the group
      // objects are shared.
      return new ArrayList(this.itemGroups.values());
   }

   /** Items recyclable longer than the recycle period are expired. */
   public long getPurgeThreshold() {
      return getRecyclePeriod();
   }

   /** The recycle task waits this long between runs. */
   public long getPurgeInterval() {
      return getRecycleTaskWaitPeriod();
   }

   /**
    * Package-level access to the screen source held by a manager.
    */
   static ScreenSource getServices(CatalogItemGroupManagerImpl manager) {
      return manager.screenSource;
   }
}
