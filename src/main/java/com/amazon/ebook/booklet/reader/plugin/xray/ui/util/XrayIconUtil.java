/*
 * Loads and caches the X-Ray pictures: entity icons, arrows, the settings button, quote marks and
 * timeline seek-bar parts. Each getter checks its field, and while it is null asks the Context's
 * resource loader to map a fixed key to a resource name. It then loads that name relative to this
 * class with Class.getResource, wraps it in an ImageIcon (or keeps only that ImageIcon's Image),
 * stores it, and returns the stored object from then on. The one-line alias getters forward to
 * these, so an alias and its target share one cached object. Nothing is loaded before it is first
 * asked for, and each instance keeps its own cache.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.util;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;

import java.awt.Image;

import javax.swing.ImageIcon;

public class XrayIconUtil
{

    /**
     * Compared with an entity's type id in getEntityIcon: an id of 1 selects the character icons,
     * and every other id, including 2, falls to the term icons.
     */
    private static final int CHARACTER_TYPE = 1;
    private static final int TERM_TYPE = 2;

    /**
     * Read only when a picture is first requested, so its resource loader must be usable by then,
     * not at construction.
     */
    private final Context context;

    /**
     * Each field starts null and is filled on the first request for its key; after that the same
     * instance is returned, so all callers share one icon object. The Xor fields hold the picture
     * a getter returns when passed xor true.
     */
    private ImageIcon characterIcon;
    private ImageIcon termIcon;
    private ImageIcon smallCharacterIcon;
    private ImageIcon smallTermIcon;
    private ImageIcon rightArrowIcon;
    private ImageIcon rightArrowXorIcon;
    private ImageIcon rightArrowDisabledIcon;
    private ImageIcon leftArrowIcon;
    private ImageIcon leftArrowXorIcon;
    private ImageIcon moreArrowIcon;
    private ImageIcon moreArrowXorIcon;
    private ImageIcon lessArrowIcon;
    private ImageIcon lessArrowXorIcon;
    private ImageIcon settingButtonIcon;
    private ImageIcon settingButtonXorIcon;
    private ImageIcon spoilerGuardArrowIcon;

    /**
     * Kept as Image rather than ImageIcon: the getters load through an ImageIcon and keep only its
     * getImage result, for code that draws the picture directly.
     */
    private Image quoteLeftImage;
    private Image quoteRightImage;
    private Image spoilerGuardMaskImage;
    private Image spoilerGuardLeftBorderImage;
    private Image timelineRightBorderImage;
    private Image crlNeedleImage;
    private Image positionNeedleImage;
    private Image seekBarImage;
    private Image passageMarkerImage;
    private Image chapterMarkerImage;

    /**
     * Constructor
     * 
     * @param context
     */
    public XrayIconUtil(Context context)
    {
        // Only the context is kept; no picture is loaded here.
        this.context = context;
    }

    /**
     * Get the appropriate entity icon for this entity.
     * 
     * @param entity
     * @param large
     * @return
     */
    public ImageIcon getEntityIcon(Entity entity, boolean large)
    {
        // A null entity, or one without a type, yields TERM_TYPE, so the switch always receives a
        // usable int.
        int type = getEntityType(entity);
        // Example: an entity with type id 1 and large false takes the character case and loads
        // "entity.image.character.small" on the first call only. An id of 3, or a null entity,
        // with large true lands in default and gets the large term icon.
        switch (type)
        {
        case CHARACTER_TYPE:
            if (large)
            {
                if (characterIcon == null)
                {
                    // The key names an entry in the resource loader; the string it returns is the
                    // resource name that getResource resolves against this class's package.
                    String name = context.getResourceLoader().getString("entity.image.character");
                    characterIcon = new ImageIcon(XrayIconUtil.class.getResource(name));
                }
                return characterIcon;
            }
            else
            {
                if (smallCharacterIcon == null)
                {
                    String name = context.getResourceLoader().getString("entity.image.character.small");
                    smallCharacterIcon = new ImageIcon(XrayIconUtil.class.getResource(name));
                }
                return smallCharacterIcon;
            }
        // The term case shares the default label, so any id other than 1 is shown with a term
        // icon.
        case TERM_TYPE:
        default:
            if (large)
            {
                if (termIcon == null)
                {
                    String name = context.getResourceLoader().getString("entity.image.term");
                    termIcon = new ImageIcon(XrayIconUtil.class.getResource(name));
                }
                return termIcon;
            }
            else
            {
                if (smallTermIcon == null)
                {
                    String name = context.getResourceLoader().getString("entity.image.term.small");
                    smallTermIcon = new ImageIcon(XrayIconUtil.class.getResource(name));
                }
                return smallTermIcon;
            }
        }
    }

    /**
     * Returns the icon for the "more" arrow
     * 
     * @param xor
     * @return
     */
    public ImageIcon getMoreArrowIcon(boolean xor)
    {
        // Plain and xor variants have separate caches, so switching between them loads each
        // picture only the first time it is needed.
        if (xor)
        {
            if (moreArrowXorIcon == null)
            {
                moreArrowXorIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.show.more.arrow.xor")));
            }
            return moreArrowXorIcon;
        }
        else
        {
            if (moreArrowIcon == null)
            {
                moreArrowIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.show.more.arrow")));
            }
            return moreArrowIcon;
        }
    }

    /**
     * The aliases pass their flag straight through. For example, pressed on getOverflowIcon or
     * getSettingsIcon becomes xor on getSettingButtonIcon, so both return the same cached button
     * icon.
     */
    public ImageIcon getShowMoreIcon(boolean xor) { return getMoreArrowIcon(xor); }
    public ImageIcon getShowLessIcon(boolean xor) { return getLessArrowIcon(xor); }
    public ImageIcon getOverflowIcon(boolean pressed) { return getSettingButtonIcon(pressed); }
    public ImageIcon getSettingsIcon(boolean pressed) { return getSettingButtonIcon(pressed); }
    public ImageIcon getArrowIcon() { return getSpoilerGuardArrowIcon(); }
    /** The "go to location" arrow beside a mention's location label. */
    public ImageIcon getLocationIcon(boolean disabled, boolean xor) { return getRightArrowIcon(disabled, xor); }
    /**
     * The left and right icons are the two quote-mark images, loaded from "xray.quote.left" and
     * "xray.quote.right".
     */
    public Image getLeftIcon() { return getQuoteLeftImage(); }
    public Image getRightIcon() { return getQuoteRightImage(); }
    /** Seek bar parts: needle at the position, passage and chapter marks, selection marker, spoiler area. */
    public Image getProgressHeadImage() { return getPositionNeedleImage(); }
    public Image getProgressMarkImage() { return getPassageMarkerImage(); }
    public Image getBreadCrumbImage() { return getChapterMarkerImage(); }
    /**
     * The marker image is the crl needle and the progress head is the position needle; they come
     * from different keys and are cached separately.
     */
    public Image getMarkerImage() { return getCrlNeedleImage(); }
    public Image getProgressAreaImage() { return getSpoilerGuardMaskImage(); }
    public Image getSeekBarEndImage() { return getTimelineRightBorderImage(); }
    public Image getThumbImage() { return getSpoilerGuardLeftBorderImage(); }

    /**
     * Returns the icon for the "less" arrow
     * 
     * @param xor
     * @return
     */
    public ImageIcon getLessArrowIcon(boolean xor)
    {
        // Follows the same two-cache pattern as getMoreArrowIcon, using the "xray.show.less.arrow"
        // keys.
        if (xor)
        {
            if (lessArrowXorIcon == null)
            {
                lessArrowXorIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.show.less.arrow.xor")));
            }
            return lessArrowXorIcon;
        }
        else
        {
            if (lessArrowIcon == null)
            {
                lessArrowIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.show.less.arrow")));
            }
            return lessArrowIcon;
        }
    }

    /**
     * Get the appropriate arrow icon
     * 
     * @param disabled
     * @param xor
     * @return
     */
    public ImageIcon getRightArrowIcon(boolean disabled, boolean xor)
    {
        // xor is tested first, so xor true returns the xor arrow even when disabled is also true.
        // disabled matters only when xor is false, and each of the three outcomes has its own
        // cache.
        if (xor)
        {
            if (rightArrowXorIcon == null)
            {
                rightArrowXorIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.right.arrow.xor")));
            }
            return rightArrowXorIcon;
        }
        else if (disabled)
        {
            if (rightArrowDisabledIcon == null)
            {
                rightArrowDisabledIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.right.arrow.disabled")));
            }
            return rightArrowDisabledIcon;
        }
        else
        {
            if (rightArrowIcon == null)
            {
                rightArrowIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.right.arrow")));
            }
            return rightArrowIcon;
        }

    }

    /**
     * Get the appropriate arrow icon
     * 
     * @param xor
     * @return
     */
    public ImageIcon getLeftArrowIcon(boolean xor)
    {
        if (xor)
        {
            // The left arrow has no disabled variant, unlike getRightArrowIcon; only xor selects
            // between its two pictures.
            if (leftArrowXorIcon == null)
            {
                leftArrowXorIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.left.arrow.xor")));
            }
            return leftArrowXorIcon;
        }
        else
        {
            if (leftArrowIcon == null)
            {
                leftArrowIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.left.arrow")));
            }
            return leftArrowIcon;
        }
    }

    /**
     * Get the appropriate quote left icon
     * 
     * @return
     */
    public Image getQuoteLeftImage()
    {
        // The key is fixed, so once filled this field never changes for the life of the instance.
        if (quoteLeftImage == null)
        {
            String key = "xray.quote.left";
            String name = context.getResourceLoader().getString(key);
            quoteLeftImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return quoteLeftImage;
    }

    /**
     * Get the appropriate quote right icon
     * 
     * @return
     */
    public Image getQuoteRightImage()
    {
        if (quoteRightImage == null)
        {
            String key = "xray.quote.right";
            String name = context.getResourceLoader().getString(key);
            quoteRightImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return quoteRightImage;
    }

    /**
     * Get the appropriate setting button
     * 
     * @param xor
     * @return
     */
    public ImageIcon getSettingButtonIcon(boolean xor)
    {
        // Also reached through getOverflowIcon and getSettingsIcon, whose pressed flag is passed
        // here as xor.
        if (xor)
        {
            if (settingButtonXorIcon == null)
            {
                settingButtonXorIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.setting.button.xor")));
            }
            return settingButtonXorIcon;
        }
        else
        {
            if (settingButtonIcon == null)
            {
                settingButtonIcon = new ImageIcon(XrayIconUtil.class.getResource(context.getResourceLoader().getString("xray.setting.button")));
            }
            return settingButtonIcon;
        }

    }

    /**
     * Get the passage marker
     * 
     * @return
     */
    public Image getPassageMarkerImage()
    {
        // The passage and chapter markers are separate cached images loaded from their own
        // timeline keys.
        if (passageMarkerImage == null)
        {
            String key = "xray.timeline.passage.marker";
            String name = context.getResourceLoader().getString(key);
            passageMarkerImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return passageMarkerImage;
    }

    /**
     * Get the chapter marker
     * 
     * @return
     */
    public Image getChapterMarkerImage()
    {
        if (chapterMarkerImage == null)
        {
            String key = "xray.timeline.chapter.marker";
            String name = context.getResourceLoader().getString(key);
            chapterMarkerImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return chapterMarkerImage;
    }

    /**
     * Get the seek bar image
     * 
     * @return
     */
    public Image getSeekBarImage()
    {
        if (seekBarImage == null)
        {
            String key = "xray.timeline.seekbar";
            // Unlike the other getters in this class, the name comes from getOrientedString.
            // Because the result is cached on the first call, the name resolved then is kept for
            // this instance even if a later lookup would give a different one.
            String name = context.getResourceLoader().getOrientedString(key);
            seekBarImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return seekBarImage;
    }

    /**
     * Get the spoiler guard arrow
     * 
     * @return
     */
    public ImageIcon getSpoilerGuardArrowIcon()
    {
        // Returns the ImageIcon itself, not its Image, unlike the neighbouring spoiler-guard and
        // timeline getters.
        if (spoilerGuardArrowIcon == null)
        {
            String key = "xray.spoiler.guard.arrow";
            String name = context.getResourceLoader().getString(key);
            spoilerGuardArrowIcon = new ImageIcon(XrayIconUtil.class.getResource(name));
        }
        return spoilerGuardArrowIcon;
    }

    /**
     * Get the spoiler guard mask
     * 
     * @return
     */
    public Image getSpoilerGuardMaskImage()
    {
        if (spoilerGuardMaskImage == null)
        {
            String key = "xray.spoiler.guard.mask";
            String name = context.getResourceLoader().getString(key);
            // Also returned by getProgressAreaImage, so both names share this one cached Image.
            spoilerGuardMaskImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return spoilerGuardMaskImage;
    }

    /**
     * Get the spoiler guard left border
     * 
     * @return
     */
    public Image getSpoilerGuardLeftBorderImage()
    {
        if (spoilerGuardLeftBorderImage == null)
        {
            String key = "xray.spoiler.guard.left.border";
            String name = context.getResourceLoader().getString(key);
            // Also returned by getThumbImage.
            spoilerGuardLeftBorderImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return spoilerGuardLeftBorderImage;
    }

    /**
     * Get the timeline right border
     * 
     * @return
     */
    public Image getTimelineRightBorderImage()
    {
        if (timelineRightBorderImage == null)
        {
            String key = "xray.timeline.right.border";
            String name = context.getResourceLoader().getString(key);
            // Also returned by getSeekBarEndImage.
            timelineRightBorderImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return timelineRightBorderImage;
    }

    /**
     * Get the crl needle
     * 
     * @return
     */
    public Image getCrlNeedleImage()
    {
        if (crlNeedleImage == null)
        {
            String key = "xray.timeline.crl.needle";
            String name = context.getResourceLoader().getString(key);
            // Also returned by getMarkerImage.
            crlNeedleImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return crlNeedleImage;
    }

    /**
     * Get the position needle
     * 
     * @return
     */
    public Image getPositionNeedleImage()
    {
        if (positionNeedleImage == null)
        {
            String key = "xray.timeline.position.needle";
            String name = context.getResourceLoader().getString(key);
            // Also returned by getProgressHeadImage.
            positionNeedleImage = new ImageIcon(XrayIconUtil.class.getResource(name)).getImage();
        }
        return positionNeedleImage;
    }

    private int getEntityType(Entity e)
    {
        // Both checks are needed because type is read through e; if either is null the method
        // falls back to the term type.
        if (e != null && e.type != null)
        {
            // The id is returned as stored; getEntityIcon treats every value other than
            // CHARACTER_TYPE as a term.
            return e.type.id;
        }
        // Default to be a Term
        return TERM_TYPE;
    }

}
