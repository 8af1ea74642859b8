/*
 * Holds one public static final int for each named entry, 1181 in all, and no logic or mutable
 * state, so no call order or setup matters. Callers read the fields through the class name. The
 * fields are listed in ascending character-code order of name. Each value is exactly one above the
 * field before it, running from 0x7f080011 at the top to 0x7f0804ad at the bottom. That makes
 * every value unique and its position in the list predictable from its neighbours.
 */
package com.norrarex;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated.
 * Every field is a constant variable with a literal initializer, so the Java compiler copies the
 * number itself into any class that reads it. Changing a value here therefore leaves classes
 * compiled earlier holding the old number until they are rebuilt too.
 */
public final class R$drawable {
  /**
   * Opens an 86-field run sharing the abc_ prefix that ends at abc_vector_test, covering
   * 0x7f080011 through 0x7f080066. The arithmetic 0x66 - 0x11 + 1 = 86 matches the field count,
   * which is how the run can be checked for gaps. In decimal this first value is 2131230737, since
   * 0x7f080000 is 2131230720 and 0x11 adds 17. No field in the class holds a smaller value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080011;

  public static final int abc_action_bar_item_background_material = 0x7f080012;

  public static final int abc_btn_borderless_material = 0x7f080013;

  /**
   * The _anim form sits directly above the plain check entry (0x7f080014, then 0x7f080015) because
   * a name sorts before every longer name that starts with it. The radio pair further down has the
   * same shape, at 0x7f08001a and 0x7f08001b. The two values differ, so a switch can list both as
   * case labels without a duplicate-label compile error.
   */
  public static final int abc_btn_check_material = 0x7f080014;

  public static final int abc_btn_check_material_anim = 0x7f080015;

  /**
   * The _000 and _015 suffixes live only in the names. The values are plain neighbours, 0x7f080016
   * and 0x7f080017, so a suffix step of 15 maps to a value step of 1. The radio pair below and the
   * switch pair with _00001 and _00012 work the same way, so no value can be computed from a
   * suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080016;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080017;

  public static final int abc_btn_colored_material = 0x7f080018;

  public static final int abc_btn_default_mtrl_shape = 0x7f080019;

  public static final int abc_btn_radio_material = 0x7f08001a;

  public static final int abc_btn_radio_material_anim = 0x7f08001b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001d;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001e;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001f;

  /**
   * The three cab_background fields, internal_bg, top_material and top_mtrl_alpha, take 0x7f080020
   * to 0x7f080022. top_material comes before top_mtrl_alpha because 'a' sorts before 't' at the
   * first letter where they differ. The same rule orders the list_divider pair at 0x7f08003b and
   * 0x7f08003c.
   */
  public static final int abc_cab_background_internal_bg = 0x7f080020;

  public static final int abc_cab_background_top_material = 0x7f080021;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080022;

  public static final int abc_control_background_material = 0x7f080023;

  public static final int abc_dialog_material_background = 0x7f080024;

  public static final int abc_edit_text_material = 0x7f080025;

  public static final int abc_ic_ab_back_material = 0x7f080026;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080027;

  public static final int abc_ic_clear_material = 0x7f080028;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080029;

  public static final int abc_ic_go_search_api_material = 0x7f08002a;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002b;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002c;

  public static final int abc_ic_menu_overflow_material = 0x7f08002d;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002e;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002f;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080030;

  public static final int abc_ic_search_api_material = 0x7f080031;

  /**
   * Six star fields follow: three plain sizes, then three half sizes, not interleaved by size. The
   * sort is on the full name, and 'b' of black beats 'h' of half. So abc_ic_star_black_48dp at
   * 0x7f080034 is followed directly by abc_ic_star_half_black_16dp at 0x7f080035, not by another
   * 48 entry.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080032;

  public static final int abc_ic_star_black_36dp = 0x7f080033;

  public static final int abc_ic_star_black_48dp = 0x7f080034;

  public static final int abc_ic_star_half_black_16dp = 0x7f080035;

  public static final int abc_ic_star_half_black_36dp = 0x7f080036;

  public static final int abc_ic_star_half_black_48dp = 0x7f080037;

  public static final int abc_ic_voice_search_api_material = 0x7f080038;

  /**
   * In this run each _dark name sits directly before its _light twin, because the names differ
   * only in that last word and 'd' precedes 'l'. So each light value is its dark value plus one,
   * e.g. 0x7f080039 and 0x7f08003a here. The same holds for the four list pairs and the three
   * text-select-handle pairs further down.
   */
  public static final int abc_item_background_holo_dark = 0x7f080039;

  public static final int abc_item_background_holo_light = 0x7f08003a;

  public static final int abc_list_divider_material = 0x7f08003b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003c;

  public static final int abc_list_focused_holo = 0x7f08003d;

  public static final int abc_list_longpressed_holo = 0x7f08003e;

  public static final int abc_list_pressed_holo_dark = 0x7f08003f;

  public static final int abc_list_pressed_holo_light = 0x7f080040;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080041;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080042;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080043;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080044;

  public static final int abc_list_selector_holo_dark = 0x7f080045;

  public static final int abc_list_selector_holo_light = 0x7f080046;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080047;

  public static final int abc_popup_background_mtrl_mult = 0x7f080048;

  /**
   * Three ratingbar names: indicator, plain and small. The plain abc_ratingbar_material lands in
   * the middle at 0x7f08004a, because 'indicator' < 'material' < 'small' by first letter. Place in
   * the sort, not the size word, fixes each value.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f080049;

  public static final int abc_ratingbar_material = 0x7f08004a;

  public static final int abc_ratingbar_small_material = 0x7f08004b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080050;

  public static final int abc_seekbar_thumb_material = 0x7f080051;

  public static final int abc_seekbar_tick_mark_material = 0x7f080052;

  public static final int abc_seekbar_track_material = 0x7f080053;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080054;

  public static final int abc_spinner_textfield_background_material = 0x7f080055;

  public static final int abc_switch_thumb_material = 0x7f080056;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080057;

  public static final int abc_tab_indicator_material = 0x7f080058;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;

  public static final int abc_text_cursor_material = 0x7f08005a;

  /**
   * Here left, middle and right happen to sort in reading order. The six handle fields therefore
   * run left dark/light, middle dark/light, right dark/light from 0x7f08005b to 0x7f080060. With
   * side index i of 0, 1 or 2, the dark value is 0x7f08005b + 2i. For middle, i = 1 gives
   * 0x7f08005d, matching the field below.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005b;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005c;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005d;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005e;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005f;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080060;

  /**
   * Both plain textfield entries (activated, default) precede the three search_ entries, because
   * 'a' and 'd' sort before 's'. Within search_, activated, default and material follow the same
   * letter order, from 0x7f080063 to 0x7f080065.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080061;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080062;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080063;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_search_material = 0x7f080065;

  /**
   * Closes the abc_ run at 0x7f080066, decimal 2131230822. The next field takes 0x7f080067 with no
   * value skipped between prefixes, and the same holds at every prefix boundary in the class.
   */
  public static final int abc_vector_test = 0x7f080066;

  /**
   * Three accept_ fields take 0x7f080067 to 0x7f080069. accept_ sorts after every abc_ name
   * because 'c' follows 'b' in the second letter.
   */
  public static final int accept_amex = 0x7f080067;

  public static final int accept_mastercard = 0x7f080068;

  public static final int accept_visa = 0x7f080069;

  /**
   * Sorts before the next field even though both begin with "all". '_' is 0x5F, below every
   * lowercase letter (0x61 to 0x7A), so "all_" precedes "alli". Digits (0x30 to 0x39) rank lower
   * still. This single comparison explains most surprising neighbours further down.
   */
  public static final int all_rba_arrow_back_white_24dp = 0x7f08006a;

  public static final int alligator_connection_error = 0x7f08006b;

  public static final int alligator_detailed_gradient = 0x7f08006c;

  public static final int alligator_voucher_empty = 0x7f08006d;

  public static final int announcement_drawable_yoyogo = 0x7f08006e;

  public static final int arrow_primary_24dp = 0x7f08006f;

  public static final int arrow_white_24dp = 0x7f080070;

  /**
   * The hide and show forms are two constants, 0x7f080071 and 0x7f080072. They are ordered by
   * their first differing letter ('h' before 's'), not by any pairing of states.
   */
  public static final int avd_hide_password = 0x7f080071;

  public static final int avd_show_password = 0x7f080072;

  /**
   * Opens a 31-field background_ run ending at background_voucher_redemption, 0x7f080073 to
   * 0x7f080091. Names that merely contain "background" later on, such as home_background or
   * wallet_loyalty_background, sort by their own first word and sit far from this run.
   */
  public static final int background_badge = 0x7f080073;

  public static final int background_bottom_sheet_top = 0x7f080074;

  public static final int background_button_grey_lite = 0x7f080075;

  public static final int background_card_selector = 0x7f080076;

  public static final int background_checkbox_settings_privacy = 0x7f080077;

  public static final int background_checkbox_sign_up = 0x7f080078;

  public static final int background_contact_icon = 0x7f080079;

  public static final int background_empty_voucher_yoyogo = 0x7f08007a;

  public static final int background_home_feed_top = 0x7f08007b;

  public static final int background_list_view_button = 0x7f08007c;

  public static final int background_loyalty_yoyogo = 0x7f08007d;

  public static final int background_map_search_view = 0x7f08007e;

  public static final int background_new_retailer_switcher = 0x7f08007f;

  public static final int background_onboarding_selector = 0x7f080080;

  public static final int background_pbba_label = 0x7f080081;

  public static final int background_progress_bar_slider = 0x7f080082;

  public static final int background_retailer_switcher = 0x7f080083;

  public static final int background_retailer_switcher_toolbar = 0x7f080084;

  public static final int background_retailer_top = 0x7f080085;

  public static final int background_scan_card_button = 0x7f080086;

  public static final int background_search_area = 0x7f080087;

  public static final int background_search_view = 0x7f080088;

  public static final int background_secondary_with_rounded_corners = 0x7f080089;

  public static final int background_select_country_search = 0x7f08008a;

  /**
   * The not_selected form comes first (0x7f08008b) and selected second (0x7f08008c), because "not"
   * sorts before "sel". Position follows spelling, not on/off meaning.
   */
  public static final int background_signup_not_selected = 0x7f08008b;

  public static final int background_signup_selected = 0x7f08008c;

  public static final int background_slider_button = 0x7f08008d;

  public static final int background_stamp_coffeeone = 0x7f08008e;

  public static final int background_user_feedback_additional = 0x7f08008f;

  public static final int background_user_feedback_prompt = 0x7f080090;

  public static final int background_voucher_redemption = 0x7f080091;

  /**
   * Eleven fields from here to 0x7f08009c share this prefix. Its entries follow the
   * bare-name-first rule, e.g. the plain camera entry at 0x7f080093 precedes camera_black at
   * 0x7f080094.
   */
  public static final int belvedere_fam_icon_add = 0x7f080092;

  public static final int belvedere_ic_camera = 0x7f080093;

  public static final int belvedere_ic_camera_black = 0x7f080094;

  public static final int belvedere_ic_check_bg = 0x7f080095;

  public static final int belvedere_ic_check_circle = 0x7f080096;

  public static final int belvedere_ic_close = 0x7f080097;

  public static final int belvedere_ic_collections = 0x7f080098;

  public static final int belvedere_ic_file = 0x7f080099;

  public static final int belvedere_ic_image = 0x7f08009a;

  public static final int belvedere_round_corner_background = 0x7f08009b;

  public static final int belvedere_toolbar_shadow = 0x7f08009c;

