// Stand-in for the B4A runtime's File helpers (anywheresoftware.b4a.objects.streams.File, also
// reached as Common.File) with its InputStreamWrapper and OutputStreamWrapper: written from their
// callers in this app. All members are static, so calls through a null reference work.
// getDirAssets() is the marker ASSETS_DIR: files in that "folder" are read from the app's assets
// (BA.applicationContext.getAssets()), by the name as given and else by its lower-case form.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class File {
    /** The value of getDirAssets(): no real folder, the app's assets. */
    public static final String ASSETS_DIR = "AssetsDir";

    /** Read by utils._webviewassetfile through reflection: null means the assets stay in the APK. */
    public static String virtualAssetsFolder = null;

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getAbsolutePath();
    }

    /** Read through reflection with virtualAssetsFolder: the file's path inside that folder. */
    public static String getUnpackedVirtualAssetFile(String fileName) {
        return fileName;
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            return assetName(fileName) != null;
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** The whole file as UTF-8 text. */
    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = open(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** The file's lines (UTF-8, without line ends) as an initialized List of Strings. */
    public static List ReadList(String dir, String fileName) throws IOException {
        java.util.List<Object> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        }
        List list = new List();
        list.setObject(lines);
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper wrapper = new InputStreamWrapper();
        wrapper.setObject(open(dir, fileName));
        return wrapper;
    }

    /** Opens a file for writing; append false replaces an existing file. */
    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            throw new IOException("Assets are read-only: " + fileName);
        }
        OutputStreamWrapper wrapper = new OutputStreamWrapper();
        wrapper.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return wrapper;
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (ASSETS_DIR.equals(dir)) {
            String name = assetName(fileName);
            if (name == null) {
                throw new java.io.FileNotFoundException("No asset named " + fileName);
            }
            return BA.applicationContext.getAssets().open(name);
        }
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    /** The asset's name as stored (the name as given, else its lower-case form), or null if absent. */
    private static String assetName(String fileName) throws IOException {
        for (String candidate : new String[] {fileName, fileName.toLowerCase()}) {
            try (InputStream in = BA.applicationContext.getAssets().open(candidate)) {
                return candidate;
            } catch (java.io.FileNotFoundException e) {
                // try the next form
            }
        }
        return null;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        /** A stream over length bytes of data from offset. */
        public void InitializeFromBytesArray(byte[] data, int offset, int length) {
            setObject(new ByteArrayInputStream(data, offset, length));
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] data, int offset, int length) throws IOException {
            getObject().write(data, offset, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
