// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. Facebook, a platform to sign in with (see Platform.authorize).
package cn.sharesdk.facebook;

public class Facebook {
    public static final String NAME = "Facebook";
}
