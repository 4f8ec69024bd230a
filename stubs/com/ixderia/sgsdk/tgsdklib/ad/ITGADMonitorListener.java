// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADMonitorListener {
    void onADSkip(String name);
    void onADFetchFailed(String name, String reason);
}
