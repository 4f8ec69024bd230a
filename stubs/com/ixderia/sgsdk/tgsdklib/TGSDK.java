// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib;

import java.util.HashMap;
import java.util.Map;

public class TGSDK {
    private static final TGSDK instance = new TGSDK();

    public boolean debugEnv = false;
    /** The SDK-wide parameters, as TGSDK's server would send them; the host side fills them. */
    public final Map<String, String> params = new HashMap<>();

    public static TGSDK getInstance() {
        return instance;
    }
}
