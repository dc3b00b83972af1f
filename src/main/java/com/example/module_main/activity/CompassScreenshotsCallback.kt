/*
 * Forwards the compass dialog's screenshot request to the owner's activity.
 */
package com.example.module_main.activity

class CompassScreenshotsCallback(private val owner: ShowBottomDialogByClickCompassIconListener) : () -> Unit {
    override fun invoke() {
        owner.activity.screenshots()
    }
}
