/* Plain stand-in for the native office engine, X server and window manager, built for tests and the start on a JVM. */
#define _POSIX_C_SOURCE 200809L
#include <ctype.h>
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <unistd.h>

#define OOS(ret, name) JNIEXPORT ret JNICALL Java_org_apache_openoffice_android_OpenOfficeService_##name
#define VCL(ret, name) JNIEXPORT ret JNICALL Java_org_apache_openoffice_android_vcl_VCLNative_##name
#define XSN(ret, name) JNIEXPORT ret JNICALL Java_org_bratedex_android_XServerNative_##name
#define WMN(ret, name) JNIEXPORT ret JNICALL Java_org_bratedex_android_WindowManagerNative_##name

/* One state shared by the engine, the input calls and the window manager, guarded by mu. Every
 * change of the title or of the modified mark bumps version and wakes the waiting threads. */
static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv = PTHREAD_COND_INITIALIZER;
static int run_gen, wm_gen, version, quitting, in_main, in_execute, shut_down, modified, read_only;
static char title[512], docpath[1024], filter[32];
static char *clip, *logbuf;
static size_t loglen, logcap;

/* Appends one line to the log of received calls that EngineLog.take hands to tests. */
static void logline(const char *fmt, ...)
{
    va_list ap;
    int n;
    va_start(ap, fmt);
    n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    pthread_mutex_lock(&mu);
    if (loglen + n + 2 > logcap) {
        logcap = (loglen + n + 2) * 2;
        logbuf = realloc(logbuf, logcap);
    }
    va_start(ap, fmt);
    vsnprintf(logbuf + loglen, n + 1, fmt, ap);
    va_end(ap);
    loglen += n;
    logbuf[loglen++] = '\n';
    logbuf[loglen] = 0;
    pthread_mutex_unlock(&mu);
}