  /**
   * These bg_ fields sort after both background_ and the run just above. After 'b', the second
   * letters compare 'a' < 'e' < 'g'. So the short and long spellings of the same word land 28
   * values apart, with background_voucher_redemption at 0x7f080091 and
   * bg_rounded_transaction_offer at 0x7f08009d.
   */
  public static final int bg_rounded_transaction_offer = 0x7f08009d;

  public static final int bg_rounded_transaction_ticket = 0x7f08009e;

  public static final int bg_rounded_transaction_voucher = 0x7f08009f;

  public static final int bg_share_voucher_dialog = 0x7f0800a0;

  public static final int bg_walkthrough = 0x7f0800a1;

  /**
   * bonus_stamp and bonus_stamp_25dp are consecutive, at 0x7f0800a2 and 0x7f0800a3. Both differ
   * from ic_bonus_stamp at 0x7f0802a2, which is exactly 0x200 (512) above this one.
   */
  public static final int bonus_stamp = 0x7f0800a2;

  public static final int bonus_stamp_25dp = 0x7f0800a3;

  public static final int bottom_sheet_rounded_corners_top = 0x7f0800a4;

  public static final int bottom_sheet_top_selector = 0x7f0800a5;

  /**
   * The four checkbox entries run checked, checked_to_unchecked, unchecked, unchecked_to_checked.
   * Each still state is followed by the transition that starts from it, because the transition
   * name extends the state name. The radio set below repeats the layout: off, off_to_on, on,
   * on_to_off at 0x7f0800aa to 0x7f0800ad.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a6;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a7;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a9;

  public static final int btn_radio_off_mtrl = 0x7f0800aa;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ab;

  public static final int btn_radio_on_mtrl = 0x7f0800ac;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ad;

  /**
   * Opens an 18-field button_background_ run, 0x7f0800ae to 0x7f0800bf. disabled, edge2edge_*,
   * sign_in_*, and standard_* follow each other by letter. So the plain disabled entry
   * (0x7f0800ae) and the edge2edge disabled entry (0x7f0800af) are neighbours despite the longer
   * name.
   */
  public static final int button_background_disabled = 0x7f0800ae;

  public static final int button_background_edge2edge_disabled = 0x7f0800af;

  public static final int button_background_edge2edge_enabled = 0x7f0800b0;

  /**
   * The edge2edge selectors keep the digit 2 inside the word. selector, selector_alt,
   * selector_cancel and selector_custom run 0x7f0800b1 to 0x7f0800b4, with the bare selector first
   * and the suffixes in letter order.
   */
  public static final int button_background_edge2edge_selector = 0x7f0800b1;

  public static final int button_background_edge2edge_selector_alt = 0x7f0800b2;

  public static final int button_background_edge2edge_selector_cancel = 0x7f0800b3;

  public static final int button_background_edge2edge_selector_custom = 0x7f0800b4;

  public static final int button_background_sign_in_yoyo = 0x7f0800b5;

  public static final int button_background_standard = 0x7f0800b6;

  public static final int button_background_standard_alt = 0x7f0800b7;

  public static final int button_background_standard_selector = 0x7f0800b8;

  public static final int button_background_standard_selector_alt = 0x7f0800b9;

  /**
   * Among the small_ fields, secondary (0x7f0800bc) comes before selector (0x7f0800bd) because 'c'
   * precedes 'l' at the third letter. So selector_secondary ends the run at 0x7f0800bf, after
   * selector_alt.
   */
  public static final int button_background_standard_small = 0x7f0800ba;

  public static final int button_background_standard_small_alt = 0x7f0800bb;

  public static final int button_background_standard_small_secondary = 0x7f0800bc;

  public static final int button_background_standard_small_selector = 0x7f0800bd;

  public static final int button_background_standard_small_selector_alt = 0x7f0800be;

  public static final int button_background_standard_small_selector_secondary = 0x7f0800bf;

  /**
   * The button_*_selector names fill 0x7f0800c0 to 0x7f0800c8. The colour word sits before
   * "selector" in some names and after it in others. So button_selector_secondary (0x7f0800c6) and
   * button_white_selector (0x7f0800c8) are placed by their first differing word.
   */
  public static final int button_blue_selector = 0x7f0800c0;

  public static final int button_home_selector = 0x7f0800c1;

  public static final int button_pink_color_selector = 0x7f0800c2;

  public static final int button_selector = 0x7f0800c3;

  public static final int button_selector_grey_lite = 0x7f0800c4;

  /**
   * Differs from the field above only by a trailing "sts" and holds the next value (0x7f0800c5
   * against 0x7f0800c4). A reference to either name compiles, and each yields its own number.
   */
  public static final int button_selector_grey_litests = 0x7f0800c5;

  public static final int button_selector_secondary = 0x7f0800c6;

  public static final int button_white_color_selector = 0x7f0800c7;

  public static final int button_white_selector = 0x7f0800c8;

  /**
   * card_generic here (0x7f0800c9) and generic_card further down (0x7f080252) are two separate
   * constants with the words swapped. Sorting places them 393 values apart, since 0x252 - 0xc9 =
   * 0x189 = 393.
   */
  public static final int card_generic = 0x7f0800c9;

  public static final int cash_card = 0x7f0800ca;

  public static final int ccp_ic_arrow_drop_down = 0x7f0800cb;

  /**
   * Eight cio_ fields run 0x7f0800cc to 0x7f0800d3. The first and last are logo names whose second
   * words sort before and after "ic", so the six ic_ names sit between them.
   */
  public static final int cio_card_io_logo = 0x7f0800cc;

  public static final int cio_ic_amex = 0x7f0800cd;

  public static final int cio_ic_discover = 0x7f0800ce;

  public static final int cio_ic_jcb = 0x7f0800cf;

  public static final int cio_ic_mastercard = 0x7f0800d0;

  public static final int cio_ic_paypal_monogram = 0x7f0800d1;

  public static final int cio_ic_visa = 0x7f0800d2;

  public static final int cio_paypal_logo = 0x7f0800d3;

  /**
   * Six circle fields take 0x7f0800d4 to 0x7f0800d9. Because digits sort below letters,
   * circle_48dp_disabled and circle_48dp_enabled come right after the bare name and before
   * circle_edge_retailer.
   */
  public static final int circle = 0x7f0800d4;

  public static final int circle_48dp_disabled = 0x7f0800d5;

  public static final int circle_48dp_enabled = 0x7f0800d6;

  public static final int circle_edge_retailer = 0x7f0800d7;

  public static final int circle_stamp = 0x7f0800d8;

  public static final int circle_vouchers_retailer = 0x7f0800d9;

  public static final int close_nav_icon = 0x7f0800da;

  /**
   * Opens a 79-field run of three-part com_ names, 0x7f0800db through 0x7f080129. The sort is on
   * the full name, so the run splits into three blocks of 14, 24 and 41 by its second part. Each
   * block stays contiguous: the first ends at 0x7f0800e8 and the second starts at 0x7f0800e9.
   */
  public static final int com_appboy_card_background = 0x7f0800db;

  public static final int com_appboy_content_card_background = 0x7f0800dc;

  public static final int com_appboy_content_cards_rounded_corner_background = 0x7f0800dd;

  public static final int com_appboy_content_cards_unread_bar_background = 0x7f0800de;

  public static final int com_appboy_ic_left_arrow = 0x7f0800df;

  public static final int com_appboy_ic_right_arrow = 0x7f0800e0;

  public static final int com_appboy_icon_background = 0x7f0800e1;

  public static final int com_appboy_inappmessage_button_background = 0x7f0800e2;

  public static final int com_appboy_inappmessage_button_close = 0x7f0800e3;

  public static final int com_appboy_inappmessage_chevron = 0x7f0800e4;

  public static final int com_appboy_inappmessage_modal_background = 0x7f0800e5;

  public static final int com_appboy_inappmessage_slideup_background = 0x7f0800e6;

  public static final int com_appboy_push_large_notification_icon = 0x7f0800e7;

  public static final int com_appboy_push_small_notification_icon = 0x7f0800e8;

  public static final int com_facebook_auth_dialog_background = 0x7f0800e9;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800ea;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800eb;

  public static final int com_facebook_button_background = 0x7f0800ec;

  public static final int com_facebook_button_icon = 0x7f0800ed;

  public static final int com_facebook_button_icon_blue = 0x7f0800ee;

  public static final int com_facebook_button_icon_white = 0x7f0800ef;

  public static final int com_facebook_button_like_background = 0x7f0800f0;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800f1;

  public static final int com_facebook_button_login_background = 0x7f0800f2;

  public static final int com_facebook_button_login_logo = 0x7f0800f3;

  public static final int com_facebook_button_login_silver_background = 0x7f0800f4;

  public static final int com_facebook_close = 0x7f0800f5;

  public static final int com_facebook_favicon_blue = 0x7f0800f6;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800f7;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800f8;

  /**
   * Two colour sets of four tooltip fields (background, bottomnub, topnub, xout) start here. Since
   * both sets share the same four suffixes in the same order, each entry in the second set is its
   * match in the first plus four, e.g. 0x7f0800f9 and 0x7f0800fd.
   */
  public static final int com_facebook_tooltip_black_background = 0x7f0800f9;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800fa;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800fb;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800fc;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800fd;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800fe;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800ff;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080100;

  /**
   * The arrow fields come as two sets of four (bare, faded, insets, states), left then right. Each
   * right value equals its left match plus four: 0x7f080101 and 0x7f080105 for the bare names.
   */
  public static final int com_mixpanel_android_arrowleft = 0x7f080101;

  public static final int com_mixpanel_android_arrowleft_faded = 0x7f080102;

  public static final int com_mixpanel_android_arrowleft_insets = 0x7f080103;

  public static final int com_mixpanel_android_arrowleft_states = 0x7f080104;

  public static final int com_mixpanel_android_arrowright = 0x7f080105;

  public static final int com_mixpanel_android_arrowright_faded = 0x7f080106;

  public static final int com_mixpanel_android_arrowright_insets = 0x7f080107;

  public static final int com_mixpanel_android_arrowright_states = 0x7f080108;

  /**
   * checkmark (0x7f080109) is followed by its _states form and then three choice_*_states entries.
   * Those sort first, last, middle by letter rather than by position, at 0x7f08010b, 0x7f08010c
   * and 0x7f08010d.
   */
  public static final int com_mixpanel_android_checkmark = 0x7f080109;

  public static final int com_mixpanel_android_checkmark_states = 0x7f08010a;

  public static final int com_mixpanel_android_choice_first_states = 0x7f08010b;

  public static final int com_mixpanel_android_choice_last_states = 0x7f08010c;

  public static final int com_mixpanel_android_choice_middle_states = 0x7f08010d;

  public static final int com_mixpanel_android_close = 0x7f08010e;

  public static final int com_mixpanel_android_close_new = 0x7f08010f;

  public static final int com_mixpanel_android_ic_bell = 0x7f080110;

  public static final int com_mixpanel_android_ic_clipboard_checkmark = 0x7f080111;

  public static final int com_mixpanel_android_ic_coin = 0x7f080112;

  public static final int com_mixpanel_android_ic_flag = 0x7f080113;

  public static final int com_mixpanel_android_ic_gear = 0x7f080114;

  public static final int com_mixpanel_android_ic_inbox = 0x7f080115;

  public static final int com_mixpanel_android_ic_megaphone = 0x7f080116;

  public static final int com_mixpanel_android_ic_phone = 0x7f080117;

  public static final int com_mixpanel_android_ic_rocket = 0x7f080118;

  public static final int com_mixpanel_android_ic_sale_tag = 0x7f080119;

