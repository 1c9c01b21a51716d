/*
 * Converts layout coordinates given at a 72 DPI base into device pixels, and builds dialog bounds
 * from rectangles stored in the dialog resource bundle. A static initializer computes the scale
 * factor once, from the screen resolution or from a fixed fallback when there is no display. scale
 * applies that factor to one coordinate, and getScaledBounds applies it to each field of a
 * rectangle chosen by window style, screen orientation and the page flag.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload.WindowStyle;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.device.Orientation;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ResourceBundle;

/**
 * DialogLayout is a utility class to centralize and scale dialog layouts.
 */
public class DialogLayout {

    // Use 72 DPI (actual resolution is device-dependent) as base resolution.
    private static double scaleFactor = 72.0;

    static {
        // Without a display there is no screen resolution to query, so a fixed factor is used
        // instead.
        if( GraphicsEnvironment.isHeadless() ) {
            // fallback
            scaleFactor = 2.3194444444444446;
        } else {
            // The field still holds the 72 DPI base at this point, so the result is resolution
            // divided by base; a 144 DPI screen gives 2.0.
            scaleFactor = ( double )Toolkit.getDefaultToolkit().getScreenResolution() /
                                       scaleFactor;
        }
    }

    public static int scale( int coord ) {

        // The cast truncates toward zero: with a factor of 1.25, scale(10) gives 12, not 12.5.
        return ( int ) ( coord * scaleFactor );
    }

    /**
     * @param windowStyle -
     *            the style whose bounds are used; the standard window if null.
     */
    public static Rectangle getScaledBounds( ReaderSDK readerSDK, boolean isPage, WindowStyle windowStyle ) {
        if( windowStyle == null ) {
            windowStyle = WindowStyle.STANDARD_WINDOW;
        }

        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources" );
        ScreenRotationService  screenRotation = Framework.getService(
            ScreenRotationService.class );
        Orientation orientation =screenRotation.getOrientation(
            ( BookletContext ) readerSDK.getContext() );

        // The key depends on orientation and isPage, so each combination can have its own
        // rectangle; the bundle entry must be a Rectangle or this cast fails.
        Rectangle bounds = ( Rectangle ) resources.getObject( windowStyle.getBoundsKey (orientation, isPage ) );

        int x = scale( bounds.x );
        int y = scale( bounds.y );
        int width = scale( bounds.width );
        int height = scale( bounds.height );

        return new Rectangle( x, y, width, height );
    }

}
