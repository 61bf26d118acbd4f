/*
 * Holds Android resource identifiers for the shared string resources, one static int field per
 * key.
 */
package com.welnolor.android.common;

public final class R$string {
    /**
     * These fields are static but not final, so they are not compile-time constants: every
     * reference reads the field at run time instead of having its value copied into the caller.
     */
    public static int acra_notification_channel_name = 0x7f13001d;
    public static int acra_notification_send = 0x7f13001e;
    public static int acra_notification_text = 0x7f13001f;
    public static int acra_notification_title = 0x7f130020;
    public static int acra_section = 0x7f130021;
    public static int already_read_faq = 0x7f130022;
    /**
     * Identifiers rise with the alphabetical order of the keys but skip values, as between
     * already_read_faq and discontinued_explanation, so code must name each field rather than
     * offset from another.
     */
    public static int discontinued_explanation = 0x7f130048;
    public static int discontinued_title = 0x7f130049;
    public static int email_section = 0x7f13004b;
    public static int error_opening_links = 0x7f13004e;
    public static int f_droid_section = 0x7f130054;
    public static int faq_online = 0x7f130057;
    public static int fortune_cookie_button_description = 0x7f130059;
    public static int fortune_cookies_text = 0x7f13005a;
    public static int google_section = 0x7f13005b;
    public static int ignore_permission = 0x7f13005e;
    public static int impressum_activity_text = 0x7f13005f;
    public static int impressum_activity_title = 0x7f130060;
    /**
     * intro and intro_with_author are distinct entries with distinct identifiers, so either
     * variant can be changed without touching the other.
     */
    public static int intro = 0x7f130063;
    public static int intro_with_author = 0x7f130064;
    public static int maybe_later = 0x7f1300e8;
    public static int me_section = 0x7f1300e9;
    public static int never_again = 0x7f130137;
    public static int next_cookie = 0x7f130138;
    public static int open_fortune_cookie = 0x7f13013e;
    public static int outdated_text_and_link_to_online_version = 0x7f13013f;
    public static int please_describe_the_issue_title = 0x7f13014a;
    public static int post_notifications_explanation = 0x7f13014b;
    public static int rate_the_app = 0x7f13016d;
    public static int read_faq = 0x7f13016e;
    public static int read_faq_before_reporting_issue = 0x7f13016f;
    public static int report_issue_anyway = 0x7f130171;
    public static int request_permission = 0x7f130172;
    public static int send_debug_logs_menu_item = 0x7f13017d;
    /**
     * The gratitude and some-love dialogs each pair a _title key with a _text key.
     */
    public static int show_gratitude_dialog_text = 0x7f13017e;
    public static int show_gratitude_dialog_title = 0x7f13017f;
    public static int show_some_love_dialog_text = 0x7f130180;
    public static int show_some_love_dialog_title = 0x7f130181;
    public static int take_me_there = 0x7f13018d;
    public static int tell_me_more = 0x7f13018f;
    public static int title_activity_fortune_cookies = 0x7f130191;
    public static int title_activity_privacy_policy = 0x7f130192;
}
