package com.amazon.ebook.util;

import com.amazon.ebook.util.log.Log;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * Resource bundle whose contents are chosen by the detected display, merged
 * with the default contents and, for bundles ending with "Resources", with the
 * matching layout and large-text bundles.
 */
public abstract class KindleResourceBundle extends ResourceBundle {
    private static final Log LOG = Log.getLog("KindleResourceBundle");

    /**
     * This is computed once at class load from the Toolkit dpi, not from devcap. A headless run
     * uses 167, giving 167/72 ≈ 2.32 pixels per point.
     */
    private static final float PIXELS_PER_POINT =
        DisplayInfo.getDpi(true) / 72.0F;

    private static final float SEVEN_INCH_SCALING_FACTOR = 1.16F;

    protected static boolean sShouldScale = false;

    protected Object[][] CONTENTS_DEFAULT;

    /* Display-specific contents; a null array means none are provided. */
    protected Object[][] CONTENTS_600x800_167;
    protected Object[][] CONTENTS_758x1024_212;
    protected Object[][] CONTENTS_1072x1448_300;
    protected Object[][] CONTENTS_1264x1680_300;
    
    protected Object[][] CONTENTS_DPI_167;
    protected Object[][] CONTENTS_DPI_212;

    protected static DisplayInfo sDisplayInfo;

    /**
     * Each display picks one array, which is appended after the defaults. The fallback chains are:
     * 600x800 to DPI_167 to empty; 758x1024 to DPI_212 to empty; 1072x1448 to 758x1024 to DPI_212
     * to empty; 1264x1680 to 1072x1448 to empty.
     */
    private final Object[][] handleGetContents() {
        Object[][] keys;
        // use display-specific resources where available
        if (DisplayInfo.display600x800.equals(sDisplayInfo)) {
            if (CONTENTS_600x800_167 != null) {
                keys = CONTENTS_600x800_167;
            } else {
                keys = ((CONTENTS_DPI_167 == null) ? new Object[0][]
                        : CONTENTS_DPI_167);
            }
        }
        else if (DisplayInfo.display758x1024.equals(sDisplayInfo)) {
            if (CONTENTS_758x1024_212 != null) {
                keys = CONTENTS_758x1024_212;
            } else {
                keys = ((CONTENTS_DPI_212 == null) ? new Object[0][]
                        : CONTENTS_DPI_212);
            }
        }
        // 1072x1448 and 1264x1680 resources (if any) take precedence 
        else if (DisplayInfo.display1072x1448.equals(sDisplayInfo)) {
            // 1072x1448 version preferred, but at least some version needed
            keys = (CONTENTS_1072x1448_300 != null) ? CONTENTS_1072x1448_300 : new Object[0][];
            
            // possibly provide some backup for missing keys
            if (CONTENTS_1072x1448_300 == null) { // no copy exists, so use 758x1024/DPI_212 version
                if (CONTENTS_758x1024_212 != null) {
                    keys = CONTENTS_758x1024_212;
                } else {
                    keys = ((CONTENTS_DPI_212 == null) ? new Object[0][]
                            : CONTENTS_DPI_212);
                }
            }
        }
        else if (DisplayInfo.display1264x1680.equals(sDisplayInfo)) {
            // 1264x1680 version preferred, but at least some version needed
            keys = (CONTENTS_1264x1680_300 != null) ? CONTENTS_1264x1680_300 : new Object[0][];
            
            // possibly provide some backup for missing keys
            if (CONTENTS_1264x1680_300 == null) {
                if (CONTENTS_1072x1448_300 != null) {
                    keys = CONTENTS_1072x1448_300;
                }
            }
        }
        else {
            // in case of unknown/unsupported resolution, caller gets empty resource
            keys = new Object[0][];
        }
        
        // fill-up values from DEFAULT set
        if (CONTENTS_DEFAULT == null) {
            // protect against missing default contents
            CONTENTS_DEFAULT = new Object[0][];
        }
        // Display rows come after the defaults, so loadLookup's HashMap lets a display value
        // replace the default for the same key. arraycopy copies row references, so
        // initAutoResources changes the subclass's own arrays. A later call finds an ImageIcon
        // there and does not reload it.
        final Object[][] returnKeys = new Object[CONTENTS_DEFAULT.length + keys.length][2];
        System.arraycopy(CONTENTS_DEFAULT, 0, returnKeys, 0, CONTENTS_DEFAULT.length);
        System.arraycopy(keys, 0, returnKeys, CONTENTS_DEFAULT.length, keys.length);

        // init resources
        initAutoResources(returnKeys);

        return returnKeys;
    }

