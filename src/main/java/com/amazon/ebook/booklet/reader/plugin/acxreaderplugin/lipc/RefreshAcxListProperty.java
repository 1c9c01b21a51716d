/*
 * Exposes a writable LIPC string property, refreshAcxList, whose value is split into words by
 * WordSplitter and passed to the AcxManager's refreshAcxList. setProperty sends that name to
 * refreshList and every other name to the adapter base; the export and unexport methods add and
 * remove the same name on a LipcSource.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util.WordSplitter;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

import java.util.List;

public class RefreshAcxListProperty extends LipcPropertyAdapter implements ACXLipcAPIProvider
{
    static final String REFRESH_PROPERTY = "refreshAcxList";
    
    private final AcxManager acxListener;
    
    public RefreshAcxListProperty(AcxManager acxListener){
        this.acxListener = acxListener;
    }

    @Override
    public void setProperty(String propertyName, String propertyValue) throws LipcException {
        if (REFRESH_PROPERTY.equals(propertyName)) {
            refreshList(propertyValue);
        }
        else {
            super.setProperty(propertyName, propertyValue);
        }
    }
    
    protected void refreshList(String propertyValue) {
        List<String> wordList = null;
        
        // A null or whitespace-only value is not split, so the manager receives a null list rather
        // than an empty one.
        if ((propertyValue != null) && (propertyValue.trim().length() != 0)) {
            wordList = WordSplitter.split(propertyValue);
        }

        acxListener.refreshAcxList(wordList);
    }

    public void exportProperty(LipcSource lipcSource) throws LipcException
    {
        lipcSource.exportStringProperty(REFRESH_PROPERTY, this, 2);
    }

    public void unexportProperty(LipcSource lipcSource) throws LipcException
    {
        lipcSource.removeExportedProperty(REFRESH_PROPERTY);
    }
}
