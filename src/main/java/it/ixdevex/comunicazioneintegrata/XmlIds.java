/*
 * Gives twelve integer identifiers readable names as compile-time constants, all sharing the upper
 * half 0x7f05, just as the style ids share 0x7f0d.
 */
package it.ixdevex.comunicazioneintegrata;

/**
 * Unlike the style ids, declaration, alphabetical and numeric order agree here, running from
 * 0x0000 to 0x000b with no gaps.
 */
public final class XmlIds {
    public static final int aastra_main_settings = 0x7f050000;
    public static final int amcplus_misc_settings = 0x7f050001;
    public static final int handover_settings = 0x7f050002;
    public static final int im_settings = 0x7f050003;
    public static final int lcr_settings = 0x7f050004;
    public static final int licensing_settings = 0x7f050005;
    public static final int misc_settings = 0x7f050006;
    public static final int network_settings = 0x7f050007;
    public static final int setting_fmc_numbers = 0x7f050008;
    public static final int settings_screen = 0x7f050009;
    public static final int sip_setting_preference = 0x7f05000a;
    public static final int widget_provider = 0x7f05000b;    
}
