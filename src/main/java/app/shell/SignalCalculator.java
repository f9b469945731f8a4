package app.shell;

public class SignalCalculator {

    /*
     * Maps an RSSI in dBm to a 0-100 quality (100 at -50 dBm and above, 0 at -100 dBm and below),
     * then subtracts the given sensitivity; the result never goes below 0.
     */
    public final int getSignalQuality(int rawRssi, int sensitivity) {
        int rssiAsPercent;

        if (rawRssi <= -100 || rawRssi == 0) { // 0 is treated like no signal
            rssiAsPercent = 0;
        }
        else if (rawRssi < -50) {
            // For example, -75 dBm gives (−75+100)*2 = 50, and -51 dBm gives 98.
            rssiAsPercent = (rawRssi + 100) * 2;
        }
        else {
            rssiAsPercent = 100;
        }

        // For example, -75 dBm with sensitivity 20 gives 30, and with sensitivity 60 it is clamped
        // to 0.
        int result = rssiAsPercent - sensitivity;
        if (result < 0)
            result = 0;

        return result;
    }

    public static class Holder {
        public static final SignalCalculator INSTANCE = new SignalCalculator();
    }

}
