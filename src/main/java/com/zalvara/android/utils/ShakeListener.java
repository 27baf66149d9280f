/*
 * Detects a shake from sensor readings. onSensorChanged takes at most one sample per 100 ms and
 * turns the change in the x+y+z sum into a speed. When that speed exceeds 1600 it calls the
 * registered OnShakeListener, at most once every 2 seconds. A listener must be set before events
 * arrive.
 */
package com.zalvara.android.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeListener  implements SensorEventListener
{
    private static final int MIN_FORCE = 6;
    private static final int MAX_TOTAL_DURATION_OF_SHAKE = 600;
    private static final int MIN_DIRECTION_CHANGE = 9;
    private static final int MAX_PAUSE_BETHWEEN_DIRECTION_CHANGE = 175;

    public interface OnShakeListener
    {
        void onShake();
    }

    /**
     * Holds the time of the last sampled reading, not of the last reported shake.
     */
    private long mLastShakeTime;
    private OnShakeListener mShakeListener;
	private long mLastEventTime;

    private final long mFirstDirectionChangeTime = 0;
    private final int mDirectionChangeCount = 0;
    private long mLastDirectionChangeTime;
   
    public void setOnShakeListener(OnShakeListener listener)
    {
        mShakeListener = listener;
    }

    private float lastX= 0, lastY= 0, lastZ= 0;


    @Override
    public void onSensorChanged(SensorEvent event) {

        long curTime = System.currentTimeMillis();

        // only allow one update every 100ms.
        if ((curTime - mLastShakeTime) > 100) {
            long diffTime = (curTime - mLastShakeTime);
            mLastShakeTime = curTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Speed is the change in x+y+z divided by the milliseconds since the last sample,
            // times 10000. A change of 20 over 120 ms gives about 1667, which exceeds 1600. The
            // first sample is measured from time 0, so its speed is near zero.
            float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000;

            // report a shake at most once every 2 seconds
            if (speed > 1600) {
                if(mLastEventTime + 2000 < curTime)
                {
                mLastEventTime=curTime;
                mShakeListener.onShake();
                }
            }
            // The new values become the baseline only when a sample is taken, so readings skipped
            // inside the 100 ms window are never compared.
            lastX = x;
            lastY = y;
            lastZ = z;


        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


}
