/*
 * Exposes one shared instance whose native methods open, read and close a spectrum device and set
 * its scan range or band.
 */
package com.mireren;

public final class Spectrum {

    public static final Spectrum INSTANCE = new Spectrum();

    static {
        // The library loads when the class initializes, so the first use of Spectrum fails with an
        // error if it is missing.
        System.loadLibrary("spectrum_jni");
    }

    public final native int openSpectrumDevice();

    public final native int closeSpectrumDevice();

    /**
     * Fills the caller's int array with samples and returns an int status from native code.
     */
    public final native int getData(int[] data);

    /**
     * 设置扫描范围
     */
    public final native void setFreq(int frequency, int factor, int center);

    /**
     * 设置扫描频道 2G
     */
    public final native void setChannel2G();

    /**
     * 设置扫描频道 5G
     */
    public final native void setChannel5G();

}
