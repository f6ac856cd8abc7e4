/*
 * Static helpers that lay out the app's directories, load native libraries, export environment
 * variables for the native X server and office code, and unpack resource packs after an install,
 * upgrade or locale change. Most directory getters build paths under the internal files dir,
 * external storage, or a "security" subtree, and the securityMode flag picks the private subtree.
 * initOfficeFiles writes the two bootstrap config files, compares the version and locale stored in
 * the "init" preferences, extracts locale-filtered pack zips into the files root, then records the
 * new version and locale. setEnvironment uses the same getters, so its variables point where
 * initOfficeFiles wrote files.
 */
package like.android;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;

import com.pelrefen.res.ResourceIds;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.openoffice.android.sal.SALNativeDispatcher;

public class OfficeBootstrap {
    /**
     * The three locale arrays are index-aligned: the same index names one locale in hyphen,
     * underscore and lowercase form. getStoreUrl matches on the underscore form and returns the
     * lowercase form at the same index, and the autotext folders use the hyphen form, so entries
     * must be added or reordered in all three together.
     */
    private static final String[] localeTagsHyphen = new String[] {
        "fr",
        "de",
        "en-US",
        "it",
        "es",
        "en-GB",
        "ru",
        "pl",
        "nl",
        "ja"
    };
    private static final String[] localeTagsUnderscore = new String[] {
        "fr",
        "de",
        "en_US",
        "it",
        "es",
        "en_GB",
        "ru",
        "pl",
        "nl",
        "ja"
    };
    private static final String[] localeTagsLowercase = new String[] {
        "fr",
        "de",
        "en_us",
        "it",
        "es",
        "en_gb",
        "ru",
        "pl",
        "nl",
        "ja"
    };

    /**
     * Index-aligned with modernLanguageCodes and matched as prefixes of Locale.toString(), first
     * match winning. "pt_BR" must stay ahead of "pt" or Brazilian locales would map to "pt".
     * Legacy codes are rewritten, so "iw_IL" gives "he" and "in_ID" gives "id".
     */
    private static final String[] legacyLanguageCodes = new String[] {
        "in_ID",
        "pt_BR",
        "tr",
        "cs",
        "sv",
        "pt",
        "fi",
        "hu",
        "zh_TW",
        "ca",
        "el",
        "ro",
        "da",
        "ar",
        "sk",
        "nb",
        "bg",
        "sr",
        "vi",
        "th",
        "sl",
        "ko",
        "zh_CN",
        "iw"
    };
    private static final String[] modernLanguageCodes = new String[] {
        "id",
        "pt_br",
        "tr",
        "cs",
        "sv",
        "pt",
        "fi",
        "hu",
        "zh_tw",
        "ca",
        "el",
        "ro",
        "da",
        "ar",
        "sk",
        "nb",
        "bg",
        "sr",
        "vi",
        "th",
        "sl",
        "ko",
        "zh_cn",
        "he"
    };

    public static File getBinDir(Context context) {
        return new File(getX11Dir(context), "bin");
    }

    /**
     * The name is 80 random bits written in octal, at most 27 digits, plus "." and ext when ext is
     * non-null. Only the parent temp dir is created, not the file, and names are not checked for
     * collisions.
     */
    public static File createRandomFile(Context context, String ext, boolean securityMode) {
        return ext != null ? new File(getTempDir(context, securityMode),
                                        new BigInteger(80, new Random()).toString(8) + "." + ext) :
                                        new File(getTempDir(context, securityMode),
                                        new BigInteger(80, new Random()).toString(8));
    }

