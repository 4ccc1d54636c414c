/*
 * Holds a user's account profile as a Serializable data class and derives display values from it.
 * The tenantType field drives most of the logic. isPerson decides whether the person or company
 * authentication code is read. The Context-taking methods then turn that code into a localized
 * string or drawable resource. Two helpers build "@"-joined identifiers from the name and IM id
 * fields.
 */
package com.quanorio.csa.bean.user

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.quanorio.csa.R
import java.io.Serializable

data class UserData(
        var accountDisplay:String?,
        var accountName:String?,
        var accountStatus:String?,
        var accountType:String?,
        var email:String?,
        var idaasRole:String?,
        var imTeamId:String?,
        var imUserId:String?,
        var companyAuth:String?,
        var personAuth:String?,
        var phone:String?,
        var talkPermission:Boolean?,
        var tenantType:String?,
        var userDisplay:String?,
        var userDuty:String?,
        var userExhStatus:String?,
        var userHeadPortraitUri:String?,
        var userImStatus:String?,
        var userName:String?,
        var userOrderStatus:String?,
        var userStatus:String?,
        var userType:String?
): Serializable {

    fun getBindPin(): String {
        // String templates render a null side as the text "null", so userName "a" with a null
        // accountName gives "a@null".
        return "$userName@$accountName"
    }

    fun getValtaVoEmail(): String {
        return "$imUserId@corp.example"
    }

    /**
     * 根据用户类型返回实名认证的code
     */
    fun getShowAuthCode(): String? {
        // Any tenant that is not "PERSON", including a null tenantType, reads companyAuth.
        return if (isPerson()) personAuth else companyAuth
    }

    /**
     * 根据用户类型返回实名认证的文字
     */
    fun getShowAuthStatus(ctx: Context): String {
        return if (isPerson()) {
            // Only "L1" and "L2" get their own text; any other code, null included, falls back to
            // the none string.
            when (personAuth) {
                "L1" -> ctx.getString(R.string.user_auth_phone)
                "L2" -> ctx.getString(R.string.user_auth_scan_face)
                else -> ctx.getString(R.string.user_auth_none)
            }
        } else {
            // Companies map only "L1"; every other value shows the none string.
            when(companyAuth) {
                "L1" -> ctx.getString(R.string.user_auth_company)
                else -> ctx.getString(R.string.user_auth_none)
            }
        }
    }

    /**
     * 根据用户类型和认证状态，返回对应的认证状态图标
     */
    fun getShowAuthStatusDrawable(ctx: Context): Drawable? {
        return if (isPerson()) {
            // Uses the same code-to-case mapping as getShowAuthStatus, so keep both in step when
            // adding a code and the text and icon stay paired.
            when (personAuth) {
                "L1" -> ContextCompat.getDrawable(ctx, R.drawable.svg_me_auth_phone)
                "L2" -> ContextCompat.getDrawable(ctx, R.drawable.svg_me_auth_pass)
                else -> ContextCompat.getDrawable(ctx, R.drawable.svg_me_auth_no)
            }
        } else {
            when(companyAuth) {
                "L1" -> ContextCompat.getDrawable(ctx, R.drawable.svg_me_auth_company)
                else -> ContextCompat.getDrawable(ctx, R.drawable.svg_me_auth_no)
            }
        }
    }

    fun getShowUserType(ctx: Context): String? {
        return when(tenantType) {
            "PERSON" -> ctx.getString(R.string.user_type_personal)
            "COMPANY" -> ctx.getString(R.string.user_type_company)
            else -> tenantType
        }
    }

    fun getShowUserTypeDrawable(ctx: Context): Drawable? {
        return if (isPerson()) {
            ContextCompat.getDrawable(ctx, R.drawable.svg_me_type_user)
        } else {
            ContextCompat.getDrawable(ctx, R.drawable.svg_me_type_company)
        }
    }

    fun isPerson(): Boolean {
        // TextUtils.equals accepts null, so a null tenantType gives false and the methods above
        // treat that user as a company.
        return TextUtils.equals(tenantType, "PERSON")
    }
}
