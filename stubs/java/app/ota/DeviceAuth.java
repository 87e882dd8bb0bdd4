// Stand-in for the pen SDK's licence check app.ota.DeviceAuth (customer app key and pen SN authorisation
// by the vendor's server, which is not reachable here). A licence check: this stand-in ALWAYS REFUSES.
package app.ota;

import android.content.Context;

public class DeviceAuth {
    private static final DeviceAuth instance = new DeviceAuth();

    public static DeviceAuth getInstance() {
        return instance;
    }

    public boolean checkCustomer(Context context, String appKey) {
        return false;
    }

    public boolean isCustomerAuthorized() {
        return false;
    }

    public boolean checkSn(Context context, String sn, String ssn, String versionName) {
        return false;
    }

    public boolean isSnAuthorized() {
        return false;
    }

    // No licence, no token.
    public String getToken() {
        return "";
    }

    public void reset() {
    }

    // Statistics go to the vendor's server only for a licensed SDK: refused.
    public boolean saveOperation(String json) {
        return false;
    }
}
