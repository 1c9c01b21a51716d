package com.amazon.ebook.framework.purchase;

import com.amazon.ebook.framework.purchase.PurchaseManager.PurchaseState;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Iterator;
import java.util.Map;

/**
 * <p>This class is a collection of static utility methods related to purchasing.</p>
 */
public class PurchaseUtils {
  
  /**
   * Returns the purchase count (i.e. number of purchases) by asin.
   * 
   * @param asin the asin to look for
   * @param store the map of purchase records
   * @return the purchase count, or zero if the asin is null, empty, the store 
   *         is null or empty
   */
  public static int countPurchasedByAsin(String asin, Map store) {
    if ((asin == null) || (StringUtil.isEmpty(asin)) || 
        (store == null) || store.isEmpty()) {
      return 0;
    }
    
    int purchaseCount = 0;
    
    for (Iterator iter = store.keySet().iterator(); iter.hasNext();) {
      PurchaseRecord record = (PurchaseRecord)store.get(iter.next());
      if (record.getAsin().equalsIgnoreCase(asin) &&
          PurchaseState.PURCHASED.equals(record.getState())) {
        purchaseCount++;
      }
    }
    
    return purchaseCount;
  }
  
  /**
   * Returns the buy action count by asin.
   * 
   * @param asin the asin to look for
   * @param store the map of action records
   * @return the buy action count, or zero if the asin is null, empty, the store 
   *         is null or empty
   */
  public static int countBuyActionsByAsin(String asin, Map store) {
    if ((asin == null) || (StringUtil.isEmpty(asin)) || 
        (store == null) || store.isEmpty()) {
      return 0;
    }

    int actionCount = 0;

    for (Iterator iter = store.keySet().iterator(); iter.hasNext();) {
      PurchaseAction action = (PurchaseAction)store.get(iter.next());
      if (action.getAsin().equalsIgnoreCase(asin) &&
          PurchaseAction.PurchaseActionType.BUY.equals(action.getType())) {
        actionCount++;
      }
    }

    return actionCount;
  }

  /**
   * Returns the buy action count by itemId.
   * 
   * @param itemId the itemId to look for
   * @param store the map of action records
   * @return the buy action count, or zero if the itemId is null, empty or the store 
   *         is null
   */
  public static int countBuyActionsByItemId(String itemId, Map store) {
    if ((StringUtil.isEmpty(itemId)) || (store == null)) {
      return 0;
    }

    int actionCount = 0;

    for (Iterator iter = store.values().iterator(); iter.hasNext();) {
      PurchaseAction action = (PurchaseAction)iter.next();
      String tmpItemId = PurchaseUtils.extractItemId(action.getRequestId());
      if (itemId.equals(tmpItemId)  &&
          PurchaseAction.PurchaseActionType.BUY.equals(action.getType())) {
        actionCount++;
      }
    }

    return actionCount;
  }
  
  /**
   * Constructs the request id from itemId and timestamp.
   */
  public static String createRequestId(String itemId) {
    // Make sure itemId is not null or empty and doesn't contain any delimiter
    if (StringUtil.isEmpty(itemId) || (itemId.indexOf(".") != -1)) {
      return null;
    }
    
    StringBuffer sb = new StringBuffer();
    sb.append(System.currentTimeMillis()).append(".").append(itemId);
    return sb.toString(); 
  }

  /**
   * Extract the itemId from requestId provided that the requestId is in the right format: 
   * timestamp.itemId.
   */
  public static String extractItemId(String requestId) {
    if (StringUtil.isEmpty(requestId)) {
      return null;
    }
    
    int firstDelimiterIdx = requestId.indexOf(".");
    int lastDelimiterIdx = requestId.lastIndexOf(".");
    
    if (firstDelimiterIdx == -1) {
      return null;
    }
    
    if (firstDelimiterIdx != lastDelimiterIdx) {
      return null;
    }
    
    if ((firstDelimiterIdx == 0) || (firstDelimiterIdx == requestId.length()-1)) {
      return null;
    }
    
    return requestId.substring(requestId.indexOf(".") + 1);
  }
  
  public static int countPurchasedByItemId(String itemId, Map store) {
    if ((StringUtil.isEmpty(itemId)) || (store == null) || store.isEmpty()) {
      return 0;
    }
    
    int purchaseCount = 0;
    
    for (Iterator iter = store.keySet().iterator(); iter.hasNext();) {
      PurchaseRecord record = (PurchaseRecord)store.get(iter.next());
      String offerRequestId = record.getRequestId();
      String tmpItemId = PurchaseUtils.extractItemId(offerRequestId);
      if (itemId.equalsIgnoreCase(tmpItemId) && PurchaseState.PURCHASED.equals(record.getState())) {
        purchaseCount++;
      }
    }
    
    return purchaseCount;
  }
}
