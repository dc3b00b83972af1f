package com.valdato.module_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "showDialog" and "message" extras into LoginActivity; ARouter looks this class up by name.
 */
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as LoginActivity
        // If the extra is absent, showDialog keeps its current value.
        activity.showDialog = activity.intent.getBooleanExtra("showDialog", activity.showDialog)
        // Unlike showDialog, an absent extra sets message to null, replacing its "" default.
        activity.message = activity.intent.getStringExtra("message")
    }
}
