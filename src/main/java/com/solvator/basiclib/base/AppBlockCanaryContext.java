package com.solvator.basiclib.base;

import android.content.Context;

import com.solvator.basiclib.manager.UserManager;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Every method returns a fixed value except n(), which reads the current user.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

  @Override
  public String m() {
    return "1.0";
  }

  /**
   * @return the current user's id, or "uid" when no user is available.
   */
  @Override
  public String n() {
    return UserManager.getUserCopy() != null ? UserManager.getUserCopy().getUserId() + "" : "uid";
  }

  @Override
  public int g() {
    return 1000;
  }

  @Override
  public String k() {
    return "unknown";
  }

  @Override
  public int i() {
    // Returns whatever g() returns, so changing g() changes both.
    return g();
  }

  @Override
  public List<String> a() {
    // Returns null, not an empty list.
    return null;
  }

  @Override
  public List<String> o() {
    // Holds a single entry, "org.chromium".
    LinkedList<String> white = new LinkedList<>();
    white.add("org.chromium");
    return white;
  }

  @Override
  public String l() {
    return "/blockcanary/";
  }

  @Override
  public int j() {
    return -1;
  }

  @Override
  public boolean c() {
    return true;
  }

  @Override
  public boolean d() {
    return false;
  }

  @Override
  public void q(File file) {
    // Always throws; callers of q must not expect it to return.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean r(File[] files, File destDir) {
    return false;
  }

  @Override
  public boolean b() {
    return true;
  }

  @Override
  public void onBlock(Context context, BlockInfo blockInfo) {

  }
}
