/*
 * Shows live magnetometer readings and grades the field strength on a compass calibration screen.
 * onSettingUpData looks up the magnetic field, accelerometer and orientation sensors once.
 * onResume registers this activity as their listener and onPause unregisters it, so readings
 * arrive only while the screen is in the foreground. Magnetic events store the latest field
 * vector. Accelerometer events combine it with gravity into rotation matrices, compute a strength
 * in uT and pass it to updateResultShow, which picks one of three labels and colours.
 */
package com.valdato.module_mine.ui.activity

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View

import com.valdato.module_app.base.NormalAppActivity
import com.valdato.module_app.widget.GifDialogFragment
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.ActivitySensorBinding

import java.text.DecimalFormat

class SensorActivity : NormalAppActivity<ActivitySensorBinding>(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var mMagneticFieldSensor: Sensor? = null
    private var mAccelerometerSensor: Sensor? = null
    private var mSensorOrientation: Sensor? = null
    /**
     * Latest magnetometer vector. It stays null until the first magnetic event, and while it is
     * null no strength is computed.
     */
    private var geomagnetic: FloatArray? = null
    private var gravity: FloatArray? = null
    private val r = FloatArray(9)
    private val I = FloatArray(9)
    /**
     * Keeps two decimal places, so 45.678 is shown as 45.68.
     */
    var decimalFormat = DecimalFormat("0.00")

    //磁场强度良好范围（uT）
    var goodResult = 20.0..70.0
    /**
     * Created on the first click and reused on later clicks.
     */
    private var gifDialogFragment: GifDialogFragment? = null
    override fun onSettingUpView() {
        super.onSettingUpView()
        initTitleBar("罗盘校准")
    }

    override fun onSettingUpData() {
        super.onSettingUpData()
        //获取默认传感器
        try {
            // If the cast yields null, every sensor field stays null and the null-safe calls in
            // onResume and onPause do nothing.
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            mMagneticFieldSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) //获取磁感应传感器
            mAccelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            mSensorOrientation = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setOnClickListener(viewBinding.showDemoVideo)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                gravity = event.values
                // Strength is computed only on accelerometer events, and only after at least one
                // magnetic event has filled geomagnetic.
                if (gravity != null && geomagnetic != null) {
                    gravity?.also { gravity ->
                        geomagnetic?.also { geomagnetic ->
                            if (SensorManager.getRotationMatrix(r, I, gravity, geomagnetic)) {
                                val gRotation =
                                    (I[3] * r[0] + I[4] * r[3] + I[5] * r[6]) * geomagnetic[0] + (I[3] * r[1] + I[4] * r[4] + I[5] * r[7]) * geomagnetic[1] + (I[3] * r[2] + I[4] * r[5] + I[5] * r[8]) * geomagnetic[2]
                                updateResultShow(gRotation)
                                viewBinding.magneticFieldIntensity.text = String.format("%suT",decimalFormat.format(gRotation))
                            }
                        }
                    }
                }
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = event.values
                // Shows the raw x, y and z field components as reported by the magnetometer.
                viewBinding.magneticFieldComponent.text = String.format("%s,%s,%s",decimalFormat.format(event.values[0]),decimalFormat.format(event.values[1]),decimalFormat.format(event.values[2]))
            }
            Sensor.TYPE_ORIENTATION -> {
                viewBinding.magneticFieldDirection.text = String.format("%s,%s,%s",decimalFormat.format(event.values[0]),decimalFormat.format(event.values[1]),decimalFormat.format(event.values[2]))
            }
            else ->{}
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    private fun updateResultShow(h: Float) {
        // goodResult is a closed range, so exactly 20 and 70 both count as good. A reading of 15
        // takes the first branch and 85 takes the last.
        if (h < 20) {
            viewBinding.sensorCurrentResult.text = "较弱"
            viewBinding.sensorCurrentResult.setTextColor(Color.parseColor("#66E13312"))
        } else if (h in goodResult) {
            viewBinding.sensorCurrentResult.text = "良好"
            viewBinding.sensorCurrentResult.setTextColor(Color.parseColor("#06C360"))
        } else if (h > 70) {
            viewBinding.sensorCurrentResult.text = "较强"
            viewBinding.sensorCurrentResult.setTextColor(Color.parseColor("#E13312"))
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.show_demo_video -> {
                if (gifDialogFragment == null) {
                    gifDialogFragment = GifDialogFragment.getInstance("")
                }
                // A dialog still attached from an earlier show is removed first so that show can
                // add it again. isCancelable=false stops back presses and outside taps from
                // dismissing it.
                if (gifDialogFragment?.isAdded == true) {
                    supportFragmentManager.beginTransaction().remove(gifDialogFragment!!).commit()
                }
                gifDialogFragment?.isCancelable = false
                gifDialogFragment?.show(supportFragmentManager, "gifDialogFragment")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //注册
        sensorManager?.registerListener(this, mMagneticFieldSensor, SensorManager.SENSOR_DELAY_UI)
        // All three sensors use SENSOR_DELAY_UI. The single unregisterListener call in onPause
        // removes every one of them.
        sensorManager?.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI)
        sensorManager?.registerListener(this, mSensorOrientation, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }
}
