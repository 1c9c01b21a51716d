// Stand-in for the device's content catalog: an entry being created or changed inside a catalog transaction.
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.util.text.LString;
import java.util.Date;
import java.util.Map;

public class MutableItem extends CatalogItem {
    public MutableItem(String uuid) {
        super(uuid);
    }

    public void setProperty(String name, Object value) { properties.put(name, value); }
    public void setCDEKey(String key) { properties.put("cdeKey", key); }
    public void setCDEType(String type) { properties.put("cdeType", type); }
    public void setCredits(Credit[] credits) { properties.put("credits", credits); }
    public void setDisplayObjects(Map[] objects) { properties.put("displayObjects", objects); }
    public void setDisplayTags(String[] tags) { properties.put("displayTags", tags); }
    public void setExpirationDate(Date date) { properties.put("expiration", date); }
    public void setLanguages(String[] languages) { properties.put("languages", languages); }
    public void setLastAccessDate(Date date) { properties.put("lastAccess", date); }
    public void setPercentFinished(float percent) { properties.put("percentFinished", new Float(percent)); }
    public void setPublicationDate(Date date) { properties.put("publicationDate", date); }
    public void setPublisher(LString publisher) { properties.put("publisher", publisher); }
    public void setTitles(LString[] titles) { properties.put("titles", titles); }
}