  public static final int com_mixpanel_android_ic_sync = 0x7f08011a;

  public static final int com_mixpanel_android_ic_trophy = 0x7f08011b;

  public static final int com_mixpanel_android_ic_vip = 0x7f08011c;

  public static final int com_mixpanel_android_ic_warning = 0x7f08011d;

  public static final int com_mixpanel_android_logo = 0x7f08011e;

  public static final int com_mixpanel_android_mini_inapp_rounded = 0x7f08011f;

  public static final int com_mixpanel_android_nocolor_list = 0x7f080120;

  /**
   * rounded_bottom and rounded_top each have a _selected form right after them. So
   * rounded_top_selected (0x7f080124) is rounded_bottom_selected (0x7f080122) plus two.
   */
  public static final int com_mixpanel_android_rounded_bottom = 0x7f080121;

  public static final int com_mixpanel_android_rounded_bottom_selected = 0x7f080122;

  public static final int com_mixpanel_android_rounded_top = 0x7f080123;

  public static final int com_mixpanel_android_rounded_top_selected = 0x7f080124;

  public static final int com_mixpanel_android_square = 0x7f080125;

  public static final int com_mixpanel_android_square_dropshadow = 0x7f080126;

  public static final int com_mixpanel_android_square_nodropshadow = 0x7f080127;

  public static final int com_mixpanel_android_square_selected = 0x7f080128;

  public static final int com_mixpanel_android_text_answer_border = 0x7f080129;

  /**
   * common_ sorts after every com_ name because 'm' (0x6D) exceeds '_' (0x5F) at the fourth
   * character. That puts 0x7f08012a directly after the last com_ value, 0x7f080129.
   */
  public static final int common_full_open_on_phone = 0x7f08012a;

  /**
   * The 18 sign-in button fields from here to 0x7f08013c form two families of nine: icon, then
   * text. Each family holds dark, dark_focused, dark_normal, dark_normal_background, disabled,
   * then the light forms. So every text entry is its icon match plus nine, e.g. 0x7f08012b and
   * 0x7f080134.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08012b;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08012c;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08012d;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08012e;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08012f;

  public static final int common_google_signin_btn_icon_light = 0x7f080130;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080131;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080132;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080133;

  public static final int common_google_signin_btn_text_dark = 0x7f080134;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080135;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080136;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080137;

  public static final int common_google_signin_btn_text_disabled = 0x7f080138;

  public static final int common_google_signin_btn_text_light = 0x7f080139;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08013a;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08013b;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08013c;

  /**
   * comp_ precedes competition_, which precedes component_ and components_. "comp_" beats "compe"
   * on '_', and "compe" beats "compo" on 'e'. All four prefixes share 0x7f08013d to 0x7f08014a
   * without a gap.
   */
  public static final int comp_button_live_orders_background = 0x7f08013d;

  public static final int comp_button_order_total_background = 0x7f08013e;

  public static final int comp_button_order_total_quantity_background = 0x7f08013f;

  public static final int competition_close_24dp = 0x7f080140;

  /**
   * The singular component_ sorts before the plural components_, so this entry sits directly
   * before the nine numbered cup fields. Each cup_n value equals this field plus n. For example,
   * cup_5 is 0x7f080141 + 5 = 0x7f080146, and cup_9 ends at 0x7f08014a.
   */
  public static final int component_stamp_card_hh = 0x7f080141;

  public static final int components_stamp_card_cup_1 = 0x7f080142;

  public static final int components_stamp_card_cup_2 = 0x7f080143;

  public static final int components_stamp_card_cup_3 = 0x7f080144;

  public static final int components_stamp_card_cup_4 = 0x7f080145;

  public static final int components_stamp_card_cup_5 = 0x7f080146;

  public static final int components_stamp_card_cup_6 = 0x7f080147;

  public static final int components_stamp_card_cup_7 = 0x7f080148;

  public static final int components_stamp_card_cup_8 = 0x7f080149;

  public static final int components_stamp_card_cup_9 = 0x7f08014a;

  public static final int cracker = 0x7f08014b;

  /**
   * design_ic_visibility and design_ic_visibility_off are two constants one apart, 0x7f08014d and
   * 0x7f08014e. design_password_eye follows at 0x7f08014f because 'p' sorts after 'i'.
   */
  public static final int design_fab_background = 0x7f08014c;

  public static final int design_ic_visibility = 0x7f08014d;

  public static final int design_ic_visibility_off = 0x7f08014e;

  public static final int design_password_eye = 0x7f08014f;

  public static final int design_snackbar_background = 0x7f080150;

  public static final int disappointed = 0x7f080151;

  public static final int discount_hours = 0x7f080152;

  public static final int dividerline = 0x7f080153;

  public static final int eligible_button_selector = 0x7f080154;

  public static final int empty_state_challenges = 0x7f080155;

  public static final int ess_push_notification = 0x7f080156;

  /**
   * The double underscore is part of the name, not a separator the code treats specially.
   * fastscroll__ sorts before flag_ because 'a' precedes 'l'. Its two fields are 0x7f080157 and
   * 0x7f080158.
   */
  public static final int fastscroll__default_bubble = 0x7f080157;

  public static final int fastscroll__default_handle = 0x7f080158;

  /**
   * Opens 247 consecutive flag_ fields, 0x7f080159 (decimal 2131231065) to 0x7f08024f
   * (2131231311). The count checks as 0x24f - 0x159 + 1 = 247. Placement follows the spelling of
   * each name, not any country list, so a name is found by its exact characters.
   */
  public static final int flag_afghanistan = 0x7f080159;

  public static final int flag_aland = 0x7f08015a;

  public static final int flag_albania = 0x7f08015b;

  public static final int flag_algeria = 0x7f08015c;

  public static final int flag_american_samoa = 0x7f08015d;

  public static final int flag_andorra = 0x7f08015e;

  public static final int flag_angola = 0x7f08015f;

  public static final int flag_anguilla = 0x7f080160;

  public static final int flag_antarctica = 0x7f080161;

  public static final int flag_antigua_and_barbuda = 0x7f080162;

  public static final int flag_argentina = 0x7f080163;

  public static final int flag_armenia = 0x7f080164;

  public static final int flag_aruba = 0x7f080165;

  public static final int flag_australia = 0x7f080166;

  public static final int flag_austria = 0x7f080167;

  public static final int flag_azerbaijan = 0x7f080168;

  public static final int flag_bahamas = 0x7f080169;

  public static final int flag_bahrain = 0x7f08016a;

  public static final int flag_bangladesh = 0x7f08016b;

  public static final int flag_barbados = 0x7f08016c;

  public static final int flag_belarus = 0x7f08016d;

  public static final int flag_belgium = 0x7f08016e;

  public static final int flag_belize = 0x7f08016f;

  public static final int flag_benin = 0x7f080170;

  public static final int flag_bermuda = 0x7f080171;

  public static final int flag_bhutan = 0x7f080172;

  public static final int flag_bolivia = 0x7f080173;

  public static final int flag_bosnia = 0x7f080174;

  public static final int flag_botswana = 0x7f080175;

  public static final int flag_brazil = 0x7f080176;

  public static final int flag_british_indian_ocean_territory = 0x7f080177;

  public static final int flag_british_virgin_islands = 0x7f080178;

  public static final int flag_brunei = 0x7f080179;

  public static final int flag_bulgaria = 0x7f08017a;

  public static final int flag_burkina_faso = 0x7f08017b;

  public static final int flag_burundi = 0x7f08017c;

  public static final int flag_cambodia = 0x7f08017d;

  public static final int flag_cameroon = 0x7f08017e;

  public static final int flag_canada = 0x7f08017f;

  public static final int flag_cape_verde = 0x7f080180;

  public static final int flag_cayman_islands = 0x7f080181;

  public static final int flag_central_african_republic = 0x7f080182;

  public static final int flag_chad = 0x7f080183;

  public static final int flag_chile = 0x7f080184;

  public static final int flag_china = 0x7f080185;

  public static final int flag_christmas_island = 0x7f080186;

  public static final int flag_cocos = 0x7f080187;

  public static final int flag_colombia = 0x7f080188;

  public static final int flag_comoros = 0x7f080189;

  public static final int flag_cook_islands = 0x7f08018a;

  public static final int flag_costa_rica = 0x7f08018b;

  public static final int flag_cote_divoire = 0x7f08018c;

  public static final int flag_croatia = 0x7f08018d;

  public static final int flag_cuba = 0x7f08018e;

  public static final int flag_curacao = 0x7f08018f;

  public static final int flag_cyprus = 0x7f080190;

  public static final int flag_czech_republic = 0x7f080191;

  /**
   * The democratic entry files under 'd' at 0x7f080192, while flag_republic_of_the_congo files
   * under 'r' at 0x7f080209. The two sit 119 values apart, because 0x209 - 0x192 = 0x77.
   */
  public static final int flag_democratic_republic_of_the_congo = 0x7f080192;

  public static final int flag_denmark = 0x7f080193;

  public static final int flag_djibouti = 0x7f080194;

  public static final int flag_dominica = 0x7f080195;

  public static final int flag_dominican_republic = 0x7f080196;

  public static final int flag_ecuador = 0x7f080197;

  public static final int flag_egypt = 0x7f080198;

  public static final int flag_el_salvador = 0x7f080199;

  public static final int flag_equatorial_guinea = 0x7f08019a;

  public static final int flag_eritrea = 0x7f08019b;

  public static final int flag_estonia = 0x7f08019c;

  public static final int flag_ethiopia = 0x7f08019d;

  public static final int flag_falkland_islands = 0x7f08019e;

  public static final int flag_faroe_islands = 0x7f08019f;

  public static final int flag_fiji = 0x7f0801a0;

  public static final int flag_finland = 0x7f0801a1;

  public static final int flag_france = 0x7f0801a2;

  public static final int flag_french_polynesia = 0x7f0801a3;

  public static final int flag_gabon = 0x7f0801a4;

  public static final int flag_gambia = 0x7f0801a5;

  public static final int flag_georgia = 0x7f0801a6;

  public static final int flag_germany = 0x7f0801a7;

  public static final int flag_ghana = 0x7f0801a8;

  public static final int flag_gibraltar = 0x7f0801a9;

  public static final int flag_greece = 0x7f0801aa;

  public static final int flag_greenland = 0x7f0801ab;

  public static final int flag_grenada = 0x7f0801ac;

  public static final int flag_guadeloupe = 0x7f0801ad;

  public static final int flag_guam = 0x7f0801ae;

  public static final int flag_guatemala = 0x7f0801af;

  public static final int flag_guernsey = 0x7f0801b0;

  public static final int flag_guinea = 0x7f0801b1;

  public static final int flag_guinea_bissau = 0x7f0801b2;

  public static final int flag_guyana = 0x7f0801b3;

  /**
   * flag_guyane (0x7f0801b4) is a separate constant from flag_guyana (0x7f0801b3). The two names
   * differ only in the last letter, and 'a' sorts before 'e'.
   */
  public static final int flag_guyane = 0x7f0801b4;

  public static final int flag_haiti = 0x7f0801b5;

  public static final int flag_honduras = 0x7f0801b6;

  public static final int flag_hong_kong = 0x7f0801b7;

  public static final int flag_hungary = 0x7f0801b8;

  public static final int flag_iceland = 0x7f0801b9;

  public static final int flag_india = 0x7f0801ba;

  public static final int flag_indonesia = 0x7f0801bb;

  public static final int flag_iran = 0x7f0801bc;

  public static final int flag_iraq = 0x7f0801bd;

