/*
 * Holds the profile of a user and their account or company as nullable fields. The class is
 * Serializable, so an instance can be placed in a Bundle or an Intent extra. The getShow helpers
 * return the stored value, or "--" when that value is null. isPerson checks the tenant type.
 */
package com.quanorio.csa.bean.user

import android.content.Context
import android.text.TextUtils
import com.quanorio.csa.R
import java.io.Serializable

/**
 * Data class equality covers every constructor field, so two instances that differ only in
 * talkPermission are not equal.
 */
data class  AccountUserData(
        /**租户类型 ( PERSON:个人 )  */
        val tenantType: String?,
        /**用户状态*/
        val userStatus: String?,
        /**企业名*/
        val accountName: String?,
        /**企业类型 */
        val accountType: String?,
        /**企业状态 */
        val accountStatus: String?,
        /**所属行业 */
        val accountIndustry: String?,
        /**联系人职务 */
        val accountContactDuty: String?,
        /**名片职务*/
        val userDuty: String?,
        /**职务显示值 */
        val userDutyDisplay: String?,
        /**企业账号展示值 */
        val accountDisplay: String?,
        /**im团队ID */
        val imTeamId: String?,
        /**im用户ID */
        val imUserId: String?,
        /**用户im账户状态*/
        val userImStatus: String?,
        /**用户名称*/
        val userName: String?,
        /**用户类型*/
        val userType: String?,
        /**用户展示姓名*/
        val userDisplay: String?,
        /**用户头像地址*/
        val userHeadPortraitUri: String?,
        /**用户手机号*/
        val phone: String?,
        /**用户电子邮箱*/
        val email: String?,
        /**用户地址 */
        val address: String?,
        /**个人认证状态 */
        val personAuth: String?,
        /**企业认证状态 */
        val companyAuth: String?,
        /**企业简介 */
        val enterpriseInfo: String?,
        /**是否有发起会话权限 */
        val talkPermission: Boolean?
        ): Serializable {
        /**
         * Only null falls back to "--"; an empty userDisplay is returned unchanged as an empty
         * name.
         */
        fun getShowUserName() = userDisplay ?: "--"
        fun getShowCompanyName() = accountDisplay ?: "--"
        /**
         * A null userDutyDisplay gives the resource label followed by " : --"; the Context is only
         * needed to look up that label.
         */
        fun getShowJobTitle(context: Context) = context.getString(R.string.business_card_type) + " : " + (userDutyDisplay
                ?: "--")
        /**
         * The comparison is exact and case-sensitive; a null tenantType or "person" gives false.
         */
        fun isPerson() = TextUtils.equals(tenantType, "PERSON")
        fun getShowAccountType() = accountType ?: "--"
        fun getShowAccountIndustry() = accountIndustry ?: "--"
        fun getShowCompanyInfo() = enterpriseInfo ?: "--"
}
