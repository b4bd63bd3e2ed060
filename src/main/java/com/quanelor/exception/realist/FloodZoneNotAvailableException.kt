package com.quanelor.exception.realist

/**
 * Exception which occurs when a flood zone for a parcel is not available.
 */
class FloodZoneNotAvailableException : Exception()
