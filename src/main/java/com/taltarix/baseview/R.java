package com.taltarix.baseview;

public final class R {
    public static final class attr {
        public static final int font = 2130968794;
        public static final int fontProviderAuthority = 2130968796;
        public static final int fontProviderCerts = 2130968797;
        public static final int fontProviderFetchStrategy = 2130968798;
        public static final int fontProviderFetchTimeout = 2130968799;
        public static final int fontProviderPackage = 2130968800;
        public static final int fontProviderQuery = 2130968801;
        public static final int fontStyle = 2130968802;
        public static final int fontWeight = 2130968804;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099795;
        public static final int notification_icon_bg_color = 2131099796;
        public static final int ripple_material_light = 2131099814;
        public static final int secondary_text_default_material_light = 2131099816;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165266;
        public static final int compat_button_inset_vertical_material = 2131165267;
        public static final int compat_button_padding_horizontal_material = 2131165268;
        public static final int compat_button_padding_vertical_material = 2131165269;
        public static final int compat_control_corner_material = 2131165270;
        public static final int notification_action_icon_size = 2131165396;
        public static final int notification_action_text_size = 2131165397;
        public static final int notification_big_circle_margin = 2131165398;
        public static final int notification_content_margin_start = 2131165399;
        public static final int notification_large_icon_height = 2131165400;
        public static final int notification_large_icon_width = 2131165401;
        public static final int notification_main_column_padding_top = 2131165402;
        public static final int notification_media_narrow_margin = 2131165403;
        public static final int notification_right_icon_size = 2131165404;
        public static final int notification_right_side_padding_top = 2131165405;
        public static final int notification_small_icon_background_padding = 2131165406;
        public static final int notification_small_icon_size_as_large = 2131165407;
        public static final int notification_subtext_size = 2131165408;
        public static final int notification_top_pad = 2131165409;
        public static final int notification_top_pad_large_text = 2131165410;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230911;
        public static final int notification_bg = 2131230912;
        public static final int notification_bg_low = 2131230913;
        public static final int notification_bg_low_normal = 2131230914;
        public static final int notification_bg_low_pressed = 2131230915;
        public static final int notification_bg_normal = 2131230916;
        public static final int notification_bg_normal_pressed = 2131230917;
        public static final int notification_icon_background = 2131230918;
        public static final int notification_template_icon_bg = 2131230919;
        public static final int notification_template_icon_low_bg = 2131230920;
        public static final int notification_tile_bg = 2131230921;
        public static final int notify_panel_notification_icon_bg = 2131230922;
    }

    public static final class id {
        public static final int action_container = 2131296288;
        public static final int action_divider = 2131296290;
        public static final int action_image = 2131296292;
        public static final int action_text = 2131296302;
        public static final int actions = 2131296305;
        public static final int async = 2131296319;
        public static final int blocking = 2131296326;
        public static final int chronometer = 2131296438;
        public static final int dataBinding = 2131296457;
        public static final int et_text = 2131296554;
        public static final int forever = 2131296573;
        public static final int icon = 2131296588;
        public static final int icon_group = 2131296589;
        public static final int info = 2131296630;
        public static final int italic = 2131296632;
        public static final int iv_clean = 2131296638;
        public static final int line1 = 2131296686;
        public static final int line3 = 2131296688;
        public static final int lv_list = 2131296785;
        public static final int normal = 2131296819;
        public static final int notification_background = 2131296820;
        public static final int notification_main_column = 2131296821;
        public static final int notification_main_column_container = 2131296822;
        public static final int onAttachStateChangeListener = 2131296825;
        public static final int onDateChanged = 2131296826;
        public static final int right_icon = 2131296919;
        public static final int right_side = 2131296920;
        public static final int text = 2131297034;
        public static final int text2 = 2131297035;
        public static final int textWatcher = 2131297042;
        public static final int time = 2131297050;
        public static final int title = 2131297051;
        public static final int tv_text = 2131297731;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        public static final int dialog_base_select;
        public static final int item_base_select;
        public static final int notification_action = 2131493332;
        public static final int notification_action_tombstone = 2131493333;
        public static final int notification_template_custom_big = 2131493340;
        public static final int notification_template_icon_group = 2131493341;
        public static final int notification_template_part_chronometer = 2131493345;
        public static final int notification_template_part_time = 2131493346;

        static {
            dialog_base_select = 2131492996;
            item_base_select = 2131493107;
        }
    }

    public static final class mipmap {
        public static final int edit_clear = 2131624004;
        public static final int search = 2131624183;
        public static final int select;
        public static final int unselect;

        static {
            select = 2131624185;
            unselect = 2131624202;
        }
    }

    public static final class string {
        public static final int app_name = 2131755053;
        public static final int input_clear = 2131755120;
        public static final int status_bar_notification_info_overflow = 2131755230;
        public static final int switch_project_search_hint = 2131755231;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820834;
        public static final int TextAppearance_Compat_Notification_Info = 2131820835;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820837;
        public static final int TextAppearance_Compat_Notification_Time = 2131820840;
        public static final int TextAppearance_Compat_Notification_Title = 2131820842;
        public static final int Widget_Compat_NotificationActionContainer = 2131821010;
        public static final int Widget_Compat_NotificationActionText = 2131821011;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[]
                FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968794, 2130968802, 2130968803, 2130968804, 2130969143};
    }
}
