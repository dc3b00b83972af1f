/*
 * Kotlin helpers for starting an Activity by class. The Activity overloads go through the
 * top-level startActivityBundle, while the Fragment overloads hand the host activity to
 * ActivityUtils.startActivityBundle instead. The top-level helper shows a toast and returns when
 * the context is null, and it can finish the caller afterwards.
 */
package com.valdato.module_base.extend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valdato.module_base.util.ActivityUtils
import com.valdato.module_base.util.toast.ToastUtils

/**
 * 启动Activity
 * @param  bundle Bundle?
 * @param   context Context?
 * @param jumpActivityClass Class<T>
 * @param isFinish Boolean
 */
fun <T : Activity> startActivityBundle(
  bundle: Bundle?,
  context: Context?,
  jumpActivityClass: Class<T>,
  isFinish: Boolean = false
) {
  if (context == null) {
    ToastUtils.show("打开失败")
    return
  }
  val intent = Intent(context, jumpActivityClass)
  val isActivity = (context is Activity)
  if (!isActivity) {//非Activity的Context启动需要NEW_TASK
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
  bundle?.let { intent.putExtras(it) }
  context.startActivity(intent)
  // Finishing happens only after startActivity and only for an Activity context; with any other
  // context, isFinish is ignored.
  if (isFinish && isActivity) (context as Activity).finish()
}

fun <T : Activity> Activity.startActivityByKt(jumpClazz: Class<T>, isFinish: Boolean = false) =
  startActivityBundle(null, this, jumpClazz, isFinish)

fun <T : Activity> Activity.startActivityByKt(
  jumpClazz: Class<T>,
  bundle: Bundle,
  isFinish: Boolean = false
) =
  startActivityBundle(bundle, this, jumpClazz, isFinish)

/**
 * Fragment.activity is null while the fragment is detached, and it is passed on unchanged.
 */
fun <T : Activity> Fragment.startActivityByKt(jumpClazz: Class<T>) =
  ActivityUtils.startActivityBundle(null, this.activity, jumpClazz)

fun <T : Activity> Fragment.startActivityByKt(bundle: Bundle, jumpClazz: Class<T>) =
  ActivityUtils.startActivityBundle(bundle, this.activity, jumpClazz)