    protected final Object[][] getContents() {
        return handleGetContents();
    }

    public static int pixVal(float point) {
        if (point <= 0) {
            return 0;
        }
        if (sShouldScale) {
            // With the 167 dpi default, 10 points gives floor(23.19) = 23 pixels, or floor(26.9) =
            // 26 when scaled by 1.16. Any positive size yields at least 1 and non-positive yields
            // 0.
            return (int) Math.max(1, Math.floor(point * SEVEN_INCH_SCALING_FACTOR
                                                * PIXELS_PER_POINT));
        } else {
            return (int) Math.max(1, Math.floor(point * PIXELS_PER_POINT));
        }
    }

    private class ImageIconSpec {
        private final String imagePath;
        public ImageIconSpec(String imagePath) {
            this.imagePath = imagePath;
        }

        private ImageIcon loadIcon(KindleResourceBundle parent, String key) {
            if (imagePath == null || imagePath.trim().length()==0) {
                throw new MissingResourceException("Cannot open image file: empty path",
                				   parent.getClass().getName(),
                               key);
            }

            URL imgURL = null;
            Locale locale = parent.getLocale();
            File imgFile = new File(imagePath);
            if (imgFile.getName() == null || imgFile.getName().trim().length() == 0) {
                throw new MissingResourceException("Cannot open image, file name is missing in path:" + imagePath,
                                parent.getClass().getName(),
                                key);
            }
            // This tries <dir>/<locale>/<name> for the full locale and then each parent, e.g.
            // de_DE then de. It then tries the default locale's folder, and finally imagePath
            // itself.
            String langCode = locale.toString();
            if (langCode != null && langCode.length() > 0) {
                do {
                    imgURL = localizedUrl(imgFile, langCode);
                    langCode = parentLocale(langCode);
                } while (imgURL == null && langCode != null && langCode.length() > 0);
            }
            if (imgURL == null && locale != Locale.getDefault()) {
                // The default locale's folder is tried only when its language matches, e.g. a
                // bundle locale "en" with default "en_US" tries the en_US folder.
                if (locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    imgURL = localizedUrl(imgFile, Locale.getDefault().toString());
                }
            }

            if (imgURL == null) {
                // getClass() is ImageIconSpec's class, so a path without a leading slash resolves
                // against this package, not the subclass's.
                imgURL = getClass().getResource(this.imagePath);
            }

            if (imgURL != null) {
                if (Log.isLoggingEnabled()) {
                    LOG.debug("URL of the ImageIcon :" + imgURL.toString());
                }
                return new ImageIcon(imgURL);
            } else {
                throw new MissingResourceException("Cannot open image file:" + this.imagePath,
                                parent.getClass().getName(),
                                key);
            }
        }


        private URL localizedUrl(File imgFile, String localeLanguage) {
            String parentPath = (imgFile.getParent() != null) ? imgFile.getParent() : "";
            // With '/' as separator, "images/a.png" and "fr" give "images/fr/a.png". A bare
            // "a.png" gives "/fr/a.png", which getResource treats as absolute.
            String path = new StringBuffer(parentPath).append(File.separatorChar)
                    .append(localeLanguage)
                    .append(File.separatorChar)
                    .append(imgFile.getName())
                    .toString();
            return getClass().getResource(path);
        }

