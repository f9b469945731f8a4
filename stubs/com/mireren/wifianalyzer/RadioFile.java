// Stand-in for the device's WiFi radio: Robolectric's WifiManager shadow, fed with the access
// points of a text file (the start command's and the tests' radio).
package com.mireren.wifianalyzer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads access points into the radio, one a line:
 * <pre>SSID, BSSID, capabilities, frequency (MHz), level (dBm), channel width (MHz)[, connected]</pre>
 * Blank lines and lines starting with # are skipped. The radio then scans them, supports 5 GHz and
 * reports the one marked "connected" as its connection (link speed from its width), with the DHCP
 * info of a 192.168.1.0/24 network (this device .100, gateway, DHCP and DNS server .1); with none
 * marked it is not connected. Like a device's radio it announces its connection state with a sticky
 * NETWORK_STATE_CHANGED broadcast; with the {@link Radio} shadow it also connects to a configured
 * network of its scan (WifiManager.reconnect) and disconnects.
 */
public final class RadioFile {
    private static final List<Integer> WIDTHS = Arrays.asList(20, 40, 80, 160);
    private static final int[] LINK_SPEEDS = {72, 150, 433, 866};

    private RadioFile() {
    }

    public static void load(Context context, Reader file) throws IOException {
        ShadowWifiManager radio = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        List<ScanResult> results = new ArrayList<>();
        radio.setConnectionInfo(ShadowWifiInfo.newInstance());
        radio.setDhcpInfo(null);
        ScanResult connected = null;
        BufferedReader in = new BufferedReader(file);
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s*,\\s*", -1);
            int frequency = Integer.parseInt(f[3]);
            int level = Integer.parseInt(f[4]);
            int width = WIDTHS.indexOf(Integer.parseInt(f[5]));
            if (width < 0) {
                throw new IllegalArgumentException("channel width not 20, 40, 80 or 160: " + line);
            }
            ScanResult result = ShadowScanResult.newInstance(f[0], f[1], f[2], level, frequency);
            result.channelWidth = width;
            result.centerFreq0 = centre(frequency, 20 << width);
            results.add(result);
            if (f.length > 6 && f[6].equals("connected")) {
                connected = result;
            }
        }
        radio.setScanResults(results);
        radio.setIs5GHzBandSupported(true);
        if (connected != null) {
            connectTo(radio, connected, 1);
        }
        announce(connected != null);
    }

    /**
     * The radio's connection to this access point as this network: link speed from its width, this
     * device .100.
     */
    private static void connectTo(ShadowWifiManager radio, ScanResult result, int networkId) throws IOException {
        WifiInfo connection = ShadowWifiInfo.newInstance();
        ShadowWifiInfo info = shadowOf(connection);
        info.setSSID(result.SSID);
        info.setBSSID(result.BSSID);
        info.setRssi(result.level);
        info.setFrequency(result.frequency);
        info.setLinkSpeed(LINK_SPEEDS[result.channelWidth]);
        info.setNetworkId(networkId);
        info.setInetAddress(InetAddress.getByName("192.168.1.100"));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = address(100);
        dhcp.gateway = address(1);
        dhcp.serverAddress = address(1);
        dhcp.dns1 = address(1);
        dhcp.netmask = 0x00FFFFFF;
        radio.setConnectionInfo(connection);
        radio.setDhcpInfo(dhcp);
    }

    /**
     * The sticky NETWORK_STATE_CHANGED broadcast of the radio's state.
     */
    private static void announce(boolean connected) {
        NetworkInfo state = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, connected);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, state));
    }

    /**
     * The radio with connect and disconnect: it connects to the access point of the scan that has
     * the configured network's SSID (none: not connected), and announces each change.
     */
    @Implements(WifiManager.class)
    public static class Radio extends ShadowWifiManager {
        @Implementation
        protected void connect(WifiConfiguration config, WifiManager.ActionListener listener) {
            String ssid = config.SSID.replaceAll("^\"|\"$", "");
            for (ScanResult result : getScanResults()) {
                if (result.SSID.equals(ssid)) {
                    try {
                        connectTo(this, result, config.networkId);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    announce(true);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return;
                }
            }
            disconnect();
        }

        @Implementation
        protected boolean disconnect() {
            setConnectionInfo(ShadowWifiInfo.newInstance());
            setDhcpInfo(null);
            announce(false);
            return true;
        }
    }

    /**
     * 192.168.1.host as DhcpInfo keeps it (lowest byte first).
     */
    private static int address(int host) {
        return 192 | 168 << 8 | 1 << 16 | host << 24;
    }

    /**
     * The centre frequency of a channel of this width: in 2.4 GHz a 40 MHz channel reaches up
     * from channels 1-7 and down from the others; in 5 GHz channels group into the standard
     * 40/80/160 MHz blocks from 36, 100 and 149.
     */
    private static int centre(int frequency, int width) {
        if (width == 20) {
            return frequency;
        }
        if (frequency < 5000) {
            return frequency <= 2442 ? frequency + 10 : frequency - 10;
        }
        int channel = (frequency - 5000) / 5;
        int base = channel < 100 ? 36 : channel < 149 ? 100 : 149;
        int span = width / 5;
        int first = base + (channel - base) / span * span;
        return 5000 + 5 * (first + span / 2 - 2);
    }
}
