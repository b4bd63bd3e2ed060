/*
 * Creates remote service proxies: any service interface, plus the school service.
 */
package com.quanelor.remotedatasource.common

import com.quanelor.remotedatasource.search.map.school.service.SchoolService

interface ServiceFactory {

    fun <T> create(service: Class<T>): T

    fun createSchoolService(): SchoolService
}
