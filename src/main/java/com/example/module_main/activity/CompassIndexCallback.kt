package com.example.module_main.activity

// Passes the mountain index and degree picked in the compass dialog back to the activity
class CompassIndexCallback(private val owner: ShowBottomDialogByClickCompassIconListener) : (Int, Float) -> Unit {
    /**
     * Forwards the dialog's picked index and degree with the row position and djXiang captured
     * in the owner.
     */
    override fun invoke(index: Int, degree: Float) {
        owner.activity.refreshItemByCompassAngle(index, owner.itemPosition, owner.djXiang, degree)
    }
}
