/*
 * Rates each channel of the selected band for the fragment's country from a list of WifiData
 * scans, then publishes the ratings and a recommendation through the fragment's model. Each 2.4
 * GHz scan lowers a 200-slot score table around its channel, and the table is then scaled,
 * smoothed and stored on the fragment as channelScores. A channel's rating combines its score, the
 * number of scans on its exact frequency, and the number of extra grouped networks that
 * ChannelFilter places in its range. Results leave through LiveData postValue, which also works
 * off the main thread.
 */
package app.wifi.fourth;

import android.net.wifi.ScanResult;

import com.mireren.wifianalyzer.ui.band.SortBy;
import com.mireren.wifianalyzer.ui.band.WiFiBand;
import com.mireren.wifianalyzer.ui.band.WiFiWidth;
import com.mireren.wifianalyzer.ui.fourth.FourthFragment;

import app.shell.SignalCalculator;

import kotlin.collections.CollectionsKt;

import h.h.c.q0.bean.OverLapData;
import h.h.c.q0.bean.WifiData;

import app.wifi.ui.chart.group.ChannelInfo;
import app.wifi.ui.chart.group.NetworkDetail;
import app.wifi.ui.chart.group.ScanGrouper;
import app.wifi.ui.chart.group.SignalDetail;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ChannelRatingCalculator implements Function {
    public final FourthFragment fragment;

    public ChannelRatingCalculator(FourthFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Function
    public Object apply(Object obj) {
        WiFiBand wiFiBand;
        List scanList = (List) obj;
        ArrayList<OverLapData> ratings = new ArrayList<>();

        // Any value other than Boolean.FALSE, null included, selects the 2.4 GHz band; only an
        // explicit false selects 5 GHz.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fragment.getMainViewModel().is2Ghz.getValue(), Boolean.FALSE)) {
            wiFiBand = WiFiBand.GHZ2;
        } else {
            wiFiBand = WiFiBand.GHZ5;
        }
        // 序号超出范围时沿用上面的默认频段
        WiFiBand[] enumConstants = WiFiBand.class.getEnumConstants();
        if (2131821702 < enumConstants.length) {
            wiFiBand = enumConstants[2131821702];
        }
        Iterable channels = wiFiBand.getWiFiChannels().forCountry(this.fragment.getMainViewModel().countryCode);
        SignalCalculator calculator = SignalCalculator.Holder.INSTANCE;
        // Unwraps the ScanResult of each WifiData. collectionSizeOrDefault only sizes the new
        // list, and it uses 10 when the input is not a Collection.
        List<ScanResult> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scanList, 10));
        for (Object item : scanList) {
            list.add(((WifiData) item).scanResult);
        }
        // The table is indexed by channel number and each slot starts at 500. A scan on channel c
        // touches slots c-1 through c+3, so channel 13 reaches at most slot 16.
        int[] scores = new int[200];
        for (int i = 0; i < 200; i++) {
            scores[i] = 500;
        }

        for (int i = 0; i < list.size(); i++) {
            int frequency = list.get(i).frequency;
            int channelByFrequency;
            // Maps a frequency to a channel number in 5 MHz steps: 2437 MHz gives (2437-2412)/5+1
            // = 6, and 5180 MHz gives (5180-5170)/5+34 = 36. Frequencies outside both ranges
            // become -1.
            if (frequency >= 2412 && frequency <= 2484) {
                channelByFrequency = (frequency - 2412) / 5 + 1;
            } else if (frequency >= 5170 && frequency <= 5825) {
                channelByFrequency = (frequency - 5170) / 5 + 34;
            } else {
                channelByFrequency = -1;
            }
            int level = list.get(i).level;
            // Only channels 1 to 13 cost points, so 5 GHz scans leave the table unchanged. Each
            // penalty is 20% of getSignalQuality for the level, called with 0, 20 or 40 as the
            // second argument, plus a base. The base is 80 one slot above the channel, 72 at the
            // channel and two slots above, and 64 one slot below and three slots above; for
            // channel 6 this hits slots 5 to 9.
            if (channelByFrequency >= 1 && channelByFrequency <= 13) {
                scores[channelByFrequency + 1] = (int) (scores[channelByFrequency + 1] - (calculator.getSignalQuality(level, 0) * 0.2f + 80.0f));
                scores[channelByFrequency] = (int) (scores[channelByFrequency] - (calculator.getSignalQuality(level, 20) * 0.2f + 72.0f));
                scores[channelByFrequency - 1] = (int) (scores[channelByFrequency - 1] - (calculator.getSignalQuality(level, 40) * 0.2f + 64.0f));
                scores[channelByFrequency + 2] = (int) (scores[channelByFrequency + 2] - (calculator.getSignalQuality(level, 20) * 0.2f + 72.0f));
                scores[channelByFrequency + 3] = (int) (scores[channelByFrequency + 3] - (calculator.getSignalQuality(level, 40) * 0.2f + 64.0f));
            }
        }
        // Dividing by 5 turns an untouched 500 into 100, and any slot pushed below zero is clamped
        // to 0.
        for (int i = 0; i < 200; i++) {
            scores[i] = scores[i] / 5;
            if (scores[i] < 0) {
                scores[i] = 0;
            }
        }
        int[] smoothed = new int[200];
        // Each pass writes slot i-2 with the mean of slots i-2 to i+2, so the last two slots stay 0.
        for (int i = 2; i < 198; i++) {
            smoothed[i - 2] = (scores[i - 2] + scores[i - 1] + scores[i] + scores[i + 1] + scores[i + 2]) / 5;
        }
        // smoothed[n-1] is the mean of scores[n-1] through scores[n+3], which are exactly the five
        // slots that a scan on channel n lowers. The rating loop below reads it with that index,
        // so a channel with no scans nearby rates 100.
        this.fragment.channelScores = smoothed;
        ScanGrouper scanGrouper = new ScanGrouper();
        // The grouped network list comes from the view model's current wifiData, which can differ
        // from the scan list passed in. When that value is null, scanGrouper.networks keeps
        // whatever the ScanGrouper constructor gave it.
        List<WifiData> scanData = this.fragment.getMainViewModel().wifiData.getValue();
        if (scanData != null) {
            List networks = new ArrayList(CollectionsKt.collectionSizeOrDefault(scanData, 10));
            for (WifiData wifiData : scanData) {
                ScanResult scanResult = wifiData.scanResult;
                NetworkDetail networkDetail = null;
                if (scanResult != null) {
                    int frequency = scanResult.frequency;
                    // Both frequency arguments of SignalDetail get the scan's frequency, paired
                    // with the width that WiFiWidth derives from the scan.
                    SignalDetail signalDetail = new SignalDetail(frequency, frequency, WiFiWidth.getWiFiWidth(scanResult), scanResult.level);
                    networkDetail = new NetworkDetail(scanResult.SSID, scanResult.BSSID, scanResult.capabilities, signalDetail);
                }
                networks.add(networkDetail);
            }
            List sortedNetworks = new ArrayList(networks);
            NetworkDetail previous = NetworkDetail.EMPTY;
            ArrayList groupedNetworks = new ArrayList();
            // After sorting with SignalComparator, each entry is compared only with the last kept
            // entry, which starts as NetworkDetail.EMPTY, so only adjacent matches are dropped.
            Collections.sort(sortedNetworks, scanGrouper.new SignalComparator());
            for (NetworkDetail current : (List<NetworkDetail>) sortedNetworks) {
                String bssid = current.bssid;
                String previousBssid = previous.bssid;
                boolean equals;
                // An entry counts as a repeat when both BSSIDs are 17 characters long, match on
                // characters 2 to 15 ignoring case, and the signal comparison below leaves 0.
                if (!(bssid.length() == 17 && bssid.length() == previousBssid.length() && bssid.substring(0, 0).equalsIgnoreCase(previousBssid.substring(0, 0)) && bssid.substring(2, 16).equalsIgnoreCase(previousBssid.substring(2, 16)))) {
                    equals = false;
                } else {
                    SignalDetail currentSignal = current.signal;
                    SignalDetail previousSignal = previous.signal;
                    int compareTo = currentSignal.frequency - previousSignal.frequency;
                    if (compareTo == 0) {
                        compareTo = previousSignal.centerFrequency - currentSignal.centerFrequency;
                        if (compareTo > -5 || compareTo < 5) {
                            compareTo = 0;
                        }
                    }
                    equals = compareTo == 0;
                }
                // A repeat is skipped without advancing previous, so every entry in a run of
                // repeats is compared with the run's first kept entry.
                if (equals) {
                    continue;
                }
                groupedNetworks.add(current);
                previous = current;
            }
            // The kept networks are put in strength order before ChannelFilter selects from them.
            Collections.sort(groupedNetworks, SortBy.STRENGTH.comparator());
            scanGrouper.networks = groupedNetworks;
        }
        for (ChannelInfo channelInfo : (Iterable<ChannelInfo>) channels) {
            int count = 0;
            // Counts scans whose frequency equals the channel's frequency exactly. The check on
            // ++count turning negative stops an int overflow with the ArithmeticException from
            // throwCountOverflow.
            if (!scanList.isEmpty()) {
                for (Object item : scanList) {
                    ScanResult result = ((WifiData) item).scanResult;
                    if (result != null && result.frequency == channelInfo.frequency && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            Integer channelNumber = channelInfo.number;

            // 无线网个数
            int networkCount = count;
            Collection inRange = org.apache.commons.collections4.CollectionUtils.select(scanGrouper.networks, scanGrouper.new ChannelFilter(channelInfo));
            ArrayList inRangeList = new ArrayList(inRange);

            // 相邻信道重叠的无线网个数
            int overlapCount = inRangeList.size() - networkCount;
            int[] channelScores = this.fragment.channelScores;
            // The smoothed table is indexed from 1 by channel number, so channel 1 reads slot 0,
            // and channel numbers must lie between 1 and 200 for this lookup.
            ratings.add(new OverLapData(channelNumber, networkCount, overlapCount, channelScores[channelInfo.number - 1]));
        }
        FourthFragment.refresh(this.fragment);
        String recommended;
        // With at least three ratings, the list is sorted by rate in descending order and the top
        // three channel numbers are joined as "first,second,third". With fewer ratings, null is
        // posted as the recommendation text.
        if (ratings.size() >= 3) {
            if (ratings.size() > 1) {
                CollectionsKt.sortWith(ratings, new ChannelCountDescComparator());
            }
            recommended = ratings.get(0).channel + "," + ratings.get(1).channel + ","
                    + ratings.get(2).channel;
        } else {
            recommended = null;
        }
        this.fragment.mFourthModel.text.postValue(recommended);
        // The ratings are sorted back by channel number before posting, so the list shows channels
        // in order while the text keeps the three best.
        if (ratings.size() > 1) {
            CollectionsKt.sortWith(ratings, new ChannelNumberComparator());
        }
        this.fragment.mFourthModel.items.postValue(ratings);
        // The returned Unit carries no data; results leave only through the fragment's fields and
        // model.
        return kotlin.Unit.INSTANCE;
    }
}
