/*
 * Defines 1098 named int constants as static fields of a final class that cannot be instantiated,
 * so the file is used only by reading those fields. Names run in character-code order from
 * abc_ab_share_pack_mtrl_alpha to zui_shadow_toolbar, and the values rise with them from
 * 2131230737 to 2131231917. That span covers 1181 numbers, so 83 numbers inside it belong to no
 * field, and each of those lies between two neighbouring fields. Every field has a literal
 * initializer, which makes it a Java constant variable: code elsewhere that reads one keeps the
 * number it saw when that code was built.
 */
package com.norrarex.challenges;

/**
 * The class is final and has only a private constructor, so other code can neither subclass it nor
 * create an instance, and it carries no per-object state. Every member is a constant variable, so
 * reading any of its fields does not trigger initialization of this class, because the value is
 * already known where it is used.
 */
public final class R$drawable {
  /**
   * The first 86 fields form an unbroken run from 2131230737 to 2131230822. Each step down the
   * list adds 1, so 2131230737 + 85 = 2131230822 at abc_vector_test. A static final int with a
   * literal initializer like this one may also appear as a case label in a switch statement in
   * other code.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;

  public static final int abc_action_bar_item_background_material = 2131230738;

  public static final int abc_btn_borderless_material = 2131230739;

  public static final int abc_btn_check_material = 2131230740;

  public static final int abc_btn_check_material_anim = 2131230741;

  /**
   * Trailing digits are only part of a name. abc_btn_check_to_on_mtrl_000 and
   * abc_btn_check_to_on_mtrl_015 sit on adjacent values, 2131230742 and 2131230743, so a suffix of
   * 015 says nothing about the distance between values.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;

  public static final int abc_btn_colored_material = 2131230744;

  public static final int abc_btn_default_mtrl_shape = 2131230745;

  public static final int abc_btn_radio_material = 2131230746;

  public static final int abc_btn_radio_material_anim = 2131230747;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;

  public static final int abc_cab_background_internal_bg = 2131230752;

  public static final int abc_cab_background_top_material = 2131230753;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230754;

  public static final int abc_control_background_material = 2131230755;

  public static final int abc_dialog_material_background = 2131230756;

  public static final int abc_edit_text_material = 2131230757;

  /**
   * abc_ic_ab_back_material (2131230758) and ic_ab_back_material (2131231334) are distinct entries
   * 576 apart. A prefix is part of the name, so swapping one name for the other selects a
   * different number.
   */
  public static final int abc_ic_ab_back_material = 2131230758;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;

  public static final int abc_ic_clear_material = 2131230760;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;

  public static final int abc_ic_go_search_api_material = 2131230762;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;

  public static final int abc_ic_menu_overflow_material = 2131230765;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;

  public static final int abc_ic_search_api_material = 2131230769;

  /**
   * Size suffixes pick separate entries: the 16dp, 36dp and 48dp star fields here hold 2131230770,
   * 2131230771 and 2131230772. The class defines no arithmetic that links sizes, so code that
   * needs another size has to name that field rather than offset from this one.
   */
  public static final int abc_ic_star_black_16dp = 2131230770;

  public static final int abc_ic_star_black_36dp = 2131230771;

  public static final int abc_ic_star_black_48dp = 2131230772;

  public static final int abc_ic_star_half_black_16dp = 2131230773;

  public static final int abc_ic_star_half_black_36dp = 2131230774;

  public static final int abc_ic_star_half_black_48dp = 2131230775;

  public static final int abc_ic_voice_search_api_material = 2131230776;

  /**
   * The _dark field sorts before its _light partner because 'd' precedes 'l'. In this group each
   * such pair lands on back-to-back values, 2131230777 and 2131230778 here. Elsewhere in the file,
   * dark and light variants of one name are not always adjacent, so stepping to a neighbouring
   * value does not reliably reach the partner.
   */
  public static final int abc_item_background_holo_dark = 2131230777;

  public static final int abc_item_background_holo_light = 2131230778;

  public static final int abc_list_divider_material = 2131230779;

  public static final int abc_list_divider_mtrl_alpha = 2131230780;

  public static final int abc_list_focused_holo = 2131230781;

  public static final int abc_list_longpressed_holo = 2131230782;

  public static final int abc_list_pressed_holo_dark = 2131230783;

  public static final int abc_list_pressed_holo_light = 2131230784;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230785;

  public static final int abc_list_selector_background_transition_holo_light = 2131230786;

  public static final int abc_list_selector_disabled_holo_dark = 2131230787;

  public static final int abc_list_selector_disabled_holo_light = 2131230788;

  public static final int abc_list_selector_holo_dark = 2131230789;

  public static final int abc_list_selector_holo_light = 2131230790;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;

  public static final int abc_popup_background_mtrl_mult = 2131230792;

  public static final int abc_ratingbar_indicator_material = 2131230793;

  public static final int abc_ratingbar_material = 2131230794;

  public static final int abc_ratingbar_small_material = 2131230795;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230800;

  public static final int abc_seekbar_thumb_material = 2131230801;

  public static final int abc_seekbar_tick_mark_material = 2131230802;

  public static final int abc_seekbar_track_material = 2131230803;

  public static final int abc_spinner_mtrl_am_alpha = 2131230804;

  public static final int abc_spinner_textfield_background_material = 2131230805;

  public static final int abc_switch_thumb_material = 2131230806;

  public static final int abc_switch_track_mtrl_alpha = 2131230807;

  public static final int abc_tab_indicator_material = 2131230808;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230809;

  public static final int abc_text_cursor_material = 2131230810;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230812;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230816;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230817;

  public static final int abc_textfield_default_mtrl_alpha = 2131230818;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;

  public static final int abc_textfield_search_material = 2131230821;

  public static final int abc_vector_test = 2131230822;

  /**
   * The change of prefix after abc_vector_test opens no gap here: 2131230822 is followed directly
   * by 2131230823. At this boundary only the names mark the change.
   */
  public static final int accept_amex = 2131230823;

  public static final int accept_mastercard = 2131230824;

  public static final int accept_visa = 2131230825;

  public static final int all_rba_arrow_back_white_24dp = 2131230826;

  public static final int alligator_connection_error = 2131230827;

  public static final int alligator_detailed_gradient = 2131230828;

  public static final int alligator_voucher_empty = 2131230829;

  public static final int announcement_drawable_yoyogo = 2131230830;

  public static final int arrow_primary_24dp = 2131230831;

  public static final int arrow_white_24dp = 2131230832;

  /**
   * The hide and show variants are two fields on consecutive values, 2131230833 and 2131230834.
   * Hide comes first only because 'h' sorts before 's'.
   */
  public static final int avd_hide_password = 2131230833;

  public static final int avd_show_password = 2131230834;

  /**
   * The 28 background_ fields span 2131230835 to 2131230865, a range of 31 numbers. The 3 numbers
   * left over are the ones skipped further down: 2131230840, 2131230859 and 2131230860.
   */
  public static final int background_badge = 2131230835;

  public static final int background_bottom_sheet_top = 2131230836;

  public static final int background_button_grey_lite = 2131230837;

  public static final int background_card_selector = 2131230838;

  public static final int background_checkbox_settings_privacy = 2131230839;

  /**
   * The previous field holds 2131230839 and this one holds 2131230841, a step of 2, so 2131230840
   * belongs to no field in this class. Code that adds 1 to one constant to reach the next name
   * would land on that unassigned number.
   */
  public static final int background_contact_icon = 2131230841;

  public static final int background_empty_voucher_yoyogo = 2131230842;

  public static final int background_home_feed_top = 2131230843;

  public static final int background_list_view_button = 2131230844;

  public static final int background_loyalty_yoyogo = 2131230845;

  public static final int background_map_search_view = 2131230846;

  public static final int background_new_retailer_switcher = 2131230847;

  public static final int background_onboarding_selector = 2131230848;

  public static final int background_pbba_label = 2131230849;

  public static final int background_progress_bar_slider = 2131230850;

  public static final int background_retailer_switcher = 2131230851;

  public static final int background_retailer_switcher_toolbar = 2131230852;

  public static final int background_retailer_top = 2131230853;

  public static final int background_scan_card_button = 2131230854;

  public static final int background_search_area = 2131230855;

  public static final int background_search_view = 2131230856;

  public static final int background_secondary_with_rounded_corners = 2131230857;

  public static final int background_select_country_search = 2131230858;

  /**
   * From 2131230858 above to 2131230861 here the values jump by 3, leaving 2131230859 and
   * 2131230860 with no field. The name order continues unbroken across the jump.
   */
  public static final int background_slider_button = 2131230861;

  public static final int background_stamp_coffeeone = 2131230862;

  public static final int background_user_feedback_additional = 2131230863;

  public static final int background_user_feedback_prompt = 2131230864;

  public static final int background_voucher_redemption = 2131230865;

  /**
   * The next 11 fields share one prefix and take the consecutive values 2131230866 through
   * 2131230876, so this block contains no unassigned number.
   */
  public static final int belvedere_fam_icon_add = 2131230866;

  public static final int belvedere_ic_camera = 2131230867;

  public static final int belvedere_ic_camera_black = 2131230868;

  public static final int belvedere_ic_check_bg = 2131230869;

  public static final int belvedere_ic_check_circle = 2131230870;

