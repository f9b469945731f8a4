package app.wifi.ui.chart.group;

import org.apache.commons.collections4.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The networks of a scan, one per radio and frequency, and what they cover.
 */
public class ScanGrouper {
    public List<NetworkDetail> networks = new ArrayList<>();

    /**
     * Puts the networks of one radio together (BSSIDs equal but for the first two and the last
     * character), then by frequency, the strongest first.
     */
    public class SignalComparator implements Comparator<NetworkDetail> {
        /**
         * This is an inner class, so it is made from a ScanGrouper instance, though it uses none
         * of that instance's state.
         */
        @Override
        public int compare(NetworkDetail a, NetworkDetail b) {
            int c = radio(a.bssid).compareToIgnoreCase(radio(b.bssid));
            if (c == 0) {
                // Integer.compare avoids overflow from subtraction.
                c = Integer.compare(a.signal.frequency, b.signal.frequency);
            }
            // Levels are compared b to a, so the strongest comes first.
            return c != 0 ? c : Integer.compare(b.signal.level, a.signal.level);
        }

        private String radio(String bssid) {
            // For a 17-character BSSID, this drops the first two characters and the last one. So
            // "02:11:22:33:44:50" and "06:11:22:33:44:51" both give ":11:22:33:44:5". BSSIDs of
            // other lengths are compared whole.
            return bssid.length() == 17 ? bssid.substring(2, 16) : bssid;
        }
    }

    /**
     * True for a network whose width covers the channel's frequency (its own channel included).
     */
    public class ChannelFilter implements Predicate<NetworkDetail> {
        private final ChannelInfo channel;

        public ChannelFilter(ChannelInfo channel) {
            this.channel = channel;
        }

        @Override
        public boolean evaluate(NetworkDetail network) {
            // Integer halving. A 40 MHz network centred on 5190 covers 5170 to 5210, and both ends
            // count, so channels at 5180 and 5200 match.
            int half = network.signal.width.frequencyWidth / 2;
            return channel.frequency >= network.signal.centerFrequency - half
                    && channel.frequency <= network.signal.centerFrequency + half;
        }
    }
}
