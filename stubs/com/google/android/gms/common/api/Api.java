// Stand-in for Google Play services' API token, part of a sign-in service that is not rebuilt here.
package com.google.android.gms.common.api;

public final class Api {
}
