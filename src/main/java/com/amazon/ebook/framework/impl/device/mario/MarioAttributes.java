/*
 * Exposes one attribute group from a MetadataReader as both an AttributeSet and MediaMetadata,
 * answering every key and value lookup from the map read once at construction.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.service.media.event.AttributeSet;
import com.amazon.ebook.framework.service.media.event.MediaMetadata;
import com.amazon.ebook.pl.service.MetadataReader;

import java.util.Map;
import java.util.Set;

public class MarioAttributes implements AttributeSet, MediaMetadata
{
    private Map properties;

    protected MarioAttributes(MetadataReader service, String attributeGroup)
    {
        this.properties = service.getAttributes(attributeGroup);
    }

    public Set getKeys()
    {
        return properties.keySet();
    }

    public Object getValue(String key)
    {
        return properties.get(key);
    }

}
