// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;

public class TGSDKADSDKFactory {
    /** True when every key has a non-empty SDK-wide value. */
    public static boolean checkADSDKParams(String name, String... keys) {
        for (String key : keys) {
            String value = TGSDK.getInstance().params.get(key);
            if (value == null || value.isEmpty()) {
                TGSDKUtil.debug(name + " lacks the parameter " + key);
                return false;
            }
        }
        return true;
    }
}
