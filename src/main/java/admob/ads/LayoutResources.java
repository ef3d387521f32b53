/*
 * Holds named int constants much like IdResources. Three of them are blank finals that get their
 * values in the static block and so are not compile-time constants.
 */
package admob.ads;

public final class LayoutResources {
    public static final int ad_unified;
    public static final int ad_unified_banner;
    public static final int browser_actions_context_menu_page = 2131296258;
    public static final int browser_actions_context_menu_row = 2131296259;

    public static final int custom_dialog = 2131296260;

    public static final int native_ad_banner_view = 2131296275;

    public static final int native_ad_view;
    public static final int native_ad_wall_view = 2131296278;
    public static final int native_fixed_banner_view = 2131296279;

    public static final int notification_action = 2131296280;
    public static final int notification_action_tombstone = 2131296281;

    public static final int notification_template_custom_big = 2131296288;
    public static final int notification_template_icon_group = 2131296289;

    public static final int notification_template_part_chronometer = 2131296293;

    public static final int notification_template_part_time = 2131296294;

    static {
        // Because these values are set here, they are read at class initialization and cannot
        // serve as switch case labels. Each blank final needs exactly one assignment in this
        // block.
        ad_unified = 2131296256;
        ad_unified_banner = 2131296257;
        native_ad_view = 2131296277;
    }
}
