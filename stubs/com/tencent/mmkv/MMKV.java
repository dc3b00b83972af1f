/*
 * Unlike MMKV, which keeps typed values in memory-mapped files of its own format, this stub stores
 * every value as text in one properties file and rewrites that whole file on each encode while
 * holding the class lock.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for Tencent MMKV (its native library is Android's and cannot load on the JVM).
 * Only the members the app calls. Values live in one properties file under
 * {@code <filesDir>/mmkv}, written on every change, so they survive a restart.
 */
public class MMKV {

    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file != null && file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the storage folder; an instance handed out before keeps working on the new folder. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(null) {
            @Override
            MMKV store() {
                return defaultInstance;
            }
        };
    }

    MMKV store() {
        return this;
    }

    private String get(String key) {
        synchronized (MMKV.class) {
            return store().values.getProperty(key);
        }
    }

    private boolean put(String key, String value) {
        synchronized (MMKV.class) {
            MMKV s = store();
            if (value == null) s.values.remove(key); else s.values.setProperty(key, value);
            try (FileOutputStream out = new FileOutputStream(s.file)) {
                s.values.store(out, null);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return get(key);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) {
        String v = get(key);
        return v == null ? 0 : Integer.parseInt(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String v = get(key);
        if (v == null) return null;
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValuesForKeys(String[] keys) {
        // Each key rewrites the whole file once, so removing n keys costs n full writes.
        for (String key : keys) put(key, null);
    }
}
