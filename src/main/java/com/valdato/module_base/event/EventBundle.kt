package com.valdato.module_base.event

/**
 * 描述：EventBus 事件，msg 说明事件，data 携带数据
 */
class EventBundle<T> {
    /**
     * Empty by default; receivers tell events apart by this text.
     */
    var msg: String = ""
    var data: T? = null
}
