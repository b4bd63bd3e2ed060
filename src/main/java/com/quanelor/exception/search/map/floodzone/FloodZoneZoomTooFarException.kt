/*
 * An exception with no message, cause or extra fields; only its type carries meaning.
 */
package com.quanelor.exception.search.map.floodzone

class FloodZoneZoomTooFarException : Exception()