  public static final int belvedere_ic_close = 2131230871;

  public static final int belvedere_ic_collections = 2131230872;

  public static final int belvedere_ic_file = 2131230873;

  public static final int belvedere_ic_image = 2131230874;

  public static final int belvedere_round_corner_background = 2131230875;

  public static final int belvedere_toolbar_shadow = 2131230876;

  /**
   * Between 2131230876 above and 2131230880 here lie three numbers, 2131230877 to 2131230879, that
   * no field uses. The bg_ name still follows the prefixed block above in character order, since
   * 'e' precedes 'g'.
   */
  public static final int bg_share_voucher_dialog = 2131230880;

  /**
   * Another step of 2 appears here, from 2131230880 to 2131230882. bonus_stamp and
   * bonus_stamp_25dp then sit on 2131230882 and 2131230883; the shorter name comes first because a
   * name sorts ahead of any longer name it begins.
   */
  public static final int bonus_stamp = 2131230882;

  public static final int bonus_stamp_25dp = 2131230883;

  public static final int bottom_sheet_rounded_corners_top = 2131230884;

  public static final int bottom_sheet_top_selector = 2131230885;

  /**
   * The two checkbox states and their two transition fields occupy 2131230886 to 2131230889, and
   * the matching radio group of four below takes 2131230890 to 2131230893. Within each group of
   * four, name order interleaves the still states with the animations.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230886;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230887;

  public static final int btn_checkbox_unchecked_mtrl = 2131230888;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230889;

  public static final int btn_radio_off_mtrl = 2131230890;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230891;

  public static final int btn_radio_on_mtrl = 2131230892;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230893;

  /**
   * The 18 button_background_ fields hold the 18 consecutive values 2131230894 to 2131230911. This
   * run has no free number, so a new name sorted into its middle could not get a value between its
   * neighbours without breaking the rise of values with name order that holds across the file.
   */
  public static final int button_background_disabled = 2131230894;

  public static final int button_background_edge2edge_disabled = 2131230895;

  public static final int button_background_edge2edge_enabled = 2131230896;

  public static final int button_background_edge2edge_selector = 2131230897;

  public static final int button_background_edge2edge_selector_alt = 2131230898;

  public static final int button_background_edge2edge_selector_cancel = 2131230899;

  public static final int button_background_edge2edge_selector_custom = 2131230900;

  public static final int button_background_sign_in_yoyo = 2131230901;

  public static final int button_background_standard = 2131230902;

  public static final int button_background_standard_alt = 2131230903;

  public static final int button_background_standard_selector = 2131230904;

  public static final int button_background_standard_selector_alt = 2131230905;

  public static final int button_background_standard_small = 2131230906;

  public static final int button_background_standard_small_alt = 2131230907;

  public static final int button_background_standard_small_secondary = 2131230908;

  public static final int button_background_standard_small_selector = 2131230909;

  public static final int button_background_standard_small_selector_alt = 2131230910;

  public static final int button_background_standard_small_selector_secondary = 2131230911;

  /**
   * The nine button_ selector fields that follow continue without a gap, from 2131230912 to
   * 2131230920. The whole button_ family, from button_background_disabled down to here, is
   * therefore one run of 27 fields on 27 values.
   */
  public static final int button_blue_selector = 2131230912;

  public static final int button_home_selector = 2131230913;

  public static final int button_pink_color_selector = 2131230914;

  public static final int button_selector = 2131230915;

  public static final int button_selector_grey_lite = 2131230916;

  public static final int button_selector_grey_litests = 2131230917;

  public static final int button_selector_secondary = 2131230918;

  public static final int button_white_color_selector = 2131230919;

  public static final int button_white_selector = 2131230920;

  public static final int card_generic = 2131230921;

  /**
   * card_generic holds 2131230921 and this field holds 2131230923, so 2131230922 has no field.
   * ccp_ sorts after card_ because 'a' precedes 'c'.
   */
  public static final int ccp_ic_arrow_drop_down = 2131230923;

  /**
   * The next 8 fields share one prefix and run from 2131230924 to 2131230931 without a gap. Logo
   * and icon entries interleave among each other purely by spelling, not by kind.
   */
  public static final int cio_card_io_logo = 2131230924;

  public static final int cio_ic_amex = 2131230925;

  public static final int cio_ic_discover = 2131230926;

  public static final int cio_ic_jcb = 2131230927;

  public static final int cio_ic_mastercard = 2131230928;

  public static final int cio_ic_paypal_monogram = 2131230929;

  public static final int cio_ic_visa = 2131230930;

  public static final int cio_paypal_logo = 2131230931;

  /**
   * The six circle fields run from 2131230932 to 2131230937, with circle itself first.
   * circle_48dp_disabled precedes circle_48dp_enabled because 'd' sorts before 'e', so those two
   * differ by exactly 1.
   */
  public static final int circle = 2131230932;

  public static final int circle_48dp_disabled = 2131230933;

  public static final int circle_48dp_enabled = 2131230934;

  public static final int circle_edge_retailer = 2131230935;

  public static final int circle_stamp = 2131230936;

  public static final int circle_vouchers_retailer = 2131230937;

  public static final int close_nav_icon = 2131230938;

  /**
   * The next 14 fields share one prefix and take 2131230939 through 2131230952 with no gap,
   * directly after close_nav_icon at 2131230938.
   */
  public static final int com_appboy_card_background = 2131230939;

  public static final int com_appboy_content_card_background = 2131230940;

  public static final int com_appboy_content_cards_rounded_corner_background = 2131230941;

  public static final int com_appboy_content_cards_unread_bar_background = 2131230942;

  public static final int com_appboy_ic_left_arrow = 2131230943;

  public static final int com_appboy_ic_right_arrow = 2131230944;

  public static final int com_appboy_icon_background = 2131230945;

  public static final int com_appboy_inappmessage_button_background = 2131230946;

  public static final int com_appboy_inappmessage_button_close = 2131230947;

  public static final int com_appboy_inappmessage_chevron = 2131230948;

  public static final int com_appboy_inappmessage_modal_background = 2131230949;

  public static final int com_appboy_inappmessage_slideup_background = 2131230950;

  public static final int com_appboy_push_large_notification_icon = 2131230951;

  public static final int com_appboy_push_small_notification_icon = 2131230952;

  /**
   * The next 24 fields share another prefix and hold 2131230953 through 2131230976. Since
   * 2131230976 − 2131230953 + 1 = 24, every number in that range is used.
   */
  public static final int com_facebook_auth_dialog_background = 2131230953;

  public static final int com_facebook_auth_dialog_cancel_background = 2131230954;

  public static final int com_facebook_auth_dialog_header_background = 2131230955;

  public static final int com_facebook_button_background = 2131230956;

  public static final int com_facebook_button_icon = 2131230957;

  public static final int com_facebook_button_icon_blue = 2131230958;

  public static final int com_facebook_button_icon_white = 2131230959;

  public static final int com_facebook_button_like_background = 2131230960;

  public static final int com_facebook_button_like_icon_selected = 2131230961;

  public static final int com_facebook_button_login_background = 2131230962;

  public static final int com_facebook_button_login_logo = 2131230963;

  public static final int com_facebook_button_login_silver_background = 2131230964;

  public static final int com_facebook_close = 2131230965;

  public static final int com_facebook_favicon_blue = 2131230966;

  public static final int com_facebook_profile_picture_blank_portrait = 2131230967;

  public static final int com_facebook_profile_picture_blank_square = 2131230968;

  public static final int com_facebook_tooltip_black_background = 2131230969;

  public static final int com_facebook_tooltip_black_bottomnub = 2131230970;

  public static final int com_facebook_tooltip_black_topnub = 2131230971;

  public static final int com_facebook_tooltip_black_xout = 2131230972;

  public static final int com_facebook_tooltip_blue_background = 2131230973;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131230974;

  public static final int com_facebook_tooltip_blue_topnub = 2131230975;

  public static final int com_facebook_tooltip_blue_xout = 2131230976;

  /**
   * The 41 fields that follow, under yet another shared prefix, cover 2131230977 to 2131231017
   * with no gap. Their _states, _faded and _insets variants are each a separate constant, one
   * apart from their neighbours.
   */
  public static final int com_mixpanel_android_arrowleft = 2131230977;

  public static final int com_mixpanel_android_arrowleft_faded = 2131230978;

  public static final int com_mixpanel_android_arrowleft_insets = 2131230979;

  public static final int com_mixpanel_android_arrowleft_states = 2131230980;

  public static final int com_mixpanel_android_arrowright = 2131230981;

  public static final int com_mixpanel_android_arrowright_faded = 2131230982;

  public static final int com_mixpanel_android_arrowright_insets = 2131230983;

  public static final int com_mixpanel_android_arrowright_states = 2131230984;

  public static final int com_mixpanel_android_checkmark = 2131230985;

  public static final int com_mixpanel_android_checkmark_states = 2131230986;

  public static final int com_mixpanel_android_choice_first_states = 2131230987;

  public static final int com_mixpanel_android_choice_last_states = 2131230988;

  public static final int com_mixpanel_android_choice_middle_states = 2131230989;

  public static final int com_mixpanel_android_close = 2131230990;

  public static final int com_mixpanel_android_close_new = 2131230991;

