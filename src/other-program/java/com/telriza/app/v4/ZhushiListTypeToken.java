/*
 * Holds the generic type List of ZhushiItem for Gson deserialization.
 */
package com.telriza.app.v4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ZhushiListTypeToken extends TypeToken<List<? extends ZhushiItem>> {
}