  /**
   * flag_iraq (0x7f0801bd) and flag_iraq_new (0x7f0801be) are two constants. The shorter name
   * comes first, and both precede flag_ireland at 0x7f0801bf.
   */
  public static final int flag_iraq_new = 0x7f0801be;

  public static final int flag_ireland = 0x7f0801bf;

  /**
   * The run-together isleof_man sorts after ireland ('s' beats 'r') and before israel ("isl" beats
   * "isr"). That puts it at 0x7f0801c0, between them.
   */
  public static final int flag_isleof_man = 0x7f0801c0;

  public static final int flag_israel = 0x7f0801c1;

  public static final int flag_italy = 0x7f0801c2;

  public static final int flag_jamaica = 0x7f0801c3;

  public static final int flag_japan = 0x7f0801c4;

  public static final int flag_jersey = 0x7f0801c5;

  public static final int flag_jordan = 0x7f0801c6;

  public static final int flag_kazakhstan = 0x7f0801c7;

  public static final int flag_kenya = 0x7f0801c8;

  public static final int flag_kiribati = 0x7f0801c9;

  public static final int flag_kosovo = 0x7f0801ca;

  public static final int flag_kuwait = 0x7f0801cb;

  public static final int flag_kyrgyzstan = 0x7f0801cc;

  public static final int flag_laos = 0x7f0801cd;

  public static final int flag_latvia = 0x7f0801ce;

  public static final int flag_lebanon = 0x7f0801cf;

  public static final int flag_lesotho = 0x7f0801d0;

  public static final int flag_liberia = 0x7f0801d1;

  public static final int flag_libya = 0x7f0801d2;

  public static final int flag_liechtenstein = 0x7f0801d3;

  public static final int flag_lithuania = 0x7f0801d4;

  public static final int flag_luxembourg = 0x7f0801d5;

  public static final int flag_macao = 0x7f0801d6;

  public static final int flag_macedonia = 0x7f0801d7;

  public static final int flag_madagascar = 0x7f0801d8;

  public static final int flag_malawi = 0x7f0801d9;

  public static final int flag_malaysia = 0x7f0801da;

  public static final int flag_maldives = 0x7f0801db;

  public static final int flag_mali = 0x7f0801dc;

  public static final int flag_malta = 0x7f0801dd;

  public static final int flag_marshall_islands = 0x7f0801de;

  public static final int flag_martinique = 0x7f0801df;

  public static final int flag_mauritania = 0x7f0801e0;

  public static final int flag_mauritius = 0x7f0801e1;

  public static final int flag_mexico = 0x7f0801e2;

  public static final int flag_micronesia = 0x7f0801e3;

  public static final int flag_moldova = 0x7f0801e4;

  public static final int flag_monaco = 0x7f0801e5;

  public static final int flag_mongolia = 0x7f0801e6;

  public static final int flag_montserrat = 0x7f0801e7;

  public static final int flag_morocco = 0x7f0801e8;

  public static final int flag_mozambique = 0x7f0801e9;

  public static final int flag_myanmar = 0x7f0801ea;

  public static final int flag_namibia = 0x7f0801eb;

  public static final int flag_nauru = 0x7f0801ec;

  public static final int flag_nepal = 0x7f0801ed;

  public static final int flag_netherlands = 0x7f0801ee;

  /**
   * flag_netherlands_antilles directly follows flag_netherlands, 0x7f0801ee then 0x7f0801ef, under
   * the rule that a name precedes every extension of itself.
   */
  public static final int flag_netherlands_antilles = 0x7f0801ef;

  public static final int flag_new_caledonia = 0x7f0801f0;

  public static final int flag_new_zealand = 0x7f0801f1;

  public static final int flag_nicaragua = 0x7f0801f2;

  public static final int flag_niger = 0x7f0801f3;

  public static final int flag_nigeria = 0x7f0801f4;

  public static final int flag_niue = 0x7f0801f5;

  public static final int flag_norfolk_island = 0x7f0801f6;

  public static final int flag_north_korea = 0x7f0801f7;

  public static final int flag_northern_mariana_islands = 0x7f0801f8;

  public static final int flag_norway = 0x7f0801f9;

  /**
   * Filed under 'o' because its name starts with "of", so it sits between flag_norway and
   * flag_oman at 0x7f0801fa, not near the m entries. flag_serbia_and_montenegro, a third related
   * name, lies 32 values higher at 0x7f08021a.
   */
  public static final int flag_of_montenegro = 0x7f0801fa;

  public static final int flag_oman = 0x7f0801fb;

  public static final int flag_pakistan = 0x7f0801fc;

  public static final int flag_palau = 0x7f0801fd;

  public static final int flag_palestine = 0x7f0801fe;

  public static final int flag_panama = 0x7f0801ff;

  public static final int flag_papua_new_guinea = 0x7f080200;

  public static final int flag_paraguay = 0x7f080201;

  public static final int flag_peru = 0x7f080202;

  public static final int flag_philippines = 0x7f080203;

  public static final int flag_pitcairn_islands = 0x7f080204;

  public static final int flag_poland = 0x7f080205;

  public static final int flag_portugal = 0x7f080206;

  public static final int flag_puerto_rico = 0x7f080207;

  public static final int flag_qatar = 0x7f080208;

  public static final int flag_republic_of_the_congo = 0x7f080209;

  public static final int flag_romania = 0x7f08020a;

  public static final int flag_russian_federation = 0x7f08020b;

  public static final int flag_rwanda = 0x7f08020c;

  public static final int flag_saint_barthelemy = 0x7f08020d;

  public static final int flag_saint_helena = 0x7f08020e;

  public static final int flag_saint_kitts_and_nevis = 0x7f08020f;

  public static final int flag_saint_lucia = 0x7f080210;

  public static final int flag_saint_martin = 0x7f080211;

  public static final int flag_saint_pierre = 0x7f080212;

  public static final int flag_saint_vicent_and_the_grenadines = 0x7f080213;

  public static final int flag_samoa = 0x7f080214;

  public static final int flag_san_marino = 0x7f080215;

  public static final int flag_sao_tome_and_principe = 0x7f080216;

  public static final int flag_saudi_arabia = 0x7f080217;

  public static final int flag_senegal = 0x7f080218;

  public static final int flag_serbia = 0x7f080219;

  /**
   * flag_serbia (0x7f080219) and flag_serbia_and_montenegro (0x7f08021a) are adjacent because the
   * second extends the first.
   */
  public static final int flag_serbia_and_montenegro = 0x7f08021a;

  public static final int flag_seychelles = 0x7f08021b;

  public static final int flag_sierra_leone = 0x7f08021c;

  public static final int flag_singapore = 0x7f08021d;

  public static final int flag_sint_maarten = 0x7f08021e;

  public static final int flag_slovakia = 0x7f08021f;

  public static final int flag_slovenia = 0x7f080220;

  public static final int flag_soloman_islands = 0x7f080221;

  public static final int flag_somalia = 0x7f080222;

  public static final int flag_south_africa = 0x7f080223;

  public static final int flag_south_georgia = 0x7f080224;

  public static final int flag_south_korea = 0x7f080225;

  public static final int flag_south_sudan = 0x7f080226;

  public static final int flag_soviet_union = 0x7f080227;

  public static final int flag_spain = 0x7f080228;

  public static final int flag_sri_lanka = 0x7f080229;

  public static final int flag_sudan = 0x7f08022a;

  public static final int flag_suriname = 0x7f08022b;

  public static final int flag_swaziland = 0x7f08022c;

  public static final int flag_sweden = 0x7f08022d;

  public static final int flag_switzerland = 0x7f08022e;

  public static final int flag_syria = 0x7f08022f;

  public static final int flag_taiwan = 0x7f080230;

  public static final int flag_tajikistan = 0x7f080231;

  public static final int flag_tanzania = 0x7f080232;

  public static final int flag_thailand = 0x7f080233;

  public static final int flag_tibet = 0x7f080234;

  public static final int flag_timor_leste = 0x7f080235;

  public static final int flag_togo = 0x7f080236;

  public static final int flag_tokelau = 0x7f080237;

  public static final int flag_tonga = 0x7f080238;

  /**
   * Shares the flag_ prefix and the unbroken value run, sitting between flag_tonga (0x7f080238)
   * and flag_trinidad_and_tobago (0x7f08023a). Any range check bounded by the first and last flag_
   * values includes it.
   */
  public static final int flag_transparent = 0x7f080239;

  public static final int flag_trinidad_and_tobago = 0x7f08023a;

  public static final int flag_tunisia = 0x7f08023b;

  public static final int flag_turkey = 0x7f08023c;

  public static final int flag_turkmenistan = 0x7f08023d;

  public static final int flag_turks_and_caicos_islands = 0x7f08023e;

  public static final int flag_tuvalu = 0x7f08023f;

  /**
   * flag_uae files under 'u' by its spelling, at 0x7f080240, between flag_tuvalu and flag_uganda.
   */
  public static final int flag_uae = 0x7f080240;

  public static final int flag_uganda = 0x7f080241;

  public static final int flag_ukraine = 0x7f080242;

  public static final int flag_united_kingdom = 0x7f080243;

  /**
   * "united_" sorts before "uruguay", which sorts before "us_", comparing 'n' < 'r' < 's'. So
   * flag_us_virgin_islands (0x7f080246) lands after flag_uruguay (0x7f080245) and two places from
   * this field.
   */
  public static final int flag_united_states_of_america = 0x7f080244;

  public static final int flag_uruguay = 0x7f080245;

  public static final int flag_us_virgin_islands = 0x7f080246;

  public static final int flag_uzbekistan = 0x7f080247;

  public static final int flag_vanuatu = 0x7f080248;

  public static final int flag_vatican_city = 0x7f080249;

  public static final int flag_venezuela = 0x7f08024a;

  public static final int flag_vietnam = 0x7f08024b;

  public static final int flag_wallis_and_futuna = 0x7f08024c;

  public static final int flag_yemen = 0x7f08024d;

  public static final int flag_zambia = 0x7f08024e;

  /**
   * Ends the flag_ run at 0x7f08024f. The next field, foreground_loyalty_card, takes 0x7f080250
   * because "fo" sorts after "fl".
   */
  public static final int flag_zimbabwe = 0x7f08024f;

  public static final int foreground_loyalty_card = 0x7f080250;

  public static final int fp_error = 0x7f080251;

  public static final int generic_card = 0x7f080252;

  public static final int googleg_disabled_color_18 = 0x7f080253;

  public static final int googleg_standard_color_18 = 0x7f080254;

  public static final int googlepay_button_background = 0x7f080255;

  public static final int googlepay_button_background_image = 0x7f080256;

  public static final int googlepay_button_background_image_focused = 0x7f080257;

  public static final int googlepay_button_content = 0x7f080258;

  public static final int googlepay_button_no_shadow_background = 0x7f080259;

  public static final int googlepay_button_no_shadow_background_image = 0x7f08025a;

  public static final int googlepay_button_no_shadow_background_image_focused = 0x7f08025b;

  public static final int googlepay_button_overlay = 0x7f08025c;

  public static final int gradient_announcements_yoyogo = 0x7f08025d;

  /**
   * Six home_ fields take 0x7f08025e to 0x7f080263. home_logo precedes its extended form under the
   * bare-name-first rule, and home_stamp_card_background closes the set.
   */
  public static final int home_background = 0x7f08025e;

  public static final int home_detail_background = 0x7f08025f;

  public static final int home_feed_background = 0x7f080260;

  public static final int home_logo = 0x7f080261;

  public static final int home_logo_nero_pl = 0x7f080262;

  public static final int home_stamp_card_background = 0x7f080263;