  public static final int com_mixpanel_android_ic_bell = 2131230992;

  public static final int com_mixpanel_android_ic_clipboard_checkmark = 2131230993;

  public static final int com_mixpanel_android_ic_coin = 2131230994;

  public static final int com_mixpanel_android_ic_flag = 2131230995;

  public static final int com_mixpanel_android_ic_gear = 2131230996;

  public static final int com_mixpanel_android_ic_inbox = 2131230997;

  public static final int com_mixpanel_android_ic_megaphone = 2131230998;

  public static final int com_mixpanel_android_ic_phone = 2131230999;

  public static final int com_mixpanel_android_ic_rocket = 2131231000;

  public static final int com_mixpanel_android_ic_sale_tag = 2131231001;

  public static final int com_mixpanel_android_ic_sync = 2131231002;

  public static final int com_mixpanel_android_ic_trophy = 2131231003;

  public static final int com_mixpanel_android_ic_vip = 2131231004;

  public static final int com_mixpanel_android_ic_warning = 2131231005;

  public static final int com_mixpanel_android_logo = 2131231006;

  public static final int com_mixpanel_android_mini_inapp_rounded = 2131231007;

  public static final int com_mixpanel_android_nocolor_list = 2131231008;

  public static final int com_mixpanel_android_rounded_bottom = 2131231009;

  public static final int com_mixpanel_android_rounded_bottom_selected = 2131231010;

  public static final int com_mixpanel_android_rounded_top = 2131231011;

  public static final int com_mixpanel_android_rounded_top_selected = 2131231012;

  public static final int com_mixpanel_android_square = 2131231013;

  public static final int com_mixpanel_android_square_dropshadow = 2131231014;

  public static final int com_mixpanel_android_square_nodropshadow = 2131231015;

  public static final int com_mixpanel_android_square_selected = 2131231016;

  public static final int com_mixpanel_android_text_answer_border = 2131231017;

  /**
   * This single field takes 2131231018, and the 18 fields after it share a longer prefix over
   * 2131231019 to 2131231036. Those 18 split into two kinds, icon and text, and each kind has 4
   * dark, 1 disabled and 4 light entries: 2 × (4 + 1 + 4) = 18.
   */
  public static final int common_full_open_on_phone = 2131231018;

  public static final int common_google_signin_btn_icon_dark = 2131231019;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231020;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231021;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231022;

  public static final int common_google_signin_btn_icon_disabled = 2131231023;

  public static final int common_google_signin_btn_icon_light = 2131231024;

  public static final int common_google_signin_btn_icon_light_focused = 2131231025;

  public static final int common_google_signin_btn_icon_light_normal = 2131231026;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231027;

  public static final int common_google_signin_btn_text_dark = 2131231028;

  public static final int common_google_signin_btn_text_dark_focused = 2131231029;

  public static final int common_google_signin_btn_text_dark_normal = 2131231030;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231031;

  public static final int common_google_signin_btn_text_disabled = 2131231032;

  public static final int common_google_signin_btn_text_light = 2131231033;

  public static final int common_google_signin_btn_text_light_focused = 2131231034;

  public static final int common_google_signin_btn_text_light_normal = 2131231035;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231036;

  /**
   * The three comp_button_ fields hold 2131231037 to 2131231039. competition_close_24dp follows at
   * 2131231040 because comp_ sorts before compe, since '_' has a lower character code than 'e'.
   */
  public static final int comp_button_live_orders_background = 2131231037;

  public static final int comp_button_order_total_background = 2131231038;

  public static final int comp_button_order_total_quantity_background = 2131231039;

  public static final int competition_close_24dp = 2131231040;

  public static final int component_stamp_card_hh = 2131231041;

  /**
   * The nine cup fields are numbered 1 to 9 in their names and sit on 2131231042 to 2131231050, so
   * as written cup_n equals 2131231041 + n; for example, cup_5 is 2131231046. Nothing in the class
   * enforces that relation, so code that computes a cup from n depends on this exact numbering.
   */
  public static final int components_stamp_card_cup_1 = 2131231042;

  public static final int components_stamp_card_cup_2 = 2131231043;

  public static final int components_stamp_card_cup_3 = 2131231044;

  public static final int components_stamp_card_cup_4 = 2131231045;

  public static final int components_stamp_card_cup_5 = 2131231046;

  public static final int components_stamp_card_cup_6 = 2131231047;

  public static final int components_stamp_card_cup_7 = 2131231048;

  public static final int components_stamp_card_cup_8 = 2131231049;

  public static final int components_stamp_card_cup_9 = 2131231050;

  public static final int cracker = 2131231051;

  public static final int design_fab_background = 2131231052;

  public static final int design_ic_visibility = 2131231053;

  public static final int design_ic_visibility_off = 2131231054;

  public static final int design_password_eye = 2131231055;

  public static final int design_snackbar_background = 2131231056;

  public static final int disappointed = 2131231057;

  public static final int discount_hours = 2131231058;

  public static final int dividerline = 2131231059;

  /**
   * dividerline holds 2131231059 and this field holds 2131231061, leaving 2131231060 with no
   * field.
   */
  public static final int empty_state_challenges = 2131231061;

  public static final int ess_push_notification = 2131231062;

  public static final int fastscroll__default_bubble = 2131231063;

  public static final int fastscroll__default_handle = 2131231064;

  /**
   * The 247 flag_ fields form one unbroken run: flag_afghanistan is 2131231065 and flag_zimbabwe
   * is 2131231311, and 2131231311 − 2131231065 + 1 = 247, one number per field.
   */
  public static final int flag_afghanistan = 2131231065;

  public static final int flag_aland = 2131231066;

  public static final int flag_albania = 2131231067;

  public static final int flag_algeria = 2131231068;

  public static final int flag_american_samoa = 2131231069;

  public static final int flag_andorra = 2131231070;

  public static final int flag_angola = 2131231071;

  public static final int flag_anguilla = 2131231072;

  public static final int flag_antarctica = 2131231073;

  public static final int flag_antigua_and_barbuda = 2131231074;

  public static final int flag_argentina = 2131231075;

  public static final int flag_armenia = 2131231076;

  public static final int flag_aruba = 2131231077;

  public static final int flag_australia = 2131231078;

  public static final int flag_austria = 2131231079;

  public static final int flag_azerbaijan = 2131231080;

  public static final int flag_bahamas = 2131231081;

  public static final int flag_bahrain = 2131231082;

  public static final int flag_bangladesh = 2131231083;

  public static final int flag_barbados = 2131231084;

  public static final int flag_belarus = 2131231085;

  public static final int flag_belgium = 2131231086;

  public static final int flag_belize = 2131231087;

  public static final int flag_benin = 2131231088;

  public static final int flag_bermuda = 2131231089;

  public static final int flag_bhutan = 2131231090;

  public static final int flag_bolivia = 2131231091;

  public static final int flag_bosnia = 2131231092;

  public static final int flag_botswana = 2131231093;

  public static final int flag_brazil = 2131231094;

  public static final int flag_british_indian_ocean_territory = 2131231095;

  public static final int flag_british_virgin_islands = 2131231096;

  public static final int flag_brunei = 2131231097;

  public static final int flag_bulgaria = 2131231098;

  public static final int flag_burkina_faso = 2131231099;

  public static final int flag_burundi = 2131231100;

  public static final int flag_cambodia = 2131231101;

  public static final int flag_cameroon = 2131231102;

  public static final int flag_canada = 2131231103;

  public static final int flag_cape_verde = 2131231104;

  public static final int flag_cayman_islands = 2131231105;

  public static final int flag_central_african_republic = 2131231106;

  public static final int flag_chad = 2131231107;

  public static final int flag_chile = 2131231108;

  public static final int flag_china = 2131231109;

  public static final int flag_christmas_island = 2131231110;

  public static final int flag_cocos = 2131231111;

  public static final int flag_colombia = 2131231112;

  public static final int flag_comoros = 2131231113;

  public static final int flag_cook_islands = 2131231114;

  public static final int flag_costa_rica = 2131231115;

  public static final int flag_cote_divoire = 2131231116;

  public static final int flag_croatia = 2131231117;

  public static final int flag_cuba = 2131231118;

  public static final int flag_curacao = 2131231119;

  public static final int flag_cyprus = 2131231120;

  public static final int flag_czech_republic = 2131231121;

  public static final int flag_democratic_republic_of_the_congo = 2131231122;

  public static final int flag_denmark = 2131231123;

  public static final int flag_djibouti = 2131231124;

  public static final int flag_dominica = 2131231125;

  public static final int flag_dominican_republic = 2131231126;

  public static final int flag_ecuador = 2131231127;

  public static final int flag_egypt = 2131231128;

  public static final int flag_el_salvador = 2131231129;

  public static final int flag_equatorial_guinea = 2131231130;

  public static final int flag_eritrea = 2131231131;

  public static final int flag_estonia = 2131231132;

  public static final int flag_ethiopia = 2131231133;

  public static final int flag_falkland_islands = 2131231134;

  public static final int flag_faroe_islands = 2131231135;

  public static final int flag_fiji = 2131231136;

  public static final int flag_finland = 2131231137;

  public static final int flag_france = 2131231138;

  public static final int flag_french_polynesia = 2131231139;

  public static final int flag_gabon = 2131231140;

