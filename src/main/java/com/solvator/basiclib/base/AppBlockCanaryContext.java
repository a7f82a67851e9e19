package com.solvator.basiclib.base;

import android.content.Context;

import com.solvator.basiclib.manager.UserManager;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Every method returns a fixed value except provideUid(), which reads the current user.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

  @Override
  public String provideQualifier() {
    return "1.0";
  }

  /**
   * @return the current user's id, or "uid" when no user is available.
   */
  @Override
  public String provideUid() {
    return UserManager.getUserCopy() != null ? UserManager.getUserCopy().getUserId() + "" : "uid";
  }

  @Override
  public int provideBlockThreshold() {
    return 1000;
  }

  @Override
  public String provideNetworkType() {
    return "unknown";
  }

  @Override
  public int provideDumpInterval() {
    // Returns whatever provideBlockThreshold() returns, so changing it changes both.
    return provideBlockThreshold();
  }

  @Override
  public List<String> concernPackages() {
    // Returns null, not an empty list.
    return null;
  }

  @Override
  public List<String> provideWhiteList() {
    // Holds a single entry, "org.chromium".
    LinkedList<String> white = new LinkedList<>();
    white.add("org.chromium");
    return white;
  }

  @Override
  public String providePath() {
    return "/blockcanary/";
  }

  @Override
  public int provideMonitorDuration() {
    return -1;
  }

  @Override
  public boolean displayNotification() {
    return true;
  }

  @Override
  public boolean filterNonConcernStack() {
    return false;
  }

  @Override
  public void upload(File file) {
    // Always throws; callers of upload must not expect it to return.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean zip(File[] files, File destDir) {
    return false;
  }

  @Override
  public boolean deleteFilesInWhiteList() {
    return true;
  }

  @Override
  public void onBlock(Context context, BlockInfo blockInfo) {

  }
}
