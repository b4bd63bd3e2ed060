/*
 * Each read of service builds a fresh Retrofit through realistRetrofit, so a changed base URL in
 * the factory takes effect on the next read.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo

import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.realist.realistRetrofit

/**
 * Builds the SOAP parcel locator service on each read, from the current Realist URLs.
 */
class ParcelInfoServiceBuilder(private val realistUrlFactory: RealistUrlFactory) {

    val service: ParcelInfoService
        get() = realistRetrofit(realistUrlFactory).create(ParcelInfoService::class.java)
}
