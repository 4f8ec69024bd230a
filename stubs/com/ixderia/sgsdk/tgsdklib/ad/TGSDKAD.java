// Stands in for the TGSDK library, which no registry serves.
package com.ixderia.sgsdk.tgsdklib.ad;

import android.content.Context;

import com.ixderia.sgsdk.tgsdklib.TGSDK;

public class TGSDKAD {
    private final Context context;

    public TGSDKAD(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getFromSGPROMO(String key) {
        return TGSDK.getInstance().params.get(key);
    }
}
