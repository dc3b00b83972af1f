/*
 * Passes each content string and its type unchanged to UMCrash.generateCustomLog as a custom log.
 */
package com.valdato.umeng.track;

import com.umeng.umcrash.UMCrash;

public class UMengExceptionReport {
    public static void report(String content,String type){
        UMCrash.generateCustomLog(content,type);
    }
}