/* A malloc'd UTF-8 copy of a Java string; null gives "". */
static char *str(JNIEnv *env, jstring s)
{
    const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    char *r = strdup(c ? c : "");
    if (c)
        (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* Copies a String[] into malloc'd strings and logs them after what; returns the count. */
static int strings(JNIEnv *env, jobjectArray a, char ***out, const char *what)
{
    int n = a ? (*env)->GetArrayLength(env, a) : 0, i;
    size_t len = strlen(what) + 1;
    char *line;
    *out = calloc(n + 1, sizeof **out);
    for (i = 0; i < n; i++) {
        jobject s = (*env)->GetObjectArrayElement(env, a, i);
        (*out)[i] = str(env, s);
        (*env)->DeleteLocalRef(env, s);
        len += strlen((*out)[i]) + 1;
    }
    line = malloc(len);
    strcpy(line, what);
    for (i = 0; i < n; i++)
        strcat(strcat(line, " "), (*out)[i]);
    logline("%s", line);
    free(line);
    return n;
}

static void free_strings(char **v, int n)
{
    while (n--)
        free(v[n]);
    free(v);
}

/* Copies a shared string under the lock. */
static void copy(char *dst, size_t size, const char *src)
{
    pthread_mutex_lock(&mu);
    snprintf(dst, size, "%s", src);
    pthread_mutex_unlock(&mu);
}

static void clear(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* Sends aoo.android.event.<name> through VCLNativeDispatcher.notifyEvent. It runs only on a Java
 * thread inside a native method of the app, so FindClass uses that method's class loader. */
static void send(JNIEnv *env, const char *name, const char *value, int number)
{
    char full[64];
    struct timeval tv;
    jclass c;
    jmethodID m;
    if ((*env)->PushLocalFrame(env, 8))
        return;
    snprintf(full, sizeof full, "aoo.android.event.%s", name);
    gettimeofday(&tv, NULL);
    c = (*env)->FindClass(env, "org/apache/openoffice/android/vcl/VCLNativeDispatcher");
    m = c ? (*env)->GetStaticMethodID(env, c, "notifyEvent", "(Ljava/lang/String;Ljava/lang/String;IJ)V") : NULL;
    if (m)
        (*env)->CallStaticVoidMethod(env, c, m, (*env)->NewStringUTF(env, full),
                                     value ? (*env)->NewStringUTF(env, value) : NULL, number,
                                     (jlong)tv.tv_sec * 1000 + tv.tv_usec / 1000);
    clear(env);
    (*env)->PopLocalFrame(env, NULL);
}

static jboolean get(const int *flag)
{
    jboolean r;
    pthread_mutex_lock(&mu);
    r = *flag ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&mu);
    return r;
}

/* True while a document is open; otherwise throws ExportException. */
static int running(JNIEnv *env)
{
    jclass c;
    if (get(&in_execute))
        return 1;
    if ((c = (*env)->FindClass(env, "like/android/ExportException")) != NULL)
        (*env)->ThrowNew(env, c, "office is not running");
    return 0;
}

static void set_modified(int on)
{
    pthread_mutex_lock(&mu);
    if ((in_execute || !on) && !(on && read_only) && modified != on) {
        modified = on;
        version++;
        pthread_cond_broadcast(&cv);
    }
    pthread_mutex_unlock(&mu);
}

/* Enters or leaves execute and main; leaving main marks the shut down. */
static void phase(int execute, int main_)
{
    pthread_mutex_lock(&mu);
    in_execute = execute;
    in_main = main_;
    shut_down = !main_;
    pthread_mutex_unlock(&mu);
}

static void request_quit(void)
{
    pthread_mutex_lock(&mu);
    quitting = 1;
    in_execute = 0;
    pthread_cond_broadcast(&cv);
    pthread_mutex_unlock(&mu);
}

/* The PDF export filter of the document's module, guessed from its title. */
static const char *module_of(const char *name)
{
    static const char *map[] = {"calc", "calc", ".ods", "calc", ".xls", "calc", ".csv", "calc",
                                "impress", "impress", ".odp", "impress", ".ppt", "impress",
                                "draw", "draw", ".odg", "draw", NULL};
    int i;
    for (i = 0; map[i]; i += 2)
        if (strstr(name, map[i]))
            return map[i + 1];
    return "writer";
}

/* Writes a one-page PDF showing text; returns 1 on success. */
static int write_pdf(const char *path, const char *text)
{
    char body[2048], content[300], stream[400], safe[256];
    const char *obj[] = {
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        stream,
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    long off[5], xref;
    int n, len, i, ok;
    FILE *f;
    for (i = 0; text[i] && i < 255; i++) {
        unsigned char c = text[i];
        safe[i] = (c < 32 || c > 126 || c == '(' || c == ')' || c == '\\') ? '_' : c;
    }
    safe[i] = 0;
    len = snprintf(content, sizeof content, "BT /F1 18 Tf 72 770 Td (%s) Tj ET", safe);
    snprintf(stream, sizeof stream, "<< /Length %d >>\nstream\n%s\nendstream", len, content);
    n = snprintf(body, sizeof body, "%%PDF-1.4\n");
    for (i = 0; i < 5; i++) {
        off[i] = n;
        n += snprintf(body + n, sizeof body - n, "%d 0 obj\n%s\nendobj\n", i + 1, obj[i]);
    }
    xref = n;
    n += snprintf(body + n, sizeof body - n, "xref\n0 6\n0000000000 65535 f \n");
    for (i = 0; i < 5; i++)
        n += snprintf(body + n, sizeof body - n, "%010ld 00000 n \n", off[i]);
    n += snprintf(body + n, sizeof body - n, "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n%ld\n%%%%EOF\n", xref);
    f = fopen(path, "wb");
    ok = f && fwrite(body, 1, n, f) == (size_t)n;
    if (f)
        ok = fclose(f) == 0 && ok;
    return ok;
}

static jint do_setenv(JNIEnv *env, jstring key, jstring value)
{
    char *k = str(env, key), *v = str(env, value);
    jint r = setenv(k, v, 1);
    free(k);
    free(v);
    return r;
}

/* OpenOfficeService1..4 inherit the natives of OpenOfficeService. */
OOS(jint, setenv)(JNIEnv *env, jobject self, jstring key, jstring value) { return do_setenv(env, key, value); }

OOS(jint, chdir)(JNIEnv *env, jobject self, jstring path)
{
    char *p = str(env, path);
    jint r = chdir(p);
    logline("chdir %s", p);
    free(p);
    return r;
}

#define PICKLIST "/org.openoffice.Office.Histories/Histories/org.openoffice.Office.Histories:HistoryInfo['PickList']/OrderList"
#define PICKITEM "<item oor:path=\"" PICKLIST "\"><node oor:name=\"%d\" oor:op=\"replace\"><prop oor:name=\"HistoryItemRef\" oor:op=\"fuse\"><value>%.*s</value></prop></node></item>\n"

/* Records an opened document in the profile's recent list, the PickList items of
 * user/registrymodifications.xcu that RecentFileActivity reads. The profile is the
 * -env:UserInstallation folder, else the USER_BASE_DIR of the -env:INIFILENAME file. The document
 * becomes order 0 and the older entries follow with their order plus one, less an entry for the
 * same URL; the other items are kept as they are. */
static void remember(char **argv, int argc, const char *path)
{
    char dir[1024] = "", file[1100], url[3100], line[1100], *old = NULL, *p, *q, *v, *e, *node, keep;
    int i, n;
    long len;
    FILE *f;
    for (i = 1; i < argc; i++)
        if (!strncmp(argv[i], "-env:UserInstallation=file://", 29))
            snprintf(dir, sizeof dir, "%s", argv[i] + 29);
    for (i = 1; i < argc && !dir[0]; i++)
        if (!strncmp(argv[i], "-env:INIFILENAME=file://", 24) && (f = fopen(argv[i] + 24, "r")) != NULL) {
            while (fgets(line, sizeof line, f))
                if (!strncmp(line, "USER_BASE_DIR=file://", 21))
                    snprintf(dir, sizeof dir, "%.*s", (int)strcspn(line + 21, "\r\n"), line + 21);
            fclose(f);
        }
    if (!dir[0])
        return;
    snprintf(file, sizeof file, "%s/user/", dir);
    for (p = file + 1; (p = strchr(p, '/')) != NULL; *p++ = '/') {
        *p = 0;
        mkdir(file, 0700);
    }
    strcat(file, "registrymodifications.xcu");
    n = snprintf(url, sizeof url, "file://");
    for (p = (char *)path; *p && n < (int)sizeof url - 4; p++)
        n += snprintf(url + n, sizeof url - n, isalnum((unsigned char)*p) || strchr("/-._~", *p) ? "%c" : "%%%02X",
                      (unsigned char)*p);
    if ((f = fopen(file, "rb")) != NULL) {
        fseek(f, 0, SEEK_END);
        len = ftell(f);
        rewind(f);
        old = calloc(len + 1, 1);
        len = fread(old, 1, len, f);
        fclose(f);
    }
    if ((f = fopen(file, "w")) == NULL) {
        free(old);
        return;
    }
    fprintf(f, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
               "<oor:items xmlns:oor=\"http://openoffice.org/2001/registry\">\n" PICKITEM, 0, n, url);
    for (p = old; p && (p = strstr(p, "<item ")) != NULL && (q = strstr(p, "</item>")) != NULL; p = q) {
        q += 7;
        keep = *q;
        *q = 0;
        if (!strstr(p, PICKLIST "\""))
            fprintf(f, "%s\n", p);
        else if ((node = strstr(p, "<node oor:name=\"")) && (v = strstr(p, "<value>")) && (e = strstr(v, "</value>")) &&
                 (e - v - 7 != n || strncmp(v + 7, url, n)))
            fprintf(f, PICKITEM, atoi(node + 16) + 1, (int)(e - v - 7), v + 7);
        *q = keep;
    }
    fprintf(f, "</oor:items>\n");
    fclose(f);
    free(old);
}

/* Runs one office session on the calling thread: splash progress, the document (an existing file is
 * recorded in the recent list), then serves calls until quit or the .uno:Quit / .uno:CloseDoc
 * dispatch. */
OOS(void, startOpenOffice)(JNIEnv *env, jobject self, jobjectArray args)
{
    static const char *opts[] = {"-nologo", "-nolockcheck", "-nofirststartwizard", "-norestore", "-view", NULL};
    char **argv, name[512] = "Untitled", path[1024] = "", *doc = NULL;
    int argc = strings(env, args, &argv, "startOpenOffice"), i, k, my, missing = 0, ro = 0;
    struct stat st;
    for (i = 1; i < argc; i++) {
        ro |= !strcmp(argv[i], "-view");
        for (k = 0; opts[k] && strcmp(opts[k], argv[i]); k++)
            ;
        if (!doc && !opts[k] && strncmp(argv[i], "-env:", 5))
            doc = argv[i];
    }
    if (doc && doc[0] == '-')
        snprintf(name, sizeof name, "Untitled (%s)", doc + 1);
    else if (doc) {
        const char *p = strncmp(doc, "file://", 7) ? doc : doc + 7, *base = strrchr(p, '/');
        snprintf(name, sizeof name, "%s", base ? base + 1 : p);
        missing = p[0] == '/' && (stat(p, &st) || !S_ISREG(st.st_mode));
        snprintf(path, sizeof path, "%s", p[0] == '/' ? p : "");
    }
    pthread_mutex_lock(&mu);
    my = ++run_gen;
    quitting = modified = title[0] = 0;
    read_only = ro;
    pthread_mutex_unlock(&mu);
    copy(docpath, sizeof docpath, path);
    phase(0, 1);
    send(env, "START_MAIN", NULL, 0);
    for (i = 0; i <= 100; i += 20)
        send(env, "SET_SPLASH_PROGRESS", NULL, i);
    phase(1, 1);
    send(env, "START_EXECUTE", NULL, 0);
    if (!missing) {
        if (path[0])
            remember(argv, argc, path);
        pthread_mutex_lock(&mu);
        snprintf(title, sizeof title, "%s", name);
        snprintf(filter, sizeof filter, "%s_pdf_Export", module_of(name));
        version++;
        pthread_cond_broadcast(&cv);
        pthread_mutex_unlock(&mu);
        send(env, "SET_CURRENT", name, 0);
        /* A run superseded by a later one (a test reusing the library) never sees its quit. */
        pthread_mutex_lock(&mu);
        while (!(quitting && run_gen == my))
            pthread_cond_wait(&cv, &mu);
        pthread_mutex_unlock(&mu);
    }
    phase(0, 1);
    send(env, "END_EXECUTE", NULL, 0);
    phase(0, 0);
    send(env, "END_MAIN", NULL, 0);
    free_strings(argv, argc);
}

/* Saves the document: a modified local file gets a new mtime through a write-close (so a file
 * observer sees CLOSE_WRITE), the modified mark is cleared and SAVEDOCDONE is sent. */
OOS(void, saveSession)(JNIEnv *env, jobject self)
{
    char path[1024];
    FILE *f;
    logline("saveSession");
    if (!running(env))
        return;
    copy(path, sizeof path, docpath);
    if (get(&modified) && path[0] && (f = fopen(path, "ab")) != NULL) {
        futimens(fileno(f), NULL);
        fclose(f);
    }
    set_modified(0);
    send(env, "SAVEDOCDONE", NULL, 0);
}

VCL(void, keyEvent)(JNIEnv *env, jclass c, jint code, jboolean down, jint mods)
{
    /* Keys that do not edit: Esc, modifiers, Caps Lock, F1-F12, Home/End, the navigation block. */
    static const unsigned char quiet[] = {9, 37, 50, 62, 64, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 79,
                                          87, 95, 96, 105, 108, 110, 111, 112, 113, 114, 115, 116, 117, 118,
                                          133, 134};
    logline("keyEvent %d %d %d", code, down, mods);
    /* A press without Ctrl (4) or Alt (8) edits the document. */
    if (down && !(mods & 12) && code > 0 && code < 256 && !memchr(quiet, code, sizeof quiet))
        set_modified(1);
}

VCL(void, buttonEvent)(JNIEnv *env, jclass c, jint button, jboolean down, jint mods)
{
    logline("buttonEvent %d %d %d", button, down, mods);
    /* Left, middle and right presses count as edits; wheel (4, 5) and the pan button (6) do not. */
    if (down && button >= 1 && button <= 3)
        set_modified(1);
}

/* Non-empty text edits; both calls count, as OfficeInputView sends composing text to the document too. */
static void text_in(JNIEnv *env, const char *what, jstring text, jint pos)
{
    char *s = str(env, text);
    logline("%s %s %d", what, s, pos);
    if (s[0])
        set_modified(1);
    free(s);
}

VCL(void, commitText)(JNIEnv *env, jclass c, jstring text, jint pos) { text_in(env, "commitText", text, pos); }
VCL(void, setComposingText)(JNIEnv *env, jclass c, jstring text, jint pos) { text_in(env, "setComposingText", text, pos); }

VCL(void, motionEvent)(JNIEnv *env, jclass c, jint x, jint y) { logline("motionEvent %d %d", x, y); }
VCL(void, setScaleFactor)(JNIEnv *env, jclass c, jfloat scale) { logline("setScaleFactor %g", (double)scale); }
VCL(void, setScrollDelta)(JNIEnv *env, jclass c, jint x, jint y) { logline("setScrollDelta %d %d", x, y); }
VCL(void, setFocusOnCurrent)(JNIEnv *env, jclass c) { logline("setFocusOnCurrent"); }

VCL(void, setProperty)(JNIEnv *env, jclass c, jstring command, jstring property, jstring value)
{
    char *a = str(env, command), *b = str(env, property), *v = str(env, value);
    logline("setProperty %s %s %s", a, b, v);
    free(a);
    free(b);
    free(v);
}

VCL(void, setClipboardText)(JNIEnv *env, jclass c, jstring text)
{
    char *s = str(env, text);
    logline("setClipboardText %s", s);
    pthread_mutex_lock(&mu);
    free(clip);
    clip = s;
    pthread_mutex_unlock(&mu);
}

VCL(void, queryDispatch)(JNIEnv *env, jclass c, jstring command)
{
    char *s = str(env, command);
    logline("queryDispatch %s", s);
    if (!strcmp(s, ".uno:Quit") || !strcmp(s, ".uno:CloseDoc"))
        request_quit();
    else if (!strcmp(s, ".uno:Print") && running(env))
        send(env, "PRINT", NULL, 0);
    free(s);
}

VCL(void, quit)(JNIEnv *env, jclass c)
{
    logline("quit");
    request_quit();
}

VCL(void, postPageCount)(JNIEnv *env, jclass c)
{
    char f[32];
    logline("postPageCount");
    if (!running(env))
        return;
    copy(f, sizeof f, filter);
    send(env, "PAGE_COUNT", f, 1);
}

/* Writes the document as a one-page PDF at the file URL; only PDF filters are known. */
VCL(void, export)(JNIEnv *env, jclass c, jstring url, jstring as)
{
    char *u = str(env, url), *f = str(env, as), name[512];
    logline("export %s %s", u, f);
    if (running(env)) {
        copy(name, sizeof name, title);
        send(env, strstr(f, "pdf") && write_pdf(strncmp(u, "file://", 7) ? u : u + 7, name)
                      ? "EXPORT_FINISHED" : "EXPORT_FAILED", NULL, 0);
    }
    free(u);
    free(f);
}

VCL(jboolean, isInExecute)(JNIEnv *env, jclass c) { return get(&in_execute); }
VCL(jboolean, isInMain)(JNIEnv *env, jclass c) { return get(&in_main); }
VCL(jboolean, isShutDown)(JNIEnv *env, jclass c) { return get(&shut_down); }

JNIEXPORT void JNICALL Java_org_apache_openoffice_android_sfx2_SFX2Native_moveVisArea(JNIEnv *env, jclass c, jint dx, jint dy)
{ logline("moveVisArea %d %d", dx, dy); }

/* There is no display here, so drawing leaves the pixels alone. */
XSN(jint, drawBitmap)(JNIEnv *env, jclass c, jobject bitmap, jint x, jint y) { return 0; }
XSN(jint, drawFrameBuffer)(JNIEnv *env, jclass c, jintArray buffer, jint x, jint y, jint w, jint h) { return 0; }
XSN(jint, drawSurfaceView)(JNIEnv *env, jclass c, jobject surface, jint x, jint y) { return 0; }
XSN(jint, setenv)(JNIEnv *env, jobject self, jstring key, jstring value) { return do_setenv(env, key, value); }

/* Applies the NAME=VALUE environment, then serves until the process ends. */
XSN(jint, startXServer)(JNIEnv *env, jobject self, jobjectArray args, jobjectArray envs)
{
    char **v, *eq;
    int n = strings(env, args, &v, "startXServer"), i;
    free_strings(v, n);
    n = strings(env, envs, &v, "startXServer env");
    for (i = 0; i < n; i++)
        if ((eq = strchr(v[i], '=')) != NULL) {
            *eq = 0;
            setenv(v[i], eq + 1, 1);
        }
    free_strings(v, n);
    for (;;)
        sleep(3600);
}

WMN(jint, setenv)(JNIEnv *env, jobject self, jstring key, jstring value) { return do_setenv(env, key, value); }

/* Calls this.updateTitle(title, modified, canSave, canUndo) on this thread whenever the title or
 * the modified mark changes, until the process ends. Only the latest manager calls back. */
WMN(jint, startWindowManager)(JNIEnv *env, jobject self, jobjectArray args)
{
    jclass c = (*env)->GetObjectClass(env, self);
    jmethodID m = (*env)->GetMethodID(env, c, "updateTitle", "(Ljava/lang/String;ZZZ)V");
    char **v, t[512];
    int seen = 0, my, mod, ro = strings(env, args, &v, "startWindowManager");
    free_strings(v, ro);
    if (!m)
        (*env)->ExceptionClear(env);
    pthread_mutex_lock(&mu);
    my = ++wm_gen;
    for (;;) {
        while (wm_gen != my || version == seen || !title[0])
            pthread_cond_wait(&cv, &mu);
        seen = version;
        snprintf(t, sizeof t, "%s", title);
        mod = modified;
        ro = read_only;
        pthread_mutex_unlock(&mu);
        if (m) {
            jstring s = (*env)->NewStringUTF(env, t);
            (*env)->CallVoidMethod(env, self, m, s, (jboolean)mod, (jboolean)(mod && !ro), (jboolean)mod);
            clear(env);
            (*env)->DeleteLocalRef(env, s);
        }
        pthread_mutex_lock(&mu);
    }
}

WMN(void, stopWindowManager)(JNIEnv *env, jobject self) {}

JNIEXPORT jlong JNICALL Java_like_android_CacheManager_00024CacheFile_lastModified(JNIEnv *env, jobject self, jstring path)
{
    char *p = str(env, path);
    struct stat st;
    jlong r = stat(p, &st) ? 0 : (jlong)st.st_mtim.tv_sec * 1000 + st.st_mtim.tv_nsec / 1000000;
    free(p);
    return r;
}

/* like.android.EngineLog is a test-only class: it reads back what the engine received. */
JNIEXPORT jstring JNICALL Java_like_android_EngineLog_take(JNIEnv *env, jclass c)
{
    jstring r;
    pthread_mutex_lock(&mu);
    r = (*env)->NewStringUTF(env, logbuf ? logbuf : "");
    loglen = 0;
    if (logbuf)
        logbuf[0] = 0;
    pthread_mutex_unlock(&mu);
    return r;
}

JNIEXPORT jboolean JNICALL Java_like_android_EngineLog_isModified(JNIEnv *env, jclass c) { return get(&modified); }
