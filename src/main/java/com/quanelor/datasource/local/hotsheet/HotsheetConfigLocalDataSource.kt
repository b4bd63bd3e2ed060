/*
 * Declares a local store for one hotsheet config, with a non-null get, update and clear.
 */
package com.quanelor.datasource.local.hotsheet

import com.quanelor.data.hotsheet.HotsheetConfig

interface HotsheetConfigLocalDataSource {
   fun update(config: HotsheetConfig)
   fun get(): HotsheetConfig
   fun clear()
}
