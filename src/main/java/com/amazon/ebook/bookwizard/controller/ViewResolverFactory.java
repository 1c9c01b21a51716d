/*
 * Maps a mode string to one shared resolver instance, built once in the static initialiser.
 * Subscription types and flow names are the keys, and getResolver returns null for an unknown or
 * null mode.
 */
package com.amazon.ebook.bookwizard.controller;

import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ViewResolverFactory {

    private static final Log LOG = Log.uf("BookWizard:ViewResolverFactory");

    public static final Map resolvers;
    static{
        Map map = new HashMap();

        map.put("MONTHLY", new KUUpsell30DayViewResolver());
        map.put("FREE_PREVIEW", new KUUpsell7DayViewResolver());
        map.put("loading", new LoadingViewResolver());
        map.put("no_upsell", new RatingsViewResolver());
        map.put("kuPayOff", new KUPayOffViewResolver());

        // The map is read-only, but the five resolvers are shared mutable objects whose fields
        // persist across lookups.
        resolvers = Collections.unmodifiableMap(map);
    }

    public static ViewResolver getResolver(String mode){
        Object obj = resolvers.get(mode);

        if(obj instanceof ViewResolver)
            return (ViewResolver)obj;
        else{
            return null;
        }
    }

}
