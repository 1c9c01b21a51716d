package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

/**
 * Class used to load the resources for On-Demand content in Spanish.
 * This class can override any key/value pair from the default 
 * english properties
 */
public class OnDemandResources_es extends ListResourceBundle{
    /**
     * Keys missing here are looked up in the parent bundle of the same base name. {0} is a
     * placeholder for the download percentage.
     */
    private static final Object [][] CONTENTS = {
        {"ondemand.asset.download.failed","No se ha podido cargar esta p\u00e1gina. Vuelve a intentarlo m\u00e1s tarde."},
        {"ondemand.asset.download.percentage","Descargando esta p\u00e1gina: {0}%"},
        {"ondemand.asset.download.downloadStatus","Descargando esta p\u00e1gina..."}
    
    };
    protected Object [][] getContents () {
        return CONTENTS;
    }
}
