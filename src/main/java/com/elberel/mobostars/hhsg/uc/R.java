package com.elberel.mobostars.hhsg.uc;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    public static final class array {
        public static final int pay_value_array=0x7f060000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int TextColorHint=0x7f070000;
        public static final int hpgp_selfsdk_back_button_selector=0x7f070001;
        public static final int hpgp_selfsdk_btn_selector=0x7f070002;
        public static final int hpgp_selfsdk_btntextcolor_selector=0x7f070003;
        public static final int hpgp_selfsdk_login_btn_selector=0x7f070004;
        public static final int hpgp_selfsdk_login_pwd_btn_selector=0x7f070005;
        public static final int hpgp_selfsdk_login_register_btn_selector=0x7f070006;
    }
    public static final class drawable {
        public static final int hahaflow=0x7f020000;
        public static final int hpgp_flow=0x7f020001;
        public static final int hpgp_selfsdk_btn_click=0x7f020002;
        public static final int hpgp_selfsdk_btn_normal=0x7f020003;
        public static final int hpgp_selfsdk_delacount=0x7f020004;
        public static final int hpgp_selfsdk_input_bg=0x7f020005;
        public static final int hpgp_selfsdk_layout_bg=0x7f020006;
        public static final int hpgp_selfsdk_login_btn_bg_click=0x7f020007;
        public static final int hpgp_selfsdk_login_btn_bg_normal=0x7f020008;
        public static final int hpgp_selfsdk_login_pwd_btn_bg_=0x7f020009;
        public static final int hpgp_selfsdk_login_pwd_btn_bg_click=0x7f02000a;
        public static final int hpgp_selfsdk_login_pwd_btn_bg_normal=0x7f02000b;
        public static final int hpgp_selfsdk_login_register_btn_bg_=0x7f02000c;
        public static final int hpgp_selfsdk_login_register_btn_bg_click=0x7f02000d;
        public static final int hpgp_selfsdk_login_register_btn_bg_normal=0x7f02000e;
        public static final int hpgp_selfsdk_login_title_label=0x7f02000f;
        public static final int hpgp_selfsdk_public_back_click=0x7f020010;
        public static final int hpgp_selfsdk_public_back_normal=0x7f020011;
        public static final int hpgp_selfsdk_public_text_bg=0x7f020012;
        public static final int hpgp_selfsdk_splitline=0x7f020013;
        public static final int hpgp_selfsdk_table_bg=0x7f020014;
        public static final int hpgp_selfsdk_title_bg=0x7f020015;
        public static final int icon=0x7f020016;
    }
    public static final class id {
        public static final int btnAccount=0x7f090002;
        public static final int btnLogin=0x7f090000;
        public static final int btnPay=0x7f090001;
        public static final int game_account_tv=0x7f09000e;
        public static final int game_name_tv=0x7f09000f;
        public static final int imageViewFlowView=0x7f090006;
        public static final int indexView=0x7f09001d;
        public static final int inner_layout=0x7f090007;
        public static final int iv_logo=0x7f090004;
        public static final int llFlowViewAccount=0x7f090005;
        public static final int login_accountedit_actv=0x7f090008;
        public static final int login_changepwd_btn=0x7f09000c;
        public static final int login_delaccount_btn=0x7f090009;
        public static final int login_login_btn=0x7f09000d;
        public static final int login_password_et=0x7f09000b;
        public static final int login_register_btn=0x7f09000a;
        public static final int main_flipper=0x7f090012;
        public static final int pay_alipay_btn=0x7f090011;
        public static final int pay_btn=0x7f090019;
        public static final int pay_loading=0x7f09001a;
        public static final int pay_mobile_card_btn=0x7f090010;
        public static final int pay_spinner=0x7f090017;
        public static final int pay_tips=0x7f090018;
        public static final int rl_splash=0x7f090003;
        public static final int service_hint=0x7f090013;
        public static final int service_qq_tv=0x7f090014;
        public static final int service_tel_tv=0x7f090015;
        public static final int titleView=0x7f09001c;
        public static final int titlebar_leftbtn=0x7f09001b;
        public static final int tv_payrate_hint=0x7f090016;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int hpgp_selfsdk_flow_view=0x7f030002;
        public static final int hpgp_selfsdk_login=0x7f030003;
        public static final int hpgp_selfsdk_pay_list=0x7f030004;
        public static final int hpgp_selfsdk_pay_main=0x7f030005;
        public static final int hpgp_selfsdk_pay_value=0x7f030006;
        public static final int hpgp_selfsdk_public_titlebar=0x7f030007;
    }
    public static final class anim {
        public static final int hpgp_left_in=0x7f040000;
        public static final int hpgp_left_out=0x7f040001;
        public static final int hpgp_right_in=0x7f040002;
        public static final int hpgp_right_out=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int flow_view_hint=0x7f050002;
        public static final int hpgp_pay_service_hint=0x7f050004;
        public static final int hpgp_pay_title=0x7f050005;
        public static final int hpgp_payrate_hint=0x7f050003;
        public static final int pay_value_prompt=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int WelcomeLoginBtn=0x7f080000;
    }
}
