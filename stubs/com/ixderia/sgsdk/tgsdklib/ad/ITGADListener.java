// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADListener {
    void onShowSuccess(String name);
    void onShowFailed(String name, String reason);
    void onADComplete(String name);
    void onADClose(String name);
}
