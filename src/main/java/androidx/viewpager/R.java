package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968625;

    public static int font = 2130969065;

    public static int fontProviderAuthority = 2130969067;

    public static int fontProviderCerts = 2130969068;

    public static int fontProviderFetchStrategy = 2130969070;

    public static int fontProviderFetchTimeout = 2130969071;

    public static int fontProviderPackage = 2130969072;

    public static int fontProviderQuery = 2130969073;

    public static int fontStyle = 2130969075;

    public static int fontVariationSettings = 2130969076;

    public static int fontWeight = 2130969077;

    public static int ttcIndex = 2130969783;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100270;

    public static int notification_icon_bg_color = 2131100271;

    public static int ripple_material_light = 2131100294;

    public static int secondary_text_default_material_light = 2131100300;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165274;

    public static int compat_button_inset_vertical_material = 2131165275;

    public static int compat_button_padding_horizontal_material = 2131165276;

    public static int compat_button_padding_vertical_material = 2131165277;

    public static int compat_control_corner_material = 2131165278;

    public static int compat_notification_large_icon_max_height = 2131165279;

    public static int compat_notification_large_icon_max_width = 2131165280;

    public static int notification_action_icon_size = 2131165788;

    public static int notification_action_text_size = 2131165789;

    public static int notification_big_circle_margin = 2131165790;

    public static int notification_content_margin_start = 2131165791;

    public static int notification_large_icon_height = 2131165792;

    public static int notification_large_icon_width = 2131165793;

    public static int notification_main_column_padding_top = 2131165794;

    public static int notification_media_narrow_margin = 2131165795;

    public static int notification_right_icon_size = 2131165796;

    public static int notification_right_side_padding_top = 2131165797;

    public static int notification_small_icon_background_padding = 2131165798;

    public static int notification_small_icon_size_as_large = 2131165799;

    public static int notification_subtext_size = 2131165800;

    public static int notification_top_pad = 2131165801;

    public static int notification_top_pad_large_text = 2131165802;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 2131231310;

    public static int notification_bg = 2131231311;

    public static int notification_bg_low = 2131231312;

    public static int notification_bg_low_normal = 2131231313;

    public static int notification_bg_low_pressed = 2131231314;

    public static int notification_bg_normal = 2131231315;

    public static int notification_bg_normal_pressed = 2131231316;

    public static int notification_icon_background = 2131231317;

    public static int notification_template_icon_bg = 2131231319;

    public static int notification_template_icon_low_bg = 2131231320;

    public static int notification_tile_bg = 2131231321;

    public static int notify_panel_notification_icon_bg = 2131231322;

    private drawable() {}
  }

  public static final class id {
    public static int action_container = 2131361873;

    public static int action_divider = 2131361875;

    public static int action_image = 2131361879;

    public static int action_text = 2131361897;

    public static int actions = 2131361917;

    public static int async = 2131361989;

    public static int blocking = 2131362037;

    public static int chronometer = 2131362089;

    public static int forever = 2131362314;

    public static int icon = 2131362376;

    public static int icon_group = 2131362377;

    public static int info = 2131362389;

    public static int italic = 2131362394;

    public static int line1 = 2131362411;

    public static int line3 = 2131362412;

    public static int normal = 2131362539;

    public static int notification_background = 2131362541;

    public static int notification_main_column = 2131362543;

    public static int notification_main_column_container = 2131362544;

    public static int right_icon = 2131362638;

    public static int right_side = 2131362639;

    public static int tag_transition_group = 2131362762;

    public static int tag_unhandled_key_event_manager = 2131362763;

    public static int tag_unhandled_key_listeners = 2131362764;

    public static int text = 2131362786;

    public static int text2 = 2131362787;

    public static int time = 2131362804;

    public static int title = 2131362806;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131427386;

    private integer() {}
  }

  public static final class layout {
    public static int notification_action = 2131558593;

    public static int notification_action_tombstone = 2131558594;

    public static int notification_template_custom_big = 2131558602;

    public static int notification_template_icon_group = 2131558603;

    public static int notification_template_part_chronometer = 2131558607;

    public static int notification_template_part_time = 2131558608;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131952822;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132017645;

    public static int TextAppearance_Compat_Notification_Info = 2132017646;

    public static int TextAppearance_Compat_Notification_Line2 = 2132017648;

    public static int TextAppearance_Compat_Notification_Time = 2132017651;

    public static int TextAppearance_Compat_Notification_Title = 2132017653;

    public static int Widget_Compat_NotificationActionContainer = 2132018006;

    public static int Widget_Compat_NotificationActionText = 2132018007;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int FontFamilyFont_android_font;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int GradientColorItem_android_color;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969187};

    public static int[] FontFamily = {2130969067, 2130969068, 2130969069, 2130969070, 2130969071,
        2130969072, 2130969073, 2130969074};

    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144,
        2130969065, 2130969075, 2130969076, 2130969077, 2130969783};

    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171,
        16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static int[] GradientColorItem = {16843173, 16844052};

    private styleable() {}
  }
}
