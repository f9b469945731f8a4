package app.listeners;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Orders scan results by signal level, strongest first. The kind tells the scan loop's two uses
 * apart (0 the stored list, 1 the shown list); both sort the same way.
 */
public final class SignalComparator implements Comparator<ScanResult> {
    /**
     * compare never reads kind; it only labels the use.
     */
    public final int kind;

    public SignalComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ScanResult lhs, ScanResult rhs) {
        // Integer.compare avoids overflow from subtraction. Putting rhs first sorts the strongest
        // first, and equal levels give 0.
        return Integer.compare(rhs.level, lhs.level);
    }
}
