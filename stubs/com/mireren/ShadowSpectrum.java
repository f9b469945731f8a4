// Stand-in for the spectrum analyser device (the native library spectrum_jni behind
// com.mireren.Spectrum): a Robolectric shadow of Spectrum's native methods that measures each frame
// from the access points the radio (Robolectric's WifiManager) sees at that moment. Registered for
// the tests and the start command in src/test/resources/robolectric.properties; Robolectric then
// instruments Spectrum, which makes its System.loadLibrary a no-op.
package com.mireren;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Random;

/**
 * The device sweeps a window (centre and span in 0.1 MHz, swept with a resolution bandwidth of
 * step) in 750 readings. Each access point of the front end's band is a hump of its level at its
 * channel's centre, as wide as its channel plus the resolution bandwidth, over a noise floor of
 * about -95 dBm. Readings are raw: 2.4 GHz raw = 160 - 3 * (dBm + 100), 5 GHz raw = 2 * (dBm + 130),
 * both 0..255; in 5 GHz the last two slots hold the raw values at -67.5 and -79.5 dBm.
 */
@Implements(value = Spectrum.class, isInAndroidSdk = false)
public class ShadowSpectrum {
    private static final int POINTS = 750;
    private static final int[] WIDTHS = {20, 40, 80, 160, 160};
    private final Random noise = new Random();
    private boolean open;
    private boolean band5G;
    private int center10 = 24420;
    private int span10 = 1000;
    private int step10 = 10;

    @Implementation
    protected synchronized int openSpectrumDevice() {
        open = true;
        return 0;
    }

    @Implementation
    protected synchronized int closeSpectrumDevice() {
        open = false;
        return 0;
    }

    @Implementation
    protected synchronized void setChannel2G() {
        band5G = false;
    }

    @Implementation
    protected synchronized void setChannel5G() {
        band5G = true;
    }

    @Implementation
    protected synchronized void setFreq(int center10, int span10, int step10) {
        this.center10 = center10;
        this.span10 = span10;
        this.step10 = step10;
    }

    /**
     * One sweep into data[0..749] (plus the calibration slots in 5 GHz); -1 while the device is
     * closed.
     */
    @Implementation
    protected synchronized int getData(int[] data) {
        if (!open) {
            return -1;
        }
        WifiManager radio = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        double span = span10 / 10.0;
        double start = center10 / 10.0 - span / 2;
        for (int i = 0; i < POINTS; i++) {
            double f = start + i * span / (POINTS - 1);
            double milliwatts = Math.pow(10, (-95 + noise.nextGaussian()) / 10);
            for (ScanResult ap : radio.getScanResults()) {
                if ((ap.frequency > 4000) == band5G) {
                    milliwatts += Math.pow(10, ap.level / 10.0) * hump(f, ap);
                }
            }
            data[i] = raw(10 * Math.log10(milliwatts));
        }
        if (band5G) {
            data[POINTS] = raw(-67.5);
            data[POINTS + 1] = raw(-79.5);
        }
        return POINTS;
    }

    /**
     * The share of the access point's power the receiver gets at f: 1 at its channel's centre,
     * falling as cos² to 0 at half its channel width plus half the resolution bandwidth.
     */
    private double hump(double f, ScanResult ap) {
        int width = WIDTHS[Math.max(0, Math.min(ap.channelWidth, 4))];
        double centre = width > 20 && ap.centerFreq0 > 0 ? ap.centerFreq0 : ap.frequency;
        double u = (f - centre) / (width / 2.0 + step10 / 20.0);
        return Math.abs(u) >= 1 ? 0 : Math.pow(Math.cos(Math.PI * u / 2), 2);
    }

    private int raw(double dbm) {
        long raw = Math.round(band5G ? 2 * (dbm + 130) : 160 - 3 * (dbm + 100));
        return (int) Math.max(0, Math.min(255, raw));
    }

    /**
     * The window last set, as {centre, span, resolution} in 0.1 MHz, and the front end's band.
     */
    public synchronized int[] window() {
        return new int[] {center10, span10, step10};
    }

    public synchronized boolean is5G() {
        return band5G;
    }

    public synchronized boolean isOpen() {
        return open;
    }
}
