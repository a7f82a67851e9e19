/*
 * Maps eight layouts of this module to their binding classes and back. A layout resource id is
 * first turned into a small local code through layoutCodes. A switch on that code then checks the
 * root view's tag and constructs the matching binding. getLayoutId does the reverse lookup from
 * tag to layout id, and convertBrIdToString names binding variable ids. collectDependencies hands
 * back the mappers of other modules, so layouts not listed here can be resolved there.
 */
package com.solvator.followme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.databinding.ActivityBrandListDialogBindingImpl;
import com.solvator.followme.databinding.ActivityGuideBindingImpl;
import com.solvator.followme.databinding.ActivityMainFragmentBindingImpl;
import com.solvator.followme.databinding.ActivityPushAdvertismentBindingImpl;
import com.solvator.followme.databinding.ActivityRegisteAdvertisingDialogBindingImpl;
import com.solvator.followme.databinding.ActivitySplashBindingImpl;
import com.solvator.followme.databinding.ActivityUserGiftDialogBindingImpl;
import com.solvator.followme.databinding.ActivityWelcomeLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 8. Zero stays free because layoutCodes returns 0 for a layout id it
   * does not hold.
   */
  private static final int LAYOUT_ACTIVITYBRANDLISTDIALOG = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYMAINFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYPUSHADVERTISMENT = 4;

  private static final int LAYOUT_ACTIVITYREGISTEADVERTISINGDIALOG = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYUSERGIFTDIALOG = 7;

  private static final int LAYOUT_ACTIVITYWELCOMELOGIN = 8;

  /**
   * Keyed by R.layout id, with the local code as the value. The static block fills all eight
   * entries once, when the class loads.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(com.solvator.followme.R.layout.activity_brand_list_dialog, LAYOUT_ACTIVITYBRANDLISTDIALOG);
    layoutCodes.put(com.solvator.followme.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    layoutCodes.put(com.solvator.followme.R.layout.activity_main_fragment, LAYOUT_ACTIVITYMAINFRAGMENT);
    layoutCodes.put(com.solvator.followme.R.layout.activity_push_advertisment, LAYOUT_ACTIVITYPUSHADVERTISMENT);
    layoutCodes.put(com.solvator.followme.R.layout.activity_registe_advertising_dialog, LAYOUT_ACTIVITYREGISTEADVERTISINGDIALOG);
    layoutCodes.put(com.solvator.followme.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(com.solvator.followme.R.layout.activity_user_gift_dialog, LAYOUT_ACTIVITYUSERGIFTDIALOG);
    layoutCodes.put(com.solvator.followme.R.layout.activity_welcome_login, LAYOUT_ACTIVITYWELCOMELOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the switch and reaches the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each bindable root carries a tag that names its layout. Without a tag the view cannot be
      // checked, so construction is refused.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRANDLISTDIALOG: {
          // The tag must be the layout name with the "layout/" prefix and the "_0" suffix. For
          // example, a view tagged "layout/activity_guide_0" that is passed with the brand-list
          // layout id throws here.
          if ("layout/activity_brand_list_dialog_0".equals(tag)) {
            return new ActivityBrandListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFRAGMENT: {
          if ("layout/activity_main_fragment_0".equals(tag)) {
            return new ActivityMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHADVERTISMENT: {
          if ("layout/activity_push_advertisment_0".equals(tag)) {
            return new ActivityPushAdvertismentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_advertisment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTEADVERTISINGDIALOG: {
          if ("layout/activity_registe_advertising_dialog_0".equals(tag)) {
            return new ActivityRegisteAdvertisingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registe_advertising_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERGIFTDIALOG: {
          if ("layout/activity_user_gift_dialog_0".equals(tag)) {
            return new ActivityUserGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_gift_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMELOGIN: {
          if ("layout/activity_welcome_login_0".equals(tag)) {
            return new ActivityWelcomeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_login is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, which leaves the caller free to try another
    // mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a missing tag on the first view is checked; every path out of this method returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, and 0 also stands for any tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_splash_0" gives R.layout.activity_splash, while
    // "layout/activity_splash_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all", id 1 gives "clickEvent", and any other id gives null from the
    // SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of ten matches the ten mappers added below, and they are returned in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selveria.basic_log.DataBinderMapperImpl());
    result.add(new com.selveria.basic_track.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    result.add(new com.solvator.componentchat.DataBinderMapperImpl());
    result.add(new com.solvator.componentfollowtraders.DataBinderMapperImpl());
    result.add(new com.solvator.componentsocial.DataBinderMapperImpl());
    result.add(new com.solvator.componenttrade.DataBinderMapperImpl());
    result.add(new com.solvator.componentuser.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, Java's class initialization rules build it only on
   * the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
    }
  }

  /**
   * The keys are exactly the tags that getDataBinder accepts. A tag valid there therefore always
   * resolves here to the same layout id that layoutCodes holds.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_brand_list_dialog_0", com.solvator.followme.R.layout.activity_brand_list_dialog);
      sKeys.put("layout/activity_guide_0", com.solvator.followme.R.layout.activity_guide);
      sKeys.put("layout/activity_main_fragment_0", com.solvator.followme.R.layout.activity_main_fragment);
      sKeys.put("layout/activity_push_advertisment_0", com.solvator.followme.R.layout.activity_push_advertisment);
      sKeys.put("layout/activity_registe_advertising_dialog_0", com.solvator.followme.R.layout.activity_registe_advertising_dialog);
      sKeys.put("layout/activity_splash_0", com.solvator.followme.R.layout.activity_splash);
      sKeys.put("layout/activity_user_gift_dialog_0", com.solvator.followme.R.layout.activity_user_gift_dialog);
      sKeys.put("layout/activity_welcome_login_0", com.solvator.followme.R.layout.activity_welcome_login);
    }
  }
}
