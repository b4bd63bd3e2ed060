/*
 * Converts between the domain UserInfo and UserInfoSerializable, which is the form
 * CurrentUserInfoLocalDataSourceImpl passes to Gson. Both directions copy the same eighteen named
 * fields one to one. Each phone entry goes through PhoneNumberMapper, so a round trip keeps the
 * field values as long as the phone conversion also round-trips.
 */
package com.quanelor.localdatasource.user.current

import com.quanelor.data.UserInfo
import com.quanelor.localdatasource.phone.PhoneNumberMapper

/**
 * The class holds no state, so a new instance for each call, as the data source creates it,
 * behaves the same as a shared one.
 */
class UserInfoMapper {

    /**
     * The phones list is mapped element by element, so its order and length are kept and an empty
     * list stays empty. A new PhoneNumberMapper is created for each entry.
     */
    fun toSerializable(userInfo: UserInfo): UserInfoSerializable {
        with(userInfo){
            return UserInfoSerializable(
                boardId =boardId,
                agentBoardId  =agentBoardId,
                officeBoardId  =officeBoardId,
                officeName  =officeName,
                displayName  =displayName,
                displayNameFor  =displayNameFor,
                societyName  =societyName,
                certificateType  =certificateType,
                certificateNumber  =certificateNumber,
                phones= phones.map { PhoneNumberMapper().toSerializable(it) },
                email  =email ,
                homepageUrl  =homepageUrl,
                pictureUrl  =pictureUrl,
                brandingUrl  =brandingUrl,
                parentBoardId  =parentBoardId,
                childBoardId  =childBoardId,
                agentAssociationCode  =agentAssociationCode,
                lastSyncDate  =lastSyncDate
            )
        }
    }

    /**
     * Mirrors toSerializable. A field added to UserInfo must be added to both methods and to
     * UserInfoSerializable, or it will not survive being stored and reloaded.
     */
    fun toUserInfo(serializable: UserInfoSerializable): UserInfo {
        with(serializable){
            return UserInfo(
                boardId =boardId,
                agentBoardId  =agentBoardId,
                officeBoardId  =officeBoardId,
                officeName  =officeName,
                displayName  =displayName,
                displayNameFor  =displayNameFor,
                societyName  =societyName,
                certificateType  =certificateType,
                certificateNumber  =certificateNumber,
                phones= phones.map { PhoneNumberMapper().toPhoneNumber(it) },
                email  =email ,
                homepageUrl  =homepageUrl,
                pictureUrl  =pictureUrl,
                brandingUrl  =brandingUrl,
                parentBoardId  =parentBoardId,
                childBoardId  =childBoardId,
                agentAssociationCode  =agentAssociationCode,
                lastSyncDate  =lastSyncDate
            )
        }
    }

}
