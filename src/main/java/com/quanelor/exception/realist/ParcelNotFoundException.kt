package com.quanelor.exception.realist

/**
 * Exception which occurs when a parcel is not found.
 */
class ParcelNotFoundException : Exception()
