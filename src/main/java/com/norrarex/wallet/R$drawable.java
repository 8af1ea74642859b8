/*
 * Maps drawable resource names to the int identifiers Android uses to look those resources up, for
 * any code that sets an image, background or icon. No code runs here: there is no state, no call
 * order and no method besides a private constructor, so callers only read fields. The names are in
 * character-code order and the values rise with them. The rise has gaps, so an identifier should
 * be taken by its name and not worked out from a neighbouring value.
 */
package com.norrarex.wallet;

import androidx.annotation.DrawableRes;

/**
 * Final, with a private constructor below, so the type works only as a namespace of static
 * constants and cannot be subclassed or instantiated. Every field is a static final int with a
 * literal initializer, which makes it a constant variable in Java. Its number is therefore copied
 * into each class that reads it when that class is compiled. Editing a value here has no effect on
 * callers that were already compiled until they are rebuilt as well.
 */
public final class R$drawable {
  @DrawableRes
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;

  @DrawableRes
  public static final int abc_action_bar_item_background_material = 2131230738;

  @DrawableRes
  public static final int abc_btn_borderless_material = 2131230739;

  @DrawableRes
  public static final int abc_btn_check_material = 2131230740;

  @DrawableRes
  public static final int abc_btn_check_material_anim = 2131230741;

  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;

  @DrawableRes
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;

  @DrawableRes
  public static final int abc_btn_colored_material = 2131230744;

  @DrawableRes
  public static final int abc_btn_default_mtrl_shape = 2131230745;

  @DrawableRes
  public static final int abc_btn_radio_material = 2131230746;

  @DrawableRes
  public static final int abc_btn_radio_material_anim = 2131230747;

  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;

  @DrawableRes
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;

  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;

  @DrawableRes
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;

  @DrawableRes
  public static final int abc_cab_background_internal_bg = 2131230752;

  @DrawableRes
  public static final int abc_cab_background_top_material = 2131230753;

  @DrawableRes
  public static final int abc_cab_background_top_mtrl_alpha = 2131230754;

  @DrawableRes
  public static final int abc_control_background_material = 2131230755;

  @DrawableRes
  public static final int abc_dialog_material_background = 2131230756;

  @DrawableRes
  public static final int abc_edit_text_material = 2131230757;

  @DrawableRes
  public static final int abc_ic_ab_back_material = 2131230758;

  @DrawableRes
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;

  @DrawableRes
  public static final int abc_ic_clear_material = 2131230760;

  @DrawableRes
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;

  @DrawableRes
  public static final int abc_ic_go_search_api_material = 2131230762;

  @DrawableRes
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;

  @DrawableRes
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;

  @DrawableRes
  public static final int abc_ic_menu_overflow_material = 2131230765;

  @DrawableRes
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;

  @DrawableRes
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;

  @DrawableRes
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;

  @DrawableRes
  public static final int abc_ic_search_api_material = 2131230769;

  @DrawableRes
  public static final int abc_ic_star_black_16dp = 2131230770;

  @DrawableRes
  public static final int abc_ic_star_black_36dp = 2131230771;

  @DrawableRes
  public static final int abc_ic_star_black_48dp = 2131230772;

  @DrawableRes
  public static final int abc_ic_star_half_black_16dp = 2131230773;

  @DrawableRes
  public static final int abc_ic_star_half_black_36dp = 2131230774;

  @DrawableRes
  public static final int abc_ic_star_half_black_48dp = 2131230775;

  @DrawableRes
  public static final int abc_ic_voice_search_api_material = 2131230776;

  @DrawableRes
  public static final int abc_item_background_holo_dark = 2131230777;

  @DrawableRes
  public static final int abc_item_background_holo_light = 2131230778;

  @DrawableRes
  public static final int abc_list_divider_material = 2131230779;

  @DrawableRes
  public static final int abc_list_divider_mtrl_alpha = 2131230780;

  @DrawableRes
  public static final int abc_list_focused_holo = 2131230781;

  @DrawableRes
  public static final int abc_list_longpressed_holo = 2131230782;

  @DrawableRes
  public static final int abc_list_pressed_holo_dark = 2131230783;

  @DrawableRes
  public static final int abc_list_pressed_holo_light = 2131230784;

  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_dark = 2131230785;

  @DrawableRes
  public static final int abc_list_selector_background_transition_holo_light = 2131230786;

  @DrawableRes
  public static final int abc_list_selector_disabled_holo_dark = 2131230787;

  @DrawableRes
  public static final int abc_list_selector_disabled_holo_light = 2131230788;

  @DrawableRes
  public static final int abc_list_selector_holo_dark = 2131230789;

  @DrawableRes
  public static final int abc_list_selector_holo_light = 2131230790;

  @DrawableRes
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;

  @DrawableRes
  public static final int abc_popup_background_mtrl_mult = 2131230792;

  @DrawableRes
  public static final int abc_ratingbar_indicator_material = 2131230793;

  @DrawableRes
  public static final int abc_ratingbar_material = 2131230794;

  @DrawableRes
  public static final int abc_ratingbar_small_material = 2131230795;

  @DrawableRes
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;

  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;

  @DrawableRes
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;

  @DrawableRes
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;

  @DrawableRes
  public static final int abc_scrubber_track_mtrl_alpha = 2131230800;

  @DrawableRes
  public static final int abc_seekbar_thumb_material = 2131230801;

  @DrawableRes
  public static final int abc_seekbar_tick_mark_material = 2131230802;

  @DrawableRes
  public static final int abc_seekbar_track_material = 2131230803;

  @DrawableRes
  public static final int abc_spinner_mtrl_am_alpha = 2131230804;

  @DrawableRes
  public static final int abc_spinner_textfield_background_material = 2131230805;

  @DrawableRes
  public static final int abc_switch_thumb_material = 2131230806;

  @DrawableRes
  public static final int abc_switch_track_mtrl_alpha = 2131230807;

  @DrawableRes
  public static final int abc_tab_indicator_material = 2131230808;

  @DrawableRes
  public static final int abc_tab_indicator_mtrl_alpha = 2131230809;

  @DrawableRes
  public static final int abc_text_cursor_material = 2131230810;

  @DrawableRes
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;

  @DrawableRes
  public static final int abc_text_select_handle_left_mtrl_light = 2131230812;

  @DrawableRes
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;

  @DrawableRes
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;

  @DrawableRes
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;

  @DrawableRes
  public static final int abc_text_select_handle_right_mtrl_light = 2131230816;

  @DrawableRes
  public static final int abc_textfield_activated_mtrl_alpha = 2131230817;

  @DrawableRes
  public static final int abc_textfield_default_mtrl_alpha = 2131230818;

  @DrawableRes
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;

  @DrawableRes
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;

  @DrawableRes
  public static final int abc_textfield_search_material = 2131230821;

  /**
   * abc_vector_test ends a run of 86 abc_ names, from 2131230737 to 2131230822, with no gap: 822
   * minus 737 plus 1 is 86, which matches the number of abc_ fields. Nothing in this class
   * guarantees that the run stays contiguous. Code that indexes into it by offset from the first
   * value depends on this exact numbering and would land on a different drawable if the numbering
   * moved.
   */
  @DrawableRes
  public static final int abc_vector_test = 2131230822;

  /**
   * 2131230823 is exactly one more than abc_vector_test, so the numbering carries on across the
   * change of prefix. Prefixes group the names for readers but do not start new number ranges.
   */
  @DrawableRes
  public static final int accept_amex = 2131230823;

  @DrawableRes
  public static final int accept_mastercard = 2131230824;

  @DrawableRes
  public static final int accept_visa = 2131230825;

  @DrawableRes
  public static final int all_rba_arrow_back_white_24dp = 2131230826;

  @DrawableRes
  public static final int alligator_connection_error = 2131230827;

  @DrawableRes
  public static final int alligator_detailed_gradient = 2131230828;

  @DrawableRes
  public static final int alligator_voucher_empty = 2131230829;

  /**
   * Values run 2131230823 to 2131230830 from accept_amex to here without a gap. The order is by
   * spelling, so accept_ names sit before all_rba_ and alligator_ because 'c' sorts before 'l' at
   * the second character.
   */
  @DrawableRes
  public static final int announcement_drawable_yoyogo = 2131230830;

  @DrawableRes
  public static final int arrow_primary_24dp = 2131230831;

  @DrawableRes
  public static final int arrow_white_24dp = 2131230832;

  /**
   * The two avd_ constants, 2131230833 and 2131230834, are separate identifiers for separate
   * drawables. Code that toggles between them must read both fields and cannot assume that one can
   * be turned into the other.
   */
  @DrawableRes
  public static final int avd_hide_password = 2131230833;

  @DrawableRes
  public static final int avd_show_password = 2131230834;

  /**
   * The background_ names start here at 2131230835. Inside this group the numbering skips values
   * twice, so the group's size cannot be read off its first and last values.
   */
  @DrawableRes
  public static final int background_badge = 2131230835;

  @DrawableRes
  public static final int background_bottom_sheet_top = 2131230836;

  @DrawableRes
  public static final int background_button_grey_lite = 2131230837;

  @DrawableRes
  public static final int background_card_selector = 2131230838;

  @DrawableRes
  public static final int background_checkbox_settings_privacy = 2131230839;

  /**
   * The sequence skips a number here: background_checkbox_settings_privacy above is 2131230839 and
   * this field is 2131230841, so no field in this class holds 2131230840. Adding 1 to a known
   * identifier can therefore land on a number that no constant names.
   */
  @DrawableRes
  public static final int background_contact_icon = 2131230841;

  @DrawableRes
  public static final int background_empty_voucher_yoyogo = 2131230842;

  @DrawableRes
  public static final int background_home_feed_top = 2131230843;

  @DrawableRes
  public static final int background_list_view_button = 2131230844;

  @DrawableRes
  public static final int background_loyalty_yoyogo = 2131230845;

  @DrawableRes
  public static final int background_map_search_view = 2131230846;

  @DrawableRes
  public static final int background_new_retailer_switcher = 2131230847;

  @DrawableRes
  public static final int background_onboarding_selector = 2131230848;

  @DrawableRes
  public static final int background_pbba_label = 2131230849;

  @DrawableRes
  public static final int background_progress_bar_slider = 2131230850;

  @DrawableRes
  public static final int background_retailer_switcher = 2131230851;

  @DrawableRes
  public static final int background_retailer_switcher_toolbar = 2131230852;

  @DrawableRes
  public static final int background_retailer_top = 2131230853;

  @DrawableRes
  public static final int background_scan_card_button = 2131230854;

  @DrawableRes
  public static final int background_search_area = 2131230855;

  @DrawableRes
  public static final int background_search_view = 2131230856;

  @DrawableRes
  public static final int background_secondary_with_rounded_corners = 2131230857;

  @DrawableRes
  public static final int background_select_country_search = 2131230858;

  /**
   * This is a wider gap. background_select_country_search is 2131230858 and this field is
   * 2131230861, which leaves 2131230859 and 2131230860 unnamed here. Lookups by name are
   * unaffected; only arithmetic on neighbouring values would go wrong.
   */
  @DrawableRes
  public static final int background_slider_button = 2131230861;

  @DrawableRes
  public static final int background_stamp_coffeeone = 2131230862;

  @DrawableRes
  public static final int background_user_feedback_additional = 2131230863;

  @DrawableRes
  public static final int background_user_feedback_prompt = 2131230864;

  @DrawableRes
  public static final int background_voucher_redemption = 2131230865;

  /**
   * The belvedere_ constants that start here run 2131230866 to 2131230876, eleven consecutive
   * values for eleven names. The next name below jumps to 2131230880.
   */
  @DrawableRes
  public static final int belvedere_fam_icon_add = 2131230866;

  @DrawableRes
  public static final int belvedere_ic_camera = 2131230867;

  @DrawableRes
  public static final int belvedere_ic_camera_black = 2131230868;

  @DrawableRes
  public static final int belvedere_ic_check_bg = 2131230869;

  @DrawableRes
  public static final int belvedere_ic_check_circle = 2131230870;

  @DrawableRes
  public static final int belvedere_ic_close = 2131230871;

  @DrawableRes
  public static final int belvedere_ic_collections = 2131230872;

  @DrawableRes
  public static final int belvedere_ic_file = 2131230873;

