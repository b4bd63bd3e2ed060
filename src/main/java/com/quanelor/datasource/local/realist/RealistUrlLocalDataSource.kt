package com.quanelor.datasource.local.realist

/**
 * get returns an empty string when no url has been stored.
 */
interface RealistUrlLocalDataSource {
  /**
   * The name udpate is part of the contract, and implementations must match it.
   */
  fun udpate(url: String)
  fun get(): String
}