  public static final int flag_gambia = 2131231141;

  public static final int flag_georgia = 2131231142;

  public static final int flag_germany = 2131231143;

  public static final int flag_ghana = 2131231144;

  public static final int flag_gibraltar = 2131231145;

  public static final int flag_greece = 2131231146;

  public static final int flag_greenland = 2131231147;

  public static final int flag_grenada = 2131231148;

  public static final int flag_guadeloupe = 2131231149;

  public static final int flag_guam = 2131231150;

  public static final int flag_guatemala = 2131231151;

  public static final int flag_guernsey = 2131231152;

  public static final int flag_guinea = 2131231153;

  public static final int flag_guinea_bissau = 2131231154;

  public static final int flag_guyana = 2131231155;

  public static final int flag_guyane = 2131231156;

  public static final int flag_haiti = 2131231157;

  public static final int flag_honduras = 2131231158;

  public static final int flag_hong_kong = 2131231159;

  public static final int flag_hungary = 2131231160;

  public static final int flag_iceland = 2131231161;

  public static final int flag_india = 2131231162;

  public static final int flag_indonesia = 2131231163;

  public static final int flag_iran = 2131231164;

  public static final int flag_iraq = 2131231165;

  public static final int flag_iraq_new = 2131231166;

  public static final int flag_ireland = 2131231167;

  public static final int flag_isleof_man = 2131231168;

  public static final int flag_israel = 2131231169;

  public static final int flag_italy = 2131231170;

  public static final int flag_jamaica = 2131231171;

  public static final int flag_japan = 2131231172;

  public static final int flag_jersey = 2131231173;

  public static final int flag_jordan = 2131231174;

  public static final int flag_kazakhstan = 2131231175;

  public static final int flag_kenya = 2131231176;

  public static final int flag_kiribati = 2131231177;

  public static final int flag_kosovo = 2131231178;

  public static final int flag_kuwait = 2131231179;

  public static final int flag_kyrgyzstan = 2131231180;

  public static final int flag_laos = 2131231181;

  public static final int flag_latvia = 2131231182;

  public static final int flag_lebanon = 2131231183;

  public static final int flag_lesotho = 2131231184;

  public static final int flag_liberia = 2131231185;

  public static final int flag_libya = 2131231186;

  public static final int flag_liechtenstein = 2131231187;

  public static final int flag_lithuania = 2131231188;

  public static final int flag_luxembourg = 2131231189;

  public static final int flag_macao = 2131231190;

  public static final int flag_macedonia = 2131231191;

  public static final int flag_madagascar = 2131231192;

  public static final int flag_malawi = 2131231193;

  public static final int flag_malaysia = 2131231194;

  public static final int flag_maldives = 2131231195;

  public static final int flag_mali = 2131231196;

  public static final int flag_malta = 2131231197;

  public static final int flag_marshall_islands = 2131231198;

  public static final int flag_martinique = 2131231199;

  public static final int flag_mauritania = 2131231200;

  public static final int flag_mauritius = 2131231201;

  public static final int flag_mexico = 2131231202;

  public static final int flag_micronesia = 2131231203;

  public static final int flag_moldova = 2131231204;

  public static final int flag_monaco = 2131231205;

  public static final int flag_mongolia = 2131231206;

  public static final int flag_montserrat = 2131231207;

  public static final int flag_morocco = 2131231208;

  public static final int flag_mozambique = 2131231209;

  public static final int flag_myanmar = 2131231210;

  public static final int flag_namibia = 2131231211;

  public static final int flag_nauru = 2131231212;

  public static final int flag_nepal = 2131231213;

  public static final int flag_netherlands = 2131231214;

  public static final int flag_netherlands_antilles = 2131231215;

  public static final int flag_new_caledonia = 2131231216;

  public static final int flag_new_zealand = 2131231217;

  public static final int flag_nicaragua = 2131231218;

  public static final int flag_niger = 2131231219;

  public static final int flag_nigeria = 2131231220;

  public static final int flag_niue = 2131231221;

  public static final int flag_norfolk_island = 2131231222;

  public static final int flag_north_korea = 2131231223;

  public static final int flag_northern_mariana_islands = 2131231224;

  public static final int flag_norway = 2131231225;

  public static final int flag_of_montenegro = 2131231226;

  public static final int flag_oman = 2131231227;

  public static final int flag_pakistan = 2131231228;

  public static final int flag_palau = 2131231229;

  public static final int flag_palestine = 2131231230;

  public static final int flag_panama = 2131231231;

  public static final int flag_papua_new_guinea = 2131231232;

  public static final int flag_paraguay = 2131231233;

  public static final int flag_peru = 2131231234;

  public static final int flag_philippines = 2131231235;

  public static final int flag_pitcairn_islands = 2131231236;

  public static final int flag_poland = 2131231237;

  public static final int flag_portugal = 2131231238;

  public static final int flag_puerto_rico = 2131231239;

  public static final int flag_qatar = 2131231240;

  public static final int flag_republic_of_the_congo = 2131231241;

  public static final int flag_romania = 2131231242;

  public static final int flag_russian_federation = 2131231243;

  public static final int flag_rwanda = 2131231244;

  public static final int flag_saint_barthelemy = 2131231245;

  public static final int flag_saint_helena = 2131231246;

  public static final int flag_saint_kitts_and_nevis = 2131231247;

  public static final int flag_saint_lucia = 2131231248;

  public static final int flag_saint_martin = 2131231249;

  public static final int flag_saint_pierre = 2131231250;

  public static final int flag_saint_vicent_and_the_grenadines = 2131231251;

  public static final int flag_samoa = 2131231252;

  public static final int flag_san_marino = 2131231253;

  public static final int flag_sao_tome_and_principe = 2131231254;

  public static final int flag_saudi_arabia = 2131231255;

  public static final int flag_senegal = 2131231256;

  public static final int flag_serbia = 2131231257;

  public static final int flag_serbia_and_montenegro = 2131231258;

  public static final int flag_seychelles = 2131231259;

  public static final int flag_sierra_leone = 2131231260;

  public static final int flag_singapore = 2131231261;

  public static final int flag_sint_maarten = 2131231262;

  public static final int flag_slovakia = 2131231263;

  public static final int flag_slovenia = 2131231264;

  public static final int flag_soloman_islands = 2131231265;

  public static final int flag_somalia = 2131231266;

  public static final int flag_south_africa = 2131231267;

  public static final int flag_south_georgia = 2131231268;

  public static final int flag_south_korea = 2131231269;

  public static final int flag_south_sudan = 2131231270;

  public static final int flag_soviet_union = 2131231271;

  public static final int flag_spain = 2131231272;

  public static final int flag_sri_lanka = 2131231273;

  public static final int flag_sudan = 2131231274;

  public static final int flag_suriname = 2131231275;

  public static final int flag_swaziland = 2131231276;

  public static final int flag_sweden = 2131231277;

  public static final int flag_switzerland = 2131231278;

  public static final int flag_syria = 2131231279;

  public static final int flag_taiwan = 2131231280;

  public static final int flag_tajikistan = 2131231281;

  public static final int flag_tanzania = 2131231282;

  public static final int flag_thailand = 2131231283;

  public static final int flag_tibet = 2131231284;

  public static final int flag_timor_leste = 2131231285;

  public static final int flag_togo = 2131231286;

  public static final int flag_tokelau = 2131231287;

  public static final int flag_tonga = 2131231288;

  /**
   * flag_transparent sits among country names at 2131231289 only because of its spelling, between
   * flag_tonga and flag_trinidad_and_tobago. The list is ordered by characters, not grouped by
   * meaning.
   */
  public static final int flag_transparent = 2131231289;

  public static final int flag_trinidad_and_tobago = 2131231290;

  public static final int flag_tunisia = 2131231291;

  public static final int flag_turkey = 2131231292;

  public static final int flag_turkmenistan = 2131231293;

  public static final int flag_turks_and_caicos_islands = 2131231294;

  public static final int flag_tuvalu = 2131231295;

  public static final int flag_uae = 2131231296;

  public static final int flag_uganda = 2131231297;

  public static final int flag_ukraine = 2131231298;

  public static final int flag_united_kingdom = 2131231299;

  public static final int flag_united_states_of_america = 2131231300;

  public static final int flag_uruguay = 2131231301;

  public static final int flag_us_virgin_islands = 2131231302;

  public static final int flag_uzbekistan = 2131231303;

  public static final int flag_vanuatu = 2131231304;

  public static final int flag_vatican_city = 2131231305;

  public static final int flag_venezuela = 2131231306;

  public static final int flag_vietnam = 2131231307;

  public static final int flag_wallis_and_futuna = 2131231308;

  public static final int flag_yemen = 2131231309;

  public static final int flag_zambia = 2131231310;

  public static final int flag_zimbabwe = 2131231311;

  /**
   * After the flag run ends at 2131231311, this field continues at 2131231312 with no gap.
   */
  public static final int foreground_loyalty_card = 2131231312;

  public static final int fp_error = 2131231313;

  public static final int generic_card = 2131231314;

  public static final int googleg_disabled_color_18 = 2131231315;

  public static final int googleg_standard_color_18 = 2131231316;

  /**
   * The next eight fields share one prefix and run from 2131231317 to 2131231324. Background,
   * content and overlay entries interleave because the order follows spelling.
   */
  public static final int googlepay_button_background = 2131231317;