  @DrawableRes
  public static final int belvedere_ic_image = 2131230874;

  @DrawableRes
  public static final int belvedere_round_corner_background = 2131230875;

  @DrawableRes
  public static final int belvedere_toolbar_shadow = 2131230876;

  /**
   * bg_share_voucher_dialog at 2131230880 comes after belvedere_toolbar_shadow at 2131230876, a
   * step of four. The following bonus_stamp at 2131230882 adds another step of two, so 2131230877
   * to 2131230879 and 2131230881 have no field here.
   */
  @DrawableRes
  public static final int bg_share_voucher_dialog = 2131230880;

  @DrawableRes
  public static final int bonus_stamp = 2131230882;

  @DrawableRes
  public static final int bonus_stamp_25dp = 2131230883;

  @DrawableRes
  public static final int bottom_sheet_rounded_corners_top = 2131230884;

  @DrawableRes
  public static final int bottom_sheet_top_selector = 2131230885;

  /**
   * The ordering is by character code. bottom_ comes before btn_ because 'o' sorts before 't' at
   * the second character, and btn_ comes before button_ because 't' sorts before 'u'. Inserting a
   * name in the same order keeps a search through the file predictable.
   */
  @DrawableRes
  public static final int btn_checkbox_checked_mtrl = 2131230886;

  @DrawableRes
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230887;

  @DrawableRes
  public static final int btn_checkbox_unchecked_mtrl = 2131230888;

  @DrawableRes
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230889;

  @DrawableRes
  public static final int btn_radio_off_mtrl = 2131230890;

  @DrawableRes
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230891;

  @DrawableRes
  public static final int btn_radio_on_mtrl = 2131230892;

  @DrawableRes
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230893;

  /**
   * The button_background_ names from here run 2131230894 to 2131230911 without a gap. The
   * _selector, _alt, _small and _secondary variants are each their own constant, so the choice of
   * variant is fixed by the field a caller reads.
   */
  @DrawableRes
  public static final int button_background_disabled = 2131230894;

  @DrawableRes
  public static final int button_background_edge2edge_disabled = 2131230895;

  @DrawableRes
  public static final int button_background_edge2edge_enabled = 2131230896;

  @DrawableRes
  public static final int button_background_edge2edge_selector = 2131230897;

  @DrawableRes
  public static final int button_background_edge2edge_selector_alt = 2131230898;

  @DrawableRes
  public static final int button_background_edge2edge_selector_cancel = 2131230899;

  @DrawableRes
  public static final int button_background_edge2edge_selector_custom = 2131230900;

  @DrawableRes
  public static final int button_background_sign_in_yoyo = 2131230901;

  @DrawableRes
  public static final int button_background_standard = 2131230902;

  @DrawableRes
  public static final int button_background_standard_alt = 2131230903;

  @DrawableRes
  public static final int button_background_standard_selector = 2131230904;

  @DrawableRes
  public static final int button_background_standard_selector_alt = 2131230905;

  @DrawableRes
  public static final int button_background_standard_small = 2131230906;

  @DrawableRes
  public static final int button_background_standard_small_alt = 2131230907;

  @DrawableRes
  public static final int button_background_standard_small_secondary = 2131230908;

  @DrawableRes
  public static final int button_background_standard_small_selector = 2131230909;

  @DrawableRes
  public static final int button_background_standard_small_selector_alt = 2131230910;

  @DrawableRes
  public static final int button_background_standard_small_selector_secondary = 2131230911;

  @DrawableRes
  public static final int button_blue_selector = 2131230912;

  @DrawableRes
  public static final int button_home_selector = 2131230913;

  @DrawableRes
  public static final int button_pink_color_selector = 2131230914;

  @DrawableRes
  public static final int button_selector = 2131230915;

  /**
   * A name that is a prefix of another sorts first. button_selector at 2131230915 comes before
   * button_selector_grey_lite at 2131230916, which comes before button_selector_grey_litests at
   * 2131230917, so these three stay next to each other in both name and value.
   */
  @DrawableRes
  public static final int button_selector_grey_lite = 2131230916;

  @DrawableRes
  public static final int button_selector_grey_litests = 2131230917;

  @DrawableRes
  public static final int button_selector_secondary = 2131230918;

  @DrawableRes
  public static final int button_white_color_selector = 2131230919;

  @DrawableRes
  public static final int button_white_selector = 2131230920;

  /**
   * card_generic at 2131230921 is a different identifier from generic_card further down at
   * 2131231314. The two names are not aliases, and using one in place of the other selects another
   * drawable.
   */
  @DrawableRes
  public static final int card_generic = 2131230921;

  @DrawableRes
  public static final int cash_card = 2131230922;

  @DrawableRes
  public static final int ccp_ic_arrow_drop_down = 2131230923;

  /**
   * The cio_ names take 2131230924 to 2131230931. They sort after ccp_ because 'i' follows 'c' at
   * the second character, and before circle because 'o' sorts before 'r' at the third.
   */
  @DrawableRes
  public static final int cio_card_io_logo = 2131230924;

  @DrawableRes
  public static final int cio_ic_amex = 2131230925;

  @DrawableRes
  public static final int cio_ic_discover = 2131230926;

  @DrawableRes
  public static final int cio_ic_jcb = 2131230927;

  @DrawableRes
  public static final int cio_ic_mastercard = 2131230928;

  @DrawableRes
  public static final int cio_ic_paypal_monogram = 2131230929;

  @DrawableRes
  public static final int cio_ic_visa = 2131230930;

  @DrawableRes
  public static final int cio_paypal_logo = 2131230931;

  @DrawableRes
  public static final int circle = 2131230932;

  @DrawableRes
  public static final int circle_48dp_disabled = 2131230933;

  @DrawableRes
  public static final int circle_48dp_enabled = 2131230934;

  /**
   * The circle names run from 2131230932 to 2131230937 in a single run, with the suffixed forms
   * after the bare circle because a name that is a prefix of another sorts first.
   */
  @DrawableRes
  public static final int circle_edge_retailer = 2131230935;

  @DrawableRes
  public static final int circle_stamp = 2131230936;

  @DrawableRes
  public static final int circle_vouchers_retailer = 2131230937;

  @DrawableRes
  public static final int close_nav_icon = 2131230938;

  /**
   * The com_ names from here run 2131230939 to 2131231017: 79 consecutive values for the 79 com_
   * fields, since 1017 minus 939 plus 1 is 79. com_ sorts before common_ because '_' (95) comes
   * before 'm' (109) at the fourth character.
   */
  @DrawableRes
  public static final int com_appboy_card_background = 2131230939;

  @DrawableRes
  public static final int com_appboy_content_card_background = 2131230940;

  @DrawableRes
  public static final int com_appboy_content_cards_rounded_corner_background = 2131230941;

  @DrawableRes
  public static final int com_appboy_content_cards_unread_bar_background = 2131230942;

  @DrawableRes
  public static final int com_appboy_ic_left_arrow = 2131230943;

  @DrawableRes
  public static final int com_appboy_ic_right_arrow = 2131230944;

  @DrawableRes
  public static final int com_appboy_icon_background = 2131230945;

  @DrawableRes
  public static final int com_appboy_inappmessage_button_background = 2131230946;

  @DrawableRes
  public static final int com_appboy_inappmessage_button_close = 2131230947;

  @DrawableRes
  public static final int com_appboy_inappmessage_chevron = 2131230948;

  @DrawableRes
  public static final int com_appboy_inappmessage_modal_background = 2131230949;

  @DrawableRes
  public static final int com_appboy_inappmessage_slideup_background = 2131230950;

  @DrawableRes
  public static final int com_appboy_push_large_notification_icon = 2131230951;

  @DrawableRes
  public static final int com_appboy_push_small_notification_icon = 2131230952;

  @DrawableRes
  public static final int com_facebook_auth_dialog_background = 2131230953;

  @DrawableRes
  public static final int com_facebook_auth_dialog_cancel_background = 2131230954;

  @DrawableRes
  public static final int com_facebook_auth_dialog_header_background = 2131230955;

  @DrawableRes
  public static final int com_facebook_button_background = 2131230956;

  @DrawableRes
  public static final int com_facebook_button_icon = 2131230957;

  @DrawableRes
  public static final int com_facebook_button_icon_blue = 2131230958;

  @DrawableRes
  public static final int com_facebook_button_icon_white = 2131230959;

  @DrawableRes
  public static final int com_facebook_button_like_background = 2131230960;

  @DrawableRes
  public static final int com_facebook_button_like_icon_selected = 2131230961;

  @DrawableRes
  public static final int com_facebook_button_login_background = 2131230962;

  @DrawableRes
  public static final int com_facebook_button_login_logo = 2131230963;

  @DrawableRes
  public static final int com_facebook_button_login_silver_background = 2131230964;

  @DrawableRes
  public static final int com_facebook_close = 2131230965;

  @DrawableRes
  public static final int com_facebook_favicon_blue = 2131230966;

  @DrawableRes
  public static final int com_facebook_profile_picture_blank_portrait = 2131230967;

  @DrawableRes
  public static final int com_facebook_profile_picture_blank_square = 2131230968;

  @DrawableRes
  public static final int com_facebook_tooltip_black_background = 2131230969;

  @DrawableRes
  public static final int com_facebook_tooltip_black_bottomnub = 2131230970;

  @DrawableRes
  public static final int com_facebook_tooltip_black_topnub = 2131230971;

  @DrawableRes
  public static final int com_facebook_tooltip_black_xout = 2131230972;

  @DrawableRes
  public static final int com_facebook_tooltip_blue_background = 2131230973;

  @DrawableRes
  public static final int com_facebook_tooltip_blue_bottomnub = 2131230974;

  @DrawableRes
  public static final int com_facebook_tooltip_blue_topnub = 2131230975;

  @DrawableRes
  public static final int com_facebook_tooltip_blue_xout = 2131230976;

  @DrawableRes
  public static final int com_mixpanel_android_arrowleft = 2131230977;

  @DrawableRes
  public static final int com_mixpanel_android_arrowleft_faded = 2131230978;

  @DrawableRes
  public static final int com_mixpanel_android_arrowleft_insets = 2131230979;

  @DrawableRes
  public static final int com_mixpanel_android_arrowleft_states = 2131230980;

  @DrawableRes
  public static final int com_mixpanel_android_arrowright = 2131230981;

  @DrawableRes
  public static final int com_mixpanel_android_arrowright_faded = 2131230982;

  @DrawableRes
  public static final int com_mixpanel_android_arrowright_insets = 2131230983;

  @DrawableRes
  public static final int com_mixpanel_android_arrowright_states = 2131230984;

  @DrawableRes
  public static final int com_mixpanel_android_checkmark = 2131230985;

  @DrawableRes
  public static final int com_mixpanel_android_checkmark_states = 2131230986;

  @DrawableRes
  public static final int com_mixpanel_android_choice_first_states = 2131230987;

  @DrawableRes
  public static final int com_mixpanel_android_choice_last_states = 2131230988;

  @DrawableRes
  public static final int com_mixpanel_android_choice_middle_states = 2131230989;

  @DrawableRes
  public static final int com_mixpanel_android_close = 2131230990;

  @DrawableRes
  public static final int com_mixpanel_android_close_new = 2131230991;

  @DrawableRes
  public static final int com_mixpanel_android_ic_bell = 2131230992;

  @DrawableRes
  public static final int com_mixpanel_android_ic_clipboard_checkmark = 2131230993;

  @DrawableRes
  public static final int com_mixpanel_android_ic_coin = 2131230994;

  @DrawableRes
  public static final int com_mixpanel_android_ic_flag = 2131230995;

  @DrawableRes
  public static final int com_mixpanel_android_ic_gear = 2131230996;

  @DrawableRes
  public static final int com_mixpanel_android_ic_inbox = 2131230997;

  @DrawableRes
  public static final int com_mixpanel_android_ic_megaphone = 2131230998;

  @DrawableRes
  public static final int com_mixpanel_android_ic_phone = 2131230999;

  @DrawableRes
  public static final int com_mixpanel_android_ic_rocket = 2131231000;

  @DrawableRes
  public static final int com_mixpanel_android_ic_sale_tag = 2131231001;

  @DrawableRes
  public static final int com_mixpanel_android_ic_sync = 2131231002;

