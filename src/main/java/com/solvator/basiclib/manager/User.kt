/*
 * Holds a user's profile as mutable fields. The constructor copies most fields from a UserModel,
 * and from an optional AccountListModel. updateFrom later overwrites a partly different set of
 * fields from a MeInfoResponse. The region codes and values, coverUrl, twoCode, vcode, flag,
 * whiteList and nickNameCanChange are set only by updateFrom, so they keep their defaults until it
 * runs. clone returns a shallow copy made by Object.clone.
 */
package com.solvator.basiclib.manager

import com.solvator.basiclib.data.viewmodel.UserModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.MeInfoResponse
import com.solvator.basiclib.utils.parseToLong

class User(userModel: UserModel, accountListModel: AccountListModel? = null) : Cloneable {

	var id = 0

	/** The user id under the name readers use (getUserId() from Java). */
	val userId: Int
		get() = id

	var nickName: String = ""

	var realName: String = ""

	var nickNameCanChange = false

	var avatar: String = ""

	var birthday: Long = 0

	var accountMobile: String = ""

	var accountEmail: String = ""

	var gender: Int = 0

	var bloodGroup: Int = 0

	var nation: String = ""

	var address: String = ""

	var idNo: String = ""

	var idType: Int = 1

	var introduction: String = ""

	var bankName: String = ""

	var bankAccount: String = ""

	var bankAddress: String = ""

	var accountRole: Int = 0

	var certifications: String = ""

	var certLayout: Int = 0

	var remark: String = ""

	var coverUrl: String = ""

	var token: String = ""

	var accountList: AccountListModel = AccountListModel()

	var countryCode: Long = 0

	var provinceCode: Long = 0

	var cityCode: Long = 0

	var countryValue: String = ""

	var provinceValue: String = ""

	var cityValue: String = ""

	var serviceType: Int = 0

	var serviceArea: String = ""

	var twoCode: String = ""

	var vcode: Long = 0

	var flag = 0

	var whiteList: Boolean = false

	var createTime: String = ""

	init {
		id = userModel.id
		nickName = userModel.nickName
		realName = userModel.realName
		avatar = userModel.avatar
		// Any exception from the conversion is swallowed, so birthday stays 0.
		try {
			birthday = userModel.birthday.toLong()
		} catch (e: Exception) {
		}
		accountEmail = userModel.accountEmail
		accountMobile = userModel.accountMobile
		gender = userModel.gender
		bloodGroup = userModel.bloodGroup
		nation = userModel.nation
		address = userModel.address
		idNo = userModel.idNO
		idType = userModel.idType
		introduction = userModel.introduction
		bankName = userModel.bankName
		bankAccount = userModel.bankAccount
		bankAddress = userModel.bankAddress
		accountRole = userModel.accountRole
		certifications = userModel.certifications
		certLayout = userModel.certLayout
		remark = userModel.remark
		token = userModel.token
		createTime =userModel.createTime
		// serviceType is copied only together with an account list; without one it stays 0 and
		// accountList stays an empty AccountListModel.
		if (accountListModel != null) {
			accountList = accountListModel
			serviceType = userModel.serviceType
		}
	}

	fun replaceAccountList(accountListModel: AccountListModel) {
		this.accountList = accountListModel
	}

	/**
	 * 更新个人信息
	 */
	fun updateFrom(info: MeInfoResponse) {
		// Null strings from the response become empty strings, so these fields keep holding
		// non-null values.
		accountEmail = info.accountEmail ?: ""
		accountMobile = info.accountMobile ?: ""
		accountRole = info.accountRole
		avatar = info.avatar ?: ""
		// The province and country codes below are widened to Long in the same way.
		cityCode = info.cityCode.toLong()
		cityValue = info.cityValue ?: ""
		countryCode = info.countryCode.toLong()
		countryValue = info.countryValue ?: ""
		createTime = info.createTime ?: ""
		id = info.id
		idNo = info.idNO ?: ""
		nation = info.nation ?: ""
		nickName = info.nickName ?: ""
		nickNameCanChange = info.nickNameCanChange
		provinceCode = info.provinceCode.toLong()
		provinceValue = info.provinceValue ?: ""
		serviceArea = info.serviceArea ?: ""
		serviceType = info.serviceType
		twoCode = info.twoCode ?: ""
		vcode = info.vcode
		introduction = info.introduction
		// Unlike in the constructor, no try/catch guards this conversion.
		birthday = info.birthday.parseToLong()
		coverUrl = info.coverUrl
		gender = info.gender
		flag = info.flag
		whiteList = info.isWhileList
	}

	@Throws(CloneNotSupportedException::class)
	public override fun clone(): User {
		// Fields that hold objects, such as accountList, are shared between the original and the
		// copy, so changing one of those objects shows in both.
		return super.clone() as User
	}

}
