/*
 * Looks up the registration service through the framework, loading and caching its class object in
 * a static field on first use so later calls skip the class lookup.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.services;

import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

public class RegistrationServiceLocator {

    /** Cached class of the registration service, loaded on first use */
    static Class registrationServiceClass;

    public AmazonRegistrationService getRegistrationService() {
        return (AmazonRegistrationService) Framework.getService(registrationServiceClass == null
                ? (registrationServiceClass = loadClass("com.amazon.kindle.webservices.registration.AmazonRegistrationService")) : registrationServiceClass);
    }
    
    static Class loadClass( String className )
    {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            // A missing class surfaces as an unchecked error, with the ClassNotFoundException kept
            // as its cause.
            throw
                (NoClassDefFoundError)
                new NoClassDefFoundError().initCause( e );
        }
    }
}
