/* Stand-in for Play Billing's purchase (see README): its state is read from its JSON. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final JSONObject purchaseInfo;

    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /**
     * Drops the signature that Play Billing's Purchase keeps.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.purchaseInfo = new JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() {
        return purchaseInfo.optInt("purchaseState");
    }
}
