/*
 * Picks a styled cover ScaleConfig for an invitation id, reading sizes from the CuratorResources
 * bundle that the constructor loads once per instance; getInstance lazily shares one instance,
 * though the public constructor allows more.
 */
package com.amazon.ebook.kindlecurator.Imagemanagement;

import java.awt.Dimension;
import java.util.ResourceBundle;

public class ImageScaleConfig {

    private static ImageScaleConfig instance;
    ResourceBundle bundle;

    public ImageScaleConfig() {
        bundle = ResourceBundle.getBundle("com.amazon.ebook.kindlecurator.resources.CuratorResources");

    }

    /**
     * returns the instance of the manager
     * 
     * @return
     */
    public static synchronized ImageScaleConfig getInstance() {
        if (instance == null) {
            instance = new ImageScaleConfig();
        }
        return instance;
    }

    public ImageManager.ScaleConfig getScaleConfig(String invitationId) {
        ImageManager.ScaleConfig config;
        Dimension dim;
        // BASED_ON_YOUR_READING uses the recommendations size and every other id falls back to the
        // dnt size; a null invitationId throws NullPointerException in the switch.
        switch (invitationId) {
        case "BASED_ON_YOUR_READING":
            dim = (Dimension)bundle.getObject("curator.covers.size.recommendations");

            config = new ImageManager.ScaleConfig(true, dim);
            
            break;

        default:
            dim = (Dimension)bundle.getObject("curator.covers.size.dnt");

            config = new ImageManager.ScaleConfig(true, dim);
            break;
        }
        return config;
    }

}
