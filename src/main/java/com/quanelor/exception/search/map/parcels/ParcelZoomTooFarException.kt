/*
 * An empty Exception subclass whose type is the only information it carries.
 */
package com.quanelor.exception.search.map.parcels

class ParcelZoomTooFarException : Exception()