  /**
   * horizontal_progress_bar and horizontal_rounded_progress_bar are adjacent (0x7f080264,
   * 0x7f080265) because 'p' sorts before 'r'. The vertical counterparts sit far away at 0x7f080462
   * and 0x7f080463 because their first word differs.
   */
  public static final int horizontal_progress_bar = 0x7f080264;

  public static final int horizontal_rounded_progress_bar = 0x7f080265;

  /**
   * Opens the largest run, 321 consecutive ic_ fields from 0x7f080266 (decimal 2131231334) to
   * 0x7f0803a6 (2131231654). The count checks as 0x3a6 - 0x266 + 1 = 0x141 = 321. Similar names
   * with other prefixes, such as abc_ic_*, material_ic_* and zs_ic_*, are separate constants
   * outside this range.
   */
  public static final int ic_ab_back_material = 0x7f080266;

  /**
   * Separate from abc_ic_ab_back_material (0x7f080026), which shares the words but not the prefix.
   * The two differ by 0x240, or 576 values. ic_ab_back_primary follows at 0x7f080267.
   */
  public static final int ic_ab_back_primary = 0x7f080267;

  public static final int ic_acorn = 0x7f080268;

  public static final int ic_activity_feed_item_loyalty_card = 0x7f080269;

  public static final int ic_activityfeed_basket_source_order_ahead_50dp = 0x7f08026a;

  public static final int ic_activityfeed_card_background_342dp = 0x7f08026b;

  public static final int ic_activityfeed_devclever = 0x7f08026c;

  public static final int ic_activityfeed_iap_saved_50dp = 0x7f08026d;

  public static final int ic_activityfeed_offerpurchasedlabel = 0x7f08026e;

  public static final int ic_activityfeed_received_voucher_50dp = 0x7f08026f;

  public static final int ic_activityfeed_refund_50dp = 0x7f080270;

  public static final int ic_activityfeed_reward_50dp = 0x7f080271;

  public static final int ic_activityfeed_stampcard = 0x7f080272;

  public static final int ic_activityfeed_ticketpurchasedlabel = 0x7f080273;

  public static final int ic_activityfeed_transaction_50dp = 0x7f080274;

  public static final int ic_activityfeed_trophy_50dp = 0x7f080275;

  public static final int ic_activityfeed_voucher_sent_50dp = 0x7f080276;

  public static final int ic_activityfeed_voucherusedlabel = 0x7f080277;

  public static final int ic_add = 0x7f080278;

  public static final int ic_add_button_24dp = 0x7f080279;

  public static final int ic_add_card = 0x7f08027a;

  public static final int ic_add_gift_card = 0x7f08027b;

  public static final int ic_add_loyalty_card = 0x7f08027c;

  /**
   * Thirteen ic_amenities_ fields run 0x7f08027d to 0x7f080289 in letter order of the last word,
   * so aircon comes first and wifi last.
   */
  public static final int ic_amenities_aircon = 0x7f08027d;

  public static final int ic_amenities_babychanging = 0x7f08027e;

  public static final int ic_amenities_cinema = 0x7f08027f;

  public static final int ic_amenities_disabledtoilet = 0x7f080280;

  public static final int ic_amenities_dogfriendly = 0x7f080281;

  public static final int ic_amenities_gym = 0x7f080282;

  public static final int ic_amenities_kidsarea = 0x7f080283;

  public static final int ic_amenities_outdoorseating = 0x7f080284;

  public static final int ic_amenities_parking = 0x7f080285;

  public static final int ic_amenities_post = 0x7f080286;

  public static final int ic_amenities_toilets = 0x7f080287;

  public static final int ic_amenities_wheelchair = 0x7f080288;

  public static final int ic_amenities_wifi = 0x7f080289;

  public static final int ic_announcement_discount = 0x7f08028a;

  public static final int ic_announcement_trophy = 0x7f08028b;

  public static final int ic_arrow_down_24dp = 0x7f08028c;

  public static final int ic_arrow_right = 0x7f08028d;

  public static final int ic_attachment_clip = 0x7f08028e;

  public static final int ic_attachment_doc = 0x7f08028f;

  public static final int ic_attachment_video = 0x7f080290;

  public static final int ic_back_card_switcher = 0x7f080291;

  public static final int ic_backspace_black_24dp = 0x7f080292;

  /**
   * Thirteen ic_bank_ fields fill 0x7f080293 to 0x7f08029f. The underscore in two-word endings
   * ranks below letters, which decides ties against single-word endings.
   */
  public static final int ic_bank_abn_amro = 0x7f080293;

  public static final int ic_bank_asn = 0x7f080294;

  public static final int ic_bank_bunq = 0x7f080295;

  public static final int ic_bank_handelsbanken = 0x7f080296;

  public static final int ic_bank_ideal = 0x7f080297;

  public static final int ic_bank_ing = 0x7f080298;

  public static final int ic_bank_knab = 0x7f080299;

  public static final int ic_bank_moneyou = 0x7f08029a;

  public static final int ic_bank_rabobank = 0x7f08029b;

  public static final int ic_bank_regio = 0x7f08029c;

  public static final int ic_bank_sns = 0x7f08029d;

  public static final int ic_bank_triodos = 0x7f08029e;

  public static final int ic_bank_van_lanschot = 0x7f08029f;

  public static final int ic_bin = 0x7f0802a0;

  public static final int ic_bin_list_control = 0x7f0802a1;

  public static final int ic_bonus_stamp = 0x7f0802a2;

  public static final int ic_bottomsheet_error = 0x7f0802a3;

  public static final int ic_bottomsheet_linkcard = 0x7f0802a4;

  public static final int ic_bottomsheet_purchased = 0x7f0802a5;

  public static final int ic_bottomsheet_verifyphone = 0x7f0802a6;

  public static final int ic_call = 0x7f0802a7;

  public static final int ic_card_amex = 0x7f0802a8;

  public static final int ic_card_chevron = 0x7f0802a9;

  public static final int ic_card_cid = 0x7f0802aa;

  public static final int ic_card_cvv = 0x7f0802ab;

  public static final int ic_card_edit = 0x7f0802ac;

  public static final int ic_card_expired = 0x7f0802ad;

  public static final int ic_card_linked = 0x7f0802ae;

  public static final int ic_card_linked_google_pay = 0x7f0802af;

  public static final int ic_card_maestro = 0x7f0802b0;

  /**
   * This name and the one after it differ only by an underscore. They are two separate constants
   * one apart, 0x7f0802b1 and 0x7f0802b2, and the underscored form sorts first since '_' ranks
   * below 'c'.
   */
  public static final int ic_card_master_card = 0x7f0802b1;

  public static final int ic_card_mastercard = 0x7f0802b2;

  public static final int ic_card_unknown = 0x7f0802b3;

  public static final int ic_card_visa = 0x7f0802b4;

  public static final int ic_challenge_header_icon = 0x7f0802b5;

  public static final int ic_chevron_down = 0x7f0802b6;

  public static final int ic_chevron_down_grey = 0x7f0802b7;

  public static final int ic_chevron_down_primary = 0x7f0802b8;

  public static final int ic_chevron_primary = 0x7f0802b9;

  public static final int ic_chevron_referral = 0x7f0802ba;

  public static final int ic_chevron_retailer_space = 0x7f0802bb;

  public static final int ic_chevron_right = 0x7f0802bc;

  public static final int ic_chevron_white = 0x7f0802bd;

  public static final int ic_chevron_white_small = 0x7f0802be;

  public static final int ic_circle_tick = 0x7f0802bf;

  /**
   * ic_clear, ic_clear_black_24dp and ic_clear_edit_text take 0x7f0802c0 to 0x7f0802c2. Other
   * clear-named fields carry different prefixes and values: abc_ic_clear_material at 0x7f080028,
   * material_ic_clear_black_24dp at 0x7f0803be, and places_ic_clear at 0x7f080432.
   */
  public static final int ic_clear = 0x7f0802c0;

  public static final int ic_clear_black_24dp = 0x7f0802c1;

  public static final int ic_clear_edit_text = 0x7f0802c2;

  public static final int ic_clock_accent_1 = 0x7f0802c3;

  public static final int ic_clock_black_24dp = 0x7f0802c4;

  public static final int ic_clock_discounts = 0x7f0802c5;

  public static final int ic_clock_error = 0x7f0802c6;

  public static final int ic_clock_store = 0x7f0802c7;

  public static final int ic_close_modal = 0x7f0802c8;

  public static final int ic_close_svg = 0x7f0802c9;

  public static final int ic_close_toolbar = 0x7f0802ca;

  public static final int ic_close_toolbar_primary = 0x7f0802cb;

  public static final int ic_close_user_feedback = 0x7f0802cc;

  /**
   * Sorts after ic_close_user_feedback (0x7f0802cc) even though "closed" looks shorter. The
   * comparison stops at the fifth letter, where '_' (0x5F) ranks below 'd' (0x64), so every
   * ic_close_* entry precedes this one at 0x7f0802cd.
   */
  public static final int ic_closed_gamified = 0x7f0802cd;

  public static final int ic_competition_coke = 0x7f0802ce;

  public static final int ic_competition_devclever = 0x7f0802cf;

  public static final int ic_competition_losing_background_yoyo = 0x7f0802d0;

  public static final int ic_competition_nero_joke = 0x7f0802d1;

  public static final int ic_competition_nero_prize = 0x7f0802d2;

  public static final int ic_competition_winning_background_yoyo = 0x7f0802d3;

  public static final int ic_connectwithfacebook_button = 0x7f0802d4;

  public static final int ic_contacts_permission = 0x7f0802d5;

  public static final int ic_cup = 0x7f0802d6;

  public static final int ic_declined = 0x7f0802d7;

  public static final int ic_detailedreceipt_export_blue_24dp = 0x7f0802d8;

  public static final int ic_detailedview_back = 0x7f0802d9;

  public static final int ic_discover_current_location = 0x7f0802da;

  public static final int ic_discover_empty_state = 0x7f0802db;

  public static final int ic_discover_error = 0x7f0802dc;

  public static final int ic_discover_footer = 0x7f0802dd;

  public static final int ic_discover_places = 0x7f0802de;

  public static final int ic_drop_down = 0x7f0802df;

  public static final int ic_email_24dp = 0x7f0802e0;

  public static final int ic_empty_box_alligator_245dp = 0x7f0802e1;

  public static final int ic_empty_state_voucher_nca = 0x7f0802e2;

  public static final int ic_emptystate_generic = 0x7f0802e3;

  public static final int ic_entry_logo = 0x7f0802e4;

  public static final int ic_fail = 0x7f0802e5;

  /**
   * The empty and full forms are adjacent, at 0x7f0802e6 and 0x7f0802e7, ordered by 'e' before
   * 'f'.
   */
  public static final int ic_favourite_empty = 0x7f0802e6;

  public static final int ic_favourite_full = 0x7f0802e7;

  public static final int ic_feedback_error = 0x7f0802e8;

  public static final int ic_fingerprint_blue_24dp = 0x7f0802e9;

  public static final int ic_fp = 0x7f0802ea;

  public static final int ic_generic_competition_yoyo_50dp = 0x7f0802eb;

  public static final int ic_ghost_plus = 0x7f0802ec;

  public static final int ic_ghost_plus_pink = 0x7f0802ed;

  public static final int ic_gift = 0x7f0802ee;

  public static final int ic_gradient_rewards = 0x7f0802ef;

  public static final int ic_gradient_vouchers = 0x7f0802f0;

  public static final int ic_header_challenge = 0x7f0802f1;

  public static final int ic_help = 0x7f0802f2;

  public static final int ic_help_menu = 0x7f0802f3;

