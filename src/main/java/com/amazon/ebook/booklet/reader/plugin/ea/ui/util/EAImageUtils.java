package com.amazon.ebook.booklet.reader.plugin.ea.ui.util;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;

public class EAImageUtils {
    /**
     * Sizing format eg. SR350,400_AC_GR
     */
    private static final MessageFormat sizeFormat = new MessageFormat("SR{0},{1}_AC_GR");

    /**
     * Add a border of the given size eg. SR350,400_AC_BO15,0,0,0,15_GR
     */
    private static final MessageFormat borderedSizeFormat = new MessageFormat("SR{0},{1}_AC_BO{2},0,0,0,15_GR");
    
    /**
     * Argument positions 2 and 3 come first in this pattern; applySizeWithRounding passes height
     * in slot 2 and width in slot 3, so the RO values read height then width.
     */
    private static final MessageFormat roundedSizeFormat = new MessageFormat("RO{2},{3},255,255,255,255,255,255,15_SR{0},{1}_GR");


    /**
     * Apply size transform to the icon eg. images.hardcoded.learninghome.Profile._SR350,400_AC_GR_.gif
     */
    public static String applySize(final String imageName, final Dimension size) {

        // For example, 350x400 gives "SR350,400_AC_GR".
        final String numeral = sizeFormat.format(new String[] { String.valueOf(size.width), String.valueOf(size.height) });

        return insertTransform(imageName, numeral);
    }

    /**
     * Apply size transform to the icon, with a border. eg. images.hardcoded.learninghome.Profile._SR350,400_AC_BO15,0,0,0,15_GR_.gif
     */
    public static String applySizeWithBorder(final String imageName, final Dimension size, final int borderWidth) {

        final String numeral = borderedSizeFormat.format(new String[] { String.valueOf(size.width), String.valueOf(size.height), String.valueOf(borderWidth) });

        return insertTransform(imageName, numeral);
    }


    /**
     * Apply size transform to the icon, with rounded corners.
     */
    public static String applySizeWithRounding(final String imageName, final Dimension size, final int cornerWidth, final int cornerHeight) {

        final String numeral = roundedSizeFormat.format(
                new String[] { String.valueOf(size.width), String.valueOf(size.height), String.valueOf(cornerHeight), String.valueOf(cornerWidth) });

        return insertTransform(imageName, numeral);
    }


    /**
     * Inserts a transform in the right location in the file name
     */
    public static String insertTransform(final String imageName, final String transform) {
        // An empty name or transform, or a name with no dot, is returned unchanged.
        if (StringUtils.isEmpty(imageName) || StringUtils.isEmpty(transform)) {
            return imageName;
        }

        final int dotIndex = imageName.lastIndexOf(".");

        if (dotIndex == -1) {
            return imageName;
        }

        final String prefix = imageName.substring(0, dotIndex);
        final String postfix = imageName.substring(dotIndex);

        // The transform goes before the last dot. "a.gif" becomes "a._T_.gif", while a prefix that
        // already ends in "_", as in "a._X_.gif", gives "a._X_T_.gif".
        return prefix.endsWith("_") ? prefix + transform + "_" + postfix : prefix + "._" + transform + "_" + postfix;
    }
}
