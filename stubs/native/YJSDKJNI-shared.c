/* Stand-in for the device's KFX book SDK library (YJSDKJNI-shared, the natives of com.amazon.yjreadersdk): it opens a
 * book file (a KFX container starts with "CONT"; a protected one, "\xeaDRMION", takes no PID and does not open), and
 * keeps the book's positions: one per byte of the file, a location every 150 positions; a position, a serialized
 * position and the book's position info carry their value in their native handle (no native memory is held). The
 * symbol tables the SDK's enums are looked up in are the enums' own constants. Everything else answers empty: no
 * content, text, metadata, navigation or table of contents (pages stay blank). */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define LOCATION_SIZE 150

static jobject new_map(JNIEnv *env)
{
    jclass c = (*env)->FindClass(env, "java/util/HashMap");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
}

/* The enum's constants by name, each with its ordinal as its index. */
static jobject index_map(JNIEnv *env, const char *enumClass)
{
    jobject map = new_map(env);
    jclass e = (*env)->FindClass(env, enumClass);
    if (e == NULL) {
        return map;
    }
    char sig[256];
    snprintf(sig, sizeof sig, "()[L%s;", enumClass);
    jobjectArray values = (*env)->CallStaticObjectMethod(env, e, (*env)->GetStaticMethodID(env, e, "values", sig));
    jclass enumBase = (*env)->FindClass(env, "java/lang/Enum");
    jmethodID name = (*env)->GetMethodID(env, enumBase, "name", "()Ljava/lang/String;");
    jmethodID ordinal = (*env)->GetMethodID(env, enumBase, "ordinal", "()I");
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    jmethodID put = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, map), "put",
        "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    jsize n = (*env)->GetArrayLength(env, values);
    for (jsize i = 0; i < n; i++) {
        jobject v = (*env)->GetObjectArrayElement(env, values, i);
        jobject index = (*env)->CallStaticObjectMethod(env, integer, valueOf, (*env)->CallIntMethod(env, v, ordinal));
        (*env)->CallObjectMethod(env, map, put, (*env)->CallObjectMethod(env, v, name), index);
    }
    return map;
}

static jobjectArray empty_array(JNIEnv *env, const char *element)
{
    jclass c = (*env)->FindClass(env, element);
    return c == NULL ? NULL : (*env)->NewObjectArray(env, 0, c, NULL);
}

static jlong get_handle(JNIEnv *env, jobject o)
{
    if (o == NULL) {
        return 0;
    }
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "handle", "J");
    if (f == NULL) {
        (*env)->ExceptionClear(env);
        return 0;
    }
    return (*env)->GetLongField(env, o, f);
}

static void set_handle(JNIEnv *env, jobject o, jlong value)
{
    if (o == NULL) {
        return;
    }
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "handle", "J");
    if (f == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    (*env)->SetLongField(env, o, f, value);
}

static void throw_sdk(JNIEnv *env, const char *message)
{
    jclass c = (*env)->FindClass(env, "com/amazon/yjreadersdk/YJReaderSDKException");
    if (c != NULL) {
        (*env)->ThrowNew(env, c, message);
    }
}

/* A position's value (its uid) is its handle less one; a handle of 0 is no position. */
static jint uid_of(JNIEnv *env, jobject position)
{
    jlong h = get_handle(env, position);
    return h == 0 ? 0 : (jint) (h - 1);
}

