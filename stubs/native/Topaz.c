/* Stand-in for the device's Topaz book engine (the natives of com.amazon.ebook.booklet.topazreader.impl.Topaz): it
 * opens the file (a Topaz book starts with "TPZ"), gives its size and one page at position 0; a book whose header names
 * DRM keys (a "dkey" record) takes no PID, so it does not open. It lays out and draws nothing (the page stays blank),
 * and has no lines, words, text, properties or table of contents. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

#define TOPAZ(name) Java_com_amazon_ebook_booklet_topazreader_impl_Topaz_##name

typedef struct {
    long size;
    int topaz;
    int protected;
} topaz_doc;

static topaz_doc *doc_of(jlong handle) { return (topaz_doc *) (intptr_t) handle; }

static void throw_topaz(JNIEnv *env, const char *message)
{
    jclass c = (*env)->FindClass(env, "com/amazon/ebook/booklet/topazreader/impl/TopazException");
    if (c != NULL) {
        (*env)->ThrowNew(env, c, message);
    }
}

static jobject new_rectangle(JNIEnv *env)
{
    jclass c = (*env)->FindClass(env, "java/awt/Rectangle");
    jmethodID init = c == NULL ? NULL : (*env)->GetMethodID(env, c, "<init>", "()V");
    return init == NULL ? NULL : (*env)->NewObject(env, c, init);
}

JNIEXPORT jlong JNICALL TOPAZ(openFile)(JNIEnv *env, jclass cls, jstring filename, jint bufferSize)
{
    const char *path = (*env)->GetStringUTFChars(env, filename, NULL);
    FILE *f = fopen(path, "rb");
    (*env)->ReleaseStringUTFChars(env, filename, path);
    if (f == NULL) {
        throw_topaz(env, "cannot open the file");
        return 0;
    }
    char head[4096];
    size_t n = fread(head, 1, sizeof head, f);
    fseek(f, 0, SEEK_END);
    topaz_doc *doc = calloc(1, sizeof(topaz_doc));
    doc->size = ftell(f);
    fclose(f);
    doc->topaz = n >= 3 && memcmp(head, "TPZ", 3) == 0;
    for (size_t i = 0; i + 4 <= n; i++) {
        if (memcmp(head + i, "dkey", 4) == 0) {
            doc->protected = 1;
            break;
        }
    }
    if (!doc->topaz) {
        free(doc);
        throw_topaz(env, "not a Topaz book");
        return 0;
    }
    return (jlong) (intptr_t) doc;
}

JNIEXPORT void JNICALL TOPAZ(closeFile)(JNIEnv *env, jclass cls, jlong dochandle)
{
    free(doc_of(dochandle));
}

JNIEXPORT jboolean JNICALL TOPAZ(isTopazFile)(JNIEnv *env, jclass cls, jlong dochandle, jstring filename)
{
    return dochandle != 0 && doc_of(dochandle)->topaz ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong JNICALL TOPAZ(getFileSize)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return dochandle == 0 ? 0 : doc_of(dochandle)->size;
}

/* A PID opens an unprotected book only: the engine holds no book keys. */
JNIEXPORT jboolean JNICALL TOPAZ(setPID)(JNIEnv *env, jclass cls, jlong dochandle, jstring pid)
{
    return dochandle != 0 && !doc_of(dochandle)->protected ? JNI_TRUE : JNI_FALSE;
}

/* One page, one position. */
JNIEXPORT jint JNICALL TOPAZ(getBookLength)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 1;
}

JNIEXPORT void JNICALL TOPAZ(setBounds)(JNIEnv *env, jclass cls, jlong dochandle, jint width, jint height, jint bgcolor, jint format) { }

JNIEXPORT void JNICALL TOPAZ(setOneBitDitherMode)(JNIEnv *env, jclass cls, jlong dochandle, jboolean isImageRequest) { }

JNIEXPORT void JNICALL TOPAZ(setX11Window)(JNIEnv *env, jclass cls, jlong dochandle, jlong windowhandle, jint x, jint y, jint width, jint height) { }

JNIEXPORT void JNICALL TOPAZ(drawPage)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT jintArray JNICALL TOPAZ(drawPreviewPage)(JNIEnv *env, jclass cls, jlong dochandle, jint pageno, jint ulx, jint uly, jint pagewidth)
{
    return NULL;
}

JNIEXPORT void JNICALL TOPAZ(runPreLayout)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT void JNICALL TOPAZ(haltPreLayout)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT void JNICALL TOPAZ(setStyleSheet)(JNIEnv *env, jclass cls, jlong dochandle, jstring stylesheet) { }

JNIEXPORT void JNICALL TOPAZ(setZoom)(JNIEnv *env, jclass cls, jlong dochandle, jint zoom) { }

JNIEXPORT jint JNICALL TOPAZ(getZoom)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT void JNICALL TOPAZ(setLineSpacing)(JNIEnv *env, jclass cls, jlong dochandle, jint percent) { }

JNIEXPORT void JNICALL TOPAZ(setJustifyAllowed)(JNIEnv *env, jclass cls, jlong dochandle, jboolean allowed) { }

