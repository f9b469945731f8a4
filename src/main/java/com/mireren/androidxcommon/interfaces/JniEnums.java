/*
 * Maps each native interface to an index and to the name of the native library behind it; callers
 * read getLib, and several entries choose between two or three library names by testing substrings
 * of Build.BRAND, so the result depends on the device it runs on.
 */
package com.mireren.androidxcommon.interfaces;

import android.os.Build;

public enum JniEnums {
    File(0x0), ColorBar(0x1), LinkMonitor(0x2), Gpio(0x3), I2c(0x4), BNC(0x5),
    TDRInter(0x6), property(0x7), MERCURY(0x8);

    private final String TAG;
    private final int index;

    JniEnums(int index) {
        this.index = index;
        // Every constant stores the same value, the enum's simple class name.
        this.TAG = JniEnums.class.getSimpleName();
    }

    public final int getIndex() {
        return index;
    }

    public final String getTAG() {
        return TAG;
    }

    public final String getLib() {
        switch (index) {
            case 0x0:
                String brand = Build.BRAND;
                return brand.contains("Wlt-A") ? "wlt_uart_jni" : "A10_seriaTool";
            case 0x1:
                brand = Build.BRAND;
                return brand.contains("Wlt-K") ? "color_bar_jni" : "wlt_colorBar_jni";
            case 0x2:
                return "wlt_phypara_jni";
            case 0x3:
                brand = Build.BRAND;
                // This brand test runs first, so a brand that matches it gets this library even if
                // it also matches the later test.
                if (brand.contains("A12")) {
                    return "k12_gpio_jni";
                }
                return brand.contains("Wlt-A") ? "a64_gpio_jni" : "rk3288_gpio_jni";
            case 0x4:
                return "i2c-jni";
            case 0x5:
                brand = Build.BRAND;
                return brand.contains("Wlt-K") ? "serial_port" : "wlt_uart_jni";
            case 0x6:
                return "wlt_tdr_jni";
            case 0x7:
                return "wlt_property";
            case 0x8:
                return "MECURY";
            default:
                throw new IllegalArgumentException("err jni");
        }
    }
}
