// Stand-in for Google Play services' OAuth scope, part of a sign-in service that is not rebuilt
// here.
package com.google.android.gms.common.api;

public final class Scope {
}
