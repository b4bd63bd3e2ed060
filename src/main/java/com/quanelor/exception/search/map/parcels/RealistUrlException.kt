/*
 * Constructed with no arguments, so it carries no message, cause or extra state.
 */
package com.quanelor.exception.search.map.parcels

class RealistUrlException : Exception()