static jobject new_with_handle(JNIEnv *env, const char *cls, jlong handle)
{
    jclass c = (*env)->FindClass(env, cls);
    jobject o = c == NULL ? NULL : (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    set_handle(env, o, handle);
    return o;
}

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookFactory_getBookNativeI(JNIEnv *env, jobject self, jstring path,
        jobject security, jobject book)
{
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "rb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (f == NULL) {
        throw_sdk(env, "cannot open the book file");
        return;
    }
    char head[8] = { 0 };
    size_t n = fread(head, 1, sizeof head, f);
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fclose(f);
    if (n >= 7 && memcmp(head, "\xea" "DRMION", 7) == 0) {
        throw_sdk(env, "the book is protected and no PID opens it");
        return;
    }
    if (n < 4 || memcmp(head, "CONT", 4) != 0) {
        throw_sdk(env, "not a KFX container");
        return;
    }
    set_handle(env, book, size > 0 ? size : 1);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookFactory_getBookNative(JNIEnv *env, jobject self, jstring path,
        jobject book)
{
    Java_com_amazon_yjreadersdk_BookFactory_getBookNativeI(env, self, path, NULL, book);
}

/* The book's position info: its handle is the book's (the number of positions). */
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getBookPositionInfo(JNIEnv *env, jobject self,
        jobject info)
{
    set_handle(env, info, get_handle(env, self));
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_deleteDigitalBook(JNIEnv *env, jobject self)
{
    set_handle(env, self, 0);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_convertToPositionNative(JNIEnv *env, jobject self,
        jlong id, jobject out)
{
    set_handle(env, out, id + 1);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_convertLocationToPositionNative(JNIEnv *env,
        jobject self, jlong location, jobject out)
{
    set_handle(env, out, (location > 0 ? location - 1 : 0) * LOCATION_SIZE + 1);
}

JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_convertPositionToLocationNative(JNIEnv *env,
        jobject self, jobject position)
{
    return uid_of(env, position) / LOCATION_SIZE + 1;
}

JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_convertPositionIDToLocationNative(JNIEnv *env,
        jobject self, jlong id)
{
    return id / LOCATION_SIZE + 1;
}

JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_getMaxLocationNative(JNIEnv *env, jobject self)
{
    return get_handle(env, self) / LOCATION_SIZE + 1;
}

JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_convertToPositionIDNative(JNIEnv *env,
        jobject self, jobject position)
{
    return uid_of(env, position);
}

JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_getMaxPositionIDNative(JNIEnv *env, jobject self)
{
    return get_handle(env, self);
}

JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_getInitialLocationNative(JNIEnv *env,
        jobject self, jint section)
{
    return 1;
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_deleteBookPositionInfoNative(JNIEnv *env,
        jobject self)
{
    set_handle(env, self, 0);
}

JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Position_uid(JNIEnv *env, jobject self)
{
    return uid_of(env, self);
}

JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Position_equals(JNIEnv *env, jobject self, jobject other)
{
    return uid_of(env, self) == uid_of(env, other) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Position_notEquals(JNIEnv *env, jobject self, jobject other)
{
    return uid_of(env, self) != uid_of(env, other) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Position_swap(JNIEnv *env, jobject self, jobject other)
{
    jlong a = get_handle(env, self);
    set_handle(env, self, get_handle(env, other));
    set_handle(env, other, a);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Position_serialize(JNIEnv *env, jobject self, jobject result)
{
    set_handle(env, result, uid_of(env, self) + 1);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Position_newPosition(JNIEnv *env, jclass cls, jobject result,
        jint uid, jobject offset)
{
    set_handle(env, result, (jlong) uid + 1);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Position_deletePosition(JNIEnv *env, jobject self)
{
    set_handle(env, self, 0);
}

/* A serialized position is its uid as 4 bytes, big-endian; its text form is their base64. */
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_getInstancePositionNative(JNIEnv *env,
        jclass cls, jobject position)
{
    return new_with_handle(env, "com/amazon/yjreadersdk/SerializedPosition", (jlong) uid_of(env, position) + 1);
}

JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_getInstanceRawDataNative(JNIEnv *env,
        jclass cls, jbyteArray data, jint offset)
{
    jbyte b[4] = { 0 };
    if ((*env)->GetArrayLength(env, data) >= offset + 4) {
        (*env)->GetByteArrayRegion(env, data, offset, 4, b);
    }
    jint uid = ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    return new_with_handle(env, "com/amazon/yjreadersdk/SerializedPosition", (jlong) uid + 1);
}

JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_getInstanceStringNative(JNIEnv *env,
        jclass cls, jstring data)
{
    const char *s = (*env)->GetStringUTFChars(env, data, NULL);
    unsigned long bits = 0;
    int count = 0;
    for (const char *c = s; *c != 0 && *c != '='; c++) {
        const char *at = strchr(B64, *c);
        if (at != NULL) {
            bits = (bits << 6) | (unsigned long) (at - B64);
            count++;
        }
    }
    (*env)->ReleaseStringUTFChars(env, data, s);
    jint uid = count == 6 ? (jint) (bits >> 4) : 0;
    return new_with_handle(env, "com/amazon/yjreadersdk/SerializedPosition", (jlong) uid + 1);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_deserializeNative(JNIEnv *env, jobject self,
        jobject position)
{
    set_handle(env, position, uid_of(env, self) + 1);
}

JNIEXPORT jcharArray JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_asDataNative(JNIEnv *env, jobject self)
{
    jint uid = uid_of(env, self);
    jchar c[4] = { (jchar) ((uid >> 24) & 0xff), (jchar) ((uid >> 16) & 0xff), (jchar) ((uid >> 8) & 0xff),
        (jchar) (uid & 0xff) };
    jcharArray a = (*env)->NewCharArray(env, 4);
    (*env)->SetCharArrayRegion(env, a, 0, 4, c);
    return a;
}

JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_lengthNative(JNIEnv *env, jobject self)
{
    return 4;
}

JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_asBase64Native(JNIEnv *env, jobject self)
{
    unsigned long uid = (unsigned long) (unsigned int) uid_of(env, self);
    char out[9];
    unsigned long bits = uid << 4;
    for (int i = 0; i < 6; i++) {
        out[i] = B64[(bits >> (6 * (5 - i))) & 63];
    }
    out[6] = '=';
    out[7] = '=';
    out[8] = 0;
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SerializedPosition_deleteSerializedPosition(JNIEnv *env,
        jobject self)
{
    set_handle(env, self, 0);
}

JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_ElementTypeUtil_getElementIndexMap(JNIEnv *env, jclass cls)
{
    return index_map(env, "com/amazon/yjreadersdk/ElementType");
}

JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_ObserverTypeUtil_getObserverTypeIndexMap(JNIEnv *env, jclass cls)
{
    return index_map(env, "com/amazon/yjreadersdk/ObserverType");
}

JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_PropertyNameUtil_getPropertyNameIndexMap(JNIEnv *env, jclass cls)
{
    return index_map(env, "com/amazon/yjreadersdk/PropertyName");
}

JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_PropertyValueTypeUtil_getPropertyValueTypeIndexMap(JNIEnv *env,
        jclass cls)
{
    return index_map(env, "com/amazon/yjreadersdk/PropertyValueType");
}

JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_AnchorRecord_properties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_AnchorRecord_position(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_AnchorRecord_deleteAnchorRecord(JNIEnv * a0, jobject a1) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_BookContent_getEmbeddedFonts(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IEmbeddedFontRecord"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getDefaultReadingOrder(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getSection(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getStoryLine(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getResourceProperties(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_deleteBookContent(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getWordIterator(JNIEnv * a0, jobject a1, jobject a2, jobject a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getWordIteratorWithMode(JNIEnv * a0, jobject a1, jobject a2, jobject a3, jint a4) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getWordIteratorForStructure(JNIEnv * a0, jobject a1, jobject a2, jobject a3, jint a4) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getContentIterator(JNIEnv * a0, jobject a1, jobject a2, jobject a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getGradientData(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getResource(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getStyle(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getSectionMetadataBySectionId(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_BookContent_getResourceNameNative(JNIEnv * a0, jobject a1, jstring a2) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_BookContent_getResourceIdForPathNative(JNIEnv * a0, jobject a1, jstring a2) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_BookContent_getResourceIdForNameNative(JNIEnv * a0, jobject a1, jstring a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getDocumentDataNative(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getComponent(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getComponentLayout(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookContent_getPreviewImages(JNIEnv * a0, jobject a1, jobject a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookFactory_initializeNative(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookFactory_terminateNative(JNIEnv * a0, jobject a1) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_BookFactory_canOpenBookNativeI(JNIEnv * a0, jobject a1, jstring a2, jobject a3) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_BookFactory_canOpenBookNative(JNIEnv * a0, jobject a1, jstring a2) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookFactory_getMemoryMetricsNative(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookLandmarks_getLandmarkNavUnitByType(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookLandmarks_deleteBookLandmarks(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNavigationInfo_getNavigationProviderForReadingOrder(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNavigationInfo_getNavigationProviderForSection(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNavigationInfo_getNavigationProviderForDefaultReadingOrder(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNavigationInfo_getLandmarksForDefaultReadingOrder(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNavigationInfo_getLandmarksForReadingOrder(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNavigationInfo_deleteBookNavigationInfo(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNotifier_removeObserver(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookNotifier_addObserver(JNIEnv * a0, jobject a1, jobject a2, jobjectArray a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_findAnchorNative(JNIEnv * a0, jobject a1, jint a2, jobject a3) { }
JNIEXPORT jlongArray JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_getPositionIDMappingListNative(JNIEnv * a0, jobject a1) { return (*a0)->NewLongArray(a0, 0); }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_BookPositionInfo_findSectionContainingNative(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookSecurity_setLockParameters(JNIEnv * a0, jobject a1, jobjectArray a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookSecurity_getInstance(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookSecurity_setAccountSecrets(JNIEnv * a0, jobject a1, jstring a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_BookSecurity_getSupportedVoucherVersions(JNIEnv * a0, jobject a1) { return empty_array(a0, "java/lang/String"); }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_BookSecurity_getVersion(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookSecurity_attachVoucher(JNIEnv * a0, jobject a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_BookSecurity_deleteBookSecurity(JNIEnv * a0, jobject a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_CategorisedMetadata_getCategoryNative(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_CategorisedMetadata_getMetadataNative(JNIEnv * a0, jobject a1, jstring a2) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/ICategorisedMetadatum"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_CategorisedMetadata_deleteCategorisedMetadataNative(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_CategorisedMetadatum_getValue(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_CategorisedMetadatum_deleteCategorisedMetadatum(JNIEnv * a0, jobject a1) { }
JNIEXPORT jintArray JNICALL Java_com_amazon_yjreadersdk_Component_getParameterList(JNIEnv * a0, jobject a1) { return (*a0)->NewIntArray(a0, 0); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Component_getComponentProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Component_getContentFromKey(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Component_deleteComponent(JNIEnv * a0, jobject a1) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ComponentLayout_countLayouts(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jintArray JNICALL Java_com_amazon_yjreadersdk_ComponentLayout_getParameterList(JNIEnv * a0, jobject a1) { return (*a0)->NewIntArray(a0, 0); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ComponentLayout_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_ComponentLayout_getConditionalLayoutArray(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/ConditionalLayout"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ComponentLayout_deleteComponentLayout(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ConditionalLayout_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ConditionalLayout_structure(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ConditionalLayout_deleteConditionalLayout(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ConditionsTable_getCondition(JNIEnv * a0, jobject a1, jlong a2, jobject a3) { }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_ConditionsTable_registerAndOwnCondition(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ConditionsTable_deleteConditionsTable(JNIEnv * a0, jobject a1) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_ContentIterator_hasNext(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_seekElement(JNIEnv * a0, jobject a1, jlong a2) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_ContentIterator_hasPrevious(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_resetToBegin(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_resetToEnd(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_current(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_next(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_previous(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ContentIterator_deleteContentIterator(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getContent(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getSymbolTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getPropertyListTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getBookNavigationInfo(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getMetadata(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getListTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getStringTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getAssetIDsForEntity(JNIEnv * a0, jobject a1, jint a2, jint a3) { return empty_array(a0, "java/lang/String"); }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getAssetIdsForResourceByPath(JNIEnv * a0, jobject a1, jstring a2) { return empty_array(a0, "java/lang/String"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getObjectFactory(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getCategorisedMetadata(JNIEnv * a0, jobject a1, jstring a2, jobject a3) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getAssetIDForResourceContent(JNIEnv * a0, jobject a1, jint a2) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getTimeStampTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_getBookNotifier(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DigitalBook_attachContainerNative(JNIEnv * a0, jobject a1, jstring a2) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_DigitalBook_isAssetAttachedNative(JNIEnv * a0, jobject a1, jstring a2) { return JNI_FALSE; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_DocSection_getPageTemplatesArray(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/PageTemplate"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DocSection_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DocSection_getProperty(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DocSection_deleteDocSection(JNIEnv * a0, jobject a1) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_DocumentData_getHyphenationOptionIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_DocumentData_getHyphenationLanguage(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_DocumentData_getHyphenationOverrides(JNIEnv * a0, jobject a1) { return empty_array(a0, "java/lang/String"); }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_DocumentData_getPageProgressionDirectionIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_DocumentData_getOrientationIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_DocumentData_getWideDimension(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_DocumentData_getNarrowDimension(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DocumentData_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_DocumentData_deleteDocumentData(JNIEnv * a0, jobject a1) { }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EBindingDirectionUtil_getEBindingDirectionElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EFontStretchUtil_getEFontStretchElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EFontStyleUtil_getEFontStyleElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EFontWeightUtil_getEFontWeightElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EGradientTypeUtil_getEGradientTypeElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EHyphensOptionUtil_getEHyphensOptionElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_ELandmarkTypeUtil_getELandmarkElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_ENavTypeUtil_getENavTypeElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT jobject JNICALL Java_com_amazon_yjreadersdk_EOrientationTypeUtil_getEOrientationElementMap(JNIEnv * a0, jclass a1) { return new_map(a0); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ElementOffset_newElementOffset__Lcom_amazon_yjreadersdk_ElementOffset_2I(JNIEnv * a0, jclass a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ElementOffset_newElementOffset__Lcom_amazon_yjreadersdk_ElementOffset_2_3BII(JNIEnv * a0, jclass a1, jobject a2, jbyteArray a3, jint a4, jint a5) { }
JNIEXPORT jcharArray JNICALL Java_com_amazon_yjreadersdk_ElementOffset_data(JNIEnv * a0, jobject a1) { return (*a0)->NewCharArray(a0, 0); }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ElementOffset_length(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jdoubleArray JNICALL Java_com_amazon_yjreadersdk_ElementOffset_asPoint(JNIEnv * a0, jobject a1) { return (*a0)->NewDoubleArray(a0, 0); }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_ElementOffset_value(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ElementOffset_deleteElementOffset(JNIEnv * a0, jobject a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getFFullPath(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getFLocation(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getFFamilyName(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getFFontWeightIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getFFontStyleIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getFFontStretchIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_getStream(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_EmbeddedFontRecord_deleteEmbeddedFontRecord(JNIEnv * a0, jobject a1) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_EventsData_isLessThan(JNIEnv * a0, jobject a1, jobject a2) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_EventsData_isLessThanOrEqualTo(JNIEnv * a0, jobject a1, jobject a2) { return JNI_FALSE; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_EventsData_firstCharacter(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_EventsData_lastCharacter(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_EventsData_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_EventsData_offset(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_EventsData_length(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_EventsData_getInlineItem(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_EventsData_deleteEventsData(JNIEnv * a0, jobject a1) { }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_GradientColorStop_getFOffset(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_GradientColorStop_getFRed(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_GradientColorStop_getFGreen(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_GradientColorStop_getFBlue(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_GradientColorStop_getFAlpha(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_GradientColorStop_deleteGradientColorStop(JNIEnv * a0, jobject a1) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_getGradientID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_setGradientID(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_getGradientColorStopList(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IGradientColorStop"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_setGradientColorStopList(JNIEnv * a0, jobject a1, jobjectArray a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_getGradientTypeIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_setGradientTypeIndex(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_GradientDefinition_deleteGradientDefinition(JNIEnv * a0, jobject a1) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_ListTable_getList(JNIEnv * a0, jobject a1, jlong a2) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IPropertyValue"); }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_ListTable_registerList(JNIEnv * a0, jobject a1, jobjectArray a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ListTable_deleteListTable(JNIEnv * a0, jobject a1) { }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_Metadata_getBookVersion(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getBookTitle(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_Metadata_getAuthors(JNIEnv * a0, jobject a1) { return empty_array(a0, "java/lang/String"); }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getISBN(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getASIN(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getISBN10(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getISBN13(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getMHID(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getHyphenationLanguage(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getMime(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Metadata_getWideDimension(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Metadata_getNarrowDimension(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getIssueDate(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Metadata_getIs_1TTS_1enabled(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Metadata_isSupportPortrait(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Metadata_isSupportLandscape(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getBookDescription(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getPublisher(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_Metadata_getCoverPage(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_Metadata_getCoverImage(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_Metadata_getIllustrators(JNIEnv * a0, jobject a1) { return empty_array(a0, "java/lang/String"); }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getCDEContentType(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Metadata_getBindingDirectionIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Metadata_getOrientationIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Metadata_getHyphenationOptionIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Metadata_getCreationDate(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Metadata_getMetadataAsPropertyValue(JNIEnv * a0, jobject a1, jobject a2, jstring a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Metadata_deleteMetadata(JNIEnv * a0, jobject a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getOwnerShipType(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Metadata_getWatermark(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Metadata_getExpiry(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_isOrientationSpecificNavigationInfoPresent(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_getPropertyValue(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_getNavigationUnitsArray__(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/NavigationUnit"); }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_getNavigationUnitsArray__I(JNIEnv * a0, jobject a1, jint a2) { return empty_array(a0, "com/amazon/yjreadersdk/NavigationUnit"); }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_getNavigationTypeIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_getNavigationUnitForPositionIDNative(JNIEnv * a0, jobject a1, jint a2, jobject a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationContainer_deleteNavigationContainer(JNIEnv * a0, jobject a1) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_NavigationProvider_getNavigationContainersArray(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/NavigationContainer"); }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_NavigationProvider_isNavigationContainerPresent(JNIEnv * a0, jobject a1, jint a2) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationProvider_getNavigationContainer(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationProvider_deleteNavigationProvider(JNIEnv * a0, jobject a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getDesignation(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getEnumeration(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getLabel(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getIcon(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getStartPosition(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getStartPositionIDNative(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getParentNavigationUnit(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getNextNavigationUnit(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getPreviousNavigationUnit(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getChildNavigationUnitsArray(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/NavigationUnit"); }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_isPropertyDefined(JNIEnv * a0, jobject a1, jint a2) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_getProperty(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_NavigationUnit_deleteNavigationUnit(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_deleteObjectFactory(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_createStructure(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_createListTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_createConditionsTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_createPropertyListTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_createTimeStampTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ObjectFactory_createStringTable(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PageTemplate_deletePageTemplate(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PageTemplate_getStructure(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PageTemplate_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Paragraph_startOffset(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Paragraph_numberChars(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Paragraph_uniqueID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Paragraph_terminated(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Paragraph_textByteLength(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Paragraph_hasSplitFront(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Paragraph_hasSplitBack(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_Paragraph_getLocalFormatting(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IEventsData"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Paragraph_begin(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Paragraph_slice(JNIEnv * a0, jobject a1, jobject a2, jint a3, jint a4) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Paragraph_getParagraphText(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Paragraph_deleteParagraph(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Paragraph_getParagraphProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Plugin_getResourceName(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Plugin_getLeft(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Plugin_getTop(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Plugin_getWidth(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Plugin_getHeight(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Plugin_getResourceID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Plugin_getManifest(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Plugin_deletePlugin(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Position_offset(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PositionRange_start(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PositionRange_length(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PositionRange_contains(JNIEnv * a0, jobject a1, jobject a2) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PositionRange_deletePositionRange(JNIEnv * a0, jobject a1) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PositionRange_mergeWith(JNIEnv * a0, jobject a1, jobject a2) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PositionRange_newPositionRange(JNIEnv * a0, jclass a1, jobject a2, jobject a3, jobject a4) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PreviewImages_getSectionId(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PreviewImages_getOrientationIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PreviewImages_deletePreviewImages(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyList_getProperty(JNIEnv * a0, jobject a1, jobject a2, jint a3, jboolean a4) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyList_hasProperty(JNIEnv * a0, jobject a1, jint a2, jboolean a3) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyList_deletePropertyList(JNIEnv * a0, jobject a1) { }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_PropertyListTable_registerPropertyList(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyListTable_getPropertyList(JNIEnv * a0, jobject a1, jlong a2, jobject a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyListTable_deletePropertyList(JNIEnv * a0, jobject a1) { }
JNIEXPORT jdouble JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asFloat(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asFixed(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asString(JNIEnv * a0, jobject a1, jobject a2) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asRawString(JNIEnv * a0, jobject a1, jobject a2) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asStringID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asElementTypeIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asInt(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asEnum(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asSymbol(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asBool(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isFloat(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isNumber(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isUnset(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isPercent(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isPoint(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isEm(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isXHeight(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isLH(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isString(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isBlob(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isEnum(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isSymbol(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isBool(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isPropertyList(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isCondition(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isTimeStamp(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_PropertyValue_isList(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asTimeStamp(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asListArray(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IPropertyValue"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asPropertyList(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyValue_asCondition(JNIEnv * a0, jobject a1, jobject a2, jobject a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_PropertyValue_deletePropertyValue(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_deleteReadingOrder(JNIEnv * a0, jobject a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getReadingOrderName(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getNumSections(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getFirstSectionID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getNextSectionID(JNIEnv * a0, jobject a1, jint a2) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getSectionID(JNIEnv * a0, jobject a1, jint a2) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getPreviousSectionID(JNIEnv * a0, jobject a1, jint a2) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_ReadingOrder_getSectionIndex(JNIEnv * a0, jobject a1, jint a2) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Resource_getLocation(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Resource_getSymbolID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Resource_deleteResource(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Resource_getPropertyList(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Resource_getContentStream(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getTitle(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getMIME(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getKicker(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getDescription(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getAuthor(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getDateCreated(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getTags(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_isAdvertisement(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_smoothScrolling(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_hideFromTOC(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_getLayout(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_hasAudio(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_hasVideo(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_hasSlideShow(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SectionMetadata_deleteSectionMetadata(JNIEnv * a0, jobject a1) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_charLength(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_byteLength(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_appendText(JNIEnv * a0, jobject a1, jbyteArray a2, jint a3) { }
JNIEXPORT jbyteArray JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_getRawData(JNIEnv * a0, jobject a1) { return (*a0)->NewByteArray(a0, 0); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_deleteSharedUnicodeBuf(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_begin(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBuf_getEncodingIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBufIter_operator(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBufIter_increment__(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBufIter_increment__I(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SharedUnicodeBufIter_deleteSharedUnicodeBufIter(JNIEnv * a0, jobject a1) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SimpleIStream_readBytes(JNIEnv * a0, jobject a1, jbyteArray a2, jint a3) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SimpleIStream_isValid(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_SimpleIStream_seekAbsolute(JNIEnv * a0, jobject a1, jlong a2) { return JNI_FALSE; }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_SimpleIStream_position(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_SimpleIStream_dataLength(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SimpleIStream_deleteSimpleIStream(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StoryLine_deleteStoryLine(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StoryLine_getStructureRoot(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StoryLine_begin(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_StoryLine_getPluginsArray(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IPlugin"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StringTable_newStringTable(JNIEnv * a0, jclass a1, jobject a2) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_StringTable_registerStringNative(JNIEnv * a0, jobject a1, jstring a2, jint a3) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_StringTable_stringFromIndexNative(JNIEnv * a0, jobject a1, jint a2) { return NULL; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_StringTable_findStringIndexNative(JNIEnv * a0, jobject a1, jstring a2, jint a3, jboolean a4) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_StringTable_getStringNative(JNIEnv * a0, jobject a1, jint a2) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_deleteStructure(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_getProperties(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Structure_getMyTypeIndex(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_Structure_uniqueID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_Structure_children(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IStructure"); }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_Structure_paragraphs(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IParagraph"); }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_Structure_getEvents(JNIEnv * a0, jobject a1) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IEventsData"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_setEvents(JNIEnv * a0, jobject a1, jobjectArray a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_insertChildAt(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_removeChildAt(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_clearChildren(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_insertParagraphAt(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_removeParagraphAt(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_clearParagraphs(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_insertEventAt(JNIEnv * a0, jobject a1, jobject a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_removeEventAt(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_clearEvents(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Structure_addChild(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_advanceCharacters(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_backupCharacters(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_backupIntoPreviousParagraph(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_advanceElement(JNIEnv * a0, jobject a1) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_StructureIterator_backup1Element(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_StructureIterator_atEnd(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_StructureIterator_startingMidStream(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_StructureIterator_getContentID(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_setContentID(JNIEnv * a0, jobject a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_appendNewContent(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_peekNextStructure(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_deleteStructureIterator(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_StructureIterator_getParagraph(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_StructureIterator_countStructureElements(JNIEnv * a0, jobject a1, jint a2) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_SymbolTable_stringToSymbolNative(JNIEnv * a0, jobject a1, jstring a2, jint a3) { return 0; }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_SymbolTable_symbolToStringNative(JNIEnv * a0, jobject a1, jint a2) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_SymbolTable_deleteSymbolTableNative(JNIEnv * a0, jobject a1) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getPrecision(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getTzOffset(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getYear(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getMonth(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getDay(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getHours(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getMinutes(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getSeconds(JNIEnv * a0, jobject a1) { return 0; }
JNIEXPORT jcharArray JNICALL Java_com_amazon_yjreadersdk_TimeStamp_getFraction(JNIEnv * a0, jobject a1) { return (*a0)->NewCharArray(a0, 0); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_TimeStamp_deleteTimeStamp(JNIEnv * a0, jobject a1) { }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_TimeStampTable_registerTimeStamp(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_TimeStampTable_getTimeStamp(JNIEnv * a0, jobject a1, jobject a2, jlong a3) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_TimeStampTable_deleteTimeStamp(JNIEnv * a0, jobject a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_yjreadersdk_Word_get(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_Word_hasLeadingSpace(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Word_deleteWord(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Word_getStartPosition(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_Word_getEndPosition(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_Word_getStartPositionIDNative(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT jlong JNICALL Java_com_amazon_yjreadersdk_Word_getEndPositionIDNative(JNIEnv * a0, jobject a1, jobject a2) { return 0; }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_initJNIVariables(JNIEnv * a0, jclass a1) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_WordIterator_hasNext(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_WordIterator_next(JNIEnv * a0, jobject a1, jint a2) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IWord"); }
JNIEXPORT jboolean JNICALL Java_com_amazon_yjreadersdk_WordIterator_hasPrevious(JNIEnv * a0, jobject a1) { return JNI_FALSE; }
JNIEXPORT jobjectArray JNICALL Java_com_amazon_yjreadersdk_WordIterator_previous(JNIEnv * a0, jobject a1, jint a2) { return empty_array(a0, "com/amazon/yjreadersdk/interfaces/IWord"); }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_seekPosition(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_nextWord(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_previousWord(JNIEnv * a0, jobject a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_deleteWordIterator(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_getText(JNIEnv * a0, jobject a1, jobject a2, jobject a3, jobject a4) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_resetToBegin(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_resetToEnd(JNIEnv * a0, jobject a1) { }
JNIEXPORT void JNICALL Java_com_amazon_yjreadersdk_WordIterator_nextWordLiteNative__Lcom_amazon_yjreadersdk_interfaces_IBookPositionInfo_2Lcom_amazon_yjreadersdk_WordLite_2(JNIEnv * a0, jobject a1, jobject a2, jobject a3) { }
JNIEXPORT jint JNICALL Java_com_amazon_yjreadersdk_WordIterator_nextWordLiteNative__Lcom_amazon_yjreadersdk_interfaces_IBookPositionInfo_2_3Lcom_amazon_yjreadersdk_WordLite_2I(JNIEnv * a0, jobject a1, jobject a2, jobjectArray a3, jint a4) { return 0; }
