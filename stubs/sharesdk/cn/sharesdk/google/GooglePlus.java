// Stand-in for ShareSDK (cn.sharesdk, MobSDK, served only by its vendor's repository): a share and sign-in
// service, not rebuilt. Google, a platform to sign in with (see Platform.authorize).
package cn.sharesdk.google;

public class GooglePlus {
    public static final String NAME = "GooglePlus";
}
