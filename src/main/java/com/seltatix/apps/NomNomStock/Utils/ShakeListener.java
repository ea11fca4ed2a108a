/*
 * Detects a shake from the legacy accelerometer callback and calls the registered OnShakeListener.
 * The constructor registers with the SensorManager at once through resume. pause unregisters, and
 * resume registers again, so the two are meant to be called at matching lifecycle points.
 * onSensorChanged samples at most once every 100 ms, counts fast movements, and fires once three
 * arrive with no gap over 500 ms, at most once every 2 seconds.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorListener {
    private SensorManager sensorManager;
    private final Context context;

    /**
     * lastUpdateTime starts at 0, so the first call always samples. Its diffTime is then huge,
     * which keeps the first speed far below the threshold.
     */
    private float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;
    private long lastUpdateTime;
    private long lastShakeTime, lastShakeEventTime;
    private int shakeCount = 0;

    private OnShakeListener shakeListener;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeListener(Context context) {
        this.context = context;
        resume();
    }

    public void onAccuracyChanged(int sensor, int accuracy) {
        // ignore
    }

    public void onSensorChanged(int sensor, float[] values) {
        if (sensor != SensorManager.SENSOR_ACCELEROMETER) return;

        long now = System.currentTimeMillis();

        // reset shake count after certain duration
        if ((now - lastShakeEventTime) > 500) {
            shakeCount = 0;
        }

        // only sample every 100 ms
        if ((now - lastUpdateTime) > 100) {
            long diffTime = (now - lastUpdateTime);
            lastUpdateTime = now;

            float x = values[SensorManager.DATA_X];
            float y = values[SensorManager.DATA_Y];
            float z = values[SensorManager.DATA_Z];

            // Speed is the change in the sum of the three axes, divided by the elapsed
            // milliseconds and scaled by 10000. For example, a sum change of 12 over 120 ms gives
            // 12 / 120 * 10000 = 1000, which is above the 800 threshold.
            float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000;

            // if speed is greater than the threshold then update the count
            if (speed > 800) {
                shakeCount++;

                // check if device shaken atleast 3 times within 500 ms
                if ((shakeCount >= 3) && (now - lastShakeTime) > 2000) {
                    lastShakeTime = now;
                    shakeCount = 0;

                    // call the listener register to this
                    if (shakeListener != null) {
                        shakeListener.onShake();
                    }
                }

                lastShakeEventTime = now;
            }

            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
            sensorManager = null;
        }
    }

    public void resume() {
        // The manager is fetched again on every call. If none is available, the listener stays
        // unregistered and pause does nothing.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }

        sensorManager.registerListener(this,
                                       SensorManager.SENSOR_ACCELEROMETER,
                                       SensorManager.SENSOR_DELAY_GAME);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.shakeListener = listener;
    }
}