  @DrawableRes
  public static final int com_mixpanel_android_ic_trophy = 2131231003;

  @DrawableRes
  public static final int com_mixpanel_android_ic_vip = 2131231004;

  @DrawableRes
  public static final int com_mixpanel_android_ic_warning = 2131231005;

  @DrawableRes
  public static final int com_mixpanel_android_logo = 2131231006;

  @DrawableRes
  public static final int com_mixpanel_android_mini_inapp_rounded = 2131231007;

  @DrawableRes
  public static final int com_mixpanel_android_nocolor_list = 2131231008;

  @DrawableRes
  public static final int com_mixpanel_android_rounded_bottom = 2131231009;

  @DrawableRes
  public static final int com_mixpanel_android_rounded_bottom_selected = 2131231010;

  @DrawableRes
  public static final int com_mixpanel_android_rounded_top = 2131231011;

  @DrawableRes
  public static final int com_mixpanel_android_rounded_top_selected = 2131231012;

  @DrawableRes
  public static final int com_mixpanel_android_square = 2131231013;

  @DrawableRes
  public static final int com_mixpanel_android_square_dropshadow = 2131231014;

  @DrawableRes
  public static final int com_mixpanel_android_square_nodropshadow = 2131231015;

  @DrawableRes
  public static final int com_mixpanel_android_square_selected = 2131231016;

  @DrawableRes
  public static final int com_mixpanel_android_text_answer_border = 2131231017;

  /**
   * common_ follows the com_ block directly at 2131231018 and continues to 2131231036 without a
   * gap. The _dark, _light, _focused, _normal and _normal_background forms are distinct constants,
   * so each state reads its own field.
   */
  @DrawableRes
  public static final int common_full_open_on_phone = 2131231018;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark = 2131231019;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_focused = 2131231020;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_normal = 2131231021;

  @DrawableRes
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231022;

  @DrawableRes
  public static final int common_google_signin_btn_icon_disabled = 2131231023;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light = 2131231024;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_focused = 2131231025;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_normal = 2131231026;

  @DrawableRes
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231027;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark = 2131231028;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_focused = 2131231029;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_normal = 2131231030;

  @DrawableRes
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231031;

  @DrawableRes
  public static final int common_google_signin_btn_text_disabled = 2131231032;

  @DrawableRes
  public static final int common_google_signin_btn_text_light = 2131231033;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_focused = 2131231034;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_normal = 2131231035;

  @DrawableRes
  public static final int common_google_signin_btn_text_light_normal_background = 2131231036;

  /**
   * comp_ sorts after common_ because 'p' follows 'm' at the fourth character. competition_ then
   * sorts after comp_button_ because 'e' follows 'b' at the sixth character.
   */
  @DrawableRes
  public static final int comp_button_live_orders_background = 2131231037;

  @DrawableRes
  public static final int comp_button_order_total_background = 2131231038;

  @DrawableRes
  public static final int comp_button_order_total_quantity_background = 2131231039;

  @DrawableRes
  public static final int competition_close_24dp = 2131231040;

  /**
   * component_stamp_card_hh at 2131231041 sorts before components_ because '_' (95) precedes 's'
   * (115) at the tenth character.
   */
  @DrawableRes
  public static final int component_stamp_card_hh = 2131231041;

  /**
   * The nine cup_ constants take 2131231042 to 2131231050 in step with their suffixes, so cup_n is
   * currently cup_1 plus n minus 1; for n = 9 that gives 2131231042 + 8 = 2131231050. Nothing in
   * this class ties a suffix to a value, so code that picks a cup by count should go through the
   * named fields.
   */
  @DrawableRes
  public static final int components_stamp_card_cup_1 = 2131231042;

  @DrawableRes
  public static final int components_stamp_card_cup_2 = 2131231043;

  @DrawableRes
  public static final int components_stamp_card_cup_3 = 2131231044;

  @DrawableRes
  public static final int components_stamp_card_cup_4 = 2131231045;

  @DrawableRes
  public static final int components_stamp_card_cup_5 = 2131231046;

  @DrawableRes
  public static final int components_stamp_card_cup_6 = 2131231047;

  @DrawableRes
  public static final int components_stamp_card_cup_7 = 2131231048;

  @DrawableRes
  public static final int components_stamp_card_cup_8 = 2131231049;

  @DrawableRes
  public static final int components_stamp_card_cup_9 = 2131231050;

  @DrawableRes
  public static final int cracker = 2131231051;

  /**
   * The design_ names take 2131231052 to 2131231056 with no gap. design_ic_visibility and
   * design_ic_visibility_off are separate values, 2131231053 and 2131231054.
   */
  @DrawableRes
  public static final int design_fab_background = 2131231052;

  @DrawableRes
  public static final int design_ic_visibility = 2131231053;

  @DrawableRes
  public static final int design_ic_visibility_off = 2131231054;

  @DrawableRes
  public static final int design_password_eye = 2131231055;

  @DrawableRes
  public static final int design_snackbar_background = 2131231056;

  @DrawableRes
  public static final int disappointed = 2131231057;

  @DrawableRes
  public static final int discount_hours = 2131231058;

  @DrawableRes
  public static final int dividerline = 2131231059;

  /**
   * empty_state_challenges at 2131231061 follows dividerline at 2131231059, so no field here holds
   * 2131231060.
   */
  @DrawableRes
  public static final int empty_state_challenges = 2131231061;

  @DrawableRes
  public static final int ess_push_notification = 2131231062;

  /**
   * fastscroll__ uses a double underscore as written. It sorts after ess_ because 'f' follows 'e',
   * and before flag_ because 'a' precedes 'l' at the second character.
   */
  @DrawableRes
  public static final int fastscroll__default_bubble = 2131231063;

  @DrawableRes
  public static final int fastscroll__default_handle = 2131231064;

  /**
   * The flag_ block runs from 2131231065 here to 2131231311 at flag_zimbabwe with no gap: 1311
   * minus 1065 plus 1 is 247, the number of flag_ fields. The block is ordered by spelling only,
   * so a flag's position tells nothing beyond its name.
   */
  @DrawableRes
  public static final int flag_afghanistan = 2131231065;

  @DrawableRes
  public static final int flag_aland = 2131231066;

  @DrawableRes
  public static final int flag_albania = 2131231067;

  @DrawableRes
  public static final int flag_algeria = 2131231068;

  @DrawableRes
  public static final int flag_american_samoa = 2131231069;

  @DrawableRes
  public static final int flag_andorra = 2131231070;

  @DrawableRes
  public static final int flag_angola = 2131231071;

  @DrawableRes
  public static final int flag_anguilla = 2131231072;

  @DrawableRes
  public static final int flag_antarctica = 2131231073;

  @DrawableRes
  public static final int flag_antigua_and_barbuda = 2131231074;

  @DrawableRes
  public static final int flag_argentina = 2131231075;

  @DrawableRes
  public static final int flag_armenia = 2131231076;

  @DrawableRes
  public static final int flag_aruba = 2131231077;

  @DrawableRes
  public static final int flag_australia = 2131231078;

  @DrawableRes
  public static final int flag_austria = 2131231079;

  @DrawableRes
  public static final int flag_azerbaijan = 2131231080;

  @DrawableRes
  public static final int flag_bahamas = 2131231081;

  @DrawableRes
  public static final int flag_bahrain = 2131231082;

  @DrawableRes
  public static final int flag_bangladesh = 2131231083;

  @DrawableRes
  public static final int flag_barbados = 2131231084;

  @DrawableRes
  public static final int flag_belarus = 2131231085;

  @DrawableRes
  public static final int flag_belgium = 2131231086;

  @DrawableRes
  public static final int flag_belize = 2131231087;

  @DrawableRes
  public static final int flag_benin = 2131231088;

  @DrawableRes
  public static final int flag_bermuda = 2131231089;

  @DrawableRes
  public static final int flag_bhutan = 2131231090;

  @DrawableRes
  public static final int flag_bolivia = 2131231091;

  @DrawableRes
  public static final int flag_bosnia = 2131231092;

  @DrawableRes
  public static final int flag_botswana = 2131231093;

  @DrawableRes
  public static final int flag_brazil = 2131231094;

  @DrawableRes
  public static final int flag_british_indian_ocean_territory = 2131231095;

  @DrawableRes
  public static final int flag_british_virgin_islands = 2131231096;

  @DrawableRes
  public static final int flag_brunei = 2131231097;

  @DrawableRes
  public static final int flag_bulgaria = 2131231098;

  @DrawableRes
  public static final int flag_burkina_faso = 2131231099;

  @DrawableRes
  public static final int flag_burundi = 2131231100;

  @DrawableRes
  public static final int flag_cambodia = 2131231101;

  @DrawableRes
  public static final int flag_cameroon = 2131231102;

  @DrawableRes
  public static final int flag_canada = 2131231103;

  @DrawableRes
  public static final int flag_cape_verde = 2131231104;

  @DrawableRes
  public static final int flag_cayman_islands = 2131231105;

  @DrawableRes
  public static final int flag_central_african_republic = 2131231106;

  @DrawableRes
  public static final int flag_chad = 2131231107;

  @DrawableRes
  public static final int flag_chile = 2131231108;

  @DrawableRes
  public static final int flag_china = 2131231109;

  @DrawableRes
  public static final int flag_christmas_island = 2131231110;

  @DrawableRes
  public static final int flag_cocos = 2131231111;

  @DrawableRes
  public static final int flag_colombia = 2131231112;

  @DrawableRes
  public static final int flag_comoros = 2131231113;

  @DrawableRes
  public static final int flag_cook_islands = 2131231114;

  @DrawableRes
  public static final int flag_costa_rica = 2131231115;

  @DrawableRes
  public static final int flag_cote_divoire = 2131231116;

  @DrawableRes
  public static final int flag_croatia = 2131231117;

  @DrawableRes
  public static final int flag_cuba = 2131231118;

  @DrawableRes
  public static final int flag_curacao = 2131231119;

  @DrawableRes
  public static final int flag_cyprus = 2131231120;

  @DrawableRes
  public static final int flag_czech_republic = 2131231121;

  @DrawableRes
  public static final int flag_democratic_republic_of_the_congo = 2131231122;

  @DrawableRes
  public static final int flag_denmark = 2131231123;

  @DrawableRes
  public static final int flag_djibouti = 2131231124;

  @DrawableRes
  public static final int flag_dominica = 2131231125;

  @DrawableRes
  public static final int flag_dominican_republic = 2131231126;

  @DrawableRes
  public static final int flag_ecuador = 2131231127;

  @DrawableRes
  public static final int flag_egypt = 2131231128;

  @DrawableRes
  public static final int flag_el_salvador = 2131231129;

  @DrawableRes
  public static final int flag_equatorial_guinea = 2131231130;

  @DrawableRes
  public static final int flag_eritrea = 2131231131;

  @DrawableRes
  public static final int flag_estonia = 2131231132;

  @DrawableRes
  public static final int flag_ethiopia = 2131231133;

  @DrawableRes
  public static final int flag_falkland_islands = 2131231134;

  @DrawableRes
  public static final int flag_faroe_islands = 2131231135;

  @DrawableRes
  public static final int flag_fiji = 2131231136;

  @DrawableRes
  public static final int flag_finland = 2131231137;

  @DrawableRes
  public static final int flag_france = 2131231138;

  @DrawableRes
  public static final int flag_french_polynesia = 2131231139;

  @DrawableRes
  public static final int flag_gabon = 2131231140;

  @DrawableRes
  public static final int flag_gambia = 2131231141;

  @DrawableRes
  public static final int flag_georgia = 2131231142;

  @DrawableRes
  public static final int flag_germany = 2131231143;

  @DrawableRes
  public static final int flag_ghana = 2131231144;

  @DrawableRes
  public static final int flag_gibraltar = 2131231145;

  @DrawableRes
  public static final int flag_greece = 2131231146;

  @DrawableRes
  public static final int flag_greenland = 2131231147;

  @DrawableRes
  public static final int flag_grenada = 2131231148;

  @DrawableRes
  public static final int flag_guadeloupe = 2131231149;

  @DrawableRes
  public static final int flag_guam = 2131231150;

  @DrawableRes
  public static final int flag_guatemala = 2131231151;

  @DrawableRes
  public static final int flag_guernsey = 2131231152;

