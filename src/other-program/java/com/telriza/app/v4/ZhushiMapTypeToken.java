/*
 * Holds the generic Map type from String keys to ZhushiItem values for Gson.
 */
package com.telriza.app.v4;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ZhushiMapTypeToken extends TypeToken<Map<String, ? extends ZhushiItem>> {
}