  public static final int ic_helpcentre_search = 0x7f0802f4;

  public static final int ic_helpcentre_support = 0x7f0802f5;

  public static final int ic_helpcentre_support_with_badge = 0x7f0802f6;

  public static final int ic_icon_error = 0x7f0802f7;

  public static final int ic_icon_forward = 0x7f0802f8;

  public static final int ic_illo_verification_account_blocked = 0x7f0802f9;

  public static final int ic_illustration_search_failed = 0x7f0802fa;

  public static final int ic_illustration_tickets_empty_state = 0x7f0802fb;

  public static final int ic_illustration_wallet_link_card = 0x7f0802fc;

  /**
   * ic_info, ic_info_primary, ic_info_row and ic_information take 0x7f0802fd to 0x7f080300. Every
   * "info_" name precedes "information" because '_' ranks below 'r'.
   */
  public static final int ic_info = 0x7f0802fd;

  public static final int ic_info_primary = 0x7f0802fe;

  public static final int ic_info_row = 0x7f0802ff;

  public static final int ic_information = 0x7f080300;

  public static final int ic_keyboard_black_24dp = 0x7f080301;

  /**
   * The launcher background and foreground fields are neighbours at 0x7f080302 and 0x7f080303,
   * ordered by 'b' before 'f'.
   */
  public static final int ic_launcher_background = 0x7f080302;

  public static final int ic_launcher_foreground = 0x7f080303;

  public static final int ic_link_generic_card = 0x7f080304;

  public static final int ic_linked_payment_method = 0x7f080305;

  public static final int ic_lock_passcode = 0x7f080306;

  public static final int ic_lock_primary = 0x7f080307;

  public static final int ic_lock_reward_big = 0x7f080308;

  public static final int ic_logo = 0x7f080309;

  public static final int ic_logo_dark = 0x7f08030a;

  public static final int ic_logo_white_yoyo = 0x7f08030b;

  public static final int ic_logout = 0x7f08030c;

  public static final int ic_losing_cracker = 0x7f08030d;

  public static final int ic_loyalty_card = 0x7f08030e;

  public static final int ic_loyalty_empty = 0x7f08030f;

  public static final int ic_loyalty_info = 0x7f080310;

  public static final int ic_loyalty_sign_up = 0x7f080311;

  public static final int ic_loyalty_tutorial_collect = 0x7f080312;

  public static final int ic_loyalty_tutorial_earn_rewards = 0x7f080313;

  public static final int ic_loyalty_tutorial_link_card = 0x7f080314;

  public static final int ic_map_toggle = 0x7f080315;

  public static final int ic_menu = 0x7f080316;

  public static final int ic_menu_view_holder = 0x7f080317;

  public static final int ic_menu_white = 0x7f080318;

  public static final int ic_minus_primary = 0x7f080319;

  public static final int ic_mixpanel_notification = 0x7f08031a;

  public static final int ic_more_about_artwork_svg = 0x7f08031b;

  public static final int ic_mtrl_checked_circle = 0x7f08031c;

  public static final int ic_mtrl_chip_checked_black = 0x7f08031d;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08031e;

  public static final int ic_mtrl_chip_close_circle = 0x7f08031f;

  public static final int ic_nca_stamp_detail_toolbar = 0x7f080320;

  /**
   * ic_new_reward and ic_new_stamp precede ic_next, at 0x7f080321, 0x7f080322 and 0x7f080323,
   * because 'w' sorts before 'x'. A different new_stamp field without the ic_ prefix sits at
   * 0x7f0803d8.
   */
  public static final int ic_new_reward = 0x7f080321;

  public static final int ic_new_stamp = 0x7f080322;

  public static final int ic_next = 0x7f080323;

  /**
   * ic_notification and ic_notifications are distinct constants one apart, 0x7f080324 and
   * 0x7f080325. A trailing s selects the other value.
   */
  public static final int ic_notification = 0x7f080324;

  public static final int ic_notifications = 0x7f080325;

  public static final int ic_offers = 0x7f080326;

  public static final int ic_onboarding_card = 0x7f080327;

  public static final int ic_onboarding_cell_image = 0x7f080328;

  public static final int ic_onboarding_link_card = 0x7f080329;

  public static final int ic_onboarding_places = 0x7f08032a;

  public static final int ic_open_gift_circle = 0x7f08032b;

  public static final int ic_openedspin_50dp = 0x7f08032c;

  public static final int ic_order_ahead = 0x7f08032d;

  public static final int ic_order_delivery = 0x7f08032e;

  public static final int ic_order_to_table = 0x7f08032f;

  public static final int ic_payment_card = 0x7f080330;

  public static final int ic_payment_empty = 0x7f080331;

  public static final int ic_payment_method_apple_pay = 0x7f080332;

  public static final int ic_payment_method_card = 0x7f080333;

  public static final int ic_payment_method_google_pay = 0x7f080334;

  public static final int ic_payment_method_other = 0x7f080335;

  public static final int ic_payment_method_starling = 0x7f080336;

  public static final int ic_pbba_black = 0x7f080337;

  public static final int ic_pbba_exclusive = 0x7f080338;

  public static final int ic_pbba_logo_black_svg = 0x7f080339;

  public static final int ic_pbba_pay_by_bank_app_symbol = 0x7f08033a;

  public static final int ic_pbba_pay_by_bank_app_textimage = 0x7f08033b;

  public static final int ic_pending_status_circle = 0x7f08033c;

  public static final int ic_phone = 0x7f08033d;

  public static final int ic_phone_contact = 0x7f08033e;

  public static final int ic_photo_camera_black = 0x7f08033f;

  public static final int ic_photo_camera_white = 0x7f080340;

  /**
   * Three pin names run nonselected, outletsbutton, selected at 0x7f080341 to 0x7f080343. The
   * middle entry falls between the two state names purely by its spelling.
   */
  public static final int ic_pin_nonselected = 0x7f080341;

  public static final int ic_pin_outletsbutton = 0x7f080342;

  public static final int ic_pin_selected = 0x7f080343;

  public static final int ic_place = 0x7f080344;

  public static final int ic_plus_primary = 0x7f080345;

  public static final int ic_points = 0x7f080346;

  public static final int ic_powered_by_mc_svg = 0x7f080347;

  public static final int ic_powered_receipt = 0x7f080348;

  public static final int ic_preference_update = 0x7f080349;

  public static final int ic_profile = 0x7f08034a;

  public static final int ic_rate_us = 0x7f08034b;

  public static final int ic_receipt = 0x7f08034c;

  public static final int ic_referral_claimed_reward = 0x7f08034d;

  public static final int ic_referral_gift = 0x7f08034e;

  public static final int ic_referral_succesfully_invited = 0x7f08034f;

  public static final int ic_referral_unsuccesful = 0x7f080350;

  public static final int ic_referral_view_holder = 0x7f080351;

  public static final int ic_remove_attached_image = 0x7f080352;

  /**
   * ic_reward_gift, ic_reward_lock and ic_rewards_locked take 0x7f080353 to 0x7f080355, with the
   * singular forms first because '_' ranks below 's'. ic_lock_reward_big, with the words reversed,
   * is at 0x7f080308.
   */
  public static final int ic_reward_gift = 0x7f080353;

  public static final int ic_reward_lock = 0x7f080354;

  public static final int ic_rewards_locked = 0x7f080355;

  /**
   * The four round_ entries (cross, minus_button, minus_negative_button, plus_button) run
   * 0x7f080356 to 0x7f080359. The two minus forms stay adjacent because "button" sorts before
   * "negative".
   */
  public static final int ic_round_cross = 0x7f080356;

  public static final int ic_round_minus_button = 0x7f080357;

  public static final int ic_round_minus_negative_button = 0x7f080358;

  public static final int ic_round_plus_button = 0x7f080359;

  public static final int ic_scancard = 0x7f08035a;

  public static final int ic_search = 0x7f08035b;

  public static final int ic_search_friends = 0x7f08035c;

  public static final int ic_search_map = 0x7f08035d;

  public static final int ic_search_white = 0x7f08035e;

  public static final int ic_selected_menu = 0x7f08035f;

  public static final int ic_settings_calendar = 0x7f080360;

  public static final int ic_settings_card = 0x7f080361;

  public static final int ic_settings_cvv = 0x7f080362;

  public static final int ic_settings_gift_card = 0x7f080363;

  public static final int ic_settings_googlepay = 0x7f080364;

  public static final int ic_settings_labs = 0x7f080365;

  public static final int ic_settings_notification = 0x7f080366;

  public static final int ic_settings_pin = 0x7f080367;

  public static final int ic_settings_privacy = 0x7f080368;

  public static final int ic_share_voucher_about = 0x7f080369;

  public static final int ic_share_voucher_accepted = 0x7f08036a;

  public static final int ic_share_voucher_beaten = 0x7f08036b;

  public static final int ic_share_voucher_expired = 0x7f08036c;

  public static final int ic_share_voucher_multiuse = 0x7f08036d;

  public static final int ic_share_voucher_received = 0x7f08036e;

  public static final int ic_sharevoucher_alligator = 0x7f08036f;

  public static final int ic_sharevoucher_yoyogo = 0x7f080370;

  public static final int ic_shopping_bag = 0x7f080371;

  public static final int ic_signup_complete = 0x7f080372;

  public static final int ic_slider_background = 0x7f080373;

  public static final int ic_small_chevron = 0x7f080374;

  public static final int ic_small_tick = 0x7f080375;

  public static final int ic_small_white_tick = 0x7f080376;

  public static final int ic_stamp_placeholder = 0x7f080377;

  public static final int ic_star = 0x7f080378;

  public static final int ic_star_ordering = 0x7f080379;

  public static final int ic_star_reward = 0x7f08037a;

  public static final int ic_student_verification = 0x7f08037b;

  public static final int ic_student_verification_modal = 0x7f08037c;

  public static final int ic_student_verification_settings = 0x7f08037d;

  /**
   * ic_success and ic_successful_feedback are adjacent at 0x7f08037e and 0x7f08037f, since the
   * first name is a prefix of the second.
   */
  public static final int ic_success = 0x7f08037e;

  public static final int ic_successful_feedback = 0x7f08037f;

  public static final int ic_support_yes = 0x7f080380;

  public static final int ic_talk = 0x7f080381;

  public static final int ic_terms = 0x7f080382;

  public static final int ic_tick = 0x7f080383;

  /**
   * ic_ticket_calendar, ic_ticket_user and ic_ticket_user_agent precede ic_ticketlist_go. Every
   * "ticket_" name beats "ticketl" on the underscore, giving 0x7f080384 through 0x7f080387.
   */
  public static final int ic_ticket_calendar = 0x7f080384;

  public static final int ic_ticket_user = 0x7f080385;

  public static final int ic_ticket_user_agent = 0x7f080386;

  public static final int ic_ticketlist_go = 0x7f080387;

  public static final int ic_timeout = 0x7f080388;

  public static final int ic_toggle_discover = 0x7f080389;

  public static final int ic_toggle_location = 0x7f08038a;

  public static final int ic_unopenedcracker_48dp = 0x7f08038b;

  public static final int ic_unopenedeaster_yoyo_50dp = 0x7f08038c;

  public static final int ic_update_app = 0x7f08038d;

  public static final int ic_update_app_competition = 0x7f08038e;

  public static final int ic_user_preferences_modal = 0x7f08038f;

  public static final int ic_verify_phone = 0x7f080390;

  public static final int ic_voucher_block = 0x7f080391;

  public static final int ic_voucher_empty_card = 0x7f080392;

  public static final int ic_voucher_empty_key = 0x7f080393;

