package com.evvavio.sdk.fzjy.pj;

public final class R {
	
	public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040003;
        public static final int activity_vertical_margin=0x7f040004;
        public static final int padding_large=0x7f040002;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040000;
    }
	
	public static final class style {
      public static final int AppBaseTheme=0x7f050007;
      public static final int AppTheme=0x7f050000;
      public static final int Dialog_tt=0x7f050002;
      public static final int LoadingDialog=0x7f050004;
      public static final int PjDescText=0x7f050006;
      public static final int PjTitleText=0x7f050005;
      public static final int UnityThemeSelector=0x7f050003;
      public static final int usdk_loading_dialog=0x7f050001;
  }
	
	public static final class styleable {
      public static final int[] PtrClassicHeader={
              0x7f01000c
      };
      public static final int PtrClassicHeader_ptr_rotate_ani_time=0;
      public static final int[] PtrFrameLayout={
              0x7f010004,
              0x7f010005,
              0x7f010006,
              0x7f010007,
              0x7f010008,
              0x7f010009,
              0x7f01000a,
              0x7f01000b
      };
      public static final int PtrFrameLayout_ptr_content=1;
      public static final int PtrFrameLayout_ptr_duration_to_close=4;
      public static final int PtrFrameLayout_ptr_duration_to_close_header=5;
      public static final int PtrFrameLayout_ptr_header=0;
      public static final int PtrFrameLayout_ptr_keep_header_when_refresh=7;
      public static final int PtrFrameLayout_ptr_pull_to_fresh=6;
      public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh=3;
      public static final int PtrFrameLayout_ptr_resistance=2;
      public static final int[] RatioRelativeLayout={
              0x7f01000d
      };
      public static final int RatioRelativeLayout_ratio=0;
      public static final int[] SwipeRefreshLayoutFinal={
              0x7f010000,
              0x7f010001,
              0x7f010002,
              0x7f010003
      };
      public static final int SwipeRefreshLayoutFinal_loadMoreMode=0;
      public static final int SwipeRefreshLayoutFinal_loadMoreView=1;
      public static final int SwipeRefreshLayoutFinal_noLoadMoreHideView=2;
      public static final int SwipeRefreshLayoutFinal_refreshLoadingColor=3;
  }
	
	public static final class string {
      public static final int action_settings=0x7f060021;
      public static final int app_name=0x7f060000;
      public static final int cube_ptr_hours_ago=0x7f060020;
      public static final int cube_ptr_last_update=0x7f06001d;
      public static final int cube_ptr_minutes_ago=0x7f06001f;
      public static final int cube_ptr_pull_down=0x7f060018;
      public static final int cube_ptr_pull_down_to_refresh=0x7f060019;
      public static final int cube_ptr_refresh_complete=0x7f06001c;
      public static final int cube_ptr_refreshing=0x7f06001b;
      public static final int cube_ptr_release_to_refresh=0x7f06001a;
      public static final int cube_ptr_seconds_ago=0x7f06001e;
      public static final int hello_world=0x7f060001;
      public static final int login_verify=0x7f060004;
      public static final int menu_settings=0x7f060002;
      public static final int ml_IDcard=0x7f060010;
      public static final int ml_IDname=0x7f06000f;
      public static final int ml_RealNameActivity_2=0x7f060014;
      public static final int ml_RealNameActivity_3=0x7f060015;
      public static final int ml_RealNameActivity_4=0x7f060016;
      public static final int ml_RealNameActivity_5=0x7f060017;
      public static final int ml_bodys_message=0x7f060006;
      public static final int ml_btn_cancel=0x7f060008;
      public static final int ml_btn_init_exit=0x7f060009;
      public static final int ml_btn_init_sure=0x7f06000a;
      public static final int ml_btn_init_text=0x7f06000c;
      public static final int ml_btn_init_title=0x7f06000d;
      public static final int ml_btn_pay_t_cancel=0x7f06000b;
      public static final int ml_btn_sure=0x7f060007;
      public static final int ml_btn_t_cancel=0x7f060012;
      public static final int ml_btn_t_sure=0x7f060011;
      public static final int ml_card_message=0x7f06000e;
      public static final int ml_name_message=0x7f060013;
      public static final int ml_regi_title=0x7f060005;
      public static final int title_activity_splash=0x7f060003;
  }
	
	public static final class menu {
      public static final int activity_splash=0x7f070000;
  }
	
	public static final class layout {
      public static final int activity_net=0x7f030000;
      public static final int activity_splash=0x7f030001;
      public static final int ml_real_name=0x7f030002;
      public static final int ml_tt_loading=0x7f030003;
      public static final int pj_activity_h5_webview=0x7f030005;
      public static final int pj_adapter_account_choose_item=0x7f030006;
      public static final int pj_dialog_adpop=0x7f030007;
      public static final int pj_dialog_certification=0x7f030008;
      public static final int pj_dialog_loading=0x7f030009;
      public static final int pj_dialog_logining=0x7f03000a;
      public static final int pj_dialog_main=0x7f03000b;
      public static final int pj_dialog_quick_register_success=0x7f03000c;
      public static final int pj_dialog_splash=0x7f03000d;
      public static final int pj_layout_progressbar=0x7f03000e;
      public static final int pj_widget_float_item=0x7f03000f;
      public static final int pj_widget_float_view_new=0x7f030010;
      public static final int pj_widget_line=0x7f030011;
      public static final int pj_widget_space=0x7f030012;
      public static final int pj_widget_title=0x7f030013;
      public static final int usdk_loading=0x7f030004;
      public static final int yh_dialog_jurisdiction_hint=0x7f030014;
  }
	
	public static final class id {
      public static final int a=0x7f080049;
      public static final int b=0x7f08004c;
      public static final int btn=0x7f08000a;
      public static final int btn_sure=0x7f080005;
      public static final int c=0x7f08004f;
      public static final int click=0x7f08000e;
      public static final int d=0x7f080050;
      public static final int dialog_view=0x7f080006;
      public static final int edt_IDcard=0x7f080003;
      public static final int edt_IDname=0x7f080002;
      public static final int iv_delete=0x7f08006b;
      public static final int iv_loading=0x7f080023;
      public static final int layout=0x7f080007;
      public static final int layout_card=0x7f080001;
      public static final int ll_menu=0x7f080062;
      public static final int menu_settings=0x7f08000d;
      public static final int ml_btn_cancel=0x7f080004;
      public static final int net_webview=0x7f080000;
      public static final int pb_load=0x7f080011;
      public static final int pj_btn_back_game=0x7f08006a;
      public static final int pj_dialog_adpop_banner=0x7f080015;
      public static final int pj_dialog_adpop_checkbox=0x7f080016;
      public static final int pj_dialog_adpop_close=0x7f080014;
      public static final int pj_dialog_adpop_tips=0x7f080012;
      public static final int pj_dialog_adpop_title=0x7f080013;
      public static final int pj_dialog_certificate_close=0x7f080019;
      public static final int pj_dialog_certificate_commit=0x7f080020;
      public static final int pj_dialog_certificate_expand=0x7f08001d;
      public static final int pj_dialog_certificate_id=0x7f08001f;
      public static final int pj_dialog_certificate_list=0x7f080021;
      public static final int pj_dialog_certificate_name=0x7f08001e;
      public static final int pj_dialog_certificate_tips=0x7f080017;
      public static final int pj_dialog_certificate_tips1=0x7f08001a;
      public static final int pj_dialog_certificate_tips2=0x7f08001b;
      public static final int pj_dialog_certificate_title=0x7f080018;
      public static final int pj_dialog_certificate_type=0x7f08001c;
      public static final int pj_dialog_loading_tips=0x7f080024;
      public static final int pj_dialog_loading_title=0x7f080022;
      public static final int pj_float_view=0x7f080063;
      public static final int pj_float_view_icon_imageView=0x7f080064;
      public static final int pj_float_view_icon_notify=0x7f080065;
      public static final int pj_iv_back=0x7f080067;
      public static final int pj_iv_icon=0x7f08005f;
      public static final int pj_iv_redpoint=0x7f080061;
      public static final int pj_ll_back=0x7f080066;
      public static final int pj_ll_back_game=0x7f080069;
      public static final int pj_main_find_authcode=0x7f08004d;
      public static final int pj_main_find_check=0x7f08004e;
      public static final int pj_main_find_getcode=0x7f08004b;
      public static final int pj_main_find_layout=0x7f080047;
      public static final int pj_main_find_phone=0x7f08004a;
      public static final int pj_main_find_tips=0x7f080048;
      public static final int pj_main_login_entry=0x7f080032;
      public static final int pj_main_login_expand=0x7f080030;
      public static final int pj_main_login_forget=0x7f080035;
      public static final int pj_main_login_layout=0x7f08002e;
      public static final int pj_main_login_password=0x7f080031;
      public static final int pj_main_login_remember=0x7f080033;
      public static final int pj_main_login_third=0x7f080038;
      public static final int pj_main_login_third_tips=0x7f080037;
      public static final int pj_main_login_tt=0x7f080034;
      public static final int pj_main_login_userlist=0x7f080036;
      public static final int pj_main_login_username=0x7f08002f;
      public static final int pj_main_motify_entry=0x7f080046;
      public static final int pj_main_motify_layout=0x7f080042;
      public static final int pj_main_motify_password=0x7f080044;
      public static final int pj_main_motify_repassword=0x7f080045;
      public static final int pj_main_motify_tips=0x7f080043;
      public static final int pj_main_recommend_layout=0x7f080051;
      public static final int pj_main_recommend_load=0x7f080053;
      public static final int pj_main_recommend_webview=0x7f080052;
      public static final int pj_main_regist_agreement=0x7f08003d;
      public static final int pj_main_regist_entry=0x7f080041;
      public static final int pj_main_regist_layout=0x7f080039;
      public static final int pj_main_regist_onekey=0x7f080040;
      public static final int pj_main_regist_password=0x7f08003b;
      public static final int pj_main_regist_protect=0x7f08003f;
      public static final int pj_main_regist_repassword=0x7f08003c;
      public static final int pj_main_regist_tips=0x7f08003e;
      public static final int pj_main_regist_username=0x7f08003a;
      public static final int pj_main_title=0x7f080026;
      public static final int pj_main_title_close=0x7f080029;
      public static final int pj_main_title_group=0x7f08002a;
      public static final int pj_main_title_icon=0x7f080027;
      public static final int pj_main_title_login=0x7f08002b;
      public static final int pj_main_title_recommend=0x7f08002d;
      public static final int pj_main_title_regist=0x7f08002c;
      public static final int pj_main_title_text=0x7f080028;
      public static final int pj_quick_regist_close=0x7f080055;
      public static final int pj_quick_regist_password=0x7f080059;
      public static final int pj_quick_regist_phone=0x7f08005b;
      public static final int pj_quick_regist_send=0x7f08005c;
      public static final int pj_quick_regist_tips_a=0x7f080056;
      public static final int pj_quick_regist_tips_b=0x7f080058;
      public static final int pj_quick_regist_tips_c=0x7f08005a;
      public static final int pj_quick_regist_title=0x7f080054;
      public static final int pj_quick_regist_username=0x7f080057;
      public static final int pj_tv_desc=0x7f080060;
      public static final int pj_tv_title=0x7f080025;
      public static final int pj_webview=0x7f080010;
      public static final int progressBar1=0x7f080008;
      public static final int progressbar_content_center=0x7f08005d;
      public static final int scroll=0x7f08000f;
      public static final int tipTextView=0x7f080009;
      public static final int tv_open=0x7f08006c;
      public static final int tv_progressbar_message=0x7f08005e;
      public static final int tv_title=0x7f080068;
      public static final int usdk_dialog_view=0x7f08000b;
      public static final int usdk_tipTextView=0x7f08000c;
  }
	
	public static final class drawable {
      public static final int app_banner=0x7f020000;
      public static final int app_icon=0x7f020001;
      public static final int ic_action_search=0x7f020002;
      public static final int ic_launcher=0x7f020003;
      public static final int ml_real_edit_bg=0x7f020004;
      public static final int ml_real_name_bg=0x7f020005;
      public static final int ml_tt_bg_main=0x7f020006;
      public static final int ml_tt_btn_switch=0x7f020007;
      public static final int progressbar=0x7f020008;
      public static final int pj_anim_background=0x7f02000a;
      public static final int pj_background_flash=0x7f02000b;
      public static final int pj_background_flash_logo=0x7f02000c;
      public static final int pj_background_input=0x7f02000d;
      public static final int pj_background_web_back=0x7f02000e;
      public static final int pj_bg_dialog_progressbar=0x7f02000f;
      public static final int pj_bg_gray_border_conners=0x7f020010;
      public static final int pj_bg_progressbar=0x7f020011;
      public static final int pj_bg_title=0x7f020012;
      public static final int pj_button_bg_blue=0x7f020013;
      public static final int pj_button_bg_blue_fill=0x7f020014;
      public static final int pj_button_bg_blue_normal=0x7f020015;
      public static final int pj_button_bg_gray=0x7f020016;
      public static final int pj_button_bg_gray_fill=0x7f020017;
      public static final int pj_button_bg_gray_normal=0x7f020018;
      public static final int pj_button_bg_red=0x7f020019;
      public static final int pj_button_bg_red_normal=0x7f02001a;
      public static final int pj_button_bg_red_press=0x7f02001b;
      public static final int pj_button_text_blue=0x7f02001c;
      public static final int pj_button_text_gray=0x7f02001d;
      public static final int pj_button_text_red=0x7f02001e;
      public static final int pj_cbx_agreement=0x7f02001f;
      public static final int pj_cbx_checked=0x7f020020;
      public static final int pj_cbx_normal=0x7f020021;
      public static final int pj_collapse_large_holo_light=0x7f020022;
      public static final int pj_corner_background_above=0x7f020023;
      public static final int pj_corner_background_white=0x7f020024;
      public static final int pj_edittext_bg_border=0x7f020025;
      public static final int pj_expand_large_holo_light=0x7f020026;
      public static final int pj_ic_background_normal=0x7f020027;
      public static final int pj_ic_background_press=0x7f020028;
      public static final int pj_ic_dialog_loading_00=0x7f020029;
      public static final int pj_ic_dialog_loading_01=0x7f02002a;
      public static final int pj_ic_dialog_loading_02=0x7f02002b;
      public static final int pj_ic_dialog_loading_03=0x7f02002c;
      public static final int pj_ic_dialog_loading_04=0x7f02002d;
      public static final int pj_ic_dialog_loading_05=0x7f02002e;
      public static final int pj_ic_dialog_loading_06=0x7f02002f;
      public static final int pj_ic_dialog_loading_07=0x7f020030;
      public static final int pj_ic_dialog_loading_08=0x7f020031;
      public static final int pj_ic_dialog_loading_09=0x7f020032;
      public static final int pj_ic_dialog_loading_10=0x7f020033;
      public static final int pj_ic_dialog_loading_11=0x7f020034;
      public static final int pj_icon_account=0x7f020035;
      public static final int pj_icon_close=0x7f020036;
      public static final int pj_icon_default=0x7f020037;
      public static final int pj_icon_defult=0x7f020038;
      public static final int pj_icon_id=0x7f020039;
      public static final int pj_icon_name=0x7f02003a;
      public static final int pj_icon_password=0x7f02003b;
      public static final int pj_icon_type=0x7f02003c;
      public static final int pj_image_act_jump=0x7f02003d;
      public static final int pj_image_default=0x7f02003e;
      public static final int pj_image_defaultbanner=0x7f02003f;
      public static final int pj_image_float_left=0x7f020040;
      public static final int pj_image_float_logo=0x7f020041;
      public static final int pj_image_float_right=0x7f020042;
      public static final int pj_image_login_checked=0x7f020043;
      public static final int pj_image_login_normal=0x7f020044;
      public static final int pj_image_recommend_checked=0x7f020045;
      public static final int pj_image_recommend_normal=0x7f020046;
      public static final int pj_image_redpoint=0x7f020047;
      public static final int pj_image_regiset_checked=0x7f020048;
      public static final int pj_image_regiset_normal=0x7f020049;
      public static final int pj_image_title_back=0x7f02004a;
      public static final int pj_image_title_logo=0x7f02004b;
      public static final int pj_image_title_returngame=0x7f02004c;
      public static final int pj_image_web_back_normal=0x7f02004d;
      public static final int pj_image_web_back_press=0x7f02004e;
      public static final int pj_menu_bg=0x7f02004f;
      public static final int pj_radiobutton_login=0x7f020050;
      public static final int pj_radiobutton_recommend=0x7f020051;
      public static final int pj_radiobutton_regist=0x7f020052;
      public static final int ptr_rotate_arrow=0x7f020053;
      public static final int unity_static_splash=0x7f020009;
  }

	public static final class color {
	    public static final int pj_activity_bg_gray=0x7f0a0006;
	    public static final int pj_btn_bg_red=0x7f0a0001;
	    public static final int pj_btn_bg_yellow=0x7f0a0002;
	    public static final int pj_input_text_color=0x7f0a0003;
	    public static final int pj_text_black=0x7f0a0005;
	    public static final int pj_text_gray=0x7f0a0004;
	    public static final int pj_title_bg_red=0x7f0a0000;
	}

	public static final class anim {
	   public static final int pj_loading_anim=0x7f090000;
	}
	
	public static final class attr {
       public static final int loadMoreMode=0x7f010000;
       public static final int loadMoreView=0x7f010001;
       public static final int noLoadMoreHideView=0x7f010002;
       public static final int ptr_content=0x7f010005;
       public static final int ptr_duration_to_close=0x7f010008;
       public static final int ptr_duration_to_close_header=0x7f010009;
       public static final int ptr_header=0x7f010004;
       public static final int ptr_keep_header_when_refresh=0x7f01000b;
       public static final int ptr_pull_to_fresh=0x7f01000a;
       public static final int ptr_ratio_of_header_height_to_refresh=0x7f010007;
       public static final int ptr_resistance=0x7f010006;
       public static final int ptr_rotate_ani_time=0x7f01000c;
       public static final int ratio=0x7f01000d;
       public static final int refreshLoadingColor=0x7f010003;
   }
}
