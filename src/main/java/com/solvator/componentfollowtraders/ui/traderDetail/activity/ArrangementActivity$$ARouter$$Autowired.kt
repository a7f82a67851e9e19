/*
 * Copies the int extras "version" and "position" from the launching Intent into an
 * ArrangementActivity. If an extra is absent, the field keeps its current value, so the activity's
 * default of 0 stands.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ArrangementActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Override
  public override fun inject(`object`: Any) {
    serializationService = ARouter.i().navigation(SerializationService::class.java)
    `object` as com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity
    `object`.`version` = `object`.getIntent().getIntExtra("version", `object`.`version`)
    `object`.`position` = `object`.getIntent().getIntExtra("position", `object`.`position`)
  }
}
