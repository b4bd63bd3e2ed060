package com.quanelor.exception.realist

/**
 * Exception which occurs for unknown reasons when any operation requiring a Realist session ID is performed.
 */
class RealistSessionIdException : Exception()