  public static final int ic_voucher_empty_points = 0x7f080394;

  public static final int ic_voucher_empty_rewards = 0x7f080395;

  public static final int ic_voucher_empty_view = 0x7f080396;

  public static final int ic_voucher_info = 0x7f080397;

  public static final int ic_voucher_push_stamp_card_complete = 0x7f080398;

  public static final int ic_voucher_yoyogo_background = 0x7f080399;

  public static final int ic_wallet = 0x7f08039a;

  public static final int ic_wallet_powered = 0x7f08039b;

  public static final int ic_wallet_tick = 0x7f08039c;

  public static final int ic_wallet_user_preference = 0x7f08039d;

  public static final int ic_warning = 0x7f08039e;

  public static final int ic_warning_circle = 0x7f08039f;

  public static final int ic_white_tile = 0x7f0803a0;

  public static final int ic_withdraw_consent = 0x7f0803a1;

  public static final int ic_yoyo_circle_rgb = 0x7f0803a2;

  public static final int ic_yoyo_signed_up = 0x7f0803a3;

  public static final int ic_yoyo_wallet_yoyo = 0x7f0803a4;

  public static final int ic_zendesk_call = 0x7f0803a5;

  public static final int ic_zendesk_help_conversation_icon = 0x7f0803a6;

  /**
   * icon_ sorts after every ic_ name because '_' ranks below 'o' at the third character. So
   * icon_pinned at 0x7f0803a7 directly follows the last ic_ value, 0x7f0803a6, and read and unread
   * take the next two.
   */
  public static final int icon_pinned = 0x7f0803a7;

  public static final int icon_read = 0x7f0803a8;

  public static final int icon_unread = 0x7f0803a9;

  public static final int ideal_button_selector = 0x7f0803aa;

  /**
   * The placeholder names come as two base/_huge pairs, and in each the _huge form is its base
   * plus one. For example, img_placeholder is 0x7f0803ab and img_placeholder_huge is 0x7f0803ac.
   */
  public static final int img_placeholder = 0x7f0803ab;

  public static final int img_placeholder_huge = 0x7f0803ac;

  public static final int img_placeholder_yoyo_nca = 0x7f0803ad;

  public static final int img_placeholder_yoyo_nca_huge = 0x7f0803ae;

  public static final int item_background = 0x7f0803af;

  public static final int item_ordering_full_width_background = 0x7f0803b0;

  public static final int item_payment_card_background = 0x7f0803b1;

  public static final int layout_corner_radius = 0x7f0803b2;

  public static final int layout_rounded_corners_top = 0x7f0803b3;

  public static final int layout_shadow = 0x7f0803b4;

  public static final int layout_white_with_rounded_corners = 0x7f0803b5;

  public static final int line = 0x7f0803b6;

  public static final int link_card_scan_button = 0x7f0803b7;

  public static final int listview_divider_alligator = 0x7f0803b8;

  public static final int logo_placeholder = 0x7f0803b9;

  public static final int loyalty_password_24dp = 0x7f0803ba;

  public static final int loyalty_person_24dp = 0x7f0803bb;

  /**
   * Ten material_ fields run 0x7f0803bc to 0x7f0803c5. The four keyboard arrows sort left, next,
   * previous, right by letter, not by direction, at 0x7f0803c0 to 0x7f0803c3.
   */
  public static final int material_cursor_drawable = 0x7f0803bc;

  public static final int material_ic_calendar_black_24dp = 0x7f0803bd;

  public static final int material_ic_clear_black_24dp = 0x7f0803be;

  public static final int material_ic_edit_black_24dp = 0x7f0803bf;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803c0;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803c1;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803c2;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803c3;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803c4;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803c5;

  /**
   * Ten mtrl_ fields run 0x7f0803c6 to 0x7f0803cf. The arrow_drop_down and arrow_drop_up pair sits
   * at 0x7f0803c8 and 0x7f0803c9, ordered by 'd' before 'u'.
   */
  public static final int mtrl_dialog_background = 0x7f0803c6;

  public static final int mtrl_dropdown_arrow = 0x7f0803c7;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0803c8;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0803c9;

  public static final int mtrl_ic_cancel = 0x7f0803ca;

  public static final int mtrl_ic_error = 0x7f0803cb;

  public static final int mtrl_navigation_bar_item_background = 0x7f0803cc;

  public static final int mtrl_popupmenu_background = 0x7f0803cd;

  public static final int mtrl_popupmenu_background_dark = 0x7f0803ce;

  public static final int mtrl_tabs_default_indicator = 0x7f0803cf;

  /**
   * Six navigation_ fields take 0x7f0803d0 to 0x7f0803d5. empty_icon falls second only because 'e'
   * follows 'a' of activity.
   */
  public static final int navigation_activity_24dp = 0x7f0803d0;

  public static final int navigation_empty_icon = 0x7f0803d1;

  public static final int navigation_home_24dp = 0x7f0803d2;

  public static final int navigation_places_24dp = 0x7f0803d3;

  public static final int navigation_settings_24dp = 0x7f0803d4;

  public static final int navigation_wallet_24dp = 0x7f0803d5;

  public static final int nca_bottom_sheet_edge = 0x7f0803d6;

  public static final int nca_logo = 0x7f0803d7;

  public static final int new_stamp = 0x7f0803d8;

  public static final int new_stamp_25dp = 0x7f0803d9;

  /**
   * Twelve notification_ fields run 0x7f0803da to 0x7f0803e5, followed by the notify_ entry at
   * 0x7f0803e6. notification_background precedes notification_bg because "ba" beats "bg", and
   * every bg_low form precedes the bg_normal forms.
   */
  public static final int notification_action_background = 0x7f0803da;

  public static final int notification_background = 0x7f0803db;

  public static final int notification_bg = 0x7f0803dc;

  public static final int notification_bg_low = 0x7f0803dd;

  public static final int notification_bg_low_normal = 0x7f0803de;

  public static final int notification_bg_low_pressed = 0x7f0803df;

  public static final int notification_bg_normal = 0x7f0803e0;

  public static final int notification_bg_normal_pressed = 0x7f0803e1;

  public static final int notification_icon_background = 0x7f0803e2;

  public static final int notification_template_icon_bg = 0x7f0803e3;

  public static final int notification_template_icon_low_bg = 0x7f0803e4;

  public static final int notification_tile_bg = 0x7f0803e5;

  public static final int notify_panel_notification_icon_bg = 0x7f0803e6;

  /**
   * The three numbered images are consecutive, so image_n equals 0x7f0803e6 + n for n from 1 to 3.
   * For example, image_2 is 0x7f0803e8.
   */
  public static final int onboarding_image_1 = 0x7f0803e7;

  public static final int onboarding_image_2 = 0x7f0803e8;

  public static final int onboarding_image_3 = 0x7f0803e9;

  public static final int order_options_icon_background = 0x7f0803ea;

  public static final int outline_box_grey_lite_corner = 0x7f0803eb;

  public static final int oval = 0x7f0803ec;

  /**
   * pass_code_item_bottom_not_selected, bottom_selected and the item selector take 0x7f0803ed to
   * 0x7f0803ef. The not_ form precedes the selected form because 'n' sorts before 's'.
   */
  public static final int pass_code_item_bottom_not_selected = 0x7f0803ed;

  public static final int pass_code_item_bottom_selected = 0x7f0803ee;

  public static final int pass_code_item_selector = 0x7f0803ef;

  public static final int paul_push_notification = 0x7f0803f0;

  /**
   * Opens 53 fields sharing this prefix, 0x7f0803f1 to 0x7f080425. The count checks as 0x425 -
   * 0x3f1 + 1 = 0x35 = 53.
   */
  public static final int pbba_animation = 0x7f0803f1;

  public static final int pbba_bank_logo_border = 0x7f0803f2;

  public static final int pbba_button_background = 0x7f0803f3;

  public static final int pbba_button_bankicon_shape = 0x7f0803f4;

  public static final int pbba_button_grey_background = 0x7f0803f5;

  public static final int pbba_button_grey_pressed_background = 0x7f0803f6;

  public static final int pbba_button_grey_selector = 0x7f0803f7;

  public static final int pbba_button_more_about_pbba_icon_black = 0x7f0803f8;

  public static final int pbba_button_pressed_background = 0x7f0803f9;

  public static final int pbba_button_selector = 0x7f0803fa;

  public static final int pbba_button_text_twoline = 0x7f0803fb;

  public static final int pbba_code_text_background = 0x7f0803fc;

  public static final int pbba_code_textimage = 0x7f0803fd;

  public static final int pbba_ecomm_first_step_image = 0x7f0803fe;

  public static final int pbba_ecomm_second_step_image = 0x7f0803ff;

  public static final int pbba_error_button_background = 0x7f080400;

  public static final int pbba_error_button_default_background = 0x7f080401;

  public static final int pbba_error_button_pressed_background = 0x7f080402;

  public static final int pbba_popup_about_description_step_1 = 0x7f080403;

  public static final int pbba_popup_about_description_step_2 = 0x7f080404;

  public static final int pbba_popup_about_description_step_3 = 0x7f080405;

  public static final int pbba_popup_about_divider = 0x7f080406;

  public static final int pbba_popup_ecom_indicator_one_background = 0x7f080407;

  public static final int pbba_popup_ecomm_count_background_green = 0x7f080408;

  public static final int pbba_popup_ecomm_count_background_red = 0x7f080409;

  public static final int pbba_popup_ecomm_third_step_indicator_background = 0x7f08040a;

  public static final int pbba_symbol_icon = 0x7f08040b;

  /**
   * The numbered symbol entries hold 25 consecutive values, 0x7f08040c to 0x7f080424, but their
   * suffixes are not consecutive. _00 to _14 map to 0x7f08040c + n, so _14 is 0x7f08041a. _15_37
   * then takes one value, 0x7f08041b, _38 follows at 0x7f08041c, and _46_47 ends the run. No
   * single formula covers the whole set.
   */
  public static final int pbba_symbol_icon_00 = 0x7f08040c;

  public static final int pbba_symbol_icon_01 = 0x7f08040d;

  public static final int pbba_symbol_icon_02 = 0x7f08040e;

  public static final int pbba_symbol_icon_03 = 0x7f08040f;

  public static final int pbba_symbol_icon_04 = 0x7f080410;

  public static final int pbba_symbol_icon_05 = 0x7f080411;

  public static final int pbba_symbol_icon_06 = 0x7f080412;

  public static final int pbba_symbol_icon_07 = 0x7f080413;

  public static final int pbba_symbol_icon_08 = 0x7f080414;

  public static final int pbba_symbol_icon_09 = 0x7f080415;

  public static final int pbba_symbol_icon_10 = 0x7f080416;

  public static final int pbba_symbol_icon_11 = 0x7f080417;

  public static final int pbba_symbol_icon_12 = 0x7f080418;

  public static final int pbba_symbol_icon_13 = 0x7f080419;

  public static final int pbba_symbol_icon_14 = 0x7f08041a;

  public static final int pbba_symbol_icon_15_37 = 0x7f08041b;

  public static final int pbba_symbol_icon_38 = 0x7f08041c;

  public static final int pbba_symbol_icon_39 = 0x7f08041d;

  public static final int pbba_symbol_icon_40 = 0x7f08041e;

  public static final int pbba_symbol_icon_41 = 0x7f08041f;

  public static final int pbba_symbol_icon_42 = 0x7f080420;

  public static final int pbba_symbol_icon_43 = 0x7f080421;

  public static final int pbba_symbol_icon_44 = 0x7f080422;

  public static final int pbba_symbol_icon_45 = 0x7f080423;

