// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib.ad;

public class TGSDKADConfig {
    public enum TGAdType { TGAdType3rdAward, TGAdType3rdVideo, TGAdType3rdInterstitial }

    public TGAdType type;

    public TGSDKADConfig(TGAdType type) {
        this.type = type;
    }
}