  public static final int googlepay_button_background_image = 2131231318;

  public static final int googlepay_button_background_image_focused = 2131231319;

  public static final int googlepay_button_content = 2131231320;

  public static final int googlepay_button_no_shadow_background = 2131231321;

  public static final int googlepay_button_no_shadow_background_image = 2131231322;

  public static final int googlepay_button_no_shadow_background_image_focused = 2131231323;

  public static final int googlepay_button_overlay = 2131231324;

  public static final int gradient_announcements_yoyogo = 2131231325;

  public static final int home_background = 2131231326;

  public static final int home_detail_background = 2131231327;

  public static final int home_feed_background = 2131231328;

  public static final int home_logo = 2131231329;

  public static final int home_logo_nero_pl = 2131231330;

  public static final int home_stamp_card_background = 2131231331;

  public static final int horizontal_progress_bar = 2131231332;

  public static final int horizontal_rounded_progress_bar = 2131231333;

  /**
   * The ic_ family starts here and ends at 2131231654. It has 268 fields over a span of 2131231654
   * − 2131231334 + 1 = 321 numbers, so 53 numbers inside it have no field, more than half of the
   * file's 83.
   */
  public static final int ic_ab_back_material = 2131231334;

  public static final int ic_ab_back_primary = 2131231335;

  public static final int ic_acorn = 2131231336;

  /**
   * The value jumps from 2131231336 above to 2131231340 here, leaving 2131231337 to 2131231339
   * unassigned.
   */
  public static final int ic_activityfeed_devclever = 2131231340;

  /**
   * From 2131231340 to 2131231352 the step is 12, the widest in the file: the 11 numbers
   * 2131231341 to 2131231351 belong to no field.
   */
  public static final int ic_add = 2131231352;

  public static final int ic_add_button_24dp = 2131231353;

  /**
   * 2131231354 is unassigned, lying between ic_add_button_24dp and this field.
   */
  public static final int ic_add_gift_card = 2131231355;

  public static final int ic_add_loyalty_card = 2131231356;

  /**
   * The 13 amenities fields hold 2131231357 through 2131231369 in an unbroken run, one number per
   * name in spelling order.
   */
  public static final int ic_amenities_aircon = 2131231357;

  public static final int ic_amenities_babychanging = 2131231358;

  public static final int ic_amenities_cinema = 2131231359;

  public static final int ic_amenities_disabledtoilet = 2131231360;

  public static final int ic_amenities_dogfriendly = 2131231361;

  public static final int ic_amenities_gym = 2131231362;

  public static final int ic_amenities_kidsarea = 2131231363;

  public static final int ic_amenities_outdoorseating = 2131231364;

  public static final int ic_amenities_parking = 2131231365;

  public static final int ic_amenities_post = 2131231366;

  public static final int ic_amenities_toilets = 2131231367;

  public static final int ic_amenities_wheelchair = 2131231368;

  public static final int ic_amenities_wifi = 2131231369;

  public static final int ic_announcement_discount = 2131231370;

  public static final int ic_announcement_trophy = 2131231371;

  public static final int ic_arrow_down_24dp = 2131231372;

  public static final int ic_arrow_right = 2131231373;

  /**
   * Three numbers, 2131231374 to 2131231376, are skipped between ic_arrow_right and this field.
   */
  public static final int ic_back_card_switcher = 2131231377;

  public static final int ic_backspace_black_24dp = 2131231378;

  /**
   * The 13 ic_bank_ fields cover 2131231379 to 2131231391 without a gap, directly after
   * ic_backspace_black_24dp at 2131231378.
   */
  public static final int ic_bank_abn_amro = 2131231379;

  public static final int ic_bank_asn = 2131231380;

  public static final int ic_bank_bunq = 2131231381;

  public static final int ic_bank_handelsbanken = 2131231382;

  public static final int ic_bank_ideal = 2131231383;

  public static final int ic_bank_ing = 2131231384;

  public static final int ic_bank_knab = 2131231385;

  public static final int ic_bank_moneyou = 2131231386;

  public static final int ic_bank_rabobank = 2131231387;

  public static final int ic_bank_regio = 2131231388;

  public static final int ic_bank_sns = 2131231389;

  public static final int ic_bank_triodos = 2131231390;

  public static final int ic_bank_van_lanschot = 2131231391;

  public static final int ic_bin = 2131231392;

  public static final int ic_bin_list_control = 2131231393;

  public static final int ic_bonus_stamp = 2131231394;

  public static final int ic_bottomsheet_error = 2131231395;

  public static final int ic_bottomsheet_linkcard = 2131231396;

  public static final int ic_bottomsheet_purchased = 2131231397;

  public static final int ic_bottomsheet_verifyphone = 2131231398;

  public static final int ic_call = 2131231399;

  /**
   * The 13 ic_card_ fields run from 2131231400 to 2131231412 with no gap. ic_card_chevron sorts
   * before ic_card_cid because 'h' precedes 'i'.
   */
  public static final int ic_card_amex = 2131231400;

  public static final int ic_card_chevron = 2131231401;

  public static final int ic_card_cid = 2131231402;

  public static final int ic_card_cvv = 2131231403;

  public static final int ic_card_edit = 2131231404;

  public static final int ic_card_expired = 2131231405;

  public static final int ic_card_linked = 2131231406;

  public static final int ic_card_linked_google_pay = 2131231407;

  public static final int ic_card_maestro = 2131231408;

  public static final int ic_card_master_card = 2131231409;

  public static final int ic_card_mastercard = 2131231410;

  public static final int ic_card_unknown = 2131231411;

  public static final int ic_card_visa = 2131231412;

  public static final int ic_challenge_header_icon = 2131231413;

  /**
   * 2131231414 is skipped between ic_challenge_header_icon and this field. The eight chevron
   * entries then run from 2131231415 to 2131231422 without a gap.
   */
  public static final int ic_chevron_down_grey = 2131231415;

  public static final int ic_chevron_down_primary = 2131231416;

  public static final int ic_chevron_primary = 2131231417;

  public static final int ic_chevron_referral = 2131231418;

  public static final int ic_chevron_retailer_space = 2131231419;

  public static final int ic_chevron_right = 2131231420;

  public static final int ic_chevron_white = 2131231421;

  public static final int ic_chevron_white_small = 2131231422;

  public static final int ic_circle_tick = 2131231423;

  public static final int ic_clear = 2131231424;

  public static final int ic_clear_black_24dp = 2131231425;

  /**
   * 2131231426 has no field; the five clock entries that follow take 2131231427 to 2131231431.
   */
  public static final int ic_clock_accent_1 = 2131231427;

  public static final int ic_clock_black_24dp = 2131231428;

  public static final int ic_clock_discounts = 2131231429;

  public static final int ic_clock_error = 2131231430;

  public static final int ic_clock_store = 2131231431;

  public static final int ic_close_modal = 2131231432;

  public static final int ic_close_svg = 2131231433;

  public static final int ic_close_toolbar = 2131231434;

  public static final int ic_close_toolbar_primary = 2131231435;

  public static final int ic_close_user_feedback = 2131231436;

  public static final int ic_closed_gamified = 2131231437;

  public static final int ic_competition_coke = 2131231438;

  public static final int ic_competition_devclever = 2131231439;

  public static final int ic_competition_losing_background_yoyo = 2131231440;

  public static final int ic_competition_nero_joke = 2131231441;

  public static final int ic_competition_nero_prize = 2131231442;

  public static final int ic_competition_winning_background_yoyo = 2131231443;

  public static final int ic_contacts_permission = 2131231445;

  public static final int ic_cup = 2131231446;

  public static final int ic_declined = 2131231447;

  /**
   * 2131231448 is skipped between ic_declined and this field.
   */
  public static final int ic_detailedview_back = 2131231449;

  public static final int ic_discover_current_location = 2131231450;

  public static final int ic_discover_empty_state = 2131231451;

  public static final int ic_discover_error = 2131231452;

  public static final int ic_discover_footer = 2131231453;

  public static final int ic_discover_places = 2131231454;

  public static final int ic_drop_down = 2131231455;

  public static final int ic_email_24dp = 2131231456;

  /**
   * 2131231457 has no field, lying between ic_email_24dp and this entry.
   */
  public static final int ic_empty_state_voucher_nca = 2131231458;

  public static final int ic_emptystate_generic = 2131231459;

  public static final int ic_entry_logo = 2131231460;

  public static final int ic_fail = 2131231461;

  public static final int ic_favourite_empty = 2131231462;

  public static final int ic_favourite_full = 2131231463;

  public static final int ic_feedback_error = 2131231464;

  public static final int ic_fingerprint_blue_24dp = 2131231465;

  public static final int ic_fp = 2131231466;

  public static final int ic_generic_competition_yoyo_50dp = 2131231467;

  /**
   * The step from 2131231467 to 2131231470 leaves 2131231468 and 2131231469 unassigned.
   */
  public static final int ic_gift = 2131231470;

  public static final int ic_gradient_rewards = 2131231471;

  public static final int ic_gradient_vouchers = 2131231472;

  public static final int ic_header_challenge = 2131231473;

  public static final int ic_help = 2131231474;

  public static final int ic_help_menu = 2131231475;

