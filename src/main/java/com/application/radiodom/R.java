package com.application.radiodom;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int push_up_in=0x7f040002;
        public static final int push_up_out=0x7f040003;
        public static final int slide_in_left=0x7f040004;
        public static final int slide_in_right=0x7f040005;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int btnBackground=0x7f070003;
        public static final int textColor=0x7f070002;
        public static final int titlebackgroundcolor=0x7f070000;
        public static final int titletextcolor=0x7f070001;
    }
    public static final class dimen {
        public static final int layoutMarginTop=0x7f050001;
        public static final int textSize=0x7f050000;
    }
    public static final class drawable {
        public static final int android_fond=0x7f020000;
        public static final int android_fond1=0x7f020001;
        public static final int android_fond1_old=0x7f020002;
        public static final int arrow=0x7f020003;
        public static final int back_bt=0x7f020004;
        public static final int banniere_rd=0x7f020005;
        public static final int barorange=0x7f020006;
        public static final int bonus=0x7f020007;
        public static final int bonus5=0x7f020008;
        public static final int borders=0x7f020009;
        public static final int bt_guadeloupe=0x7f02000a;
        public static final int bt_guadeloupe_old=0x7f02000b;
        public static final int bt_guyane=0x7f02000c;
        public static final int bt_guyane_old=0x7f02000d;
        public static final int bt_martinique=0x7f02000e;
        public static final int bt_martinique_old=0x7f02000f;
        public static final int bt_pause=0x7f020010;
        public static final int bt_pauset=0x7f020011;
        public static final int bt_play=0x7f020012;
        public static final int bt_playt=0x7f020013;
        public static final int bt_reunion=0x7f020014;
        public static final int bt_reunion_old=0x7f020015;
        public static final int btn_back=0x7f020016;
        public static final int btn_black=0x7f020017;
        public static final int btn_orange=0x7f020018;
        public static final int btn_pause=0x7f020019;
        public static final int btn_play=0x7f02001a;
        public static final int btn_red=0x7f02001b;
        public static final int button1=0x7f02001c;
        public static final int button2=0x7f02001d;
        public static final int button3=0x7f02001e;
        public static final int custom_button=0x7f02001f;
        public static final int face1=0x7f020020;
        public static final int fail=0x7f020021;
        public static final int first=0x7f020022;
        public static final int fun_radio=0x7f020023;
        public static final int gradient_bg=0x7f020024;
        public static final int gradient_bg_hover=0x7f020025;
        public static final int heart=0x7f020026;
        public static final int ic_action_search=0x7f020027;
        public static final int ic_launcher=0x7f020028;
        public static final int ic_media_play=0x7f020029;
        public static final int icon=0x7f02002a;
        public static final int iconr=0x7f02002b;
        public static final int icontest=0x7f02002c;
        public static final int image_bg=0x7f02002d;
        public static final int la1ere=0x7f02002e;
        public static final int list_selector=0x7f02002f;
        public static final int list_selector2=0x7f020030;
        public static final int logo_facebook=0x7f020031;
        public static final int logo_freedom=0x7f020032;
        public static final int logo_fusion=0x7f020033;
        public static final int logo_hitfm=0x7f020034;
        public static final int logo_mail=0x7f020035;
        public static final int logo_metis=0x7f020036;
        public static final int logo_nosta=0x7f020037;
        public static final int logo_nrjguyane=0x7f020038;
        public static final int logo_pikan=0x7f020039;
        public static final int logo_rfo=0x7f02003a;
        public static final int logo_tracefm=0x7f02003b;
        public static final int logo_twitter=0x7f02003c;
        public static final int logo_www=0x7f02003d;
        public static final int logorci=0x7f02003e;
        public static final int martinique1=0x7f02003f;
        public static final int mybutton1=0x7f020040;
        public static final int no_image=0x7f020041;
        public static final int nrj_martinique=0x7f020042;
        public static final int nrj_reunion=0x7f020043;
        public static final int onair=0x7f020044;
        public static final int partage=0x7f020045;
        public static final int pausebuttonsm=0x7f020046;
        public static final int play=0x7f020047;
        public static final int playbuttonsm=0x7f020048;
        public static final int reload_refreshpx=0x7f020049;
        public static final int reunion2=0x7f02004a;
        public static final int rihanna=0x7f02004b;
        public static final int success=0x7f02004c;
        public static final int thumb_transparent=0x7f02004d;
        public static final int titre_bg=0x7f02004e;
        public static final int titre_bg_hover=0x7f02004f;
    }
    public static final class id {
        public static final int ButtonPlayStop=0x7f0a0018;
        public static final int ButtonTestPlayPause=0x7f0a001c;
        public static final int Logo=0x7f0a001d;
        public static final int Logo_fb=0x7f0a001e;
        public static final int Logo_site=0x7f0a0020;
        public static final int Logo_twitter=0x7f0a001f;
        public static final int SeekBarTestPlay=0x7f0a001b;
        public static final int ViewColorPickerHelper=0x7f0a0013;
        public static final int adViewContainer=0x7f0a0000;
        public static final int buttonNon=0x7f0a0005;
        public static final int buttonOui=0x7f0a0004;
        public static final int contact=0x7f0a0028;
        public static final int description=0x7f0a0008;
        public static final int durationTitle=0x7f0a0012;
        public static final int favoris=0x7f0a0026;
        public static final int imageonair=0x7f0a0019;
        public static final int img=0x7f0a0006;
        public static final int like=0x7f0a0001;
        public static final int linearLayout=0x7f0a0016;
        public static final int listviewperso=0x7f0a0010;
        public static final int logo_mail=0x7f0a0021;
        public static final int menuEditItemLayout=0x7f0a0011;
        public static final int menu_settings=0x7f0a0023;
        public static final int option=0x7f0a0024;
        public static final int pause=0x7f0a000c;
        public static final int popCancelB=0x7f0a0015;
        public static final int popOkB=0x7f0a0014;
        public static final int question=0x7f0a0003;
        public static final int quitter=0x7f0a0029;
        public static final int retour=0x7f0a000a;
        public static final int sousmenu=0x7f0a0025;
        public static final int splash=0x7f0a0022;
        public static final int start=0x7f0a000d;
        public static final int stats=0x7f0a0027;
        public static final int text=0x7f0a0009;
        public static final int textView2=0x7f0a000b;
        public static final int textView3=0x7f0a000e;
        public static final int text_Etat=0x7f0a0017;
        public static final int title_view=0x7f0a001a;
        public static final int titre=0x7f0a0007;
        public static final int webview=0x7f0a000f;
        public static final int welcome=0x7f0a0002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int afficahgequestionactivity=0x7f030001;
        public static final int affichageitem=0x7f030002;
        public static final int aide=0x7f030003;
        public static final int goto_web=0x7f030004;
        public static final int onglet_1=0x7f030005;
        public static final int onglet_2=0x7f030006;
        public static final int popupdialog=0x7f030007;
        public static final int radioguyane=0x7f030008;
        public static final int splash=0x7f030009;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
        public static final int option=0x7f090001;
    }
    public static final class string {
        public static final int app_id=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int menu_settings=0x7f060003;
        public static final int new_location=0x7f060008;
        public static final int provider_disabled=0x7f060006;
        public static final int provider_enabled=0x7f060005;
        public static final int provider_new_status=0x7f060007;
        public static final int title_activity_main=0x7f060004;
        public static final int intro=0x7f060009;
    }
    public static final class style {
        public static final int AppTheme=0x7f080001;
        public static final int Button=0x7f080002;
        public static final int CustomButton=0x7f080003;
        public static final int MyBtnStyle=0x7f080000;
    }
}
