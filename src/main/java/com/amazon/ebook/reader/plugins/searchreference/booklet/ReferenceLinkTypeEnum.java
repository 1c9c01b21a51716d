package com.amazon.ebook.reader.plugins.searchreference.booklet;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Link types named in the comma-separated "tabs" query parameter. Their string names also form the
 * redirect route segments, so renaming one changes which paths match.
 */
public final class ReferenceLinkTypeEnum extends AbstractEnum {

    // constants denoting different reference link types for enhanced search
    public static final ReferenceLinkTypeEnum WIKIPEDIA = new ReferenceLinkTypeEnum("wikipedia");
    public static final ReferenceLinkTypeEnum BAIDU_BAIKE = new ReferenceLinkTypeEnum("baiduBaike");
    public static final ReferenceLinkTypeEnum DOUBAN_SEARCH = new ReferenceLinkTypeEnum("doubanSearch");
    public static final ReferenceLinkTypeEnum DICTIONARY = new ReferenceLinkTypeEnum("dictionary");

    public static final ReferenceLinkTypeEnum fhK = DICTIONARY;
    
    protected ReferenceLinkTypeEnum(String name) {
        super(name);
    }
    
    /**
     * Builds a new array on each call, so callers may change it without affecting the constants.
     */
    public static ReferenceLinkTypeEnum[] getValues() {
		return new ReferenceLinkTypeEnum[] {
				WIKIPEDIA, BAIDU_BAIKE, DOUBAN_SEARCH, DICTIONARY
		};
	}
    
	/**
	 * Convenience method to get the enum matching the specified name.
	 * 
	 * @param name name of the link type
	 * @return matching ReferenceLinkTypeEnum
	 */
	public static ReferenceLinkTypeEnum fromName(String name) {
		return (ReferenceLinkTypeEnum) valueOf0(ReferenceLinkTypeEnum.class, name);
	}
}
