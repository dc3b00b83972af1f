/*
 * Package-private file helpers that turn a path string into a File and make sure a file exists
 * along with its parent directories.
 */
package com.valdato.module_base.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具的公共部分
 */
final class UtilsBridge {

    private UtilsBridge() {
    }

    static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    /** 文件已存在，或连同上级目录新建成功 */
    static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // An existing path counts only if it is a regular file, so a directory with the same name
        // gives false.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            // createNewFile returns false if the file appeared after the existence check, and an
            // IOException also yields false.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
