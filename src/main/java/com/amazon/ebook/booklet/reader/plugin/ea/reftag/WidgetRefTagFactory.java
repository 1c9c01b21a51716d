package com.amazon.ebook.booklet.reader.plugin.ea.reftag;

/**
 * Provides the ability to create consistent ref tags for widgets.
 *
 */
public class WidgetRefTagFactory {

    /**
     * prefix to be used as the prefix in the refTag
     */
    private String prefix;

    /**
     * widget identifier used on all refTags generated from this factory.
     */
    private String identifier;

    /**
     * category code used on all refTags generated from this factory.
     */
    private String category;

    /**
     * Constructor
     * @param aPrefix prefix to be used as the prefix in the refTag.
     * @param aIdentifier widget identifier used on all refTags generated from this factory.
     * @param aCategory category code used on all refTags generated from this factory.
     */
    public WidgetRefTagFactory(String aPrefix, String aIdentifier, String aCategory) {
        // Values are not checked here. RefTag's constructor validates them with Validate.notEmpty
        // each time createRefTag is called.
        this.prefix = aPrefix;
        this.identifier = aIdentifier;
        this.category = aCategory;
    }

    /**
     * Provides a new {@link RefTag} instance
     * @param aLayoutCode layout code used to disambiguate the widget events from other layouts
     * @param aClickLocationCode id assigned the specific click location in the widget
     * @return the new ref tag
     */
    public RefTag createRefTag(String aLayoutCode, String aClickLocationCode) {
        // The category becomes the refTagCode, the second segment of the tag.
        return  new RefTag(prefix, identifier, category, aLayoutCode, aClickLocationCode);
    }

    public RefTag build(String aLayoutCode, String aClickLocationCode) {
        return createRefTag(aLayoutCode, aClickLocationCode);
    }

    public RefTag createTag(String aLayoutCode, String aClickLocationCode) {
        return createRefTag(aLayoutCode, aClickLocationCode);
    }

    /**
     * Appends the index after an underscore, e.g. ("r_ea_x", 3) gives "r_ea_x_3".
     */
    public static String formatIndexedTag(String baseTag, int index){
        return RefTag.refTagPairFormat.format( new Object[] {baseTag,new Integer(index)} );
    }
}
