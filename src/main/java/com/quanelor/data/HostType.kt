/*
 * Two-value enum distinguishing a pre-production host from the production host.
 */
package com.quanelor.data

enum class HostType {
    PRE_PROD,
    PROD,
}
