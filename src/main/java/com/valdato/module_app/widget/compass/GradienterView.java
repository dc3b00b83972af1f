/*
 * A spirit level view: accelerometer tilt moves a filled bubble inside a ring, and a magnetic
 * field strength outside 25..65 microtesla notifies a listener so it can prompt calibration.
 * isScreenShow registers both sensors and shows the view, or unregisters them and hides it, and
 * detaching from the window also unregisters. onSensorChanged stores the bubble offset and
 * invalidates, and onDraw turns that offset into pixels.
 */
package com.valdato.module_app.widget.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪：加速度传感器推动气泡，气泡居中即手机放平；
 * 磁场强度超出地磁正常范围（25~65 微特）时通知监听者提示校准
 */
public class GradienterView extends View implements SensorEventListener {

    /**
     * These are microtesla, the unit the magnetic field sensor reports, and a strength below or
     * above them counts as abnormal.
     */
    private static final float MIN_FIELD = 25f;
    private static final float MAX_FIELD = 65f;

    private final SensorManager sensorManager;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bubbleX;
    private float bubbleY;
    private boolean fieldAbnormal;
    private ISensorListener listener;

    public interface ISensorListener {
        void show();
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
        bubblePaint.setColor(Color.argb(0xCC, 0x4C, 0xAF, 0x50));
    }

    public void setListener(ISensorListener listener) {
        this.listener = listener;
    }

    /** 显示并开始监听传感器，或隐藏并停止监听 */
    public void isScreenShow(boolean isShow) {
        if (isShow) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
            setVisibility(VISIBLE);
        } else {
            sensorManager.unregisterListener(this);
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 倾斜时重力在 x、y 上的分量，换算成 -1..1 的气泡偏移（气泡往高处走）
            bubbleX = Math.max(-1f, Math.min(1f, -event.values[0] / SensorManager.GRAVITY_EARTH));
            // Example: if values[1] is 4.9, bubbleY is about 0.5, and a reading of -12 clamps to
            // -1, so the offset stays within the ring.
            bubbleY = Math.max(-1f, Math.min(1f, event.values[1] / SensorManager.GRAVITY_EARTH));
            invalidate();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            float strength = (float) Math.sqrt(x * x + y * y + z * z);
            boolean abnormal = strength < MIN_FIELD || strength > MAX_FIELD;
            // The listener fires only on the change from normal to abnormal, so a field that stays
            // abnormal gives one prompt until it returns to range and leaves it again.
            if (abnormal && !fieldAbnormal && listener != null) {
                listener.show();
            }
            fieldAbnormal = abnormal;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size == 0) return;
        // The 2 px inset keeps the ring's 2 px stroke from being clipped at the view edge.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = size / 2f - 2f;
        float bubble = radius / 5f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, bubble, ringPaint);
        // The centre moves at most radius - bubble, so at offset ±1 the bubble touches the ring.
        // For example, radius 100, bubble 20 and bubbleX 0.5 shift it 40 px right.
        canvas.drawCircle(cx + bubbleX * (radius - bubble), cy + bubbleY * (radius - bubble), bubble, bubblePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters here too, so the sensors stop even if isScreenShow(false) was not called
        // before the view left the window.
        sensorManager.unregisterListener(this);
        super.onDetachedFromWindow();
    }
}