JNIEXPORT void JNICALL TOPAZ(setPage)(JNIEnv *env, jclass cls, jlong dochandle, jint page) { }

JNIEXPORT jint JNICALL TOPAZ(getPage)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT void JNICALL TOPAZ(jumpToBeginning)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT jboolean JNICALL TOPAZ(testTOC)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL TOPAZ(jumpToTOC)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT void JNICALL TOPAZ(setPrevPageNumPhysicalPages)(JNIEnv *env, jclass cls, jlong dochandle, jint num) { }

JNIEXPORT jint JNICALL TOPAZ(getPrevPageNumPhysicalPages)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT void JNICALL TOPAZ(nextPage)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT void JNICALL TOPAZ(previousPage)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT jint JNICALL TOPAZ(lastPageNum)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getPosition)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT void JNICALL TOPAZ(setPosition)(JNIEnv *env, jclass cls, jlong dochandle, jint pos) { }

JNIEXPORT jint JNICALL TOPAZ(getNumLines)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getNumLineElements)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jobject JNICALL TOPAZ(getRectForLineElement)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint ypos)
{
    return new_rectangle(env);
}

JNIEXPORT jint JNICALL TOPAZ(getLineX)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineY)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineW)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineH)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineBL)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineCallbacks)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineElementCallbacks)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint ypos)
{
    return 0;
}

JNIEXPORT jstring JNICALL TOPAZ(getLineCallbackLabel)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return NULL;
}

JNIEXPORT jstring JNICALL TOPAZ(getLineElementCallbackLabel)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no, jint callback_no)
{
    return NULL;
}

JNIEXPORT jstring JNICALL TOPAZ(getLineCallbackType)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return NULL;
}

JNIEXPORT jstring JNICALL TOPAZ(getLineElementCallbackType)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no, jint callback_no)
{
    return NULL;
}

JNIEXPORT jstring JNICALL TOPAZ(runCallback)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return NULL;
}

JNIEXPORT jint JNICALL TOPAZ(getWordIDForLineElement)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint ypos)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineID)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(getLineEndID)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno)
{
    return 0;
}

JNIEXPORT jstring JNICALL TOPAZ(getBookProperty)(JNIEnv *env, jclass cls, jlong dochandle, jstring key)
{
    return NULL;
}

JNIEXPORT jbyteArray JNICALL TOPAZ(getCoverArt)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return NULL;
}

JNIEXPORT jstring JNICALL TOPAZ(getText)(JNIEnv *env, jclass cls, jlong dochandle, jint start, jint end)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL TOPAZ(getTextForLineElement)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint ypos)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jlong JNICALL TOPAZ(newIterator)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 1;
}

JNIEXPORT jstring JNICALL TOPAZ(getWord)(JNIEnv *env, jclass cls, jlong iteratorhandle)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL TOPAZ(getWordID)(JNIEnv *env, jclass cls, jlong iteratorhandle)
{
    return 0;
}

JNIEXPORT jboolean JNICALL TOPAZ(nextWord)(JNIEnv *env, jclass cls, jlong iteratorhandle)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL TOPAZ(closeIterator)(JNIEnv *env, jclass cls, jlong IteratorHandle) { }

JNIEXPORT jboolean JNICALL TOPAZ(isBooknoteContinued)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL TOPAZ(getNumConstituentCharacters)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return 0;
}

JNIEXPORT jobject JNICALL TOPAZ(getRectForConstituentCharacter)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no, jint char_no)
{
    return new_rectangle(env);
}

JNIEXPORT jstring JNICALL TOPAZ(getTextForConstituentCharacter)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no, jint char_no)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL TOPAZ(getConstituentCharacterID)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no, jint char_no)
{
    return 0;
}

JNIEXPORT jboolean JNICALL TOPAZ(lineElementIsRuby)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL TOPAZ(lineElementIsRegular)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL TOPAZ(lineElementIsPrefix)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL TOPAZ(lineElementIsSuffix)(JNIEnv *env, jclass cls, jlong dochandle, jint lineno, jint element_no)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL TOPAZ(isImageViewerMode)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL TOPAZ(SetImageViewerZoom)(JNIEnv *env, jclass cls, jlong dochandle, jstring zoomValue) { }

JNIEXPORT jstring JNICALL TOPAZ(GetImageViewerZoom)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return NULL;
}

JNIEXPORT void JNICALL TOPAZ(ScrollImageViewerHorizontally)(JNIEnv *env, jclass cls, jlong dochandle, jint pixels) { }

JNIEXPORT void JNICALL TOPAZ(ScrollImageViewerVertically)(JNIEnv *env, jclass cls, jlong dochandle, jint pages) { }

JNIEXPORT void JNICALL TOPAZ(CloseImageViewer)(JNIEnv *env, jclass cls, jlong dochandle) { }

JNIEXPORT jint JNICALL TOPAZ(GetImageViewerWidth)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(GetImageViewerHeight)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(GetImageViewerImageWidth)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(GetImageViewerImageHeight)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(GetImageViewerScrollX)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

JNIEXPORT jint JNICALL TOPAZ(GetImageViewerScrollY)(JNIEnv *env, jclass cls, jlong dochandle)
{
    return 0;
}

