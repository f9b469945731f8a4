/*
 * Groups helpers for network and display information: subnet mask lookup, Wi-Fi channel from
 * frequency, screen size, recursive text sizing and int-to-dotted-IP conversion. getSubnetMask
 * chooses its method by SDK level. Newer systems parse ifconfig output. Older ones run getprop
 * through execRootCommand on the shared Holder instance and fall back to the DHCP netmask via
 * intToIpAddress. I/O failures are printed, not thrown.
 */
package app.shell;

import android.app.Activity;
import android.net.DhcpInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * 网络相关工具类
 */
public class NetworkUtils {
    public static final int DEFAULT_VALUE = 0;
    public long lastRxBytes = 0;
    public long lastTxBytes = 0;
    public long lastTimeStamp = 0;

    // IPv4 address pattern, compiled when the class loads; the result is not kept
    static {
        Pattern.compile("(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\." +
                "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\." +
                "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\." +
                "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})");
    }

    /**
     * 获取子网掩码
     */
    public static String getSubnetMask(DhcpInfo dhcpInfo) {
        String subnetMask = "0.0.0.0";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Boolean isWlanAdapter=false;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("ifconfig");
                BufferedReader in = new BufferedReader
                        (new InputStreamReader(process.getInputStream()));
                String content = "";
                while ((content = in.readLine()) != null) {
                    // The address line is searched for only after a line starting with wlan0. The
                    // flag stays set, so the first "inet addr" line at or after it is used.
                    if (content.startsWith("wlan0")) {
                        isWlanAdapter=true;
                    }
                    if(isWlanAdapter==true && content.contains("inet addr")){
                        subnetMask = content.split(":")[content.split(":").length-1];
                        break;
                    }else {
                        subnetMask = "0.0.0.0";
                    }

                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (process != null) {
                    // The process is destroyed in finally, so it is ended even when the loop
                    // breaks early or reading fails.
                    process.destroy();
                }
            }
        }else{
            // Output lines arrive joined without separators, and an empty result means the
            // property could not be read.
            subnetMask = Holder.INSTANCE.execRootCommand("getprop | grep dhcp.wlan0.mask");
            if (subnetMask == null || subnetMask.length() == 0) {
                subnetMask = intToIpAddress(dhcpInfo.netmask);
            } else {
                int idx = subnetMask.lastIndexOf("[");
                if (idx > 0) {
                    subnetMask = subnetMask.substring(idx + 1, subnetMask.length() - 1);
                }
            }
        }

        return subnetMask;
    }

    /**
     * 获取wifi的信道（2.4-5）
     */
    public static int getWifiChannel(@Nullable Integer frequency) {
        int wifiChannel = -1;

        // A null frequency and values outside both bands return -1.
        if (frequency == null) {
            return wifiChannel;
        }
        if (frequency >= 2412 && frequency <= 2484) {
            // For example, 2437 MHz gives (2437-2412)/5+1 = 6; 2484 MHz is channel 14.
            wifiChannel = frequency == 2484 ? 14 : (frequency - 2412) / 5 + 1;
        } else if (frequency >= 5170 && frequency <= 5825) {
            // For example, 5180 MHz gives (5180-5170)/5+34 = 36.
            wifiChannel = (frequency - 5170) / 5 + 34;
        }
        return wifiChannel;

    }

    /**
     * 获取屏幕大小
     * 数组第一个值是宽，第二个是高
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new int[]{screenWidth, screenHeight};
    }
    /**
     * 设置页面全部textview的字体大小
     */
    public static void setTextSizeRecursive(View view, int size) {
        // Children are resized depth-first before the view itself is checked, so a view that is
        // both a ViewGroup and a TextView is covered too. The int goes to setTextSize(float),
        // which reads it as scaled pixels (sp).
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                setTextSizeRecursive(child,size);
            }
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(size);
        }
    }

    public static String intToIpAddress(int ipAddress) {
        // Reads the lowest byte first, so 0x0101A8C0 gives 192.168.1.1. The >>= steps shift the
        // parameter cumulatively, so the last group takes bits 24-31.
        return ((ipAddress & 0xFF) + "." + ((ipAddress >>= 8) & 0xFF) + "."
                + ((ipAddress >>= 8) & 0xFF) + "." + ((ipAddress >> 8) & 0xFF));
    }

    /**
     * 执行shell命令
     */
    public String execRootCommand(String command) {
        String result = "";
        DataOutputStream dos = null;
        BufferedReader dis = null;
        String shell;
        // If the file at this path exists, its name is used as the shell. Otherwise su is started.
        if (new File("/system/xbin/deadbeef").exists()) {
            shell = "deadbeef";
        } else {
            shell = "su";
        }
        Log.e("CommonUtils", "execRootCmd: " + shell);
        try {
            Process p = Runtime.getRuntime().exec(shell);
            dos = new DataOutputStream(p.getOutputStream());
            dis = new BufferedReader(new InputStreamReader(p.getInputStream()));
            Log.e("CommonUtils", command);
            // The command is followed by exit so that the shell ends and readLine reaches end of
            // stream instead of waiting for more input.
            dos.writeBytes(command + "\n");
            dos.flush();
            dos.writeBytes("exit\n");
            dos.flush();
            String line = null;
            while ((line = dis.readLine()) != null) {
                Log.d("result", line);
                result += line;
            }
            // waitFor runs only after all output has been read, so the process cannot stall on a
            // full output pipe.
            p.waitFor();
        } catch (Exception e) {
            // Any failure, including a missing shell binary, is printed, and whatever output was
            // gathered so far, possibly "", is returned.
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Holder creates the single shared instance the first time Holder is accessed. getSubnetMask
     * uses it to reach the instance method execRootCommand.
     */
    public static class Holder {
        public static final NetworkUtils INSTANCE = new NetworkUtils();
    }

}
