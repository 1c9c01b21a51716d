/*
 * Names the social networks a sharing flow can resume into, as four AbstractEnum constants.
 * fromString looks up a constant by its registered name through the base class.
 * fromSocialNetworkType maps three network types to their matching constants.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

public class SocialNetworkResumeEnum extends AbstractEnum {
	
	public static final SocialNetworkResumeEnum GOODREADS = new SocialNetworkResumeEnum("goodreads");
	public static final SocialNetworkResumeEnum TWITTER = new SocialNetworkResumeEnum("twitter");
	public static final SocialNetworkResumeEnum FACEBOOK = new SocialNetworkResumeEnum("facebook");	
	public static final SocialNetworkResumeEnum WEIBO = new SocialNetworkResumeEnum("weibo");	

	public SocialNetworkResumeEnum(String aName) {
		super(aName);
	}
	
	public static SocialNetworkResumeEnum fromString(String aName){
		return (SocialNetworkResumeEnum) valueOf0(SocialNetworkResumeEnum.class, aName);
	}
    public static SocialNetworkResumeEnum fromSocialNetworkType(SocialNetwork.SocialNetworkType type) {
        if (SocialNetwork.SocialNetworkType.FACEBOOK.equals(type)) {
            return FACEBOOK;
        }
        if (SocialNetwork.SocialNetworkType.WEIBO.equals(type)) {
            return WEIBO;
        }
        if (SocialNetwork.SocialNetworkType.TWITTER.equals(type)) {
            return TWITTER;
        }
        // Any other type, including null, maps to the first-declared constant.
        return GOODREADS;
    }
	
}