  @DrawableRes
  public static final int flag_guinea = 2131231153;

  @DrawableRes
  public static final int flag_guinea_bissau = 2131231154;

  @DrawableRes
  public static final int flag_guyana = 2131231155;

  @DrawableRes
  public static final int flag_guyane = 2131231156;

  @DrawableRes
  public static final int flag_haiti = 2131231157;

  @DrawableRes
  public static final int flag_honduras = 2131231158;

  @DrawableRes
  public static final int flag_hong_kong = 2131231159;

  @DrawableRes
  public static final int flag_hungary = 2131231160;

  @DrawableRes
  public static final int flag_iceland = 2131231161;

  @DrawableRes
  public static final int flag_india = 2131231162;

  @DrawableRes
  public static final int flag_indonesia = 2131231163;

  @DrawableRes
  public static final int flag_iran = 2131231164;

  @DrawableRes
  public static final int flag_iraq = 2131231165;

  /**
   * flag_iraq_new sits between flag_iraq and flag_ireland because '_' sorts before 'e'. The three
   * values are consecutive: 2131231165, 2131231166 and 2131231167.
   */
  @DrawableRes
  public static final int flag_iraq_new = 2131231166;

  @DrawableRes
  public static final int flag_ireland = 2131231167;

  @DrawableRes
  public static final int flag_isleof_man = 2131231168;

  @DrawableRes
  public static final int flag_israel = 2131231169;

  @DrawableRes
  public static final int flag_italy = 2131231170;

  @DrawableRes
  public static final int flag_jamaica = 2131231171;

  @DrawableRes
  public static final int flag_japan = 2131231172;

  @DrawableRes
  public static final int flag_jersey = 2131231173;

  @DrawableRes
  public static final int flag_jordan = 2131231174;

  @DrawableRes
  public static final int flag_kazakhstan = 2131231175;

  @DrawableRes
  public static final int flag_kenya = 2131231176;

  @DrawableRes
  public static final int flag_kiribati = 2131231177;

  @DrawableRes
  public static final int flag_kosovo = 2131231178;

  @DrawableRes
  public static final int flag_kuwait = 2131231179;

  @DrawableRes
  public static final int flag_kyrgyzstan = 2131231180;

  @DrawableRes
  public static final int flag_laos = 2131231181;

  @DrawableRes
  public static final int flag_latvia = 2131231182;

  @DrawableRes
  public static final int flag_lebanon = 2131231183;

  @DrawableRes
  public static final int flag_lesotho = 2131231184;

  @DrawableRes
  public static final int flag_liberia = 2131231185;

  @DrawableRes
  public static final int flag_libya = 2131231186;

  @DrawableRes
  public static final int flag_liechtenstein = 2131231187;

  @DrawableRes
  public static final int flag_lithuania = 2131231188;

  @DrawableRes
  public static final int flag_luxembourg = 2131231189;

  @DrawableRes
  public static final int flag_macao = 2131231190;

  @DrawableRes
  public static final int flag_macedonia = 2131231191;

  @DrawableRes
  public static final int flag_madagascar = 2131231192;

  @DrawableRes
  public static final int flag_malawi = 2131231193;

  @DrawableRes
  public static final int flag_malaysia = 2131231194;

  @DrawableRes
  public static final int flag_maldives = 2131231195;

  @DrawableRes
  public static final int flag_mali = 2131231196;

  @DrawableRes
  public static final int flag_malta = 2131231197;

  @DrawableRes
  public static final int flag_marshall_islands = 2131231198;

  @DrawableRes
  public static final int flag_martinique = 2131231199;

  @DrawableRes
  public static final int flag_mauritania = 2131231200;

  @DrawableRes
  public static final int flag_mauritius = 2131231201;

  @DrawableRes
  public static final int flag_mexico = 2131231202;

  @DrawableRes
  public static final int flag_micronesia = 2131231203;

  @DrawableRes
  public static final int flag_moldova = 2131231204;

  @DrawableRes
  public static final int flag_monaco = 2131231205;

  @DrawableRes
  public static final int flag_mongolia = 2131231206;

  @DrawableRes
  public static final int flag_montserrat = 2131231207;

  @DrawableRes
  public static final int flag_morocco = 2131231208;

  @DrawableRes
  public static final int flag_mozambique = 2131231209;

  @DrawableRes
  public static final int flag_myanmar = 2131231210;

  @DrawableRes
  public static final int flag_namibia = 2131231211;

  @DrawableRes
  public static final int flag_nauru = 2131231212;

  @DrawableRes
  public static final int flag_nepal = 2131231213;

  @DrawableRes
  public static final int flag_netherlands = 2131231214;

  @DrawableRes
  public static final int flag_netherlands_antilles = 2131231215;

  @DrawableRes
  public static final int flag_new_caledonia = 2131231216;

  @DrawableRes
  public static final int flag_new_zealand = 2131231217;

  @DrawableRes
  public static final int flag_nicaragua = 2131231218;

  @DrawableRes
  public static final int flag_niger = 2131231219;

  @DrawableRes
  public static final int flag_nigeria = 2131231220;

  @DrawableRes
  public static final int flag_niue = 2131231221;

  @DrawableRes
  public static final int flag_norfolk_island = 2131231222;

  @DrawableRes
  public static final int flag_north_korea = 2131231223;

  @DrawableRes
  public static final int flag_northern_mariana_islands = 2131231224;

  @DrawableRes
  public static final int flag_norway = 2131231225;

  /**
   * flag_of_montenegro sorts under 'o' after flag_norway and not next to flag_monaco or
   * flag_mongolia. A lookup must use the name as written here.
   */
  @DrawableRes
  public static final int flag_of_montenegro = 2131231226;

  @DrawableRes
  public static final int flag_oman = 2131231227;

  @DrawableRes
  public static final int flag_pakistan = 2131231228;

  @DrawableRes
  public static final int flag_palau = 2131231229;

  @DrawableRes
  public static final int flag_palestine = 2131231230;

  @DrawableRes
  public static final int flag_panama = 2131231231;

  @DrawableRes
  public static final int flag_papua_new_guinea = 2131231232;

  @DrawableRes
  public static final int flag_paraguay = 2131231233;

  @DrawableRes
  public static final int flag_peru = 2131231234;

  @DrawableRes
  public static final int flag_philippines = 2131231235;

  @DrawableRes
  public static final int flag_pitcairn_islands = 2131231236;

  @DrawableRes
  public static final int flag_poland = 2131231237;

  @DrawableRes
  public static final int flag_portugal = 2131231238;

  @DrawableRes
  public static final int flag_puerto_rico = 2131231239;

  @DrawableRes
  public static final int flag_qatar = 2131231240;

  @DrawableRes
  public static final int flag_republic_of_the_congo = 2131231241;

  @DrawableRes
  public static final int flag_romania = 2131231242;

  @DrawableRes
  public static final int flag_russian_federation = 2131231243;

  @DrawableRes
  public static final int flag_rwanda = 2131231244;

  @DrawableRes
  public static final int flag_saint_barthelemy = 2131231245;

  @DrawableRes
  public static final int flag_saint_helena = 2131231246;

  @DrawableRes
  public static final int flag_saint_kitts_and_nevis = 2131231247;

  @DrawableRes
  public static final int flag_saint_lucia = 2131231248;

  @DrawableRes
  public static final int flag_saint_martin = 2131231249;

  @DrawableRes
  public static final int flag_saint_pierre = 2131231250;

  @DrawableRes
  public static final int flag_saint_vicent_and_the_grenadines = 2131231251;

  @DrawableRes
  public static final int flag_samoa = 2131231252;

  @DrawableRes
  public static final int flag_san_marino = 2131231253;

  @DrawableRes
  public static final int flag_sao_tome_and_principe = 2131231254;

  @DrawableRes
  public static final int flag_saudi_arabia = 2131231255;

  @DrawableRes
  public static final int flag_senegal = 2131231256;

  @DrawableRes
  public static final int flag_serbia = 2131231257;

  /**
   * flag_serbia at 2131231257 and flag_serbia_and_montenegro at 2131231258 are distinct constants.
   * The shorter name sorts first because it is a prefix of the longer one.
   */
  @DrawableRes
  public static final int flag_serbia_and_montenegro = 2131231258;

  @DrawableRes
  public static final int flag_seychelles = 2131231259;

  @DrawableRes
  public static final int flag_sierra_leone = 2131231260;

  @DrawableRes
  public static final int flag_singapore = 2131231261;

  @DrawableRes
  public static final int flag_sint_maarten = 2131231262;

  @DrawableRes
  public static final int flag_slovakia = 2131231263;

  @DrawableRes
  public static final int flag_slovenia = 2131231264;

  @DrawableRes
  public static final int flag_soloman_islands = 2131231265;

  @DrawableRes
  public static final int flag_somalia = 2131231266;

  @DrawableRes
  public static final int flag_south_africa = 2131231267;

  @DrawableRes
  public static final int flag_south_georgia = 2131231268;

  @DrawableRes
  public static final int flag_south_korea = 2131231269;

  @DrawableRes
  public static final int flag_south_sudan = 2131231270;

  @DrawableRes
  public static final int flag_soviet_union = 2131231271;

  @DrawableRes
  public static final int flag_spain = 2131231272;

  @DrawableRes
  public static final int flag_sri_lanka = 2131231273;

  @DrawableRes
  public static final int flag_sudan = 2131231274;

  @DrawableRes
  public static final int flag_suriname = 2131231275;

  @DrawableRes
  public static final int flag_swaziland = 2131231276;

  @DrawableRes
  public static final int flag_sweden = 2131231277;

  @DrawableRes
  public static final int flag_switzerland = 2131231278;

  @DrawableRes
  public static final int flag_syria = 2131231279;

  @DrawableRes
  public static final int flag_taiwan = 2131231280;

  @DrawableRes
  public static final int flag_tajikistan = 2131231281;

  @DrawableRes
  public static final int flag_tanzania = 2131231282;

  @DrawableRes
  public static final int flag_thailand = 2131231283;

  @DrawableRes
  public static final int flag_tibet = 2131231284;

  @DrawableRes
  public static final int flag_timor_leste = 2131231285;

  @DrawableRes
  public static final int flag_togo = 2131231286;

  @DrawableRes
  public static final int flag_tokelau = 2131231287;

  @DrawableRes
  public static final int flag_tonga = 2131231288;

  /**
   * flag_transparent sits inside the flag_ block at 2131231289 by spelling alone. A loop over the
   * block by value range, 2131231065 to 2131231311, would include it with the rest.
   */
  @DrawableRes
  public static final int flag_transparent = 2131231289;

  @DrawableRes
  public static final int flag_trinidad_and_tobago = 2131231290;

  @DrawableRes
  public static final int flag_tunisia = 2131231291;

  @DrawableRes
  public static final int flag_turkey = 2131231292;

  @DrawableRes
  public static final int flag_turkmenistan = 2131231293;

  @DrawableRes
  public static final int flag_turks_and_caicos_islands = 2131231294;

  @DrawableRes
  public static final int flag_tuvalu = 2131231295;

  @DrawableRes
  public static final int flag_uae = 2131231296;

  @DrawableRes
  public static final int flag_uganda = 2131231297;

  @DrawableRes
  public static final int flag_ukraine = 2131231298;

  @DrawableRes
  public static final int flag_united_kingdom = 2131231299;

  @DrawableRes
  public static final int flag_united_states_of_america = 2131231300;

  @DrawableRes
  public static final int flag_uruguay = 2131231301;

  @DrawableRes
  public static final int flag_us_virgin_islands = 2131231302;

  @DrawableRes
  public static final int flag_uzbekistan = 2131231303;

  @DrawableRes
  public static final int flag_vanuatu = 2131231304;

  @DrawableRes
  public static final int flag_vatican_city = 2131231305;

  @DrawableRes
  public static final int flag_venezuela = 2131231306;

  @DrawableRes
  public static final int flag_vietnam = 2131231307;

  @DrawableRes
  public static final int flag_wallis_and_futuna = 2131231308;

  @DrawableRes
  public static final int flag_yemen = 2131231309;

  @DrawableRes
  public static final int flag_zambia = 2131231310;

  /**
   * flag_zimbabwe closes the flag_ block at 2131231311. foreground_loyalty_card continues directly
   * at 2131231312, so the end of the block is marked only by the change of prefix.
   */
  @DrawableRes
  public static final int flag_zimbabwe = 2131231311;

