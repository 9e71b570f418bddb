package com.dravirel.bf_ml_evvavio_fzjy;

public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int padding_large = 0x7f040002;
		public static final int padding_medium = 0x7f040001;
		public static final int padding_small = 0x7f040000;
	}
	public static final class drawable {
		public static final int app_banner = 0x7f020000;
		public static final int app_icon = 0x7f020001;
		public static final int ic_action_search = 0x7f020002;
		public static final int ic_launcher = 0x7f020003;
		public static final int ml_real_edit_bg = 0x7f020004;
		public static final int ml_real_name_bg = 0x7f020005;
		public static final int ml_tt_bg_main = 0x7f020006;
		public static final int ml_tt_btn_switch = 0x7f020007;
		public static final int progressbar = 0x7f020008;
		public static final int unity_static_splash = 0x7f020009;
	}
	public static final class id {
		public static final int btn = 0x7f08000a;
		public static final int btn_sure = 0x7f080005;
		public static final int dialog_view = 0x7f080006;
		public static final int edt_IDcard = 0x7f080003;
		public static final int edt_IDname = 0x7f080002;
		public static final int layout = 0x7f080007;
		public static final int layout_card = 0x7f080001;
		public static final int menu_settings = 0x7f08000d;
		public static final int ml_btn_cancel = 0x7f080004;
		public static final int net_webview = 0x7f080000;
		public static final int progressBar1 = 0x7f080008;
		public static final int tipTextView = 0x7f080009;
		public static final int usdk_dialog_view = 0x7f08000b;
		public static final int usdk_tipTextView = 0x7f08000c;
	}
	public static final class layout {
		public static final int activity_net = 0x7f030000;
		public static final int activity_splash = 0x7f030001;
		public static final int ml_real_name = 0x7f030002;
		public static final int ml_tt_loading = 0x7f030003;
		public static final int usdk_loading = 0x7f030004;
	}
	public static final class menu {
		public static final int activity_splash = 0x7f070000;
	}
	public static final class string {
		public static final int app_name = 0x7f060000;
		public static final int hello_world = 0x7f060001;
		public static final int login_verify = 0x7f060004;
		public static final int menu_settings = 0x7f060002;
		public static final int ml_IDcard = 0x7f060010;
		public static final int ml_IDname = 0x7f06000f;
		public static final int ml_RealNameActivity_2 = 0x7f060014;
		public static final int ml_RealNameActivity_3 = 0x7f060015;
		public static final int ml_RealNameActivity_4 = 0x7f060016;
		public static final int ml_RealNameActivity_5 = 0x7f060017;
		public static final int ml_bodys_message = 0x7f060006;
		public static final int ml_btn_cancel = 0x7f060008;
		public static final int ml_btn_init_exit = 0x7f060009;
		public static final int ml_btn_init_sure = 0x7f06000a;
		public static final int ml_btn_init_text = 0x7f06000c;
		public static final int ml_btn_init_title = 0x7f06000d;
		public static final int ml_btn_pay_t_cancel = 0x7f06000b;
		public static final int ml_btn_sure = 0x7f060007;
		public static final int ml_btn_t_cancel = 0x7f060012;
		public static final int ml_btn_t_sure = 0x7f060011;
		public static final int ml_card_message = 0x7f06000e;
		public static final int ml_name_message = 0x7f060013;
		public static final int ml_regi_title = 0x7f060005;
		public static final int title_activity_splash = 0x7f060003;
	}
	public static final class style {
		public static final int AppTheme = 0x7f050000;
		public static final int usdk_loading_dialog = 0x7f050001;
		public static final int Dialog_tt = 0x7f050002;
		public static final int UnityThemeSelector = 0x7f050003;
	}
}
