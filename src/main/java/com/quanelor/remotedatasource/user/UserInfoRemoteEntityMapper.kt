/*
 * Converts a loosely typed user-info map from the remote source into a UserInfo. toEntity reads
 * top-level keys directly and hands the nested agent, office, membership, branding and phones
 * entries to private parse helpers. A missing or null value becomes an empty string, and a missing
 * or non-list phones entry becomes an empty list, so absent fields don't throw. The picture and
 * branding URLs pass through AbsoluteUrlMapper.toDataUrl, and the sync date is stamped at mapping
 * time.
 */
package com.quanelor.remotedatasource.user

import com.quanelor.data.UserInfo
import com.quanelor.data.phone.PhoneNumber
import com.quanelor.data.phone.PhoneType
import com.quanelor.utility.AbsoluteUrlMapper
import java.util.Calendar

class UserInfoRemoteEntityMapper(private val absoluteUrlMapper: AbsoluteUrlMapper) {

    fun toEntity(userInfo: Map<String, Any>): UserInfo {
        // Present values are stringified with toString, so a number 42 becomes "42", while a null
        // or missing key gives an empty string.
        val boardId = userInfo["boardId"]?.toString() ?: ""

        val agentBoardId = parseAgentBoardId(userInfo)

        val officeBoardId = parseOfficeBoardId(userInfo)

        val officeName = parseOfficeName(userInfo)

        // The keys dn, dnf and sn feed displayName, displayNameFor and societyName respectively,
        // whatever the local variable names suggest.
        val firstName = userInfo["dn"]?.toString() ?: ""

        val fullName = userInfo["dnf"]?.toString() ?: ""

        val lastName = userInfo["sn"]?.toString() ?: ""

        val realEstateType = userInfo["certType"]?.toString() ?: ""

        val realEstateId = userInfo["certNum"]?.toString() ?: ""

        val phoneList: List<PhoneNumber> = parsePhoneList(userInfo)

        val email = userInfo["em"]?.toString() ?: ""

        val website = userInfo["www"]?.toString() ?: ""

        // A missing pic is still passed to toDataUrl as an empty string rather than skipped.
        val photoUrl = absoluteUrlMapper.toDataUrl(userInfo["pic"]?.toString() ?: "")

        val brandLogoUrl = parseBrandingUrl(userInfo)

        val parentBoardID = parseParentBoardId(userInfo)

        val childBoardID = parseChildBoardId(userInfo)

        val agentAssociationCode = parseAgentAssociationCode(userInfo)

        // lastSyncDate is the moment of mapping, not a value taken from the response.
        return UserInfo(
            boardId = boardId,
            agentBoardId = agentBoardId,
            officeBoardId = officeBoardId,
            officeName = officeName,
            displayName = firstName,
            displayNameFor = fullName,
            societyName = lastName,
            certificateType = realEstateType,
            certificateNumber = realEstateId,
            phones = phoneList,
            email = email,
            homepageUrl = website,
            pictureUrl = photoUrl,
            brandingUrl = brandLogoUrl,
            parentBoardId = parentBoardID,
            childBoardId = childBoardID,
            agentAssociationCode = agentAssociationCode,
            lastSyncDate = Calendar.getInstance().time
        )
    }

    /**
     * Each membership helper looks up the nested membership map on its own, and the field is empty
     * when that map or its key is absent.
     */
    private fun parseAgentAssociationCode(userInfo: Map<String, Any>) =
        (userInfo["membership"] as? Map<String, Any>)?.get("association")?.toString() ?: ""

    private fun parseChildBoardId(userInfo: Map<String, Any>) =
        (userInfo["membership"] as? Map<String, Any>)?.get("childId")?.toString() ?: ""

    private fun parseParentBoardId(userInfo: Map<String, Any>) =
        (userInfo["membership"] as? Map<String, Any>)?.get("parentId")?.toString() ?: ""

    private fun parseBrandingUrl(userInfo: Map<String, Any>): String {
        // Unlike pic, an absent or non-map branding returns "" without calling toDataUrl, while a
        // branding map lacking url still goes through it.
        val branding = (userInfo["branding"] as? Map<String, Any>) ?: return ""
        val urlString = branding["url"]?.toString() ?: ""
        return absoluteUrlMapper.toDataUrl(urlString)
    }

    private fun parsePhoneList(userInfo: Map<String, Any>): MutableList<PhoneNumber> {
        val phoneList = mutableListOf<PhoneNumber>()
        val phones = (userInfo["phones"] as? List<*>)
        // Entries that aren't maps are skipped silently, so the result can be shorter than the
        // input list.
        phones?.forEach { phoneData ->
            if (phoneData is Map<*, *>) {
                val label = phoneData["label"]?.toString() ?: ""
                val number = phoneData["val"]?.toString() ?: ""
                // Every number is typed Office regardless of its label, the label goes in as the
                // last constructor argument, and the other two string arguments are empty.
                val phoneNumber = PhoneNumber(
                    PhoneType.Office(),
                    "",
                    number,
                    "",
                    label
                )
                phoneList.add(phoneNumber)
            }
        }
        return phoneList
    }

    private fun parseOfficeName(userInfo: Map<String, Any>): String {
        return (userInfo["office"] as? Map<String, Any>)?.get("name")?.toString() ?: ""
    }

    /**
     * The office id is read from officeBoardId inside office, whereas the agent id uses the key
     * boardId inside agent.
     */
    private fun parseOfficeBoardId(userInfo: Map<String, Any>): String {
        return (userInfo["office"] as? Map<String, Any>)?.get("officeBoardId")?.toString() ?: ""
    }

    private fun parseAgentBoardId(userInfo: Map<String, Any>): String {
        return (userInfo["agent"] as? Map<String, Any>)?.get("boardId")?.toString() ?: ""
    }
}
