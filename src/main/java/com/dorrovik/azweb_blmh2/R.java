package com.dorrovik.azweb_blmh2;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int action_close=0x7f08000a;
        public static final int action_language=0x7f080012;
        public static final int action_open=0x7f080009;
        public static final int action_quit=0x7f08000b;
        public static final int action_tag=0x7f080008;
        public static final int adView=0x7f080001;
        public static final int bookmarkname=0x7f080004;
        public static final int bookmarktime=0x7f080005;
        public static final int delbutton=0x7f080006;
        public static final int languageName=0x7f080007;
        public static final int latestrecord=0x7f080002;
        public static final int mainLayout=0x7f080000;
        public static final int webView=0x7f080003;
        public static final int webview_back=0x7f08000d;
        public static final int webview_forward=0x7f08000e;
        public static final int webview_homepage=0x7f08000c;
        public static final int webview_quit=0x7f080011;
        public static final int webview_reflash=0x7f08000f;
        public static final int webview_tag=0x7f080010;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_webview=0x7f030001;
        public static final int bookmark=0x7f030002;
        public static final int language=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f070000;
        public static final int webview=0x7f070001;
    }
    public static final class string {
        public static final int action_close=0x7f050004;
        public static final int action_language=0x7f050002;
        public static final int action_open=0x7f050003;
        public static final int action_quit=0x7f050005;
        public static final int action_tag=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int ui_cancel=0x7f050014;
        public static final int ui_check=0x7f050015;
        public static final int ui_lastview=0x7f050016;
        public static final int ui_ok=0x7f050013;
        public static final int ui_quit=0x7f05000c;
        public static final int ui_quit_title=0x7f05000d;
        public static final int ui_tag_add=0x7f05000f;
        public static final int ui_tag_add_title=0x7f050010;
        public static final int ui_tag_del=0x7f050011;
        public static final int ui_tag_goto=0x7f050012;
        public static final int ui_tag_title=0x7f05000e;
        public static final int webview_back=0x7f050007;
        public static final int webview_forward=0x7f050008;
        public static final int webview_homepage=0x7f050006;
        public static final int webview_quit=0x7f05000b;
        public static final int webview_reflash=0x7f050009;
        public static final int webview_tag=0x7f05000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