  @DrawableRes
  public static final int foreground_loyalty_card = 2131231312;

  @DrawableRes
  public static final int fp_error = 2131231313;

  @DrawableRes
  public static final int generic_card = 2131231314;

  /**
   * googleg_ names come before googlepay_ because 'g' precedes 'p' at the seventh character. The
   * googlepay_ run then takes 2131231317 to 2131231324 without a gap.
   */
  @DrawableRes
  public static final int googleg_disabled_color_18 = 2131231315;

  @DrawableRes
  public static final int googleg_standard_color_18 = 2131231316;

  @DrawableRes
  public static final int googlepay_button_background = 2131231317;

  @DrawableRes
  public static final int googlepay_button_background_image = 2131231318;

  @DrawableRes
  public static final int googlepay_button_background_image_focused = 2131231319;

  @DrawableRes
  public static final int googlepay_button_content = 2131231320;

  @DrawableRes
  public static final int googlepay_button_no_shadow_background = 2131231321;

  @DrawableRes
  public static final int googlepay_button_no_shadow_background_image = 2131231322;

  @DrawableRes
  public static final int googlepay_button_no_shadow_background_image_focused = 2131231323;

  @DrawableRes
  public static final int googlepay_button_overlay = 2131231324;

  @DrawableRes
  public static final int gradient_announcements_yoyogo = 2131231325;

  @DrawableRes
  public static final int home_background = 2131231326;

  @DrawableRes
  public static final int home_detail_background = 2131231327;

  @DrawableRes
  public static final int home_feed_background = 2131231328;

  @DrawableRes
  public static final int home_logo = 2131231329;

  @DrawableRes
  public static final int home_logo_nero_pl = 2131231330;

  @DrawableRes
  public static final int home_stamp_card_background = 2131231331;

  @DrawableRes
  public static final int horizontal_progress_bar = 2131231332;

  @DrawableRes
  public static final int horizontal_rounded_progress_bar = 2131231333;

  /**
   * The ic_ names start here at 2131231334 and end at 2131231654, just before icon_pinned. Gaps in
   * the numbering are frequent in this stretch, as the next entries show.
   */
  @DrawableRes
  public static final int ic_ab_back_material = 2131231334;

  @DrawableRes
  public static final int ic_ab_back_primary = 2131231335;

  @DrawableRes
  public static final int ic_acorn = 2131231336;

  /**
   * ic_activityfeed_devclever at 2131231340 follows ic_acorn at 2131231336. ic_add below is
   * 2131231352, twelve higher, so the eleven numbers 2131231341 to 2131231351 have no field in
   * this class.
   */
  @DrawableRes
  public static final int ic_activityfeed_devclever = 2131231340;

  @DrawableRes
  public static final int ic_add = 2131231352;

  @DrawableRes
  public static final int ic_add_button_24dp = 2131231353;

  /**
   * ic_add_gift_card is 2131231355 while ic_add_button_24dp is 2131231353, so 2131231354 is
   * another number with no name here.
   */
  @DrawableRes
  public static final int ic_add_gift_card = 2131231355;

  @DrawableRes
  public static final int ic_add_loyalty_card = 2131231356;

  @DrawableRes
  public static final int ic_amenities_aircon = 2131231357;

  @DrawableRes
  public static final int ic_amenities_babychanging = 2131231358;

  @DrawableRes
  public static final int ic_amenities_cinema = 2131231359;

  @DrawableRes
  public static final int ic_amenities_disabledtoilet = 2131231360;

  @DrawableRes
  public static final int ic_amenities_dogfriendly = 2131231361;

  @DrawableRes
  public static final int ic_amenities_gym = 2131231362;

  @DrawableRes
  public static final int ic_amenities_kidsarea = 2131231363;

  @DrawableRes
  public static final int ic_amenities_outdoorseating = 2131231364;

  @DrawableRes
  public static final int ic_amenities_parking = 2131231365;

  @DrawableRes
  public static final int ic_amenities_post = 2131231366;

  @DrawableRes
  public static final int ic_amenities_toilets = 2131231367;

  @DrawableRes
  public static final int ic_amenities_wheelchair = 2131231368;

  @DrawableRes
  public static final int ic_amenities_wifi = 2131231369;

  @DrawableRes
  public static final int ic_announcement_discount = 2131231370;

  @DrawableRes
  public static final int ic_announcement_trophy = 2131231371;

  @DrawableRes
  public static final int ic_arrow_down_24dp = 2131231372;

  @DrawableRes
  public static final int ic_arrow_right = 2131231373;

  @DrawableRes
  public static final int ic_back_card_switcher = 2131231377;

  @DrawableRes
  public static final int ic_backspace_black_24dp = 2131231378;

  /**
   * The ic_bank_ names run 2131231379 to 2131231391, thirteen consecutive values for thirteen
   * fields, ordered by the spelling after the prefix.
   */
  @DrawableRes
  public static final int ic_bank_abn_amro = 2131231379;

  @DrawableRes
  public static final int ic_bank_asn = 2131231380;

  @DrawableRes
  public static final int ic_bank_bunq = 2131231381;

  @DrawableRes
  public static final int ic_bank_handelsbanken = 2131231382;

  @DrawableRes
  public static final int ic_bank_ideal = 2131231383;

  @DrawableRes
  public static final int ic_bank_ing = 2131231384;

  @DrawableRes
  public static final int ic_bank_knab = 2131231385;

  @DrawableRes
  public static final int ic_bank_moneyou = 2131231386;

  @DrawableRes
  public static final int ic_bank_rabobank = 2131231387;

  @DrawableRes
  public static final int ic_bank_regio = 2131231388;

  @DrawableRes
  public static final int ic_bank_sns = 2131231389;

  @DrawableRes
  public static final int ic_bank_triodos = 2131231390;

  @DrawableRes
  public static final int ic_bank_van_lanschot = 2131231391;

  @DrawableRes
  public static final int ic_bin = 2131231392;

  @DrawableRes
  public static final int ic_bin_list_control = 2131231393;

  @DrawableRes
  public static final int ic_bonus_stamp = 2131231394;

  @DrawableRes
  public static final int ic_bottomsheet_error = 2131231395;

  @DrawableRes
  public static final int ic_bottomsheet_linkcard = 2131231396;

  @DrawableRes
  public static final int ic_bottomsheet_purchased = 2131231397;

  @DrawableRes
  public static final int ic_bottomsheet_verifyphone = 2131231398;

  @DrawableRes
  public static final int ic_call = 2131231399;

  @DrawableRes
  public static final int ic_card_amex = 2131231400;

  @DrawableRes
  public static final int ic_card_chevron = 2131231401;

  @DrawableRes
  public static final int ic_card_cid = 2131231402;

  @DrawableRes
  public static final int ic_card_cvv = 2131231403;

  @DrawableRes
  public static final int ic_card_edit = 2131231404;

  @DrawableRes
  public static final int ic_card_expired = 2131231405;

  @DrawableRes
  public static final int ic_card_linked = 2131231406;

  @DrawableRes
  public static final int ic_card_linked_google_pay = 2131231407;

  @DrawableRes
  public static final int ic_card_maestro = 2131231408;

  /**
   * ic_card_master_card (2131231409) and ic_card_mastercard (2131231410) are two separate
   * constants whose names differ by one underscore. The underscore form sorts first because '_'
   * precedes 'c', and reading the wrong one selects the other drawable.
   */
  @DrawableRes
  public static final int ic_card_master_card = 2131231409;

  @DrawableRes
  public static final int ic_card_mastercard = 2131231410;

  @DrawableRes
  public static final int ic_card_unknown = 2131231411;

  @DrawableRes
  public static final int ic_card_visa = 2131231412;

  @DrawableRes
  public static final int ic_challenge_header_icon = 2131231413;

  @DrawableRes
  public static final int ic_chevron_down = 2131231414;

  @DrawableRes
  public static final int ic_chevron_down_grey = 2131231415;

  @DrawableRes
  public static final int ic_chevron_down_primary = 2131231416;

  @DrawableRes
  public static final int ic_chevron_primary = 2131231417;

  @DrawableRes
  public static final int ic_chevron_referral = 2131231418;

  @DrawableRes
  public static final int ic_chevron_retailer_space = 2131231419;

  @DrawableRes
  public static final int ic_chevron_right = 2131231420;

  @DrawableRes
  public static final int ic_chevron_white = 2131231421;

  @DrawableRes
  public static final int ic_chevron_white_small = 2131231422;

  @DrawableRes
  public static final int ic_circle_tick = 2131231423;

  @DrawableRes
  public static final int ic_clear = 2131231424;

  @DrawableRes
  public static final int ic_clear_black_24dp = 2131231425;

  /**
   * ic_clock_accent_1 at 2131231427 follows ic_clear_black_24dp at 2131231425, a gap of one.
   * Similar single and double skips come up at ic_contacts_permission, ic_detailedview_back and
   * ic_empty_state_voucher_nca below.
   */
  @DrawableRes
  public static final int ic_clock_accent_1 = 2131231427;

  @DrawableRes
  public static final int ic_clock_black_24dp = 2131231428;

  @DrawableRes
  public static final int ic_clock_discounts = 2131231429;

  @DrawableRes
  public static final int ic_clock_error = 2131231430;

  @DrawableRes
  public static final int ic_clock_store = 2131231431;

  @DrawableRes
  public static final int ic_close_modal = 2131231432;

  @DrawableRes
  public static final int ic_close_svg = 2131231433;

  @DrawableRes
  public static final int ic_close_toolbar = 2131231434;

  @DrawableRes
  public static final int ic_close_toolbar_primary = 2131231435;

  @DrawableRes
  public static final int ic_close_user_feedback = 2131231436;

  @DrawableRes
  public static final int ic_closed_gamified = 2131231437;

  @DrawableRes
  public static final int ic_competition_coke = 2131231438;

  @DrawableRes
  public static final int ic_competition_devclever = 2131231439;

  @DrawableRes
  public static final int ic_competition_losing_background_yoyo = 2131231440;

  @DrawableRes
  public static final int ic_competition_nero_joke = 2131231441;

  @DrawableRes
  public static final int ic_competition_nero_prize = 2131231442;

  @DrawableRes
  public static final int ic_competition_winning_background_yoyo = 2131231443;

  @DrawableRes
  public static final int ic_contacts_permission = 2131231445;

  @DrawableRes
  public static final int ic_cup = 2131231446;

  @DrawableRes
  public static final int ic_declined = 2131231447;

  @DrawableRes
  public static final int ic_detailedview_back = 2131231449;

  @DrawableRes
  public static final int ic_discover_current_location = 2131231450;

  @DrawableRes
  public static final int ic_discover_empty_state = 2131231451;

  @DrawableRes
  public static final int ic_discover_error = 2131231452;

  @DrawableRes
  public static final int ic_discover_footer = 2131231453;

  @DrawableRes
  public static final int ic_discover_places = 2131231454;

  @DrawableRes
  public static final int ic_drop_down = 2131231455;

  @DrawableRes
  public static final int ic_email_24dp = 2131231456;

  @DrawableRes
  public static final int ic_empty_state_voucher_nca = 2131231458;

  @DrawableRes
  public static final int ic_emptystate_generic = 2131231459;

  @DrawableRes
  public static final int ic_entry_logo = 2131231460;

  @DrawableRes
  public static final int ic_fail = 2131231461;

  @DrawableRes
  public static final int ic_favourite_empty = 2131231462;

  @DrawableRes
  public static final int ic_favourite_full = 2131231463;

  @DrawableRes
  public static final int ic_feedback_error = 2131231464;

  @DrawableRes
  public static final int ic_fingerprint_blue_24dp = 2131231465;

  @DrawableRes
  public static final int ic_fp = 2131231466;

  @DrawableRes
  public static final int ic_generic_competition_yoyo_50dp = 2131231467;

  @DrawableRes
  public static final int ic_gift = 2131231470;

  @DrawableRes
  public static final int ic_gradient_rewards = 2131231471;

  @DrawableRes
  public static final int ic_gradient_vouchers = 2131231472;

  @DrawableRes
  public static final int ic_header_challenge = 2131231473;

  @DrawableRes
  public static final int ic_help = 2131231474;

