package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.ContentToDoHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class BulkDownloadsQueueManager
  implements DownloadStateChangeHandler
{
  private static final Log LOG = Log.getLogger("BulkDownloadsQueueManager");
  private static final int MAX_CONCURRENT_DOWNLOADS = 8;
  /**
   * CatalogItems whose keys wait in pendingQueue, keyed by buildKey; an entry leaves when it is
   * dispatched or cleared.
   */
  public static Map<String, CatalogItem> archiveItems;
  private static BulkDownloadsQueueManager instance;
  /**
   * Keys admitted for download that no state change has removed yet; its size is one of the two
   * capacity counts.
   */
  private static CDMDownloadQueue ongoingManifestQueue;
  /**
   * Keys refused because capacity was reached; removeEntryAndProcessNext polls them in the queue's
   * order.
   */
  private static CDMDownloadQueue pendingQueue;
  /**
   * Read by the dispatch runnables when they run, not when they are scheduled, so the value
   * current at run time is used.
   */
  private static ServiceAccessor serviceAccessor;
  public static Map<String, ToDoItem> todoItems;

  /**
   * Creation is lazy and unsynchronized. Until the first call, the static queues and maps are
   * null, so other methods must not run before it.
   */
  public static BulkDownloadsQueueManager getInstance()
  {
    if (instance == null)
    {
      instance = new BulkDownloadsQueueManager();
      ongoingManifestQueue = new CDMDownloadQueue();
      pendingQueue = new CDMDownloadQueue();
      todoItems = new HashMap();
      archiveItems = new HashMap();
      StateManagerImpl.getInstance().registerDownloadStateChangeHandler(instance);
    }
    return instance;
  }

  /**
   * Active downloads are matched on cdeKey alone, while the other three checks use the combined
   * key. pendingQueue itself is not consulted. A true result is logged at error level with the
   * reason.
   */
  public boolean isDuplicate(String cdeKey, String cdeType)
  {
    String key = buildKey(cdeKey, cdeType);
    boolean isRunningAssets = ContentDownloadManager.getInstance().getActiveDownloads().containsKey(cdeKey);
    boolean isRunningManifest = false;
    if (ongoingManifestQueue.get(key) != null)
      isRunningManifest = true;
    boolean isInTodoQueue = todoItems.containsKey(key);
    boolean isInArchiveQueue = archiveItems.containsKey(key);
    if ((!isRunningManifest) && (!isRunningAssets) && (!isInTodoQueue) && (!isInArchiveQueue))
      return false;
    LOG.error("isRunningManifest=" + String.valueOf(isRunningManifest) + " isRunningAssets=" + String.valueOf(isRunningAssets) + " isInTodoQueue=" + String.valueOf(isInTodoQueue) + " isInArchiveQueue=" + String.valueOf(isInArchiveQueue));
    return true;
  }

  public synchronized void setServiceAccessor(ServiceAccessor accessor)
  {
    serviceAccessor = accessor;
  }

  /**
   * Returns true only when the item was admitted to the ongoing queue at once. On false, the key
   * is already in pendingQueue, and the item is kept in archiveItems for later dispatch unless the
   * key is already tracked elsewhere.
   */
  public synchronized boolean queueCatalogItem(CatalogItem catalogItem, int priority)
  {
    String cdeKey = catalogItem.getCDEKey();
    String cdeType = catalogItem.getCDEType();
    if (Log.isDebugEnabled())
      LOG.debug("CDMQ - CatalogItem from Library - " + cdeKey + "_" + cdeType);
    String key = buildKey(cdeKey, cdeType);
    if (!tryEnqueue(cdeKey, cdeType, priority))
    {
      if (isDuplicate(cdeKey, cdeType))
      {
        LOG.error("CDMQ - duplicate Item Error");
        return false;
      }
      archiveItems.put(key, catalogItem);
      if (Log.isDebugEnabled())
        LOG.debug("CDMQ - Item Added to Archive Queue - " + cdeKey + "_" + cdeType);
      return false;
    }
    return true;
  }

  public synchronized boolean queueTodoItem(ToDoItem toDoItem)
  {
    // The payload is parsed as a JSON object to get the content key and type that form the queue
    // key.
    ItemPayloadAttributes attributes = new ItemPayloadAttributes((JSONObject)JSONValue.parse(toDoItem.getPayload()));
    String cdeKey = attributes.getKey();
    String cdeType = attributes.getType();
    String key = buildKey(cdeKey, cdeType);
    if (!tryEnqueue(cdeKey, cdeType, -1))
    {
      if (isDuplicate(cdeKey, cdeType))
      {
        LOG.error("CDMQ - Duplicate Item Error ");
        return false;
      }
      todoItems.put(key, toDoItem);
      LOG.info("CDMQ - Ongoing PostManifest Download Count = " + String.valueOf(ContentDownloadManager.getInstance().getActiveDownloads().size()) + " Ongoing Manifest Downlaod Count = " + String.valueOf(ongoingManifestQueue.size()));
      if (Log.isDebugEnabled())
        LOG.debug("CDMQ - Added to Todo Queue - " + cdeKey + "_" + cdeType);
      return false;
    }
    return true;
  }

  private String buildKey(String cdeKey, String cdeType)
  {
    return ToDoHandlerHelper.buildKey(cdeKey, cdeType);
  }

  /**
   * Example: with 8 active downloads the check reports capacity, the key goes to pendingQueue, and
   * false is returned. With 3 active downloads and 5 manifests, the key joins ongoingManifestQueue
   * and true is returned. addIfAbsent keeps a re-queued key from appearing twice.
   */
  private boolean tryEnqueue(String cdeKey, String cdeType, int priority)
  {
    LOG.info("CDMQ - SizeCheck - CDMRunningBooks = " + ContentDownloadManager.getInstance().getActiveDownloads().size() + "/" + 8 + " CDMRunningManifests - " + ongoingManifestQueue.size() + "/" + 8 + " Pending - " + pendingQueue.size());
    boolean atCapacity = isAtCapacity();
    String key = buildKey(cdeKey, cdeType);
    if (Log.isDebugEnabled())
      LOG.debug("CDMQ - checkAndAllowItemDownload - " + key);
    if (atCapacity)
    {
      LOG.info("CDMQ - Overhead - Pushing to Queue");
      pendingQueue.addIfAbsent(key, priority);
      if (Log.isDebugEnabled())
        LOG.debug("CDMQ - Added to Priority Queue - " + cdeKey + "_" + cdeType);
      return false;
    }
    ongoingManifestQueue.addIfAbsent(key, priority);
    return true;
  }

  /**
   * Capacity is reached when either count reaches 8, not only when both do.
   */
  private boolean isAtCapacity()
  {
    if ((ContentDownloadManager.getInstance().getActiveDownloads().size() < 8) && (ongoingManifestQueue.size() < 8))
      return false;
    return true;
  }

  /**
   * Preloading resumes only when nothing is ongoing, pending or actively downloading.
   */
  private void resumePreload()
  {
    if ((ongoingManifestQueue.size() == 0) && (pendingQueue.size() == 0) && (ContentDownloadManager.getInstance().getActiveDownloads().size() == 0))
    {
      ContentPreLoadManager.getInstance();
      ContentPreLoadManager.resumePreload();
    }
    LOG.info("Bulkdownloader queue size of all " + ongoingManifestQueue.size() + ":::" + pendingQueue.size() + ":::" + ContentDownloadManager.getInstance().getActiveDownloads().size());
  }

  /**
   * Empties all four static collections but leaves ContentDownloadManager's active downloads
   * alone; any exception is logged rather than thrown.
   */
  public void clearAll()
  {
    try
    {
      ongoingManifestQueue.clear();
      pendingQueue.clear();
      todoItems.clear();
      archiveItems.clear();
      if (Log.isDebugEnabled())
      {
        // The sizes are joined as text, so four empty collections log "0000".
        LOG.debug("Size of all bulkdownload queue cache post deletion " + ongoingManifestQueue.size() + pendingQueue.size() + todoItems.size() + archiveItems.size());
      }
    }
    catch (Exception e)
    {
      LOG.error("Error in clearing all the queueued Item " + e.toString());
    }
  }

  /**
   * Only terminal states and PAUSED free a slot; every other transition is ignored. The method
   * always returns false.
   */
  @Override
  public boolean onDownloadStateChanged(DownloadStateEnum previousState, DownloadStateEnum newState, String itemKey)
    throws EventInvalidException
  {
    if ((newState == DownloadStateEnum.COMPLETED) || (newState == DownloadStateEnum.CANCELLED) || (newState == DownloadStateEnum.FAILED) || (newState == DownloadStateEnum.PAUSED))
    {
      LOG.info("CDMQ - StateManager - Process Next Entry from Queue - DownloadStatus = " + newState.toString());
      removeEntryAndProcessNext(ToDoHandlerHelper.extractKey(itemKey), ToDoHandlerHelper.extractType(itemKey));
      // A paused download still gives up its slot, but it does not count as idle for resuming
      // preload.
      if (newState != DownloadStateEnum.PAUSED)
      {
        LOG.info("Resuming the preload on the following state = " + newState);
        resumePreload();
      }
    }
    return false;
  }

  /**
   * Removes the finished key, then fills freed slots from pendingQueue. An exception anywhere is
   * caught and logged with the queue sizes, so the state manager callback never sees it.
   */
  public synchronized void removeEntryAndProcessNext(String cdeKey, String cdeType)
  {
    try
    {
      LOG.info("CDMQ - removeEntryAndProcessNextItem");
      String key = buildKey(cdeKey, cdeType);
      if (Log.isDebugEnabled())
        LOG.debug("CDMQ - Removing - " + cdeKey + "_" + cdeType);
      if (!ongoingManifestQueue.remove(key))
        LOG.error("CDMQ - Removing Error");
      if (Log.isDebugEnabled())
      {
        Object[] pendingItems = pendingQueue.toArray();
        for (int j = 0; j < pendingItems.length; j++)
          LOG.debug("CDMQ - Pending ListItem - " + ((PriorityStateItem)pendingItems[j]).getKey());
      }
      // The number of passes is fixed before the loop. With 5 keys left in ongoingManifestQueue,
      // at most 3 pending items are polled, and each pass checks capacity again before polling.
      for (int i = 8 - ongoingManifestQueue.size(); i > 0; i--)
      {
        LOG.info("CDMQ - Ongoing PostManifest Download Count = " + String.valueOf(ContentDownloadManager.getInstance().getActiveDownloads().size()) + " Ongoing Manifest Downlaod Count = " + String.valueOf(ongoingManifestQueue.size()));
        if ((ContentDownloadManager.getInstance().getActiveDownloads().size() < 8) && (ongoingManifestQueue.size() < 8))
        {
          PriorityStateItem nextItem = (PriorityStateItem)pendingQueue.poll();
          if (Log.isDebugEnabled())
            LOG.debug("CDMQ - Dispatching Next Item");
          if (nextItem != null)
          {
            String nextKey = nextItem.getKey();
            // Copied into a final local so the anonymous runnable below can capture it.
            final int priority = nextItem.getPriority();
            boolean isTodoItem = todoItems.containsKey(nextKey);
            boolean isArchiveItem = archiveItems.containsKey(nextKey);
            if (isTodoItem)
            {
              if (Log.isDebugEnabled())
                LOG.debug("CDMQ - Dispatching TODO Item - " + nextKey);
              final ToDoItem toDoItem = todoItems.get(nextKey);
              ThreadPool.getInstance().execute(new Runnable()
              {
                @Override
                public void run()
                {
                  ContentToDoHandler handler = new ContentToDoHandler(BulkDownloadsQueueManager.serviceAccessor);
                  handler.handleToDoItem(toDoItem);
                }
              }
              , "BulkDownloadsTODOItemDispatchThread");
              // The runnable has already captured the item, so removing the map entry right after
              // scheduling does not affect the dispatch.
              todoItems.remove(nextKey);
            }
            else if (isArchiveItem)
            {
              if (Log.isDebugEnabled())
                LOG.debug("CDMQ - Dispatching ARCHIVE Item - " + nextKey);
              final CatalogItem catalogItem = archiveItems.get(nextKey);
              ThreadPool.getInstance().execute(new Runnable()
              {
                @Override
                public void run()
                {
                  ContentToDoHandler handler = new ContentToDoHandler(BulkDownloadsQueueManager.serviceAccessor);
                  handler.handleCatalogItem(catalogItem, priority);
                }
              }
              , "BulkDownloadsCatalogItemDispatchThread");
              archiveItems.remove(nextKey);
            }
            else
            {
              LOG.error("CDMQ - Dispatch Item Error");
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      LOG.error("Remove from queue exception Ongoing queue Size " + ongoingManifestQueue.size() + " Pending queue size " + pendingQueue.toString());
    }
  }
}
