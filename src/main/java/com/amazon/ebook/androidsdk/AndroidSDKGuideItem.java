package com.amazon.ebook.androidsdk;

/**
 * AndroidSDKGuideItem class is Android Java implementation of GuideItem 
 * interface.
 *
 */
class AndroidSDKGuideItem implements GuideItem {
    
    /**
     * These fields have no setters and are filled only by native code. They stay null until
     * copyguideitems or getguideitem sets them.
     */
    private String title;
    private String type;
    private String resourceId;
            
    /**
     *
     * Get the title of this resources
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * 
     * Gets the guide type identifying resource 
     */
    public String getType(){
        return type;
    }
    
    
    /**
     * 
     * Gets the resource Id
     */
    public String getResourceId()
    {
        return resourceId;
    }
    
    /**
     * This has nothing to release, because the item holds no native handle.
     */
    public void dispose()
    {
        
    }
}
