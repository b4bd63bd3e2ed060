/*
 * A bare exception with no data, so callers can tell it apart only by catching its type.
 */
package com.quanelor.exception.search.map.parcels

class ParcelDetailException : Exception()
