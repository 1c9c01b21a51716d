/*
 * Marketplace settings come from a per-market JSON file parsed into a Map. For single values,
 * dynamic configuration from the data service takes precedence once initialize has run. A static
 * two-slot cache keeps the last loaded market and its Map, so building another instance for the
 * same market reuses the parsed data instead of rereading the file. A key missing as given is
 * retried with a ".0" suffix, and lists are stored as key.0, key.1 and so on. initialize also
 * relays dynamic configuration changes for the MYK URL key to listeners registered here, and
 * removes that key when the device deregisters.
 */
package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.AppFramework;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfo;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfoRegistrar;
import com.amazon.ebook.util.event.ListenerRegistry;
import com.amazon.ebook.util.event.UpdateListener;
import com.amazon.ebook.util.file.FileAccess;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Logger2;
import com.amazon.ebook.util.log.Command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONValue;

public class Marketplace {
   private static final Logger marketLogger = Logger.getInstance("Marketplace");

   /**
    * Log event for load failures; its two parameters are filled with the market (or "default") and
    * the file path.
    */
   private static final Command fileErrorWarning = new Command("Unable to initialize Marketplace", new String[] {
         "marketplace", "path"
   });
   private static final Command mykRemovedWarning = new Command("MYK URL removed from dyn-config");
   private static final String MYK_URL_KEY = "url.myk";
   private final String market;
   /**
    * Parsed settings for this market; never null after construction, since every loading path ends
    * with an empty map when nothing was read.
    */
   private Map marketData;

   /**
    * Caps indexed list lookups at key.0 through key.9; higher indices are ignored.
    */
   private static final int MAX_ITEM_COUNT = 10;

   private static final String JSON_EXTENSION = ".json";

   private static final String MARKETPLACE_PREFERENCE = "marketplace";
   private static final String MARKETPLACE_FILE_PREFIX = "marketplace";

   private static final String DEFAULT_MARKET = "US";

   private static final String UNDERSCORE = "_";

   /**
    * Appended when the plain key is absent, so a lookup of "x" can fall back to "x.0", the first
    * list element.
    */
   private static final String ZERO_SUFFIX = ".0";

   private static final char DOT = '.';

   /**
    * Slot 0 holds the last loaded market code and slot 1 its Map; shared by all instances and
    * overwritten whenever a different market is loaded.
    */
   private static final Object[] marketCache = new Object[2];

   private static final ListenerRegistry listenerRegistry = new ListenerRegistry();

   /**
    * Set by initialize. getDefaultMarket dereferences it without a check, so initialize must run
    * before getInstance() or getDefaultMarket, while getValue simply skips dynamic configuration
    * when it is null.
    */
   private static BookletContext appContext;

   /**
    * Stores the context and registers for updates of the MYK URL.
    * 
    * @param context
    *           the context providing the data services
    */
   public static void initialize(BookletContext context) {
      appContext = context;

      DataService dataService = appContext.getDataService();
      // Forwards each change of the MYK URL key in dynamic configuration to the registry that
      // addListener and removeListener maintain.
      dataService.getAmazonServices().addChangeListener(MYK_URL_KEY, new UpdateListener() {
         public void onUpdate(Object key) {
            marketLogger.info("Got update notification from dyn-config for key=" + key);
            listenerRegistry.notifyListeners(key);
         }
      });

      dataService.getWebServices().addRegistrationListener(new RegistrationInfoRegistrar() {
         public void register(RegistrationInfo registrationInfo) {
            // Only a deregistration event removes the MYK URL entry; other registration event
            // types are ignored.
            if (registrationInfo.getEventType() == RegistrationInfo.RegistrationInfoEventType.DEREGISTERED) {
               appContext.getDataService().getAmazonServices().remove(MYK_URL_KEY);
               marketLogger.logEvent(mykRemovedWarning);
            }
         }
      });
   }

   public static void addListener(String key, UpdateListener obj) {
      listenerRegistry.addListener(key, obj);
   }

   public static void removeListener(String key, UpdateListener obj) {
      listenerRegistry.removeListener(key, obj);
   }