  @DrawableRes
  public static final int ic_help_menu = 2131231475;

  /**
   * ic_icon_error at 2131231479 follows ic_help_menu at 2131231475, so 2131231476 to 2131231478
   * have no field here.
   */
  @DrawableRes
  public static final int ic_icon_error = 2131231479;

  @DrawableRes
  public static final int ic_icon_forward = 2131231480;

  @DrawableRes
  public static final int ic_illo_verification_account_blocked = 2131231481;

  /**
   * ic_illustration_wallet_link_card at 2131231484 follows 2131231481, and ic_info_primary and
   * ic_information then step by two each, to 2131231486 and 2131231488.
   */
  @DrawableRes
  public static final int ic_illustration_wallet_link_card = 2131231484;

  @DrawableRes
  public static final int ic_info_primary = 2131231486;

  @DrawableRes
  public static final int ic_information = 2131231488;

  @DrawableRes
  public static final int ic_keyboard_black_24dp = 2131231489;

  @DrawableRes
  public static final int ic_launcher_background = 2131231490;

  @DrawableRes
  public static final int ic_launcher_foreground = 2131231491;

  @DrawableRes
  public static final int ic_link_generic_card = 2131231492;

  @DrawableRes
  public static final int ic_linked_payment_method = 2131231493;

  @DrawableRes
  public static final int ic_lock_passcode = 2131231494;

  @DrawableRes
  public static final int ic_lock_primary = 2131231495;

  @DrawableRes
  public static final int ic_lock_reward_big = 2131231496;

  @DrawableRes
  public static final int ic_logo = 2131231497;

  @DrawableRes
  public static final int ic_logo_dark = 2131231498;

  @DrawableRes
  public static final int ic_logo_white_yoyo = 2131231499;

  @DrawableRes
  public static final int ic_logout = 2131231500;

  @DrawableRes
  public static final int ic_losing_cracker = 2131231501;

  @DrawableRes
  public static final int ic_loyalty_info = 2131231504;

  @DrawableRes
  public static final int ic_loyalty_tutorial_collect = 2131231506;

  @DrawableRes
  public static final int ic_loyalty_tutorial_earn_rewards = 2131231507;

  @DrawableRes
  public static final int ic_loyalty_tutorial_link_card = 2131231508;

  @DrawableRes
  public static final int ic_map_toggle = 2131231509;

  @DrawableRes
  public static final int ic_menu = 2131231510;

  @DrawableRes
  public static final int ic_menu_view_holder = 2131231511;

  @DrawableRes
  public static final int ic_menu_white = 2131231512;

  @DrawableRes
  public static final int ic_minus_primary = 2131231513;

  @DrawableRes
  public static final int ic_mixpanel_notification = 2131231514;

  @DrawableRes
  public static final int ic_more_about_artwork_svg = 2131231515;

  @DrawableRes
  public static final int ic_mtrl_checked_circle = 2131231516;

  @DrawableRes
  public static final int ic_mtrl_chip_checked_black = 2131231517;

  @DrawableRes
  public static final int ic_mtrl_chip_checked_circle = 2131231518;

  @DrawableRes
  public static final int ic_mtrl_chip_close_circle = 2131231519;

  @DrawableRes
  public static final int ic_nca_stamp_detail_toolbar = 2131231520;

  @DrawableRes
  public static final int ic_new_reward = 2131231521;

  @DrawableRes
  public static final int ic_new_stamp = 2131231522;

  @DrawableRes
  public static final int ic_next = 2131231523;

  @DrawableRes
  public static final int ic_notification = 2131231524;

  @DrawableRes
  public static final int ic_notifications = 2131231525;

  @DrawableRes
  public static final int ic_offers = 2131231526;

  @DrawableRes
  public static final int ic_onboarding_card = 2131231527;

  @DrawableRes
  public static final int ic_onboarding_cell_image = 2131231528;

  @DrawableRes
  public static final int ic_onboarding_link_card = 2131231529;

  @DrawableRes
  public static final int ic_onboarding_places = 2131231530;

  @DrawableRes
  public static final int ic_open_gift_circle = 2131231531;

  @DrawableRes
  public static final int ic_openedspin_50dp = 2131231532;

  @DrawableRes
  public static final int ic_order_ahead = 2131231533;

  @DrawableRes
  public static final int ic_order_delivery = 2131231534;

  @DrawableRes
  public static final int ic_order_to_table = 2131231535;

  @DrawableRes
  public static final int ic_payment_card = 2131231536;

  @DrawableRes
  public static final int ic_payment_empty = 2131231537;

  /**
   * The ic_payment_method_ names run 2131231538 to 2131231542 without a gap. Each payment kind has
   * its own identifier, so adding a kind means adding a field, not computing one.
   */
  @DrawableRes
  public static final int ic_payment_method_apple_pay = 2131231538;

  @DrawableRes
  public static final int ic_payment_method_card = 2131231539;

  @DrawableRes
  public static final int ic_payment_method_google_pay = 2131231540;

  @DrawableRes
  public static final int ic_payment_method_other = 2131231541;

  @DrawableRes
  public static final int ic_payment_method_starling = 2131231542;

  /**
   * The ic_pbba_ names take 2131231543 to 2131231547. They are separate from the pbba_ block
   * further down, which sorts under 'p' and starts at 2131231729.
   */
  @DrawableRes
  public static final int ic_pbba_black = 2131231543;

  @DrawableRes
  public static final int ic_pbba_exclusive = 2131231544;

  @DrawableRes
  public static final int ic_pbba_logo_black_svg = 2131231545;

  @DrawableRes
  public static final int ic_pbba_pay_by_bank_app_symbol = 2131231546;

  @DrawableRes
  public static final int ic_pbba_pay_by_bank_app_textimage = 2131231547;

  @DrawableRes
  public static final int ic_phone = 2131231549;

  @DrawableRes
  public static final int ic_photo_camera_black = 2131231551;

  @DrawableRes
  public static final int ic_photo_camera_white = 2131231552;

  @DrawableRes
  public static final int ic_pin_nonselected = 2131231553;

  @DrawableRes
  public static final int ic_pin_outletsbutton = 2131231554;

  @DrawableRes
  public static final int ic_pin_selected = 2131231555;

  @DrawableRes
  public static final int ic_place = 2131231556;

  @DrawableRes
  public static final int ic_plus_primary = 2131231557;

  @DrawableRes
  public static final int ic_points = 2131231558;

  @DrawableRes
  public static final int ic_powered_by_mc_svg = 2131231559;

  @DrawableRes
  public static final int ic_powered_receipt = 2131231560;

  @DrawableRes
  public static final int ic_preference_update = 2131231561;

  @DrawableRes
  public static final int ic_profile = 2131231562;

  @DrawableRes
  public static final int ic_rate_us = 2131231563;

  @DrawableRes
  public static final int ic_referral_claimed_reward = 2131231565;

  @DrawableRes
  public static final int ic_referral_gift = 2131231566;

  @DrawableRes
  public static final int ic_referral_succesfully_invited = 2131231567;

  @DrawableRes
  public static final int ic_referral_unsuccesful = 2131231568;

  @DrawableRes
  public static final int ic_referral_view_holder = 2131231569;

  @DrawableRes
  public static final int ic_reward_gift = 2131231571;

  @DrawableRes
  public static final int ic_reward_lock = 2131231572;

  @DrawableRes
  public static final int ic_rewards_locked = 2131231573;

  @DrawableRes
  public static final int ic_round_minus_button = 2131231575;

  @DrawableRes
  public static final int ic_round_minus_negative_button = 2131231576;

  @DrawableRes
  public static final int ic_round_plus_button = 2131231577;

  /**
   * ic_search at 2131231579 follows ic_round_plus_button at 2131231577, one skipped number. The
   * ic_settings_ run then starts at 2131231584 after another gap of one.
   */
  @DrawableRes
  public static final int ic_search = 2131231579;

  @DrawableRes
  public static final int ic_search_friends = 2131231580;

  @DrawableRes
  public static final int ic_search_map = 2131231581;

  @DrawableRes
  public static final int ic_search_white = 2131231582;

  @DrawableRes
  public static final int ic_settings_calendar = 2131231584;

  @DrawableRes
  public static final int ic_settings_card = 2131231585;

  @DrawableRes
  public static final int ic_settings_cvv = 2131231586;

  @DrawableRes
  public static final int ic_settings_gift_card = 2131231587;

  @DrawableRes
  public static final int ic_settings_googlepay = 2131231588;

  @DrawableRes
  public static final int ic_settings_labs = 2131231589;

  @DrawableRes
  public static final int ic_settings_notification = 2131231590;

  @DrawableRes
  public static final int ic_settings_pin = 2131231591;

  @DrawableRes
  public static final int ic_settings_privacy = 2131231592;

  @DrawableRes
  public static final int ic_share_voucher_about = 2131231593;

  @DrawableRes
  public static final int ic_share_voucher_accepted = 2131231594;

  @DrawableRes
  public static final int ic_share_voucher_beaten = 2131231595;

  @DrawableRes
  public static final int ic_share_voucher_expired = 2131231596;

  @DrawableRes
  public static final int ic_share_voucher_multiuse = 2131231597;

  @DrawableRes
  public static final int ic_share_voucher_received = 2131231598;

  @DrawableRes
  public static final int ic_sharevoucher_alligator = 2131231599;

  @DrawableRes
  public static final int ic_sharevoucher_yoyogo = 2131231600;

  @DrawableRes
  public static final int ic_shopping_bag = 2131231601;

  @DrawableRes
  public static final int ic_slider_background = 2131231603;

  @DrawableRes
  public static final int ic_small_chevron = 2131231604;

  @DrawableRes
  public static final int ic_small_tick = 2131231605;

  @DrawableRes
  public static final int ic_small_white_tick = 2131231606;

  @DrawableRes
  public static final int ic_stamp_placeholder = 2131231607;

  @DrawableRes
  public static final int ic_star = 2131231608;

  @DrawableRes
  public static final int ic_star_reward = 2131231610;

  @DrawableRes
  public static final int ic_student_verification = 2131231611;

  @DrawableRes
  public static final int ic_student_verification_modal = 2131231612;

  @DrawableRes
  public static final int ic_student_verification_settings = 2131231613;

  @DrawableRes
  public static final int ic_success = 2131231614;

  @DrawableRes
  public static final int ic_successful_feedback = 2131231615;

  @DrawableRes
  public static final int ic_talk = 2131231617;

  @DrawableRes
  public static final int ic_terms = 2131231618;

  /**
   * ic_ticket_calendar is 2131231620, and ic_timeout below jumps to 2131231624, leaving three
   * numbers unnamed.
   */
  @DrawableRes
  public static final int ic_ticket_calendar = 2131231620;

  @DrawableRes
  public static final int ic_timeout = 2131231624;

  @DrawableRes
  public static final int ic_toggle_discover = 2131231625;

  @DrawableRes
  public static final int ic_toggle_location = 2131231626;

  @DrawableRes
  public static final int ic_unopenedcracker_48dp = 2131231627;

  @DrawableRes
  public static final int ic_unopenedeaster_yoyo_50dp = 2131231628;

  @DrawableRes
  public static final int ic_update_app = 2131231629;

  @DrawableRes
  public static final int ic_update_app_competition = 2131231630;

  @DrawableRes
  public static final int ic_user_preferences_modal = 2131231631;

  @DrawableRes
  public static final int ic_verify_phone = 2131231632;

  @DrawableRes
  public static final int ic_voucher_block = 2131231633;

  @DrawableRes
  public static final int ic_voucher_empty_card = 2131231634;

  @DrawableRes
  public static final int ic_voucher_empty_key = 2131231635;

  @DrawableRes
  public static final int ic_voucher_empty_points = 2131231636;

  @DrawableRes
  public static final int ic_voucher_empty_rewards = 2131231637;

  @DrawableRes
  public static final int ic_voucher_empty_view = 2131231638;

  @DrawableRes
  public static final int ic_voucher_info = 2131231639;

  @DrawableRes
  public static final int ic_voucher_push_stamp_card_complete = 2131231640;

  @DrawableRes
  public static final int ic_voucher_yoyogo_background = 2131231641;

  @DrawableRes
  public static final int ic_wallet = 2131231642;

  @DrawableRes
  public static final int ic_wallet_powered = 2131231643;

