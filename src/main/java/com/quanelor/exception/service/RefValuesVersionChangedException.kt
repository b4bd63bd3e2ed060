/*
 * A request exception carrying only the requestKey, with no code, title or messages.
 */
package com.quanelor.exception.service

class RefValuesVersionChangedException(requestKey: String) : BaseRequestException(requestKey)
