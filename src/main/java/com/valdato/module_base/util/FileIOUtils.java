package com.valdato.module_base.util;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {

    /**
     * 512 KB, used both as the BufferedOutputStream size and the copy buffer size.
     */
    private static int sBufferSize = 512*1024;

    ///////////////////////////////////////////////////////////////////////////
    // write file
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Write file from input stream.
     *
     * @param filePath    The path of file.
     * @param inputStream The input stream.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final String filePath,
                                          final InputStream inputStream) {
        return writeFileFromIS(UtilsBridge.getFileByPath(filePath), inputStream, false);
    }

    /**
     * Write file from input stream.
     *
     * @param filePath    The path of file.
     * @param inputStream The input stream.
     * @param append      True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final String filePath,
                                          final InputStream inputStream,
                                          final boolean append) {
        return writeFileFromIS(UtilsBridge.getFileByPath(filePath), inputStream, append);
    }

    /**
     * Write file from input stream.
     *
     * @param file        The file.
     * @param inputStream The input stream.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final File file,
                                          final InputStream inputStream) {
        return writeFileFromIS(file, inputStream, false);
    }

    /**
     * Write file from input stream.
     *
     * @param file        The file.
     * @param inputStream The input stream.
     * @param append      True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final File file,
                                          final InputStream inputStream,
                                          final boolean append) {
        // A null stream or a file that cannot be created returns false before any stream is
        // opened; only then is nothing closed.
        if (inputStream == null || !UtilsBridge.createOrExistsFile(file)) {
            Log.e("FileIOUtils", "create file <" + file + "> failed.");
            return false;
        }
        OutputStream os = null;
        try {
            // append=false truncates an existing file; append=true adds to its end.
            os = new BufferedOutputStream(new FileOutputStream(file, append), sBufferSize);
            inputStream.available();
            byte[] buffer = new byte[sBufferSize];
            int len;
            // Copies until end of stream; read may return fewer bytes than the buffer holds, so
            // only len bytes are written each pass.
            while ((len = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // Flushed here, so a failure to write the buffered data returns false.
            os.flush();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The caller's input stream is always closed here, on success and on failure, so it
            // cannot be reused afterwards.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
