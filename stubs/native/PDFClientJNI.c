/* Stand-in for the device's PDF renderer library (PDFClientJNI, the natives of
 * com.amazon.ebook.booklet.pdfreader.impl.PDFNativeRenderer): it opens the file, checks that it is a PDF, counts
 * its pages (the page objects, else the largest page-tree count) and reads the first page size (MediaBox, else
 * US Letter); a document with an /Encrypt entry is reported password protected. It renders and draws nothing
 * (the pages stay blank), reports no text, links or table of contents, and a search finds nothing. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PDF(name) Java_com_amazon_ebook_booklet_pdfreader_impl_PDFNativeRenderer_##name

typedef struct {
    int pages;
    int width;
    int height;
    int encrypted;
} pdf_doc;

static pdf_doc *doc_of(jlong handle) { return (pdf_doc *) (intptr_t) handle; }

static void throw_pdf(JNIEnv *env, const char *message)
{
    jclass c = (*env)->FindClass(env, "com/amazon/ebook/booklet/pdfreader/impl/PDFException");
    if (c != NULL) {
        (*env)->ThrowNew(env, c, message);
    }
}

static int is_delim(char c)
{
    return c == ' ' || c == '\r' || c == '\n' || c == '\t' || c == '\f' || c == '/' || c == '>' || c == '['
        || c == '<' || c == '(' || c == ']' || c == 0;
}

/* Counts "/Type /Page" objects (not "/Pages"); with none (page objects in compressed streams), the largest
 * "/Count n" of the page tree. */
static int count_pages(const char *buf, long n)
{
    int pages = 0, count = 0;
    long i;
    for (i = 0; i + 5 < n; i++) {
        if (buf[i] != '/') {
            continue;
        }
        if (memcmp(buf + i, "/Type", 5) == 0) {
            long j = i + 5;
            while (j < n && (buf[j] == ' ' || buf[j] == '\r' || buf[j] == '\n' || buf[j] == '\t')) {
                j++;
            }
            if (j + 5 <= n && memcmp(buf + j, "/Page", 5) == 0 && (j + 5 == n || is_delim(buf[j + 5]))) {
                pages++;
            }
        } else if (i + 6 < n && memcmp(buf + i, "/Count", 6) == 0) {
            int c = atoi(buf + i + 6);
            if (c > count) {
                count = c;
            }
        }
    }
    return pages > 0 ? pages : count;
}

static const char *find(const char *buf, long n, const char *what)
{
    long len = (long) strlen(what), i;
    for (i = 0; i + len <= n; i++) {
        if (buf[i] == what[0] && memcmp(buf + i, what, len) == 0) {
            return buf + i;
        }
    }
    return NULL;
}

JNIEXPORT jobject JNICALL PDF(nativeOpenPDFDocument)(JNIEnv *env, jclass cls, jstring filename, jstring cacheDir,
        jint newCache)
{
    const char *path = (*env)->GetStringUTFChars(env, filename, NULL);
    FILE *f = fopen(path, "rb");
    (*env)->ReleaseStringUTFChars(env, filename, path);
    if (f == NULL) {
        throw_pdf(env, "cannot open the file");
        return NULL;
    }
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *buf = malloc(n > 0 ? n + 1 : 1);
    long got = buf == NULL ? 0 : (long) fread(buf, 1, n, f);
    fclose(f);
    if (buf == NULL || got < 5 || find(buf, got < 1024 ? got : 1024, "%PDF-") == NULL) {
        free(buf);
        throw_pdf(env, "not a PDF document");
        return NULL;
    }
    buf[got] = 0;
    pdf_doc *doc = calloc(1, sizeof(pdf_doc));
    doc->pages = count_pages(buf, got);
    doc->width = 612;
    doc->height = 792;
    const char *box = find(buf, got, "/MediaBox");
    if (box != NULL) {
        double x0, y0, x1, y1;
        const char *open = strchr(box, '[');
        if (open != NULL && sscanf(open + 1, "%lf %lf %lf %lf", &x0, &y0, &x1, &y1) == 4 && x1 > x0 && y1 > y0) {
            doc->width = (int) (x1 - x0);
            doc->height = (int) (y1 - y0);
        }
    }
    doc->encrypted = find(buf, got, "/Encrypt") != NULL;
    free(buf);

    jclass cacheClass = (*env)->FindClass(env, "com/amazon/ebook/booklet/pdfreader/impl/PDFOpenBookCache");
    jobject cache = cacheClass == NULL ? NULL : (*env)->AllocObject(env, cacheClass);
    if (cache == NULL) {
        free(doc);
        return NULL;
    }
    (*env)->SetLongField(env, cache, (*env)->GetFieldID(env, cacheClass, "nativeReference", "J"), (jlong) (intptr_t) doc);
    (*env)->SetLongField(env, cache, (*env)->GetFieldID(env, cacheClass, "pageCount", "J"), doc->pages);
    (*env)->SetBooleanField(env, cache, (*env)->GetFieldID(env, cacheClass, "isPasswordProtected", "Z"),
        doc->encrypted ? JNI_TRUE : JNI_FALSE);
    (*env)->SetBooleanField(env, cache, (*env)->GetFieldID(env, cacheClass, "hasTOC", "Z"), JNI_FALSE);
    return cache;
}

