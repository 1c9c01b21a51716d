/*
 * Decides whether the vocabulary builder may be used: the reader must support it, and the device
 * must be in demo mode or registered.
 */
package com.amazon.ebook.vocabbuilder.service.utils;

import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

/**
 *  Utilities for asserting the service availability
 *
 */

public class VocabularyBuilderUtils
{

    public static boolean isVocabularyBuilderEnabled()
    {
        if (!ReaderUtils.isVocabularyBuilderSupported())
        {
            return false;
        }
        
        // The registration service may be absent; then only demo mode enables the feature.
        AmazonRegistrationService amazonRegistrationService = 
            Framework.getService(AmazonRegistrationService.class);     
    
        return (DemoUtils.isDemoMode() || 
                (amazonRegistrationService != null && amazonRegistrationService.isRegistered()));
    }
}
