/*
 * Fills the activity's autowired event field from its launching intent: inject casts the target to
 * NewEntranceActivity and reads the parcelable extra keyed "event".
 */
package com.solvator.componentsocial.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.event.NewsLetterTopicEvent;

public class NewEntranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewEntranceActivity substitute = (NewEntranceActivity)target;
    // Android returns null when the intent has no "event" extra, so the field can be null after
    // injection.
    substitute.event = (NewsLetterTopicEvent) substitute.getIntent().getParcelableExtra("event");
  }
}