  public static final int pbba_symbol_icon_46_47 = 0x7f080424;

  public static final int pbba_third_step_background = 0x7f080425;

  public static final int phone_verification_help_icon = 0x7f080426;

  /**
   * Eight fields form two sets of four (background, image, pressed_background, selector), dark
   * then light. Each light value equals its dark match plus four: 0x7f080427 and 0x7f08042b.
   */
  public static final int pingit_dark_button_background = 0x7f080427;

  public static final int pingit_dark_button_image = 0x7f080428;

  public static final int pingit_dark_button_pressed_background = 0x7f080429;

  public static final int pingit_dark_button_selector = 0x7f08042a;

  public static final int pingit_light_button_background = 0x7f08042b;

  public static final int pingit_light_button_image = 0x7f08042c;

  public static final int pingit_light_button_pressed_background = 0x7f08042d;

  public static final int pingit_light_button_selector = 0x7f08042e;

  /**
   * Nine places_ fields fill 0x7f08042f to 0x7f080437. The two ic_ entries sit after heartlove
   * because 'i' follows 'h'.
   */
  public static final int places_autocomplete_toolbar_shadow = 0x7f08042f;

  public static final int places_heartbreak_56dp = 0x7f080430;

  public static final int places_heartlove_56dp = 0x7f080431;

  public static final int places_ic_clear = 0x7f080432;

  public static final int places_ic_search = 0x7f080433;

  public static final int places_powered_by_google_dark = 0x7f080434;

  public static final int places_powered_by_google_light = 0x7f080435;

  public static final int places_university_white_24dp = 0x7f080436;

  public static final int places_workplace_white_24dp = 0x7f080437;

  public static final int powered_by_google_dark = 0x7f080438;

  public static final int powered_by_google_light = 0x7f080439;

  public static final int powered_by_yoyo = 0x7f08043a;

  public static final int powered_by_yoyo_loyalty = 0x7f08043b;

  public static final int preference_list_divider_material = 0x7f08043c;

  /**
   * progress_bar, its _search, _secondary, _slider and _slider_fill forms take 0x7f08043d to
   * 0x7f080441. slider_progress_bar at 0x7f080456 and background_progress_bar_slider at 0x7f080082
   * reuse the same words in other orders and are separate values.
   */
  public static final int progress_bar = 0x7f08043d;

  public static final int progress_bar_search = 0x7f08043e;

  public static final int progress_bar_secondary = 0x7f08043f;

  public static final int progress_bar_slider = 0x7f080440;

  public static final int progress_bar_slider_fill = 0x7f080441;

  public static final int progress_points_alligator = 0x7f080442;

  public static final int quantum_ic_arrow_back_grey600_24 = 0x7f080443;

  public static final int quantum_ic_clear_grey600_24 = 0x7f080444;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 0x7f080445;

  public static final int quantum_ic_search_grey600_24 = 0x7f080446;

  public static final int recyclerview_divider = 0x7f080447;

  public static final int retailer_header_layer = 0x7f080448;

  public static final int retailer_logo_placeholder = 0x7f080449;

  public static final int retailer_ordering_button_background = 0x7f08044a;

  public static final int round_corners = 0x7f08044b;

  /**
   * Three checkbox triads share one layout: the base name, then _selected at base + 1, then
   * _unselected at base + 2. Here that is 0x7f08044c to 0x7f08044e. sign_up_checkbox starts at
   * 0x7f080450 and sign_up_terms_checkbox at 0x7f080453.
   */
  public static final int settings_privacy_terms_checkbox = 0x7f08044c;

  public static final int settings_privacy_terms_checkbox_selected = 0x7f08044d;

  public static final int settings_privacy_terms_checkbox_unselected = 0x7f08044e;

  public static final int share_voucher_arrow = 0x7f08044f;

  public static final int sign_up_checkbox = 0x7f080450;

  public static final int sign_up_checkbox_selected = 0x7f080451;

  public static final int sign_up_checkbox_unselected = 0x7f080452;

  public static final int sign_up_terms_checkbox = 0x7f080453;

  public static final int sign_up_terms_checkbox_selected = 0x7f080454;

  public static final int sign_up_terms_checkbox_unselected = 0x7f080455;

  public static final int slider_progress_bar = 0x7f080456;

  public static final int stamp_background_ess = 0x7f080457;

  public static final int stamp_card_bg = 0x7f080458;

  public static final int stamp_reward_24dp = 0x7f080459;

  public static final int stepper_minus_selector = 0x7f08045a;

  public static final int tag_selector = 0x7f08045b;

  public static final int test_custom_background = 0x7f08045c;

  /**
   * tooltip_frame_dark and tooltip_frame_light are neighbours at 0x7f08045d and 0x7f08045e, dark
   * first by letter order.
   */
  public static final int tooltip_frame_dark = 0x7f08045d;

  public static final int tooltip_frame_light = 0x7f08045e;

  public static final int underline_blue = 0x7f08045f;

  public static final int underline_modal_passcode_button = 0x7f080460;

  public static final int underline_red = 0x7f080461;

  /**
   * vertical_progress_bar and its _oval form are consecutive (0x7f080462, 0x7f080463), matching
   * the bare-then-extended pattern of the horizontal pair.
   */
  public static final int vertical_progress_bar = 0x7f080462;

  public static final int vertical_progress_bar_oval = 0x7f080463;

  /**
   * Seven vpi__ fields with a double underscore run 0x7f080464 to 0x7f08046a. The selected and
   * unselected triads each go focused, holo, pressed by letter, so the unselected triad is the
   * selected one plus three.
   */
  public static final int vpi__tab_indicator = 0x7f080464;

  public static final int vpi__tab_selected_focused_holo = 0x7f080465;

  public static final int vpi__tab_selected_holo = 0x7f080466;

  public static final int vpi__tab_selected_pressed_holo = 0x7f080467;

  public static final int vpi__tab_unselected_focused_holo = 0x7f080468;

  public static final int vpi__tab_unselected_holo = 0x7f080469;

  public static final int vpi__tab_unselected_pressed_holo = 0x7f08046a;

  /**
   * Seventeen wallet_ fields cover 0x7f08046b to 0x7f08047b. Seven of them share
   * wallet_paymentcard_ and sit together at 0x7f080472 to 0x7f080478, ordered by their last word.
   */
  public static final int wallet_card_declined = 0x7f08046b;

  public static final int wallet_card_details_background = 0x7f08046c;

  public static final int wallet_credit_card_pink_25dp = 0x7f08046d;

  public static final int wallet_link_card = 0x7f08046e;

  public static final int wallet_loyalty_add_to_google_pay_24dp = 0x7f08046f;

  public static final int wallet_loyalty_background = 0x7f080470;

  public static final int wallet_loyalty_open_google_pay_24dp = 0x7f080471;

  public static final int wallet_paymentcard_amex = 0x7f080472;

  public static final int wallet_paymentcard_dinersclub = 0x7f080473;

  public static final int wallet_paymentcard_discover = 0x7f080474;

  public static final int wallet_paymentcard_jcb = 0x7f080475;

  public static final int wallet_paymentcard_laser = 0x7f080476;

  public static final int wallet_paymentcard_mastercard = 0x7f080477;

  public static final int wallet_paymentcard_visa = 0x7f080478;

  public static final int wallet_qr_code_background = 0x7f080479;

  public static final int wallet_verification_security = 0x7f08047a;

  public static final int wallet_yoyo_background = 0x7f08047b;

  public static final int yoyo_button_logo = 0x7f08047c;

  public static final int yoyo_push_notification = 0x7f08047d;

  /**
   * Differs by one letter from the field just above and holds the next value, 0x7f08047e against
   * 0x7f08047d. Either name compiles, and each yields its own number.
   */
  public static final int yoyo_push_notofication = 0x7f08047e;

  public static final int yoyo_wallet = 0x7f08047f;

  public static final int yoyogo_splash_screen = 0x7f080480;

  /**
   * Opens 38 zs_ fields, 0x7f080481 (decimal 2131231873) to 0x7f0804a6. Inside, "attachment_"
   * precedes "attachments" and "ic_" precedes "icon" under the underscore rule.
   */
  public static final int zs_contact_leave_message = 0x7f080481;

  public static final int zs_create_ticket_fab = 0x7f080482;

  public static final int zs_help_conversations_icon_dark = 0x7f080483;

  public static final int zs_help_conversations_icon_light = 0x7f080484;

  public static final int zs_help_ic_expand_more = 0x7f080485;

  public static final int zs_help_ic_expand_more_black_24dp = 0x7f080486;

  public static final int zs_help_ic_list_dark = 0x7f080487;

  public static final int zs_help_ic_list_light = 0x7f080488;

  public static final int zs_help_separator = 0x7f080489;

  public static final int zs_ic_thumb_down = 0x7f08048a;

  public static final int zs_ic_thumb_up = 0x7f08048b;

  public static final int zs_request_attachment_actionview_badge = 0x7f08048c;

  public static final int zs_request_attachment_carousel_button = 0x7f08048d;

  public static final int zs_request_attachments_indicator_counter_background = 0x7f08048e;

  public static final int zs_request_bubble_agent = 0x7f08048f;

  public static final int zs_request_bubble_user = 0x7f080490;

  public static final int zs_request_carousel_remove_button = 0x7f080491;

  public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 0x7f080492;

  public static final int zs_request_conversations_disabled_menu_ic_send = 0x7f080493;

  public static final int zs_request_dropshadow = 0x7f080494;

  public static final int zs_request_ic_attach_file = 0x7f080495;

  public static final int zs_request_ic_delete = 0x7f080496;

  public static final int zs_request_ic_retry = 0x7f080497;

  public static final int zs_request_ic_send = 0x7f080498;

  public static final int zs_request_icon_back = 0x7f080499;

  public static final int zs_request_input_shadow = 0x7f08049a;

  public static final int zs_request_list_account_icon = 0x7f08049b;

  public static final int zs_request_list_empty_icon = 0x7f08049c;

  public static final int zs_request_list_gray_circle = 0x7f08049d;

  public static final int zs_request_toolbar_progress_bar = 0x7f08049e;

  public static final int zs_request_toolbar_shadow = 0x7f08049f;

  public static final int zs_toolbar_search_icon = 0x7f0804a0;

  public static final int zs_toolbar_search_icon_disabled = 0x7f0804a1;

  public static final int zs_toolbar_search_selector = 0x7f0804a2;

  public static final int zs_vote_button_disabled_shadow = 0x7f0804a3;

  public static final int zs_vote_button_enabled_shadow = 0x7f0804a4;

  public static final int zs_vote_button_shadow_selector = 0x7f0804a5;

  public static final int zs_zendesk_product_logo = 0x7f0804a6;

  /**
   * Starts the last run: seven zui_ fields from 0x7f0804a7 to 0x7f0804ad. The final value,
   * 2131231917 in decimal, stays 16251730 below Integer.MAX_VALUE, so every field is a positive
   * int.
   */
  public static final int zui_background_attachments_indicator_counter = 0x7f0804a7;

  public static final int zui_background_progressbar = 0x7f0804a8;

  public static final int zui_ic_attach_file = 0x7f0804a9;

  public static final int zui_ic_back = 0x7f0804aa;

  public static final int zui_ic_default_avatar = 0x7f0804ab;

  public static final int zui_ic_send = 0x7f0804ac;

  public static final int zui_shadow_toolbar = 0x7f0804ad;

  /**
   * Private and empty, and nothing in this class calls it, so no instance is ever created. Without
   * it the compiler would supply a public no-argument constructor for this public class, and new
   * R$drawable() would become legal.
   */
  private R$drawable() {
  }
}
