package com.valdato.module_base.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * 时间到字符串
     *
     * @param pattern 时间格式
     * @return 字符串
     */
    fun formation(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        return SimpleDateFormat(pattern, Locale.CHINESE).format(Date(time))
    }


    /**
     * 将字符串转为时间戳
     *
     * @param strTime 时间
     * @return 时间戳
     */
    @Throws(ParseException::class)
    fun stringToLong(strTime: String?, formatType: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val date = stringToDate(strTime, formatType)
        // A null or empty string gives 0 instead of throwing.
        return if (date != null) dateToLong(date) else 0
    }


    /**
     * 字符串到时间
     *
     * @param strTime  时间
     * @param formatType 时间格式
     * @return 时间
     */
    @Throws(ParseException::class)
    fun stringToDate(strTime: String?, formatType: String?): Date? {
        // Null or empty input returns null without parsing; non-empty text that fails to parse
        // throws ParseException.
        if (strTime.isNullOrEmpty()) return null
        val formatter = SimpleDateFormat(formatType, Locale.CHINESE)
        return formatter.parse(strTime)
    }


    /**
     * 时间到时间戳
     *
     * @param date 时间
     * @return 时间戳
     */
    fun dateToLong(date: Date): Long {
        return date.time
    }
}
