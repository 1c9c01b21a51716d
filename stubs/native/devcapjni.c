/* Stand-in for the device's devcapjni library (DeviceCapabilityManager): host memory, no optional capabilities. */
#include <jni.h>
#include <unistd.h>

/* Below this much RAM the device counts as a low-memory one. */
#define LOW_RAM_BYTES (512LL * 1024 * 1024)

JNIEXPORT jint JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapInitializeNative(JNIEnv *env, jclass c)
{
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsLowRamDeviceNative(JNIEnv *env, jclass c)
{
    long pages = sysconf(_SC_PHYS_PAGES), size = sysconf(_SC_PAGESIZE);
    return pages > 0 && size > 0 && (long long) pages * size < LOW_RAM_BYTES;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsLowVarLocalDeviceNative(JNIEnv *env, jclass c)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsAvailableNative(JNIEnv *env, jclass c, jstring cap)
{
    return JNI_FALSE;
}

/* No capability table: every value is unknown (null), as when the library is not initialized. */
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapGetValueNative(JNIEnv *env, jclass c, jstring cat, jstring sub)
{
    return NULL;
}
