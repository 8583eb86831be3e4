/*
 * Gives integer identifiers for styles, themes and text appearances readable names as public
 * compile-time constants, so other code refers to them by name instead of by raw number. Every
 * value shares the upper half 0x7f0d. The lower 16 bits of the 105 constants cover each number
 * from 0x0000 through 0x0068 exactly once, so no two names share an id. Lines are listed by name
 * within two blocks, not by value, so a line's neighbours say nothing about its number. The class
 * holds no state or behaviour, only values.
 */
package it.ixdevex.comunicazioneintegrata;

/**
 * Each field is static final and set from a literal, so Java copies the value into every class
 * that reads it at compile time. Changing a number here does not reach callers until they are
 * recompiled too. The same property lets these names serve as case labels in a switch.
 */
public final class StyleIds {
    /**
     * Holds the start of the range, 0x0000. The next value, 0x0001, is not the next line but
     * Sherlock___Widget_ActionBar in the second block, so numeric neighbours can sit far apart.
     */
    public static final int Widget = 0x7f0d0000;
    public static final int Widget_Sherlock_ActionBar = 0x7f0d0002;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0d0003;
    /**
     * The tab entries interleave with their neighbours: TabView at 0x0007 is numerically below
     * TabBar at 0x000a and TabText at 0x000d, though it is declared after them.
     */
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0d000a;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0d000d;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0d0007;
    public static final int Widget_Sherlock_ActionButton = 0x7f0d0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0d0012;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0d0014;
    public static final int Widget_Sherlock_ActionMode = 0x7f0d0017;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f0d001f;
    public static final int Widget_Sherlock_Button_Small = 0x7f0d0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0d002a; 
    /**
     * The Light variants fill gaps between the plain ones. ActionBar is 0x0002 and its Solid form
     * 0x0003, so Light_ActionBar gets 0x0004. ActionButton and Light_ActionButton, by contrast,
     * are 0x0010 and 0x0011, so a plain id plus one is not reliably its Light counterpart.
     */
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f0d0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0d0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0d0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0d000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0d000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0d000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0d000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0d0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0d0009;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f0d0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0d0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0d0015;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f0d0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0d0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0d0020;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f0d0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0d002b; 
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0d001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0d0028;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0d001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0d002d;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0d002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0d0031;  
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0d0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0d0025;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f0d001a;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f0d0027;
    public static final int Widget_Sherlock_PopupMenu = 0x7f0d001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0d002c;
    public static final int Widget_Sherlock_ProgressBar = 0x7f0d002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0d0030;   
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0d0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0d0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0d0032;
    /**
     * This is the only name in the first block whose value, 0x005e, falls outside the 0x0000 to
     * 0x0035 span that every other entry of the block uses.
     */
    public static final int Widget_TitlePageIndicator = 0x7f0d005e;
 
    /**
     * This block takes the rest of the range. It includes the low ids 0x0001, 0x0016, 0x001e,
     * 0x0023, 0x0026, 0x0029 and 0x0033, held by the Sherlock___Widget names below.
     */
    public static final int Dialog_ActionMode_Light_DarkActionBar = 0x7f0d0061;
    public static final int DialpadButtonStyle = 0x7f0d0065;
    public static final int Sherlock___TextAppearance_Small = 0x7f0d0046;
    public static final int Sherlock___Theme = 0x7f0d0051;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f0d0053;  
    public static final int Sherlock___Theme_Light = 0x7f0d0052;
    public static final int Sherlock___Widget_ActionBar = 0x7f0d0001;
    public static final int Sherlock___Widget_ActionMode = 0x7f0d0016;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f0d001e;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0d0029; 
    public static final int Sherlock___Widget_Holo_ListView = 0x7f0d0026;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f0d0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0d0033;
    /**
     * Holds 0x0068, the highest value in the class, which closes the run that starts at Widget.
     */
    public static final int StyledActionBar = 0x7f0d0068;
    public static final int StyledActionMode = 0x7f0d0064;
    public static final int Styled_ActionMode_Subtitle = 0x7f0d0063;
    public static final int Styled_ActionMode_Title = 0x7f0d0062;
    /**
     * The TextAppearance_Sherlock entries occupy 0x0036 through 0x0050 except 0x0046, which
     * belongs to Sherlock___TextAppearance_Small.
     */
    public static final int TextAppearance_Sherlock = 0x7f0d004a;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f0d004e;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0d0050;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0d004f;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f0d0048;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0d0041; 
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0d0043; 
    public static final int TextAppearance_Sherlock_SearchResult = 0x7f0d004b;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f0d004d;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f0d004c;
    public static final int TextAppearance_Sherlock_Small = 0x7f0d0047;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0d0036; 
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0d0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0d003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0d0037;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0d0038;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0d003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0d003e;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0d003b;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0d003c;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0d0049;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0d0045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0d003f;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0d0040; 
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0d0042; 
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0d0044;
    /**
     * These text appearances sit apart at 0x0059 to 0x005b, between the Sherlock themes and
     * Theme_Translucent.
     */
    public static final int TextAppearance_SlidingTabActive = 0x7f0d005a;
    public static final int TextAppearance_SlidingTabNormal = 0x7f0d0059;
    public static final int TextAppearance_Tab = 0x7f0d005b;  
    /**
     * The Theme_ names are not contiguous. The Sherlock ones take 0x0054 to 0x0058, while the
     * others are spread over 0x005c to 0x0067 among unrelated entries such as
     * Dialog_ActionMode_Light_DarkActionBar at 0x0061.
     */
    public static final int Theme_Default = 0x7f0d005f;
    public static final int Theme_Dialog_Light = 0x7f0d0060;
    public static final int Theme_NoTitleBar_Dark = 0x7f0d0066;
    public static final int Theme_NoTitleBar_Light = 0x7f0d0067;
    public static final int Theme_PageIndicatorDefaults = 0x7f0d005d;
    public static final int Theme_Sherlock = 0x7f0d0054;
    public static final int Theme_Sherlock_Light = 0x7f0d0055;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0d0056;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0d0058;
    public static final int Theme_Sherlock_NoActionBar = 0x7f0d0057;
    /**
     * This is the last declaration but not the highest value, so the last line is no guide to the
     * next unused number.
     */
    public static final int Theme_Translucent = 0x7f0d005c; 
    
}
