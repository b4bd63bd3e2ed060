/*
 * Copies the user code and authorization nonce from the nested remote authorization entity into a
 * domain AuthorizationInfo, field for field, with no checks.
 */
package com.quanelor.remotedatasource.oauth.mapper

import com.quanelor.data.AuthorizationInfo
import com.quanelor.remotedatasource.oauth.service.AuthorizeEntity

class AuthorizationInfoRemoteEntityMapper {
    fun toEntity(authorizationRemoteEntity: AuthorizeEntity.Body.AuthorizationRemoteEntity): AuthorizationInfo =
        with(authorizationRemoteEntity) {
            AuthorizationInfo(
                userCode = userCode,
                authorizationNonce = authorizationNonce
            )
        }
}