   /**
    * A null filePath means the file is located by market. The cache check compares the argument as
    * given with the stored upper-case code, so "us" misses the cache and reloads even when "US" is
    * cached, and on a hit filePath is ignored.
    */
   Marketplace(final String market, String filePath) {
      if (market == null || market.length() == 0) {
         throw new IllegalArgumentException("market cannot be null or empty");
      }
      if (marketCache[0] != null && ((String)marketCache[0]).equals(market)) {
         this.market = (String)marketCache[0];
         this.marketData = (Map)marketCache[1];
      } else {
         // Upper-cased with Locale.US so the file name and the cached code do not depend on the
         // device locale.
         this.market = market.toUpperCase(Locale.US);
         if (filePath == null) load();
         else loadFile(filePath);

         // Cached only after loading, so the stored Map is already non-null.
         marketCache[0] = this.market;
         marketCache[1] = marketData;
      }
   }

   public static Marketplace getInstance() {
      return new Marketplace(getDefaultMarket(), null);
   }

   public static Marketplace getInstance(String market) {
      if (market == null || market.length() == 0) {
         throw new IllegalArgumentException("market cannot be null");
      }
      // Upper-cased before the constructor so the cache comparison matches a market loaded
      // earlier, whatever case the caller used.
      return new Marketplace(market.toUpperCase(Locale.US), null);
   }

   public String getMarket() {
      return market;
   }

   /**
    * Looks up key, then key + ".0", in dynamic configuration, and then tries the same two names in
    * the market data. For example, with no dynamic entry and only "store.0" in the file,
    * getValue("store") returns the store.0 value. Returns null for a null or empty key, or when no
    * source has either name. A non-string value in the Map raises ClassCastException.
    */
   public String getValue(String key) {
      if (key == null || key.length() == 0) {
         return null;
      }
      String value = null;
      if (null != appContext) {
         FileAccess dynConfig = appContext.getDataService().getAmazonServices();
         value = dynConfig.getString(key, null);
         if (value == null) value = dynConfig.getString(key + ZERO_SUFFIX, null);
         if (value != null) {
            marketLogger.info("retrieved value from dynamic config for key=" + key);
            return value;
         }
      }
      if (!marketData.containsKey(key)) {
         key = key + ZERO_SUFFIX;
      }

      marketLogger.info("retrieving value from marketplace data for key=" + key);
      return (String)marketData.get(key);
   }

   /**
    * Falls back to defaultValue whenever getValue yields null, including for a null or empty key.
    */
   public String getString(String key, String defaultValue) {
      String value = getValue(key);
      if (value != null) {
         return value;
      } else {
         if (Logger.isDebugEnabled()) marketLogger.debug("getItem:key not found, using default, key:" + key
                                            + ", default: "
                                            + defaultValue);
         return defaultValue;
      }
   }

   /**
    * Returns null rather than an empty array when the key is empty or has no items.
    */
   public String[] getStringArray(String key) {
      if (key == null || key.length() == 0) {
         return null;
      }
      List<String> list = getItemList(key);
      if (list != null && list.size() > 0) return list.toArray(new String[list.size()]);
      else return null;
   }

   public String[] getStringArrayOrDefault(String key, String[] defaultValues) {
      String[] values;
      if ((values = getStringArray(key)) != null) {
         return values;
      } else {
         if (Logger.isDebugEnabled()) marketLogger.debug("getItemArray:key not found, using defaults, key: "
                                            + key);
         return defaultValues;
      }
   }

   /**
    * A key stored directly gives a one-element list whose value still goes through getValue, so
    * dynamic configuration can override it. Otherwise it collects key.0, key.1 and so on up to
    * MAX_ITEM_COUNT and stops at the first missing index: with a.0, a.1 and a.3 present,
    * getItemList("a") returns two values. Existence is checked only in the market data, and null
    * is returned when nothing is found.
    */
   public List getItemList(String key) {
      if (key == null || key.length() == 0) {
         return null;
      }

      List<String> list = new ArrayList<String>();
      int itemCount = 0;
      if (marketData.containsKey(key)) {
         list.add(getValue(key));
         return list;
      }

      for (int i = 0; i < MAX_ITEM_COUNT; i++) {
         String keyName = new StringBuffer().append(key).append(DOT).append(i).toString();
         if (marketData.containsKey(keyName) == false) {
            break;
         }
         list.add(getValue(keyName));
         itemCount++;
      }
      return itemCount > 0 ? list : null;
   }

   public List getStringList(String key, List defaultList) {
      List values;
      if ((values = getItemList(key)) != null) {
         return values;
      } else {
         if (Logger.isDebugEnabled()) marketLogger.debug("getItemArrayAsList:key not found, using defaults, key: " + key);
         return defaultList;
      }
   }

   public List getList(String key) { return getItemList(key); }

   public List getStringList(String key) { return getItemList(key); }

