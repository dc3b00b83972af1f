package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's per-screen design size (not served); a declaration only. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
