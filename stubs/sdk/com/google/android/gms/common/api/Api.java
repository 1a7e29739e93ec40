// Stand-in for Play services' Api (play-services-base, not served): names a service added to a GoogleApiClient.
package com.google.android.gms.common.api;

public class Api {
}
