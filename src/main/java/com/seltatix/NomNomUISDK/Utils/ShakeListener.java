/*
 * Detects shakes from accelerometer readings and calls OnShakeListener.onShake. Readings are
 * processed at most once per 100 ms. Each processed reading whose summed axis change per unit time
 * exceeds a threshold counts as a jolt. A gap of more than 500 ms since the last jolt resets the
 * count. Three jolts close together fire onShake, at most once per 2 s. The constructor registers
 * at once, pause unregisters, and resume registers again.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

public class ShakeListener implements SensorListener {
    public interface OnShakeListener {
        public void onShake();
    }

    private float lastX, lastY, lastZ;     // 上次检测时加速度
    private long lastUpdateTime;           // 上次检测时间
    private int shakeCount = 0;
    private long lastShakeTime;
    private long lastForceTime;

    private SensorManager sensorManager;        // 重力感应器，监听手机晃动
    private OnShakeListener shakeListener;
    private Context context;

    public ShakeListener(Context c) {
        context = c;
        lastX = lastY = lastZ = -1.0f;
        resume();
    }

    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
            sensorManager = null;
        }
    }

    public void resume() {
        sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        sensorManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        shakeListener = listener;
    }

    public void onAccuracyChanged(int sensor, int accuracy) {}

    @Override
    public void onSensorChanged(int sensor, float[] values) {
        if (sensor != SensorManager.SENSOR_ACCELEROMETER) return;
        long currentUpdateTime = System.currentTimeMillis();

        // 超过500毫秒未检测到晃动则重置计数
        if (currentUpdateTime - lastForceTime>500){
            shakeCount = 0;
        }

        long timeInterval = (currentUpdateTime - lastUpdateTime);
        long delay = 100;
        // Readings within 100 ms of the last processed one are dropped without updating the stored
        // values, so each change is measured across at least that gap.
        if (timeInterval <= delay) return;

        // 获得x,y,z坐标
        float x = values[0];
        float y = values[1];
        float z = values[2];

        // 大于阀值，则发生摇晃
        float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / timeInterval * 10000;
        int speedThreshold = 800;
        if (speed > speedThreshold) {
            shakeCount++;
            // The 2000 ms gap keeps one long shake from firing repeatedly.
            if (shakeCount>=3 && (currentUpdateTime-lastShakeTime)>2000){
                lastShakeTime = currentUpdateTime;
                shakeCount = 0;
                if (shakeListener != null) shakeListener.onShake();
            }
            lastForceTime = currentUpdateTime;
        }

        lastUpdateTime = currentUpdateTime;
        lastX = x;
        lastY = y;
        lastZ = z;
    }
}
