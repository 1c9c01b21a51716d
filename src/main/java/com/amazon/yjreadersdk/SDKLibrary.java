/*
 * Loads the native JNI library that the other classes' native methods need, from an explicit file
 * path or from the library search path.
 */
package com.amazon.yjreadersdk;

public class SDKLibrary
{
    private static final String LIBRARY_PATH_KEY = "SDK_LIBRARY_PATH";

    public static void loadLibrary()
    {
        String libraryPath = System.getProperty(LIBRARY_PATH_KEY);
        // Null means the SDK_LIBRARY_PATH system property is unset, and only then is the search
        // path tried.
        if(libraryPath == null)
        {
            // Fall back to the library search path
            try
            {
                System.loadLibrary("YJSDKJNI-shared");
            }
            catch(Exception | UnsatisfiedLinkError e)
            {
                throw new RuntimeException(LIBRARY_PATH_KEY + " environment variable not set by user and LD_LIBRARY_PATH does not contain library as well. Cannot load library");
            }
        }
        else
        {
            // Errors from System.load are not caught here.
            System.load(libraryPath);
            return;
        }
    }
}