    /**
     * Security mode uses security/temp under the files root; otherwise temp sits under the
     * external "4" base dir. The directory is created on demand and a failed mkdirs is not
     * reported.
     */
    public static File getTempDir(Context context, boolean securityMode) {
        File dir = securityMode ? new File(getSecurityDir(context), "temp") : new File(getBaseDir(context, securityMode), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Loads the same two support libraries that loadOfficeLibraries starts with, then the X server
     * library.
     */
    public static void loadXServerLibraries() {
        System.loadLibrary("stlport_shared");
        System.loadLibrary("ext_libs");
        System.loadLibrary("xserver");
    }

    /**
     * Forwards to the tracker held by the TrackingApplication singleton.
     */
    public static void reportEvent(Activity context, String category, String action, String label, long value) {
        TrackingApplication.getInstance().getTracker().trackEvent(category, action, label, value);
    }

    /**
     * The exception is sent to the tracker and also logged through the native dispatcher under the
     * "openoffice/java" tag.
     */
    public static void reportError(Application context, Throwable e) {
        TrackingApplication.getInstance().getTracker().trackException(e);
        SALNativeDispatcher.error("openoffice/java", "trace", e);
    }

    /**
     * Each value is passed to native_setenv so native code reads it from the process environment;
     * this must run before that code starts. Flags below are only ever set, never cleared, so an
     * off setting just leaves its variable as it was.
     */
    public static void setEnvironment(Context context, Settings settings, SetEnvNative native_setenv) {
        // DISPLAY uses the display number minus 6000, so a display number of 6001 yields ":1.0".
        String display = ":" + (settings.getDisplay() - 6000) + ".0";
        // The native lib dir is placed before any existing search path, so its libraries are found
        // first.
        native_setenv.setenv("LD_LIBRARY_PATH", getNativeLibDir(context).getAbsolutePath() + ":" + System.getenv("LD_LIBRARY_PATH"));
        native_setenv.setenv("AOO_LIBRARY_PATH", "file://" + getNativeLibDir(context).getAbsolutePath() + "/");
        // Points at 4/program under the files root, the tree that pack extraction in
        // initOfficeFiles fills.
        native_setenv.setenv("AOO_PROGRAM_PATH", "file://" + getFilesRoot(context).getAbsolutePath() + "/4/program/");
        // Follows the security mode, so it is the same directory createRandomFile uses.
        native_setenv.setenv("TEMP", getTempDir(context, settings.getSecurityMode()).getAbsolutePath());
        native_setenv.setenv("DISPLAY", display);
        native_setenv.setenv("PROTOCOL_TXT", new File(getX11Dir(context), "xorg/protocol.txt").getAbsolutePath());
        native_setenv.setenv("XKM_DIR", new File(getX11Dir(context), "xkm").getAbsolutePath());
        native_setenv.setenv("ICU_DATA", new File(getIcuDir(context), "4.6.1").getAbsolutePath() + "/");
        // The system fonts always come first; a custom path is appended after ";" only when
        // enabled and non-empty.
        if (settings.getEnableFontPath() && !("".equals(settings.getFontPath()))) {
            native_setenv.setenv("SAL_FONTPATH_PRIVATE", "/system/fonts;" + settings.getFontPath());
        } else {
            native_setenv.setenv("SAL_FONTPATH_PRIVATE", "/system/fonts");
        }
        // If language or country is empty the parts are joined with no separator, so "fr" with no
        // country gives "fr"; otherwise "fr" and "FR" give LANG "fr_FR" and LOCALE "fr-FR".
        if ("".equals(getCountry()) || "".equals(getLanguage())) {
            native_setenv.setenv("LANG", getLanguage() + getCountry());
            native_setenv.setenv("LOCALE", getLanguage() + getCountry());
        } else {
            native_setenv.setenv("LANG", getLanguage() + "_" + getCountry());
            native_setenv.setenv("LOCALE", getLanguage() + "-" + getCountry());
        }
        native_setenv.setenv("HOME", getExternalRoot(context).getAbsolutePath());
        native_setenv.setenv("SOLAR_USER_RTL_TEXTENCODING", "76");
        native_setenv.setenv("SAL_DISABLE_CAIROTEXT", "1");
        native_setenv.setenv("SCALEFACTOR", String.valueOf(settings.getScale()));
        if (settings.getEnableDebugLog()) {
            native_setenv.setenv("AOO_DEBUG", "1");
        }

        // The file picker is enabled in security or cache mode, while the folder picker and
        // clipboard below are enabled only in security mode.
        if (settings.getSecurityMode() || settings.getCacheMode()) {
            native_setenv.setenv("USE_ANDROID_FILEPICKER", "1");
        }
        if (settings.getSecurityMode()) {
            native_setenv.setenv("USE_ANDROID_FOLDERPICKER", "1");
        }
        if (settings.getSecurityMode()) {
            native_setenv.setenv("USE_ANDROID_CLIPBOARD", "1");
        }
        if (settings.getPcStyleMode()) {
            native_setenv.setenv("USE_STARTMODULE", "1");
        }
        if (settings.getRecoveryMode()) {
            native_setenv.setenv("AOO_RECOVERY", "1");
        }
    }

    /**
     * Only file: URIs are handled; for /sdcard/a.odt the lock file removed is
     * /sdcard/.~lock.a.odt#. Any other scheme does nothing.
     */
    public static void removeLockFile(Uri odf) {
        if ("file".equals(odf.getScheme())) {
            File f = new File(odf.getPath());
            File lock = new File(f.getParentFile(), ".~lock." + f.getName() + "#");
            if (lock.exists()) {
                lock.delete();
            }
        }
    }

    /**
     * Children are removed depth-first so each directory is empty by the time its own delete runs;
     * failed deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                deleteRecursively(f);
            }
        }
        file.delete();
    }

    /**
     * Removes files whose lastModified, in epoch milliseconds, is below time. A directory is
     * removed only if it is itself old and is empty after its contents were pruned, so an old
     * folder holding one new file stays. The root itself is never deleted, and a null or
     * unlistable root returns at once.
     */
    public static void deleteFilesOlderThan(File root, long time) {
        if (root == null) {
            return;
        }
        if (root.listFiles() == null) {
            return;
        }

        for (File file : root.listFiles()) {
            if (file.isDirectory()) {
                deleteFilesOlderThan(file, time);
                if (file.lastModified() < time && (file.listFiles() == null || file.listFiles().length == 0)) {
                    file.delete();
                }
            } else {
                if (file.lastModified() < time) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Both rc files are rewritten on every call; the costly extraction runs only when the version
     * or locale check below calls for it.
     */
    public static void initOfficeFiles(X11Activity activity) throws FileNotFoundException {
        File file = getFilesRoot(activity);
        SharedPreferences pref = activity.getSharedPreferences("init", Context.MODE_PRIVATE);

        // aoorc and securityrc differ only in USER_BASE_DIR: the external "4" dir versus
        // security/4.
        File aooRC = OfficeBootstrap.getConfigFile(activity, false);
        aooRC.getParentFile().mkdirs();
        PrintWriter writer = new PrintWriter(new FileOutputStream(aooRC));
        try {
            writer.write("[Bootstrap]\n");
            writer.write("Logo=1\n");
            writer.write("NativeProgress=true\n");
            writer.write("ProgressBarColor=14,133,205\n");
            writer.write("ProgressFrameColor=207,208,211\n");
            writer.write("ProgressPosition=185,206\n");
            writer.write("ProgressSize=320,7\n");
            // fundamentalrc is read from the 4/program tree that pack extraction produces.
            writer.write("URE_BOOTSTRAP=vnd.sun.star.pathname:" + file.getAbsolutePath() + "/4/program/fundamentalrc\n");
            writer.write("USER_BASE_DIR=file://" + getBaseDir(activity, false).getAbsolutePath() + "\n");
            writer.write("SHARED_LIB_DIR=file://" + getNativeLibDir(activity).getAbsolutePath() + "\n");
            writer.flush();
        } finally {
            writer.close();
        }

        File securityRC = OfficeBootstrap.getConfigFile(activity, true);
        securityRC.getParentFile().mkdirs();
        writer = new PrintWriter(new FileOutputStream(securityRC));
        try {
            writer.write("[Bootstrap]\n");
            writer.write("Logo=1\n");
            writer.write("NativeProgress=true\n");
            writer.write("ProgressBarColor=14,133,205\n");
            writer.write("ProgressFrameColor=207,208,211\n");
            writer.write("ProgressPosition=185,206\n");
            writer.write("ProgressSize=320,7\n");
            writer.write("URE_BOOTSTRAP=vnd.sun.star.pathname:" + file.getAbsolutePath() + "/4/program/fundamentalrc\n");
            writer.write("USER_BASE_DIR=file://" + getBaseDir(activity, true).getAbsolutePath() + "\n");
            writer.write("SHARED_LIB_DIR=file://" + getNativeLibDir(activity).getAbsolutePath() + "\n");
            writer.flush();
        } finally {
            writer.close();
        }

        // With nothing stored the last version is -1. If the package lookup fails, versionCode
        // stays 0, which is still above -1, so a first run still extracts.
        int lastVersionCode = pref.getInt("init_version", -1);
        int versionCode = 0;
        try {
            PackageInfo packageInfo;
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        
        // Key such as "de_DE", or "de_" with no country. The stored default is the current locale,
        // so a first run does not count as a locale change.
        String locale = getLanguage() + "_" + getCountry();
        boolean isLocaleChanged = !pref.getString("last_locale", locale).equals(locale);
        // A locale change forces lastVersionCode to -1, which reruns extraction for the new
        // language, passes -1 to openPackResource and triggers the cleanup of old folders below.
        if (isLocaleChanged) {
            SALNativeDispatcher.info("openoffice", "locale is changed: " + locale + "\n");
            lastVersionCode = -1;
        }
        if (lastVersionCode < versionCode) {
            activity.reportProgress(20, ResourceIds.StringRes.upgrading);
            // Names used to filter localized entries; language "de" with country "AT" keeps names
            // ending in "de.res", "AT.res", "de-AT.res" and the matching ".xcd" forms.
            String langRes = getLanguage() + ".res";
            String countryRes = getCountry() + ".res";
            String langCountryRes = getLanguage() + "-" + getCountry() + ".res";
            String langXcd = getLanguage() + ".xcd";
            String countryXcd = getCountry() + ".xcd";
            String langCountryXcd = getLanguage() + "-" + getCountry() + ".xcd";

            // Each pack is opened with the previous version code; a null stream skips that pack.
            // The 256 KiB copy buffer is shared by all entries of one pack.
            for (int i = 0; i < ExtensionApplication.getInstance2().getPackCount(); i++) {
                SALNativeDispatcher.info("openoffice/java", "extracting ... \n");
                byte[] buffer = new byte[256 * 1024];
                try {
                    InputStream in = ExtensionApplication.getInstance2().openPackResource(activity, i, lastVersionCode);
                    if (in == null) {
                        continue;
                    }
                    ZipInputStream zin = new ZipInputStream(in);
                    try {
                        while (true) {
                            ZipEntry entry = zin.getNextEntry();
                            if (entry == null) {
                                break;
                            }
                            File outFile = new File(file, entry.getName());
                            // Entries whose canonical path falls outside the files root, such as
                            // names holding "../", are skipped instead of written.
                            if (!isInsideDir(file, outFile)) {
                                continue;
                            }
                            // .res files survive only for en-US or the current locale. .xcd files
                            // are filtered the same way only with one of the three prefixes below,
                            // and every other file is always extracted.
                            String fileName = outFile.getName(); 
                            if (fileName.endsWith(".res")) {
                                if (!fileName.endsWith("en-US.res") &&
                                    !fileName.endsWith(langRes) &&
                                    !fileName.endsWith(countryRes) &&
                                    !fileName.endsWith(langCountryRes)) {
                                    // skip
                                    continue;
                                }
                            } else if (fileName.endsWith(".xcd")) {
                                if ((fileName.startsWith("fcfg_langpack_") ||
                                     fileName.startsWith("registry_") ||
                                     fileName.startsWith("Langpack-"))) {
                                    if (!fileName.endsWith("en-US.xcd") &&
                                        !fileName.endsWith(langXcd) &&
                                        !fileName.endsWith(countryXcd) &&
                                        !fileName.endsWith(langCountryXcd)) {
                                        // skip
                                        continue;
                                    }
                                }
                            }
                            // Parent dirs are made for each file since a zip need not list
                            // directory entries before the files in them. Existing files are
                            // overwritten.
                            if (entry.isDirectory()) {
                                outFile.mkdirs();
                            } else {
                                outFile.getParentFile().mkdirs();
                                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outFile));
                                try {
                                    int size;
                                    // zin.read returns -1 at the end of the current entry, not the
                                    // whole zip, so this copies exactly one file.
                                    while ((size = zin.read(buffer)) != -1) {
                                        out.write(buffer, 0, size);
                                        out.flush();
                                    }
                                } finally {
                                    out.close();
                                }
                            }
                        }
                    } finally {
                        zin.close();
                    }
                } catch (IOException e) {
                    // Any I/O failure aborts initialization before the preferences are updated, so
                    // the next start retries the extraction.
                    throw new RuntimeException(e);
                }
                SALNativeDispatcher.info("openoffice/java", "done ... \n");
            }

            SALNativeDispatcher.info("openoffice/java", "mkdir autotext\n");
            // Create empty language specific autotext folders
            for (String tag : localeTagsHyphen) {
                // Hyphen tags give paths such as 4/share/autotext/en-US.
                File autotextDir = new File(getFilesRoot(activity), "4/share/autotext/" + tag);
                if (!autotextDir.exists()) {
                    autotextDir.mkdirs();
                }
            }

            // Also true for -1, so a first run or a locale change clears these folders too.
            if (lastVersionCode < 77) {
                // remove leftovers of older versions
                File f = new File(getFilesRoot(activity), "presets");
                if (f.exists()) {
                    deleteRecursively(f);
                }

                f = new File(getFilesRoot(activity), "program");
                if (f.exists()) {
                    deleteRecursively(f);
                }

                f = new File(getFilesRoot(activity), "share");
                if (f.exists()) {
                    deleteRecursively(f);
                }

                f = new File(getFilesRoot(activity), "ure-link");
                if (f.exists()) {
                    deleteRecursively(f);
                }

                f = new File(getFilesRoot(activity), "unorc");
                if (f.exists()) {
                    f.delete();
                }
            }

            // reset registrymodifications.
            if (isLocaleChanged) {
                // Only the external base dir is reset; the security-mode user dir keeps its file.
                File regFile = new File(getBaseDir(activity, false), "user/registrymodifications.xcu");
                if (regFile.exists()) {
                    regFile.delete();
                }
            }
        }

        // Recorded on every call, even when nothing was extracted; apply writes asynchronously.
        pref.edit()
            .putInt("init_version", versionCode)
            .putString("last_locale", locale)
            .apply();

        SALNativeDispatcher.info("openoffice/java", "init done\n");
    }

    /**
     * Canonical paths resolve ".." and symlinks. The appended separator stops "/data/files2" from
     * counting as inside "/data/files".
     */
    private static boolean isInsideDir(File dir, File f) throws IOException {
        String base = dir.getCanonicalPath();
        String path = f.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    public static File getFilesRoot(Context context) {
        return context.getFilesDir();
    }

    /**
     * Content URIs map to the cache dir and "dropbox" to its own dir. Any other scheme throws an
     * Error, not an Exception, so callers must pass only these two.
     */
    public static File getSchemeDir(Context context, String scheme, boolean securityMode) {
        File schemeDir;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            schemeDir = OfficeBootstrap.getCacheDirectory(context, securityMode);
        } else if ("dropbox".equals(scheme)) {
            schemeDir = OfficeBootstrap.getDropboxDir(context, securityMode);
        } else {
            throw new Error("unsupporetd scheme: " + scheme);
        }
        return schemeDir;
    }

    /**
     * Security mode gives files/security/4. Otherwise the app's external files dir is used,
     * falling back to the external storage root and then to internal files, always with a "4"
     * child that is created if missing.
     */
    public static File getBaseDir(Context context, boolean securityMode) {
        if (securityMode) {
            File securityDir = getSecurityDir(context);
            File baseFile = new File(securityDir, "4");
            if (!baseFile.exists()) {
                baseFile.mkdirs();
            }
            return baseFile;
        }
        File f = context.getExternalFilesDir(null);
        if (f == null) {
            f = Environment.getExternalStorageDirectory();
            if (f == null) {
                f = context.getFilesDir();
            }
        }
        f = new File(f, "4");
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    public static void loadOfficeLibraries()
    {
        System.loadLibrary("stlport_shared");
        System.loadLibrary("ext_libs");
        System.loadLibrary("uno_sal");
        System.loadLibrary("uno_salhelpergcc3");
        System.loadLibrary("uno_cppu");
        System.loadLibrary("uno_cppuhelpergcc3");
        System.loadLibrary("ucbhelper4gcc3");
        System.loadLibrary("vos3gcc3");
        System.loadLibrary("comphelpgcc3");
        System.loadLibrary("gcc3_uno");
        System.loadLibrary("saxuno");
        System.loadLibrary("fastsax");
        System.loadLibrary("bootstrap");
        System.loadLibrary("introspection");
        System.loadLibrary("stoc");
        System.loadLibrary("reflection");
        System.loadLibrary("i18nisolang1gcc3");
        System.loadLibrary("tl");
        System.loadLibrary("utl");
        System.loadLibrary("sot");
        System.loadLibrary("svl");
        System.loadLibrary("vcl");
        System.loadLibrary("ootk");
        System.loadLibrary("svt");
        System.loadLibrary("xo");
        System.loadLibrary("xcr");
        System.loadLibrary("fwk");
        System.loadLibrary("basic");
        System.loadLibrary("sfx");
        System.loadLibrary("dbtools");
        System.loadLibrary("lng");
        System.loadLibrary("svx");
        System.loadLibrary("filterconfig");
        System.loadLibrary("msfilter");
        System.loadLibrary("oox");
        System.loadLibrary("for");
        System.loadLibrary("deployment");
    }

    public static File getX11Dir(Context context) {
        return new File(context.getFilesDir(), "X11");
    }

    public static File getConfigFile(Context context, boolean securityMode) {
        // Both names sit directly in the files root, matching what initOfficeFiles writes.
        return securityMode ? new File(OfficeBootstrap.getFilesRoot(context), "securityrc"): new File(OfficeBootstrap.getFilesRoot(context), "aoorc");
    }

    public static String getCountry() {
        // Empty when the default locale has no country, which setEnvironment and initOfficeFiles
        // both handle.
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    public static File getIcuDir(Context context) {
        return new File(context.getFilesDir(), "icu");
    }

    private static File getCacheDirectory(Context context, boolean securityMode) {
        // Security mode keeps its cache under security/cache; otherwise the app's normal cache dir
        // is used.
        File cache = securityMode ? new File(OfficeBootstrap.getSecurityDir(context), "cache") : context.getCacheDir();
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    public static String getLanguage() {
        // Java may still report the legacy codes "in" and "iw"; they are mapped to "id" and "he"
        // so that file names and environment values use the current codes.
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        if ("in".equals(lang)) {
            lang = "id";
        } else if ("iw".equals(lang)) {
            lang = "he";
        }
        return lang;
    }

    public static File getNativeLibDir(Context context) {
        return new File(context.getApplicationInfo().nativeLibraryDir);
    }

    private static File getDropboxDir(Context context, boolean securityMode) {
        // Security mode uses security/dropbox; otherwise the folder sits inside the non-security
        // temp dir.
        File dropboxDir = securityMode ? new File(OfficeBootstrap.getSecurityDir(context), "dropbox") : new File(OfficeBootstrap.getTempDir(context, securityMode), "dropbox");
        if (!dropboxDir.exists()) {
            dropboxDir.mkdirs();
        }
        return dropboxDir;
    }

    public static String getStoreUrl() {
        // Matches prefixes of Locale.toString(): "en_GB" gives "hl=en_gb" and "iw_IL" gives
        // "hl=he". A locale in neither list, such as "en_AU", gives an empty hl value.
        String locale = Locale.getDefault().toString();
        for (int i = 0; i < localeTagsUnderscore.length; i++) {
            if (locale.startsWith(localeTagsUnderscore[i])) {
                return "com.example.officeapp&hl=" +localeTagsLowercase[i];
            }
        }
        for (int i = 0; i < legacyLanguageCodes.length; i++) {
            if (locale.startsWith(legacyLanguageCodes[i])) {
                return "com.example.officeapp&hl=" + modernLanguageCodes[i];
            }
        }
        return "com.example.officeapp&hl=";
    }

    public static File getExternalRoot(Context context) {
        // Falls back to "/" when no external storage dir is reported, so HOME is never built from
        // null.
        File f = Environment.getExternalStorageDirectory();
        if (f == null) {
            f = new File("/");
        }
        return f;
    }

    public static boolean isLocaleSupported() {
        // Uses the same prefix test as the first loop of getStoreUrl: "fr_CA" is supported,
        // "en_AU" is not.
        String locale = Locale.getDefault().toString();
        for (int i = 0; i < localeTagsUnderscore.length; i++) {
            if (locale.startsWith(localeTagsUnderscore[i])) {
                return true;
            }
        }
        return false;
    }

    public static File getInfoFile(Context context) {
        // Built from the external storage root; the context is not used.
        return new File(Environment.getExternalStorageDirectory(), "andropenoffice.txt");
    }

    public static File getSecurityDir(Context context) {
        return new File(OfficeBootstrap.getFilesRoot(context), "security");
    }

    public static boolean isLargeScreen(Context context) {
        // Only the size bits of screenLayout are kept; large and xlarge return true, while small,
        // normal and undefined return false.
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