  /**
   * Between ic_help_menu at 2131231475 and this field at 2131231479 lie three unassigned numbers,
   * 2131231476 to 2131231478.
   */
  public static final int ic_icon_error = 2131231479;

  public static final int ic_icon_forward = 2131231480;

  public static final int ic_illo_verification_account_blocked = 2131231481;

  /**
   * Three short steps in a row each skip one or two numbers: 2131231482 and 2131231483 before this
   * field, 2131231485 before the next one, and 2131231487 before the one after that.
   */
  public static final int ic_illustration_wallet_link_card = 2131231484;

  public static final int ic_info_primary = 2131231486;

  public static final int ic_information = 2131231488;

  public static final int ic_keyboard_black_24dp = 2131231489;

  public static final int ic_launcher_background = 2131231490;

  public static final int ic_launcher_foreground = 2131231491;

  public static final int ic_link_generic_card = 2131231492;

  public static final int ic_linked_payment_method = 2131231493;

  public static final int ic_lock_passcode = 2131231494;

  public static final int ic_lock_primary = 2131231495;

  public static final int ic_lock_reward_big = 2131231496;

  public static final int ic_logo = 2131231497;

  public static final int ic_logo_dark = 2131231498;

  public static final int ic_logo_white_yoyo = 2131231499;

  public static final int ic_logout = 2131231500;

  public static final int ic_losing_cracker = 2131231501;

  /**
   * The gap before this field is 4 numbers, 2131231502 to 2131231505. The three tutorial fields
   * then take 2131231506 to 2131231508.
   */
  public static final int ic_loyalty_tutorial_collect = 2131231506;

  public static final int ic_loyalty_tutorial_earn_rewards = 2131231507;

  public static final int ic_loyalty_tutorial_link_card = 2131231508;

  public static final int ic_map_toggle = 2131231509;

  public static final int ic_menu = 2131231510;

  public static final int ic_menu_view_holder = 2131231511;

  public static final int ic_menu_white = 2131231512;

  public static final int ic_minus_primary = 2131231513;

  public static final int ic_mixpanel_notification = 2131231514;

  public static final int ic_more_about_artwork_svg = 2131231515;

  public static final int ic_mtrl_checked_circle = 2131231516;

  public static final int ic_mtrl_chip_checked_black = 2131231517;

  public static final int ic_mtrl_chip_checked_circle = 2131231518;

  public static final int ic_mtrl_chip_close_circle = 2131231519;

  public static final int ic_nca_stamp_detail_toolbar = 2131231520;

  public static final int ic_new_reward = 2131231521;

  public static final int ic_new_stamp = 2131231522;

  public static final int ic_next = 2131231523;

  /**
   * 2131231524 is skipped between ic_next and this field.
   */
  public static final int ic_notifications = 2131231525;

  public static final int ic_offers = 2131231526;

  public static final int ic_onboarding_card = 2131231527;

  public static final int ic_onboarding_cell_image = 2131231528;

  public static final int ic_onboarding_link_card = 2131231529;

  public static final int ic_onboarding_places = 2131231530;

  public static final int ic_open_gift_circle = 2131231531;

  public static final int ic_openedspin_50dp = 2131231532;

  public static final int ic_order_ahead = 2131231533;

  public static final int ic_order_delivery = 2131231534;

  public static final int ic_order_to_table = 2131231535;

  /**
   * The seven ic_payment_ fields run from 2131231536 to 2131231542 with no gap. ic_payment_card
   * and ic_payment_empty come before the ic_payment_method_ entries because 'c' and 'e' sort
   * before 'm'.
   */
  public static final int ic_payment_card = 2131231536;

  public static final int ic_payment_empty = 2131231537;

  public static final int ic_payment_method_apple_pay = 2131231538;

  public static final int ic_payment_method_card = 2131231539;

  public static final int ic_payment_method_google_pay = 2131231540;

  public static final int ic_payment_method_other = 2131231541;

  public static final int ic_payment_method_starling = 2131231542;

  public static final int ic_pbba_black = 2131231543;

  public static final int ic_pbba_exclusive = 2131231544;

  public static final int ic_pbba_logo_black_svg = 2131231545;

  public static final int ic_pbba_pay_by_bank_app_symbol = 2131231546;

  public static final int ic_pbba_pay_by_bank_app_textimage = 2131231547;

  /**
   * Single numbers are skipped on both sides of this field: 2131231548 before it and 2131231550
   * after it.
   */
  public static final int ic_phone = 2131231549;

  public static final int ic_photo_camera_black = 2131231551;

  public static final int ic_photo_camera_white = 2131231552;

  public static final int ic_pin_nonselected = 2131231553;

  public static final int ic_pin_outletsbutton = 2131231554;

  public static final int ic_pin_selected = 2131231555;

  public static final int ic_place = 2131231556;

  public static final int ic_plus_primary = 2131231557;

  public static final int ic_points = 2131231558;

  public static final int ic_powered_by_mc_svg = 2131231559;

  public static final int ic_powered_receipt = 2131231560;

  public static final int ic_preference_update = 2131231561;

  public static final int ic_profile = 2131231562;

  public static final int ic_rate_us = 2131231563;

  /**
   * 2131231564 is skipped. The five ic_referral_ fields then take 2131231565 to 2131231569.
   */
  public static final int ic_referral_claimed_reward = 2131231565;

  public static final int ic_referral_gift = 2131231566;

  public static final int ic_referral_succesfully_invited = 2131231567;

  public static final int ic_referral_unsuccesful = 2131231568;

  public static final int ic_referral_view_holder = 2131231569;

  /**
   * 2131231570 is skipped, and the three reward fields from here take 2131231571 to 2131231573.
   */
  public static final int ic_reward_gift = 2131231571;

  public static final int ic_reward_lock = 2131231572;

  public static final int ic_rewards_locked = 2131231573;

  /**
   * 2131231574 has no field; the three round button fields run from 2131231575 to 2131231577.
   */
  public static final int ic_round_minus_button = 2131231575;

  public static final int ic_round_minus_negative_button = 2131231576;

  public static final int ic_round_plus_button = 2131231577;

  /**
   * 2131231578 is skipped before the four search fields, which hold 2131231579 to 2131231582.
   */
  public static final int ic_search = 2131231579;

  public static final int ic_search_friends = 2131231580;

  public static final int ic_search_map = 2131231581;

  public static final int ic_search_white = 2131231582;

  /**
   * The nine ic_settings_ fields hold 2131231584 to 2131231592, after 2131231583 is skipped
   * between ic_search_white and this field.
   */
  public static final int ic_settings_calendar = 2131231584;

  public static final int ic_settings_card = 2131231585;

  public static final int ic_settings_cvv = 2131231586;

  public static final int ic_settings_gift_card = 2131231587;

  public static final int ic_settings_googlepay = 2131231588;

  public static final int ic_settings_labs = 2131231589;

  public static final int ic_settings_notification = 2131231590;

  public static final int ic_settings_pin = 2131231591;

  public static final int ic_settings_privacy = 2131231592;

  /**
   * The six ic_share_voucher_ fields take 2131231593 to 2131231598. They are followed directly by
   * ic_sharevoucher_ entries, which sort later because '_' has a lower character code than 'v'.
   */
  public static final int ic_share_voucher_about = 2131231593;

  public static final int ic_share_voucher_accepted = 2131231594;

  public static final int ic_share_voucher_beaten = 2131231595;

  public static final int ic_share_voucher_expired = 2131231596;

  public static final int ic_share_voucher_multiuse = 2131231597;

  public static final int ic_share_voucher_received = 2131231598;

  public static final int ic_sharevoucher_alligator = 2131231599;

  public static final int ic_sharevoucher_yoyogo = 2131231600;

  public static final int ic_shopping_bag = 2131231601;

  /**
   * 2131231602 has no field, lying between ic_shopping_bag and this entry.
   */
  public static final int ic_slider_background = 2131231603;

  public static final int ic_small_chevron = 2131231604;

  public static final int ic_small_tick = 2131231605;

  public static final int ic_small_white_tick = 2131231606;

  public static final int ic_stamp_placeholder = 2131231607;

  public static final int ic_star = 2131231608;

  /**
   * 2131231609 is skipped between ic_star and this field.
   */
  public static final int ic_star_reward = 2131231610;

  public static final int ic_student_verification = 2131231611;

  public static final int ic_student_verification_modal = 2131231612;

  public static final int ic_student_verification_settings = 2131231613;

  public static final int ic_success = 2131231614;

  public static final int ic_successful_feedback = 2131231615;

  /**
   * 2131231616 is unassigned, lying between ic_successful_feedback and this field.
   */
  public static final int ic_talk = 2131231617;

  public static final int ic_terms = 2131231618;

  public static final int ic_ticket_calendar = 2131231620;

  /**
   * From ic_ticket_calendar at 2131231620 to this field at 2131231624, three numbers, 2131231621
   * to 2131231623, have no field.
   */
  public static final int ic_timeout = 2131231624;

  public static final int ic_toggle_discover = 2131231625;

  public static final int ic_toggle_location = 2131231626;

  public static final int ic_unopenedcracker_48dp = 2131231627;

  public static final int ic_unopenedeaster_yoyo_50dp = 2131231628;

  public static final int ic_update_app = 2131231629;

  public static final int ic_update_app_competition = 2131231630;

