// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGPreloadListener {
    void onVideoADLoaded(String name);
}