  @DrawableRes
  public static final int ic_wallet_tick = 2131231644;

  @DrawableRes
  public static final int ic_wallet_user_preference = 2131231645;

  @DrawableRes
  public static final int ic_warning = 2131231646;

  @DrawableRes
  public static final int ic_warning_circle = 2131231647;

  @DrawableRes
  public static final int ic_white_tile = 2131231648;

  @DrawableRes
  public static final int ic_withdraw_consent = 2131231649;

  @DrawableRes
  public static final int ic_yoyo_circle_rgb = 2131231650;

  @DrawableRes
  public static final int ic_yoyo_signed_up = 2131231651;

  @DrawableRes
  public static final int ic_yoyo_wallet_yoyo = 2131231652;

  @DrawableRes
  public static final int ic_zendesk_help_conversation_icon = 2131231654;

  /**
   * icon_ names follow all the ic_ names because, at the third character, '_' sorts before 'o'.
   * The values continue without a break from 2131231654 to 2131231655.
   */
  @DrawableRes
  public static final int icon_pinned = 2131231655;

  @DrawableRes
  public static final int icon_read = 2131231656;

  @DrawableRes
  public static final int icon_unread = 2131231657;

  @DrawableRes
  public static final int ideal_button_selector = 2131231658;

  /**
   * img_placeholder, _huge, _yoyo_nca and _yoyo_nca_huge are four distinct values from 2131231659
   * to 2131231662. A caller that wants the larger form must read the _huge field; it is not
   * derived from the base one.
   */
  @DrawableRes
  public static final int img_placeholder = 2131231659;

  @DrawableRes
  public static final int img_placeholder_huge = 2131231660;

  @DrawableRes
  public static final int img_placeholder_yoyo_nca = 2131231661;

  @DrawableRes
  public static final int img_placeholder_yoyo_nca_huge = 2131231662;

  @DrawableRes
  public static final int item_background = 2131231663;

  @DrawableRes
  public static final int item_ordering_full_width_background = 2131231664;

  @DrawableRes
  public static final int item_payment_card_background = 2131231665;

  @DrawableRes
  public static final int layout_corner_radius = 2131231666;

  @DrawableRes
  public static final int layout_rounded_corners_top = 2131231667;

  @DrawableRes
  public static final int layout_shadow = 2131231668;

  @DrawableRes
  public static final int layout_white_with_rounded_corners = 2131231669;

  @DrawableRes
  public static final int line = 2131231670;

  @DrawableRes
  public static final int link_card_scan_button = 2131231671;

  @DrawableRes
  public static final int listview_divider_alligator = 2131231672;

  @DrawableRes
  public static final int logo_placeholder = 2131231673;

  /**
   * material_cursor_drawable at 2131231676 follows logo_placeholder at 2131231673, leaving
   * 2131231674 and 2131231675 unnamed.
   */
  @DrawableRes
  public static final int material_cursor_drawable = 2131231676;

  @DrawableRes
  public static final int material_ic_calendar_black_24dp = 2131231677;

  @DrawableRes
  public static final int material_ic_clear_black_24dp = 2131231678;

  @DrawableRes
  public static final int material_ic_edit_black_24dp = 2131231679;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231680;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231681;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231682;

  @DrawableRes
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231683;

  @DrawableRes
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231684;

  @DrawableRes
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231685;

  @DrawableRes
  public static final int mtrl_dialog_background = 2131231686;

  @DrawableRes
  public static final int mtrl_dropdown_arrow = 2131231687;

  @DrawableRes
  public static final int mtrl_ic_arrow_drop_down = 2131231688;

  @DrawableRes
  public static final int mtrl_ic_arrow_drop_up = 2131231689;

  @DrawableRes
  public static final int mtrl_ic_cancel = 2131231690;

  @DrawableRes
  public static final int mtrl_ic_error = 2131231691;

  @DrawableRes
  public static final int mtrl_navigation_bar_item_background = 2131231692;

  @DrawableRes
  public static final int mtrl_popupmenu_background = 2131231693;

  @DrawableRes
  public static final int mtrl_popupmenu_background_dark = 2131231694;

  @DrawableRes
  public static final int mtrl_tabs_default_indicator = 2131231695;

  @DrawableRes
  public static final int navigation_empty_icon = 2131231697;

  /**
   * nca_bottom_sheet_edge at 2131231702 follows navigation_empty_icon at 2131231697, so the four
   * numbers 2131231698 to 2131231701 have no field. navigation_empty_icon itself follows
   * mtrl_tabs_default_indicator at 2131231695 with a skip of one.
   */
  @DrawableRes
  public static final int nca_bottom_sheet_edge = 2131231702;

  @DrawableRes
  public static final int nca_logo = 2131231703;

  @DrawableRes
  public static final int new_stamp = 2131231704;

  @DrawableRes
  public static final int new_stamp_25dp = 2131231705;

  /**
   * The notification_ names run 2131231706 to 2131231717. notify_panel_notification_icon_bg
   * follows at 2131231718 because 'y' sorts after 'i' at the sixth character.
   */
  @DrawableRes
  public static final int notification_action_background = 2131231706;

  @DrawableRes
  public static final int notification_background = 2131231707;

  @DrawableRes
  public static final int notification_bg = 2131231708;

  @DrawableRes
  public static final int notification_bg_low = 2131231709;

  @DrawableRes
  public static final int notification_bg_low_normal = 2131231710;

  @DrawableRes
  public static final int notification_bg_low_pressed = 2131231711;

  @DrawableRes
  public static final int notification_bg_normal = 2131231712;

  @DrawableRes
  public static final int notification_bg_normal_pressed = 2131231713;

  @DrawableRes
  public static final int notification_icon_background = 2131231714;

  @DrawableRes
  public static final int notification_template_icon_bg = 2131231715;

  @DrawableRes
  public static final int notification_template_icon_low_bg = 2131231716;

  @DrawableRes
  public static final int notification_tile_bg = 2131231717;

  @DrawableRes
  public static final int notify_panel_notification_icon_bg = 2131231718;

  /**
   * order_options_icon_background at 2131231722 follows 2131231718, leaving three numbers unnamed.
   */
  @DrawableRes
  public static final int order_options_icon_background = 2131231722;

  @DrawableRes
  public static final int outline_box_grey_lite_corner = 2131231723;

  @DrawableRes
  public static final int oval = 2131231724;

  @DrawableRes
  public static final int pass_code_item_bottom_not_selected = 2131231725;

  @DrawableRes
  public static final int pass_code_item_bottom_selected = 2131231726;

  @DrawableRes
  public static final int pass_code_item_selector = 2131231727;

  @DrawableRes
  public static final int paul_push_notification = 2131231728;

  @DrawableRes
  public static final int pbba_animation = 2131231729;

  @DrawableRes
  public static final int pbba_bank_logo_border = 2131231730;

  @DrawableRes
  public static final int pbba_button_background = 2131231731;

  @DrawableRes
  public static final int pbba_button_bankicon_shape = 2131231732;

  @DrawableRes
  public static final int pbba_button_grey_background = 2131231733;

  @DrawableRes
  public static final int pbba_button_grey_pressed_background = 2131231734;

  @DrawableRes
  public static final int pbba_button_grey_selector = 2131231735;

  @DrawableRes
  public static final int pbba_button_more_about_pbba_icon_black = 2131231736;

  @DrawableRes
  public static final int pbba_button_pressed_background = 2131231737;

  @DrawableRes
  public static final int pbba_button_selector = 2131231738;

  @DrawableRes
  public static final int pbba_button_text_twoline = 2131231739;

  @DrawableRes
  public static final int pbba_code_text_background = 2131231740;

  @DrawableRes
  public static final int pbba_code_textimage = 2131231741;

  @DrawableRes
  public static final int pbba_ecomm_first_step_image = 2131231742;

  @DrawableRes
  public static final int pbba_ecomm_second_step_image = 2131231743;

  @DrawableRes
  public static final int pbba_error_button_background = 2131231744;

  @DrawableRes
  public static final int pbba_error_button_default_background = 2131231745;

  @DrawableRes
  public static final int pbba_error_button_pressed_background = 2131231746;

  @DrawableRes
  public static final int pbba_popup_about_description_step_1 = 2131231747;

  @DrawableRes
  public static final int pbba_popup_about_description_step_2 = 2131231748;

  @DrawableRes
  public static final int pbba_popup_about_description_step_3 = 2131231749;

  @DrawableRes
  public static final int pbba_popup_about_divider = 2131231750;

  @DrawableRes
  public static final int pbba_popup_ecom_indicator_one_background = 2131231751;

  @DrawableRes
  public static final int pbba_popup_ecomm_count_background_green = 2131231752;

  @DrawableRes
  public static final int pbba_popup_ecomm_count_background_red = 2131231753;

  @DrawableRes
  public static final int pbba_popup_ecomm_third_step_indicator_background = 2131231754;

  /**
   * pbba_symbol_icon with no suffix sorts before its suffixed forms because it is their prefix. It
   * has its own value, 2131231755, one below pbba_symbol_icon_00.
   */
  @DrawableRes
  public static final int pbba_symbol_icon = 2131231755;

  /**
   * From pbba_symbol_icon_00 at 2131231756 to pbba_symbol_icon_46_47 at 2131231780 there are 25
   * consecutive values. The numeric suffixes jump after _14, so base plus offset does not follow
   * the suffix: 2131231756 + 16 = 2131231772, which is pbba_symbol_icon_38, not a name ending in
   * _16.
   */
  @DrawableRes
  public static final int pbba_symbol_icon_00 = 2131231756;

  @DrawableRes
  public static final int pbba_symbol_icon_01 = 2131231757;

  @DrawableRes
  public static final int pbba_symbol_icon_02 = 2131231758;

  @DrawableRes
  public static final int pbba_symbol_icon_03 = 2131231759;

  @DrawableRes
  public static final int pbba_symbol_icon_04 = 2131231760;

  @DrawableRes
  public static final int pbba_symbol_icon_05 = 2131231761;

  @DrawableRes
  public static final int pbba_symbol_icon_06 = 2131231762;

  @DrawableRes
  public static final int pbba_symbol_icon_07 = 2131231763;

  @DrawableRes
  public static final int pbba_symbol_icon_08 = 2131231764;

  @DrawableRes
  public static final int pbba_symbol_icon_09 = 2131231765;

  @DrawableRes
  public static final int pbba_symbol_icon_10 = 2131231766;

  @DrawableRes
  public static final int pbba_symbol_icon_11 = 2131231767;

  @DrawableRes
  public static final int pbba_symbol_icon_12 = 2131231768;

  @DrawableRes
  public static final int pbba_symbol_icon_13 = 2131231769;

  @DrawableRes
  public static final int pbba_symbol_icon_14 = 2131231770;

  /**
   * pbba_symbol_icon_15_37 is one constant, 2131231771, one above _14. The next field, _38, is
   * 2131231772.
   */
  @DrawableRes
  public static final int pbba_symbol_icon_15_37 = 2131231771;

  @DrawableRes
  public static final int pbba_symbol_icon_38 = 2131231772;

  @DrawableRes
  public static final int pbba_symbol_icon_39 = 2131231773;

  @DrawableRes
  public static final int pbba_symbol_icon_40 = 2131231774;

  @DrawableRes
  public static final int pbba_symbol_icon_41 = 2131231775;

  @DrawableRes
  public static final int pbba_symbol_icon_42 = 2131231776;

  @DrawableRes
  public static final int pbba_symbol_icon_43 = 2131231777;

  @DrawableRes
  public static final int pbba_symbol_icon_44 = 2131231778;

  @DrawableRes
  public static final int pbba_symbol_icon_45 = 2131231779;

  @DrawableRes
  public static final int pbba_symbol_icon_46_47 = 2131231780;

  @DrawableRes
  public static final int pbba_third_step_background = 2131231781;

  @DrawableRes
  public static final int phone_verification_help_icon = 2131231782;

  /**
   * The pingit_ names take 2131231783 to 2131231790, four dark and four light. Each button state
   * reads its own constant rather than an offset from the background value.
   */
  @DrawableRes
  public static final int pingit_dark_button_background = 2131231783;

  @DrawableRes
  public static final int pingit_dark_button_image = 2131231784;