  public static final int ic_user_preferences_modal = 2131231631;

  public static final int ic_verify_phone = 2131231632;

  public static final int ic_voucher_block = 2131231633;

  /**
   * The five ic_voucher_empty_ fields run from 2131231634 to 2131231638 without a gap.
   */
  public static final int ic_voucher_empty_card = 2131231634;

  public static final int ic_voucher_empty_key = 2131231635;

  public static final int ic_voucher_empty_points = 2131231636;

  public static final int ic_voucher_empty_rewards = 2131231637;

  public static final int ic_voucher_empty_view = 2131231638;

  public static final int ic_voucher_info = 2131231639;

  public static final int ic_voucher_push_stamp_card_complete = 2131231640;

  public static final int ic_voucher_yoyogo_background = 2131231641;

  public static final int ic_wallet = 2131231642;

  public static final int ic_wallet_powered = 2131231643;

  public static final int ic_wallet_tick = 2131231644;

  public static final int ic_wallet_user_preference = 2131231645;

  public static final int ic_warning = 2131231646;

  public static final int ic_warning_circle = 2131231647;

  public static final int ic_white_tile = 2131231648;

  public static final int ic_withdraw_consent = 2131231649;

  public static final int ic_yoyo_circle_rgb = 2131231650;

  public static final int ic_yoyo_signed_up = 2131231651;

  /**
   * The last ic_ field skips 2131231652 and 2131231653 and closes the family at 2131231654. icon_
   * names follow because '_' sorts before 'o'.
   */
  public static final int ic_zendesk_help_conversation_icon = 2131231654;

  /**
   * The three icon_ fields hold 2131231655 to 2131231657. icon_read precedes icon_unread by one
   * because 'r' sorts before 'u'.
   */
  public static final int icon_pinned = 2131231655;

  public static final int icon_read = 2131231656;

  public static final int icon_unread = 2131231657;

  public static final int ideal_button_selector = 2131231658;

  public static final int img_placeholder = 2131231659;

  public static final int img_placeholder_huge = 2131231660;

  public static final int img_placeholder_yoyo_nca = 2131231661;

  public static final int img_placeholder_yoyo_nca_huge = 2131231662;

  public static final int item_background = 2131231663;

  public static final int item_ordering_full_width_background = 2131231664;

  public static final int item_payment_card_background = 2131231665;

  public static final int layout_corner_radius = 2131231666;

  public static final int layout_rounded_corners_top = 2131231667;

  public static final int layout_shadow = 2131231668;

  public static final int layout_white_with_rounded_corners = 2131231669;

  public static final int line = 2131231670;

  public static final int link_card_scan_button = 2131231671;

  public static final int listview_divider_alligator = 2131231672;

  public static final int logo_placeholder = 2131231673;

  /**
   * 2131231674 and 2131231675 are skipped between logo_placeholder and this field.
   */
  public static final int material_cursor_drawable = 2131231676;

  /**
   * The nine material_ic_ fields that follow occupy 2131231677 to 2131231685 in one run.
   */
  public static final int material_ic_calendar_black_24dp = 2131231677;

  public static final int material_ic_clear_black_24dp = 2131231678;

  public static final int material_ic_edit_black_24dp = 2131231679;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231680;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231681;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231682;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231683;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231684;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231685;

  /**
   * The ten mtrl_ fields hold 2131231686 through 2131231695. The dark popup menu entry is one
   * above its plain partner, 2131231694 against 2131231693.
   */
  public static final int mtrl_dialog_background = 2131231686;

  public static final int mtrl_dropdown_arrow = 2131231687;

  public static final int mtrl_ic_arrow_drop_down = 2131231688;

  public static final int mtrl_ic_arrow_drop_up = 2131231689;

  public static final int mtrl_ic_cancel = 2131231690;

  public static final int mtrl_ic_error = 2131231691;

  public static final int mtrl_navigation_bar_item_background = 2131231692;

  public static final int mtrl_popupmenu_background = 2131231693;

  public static final int mtrl_popupmenu_background_dark = 2131231694;

  public static final int mtrl_tabs_default_indicator = 2131231695;

  /**
   * navigation_empty_icon takes 2131231697, skipping 2131231696.
   */
  public static final int navigation_empty_icon = 2131231697;

  /**
   * Four numbers, 2131231698 to 2131231701, lie unassigned between navigation_empty_icon and this
   * field.
   */
  public static final int nca_bottom_sheet_edge = 2131231702;

  public static final int nca_logo = 2131231703;

  public static final int new_stamp = 2131231704;

  public static final int new_stamp_25dp = 2131231705;

  /**
   * The 13 notification and notify fields run unbroken from 2131231706 to 2131231718. The
   * notification_ names sort before notify_ because 'i' precedes 'y'.
   */
  public static final int notification_action_background = 2131231706;

  public static final int notification_background = 2131231707;

  public static final int notification_bg = 2131231708;

  public static final int notification_bg_low = 2131231709;

  public static final int notification_bg_low_normal = 2131231710;

  public static final int notification_bg_low_pressed = 2131231711;

  public static final int notification_bg_normal = 2131231712;

  public static final int notification_bg_normal_pressed = 2131231713;

  public static final int notification_icon_background = 2131231714;

  public static final int notification_template_icon_bg = 2131231715;

  public static final int notification_template_icon_low_bg = 2131231716;

  public static final int notification_tile_bg = 2131231717;

  public static final int notify_panel_notification_icon_bg = 2131231718;

  /**
   * Three numbers, 2131231719 to 2131231721, are skipped before this field.
   */
  public static final int order_options_icon_background = 2131231722;

  public static final int outline_box_grey_lite_corner = 2131231723;

  public static final int oval = 2131231724;

  public static final int pass_code_item_bottom_not_selected = 2131231725;

  public static final int pass_code_item_bottom_selected = 2131231726;

  public static final int pass_code_item_selector = 2131231727;

  public static final int paul_push_notification = 2131231728;

  public static final int pbba_animation = 2131231729;

  public static final int pbba_bank_logo_border = 2131231730;

  public static final int pbba_button_background = 2131231731;

  public static final int pbba_button_bankicon_shape = 2131231732;

  public static final int pbba_button_grey_background = 2131231733;

  public static final int pbba_button_grey_pressed_background = 2131231734;

  public static final int pbba_button_grey_selector = 2131231735;

  public static final int pbba_button_more_about_pbba_icon_black = 2131231736;

  public static final int pbba_button_pressed_background = 2131231737;

  public static final int pbba_button_selector = 2131231738;

  public static final int pbba_button_text_twoline = 2131231739;

  public static final int pbba_code_text_background = 2131231740;

  public static final int pbba_code_textimage = 2131231741;

  public static final int pbba_ecomm_first_step_image = 2131231742;

  public static final int pbba_ecomm_second_step_image = 2131231743;

  public static final int pbba_error_button_background = 2131231744;

  public static final int pbba_error_button_default_background = 2131231745;

  public static final int pbba_error_button_pressed_background = 2131231746;

  public static final int pbba_popup_about_description_step_1 = 2131231747;

  public static final int pbba_popup_about_description_step_2 = 2131231748;

  public static final int pbba_popup_about_description_step_3 = 2131231749;

  public static final int pbba_popup_about_divider = 2131231750;

  public static final int pbba_popup_ecom_indicator_one_background = 2131231751;

  public static final int pbba_popup_ecomm_count_background_green = 2131231752;

  public static final int pbba_popup_ecomm_count_background_red = 2131231753;

  public static final int pbba_popup_ecomm_third_step_indicator_background = 2131231754;

  /**
   * The 26 symbol icon fields take 2131231755 to 2131231780 with no gap. A name that carries two
   * numbers, such as the one ending _15_37, is still one field with one value, 2131231771, not a
   * series of fields.
   */
  public static final int pbba_symbol_icon = 2131231755;

  public static final int pbba_symbol_icon_00 = 2131231756;

  public static final int pbba_symbol_icon_01 = 2131231757;

  public static final int pbba_symbol_icon_02 = 2131231758;

  public static final int pbba_symbol_icon_03 = 2131231759;

  public static final int pbba_symbol_icon_04 = 2131231760;

  public static final int pbba_symbol_icon_05 = 2131231761;

  public static final int pbba_symbol_icon_06 = 2131231762;

  public static final int pbba_symbol_icon_07 = 2131231763;

  public static final int pbba_symbol_icon_08 = 2131231764;

  public static final int pbba_symbol_icon_09 = 2131231765;

  public static final int pbba_symbol_icon_10 = 2131231766;

  public static final int pbba_symbol_icon_11 = 2131231767;

  public static final int pbba_symbol_icon_12 = 2131231768;

  public static final int pbba_symbol_icon_13 = 2131231769;

  public static final int pbba_symbol_icon_14 = 2131231770;

  public static final int pbba_symbol_icon_15_37 = 2131231771;

  public static final int pbba_symbol_icon_38 = 2131231772;

  public static final int pbba_symbol_icon_39 = 2131231773;

  public static final int pbba_symbol_icon_40 = 2131231774;

  public static final int pbba_symbol_icon_41 = 2131231775;

  public static final int pbba_symbol_icon_42 = 2131231776;

  public static final int pbba_symbol_icon_43 = 2131231777;

