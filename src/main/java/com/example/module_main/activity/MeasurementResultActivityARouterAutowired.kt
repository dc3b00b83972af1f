/*
 * Fills MeasurementResultActivity's launch fields from its Intent extras in one inject call. Each
 * field is read under the key of the same name. Booleans and ints fall back to the field's current
 * value. Strings fall back to it through the Elvis operator when getStringExtra returns null.
 */
package com.example.module_main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the launch extras into MeasurementResultActivity's fields; ARouter looks this class up by
 * name. A missing extra keeps the field's current value.
 */
class `MeasurementResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than a MeasurementResultActivity makes this cast throw
        // ClassCastException.
        val substitute = o as MeasurementResultActivity
        val intent = substitute.intent
        // Passing the field itself as the default means an extra that is absent, or stored under
        // another type, leaves the value the activity already held.
        substitute.isEdit = intent.getBooleanExtra("isEdit", substitute.isEdit)
        substitute.resultId = intent.getIntExtra("resultId", substitute.resultId)
        // getStringExtra gives null for a missing key, so every string line below keeps the field
        // unchanged in that case.
        substitute.title = intent.getStringExtra("title") ?: substitute.title
        substitute.locationType = intent.getStringExtra("locationType") ?: substitute.locationType
        substitute.fangwuzuoxiang = intent.getStringExtra("fangwuzuoxiang") ?: substitute.fangwuzuoxiang
        substitute.shizhunianming = intent.getStringExtra("shizhunianming") ?: substitute.shizhunianming
        substitute.bangongzhuozuoxiang = intent.getStringExtra("bangongzhuozuoxiang") ?: substitute.bangongzhuozuoxiang
        substitute.banshishifangwei = intent.getStringExtra("banshishifangwei") ?: substitute.banshishifangwei
        substitute.danzi = intent.getStringExtra("danzi") ?: substitute.danzi
        substitute.tabName = intent.getStringExtra("tabName") ?: substitute.tabName
        substitute.tabId = intent.getStringExtra("tabId") ?: substitute.tabId
        substitute.thingsId = intent.getStringExtra("thingsId") ?: substitute.thingsId
        substitute.caseId = intent.getStringExtra("caseId") ?: substitute.caseId
        substitute.victimName = intent.getStringExtra("victimName") ?: substitute.victimName
    }
}
