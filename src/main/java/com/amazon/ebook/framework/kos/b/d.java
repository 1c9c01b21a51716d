/*
 * Builds one shared map from internal class names to the names to load at runtime. The keys come
 * from the string constants in NAMES, found by reflection, stripped of CLASS_NAME_PREFIX and
 * sorted. By default each key maps to itself. If the device's class map file exists, its lines
 * replace those values one per key in the same sorted order. getMappedClassName then looks up a
 * name with or without the prefix and falls back to the name itself. The first getInstance call
 * does all of this work.
 */
package com.amazon.ebook.framework.kos.b;

import com.amazon.ebook.framework.AppFramework;
import com.amazon.ebook.util.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Maps internal class names to their mapped names. The class name of this type is
 * looked up by reflection, so it must not change.
 */
public final class d {

    /* internal class names */
    public interface NAMES {
        /**
         * Every constant begins with CLASS_NAME_PREFIX, and loadClassNames reads them by
         * reflection. Adding, removing or renaming one changes the sorted key list and so shifts
         * which map file line belongs to each later key.
         */
        String CONTENT_CATALOG_IMPL = "com.amazon.lab126.com.amazon.ebook.framework.impl.catalog.ContentCatalogImpl";

        String HISTORY_MANAGER_IMPL = "com.amazon.lab126.com.amazon.ebook.framework.impl.HistoryManagerImpl";

        String UI_IMAGE_FACTORY_IMPL = "com.amazon.lab126.com.amazon.ebook.framework.impl.gui.UIImageFactoryImpl";

        String WEB_SERVICES_IMPL = "com.amazon.lab126.com.amazon.ebook.framework.impl.ws.WebServicesImpl";

        String BROWSER = "com.amazon.lab126.com.lab126.booklet.browser.Browser";

        String HOME = "com.amazon.lab126.com.amazon.ebook.booklet.home.Home";

        String PICTURE_VIEWER = "com.amazon.lab126.com.amazon.ebook.booklet.pictureviewer.PictureViewer";

        String READER = "com.amazon.lab126.com.amazon.ebook.booklet.reader.Reader";

        String SEARCH = "com.amazon.lab126.com.amazon.ebook.booklet.search.Search";

        String STORE_BOOKLET = "com.amazon.lab126.com.amazon.ebook.booklet.StoreBooklet";

        String OOBE_MAIN = "com.amazon.lab126.com.amazon.ebook.booklet.oobe.OOBEMain";

        String OOBE_LANGUAGE_PICKER = "com.amazon.lab126.com.amazon.ebook.booklet.language.OOBELanguagePicker";

        String USER_ACTIVITY_LISTENER = "com.amazon.lab126.com.amazon.ebook.booklet.search.UserActivityListener";

        String MOBI_BOOK_VIEWER = "com.amazon.lab126.com.amazon.ebook.booklet.mobireader.impl.reader.MobiBookViewer";

        String TOPAZ_BOOK_VIEWER = "com.amazon.lab126.com.amazon.ebook.booklet.topazreader.impl.TopazBookViewer";

        String PDF_BOOK_VIEWER = "com.amazon.lab126.com.amazon.ebook.booklet.pdfreader.impl.PDFBookViewer";
    }

    /**
     * This is set only in the constructor; before that, loadClassNames reports errors on
     * System.err instead.
     */
    private static Logger log = null;

    /**
     * Class.forName loads this string, so it has to stay equal to this class's real name.
     */
    private static final String CLASS_NAME = "com.amazon.ebook.framework.kos.b.d";

    /**
     * At 18 characters long, this sets how much stripPrefix removes and the minimum length for the
     * stripped lookup.
     */
    private static final String CLASS_NAME_PREFIX = "com.amazon.lab126.";

    private static d instance = null;

    /**
     * The map is static and filled by the constructor, so every caller shares it through the
     * singleton.
     */
    private static final Properties classMap = new Properties();

    /**
     * Strips the class name prefix
     *
     * @param in the string to strip
     * @return the stripped string
     */
    private static String stripPrefix(String in) {
        // This cuts the first 18 characters without checking that they match the prefix.
        return in.substring(CLASS_NAME_PREFIX.length());
    }

    /**
     * Get the class map instance
     *
     * @return the class map instance
     */
    public static synchronized d getInstance() {
        // Synchronized, so concurrent first calls cannot build the map twice.
        if (instance == null) {
            instance = new d();
        }

        return instance;
    }

