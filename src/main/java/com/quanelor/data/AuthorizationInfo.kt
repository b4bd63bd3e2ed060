package com.quanelor.data

/**
 * Both fields default to empty strings when omitted.
 */
data class AuthorizationInfo(val userCode: String = "", val authorizationNonce: String = "")
