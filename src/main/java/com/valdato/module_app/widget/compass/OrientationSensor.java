/*
 * Rotates the compass dial from accelerometer and magnetometer readings. Each event copies the
 * latest x, y, z vector of its sensor into a buffer, and then the rotation matrix and azimuth are
 * recomputed from both buffers. The dial is given minus the azimuth in degrees, and register must
 * be called before any events arrive.
 */
package com.valdato.module_app.widget.compass;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 由加速度与地磁传感器计算方位角，转动罗盘盘面（没有旋转矢量传感器时的另一种读数）
 */
class OrientationSensor implements SensorEventListener {

    private final SensorManager sensorManager;
    private final CompassView compassView;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    OrientationSensor(SensorManager sensorManager, CompassView compassView) {
        this.sensorManager = sensorManager;
        this.compassView = compassView;
    }

    void register(Activity activity, int rate) {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), rate);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), rate);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        // getRotationMatrix returns false while either buffer is still zero, before both sensors
        // have reported, or in free fall, and then the dial is left unchanged.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians. For example, π/2 becomes 90 degrees and
            // the dial is passed -90.
            compassView.setRotate(-(float) Math.toDegrees(orientation[0]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