   /**
    * Checks the market data only, for the key or key + ".0"; dynamic configuration entries are not
    * considered.
    */
   public boolean hasKey(String key) {
      if (key == null || key.length() == 0) {
         return false;
      }
      return (marketData.containsKey(key) || marketData.containsKey(key + ZERO_SUFFIX));
   }

   /**
    * Zero when getItemList finds nothing, including for a null or empty key.
    */
   public int getItemCount(String key) {
      List list = getItemList(key);
      if (list != null) {
         return list.size();
      } else {
         return 0;
      }
   }

   /**
    * Iterates the market data keys only, including indexed forms such as key.0.
    */
   public Iterator keys() {
      return marketData.keySet().iterator();
   }

   /**
    * Returns the live Map, the same instance held in the static cache, so changes made through it
    * are seen by later instances for this market.
    */
   public Map getData() {
      return marketData;
   }

   /**
    * Reads the marketplace preference, defaulting to "US"; the result is not upper-cased here, so
    * its case decides whether the constructor's cache check hits.
    */
   public static String getDefaultMarket() {
      return appContext.getDataService().getPreferences().getString(MARKETPLACE_PREFERENCE, DEFAULT_MARKET);
   }

   // This method returns null if the file corresponding to market does not
   // exist e.g. a marketplace_IT.json.
   private static String findMarketFile(final String market) {
      // Builds <data directory>/marketplace_<market>.json; for market "DE" the name is
      // marketplace_DE.json. A missing file is logged as a warning.
      StringBuffer customPath = new StringBuffer();
      customPath.append(AppFramework.getInstance().getDeviceHelper().getDataDirectory());
      customPath.append(File.separatorChar);
      customPath.append(MARKETPLACE_FILE_PREFIX);
      customPath.append(UNDERSCORE);
      customPath.append(market);
      customPath.append(JSON_EXTENSION);
      String marketFile = customPath.toString();
      if (new File(marketFile).exists()) {
         return marketFile;
      }
      marketLogger.warn(fileErrorWarning, new String[] {
            market, marketFile
      }, "Marketplace data missing; using default Marketplace data");
      return null;
   }

   /**
    * Builds <config directory>/marketplace.json, the shared fallback when no market-specific file
    * exists; its absence is logged as an error and yields null.
    */
   private static String findDefaultFile() {
      // use only the default marketplace
      StringBuffer defaultPath = new StringBuffer(AppFramework.getInstance().getDeviceHelper().getConfigDirectory());
      defaultPath.append(File.separatorChar);
      defaultPath.append(MARKETPLACE_FILE_PREFIX);
      defaultPath.append(JSON_EXTENSION);
      String marketFile = defaultPath.toString();
      if (new File(marketFile).exists()) {
         return marketFile;
      } else {
         marketLogger.error(fileErrorWarning, new String[] {
               "default", marketFile
         }, "No Default Marketplace Data");
         return null;
      }
   }

   /**
    * Checks only the market-specific file, not the default, and logs a warning each time that file
    * is absent.
    */
   public static boolean hasMarketData(String market) {
      return (findMarketFile(market) != null);
   }

   /**
    * Tries the market file, then the default file, and settles on an empty Map when neither
    * exists, so lookups then return null or the caller's defaults.
    */
   private void load() {
      Logger2 thid = new Logger2("Marketplace:load", marketLogger);
      String filePath = findMarketFile(market);
      if (filePath == null) filePath = findDefaultFile();
      if (filePath == null) {
         marketData = new HashMap();
         return;
      }
      loadFile(filePath);
      thid.stop();
   }

   /**
    * Reads the whole file as UTF-8, joining lines without their terminators, and parses the text
    * as JSON. An exception, such as a missing file or a top-level JSON value that is not an
    * object, is logged, and the finally block replaces a null marketData with an empty HashMap.
    */
   private void loadFile(String filePath) {
      BufferedReader reader = null;
      try {
         reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
         StringBuffer sb = new StringBuffer();
         String line = null;
         do {
            line = reader.readLine();
            if (line != null) sb.append(line);
         }
         while (line != null);
         String data = sb.toString();
         marketData = (Map)JSONValue.parse(data);
      } catch (Exception e)
      {
         marketLogger.errorException(fileErrorWarning, new String[] {
               this.market, filePath
         }, "Unable to load data", e);
       } finally
       {
         // Closing runs even after a failure; a close error is only logged and does not discard
         // data already parsed.
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException x) {
               marketLogger.errorException(Logger.GENERAL_ERROR, null, "close error", x);
            }
         }
         if (marketData == null) marketData = new HashMap();
      }
   }
}
