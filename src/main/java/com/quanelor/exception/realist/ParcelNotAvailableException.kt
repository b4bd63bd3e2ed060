package com.quanelor.exception.realist

/**
 * Exception which occurs when a parcel is not available.
 */
class ParcelNotAvailableException : Exception()
