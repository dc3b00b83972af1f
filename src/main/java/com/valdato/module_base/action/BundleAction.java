/*
 * Default methods that read typed values from the Bundle supplied by the implementer's
 * getBundle(). Each getter fetches the bundle first; when it is null, primitive getters return
 * their default and object getters return null, otherwise the call goes to the matching Bundle
 * getter. The one-argument numeric and boolean forms pass 0 or false as the default.
 */
package com.valdato.module_base.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {

    /**
     * With a default of 0, a missing key and a stored 0 give the same result.
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The int default widens to long, so getLong("k", 5) on a bundle without "k" returns 5L.
     */
    default long getLong(String key, int defaultValue) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getLong(key, defaultValue);
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    default float getFloat(String key, int defaultValue) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getFloat(key, defaultValue);
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int defaultValue) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getDouble(key, defaultValue);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getBoolean(key, defaultValue);
    }

    /**
     * Returns null both when there is no bundle and when the key is absent.
     */
    default String getBundleString(String key) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    default <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelable(key);
    }

    default <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return null;
        }
        // The cast is unchecked, so a stored value of another Serializable type is not caught here
        // and fails with ClassCastException where the caller assigns the result.
        return (S) bundle.getSerializable(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = this.getBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getIntegerArrayList(key);
    }

    /**
     * Every getter above reads through this and treats a null result as "no values".
     */
    Bundle getBundle();
}
