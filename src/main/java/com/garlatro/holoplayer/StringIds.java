/*
 * Holds integer identifiers for string resources as public static final int constants, which other
 * code names to look up strings. There are no methods or state. Each field is a compile-time
 * constant, so Java copies its value into any class that reads it, and a changed value reaches
 * those classes only when they are recompiled.
 */
package com.garlatro.holoplayer;

public final class StringIds
{
  /**
   * The abc_ entries outside the font-family group take the consecutive values 2131361792 to
   * 2131361810, one per field in name order.
   */
  public static final int abc_action_bar_home_description = 2131361792;
  public static final int abc_action_bar_home_description_format = 2131361793;
  public static final int abc_action_bar_home_subtitle_description_format = 2131361794;
  public static final int abc_action_bar_up_description = 2131361795;
  public static final int abc_action_menu_overflow_description = 2131361796;
  public static final int abc_action_mode_done = 2131361797;
  public static final int abc_activity_chooser_view_see_all = 2131361798;
  public static final int abc_activitychooserview_choose_application = 2131361799;
  public static final int abc_capital_off = 2131361800;
  public static final int abc_capital_on = 2131361801;
  /**
   * The font-family group has its own consecutive run, 2131362242 to 2131362253, so field order
   * does not follow value order.
   */
  public static final int abc_font_family_body_1_material = 2131362242;
  public static final int abc_font_family_body_2_material = 2131362243;
  public static final int abc_font_family_button_material = 2131362244;
  public static final int abc_font_family_caption_material = 2131362245;
  public static final int abc_font_family_display_1_material = 2131362246;
  public static final int abc_font_family_display_2_material = 2131362247;
  public static final int abc_font_family_display_3_material = 2131362248;
  public static final int abc_font_family_display_4_material = 2131362249;
  public static final int abc_font_family_headline_material = 2131362250;
  public static final int abc_font_family_menu_material = 2131362251;
  public static final int abc_font_family_subhead_material = 2131362252;
  public static final int abc_font_family_title_material = 2131362253;
  public static final int abc_search_hint = 2131361802;
  public static final int abc_searchview_description_clear = 2131361803;
  public static final int abc_searchview_description_query = 2131361804;
  public static final int abc_searchview_description_search = 2131361805;
  public static final int abc_searchview_description_submit = 2131361806;
  public static final int abc_searchview_description_voice = 2131361807;
  public static final int abc_shareactionprovider_share_with = 2131361808;
  public static final int abc_shareactionprovider_share_with_application = 2131361809;
  public static final int abc_toolbar_collapse_description = 2131361810;
  public static final int data_column = 2131362285;
  public static final int hml = 2131362032;
  /**
   * No two fields share a value, so each identifier maps back to exactly one name here.
   */
  public static final int search_menu_title = 2131361904;
  public static final int status_bar_notification_info_overflow = 2131361905;
  /**
   * vml and vsl hold adjacent values.
   */
  public static final int vml = 2131362141;
  public static final int vsl = 2131362142;
}
