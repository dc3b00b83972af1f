/*
 * Holds the generic type List<Measure> so Gson can deserialize such lists.
 */
package com.telriza.app.tfdm;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MeasureListTypeToken extends TypeToken<List<Measure>> {
}
