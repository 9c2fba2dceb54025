// Stand-in for the Audience Network SDK's entry point: there is no ad service to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
