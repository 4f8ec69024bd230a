// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib;

public class TGSDKUtil {
    public static void debug(String message) {
        if (TGSDK.getInstance().debugEnv) {
            System.out.println(message);
        }
    }
}
