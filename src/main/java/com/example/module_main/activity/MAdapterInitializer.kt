/*
 * Supplies a new WaterAnalysisAdapter on each call, built with no arguments or listeners.
 */
package com.example.module_main.activity

import com.example.module_main.adapter.WaterAnalysisAdapter

internal object MAdapterInitializer : () -> WaterAnalysisAdapter{

    override fun invoke(): WaterAnalysisAdapter {
        return WaterAnalysisAdapter()
    }
}
