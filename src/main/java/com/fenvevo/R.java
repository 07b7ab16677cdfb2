package com.fenvevo;

public final class R {
    public static final class anim {
        public static final int wave_scale=0x7f040000;
    }
    public static final class array {
        public static final int forcasulity=0x7f0a0002;
        public static final int gender=0x7f0a0003;
        public static final int relationship=0x7f0a0000;
        public static final int seeking=0x7f0a0001;
    }
    public static final class attr {
        public static final int com_facebook_auxiliary_view_position=0x7f01000a;
        public static final int com_facebook_confirm_logout=0x7f010000;
        public static final int com_facebook_foreground_color=0x7f010006;
        public static final int com_facebook_horizontal_alignment=0x7f01000b;
        public static final int com_facebook_is_cropped=0x7f010005;
        public static final int com_facebook_login_text=0x7f010001;
        public static final int com_facebook_logout_text=0x7f010002;
        public static final int com_facebook_object_id=0x7f010007;
        public static final int com_facebook_object_type=0x7f010008;
        public static final int com_facebook_preset_size=0x7f010004;
        public static final int com_facebook_style=0x7f010009;
        public static final int com_facebook_tooltip_mode=0x7f010003;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f080000;
        public static final int com_facebook_button_background_color=0x7f080005;
        public static final int com_facebook_button_background_color_disabled=0x7f080006;
        public static final int com_facebook_button_background_color_pressed=0x7f080007;
        public static final int com_facebook_button_like_background_color_selected=0x7f080008;
        public static final int com_facebook_button_login_silver_background_color=0x7f080009;
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f08000a;
        public static final int com_facebook_button_send_background_color=0x7f08000b;
        public static final int com_facebook_button_send_background_color_pressed=0x7f08000c;
        public static final int com_facebook_likeboxcountview_border_color=0x7f080002;
        public static final int com_facebook_likeboxcountview_text_color=0x7f080003;
        public static final int com_facebook_likeview_text_color=0x7f080001;
        public static final int com_facebook_share_button_text_color=0x7f080004;
    }
    public static final class dimen {
        public static final int com_facebook_likeboxcountview_border_radius=0x7f090005;
        public static final int com_facebook_likeboxcountview_border_width=0x7f090006;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f090004;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f090003;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f090008;
        public static final int com_facebook_likeboxcountview_text_size=0x7f090007;
        public static final int com_facebook_likeview_edge_padding=0x7f090001;
        public static final int com_facebook_likeview_internal_padding=0x7f090002;
        public static final int com_facebook_likeview_text_size=0x7f090000;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09000b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090009;
        public static final int com_facebook_share_button_compound_drawable_padding=0x7f09000c;
        public static final int com_facebook_share_button_padding_bottom=0x7f09000d;
        public static final int com_facebook_share_button_padding_left=0x7f09000e;
        public static final int com_facebook_share_button_padding_right=0x7f09000f;
        public static final int com_facebook_share_button_padding_top=0x7f090010;
        public static final int com_facebook_share_button_text_size=0x7f090011;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f090012;
    }
    public static final class drawable {
        public static final int back_selected=0x7f020000;
        public static final int bottom_menu_bar=0x7f020001;
        public static final int bronzepakageback=0x7f020002;
        public static final int button=0x7f020003;
        public static final int buycreditedeselect=0x7f020004;
        public static final int buycrediteselect=0x7f020005;
        public static final int check_normal=0x7f020006;
        public static final int check_select=0x7f020007;
        public static final int checkbox=0x7f020008;
        public static final int com_facebook_button_background=0x7f020009;
        public static final int com_facebook_button_icon=0x7f02000a;
        public static final int com_facebook_button_like_background=0x7f02000b;
        public static final int com_facebook_button_like_icon_selected=0x7f02000c;
        public static final int com_facebook_button_login_silver_background=0x7f02000d;
        public static final int com_facebook_button_send_background=0x7f02000e;
        public static final int com_facebook_button_send_icon=0x7f02000f;
        public static final int com_facebook_close=0x7f020010;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020011;
        public static final int com_facebook_profile_picture_blank_square=0x7f020012;
        public static final int com_facebook_tooltip_black_background=0x7f020013;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f020014;
        public static final int com_facebook_tooltip_black_topnub=0x7f020015;
        public static final int com_facebook_tooltip_black_xout=0x7f020016;
        public static final int com_facebook_tooltip_blue_background=0x7f020017;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f020018;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020019;
        public static final int com_facebook_tooltip_blue_xout=0x7f02001a;
        public static final int confirmtransferbt=0x7f02001b;
        public static final int curvedshape=0x7f02001c;
        public static final int curvedshape_editbox=0x7f02001d;
        public static final int goldpakageback=0x7f02001e;
        public static final int green_background_image=0x7f02001f;
        public static final int ic_launcher=0x7f020020;
        public static final int icon=0x7f020021;
        public static final int input_bg=0x7f020022;
        public static final int loadingicon=0x7f020023;
        public static final int login=0x7f020024;
        public static final int login_bg=0x7f020025;
        public static final int login_btn_fb=0x7f020026;
        public static final int logo=0x7f020027;
        public static final int messages=0x7f020028;
        public static final int messenger_bubble_large_blue=0x7f020029;
        public static final int messenger_bubble_large_white=0x7f02002a;
        public static final int messenger_bubble_small_blue=0x7f02002b;
        public static final int messenger_bubble_small_white=0x7f02002c;
        public static final int messenger_button_blue_bg_round=0x7f02002d;
        public static final int messenger_button_blue_bg_selector=0x7f02002e;
        public static final int messenger_button_send_round_shadow=0x7f02002f;
        public static final int messenger_button_white_bg_round=0x7f020030;
        public static final int messenger_button_white_bg_selector=0x7f020031;
        public static final int my_credits=0x7f020032;
        public static final int my_profile=0x7f020033;
        public static final int my_progress_indeterminate=0x7f020034;
        public static final int mycreditede=0x7f020035;
        public static final int mycreditedeselect=0x7f020036;
        public static final int register_btn=0x7f020037;
        public static final int rightbt=0x7f020038;
        public static final int search=0x7f020039;
        public static final int settings=0x7f02003a;
        public static final int signup_btn=0x7f02003b;
        public static final int sliverpakageback=0x7f02003c;
        public static final int splash=0x7f02003d;
        public static final int tansfercrediteselect=0x7f02003e;
        public static final int tasfercreditede=0x7f02003f;
        public static final int white_drop_down=0x7f020040;
    }
    public static final class id {
        public static final int Amount=0x7f0c0054;
        public static final int BuyCrediteBt=0x7f0c004b;
        public static final int BuyCrediteLayout=0x7f0c0056;
        public static final int ConfirmTransferBt=0x7f0c0055;
        public static final int CrediteText=0x7f0c003e;
        public static final int DateText=0x7f0c0040;
        public static final int ListView1=0x7f0c0050;
        public static final int MainLayout=0x7f0c0048;
        public static final int MessageText=0x7f0c003d;
        public static final int MyCrediteBt=0x7f0c0049;
        public static final int MyCrediteLayout=0x7f0c004c;
        public static final int ShowMoreText=0x7f0c004f;
        public static final int TRANSFERCREDITSText=0x7f0c0052;
        public static final int TransferCrediteBt=0x7f0c004a;
        public static final int TransferCrediteLayout=0x7f0c0051;
        public static final int TypeText=0x7f0c003f;
        public static final int Username=0x7f0c0053;
        public static final int WebviewLayout=0x7f0c0047;
        public static final int automatic=0x7f0c0000;
        public static final int bodyType=0x7f0c0038;
        public static final int bottom=0x7f0c000c;
        public static final int bottomRow=0x7f0c004d;
        public static final int box_count=0x7f0c0009;
        public static final int busytextview=0x7f0c0014;
        public static final int button=0x7f0c000a;
        public static final int cancel=0x7f0c0020;
        public static final int center=0x7f0c000f;
        public static final int checkBox1=0x7f0c0033;
        public static final int com_facebook_body_frame=0x7f0c0017;
        public static final int com_facebook_button_xout=0x7f0c0019;
        public static final int com_facebook_fragment_container=0x7f0c0015;
        public static final int com_facebook_login_activity_progress_bar=0x7f0c0016;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0c001b;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0c001a;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0c0018;
        public static final int country=0x7f0c002e;
        public static final int cpassword=0x7f0c002b;
        public static final int currentbalanceText=0x7f0c004e;
        public static final int display_always=0x7f0c0001;
        public static final int district=0x7f0c0030;
        public static final int dob=0x7f0c002d;
        public static final int email=0x7f0c0021;
        public static final int ethnicity=0x7f0c0039;
        public static final int footer=0x7f0c0041;
        public static final int forCasulaty=0x7f0c002a;
        public static final int forgotpassword=0x7f0c0024;
        public static final int gender=0x7f0c002c;
        public static final int height=0x7f0c0037;
        public static final int inline=0x7f0c000d;
        public static final int joinFree=0x7f0c0025;
        public static final int large=0x7f0c0003;
        public static final int lblWeDont=0x7f0c0026;
        public static final int left=0x7f0c0010;
        public static final int message=0x7f0c0043;
        public static final int messenger_send_button=0x7f0c0027;
        public static final int msg=0x7f0c001c;
        public static final int myCredits=0x7f0c0046;
        public static final int myprofile=0x7f0c0044;
        public static final int never_display=0x7f0c0002;
        public static final int next=0x7f0c0035;
        public static final int normal=0x7f0c0004;
        public static final int ok=0x7f0c001d;
        public static final int open_graph=0x7f0c0006;
        public static final int page=0x7f0c0007;
        public static final int password=0x7f0c0023;
        public static final int prog=0x7f0c0013;
        public static final int progres=0x7f0c0012;
        public static final int region=0x7f0c002f;
        public static final int relationship=0x7f0c0028;
        public static final int right=0x7f0c0011;
        public static final int search=0x7f0c0042;
        public static final int seeking=0x7f0c0029;
        public static final int select=0x7f0c001e;
        public static final int settings=0x7f0c0045;
        public static final int small=0x7f0c0005;
        public static final int spinnerText=0x7f0c003a;
        public static final int standard=0x7f0c000b;
        public static final int subrubTextView=0x7f0c0031;
        public static final int suburbs=0x7f0c0032;
        public static final int take=0x7f0c001f;
        public static final int termAndCondi=0x7f0c0034;
        public static final int top=0x7f0c000e;
        public static final int unknown=0x7f0c0008;
        public static final int username=0x7f0c0022;
        public static final int vprofile=0x7f0c003c;
        public static final int webview=0x7f0c003b;
        public static final int weight=0x7f0c0036;
    }
    public static final class layout {
        public static final int busylayout=0x7f030000;
        public static final int com_facebook_activity_layout=0x7f030001;
        public static final int com_facebook_login_fragment=0x7f030002;
        public static final int com_facebook_tooltip_bubble=0x7f030003;
        public static final int dlg=0x7f030004;
        public static final int flyer_dlg=0x7f030005;
        public static final int forgot_password=0x7f030006;
        public static final int login=0x7f030007;
        public static final int main=0x7f030008;
        public static final int main_new=0x7f030009;
        public static final int messenger_button_send_blue_large=0x7f03000a;
        public static final int messenger_button_send_blue_round=0x7f03000b;
        public static final int messenger_button_send_blue_small=0x7f03000c;
        public static final int messenger_button_send_white_large=0x7f03000d;
        public static final int messenger_button_send_white_round=0x7f03000e;
        public static final int messenger_button_send_white_small=0x7f03000f;
        public static final int registration1=0x7f030010;
        public static final int registration2=0x7f030011;
        public static final int registration3=0x7f030012;
        public static final int registrationnew=0x7f030013;
        public static final int spinner_text_view=0x7f030014;
        public static final int splash=0x7f030015;
        public static final int terms_and_condition=0x7f030016;
        public static final int transactionrow=0x7f030017;
        public static final int webview_screen=0x7f030018;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int app_name=0x7f060011;
        public static final int com_facebook_image_download_unknown_error=0x7f06000e;
        public static final int com_facebook_internet_permission_error_message=0x7f06000c;
        public static final int com_facebook_internet_permission_error_title=0x7f06000b;
        public static final int com_facebook_like_button_liked=0x7f060002;
        public static final int com_facebook_like_button_not_liked=0x7f060001;
        public static final int com_facebook_loading=0x7f06000a;
        public static final int com_facebook_loginview_cancel_action=0x7f060009;
        public static final int com_facebook_loginview_log_in_button=0x7f060004;
        public static final int com_facebook_loginview_log_in_button_long=0x7f060005;
        public static final int com_facebook_loginview_log_out_action=0x7f060008;
        public static final int com_facebook_loginview_log_out_button=0x7f060003;
        public static final int com_facebook_loginview_logged_in_as=0x7f060006;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f060007;
        public static final int com_facebook_send_button_text=0x7f060010;
        public static final int com_facebook_share_button_text=0x7f06000f;
        public static final int com_facebook_tooltip_default=0x7f06000d;
        public static final int enter_details=0x7f060014;
        public static final int enter_details_about_yourself=0x7f060015;
        public static final int facebook_app_id=0x7f060019;
        public static final int forgot_password=0x7f060016;
        public static final int hello_world=0x7f060012;
        public static final int menu_settings=0x7f060013;
        public static final int messenger_send_button_text=0x7f060000;
        public static final int vprofile=0x7f060018;
        public static final int we_dont=0x7f060017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070015;
        public static final int AppTheme=0x7f070016;
        public static final int CheckBox=0x7f070017;
        public static final int MessengerButton=0x7f070000;
        public static final int MessengerButtonText=0x7f070007;
        public static final int MessengerButtonText_Blue=0x7f070008;
        public static final int MessengerButtonText_Blue_Large=0x7f070009;
        public static final int MessengerButtonText_Blue_Small=0x7f07000a;
        public static final int MessengerButtonText_White=0x7f07000b;
        public static final int MessengerButtonText_White_Large=0x7f07000c;
        public static final int MessengerButtonText_White_Small=0x7f07000d;
        public static final int MessengerButton_Blue=0x7f070001;
        public static final int MessengerButton_Blue_Large=0x7f070002;
        public static final int MessengerButton_Blue_Small=0x7f070003;
        public static final int MessengerButton_White=0x7f070004;
        public static final int MessengerButton_White_Large=0x7f070005;
        public static final int MessengerButton_White_Small=0x7f070006;
        public static final int com_facebook_button=0x7f07000f;
        public static final int com_facebook_button_like=0x7f070010;
        public static final int com_facebook_button_send=0x7f070013;
        public static final int com_facebook_button_share=0x7f070014;
        public static final int com_facebook_loginview_default_style=0x7f070011;
        public static final int com_facebook_loginview_silver_style=0x7f070012;
        public static final int tooltip_bubble_text=0x7f07000e;
    }
    public static final class styleable {
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=4;
        public static final int com_facebook_like_view_com_facebook_foreground_color=0;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment=5;
        public static final int com_facebook_like_view_com_facebook_object_id=1;
        public static final int com_facebook_like_view_com_facebook_object_type=2;
        public static final int com_facebook_like_view_com_facebook_style=3;
        public static final int com_facebook_login_view_com_facebook_confirm_logout=0;
        public static final int com_facebook_login_view_com_facebook_login_text=1;
        public static final int com_facebook_login_view_com_facebook_logout_text=2;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode=3;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=1;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size=0;
        public static final int[] com_facebook_like_view = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b
        };
        public static final int[] com_facebook_login_view = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010004, 0x7f010005
        };
    }
    public static final class xml {
        public static final int transactions=0x7f050000;
    }
}