        private String parentLocale(String currentLocaleLangCode) {
            String parentLocale = null;
            // For example "de_DE" becomes "de", and "de" gives null, which ends the caller's loop.
            // A leading underscore also gives null, because i must be greater than 0.
            int i = currentLocaleLangCode.lastIndexOf("_");
            if ( i > 0 ) {
                parentLocale = currentLocaleLangCode.substring(0, i);
            }
            if ( parentLocale != null && parentLocale.endsWith("_")) {
                // deal with foo__bar
                parentLocale = parentLocale.substring(0, parentLocale.length() -1);
            }
            return parentLocale;
        }
    }

    private void initAutoResources(Object[][] contents) {
        for (int i = 0; i < contents.length; i++) {
            Object v[] = contents[i];
            if (v[1] instanceof ImageIconSpec) {
                // The spec is replaced in place by the loaded icon. A missing image throws
                // MissingResourceException out of getContents.
                v[1] = ((ImageIconSpec)v[1]).loadIcon(this, (String)v[0]);
            }
        }
    }

    /**
     * Creates an ImageIconSpec for the given path. The icon is loaded when the
     * bundle contents are built, looking first in a subfolder named after the
     * bundle's locale (and its parent locales) next to the image, then at the
     * path itself.
     *
     * @param imagePath path to an image resource
     * @return ImageIconSpec for the given path
     */
    public ImageIconSpec createImageIcon(String imagePath) {
        return new ImageIconSpec(imagePath);
    }

    @Override
    public Enumeration getKeys() {
        if (lookup == null) {
            loadLookup();
        }
        ResourceBundle parent = this.parent;
        // an auxiliary bundle lets its parent load as an auxiliary bundle too
        if (parent != null && mShouldLoadAuxiliaryBundle) {
            ((KindleResourceBundle)parent).mShouldLoadAuxiliaryBundle = true;
        }
        return new KeyEnumeration(lookup.keySet(), parent != null ? parent.getKeys() : null);
    }

    protected Map lookup = null;

    /**
     * Looks the key up in the loaded contents, loading them first if needed.
     */
    @Override
    public Object handleGetObject(String key) {
        if (lookup == null) {
            loadLookup();
        }
        if (key == null) {
            throw new NullPointerException();
        }

        // null means the key is absent. ResourceBundle.getObject then tries the parent chain
        // before throwing MissingResourceException.
        return lookup.get(key);
    }

    /** The extension assigned to the bundle. */
    private static final String RESOURCE_BUNDLE_SUFFIX = "Resources";

    /** This string defines the suffix used for layout resource bundles.*/
    private static final String LAYOUT_RESOURCE_BUNDLE_SUFFIX = "LayoutResourceBundle";

    /** The suffix used for large text layout files */
    private static final String LARGE_BUNDLE_EXT = "_large";

    private ResourceBundle mAuxiliaryBundle;
    private boolean mShouldLoadAuxiliaryBundle;

    private synchronized void addContentsFromBundle(String bundleName, HashMap map)
    {
        try {
            // The flag is set before getKeys so this bundle's loadLookup accepts its layout or
            // _large name. A bundle that is not a KindleResourceBundle fails the cast with
            // ClassCastException, which is not caught here.
            mAuxiliaryBundle = ResourceBundleUtil.getBundle(bundleName);
            ((KindleResourceBundle)mAuxiliaryBundle).mShouldLoadAuxiliaryBundle = true;
            Enumeration e = mAuxiliaryBundle.getKeys();
            String key;
            Object value;
            while (e.hasMoreElements()) {
                key = (String)e.nextElement();
                value = mAuxiliaryBundle.getObject(key);
                if (key == null || value == null) {
                    throw new NullPointerException();
                }
                // Later puts overwrite earlier ones. Auxiliary values win over the main bundle's,
                // and the _large bundles, added last, win over the layout bundle.
                map.put(key, value);
            }
        } catch (MissingResourceException ex) {
            // A missing auxiliary bundle is expected and is only logged at debug.
            LOG.debug("No auxiliary bundle specified for " + getBaseBundleName());
        }
        finally { mAuxiliaryBundle = null; }
    }

