/*
 * Fills EditGroupInfoActivity's teamInfo from the Parcelable intent extra "teamInfoModel" when the
 * router injects the activity.
 */
package com.solvator.componentchat.newim.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel

class  EditGroupInfoActivityARouterAutowired : ISyringe{
   private var serializationService: SerializationService? = null
   override fun inject(target:Any) {
           serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
           // Any other target type throws ClassCastException.
           target as EditGroupInfoActivity
           // Null when the extra is absent.
           target.teamInfo = target .intent.getParcelableExtra<TeamInfoModel>("teamInfoModel")
 }
}