  public static final int pbba_symbol_icon_44 = 2131231778;

  public static final int pbba_symbol_icon_45 = 2131231779;

  public static final int pbba_symbol_icon_46_47 = 2131231780;

  public static final int pbba_third_step_background = 2131231781;

  public static final int phone_verification_help_icon = 2131231782;

  /**
   * The next eight fields form dark and light groups of four, on 2131231783 to 2131231786 and
   * 2131231787 to 2131231790. Here a dark entry and its light counterpart are four apart, not
   * adjacent.
   */
  public static final int pingit_dark_button_background = 2131231783;

  public static final int pingit_dark_button_image = 2131231784;

  public static final int pingit_dark_button_pressed_background = 2131231785;

  public static final int pingit_dark_button_selector = 2131231786;

  public static final int pingit_light_button_background = 2131231787;

  public static final int pingit_light_button_image = 2131231788;

  public static final int pingit_light_button_pressed_background = 2131231789;

  public static final int pingit_light_button_selector = 2131231790;

  /**
   * The next nine fields share one prefix and run from 2131231791 to 2131231799 with no gap.
   */
  public static final int places_autocomplete_toolbar_shadow = 2131231791;

  public static final int places_heartbreak_56dp = 2131231792;

  public static final int places_heartlove_56dp = 2131231793;

  public static final int places_ic_clear = 2131231794;

  public static final int places_ic_search = 2131231795;

  public static final int places_powered_by_google_dark = 2131231796;

  public static final int places_powered_by_google_light = 2131231797;

  public static final int places_university_white_24dp = 2131231798;

  public static final int places_workplace_white_24dp = 2131231799;

  public static final int powered_by_google_dark = 2131231800;

  public static final int powered_by_google_light = 2131231801;

  public static final int powered_by_yoyo = 2131231802;

  /**
   * 2131231803 has no field, lying between the field above and this one.
   */
  public static final int preference_list_divider_material = 2131231804;

  public static final int progress_bar = 2131231805;

  public static final int progress_bar_search = 2131231806;

  public static final int progress_bar_secondary = 2131231807;

  public static final int progress_bar_slider = 2131231808;

  public static final int progress_bar_slider_fill = 2131231809;

  public static final int progress_points_alligator = 2131231810;

  public static final int quantum_ic_arrow_back_grey600_24 = 2131231811;

  public static final int quantum_ic_clear_grey600_24 = 2131231812;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231813;

  public static final int quantum_ic_search_grey600_24 = 2131231814;

  public static final int recyclerview_divider = 2131231815;

  public static final int retailer_header_layer = 2131231816;

  public static final int retailer_logo_placeholder = 2131231817;

  public static final int retailer_ordering_button_background = 2131231818;

  public static final int round_corners = 2131231819;

  public static final int settings_privacy_terms_checkbox = 2131231820;

  public static final int settings_privacy_terms_checkbox_selected = 2131231821;

  public static final int settings_privacy_terms_checkbox_unselected = 2131231822;

  public static final int share_voucher_arrow = 2131231823;

  /**
   * The widest gap outside the ic_ family is here: from 2131231823 to 2131231830 the step is 7, so
   * six numbers, 2131231824 to 2131231829, have no field.
   */
  public static final int slider_progress_bar = 2131231830;

  public static final int stamp_background_ess = 2131231831;

  public static final int stamp_card_bg = 2131231832;

  public static final int stamp_reward_24dp = 2131231833;

  public static final int stepper_minus_selector = 2131231834;

  /**
   * 2131231835 is skipped after stepper_minus_selector.
   */
  public static final int test_custom_background = 2131231836;

  public static final int tooltip_frame_dark = 2131231837;

  public static final int tooltip_frame_light = 2131231838;

  public static final int underline_blue = 2131231839;

  public static final int underline_modal_passcode_button = 2131231840;

  public static final int underline_red = 2131231841;

  public static final int vertical_progress_bar = 2131231842;

  public static final int vertical_progress_bar_oval = 2131231843;

  /**
   * The seven vpi__ fields hold 2131231844 to 2131231850; the double underscore is part of each
   * name as written.
   */
  public static final int vpi__tab_indicator = 2131231844;

  public static final int vpi__tab_selected_focused_holo = 2131231845;

  public static final int vpi__tab_selected_holo = 2131231846;

  public static final int vpi__tab_selected_pressed_holo = 2131231847;

  public static final int vpi__tab_unselected_focused_holo = 2131231848;

  public static final int vpi__tab_unselected_holo = 2131231849;

  public static final int vpi__tab_unselected_pressed_holo = 2131231850;

  public static final int wallet_card_declined = 2131231851;

  public static final int wallet_card_details_background = 2131231852;

  public static final int wallet_credit_card_pink_25dp = 2131231853;

  public static final int wallet_link_card = 2131231854;

  public static final int wallet_loyalty_add_to_google_pay_24dp = 2131231855;

  /**
   * 2131231856 is skipped between the two wallet_loyalty_ fields, so they sit 2 apart.
   */
  public static final int wallet_loyalty_open_google_pay_24dp = 2131231857;

  /**
   * The seven wallet_paymentcard_ fields run from 2131231858 to 2131231864 without a gap.
   */
  public static final int wallet_paymentcard_amex = 2131231858;

  public static final int wallet_paymentcard_dinersclub = 2131231859;

  public static final int wallet_paymentcard_discover = 2131231860;

  public static final int wallet_paymentcard_jcb = 2131231861;

  public static final int wallet_paymentcard_laser = 2131231862;

  public static final int wallet_paymentcard_mastercard = 2131231863;

  public static final int wallet_paymentcard_visa = 2131231864;

  public static final int wallet_qr_code_background = 2131231865;

  public static final int wallet_verification_security = 2131231866;

  /**
   * Two numbers, 2131231867 and 2131231868, are unassigned before this field.
   */
  public static final int yoyo_push_notification = 2131231869;

  public static final int yoyo_push_notofication = 2131231870;

  public static final int yoyo_wallet = 2131231871;

  public static final int yoyogo_splash_screen = 2131231872;

  /**
   * The 38 zs_ fields cover 2131231873 to 2131231910 without a break, since 2131231910 −
   * 2131231873 + 1 = 38.
   */
  public static final int zs_contact_leave_message = 2131231873;

  public static final int zs_create_ticket_fab = 2131231874;

  public static final int zs_help_conversations_icon_dark = 2131231875;

  public static final int zs_help_conversations_icon_light = 2131231876;

  public static final int zs_help_ic_expand_more = 2131231877;

  public static final int zs_help_ic_expand_more_black_24dp = 2131231878;

  public static final int zs_help_ic_list_dark = 2131231879;

  public static final int zs_help_ic_list_light = 2131231880;

  public static final int zs_help_separator = 2131231881;

  public static final int zs_ic_thumb_down = 2131231882;

  public static final int zs_ic_thumb_up = 2131231883;

  public static final int zs_request_attachment_actionview_badge = 2131231884;

  public static final int zs_request_attachment_carousel_button = 2131231885;

  public static final int zs_request_attachments_indicator_counter_background = 2131231886;

  public static final int zs_request_bubble_agent = 2131231887;

  public static final int zs_request_bubble_user = 2131231888;

  public static final int zs_request_carousel_remove_button = 2131231889;

  public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 2131231890;

  public static final int zs_request_conversations_disabled_menu_ic_send = 2131231891;

  public static final int zs_request_dropshadow = 2131231892;

  public static final int zs_request_ic_attach_file = 2131231893;

  public static final int zs_request_ic_delete = 2131231894;

  public static final int zs_request_ic_retry = 2131231895;

  public static final int zs_request_ic_send = 2131231896;

  public static final int zs_request_icon_back = 2131231897;

  public static final int zs_request_input_shadow = 2131231898;

  public static final int zs_request_list_account_icon = 2131231899;

  public static final int zs_request_list_empty_icon = 2131231900;

  public static final int zs_request_list_gray_circle = 2131231901;

  public static final int zs_request_toolbar_progress_bar = 2131231902;

  public static final int zs_request_toolbar_shadow = 2131231903;

  public static final int zs_toolbar_search_icon = 2131231904;

  public static final int zs_toolbar_search_icon_disabled = 2131231905;

  public static final int zs_toolbar_search_selector = 2131231906;

  public static final int zs_vote_button_disabled_shadow = 2131231907;

  public static final int zs_vote_button_enabled_shadow = 2131231908;

  public static final int zs_vote_button_shadow_selector = 2131231909;

  public static final int zs_zendesk_product_logo = 2131231910;

  /**
   * The last seven fields take 2131231911 to 2131231917. The top value is 2147483647 − 2131231917
   * = 16251730 below Integer.MAX_VALUE, so every value here is a positive int.
   */
  public static final int zui_background_attachments_indicator_counter = 2131231911;

  public static final int zui_background_progressbar = 2131231912;

  public static final int zui_ic_attach_file = 2131231913;

  public static final int zui_ic_back = 2131231914;

  public static final int zui_ic_default_avatar = 2131231915;

  public static final int zui_ic_send = 2131231916;

  public static final int zui_shadow_toolbar = 2131231917;

  /**
   * The empty private constructor replaces the default public one, so new R$drawable() compiles
   * only inside this class, and nothing here calls it.
   */
  private R$drawable() {}
}
