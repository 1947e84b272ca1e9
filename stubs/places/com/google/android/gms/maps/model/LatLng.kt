// Stand-in for com.google.android.gms.maps.model.LatLng (play-services-maps, not served here):
// the point a Place stand-in carries, with the two coordinates the app reads.
package com.google.android.gms.maps.model

/**
 * Coordinates are kept exactly as given, whereas the Maps LatLng clamps latitude to -90..90 and
 * wraps longitude into -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)