    protected synchronized void loadLookup() {
        // If lookup is already initialized, another thread must have gotten here
        // before us.  Just return.
        if (lookup != null) {
            return;
        }

        String bundleName = getBaseBundleName();
        // layout and large bundles are only loaded as part of their main bundle
        if (bundleName.endsWith(LAYOUT_RESOURCE_BUNDLE_SUFFIX)||bundleName.endsWith(LARGE_BUNDLE_EXT)) {
            if ( !mShouldLoadAuxiliaryBundle ) {
                LOG.error("File " + bundleName + " should not be loaded as a standalone resource bundle."
			+ " It gets loaded as part of corresponding main bundle file ending with ["
			+ RESOURCE_BUNDLE_SUFFIX
			+ "].");
			// lookup stays null, so every later lookup calls loadLookup again and logs this again.
			return;
            }
        }

        Object[][] contents = getContents();
        HashMap map = new HashMap();

        for (int i = 0; i < contents.length; i++) {
            String key = (String)contents[i][0];
            Object v = contents[i][1];

            if (key == null || v == null) {
                throw new NullPointerException();
            }
            map.put(key, v);
        }
        // Only names ending with "Resources" pull in auxiliary bundles. FooResources loads
        // FooLayoutResourceBundle, and in large mode also FooResources_large and
        // FooLayoutResourceBundle_large.
        if (bundleName.endsWith("Resources")) {
            String layoutBundleFileName = bundleName.substring(0, bundleName.length() - RESOURCE_BUNDLE_SUFFIX.length())
+ LAYOUT_RESOURCE_BUNDLE_SUFFIX;

            addContentsFromBundle(layoutBundleFileName, map);

            // Only modeLarge triggers this; modeExtra loads the normal bundles.
            if (DisplayInfo.getTextScale() == DisplayInfo.modeLarge) // large text, also load the _large bundle and _large layout bundle
            {
                addContentsFromBundle((bundleName + LARGE_BUNDLE_EXT), map);
                addContentsFromBundle((layoutBundleFileName + LARGE_BUNDLE_EXT), map);
            }
        }

        LOG.debug("Size of map loaded for " + bundleName + " is " + map.size());
        lookup = map;
    }

    class KeyEnumeration implements Enumeration {
        Set keys;
        Iterator keyIterator;
        Enumeration parentKeys;

        KeyEnumeration(Set keys, Enumeration parentKeys) {
            this.keys = keys;
            keyIterator = keys.iterator();
            this.parentKeys = parentKeys;
        }

        Object nextKey = null;

        @Override
        public boolean hasMoreElements() {
            // Own keys come first, then parent keys not among the own keys. nextKey holds one
            // look-ahead, so hasMoreElements can be called repeatedly without skipping keys.
            if (nextKey == null) {
                if (keyIterator.hasNext()) {
                    nextKey = keyIterator.next();
                }
                else if (parentKeys != null) {
                    while ((nextKey == null) && parentKeys.hasMoreElements()) {
                        nextKey = parentKeys.nextElement();
                        if (keys.contains(nextKey)) {
                            nextKey = null;
                        }
                    }
                }
            }
            return (nextKey != null);
        }

        @Override
        public Object nextElement() {
            if (hasMoreElements()) {
                Object retval = nextKey;
                nextKey = null;
                return retval;
            } else {
                throw new NoSuchElementException();
            }
        }
    }
    /**
     * Detects the display and decides whether pixel values get scaled.
     */
	static {
		try {
        	// This is detected separately from KindlePropertiesResource, though both fall back to
        	// 600x800.
        	sDisplayInfo = DisplayInfo.detect();
		}
		catch (UnsupportedDisplayException e) {
			sDisplayInfo = DisplayInfo.display600x800;
            LOG.error("display not supported, falling back to 600x800, 167", e);
		}

		// Only the 1264x1680 display scales pixVal results by 1.16.
		if (DisplayInfo.display1264x1680.equals(sDisplayInfo)) { 
			sShouldScale = true;
		}
	}
}
