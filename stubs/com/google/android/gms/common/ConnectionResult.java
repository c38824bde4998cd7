// Stand-in for Google Play services (not served by the registries here): only what AdsHelper calls.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
