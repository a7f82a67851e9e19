/*
 * Fills ScreenshotActivity's routed fields from its launch Intent when ARouter injects it.
 * screenShot comes from the "response" parcelable extra, and isScreenshot comes from the
 * "isScreensShot" boolean.
 */
package com.solvator.followme.ui.screenshot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;

public class ScreenshotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScreenshotActivity substitute = (ScreenshotActivity)target;
    substitute.screenShot = substitute.getIntent().getParcelableExtra("response");
    // The field's current value is the default, so when the extra is absent the flag stays as
    // initialized (true).
    substitute.isScreenshot = substitute.getIntent().getBooleanExtra("isScreensShot", substitute.isScreenshot);
  }
}
