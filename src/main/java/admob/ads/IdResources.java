/*
 * Holds named int constants that are grouped only by their names. Most get their value in their
 * declaration, and the fifteen ad and placeholder fields get theirs in the static block.
 */
package admob.ads;

/**
 * The class is final and has only static fields, so it serves as a holder for its constant values.
 */
public final class IdResources {
    /**
     * For the initialized fields, the values rise in step with the names sorted as text, which is
     * why accessibility_custom_action_2 comes right after _19.
     */
    public static final int accessibility_action_clickable_span = 2131165187;
    public static final int accessibility_custom_action_0 = 2131165188;
    public static final int accessibility_custom_action_1 = 2131165189;
    public static final int accessibility_custom_action_10 = 2131165190;
    public static final int accessibility_custom_action_11 = 2131165191;
    public static final int accessibility_custom_action_12 = 2131165192;
    public static final int accessibility_custom_action_13 = 2131165193;
    public static final int accessibility_custom_action_14 = 2131165194;
    public static final int accessibility_custom_action_15 = 2131165195;
    public static final int accessibility_custom_action_16 = 2131165196;
    public static final int accessibility_custom_action_17 = 2131165197;
    public static final int accessibility_custom_action_18 = 2131165198;
    public static final int accessibility_custom_action_19 = 2131165199;
    public static final int accessibility_custom_action_2 = 2131165200;
    public static final int accessibility_custom_action_20 = 2131165201;
    public static final int accessibility_custom_action_21 = 2131165202;
    public static final int accessibility_custom_action_22 = 2131165203;
    public static final int accessibility_custom_action_23 = 2131165204;
    public static final int accessibility_custom_action_24 = 2131165205;
    public static final int accessibility_custom_action_25 = 2131165206;
    public static final int accessibility_custom_action_26 = 2131165207;
    public static final int accessibility_custom_action_27 = 2131165208;
    public static final int accessibility_custom_action_28 = 2131165209;
    public static final int accessibility_custom_action_29 = 2131165210;
    public static final int accessibility_custom_action_3 = 2131165211;
    public static final int accessibility_custom_action_30 = 2131165212;
    public static final int accessibility_custom_action_31 = 2131165213;
    public static final int accessibility_custom_action_4 = 2131165214;
    public static final int accessibility_custom_action_5 = 2131165215;
    public static final int accessibility_custom_action_6 = 2131165216;
    public static final int accessibility_custom_action_7 = 2131165217;
    public static final int accessibility_custom_action_8 = 2131165218;
    public static final int accessibility_custom_action_9 = 2131165219;
    /**
     * These fields are initialized where they are declared, which makes them compile-time
     * constants. Java copies such values into any class that uses them, so a changed value needs
     * those classes recompiled.
     */
    public static final int action_container = 2131165221;
    public static final int action_divider = 2131165222;
    public static final int action_image = 2131165223;
    public static final int action_text = 2131165224;
    public static final int actions = 2131165225;
    /**
     * This field and the ad fields after it are blank finals. Java requires each to be assigned
     * exactly once in the static block, or the class does not compile.
     */
    public static final int ad_advertiser;
    public static final int ad_advertiser_banner;
    public static final int ad_app_icon;
    /**
     * ad_attribution is initialized where it is declared, unlike its neighbours, and its value
     * falls between ad_app_icon and ad_body.
     */
    public static final int ad_attribution = 2131165229;
    public static final int ad_body;
    public static final int ad_call_to_action;
    public static final int ad_call_to_action_banner;
    public static final int ad_headline;
    public static final int ad_headline_banner;
    public static final int ad_icon_banner;
    public static final int ad_media;
    public static final int ad_price;
    public static final int ad_stars;
    public static final int ad_stars_banner;
    public static final int ad_store;

    /**
     * These initializers follow the same rule, since each value is written right where the field
     * is declared.
     */
    public static final int appodealBannerView = 2131165247;
    public static final int async = 2131165248;
    public static final int blocking = 2131165254;
    public static final int bottom = 2131165255;
    public static final int browser_actions_header_text = 2131165256;
    public static final int browser_actions_menu_item_icon = 2131165257;
    public static final int browser_actions_menu_item_text = 2131165258;
    public static final int browser_actions_menu_items = 2131165259;
    public static final int browser_actions_menu_view = 2131165260;

    public static final int chronometer = 2131165273;

    public static final int dialog_button = 2131165280;

    public static final int end = 2131165283;
    /**
     * fl_adplaceholder is a blank final, unlike the fields around it, and it gets its value at the
     * end of the static block.
     */
    public static final int fl_adplaceholder;
    public static final int forever = 2131165289;

    public static final int gone = 2131165291;

    public static final int icon = 2131165293;
    public static final int icon_group = 2131165294;

    public static final int info = 2131165297;
    public static final int invisible = 2131165300;
    public static final int italic = 2131165301;

    public static final int left = 2131165303;

    public static final int line1 = 2131165305;
    public static final int line3 = 2131165306;
    /**
     * native_ad_view is set where it is declared, unlike the ad fields above. Its value is still
     * an int here, separate from the same-named field in LayoutResources.
     */
    public static final int native_ad_view = 2131165327;
    public static final int none = 2131165346;
    public static final int normal = 2131165347;
    public static final int notification_background = 2131165348;
    public static final int notification_main_column = 2131165349;
    public static final int notification_main_column_container = 2131165350;
    public static final int packed = 2131165351;
    public static final int parent = 2131165352;
    public static final int percent = 2131165353;

    public static final int right = 2131165360;
    public static final int right_icon = 2131165361;
    public static final int right_side = 2131165362;

    public static final int spread = 2131165378;
    public static final int spread_inside = 2131165379;
    public static final int start = 2131165381;

    public static final int tag_accessibility_actions = 2131165383;
    public static final int tag_accessibility_clickable_spans = 2131165384;
    public static final int tag_accessibility_heading = 2131165385;
    public static final int tag_accessibility_pane_title = 2131165386;
    public static final int tag_screen_reader_focusable = 2131165387;
    public static final int tag_transition_group = 2131165388;
    public static final int tag_unhandled_key_event_manager = 2131165389;
    public static final int tag_unhandled_key_listeners = 2131165390;
    public static final int text = 2131165391;
    public static final int text2 = 2131165392;
    public static final int time = 2131165393;
    public static final int title = 2131165394;
    public static final int top = 2131165395;

    public static final int wrap = 2131165400;

    static {
        // Values assigned here are not constant expressions, so they are read when the class
        // initializes and cannot be used as switch case labels. Removing one of these lines leaves
        // its field unassigned and breaks compilation.
        ad_advertiser = 2131165226;
        ad_advertiser_banner = 2131165227;
        ad_app_icon = 2131165228;
        ad_body = 2131165230;
        ad_call_to_action = 2131165231;
        ad_call_to_action_banner = 2131165232;
        ad_headline = 2131165235;
        ad_headline_banner = 2131165236;
        ad_icon_banner = 2131165237;
        ad_media = 2131165238;
        ad_price = 2131165239;
        ad_stars = 2131165240;
        ad_stars_banner = 2131165241;
        ad_store = 2131165242;
        // This is the last blank final to be assigned. Every field declared without a value needs
        // a line in this block.
        fl_adplaceholder = 2131165288;
    }
}
