package com.belvabex.rhv.koreannws;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int category_color = 2130903040;

    private array() {
    }
  }

  public static final class color {
    public static final int back = 2131099677;
    public static final int black = 2131099682;
    public static final int eco = 2131099742;
    public static final int enter = 2131099743;
    public static final int head = 2131099748;
    public static final int heal = 2131099749;
    public static final int pink = 2131100227;
    public static final int purple_200 = 2131100236;
    public static final int purple_500 = 2131100237;
    public static final int purple_700 = 2131100238;
    public static final int sport = 2131100246;
    public static final int teal_200 = 2131100253;
    public static final int teal_700 = 2131100254;
    public static final int tech = 2131100255;
    public static final int text_content = 2131100259;
    public static final int text_title = 2131100260;
    public static final int white = 2131100263;
    public static final int white_gray = 2131100264;

    private color() {
    }
  }

  public static final class drawable {
    public static final int back = 2131230808;
    public static final int bussines = 2131230817;
    public static final int enterta = 2131230823;
    public static final int headline = 2131230824;
    public static final int health = 2131230825;
    public static final int ic_launcher_background = 2131230828;

    public static final int ic_launcher_foreground = 2131230829;

    public static final int main_bottom_background_color = 2131230845;

    public static final int noimage = 2131230867;

    public static final int pc = 2131230880;

    public static final int refresh = 2131230881;

    public static final int splash = 2131230882;

    public static final int sports = 2131230883;

    public static final int tech = 2131230884;

    private drawable() {
    }
  }

  public static final class font {

    public static final int bltrg = 2131296256;

    private font() {
    }
  }

  public static final class id {

    public static final int WebView = 2131361806;

    public static final int adLayout = 2131361863;

    public static final int adView = 2131361864;

    public static final int ad_View = 2131361865;

    public static final int ad_advertiser = 2131361866;

    public static final int ad_app_icon = 2131361867;

    public static final int ad_body = 2131361868;

    public static final int ad_call_to_action = 2131361869;

    public static final int ad_headline = 2131361870;

    public static final int ad_media = 2131361871;

    public static final int ad_price = 2131361872;

    public static final int ad_stars = 2131361873;

    public static final int ad_store = 2131361874;

    public static final int content_header = 2131361942;

    public static final int header_join_recyler = 2131362024;

    public static final int join_ad_container = 2131362048;

    public static final int join_recy_main = 2131362049;

    public static final int join_toolbar = 2131362050;

    public static final int main_content_one_recyler = 2131362063;

    public static final int main_content_row_four_image = 2131362064;

    public static final int main_content_row_four_text_content = 2131362065;

    public static final int main_content_row_four_text_date = 2131362066;

    public static final int main_content_row_four_text_title = 2131362067;

    public static final int main_content_row_three = 2131362068;

    public static final int main_content_row_three_image_one = 2131362069;

    public static final int main_content_row_three_row_card_one = 2131362070;

    public static final int main_content_row_three_text_category_one = 2131362071;

    public static final int main_content_row_three_text_content_one = 2131362072;

    public static final int main_content_row_three_text_date_one = 2131362073;

    public static final int main_content_row_two_card = 2131362074;

    public static final int main_row_oneContent = 2131362075;

    public static final int main_row_one_text_category = 2131362076;

    public static final int main_row_one_text_time = 2131362077;

    public static final int main_row_one_text_title = 2131362078;

    public static final int main_row_one_thumbnail = 2131362079;

    public static final int main_row_two_text_category = 2131362080;

    public static final int main_row_two_text_title = 2131362081;

    public static final int main_three_one = 2131362082;

    public static final int menu_web_refresh = 2131362106;

    public static final int progressbar = 2131362181;

    public static final int recy__main_hr_one = 2131362185;

    public static final int recy_main_hr_five = 2131362186;

    public static final int recy_main_hr_four = 2131362187;

    public static final int recy_main_hr_six = 2131362188;

    public static final int recy_main_hr_three = 2131362189;

    public static final int recy_main_hr_two = 2131362190;

    public static final int recy_two_five = 2131362191;

    public static final int recy_two_four = 2131362192;

    public static final int recy_two_one = 2131362193;

    public static final int recy_two_three = 2131362194;

    public static final int recy_two_two = 2131362195;

    public static final int row_content = 2131362202;

    public static final int row_image = 2131362203;

    public static final int row_image_header = 2131362204;

    public static final int rpw_text_content = 2131362206;

    public static final int rpw_text_content_header = 2131362207;

    public static final int rpw_text_date = 2131362208;

    public static final int rpw_text_title = 2131362209;

    public static final int text_tool = 2131362299;

    public static final int toolbar_main = 2131362311;

    public static final int webActivity_back = 2131362336;

    public static final int web_appBar = 2131362337;

    public static final int web_content_title = 2131362338;

    public static final int web_toolbar = 2131362339;

    private id() {
    }
  }

  public static final class layout {

    public static final int activity_main = 2131558428;

    public static final int activity_splash = 2131558429;

    public static final int activity_web = 2131558430;

    public static final int join_layout = 2131558449;

    public static final int join_row_main = 2131558450;

    public static final int layout_ad = 2131558451;

    public static final int layout_native_ad = 2131558452;

    public static final int main_part_three = 2131558457;

    public static final int main_part_two = 2131558458;

    public static final int main_row = 2131558459;

    public static final int main_row_four = 2131558460;

    public static final int main_row_one = 2131558461;

    public static final int main_row_three = 2131558462;

    public static final int main_row_two = 2131558463;

    private layout() {
    }
  }

  public static final class menu {

    public static final int menu_web = 2131623938;

    private menu() {
    }
  }

  public static final class mipmap {

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_kr_c = 2131689473;

    public static final int ic_launcher_kr_c_adaptive_back = 2131689474;

    public static final int ic_launcher_kr_c_adaptive_fore = 2131689475;

    public static final int ic_launcher_kr_s = 2131689476;

    public static final int ic_launcher_kr_s_adaptive_back = 2131689477;

    public static final int ic_launcher_kr_s_adaptive_fore = 2131689478;

    public static final int ic_launcher_round = 2131689479;

    private mipmap() {
    }
  }

  public static final class string {

    public static final int ad_attribution = 2131820571;

    public static final int app_name = 2131820573;

    public static final int menu_web_refresh = 2131820626;

    private string() {
    }
  }

  public static final class style {

    public static final int Theme_KoreanNWS = 2131886613;

    public static final int Theme_KoreanNWS_AdAttribution = 2131886614;

    public static final int fullscree = 2131887136;

    private style() {
    }
  }
}
