/*
 * Builds a card-style tutorial from a properties resource. The inherited constructor reads the id,
 * app id and type. Then loadConfig reads a resource bundle name and three arrays of keys, and
 * looks each key up in that bundle to get the card texts, titles and image icons. A list stays
 * null when the bundle name or its key array is absent. The id/appId constructor loads nothing at
 * all. extraTexts and tutorialViewInfos are filled only through their setters.
 */
package com.amazon.ebook.util.tutorialconfig;

import com.amazon.ebook.util.KindlePropertiesResource;
import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.log.Log;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class CardTutorialConfig extends TutorialConfig {

    private static final Log LOG = Log.getLog("CardTutorialConfig");

    /**
     * Each of these properties names an array of keys into the tutorial bundle. Each looked-up
     * value is a card string, except for images, where it is a class-path resource path.
     */
    public static final String CARD_IMAGES_KEY = "card.images.keys";
    public static final String CARD_TEXT_KEY = "card.text.keys";
    public static final String CARD_TITLE_KEY = "card.title.keys";

    protected List images;
    protected List texts;
    protected List extraTexts;
    protected List titles;
    protected List tutorialViewInfos;

    public CardTutorialConfig(String resourceName) {
        super(resourceName);
        loadConfig(resourceName);
    }

    /**
     * Sets the type to CARD_TYPE without reading any resource, so every list stays null until a
     * setter is called.
     */
    public CardTutorialConfig(String id, String appId) {
        super(id, appId, CARD_TYPE);
    }

    protected void loadConfig( String resourceName ) {
        KindlePropertiesResource res = new KindlePropertiesResource(resourceName);
        String bundle = KindlePropertiesResource.getStringOr(res, TUTORIAL_RESOURCE_BUNDLE, (String)null);
        String[] textKeys = getTextKeys( res );
        String[] imageKeys = getImageKeys( res );
        String[] titleKeys = getTitleKeys( res );
        // Without a bundle name nothing is loaded, even when key arrays are present, because the
        // keys are only looked up in that bundle.
        if ( bundle != null) {
            ResourceBundle bundl = ResourceBundleUtil.getBundle(bundle);
            if ( textKeys != null ) {
                texts = new ArrayList();
                for (int i = 0; i < textKeys.length; i++) {
                    // Order follows the key array, so texts.get(i) holds the value for
                    // textKeys[i]. A key absent from the bundle makes ResourceBundle.getString
                    // throw MissingResourceException, which ends loading.
                    texts.add( bundl.getString( textKeys[i] ) );
                }
            }
            if ( titleKeys != null ) {
                titles = new ArrayList();
                for (int i = 0; i < titleKeys.length; i++) {
                    titles.add( bundl.getString( titleKeys[i] ) );
                }
            }
            if ( imageKeys != null ) {
                images = new ArrayList();
                for (int i = 0; i < imageKeys.length; i++) {
                    String path = bundl.getString( imageKeys[i] );
                    // Class.getResource resolves the path relative to the runtime class's package
                    // unless it starts with a slash. A path that finds nothing is logged and
                    // skipped, so images can end up with fewer entries than imageKeys, and its
                    // indices then no longer line up with titles or texts.
                    URL imageUrl = this.getClass().getResource(path);
                    if (imageUrl != null) {
                        ImageIcon imgIcon = new ImageIcon(imageUrl);
                        images.add(imgIcon);
                    } else {
                        LOG.error("ImageIcon is not present in the specified path: " + path);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the property is missing, which loadConfig treats as no texts. Subclasses
     * can override these three getters to take the key arrays from other properties.
     */
    protected String[] getTextKeys( KindlePropertiesResource res ) {
        return KindlePropertiesResource.getStringArrayOr(res, CARD_TEXT_KEY, (String[])null);
    }

    protected String[] getTitleKeys( KindlePropertiesResource res ) {
        return KindlePropertiesResource.getStringArrayOr(res, CARD_TITLE_KEY, (String[])null);
    }

    protected String[] getImageKeys( KindlePropertiesResource res ) {
        return KindlePropertiesResource.getStringArrayOr(res, CARD_IMAGES_KEY, (String[])null);
    }

    public List getImages() {
        return images;
    }

    public List getTitles() {
        return titles;
    }

    public List getTexts() {
        return texts;
    }

    public List getExtraTexts() {
        return extraTexts;
    }

    /** The cards as pages of text and pictures (com.amazon.kindle.swing.TutorialViewInfo). */
    public List getTutorialViewInfos() {
        return tutorialViewInfos;
    }

    public void setTutorialViewInfos(List tutorialViewInfos) {
        this.tutorialViewInfos = tutorialViewInfos;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public void setTitles(List titles) {
        this.titles = titles;
    }

    public void setTexts(List texts) {
        this.texts = texts;
    }

    public void setExtraTexts(List extraTexts) {
        this.extraTexts = extraTexts;
    }
}
