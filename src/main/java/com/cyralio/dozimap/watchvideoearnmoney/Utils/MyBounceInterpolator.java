/*
 * Maps animation time to a progress that overshoots 1 and settles on it.
 */
package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import android.view.animation.Interpolator;

/**
 * A damped bounce: 1 - e^(-t/amplitude) * cos(frequency * t).
 */
public class MyBounceInterpolator implements Interpolator {
    private double amplitude;
    private double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 this gives 0; with amplitude 0.2 and frequency 20, time 1 gives about 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