  @DrawableRes
  public static final int pingit_dark_button_pressed_background = 2131231785;

  @DrawableRes
  public static final int pingit_dark_button_selector = 2131231786;

  @DrawableRes
  public static final int pingit_light_button_background = 2131231787;

  @DrawableRes
  public static final int pingit_light_button_image = 2131231788;

  @DrawableRes
  public static final int pingit_light_button_pressed_background = 2131231789;

  @DrawableRes
  public static final int pingit_light_button_selector = 2131231790;

  /**
   * places_powered_by_google_dark (2131231796) is a different identifier from
   * powered_by_google_dark (2131231800) further down. The light forms differ the same way,
   * 2131231797 against 2131231801.
   */
  @DrawableRes
  public static final int places_autocomplete_toolbar_shadow = 2131231791;

  @DrawableRes
  public static final int places_heartbreak_56dp = 2131231792;

  @DrawableRes
  public static final int places_heartlove_56dp = 2131231793;

  @DrawableRes
  public static final int places_ic_clear = 2131231794;

  @DrawableRes
  public static final int places_ic_search = 2131231795;

  @DrawableRes
  public static final int places_powered_by_google_dark = 2131231796;

  @DrawableRes
  public static final int places_powered_by_google_light = 2131231797;

  @DrawableRes
  public static final int places_university_white_24dp = 2131231798;

  @DrawableRes
  public static final int places_workplace_white_24dp = 2131231799;

  @DrawableRes
  public static final int powered_by_google_dark = 2131231800;

  @DrawableRes
  public static final int powered_by_google_light = 2131231801;

  @DrawableRes
  public static final int powered_by_yoyo = 2131231802;

  /**
   * preference_list_divider_material at 2131231804 follows powered_by_yoyo at 2131231802, so
   * 2131231803 is unnamed here.
   */
  @DrawableRes
  public static final int preference_list_divider_material = 2131231804;

  @DrawableRes
  public static final int progress_bar = 2131231805;

  @DrawableRes
  public static final int progress_bar_search = 2131231806;

  @DrawableRes
  public static final int progress_bar_secondary = 2131231807;

  @DrawableRes
  public static final int progress_bar_slider = 2131231808;

  @DrawableRes
  public static final int progress_bar_slider_fill = 2131231809;

  @DrawableRes
  public static final int progress_points_alligator = 2131231810;

  /**
   * The quantum_ names take 2131231811 to 2131231814. Their suffixes are kept as written, and each
   * is its own constant.
   */
  @DrawableRes
  public static final int quantum_ic_arrow_back_grey600_24 = 2131231811;

  @DrawableRes
  public static final int quantum_ic_clear_grey600_24 = 2131231812;

  @DrawableRes
  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231813;

  @DrawableRes
  public static final int quantum_ic_search_grey600_24 = 2131231814;

  @DrawableRes
  public static final int recyclerview_divider = 2131231815;

  @DrawableRes
  public static final int retailer_header_layer = 2131231816;

  @DrawableRes
  public static final int retailer_logo_placeholder = 2131231817;

  @DrawableRes
  public static final int retailer_ordering_button_background = 2131231818;

  @DrawableRes
  public static final int round_corners = 2131231819;

  @DrawableRes
  public static final int settings_privacy_terms_checkbox = 2131231820;

  @DrawableRes
  public static final int settings_privacy_terms_checkbox_selected = 2131231821;

  @DrawableRes
  public static final int settings_privacy_terms_checkbox_unselected = 2131231822;

  @DrawableRes
  public static final int share_voucher_arrow = 2131231823;

  /**
   * slider_progress_bar at 2131231830 follows share_voucher_arrow at 2131231823, so the six
   * numbers 2131231824 to 2131231829 have no field in this class.
   */
  @DrawableRes
  public static final int slider_progress_bar = 2131231830;

  @DrawableRes
  public static final int stamp_background_ess = 2131231831;

  @DrawableRes
  public static final int stamp_card_bg = 2131231832;

  @DrawableRes
  public static final int stamp_reward_24dp = 2131231833;

  @DrawableRes
  public static final int stepper_minus_selector = 2131231834;

  /**
   * test_custom_background at 2131231836 follows stepper_minus_selector at 2131231834, one skipped
   * number.
   */
  @DrawableRes
  public static final int test_custom_background = 2131231836;

  @DrawableRes
  public static final int tooltip_frame_dark = 2131231837;

  @DrawableRes
  public static final int tooltip_frame_light = 2131231838;

  @DrawableRes
  public static final int underline_blue = 2131231839;

  @DrawableRes
  public static final int underline_modal_passcode_button = 2131231840;

  @DrawableRes
  public static final int underline_red = 2131231841;

  @DrawableRes
  public static final int vertical_progress_bar = 2131231842;

  @DrawableRes
  public static final int vertical_progress_bar_oval = 2131231843;

  /**
   * vpi__ uses a double underscore as written and sorts after vertical_ because 'p' follows 'e' at
   * the second character. Its seven names take 2131231844 to 2131231850 without a gap.
   */
  @DrawableRes
  public static final int vpi__tab_indicator = 2131231844;

  @DrawableRes
  public static final int vpi__tab_selected_focused_holo = 2131231845;

  @DrawableRes
  public static final int vpi__tab_selected_holo = 2131231846;

  @DrawableRes
  public static final int vpi__tab_selected_pressed_holo = 2131231847;

  @DrawableRes
  public static final int vpi__tab_unselected_focused_holo = 2131231848;

  @DrawableRes
  public static final int vpi__tab_unselected_holo = 2131231849;

  @DrawableRes
  public static final int vpi__tab_unselected_pressed_holo = 2131231850;

  /**
   * The wallet_ names run 2131231851 to 2131231867 without a gap. The wallet_paymentcard_ entries
   * take 2131231858 to 2131231864, one per card kind.
   */
  @DrawableRes
  public static final int wallet_card_declined = 2131231851;

  @DrawableRes
  public static final int wallet_card_details_background = 2131231852;

  @DrawableRes
  public static final int wallet_credit_card_pink_25dp = 2131231853;

  @DrawableRes
  public static final int wallet_link_card = 2131231854;

  @DrawableRes
  public static final int wallet_loyalty_add_to_google_pay_24dp = 2131231855;

  @DrawableRes
  public static final int wallet_loyalty_background = 2131231856;

  @DrawableRes
  public static final int wallet_loyalty_open_google_pay_24dp = 2131231857;

  @DrawableRes
  public static final int wallet_paymentcard_amex = 2131231858;

  @DrawableRes
  public static final int wallet_paymentcard_dinersclub = 2131231859;

  @DrawableRes
  public static final int wallet_paymentcard_discover = 2131231860;

  @DrawableRes
  public static final int wallet_paymentcard_jcb = 2131231861;

  @DrawableRes
  public static final int wallet_paymentcard_laser = 2131231862;

  @DrawableRes
  public static final int wallet_paymentcard_mastercard = 2131231863;

  @DrawableRes
  public static final int wallet_paymentcard_visa = 2131231864;

  @DrawableRes
  public static final int wallet_qr_code_background = 2131231865;

  @DrawableRes
  public static final int wallet_verification_security = 2131231866;

  @DrawableRes
  public static final int wallet_yoyo_background = 2131231867;

  /**
   * This value, 2131231869, follows wallet_yoyo_background at 2131231867, so 2131231868 has no
   * field. The next field is a separately spelled constant at 2131231870, with its own value.
   */
  @DrawableRes
  public static final int yoyo_push_notification = 2131231869;

  @DrawableRes
  public static final int yoyo_push_notofication = 2131231870;

  @DrawableRes
  public static final int yoyo_wallet = 2131231871;

  @DrawableRes
  public static final int yoyogo_splash_screen = 2131231872;

  /**
   * The zs_ block runs from 2131231873 here to 2131231910: 38 consecutive values for 38 fields,
   * since 1910 minus 1873 plus 1 is 38.
   */
  @DrawableRes
  public static final int zs_contact_leave_message = 2131231873;

  @DrawableRes
  public static final int zs_create_ticket_fab = 2131231874;

  @DrawableRes
  public static final int zs_help_conversations_icon_dark = 2131231875;

  @DrawableRes
  public static final int zs_help_conversations_icon_light = 2131231876;

  @DrawableRes
  public static final int zs_help_ic_expand_more = 2131231877;

  @DrawableRes
  public static final int zs_help_ic_expand_more_black_24dp = 2131231878;

  @DrawableRes
  public static final int zs_help_ic_list_dark = 2131231879;

  @DrawableRes
  public static final int zs_help_ic_list_light = 2131231880;

  @DrawableRes
  public static final int zs_help_separator = 2131231881;

  @DrawableRes
  public static final int zs_ic_thumb_down = 2131231882;

  @DrawableRes
  public static final int zs_ic_thumb_up = 2131231883;

  @DrawableRes
  public static final int zs_request_attachment_actionview_badge = 2131231884;

  @DrawableRes
  public static final int zs_request_attachment_carousel_button = 2131231885;

  @DrawableRes
  public static final int zs_request_attachments_indicator_counter_background = 2131231886;

  @DrawableRes
  public static final int zs_request_bubble_agent = 2131231887;

  @DrawableRes
  public static final int zs_request_bubble_user = 2131231888;

  @DrawableRes
  public static final int zs_request_carousel_remove_button = 2131231889;

  /**
   * The two zs_request_conversations_disabled_menu_ constants, 2131231890 and 2131231891, sit
   * before zs_request_dropshadow because 'c' sorts before 'd'.
   */
  @DrawableRes
  public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 2131231890;

  @DrawableRes
  public static final int zs_request_conversations_disabled_menu_ic_send = 2131231891;

  @DrawableRes
  public static final int zs_request_dropshadow = 2131231892;

  @DrawableRes
  public static final int zs_request_ic_attach_file = 2131231893;

  @DrawableRes
  public static final int zs_request_ic_delete = 2131231894;

  @DrawableRes
  public static final int zs_request_ic_retry = 2131231895;

  @DrawableRes
  public static final int zs_request_ic_send = 2131231896;

  @DrawableRes
  public static final int zs_request_icon_back = 2131231897;

  @DrawableRes
  public static final int zs_request_input_shadow = 2131231898;

  @DrawableRes
  public static final int zs_request_list_account_icon = 2131231899;

  @DrawableRes
  public static final int zs_request_list_empty_icon = 2131231900;

  @DrawableRes
  public static final int zs_request_list_gray_circle = 2131231901;

  @DrawableRes
  public static final int zs_request_toolbar_progress_bar = 2131231902;

  @DrawableRes
  public static final int zs_request_toolbar_shadow = 2131231903;

  @DrawableRes
  public static final int zs_toolbar_search_icon = 2131231904;

  @DrawableRes
  public static final int zs_toolbar_search_icon_disabled = 2131231905;

  @DrawableRes
  public static final int zs_toolbar_search_selector = 2131231906;

  @DrawableRes
  public static final int zs_vote_button_disabled_shadow = 2131231907;

  @DrawableRes
  public static final int zs_vote_button_enabled_shadow = 2131231908;

  @DrawableRes
  public static final int zs_vote_button_shadow_selector = 2131231909;

  @DrawableRes
  public static final int zs_zendesk_product_logo = 2131231910;

  /**
   * zui_ sorts after zs_ because 'u' follows 's' at the second character. Its seven names take
   * 2131231911 to 2131231917 with no gap.
   */
  @DrawableRes
  public static final int zui_background_attachments_indicator_counter = 2131231911;

  @DrawableRes
  public static final int zui_background_progressbar = 2131231912;

  @DrawableRes
  public static final int zui_ic_attach_file = 2131231913;

  @DrawableRes
  public static final int zui_ic_back = 2131231914;

  @DrawableRes
  public static final int zui_ic_default_avatar = 2131231915;

  @DrawableRes
  public static final int zui_ic_send = 2131231916;

  /**
   * 2131231917 is the highest value in the class, so any identifier read from these fields lies
   * between 2131230737 and 2131231917. Being in that range does not make a number a named
   * drawable, because of the gaps noted above.
   */
  @DrawableRes
  public static final int zui_shadow_toolbar = 2131231917;

  /**
   * Private and empty, so no code outside can create an instance. All the fields are static, so an
   * instance would carry nothing anyway.
   */
  private R$drawable() {
  }
}
