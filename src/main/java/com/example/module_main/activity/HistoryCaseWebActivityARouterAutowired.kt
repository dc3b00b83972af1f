/*
 * Copies intent extras into the @JvmField fields of HistoryCaseWebActivity, matching each field to
 * the extra with the same key. The activity triggers it through ARouter.getInstance().inject(this)
 * in onSettingUpView. The argument must be a HistoryCaseWebActivity, or the cast throws.
 */
package com.example.module_main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix
class `HistoryCaseWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = o as HistoryCaseWebActivity
        // The field's current value is passed as the default, so resultId stays -1 when the extra
        // is absent.
        substitute.resultId = substitute.intent.getIntExtra("resultId", substitute.resultId)
        // getStringExtra returns null for a missing key, so these fields lose their "" defaults
        // instead of keeping them.
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.fangwuzuoxiang = substitute.intent.getStringExtra("fangwuzuoxiang")
        substitute.shizhunianming = substitute.intent.getStringExtra("shizhunianming")
        substitute.bangongzhuozuoxiang = substitute.intent.getStringExtra("bangongzhuozuoxiang")
        substitute.banshishifangwei = substitute.intent.getStringExtra("banshishifangwei")
        substitute.danzi = substitute.intent.getStringExtra("danzi")
        substitute.tabName = substitute.intent.getStringExtra("tabName")
        substitute.tabId = substitute.intent.getStringExtra("tabId")
        substitute.thingsId = substitute.intent.getStringExtra("thingsId")
        // caseId is null when the extra is missing; historyCaseDetails is then asked for "".
        substitute.caseId = substitute.intent.getStringExtra("caseId")
        substitute.victimName = substitute.intent.getStringExtra("victimName")
    }
}
