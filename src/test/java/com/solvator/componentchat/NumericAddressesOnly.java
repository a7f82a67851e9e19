package com.solvator.componentchat;

import java.net.InetAddress;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The platform's check whether a host is an IP literal, as a device answers it. Robolectric's own shadow resolves
 * any host name there (InetAddress.getByName), so "localhost" counts as numeric and the object-store client, which
 * treats numeric hosts apart, sends a Host header it has no value for.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericAddressesOnly {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !(address.matches("[0-9.]+") || address.contains(":"))) return null;
        try {
            return InetAddress.getByName(address);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
