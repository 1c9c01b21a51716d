/* Stand-in for the device's devcapjni library (DeviceCapabilityManager): capability values and the capabilities the device has from a settings file, host memory. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "standin_properties.h"

/*
 * The file named by the environment variable DEVCAP_STANDIN_PROPERTIES holds lines
 * "<category> <sub-category>=<value>" ('#' starts a comment), e.g. "screen dpi=167"; the line
 * "<capability> available=1" says the device has that capability. Without the file the library
 * does not initialize.
 */

/* Below this much RAM the device counts as a low-memory one. */
#define LOW_RAM_BYTES (512LL * 1024 * 1024)
#define MAX_VALUES 64

static struct standin_property values[MAX_VALUES];
static int nvalues = 0;

/* 0 when the settings file was read, 1 when there is none. */
JNIEXPORT jint JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapInitializeNative(JNIEnv *env, jclass c)
{
    int n = read_properties("DEVCAP_STANDIN_PROPERTIES", values, MAX_VALUES);
    if (n < 0) return 1;
    nvalues = n;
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

/* The value the settings file gives the category and sub-category, or NULL. */
static const char *value_of(const char *category, const char *name)
{
    int i;
    for (i = 0; category != NULL && name != NULL && i < nvalues; i++) {
        if (strcmp(values[i].group, category) == 0 && strcmp(values[i].name, name) == 0) return values[i].value;
    }
    return NULL;
}

/* Whether the settings file says "<capability> available=1". */
JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsAvailableNative(JNIEnv *env, jclass c, jstring cap)
{
    const char *capability, *value;
    jboolean available;
    if (cap == NULL) return JNI_FALSE;
    capability = (*env)->GetStringUTFChars(env, cap, NULL);
    value = value_of(capability, "available");
    available = value != NULL && strcmp(value, "1") == 0;
    if (capability != NULL) (*env)->ReleaseStringUTFChars(env, cap, capability);
    return available;
}

/* The value the settings file gives the category and sub-category, or null. */
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapGetValueNative(JNIEnv *env, jclass c, jstring cat, jstring sub)
{
    const char *category, *name, *value;
    jstring result = NULL;
    if (cat == NULL || sub == NULL) return NULL;
    category = (*env)->GetStringUTFChars(env, cat, NULL);
    name = (*env)->GetStringUTFChars(env, sub, NULL);
    value = value_of(category, name);
    if (value != NULL) result = (*env)->NewStringUTF(env, value);
    if (category != NULL) (*env)->ReleaseStringUTFChars(env, cat, category);
    if (name != NULL) (*env)->ReleaseStringUTFChars(env, sub, name);
    return result;
}
