package com.parse;

public final class R {
    public static final class attr {
        public static final int font = 2130903192;
        public static final int fontProviderAuthority = 2130903194;
        public static final int fontProviderCerts = 2130903195;
        public static final int fontProviderFetchStrategy = 2130903196;
        public static final int fontProviderFetchTimeout = 2130903197;
        public static final int fontProviderPackage = 2130903198;
        public static final int fontProviderQuery = 2130903199;
        public static final int fontStyle = 2130903200;
        public static final int fontWeight = 2130903201;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034274;
        public static final int notification_icon_bg_color = 2131034275;
        public static final int ripple_material_light = 2131034294;
        public static final int secondary_text_default_material_light = 2131034296;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099732;
        public static final int compat_button_inset_vertical_material = 2131099733;
        public static final int compat_button_padding_horizontal_material = 2131099734;
        public static final int compat_button_padding_vertical_material = 2131099735;
        public static final int compat_control_corner_material = 2131099736;
        public static final int notification_action_icon_size = 2131099796;
        public static final int notification_action_text_size = 2131099797;
        public static final int notification_big_circle_margin = 2131099798;
        public static final int notification_content_margin_start = 2131099799;
        public static final int notification_large_icon_height = 2131099800;
        public static final int notification_large_icon_width = 2131099801;
        public static final int notification_main_column_padding_top = 2131099802;
        public static final int notification_media_narrow_margin = 2131099803;
        public static final int notification_right_icon_size = 2131099804;
        public static final int notification_right_side_padding_top = 2131099805;
        public static final int notification_small_icon_background_padding = 2131099806;
        public static final int notification_small_icon_size_as_large = 2131099807;
        public static final int notification_subtext_size = 2131099808;
        public static final int notification_top_pad = 2131099809;
        public static final int notification_top_pad_large_text = 2131099810;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165528;
        public static final int notification_bg = 2131165529;
        public static final int notification_bg_low = 2131165530;
        public static final int notification_bg_low_normal = 2131165531;
        public static final int notification_bg_low_pressed = 2131165532;
        public static final int notification_bg_normal = 2131165533;
        public static final int notification_bg_normal_pressed = 2131165534;
        public static final int notification_icon_background = 2131165535;
        public static final int notification_template_icon_bg = 2131165536;
        public static final int notification_template_icon_low_bg = 2131165537;
        public static final int notification_tile_bg = 2131165538;
        public static final int notify_panel_notification_icon_bg = 2131165539;
    }

    public static final class id {
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230744;
        public static final int actions = 2131230745;
        public static final int async = 2131230757;
        public static final int blocking = 2131230760;
        public static final int chronometer = 2131230770;
        public static final int forever = 2131230803;
        public static final int icon = 2131230807;
        public static final int icon_group = 2131230808;
        public static final int info = 2131230813;
        public static final int italic = 2131230814;
        public static final int line1 = 2131230820;
        public static final int line3 = 2131230821;
        public static final int normal = 2131230865;
        public static final int notification_background = 2131230866;
        public static final int notification_main_column = 2131230867;
        public static final int notification_main_column_container = 2131230868;
        public static final int right_icon = 2131230883;
        public static final int right_side = 2131230884;
        public static final int tag_transition_group = 2131230941;
        public static final int text = 2131230942;
        public static final int text2 = 2131230943;
        public static final int time = 2131230952;
        public static final int title = 2131230953;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296269;
    }

    public static final class layout {
        public static final int notification_action = 2131427389;
        public static final int notification_action_tombstone = 2131427390;
        public static final int notification_template_custom_big = 2131427397;
        public static final int notification_template_icon_group = 2131427398;
        public static final int notification_template_part_chronometer = 2131427402;
        public static final int notification_template_part_time = 2131427403;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689626;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755251;
        public static final int TextAppearance_Compat_Notification_Info = 2131755252;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755254;
        public static final int TextAppearance_Compat_Notification_Time = 2131755257;
        public static final int TextAppearance_Compat_Notification_Title = 2131755259;
        public static final int Widget_Compat_NotificationActionContainer = 2131755387;
        public static final int Widget_Compat_NotificationActionText = 2131755388;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903192, 2130903200, 2130903201};
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