    /**
     * Private constructor, builds the class map
     */
    private d() {
        // The logger is set before loadClassNames runs, so that method's error paths log instead
        // of writing to System.err.
        log = Logger.getInstance("Classes");

        String[] classNames = loadClassNames();

        int id;

        int i;

        /* Initialize map with defaults */
        for (i = 0; i < classNames.length; i++) {
            String key = classNames[i];
            // Identity defaults keep lookups working when no map file is present.
            classMap.put(key, key);
        }

        /* Try to open the class map file */
        File classMapFile = null;

        try {
            // If the path cannot be obtained, the error is logged and classMapFile stays null, so
            // the defaults remain.
            classMapFile = new File(AppFramework.getInstance().getDeviceHelper().getClassMapFile());
        } catch (Exception e) {
            d.log.log(Logger.ERROR, null, "", e);
        }

        /* Look for the class mapping file */
        if ((classMapFile != null) && (classMapFile.exists() == true)) {
            /* clear out the map */
            classMap.clear();

            try {
                /* make file reader; one mapped name per line, in sorted key order */
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(classMapFile), "UTF-8"));

                // Line N of the file belongs to the Nth key in sorted order, so the file must
                // follow the same sorted order of stripped names. The defaults were cleared just
                // before, so every value now comes from the file.
                for (id = 0; id < classNames.length; id++) {
                    String key = classNames[id];

                    classMap.setProperty(key, reader.readLine());
                }

                reader.close();
            } catch (IOException e) {
                d.log.error("Error reading mapped class names", e);
                // A read failure ends the process instead of running with a partly filled map.
                System.exit(4);
            }
        }

        if (Logger.isDebugEnabled() == true) {
            d.log.debug("Class Map:");

            Enumeration e = classMap.keys();

            while (e.hasMoreElements() == true) {
                String key = (String) e.nextElement();

                d.log.debug(key + " = " + classMap.getProperty(key));
            }
        }
    }

    /**
     * Gets the mapped class name.
     *
     * @param className the class name to map
     * @return the mapped class name that is returned
     */
    public String getMappedClassName(String className) {
        if (className == null) {
            d.log.error("BAD Class Request (null classname)", new Throwable());
        }

        String retVal = classMap.getProperty(className);

        // Keys are stored stripped, so a full NAMES constant such as READER misses on the first
        // lookup. It then hits here once its first 18 characters are removed.
        if ((retVal == null) && (className.length() > CLASS_NAME_PREFIX.length())) {
            retVal = classMap.getProperty(stripPrefix(className));
        }

        // Unknown names come back unchanged.
        if (retVal == null) {
            retVal = className;
        }

        return retVal;
    }

    static String[] loadClassNames() {
        String[] returnValue = null;

        try {
            Class clazz = Class.forName(CLASS_NAME);
            Class[] classes = clazz.getClasses();

            int idx = 0;
            for (idx = 0; idx < classes.length; idx++) {
                Class card = classes[idx];
                // The nested interface is matched by its binary name with the $ separator.
                if (card.getName().equals("com.amazon.ebook.framework.kos.b.d$NAMES")) {
                    Field[] fields = card.getFields();
                    ArrayList sortedList = new ArrayList(fields.length);

                    for (int i = 0; i < fields.length; i++) {
                        Field f = fields[i];
                        // f.get on a static field ignores its argument and returns the constant's
                        // string, which is stored stripped.
                        sortedList.add(stripPrefix(f.get(card).toString()));

                    }
                    // getFields makes no promise about order, so sorting makes the key order
                    // stable enough to line up with the map file.
                    Collections.sort(sortedList);

                    returnValue = (String[]) sortedList.toArray(new String[fields.length]);
                    break;
                }
            }
            // Nested class not found?
            if (idx >= classes.length) {
                // With a logger present, this only logs, and the method goes on to return null.
                if( log != null ) {
                    log.error("com.amazon.ebook.framework.kos.obfuscate.Classes class initialization error", new Throwable());
                } else {
                    System.err.println("com.amazon.ebook.framework.kos.obfuscate.Classes class initialization error");
                    Thread.dumpStack();
                    System.exit(5);
                }
            }
        } catch (ClassNotFoundException e) {
            if( log != null ) {
                log.error("Class reported in Reflection not found!!!", e);
            } else {
                System.err.println("Class reported in Reflection not found!!!");
                e.printStackTrace();
            }
            // Both reflection failures end the process whether or not a logger exists.
            System.exit(5);
        } catch (IllegalAccessException e) {
            if( log != null ) {
                log.error("Security error, reflection not allowed", e);
            } else {
                System.err.println("Security error, reflection not allowed");
                e.printStackTrace();
            }
            System.exit(5);
        }

        return returnValue;
    }
}
