package fr.alletor.yaffsexplorer;

public final class R {
    public static final class anim {
        public static final int flip_horizontal_in=0x7f030000;
        public static final int flip_horizontal_out=0x7f030001;
        public static final int slide_down_in=0x7f030002;
        public static final int slide_down_out=0x7f030003;
        public static final int slide_left_in=0x7f030004;
        public static final int slide_left_out=0x7f030005;
        public static final int slide_right_in=0x7f030006;
        public static final int slide_right_out=0x7f030007;
        public static final int slide_up_in=0x7f030008;
        public static final int slide_up_out=0x7f030009;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int activandroid_edt_5_np3_12_8_6_6_selector=0x7f020000;
        public static final int activandroid_edt_5_np3_12_8_6_6_selectordisabled=0x7f020001;
        public static final int activandroid_edt_5_np3_12_8_6_6_selectorfocus=0x7f020002;
        public static final int activandroid_edt_5_np3_12_8_6_6_selectornormal=0x7f020003;
        public static final int activandroid_edt_5_np3_12_8_6_6_selectorpressed=0x7f020004;
        public static final int activandroid_progbar_activ_36_np3_4_4_4_4=0x7f020005;
        public static final int activandroid_progbar_bg_37_np3_4_4_4_4=0x7f020006;
        public static final int archive_22=0x7f020007;
        public static final int attributes_13=0x7f020008;
        public static final int bas_38_selector=0x7f020009;
        public static final int bas_38_selectordisabled=0x7f02000a;
        public static final int bas_38_selectornormal=0x7f02000b;
        public static final int bas_38_selectorpressed=0x7f02000c;
        public static final int binary_23=0x7f02000d;
        public static final int block_14=0x7f02000e;
        public static final int bt_edge_6_np3_9_6_10_10_selector=0x7f02000f;
        public static final int bt_edge_6_np3_9_6_10_10_selectordisabled=0x7f020010;
        public static final int bt_edge_6_np3_9_6_10_10_selectorfocus=0x7f020011;
        public static final int bt_edge_6_np3_9_6_10_10_selectornormal=0x7f020012;
        public static final int bt_edge_6_np3_9_6_10_10_selectorpressed=0x7f020013;
        public static final int bt_edge_8_np3_9_6_10_10_selector=0x7f020014;
        public static final int bt_edge_8_np3_9_6_10_10_selectordisabled=0x7f020015;
        public static final int bt_edge_8_np3_9_6_10_10_selectorfocus=0x7f020016;
        public static final int bt_edge_8_np3_9_6_10_10_selectornormal=0x7f020017;
        public static final int bt_edge_8_np3_9_6_10_10_selectorpressed=0x7f020018;
        public static final int cm2_34=0x7f020019;
        public static final int combo_edge_7_np3_4_4_16_4_selector=0x7f02001a;
        public static final int combo_edge_7_np3_4_4_16_4_selectordisabled=0x7f02001b;
        public static final int combo_edge_7_np3_4_4_16_4_selectorfocus=0x7f02001c;
        public static final int combo_edge_7_np3_4_4_16_4_selectornormal=0x7f02001d;
        public static final int combo_edge_7_np3_4_4_16_4_selectorpressed=0x7f02001e;
        public static final int crc_24=0x7f02001f;
        public static final int fleche_12=0x7f020020;
        public static final int haut_39_selector=0x7f020021;
        public static final int haut_39_selectordisabled=0x7f020022;
        public static final int haut_39_selectornormal=0x7f020023;
        public static final int haut_39_selectorpressed=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int ic_menu_archive_15=0x7f020026;
        public static final int ic_menu_config_16=0x7f020027;
        public static final int ic_menu_fav_17=0x7f020028;
        public static final int ic_menu_quitter_11=0x7f020029;
        public static final int ic_menu_refresh_9=0x7f02002a;
        public static final int ic_menu_save_10=0x7f02002b;
        public static final int ic_menu_search_18=0x7f02002c;
        public static final int ic_menu_tools_19=0x7f02002d;
        public static final int ic_tiroir_20=0x7f02002e;
        public static final int image_25=0x7f02002f;
        public static final int img_26=0x7f020030;
        public static final int imgarchive_27=0x7f020031;
        public static final int imgfichier_28=0x7f020032;
        public static final int imgrepertoire_29=0x7f020033;
        public static final int lapin2_35=0x7f020034;
        public static final int music_30=0x7f020035;
        public static final int refresh_21=0x7f020036;
        public static final int shell_31=0x7f020037;
        public static final int txt_32=0x7f020038;
        public static final int video_33=0x7f020039;
        public static final int yaffs72_1=0x7f02003a;
    }
    public static final class raw {
        public static final int build_info=0x7f040000;
        public static final int explorer=0x7f040001;
        public static final int mkyaffs2image_3=0x7f040002;
        public static final int parseyaffs_4=0x7f040003;
        public static final int unyaffs_2=0x7f040004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int Holo_Dark_NoActionBar=0x7f060002;
        public static final int Holo_Light_NoActionBar=0x7f060001;
        public static final int Holo_Light_TitleBarText=0x7f060000;
    }
}
