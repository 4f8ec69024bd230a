/*
 * Supplies the Unity Ads adapter's fixed version string for ITGSDKAD.
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADUnityadsVersion implements ITGSDKAD {
    public String version() {
        return "1.4.0.0.0";
    }
}
