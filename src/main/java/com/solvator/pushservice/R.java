package com.solvator.pushservice;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int jpush_ic_action_cancle = 2131231055;
    public static final int jpush_ic_action_close = 2131231056;
    public static final int jpush_ic_action_close2 = 2131231057;
    public static final int jpush_ic_richpush_actionbar_back = 2131231058;
    public static final int jpush_ic_richpush_actionbar_divider = 2131231059;
    public static final int jpush_richpush_btn_selector = 2131231060;
    public static final int jpush_richpush_progressbar = 2131231061;
    public static final int umeng_push_notification_default_large_icon = 2131231501;
    public static final int umeng_push_notification_default_small_icon = 2131231502;

    private drawable() {}
  }

  public static final class id {
    public static final int actionbarLayoutId = 2131361909;
    public static final int banner_body = 2131362004;
    public static final int banner_content_root = 2131362005;
    public static final int banner_image = 2131362008;
    public static final int banner_image_only = 2131362009;
    public static final int banner_root = 2131362012;
    public static final int banner_text_container = 2131362013;
    public static final int banner_title = 2131362014;
    public static final int fullWebView = 2131362748;
    public static final int imgRichpushBtnBack = 2131362885;
    public static final int imgView = 2131362886;
    public static final int layout_version_2 = 2131363279;
    public static final int popLayoutId = 2131363649;
    public static final int pushPrograssBar = 2131363687;
    public static final int push_notification_banner_icon = 2131363688;
    public static final int push_notification_banner_img = 2131363689;
    public static final int push_notification_banner_layout = 2131363690;
    public static final int push_notification_big_icon = 2131363691;
    public static final int push_notification_content = 2131363692;
    public static final int push_notification_content_one_line = 2131363693;
    public static final int push_notification_date = 2131363694;
    public static final int push_notification_dot = 2131363695;
    public static final int push_notification_fb_content = 2131363696;
    public static final int push_notification_fb_content_no_like1 = 2131363697;
    public static final int push_notification_fb_content_no_like2 = 2131363698;
    public static final int push_notification_fb_content_no_like3 = 2131363699;
    public static final int push_notification_fb_content_no_like4 = 2131363700;
    public static final int push_notification_for_bottom_margin = 2131363701;
    public static final int push_notification_header_expand = 2131363702;
    public static final int push_notification_header_neg_fb = 2131363703;
    public static final int push_notification_layout_lefttop = 2131363704;
    public static final int push_notification_layout_time = 2131363705;
    public static final int push_notification_main_layout = 2131363706;
    public static final int push_notification_null = 2131363707;
    public static final int push_notification_small_icon = 2131363708;
    public static final int push_notification_style_1 = 2131363709;
    public static final int push_notification_style_1_banner_icon = 2131363710;
    public static final int push_notification_style_1_big_icon = 2131363711;
    public static final int push_notification_style_1_content = 2131363712;
    public static final int push_notification_style_1_date = 2131363713;
    public static final int push_notification_style_1_main_layout = 2131363714;
    public static final int push_notification_style_1_title = 2131363715;
    public static final int push_notification_style_default = 2131363716;
    public static final int push_notification_sub_title = 2131363717;
    public static final int push_notification_title = 2131363718;
    public static final int push_root_view = 2131363719;
    public static final int rlRichpushTitleBar = 2131363805;
    public static final int tvRichpushTitle = 2131364259;
    public static final int v21 = 2131365035;
    public static final int wvPopwin = 2131365229;

    private id() {}
  }

  public static final class layout {
    public static final int jpush_inapp_banner = 2131558843;
    public static final int jpush_popwin_layout = 2131558844;
    public static final int jpush_webview_layout = 2131558845;
    public static final int push_notification = 2131558996;
    public static final int push_notification_large = 2131558997;
    public static final int push_notification_middle = 2131558998;
    public static final int pushservice_activity_push = 2131558999;

    private layout() {}
  }

  public static final class string {
    public static final int jg_channel_name_p_default = 2131888342;
    public static final int jg_channel_name_p_high = 2131888343;
    public static final int jg_channel_name_p_low = 2131888344;
    public static final int jg_channel_name_p_min = 2131888345;
    public static final int system_default_channel = 2131890036;

    private string() {}
  }

  public static final class style {
    public static final int MyDialogStyle = 2131951949;

    private style() {}
  }
}
