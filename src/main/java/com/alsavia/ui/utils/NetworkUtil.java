/*
 * Reads device network identity from java.net: the MAC address of a named or first interface, and
 * the first non-loopback IPv4 or IPv6 address. Both methods walk
 * NetworkInterface.getNetworkInterfaces() in the order it returns and stop at the first match.
 * They return an empty string when nothing matches or when any exception is thrown.
 */
package com.alsavia.ui.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Helper class for network related information.
 * 
 */
public class NetworkUtil {

    /**
     * Maps each choice to the interface name that is compared, ignoring case, against
     * NetworkInterface.getName().
     */
    public enum MacAddressInterface {
        ETHERNET("eth0"),
        WIFI("wlan0");

        private String mInterfaceName;

        MacAddressInterface(String pInterfaceName) {
            mInterfaceName = pInterfaceName;
        }

        String getInterfaceName() {
            return mInterfaceName;
        }
    }

    /**
     * Gets MAC address of the device,
     *
     * @param pMacAddressInterface MacAddressInterface (optional). If null, iterates all network interfaces and returns the first one
     */
    public static String getMACAddress(MacAddressInterface pMacAddressInterface) {
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : networkInterfaces) {
                // With a null filter every interface passes, so the first interface enumerated
                // decides the result.
                if (pMacAddressInterface != null && !networkInterface.getName().equalsIgnoreCase(pMacAddressInterface.getInterfaceName())) {
                    continue;
                }

                byte[] addressBytes = networkInterface.getHardwareAddress();
                // An interface without a hardware address ends the search with an empty string,
                // and later interfaces are not tried.
                if (addressBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : addressBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, e.g. bytes 0x0A and
                    // 0xFF give "0A:FF:". The trailing colon is removed below, giving "0A:FF".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }

                return res1.toString();
            }
        } catch (Exception ignored) { }

        return "";
    }

    /**
     * Returns the IP address of the first non-loopback interface address of the device.
     * 
     * @param useIPv4 true=return IPv4, false=return IPv6
     * @return address or empty string
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // A colon in the text form marks an IPv6 address.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                // Everything from '%' on is cut and the rest uppercased, e.g.
                                // "fe80::1%wlan0" turns into "FE80::1".
                                int delimiterIndex = sAddr.indexOf('%'); // drop ip6 zone suffix

                                return delimiterIndex < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delimiterIndex).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { } // ignore it

        return "";
    }

}
