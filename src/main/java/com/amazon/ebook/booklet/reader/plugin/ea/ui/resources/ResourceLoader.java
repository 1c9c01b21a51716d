package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.kindle.device.ScreenRotationService;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.border.Border;

public class ResourceLoader {
    /**
     *  The string identifying the resources bundle
     */
    public static final String bundleName="com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.EndActionsResources";

    private static final String portraitSuffix=".portrait";
    private static final String landscapeSuffix=".landscape";

    private final ReaderSDK readerSdk;
    
    public ResourceLoader(final ReaderSDK readerSdk){
        this.readerSdk = readerSdk;
    }

    /**
     * Gets a string resource from the declared properties bundle name
     * @param key
     * @return the string resource
     */
    public static String getString(final String key) {

        // Every getter looks the bundle up again and casts the raw object, so a missing key throws
        // MissingResourceException and a value of another type throws ClassCastException, with no
        // fallback.
        final String str = (String) ResourceBundle.getBundle(bundleName).getObject(key);

        return str;
    }

    /** Same as {@link #getInt}. */
    public static int getInteger(final String key) {
        return getInt(key);
    }

    /**
     * Gets an int resource from the declared properties bundle name
     * @param key
     * @return the int resource
     */
    public static int getInt(final String key) {

        // Throws ClassCastException unless the entry is stored as an Integer object.
        Integer i = (Integer) ResourceBundle.getBundle(bundleName).getObject(key);

        return i.intValue();
    }

    /**
     * Gets a Font resource from the declared properties bundle name
     * @param key
     * @return the Font resource
     */
    public static Font getFont(final String key) {
        Font num = null;

        num = (Font) ResourceBundle.getBundle(bundleName).getObject(key);

        return num;
    }

    /**
     * Gets an Rectangle resource from the declared properties bundle name
     * @param key
     * @return the Rectangle resource
     */
    public static Rectangle getRectangle(final String key) {


        final Rectangle rec = (Rectangle) ResourceBundle.getBundle(bundleName).getObject(key);


        return rec;
    }
    
    /**
    * Gets an Dimension resource from the declared properties bundle name
    * @param key
    * @return the Dimension resource
    */
   public static Dimension getDimension(final String key) {

       final Dimension size =  (Dimension) ResourceBundle.getBundle(bundleName).getObject(key);

       return size;
   }

    /**
     * Gets an Border resource from the declared properties bundle name
     * @param key
     * @return the Border resource
     */
    public static Border getBorder(final String key) {

        final Border border =  (Border) ResourceBundle.getBundle(bundleName).getObject(key);

        return border;
    }

    /**
    * Gets an Object resource from the declared properties bundle name
    * @param key
    * @return the Object resource
    */
   public static Object getObject(final String key) {

       final Object border =  ResourceBundle.getBundle(bundleName).getObject(key);

       return border;
   }

   public Object getObject2(final String key) {
       return getObject(key);
   }
    
    /**
     * Gets an int resource from the declared properties bundle name,
     * dependent upon device orientation
     * @param key
     * @return the int resource
     */
    public int getOrientedInt(final String key) {

        // Reads "<key>.portrait" or "<key>.landscape", so both variants must exist in the bundle
        // or a lookup in one orientation fails.
        return  getInt(orientedKey(key));
    }

    /**
     * Gets an Rectangle resource from the declared properties bundle name,
     * dependent upon device orientation
     * @param key
     * @return the Rectangle resource
     */
    public Rectangle getOrientedRectangle(final String key) {
        return getRectangle(orientedKey(key));
    }


    /**
     * Gets an ImageIcon resource from the declared properties bundle name
     * @param key
     * @return the ImageIcon resource
     */
    public static ImageIcon getImageIcon(final String key) {

        final ImageIcon icon =  (ImageIcon) ResourceBundle.getBundle(bundleName).getObject(key);

        return icon;
    }

    /**
     * Combines base key with appropriate suffix
     * @param key the base key
     * @return the oriented key
     */
    private String orientedKey(final String key){
        // For example, "margin" becomes "margin.landscape" in landscape and "margin.portrait"
        // otherwise, including when the orientation is unknown.
        return key+(isLandscape() ? landscapeSuffix : portraitSuffix);
    }

    /**
     * Is the framework in landscape mode?
     * @return true if the framework is in landscape mode
     */
    public boolean isLandscape() {

        // A null orientation is treated as portrait, so the portrait keys act as the default.
        final ScreenRotationService.Orientation orientation = FrameworkUtil.getOrientation(readerSdk);

        if (null != orientation) {
            return ScreenRotationService.Orientation.ANY_LANDSCAPE.equals(orientation)
                    || ScreenRotationService.Orientation.LANDSCAPE_LEFT.equals(orientation)
                    || ScreenRotationService.Orientation.LANDSCAPE_RIGHT.equals(orientation);
        }

        return false;
    }

}