JNIEXPORT void JNICALL PDF(nativeClosePDFDocument)(JNIEnv *env, jclass cls, jlong handle)
{
    free(doc_of(handle));
}

JNIEXPORT jint JNICALL PDF(nativeGetDocumentPageCount)(JNIEnv *env, jclass cls, jlong handle)
{
    return handle == 0 ? 0 : doc_of(handle)->pages;
}

/* Sets the width and height of the page's Rectangle field to the document's page size. */
static void set_size(JNIEnv *env, jobject page, const char *field, pdf_doc *doc)
{
    jclass pageClass = (*env)->GetObjectClass(env, page);
    jfieldID id = (*env)->GetFieldID(env, pageClass, field, "Ljava/awt/Rectangle;");
    if (id == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jobject rect = (*env)->GetObjectField(env, page, id);
    if (rect == NULL) {
        return;
    }
    jclass rectClass = (*env)->GetObjectClass(env, rect);
    (*env)->SetIntField(env, rect, (*env)->GetFieldID(env, rectClass, "width", "I"), doc->width);
    (*env)->SetIntField(env, rect, (*env)->GetFieldID(env, rectClass, "height", "I"), doc->height);
}

JNIEXPORT void JNICALL PDF(nativeGetOriginalPageInfo)(JNIEnv *env, jclass cls, jlong handle, jobject page)
{
    if (handle == 0 || page == NULL) {
        return;
    }
    set_size(env, page, "theOriginalPageSize", doc_of(handle));
    set_size(env, page, "theOriginalPageDisplayArea", doc_of(handle));
}

JNIEXPORT void JNICALL PDF(nativeGetScaledPageInfo)(JNIEnv *env, jclass cls, jlong handle, jobject page) { }

JNIEXPORT jboolean JNICALL PDF(nativeStartRenderingPage)(JNIEnv *env, jclass cls, jlong handle, jobject image,
        jint page, jstring rotation, jint width, jint height)
{
    return JNI_TRUE;
}

JNIEXPORT void JNICALL PDF(nativeDrawRenderedImage)(JNIEnv *env, jclass cls, jlong handle, jobject image, jint page,
        jint x, jint y, jboolean header) { }

JNIEXPORT void JNICALL PDF(nativeSetX11Window)(JNIEnv *env, jclass cls, jlong window, jint x, jint y, jint w, jint h) { }

JNIEXPORT void JNICALL PDF(nativeSaveCache)(JNIEnv *env, jclass cls, jlong handle, jobjectArray data, jint count,
        jobject page, jstring name, jint flags, jobject image, jint policy, jobjectArray links, jint linkCount) { }

JNIEXPORT void JNICALL PDF(nativeUnloadLibrary)(JNIEnv *env, jclass cls) { }

JNIEXPORT jint JNICALL PDF(nativeGetElementCount)(JNIEnv *env, jclass cls, jlong handle, jint page, jint type)
{
    return 0;
}

JNIEXPORT jobjectArray JNICALL PDF(nativeGetTextElements)(JNIEnv *env, jclass cls, jlong handle, jint page,
        jobjectArray elements, jint count)
{
    return elements;
}

JNIEXPORT jobjectArray JNICALL PDF(nativeGetLinkElements)(JNIEnv *env, jclass cls, jlong handle, jint page)
{
    jclass c = (*env)->FindClass(env, "com/amazon/ebook/booklet/pdfreader/impl/PDFLink");
    return c == NULL ? NULL : (*env)->NewObjectArray(env, 0, c, NULL);
}

JNIEXPORT jobjectArray JNICALL PDF(nativeGetLinkBounds)(JNIEnv *env, jclass cls, jlong handle, jint page, jint link)
{
    jclass c = (*env)->FindClass(env, "java/awt/Rectangle");
    return c == NULL ? NULL : (*env)->NewObjectArray(env, 0, c, NULL);
}

/* The page's name is its number, counted from 1. */
JNIEXPORT jstring JNICALL PDF(nativeGetPageName)(JNIEnv *env, jclass cls, jlong handle, jint page)
{
    char name[16];
    snprintf(name, sizeof name, "%d", page + 1);
    return (*env)->NewStringUTF(env, name);
}

JNIEXPORT jobjectArray JNICALL PDF(nativeGetAllPageNames)(JNIEnv *env, jclass cls, jlong handle, jint page)
{
    jclass c = (*env)->FindClass(env, "java/lang/String");
    jobjectArray names = c == NULL ? NULL : (*env)->NewObjectArray(env, 1, c, NULL);
    if (names != NULL) {
        (*env)->SetObjectArrayElement(env, names, 0, PDF(nativeGetPageName)(env, cls, handle, page));
    }
    return names;
}

JNIEXPORT void JNICALL PDF(nativeInitCache)(JNIEnv *env, jclass cls) { }

JNIEXPORT jboolean JNICALL PDF(nativeAddToCache)(JNIEnv *env, jclass cls, jlong handle, jobject image, jlong ref)
{
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL PDF(nativeRemoveFromCache)(JNIEnv *env, jclass cls, jlong handle, jobject image, jlong ref)
{
    return JNI_TRUE;
}

JNIEXPORT void JNICALL PDF(nativeEmptyCache)(JNIEnv *env, jclass cls, jlong handle) { }

JNIEXPORT void JNICALL PDF(nativeSetContrast)(JNIEnv *env, jclass cls, jint contrast) { }

JNIEXPORT jboolean JNICALL PDF(nativeIsContentProtected)(JNIEnv *env, jclass cls, jlong handle)
{
    return handle != 0 && doc_of(handle)->encrypted ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL PDF(nativeSetMemoryLimits)(JNIEnv *env, jclass cls, jint minimum, jint maximum) { }

JNIEXPORT void JNICALL PDF(nativeStopPDFDueToLowMemory)(JNIEnv *env, jclass cls, jboolean stop) { }

JNIEXPORT jboolean JNICALL PDF(nativeHasTOC)(JNIEnv *env, jclass cls, jlong handle)
{
    return JNI_FALSE;
}

JNIEXPORT jobjectArray JNICALL PDF(nativeGetTableOfContents)(JNIEnv *env, jclass cls, jlong handle)
{
    jclass c = (*env)->FindClass(env, "com/amazon/ebook/booklet/pdfreader/impl/PDFTOCEntry");
    return c == NULL ? NULL : (*env)->NewObjectArray(env, 0, c, NULL);
}

JNIEXPORT jboolean JNICALL PDF(nativeSearchString)(JNIEnv *env, jclass cls, jlong handle, jobject search, jstring text)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL PDF(nativeSetPanAndZoomMode)(JNIEnv *env, jclass cls, jboolean panAndZoom) { }

JNIEXPORT void JNICALL PDF(nativeSetParameters)(JNIEnv *env, jclass cls, jint cacheSize, jint threads, jint tile,
        jint buffers, jboolean greyscale) { }

JNIEXPORT void JNICALL PDF(nativeRenderThumbnail)(JNIEnv *env, jclass cls, jlong handle, jobject thumbnail,
        jint width, jint height, jint priority) { }

JNIEXPORT void JNICALL PDF(nativeDrawThumbnail)(JNIEnv *env, jclass cls, jlong handle, jobject thumbnail, jint x,
        jint y, jint width, jint height, jint priority) { }
